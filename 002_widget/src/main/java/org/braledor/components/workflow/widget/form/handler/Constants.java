/*
 * Holds string keys for implementation modes, entity handle points, advice names and exception
 * variable names, plus the advice bit flags.
 */
package org.braledor.components.workflow.widget.form.handler;

/**
 * 常量定义
 *
 */
public class Constants {

	public static final String IMPL_MODE_BIZ = "biz";
	public static final String IMPL_MODE_JAVA = "java";

	public static final String HANDLE_POINT_ENTITY_INSERT = "entity_insert";
	public static final String HANDLE_POINT_ENTITY_UPDATE = "entity_update";
	public static final String HANDLE_POINT_ENTITY_DELETE = "entity_delete";
	public static final String HANDLE_POINT_ENTITY_QUERY = "entity_query";

	public static final String HANDLE_ADVICE_BEFORE = "before";
	public static final String HANDLE_ADVICE_AFTER = "after";
	public static final String HANDLE_ADVICE_EXCEPTION = "exception";
	public static final String HANDLE_ADVICE_ALL = "all";

	public static final String BUILTIN_VAR_NAME_EXCEPTION = "_EXCEPTION";
	public static final String BIZFLOW_VAR_NAME_EXCEPTION = "__exception";

	/**
	 * Distinct powers of two so BizWFWFHandlerWrapper can OR them into one mask; all three
	 * together make 7.
	 */
	public static final int INT_ADVICE_BEFORE = 1;
	public static final int INT_ADVICE_AFTER = 2;
	public static final int INT_ADVICE_EXCEPTION = 4;

}
