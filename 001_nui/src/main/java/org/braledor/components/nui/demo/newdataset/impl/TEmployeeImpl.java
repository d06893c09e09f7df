/*
 * Holds an employee record of seventeen values in the inherited ExtendedDataObjectImpl storage,
 * each reached by a fixed index. Text, whole-number and date values are read back through
 * DataUtil.toString, toInt and toDate. Department, educational and position values are read
 * through DataUtil.toDataObject and cast to TDepartment, TEducational and TPosition. Setters store
 * the argument at the matching index, so a getter and setter of one value must share one index
 * constant, or data written under one name is read under another.
 */
package org.braledor.components.nui.demo.newdataset.impl;

import com.primeton.ext.data.sdo.DataUtil;
import com.primeton.ext.data.sdo.ExtendedDataObjectImpl;

import commonj.sdo.Type;

import java.util.Date;

import org.braledor.components.nui.demo.newdataset.TDepartment;
import org.braledor.components.nui.demo.newdataset.TEducational;
import org.braledor.components.nui.demo.newdataset.TEmployee;
import org.braledor.components.nui.demo.newdataset.TPosition;

public class TEmployeeImpl extends ExtendedDataObjectImpl implements TEmployee {
	private static final long serialVersionUID = 1L;
	/**
	 * Indexes run from 0 to 16 with no gaps; SDO_PROPERTY_COUNT is 17, the last index 16 plus one.
	 */
	public static final int INDEX_ID = 0;
	public static final int INDEX_LOGINNAME = 1;
	public static final int INDEX_NAME = 2;
	public static final int INDEX_AGE = 3;
	public static final int INDEX_BIRTHDAY = 4;
	public static final int INDEX_GENDER = 5;
	public static final int INDEX_MARRIED = 6;
	public static final int INDEX_SALARY = 7;
	public static final int INDEX_COUNTRY = 8;
	public static final int INDEX_CITY = 9;
	public static final int INDEX_REMARKS = 10;
	public static final int INDEX_SCHOOL = 11;
	public static final int INDEX_CREATETIME = 12;
	public static final int INDEX_EMAIL = 13;
	public static final int INDEX_TDEPARTMENT = 14;
	public static final int INDEX_TEDUCATIONAL = 15;
	public static final int INDEX_TPOSITION = 16;
	public static final int SDO_PROPERTY_COUNT = 17;
	public static final int EXTENDED_PROPERTY_COUNT = -1;

	/**
	 * Uses the TYPE constant so a default employee and validate check the same type; the second
	 * constructor accepts whatever Type is passed in.
	 */
	public TEmployeeImpl() {
        this(TYPE);
    }
	
	public TEmployeeImpl(Type type) {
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
	
	public String getLoginname() {
        return DataUtil.toString(super.getByIndex(INDEX_LOGINNAME, true));
    }
	
	public void setLoginname(String loginname) {
        super.setByIndex(INDEX_LOGINNAME, loginname);
    }
	
	public String getName() {
        return DataUtil.toString(super.getByIndex(INDEX_NAME, true));
    }
	
	public void setName(String name) {
        super.setByIndex(INDEX_NAME, name);
    }
	
	/**
	 * Returns the slot converted with DataUtil.toInt, so the result is a primitive int rather than
	 * a possibly null object.
	 */
	public int getAge() {
        return DataUtil.toInt(super.getByIndex(INDEX_AGE, true));
    }
	
	/**
	 * The int argument is autoboxed to an Integer before setByIndex stores it.
	 */
	public void setAge(int age) {
        super.setByIndex(INDEX_AGE, age);
    }
	
	public Date getBirthday() {
        return DataUtil.toDate(super.getByIndex(INDEX_BIRTHDAY, true));
    }
	
	public void setBirthday(Date birthday) {
        super.setByIndex(INDEX_BIRTHDAY, birthday);
    }
	
	public int getGender() {
        return DataUtil.toInt(super.getByIndex(INDEX_GENDER, true));
    }
	
	public void setGender(int gender) {
        super.setByIndex(INDEX_GENDER, gender);
    }
	
	public int getMarried() {
        return DataUtil.toInt(super.getByIndex(INDEX_MARRIED, true));
    }
	
	public void setMarried(int married) {
        super.setByIndex(INDEX_MARRIED, married);
    }
	
	/**
	 * Salary is kept as a string, not a number, so no numeric conversion happens on read or write.
	 */
	public String getSalary() {
        return DataUtil.toString(super.getByIndex(INDEX_SALARY, true));
    }
	
	public void setSalary(String salary) {
        super.setByIndex(INDEX_SALARY, salary);
    }
	
	public String getCountry() {
        return DataUtil.toString(super.getByIndex(INDEX_COUNTRY, true));
    }
	
	public void setCountry(String country) {
        super.setByIndex(INDEX_COUNTRY, country);
    }
	
	public String getCity() {
        return DataUtil.toString(super.getByIndex(INDEX_CITY, true));
    }
	
	public void setCity(String city) {
        super.setByIndex(INDEX_CITY, city);
    }
	
	public String getRemarks() {
        return DataUtil.toString(super.getByIndex(INDEX_REMARKS, true));
    }
	
	public void setRemarks(String remarks) {
        super.setByIndex(INDEX_REMARKS, remarks);
    }
	
	public String getSchool() {
        return DataUtil.toString(super.getByIndex(INDEX_SCHOOL, true));
    }
	
	public void setSchool(String school) {
        super.setByIndex(INDEX_SCHOOL, school);
    }
	
	public Date getCreatetime() {
        return DataUtil.toDate(super.getByIndex(INDEX_CREATETIME, true));
    }
	
	public void setCreatetime(Date createtime) {
        super.setByIndex(INDEX_CREATETIME, createtime);
    }
	
	public String getEmail() {
        return DataUtil.toString(super.getByIndex(INDEX_EMAIL, true));
    }
	
	public void setEmail(String email) {
        super.setByIndex(INDEX_EMAIL, email);
    }
	
	/**
	 * The cast passes null through and accepts any data object implementing TDepartment; any other
	 * data object in slot 14 causes a ClassCastException here.
	 */
	public TDepartment getTDepartment() {
        return (TDepartment) DataUtil.toDataObject(super.getByIndex(INDEX_TDEPARTMENT, true));
    }
	
	public void setTDepartment(TDepartment tDepartment) {
        super.setByIndex(INDEX_TDEPARTMENT, tDepartment);
    }
	
	public TEducational getTEducational() {
        return (TEducational) DataUtil.toDataObject(super.getByIndex(INDEX_TEDUCATIONAL, true));
    }
	
	public void setTEducational(TEducational tEducational) {
        super.setByIndex(INDEX_TEDUCATIONAL, tEducational);
    }
	
	public TPosition getTPosition() {
        return (TPosition) DataUtil.toDataObject(super.getByIndex(INDEX_TPOSITION, true));
    }
	
	/**
	 * Stores the given position object in slot 16, the last slot, which getTPosition casts back to
	 * TPosition.
	 */
	public void setTPosition(TPosition tPosition) {
        super.setByIndex(INDEX_TPOSITION, tPosition);
    }
}
