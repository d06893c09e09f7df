package org.braledor.components.nui.demo;

import com.eos.das.entity.criteria.CriteriaType;

import org.braledor.components.nui.demo.newdataset.TEducational;

public abstract interface ITEducationalService
{
  public abstract void addTEducational(TEducational educational);

  public abstract void deleteTEducational(TEducational[] educationals);

  public abstract void getTEducational(TEducational educational);

  /**
   * Takes criteria only, with no paging or count method, so all matches come back as one array.
   */
  public abstract TEducational[] queryTEducationals(CriteriaType criteria);

  public abstract void updateTEducational(TEducational educational);
}
