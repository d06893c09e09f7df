/*
 * Holds a department record of four string values: id, name, manager and manager name. Every
 * accessor reads or writes one slot of the inherited ExtendedDataObjectImpl storage by index, and
 * the getters convert through DataUtil.toString.
 */
package org.braledor.components.nui.demo.newdataset.impl;

import com.primeton.ext.data.sdo.DataUtil;
import com.primeton.ext.data.sdo.ExtendedDataObjectImpl;

import commonj.sdo.Type;

import org.braledor.components.nui.demo.newdataset.TDepartment;

public class TDepartmentImpl extends ExtendedDataObjectImpl implements TDepartment {
	private static final long serialVersionUID = 1L;
	/**
	 * Slot positions 0 to 3, one per getter and setter pair; SDO_PROPERTY_COUNT of 4 is the last
	 * index 3 plus one, so a new value would take index 4 and a count of 5.
	 */
	public static final int INDEX_ID = 0;
	public static final int INDEX_NAME = 1;
	public static final int INDEX_MANAGER = 2;
	public static final int INDEX_MANAGERNAME = 3;
	public static final int SDO_PROPERTY_COUNT = 4;
	public static final int EXTENDED_PROPERTY_COUNT = -1;

	/**
	 * Passes the TYPE constant to the Type constructor, so a default instance and validate check
	 * against the same type.
	 */
	public TDepartmentImpl() {
        this(TYPE);
    }
	
	public TDepartmentImpl(Type type) {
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
	
	public String getManager() {
        return DataUtil.toString(super.getByIndex(INDEX_MANAGER, true));
    }
	
	public void setManager(String manager) {
        super.setByIndex(INDEX_MANAGER, manager);
    }
	
	public String getManagerName() {
        return DataUtil.toString(super.getByIndex(INDEX_MANAGERNAME, true));
    }
	
	public void setManagerName(String managerName) {
        super.setByIndex(INDEX_MANAGERNAME, managerName);
    }
}
