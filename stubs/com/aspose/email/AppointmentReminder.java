package com.aspose.email;

import biweekly.component.VAlarm;
import biweekly.property.Trigger;

/** One VALARM. */
public class AppointmentReminder {

    private final VAlarm alarm;

    AppointmentReminder(VAlarm alarm) {
        this.alarm = alarm;
    }

    /** The trigger's duration (negative before the event), or null for a trigger at a fixed time. */
    public ReminderDuration getDuration() {
        Trigger trigger = alarm.getTrigger();
        if (trigger == null || trigger.getDuration() == null) {
            return null;
        }
        return new ReminderDuration(trigger.getDuration().toMillis());
    }
}
