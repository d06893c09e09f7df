/*
 * Persists TDepartment records through the inherited DAS template: insert, cascading delete,
 * read-back by key, single and batch update, count, and a paged query that can be sorted. Query
 * and count set the entity name on the caller's criteria before converting it, so the caller
 * supplies only the conditions.
 */
package org.braledor.components.nui.demo;

import com.eos.das.entity.IDASCriteria;
import com.eos.das.entity.criteria.CriteriaType;
import com.eos.foundation.PageCond;
import com.eos.spring.DASDaoSupport;

import commonj.sdo.DataObject;

import org.braledor.components.nui.demo.newdataset.TDepartment;

public class TDepartmentService extends DASDaoSupport
  implements ITDepartmentService
{
  public void addTDepartment(TDepartment tDepartment)
  {
    getDASTemplate().insertEntity(tDepartment);
  }

  public void deleteTDepartment(TDepartment[] tDepartments)
  {
    for (DataObject tDepartment : tDepartments)
      getDASTemplate().deleteEntityCascade(tDepartment);
  }

  public void getTDepartment(TDepartment tDepartment)
  {
    getDASTemplate().expandEntity(tDepartment);
  }

  public TDepartment[] queryTDepartments(CriteriaType criteria, PageCond page, String sortField, String sortOrder)
  {
    criteria.set_entity("org.braledor.components.nui.demo.newdataset.TDepartment");
    // Sorted only when both the field and the order are given.
    if ((sortField != null) && (sortOrder != null)) {
      criteria.set("_orderby[1]/_property", sortField);
      criteria.set("_orderby[1]/_sort", sortOrder);
    }
    IDASCriteria dasCriteria = getDASTemplate().criteriaTypeToDASCriteria(criteria);
    // page must not be null, since its begin and length are read here.
    return getDASTemplate().queryEntitiesByCriteriaEntity(TDepartment.class, dasCriteria, page.getBegin(), page.getLength());
  }

  public void updateTDepartment(TDepartment tDepartment)
  {
    getDASTemplate().updateEntity(tDepartment);
  }

  public void updateTDepartments(TDepartment[] tDepartments)
  {
    // One updateTDepartment call per element, in array order.
    for (TDepartment tDepartment : tDepartments)
      updateTDepartment(tDepartment);
  }

  public int countTDepartments(CriteriaType criteria)
  {
    // Counts all matches; paging does not apply here.
    criteria.set_entity("org.braledor.components.nui.demo.newdataset.TDepartment");
    IDASCriteria dasCriteria = getDASTemplate().criteriaTypeToDASCriteria(criteria);
    return getDASTemplate().count(dasCriteria);
  }
}
