package org.braledor.components.nui.demo;

import com.eos.das.entity.criteria.CriteriaType;

import org.braledor.components.nui.sample.ntree.PlusFile;

public abstract interface IPlusFileService
{
  public abstract void addPlusFile(PlusFile plusFile);

  public abstract void deletePlusFile(PlusFile[] plusFiles);

  /**
   * Returns void, so any loaded data can only reach the caller through the PlusFile passed in.
   */
  public abstract void getPlusFile(PlusFile plusFile);

  public abstract PlusFile[] queryPlusFiles(CriteriaType criteria, int begin, int length);

  public abstract int countFiles(CriteriaType criteria);

  public abstract void updatePlusFile(PlusFile plusFile);

  public abstract void saveTree(PlusFile[] plusFiles);

  public abstract PlusFile[] loadNodes(String id);
}
