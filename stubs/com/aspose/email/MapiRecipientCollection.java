// Stand-in for Aspose.Email's MapiRecipientCollection, with only the members this program calls; the work is done by biweekly, JavaMail or jotlmsg.
package com.aspose.email;

import biweekly.property.Attendee;
import java.util.Iterator;
import java.util.List;

/** Attendees as MAPI recipients. */
public class MapiRecipientCollection implements Iterable<MapiRecipient> {

	private final List<Attendee> attendees;

	MapiRecipientCollection(List<Attendee> attendees) {
		this.attendees = attendees;
	}

	public int size() {
		return attendees.size();
	}

	@Override
	public Iterator<MapiRecipient> iterator() {
		return attendees.stream().map(MapiRecipient::new).iterator();
	}
}
