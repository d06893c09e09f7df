package com.primeton.ext.engine.core;

import com.eos.data.datacontext.IDataContext;

/**
 * Stand-in for the host platform's context of a running logic flow: its variables by name.
 */
public interface IBizRuntimeContext extends IDataContext {
	void set(String name, Object value);
}
