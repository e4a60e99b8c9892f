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
