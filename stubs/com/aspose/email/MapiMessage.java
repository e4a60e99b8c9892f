// Stand-in for Aspose.Email's MapiMessage, with only the members this program calls; the work is done by biweekly, JavaMail or jotlmsg.
package com.aspose.email;

import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

/** The MAPI view of a MailMessage's appointment; {@link #toMapiMessageItem()} is the calendar item. */
public class MapiMessage {

	private final MapiCalendar calendar;

	private MapiMessage(MapiCalendar calendar) {
		this.calendar = calendar;
	}

	/** @throws IllegalArgumentException when the message has no calendar view */
	public static MapiMessage fromMailMessage(MailMessage mail) {
		Appointment event = mail.event();
		if (event == null) {
			throw new IllegalArgumentException("the message has no calendar view");
		}
		return new MapiMessage(new MapiCalendar(event));
	}

	public String getSubject() {
		return calendar.getSubject();
	}

	/** The organizer's address, or null without one. */
	public String getSenderEmailAddress() {
		MapiElectronicAddress organizer = calendar.getOrganizer();
		return organizer == null ? null : organizer.getEmailAddress();
	}

	/** The required attendees' display names, "; " between them. */
	public String getDisplayTo() {
		return display(1);
	}

	/** The optional attendees' display names, "; " between them. */
	public String getDisplayCc() {
		return display(2);
	}

	/** Always "": iCalendar has no blind recipients. */
	public String getDisplayBcc() {
		// This stub always returns an empty string, unlike Aspose, which returns the message's own
		// Bcc display list.
		return "";
	}

	public String getMessageClass() {
		// This stub returns a fixed value, whatever the message holds, unlike Aspose, which
		// returns the message's own message-class property.
		return "IPM.Appointment";
	}

	public MapiCalendar toMapiMessageItem() {
		return calendar;
	}

	private String display(int recipientType) {
		return StreamSupport.stream(calendar.getAttendees().getAppointmentRecipients().spliterator(), false)
				.filter(r -> r.getRecipientType() == recipientType)
				.map(MapiRecipient::getDisplayName)
				.collect(Collectors.joining("; "));
	}
}
