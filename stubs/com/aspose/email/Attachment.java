// Stand-in for Aspose.Email's Attachment, with only the members this program calls; the work is done by biweekly, JavaMail or jotlmsg.
package com.aspose.email;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/** A binary ATTACH of an event. */
public class Attachment {

	private final biweekly.property.Attachment property;
	private final int index;

	Attachment(biweekly.property.Attachment property, int index) {
		this.property = property;
		this.index = index;
	}

	/** The FILENAME (or X-FILENAME) parameter, else "attachment" and its position from 1. */
	public String getName() {
		return nameOf(property, index);
	}

	public InputStream getContentStream() {
		return new ByteArrayInputStream(property.getData());
	}

	public void save(String path) {
		try {
			Files.write(Paths.get(path), property.getData());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	static String nameOf(biweekly.property.Attachment property, int index) {
		String name = property.getParameter("FILENAME");
		if (name == null) {
			name = property.getParameter("X-FILENAME");
		}
		return name != null && !name.isBlank() ? name : "attachment" + (index + 1);
	}

	static String mimeTypeOf(biweekly.property.Attachment property) {
		return property.getFormatType() != null ? property.getFormatType() : "application/octet-stream";
	}
}
