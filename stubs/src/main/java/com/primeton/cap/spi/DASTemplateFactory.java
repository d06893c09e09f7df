package com.primeton.cap.spi;

import com.eos.spring.DASTemplate;
import com.primeton.spring.context.ApplicationContextFactory;

import javax.sql.DataSource;

/**
 * Stand-in for the host platform's system data access: a template over the "DefaultDataSource" bean.
 */
public class DASTemplateFactory {

	public static DASTemplate getSystemDASTemplate() {
		return new DASTemplate((DataSource) ApplicationContextFactory.getContext().getBean("DefaultDataSource"));
	}
}
