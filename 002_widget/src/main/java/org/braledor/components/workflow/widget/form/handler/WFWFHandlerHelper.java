/*
 * Builds a WFWFContext from a biz runtime context chosen on the current data context stack and
 * passes it to WFWFHandlerManager.INSTANCE for the given handle point; the exception variant
 * stores the exception in the context first.
 */
package org.braledor.components.workflow.widget.form.handler;

import com.eos.data.datacontext.ContextStack;
import com.eos.data.datacontext.DataContextManager;
import com.eos.system.annotation.Bizlet;
import com.primeton.ext.engine.core.IBizRuntimeContext;

/**
 * 拦截器助手类
 *
 */
@Bizlet("拦截器助手类")
public class WFWFHandlerHelper {

	@Bizlet("在执行之前调用")
	public static void fireOnBefore(String point, int stackPos) {
		WFWFContext context = createContext(stackPos);
		WFWFHandlerManager.INSTANCE.fireOnBefore(point, context);
	}

	@Bizlet("在执行之后调用")
	public static void fireOnAfter(String point, int stackPos) {
		WFWFContext context = createContext(stackPos);
		WFWFHandlerManager.INSTANCE.fireOnAfter(point, context);
	}

	@Bizlet("在出异常时调用")
	public static void fireOnException(String point, int stackPos, Throwable e) {
		WFWFContext context = createContext(stackPos);
		context.setException(e);
		WFWFHandlerManager.INSTANCE.fireOnException(point, context);
	}

	private static WFWFContext createContext(int stackPos) {
		// Positions count downward from the top: 0 picks the nearest biz runtime context, -1 the
		// next, and any positive value is treated as 0.
		stackPos = stackPos > 0 ? 0 : stackPos;
		ContextStack contextStack = DataContextManager.current().getContextStack();
		IBizRuntimeContext bizContext = null;
		for (int i = contextStack.size() - 1; i >= 0; i--) {
			if (contextStack.get(i) instanceof IBizRuntimeContext) {
				if (stackPos == 0) {
					bizContext = (IBizRuntimeContext) contextStack.get(i);
					break;
				} else {
					stackPos++;
				}
			}
		}
		if (bizContext != null) {
			return new WFWFContext(bizContext, DataContextManager.current().getMUODataContext());
		} else {
			// With no match, e.g. -2 and only two biz contexts, the message shows the counter
			// after counting (here 0), not the value passed in.
			throw new IllegalArgumentException("The stack-pos '" + stackPos + "' not found IBizRuntimeContext");
		}
	}
}
