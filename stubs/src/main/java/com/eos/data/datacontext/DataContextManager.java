package com.eos.data.datacontext;

/**
 * Stand-in for the host platform's per-thread data contexts: the current user's MUO context and
 * the context stack.
 */
public class DataContextManager {

	private static final ThreadLocal<DataContextManager> CURRENT = new ThreadLocal<DataContextManager>() {
		protected DataContextManager initialValue() {
			return new DataContextManager();
		}
	};

	private IUserObject userObject;

	private final ContextStack contextStack = new ContextStack();

	private final IMUODataContext muoDataContext = new IMUODataContext() {
		public IUserObject getUserObject() {
			return userObject;
		}
	};

	public static DataContextManager current() {
		return CURRENT.get();
	}

	public IMUODataContext getMUODataContext() {
		return muoDataContext;
	}

	public ContextStack getContextStack() {
		return contextStack;
	}

	/** How the host signs a user in on this thread. */
	public void setUserObject(IUserObject userObject) {
		this.userObject = userObject;
	}
}
