// Stand-in for com.aspose.pdf.FileSpecification (Aspose.PDF): a file to embed, with its description; reads the file at once.
package com.aspose.pdf;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileSpecification {

	private final String name;
	private final String description;
	private final byte[] contents;
	private final long lastModified;

	/** The embedded name is the file's own name (without folders). */
	public FileSpecification(String file, String description) throws IOException {
		File f = new File(file);
		this.name = f.getName();
		this.description = description;
		this.contents = Files.readAllBytes(f.toPath());
		this.lastModified = f.lastModified();
	}

	String getName() {
		return name;
	}

	String getDescription() {
		return description;
	}

	byte[] getContents() {
		return contents;
	}

	long getLastModified() {
		return lastModified;
	}
}
