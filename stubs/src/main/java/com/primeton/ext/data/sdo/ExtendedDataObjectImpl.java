package com.primeton.ext.data.sdo;

import commonj.sdo.Type;
import commonj.sdo.impl.HelperProvider;

import org.eclipse.persistence.sdo.SDODataObject;

/**
 * Stand-in for the host platform's data object base class, over EclipseLink's SDODataObject:
 * the generated *Impl classes read and write their properties by index through it.
 */
public class ExtendedDataObjectImpl extends SDODataObject {
	private static final long serialVersionUID = 1L;

	public ExtendedDataObjectImpl(Type type) {
		_setType(type);
		_setHelperContext(HelperProvider.getDefaultContext());
	}

	public Object getByIndex(int index, boolean create) {
		return get(index);
	}

	public void setByIndex(int index, Object value) {
		set(index, value);
	}

	protected void validateType(Type type) {
		if (!type.equals(getType())) {
			throw new IllegalStateException("Type " + getType().getName() + " is not " + type.getName());
		}
	}
}
