/*
 * Checks TEducationalService insert, update, read-back, a name-filtered query and delete, against
 * a database made ready by TestHost.
 */
package org.braledor.components.nui.demo;

import static org.junit.Assert.assertEquals;

import com.eos.das.entity.criteria.CriteriaType;

import org.braledor.components.nui.demo.newdataset.TEducational;
import org.junit.Test;

public class TEducationalServiceTest {

	private static final TEducationalService service = TestHost.serviceOf(new TEducationalService());

	private static TEducational educational(String id, String name) {
		TEducational educational = TEducational.FACTORY.create();
		educational.setId(id);
		educational.setName(name);
		return educational;
	}

	@Test
	public void addGetUpdateQueryDelete() {
		service.addTEducational(educational("e1", "Bachelor"));
		service.addTEducational(educational("e2", "Doctor"));
		// e2 is renamed from Doctor to Master, and the read-back sees the new name.
		service.updateTEducational(educational("e2", "Master"));
		TEducational read = TEducational.FACTORY.create();
		read.setId("e2");
		service.getTEducational(read);
		assertEquals("Master", read.getName());

		CriteriaType criteria = CriteriaType.FACTORY.create();
		criteria.set("_expr[1]/name", "Bachelor");
		TEducational[] found = service.queryTEducationals(criteria);
		assertEquals(1, found.length);
		assertEquals("e1", found[0].getId());

		// The query result itself is handed to delete, and the same criteria then finds nothing.
		service.deleteTEducational(found);
		assertEquals(0, service.queryTEducationals(criteria).length);
	}
}
