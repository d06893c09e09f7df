package com.eos.workflow.api;

/**
 * Stand-in for the host platform's workflow engine API (see InMemoryWorkflowEngine).
 */
public class BPSServiceClientFactory {

	public static IBPSServiceClient getDefaultClient() {
		return InMemoryWorkflowEngine.INSTANCE;
	}
}
