/*
 * Holds all definitions, instances, activity instances and work items in one shared singleton, and
 * every method that reads or changes them is synchronized on it. Ids of all kinds come from a
 * single counter, so the first one issued is 1001. A process moves forward only when its work
 * items are finished: start() opens an activity and its work item, and finishing that item opens
 * the next activity or marks the process finished.
 */
package com.eos.workflow.api;

import com.eos.das.entity.IDASCriteria;
import com.eos.data.datacontext.DataContextManager;
import com.eos.data.datacontext.IUserObject;
import com.eos.workflow.data.WFActivityDefine;
import com.eos.workflow.data.WFActivityInst;
import com.eos.workflow.data.WFProcessDefine;
import com.eos.workflow.data.WFProcessInst;
import com.eos.workflow.data.WFWorkItem;
import com.primeton.workflow.api.PageCond;
import com.primeton.workflow.api.WFServiceException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the host platform's workflow engine, in memory and linear: a process definition's
 * activities run in order, each with one work item for the user current when it starts. Work
 * items are 10 running and 12 finished; a process is 1 created, 2 running and 7 finished.
 */
public class InMemoryWorkflowEngine implements IBPSServiceClient, IWFProcessInstManager, IWFWorkItemManager,
		IWFActivityInstManager, IWFQueryManager, IWFDefinitionQueryManager, IWFRelativeDataManager {

	public static final InMemoryWorkflowEngine INSTANCE = new InMemoryWorkflowEngine();

	private final AtomicLong ids = new AtomicLong(1000);
	private final Map<Long, WFProcessDefine> definitions = new HashMap<Long, WFProcessDefine>();
	private final Map<Long, List<WFActivityDefine>> activities = new HashMap<Long, List<WFActivityDefine>>();
	private final Map<String, String> extendAttributes = new HashMap<String, String>();
	private final Map<Long, List<String>> bizVars = new HashMap<Long, List<String>>();
	private final Map<Long, WFProcessInst> processes = new HashMap<Long, WFProcessInst>();
	private final Map<Long, Map<String, Object>> relativeData = new HashMap<Long, Map<String, Object>>();
	private final List<WFActivityInst> activityInsts = new ArrayList<WFActivityInst>();
	private final List<WFWorkItem> workItems = new ArrayList<WFWorkItem>();

	/**
	 * Publishes a process definition: its activities in order, each one's extended-attribute XML
	 * (null for none), and its business variables. Returns the definition's id.
	 */
	public synchronized long deploy(String name, String[] activityIds, String[] activityXmls, String[] bizVarNames) {
		WFProcessDefine definition = new WFProcessDefine();
		definition.setProcessDefID(ids.incrementAndGet());
		definition.setProcessDefName(name);
		definition.setCurrentState(3);
		List<WFActivityDefine> defines = new ArrayList<WFActivityDefine>();
		for (int i = 0; i < activityIds.length; i++) {
			WFActivityDefine define = new WFActivityDefine();
			define.setId(activityIds[i]);
			defines.add(define);
			extendAttributes.put(definition.getProcessDefID() + "/" + activityIds[i], activityXmls[i]);
		}
		definitions.put(definition.getProcessDefID(), definition);
		activities.put(definition.getProcessDefID(), defines);
		bizVars.put(definition.getProcessDefID(), Arrays.asList(bizVarNames));
		return definition.getProcessDefID();
	}

	/** How the host reads a process's relative data back. */
	public synchronized Object getRelativeData(long processInstID, String xpath) {
		return relativeData.get(processInstID).get(xpath);
	}

	public IWFProcessInstManager getProcessInstManager() {
		return this;
	}

	public IWFWorkItemManager getWorkItemManager() {
		return this;
	}

	public IWFActivityInstManager getActivityInstManager() {
		return this;
	}

	public IWFDefinitionQueryManager getDefinitionQueryManager() {
		return this;
	}

	public IWFRelativeDataManager getRelativeDataManager() {
		return this;
	}

	public IWFQueryManager getCommonQueryManage() {
		return this;
	}

	/** Creates an instance of the newest published definition of that name. */
	public synchronized long createProcessInstance(String processDefName, String processInstName, String description)
			throws WFServiceException {
		List<WFProcessDefine> defines = queryProcessesByName(processDefName);
		if (defines.isEmpty()) {
			throw new WFServiceException("Process definition '" + processDefName + "' not found.");
		}
		WFProcessInst process = new WFProcessInst();
		process.setProcessInstID(ids.incrementAndGet());
		// Definitions come back sorted by id, so the last one is the newest deployment.
		process.setProcessDefID(defines.get(defines.size() - 1).getProcessDefID());
		process.setCurrentState(1);
		processes.put(process.getProcessInstID(), process);
		relativeData.put(process.getProcessInstID(), new HashMap<String, Object>());
		return process.getProcessInstID();
	}

	public synchronized long createAndStartProcessInstance(String processDefName, String processInstName, String description)
			throws WFServiceException {
		long processInstID = createProcessInstance(processDefName, processInstName, description);
		start(processInstID, 0);
		return processInstID;
	}

	public synchronized void startProcessInstAndFinishFirstWorkItem(long processInstID, boolean transactionSpan, Map relativeData)
			throws WFServiceException {
		finishWorkItemWithRelativeData(start(processInstID, 0).getWorkItemID(), relativeData, transactionSpan);
	}

	public synchronized WFProcessInst queryProcessInstDetail(long processInstID) throws WFServiceException {
		return processes.get(processInstID);
	}

	public synchronized WFWorkItem queryWorkItemDetail(long workItemID) throws WFServiceException {
		for (WFWorkItem item : workItems) {
			if (item.getWorkItemID() == workItemID) {
				return item;
			}
		}
		return null;
	}

	public synchronized List<WFWorkItem> queryWorkItemsByActivityInstID(long activityInstID, PageCond pageCond) throws WFServiceException {
		List<WFWorkItem> found = new ArrayList<WFWorkItem>();
		for (WFWorkItem item : workItems) {
			if (item.getActivityInstID() == activityInstID) {
				found.add(item);
			}
		}
		return page(found, pageCond);
	}

	/** Finishes a running work item; the process moves to its next activity, or finishes after the last. */
	public synchronized void finishWorkItemWithRelativeData(long workItemID, Map relativeData, boolean transactionSpan)
			throws WFServiceException {
		WFWorkItem item = running(workItemID);
		saveWorkItemWithOption(workItemID, null, relativeData);
		item.setCurrentState(12);
		item.setEndTime(new Date());
		IUserObject user = DataContextManager.current().getMUODataContext().getUserObject();
		// When the user who finishes the item is not its participant, that user is recorded as the
		// assistant.
		if (!user.getUserId().equals(item.getParticipant())) {
			item.setAssistant(user.getUserId());
			item.setAssistantName(user.getUserRealName());
		}
		List<WFActivityDefine> defines = activities.get(item.getProcessDefID());
		// The next activity is found by the position of the finished activity in the definition's
		// list.
		for (int i = 0; i < defines.size(); i++) {
			if (defines.get(i).getId().equals(item.getActivityDefID())) {
				if (i + 1 < defines.size()) {
					start(item.getProcessInstID(), i + 1);
				} else {
					processes.get(item.getProcessInstID()).setCurrentState(7);
				}
				return;
			}
		}
	}

	public synchronized void finishWorkItemWithOption(long workItemID, Map option, Map relativeData) throws WFServiceException {
		// The option is saved first, while the item is still running, because after finishing,
		// running() rejects the item.
		saveWorkItemWithOption(workItemID, option, null);
		finishWorkItemWithRelativeData(workItemID, relativeData, false);
	}

	@SuppressWarnings("unchecked")
	public synchronized void saveWorkItemWithOption(long workItemID, Map option, Map relativeData) throws WFServiceException {
		WFWorkItem item = running(workItemID);
		if (option != null) {
			item.setDealResult((String) option.get("dealResult"));
			item.setDealOpinion((String) option.get("dealOpinion"));
		}
		if (relativeData != null) {
			this.relativeData.get(item.getProcessInstID()).putAll(relativeData);
		}
	}

	public synchronized List<WFActivityInst> queryActivityInstsByProcessInstID(long processInstID, PageCond pageCond)
			throws WFServiceException {
		List<WFActivityInst> found = new ArrayList<WFActivityInst>();
		for (WFActivityInst inst : activityInsts) {
			if (inst.getProcessInstID() == processInstID) {
				found.add(inst);
			}
		}
		return page(found, pageCond);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public synchronized List<WFWorkItem> queryWorkItemsCriteria(final IDASCriteria criteria, PageCond pageCond) throws WFServiceException {
		List<WFWorkItem> found = new ArrayList<WFWorkItem>();
		for (WFWorkItem item : workItems) {
			boolean matches = true;
			for (Map.Entry<String, Object> condition : criteria.getConditions()) {
				// Values are compared as strings, so a long id of 1005 matches a condition value
				// of "1005".
				matches &= String.valueOf(property(item, condition.getKey())).equals(String.valueOf(condition.getValue()));
			}
			if (matches) {
				found.add(item);
			}
		}
		// List.sort is stable, so sorting from the last order to the first leaves the first order
		// as the main key and the later ones as tie-breakers.
		for (int i = criteria.getOrders().size() - 1; i >= 0; i--) {
			final Map.Entry<String, Boolean> order = criteria.getOrders().get(i);
			found.sort((a, b) -> (order.getValue() ? 1 : -1) * ((Comparable) property(a, order.getKey())).compareTo(property(b, order.getKey())));
		}
		return page(found, pageCond);
	}

	public synchronized List<WFProcessDefine> queryProcessesByName(String processDefName) throws WFServiceException {
		List<WFProcessDefine> found = new ArrayList<WFProcessDefine>();
		for (WFProcessDefine define : definitions.values()) {
			if (define.getProcessDefName().equals(processDefName)) {
				found.add(define);
			}
		}
		found.sort((a, b) -> Long.compare(a.getProcessDefID(), b.getProcessDefID()));
		return found;
	}

	public synchronized List<WFActivityDefine> queryActivitiesOfProcess(long processDefID) throws WFServiceException {
		return activities.get(processDefID);
	}

	public synchronized String getExtendAttribute(long processDefID, String activityDefID) throws WFServiceException {
		return extendAttributes.get(processDefID + "/" + activityDefID);
	}

	public synchronized List<String> getProcessRefBizVars(long processDefID) throws WFServiceException {
		return bizVars.get(processDefID);
	}

	public synchronized void setRelativeData(long processInstID, String xpath, Object value) throws WFServiceException {
		relativeData.get(processInstID).put(xpath, value);
	}

	/** Enters the activity at that index: an activity instance and a work item for the current user. */
	private WFWorkItem start(long processInstID, int index) {
		WFProcessInst process = processes.get(processInstID);
		process.setCurrentState(2);
		WFActivityInst inst = new WFActivityInst();
		inst.setActivityInstID(ids.incrementAndGet());
		inst.setActivityDefID(activities.get(process.getProcessDefID()).get(index).getId());
		inst.setProcessInstID(processInstID);
		activityInsts.add(inst);
		IUserObject user = DataContextManager.current().getMUODataContext().getUserObject();
		WFWorkItem item = new WFWorkItem();
		item.setWorkItemID(ids.incrementAndGet());
		item.setCurrentState(10);
		item.setProcessInstID(processInstID);
		item.setRootProcInstID(processInstID);
		item.setProcessDefID(process.getProcessDefID());
		item.setActivityInstID(inst.getActivityInstID());
		item.setActivityDefID(inst.getActivityDefID());
		item.setParticipant(user.getUserId());
		item.setPartiName(user.getUserRealName());
		workItems.add(item);
		return item;
	}

	private WFWorkItem running(long workItemID) throws WFServiceException {
		WFWorkItem item = queryWorkItemDetail(workItemID);
		if (item == null || item.getCurrentState() != 10) {
			throw new WFServiceException("Work item " + workItemID + " is not running.");
		}
		return item;
	}

	private static Object property(WFWorkItem item, String name) {
		for (Method getter : WFWorkItem.class.getMethods()) {
			if (getter.getName().equalsIgnoreCase("get" + name) && getter.getParameterTypes().length == 0) {
				try {
					return getter.invoke(item);
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
		}
		throw new IllegalArgumentException("A work item has no property '" + name + "'");
	}

	private static <T> List<T> page(List<T> items, PageCond pageCond) {
		if (pageCond == null) {
			return items;
		}
		int begin = Math.min(pageCond.getBegin(), items.size());
		// For example, begin 5 and length 10 on 8 items give items 5 to 7, and a begin past the
		// end gives an empty list.
		return new ArrayList<T>(items.subList(begin, Math.min(begin + pageCond.getLength(), items.size())));
	}
}
