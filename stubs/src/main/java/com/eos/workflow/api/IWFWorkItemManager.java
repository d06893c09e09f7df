package com.eos.workflow.api;

import com.eos.workflow.data.WFWorkItem;
import com.primeton.workflow.api.PageCond;
import com.primeton.workflow.api.WFServiceException;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the host platform's workflow engine API (see InMemoryWorkflowEngine).
 */
public interface IWFWorkItemManager {
	/** Null when no work item has the id. */
	WFWorkItem queryWorkItemDetail(long workItemID) throws WFServiceException;

	List<WFWorkItem> queryWorkItemsByActivityInstID(long activityInstID, PageCond pageCond) throws WFServiceException;

	void finishWorkItemWithRelativeData(long workItemID, Map relativeData, boolean transactionSpan) throws WFServiceException;

	/** The option's "dealResult" and "dealOpinion" become the work item's. */
	void finishWorkItemWithOption(long workItemID, Map option, Map relativeData) throws WFServiceException;

	void saveWorkItemWithOption(long workItemID, Map option, Map relativeData) throws WFServiceException;
}
