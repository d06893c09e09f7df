package com.eos.runtime.core;

import com.eos.system.logging.Logger;

/**
 * Stand-in for the host platform's trace loggers.
 */
public class TraceLoggerFactory {

	public static Logger getLogger(Class<?> type) {
		return new Logger(type.getName());
	}
}
