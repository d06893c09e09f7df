/*
 * Drives WorkflowHelper against the in-memory engine that WidgetTestHost sets up, using a deployed
 * leave process whose items run apply, approve, archive. The tests start instances, finish work
 * items with and without data, and look up items and flow information. After each finish,
 * currentItem(pid) gives the next item. Relative data is checked by path straight on
 * InMemoryWorkflowEngine.INSTANCE. State numbers are compared as the engine reports them.
 */
package org.braledor.components.workflow.widget.submit;

import static org.braledor.components.workflow.widget.WidgetTestHost.currentItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.eos.system.exception.EOSRuntimeException;
import com.eos.workflow.api.BPSServiceClientFactory;
import com.eos.workflow.api.InMemoryWorkflowEngine;
import com.eos.workflow.data.WFWorkItem;
import com.primeton.workflow.api.WFServiceException;

import commonj.sdo.DataObject;
import commonj.sdo.helper.DataFactory;

import java.util.Collections;
import java.util.Map;

import org.braledor.components.workflow.widget.WidgetTestHost;
import org.braledor.components.workflow.widget.form.SaveWorkItemData;
import org.junit.BeforeClass;
import org.junit.Test;

public class WorkflowHelperTest {

	@BeforeClass
	public static void start() {
		WidgetTestHost.start();
	}

	/**
	 * This builds the Leave object that the tests store as relative data under the root "leave".
	 */
	private static DataObject leave(String reason, int days) {
		DataObject leave = DataFactory.INSTANCE.create("helpertest", "Leave");
		leave.set("reason", reason);
		leave.set("days", days);
		return leave;
	}

	/**
	 * This reads the instance's current state through the default BPS client instead of through
	 * WorkflowHelper.
	 */
	private static int processState(long processInstId) throws WFServiceException {
		return BPSServiceClientFactory.getDefaultClient().getProcessInstManager().queryProcessInstDetail(processInstId).getCurrentState();
	}

	@Test
	public void startsProcessesWithTheFirstWorkItemForTheCurrentUser() throws Exception {
		String name = WidgetTestHost.deployLeaveProcess();
		// Creating and starting leaves the first item, apply, assigned to tester in state 10.
		long started = WorkflowHelper.createAndStartProcessInstance(name, "leave of ann", "three days");
		WFWorkItem first = currentItem(started);
		assertEquals("apply", first.getActivityDefID());
		assertEquals("tester", first.getParticipant());
		assertEquals(10, first.getCurrentState());

		// createProcess does not start the instance. The next call starts it, finishes the first
		// item, returns the same id, and leaves approve current.
		long created = WorkflowHelper.createProcess(name, "leave of bob", null);
		assertEquals(created, WorkflowHelper.startProcessAndFinishFirstWorkItem(created));
		assertEquals("approve", currentItem(created).getActivityDefID());

		try {
			WorkflowHelper.createProcess("no such process", "x", null);
			fail("an unknown definition");
		} catch (RuntimeException e) {
			// The engine's WFServiceException is not thrown as is; it arrives as the cause of a
			// RuntimeException.
			assertTrue(e.getCause() instanceof WFServiceException);
		}
	}

	@Test
	public void workItemsFinishInTurnAndCarryTheirData() throws Exception {
		long pid = WorkflowHelper.createAndStartProcessInstance(WidgetTestHost.deployLeaveProcess(), "leave", null);
		// Each property of the Leave object becomes readable at leave/<property>. A root that was
		// never set, such as other, reads as null.
		WorkflowHelper.setRelativeData(pid, "leave", leave("trip", 3));
		assertEquals("trip", InMemoryWorkflowEngine.INSTANCE.getRelativeData(pid, "leave/reason"));
		assertEquals(3, InMemoryWorkflowEngine.INSTANCE.getRelativeData(pid, "leave/days"));
		assertNull(InMemoryWorkflowEngine.INSTANCE.getRelativeData(pid, "other/days"));

		WFWorkItem apply = currentItem(pid);
		// Saving writes the map into relative data without finishing the item, so the state stays
		// 10.
		WorkflowHelper.saveWorkItem(apply.getWorkItemID(), Collections.<String, Object>singletonMap("note", "draft"));
		assertEquals("draft", InMemoryWorkflowEngine.INSTANCE.getRelativeData(pid, "note"));
		assertEquals(10, apply.getCurrentState());
		WorkflowHelper.finishWorkItem(apply.getWorkItemID());
		// The item object read earlier now shows state 12, so the finish updates that same object.
		assertEquals(12, apply.getCurrentState());

		WFWorkItem approve = currentItem(pid);
		assertEquals("approve", approve.getActivityDefID());
		Map option = SaveWorkItemData.packageParam("agree", "have a good trip");
		// The packaged option supplies the deal result and opinion for approve. The Leave passed
		// here replaces the stored one, so days goes from 3 to 5.
		WorkflowHelper.finishWorkItemWithDeal(approve.getWorkItemID(), approve.getProcessDefID(), "leave", leave("trip", 5), option);
		assertEquals("agree", approve.getDealResult());
		assertEquals("have a good trip", approve.getDealOpinion());
		assertEquals(5, InMemoryWorkflowEngine.INSTANCE.getRelativeData(pid, "leave/days"));

		WFWorkItem archive = currentItem(pid);
		assertEquals(2, processState(pid));
		// Before this the process is in state 2. Finishing the last item also stores archived =
		// true, and the process moves to state 7.
		WorkflowHelper.finishWorkItem(archive.getWorkItemID(), Collections.<String, Object>singletonMap("archived", true));
		assertEquals(true, InMemoryWorkflowEngine.INSTANCE.getRelativeData(pid, "archived"));
		assertEquals(7, processState(pid));
	}

	@Test
	public void looksUpWorkItemsAndFlowInformation() throws Exception {
		String name = WidgetTestHost.deployLeaveProcess();
		long pid = WorkflowHelper.createAndStartProcessInstance(name, "leave", null);
		WFWorkItem item = currentItem(pid);
		assertEquals(item.getWorkItemID(), WorkflowHelper.getWorkItemByWorkItemId(item.getWorkItemID()).getWorkItemID());
		assertEquals(pid, WorkflowHelper.getProcessInstIdByWorkItemId(item.getWorkItemID()));
		try {
			// An id with no work item is reported by a RuntimeException whose message carries that
			// id.
			WorkflowHelper.getWorkItemByWorkItemId(-5);
			fail("an unknown work item");
		} catch (RuntimeException e) {
			assertEquals("WorkItem (-5) not found.", e.getMessage());
		}

		// Given a work item id, the info names that item's activity, definition and instance.
		Map<String, Object> byItem = WorkflowHelper.getWFInfo(name, item.getWorkItemID(), null);
		assertEquals("apply", byItem.get("wfActDefId"));
		assertEquals(item.getProcessDefID(), byItem.get("wfProcDefId"));
		assertEquals(pid, byItem.get("wfProcInstId"));

		// With work item 0 the info comes from the process name alone: the first activity, its
		// definition, and instance 0L. Repeated calls give equal maps.
		Map<String, Object> byName = WorkflowHelper.getWFInfo(name, 0, null);
		assertEquals("apply", byName.get("wfActDefId"));
		assertEquals(item.getProcessDefID(), byName.get("wfProcDefId"));
		assertEquals(0L, byName.get("wfProcInstId"));
		assertEquals(byName, WorkflowHelper.getWFInfo(name, 0, null));
		// An unknown process name gives a map without wfActDefId instead of an exception.
		assertNull(WorkflowHelper.getWFInfo("no such process", 0, null).get("wfActDefId"));
	}

	@Test
	public void checksWorkflowEntities() {
		DataObject leave = leave("trip", 1);
		WorkflowHelper.checkIsWorkflowEntity(leave);
		try {
			WorkflowHelper.checkIsWorkflowEntity(DataFactory.INSTANCE.create("helpertest", "Dept"));
			fail("an entity without processInstId");
		} catch (EOSRuntimeException e) {
			assertEquals("CAP_SEE_WORKFLOW_ENTITY_IS_ILLEGAL", e.getCode());
			assertTrue(e.getMessage().contains("helpertest.Dept"));
		}
		try {
			WorkflowHelper.checkIsWorkflowEntity(null);
			fail("no entity");
		} catch (EOSRuntimeException e) {
			assertEquals("CAP_SEE_WORKFLOW_ENTITY_IS_NULL", e.getCode());
		}
	}
}
