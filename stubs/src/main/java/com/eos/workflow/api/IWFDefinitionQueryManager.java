/*
 * InMemoryWorkflowEngine answers each of these from the maps filled by deploy.
 */
package com.eos.workflow.api;

import com.eos.workflow.data.WFActivityDefine;
import com.eos.workflow.data.WFProcessDefine;
import com.primeton.workflow.api.WFServiceException;

import java.util.List;

/**
 * Stand-in for the host platform's workflow engine API (see InMemoryWorkflowEngine).
 */
public interface IWFDefinitionQueryManager {
	List<WFProcessDefine> queryProcessesByName(String processDefName) throws WFServiceException;

	List<WFActivityDefine> queryActivitiesOfProcess(long processDefID) throws WFServiceException;

	String getExtendAttribute(long processDefID, String activityDefID) throws WFServiceException;

	List<String> getProcessRefBizVars(long processDefID) throws WFServiceException;
}
