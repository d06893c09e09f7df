package com.eos.data.datacontext;

/**
 * Stand-in for the host platform's signed-in user.
 */
public interface IUserObject {
	String getUserId();

	String getUserRealName();
}
