/*
 * Holds a form record of ten values in the inherited ExtendedDataObjectImpl storage: eight strings
 * and two dates, each bound to a fixed index. Getters convert the stored value with
 * DataUtil.toString or DataUtil.toDate, and setters store the argument at the same index, so each
 * pair must share one index constant.
 */
package org.braledor.components.nui.demo.newdataset.impl;

import com.primeton.ext.data.sdo.DataUtil;
import com.primeton.ext.data.sdo.ExtendedDataObjectImpl;

import commonj.sdo.Type;

import java.util.Date;

import org.braledor.components.nui.demo.newdataset.TForm;

public class TFormImpl extends ExtendedDataObjectImpl implements TForm{
	private static final long serialVersionUID = 1L;
	/**
	 * Indexes run 0 to 9 without gaps; SDO_PROPERTY_COUNT of 10 is the last index 9 plus one, so a
	 * new value takes index 10 and raises the count to 11.
	 */
	public static final int INDEX_ID = 0;
	public static final int INDEX_USERNAME = 1;
	public static final int INDEX_PWD = 2;
	public static final int INDEX_COUNTRY = 3;
	public static final int INDEX_COUNTRYS = 4;
	public static final int INDEX_COUNTRYS2 = 5;
	public static final int INDEX_COUNTRYS3 = 6;
	public static final int INDEX_TREESELECT = 7;
	public static final int INDEX_BIRTHDAY = 8;
	public static final int INDEX_TIME = 9;
	public static final int SDO_PROPERTY_COUNT = 10;
	public static final int EXTENDED_PROPERTY_COUNT = -1;

	/**
	 * Passes the TYPE constant to the Type constructor, the same type validate checks against.
	 */
	public TFormImpl() {
        this(TYPE);
    }
	
	public TFormImpl(Type type) {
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
	
	public String getUsername() {
        return DataUtil.toString(super.getByIndex(INDEX_USERNAME, true));
    }
	
	public void setUsername(String username) {
        super.setByIndex(INDEX_USERNAME, username);
    }
	
	public String getPwd() {
        return DataUtil.toString(super.getByIndex(INDEX_PWD, true));
    }
	
	public void setPwd(String pwd) {
        super.setByIndex(INDEX_PWD, pwd);
    }
	
	public String getCountry() {
        return DataUtil.toString(super.getByIndex(INDEX_COUNTRY, true));
    }
	
	public void setCountry(String country) {
        super.setByIndex(INDEX_COUNTRY, country);
    }
	
	/**
	 * Countrys, countrys2 and countrys3 each occupy their own slot, 4, 5 and 6, and all three are
	 * read and written as single strings.
	 */
	public String getCountrys() {
        return DataUtil.toString(super.getByIndex(INDEX_COUNTRYS, true));
    }
	
	public void setCountrys(String countrys) {
        super.setByIndex(INDEX_COUNTRYS, countrys);
    }
	
	public String getCountrys2() {
        return DataUtil.toString(super.getByIndex(INDEX_COUNTRYS2, true));
    }
	
	public void setCountrys2(String countrys2) {
        super.setByIndex(INDEX_COUNTRYS2, countrys2);
    }
	
	public String getCountrys3() {
        return DataUtil.toString(super.getByIndex(INDEX_COUNTRYS3, true));
    }
	
	public void setCountrys3(String countrys3) {
        super.setByIndex(INDEX_COUNTRYS3, countrys3);
    }
	
	public String getTreeselect() {
        return DataUtil.toString(super.getByIndex(INDEX_TREESELECT, true));
    }
	
	public void setTreeselect(String treeselect) {
        super.setByIndex(INDEX_TREESELECT, treeselect);
    }
	
	/**
	 * Birthday and time are the only slots read through DataUtil.toDate; the rest go through
	 * DataUtil.toString.
	 */
	public Date getBirthday() {
        return DataUtil.toDate(super.getByIndex(INDEX_BIRTHDAY, true));
    }
	
	public void setBirthday(Date birthday) {
        super.setByIndex(INDEX_BIRTHDAY, birthday);
    }
	
	public Date getTime() {
        return DataUtil.toDate(super.getByIndex(INDEX_TIME, true));
    }
	
	public void setTime(Date time) {
        super.setByIndex(INDEX_TIME, time);
    }
}
