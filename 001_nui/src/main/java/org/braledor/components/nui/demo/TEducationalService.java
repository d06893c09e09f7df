/*
 * Persists TEducational records through the inherited DAS template: insert, cascading delete of
 * each array element, read-back by key, update, and an unpaged query whose entity name is set on
 * the caller's criteria before conversion.
 */
package org.braledor.components.nui.demo;

import com.eos.das.entity.IDASCriteria;
import com.eos.das.entity.criteria.CriteriaType;
import com.eos.spring.DASDaoSupport;

import commonj.sdo.DataObject;

import org.braledor.components.nui.demo.newdataset.TEducational;

public class TEducationalService extends DASDaoSupport
  implements ITEducationalService
{
  public void addTEducational(TEducational tEducational)
  {
    getDASTemplate().insertEntity(tEducational);
  }

  public void deleteTEducational(TEducational[] tEducationals)
  {
    for (DataObject tEducational : tEducationals)
      getDASTemplate().deleteEntityCascade(tEducational);
  }

  public void getTEducational(TEducational tEducational)
  {
    getDASTemplate().expandEntity(tEducational);
  }

  public TEducational[] queryTEducationals(CriteriaType criteria)
  {
    // The entity name is set here, but no paging or sort is added, so any order comes from the
    // caller's criteria.
    criteria.set_entity("org.braledor.components.nui.demo.newdataset.TEducational");
    IDASCriteria dasCriteria = getDASTemplate().criteriaTypeToDASCriteria(criteria);
    return getDASTemplate().queryEntitiesByCriteriaEntity(TEducational.class, dasCriteria);
  }

  public void updateTEducational(TEducational tEducational)
  {
    getDASTemplate().updateEntity(tEducational);
  }
}
