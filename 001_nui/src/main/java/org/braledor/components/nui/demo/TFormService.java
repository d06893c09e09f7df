/*
 * Implements ITFormService on the DAS template inherited from DASDaoSupport, with each method
 * passing its work to that template. queryTForms and countForms both pin the criteria to the TForm
 * entity before converting it, so a page and its total use the same filter. saveTForm sends each
 * row of a batch to insert, cascade delete or update.
 */
package org.braledor.components.nui.demo;

import com.eos.das.entity.IDASCriteria;
import com.eos.das.entity.criteria.CriteriaType;
import com.eos.spring.DASDaoSupport;

import commonj.sdo.DataObject;

import org.braledor.components.nui.demo.newdataset.TForm;

public class TFormService extends DASDaoSupport
  implements ITFormService
{
  public void addTForm(TForm tForm)
  {
    getDASTemplate().insertEntity(tForm);
  }

  public void deleteTForm(TForm[] tForms) {
    for (DataObject tForm : tForms)
      getDASTemplate().deleteEntityCascade(tForm);
  }

  public void getTForm(TForm tForm)
  {
    getDASTemplate().expandEntity(tForm);
  }

  public TForm[] queryTForms(CriteriaType criteriaType, int begin, int length)
  {
    // Overwrites the caller's entity name on the passed criteria object, replacing any entity
    // already set there.
    criteriaType.set_entity("org.braledor.components.nui.demo.newdataset.TForm");
    IDASCriteria dasCriteria = getDASTemplate().criteriaTypeToDASCriteria(criteriaType);

    return getDASTemplate().queryEntitiesByCriteriaEntity(TForm.class, dasCriteria, begin, length);
  }
  public void updateTForm(TForm tForm) {
    getDASTemplate().updateEntity(tForm);
  }

  public void saveTForm(TForm[] tform) {
    // Each row carries its pending change in the "_state" property
    for (TForm form : tform) {
      // A null state or any unlisted value matches no branch, so that row is skipped; for example,
      // a row marked deleted goes to the single-record deleteTForm overload.
      String state = (String)form.get("_state");
      if ("added".equals(state)) {
        addTForm(form);
      } else if (("removed".equals(state)) || ("deleted".equals(state))) {
        deleteTForm(form);
      } else if ("modified".equals(state))
        updateTForm(form);
    }
  }

  public void deleteTForm(TForm form)
  {
    getDASTemplate().deleteEntityCascade(form);
  }

  public int countForms(CriteriaType criteria) {
    criteria.set_entity("org.braledor.components.nui.demo.newdataset.TForm");
    IDASCriteria dasCriteria = getDASTemplate().criteriaTypeToDASCriteria(criteria);
    return getDASTemplate().count(dasCriteria);
  }
}
