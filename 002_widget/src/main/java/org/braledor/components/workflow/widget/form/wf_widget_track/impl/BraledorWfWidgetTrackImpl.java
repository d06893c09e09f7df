/*
 * Implements the track interface on ExtendedDataObjectImpl by storing every property in a
 * positional slot instead of by name. Each getter reads the slot named by its INDEX_ constant and
 * converts the raw value through DataUtil to the declared return type. Each setter writes the
 * value unchanged to the same slot, so conversion happens only on read. The index constants must
 * follow the property order of TYPE; if they drift, accessors read and write the wrong properties.
 */
package org.braledor.components.workflow.widget.form.wf_widget_track.impl;

import com.primeton.ext.data.sdo.DataUtil;
import com.primeton.ext.data.sdo.ExtendedDataObjectImpl;

import commonj.sdo.Type;

import java.math.BigDecimal;
import java.util.Date;

import org.braledor.components.workflow.widget.form.wf_widget_track.BraledorWfWidgetTrack;

/**
 * Each property lives at a fixed index of TYPE, named by the INDEX_ constants below.
 */
public class BraledorWfWidgetTrackImpl extends ExtendedDataObjectImpl
		implements BraledorWfWidgetTrack {
	private static final long serialVersionUID = 1L;
	public static final int INDEX_TRACKID = 0;
	public static final int INDEX_WORKITEMID = 1;
	public static final int INDEX_PARTICIPANTID = 2;
	public static final int INDEX_PARTICIPANTNAME = 3;
	public static final int INDEX_ASSISTANT = 4;
	public static final int INDEX_ASSISTANTNAME = 5;
	public static final int INDEX_PROCESSINSTID = 6;
	public static final int INDEX_ROOTPROCINSTID = 7;
	public static final int INDEX_DEALRESULT = 8;
	public static final int INDEX_DEALOPINION = 9;
	public static final int INDEX_DEALTIME = 10;
	/**
	 * Equals the highest index (10) plus one, so it must change whenever a property is added or
	 * removed.
	 */
	public static final int SDO_PROPERTY_COUNT = 11;
	public static final int EXTENDED_PROPERTY_COUNT = -1;

	/**
	 * Binds a new instance to the interface's TYPE; the second constructor accepts any other Type.
	 */
	public BraledorWfWidgetTrackImpl() {
		this(TYPE);
	}

	public BraledorWfWidgetTrackImpl(Type type) {
		super(type);
	}

	protected void validate() {
		// Checks this instance against the interface's TYPE, not against whatever Type was passed
		// to the constructor.
		validateType(TYPE);
	}

	public String getTrackid() {
		// The stored value may be of any type, and DataUtil turns it into a String on the way out.
		return DataUtil.toString(super.getByIndex(INDEX_TRACKID, true));
	}

	public void setTrackid(String value) {
		// No conversion happens here; a later getter converts whatever was stored.
		super.setByIndex(INDEX_TRACKID, value);
	}

	public BigDecimal getWorkitemid() {
		// The three id getters convert the stored value through DataUtil.toBigDecimal, so a value
		// stored as another numeric form still comes back as a BigDecimal.
		return DataUtil.toBigDecimal(super.getByIndex(INDEX_WORKITEMID, true));
	}

	public void setWorkitemid(BigDecimal value) {
		super.setByIndex(INDEX_WORKITEMID, value);
	}

	public String getParticipantid() {
		return DataUtil.toString(super.getByIndex(INDEX_PARTICIPANTID, true));
	}

	public void setParticipantid(String value) {
		super.setByIndex(INDEX_PARTICIPANTID, value);
	}

	public String getParticipantname() {
		return DataUtil.toString(super.getByIndex(INDEX_PARTICIPANTNAME, true));
	}

	public void setParticipantname(String value) {
		super.setByIndex(INDEX_PARTICIPANTNAME, value);
	}

	public String getAssistant() {
		return DataUtil.toString(super.getByIndex(INDEX_ASSISTANT, true));
	}

	public void setAssistant(String value) {
		super.setByIndex(INDEX_ASSISTANT, value);
	}

	public String getAssistantname() {
		return DataUtil.toString(super.getByIndex(INDEX_ASSISTANTNAME, true));
	}

	public void setAssistantname(String value) {
		super.setByIndex(INDEX_ASSISTANTNAME, value);
	}

	public BigDecimal getProcessinstid() {
		return DataUtil.toBigDecimal(super.getByIndex(INDEX_PROCESSINSTID, true));
	}

	public void setProcessinstid(BigDecimal value) {
		super.setByIndex(INDEX_PROCESSINSTID, value);
	}

	public BigDecimal getRootprocinstid() {
		return DataUtil.toBigDecimal(super.getByIndex(INDEX_ROOTPROCINSTID, true));
	}

	public void setRootprocinstid(BigDecimal value) {
		super.setByIndex(INDEX_ROOTPROCINSTID, value);
	}

	public String getDealresult() {
		return DataUtil.toString(super.getByIndex(INDEX_DEALRESULT, true));
	}

	public void setDealresult(String value) {
		super.setByIndex(INDEX_DEALRESULT, value);
	}

	public String getDealopinion() {
		return DataUtil.toString(super.getByIndex(INDEX_DEALOPINION, true));
	}

	public void setDealopinion(String value) {
		super.setByIndex(INDEX_DEALOPINION, value);
	}

	public Date getDealtime() {
		// Converted through DataUtil.toDate on read, like the other typed getters.
		return DataUtil.toDate(super.getByIndex(INDEX_DEALTIME, true));
	}

	public void setDealtime(Date value) {
		super.setByIndex(INDEX_DEALTIME, value);
	}
}
