package com.eos.workflow.data;

/**
 * Stand-in for the host platform's bean of a process definition: state 3 published.
 */
public class WFProcessDefine {
	private long processDefID;
	private String processDefName;
	private Integer currentState;

	public long getProcessDefID() {
		return processDefID;
	}

	public void setProcessDefID(long processDefID) {
		this.processDefID = processDefID;
	}

	public String getProcessDefName() {
		return processDefName;
	}

	public void setProcessDefName(String processDefName) {
		this.processDefName = processDefName;
	}

	public Integer getCurrentState() {
		return currentState;
	}

	public void setCurrentState(Integer currentState) {
		this.currentState = currentState;
	}
}
