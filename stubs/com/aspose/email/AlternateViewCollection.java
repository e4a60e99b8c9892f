// Stand-in for Aspose.Email's AlternateViewCollection, with only the members this program calls; the work is done by biweekly, JavaMail or jotlmsg.
package com.aspose.email;

import java.util.ArrayList;
import java.util.List;

/** The alternate views of a MailMessage. */
public class AlternateViewCollection {

	final List<AlternateView> views = new ArrayList<>();

	public void addItem(AlternateView view) {
		views.add(view);
	}
}
