/*
 * Persists TCountry records through the inherited DAS template: insert, cascading delete of each
 * array element, read-back by key, update, count, and a paged query with optional sorting. Query
 * and count set the entity name on the caller's criteria before converting it.
 */
package org.braledor.components.nui.demo;

import com.eos.das.entity.IDASCriteria;
import com.eos.das.entity.criteria.CriteriaType;
import com.eos.foundation.PageCond;
import com.eos.spring.DASDaoSupport;

import commonj.sdo.DataObject;

import org.braledor.components.nui.demo.newdataset.TCountry;

public class TCountryService extends DASDaoSupport
  implements ITCountryService
{
  public void addTCountry(TCountry tCountry)
  {
    getDASTemplate().insertEntity(tCountry);
  }

  public void deleteTCountry(TCountry[] tCountrys)
  {
    for (DataObject tCountry : tCountrys)
      getDASTemplate().deleteEntityCascade(tCountry);
  }

  public void getTCountry(TCountry tCountry)
  {
    getDASTemplate().expandEntity(tCountry);
  }

  public int countTCountrys(CriteriaType criteria)
  {
    criteria.set_entity("org.braledor.components.nui.demo.newdataset.TCountry");
    IDASCriteria dasCriteria = getDASTemplate().criteriaTypeToDASCriteria(criteria);
    return getDASTemplate().count(dasCriteria);
  }

  public TCountry[] queryTCountrys(CriteriaType criteria, PageCond page, String sortField, String sortOrder)
  {
    criteria.set_entity("org.braledor.components.nui.demo.newdataset.TCountry");
    // Sorted only when both the field and the order are given.
    if ((sortField != null) && (sortOrder != null)) {
      // Example from the tests: Peru, Austria, Norge and Chile sorted by name desc with begin 0
      // and length 2 give Peru then Norge. With name but a null order, no sort is added and the
      // rows come back in the order they were inserted.
      criteria.set("_orderby[1]/_property", sortField);
      criteria.set("_orderby[1]/_sort", sortOrder);
    }
    IDASCriteria dasCriteria = getDASTemplate().criteriaTypeToDASCriteria(criteria);
    // page must not be null, since its begin and length are read here; begin is a zero-based
    // offset.
    return getDASTemplate().queryEntitiesByCriteriaEntity(TCountry.class, dasCriteria, page.getBegin(), page.getLength());
  }

  public void updateTCountry(TCountry tCountry)
  {
    getDASTemplate().updateEntity(tCountry);
  }
}
