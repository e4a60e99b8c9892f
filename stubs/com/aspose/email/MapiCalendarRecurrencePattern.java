// Stand-in for Aspose.Email's MapiCalendarRecurrencePattern, with only the members this program calls; the work is done by biweekly, JavaMail or jotlmsg.
package com.aspose.email;

import biweekly.io.TimezoneAssignment;
import biweekly.property.RecurrenceRule;
import biweekly.util.ByDay;
import biweekly.util.ICalDate;
import biweekly.util.Recurrence;
import biweekly.util.com.google.ical.compat.javautil.DateIterator;
import java.time.LocalDate;
import java.util.Date;
import java.util.TimeZone;

/**
 * An RRULE as MAPI sees it. Pattern types: 0 daily (this class), 1 weekly
 * ({@link MapiCalendarWeeklyRecurrencePattern}), 2 monthly by day of the month and 3 monthly on the
 * nth weekday ({@link MapiCalendarMonthlyRecurrencePattern}); a yearly rule is a
 * {@link MapiCalendarYearlyAndMonthlyRecurrencePattern} of type 2 or 3 with a period of 12 x INTERVAL months.
 */
public class MapiCalendarRecurrencePattern {

	private final Appointment event;
	private final Recurrence rule;
	private final int patternType;
	private final long period;

	MapiCalendarRecurrencePattern(Appointment event, Recurrence rule, int patternType, long period) {
		this.event = event;
		this.rule = rule;
		this.patternType = patternType;
		this.period = period;
	}

	/** The pattern of the event's RRULE; null without one, or for a frequency below a day. */
	static MapiCalendarRecurrencePattern of(Appointment event) {
		RecurrenceRule property = event.event().getRecurrenceRule();
		Recurrence rule = property == null ? null : property.getValue();
		if (rule == null || rule.getFrequency() == null) {
			return null;
		}
		int interval = new RecurrencePattern(rule).getInterval();
		int monthlyType = rule.getByDay().isEmpty() ? 2 : 3;
		switch (rule.getFrequency()) {
			case DAILY:
				return new MapiCalendarRecurrencePattern(event, rule, 0, interval);
			case WEEKLY:
				return new MapiCalendarWeeklyRecurrencePattern(event, rule, interval);
			case MONTHLY:
				return new MapiCalendarMonthlyRecurrencePattern(event, rule, monthlyType, interval);
			case YEARLY:
				return new MapiCalendarYearlyAndMonthlyRecurrencePattern(event, rule, monthlyType, 12L * interval);
			default:
				return null;
		}
	}

	public int getPatternType() {
		return patternType;
	}

	/** Days (daily), weeks (weekly) or months (monthly, yearly) between occurrences. */
	public long getPeriod() {
		return period;
	}

	/** COUNT, 0 when the rule has none. */
	public long getOccurrenceCount() {
		return rule.getCount() == null ? 0 : rule.getCount();
	}

	/** DTSTART. */
	public Date getStartDate() {
		return event.getStartDate();
	}

	/** UNTIL; with COUNT instead, the last occurrence's start; null when the rule never ends. */
	public Date getEndDate() {
		if (rule.getUntil() != null) {
			return new Date(rule.getUntil().getTime());
		}
		if (rule.getCount() == null || getStartDate() == null) {
			return null;
		}
		ICalDate start = event.event().getDateStart().getValue();
		DateIterator dates = rule.getDateIterator(start, timeZone());
		Date last = null;
		for (int i = 0; i < rule.getCount() && dates.hasNext(); i++) {
			last = dates.next();
		}
		return last;
	}

	/** WKST: 0 Sunday, 1 Monday ... 6 Saturday; Monday when the rule has none. */
	public int getWeekStartDay() {
		return rule.getWorkweekStarts() == null ? 1 : rule.getWorkweekStarts().getCalendarConstant() - 1;
	}

	/** BYDAY as a mask: 1 Sunday, 2 Monday ... 0x40 Saturday. */
	int byDayMask() {
		int mask = 0;
		for (ByDay day : rule.getByDay()) {
			mask |= 1 << (day.getDay().getCalendarConstant() - 1);
		}
		return mask;
	}

	/** DTSTART's weekday, in DTSTART's own time zone, as a mask bit. */
	int startDayMask() {
		ICalDate start = event.event().getDateStart().getValue();
		LocalDate day = start.getRawComponents() != null
				? LocalDate.of(start.getRawComponents().getYear(), start.getRawComponents().getMonth(),
						start.getRawComponents().getDate())
				: start.toInstant().atZone(timeZone().toZoneId()).toLocalDate();
		return 1 << (day.getDayOfWeek().getValue() % 7);
	}

	private TimeZone timeZone() {
		ICalDate start = event.event().getDateStart().getValue();
		TimezoneAssignment tz = event.timezones().getTimezone(event.event().getDateStart());
		if (tz != null) {
			return tz.getTimeZone();
		}
		return start.getRawComponents() != null && start.getRawComponents().isUtc()
				? TimeZone.getTimeZone("UTC") : TimeZone.getDefault();
	}
}
