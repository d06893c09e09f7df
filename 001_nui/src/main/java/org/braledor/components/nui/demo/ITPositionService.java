package org.braledor.components.nui.demo;

import com.eos.das.entity.criteria.CriteriaType;

import org.braledor.components.nui.demo.newdataset.TPosition;

public abstract interface ITPositionService
{
  public abstract void addTPosition(TPosition position);

  public abstract void deleteTPosition(TPosition[] positions);

  public abstract void getTPosition(TPosition position);

  /**
   * Unpaged: every match comes back as one array, and no count method is declared.
   */
  public abstract TPosition[] queryTPositions(CriteriaType criteria);

  public abstract void updateTPosition(TPosition position);
}
