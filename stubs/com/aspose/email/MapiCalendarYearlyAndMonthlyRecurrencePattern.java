// Stand-in for Aspose.Email's MapiCalendarYearlyAndMonthlyRecurrencePattern, with only the members this program calls; the work is done by biweekly, JavaMail or jotlmsg.
package com.aspose.email;

import biweekly.util.Recurrence;

/** A monthly or yearly RRULE: type 2 by day of the month, 3 on the nth weekday; period in months. */
public class MapiCalendarYearlyAndMonthlyRecurrencePattern extends MapiCalendarRecurrencePattern {

	MapiCalendarYearlyAndMonthlyRecurrencePattern(Appointment event, Recurrence rule, int patternType, long period) {
		super(event, rule, patternType, period);
	}

	/** The BYDAY weekdays (1 Sunday, 2 Monday ... 0x40 Saturday), 0 for a rule by day of the month. */
	public int getDayOfWeek() {
		return byDayMask();
	}
}
