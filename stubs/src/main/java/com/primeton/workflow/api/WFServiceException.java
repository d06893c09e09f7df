package com.primeton.workflow.api;

/**
 * Stand-in for the host platform's workflow engine error.
 */
public class WFServiceException extends Exception {
	private static final long serialVersionUID = 1L;

	public WFServiceException(String message) {
		super(message);
	}
}
