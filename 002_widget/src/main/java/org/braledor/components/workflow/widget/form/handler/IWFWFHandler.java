package org.braledor.components.workflow.widget.form.handler;

/**
 * 拦截器接口
 *
 */
public interface IWFWFHandler {

	/**
	 * 执行操作之前调用
	 * @param context 当前上下文
	 */
	public void onBefore(WFWFContext context);

	/** 执行操作之后调用
	 * @param context 当前上下文
	 */
	public void onAfter(WFWFContext context);

	/**
	 * 操作出现异常时调用
	 * @param context 当前上下文
	 */
	public void onException(WFWFContext context);
}
