/*
 * Gives the service tests a DAO wired to the DefaultDataSource bean and builds PageCond values for
 * paged queries.
 */
package org.braledor.components.nui.demo;

import com.eos.foundation.PageCond;
import com.eos.spring.DASDaoSupport;
import com.primeton.spring.context.ApplicationContextFactory;

import host.HostBootstrap;

import javax.sql.DataSource;

/** Starts the stand-in host and hands a service the "DefaultDataSource", as the host does. */
final class TestHost {

	static <T extends DASDaoSupport> T serviceOf(T service) {
		// Starts the host with both entity packages the demo services use, once for each serviceOf
		// call.
		HostBootstrap.start("org.braledor.components.nui.demo.newdataset", "org.braledor.components.nui.sample.ntree");
		service.setDataSource((DataSource) ApplicationContextFactory.getContext().getBean("DefaultDataSource"));
		return service;
	}

	/**
	 * begin is a zero-based offset and length the maximum number of rows, as the service tests use
	 * them.
	 */
	static PageCond page(int begin, int length) {
		PageCond page = new PageCond();
		page.setBegin(begin);
		page.setLength(length);
		return page;
	}
}
