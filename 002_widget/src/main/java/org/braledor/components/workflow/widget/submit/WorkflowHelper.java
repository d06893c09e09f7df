/*
 * Wraps calls to the BPS workflow client as static helpers. Each method takes the default client,
 * calls one manager, and rethrows WFServiceException as an unchecked RuntimeException.
 * setRelativeData and finishWorkItemWithDeal share one mapping rule: a process business variable
 * named formId/prop receives the entity's property prop when that property is non-null. getWFInfo
 * resolves the definition, activity and instance ids from a work item or, failing that, from a
 * flow name, and it calls getManualStartActivityId, which keeps a static per-definition cache.
 */
package org.braledor.components.workflow.widget.submit;

import com.eos.foundation.data.DataObjectUtil;
import com.eos.system.annotation.Bizlet;
import com.eos.system.exception.EOSRuntimeException;
import com.eos.workflow.api.BPSServiceClientFactory;
import com.eos.workflow.api.IBPSServiceClient;
import com.eos.workflow.api.IWFDefinitionQueryManager;
import com.eos.workflow.api.IWFProcessInstManager;
import com.eos.workflow.api.IWFRelativeDataManager;
import com.eos.workflow.api.IWFWorkItemManager;
import com.eos.workflow.data.WFActivityDefine;
import com.eos.workflow.data.WFProcessDefine;
import com.eos.workflow.data.WFProcessInst;
import com.eos.workflow.data.WFWorkItem;
import com.primeton.workflow.api.WFServiceException;

import commonj.sdo.DataObject;
import commonj.sdo.Property;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Bizlet("工作流相关API辅助类")
public class WorkflowHelper {

	@Bizlet("创建并启动流程实例")
	public static long createAndStartProcessInstance(String wfDefName, String wfInstName, String desc) {
		try {
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			IWFProcessInstManager instMgr = client.getProcessInstManager();
			return instMgr.createAndStartProcessInstance(wfDefName, wfInstName, desc);
		} catch (WFServiceException e) {
			throw new RuntimeException(e);
		}
	}

	@Bizlet("创建并流程第一个工作项实例")
	public static long createProcess(String wfDefName, String wfInstName, String desc) {
		try {
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			IWFProcessInstManager instMgr = client.getProcessInstManager();
			return instMgr.createProcessInstance(wfDefName, wfInstName, desc);
		} catch (WFServiceException e) {
			throw new RuntimeException(e);
		}
	}

	@Bizlet("启动流程结束第一个工作项实例")
	public static long startProcessAndFinishFirstWorkItem(long pId) {
		try {
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			IWFProcessInstManager instMgr = client.getProcessInstManager();
			instMgr.startProcessInstAndFinishFirstWorkItem(pId, false, null);
			// Returns the id it was given, so the call can be chained after createProcess.
			return pId;
		} catch (WFServiceException e) {
			throw new RuntimeException(e);
		}
	}

	@Bizlet("设置相关数据区")
	public static void setRelativeData(long processInstID, String formId, DataObject entity) {
		try {
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();

			// The instance is loaded only to find its definition id, which holds the list of
			// business variables.
			WFProcessInst processInst = client.getProcessInstManager().queryProcessInstDetail(processInstID);
			List<String> bizVars = client.getDefinitionQueryManager().getProcessRefBizVars(processInst.getProcessDefID());
			IWFRelativeDataManager relaMgr = client.getRelativeDataManager();
			for (String bizVar : bizVars) {
				// For example, with formId "order", the variable "order/amount" takes
				// entity.get("amount"); variables with any other prefix are ignored, and null
				// properties are not written.
				String prefix = formId + "/";
				if (bizVar.startsWith(prefix)) {
					String propertyName = bizVar.substring(prefix.length());
					if (entity.get(propertyName) != null) {
						relaMgr.setRelativeData(processInstID, bizVar, entity.get(propertyName));
					}
				}
			}
		} catch (WFServiceException e) {
			throw new RuntimeException(e);
		}
	}

	@Bizlet("完成工作项")
	public static void finishWorkItem(long workItemId) {
		try {
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			IWFWorkItemManager workItemMgr = client.getWorkItemManager();
			// Finishes the item with no relative data; the overload below also passes a map of
			// data.
			workItemMgr.finishWorkItemWithRelativeData(workItemId, null, false);
		} catch (WFServiceException e) {
			throw new RuntimeException(e);
		}
	}

	@Bizlet("完成工作项,并保存相关数据")
	public static void finishWorkItem(long workItemId, Map<String, Object> relativeData) {
		try {
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			IWFWorkItemManager workItemMgr = client.getWorkItemManager();
			workItemMgr.finishWorkItemWithRelativeData(workItemId, relativeData, false);
		} catch (WFServiceException e) {
			throw new RuntimeException(e);
		}
	}

	@Bizlet("完成工作项,并保存相关数据")
	public static void finishWorkItemWithDeal(long workItemId, long processDefID, String formId, DataObject entity, Map optionMap) {
		try {
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			IWFWorkItemManager workItemMgr = client.getWorkItemManager();
			Map<String, Object> relaData = new HashMap<String, Object>();

			List<String> bizVars = client.getDefinitionQueryManager().getProcessRefBizVars(processDefID);
			for (String bizVar : bizVars) {
				String prefix = formId + "/";
				if (bizVar.startsWith(prefix)) {
					String propertyName = bizVar.substring(prefix.length());
					if (entity.get(propertyName) != null) {
						relaData.put(bizVar, entity.get(propertyName));
					}
				}
			}
			workItemMgr.finishWorkItemWithOption(workItemId, optionMap,
					relaData);
		} catch (WFServiceException e) {
			throw new RuntimeException(e);
		}
	}

	@Bizlet("保存工作项")
	public static void saveWorkItem(long workItemId, Map<String, Object> relativeData) {
		try {
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			IWFWorkItemManager workItemMgr = client.getWorkItemManager();
			// Saves the item's data without finishing it.
			workItemMgr.saveWorkItemWithOption(workItemId, null, relativeData);
		} catch (WFServiceException e) {
			throw new RuntimeException(e);
		}
	}

	@Bizlet("通过工作项ID获取工作项详细信息")
	public static WFWorkItem getWorkItemByWorkItemId(long workItemId) {
		try {
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			IWFWorkItemManager workItemMgr = client.getWorkItemManager();
			WFWorkItem workItem = workItemMgr.queryWorkItemDetail(workItemId);
			// A missing work item becomes an exception, so callers of this method never receive
			// null.
			if (workItem == null) {
				throw new RuntimeException("WorkItem (" + workItemId + ") not found.");
			}

			return workItem;
		} catch (WFServiceException e) {
			throw new RuntimeException(e);
		}
	}

	@Bizlet("通过工作项ID获取流程实例ID")
	public static long getProcessInstIdByWorkItemId(long workItemId) {
		WFWorkItem workItem = getWorkItemByWorkItemId(workItemId);
		// Returns the root process instance id, so a work item in a subprocess yields the
		// top-level instance.
		return workItem.getRootProcInstID();
	}

	@Bizlet("判断实体是否是流程实体")
	public static void checkIsWorkflowEntity(DataObject entity) {
		if (entity != null) {
			Property property = entity.getType().getProperty("processInstId");
			if (property == null) {
				throw new EOSRuntimeException("CAP_SEE_WORKFLOW_ENTITY_IS_ILLEGAL", new Object[] { DataObjectUtil.getEntityName(entity) });
			}
		} else {
			throw new EOSRuntimeException("CAP_SEE_WORKFLOW_ENTITY_IS_NULL");
		}
	}
	
	/**
	 * Caches, for each process definition id, the activity last found to carry the manual-start
	 * marker.
	 */
	private static Map<Long, String> manualStartActivityIdMap = new ConcurrentHashMap<Long, String>();
	@SuppressWarnings("rawtypes")
	public static String getManualStartActivityId(long wfProcDefId) throws Throwable{
		String activityId = manualStartActivityIdMap.get(wfProcDefId);
		if(activityId != null)
		{
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			IWFDefinitionQueryManager wfDefQryMgr = client.getDefinitionQueryManager();
			String xml = wfDefQryMgr.getExtendAttribute(wfProcDefId, activityId);
			// A plain substring test, so it matches only that exact element text with no spaces
			// inside it.
			boolean isManualStartActivity = xml == null ? false : xml.indexOf("<isManualStartActivity>true</isManualStartActivity>") > -1;
			if(isManualStartActivity)
			{
				return activityId;
			}
			else
			{
				activityId = null;
			}
		}
		
		if (activityId == null)
		{
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			IWFDefinitionQueryManager wfDefQryMgr = client.getDefinitionQueryManager();
			List<WFActivityDefine> wfActDefs = wfDefQryMgr.queryActivitiesOfProcess(wfProcDefId);
			if(wfActDefs != null && wfActDefs.size() > 0)
			{
				for(WFActivityDefine wfActDef : wfActDefs)
				{
					String actDefId  = wfActDef.getId();
					String xml = wfDefQryMgr.getExtendAttribute(wfProcDefId, actDefId);
					boolean isManualStartActivity = xml == null ? false : xml.indexOf("<isManualStartActivity>true</isManualStartActivity>") > -1;
					if(isManualStartActivity)
					{
						activityId = actDefId;
						manualStartActivityIdMap.put(wfProcDefId, activityId);
						break;
					}
				}
			}
		}
		
		return activityId;
	}
	
	@SuppressWarnings("rawtypes")
	@Bizlet("获取流程相关的信息")
	public static Map<String, Object> getWFInfo(String flowName, long workItemId, DataObject entity) {
		try {
			Map<String, Object> ret = new HashMap<String, Object>();
			String wfActDefId = null;
			long wfProcDefId = 0;
			long wfProcInstId = 0;
			// A workItemId of 0 skips the work-item lookup entirely.
			if (workItemId != 0)
			{
				IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
				IWFWorkItemManager workItemMgr = client.getWorkItemManager();
				WFWorkItem workItem = workItemMgr.queryWorkItemDetail(workItemId);
				// Unlike getWorkItemByWorkItemId, an unknown work item does not throw; the ids
				// simply stay 0 or null.
				if(workItem != null)
				{
					wfActDefId = workItem.getActivityDefID();
					wfProcDefId = workItem.getProcessDefID();
					wfProcInstId = workItem.getRootProcInstID();
				}
			}
			
			// The flow name is consulted only when no definition id came from the work item.
			if (wfProcDefId == 0 && flowName != null)
			{
				IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
				IWFDefinitionQueryManager wfDefQryMgr = client.getDefinitionQueryManager();
				List<WFProcessDefine> wfDefs = wfDefQryMgr.queryProcessesByName(flowName);
				for(WFProcessDefine wfDef : wfDefs)
				{
					// take the first definition whose state is 3
					if (wfDef.getCurrentState().intValue() == 3)
					{
						wfProcDefId = wfDef.getProcessDefID();
						// An activity id that already came from the work item is kept, not
						// replaced by the manual-start activity.
						if (wfActDefId == null)
						{
							wfActDefId = getManualStartActivityId(wfProcDefId);
						}
						break;
					}
				}
			}
			// Every key is always present, and ids that could not be resolved are 0 or null.
			ret.put("wfActDefId", wfActDefId);
			ret.put("wfProcDefId", wfProcDefId);
			ret.put("wfProcInstId", wfProcInstId);
			ret.put("wfWorkItemId", workItemId);
			return ret;
		}
		catch (Throwable e)
		{
			// Runtime exceptions pass through unchanged; any other Throwable, including the
			// checked exceptions declared by getManualStartActivityId, is wrapped in a
			// RuntimeException.
			if(e instanceof RuntimeException)
			{
				throw ((RuntimeException)e);
			}
			throw new RuntimeException(e);
		}
	}
}
