package com.primeton.ext.engine.component;

import com.eos.engine.component.ILogicComponent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the host platform's logic components: the host registers each by name.
 */
public class LogicComponentFactory {

	private static final Map<String, ILogicComponent> COMPONENTS = new ConcurrentHashMap<String, ILogicComponent>();

	public static ILogicComponent create(String name) {
		ILogicComponent component = COMPONENTS.get(name);
		if (component == null) {
			throw new IllegalArgumentException("No logic component '" + name + "'");
		}
		return component;
	}

	public static void register(String name, ILogicComponent component) {
		COMPONENTS.put(name, component);
	}
}
