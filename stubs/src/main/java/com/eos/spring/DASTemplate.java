/*
 * Each public method takes its own connection from the data source and closes it before returning,
 * so the statements of one cascade run on separate connections. Any SQLException is rethrown
 * wrapped in a RuntimeException.
 */
package com.eos.spring;

import com.eos.das.entity.DASManager;
import com.eos.das.entity.ExpressionHelper;
import com.eos.das.entity.IDASCriteria;
import com.eos.das.entity.criteria.CriteriaType;

import commonj.sdo.DataObject;
import commonj.sdo.Property;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.TypeHelper;

import java.lang.reflect.Array;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

/**
 * Stand-in for the host platform's data access template, over JDBC. An entity is a row of the
 * table named after its SDO type, with a column per declared single-valued property; a data
 * object property holds the linked row's key. The key is the table's primary key. SQL is built
 * from the type, and values go in as parameters. Cascades walk many-valued containment lists.
 */
public class DASTemplate {

	private final DataSource dataSource;

	public DASTemplate(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	public DataSource getDataSource() {
		return dataSource;
	}

	public void insertEntity(DataObject entity) {
		try (Connection c = dataSource.getConnection()) {
			List<Object> params = new ArrayList<Object>();
			StringBuilder cols = new StringBuilder();
			StringBuilder marks = new StringBuilder();
			for (Property p : columns(entity.getType())) {
				if (entity.isSet(p)) {
					cols.append(cols.length() == 0 ? "" : ", ").append(p.getName());
					marks.append(marks.length() == 0 ? "?" : ", ?");
					params.add(toColumn(c, entity.get(p)));
				}
			}
			// When no property is set, both the column list and the value list of this statement
			// are empty.
			execute(c, "INSERT INTO " + entity.getType().getName() + " (" + cols + ") VALUES (" + marks + ")", params);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	public void insertEntityBatch(DataObject[] entities) {
		for (DataObject entity : entities) {
			insertEntity(entity);
		}
	}

	public void insertEntityCascade(DataObject entity) {
		insertEntity(entity);
		for (DataObject child : children(entity)) {
			insertEntityCascade(child);
		}
	}

	/** Writes the properties that are set, other than the key. */
	public void updateEntity(DataObject entity) {
		try (Connection c = dataSource.getConnection()) {
			List<Object> params = new ArrayList<Object>();
			StringBuilder sets = new StringBuilder();
			List<String> ids = Arrays.asList(getIdPropertyNames(c, entity.getType()));
			for (Property p : columns(entity.getType())) {
				if (entity.isSet(p) && !ids.contains(p.getName())) {
					sets.append(sets.length() == 0 ? "" : ", ").append(p.getName()).append(" = ?");
					params.add(toColumn(c, entity.get(p)));
				}
			}
			// An entity that has only key properties set, or none at all, issues no statement.
			if (sets.length() > 0) {
				String where = where(c, entity.getType(), keyConditions(c, entity), params);
				execute(c, "UPDATE " + entity.getType().getName() + " SET " + sets + where, params);
			}
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	/** Updates the entity; a child of the named lists is updated when its row exists, else inserted. */
	public void updateEntityCascade(DataObject entity, String[] childLists) {
		updateEntity(entity);
		for (String list : childLists) {
			for (Object child : entity.getList(list)) {
				if (exists((DataObject) child)) {
					updateEntity((DataObject) child);
				} else {
					insertEntityCascade((DataObject) child);
				}
			}
		}
	}

	public void deleteEntity(DataObject entity) {
		try (Connection c = dataSource.getConnection()) {
			List<Object> params = new ArrayList<Object>();
			String where = where(c, entity.getType(), keyConditions(c, entity), params);
			execute(c, "DELETE FROM " + entity.getType().getName() + where, params);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	public void deleteEntityCascade(DataObject entity) {
		for (DataObject child : children(entity)) {
			deleteEntityCascade(child);
		}
		deleteEntity(entity);
	}

	/**
	 * Loads the row of the entity's key into the properties the entity does not hold yet, and
	 * returns the number of rows found: 0 or 1.
	 */
	public int expandEntity(DataObject entity) {
		try (Connection c = dataSource.getConnection()) {
			DataObject[] found = select(c, DataObject.class, entity.getType(), keyConditions(c, entity), null, -1, -1);
			if (found.length == 1) {
				for (Property p : columns(entity.getType())) {
					if (!entity.isSet(p) && found[0].isSet(p)) {
						entity.set(p, found[0].get(p));
					}
				}
			}
			return found.length;
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	/** Loads the rows of the entities linked through the property. */
	public void expandRelation(DataObject entity, String property) {
		Object value = entity.get(property);
		// A many-valued property is walked item by item, while a single value is wrapped in a
		// one-item list; null links are skipped.
		List<?> linked = value instanceof List ? (List<?>) value : Collections.singletonList(value);
		for (Object o : linked) {
			if (o != null) {
				expandEntity((DataObject) o);
			}
		}
	}

	public IDASCriteria criteriaTypeToDASCriteria(CriteriaType criteriaType) {
		IDASCriteria criteria = DASManager.createCriteria(criteriaType.getString("_entity"));
		for (Object item : criteriaType.getList("_expr")) {
			DataObject expr = (DataObject) item;
			for (Object p : expr.getInstanceProperties()) {
				if (expr.isSet((Property) p)) {
					criteria.add(ExpressionHelper.eq(((Property) p).getName(), expr.get((Property) p)));
				}
			}
		}
		for (Object item : criteriaType.getList("_orderby")) {
			DataObject order = (DataObject) item;
			if ("desc".equalsIgnoreCase(order.getString("_sort"))) {
				criteria.desc(order.getString("_property"));
			} else {
				criteria.asc(order.getString("_property"));
			}
		}
		return criteria;
	}

	public int count(IDASCriteria criteria) {
		try (Connection c = dataSource.getConnection()) {
			List<Object> params = new ArrayList<Object>();
			Type type = typeOf(criteria.getEntityName());
			String where = where(c, type, criteria.getConditions(), params);
			try (PreparedStatement ps = prepare(c, "SELECT COUNT(*) FROM " + type.getName() + where, params);
					ResultSet rs = ps.executeQuery()) {
				rs.next();
				return rs.getInt(1);
			}
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	public <T> T[] queryEntitiesByCriteriaEntity(Class<T> type, IDASCriteria criteria) {
		return queryEntitiesByCriteriaEntity(type, criteria, -1, -1);
	}

	/** Skips begin rows and returns at most length; a negative length returns every match. */
	public <T> T[] queryEntitiesByCriteriaEntity(Class<T> type, IDASCriteria criteria, int begin, int length) {
		try (Connection c = dataSource.getConnection()) {
			return select(c, type, typeOf(criteria.getEntityName()), criteria.getConditions(), criteria.getOrders(), begin, length);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	public <T> T[] queryEntitiesByCriteriaEntity(Class<T> type, DataObject criteria) {
		return queryEntitiesByCriteriaEntity(type, criteriaTypeToDASCriteria((CriteriaType) criteria));
	}

	/** Matches every property set on the template to a non-null value. */
	public <T> T[] queryEntitiesByTemplate(Class<T> type, DataObject template) {
		try (Connection c = dataSource.getConnection()) {
			List<Map.Entry<String, Object>> conditions = new ArrayList<Map.Entry<String, Object>>();
			for (Property p : columns(template.getType())) {
				if (template.isSet(p) && template.get(p) != null) {
					conditions.add(ExpressionHelper.eq(p.getName(), template.get(p)));
				}
			}
			return select(c, type, template.getType(), conditions, null, -1, -1);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	/** The names of the properties that make the primary key of the type's table. */
	public static String[] getIdPropertyNames(Connection c, Type type) throws SQLException {
		List<String> names = new ArrayList<String>();
		// The table name is upper-cased for the metadata lookup, and each key column is matched
		// back to its property regardless of case.
		try (ResultSet rs = c.getMetaData().getPrimaryKeys(null, null, type.getName().toUpperCase())) {
			while (rs.next()) {
				names.add(propertyOf(type, rs.getString("COLUMN_NAME")).getName());
			}
		}
		return names.toArray(new String[0]);
	}

	/** The type of an entity name: its namespace and type name joined by a dot. */
	public static Type typeOf(String entityName) {
		int idx = entityName.lastIndexOf('.');
		Type type = TypeHelper.INSTANCE.getType(entityName.substring(0, idx), entityName.substring(idx + 1));
		if (type == null) {
			throw new IllegalArgumentException("Unknown entity '" + entityName + "'");
		}
		return type;
	}

	private boolean exists(DataObject entity) {
		try (Connection c = dataSource.getConnection()) {
			return select(c, DataObject.class, entity.getType(), keyConditions(c, entity), null, -1, -1).length > 0;
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	@SuppressWarnings("unchecked")
	private <T> T[] select(Connection c, Class<T> cls, Type type, List<Map.Entry<String, Object>> conditions,
			List<Map.Entry<String, Boolean>> orders, int begin, int length) throws SQLException {
		List<Object> params = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder("SELECT * FROM " + type.getName() + where(c, type, conditions, params));
		for (int i = 0; orders != null && i < orders.size(); i++) {
			sql.append(i == 0 ? " ORDER BY " : ", ").append(propertyOf(type, orders.get(i).getKey()).getName());
			sql.append(orders.get(i).getValue() ? " ASC" : " DESC");
		}
		// begin and length go in as the last two parameters, after the WHERE values; for example,
		// begin 20 and length 10 skip 20 rows and return rows 21 to 30.
		if (length >= 0) {
			sql.append(" OFFSET ? ROWS FETCH NEXT ? ROWS ONLY");
			params.add(begin);
			params.add(length);
		}
		// The key of each linked type is looked up once, not for every row.
		List<Property> columns = columns(type);
		String[] linkKeys = new String[columns.size()];
		for (int i = 0; i < linkKeys.length; i++) {
			if (!columns.get(i).getType().isDataType()) {
				// Only the first primary key column of a linked type is used as its key.
				linkKeys[i] = getIdPropertyNames(c, columns.get(i).getType())[0];
			}
		}
		List<T> rows = new ArrayList<T>();
		try (PreparedStatement ps = prepare(c, sql.toString(), params); ResultSet rs = ps.executeQuery()) {
			while (rs.next()) {
				DataObject row = DataFactory.INSTANCE.create(type);
				for (int i = 0; i < linkKeys.length; i++) {
					Property p = columns.get(i);
					Object value = rs.getObject(p.getName());
					// A non-null stored key becomes a new object of the linked type that holds
					// only that key, so a stored 42 gives an object whose key is 42;
					// expandRelation can load the rest of it.
					if (value != null && linkKeys[i] != null) {
						DataObject linked = DataFactory.INSTANCE.create(p.getType());
						linked.set(linkKeys[i], value);
						value = linked;
					}
					if (value != null) {
						row.set(p, value);
					}
				}
				rows.add((T) row);
			}
		}
		return rows.toArray((T[]) Array.newInstance(cls, rows.size()));
	}

	private String where(Connection c, Type type, List<Map.Entry<String, Object>> conditions, List<Object> params)
			throws SQLException {
		StringBuilder sql = new StringBuilder();
		for (Map.Entry<String, Object> condition : conditions) {
			sql.append(sql.length() == 0 ? " WHERE " : " AND ").append(propertyOf(type, condition.getKey()).getName()).append(" = ?");
			params.add(toColumn(c, condition.getValue()));
		}
		return sql.toString();
	}

	private List<Map.Entry<String, Object>> keyConditions(Connection c, DataObject entity) throws SQLException {
		List<Map.Entry<String, Object>> conditions = new ArrayList<Map.Entry<String, Object>>();
		for (String id : getIdPropertyNames(c, entity.getType())) {
			conditions.add(ExpressionHelper.eq(id, entity.get(id)));
		}
		return conditions;
	}

	private static Property propertyOf(Type type, String name) {
		for (Property p : columns(type)) {
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		throw new IllegalArgumentException("Entity " + type.getName() + " has no property '" + name + "'");
	}

	private static List<Property> columns(Type type) {
		List<Property> columns = new ArrayList<Property>();
		for (Object p : type.getProperties()) {
			if (!((Property) p).isMany()) {
				columns.add((Property) p);
			}
		}
		return columns;
	}

	private static List<DataObject> children(DataObject entity) {
		List<DataObject> children = new ArrayList<DataObject>();
		for (Object p : entity.getType().getProperties()) {
			if (((Property) p).isMany() && ((Property) p).isContainment()) {
				for (Object child : entity.getList((Property) p)) {
					children.add((DataObject) child);
				}
			}
		}
		return children;
	}

	private Object toColumn(Connection c, Object value) throws SQLException {
		if (value instanceof DataObject) {
			DataObject linked = (DataObject) value;
			return linked.get(getIdPropertyNames(c, linked.getType())[0]);
		}
		// Dates that are not already Timestamps are turned into Timestamps before they are passed
		// to setObject.
		return value instanceof Date && !(value instanceof Timestamp) ? new Timestamp(((Date) value).getTime()) : value;
	}

	private static void execute(Connection c, String sql, List<Object> params) throws SQLException {
		try (PreparedStatement ps = prepare(c, sql, params)) {
			ps.executeUpdate();
		}
	}

	private static PreparedStatement prepare(Connection c, String sql, List<Object> params) throws SQLException {
		PreparedStatement ps = c.prepareStatement(sql);
		for (int i = 0; i < params.size(); i++) {
			ps.setObject(i + 1, params.get(i));
		}
		return ps;
	}
}
