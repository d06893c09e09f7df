/*
 * Declares create, delete, fetch, update, count and query for TCountry records; the query takes
 * criteria plus a PageCond and a sort field and order.
 */
package org.braledor.components.nui.demo;

import com.eos.das.entity.criteria.CriteriaType;
import com.eos.foundation.PageCond;

import org.braledor.components.nui.demo.newdataset.TCountry;

public interface ITCountryService
{
  public void addTCountry(TCountry country);

  public void deleteTCountry(TCountry[] countries);

  public void getTCountry(TCountry country);

  public int countTCountrys(CriteriaType criteria);

  public TCountry[] queryTCountrys(CriteriaType criteria, PageCond page, String sortField, String sortOrder);

  public void updateTCountry(TCountry country);
}
