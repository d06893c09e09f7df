/*
 * Typed view of a data object for a tree node, with string, date and int properties exposed as
 * getter and setter pairs. TYPE is looked up once by namespace and type name from the SDO type
 * registry, and FACTORY builds new instances of that type through the data factory.
 */
package org.braledor.components.nui.sample.ntree;

import com.eos.data.sdo.IObjectFactory;

import commonj.sdo.DataObject;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.TypeHelper;

import java.util.Date;

public interface PlusFile extends DataObject
{
	
	/**
	 * Matches this interface's own package and simple name, the same pair that TYPE passes to the
	 * type lookup.
	 */
	public static final String QNAME = "org.braledor.components.nui.sample.ntree.PlusFile";
	
	/**
	 * 该类模型的描述信息对象，对应 PlusFile 复杂数据类型。
	 */
	public static final Type TYPE = TypeHelper.INSTANCE.getType("org.braledor.components.nui.sample.ntree", "PlusFile");

	/**
	 * 该类模型的对象工厂。
	 */
	public static final IObjectFactory<PlusFile> FACTORY = new IObjectFactory<PlusFile>() {
		public PlusFile create() {
			// The cast works only if the data factory returns an object that implements this
			// interface for TYPE. Otherwise a ClassCastException is thrown here.
			return (PlusFile)DataFactory.INSTANCE.create(PlusFile.TYPE);
		}
	};

	public String getId();
	
	public void setId(String value);
	
	public String getName();
	
	public void setName(String value);
	
	public String getPlustype();
	
	public void setPlustype(String value);
	
	public String getPlussize();
	
	public void setPlussize(String value);
	
	public String getUrl();
	
	public void setUrl(String value);
	
	public String getPid();
	
	public void setPid(String value);
	
	public Date getCreatedate();
	
	public void setCreatedate(Date value);
	
	public Date getUpdatedate();
	
	public void setUpdatedate(Date value);
	
	/**
	 * The folder flag is an int rather than a boolean, so callers exchange numeric values.
	 */
	public int getFolder();
	
	public void setFolder(int value);
	
	public int getNum();
	
	public void setNum(int value);
	
}
