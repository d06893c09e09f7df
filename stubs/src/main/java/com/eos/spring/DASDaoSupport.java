package com.eos.spring;

import javax.sql.DataSource;

/**
 * Stand-in for the host platform's base class of data access services: the host hands each
 * service its data source, and the service reaches the database through getDASTemplate().
 */
public abstract class DASDaoSupport {

	private DASTemplate dasTemplate;

	public void setDataSource(DataSource dataSource) {
		this.dasTemplate = new DASTemplate(dataSource);
	}

	public DASTemplate getDASTemplate() {
		return dasTemplate;
	}
}
