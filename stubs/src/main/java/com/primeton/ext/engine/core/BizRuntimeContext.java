package com.primeton.ext.engine.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host platform's logic flow context, as the host pushes it on the context stack.
 */
public class BizRuntimeContext implements IBizRuntimeContext {
	private final Map<String, Object> variables = new HashMap<String, Object>();

	public Object get(String name) {
		return variables.get(name);
	}

	public void set(String name, Object value) {
		variables.put(name, value);
	}
}
