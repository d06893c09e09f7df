package org.braledor.components.workflow.widget.form.help;

import com.eos.das.entity.DASManager;
import com.eos.das.entity.IDASSession;
import com.eos.foundation.data.DataObjectUtil;
import com.eos.spring.DASTemplate;
import com.eos.system.annotation.Bizlet;
import com.primeton.spring.support.DatabaseExt;

import commonj.sdo.DataObject;
import commonj.sdo.Property;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

/**
 * 数据实体操作辅助类
 * <p>
 * 该类提供了对数据实体的增、删、改、查(Create、Remove、Update、Query)操作的静态方法
 * <p>
 * 要使用该助手类中的任何一个方法，调用者需要传递正确的实体哑函数。
 * 该实体哑函数可以通过DataObjectUtil.createDataObject(String qualifiedName)生成，其中qualifiedName是DAO模型所定义的全路径名
 * 
 * @see com.eos.foundation.data.DataObjectUtil#createDataObject(String) 该方法可以产生指定的数据对象
 */
@Bizlet("数据实体辅助类")
public class EntityDAStHelper {

    /**
     * 主键属性已设定
     * <p>主键属性的值非空
     * 
     * @see EntityDAStHelper#idPropertiesIsSetted(DataObject) 
     */
    public static final int ID_PROPERTIES_SET_FLAG_SETTED = 1;

    /**
     * 主键属性未设定
     * <p>主键属性的值为空
     * 
     * @see EntityDAStHelper#idPropertiesIsSetted(DataObject) 
     */
    public static final int ID_PROPERTIES_SET_FLAG_UNSETTED = 2;

    /**
     * 主键属性部分已设定
     * <p>主键属性的值有些非空，有些为空
     * 
     * @see EntityDAStHelper#idPropertiesIsSetted(DataObject) 
     */
    public static final int ID_PROPERTIES_SET_FLAG_NOT_ALL = 3;

    /**
     * Insert一个实体到数据库中
     * 
     * @param entity the entity need to insert into database
     */
    @Bizlet("插入数据实体")
    public static void insertEntity(DataObject entity) {
        // Called for its effect on the entity before the insert; its return value is not used.
        DatabaseExt.getPrimaryKey(entity);
        DASTemplateManager.getDASTemplate().insertEntity(entity);
    }

    /**
     * Cascade插入一个实体到数据库中
     * <p>if the top entity has no sub entity, then insert normally, else will
     * use cascade insert method to insert all entities.
     * 
     * @param entity the entity need to insert into database
     */
    @Bizlet("级联插入数据实体")
    public static void insertEntityCascade(DataObject entity) {
        DatabaseExt.getPrimaryKey(entity);

        // Only many-valued containment properties are checked. One non-empty list is enough to
        // choose the cascade insert; null or empty lists do not count.
        boolean hasChild = false;
        List propertyList = entity.getInstanceProperties();
        for (int i = 0; i < propertyList.size(); i++) {
            Property prop = (Property) propertyList.get(i);
            if (prop.isContainment() && prop.isMany()) {
                @SuppressWarnings("unchecked")
                List<DataObject> subEntities = (List<DataObject>) entity.get(prop);
                if (subEntities != null && subEntities.size() != 0) {
                    hasChild = true;
                    break;
                }
            }
        }
        if (hasChild) {
            DASTemplateManager.getDASTemplate().insertEntityCascade(entity);
        } else {
            DASTemplateManager.getDASTemplate().insertEntity(entity);
        }
    }

    /**
     * Update一个实体到数据库中
     * 
     * @param entity the entity need to updatet into database
     */
    @Bizlet("更新数据实体")
    public static void updatetEntity(DataObject entity) {
        DASTemplateManager.getDASTemplate().updateEntity(entity);
    }

    /**
     * Cascade update一个实体到数据库中
     * <p>对每个多值包含属性：若其「属性名__updateType」为noDelete，则直接批量插入该子实体列表；
     * 否则将该属性名交给级联更新处理。
     * 
     * @param entity the entity need to updatet into database
     */
    @Bizlet("级联更新数据实体")
    public static void updatetEntityCascade(DataObject entity) {
        // Names of child lists that are handed to the cascade update.
        List<String> subFormFieldNames = new ArrayList<String>();

        List propertyList = entity.getInstanceProperties();
        for (int i = 0; i < propertyList.size(); i++) {
            Property prop = (Property) propertyList.get(i);
            if (prop.isContainment() && prop.isMany()) {
                @SuppressWarnings("unchecked")
                List<DataObject> subEntities = (List<DataObject>) entity.get(prop);
                // Reads a companion property named after the list. For property "items" it reads
                // "items__updateType".
                String updateType = entity.getString(prop.getName() + "__updateType");

                // "noDelete" children are only batch-inserted, and their name is kept out of the
                // cascade update.
                if (updateType != null && "noDelete".equals(updateType)) {
                    DASTemplateManager.getDASTemplate().insertEntityBatch(
                            subEntities.toArray(new DataObject[0]));
                } else {
                    subFormFieldNames.add(prop.getName());
                }
            }
        }

        // 带着主实体表单的所有子实体表单字段名
        DASTemplateManager.getDASTemplate().updateEntityCascade(entity,
                subFormFieldNames.toArray(new String[0]));
    }

    /**
     * Cascade Save一个实体到数据库中
     * <p>根据情况选择执行insertEntityCascade(entity)或updateEntityCascade(entity)，
     * 目前所采用的方法是，如果存在该实体，则采用updateEntityCascade()进行更新；如果不存在，则采用insertEntityCascade()进行插入。
     * 
     * @param entity the entity need to updatet into database
     * @see DASTemplate#insertEntityCascade(Object)
     * @see DASTemplate#updateEntityCascade(Object, String[])
     */
    @Bizlet("级联保存数据实体")
    public static void saveEntityCascade(DataObject entity) {
        // A result of 0 means not found and leads to insert. Any other value leads to update.
        int ret = DASTemplateManager.getDASTemplate().expandEntity(entity);
        if (ret == 0) // 不存在该实体
            insertEntityCascade(entity);
        else
            // 存在该实体
            updatetEntityCascade(entity);
    }

    /**
     * Delete一个实体到数据库中
     * 
     * @param entity the entity need to delete from database
     */
    @Bizlet("删除数据实体")
    public static void deleteEntity(DataObject entity) {
        DASTemplateManager.getDASTemplate().deleteEntity(entity);
    }

    /**
     * Delete一个实体cascade到数据库中
     * 
     * @param entity the entity need to delete from database
     * @see DASTemplate#deleteEntityCascade(Object)
     */
    @Bizlet("级联删除数据实体")
    public static void deleteEntityCascade(DataObject entity) {
        DASTemplateManager.getDASTemplate().deleteEntityCascade(entity);
    }

    /**
     * Delete多个实体到数据库中
     * <p>目前采用一个一个实体删除的方式
     * 
     * @param entities the entities need to delete from database
     */
    @Bizlet("删除数据多个实体")
    public static void deleteEntities(DataObject entities[]) {
        // A null or empty array is a no-op. Each entity is deleted separately, and an exception
        // stops the loop at that entity.
        if (entities == null || entities.length <= 0)
            return;

        DASTemplate dasTemplate = DASTemplateManager.getDASTemplate();
        for (DataObject entity : entities) {
            dasTemplate.deleteEntity(entity);
        }
    }

    /**
     * Cascade Delete多个实体到数据库中
     * <p>目前采用一个一个实体删除的策略
     * 
     * @param entities the entities need to delete from database
     */
    @Bizlet("级联删除多个数据实体")
    public static void deleteEntitiesCascade(DataObject entities[]) {
        if (entities == null || entities.length <= 0)
            return;

        DASTemplate dasTemplate = DASTemplateManager.getDASTemplate();
        for (DataObject entity : entities) {
            dasTemplate.deleteEntityCascade(entity);
        }
    }

    /**
     * 查询一个数据实体，通过key的值进行查询（只查询自身的属性，不包括附带的sub entity，相当于read()操作）
     * 
     * @param entity the entity used to query
     * @return not null if found, null if not found
     */
    @Bizlet("查询一个数据实体")
    public static DataObject expandEntity(DataObject entity) {
        int ret = DASTemplateManager.getDASTemplate().expandEntity(entity);
        // Only exactly 1 counts as found. The argument object itself is returned.
        if (ret == 1)
            return entity;
        else
            return null;
    }

    /**
     * 查询出关联实体
     * <p>将入参实体的所有关联属性查询出来，通过指定点形式设置属性时，一般为1-1关联，根据属性列表，采用expandRelation逐一查出每个属性。
     * 
     * @see DASTemplate#expandRelation(Object, String)
     */
    @Bizlet("查询出关联实体")
    public static DataObject expandRelations(DataObject entity) {
        DASTemplate dasTemplate = DASTemplateManager.getDASTemplate();

        List<String> expandedPropertyList = new ArrayList<String>();
        List propertyList = entity.getInstanceProperties();
        for (int i = 0; i < propertyList.size(); i++) {
            Property prop = (Property) propertyList.get(i);
            String propertyName = prop.getName();
            // 被设置成形如：A.a的属性，需要分别查询，肯定有A，如果expandedPropertyList中有A，则不用再查询
            int idx = propertyName.indexOf(".");
            // Dotted names such as "org.id" and "org.name" expand "org" once, and the list
            // prevents repeat calls. A name starting with a dot has idx 0 and takes the else
            // branch.
            if (idx > 0) {
                String propertyToExpand = propertyName.substring(0, idx);
                if (!expandedPropertyList.contains(propertyToExpand)) {
                    expandedPropertyList.add(propertyToExpand);
                    dasTemplate.expandRelation(entity, propertyToExpand);
                }
            } else {
                // Undotted properties are expanded only when they are containment properties.
                if (prop.isContainment()) { // 包含类型，查询出来
                    dasTemplate.expandRelation(entity, propertyName);
                }
            }
        }
        return entity;
    }

    /**
     * 通过模板查询实体列表
     * <p>entity must have a type to indicate which DO entity will be query
     * data by template.
     * 
     * @param entity the entity used to query
     * @return not null
     */
    @Bizlet("通过模板查询实体列表")
    public static DataObject[] queryEntitiesByTemplate(DataObject entity) {
        DASTemplate dasTemplate = DASTemplateManager.getDASTemplate();

        return dasTemplate.queryEntitiesByTemplate(DataObject.class, entity);
    }

    /**
     * 通过模板查询实体列表
     * <p>Query sub entities by a combined entity which has a collection property.
     * <p>entity must have a type to indicate which DO entity will be query
     * data by template.
     * 
     * @param entity the entity used to query
     * @return not null
     */
    @Bizlet("通过模板查询实体列表")
    public static DataObject[] querySubEntitiesByTemplate(DataObject entity) {
        DASTemplate dasTemplate = DASTemplateManager.getDASTemplate();
        return dasTemplate.queryEntitiesByTemplate(DataObject.class, entity);
    }

    /**
     * Identity properties is setted?
     * 
     * @param object the instance reference need to check
     * @return {@link EntityDAStHelper#ID_PROPERTIES_SET_FLAG_SETTED} or
     * {@link EntityDAStHelper#ID_PROPERTIES_SET_FLAG_UNSETTED} or 
     * {@link EntityDAStHelper#ID_PROPERTIES_SET_FLAG_NOT_ALL}.
     */
    @Bizlet("")
    public static int idPropertiesIsSetted(DataObject object) {
        // Each call looks up the id names through a new connection.
        String[] idPropertyNames = getIdPropertyNames(DataObjectUtil.getEntityName(object));

        // -1 means no id property was examined. An entity with no id properties throws below.
        int flag = -1;

        for (String idPropertyName : idPropertyNames) {
            // Both an unset property and one set to null count as unsetted. Example: ids (a, b)
            // with a non-null and b null go SETTED and then NOT_ALL.
            if (object.isSet(idPropertyName)) {
                if (object.get(idPropertyName) == null) {
                    flag = (flag == ID_PROPERTIES_SET_FLAG_SETTED) ? ID_PROPERTIES_SET_FLAG_NOT_ALL
                            : ID_PROPERTIES_SET_FLAG_UNSETTED;
                } else {
                    flag = (flag == ID_PROPERTIES_SET_FLAG_UNSETTED) ? ID_PROPERTIES_SET_FLAG_NOT_ALL
                            : ID_PROPERTIES_SET_FLAG_SETTED;
                }
            } else {
                flag = (flag == ID_PROPERTIES_SET_FLAG_SETTED) ? ID_PROPERTIES_SET_FLAG_NOT_ALL
                        : ID_PROPERTIES_SET_FLAG_UNSETTED;
            }
            // 如果已经为「ID_PROPERTIES_SET_FLAG_NOT_ALL」了，则不需要继续了。
            if (flag == ID_PROPERTIES_SET_FLAG_NOT_ALL) {
                // A mixed state throws here, so this method returns only SETTED or UNSETTED, never
                // NOT_ALL.
                throw new RuntimeException(
                        "The state is error, maybe only some of id property is setted.");
            }
        }

        if (flag == -1) {
            throw new RuntimeException(
                    "The set-flag is unknown, maybe not found idPropertyNames.");
        }

        return flag;
    }

    /**
     * Opens its own connection and session from the template's data source and wraps any failure
     * in a RuntimeException.
     */
    private static String[] getIdPropertyNames(String entityQName) {
        DataSource ds = null;
        Connection conn = null;
        IDASSession session = null;

        try {
            ds = DASTemplateManager.getDASTemplate().getDataSource();

            conn = ds.getConnection();
            session = DASManager.createDasSession(conn);
            return DatabaseExt.getIdPropertyNames(session, entityQName);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        } finally {
            // The session is closed before its connection, and close errors are ignored so they
            // cannot hide the result or the original exception.
            if (session != null)
                try {
                    session.close();
                } catch (Throwable e) {
                }
            if (conn != null)
                try {
                    conn.close();
                } catch (Throwable e) {
                }
        }
    }

}
