package org.braledor.components.workflow.widget.form;

import com.eos.das.entity.DASManager;
import com.eos.das.entity.ExpressionHelper;
import com.eos.das.entity.IDASCriteria;
import com.eos.system.annotation.Bizlet;
import com.eos.workflow.api.BPSServiceClientFactory;
import com.eos.workflow.api.IBPSServiceClient;
import com.eos.workflow.api.IWFQueryManager;
import com.eos.workflow.data.WFWorkItem;
import com.primeton.workflow.api.PageCond;
import com.primeton.workflow.api.WFServiceException;

import java.util.List;

/**
 * @Title QueryAllFlowWorkItems.java
 * @Package org.braledor.components.workflow.widget.form
 */
@Bizlet("")
public class QueryAllFlowWorkItems {
	/**
	 * Holds the result of the current thread's latest successful queryFlowHistory call, so a
	 * request's getWorkItemsLength reports its own page and not another request's.
	 */
	private static final ThreadLocal<List<WFWorkItem>> queryWorkItems = new ThreadLocal<List<WFWorkItem>>();
	
	
	
	/**
	 * 查询历史流程中的所有工作项（已完成）
	 * @param rootProcInstId
	 * @param begin 查询的起始位置
	 * @param length 查询每页的条数
	 * @return 流程历史
	 */
	@Bizlet("")
	public static List<WFWorkItem> queryFlowHistory(String rootProcInstId, int begin , int length , String sortField , String sortOrder){
		try {
			IBPSServiceClient client = BPSServiceClientFactory.getDefaultClient();
			IWFQueryManager queryManager = client.getCommonQueryManage();
			IDASCriteria criteria = DASManager.createCriteria("com.eos.workflow.data.WFWorkItem");		
	
			// Sorting applies only when both field and order are given and the order is exactly
			// "desc" or "asc". Any other value leaves the query unsorted.
			if(sortField != null && sortOrder != null){
				
				//sdo.workflow需要降序的话 用desc
				if(sortOrder.equals("desc")){
					criteria.desc(sortField);
				}
				//sdo.workflow需要升序的话 用asc
				else if(sortOrder.equals("asc")){
					criteria.asc(sortField);
				}
			}
			
			//根据流程根实例ID查询工作项
			criteria.add(ExpressionHelper.eq("rootProcInstID", rootProcInstId));
			//根据工作项状态查询工作项为已完成
			criteria.add(ExpressionHelper.eq("currentState", 12));
			
	
			//设置分页参数
			PageCond pageCond = new PageCond(begin , length , true);
			queryWorkItems.set(queryManager.queryWorkItemsCriteria(criteria, pageCond));
			queryWorkItems.get().size();
	
			return queryWorkItems.get();
		
		} catch (WFServiceException e) {
			// A service failure reaches the caller unchecked, as in the other widgets; the cached
			// list keeps its previous value.
			throw new RuntimeException(e);
		}
	}
	
	
	/**
	 * Returns the size of the current thread's cached page, or 0 before any successful query.
	 */
	@Bizlet("")
	public int getWorkItemsLength() {
		if (queryWorkItems.get() != null) {
			return queryWorkItems.get().size();
		}
		return 0;
	}	
}
