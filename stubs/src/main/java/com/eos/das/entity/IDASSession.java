package com.eos.das.entity;

import java.sql.Connection;

/**
 * Stand-in for the host platform's data access session over one JDBC connection.
 */
public interface IDASSession {

	Connection getConnection();

	/** Ends the session; the connection stays with whoever opened it. */
	void close();
}
