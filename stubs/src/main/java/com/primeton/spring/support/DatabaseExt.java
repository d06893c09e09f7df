package com.primeton.spring.support;

import com.eos.das.entity.IDASSession;
import com.eos.spring.DASTemplate;
import com.primeton.cap.spi.DASTemplateFactory;

import commonj.sdo.DataObject;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.UUID;

/**
 * Stand-in for the host platform's database extensions: key names from the table's primary key,
 * and new keys for entities that have none.
 */
public class DatabaseExt {

	/** Fills each unset key property with a new unique value, and returns the first key's value. */
	public static Object getPrimaryKey(DataObject entity) {
		try (Connection c = DASTemplateFactory.getSystemDASTemplate().getDataSource().getConnection()) {
			String[] ids = DASTemplate.getIdPropertyNames(c, entity.getType());
			for (String id : ids) {
				if (entity.get(id) == null) {
					entity.set(id, UUID.randomUUID().toString().replace("-", ""));
				}
			}
			return entity.get(ids[0]);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	public static String[] getIdPropertyNames(IDASSession session, String entityName) throws SQLException {
		return DASTemplate.getIdPropertyNames(session.getConnection(), DASTemplate.typeOf(entityName));
	}
}
