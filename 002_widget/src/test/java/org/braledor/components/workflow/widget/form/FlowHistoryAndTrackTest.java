/*
 * Checks the flow history query and the opinion track store against leave processes deployed by
 * WidgetTestHost. The history test pages finished work items and checks the item count kept after
 * each query. The track test saves tracks for two work items of one process and reads them back by
 * work item and by criteria.
 */
package org.braledor.components.workflow.widget.form;

import static org.braledor.components.workflow.widget.WidgetTestHost.currentItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.eos.das.entity.criteria.CriteriaType;
import com.eos.workflow.data.WFWorkItem;

import commonj.sdo.DataObject;

import java.math.BigDecimal;
import java.util.List;

import org.braledor.components.workflow.widget.WidgetTestHost;
import org.braledor.components.workflow.widget.submit.WorkflowHelper;
import org.junit.BeforeClass;
import org.junit.Test;

public class FlowHistoryAndTrackTest {

	@BeforeClass
	public static void start() {
		WidgetTestHost.start();
	}

	@Test
	public void flowHistoryPagesTheFinishedItemsSorted() throws Exception {
		long pid = WorkflowHelper.createAndStartProcessInstance(WidgetTestHost.deployLeaveProcess(), "leave", null);
		long[] ids = new long[2];
		// Finishes apply and then approve, so ids[0] is the apply item and ids[1] the approve
		// item.
		for (int i = 0; i < 2; i++) {
			ids[i] = currentItem(pid).getWorkItemID();
			WorkflowHelper.finishWorkItem(ids[i]);
		}
		List<WFWorkItem> asc = QueryAllFlowWorkItems.queryFlowHistory(String.valueOf(pid), 0, 10, "workItemID", "asc");
		assertEquals(2, asc.size());
		assertEquals(ids[0], asc.get(0).getWorkItemID());
		// A new QueryAllFlowWorkItems reports the size of the last list the static query returned.
		assertEquals(2, new QueryAllFlowWorkItems().getWorkItemsLength());
		long other = WorkflowHelper.createAndStartProcessInstance(WidgetTestHost.deployLeaveProcess(), "leave", null);
		// A query on another thread, for a process with no finished items, does not change the
		// length seen on this thread, which stays 2.
		Thread request = new Thread(() -> QueryAllFlowWorkItems.queryFlowHistory(String.valueOf(other), 0, 10, null, null));
		request.start();
		request.join();
		assertEquals(2, new QueryAllFlowWorkItems().getWorkItemsLength());

		List<WFWorkItem> desc = QueryAllFlowWorkItems.queryFlowHistory(String.valueOf(pid), 0, 1, "workItemID", "desc");
		assertEquals(1, desc.size());
		assertEquals(ids[1], desc.get(0).getWorkItemID());
		// The length follows the page returned, 1 here, not the 2 items in the history.
		assertEquals(1, new QueryAllFlowWorkItems().getWorkItemsLength());
	}

	@Test
	public void opinionTrackKeepsEveryTrackOfTheRootProcess() throws Exception {
		long pid = WorkflowHelper.createAndStartProcessInstance(WidgetTestHost.deployLeaveProcess(), "leave", null);
		WfTrackMgr tracks = new WfTrackMgr();
		WFWorkItem apply = currentItem(pid);
		// Takes the work item id as a BigDecimal along with the opinion and the deal result.
		tracks.saveWfWidgetTrack(BigDecimal.valueOf(apply.getWorkItemID()), "three days off", "submit");
		WorkflowHelper.finishWorkItem(apply.getWorkItemID());
		Thread.sleep(5);
		BigDecimal approveId = BigDecimal.valueOf(currentItem(pid).getWorkItemID());
		tracks.saveWfWidgetTrack(approveId, null, "reject");

		// Asked by the approve item's id, it returns both tracks of the root process, the apply
		// track first.
		DataObject[] found = tracks.queryWfTracksByWorkItemId(approveId);
		assertEquals(2, found.length);
		assertEquals("three days off", found[0].getString("dealopinion"));
		assertEquals("tester", found[0].getString("assistant"));
		assertEquals("Test User", found[0].getString("participantname"));
		assertEquals(pid, found[0].getBigDecimal("rootprocinstid").longValue());
		// A null opinion is stored as an empty string.
		assertEquals("", found[1].getString("dealopinion"));
		assertEquals(approveId, found[1].getBigDecimal("workitemid"));
		// A work item id with no tracks gives null, not an empty array.
		assertNull(tracks.queryWfTracksByWorkItemId(BigDecimal.ZERO));

		CriteriaType criteria = CriteriaType.FACTORY.create();
		criteria.set("_expr[1]/dealresult", "reject");
		// Both conditions must hold, and only the reject track matches.
		criteria.set("_expr[2]/rootprocinstid", pid);
		assertEquals(1, tracks.queryWfTracks(criteria).length);
	}
}
