/*
 * Describes the SDO data object for an employee. It holds scalar fields such as login name, age,
 * birthday, salary and email, plus single references to a department, an educational record and a
 * position. Its static members give the qualified name, the SDO type looked up at initialization,
 * and a factory that creates instances of that type.
 */
package org.braledor.components.nui.demo.newdataset;

import com.eos.data.sdo.IObjectFactory;

import commonj.sdo.DataObject;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.TypeHelper;

import java.util.Date;

public interface TEmployee extends DataObject
{
  public static final String QNAME = "org.braledor.components.nui.demo.newdataset.TEmployee";
  public static final Type TYPE = TypeHelper.INSTANCE.getType("org.braledor.components.nui.demo.newdataset", "TEmployee");
  public static final IObjectFactory<TEmployee> FACTORY = new IObjectFactory<TEmployee>()
  {
    public TEmployee create()
    {
      return (TEmployee)DataFactory.INSTANCE.create(TEmployee.TYPE);
    }
  };

  public String getId();

  public void setId(String id);

  public String getLoginname();

  public void setLoginname(String loginname);

  public String getName();

  public void setName(String name);

  /**
   * Age, gender and married are primitive ints, so these accessors cannot report an unset value as
   * null.
   */
  public int getAge();

  public void setAge(int age);

  public Date getBirthday();

  public void setBirthday(Date birthday);

  public int getGender();

  public void setGender(int gender);

  public int getMarried();

  public void setMarried(int married);

  /**
   * Salary is typed as a String rather than a number.
   */
  public String getSalary();

  public void setSalary(String salary);

  public String getCountry();

  public void setCountry(String country);

  public String getCity();

  public void setCity(String city);

  public String getRemarks();

  public void setRemarks(String remarks);

  public String getSchool();

  public void setSchool(String school);

  public Date getCreatetime();

  public void setCreatetime(Date createtime);

  public String getEmail();

  public void setEmail(String email);

  /**
   * These three accessors return whole data objects of the related types rather than key strings.
   */
  public TDepartment getTDepartment();

  public void setTDepartment(TDepartment department);

  public TEducational getTEducational();

  public void setTEducational(TEducational educational);

  public TPosition getTPosition();

  public void setTPosition(TPosition position);
}
