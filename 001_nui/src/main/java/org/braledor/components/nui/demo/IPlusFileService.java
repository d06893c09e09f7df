/*
 * Declares the storage operations for PlusFile records: add, delete, fetch and update, a query
 * paged by offset and length with a matching count, saving a whole tree, and loading nodes by id.
 */
package org.braledor.components.nui.demo;

import com.eos.das.entity.criteria.CriteriaType;

import org.braledor.components.nui.sample.ntree.PlusFile;

public interface IPlusFileService
{
  public void addPlusFile(PlusFile plusFile);

  public void deletePlusFile(PlusFile[] plusFiles);

  public void getPlusFile(PlusFile plusFile);

  public PlusFile[] queryPlusFiles(CriteriaType criteria, int begin, int length);

  public int countFiles(CriteriaType criteria);

  public void updatePlusFile(PlusFile plusFile);

  public void saveTree(PlusFile[] plusFiles);

  public PlusFile[] loadNodes(String id);
}
