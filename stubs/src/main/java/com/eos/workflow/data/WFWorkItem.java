package com.eos.workflow.data;

import java.util.Date;

/**
 * Stand-in for the host platform's bean of a work item: state 10 running, 12 finished.
 */
public class WFWorkItem {
	private long workItemID;
	private int currentState;
	private long processInstID;
	private long rootProcInstID;
	private long processDefID;
	private long activityInstID;
	private String activityDefID;
	private String participant;
	private String partiName;
	private String assistant;
	private String assistantName;
	private String dealResult;
	private String dealOpinion;
	private Date endTime;
	private int bizState;

	public long getWorkItemID() {
		return workItemID;
	}

	public void setWorkItemID(long workItemID) {
		this.workItemID = workItemID;
	}

	public int getCurrentState() {
		return currentState;
	}

	public void setCurrentState(int currentState) {
		this.currentState = currentState;
	}

	public long getProcessInstID() {
		return processInstID;
	}

	public void setProcessInstID(long processInstID) {
		this.processInstID = processInstID;
	}

	public long getRootProcInstID() {
		return rootProcInstID;
	}

	public void setRootProcInstID(long rootProcInstID) {
		this.rootProcInstID = rootProcInstID;
	}

	public long getProcessDefID() {
		return processDefID;
	}

	public void setProcessDefID(long processDefID) {
		this.processDefID = processDefID;
	}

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

	public String getParticipant() {
		return participant;
	}

	public void setParticipant(String participant) {
		this.participant = participant;
	}

	public String getPartiName() {
		return partiName;
	}

	public void setPartiName(String partiName) {
		this.partiName = partiName;
	}

	public String getAssistant() {
		return assistant;
	}

	public void setAssistant(String assistant) {
		this.assistant = assistant;
	}

	public String getAssistantName() {
		return assistantName;
	}

	public void setAssistantName(String assistantName) {
		this.assistantName = assistantName;
	}

	public String getDealResult() {
		return dealResult;
	}

	public void setDealResult(String dealResult) {
		this.dealResult = dealResult;
	}

	public String getDealOpinion() {
		return dealOpinion;
	}

	public void setDealOpinion(String dealOpinion) {
		this.dealOpinion = dealOpinion;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public int getBizState() {
		return bizState;
	}

	public void setBizState(int bizState) {
		this.bizState = bizState;
	}
}
