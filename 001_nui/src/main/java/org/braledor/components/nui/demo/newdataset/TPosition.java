/*
 * Describes the SDO data object for a position, with a string id and name and a TDepartment
 * reference, together with its qualified name, its SDO type and an instance factory.
 */
package org.braledor.components.nui.demo.newdataset;

import com.eos.data.sdo.IObjectFactory;

import commonj.sdo.DataObject;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.TypeHelper;

public interface TPosition extends DataObject
{
  public static final String QNAME = "org.braledor.components.nui.demo.newdataset.TPosition";
  public static final Type TYPE = TypeHelper.INSTANCE.getType("org.braledor.components.nui.demo.newdataset", "TPosition");
  public static final IObjectFactory<TPosition> FACTORY = new IObjectFactory<TPosition>()
  {
    public TPosition create()
    {
      return (TPosition)DataFactory.INSTANCE.create(TPosition.TYPE);
    }
  };

  public String getId();

  public void setId(String id);

  public String getName();

  public void setName(String name);

  /**
   * Returns the related TDepartment object itself; TEmployee carries the same kind of reference.
   */
  public TDepartment getTDepartment();

  public void setTDepartment(TDepartment department);
}
