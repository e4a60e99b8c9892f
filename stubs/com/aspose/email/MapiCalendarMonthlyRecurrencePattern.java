// Stand-in for Aspose.Email's MapiCalendarMonthlyRecurrencePattern, with only the members this program calls; the work is done by biweekly, JavaMail or jotlmsg.
package com.aspose.email;

import biweekly.util.Recurrence;

/** A monthly RRULE (period = INTERVAL months). */
public class MapiCalendarMonthlyRecurrencePattern extends MapiCalendarYearlyAndMonthlyRecurrencePattern {

	MapiCalendarMonthlyRecurrencePattern(Appointment event, Recurrence rule, int patternType, long period) {
		super(event, rule, patternType, period);
	}
}
