/*
 * On contribution load, registers a WFWFHandlerLoader under the model type wfwfhandler; the
 * loading-finished and unload events do nothing, so unloading does not unregister it.
 */
package org.braledor.components.workflow.widget.form.handler;

import com.eos.runtime.resource.IContributionEvent;
import com.eos.runtime.resource.IContributionListener;
import com.primeton.runtime.resource.impl.registry.ModelLoaderRegistry;

/**
 * 接口处理
 *
 */
public class WFWFContributionHandler implements IContributionListener {

	public void load(IContributionEvent event) {
		ModelLoaderRegistry.getInstance().registerModelLoader("wfwfhandler", 100, new WFWFHandlerLoader());
	}

	public void loadFinished(IContributionEvent event) {

	}

	public void unLoad(IContributionEvent event) {

	}

}
