package com.eos.data.datacontext;

/**
 * Stand-in for the host platform's user context (MUO): the current user.
 */
public interface IMUODataContext {
	IUserObject getUserObject();
}
