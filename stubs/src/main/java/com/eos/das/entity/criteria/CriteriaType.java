package com.eos.das.entity.criteria;

import com.eos.data.sdo.IObjectFactory;

import commonj.sdo.DataObject;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.TypeHelper;

/**
 * Stand-in for the host platform's query criteria: _entity names the entity, each _expr item
 * holds property = value conditions, each _orderby item a _property and its _sort (asc|desc).
 */
public interface CriteriaType extends DataObject {
	Type TYPE = TypeHelper.INSTANCE.getType("com.eos.das.entity.criteria", "CriteriaType");

	IObjectFactory<CriteriaType> FACTORY = new IObjectFactory<CriteriaType>() {
		public CriteriaType create() {
			return (CriteriaType) DataFactory.INSTANCE.create(TYPE);
		}
	};

	void set_entity(String entity);
}
