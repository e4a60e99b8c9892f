package com.aspose.email;

/** A VALARM trigger's offset from the event, as in iCalendar: negative before it. */
public class ReminderDuration {

    private final long millis;

    ReminderDuration(long millis) {
        this.millis = millis;
    }

    /** The offset in milliseconds. */
    public long getDuration() {
        return millis;
    }
}
