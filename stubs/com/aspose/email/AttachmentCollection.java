// Stand-in for Aspose.Email's AttachmentCollection, with only the members this program calls; the work is done by biweekly, JavaMail or jotlmsg.
package com.aspose.email;

import biweekly.component.VEvent;
import java.util.List;
import java.util.stream.Collectors;

/** The binary ATTACH properties of an event (links by URI are not attachments here), live. */
public class AttachmentCollection {

	private final VEvent event;

	AttachmentCollection(VEvent event) {
		this.event = event;
	}

	public int size() {
		return binary(event).size();
	}

	public Attachment get_Item(int index) {
		return new Attachment(binary(event).get(index), index);
	}

	/** Removes the binary attachments from the event. */
	public void clear() {
		binary(event).forEach(event::removeProperty);
	}

	static List<biweekly.property.Attachment> binary(VEvent event) {
		return event.getAttachments().stream().filter(a -> a.getData() != null).collect(Collectors.toList());
	}
}
