/*
 * Declares the SDO data object for one workflow track record: the work item, process instance and
 * root process instance ids, participant and assistant ids and names, and a deal result, opinion
 * and time. TYPE is looked up by namespace and name in the global TypeHelper, and FACTORY builds
 * new instances of that type through DataFactory.
 */
package org.braledor.components.workflow.widget.form.wf_widget_track;

import com.eos.data.sdo.IObjectFactory;

import commonj.sdo.DataObject;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.TypeHelper;

import java.math.BigDecimal;
import java.util.Date;

public interface BraledorWfWidgetTrack extends DataObject {
	String QNAME = "org.braledor.components.workflow.widget.form.wf_widget_track.BraledorWfWidgetTrack";

	/**
	 * Resolved once, when the interface is first initialized, and shared by FACTORY and by the
	 * implementation class.
	 */
	Type TYPE = TypeHelper.INSTANCE.getType("org.braledor.components.workflow.widget.form.wf_widget_track", "BraledorWfWidgetTrack");

	public static IObjectFactory<BraledorWfWidgetTrack> FACTORY = new IObjectFactory<BraledorWfWidgetTrack>() {
		public BraledorWfWidgetTrack create() {
			// The cast succeeds only if the data factory produces, for TYPE, an object that
			// implements this interface.
			return (BraledorWfWidgetTrack) DataFactory.INSTANCE.create(TYPE);
		}
	};

	String getTrackid();

	void setTrackid(String value);

	/**
	 * Workflow ids are BigDecimal here, while the track id and participant ids are strings.
	 */
	BigDecimal getWorkitemid();

	void setWorkitemid(BigDecimal value);

	String getParticipantid();

	void setParticipantid(String value);

	String getParticipantname();

	void setParticipantname(String value);

	String getAssistant();

	void setAssistant(String value);

	String getAssistantname();

	void setAssistantname(String value);

	BigDecimal getProcessinstid();

	void setProcessinstid(BigDecimal value);

	BigDecimal getRootprocinstid();

	void setRootprocinstid(BigDecimal value);

	String getDealresult();

	void setDealresult(String value);

	String getDealopinion();

	void setDealopinion(String value);

	Date getDealtime();

	void setDealtime(Date value);
}
