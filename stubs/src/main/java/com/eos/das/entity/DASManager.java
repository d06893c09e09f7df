/*
 * Criteria from this stub only collect conditions and sort orders into lists, and sessions just
 * wrap the given connection, with a close that does nothing.
 */
package com.eos.das.entity;

import java.sql.Connection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the host platform's data access entry point.
 */
public class DASManager {

	public static IDASCriteria createCriteria(final String entityName) {
		final List<Map.Entry<String, Object>> conditions = new ArrayList<Map.Entry<String, Object>>();
		final List<Map.Entry<String, Boolean>> orders = new ArrayList<Map.Entry<String, Boolean>>();
		return new IDASCriteria() {
			public IDASCriteria add(Map.Entry<String, Object> expression) {
				conditions.add(expression);
				return this;
			}

			public IDASCriteria asc(String property) {
				orders.add(new AbstractMap.SimpleEntry<String, Boolean>(property, true));
				return this;
			}

			public IDASCriteria desc(String property) {
				orders.add(new AbstractMap.SimpleEntry<String, Boolean>(property, false));
				return this;
			}

			public String getEntityName() {
				return entityName;
			}

			public List<Map.Entry<String, Object>> getConditions() {
				return conditions;
			}

			public List<Map.Entry<String, Boolean>> getOrders() {
				return orders;
			}
		};
	}

	public static IDASSession createDasSession(final Connection connection) {
		return new IDASSession() {
			public Connection getConnection() {
				return connection;
			}

			public void close() {
			}
		};
	}
}
