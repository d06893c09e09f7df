/*
 * Gives bizlet entry points for the insert, update, delete and query handle points, each
 * forwarding before, after or exception events to WFWFHandlerHelper with stack position -1. That
 * position selects the second biz runtime context from the top of the stack. Exception entry
 * points read the pending exception from the top data context, fire the exception handlers, then
 * rethrow it so the flow still fails.
 */
package org.braledor.components.workflow.widget.form.handler;

import com.eos.data.datacontext.DataContextManager;
import com.eos.data.datacontext.IDataContext;
import com.eos.system.annotation.Bizlet;

/**
 * 数据实体拦截器辅助类
 *
 */
@Bizlet("拦截器助手类")
public class WFWFEntityHandlerHelper {

	@Bizlet("在执行之前调用")
	public static void fireOnInsertBefore() {
		WFWFHandlerHelper.fireOnBefore(Constants.HANDLE_POINT_ENTITY_INSERT, -1);
	}

	@Bizlet("在执行之后调用")
	public static void fireOnInsertAfter() {
		WFWFHandlerHelper.fireOnAfter(Constants.HANDLE_POINT_ENTITY_INSERT, -1);
	}

	@Bizlet("在出异常时调用")
	public static void fireOnInsertException() {
		Throwable e = getException();
		WFWFHandlerHelper.fireOnException(Constants.HANDLE_POINT_ENTITY_INSERT, -1, e);
		// If a handler throws first, its exception escapes instead of this one; a null exception
		// from the context becomes a RuntimeException with a null cause.
		throwException(e);
	}

	@Bizlet("在执行之前调用")
	public static void fireOnUpdateBefore() {
		WFWFHandlerHelper.fireOnBefore(Constants.HANDLE_POINT_ENTITY_UPDATE, -1);
	}

	@Bizlet("在执行之后调用")
	public static void fireOnUpdateAfter() {
		WFWFHandlerHelper.fireOnAfter(Constants.HANDLE_POINT_ENTITY_UPDATE, -1);
	}

	@Bizlet("在出异常时调用")
	public static void fireOnUpdateException() {
		Throwable e = getException();
		WFWFHandlerHelper.fireOnException(Constants.HANDLE_POINT_ENTITY_UPDATE, -1, e);
		throwException(e);
	}

	@Bizlet("在执行之前调用")
	public static void fireOnDeleteBefore() {
		WFWFHandlerHelper.fireOnBefore(Constants.HANDLE_POINT_ENTITY_DELETE, -1);
	}

	@Bizlet("在执行之后调用")
	public static void fireOnDeleteAfter() {
		WFWFHandlerHelper.fireOnAfter(Constants.HANDLE_POINT_ENTITY_DELETE, -1);
	}

	@Bizlet("在出异常时调用")
	public static void fireOnDeleteException() {
		Throwable e = getException();
		WFWFHandlerHelper.fireOnException(Constants.HANDLE_POINT_ENTITY_DELETE, -1, e);
		throwException(e);
	}

	@Bizlet("在执行之前调用")
	public static void fireOnQueryBefore() {
		WFWFHandlerHelper.fireOnBefore(Constants.HANDLE_POINT_ENTITY_QUERY, -1);
	}

	@Bizlet("在执行之后调用")
	public static void fireOnQueryAfter() {
		WFWFHandlerHelper.fireOnAfter(Constants.HANDLE_POINT_ENTITY_QUERY, -1);
	}

	@Bizlet("在出异常时调用")
	public static void fireOnQueryException() {
		Throwable e = getException();
		WFWFHandlerHelper.fireOnException(Constants.HANDLE_POINT_ENTITY_QUERY, -1, e);
		throwException(e);
	}

	private static Throwable getException() {
		// Reads the bizflow exception variable from the topmost data context, not from the biz
		// runtime context picked by stack position.
		IDataContext bizContext = DataContextManager.current().getContextStack().peek();
		return (Throwable) bizContext.get(Constants.BIZFLOW_VAR_NAME_EXCEPTION);
	}

	private static void throwException(Throwable e) {
		// Runtime exceptions pass through unchanged, while checked exceptions and Errors are
		// wrapped.
		if (e instanceof RuntimeException) {
			throw (RuntimeException) e;
		}
		throw new RuntimeException(e);
	}
}
