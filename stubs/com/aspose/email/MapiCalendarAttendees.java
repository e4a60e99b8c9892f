// Stand-in for Aspose.Email's MapiCalendarAttendees, with only the members this program calls; the work is done by biweekly, JavaMail or jotlmsg.
package com.aspose.email;

import biweekly.property.Attendee;
import java.util.List;
import java.util.stream.Collectors;

/** The ATTENDEEs of a calendar item. */
public class MapiCalendarAttendees {

	private final List<Attendee> attendees;

	MapiCalendarAttendees(List<Attendee> attendees) {
		this.attendees = attendees;
	}

	public MapiRecipientCollection getAppointmentRecipients() {
		return new MapiRecipientCollection(attendees);
	}

	/** The attendees' addresses, "; " between them (IcsToAll prints this). */
	@Override
	public String toString() {
		return attendees.stream().map(a -> new MapiRecipient(a).getEmailAddress()).collect(Collectors.joining("; "));
	}
}
