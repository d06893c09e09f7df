/*
 * Declares add, batch delete, fetch, update and an unpaged criteria query for TEducational
 * records.
 */
package org.braledor.components.nui.demo;

import com.eos.das.entity.criteria.CriteriaType;

import org.braledor.components.nui.demo.newdataset.TEducational;

public interface ITEducationalService
{
  public void addTEducational(TEducational educational);

  public void deleteTEducational(TEducational[] educationals);

  /**
   * Returns nothing, so an implementation can only deliver its result by writing into the passed
   * record.
   */
  public void getTEducational(TEducational educational);

  public TEducational[] queryTEducationals(CriteriaType criteria);

  public void updateTEducational(TEducational educational);
}
