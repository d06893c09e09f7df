/*
 * Declares add, batch delete, fetch, update and an unpaged criteria query for TPosition records.
 */
package org.braledor.components.nui.demo;

import com.eos.das.entity.criteria.CriteriaType;

import org.braledor.components.nui.demo.newdataset.TPosition;

public interface ITPositionService
{
  public void addTPosition(TPosition position);

  public void deleteTPosition(TPosition[] positions);

  /**
   * Returns void, so any loaded data has to land in the argument.
   */
  public void getTPosition(TPosition position);

  public TPosition[] queryTPositions(CriteriaType criteria);

  public void updateTPosition(TPosition position);
}
