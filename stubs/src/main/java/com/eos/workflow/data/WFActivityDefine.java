package com.eos.workflow.data;

/**
 * Stand-in for the host platform's bean of an activity of a process definition.
 */
public class WFActivityDefine {
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
