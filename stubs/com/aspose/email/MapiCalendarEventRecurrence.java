// Stand-in for Aspose.Email's MapiCalendarEventRecurrence, with only the members this program calls; the work is done by biweekly, JavaMail or jotlmsg.
package com.aspose.email;

/** The recurrence of a calendar item. */
public class MapiCalendarEventRecurrence {

	private final Appointment event;

	MapiCalendarEventRecurrence(Appointment event) {
		this.event = event;
	}

	/** The RRULE as a MAPI pattern, or null without RRULE (or with one MAPI cannot hold, e.g. HOURLY). */
	public MapiCalendarRecurrencePattern getRecurrencePattern() {
		return MapiCalendarRecurrencePattern.of(event);
	}
}
