/*
 * Implements ITPositionService by passing each call to the DAS template from DASDaoSupport; batch
 * deletes run as one cascading template delete per record.
 */
package org.braledor.components.nui.demo;

import com.eos.das.entity.IDASCriteria;
import com.eos.das.entity.criteria.CriteriaType;
import com.eos.spring.DASDaoSupport;

import commonj.sdo.DataObject;

import org.braledor.components.nui.demo.newdataset.TPosition;

public class TPositionService extends DASDaoSupport
  implements ITPositionService
{
  public void addTPosition(TPosition tPosition)
  {
    getDASTemplate().insertEntity(tPosition);
  }

  public void deleteTPosition(TPosition[] tPositions)
  {
    // An empty array runs no deletes.
    for (DataObject tPosition : tPositions)
      getDASTemplate().deleteEntityCascade(tPosition);
  }

  public void getTPosition(TPosition tPosition)
  {
    getDASTemplate().expandEntity(tPosition);
  }

  public TPosition[] queryTPositions(CriteriaType criteria)
  {
    // Pins the criteria to TPosition, replacing any entity the caller set; the query below takes
    // no offset or length, so it returns every match.
    criteria.set_entity("org.braledor.components.nui.demo.newdataset.TPosition");
    IDASCriteria dasCriteria = getDASTemplate().criteriaTypeToDASCriteria(criteria);

    return getDASTemplate().queryEntitiesByCriteriaEntity(TPosition.class, dasCriteria);
  }

  public void updateTPosition(TPosition tPosition)
  {
    getDASTemplate().updateEntity(tPosition);
  }
}
