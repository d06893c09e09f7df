package org.braledor.components.workflow.widget.form.handler;

import com.eos.data.datacontext.IMUODataContext;
import com.primeton.ext.engine.core.IBizRuntimeContext;

/**
 * 接口上下文
 *
 */
public class WFWFContext {

	/**
	 * Carries what one handler call sees: the biz context whose variables it reads and writes, the
	 * MUO context, and the error for exception callbacks.
	 */
	private IBizRuntimeContext bizContext;
	private IMUODataContext muoContext;
	private Throwable exception;

	public WFWFContext() {
	}

	/**
	 * @param bizContext
	 * @param muoContext
	 */
	public WFWFContext(IBizRuntimeContext bizContext, IMUODataContext muoContext) {
		this.bizContext = bizContext;
		this.muoContext = muoContext;
	}

	/**
	 * @return the bizContext
	 */
	public IBizRuntimeContext getBizContext() {
		return this.bizContext;
	}

	/**
	 * @return the muoContext
	 */
	public IMUODataContext getMuoContext() {
		return this.muoContext;
	}

	/**
	 * @return the exception
	 */
	public Throwable getException() {
		return this.exception;
	}


	/**
	 * @param exception the exception to set
	 */
	public void setException(Throwable exception) {
		// WFWFHandlerHelper sets this only when firing onException, so it stays null in before and
		// after callbacks.
		this.exception = exception;
	}


	/**
	 * @param bizContext the bizContext to set
	 */
	public void setBizContext(IBizRuntimeContext bizContext) {
		this.bizContext = bizContext;
	}


	/**
	 * @param muoContext the muoContext to set
	 */
	public void setMuoContext(IMUODataContext muoContext) {
		this.muoContext = muoContext;
	}
}
