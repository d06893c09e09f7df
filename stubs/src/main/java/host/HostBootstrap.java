package host;

import com.eos.data.datacontext.DataContextManager;
import com.eos.data.datacontext.IUserObject;
import com.eos.workflow.api.InMemoryWorkflowEngine;
import com.primeton.spring.context.ApplicationContextFactory;

import commonj.sdo.helper.XSDHelper;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;

import org.eclipse.persistence.sdo.SDOType;
import org.h2.jdbcx.JdbcDataSource;

/**
 * Stand-in for the host platform's start-up, which the README's example and the tests call
 * first: the in-memory "DefaultDataSource", the data sets, the signed-in user and the process
 * definitions.
 */
public final class HostBootstrap {

	private static final Set<String> DATA_SETS = new HashSet<String>();

	private HostBootstrap() {
	}

	/**
	 * Loads each data set once: "a.b.name" defines the types of the resource a/b/name.xsd, open,
	 * each made by the class impl.&lt;Type&gt;Impl of its sdoJava:package where there is one, and
	 * runs the statements of a/b/name.sql if there is one.
	 */
	public static synchronized void start(String... dataSets) {
		if (DATA_SETS.isEmpty()) {
			JdbcDataSource dataSource = new JdbcDataSource();
			dataSource.setURL("jdbc:h2:mem:host;DB_CLOSE_DELAY=-1");
			ApplicationContextFactory.getContext().registerBean("DefaultDataSource", dataSource);
			load("com.eos.das.entity.criteria");
		}
		for (String dataSet : dataSets) {
			load(dataSet);
		}
	}

	/** Signs the user in on this thread. */
	public static void setUser(final String userId, final String userRealName) {
		DataContextManager.current().setUserObject(new IUserObject() {
			public String getUserId() {
				return userId;
			}

			public String getUserRealName() {
				return userRealName;
			}
		});
	}

	/** Publishes a process definition (see InMemoryWorkflowEngine.deploy) and returns its id. */
	public static long deployProcess(String name, String[] activityIds, String[] activityXmls, String[] bizVars) {
		return InMemoryWorkflowEngine.INSTANCE.deploy(name, activityIds, activityXmls, bizVars);
	}

	private static void load(String dataSet) {
		if (!DATA_SETS.add(dataSet)) {
			return;
		}
		String path = dataSet.replace('.', '/');
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		try (InputStream xsd = loader.getResourceAsStream(path + ".xsd"); InputStream sql = loader.getResourceAsStream(path + ".sql")) {
			if (xsd == null) {
				throw new IllegalArgumentException("No data set " + path + ".xsd");
			}
			for (Object defined : XSDHelper.INSTANCE.define(xsd, null)) {
				SDOType type = (SDOType) defined;
				type.setOpen(true);
				String name = type.getInstanceClassName();
				String impl = name.substring(0, name.lastIndexOf('.')) + ".impl." + type.getName() + "Impl";
				if (loader.getResource(impl.replace('.', '/') + ".class") != null) {
					type.setImplClassName(impl);
				}
			}
			if (sql != null) {
				JdbcDataSource dataSource = (JdbcDataSource) ApplicationContextFactory.getContext().getBean("DefaultDataSource");
				try (Connection c = dataSource.getConnection(); Statement st = c.createStatement()) {
					for (String statement : new Scanner(sql, "UTF-8").useDelimiter("\\A").next().split(";")) {
						if (!statement.trim().isEmpty()) {
							st.execute(statement);
						}
					}
				}
			}
		} catch (IOException | SQLException e) {
			throw new IllegalStateException("Data set " + dataSet + " failed to load", e);
		}
	}
}
