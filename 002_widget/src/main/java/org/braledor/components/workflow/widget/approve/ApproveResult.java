/*
 * Holds one approval record as plain bean properties, with ordering by deal time.
 */
package org.braledor.components.workflow.widget.approve;

import java.util.Date;

/**
 * 审批结果: one approval record of a work item, as ApproveHelper.getApproves collects it. Records
 * sort by deal time, oldest first; a record not dealt with yet comes last.
 */
public class ApproveResult implements Comparable<ApproveResult> {

	private String dealOpinion;
	private String dealResult;
	private String participant;
	private Date dealTime;
	/**
	 * The tests expect this to equal the work item id of the record.
	 */
	private long id;
	private String assistant;
	private int bizState;

	public int compareTo(ApproveResult other) {
		// Example: a record with no deal time compared with a dated one returns 1, so it sorts
		// after; two undated ones compare equal. other must not be null.
		if (dealTime == null || other.dealTime == null) {
			return dealTime == null ? (other.dealTime == null ? 0 : 1) : -1;
		}
		return dealTime.compareTo(other.dealTime);
	}

	public String getDealOpinion() {
		return dealOpinion;
	}

	public void setDealOpinion(String dealOpinion) {
		this.dealOpinion = dealOpinion;
	}

	public String getDealResult() {
		return dealResult;
	}

	public void setDealResult(String dealResult) {
		this.dealResult = dealResult;
	}

	public String getParticipant() {
		return participant;
	}

	public void setParticipant(String participant) {
		this.participant = participant;
	}

	public Date getDealTime() {
		return dealTime;
	}

	public void setDealTime(Date dealTime) {
		this.dealTime = dealTime;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getAssistant() {
		return assistant;
	}

	public void setAssistant(String assistant) {
		this.assistant = assistant;
	}

	public int getBizState() {
		return bizState;
	}

	public void setBizState(int bizState) {
		this.bizState = bizState;
	}
}
