package org.braledor.components.nui.demo.newdataset;

import com.eos.data.sdo.IObjectFactory;

import commonj.sdo.DataObject;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.TypeHelper;

public abstract interface TDepartment extends DataObject
{
  public static final String QNAME = "org.braledor.components.nui.demo.newdataset.TDepartment";
  public static final Type TYPE = TypeHelper.INSTANCE.getType("org.braledor.components.nui.demo.newdataset", "TDepartment");
  /**
   * FACTORY builds from TYPE, so it depends on TYPE resolving the TDepartment type.
   */
  public static final IObjectFactory<TDepartment> FACTORY = new IObjectFactory<TDepartment>()
  {
    public TDepartment create()
    {
      return (TDepartment)DataFactory.INSTANCE.create(TDepartment.TYPE);
    }
  };

  public abstract String getId();

  public abstract void setId(String id);

  public abstract String getName();

  public abstract void setName(String name);

  /**
   * The manager is held as a plain string here, while TEmployee links its department as an object.
   */
  public abstract String getManager();

  public abstract void setManager(String manager);

  public abstract String getManagerName();

  public abstract void setManagerName(String managerName);
}
