/*
 * Declares storage operations for TDepartment records: a query paged by PageCond and sorted by
 * field and order, a count over the same criteria, and both single and batch updates.
 */
package org.braledor.components.nui.demo;

import com.eos.das.entity.criteria.CriteriaType;
import com.eos.foundation.PageCond;

import org.braledor.components.nui.demo.newdataset.TDepartment;

public interface ITDepartmentService
{
  public void addTDepartment(TDepartment department);

  public void deleteTDepartment(TDepartment[] departments);

  public void getTDepartment(TDepartment department);

  public TDepartment[] queryTDepartments(CriteriaType criteria, PageCond page, String sortField, String sortOrder);

  public void updateTDepartment(TDepartment department);

  public void updateTDepartments(TDepartment[] departments);

  public int countTDepartments(CriteriaType criteria);
}
