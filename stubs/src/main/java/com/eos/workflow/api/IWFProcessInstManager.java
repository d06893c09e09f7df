/*
 * InMemoryWorkflowEngine creates each instance from the newest definition of the given name.
 */
package com.eos.workflow.api;

import com.eos.workflow.data.WFProcessInst;
import com.primeton.workflow.api.WFServiceException;

import java.util.Map;

/**
 * Stand-in for the host platform's workflow engine API (see InMemoryWorkflowEngine).
 */
public interface IWFProcessInstManager {
	long createProcessInstance(String processDefName, String processInstName, String description) throws WFServiceException;

	long createAndStartProcessInstance(String processDefName, String processInstName, String description) throws WFServiceException;

	void startProcessInstAndFinishFirstWorkItem(long processInstID, boolean transactionSpan, Map relativeData) throws WFServiceException;

	WFProcessInst queryProcessInstDetail(long processInstID) throws WFServiceException;
}
