/*
 * Drives PlusFileService against a database made ready by TestHost. It builds a small tree, checks
 * child listing in num order, paging and counting, then applies one saveTree batch of added,
 * modified, removed and unchanged nodes. It ends with single-node read, update and delete.
 */
package org.braledor.components.nui.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.eos.das.entity.criteria.CriteriaType;

import org.braledor.components.nui.sample.ntree.PlusFile;
import org.junit.Test;

public class PlusFileServiceTest {

	private static final PlusFileService service = TestHost.serviceOf(new PlusFileService());

	/**
	 * folder is passed as an int, 1 for the two folder nodes here and 0 for files.
	 */
	private static PlusFile node(String id, String name, String pid, int num, int folder) {
		PlusFile node = PlusFile.FACTORY.create();
		node.setId(id);
		node.setName(name);
		node.setPid(pid);
		node.setNum(num);
		node.setFolder(folder);
		return node;
	}

	private static String ids(PlusFile[] nodes) {
		StringBuilder ids = new StringBuilder();
		for (PlusFile node : nodes) {
			ids.append(node.getId()).append(' ');
		}
		return ids.toString().trim();
	}

	@Test
	public void treeLoadsChildrenInNumOrderAndSavesByState() {
		service.addPlusFile(node("root", "Documents", "none", 1, 1));
		// Root's children are inserted with num 3, 1, 2, so the listing order pics, a, b can come
		// only from the num sort.
		service.addPlusFile(node("b", "b.txt", "root", 3, 0));
		service.addPlusFile(node("pics", "Pictures", "root", 1, 1));
		service.addPlusFile(node("a", "a.txt", "root", 2, 0));
		service.addPlusFile(node("p1", "p1.png", "pics", 1, 0));
		assertEquals("pics a b", ids(service.loadNodes("root")));
		assertEquals("p1", ids(service.loadNodes("pics")));

		CriteriaType underRoot = CriteriaType.FACTORY.create();
		underRoot.set("_expr[1]/pid", "root");
		underRoot.set("_orderby[1]/_property", "num");
		// The three children under num order are pics, a, b; begin 1 skips pics and length 5
		// leaves a and b.
		assertEquals("a b", ids(service.queryPlusFiles(underRoot, 1, 5)));
		// The count covers all three children, whatever the paging was.
		assertEquals(3, service.countFiles(underRoot));

		PlusFile added = node("c", "c.txt", "root", 4, 0);
		added.set("_state", "added");
		// a moves under pics with num 2, after p1's num 1, which gives the listing p1 a.
		PlusFile moved = node("a", "a.txt", "pics", 2, 0);
		moved.set("_state", "modified");
		PlusFile removed = node("b", null, null, 0, 0);
		removed.set("_state", "removed");
		// Carries a new name and num, but the unchanged state means saveTree skips it; the read
		// below still sees Pictures.
		PlusFile left = node("pics", "Renamed", "root", 9, 1);
		left.set("_state", "unchanged");
		service.saveTree(new PlusFile[] { added, moved, removed, left });
		assertEquals("pics c", ids(service.loadNodes("root")));
		assertEquals("p1 a", ids(service.loadNodes("pics")));

		PlusFile read = PlusFile.FACTORY.create();
		read.setId("pics");
		service.getPlusFile(read);
		assertEquals("Pictures", read.getName());
		assertEquals(1, read.getFolder());
		read.setName("Photos");
		service.updatePlusFile(read);
		// A node carrying only its id is enough to delete it.
		service.deletePlusFile(new PlusFile[] { node("c", null, null, 0, 0) });
		assertEquals("pics", ids(service.loadNodes("root")));
		PlusFile photos = PlusFile.FACTORY.create();
		photos.setId("pics");
		service.getPlusFile(photos);
		assertEquals("Photos", photos.getName());
		PlusFile gone = PlusFile.FACTORY.create();
		gone.setId("c");
		service.getPlusFile(gone);
		// A deleted id reads back with a null name.
		assertNull(gone.getName());
	}
}
