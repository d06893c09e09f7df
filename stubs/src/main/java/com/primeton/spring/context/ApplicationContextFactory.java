package com.primeton.spring.context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the host platform's application context: named beans that the host's start-up
 * registers, such as "DefaultDataSource".
 */
public class ApplicationContextFactory {

	private static final ApplicationContextFactory CONTEXT = new ApplicationContextFactory();

	private final Map<String, Object> beans = new ConcurrentHashMap<String, Object>();

	public static ApplicationContextFactory getContext() {
		return CONTEXT;
	}

	public Object getBean(String name) {
		Object bean = beans.get(name);
		if (bean == null) {
			throw new IllegalStateException("No bean named '" + name + "'");
		}
		return bean;
	}

	public void registerBean(String name, Object bean) {
		beans.put(name, bean);
	}
}
