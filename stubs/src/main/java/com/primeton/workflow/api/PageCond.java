package com.primeton.workflow.api;

/**
 * Stand-in for the host platform's workflow page: skip begin items, return at most length.
 */
public class PageCond {
	private final int begin;
	private final int length;

	public PageCond(int begin, int length, boolean isCount) {
		this.begin = begin;
		this.length = length;
	}

	public int getBegin() {
		return begin;
	}

	public int getLength() {
		return length;
	}
}
