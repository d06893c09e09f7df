package com.eos.workflow.api;

import com.eos.das.entity.IDASCriteria;
import com.eos.workflow.data.WFWorkItem;
import com.primeton.workflow.api.PageCond;
import com.primeton.workflow.api.WFServiceException;

import java.util.List;

/**
 * Stand-in for the host platform's workflow engine API (see InMemoryWorkflowEngine).
 */
public interface IWFQueryManager {
	/** The work items whose properties equal the criteria's values, in its sort order, paged. */
	List<WFWorkItem> queryWorkItemsCriteria(IDASCriteria criteria, PageCond pageCond) throws WFServiceException;
}
