package com.eos.das.entity.criteria.impl;

import com.eos.das.entity.criteria.CriteriaType;
import com.primeton.ext.data.sdo.ExtendedDataObjectImpl;

import commonj.sdo.Type;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the host platform's criteria implementation. A path set such as
 * "_expr[2]/name" first creates the list items up to the one it names.
 */
public class CriteriaTypeImpl extends ExtendedDataObjectImpl implements CriteriaType {
	private static final long serialVersionUID = 1L;
	private static final Pattern ITEM_PATH = Pattern.compile("(\\w+)\\[(\\d+)\\]/.+");

	public CriteriaTypeImpl() {
		this(TYPE);
	}

	public CriteriaTypeImpl(Type type) {
		super(type);
	}

	public void set_entity(String entity) {
		set("_entity", entity);
	}

	public void set(String path, Object value) {
		Matcher m = ITEM_PATH.matcher(path);
		if (m.matches()) {
			for (int i = getList(m.group(1)).size(); i < Integer.parseInt(m.group(2)); i++) {
				createDataObject(m.group(1));
			}
		}
		super.set(path, value);
	}
}
