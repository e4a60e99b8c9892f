// Stand-in for Aspose.Email's AppointmentReminderCollection, with only the members this program calls; the work is done by biweekly, JavaMail or jotlmsg.
package com.aspose.email;

import biweekly.component.VAlarm;
import java.util.Iterator;
import java.util.List;

/** The VALARMs of an event, one reminder each. */
public class AppointmentReminderCollection implements Iterable<AppointmentReminder> {

	private final List<VAlarm> alarms;

	AppointmentReminderCollection(List<VAlarm> alarms) {
		this.alarms = alarms;
	}

	@Override
	public Iterator<AppointmentReminder> iterator() {
		return alarms.stream().map(AppointmentReminder::new).iterator();
	}
}
