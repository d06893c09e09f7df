/*
 * Records and reads back opinion-track entities for workflow work items. Saving looks up the work
 * item through the workflow service, copies its participant and process ids, adds the current user
 * as assistant and the current time, and inserts a new track row. Reading either runs a
 * caller-supplied criteria forced onto the track entity, or finds every track sharing the work
 * item's root process instance, earliest deal time first. queryWorkItemById is the shared lookup
 * behind both the read-by-work-item and save paths.
 */
package org.braledor.components.workflow.widget.form;

import com.eos.das.entity.criteria.CriteriaType;
import com.eos.data.datacontext.DataContextManager;
import com.eos.data.datacontext.IUserObject;
import com.eos.system.annotation.Bizlet;
import com.eos.workflow.api.BPSServiceClientFactory;
import com.eos.workflow.api.IBPSServiceClient;
import com.eos.workflow.api.IWFWorkItemManager;
import com.eos.workflow.data.WFWorkItem;
import com.primeton.cap.spi.DASTemplateFactory;
import com.primeton.workflow.api.WFServiceException;

import commonj.sdo.DataObject;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;
import java.util.UUID;

import org.braledor.components.workflow.widget.form.wf_widget_track.BraledorWfWidgetTrack;

/**
 * 保存、查询流程意见流的类
 */
@Bizlet("")
public class WfTrackMgr {
	/**
	 * @param criteria 查询条件
	 * @return 流程意见
	 */
	@Bizlet("")
	public DataObject[] queryWfTracks(CriteriaType criteria){
		// Overwrites any entity name already in the caller's criteria, so the query targets the
		// track entity whatever else the criteria filters on.
		criteria.set("_entity", "org.braledor.components.workflow.widget.form.wf_widget_track.BraledorWfWidgetTrack");
		return DASTemplateFactory.getSystemDASTemplate().queryEntitiesByCriteriaEntity(DataObject.class, criteria);
	}
		
	/**
	 * 根据workItemId获取WFWidgetTrack,只获取该流程根实例下的WfWidgetTrack
	 * @param workItemId:当前工作流项
	 */
	@Bizlet("")
	public DataObject[] queryWfTracksByWorkItemId(BigDecimal workItemId){
		// A zero or negative id returns null rather than an empty array, and a null id throws from
		// longValue.
		if(workItemId.longValue() <= 0)
		{
			return null;
		}
		
		WFWorkItem workItem = queryWorkItemById(workItemId.longValue());
		if (workItem == null) {
			throw new NullPointerException("workItem is null");
		}
		
		// Matching on the root process instance returns tracks saved from any work item under the
		// same root, not only this item's.
		long rootProcInstId =  workItem.getRootProcInstID();//流程根实例id
		
		CriteriaType criteria = CriteriaType.FACTORY.create();
		criteria.set_entity("org.braledor.components.workflow.widget.form.wf_widget_track.BraledorWfWidgetTrack");
		criteria.set("_expr[1]/rootprocinstid",rootProcInstId);
		criteria.set("_orderby[1]/_property","dealtime");
	    criteria.set("_orderby[1]/_sort","asc");
		return DASTemplateFactory.getSystemDASTemplate().queryEntitiesByCriteriaEntity(DataObject.class, criteria);
	}
	
	
	//创建实体
	@Bizlet("")
	public void saveWfWidgetTrack(BigDecimal workItemId,String dealOpinion,String dealResult) {

		// Ids of zero or below are rejected before any entity is built or the user context is
		// read.
		if (workItemId.longValue() <= 0) {
			throw new NullPointerException("workItemId is null");
		}
		
		//创建实体
		BraledorWfWidgetTrack braledorWfWidgetTrack = BraledorWfWidgetTrack.FACTORY.create();
		
		// The logged-in user from the current data context is stored as the assistant, separately
		// from the work item's participant.
		IUserObject userObject = DataContextManager.current().getMUODataContext().getUserObject();
		
	
		//代录人id
		String assistantId = userObject.getUserId();
		//代录人姓名
		String assistantName = userObject.getUserRealName();

		
		WFWorkItem workItem = queryWorkItemById(workItemId.longValue());
		
		if (workItem == null) {
			throw new NullPointerException("workItem is null");
		}
		

		//处理人id
		String participantId = workItem.getParticipant();
		
		String partiName = workItem.getPartiName();
		
		//流程实例id
		long processInstId = workItem.getProcessInstID();
		//流程根实例id
		long rootProcInstID = workItem.getRootProcInstID();		

		//集合实体属性
		braledorWfWidgetTrack.setParticipantid(participantId);
		braledorWfWidgetTrack.setParticipantname(partiName);
		
		braledorWfWidgetTrack.setProcessinstid(BigDecimal.valueOf(processInstId));
		braledorWfWidgetTrack.setRootprocinstid(BigDecimal.valueOf(rootProcInstID));
		braledorWfWidgetTrack.setWorkitemid(workItemId);
		braledorWfWidgetTrack.setAssistant(assistantId);
		braledorWfWidgetTrack.setAssistantname(assistantName);
		
		//设置当前时间
        Date date = new Date();
        Timestamp timeStamp = new Timestamp(date.getTime());
		braledorWfWidgetTrack.setDealtime(timeStamp);//处理时间
		// A null result or opinion is stored as an empty string.
		if(dealResult==null){
			dealResult="";
		}
		braledorWfWidgetTrack.setDealresult(dealResult);//处理结果
		
		if(dealOpinion==null){
			dealOpinion="";
		}
		braledorWfWidgetTrack.setDealopinion(dealOpinion);//处理意见
		// Each save inserts a new row with a fresh UUID key instead of updating an earlier row for
		// the same work item.
		braledorWfWidgetTrack.setTrackid(UUID.randomUUID().toString());
		
		DASTemplateFactory.getSystemDASTemplate().insertEntity(braledorWfWidgetTrack);
	}
	
	/**
	 * 根据workItemId查询工作项
	 */
	 public WFWorkItem queryWorkItemById(long workItemId) {
	 	
	 		// When the service throws, its failure reaches the caller unchecked.
	 		try{
	 			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
	 			IWFWorkItemManager workItemManager = client.getWorkItemManager();
	 			return workItemManager.queryWorkItemDetail(workItemId);
		}catch (WFServiceException e) {
			throw new RuntimeException(e);
		}
	}
}
