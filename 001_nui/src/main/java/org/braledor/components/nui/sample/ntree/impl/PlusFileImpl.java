/*
 * Implements the node interface by keeping every property in the base data object's
 * index-addressed slots instead of in Java fields. Each getter reads its slot through getByIndex
 * and turns the stored value into the declared type with DataUtil (toString, toDate or toInt).
 * Each setter writes the value back to the same slot. The index constants tie each accessor to its
 * slot, so reordering them or the type's properties would send values to the wrong slot.
 */
package org.braledor.components.nui.sample.ntree.impl;

import com.primeton.ext.data.sdo.DataUtil;
import com.primeton.ext.data.sdo.ExtendedDataObjectImpl;

import commonj.sdo.Type;

import java.util.Date;

import org.braledor.components.nui.sample.ntree.PlusFile;

public class PlusFileImpl extends ExtendedDataObjectImpl implements PlusFile
{
	
	private static final long serialVersionUID = 1L;

	/**
	 * Indices run from 0 to 9, one per property in the order the interface declares its accessors,
	 * which gives the ten counted by SDO_PROPERTY_COUNT.
	 */
	public static final int INDEX_ID = 0;
	
	/**
	 * 名　　称：
	 */
	public static final int INDEX_NAME = 1;
	
	/**
	 * 类　　型：
	 */
	public static final int INDEX_PLUSTYPE = 2;
	
	/**
	 * 大　　小：
	 */
	public static final int INDEX_PLUSSIZE = 3;
	
	/**
	 * url　　　：
	 */
	public static final int INDEX_URL = 4;
	
	/**
	 * 父ID：
	 */
	public static final int INDEX_PID = 5;
	
	public static final int INDEX_CREATEDATE = 6;
	
	public static final int INDEX_UPDATEDATE = 7;
	
	/**
	 * 是否为文件夹
	 */
	public static final int INDEX_FOLDER = 8;
	
	public static final int INDEX_NUM = 9;
	
	/**
	 * 复杂数据类型在 SDO 中定义的属性数。
	 */
	public static final int SDO_PROPERTY_COUNT = 10;
	
	/**
	 * 复杂数据类型在扩展中定义的属性数。
	 */
	public static final int EXTENDED_PROPERTY_COUNT = -1;

	/**
	 * Binds the new object to the interface's registered TYPE, so a plain constructor call gets
	 * the same type as FACTORY-created instances.
	 */
	public PlusFileImpl() {
		this(TYPE);
	}
	
	public PlusFileImpl(Type type) {
		super(type);
	}
	
	/**
	 * Checks against the fixed TYPE, whatever type was passed to the constructor.
	 */
	protected void validate() {
		super.validateType(TYPE);
	}
	
	public String getId() {
		// Each string getter goes through DataUtil.toString, so the stored slot value does not
		// have to be a String already.
		return DataUtil.toString(super.getByIndex(INDEX_ID, true));
	}
	
	public void setId(String value) {
		super.setByIndex(INDEX_ID, value);
	}
	
	public String getName() {
		return DataUtil.toString(super.getByIndex(INDEX_NAME, true));
	}
	
	public void setName(String value) {
		super.setByIndex(INDEX_NAME, value);
	}
	
	public String getPlustype() {
		return DataUtil.toString(super.getByIndex(INDEX_PLUSTYPE, true));
	}
	
	public void setPlustype(String value) {
		super.setByIndex(INDEX_PLUSTYPE, value);
	}
	
	public String getPlussize() {
		return DataUtil.toString(super.getByIndex(INDEX_PLUSSIZE, true));
	}
	
	public void setPlussize(String value) {
		super.setByIndex(INDEX_PLUSSIZE, value);
	}
	
	public String getUrl() {
		return DataUtil.toString(super.getByIndex(INDEX_URL, true));
	}
	
	public void setUrl(String value) {
		super.setByIndex(INDEX_URL, value);
	}
	
	public String getPid() {
		return DataUtil.toString(super.getByIndex(INDEX_PID, true));
	}
	
	public void setPid(String value) {
		super.setByIndex(INDEX_PID, value);
	}
	
	public Date getCreatedate() {
		// Dates are converted with DataUtil.toDate, in the same way updatedate is read below.
		return DataUtil.toDate(super.getByIndex(INDEX_CREATEDATE, true));
	}
	
	public void setCreatedate(Date value) {
		super.setByIndex(INDEX_CREATEDATE, value);
	}
	
	public Date getUpdatedate() {
		return DataUtil.toDate(super.getByIndex(INDEX_UPDATEDATE, true));
	}
	
	public void setUpdatedate(Date value) {
		super.setByIndex(INDEX_UPDATEDATE, value);
	}
	
	/**
	 * 是否为文件夹
	 */
	public int getFolder() {
		// DataUtil.toInt turns whatever is stored in the slot into a primitive int.
		return DataUtil.toInt(super.getByIndex(INDEX_FOLDER, true));
	}
	
	/**
	 * 是否为文件夹
	 */
	public void setFolder(int value) {
		super.setByIndex(INDEX_FOLDER, value);
	}
	
	public int getNum() {
		// Same int conversion as getFolder, applied to the last slot, index 9.
		return DataUtil.toInt(super.getByIndex(INDEX_NUM, true));
	}
	
	public void setNum(int value) {
		super.setByIndex(INDEX_NUM, value);
	}
	
}
