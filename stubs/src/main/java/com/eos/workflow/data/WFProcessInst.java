package com.eos.workflow.data;

/**
 * Stand-in for the host platform's bean of a process instance: state 1 created, 2 running, 7 finished.
 */
public class WFProcessInst {
	private long processInstID;
	private long processDefID;
	private int currentState;

	public long getProcessInstID() {
		return processInstID;
	}

	public void setProcessInstID(long processInstID) {
		this.processInstID = processInstID;
	}

	public long getProcessDefID() {
		return processDefID;
	}

	public void setProcessDefID(long processDefID) {
		this.processDefID = processDefID;
	}

	public int getCurrentState() {
		return currentState;
	}

	public void setCurrentState(int currentState) {
		this.currentState = currentState;
	}
}
