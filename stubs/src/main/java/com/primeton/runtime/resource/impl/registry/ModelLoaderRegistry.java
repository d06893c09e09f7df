package com.primeton.runtime.resource.impl.registry;

import com.primeton.ext.runtime.resource.loader.IModelLoader;
import com.primeton.ext.runtime.resource.model.IModelResource;
import com.primeton.ext.runtime.resource.model.IResourceCollection;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the host platform's registry of model loaders, one per resource kind. The host
 * hands a registered loader the resources of its kind through deliver.
 */
public class ModelLoaderRegistry {

	private static final ModelLoaderRegistry INSTANCE = new ModelLoaderRegistry();

	private final Map<String, IModelLoader> loaders = new ConcurrentHashMap<String, IModelLoader>();

	public static ModelLoaderRegistry getInstance() {
		return INSTANCE;
	}

	public void registerModelLoader(String kind, int priority, IModelLoader loader) {
		loaders.put(kind, loader);
	}

	/** Hands the loader of the kind the resources at these URLs as added, modified and removed. */
	public void deliver(String kind, URL[] added, URL[] modified, URL[] removed) {
		final IModelResource[][] models = { resources(added), resources(modified), resources(removed) };
		loaders.get(kind).load(new IResourceCollection() {
			public IModelResource[] addedModel() {
				return models[0];
			}

			public IModelResource[] modifiedModel() {
				return models[1];
			}

			public IModelResource[] removedModel() {
				return models[2];
			}
		});
	}

	private static IModelResource[] resources(URL[] urls) {
		IModelResource[] resources = new IModelResource[urls.length];
		for (int i = 0; i < urls.length; i++) {
			final URL url = urls[i];
			resources[i] = new IModelResource() {
				public URL getURL() {
					return url;
				}

				public InputStream getInputStream() throws IOException {
					return url.openStream();
				}
			};
		}
		return resources;
	}
}
