package org.braledor.components.workflow.widget;

import com.eos.workflow.api.BPSServiceClientFactory;
import com.eos.workflow.api.IBPSServiceClient;
import com.eos.workflow.data.WFActivityInst;
import com.eos.workflow.data.WFWorkItem;
import com.primeton.workflow.api.WFServiceException;

import host.HostBootstrap;

import java.util.List;

/** Starts the stand-in host for the widget tests, and deploys and follows their process. */
public final class WidgetTestHost {

	private static int deployed;

	public static void start() {
		HostBootstrap.start("helpertest", "org.braledor.components.workflow.widget.form.wf_widget_track");
		HostBootstrap.setUser("tester", "Test User");
	}

	/**
	 * Deploys a new leave process: activities apply (the manual start), approve and archive, and
	 * business variables leave/reason, leave/days and other/days. Returns its name.
	 */
	public static synchronized String deployLeaveProcess() {
		String name = "leave" + (++deployed);
		HostBootstrap.deployProcess(name, new String[] { "apply", "approve", "archive" },
				new String[] { "<isManualStartActivity>true</isManualStartActivity>", "<isManualStartActivity>false</isManualStartActivity>", null },
				new String[] { "leave/reason", "leave/days", "other/days" });
		return name;
	}

	/** The work item of the process's newest activity. */
	public static WFWorkItem currentItem(long processInstId) throws WFServiceException {
		IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
		List<WFActivityInst> activities = client.getActivityInstManager().queryActivityInstsByProcessInstID(processInstId, null);
		long activityInstId = activities.get(activities.size() - 1).getActivityInstID();
		return client.getWorkItemManager().queryWorkItemsByActivityInstID(activityInstId, null).get(0);
	}
}
