/*
 * Tests SubmitHelper's conversion of map-shaped form data into arrays: activity maps become their
 * "id" values in order, and an activity's "participantsArray" becomes WFParticipant objects. Null
 * or missing input gives an empty array.
 */
package org.braledor.components.workflow.widget.submit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.eos.workflow.omservice.WFParticipant;

import java.util.HashMap;

import org.junit.Test;

public class SubmitHelperTest {

	/**
	 * Arguments are taken in key, value pairs. For example, map("id", "u7", "name", "Uma") gives
	 * {id=u7, name=Uma}, and an odd count makes the last index fail.
	 */
	private static HashMap<String, Object> map(String... keysAndValues) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	@Test
	public void activityIdsComeFromEachMapsId() {
		assertArrayEquals(new String[] { "approve", "archive" },
				SubmitHelper.transformActivitiesArrayFromMapkey(new HashMap[] { map("id", "approve"), map("id", "archive") }));
		assertEquals(0, SubmitHelper.transformActivitiesArrayFromMapkey(null).length);
	}

	@Test
	public void participantsComeFromTheActivitysArray() {
		HashMap<String, Object> activity = map();
		// With no participantsArray entry, the result is an empty array.
		assertEquals(0, SubmitHelper.transformParticipantArrayFromActivity(activity).length);
		activity.put("participantsArray", new Object[] { map("id", "u7", "name", "Uma", "typeCode", "person") });
		WFParticipant[] participants = SubmitHelper.transformParticipantArrayFromActivity(activity);
		assertEquals(1, participants.length);
		assertEquals("u7", participants[0].getId());
		assertEquals("Uma", participants[0].getName());
		assertEquals("person", participants[0].getTypeCode());
	}
}
