package com.eos.runtime.resource;

/**
 * Stand-in for the host platform's listener that a contribution's start-up class implements.
 */
public interface IContributionListener {
	void load(IContributionEvent event);

	void loadFinished(IContributionEvent event);

	void unLoad(IContributionEvent event);
}
