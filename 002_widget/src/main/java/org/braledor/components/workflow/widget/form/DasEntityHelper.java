/*
 * Exposes the system DAS template's criteria query as a static bizlet; the entity type and filters
 * come from the criteria DataObject itself, and matches are returned as DataObjects.
 */
package org.braledor.components.workflow.widget.form;

import com.eos.system.annotation.Bizlet;
import com.primeton.cap.spi.DASTemplateFactory;

import commonj.sdo.DataObject;

/**
 * 数据实体
 * @Title DasEntityHelper.java
 * @Package org.braledor.components.workflow.widget.form
 */
@Bizlet("数据实体辅助类")
public class DasEntityHelper {
	@Bizlet("queryEntitiesByCriteriaEntity")
	public static DataObject[] queryEntitiesByCriteriaEntity(DataObject criteria) {
		return DASTemplateFactory.getSystemDASTemplate().queryEntitiesByCriteriaEntity(DataObject.class, criteria);
	}
}
