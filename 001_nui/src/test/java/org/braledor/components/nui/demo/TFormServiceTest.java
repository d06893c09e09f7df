/*
 * Checks TFormService through its calls alone: insert and read-back including a date, a partial
 * update, single and array delete, paged sorted queries with counts, and saveTForm applying each
 * row's _state. Rows are filtered by country so that each test reads only the rows it wrote.
 */
package org.braledor.components.nui.demo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.eos.das.entity.criteria.CriteriaType;

import java.util.Date;

import org.braledor.components.nui.demo.newdataset.TForm;
import org.junit.Test;

public class TFormServiceTest {

	private static final TFormService service = TestHost.serviceOf(new TFormService());

	private static TForm form(String id, String username, String country) {
		TForm form = TForm.FACTORY.create();
		form.setId(id);
		// Country is set only along with username, so form(id, null, null) carries just the key.
		if (username != null) {
			form.setUsername(username);
			form.setCountry(country);
		}
		return form;
	}

	private static TForm read(String id) {
		TForm form = form(id, null, null);
		service.getTForm(form);
		return form;
	}

	private static CriteriaType byCountry(String country) {
		CriteriaType criteria = CriteriaType.FACTORY.create();
		criteria.set("_expr[1]/country", country);
		return criteria;
	}

	@Test
	public void addGetUpdateDelete() {
		TForm form = form("crud", "ann", "fr");
		// 86400000 ms per day times 365 times 30 is 946,080,000,000 ms; the read-back is compared
		// to the millisecond through getTime.
		Date birthday = new Date(86400000L * 365 * 30);
		form.setBirthday(birthday);
		service.addTForm(form);
		assertEquals("ann", read("crud").getUsername());
		assertEquals(birthday.getTime(), read("crud").getBirthday().getTime());

		// Only pwd is set on this object, and the username read afterwards is still ann.
		TForm change = form("crud", null, null);
		change.setPwd("secret");
		service.updateTForm(change);
		assertEquals("secret", read("crud").getPwd());
		assertEquals("ann", read("crud").getUsername());

		service.deleteTForm(form);
		assertNull(read("crud").getUsername());

		service.addTForm(form("crud2", "bob", "fr"));
		service.addTForm(form("crud3", "cid", "fr"));
		service.deleteTForm(new TForm[] { form("crud2", null, null), form("crud3", null, null) });
		assertNull(read("crud2").getUsername());
		assertNull(read("crud3").getUsername());
	}

	@Test
	public void queryPagesAndCountsByCriteria() {
		for (int i = 1; i <= 5; i++) {
			service.addTForm(form("q" + i, "user" + i, "pe"));
		}
		service.addTForm(form("q6", "other", "cl"));
		CriteriaType criteria = byCountry("pe");
		criteria.set("_orderby[1]/_property", "id");
		criteria.set("_orderby[1]/_sort", "desc");

		// The five pe rows sorted by id desc are q5, q4, q3, q2, q1; begin 1 and length 2 give q4
		// and q3, which has username user3.
		TForm[] page = service.queryTForms(criteria, 1, 2);
		assertEquals(2, page.length);
		assertEquals("q4", page[0].getId());
		assertEquals("user3", page[1].getUsername());
		assertEquals(5, service.countForms(byCountry("pe")));
		// A country with no rows counts 0, and q6 under cl is left out of the pe count.
		assertEquals(0, service.countForms(byCountry("none")));
	}

	@Test
	public void saveAppliesEachRowsState() {
		service.addTForm(form("s-mod", "old", "de"));
		service.addTForm(form("s-rem", "x", "de"));
		service.addTForm(form("s-del", "y", "de"));
		service.addTForm(form("s-keep", "keep", "de"));
		TForm added = form("s-add", "new", "de");
		added.set("_state", "added");
		TForm modified = form("s-mod", "changed", "de");
		modified.set("_state", "modified");
		TForm removed = form("s-rem", null, null);
		removed.set("_state", "removed");
		TForm deleted = form("s-del", null, null);
		deleted.set("_state", "deleted");
		TForm untouched = form("s-keep", "ignored", "de");
		untouched.set("_state", "unchanged");

		// The last row has no _state at all and is not saved; removed and deleted both delete, and
		// unchanged leaves the stored username keep.
		service.saveTForm(new TForm[] { added, modified, removed, deleted, untouched, form("s-none", "n", "de") });

		TForm[] rows = service.queryTForms(byCountry("de"), 0, 10);
		String[] names = new String[rows.length];
		for (int i = 0; i < rows.length; i++) {
			names[i] = rows[i].getId() + "=" + rows[i].getUsername();
		}
		// The query sets no order, so names are sorted before comparing.
		java.util.Arrays.sort(names);
		assertArrayEquals(new String[] { "s-add=new", "s-keep=keep", "s-mod=changed" }, names);
	}
}
