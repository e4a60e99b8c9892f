// Stand-in for Aspose.Email's MapiCalendarWeeklyRecurrencePattern, with only the members this program calls; the work is done by biweekly, JavaMail or jotlmsg.
package com.aspose.email;

import biweekly.util.Recurrence;

/** A weekly RRULE (pattern type 1, period in weeks). */
public class MapiCalendarWeeklyRecurrencePattern extends MapiCalendarRecurrencePattern {

	MapiCalendarWeeklyRecurrencePattern(Appointment event, Recurrence rule, long period) {
		super(event, rule, 1, period);
	}

	/** The BYDAY weekdays (DTSTART's weekday without BYDAY): 1 Sunday, 2 Monday ... 0x40 Saturday. */
	public int getDayOfWeek() {
		int mask = byDayMask();
		return mask != 0 ? mask : startDayMask();
	}
}
