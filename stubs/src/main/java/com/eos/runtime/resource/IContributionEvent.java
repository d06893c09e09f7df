package com.eos.runtime.resource;

/**
 * Stand-in for the host platform's event of a contribution loading or unloading.
 */
public interface IContributionEvent {
}
