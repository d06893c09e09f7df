package com.primeton.ext.runtime.resource.model;

/**
 * Stand-in for the host platform's batch of resource changes handed to a loader.
 */
public interface IResourceCollection {
	IModelResource[] addedModel();

	IModelResource[] modifiedModel();

	IModelResource[] removedModel();
}
