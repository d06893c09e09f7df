/*
 * Describes the SDO data object for a country record with a string id and name, plus its qualified
 * name, its SDO type and a factory for new instances.
 */
package org.braledor.components.nui.demo.newdataset;

import com.eos.data.sdo.IObjectFactory;

import commonj.sdo.DataObject;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.TypeHelper;

public interface TCountry extends DataObject
{
  public static final String QNAME = "org.braledor.components.nui.demo.newdataset.TCountry";
  /**
   * Resolved once during interface initialization, so the type must be registered with TypeHelper
   * by then.
   */
  public static final Type TYPE = TypeHelper.INSTANCE.getType("org.braledor.components.nui.demo.newdataset", "TCountry");
  public static final IObjectFactory<TCountry> FACTORY = new IObjectFactory<TCountry>()
  {
    public TCountry create()
    {
      return (TCountry)DataFactory.INSTANCE.create(TCountry.TYPE);
    }
  };

  public String getId();

  public void setId(String id);

  public String getName();

  public void setName(String name);
}
