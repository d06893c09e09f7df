package com.eos.workflow.api;

import com.eos.workflow.data.WFActivityInst;
import com.primeton.workflow.api.PageCond;
import com.primeton.workflow.api.WFServiceException;

import java.util.List;

/**
 * Stand-in for the host platform's workflow engine API (see InMemoryWorkflowEngine).
 */
public interface IWFActivityInstManager {
	List<WFActivityInst> queryActivityInstsByProcessInstID(long processInstID, PageCond pageCond) throws WFServiceException;
}
