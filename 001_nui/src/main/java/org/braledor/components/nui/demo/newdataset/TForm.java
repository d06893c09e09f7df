package org.braledor.components.nui.demo.newdataset;

import com.eos.data.sdo.IObjectFactory;

import commonj.sdo.DataObject;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.TypeHelper;

import java.util.Date;

/**
 * TFormService.saveTForm also reads an undeclared "_state" property through the generic get.
 */
public abstract interface TForm extends DataObject
{
  public static final String QNAME = "org.braledor.components.nui.demo.newdataset.TForm";
  public static final Type TYPE = TypeHelper.INSTANCE.getType("org.braledor.components.nui.demo.newdataset", "TForm");
  public static final IObjectFactory<TForm> FACTORY = new IObjectFactory<TForm>()
  {
    public TForm create()
    {
      return (TForm)DataFactory.INSTANCE.create(TForm.TYPE);
    }
  };

  public abstract String getId();

  public abstract void setId(String id);

  public abstract String getUsername();

  public abstract void setUsername(String username);

  public abstract String getPwd();

  public abstract void setPwd(String pwd);

  public abstract String getCountry();

  public abstract void setCountry(String country);

  /**
   * Countrys, countrys2 and countrys3 are three independent string properties.
   */
  public abstract String getCountrys();

  public abstract void setCountrys(String countrys);

  public abstract String getCountrys2();

  public abstract void setCountrys2(String countrys2);

  public abstract String getCountrys3();

  public abstract void setCountrys3(String countrys3);

  public abstract String getTreeselect();

  public abstract void setTreeselect(String treeselect);

  /**
   * Birthday and time are both java.util.Date values and are set separately.
   */
  public abstract Date getBirthday();

  public abstract void setBirthday(Date birthday);

  public abstract Date getTime();

  public abstract void setTime(Date time);
}
