// Stand-in for Aspose.Email's MapiAttachment, with only the members this program calls; the work is done by biweekly, JavaMail or jotlmsg.
package com.aspose.email;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/** A binary ATTACH of a calendar item. */
public class MapiAttachment {

	private final biweekly.property.Attachment property;
	private final int index;

	MapiAttachment(biweekly.property.Attachment property, int index) {
		this.property = property;
		this.index = index;
	}

	/** The FILENAME (or X-FILENAME) parameter, else "attachment" and its position from 1. */
	public String getFileName() {
		return Attachment.nameOf(property, index);
	}

	/** FMTTYPE, else application/octet-stream. */
	public String getMimeTag() {
		return Attachment.mimeTypeOf(property);
	}

	/** Writes the content to the stream, which stays open. */
	public void save(OutputStream out) {
		try {
			out.write(property.getData());
			out.flush();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
