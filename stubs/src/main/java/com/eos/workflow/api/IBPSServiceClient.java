package com.eos.workflow.api;

/**
 * Stand-in for the host platform's workflow engine API (see InMemoryWorkflowEngine).
 */
public interface IBPSServiceClient {
	IWFProcessInstManager getProcessInstManager();

	IWFWorkItemManager getWorkItemManager();

	IWFActivityInstManager getActivityInstManager();

	IWFDefinitionQueryManager getDefinitionQueryManager();

	IWFRelativeDataManager getRelativeDataManager();

	IWFQueryManager getCommonQueryManage();
}
