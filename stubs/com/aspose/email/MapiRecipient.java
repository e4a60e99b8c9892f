// Stand-in for Aspose.Email's MapiRecipient, with only the members this program calls; the work is done by biweekly, JavaMail or jotlmsg.
package com.aspose.email;

import biweekly.parameter.ParticipationLevel;
import biweekly.property.Attendee;

/** One ATTENDEE. */
public class MapiRecipient {

	private final Attendee attendee;

	MapiRecipient(Attendee attendee) {
		this.attendee = attendee;
	}

	/** The mailto address, else the attendee's URI. */
	public String getEmailAddress() {
		return attendee.getEmail() != null ? attendee.getEmail() : attendee.getUri();
	}

	/** CN, else the address. */
	public String getDisplayName() {
		return attendee.getCommonName() != null ? attendee.getCommonName() : getEmailAddress();
	}

	/** 2 (Cc) for ROLE=OPT-PARTICIPANT, else 1 (To). */
	public int getRecipientType() {
		return attendee.getParticipationLevel() == ParticipationLevel.OPTIONAL ? 2 : 1;
	}
}
