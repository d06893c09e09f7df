/*
 * Collects approval opinions for a process instance by walking each of its activity instances and
 * then every work item under them. Each work item that has both a non-blank opinion and a
 * non-blank result becomes an ApproveResult. The list is sorted by ApproveResult's own ordering
 * before it is returned, and a workflow service failure is rethrown unchecked.
 */
package org.braledor.components.workflow.widget.approve;

import com.eos.system.annotation.Bizlet;
import com.eos.workflow.api.BPSServiceClientFactory;
import com.eos.workflow.api.IBPSServiceClient;
import com.eos.workflow.api.IWFActivityInstManager;
import com.eos.workflow.api.IWFWorkItemManager;
import com.eos.workflow.data.WFActivityInst;
import com.eos.workflow.data.WFWorkItem;
import com.primeton.workflow.api.WFServiceException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 审批辅助类
 *
 */
@Bizlet("")
public class ApproveHelper {

	@Bizlet("")
	public static List<ApproveResult> getApproves(long processInsId) {
		List<ApproveResult> opinions = new ArrayList<ApproveResult>();
		try {
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			IWFActivityInstManager activityManager = client.getActivityInstManager();
			List<WFActivityInst> activeInsts = activityManager.queryActivityInstsByProcessInstID(processInsId, null);

			IWFWorkItemManager workItemMgr = client.getWorkItemManager();

			for (WFActivityInst activeInst : activeInsts) {
				List<WFWorkItem> workItems = workItemMgr.queryWorkItemsByActivityInstID(activeInst.getActivityInstID(), null);
				for (WFWorkItem item : workItems) {
					// A work item with only an opinion or only a result is skipped; if none
					// qualify, an empty list is returned.
					if (StringUtils.isNotBlank(item.getDealOpinion()) && StringUtils.isNotBlank(item.getDealResult())) {
						ApproveResult result = new ApproveResult();
						result.setDealOpinion(item.getDealOpinion());
						result.setDealResult(item.getDealResult());
						result.setParticipant(item.getPartiName());
						result.setDealTime(item.getEndTime());
						result.setId(item.getWorkItemID());
						result.setAssistant(item.getAssistantName());
						result.setBizState(item.getBizState());
						opinions.add(result);
					}
				}
			}
			// Sorting relies on ApproveResult implementing Comparable, so the order is whatever
			// its compareTo defines.
			Collections.sort(opinions);
			return opinions;
		} catch (WFServiceException e) {
			throw new RuntimeException(e);
		}
	}

}
