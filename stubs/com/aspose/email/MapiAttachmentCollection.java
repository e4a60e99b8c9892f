// Stand-in for Aspose.Email's MapiAttachmentCollection, with only the members this program calls; the work is done by biweekly, JavaMail or jotlmsg.
package com.aspose.email;

import biweekly.component.VEvent;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.List;
import java.util.stream.IntStream;

/** The binary ATTACH properties of a calendar item, live. */
public class MapiAttachmentCollection implements Iterable<MapiAttachment> {

	private final VEvent event;

	MapiAttachmentCollection(VEvent event) {
		this.event = event;
	}

	public int size() {
		return AttachmentCollection.binary(event).size();
	}

	/** Removes the binary attachments from the item. */
	public void clear() {
		AttachmentCollection.binary(event).forEach(event::removeProperty);
	}

	/** Adds a binary ATTACH with FILENAME and a FMTTYPE guessed from the name. */
	public void add(String name, byte[] data) {
		String type = URLConnection.guessContentTypeFromName(name);
		biweekly.property.Attachment attachment =
				new biweekly.property.Attachment(type != null ? type : "application/octet-stream", data);
		attachment.setParameter("FILENAME", name);
		event.addAttachment(attachment);
	}

	@Override
	public Iterator<MapiAttachment> iterator() {
		List<biweekly.property.Attachment> attachments = AttachmentCollection.binary(event);
		return IntStream.range(0, attachments.size()).mapToObj(i -> new MapiAttachment(attachments.get(i), i)).iterator();
	}
}
