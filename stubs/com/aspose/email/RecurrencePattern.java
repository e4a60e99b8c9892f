// Stand-in for Aspose.Email's RecurrencePattern, with only the members this program calls; the work is done by biweekly, JavaMail or jotlmsg.
package com.aspose.email;

import biweekly.util.Recurrence;
import java.util.Date;

/** An event's RRULE. */
public class RecurrencePattern {

	private final Recurrence rule;

	RecurrencePattern(Recurrence rule) {
		this.rule = rule;
	}

	/** INTERVAL, 1 when the rule has none. */
	public int getInterval() {
		return rule.getInterval() == null ? 1 : rule.getInterval();
	}

	/** UNTIL, or null when the rule has none. */
	public Date getEndDate() {
		return rule.getUntil() == null ? null : new Date(rule.getUntil().getTime());
	}
}
