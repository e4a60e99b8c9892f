// Stand-in for Aspose.Email's AppointmentReminder, with only the members this program calls; the work is done by biweekly, JavaMail or jotlmsg.
package com.aspose.email;

import biweekly.component.VAlarm;
import biweekly.property.Trigger;

/** One VALARM. */
public class AppointmentReminder {

	private final VAlarm alarm;

	AppointmentReminder(VAlarm alarm) {
		this.alarm = alarm;
	}

	/** How long before the event the trigger fires, or null for a trigger at a fixed time. */
	public ReminderDuration getDuration() {
		Trigger trigger = alarm.getTrigger();
		if (trigger == null || trigger.getDuration() == null) {
			return null;
		}
		return new ReminderDuration(-trigger.getDuration().toMillis());
	}
}
