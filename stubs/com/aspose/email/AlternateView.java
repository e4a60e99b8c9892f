// Stand-in for Aspose.Email's AlternateView, with only the members this program calls; the work is done by biweekly, JavaMail or jotlmsg.
package com.aspose.email;

/** A text/calendar body (METHOD:REQUEST) made by {@link Appointment#requestApointment()}. */
public class AlternateView {

	static final String CONTENT_TYPE = "text/calendar; charset=UTF-8; method=REQUEST";

	final String content;

	AlternateView(String content) {
		this.content = content;
	}
}
