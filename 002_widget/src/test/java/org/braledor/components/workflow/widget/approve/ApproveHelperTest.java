/*
 * Runs a three-step leave process to its end, finishing each work item with a result and an
 * opinion, and checks which approval records ApproveHelper.getApproves returns and in what order.
 */
package org.braledor.components.workflow.widget.approve;

import static org.braledor.components.workflow.widget.WidgetTestHost.currentItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.eos.workflow.data.WFWorkItem;

import java.util.List;

import org.braledor.components.workflow.widget.WidgetTestHost;
import org.braledor.components.workflow.widget.form.SaveWorkItemData;
import org.braledor.components.workflow.widget.submit.WorkflowHelper;
import org.junit.Test;

public class ApproveHelperTest {

	@Test
	public void approvalsAreTheItemsDealtWithOldestFirst() throws Exception {
		WidgetTestHost.start();
		long pid = WorkflowHelper.createAndStartProcessInstance(WidgetTestHost.deployLeaveProcess(), "leave", null);
		WFWorkItem apply = currentItem(pid);
		// The result and the opinion travel as the packaged parameter of the finishing call.
		WorkflowHelper.finishWorkItemWithDeal(apply.getWorkItemID(), apply.getProcessDefID(), "approval", null,
				SaveWorkItemData.packageParam("submit", "please approve"));
		// A short pause gives each work item a later deal time than the one before, so the order
		// check below has distinct times to compare.
		Thread.sleep(5);
		WFWorkItem approve = currentItem(pid);
		WorkflowHelper.finishWorkItemWithDeal(approve.getWorkItemID(), approve.getProcessDefID(), "approval", null,
				SaveWorkItemData.packageParam("agree", " "));
		Thread.sleep(5);
		WFWorkItem archive = currentItem(pid);
		WorkflowHelper.finishWorkItemWithDeal(archive.getWorkItemID(), archive.getProcessDefID(), "approval", null,
				SaveWorkItemData.packageParam("archived", "filed"));

		List<ApproveResult> approves = ApproveHelper.getApproves(pid);
		// The test expects two records: submit and archived, with the single-space opinion not
		// among them.
		assertEquals(2, approves.size());
		assertEquals("submit", approves.get(0).getDealResult());
		assertEquals("please approve", approves.get(0).getDealOpinion());
		// The participant name is the one WidgetTestHost sets as the current user.
		assertEquals("Test User", approves.get(0).getParticipant());
		assertEquals(apply.getWorkItemID(), approves.get(0).getId());
		assertEquals("archived", approves.get(1).getDealResult());
		assertFalse(approves.get(1).getDealTime().before(approves.get(0).getDealTime()));
	}
}
