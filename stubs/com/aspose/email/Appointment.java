// Stand-in for Aspose.Email's Appointment, with only the members this program calls; the work is done by biweekly, JavaMail or jotlmsg.
package com.aspose.email;

import biweekly.component.VEvent;
import biweekly.io.TimezoneAssignment;
import biweekly.io.TimezoneInfo;
import biweekly.property.Classification;
import biweekly.property.DateStart;
import biweekly.property.ICalProperty;
import biweekly.property.Organizer;
import biweekly.property.RecurrenceRule;
import biweekly.property.TextProperty;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * One VEVENT of an iCalendar file. It holds the parsed biweekly event and the time zones of the
 * calendar it came from; every getter reads the event, and the MAPI views read it through this class.
 */
public class Appointment {

	private final VEvent event;
	private final TimezoneInfo timezones;

	Appointment(VEvent event, TimezoneInfo timezones) {
		this.event = event;
		this.timezones = timezones;
	}

	VEvent event() {
		return event;
	}

	TimezoneInfo timezones() {
		return timezones;
	}

	public String getSummary() {
		return text(event.getSummary());
	}

	public String getDescription() {
		return text(event.getDescription());
	}

	public String getLocation() {
		return text(event.getLocation());
	}

	public Date getStartDate() {
		DateStart start = event.getDateStart();
		return start == null || start.getValue() == null ? null : new Date(start.getValue().getTime());
	}

	/** DTEND, else DTSTART plus DURATION, else the day after a date-only DTSTART, else DTSTART. */
	public Date getEndDate() {
		if (event.getDateEnd() != null && event.getDateEnd().getValue() != null) {
			return new Date(event.getDateEnd().getValue().getTime());
		}
		Date start = getStartDate();
		if (start == null) {
			return null;
		}
		if (event.getDuration() != null && event.getDuration().getValue() != null) {
			return event.getDuration().getValue().add(start);
		}
		if (!event.getDateStart().getValue().hasTime()) {
			Calendar day = Calendar.getInstance();
			day.setTime(start);
			day.add(Calendar.DAY_OF_MONTH, 1);
			return day.getTime();
		}
		return start;
	}

	/** DTSTART's TZID, or null when DTSTART is in UTC, floating or a date. */
	public String getStartTimeZone() {
		return timezoneId(event.getDateStart());
	}

	public MailAddress getOrganizer() {
		Organizer organizer = event.getOrganizer();
		if (organizer == null) {
			return null;
		}
		String address = organizer.getEmail() != null ? organizer.getEmail() : organizer.getUri();
		String name = organizer.getCommonName() != null ? organizer.getCommonName() : "";
		return new MailAddress(address, name);
	}

	public AppointmentReminderCollection getReminders() {
		return new AppointmentReminderCollection(event.getAlarms());
	}

	/** CLASS: PUBLIC 0, PRIVATE 1, CONFIDENTIAL 2, none -1; other values count as PRIVATE (RFC 5545). */
	public int getAppointmentClass() {
		Classification c = event.getClassification();
		if (c == null || c.getValue() == null) {
			return -1;
		}
		return c.isPublic() ? 0 : c.isConfidential() ? 2 : 1;
	}

	public AttachmentCollection getAttachments() {
		return new AttachmentCollection(event);
	}

	public RecurrencePattern getRecurrence() {
		RecurrenceRule rule = event.getRecurrenceRule();
		return rule == null || rule.getValue() == null ? null : new RecurrencePattern(rule.getValue());
	}

	/** The event as a text/calendar view with METHOD:REQUEST, for a MailMessage. */
	public AlternateView requestApointment() {
		return new AlternateView(CalendarWriter.text(List.of(this), true));
	}

	/** The TZID of a date property: its VTIMEZONE's id, its Olson id, or an unknown TZID kept as is. */
	String timezoneId(ICalProperty property) {
		if (property == null) {
			return null;
		}
		TimezoneAssignment tz = timezones.getTimezone(property);
		if (tz != null) {
			return tz.getComponent() != null ? tz.getComponent().getTimezoneId().getValue() : tz.getGlobalId();
		}
		return property.getParameters().getTimezoneId();
	}

	private static String text(TextProperty property) {
		return property == null ? null : property.getValue();
	}
}
