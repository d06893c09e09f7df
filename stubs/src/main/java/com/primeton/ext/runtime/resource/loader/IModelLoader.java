package com.primeton.ext.runtime.resource.loader;

import com.primeton.ext.runtime.resource.model.IResourceCollection;

/**
 * Stand-in for the host platform's loader of one kind of model resource.
 */
public interface IModelLoader {
	boolean isSupportLazyLoading();

	void load(IResourceCollection resources);
}
