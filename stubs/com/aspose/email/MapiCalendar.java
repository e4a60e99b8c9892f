// Stand-in for Aspose.Email's MapiCalendar, with only the members this program calls; the work is done by biweekly, JavaMail or jotlmsg.
package com.aspose.email;

import biweekly.component.VAlarm;
import biweekly.parameter.Related;
import biweekly.property.ICalProperty;
import biweekly.property.Organizer;
import biweekly.property.RawProperty;
import biweekly.property.Trigger;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;
import java.util.List;

/** The MAPI calendar item of a MapiMessage: a view of the message's own parsed event. */
public class MapiCalendar {

	private final Appointment event;

	MapiCalendar(Appointment event) {
		this.event = event;
	}

	public String getSubject() {
		return event.getSummary();
	}

	public void setSubject(String subject) {
		event.event().setSummary(subject);
	}

	public String getLocation() {
		return event.getLocation();
	}

	/** The description as plain text, or null without one. */
	public String getBody() {
		return event.getDescription();
	}

	/** The description as simple HTML (escaped, line breaks as br); "" without one. */
	public String getBodyHtml() {
		String text = event.getDescription();
		if (text == null) {
			return "";
		}
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
				.replaceAll("\r\n|\r|\n", "<br>\n");
	}

	public Date getStartDate() {
		return event.getStartDate();
	}

	public Date getEndDate() {
		return event.getEndDate();
	}

	/** True when DTSTART is a date without a time. */
	public boolean isAllDay() {
		return event.event().getDateStart() != null && event.event().getDateStart().getValue() != null
				&& !event.event().getDateStart().getValue().hasTime();
	}

	public boolean getReminderSet() {
		return !event.event().getAlarms().isEmpty();
	}

	/** Minutes between the first reminder and the start (positive before it); 0 without one. */
	public int getReminderDelta() {
		List<VAlarm> alarms = event.event().getAlarms();
		Trigger trigger = alarms.isEmpty() ? null : alarms.get(0).getTrigger();
		Date start = getStartDate();
		if (trigger == null || start == null) {
			return 0;
		}
		long before;
		if (trigger.getDuration() != null) {
			before = -trigger.getDuration().toMillis();
			if (trigger.getRelated() == Related.END) {
				before -= getEndDate().getTime() - start.getTime();
			}
		} else if (trigger.getDate() != null) {
			before = start.getTime() - trigger.getDate().getTime();
		} else {
			return 0;
		}
		return (int) (before / 60_000);
	}

	public MapiCalendarAttendees getAttendees() {
		return new MapiCalendarAttendees(event.event().getAttendees());
	}

	/** The ORGANIZER, or null without one. */
	public MapiElectronicAddress getOrganizer() {
		Organizer organizer = event.event().getOrganizer();
		if (organizer == null) {
			return null;
		}
		String address = organizer.getEmail() != null ? organizer.getEmail() : organizer.getUri();
		return new MapiElectronicAddress(address, organizer.getCommonName() != null ? organizer.getCommonName() : address);
	}

	/** Every CATEGORIES value, in order. */
	public String[] getCategories() {
		return event.event().getCategories().stream().flatMap(c -> c.getValues().stream()).toArray(String[]::new);
	}

	/** Always null: iCalendar has no mileage. */
	public String getMileage() {
		// This stub always returns null, unlike Aspose, where the value comes from the item's own
		// mileage property.
		return null;
	}

	public MapiAttachmentCollection getAttachments() {
		return new MapiAttachmentCollection(event.event());
	}

	/** DTSTART's TZID, or "UTC" when it has none. */
	public MapiCalendarTimeZone getStartDateTimeZone() {
		return timeZone(event.event().getDateStart());
	}

	/** DTEND's TZID (DTSTART's when there is no DTEND), or "UTC" when it has none. */
	public MapiCalendarTimeZone getEndDateTimeZone() {
		ICalProperty end = event.event().getDateEnd();
		return timeZone(end != null ? end : event.event().getDateStart());
	}

	public MapiCalendarEventRecurrence getRecurrence() {
		return new MapiCalendarEventRecurrence(event);
	}

	/**
	 * Whether attendees may propose a new time: false only for X-MICROSOFT-DISALLOW-COUNTER:TRUE.
	 * (Aspose's property of this name marks a counter-proposal; IcsToAll uses it as "allow proposals".)
	 */
	public boolean getAppointmentCounterProposal() {
		RawProperty disallow = event.event().getExperimentalProperty("X-MICROSOFT-DISALLOW-COUNTER");
		return disallow == null || !"TRUE".equalsIgnoreCase(disallow.getValue());
	}

	/** Writes the event as an .ics file, its attachments inside; format 0 is the only one (ICS). */
	public void save(String path, int format) {
		if (format != 0) {
			throw new IllegalArgumentException("unsupported format " + format + ": only 0 (ICS)");
		}
		try {
			Files.write(Paths.get(path), toIcs().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The event as iCalendar text. */
	String toIcs() {
		return CalendarWriter.text(List.of(event), false);
	}

	private MapiCalendarTimeZone timeZone(ICalProperty date) {
		String id = event.timezoneId(date);
		return new MapiCalendarTimeZone(id != null ? id : "UTC");
	}
}
