/*
 * Checks TPositionService insert, read-back, update and query of a position together with its
 * department link, then the TEmployee record's getters and setters, which make no service calls.
 */
package org.braledor.components.nui.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.eos.das.entity.criteria.CriteriaType;

import java.util.Date;

import org.braledor.components.nui.demo.newdataset.TDepartment;
import org.braledor.components.nui.demo.newdataset.TEducational;
import org.braledor.components.nui.demo.newdataset.TEmployee;
import org.braledor.components.nui.demo.newdataset.TPosition;
import org.braledor.components.nui.demo.newdataset.impl.TEmployeeImpl;
import org.junit.Test;

public class TPositionServiceTest {

	private static final TPositionService service = TestHost.serviceOf(new TPositionService());

	private static TDepartment department(String id, String name) {
		TDepartment department = TDepartment.FACTORY.create();
		department.setId(id);
		department.setName(name);
		return department;
	}

	@Test
	public void positionKeepsItsDepartmentLink() {
		TPosition position = TPosition.FACTORY.create();
		position.setId("p1");
		position.setName("Engineer");
		// The department object is linked only by its id d1, which the read-back returns through
		// getTDepartment.
		position.setTDepartment(department("d1", "R&D"));
		service.addTPosition(position);

		TPosition read = TPosition.FACTORY.create();
		read.setId("p1");
		service.getTPosition(read);
		assertEquals("Engineer", read.getName());
		assertEquals("d1", read.getTDepartment().getId());

		TPosition change = TPosition.FACTORY.create();
		change.setId("p1");
		change.setName("Lead");
		change.setTDepartment(department("d2", "Ops"));
		service.updateTPosition(change);

		CriteriaType criteria = CriteriaType.FACTORY.create();
		// The condition names the link property TDepartment and compares it with the department
		// id, matching the position after its update moved it to d2.
		criteria.set("_expr[1]/TDepartment", "d2");
		TPosition[] found = service.queryTPositions(criteria);
		assertEquals(1, found.length);
		assertEquals("Lead", found[0].getName());

		service.deleteTPosition(found);
		assertEquals(0, service.queryTPositions(criteria).length);
	}

	@Test
	public void employeeRecordReadsBackItsValuesAndLinks() {
		TEmployee employee = TEmployee.FACTORY.create();
		// The factory's product is expected to be the TEmployeeImpl class.
		assertTrue(employee instanceof TEmployeeImpl);
		Date birthday = new Date(0);
		TDepartment department = department("d9", "Sales");
		TEducational educational = TEducational.FACTORY.create();
		educational.setName("Master");
		TPosition position = TPosition.FACTORY.create();
		position.setName("Clerk");
		employee.setName("Eve");
		employee.setAge(41);
		employee.setBirthday(birthday);
		employee.setMarried(1);
		employee.setEmail("eve@example.org");
		employee.setTDepartment(department);
		employee.setTEducational(educational);
		employee.setTPosition(position);

		assertEquals("Eve", employee.getName());
		assertEquals(41, employee.getAge());
		assertEquals(birthday, employee.getBirthday());
		assertEquals(1, employee.getMarried());
		// Gender was never set and reads as 0.
		assertEquals(0, employee.getGender());
		// The value set through setEmail is read back through the generic get by property name
		// email.
		assertEquals("eve@example.org", employee.get("email"));
		// The getter hands back the very department object that was set, not a copy.
		assertSame(department, employee.getTDepartment());
		assertEquals("Master", employee.getTEducational().getName());
		assertEquals("Clerk", employee.getTPosition().getName());
	}
}
