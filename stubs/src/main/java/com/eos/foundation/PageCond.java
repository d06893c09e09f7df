package com.eos.foundation;

/**
 * Stand-in for the host platform's page of a query: skip begin rows, return at most length.
 */
public class PageCond {
	private int begin;
	private int length;

	public int getBegin() {
		return begin;
	}

	public void setBegin(int begin) {
		this.begin = begin;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}
}
