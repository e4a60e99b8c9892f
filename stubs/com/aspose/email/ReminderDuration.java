// Stand-in for Aspose.Email's ReminderDuration, with only the members this program calls; the work is done by biweekly, JavaMail or jotlmsg.
package com.aspose.email;

/** A VALARM trigger's lead time: positive when it fires before the event. */
public class ReminderDuration {

	private final long millis;

	ReminderDuration(long millis) {
		this.millis = millis;
	}

	/** The lead time in milliseconds. */
	public long getDuration() {
		return millis;
	}
}
