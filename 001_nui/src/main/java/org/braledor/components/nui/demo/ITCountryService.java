package org.braledor.components.nui.demo;

import com.eos.das.entity.criteria.CriteriaType;
import com.eos.foundation.PageCond;

import org.braledor.components.nui.demo.newdataset.TCountry;

public interface ITCountryService
{
  public abstract void addTCountry(TCountry country);

  public abstract void deleteTCountry(TCountry[] countries);

  public abstract void getTCountry(TCountry country);

  public abstract int countTCountrys(CriteriaType criteria);

  /**
   * Paging and sort field and order come as separate arguments; countTCountrys takes the same
   * criteria type without them.
   */
  public abstract TCountry[] queryTCountrys(CriteriaType criteria, PageCond page, String sortField, String sortOrder);

  public abstract void updateTCountry(TCountry country);
}
