package com.eos.engine.component;

import com.eos.engine.core.IVariable;

/**
 * Stand-in for the host platform's logic component: named operations with declared parameters and
 * return values.
 */
public interface ILogicComponent {
	IVariable[] getParameterTypes(String operation);

	IVariable[] getReturnTypes(String operation);

	Object[] invoke(String operation, Object[] params) throws Throwable;
}
