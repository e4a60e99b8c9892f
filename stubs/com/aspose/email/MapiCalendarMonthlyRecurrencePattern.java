package com.aspose.email;

import biweekly.util.Recurrence;

/** A monthly RRULE (period = INTERVAL months). */
public class MapiCalendarMonthlyRecurrencePattern extends MapiCalendarYearlyAndMonthlyRecurrencePattern {

    MapiCalendarMonthlyRecurrencePattern(Appointment event, Recurrence rule, int patternType, long period) {
        super(event, rule, patternType, period);
    }
}
