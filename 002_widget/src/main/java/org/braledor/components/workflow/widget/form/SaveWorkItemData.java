/*
 * Packs a deal result and a deal opinion into a new map under the keys dealResult and dealOpinion;
 * null values are stored as given.
 */
package org.braledor.components.workflow.widget.form;

import com.eos.system.annotation.Bizlet;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存处理结果和处理结果意见
 */
@Bizlet("")
public class SaveWorkItemData {
	
	@Bizlet("")
	public static Map packageParam(String dealResult, String dealOpinion) {
		Map params = new HashMap();
		params.put("dealResult", dealResult);
		params.put("dealOpinion", dealOpinion);
		return params;
	}
}
