/*
 * Declares storage operations for TForm records, with a query paged by offset and length, a count
 * over the same criteria, and a batch save.
 */
package org.braledor.components.nui.demo;

import com.eos.das.entity.criteria.CriteriaType;

import org.braledor.components.nui.demo.newdataset.TForm;

public interface ITFormService
{
  public void addTForm(TForm form);

  public void deleteTForm(TForm[] forms);

  public void getTForm(TForm form);

  public TForm[] queryTForms(CriteriaType criteria, int begin, int length);

  public void updateTForm(TForm form);

  public void saveTForm(TForm[] forms);

  /**
   * Overloads the array form so that a single record can be deleted.
   */
  public void deleteTForm(TForm form);

  public int countForms(CriteriaType criteria);
}
