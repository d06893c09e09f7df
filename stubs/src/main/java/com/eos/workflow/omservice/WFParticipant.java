package com.eos.workflow.omservice;

/**
 * Stand-in for the host platform's bean of a participant.
 */
public class WFParticipant {
	private String id;
	private String name;
	private String typeCode;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTypeCode() {
		return typeCode;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}
}
