/*
 * Adapts a logic-component operation, named as component.operation, into a handler that runs it on
 * whichever of the before, after and exception events its advice list selects. When run, it fills
 * the operation's parameters by name from the biz runtime context, using the context's exception
 * for the reserved exception name. It then writes the returned values back into that context under
 * the declared return names.
 */
package org.braledor.components.workflow.widget.form.handler;

import com.eos.engine.component.ILogicComponent;
import com.eos.engine.core.IVariable;
import com.primeton.ext.engine.component.LogicComponentFactory;
import com.primeton.ext.engine.core.IBizRuntimeContext;

/**
 * Biz扩展封装
 *
 */
public class BizWFWFHandlerWrapper implements IWFWFHandler {

	private String componentName;
	private String bizName;
	private String adviceText;
	private int advice = 0;

	/**
	 * @param bizName
	 * @param str_advice
	 */
	public BizWFWFHandlerWrapper(String bizName, String str_advice) {
		// Splits at the last dot, so a.b.doIt gives component a.b and operation doIt; a name with
		// no dot makes idx -1 and substring throws.
		int idx = bizName.lastIndexOf(".");
		this.componentName = bizName.substring(0, idx);
		this.bizName = bizName.substring(idx + 1);
		// Null advice means all; tokens are not trimmed and unknown ones add no bit, so
		// before,after sets 1|2 = 3 but "before, after" sets only 1.
		this.adviceText = str_advice == null ? Constants.HANDLE_ADVICE_ALL : str_advice;
		for (String s : this.adviceText.split(",")) {
			if (Constants.HANDLE_ADVICE_BEFORE.equals(s)) {
				this.advice |= Constants.INT_ADVICE_BEFORE;
			} else if (Constants.HANDLE_ADVICE_AFTER.equals(s)) {
				this.advice |= Constants.INT_ADVICE_AFTER;
			} else if (Constants.HANDLE_ADVICE_EXCEPTION.equals(s)) {
				this.advice |= Constants.INT_ADVICE_EXCEPTION;
			} else if (Constants.HANDLE_ADVICE_ALL.equals(s)) {
				this.advice |= Constants.INT_ADVICE_BEFORE;
				this.advice |= Constants.INT_ADVICE_AFTER;
				this.advice |= Constants.INT_ADVICE_EXCEPTION;
			}
		}
	}

	public void onAfter(WFWFContext context) {
		if ((this.advice & Constants.INT_ADVICE_AFTER) != 0) {
			runBiz(context);
		}
	}

	public void onBefore(WFWFContext context) {
		if ((this.advice & Constants.INT_ADVICE_BEFORE) != 0) {
			runBiz(context);
		}
	}

	public void onException(WFWFContext context) {
		if ((this.advice & Constants.INT_ADVICE_EXCEPTION) != 0) {
			runBiz(context);
		}
	}

	private void runBiz(WFWFContext context) {
		IBizRuntimeContext bizContext = context.getBizContext();
		ILogicComponent component = LogicComponentFactory.create(this.componentName);
		IVariable[] paramVars = component.getParameterTypes(this.bizName);
		Object[] params = new Object[paramVars.length];
		for (int i = 0; i < paramVars.length; i++) {
			if (Constants.BUILTIN_VAR_NAME_EXCEPTION.equals(paramVars[i].getName())) {
				params[i] = context.getException();
			} else {
				params[i] = bizContext.get(paramVars[i].getName());
			}
		}
		Object[] ret = null;
		try {
			ret = component.invoke(this.bizName, params);
		} catch (Throwable e) {
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			} else {
				throw new RuntimeException(e);
			}
		}
		IVariable[] retVars = component.getReturnTypes(this.bizName);
		for (int i = 0; i < retVars.length; i++) {
			// Return values are paired with the declared return names by position.
			bizContext.set(retVars[i].getName(), ret[i]);
		}
	}

	/**
	 * @return the bizName
	 */
	public String getBizName() {
		return this.bizName;
	}

}
