package org.braledor.components.nui.demo.newdataset;

import com.eos.data.sdo.IObjectFactory;

import commonj.sdo.DataObject;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.TypeHelper;

/**
 * SDO data object for TEducational; QNAME and TYPE must keep naming the same package and type.
 */
public abstract interface TEducational extends DataObject
{
  public static final String QNAME = "org.braledor.components.nui.demo.newdataset.TEducational";
  public static final Type TYPE = TypeHelper.INSTANCE.getType("org.braledor.components.nui.demo.newdataset", "TEducational");
  /**
   * Creates instances from TYPE, so it depends on that lookup resolving.
   */
  public static final IObjectFactory<TEducational> FACTORY = new IObjectFactory<TEducational>()
  {
    public TEducational create()
    {
      return (TEducational)DataFactory.INSTANCE.create(TEducational.TYPE);
    }
  };

  public abstract String getId();

  public abstract void setId(String id);

  public abstract String getName();

  public abstract void setName(String name);
}
