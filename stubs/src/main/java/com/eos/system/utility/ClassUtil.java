package com.eos.system.utility;

/**
 * Stand-in for the host platform's class utilities.
 */
public class ClassUtil {

	/** Creates the named class through its public constructor for the arguments' classes. */
	public static Object newInstance(String className, Object[] args) throws Exception {
		Class<?>[] types = new Class<?>[args.length];
		for (int i = 0; i < args.length; i++) {
			types[i] = args[i].getClass();
		}
		return Class.forName(className, true, Thread.currentThread().getContextClassLoader()).getConstructor(types).newInstance(args);
	}
}
