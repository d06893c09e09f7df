package com.eos.workflow.data;

/**
 * Stand-in for the host platform's bean of an activity instance.
 */
public class WFActivityInst {
	private long activityInstID;
	private String activityDefID;
	private long processInstID;

	public long getActivityInstID() {
		return activityInstID;
	}

	public void setActivityInstID(long activityInstID) {
		this.activityInstID = activityInstID;
	}

	public String getActivityDefID() {
		return activityDefID;
	}

	public void setActivityDefID(String activityDefID) {
		this.activityDefID = activityDefID;
	}

	public long getProcessInstID() {
		return processInstID;
	}

	public void setProcessInstID(long processInstID) {
		this.processInstID = processInstID;
	}
}
