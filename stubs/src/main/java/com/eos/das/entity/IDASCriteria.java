package com.eos.das.entity;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the host platform's query criteria: equality conditions and sort orders on one
 * entity. The getters are how the stand-in data access and workflow engine read it back.
 */
public interface IDASCriteria {

	IDASCriteria add(Map.Entry<String, Object> expression);

	IDASCriteria asc(String property);

	IDASCriteria desc(String property);

	String getEntityName();

	/** The conditions, property name to the value it must equal. */
	List<Map.Entry<String, Object>> getConditions();

	/** The sort orders in turn: property name to true for ascending. */
	List<Map.Entry<String, Boolean>> getOrders();
}
