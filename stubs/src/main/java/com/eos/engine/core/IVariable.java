package com.eos.engine.core;

/**
 * Stand-in for the host platform's declared parameter or return value of a logic operation.
 */
public interface IVariable {
	String getName();
}
