/*
 * Describes the SDO data object for a department, with string id, name, manager and manager-name
 * properties, together with its qualified name, its SDO type looked up by namespace and name, and
 * an instance factory.
 */
package org.braledor.components.nui.demo.newdataset;

import com.eos.data.sdo.IObjectFactory;

import commonj.sdo.DataObject;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.TypeHelper;

public interface TDepartment extends DataObject
{
  public static final String QNAME = "org.braledor.components.nui.demo.newdataset.TDepartment";
  public static final Type TYPE = TypeHelper.INSTANCE.getType("org.braledor.components.nui.demo.newdataset", "TDepartment");
  public static final IObjectFactory<TDepartment> FACTORY = new IObjectFactory<TDepartment>()
  {
    public TDepartment create()
    {
      // Each call creates a new instance of the looked-up type and casts it to TDepartment.
      return (TDepartment)DataFactory.INSTANCE.create(TDepartment.TYPE);
    }
  };

  public String getId();

  public void setId(String id);

  public String getName();

  public void setName(String name);

  public String getManager();

  public void setManager(String manager);

  public String getManagerName();

  public void setManagerName(String managerName);
}
