/*
 * Describes the SDO data object for a form record, with a string id, username, password, several
 * country fields, a tree selection and two Date fields, together with its qualified name, its SDO
 * type and an instance factory. TFormService reads a _state property from these objects through
 * the generic DataObject get, which this interface does not declare.
 */
package org.braledor.components.nui.demo.newdataset;

import com.eos.data.sdo.IObjectFactory;

import commonj.sdo.DataObject;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.TypeHelper;

import java.util.Date;

public interface TForm extends DataObject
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

  public String getId();

  public void setId(String id);

  public String getUsername();

  public void setUsername(String username);

  public String getPwd();

  public void setPwd(String pwd);

  public String getCountry();

  public void setCountry(String country);

  /**
   * Countrys, countrys2 and countrys3 are three separate String properties, each read and set on
   * its own.
   */
  public String getCountrys();

  public void setCountrys(String countrys);

  public String getCountrys2();

  public void setCountrys2(String countrys2);

  public String getCountrys3();

  public void setCountrys3(String countrys3);

  public String getTreeselect();

  public void setTreeselect(String treeselect);

  public Date getBirthday();

  public void setBirthday(Date birthday);

  public Date getTime();

  public void setTime(Date time);
}
