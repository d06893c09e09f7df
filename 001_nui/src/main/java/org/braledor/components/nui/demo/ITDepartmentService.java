package org.braledor.components.nui.demo;

import com.eos.das.entity.criteria.CriteriaType;
import com.eos.foundation.PageCond;

import org.braledor.components.nui.demo.newdataset.TDepartment;

public abstract interface ITDepartmentService
{
  public abstract void addTDepartment(TDepartment department);

  public abstract void deleteTDepartment(TDepartment[] departments);

  /**
   * Returns void, so any loaded data can only come back through the department passed in.
   */
  public abstract void getTDepartment(TDepartment department);

  public abstract TDepartment[] queryTDepartments(CriteriaType criteria, PageCond page, String sortField, String sortOrder);

  public abstract void updateTDepartment(TDepartment department);

  /**
   * Array counterpart of updateTDepartment, so a batch of departments can be updated in one call.
   */
  public abstract void updateTDepartments(TDepartment[] departments);

  public abstract int countTDepartments(CriteriaType criteria);
}
