package com.eos.foundation.data;

import commonj.sdo.DataObject;

/**
 * Stand-in for the host platform's data object utilities.
 */
public class DataObjectUtil {

	/** The entity name is the type's namespace and name joined by a dot. */
	public static String getEntityName(DataObject dataObject) {
		return dataObject.getType().getURI() + "." + dataObject.getType().getName();
	}
}
