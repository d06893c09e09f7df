package com.eos.workflow.api;

import com.primeton.workflow.api.WFServiceException;

/**
 * Stand-in for the host platform's workflow engine API (see InMemoryWorkflowEngine).
 */
public interface IWFRelativeDataManager {
	void setRelativeData(long processInstID, String xpath, Object value) throws WFServiceException;
}
