/*
 * Runs in one main method, with setup before any form or workflow call: start the host for the
 * demo dataset and track packages, sign in a user, deploy a two-activity expense process. The form
 * rows and the workflow then share data. The first saved form becomes the relative data of the
 * submit item, and that item's id keys both the deal it records and the track rows read back at
 * the end.
 */
package example;

import com.eos.das.entity.criteria.CriteriaType;
import com.eos.workflow.api.BPSServiceClientFactory;
import com.eos.workflow.api.IBPSServiceClient;
import com.eos.workflow.data.WFActivityInst;
import com.eos.workflow.data.WFWorkItem;
import com.primeton.spring.context.ApplicationContextFactory;

import commonj.sdo.DataObject;

import host.HostBootstrap;

import java.math.BigDecimal;
import java.util.List;

import javax.sql.DataSource;

import org.braledor.components.nui.demo.TFormService;
import org.braledor.components.nui.demo.newdataset.TForm;
import org.braledor.components.workflow.widget.approve.ApproveHelper;
import org.braledor.components.workflow.widget.approve.ApproveResult;
import org.braledor.components.workflow.widget.form.SaveWorkItemData;
import org.braledor.components.workflow.widget.form.WfTrackMgr;
import org.braledor.components.workflow.widget.submit.WorkflowHelper;

/**
 * Plays the host's part: starts the stand-in host, hands a form service its data source, saves
 * and queries forms, then runs one approval through the workflow widgets.
 */
public class HostExample {

	public static void main(String[] args) throws Exception {
		HostBootstrap.start("org.braledor.components.nui.demo.newdataset",
				"org.braledor.components.workflow.widget.form.wf_widget_track");
		HostBootstrap.setUser("u100", "Lin Wei");
		// The second array lines up with the activity names, so only submit gets the
		// isManualStartActivity element.
		long processDefId = HostBootstrap.deployProcess("expense", new String[] { "submit", "approve" },
				new String[] { "<isManualStartActivity>true</isManualStartActivity>", null }, new String[] { "form/username" });

		TFormService forms = new TFormService();
		// The form service gets the data source registered under DefaultDataSource before it saves
		// or queries.
		forms.setDataSource((DataSource) ApplicationContextFactory.getContext().getBean("DefaultDataSource"));
		String[][] rows = { { "f1", "lin", "cn" }, { "f2", "ada", "uk" }, { "f3", "joe", "us" } };
		TForm[] added = new TForm[rows.length];
		for (int i = 0; i < rows.length; i++) {
			added[i] = TForm.FACTORY.create();
			added[i].setId(rows[i][0]);
			added[i].setUsername(rows[i][1]);
			added[i].setCountry(rows[i][2]);
			added[i].set("_state", "added");
		}
		// All three new rows are saved in one call.
		forms.saveTForm(added);
		CriteriaType criteria = CriteriaType.FACTORY.create();
		// Only an order is set, with no _expr condition, so the query covers every saved form,
		// sorted by username.
		criteria.set("_orderby[1]/_property", "username");
		for (TForm form : forms.queryTForms(criteria, 0, 10)) {
			System.out.println("form " + form.getId() + ": " + form.getUsername() + " (" + form.getCountry() + ")");
		}

		long processInstId = WorkflowHelper.createAndStartProcessInstance("expense", "expense of lin", "travel");
		IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
		// This takes the first activity instance and its first work item. That is the submit item
		// just after the instance starts, and it assumes both lists are non-empty.
		List<WFActivityInst> activities = client.getActivityInstManager().queryActivityInstsByProcessInstID(processInstId, null);
		WFWorkItem item = client.getWorkItemManager().queryWorkItemsByActivityInstID(activities.get(0).getActivityInstID(), null).get(0);
		System.out.println("process " + processInstId + " started; work item " + item.getWorkItemID() + " at " + item.getActivityDefID());

		// Finishing submit records the deal result and opinion, and stores the first form under
		// the relative data root "form".
		WorkflowHelper.finishWorkItemWithDeal(item.getWorkItemID(), processDefId, "form", added[0],
				SaveWorkItemData.packageParam("submitted", "please approve the travel costs"));
		WfTrackMgr tracks = new WfTrackMgr();
		// The track row is written separately with the same text, keyed by the work item id
		// converted to BigDecimal.
		tracks.saveWfWidgetTrack(BigDecimal.valueOf(item.getWorkItemID()), "please approve the travel costs", "submitted");

		// Approvals are listed for the whole process instance, while the tracks below come from
		// the one work item.
		for (ApproveResult approve : ApproveHelper.getApproves(processInstId)) {
			System.out.println("approval of work item " + approve.getId() + " by " + approve.getParticipant() + ": "
					+ approve.getDealResult() + ", " + approve.getDealOpinion());
		}
		for (DataObject track : tracks.queryWfTracksByWorkItemId(BigDecimal.valueOf(item.getWorkItemID()))) {
			System.out.println("track of work item " + track.get("workitemid") + " by " + track.get("assistantname") + ": "
					+ track.get("dealresult") + ", " + track.get("dealopinion"));
		}
	}
}
