/*
 * Exercises the workflow handler framework: loading handler declarations from properties resources
 * delivered through the model loader registry, firing handlers at named points on a biz context
 * picked from the thread's context stack, a wrapper that calls a logic component operation, and
 * entity points that rethrow the flow's exception. The tests share the handler manager singleton,
 * the static LOG and the current context stack. reset clears the handlers and LOG before each
 * test, and emptyStack pops every context after it.
 */
package org.braledor.components.workflow.widget.form.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eos.data.datacontext.ContextStack;
import com.eos.data.datacontext.DataContextManager;
import com.eos.engine.component.ILogicComponent;
import com.eos.engine.core.IVariable;
import com.primeton.ext.engine.component.LogicComponentFactory;
import com.primeton.ext.engine.core.BizRuntimeContext;
import com.primeton.runtime.resource.impl.registry.ModelLoaderRegistry;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HandlerFrameworkTest {

	/** What the recorders saw, as "label:advice:who". */
	static final List<String> LOG = new ArrayList<String>();

	/**
	 * Appends label, advice and the biz context's who value to LOG, and keeps the exception of the
	 * context from its latest call, null when none was set.
	 */
	public static class Recorder implements IWFWFHandler {
		private final String label;
		Throwable seen;

		/**
		 * Handlers built without a label record as loaded.
		 */
		public Recorder() {
			this("loaded");
		}

		Recorder(String label) {
			this.label = label;
		}

		private void record(String advice, WFWFContext context) {
			LOG.add(label + ":" + advice + ":" + context.getBizContext().get("who"));
			seen = context.getException();
		}

		public void onBefore(WFWFContext context) {
			record("before", context);
		}

		public void onAfter(WFWFContext context) {
			record("after", context);
		}

		public void onException(WFWFContext context) {
			record("exception", context);
		}
	}

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final WFWFHandlerManager manager = WFWFHandlerManager.INSTANCE;
	private final ContextStack stack = DataContextManager.current().getContextStack();

	@Before
	public void reset() {
		manager.removeAllHandlers();
		LOG.clear();
		// Calls the contribution handler's load with a null argument after the clear-out, before
		// the test adds or delivers any handler.
		new WFWFContributionHandler().load(null);
	}

	@After
	public void emptyStack() {
		// The stack belongs to the current data context, so contexts left here would carry into
		// the next test.
		while (stack.size() > 0) {
			stack.pop();
		}
	}

	private BizRuntimeContext push(String who) {
		BizRuntimeContext context = new BizRuntimeContext();
		context.set("who", who);
		stack.push(context);
		return context;
	}

	private URL resource(File file, String properties) throws Exception {
		Files.write(file.toPath(), properties.getBytes(StandardCharsets.ISO_8859_1));
		return file.toURI().toURL();
	}

	private int count(String point, String advice) {
		List<IWFWFHandler> handlers = manager.getHandlers(point, advice);
		// getHandlers may give null where nothing is registered; that counts as zero.
		return handlers == null ? 0 : handlers.size();
	}

	@Test
	public void loaderRegistersReplacesAndRemovesAResourcesHandlers() throws Exception {
		String recorder = Recorder.class.getName();
		File file = folder.newFile("handlers.properties");
		// class.p1.before registers one handler for p1 before; class.p1,p2 has no advice part and
		// lands under all for both p1 and p2; biz.p3.after,exception names operation op of comp,
		// and one BizWFWFHandlerWrapper is registered under both advices.
		URL url = resource(file, "class.p1.before=" + recorder + "\nclass.p1,p2=" + recorder + "\nbiz.p3.after,exception=comp.op\n");
		ModelLoaderRegistry registry = ModelLoaderRegistry.getInstance();
		URL[] none = new URL[0];
		// deliver takes the added, changed and removed resources in that order; here url is added.
		registry.deliver("wfwfhandler", new URL[] { url }, none, none);
		assertEquals(1, count("p1", "before"));
		assertEquals(1, count("p1", "all"));
		assertEquals(1, count("p2", "all"));
		assertTrue(manager.getHandlers("p3", "after").get(0) instanceof BizWFWFHandlerWrapper);
		assertSame(manager.getHandlers("p3", "after").get(0), manager.getHandlers("p3", "exception").get(0));

		resource(file, "class.p4.before=" + recorder + "\n");
		// The file is rewritten at the same URL and delivered as changed. The old content's
		// handlers go away (p1, p2 and p3 show none) and the new p4 before handler is registered.
		registry.deliver("wfwfhandler", none, new URL[] { url }, none);
		assertEquals(0, count("p1", "before") + count("p2", "all") + count("p3", "after"));
		assertEquals(1, count("p4", "before"));
		// Delivered as removed, the resource's handlers are unregistered.
		registry.deliver("wfwfhandler", none, none, new URL[] { url });
		assertEquals(0, count("p4", "before"));

		final List<LogRecord> logged = new ArrayList<LogRecord>();
		// Captures what the loader logs, so the test can see the failure of the bad resource
		// below.
		java.util.logging.Logger.getLogger(WFWFHandlerLoader.class.getName()).addHandler(new Handler() {
			public void publish(LogRecord record) {
				logged.add(record);
			}

			public void flush() {
			}

			public void close() {
			}
		});
		// One unknown class makes the whole resource fail. Even the valid p5 before handler is not
		// registered, and the loader logs one record carrying the ClassNotFoundException.
		URL bad = resource(folder.newFile("bad.properties"), "class.p5.before=" + recorder + "\nclass.p5.after=no.such.Handler\n");
		registry.deliver("wfwfhandler", new URL[] { bad }, none, none);
		assertEquals(0, count("p5", "before"));
		assertEquals(1, logged.size());
		assertTrue(logged.get(0).getThrown() instanceof ClassNotFoundException);
	}

	@Test
	public void firingRunsTheAdvicesHandlersThenAllOnTheChosenBizContext() {
		manager.addHandler("pt", "before", new Recorder("A"));
		Recorder all = new Recorder("B");
		manager.addHandler("pt", "all", all);
		manager.addHandler("pt", "after", new Recorder("C"));
		push("outer");
		// A context that is not a biz runtime context sits between the two biz contexts; the fire
		// methods skip it when counting.
		stack.push(name -> "not a biz context");
		push("inner");

		// Index 0 picks the innermost biz context, inner, and -1 the next one down, outer.
		// Handlers under the advice itself run before those under all, giving A then B for before
		// and C then B for after.
		WFWFHandlerHelper.fireOnBefore("pt", 0);
		WFWFHandlerHelper.fireOnAfter("pt", -1);
		IllegalStateException e = new IllegalStateException("boom");
		// Nothing is registered under exception itself, so only B runs, and it sees the exception
		// passed in through the context.
		WFWFHandlerHelper.fireOnException("pt", 0, e);
		assertEquals(Arrays.asList("A:before:inner", "B:before:inner", "C:after:outer", "B:after:outer", "B:exception:inner"), LOG);
		assertSame(e, all.seen);
		try {
			// -2 asks for a third biz context, and with only two on the stack the call throws
			// IllegalArgumentException.
			WFWFHandlerHelper.fireOnBefore("pt", -2);
			fail("no third biz context");
		} catch (IllegalArgumentException expected) {
			assertTrue(expected.getMessage().endsWith("not found IBizRuntimeContext"));
		}
	}

	@Test
	public void bizHandlerCallsItsLogicComponentAtItsAdvicesOnly() {
		final IVariable who = () -> "who";
		// The component takes who and _EXCEPTION and returns greeting and error; invoke joins the
		// operation name with the first parameter and hands the second back unchanged.
		LogicComponentFactory.register("test.Greeter", new ILogicComponent() {
			public IVariable[] getParameterTypes(String operation) {
				return new IVariable[] { who, () -> "_EXCEPTION" };
			}

			public IVariable[] getReturnTypes(String operation) {
				return new IVariable[] { () -> "greeting", () -> "error" };
			}

			public Object[] invoke(String operation, Object[] params) {
				return new Object[] { operation + " " + params[0], params[1] };
			}
		});
		// Component test.Greeter, operation greet, acting only at the advices after and exception.
		BizWFWFHandlerWrapper handler = new BizWFWFHandlerWrapper("test.Greeter.greet", "after,exception");
		BizRuntimeContext biz = new BizRuntimeContext();
		biz.set("who", "ann");
		WFWFContext context = new WFWFContext(biz, DataContextManager.current().getMUODataContext());

		handler.onBefore(context);
		// before is not one of the handler's advices, so nothing is invoked and greeting stays
		// null.
		assertNull(biz.get("greeting"));
		handler.onAfter(context);
		// Parameters are read from the biz context by name, who giving ann, and results are
		// written back by name.
		assertEquals("greet ann", biz.get("greeting"));
		// error takes the context's exception, which is still null at this point.
		assertNull(biz.get("error"));
		Exception e = new Exception("failed");
		context.setException(e);
		handler.onException(context);
		assertSame(e, biz.get("error"));
	}

	@Test
	public void entityPointsFireAroundTheCallingFlowAndRethrow() {
		// Each entity point gets one handler under a different advice, so LOG shows exactly which
		// advices each point fires.
		manager.addHandler(Constants.HANDLE_POINT_ENTITY_INSERT, "all", new Recorder("ins"));
		manager.addHandler(Constants.HANDLE_POINT_ENTITY_UPDATE, "before", new Recorder("upd"));
		manager.addHandler(Constants.HANDLE_POINT_ENTITY_DELETE, "after", new Recorder("del"));
		Recorder query = new Recorder("qry");
		manager.addHandler(Constants.HANDLE_POINT_ENTITY_QUERY, "exception", query);
		push("caller");
		// helper is the innermost biz context and caller the one under it; the records all name
		// caller.
		BizRuntimeContext helperFlow = push("helper");

		WFWFEntityHandlerHelper.fireOnInsertBefore();
		WFWFEntityHandlerHelper.fireOnInsertAfter();
		WFWFEntityHandlerHelper.fireOnUpdateBefore();
		WFWFEntityHandlerHelper.fireOnUpdateAfter();
		WFWFEntityHandlerHelper.fireOnDeleteBefore();
		WFWFEntityHandlerHelper.fireOnDeleteAfter();
		WFWFEntityHandlerHelper.fireOnQueryBefore();
		WFWFEntityHandlerHelper.fireOnQueryAfter();
		// The query point fires before and after, but its handler listens only for exception, so
		// LOG gains nothing from them.
		assertEquals(Arrays.asList("ins:before:caller", "ins:after:caller", "upd:before:caller", "del:after:caller"), LOG);

		IllegalStateException failure = new IllegalStateException("insert failed");
		// The fire call reads the exception from the innermost context's exception variable, runs
		// the handlers, then rethrows it.
		helperFlow.set(Constants.BIZFLOW_VAR_NAME_EXCEPTION, failure);
		try {
			WFWFEntityHandlerHelper.fireOnInsertException();
			fail("rethrown");
		} catch (IllegalStateException e) {
			assertSame(failure, e);
		}
		Exception checked = new Exception("query failed");
		helperFlow.set(Constants.BIZFLOW_VAR_NAME_EXCEPTION, checked);
		try {
			WFWFEntityHandlerHelper.fireOnQueryException();
			fail("rethrown");
		} catch (RuntimeException e) {
			// A checked exception comes back wrapped as the cause of a RuntimeException; the
			// runtime one above is rethrown as it is.
			assertSame(checked, e.getCause());
		}
		assertEquals("ins:exception:caller", LOG.get(4));
		assertEquals("qry:exception:caller", LOG.get(5));
		assertSame(checked, query.seen);
	}
}
