/*
 * Tests EntityDAStHelper's entity operations on the Dept, Staff and Pair types of the helpertest
 * host, which starts once for the class. The operations are insert, read by key through
 * expandEntity, update, delete, cascade save, relation loading, template and criteria queries, and
 * the key-state check. Each test writes objects through the helper and then reads them back with
 * key-only lookups, mostly through nameOf. The tests use different ids, and only the query test
 * uses the names Tess and Tom, so its counts do not depend on rows the other tests insert.
 */
package org.braledor.components.workflow.widget.form.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.eos.das.entity.criteria.CriteriaType;

import commonj.sdo.DataObject;
import commonj.sdo.helper.DataFactory;

import host.HostBootstrap;

import org.braledor.components.workflow.widget.form.DasEntityHelper;
import org.junit.BeforeClass;
import org.junit.Test;

public class EntityDAStHelperTest {

	@BeforeClass
	public static void start() {
		// This runs once before any test. The same name is the type URI in every
		// DataFactory.create call below.
		HostBootstrap.start("helpertest");
	}

	/**
	 * When name is null it is left unset, so the object carries only its key. For example,
	 * entity("Dept", "m1", null) has only id = m1, which is the key-only form used for lookups and
	 * deletes.
	 */
	private static DataObject entity(String type, String id, String name) {
		DataObject entity = DataFactory.INSTANCE.create("helpertest", type);
		entity.set("id", id);
		if (name != null) {
			entity.set("name", name);
		}
		return entity;
	}

	/**
	 * This returns null when expandEntity finds no stored entity, as after a delete. Otherwise it
	 * returns the stored name.
	 */
	private static String nameOf(String type, String id) {
		DataObject found = EntityDAStHelper.expandEntity(entity(type, id, null));
		return found == null ? null : found.getString("name");
	}

	@Test
	public void insertFillsTheKeyThenUpdateAndDelete() {
		DataObject dept = DataFactory.INSTANCE.create("helpertest", "Dept");
		dept.set("name", "R&D");
		// The Dept has no id before this call, so the assertion on the next lines shows that
		// insertEntity writes the generated key into the same object.
		EntityDAStHelper.insertEntity(dept);
		String id = dept.getString("id");
		assertNotNull(id);
		DataObject read = entity("Dept", id, null);
		// The returned object is the argument itself, so expandEntity fills the lookup object in
		// place rather than building a new one.
		assertSame(read, EntityDAStHelper.expandEntity(read));
		assertEquals("R&D", read.getString("name"));

		// The update is passed a fresh object with the same key, so it is the key that selects the
		// stored row to change.
		EntityDAStHelper.updatetEntity(entity("Dept", id, "Research"));
		assertEquals("Research", nameOf("Dept", id));

		EntityDAStHelper.deleteEntity(dept);
		assertNull(EntityDAStHelper.expandEntity(entity("Dept", id, null)));

		EntityDAStHelper.insertEntity(entity("Dept", "m1", "a"));
		EntityDAStHelper.insertEntity(entity("Dept", "m2", "b"));
		// One call removes both rows, and each is identified only by its key.
		EntityDAStHelper.deleteEntities(new DataObject[] { entity("Dept", "m1", null), entity("Dept", "m2", null) });
		assertNull(nameOf("Dept", "m1"));
		assertNull(nameOf("Dept", "m2"));
	}

	@Test
	public void saveEntityCascadeInsertsWhenAbsentAndUpdatesWhenPresent() {
		DataObject dept = entity("Dept", "c1", "Ops");
		dept.getList("members").add(entity("Staff", "c1-a", "Ann"));
		// c1 is not yet stored, so the cascade inserts the Dept together with the Staff held in
		// its members list.
		EntityDAStHelper.saveEntityCascade(dept);
		assertEquals("Ops", nameOf("Dept", "c1"));
		assertEquals("Ann", nameOf("Staff", "c1-a"));

		DataObject again = entity("Dept", "c1", "Operations");
		again.getList("members").add(entity("Staff", "c1-a", "Anna"));
		again.getList("members").add(entity("Staff", "c1-b", "Ben"));
		// Both keys now exist except c1-b. The Dept name and c1-a are updated, and c1-b is
		// inserted in the same call.
		EntityDAStHelper.saveEntityCascade(again);
		assertEquals("Operations", nameOf("Dept", "c1"));
		assertEquals("Anna", nameOf("Staff", "c1-a"));
		assertEquals("Ben", nameOf("Staff", "c1-b"));
	}

	@Test
	public void expandRelationsLoadsTheLinkedEntity() {
		EntityDAStHelper.insertEntity(entity("Dept", "r1", "Legal"));
		DataObject staff = entity("Staff", "r1-a", "Sam");
		staff.set("dept", entity("Dept", "r1", null));
		EntityDAStHelper.insertEntity(staff);

		DataObject read = EntityDAStHelper.expandEntity(entity("Staff", "r1-a", null));
		// Expanding the Staff loads only its own properties, so the dept reference still holds
		// just the key r1.
		assertNull(read.getDataObject("dept").get("name"));
		// This fills the referenced Dept in place, which brings in the name Legal.
		EntityDAStHelper.expandRelations(read);
		assertEquals("Legal", read.getDataObject("dept").getString("name"));
	}

	@Test
	public void queriesByTemplateAndByCriteria() {
		EntityDAStHelper.insertEntity(entity("Dept", "t", "Tests"));
		EntityDAStHelper.insertEntity(entity("Dept", "e", "Empty"));
		DataObject staff = entity("Staff", "t1", "Tess");
		staff.set("dept", entity("Dept", "t", null));
		EntityDAStHelper.insertEntity(staff);
		// t1 and t2 share the name Tess, but only t1 points to dept t. Dept e has no staff.
		EntityDAStHelper.insertEntity(entity("Staff", "t2", "Tess"));
		EntityDAStHelper.insertEntity(entity("Staff", "t3", "Tom"));
		DataObject template = DataFactory.INSTANCE.create("helpertest", "Staff");
		template.set("name", "Tess");
		// Only name is set on the template, so id and dept add no condition and both Tess rows
		// match.
		assertEquals(2, EntityDAStHelper.queryEntitiesByTemplate(template).length);
		DataObject byDept = DataFactory.INSTANCE.create("helpertest", "Staff");
		byDept.set("dept", entity("Dept", "t", null));
		// Here the template matches on the referenced Dept's key, which selects t1 alone.
		DataObject[] inDept = EntityDAStHelper.queryEntitiesByTemplate(byDept);
		assertEquals(1, inDept.length);
		assertEquals("t1", inDept[0].getString("id"));
		byDept.set("dept", entity("Dept", "e", null));
		// Dept e has no staff, so the result is an empty array rather than null.
		assertEquals(0, EntityDAStHelper.queryEntitiesByTemplate(byDept).length);

		CriteriaType criteria = CriteriaType.FACTORY.create();
		criteria.set_entity("helpertest.Staff");
		// _entity is written as URI.Type, and the single condition name = Tom leaves only t3. This
		// query goes through DasEntityHelper.
		criteria.set("_expr[1]/name", "Tom");
		DataObject[] found = DasEntityHelper.queryEntitiesByCriteriaEntity(criteria);
		assertEquals(1, found.length);
		assertEquals("t3", found[0].getString("id"));
	}

	@Test
	public void idPropertiesIsSettedTellsSetUnsetAndHalfSetKeys() {
		// Pair has the two key properties a and b. Neither set gives UNSETTED, one set throws, and
		// both set gives SETTED.
		DataObject pair = DataFactory.INSTANCE.create("helpertest", "Pair");
		assertEquals(EntityDAStHelper.ID_PROPERTIES_SET_FLAG_UNSETTED, EntityDAStHelper.idPropertiesIsSetted(pair));
		pair.set("a", "x");
		try {
			EntityDAStHelper.idPropertiesIsSetted(pair);
			fail("a half-set key");
		} catch (RuntimeException e) {
			assertEquals("The state is error, maybe only some of id property is setted.", e.getMessage());
		}
		pair.set("b", "y");
		assertEquals(EntityDAStHelper.ID_PROPERTIES_SET_FLAG_SETTED, EntityDAStHelper.idPropertiesIsSetted(pair));
	}
}
