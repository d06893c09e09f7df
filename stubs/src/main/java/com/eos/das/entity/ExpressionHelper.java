package com.eos.das.entity;

import java.util.AbstractMap;
import java.util.Map;

/**
 * Stand-in for the host platform's criteria expressions.
 */
public class ExpressionHelper {

	public static Map.Entry<String, Object> eq(String property, Object value) {
		return new AbstractMap.SimpleEntry<String, Object>(property, value);
	}
}
