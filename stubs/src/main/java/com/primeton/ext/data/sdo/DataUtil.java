package com.primeton.ext.data.sdo;

import commonj.sdo.DataObject;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Stand-in for the host platform's value conversions used by the generated *Impl getters.
 */
public class DataUtil {

	public static String toString(Object value) {
		return value == null ? null : value.toString();
	}

	public static Date toDate(Object value) {
		return (Date) value;
	}

	public static int toInt(Object value) {
		if (value == null) {
			return 0;
		}
		return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString().trim());
	}

	public static BigDecimal toBigDecimal(Object value) {
		if (value == null || value instanceof BigDecimal) {
			return (BigDecimal) value;
		}
		return new BigDecimal(value.toString().trim());
	}

	public static DataObject toDataObject(Object value) {
		return (DataObject) value;
	}
}
