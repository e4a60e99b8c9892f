// Stand-in for Aspose.Email's CalendarReader, with only the members this program calls; the work is done by biweekly, JavaMail or jotlmsg.
package com.aspose.email;

import biweekly.Biweekly;
import biweekly.ICalendar;
import biweekly.component.VEvent;
import biweekly.io.chain.ChainingTextParser;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/** Reads every VEVENT of an iCalendar file, in order. */
public class CalendarReader {

	private final List<Appointment> events;
	private int index = -1;

	/** @throws IllegalArgumentException when the file holds no iCalendar object */
	public CalendarReader(String path) {
		events = read(Biweekly.parse(new File(path)), path);
	}

	/** Moves to the next event; false after the last. */
	public boolean nextEvent() {
		if (index < events.size()) {
			index++;
		}
		return index < events.size();
	}

	public Appointment getCurrent() {
		if (index < 0 || index >= events.size()) {
			throw new IllegalStateException("no current event: call nextEvent() first");
		}
		return events.get(index);
	}

	/** The events of iCalendar text, such as an AlternateView's. */
	static List<Appointment> read(String text) {
		return read(Biweekly.parse(text), "text");
	}

	private static List<Appointment> read(ChainingTextParser<?> parser, String source) {
		List<ICalendar> calendars;
		try {
			calendars = parser.all();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		if (calendars.isEmpty()) {
			throw new IllegalArgumentException("not an iCalendar file: " + source);
		}
		List<Appointment> events = new ArrayList<>();
		for (ICalendar calendar : calendars) {
			for (VEvent event : calendar.getEvents()) {
				events.add(new Appointment(event, calendar.getTimezoneInfo()));
			}
		}
		return events;
	}
}
