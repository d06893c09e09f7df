package com.eos.data.datacontext;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host platform's stack of data contexts; the host pushes a context as a logic
 * flow starts and pops it as the flow ends. Index 0 is the bottom.
 */
public class ContextStack {
	private final List<IDataContext> contexts = new ArrayList<IDataContext>();

	public int size() {
		return contexts.size();
	}

	public IDataContext get(int index) {
		return contexts.get(index);
	}

	public IDataContext peek() {
		return contexts.get(contexts.size() - 1);
	}

	public void push(IDataContext context) {
		contexts.add(context);
	}

	public IDataContext pop() {
		return contexts.remove(contexts.size() - 1);
	}
}
