package org.braledor.components.nui.demo;

import com.eos.das.entity.criteria.CriteriaType;

import org.braledor.components.nui.demo.newdataset.TForm;

public abstract interface ITFormService
{
  public abstract void addTForm(TForm form);

  public abstract void deleteTForm(TForm[] forms);

  public abstract void getTForm(TForm form);

  public abstract TForm[] queryTForms(CriteriaType criteria, int begin, int length);

  public abstract void updateTForm(TForm form);

  public abstract void saveTForm(TForm[] forms);

  /**
   * Overloads deleteTForm(TForm[]), so a bare null argument cannot be resolved between the two.
   */
  public abstract void deleteTForm(TForm form);

  public abstract int countForms(CriteriaType criteria);
}
