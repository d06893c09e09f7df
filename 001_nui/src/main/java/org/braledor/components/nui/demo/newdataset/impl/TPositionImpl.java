/*
 * Holds a position record of an id, a name and a nested department data object, each stored by
 * index in the inherited ExtendedDataObjectImpl storage. The two strings go through
 * DataUtil.toString on read, and the department goes through DataUtil.toDataObject and a cast to
 * TDepartment.
 */
package org.braledor.components.nui.demo.newdataset.impl;

import com.primeton.ext.data.sdo.DataUtil;
import com.primeton.ext.data.sdo.ExtendedDataObjectImpl;

import commonj.sdo.Type;

import org.braledor.components.nui.demo.newdataset.TDepartment;
import org.braledor.components.nui.demo.newdataset.TPosition;

public class TPositionImpl extends ExtendedDataObjectImpl implements TPosition {
	private static final long serialVersionUID = 1L;
	public static final int INDEX_ID = 0;
	public static final int INDEX_NAME = 1;
	public static final int INDEX_TDEPARTMENT = 2;
	public static final int SDO_PROPERTY_COUNT = 3;
	public static final int EXTENDED_PROPERTY_COUNT = -1;

	public TPositionImpl() {
        this(TYPE);
    }
	
	public TPositionImpl(Type type) {
        super(type);
    }
	
	protected void validate() {
        validateType(TYPE);
    }
	
	public String getId() {
        return DataUtil.toString(super.getByIndex(INDEX_ID, true));
    }
	
	public void setId(String id) {
        super.setByIndex(INDEX_ID, id);
    }
	
	public String getName() {
        return DataUtil.toString(super.getByIndex(INDEX_NAME, true));
    }
	
	public void setName(String name) {
        super.setByIndex(INDEX_NAME, name);
    }
	
	/**
	 * Null passes the cast unchanged; a data object in slot 2 that does not implement TDepartment
	 * throws ClassCastException.
	 */
	public TDepartment getTDepartment() {
        return (TDepartment) DataUtil.toDataObject(super.getByIndex(INDEX_TDEPARTMENT, true));
    }
	
	public void setTDepartment(TDepartment tDepartment) {
        super.setByIndex(INDEX_TDEPARTMENT, tDepartment);
    }
}
