// Stand-in for Aspose.Email's CalendarWriter, with only the members this program calls; the work is done by biweekly, JavaMail or jotlmsg.
package com.aspose.email;

import biweekly.Biweekly;
import biweekly.ICalendar;
import biweekly.component.ICalComponent;
import biweekly.io.TimezoneAssignment;
import biweekly.io.TimezoneInfo;
import biweekly.property.ICalProperty;
import biweekly.property.Method;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Collects appointments and writes them all into one iCalendar file on dispose(). */
public class CalendarWriter {

	private final String path;
	private final List<Appointment> events = new ArrayList<>();

	public CalendarWriter(String path) {
		this.path = path;
	}

	public void write(Appointment appointment) {
		events.add(appointment);
	}

	public void dispose() {
		try {
			calendar(events, false).write(new File(path));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** iCalendar text of the events (with METHOD:REQUEST when asked). */
	static String text(List<Appointment> events, boolean request) {
		return Biweekly.write(calendar(events, request)).go();
	}

	/**
	 * One VCALENDAR holding the events, each date written in the time zone it was read in
	 * (one VTIMEZONE per TZID); a TZID that was not understood is kept, with the local time.
	 */
	private static ICalendar calendar(List<Appointment> events, boolean request) {
		ICalendar calendar = new ICalendar();
		if (request) {
			calendar.setMethod(Method.request());
		}
		Map<String, TimezoneAssignment> byId = new HashMap<>();
		for (Appointment event : events) {
			calendar.addEvent(event.event());
			assign(event.event(), event.timezones(), calendar.getTimezoneInfo(), byId);
		}
		return calendar;
	}

	private static void assign(ICalComponent component, TimezoneInfo from, TimezoneInfo to,
			Map<String, TimezoneAssignment> byId) {
		for (ICalProperty property : component.getProperties().values()) {
			TimezoneAssignment tz = from.getTimezone(property);
			if (tz != null) {
				String id = tz.getComponent() != null ? tz.getComponent().getTimezoneId().getValue() : tz.getGlobalId();
				to.setTimezone(property, byId.computeIfAbsent(id, k -> tz));
			} else if (from.isFloating(property) || property.getParameters().getTimezoneId() != null) {
				to.setFloating(property, true);
			}
		}
		for (ICalComponent child : component.getComponents().values()) {
			assign(child, from, to, byId);
		}
	}
}
