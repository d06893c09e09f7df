package org.braledor.components.nui.demo.newdataset;

import com.eos.data.sdo.IObjectFactory;

import commonj.sdo.DataObject;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.TypeHelper;

import java.util.Date;

public abstract interface TEmployee extends DataObject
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

  public abstract String getId();

  public abstract void setId(String id);

  public abstract String getLoginname();

  public abstract void setLoginname(String loginname);

  public abstract String getName();

  public abstract void setName(String name);

  /**
   * Age and birthday are separate properties; nothing here derives one from the other.
   */
  public abstract int getAge();

  public abstract void setAge(int age);

  public abstract Date getBirthday();

  public abstract void setBirthday(Date birthday);

  /**
   * Gender and married are stored as ints; the meaning of their codes is not defined in this type.
   */
  public abstract int getGender();

  public abstract void setGender(int gender);

  public abstract int getMarried();

  public abstract void setMarried(int married);

  /**
   * Salary is a String, so numeric comparison or arithmetic needs a conversion first.
   */
  public abstract String getSalary();

  public abstract void setSalary(String salary);

  /**
   * Country and city are plain strings, while department, education and position below are linked
   * objects.
   */
  public abstract String getCountry();

  public abstract void setCountry(String country);

  public abstract String getCity();

  public abstract void setCity(String city);

  public abstract String getRemarks();

  public abstract void setRemarks(String remarks);

  public abstract String getSchool();

  public abstract void setSchool(String school);

  public abstract Date getCreatetime();

  public abstract void setCreatetime(Date createtime);

  public abstract String getEmail();

  public abstract void setEmail(String email);

  /**
   * Holds a TDepartment object, so setting it replaces the whole linked department.
   */
  public abstract TDepartment getTDepartment();

  public abstract void setTDepartment(TDepartment department);

  public abstract TEducational getTEducational();

  public abstract void setTEducational(TEducational educational);

  public abstract TPosition getTPosition();

  public abstract void setTPosition(TPosition position);
}
