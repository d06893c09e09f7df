/*
 * Holds a two-value data object, an id and a name, by extending ExtendedDataObjectImpl and
 * reaching each value through its numeric position. Getters pass the stored value through
 * DataUtil.toString, and setters store the given string at the same position.
 */
package org.braledor.components.nui.demo.newdataset.impl;

import com.primeton.ext.data.sdo.DataUtil;
import com.primeton.ext.data.sdo.ExtendedDataObjectImpl;

import commonj.sdo.Type;

import org.braledor.components.nui.demo.newdataset.TCountry;

public class TCountryImpl extends ExtendedDataObjectImpl implements TCountry{
	private static final long serialVersionUID = 1L;
	/**
	 * Positions 0 and 1 are the only slots the accessors use; SDO_PROPERTY_COUNT of 2 is the last
	 * index plus one.
	 */
	public static final int INDEX_ID = 0;
	public static final int INDEX_NAME = 1;
	public static final int SDO_PROPERTY_COUNT = 2;
	public static final int EXTENDED_PROPERTY_COUNT = -1;

	public TCountryImpl() {
        this(TYPE);
    }
	
	public TCountryImpl(Type type) {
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

}
