/*
 * Persists PlusFile tree nodes through the DAS template inherited from DASDaoSupport: insert,
 * update, read-back, cascading delete, paged criteria queries and counts, a batch save that picks
 * an action from each node's pending state, and a listing of one parent's children. The query and
 * count methods set the entity name on the criteria before converting it, so callers supply only
 * conditions and ordering.
 */
package org.braledor.components.nui.demo;

import com.eos.das.entity.IDASCriteria;
import com.eos.das.entity.criteria.CriteriaType;
import com.eos.spring.DASDaoSupport;

import commonj.sdo.DataObject;

import org.braledor.components.nui.sample.ntree.PlusFile;

public class PlusFileService extends DASDaoSupport
  implements IPlusFileService
{
  public void addPlusFile(PlusFile plusFile)
  {
    getDASTemplate().insertEntity(plusFile);
  }

  public void deletePlusFile(PlusFile[] plusFiles)
  {
    // One cascading delete per element, in array order; an empty array deletes nothing.
    for (DataObject plusFile : plusFiles)
      getDASTemplate().deleteEntityCascade(plusFile);
  }

  public void getPlusFile(PlusFile plusFile)
  {
    getDASTemplate().expandEntity(plusFile);
  }

  /**
   * begin is a zero-based row offset. With root's children numbered 1, 2 and 3, begin 1 and length
   * 5 return the second and third. The caller's criteria object is changed in place.
   */
  public PlusFile[] queryPlusFiles(CriteriaType criteria, int begin, int length)
  {
    criteria.set_entity("org.braledor.components.nui.sample.ntree.PlusFile");
    IDASCriteria dasCriteria = getDASTemplate().criteriaTypeToDASCriteria(criteria);
    return getDASTemplate().queryEntitiesByCriteriaEntity(PlusFile.class, dasCriteria, begin, length);
  }

  public int countFiles(CriteriaType criteria)
  {
    criteria.set_entity("org.braledor.components.nui.sample.ntree.PlusFile");
    IDASCriteria dasCriteria = getDASTemplate().criteriaTypeToDASCriteria(criteria);
    // Counts all matches of the conditions; no paging applies.
    return getDASTemplate().count(dasCriteria);
  }

  public void updatePlusFile(PlusFile plusFile)
  {
    getDASTemplate().updateEntity(plusFile);
  }

  public void saveTree(PlusFile[] plusFiles)
  {
    // Each node carries its pending change in the "_state" property; any other state is left alone.
    for (PlusFile plusFile : plusFiles) {
      String state = (String)plusFile.get("_state");
      if ("added".equals(state))
        addPlusFile(plusFile);
      else if (("removed".equals(state)) || ("deleted".equals(state)))
        getDASTemplate().deleteEntityCascade(plusFile);
      else if ("modified".equals(state))
        updatePlusFile(plusFile);
    }
  }

  public PlusFile[] loadNodes(String id)
  {
    // The children of the node, in their "num" order.
    CriteriaType criteria = CriteriaType.FACTORY.create();
    criteria.set_entity("org.braledor.components.nui.sample.ntree.PlusFile");
    criteria.set("_expr[1]/pid", id);
    criteria.set("_orderby[1]/_property", "num");
    criteria.set("_orderby[1]/_sort", "asc");
    IDASCriteria dasCriteria = getDASTemplate().criteriaTypeToDASCriteria(criteria);
    return getDASTemplate().queryEntitiesByCriteriaEntity(PlusFile.class, dasCriteria);
  }
}
