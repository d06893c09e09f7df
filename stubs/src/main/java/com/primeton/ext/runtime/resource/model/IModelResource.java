package com.primeton.ext.runtime.resource.model;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the host platform's model resource: a file that a loader reads.
 */
public interface IModelResource {
	URL getURL();

	InputStream getInputStream() throws IOException;
}
