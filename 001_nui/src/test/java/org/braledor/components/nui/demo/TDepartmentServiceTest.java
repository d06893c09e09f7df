/*
 * Checks TDepartmentService batch update, read-back, counting and paged sorted queries filtered by
 * manager, and delete, against a database made ready by TestHost.
 */
package org.braledor.components.nui.demo;

import static org.junit.Assert.assertEquals;

import com.eos.das.entity.criteria.CriteriaType;

import org.braledor.components.nui.demo.newdataset.TDepartment;
import org.junit.Test;

public class TDepartmentServiceTest {

	private static final TDepartmentService service = TestHost.serviceOf(new TDepartmentService());

	private static TDepartment department(String id, String manager) {
		TDepartment department = TDepartment.FACTORY.create();
		department.setId(id);
		department.setManager(manager);
		return department;
	}

	/**
	 * A criteria with one condition, manager equal to the given value.
	 */
	private static CriteriaType byManager(String manager) {
		CriteriaType criteria = CriteriaType.FACTORY.create();
		criteria.set("_expr[1]/manager", manager);
		return criteria;
	}

	@Test
	public void updatesSeveralAtOnceAndPagesSorted() {
		service.addTDepartment(department("dep-b", "kim"));
		service.addTDepartment(department("dep-c", "kim"));
		service.addTDepartment(department("dep-a", "kim"));
		TDepartment first = department("dep-a", null);
		first.setManagerName("Kim Lee");
		TDepartment second = department("dep-c", "lou");
		// first keeps dep-a with manager kim, which the read below asserts even though first
		// carries a null manager; second moves dep-c to lou, so kim keeps dep-a and dep-b.
		service.updateTDepartments(new TDepartment[] { first, second });

		TDepartment read = department("dep-a", null);
		read.unset("manager");
		service.getTDepartment(read);
		assertEquals("kim", read.getManager());
		assertEquals("Kim Lee", read.getManagerName());
		assertEquals(2, service.countTDepartments(byManager("kim")));
		// dep-b and dep-a sorted by id desc, begin 0 and length 1, leave just dep-b.
		TDepartment[] page = service.queryTDepartments(byManager("kim"), TestHost.page(0, 1), "id", "desc");
		assertEquals(1, page.length);
		assertEquals("dep-b", page[0].getId());

		// Deleting dep-a drops kim's count from 2 to 1.
		service.deleteTDepartment(new TDepartment[] { read });
		assertEquals(1, service.countTDepartments(byManager("kim")));
	}
}
