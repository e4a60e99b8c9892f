// Stand-in for Aspose.Email's MapiCalendarTimeZone, with only the members this program calls; the work is done by biweekly, JavaMail or jotlmsg.
package com.aspose.email;

/** A time zone of a calendar item, by its TZID. */
public class MapiCalendarTimeZone {

	private final String keyName;

	MapiCalendarTimeZone(String keyName) {
		this.keyName = keyName;
	}

	/** The TZID as written in the file (e.g. "Eastern Standard Time", "Europe/Berlin"), or "UTC". */
	public String getKeyName() {
		return keyName;
	}
}
