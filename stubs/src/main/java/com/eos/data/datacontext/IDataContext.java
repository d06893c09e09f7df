package com.eos.data.datacontext;

/**
 * Stand-in for the host platform's data context: named values.
 */
public interface IDataContext {
	Object get(String name);
}
