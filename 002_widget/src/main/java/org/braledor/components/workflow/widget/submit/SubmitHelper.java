/*
 * Converts map-based data from the submit widget into inputs for the workflow API. One method
 * collects the "id" entries of activity maps into a string array, and the other builds
 * WFParticipant objects from the maps in an activity's "participantsArray". Both return an empty
 * array when the input is null or empty; only a null activity throws.
 */
package org.braledor.components.workflow.widget.submit;

import com.eos.system.annotation.Bizlet;
import com.eos.workflow.omservice.WFParticipant;

import java.util.HashMap;

@Bizlet("提交相关工具辅助类")
public class SubmitHelper {

	@Bizlet("转换活动ID")
	public static String[] transformActivitiesArrayFromMapkey(HashMap[] map) {
		if (map == null || map.length == 0)
			return new String[0];

		// Ids are joined with commas and then split again. For example, ids "a1" and "b2" give
		// "a1,b2", which becomes ["a1","b2"]. An id that contains a comma ends up as several
		// entries, a null id becomes the text "null", and trailing empty ids are dropped by split.
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < map.length; i++) {
			if (i == map.length - 1) {
				buffer.append(((String) map[i].get("id")) + "");
			} else {
				buffer.append(((String) map[i].get("id")) + ",");
			}
		}
		return buffer.toString().split(",");
	}

	@Bizlet("从活动中获取参与者数组")
	public static WFParticipant[] transformParticipantArrayFromActivity(
			HashMap activity) {
		// A null activity is rejected outright, while a missing or empty participant list yields
		// an empty array.
		if (activity == null)
			throw new NullPointerException();

		Object[] participantArray = (Object[]) activity.get("participantsArray");
		if (participantArray == null || participantArray.length == 0)
			return new WFParticipant[0];

		WFParticipant[] participants = new WFParticipant[participantArray.length];
		for (int i = 0; i < participantArray.length; i++) {
			WFParticipant wfParticipant = new WFParticipant();
			// Each element must be a HashMap whose id, name and typeCode values are Strings; any
			// other type fails with a ClassCastException.
			wfParticipant.setId((String)((HashMap) participantArray[i]).get("id"));
			wfParticipant.setName((String)((HashMap) participantArray[i]).get("name"));
			wfParticipant.setTypeCode((String)((HashMap) participantArray[i]).get("typeCode"));
			participants[i] = wfParticipant;
		}

		return participants;
	}

}
