/*
 * The message is the code followed by the parameters, e.g. "E1[a, b]".
 */
package com.eos.system.exception;

import java.util.Arrays;

/**
 * Stand-in for the host platform's coded runtime error.
 */
public class EOSRuntimeException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	private final String code;

	public EOSRuntimeException(String code) {
		this(code, new Object[0]);
	}

	public EOSRuntimeException(String code, Object[] params) {
		super(code + Arrays.toString(params));
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
