/*
 * Checks TCountryService insert, read-back, update, sorted and paged queries, count and delete
 * against a database made ready by TestHost, with four countries keyed c-pe, c-at, c-no and c-cl.
 */
package org.braledor.components.nui.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.eos.das.entity.criteria.CriteriaType;

import org.braledor.components.nui.demo.newdataset.TCountry;
import org.junit.Test;

public class TCountryServiceTest {

	private static final TCountryService service = TestHost.serviceOf(new TCountryService());

	private static TCountry country(String id, String name) {
		TCountry country = TCountry.FACTORY.create();
		country.setId(id);
		// A null name is left unset, so the object holds only the key for reads and deletes.
		if (name != null) {
			country.setName(name);
		}
		return country;
	}

	private static String names(TCountry[] countries) {
		StringBuilder names = new StringBuilder();
		for (TCountry country : countries) {
			names.append(country.getName()).append(' ');
		}
		return names.toString().trim();
	}

	@Test
	public void addGetUpdateQueryCountDelete() {
		service.addTCountry(country("c-pe", "Peru"));
		service.addTCountry(country("c-at", "Austria"));
		service.addTCountry(country("c-no", "Norway"));
		service.addTCountry(country("c-cl", "Chile"));
		TCountry read = country("c-no", null);
		service.getTCountry(read);
		assertEquals("Norway", read.getName());

		service.updateTCountry(country("c-no", "Norge"));
		// A sort field with a null order adds no sort, so page 0..3 shows insertion order with the
		// updated name.
		assertEquals("Peru Austria Norge", names(service.queryTCountrys(CriteriaType.FACTORY.create(), TestHost.page(0, 3), "name", null)));
		// Sorted ascending the names run Austria, Chile, Norge, Peru; begin 1 skips Austria and
		// length 2 gives Chile and Norge.
		assertEquals("Chile Norge", names(service.queryTCountrys(CriteriaType.FACTORY.create(), TestHost.page(1, 2), "name", "asc")));
		// Descending gives Peru, Norge, Chile, Austria; the first two are Peru and Norge.
		assertEquals("Peru Norge", names(service.queryTCountrys(CriteriaType.FACTORY.create(), TestHost.page(0, 2), "name", "desc")));
		assertEquals(4, service.countTCountrys(CriteriaType.FACTORY.create()));

		// Two of four deleted leaves a count of 2, and the deleted key reads back with no name.
		service.deleteTCountry(new TCountry[] { country("c-pe", null), country("c-cl", null) });
		assertEquals(2, service.countTCountrys(CriteriaType.FACTORY.create()));
		TCountry gone = country("c-pe", null);
		service.getTCountry(gone);
		assertNull(gone.getName());
	}
}
