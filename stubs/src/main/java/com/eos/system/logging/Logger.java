package com.eos.system.logging;

import java.util.logging.Level;

/**
 * Stand-in for the host platform's logger, over java.util.logging.
 */
public class Logger {
	private final java.util.logging.Logger logger;

	public Logger(String name) {
		this.logger = java.util.logging.Logger.getLogger(name);
	}

	public void error(String message, Throwable e) {
		logger.log(Level.SEVERE, message, e);
	}
}
