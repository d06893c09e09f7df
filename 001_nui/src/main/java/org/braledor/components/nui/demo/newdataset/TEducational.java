/*
 * Describes the SDO data object for an educational record with a string id and name, together with
 * its qualified name, its SDO type and an instance factory.
 */
package org.braledor.components.nui.demo.newdataset;

import com.eos.data.sdo.IObjectFactory;

import commonj.sdo.DataObject;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.TypeHelper;

public interface TEducational extends DataObject
{
  public static final String QNAME = "org.braledor.components.nui.demo.newdataset.TEducational";
  /**
   * Looked up by namespace and name during interface initialization; the factory below creates its
   * objects from this value.
   */
  public static final Type TYPE = TypeHelper.INSTANCE.getType("org.braledor.components.nui.demo.newdataset", "TEducational");
  public static final IObjectFactory<TEducational> FACTORY = new IObjectFactory<TEducational>()
  {
    public TEducational create()
    {
      return (TEducational)DataFactory.INSTANCE.create(TEducational.TYPE);
    }
  };

  public String getId();

  public void setId(String id);

  public String getName();

  public void setName(String name);
}
