// Stand-in for com.aspose.pdf.Document (Aspose.PDF): opens a PDF with PDFBox, embeds files, saves it (also over itself).
package com.aspose.pdf;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

public class Document {

	private final PDDocument pdf;
	private final EmbeddedFileCollection embeddedFiles;

	/** Loads the whole file into memory, so that save(path) may overwrite it. */
	public Document(String fileName) {
		try {
			pdf = Loader.loadPDF(Files.readAllBytes(Paths.get(fileName)));
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot open PDF " + fileName, e);
		}
		embeddedFiles = new EmbeddedFileCollection(pdf);
	}

	public EmbeddedFileCollection getEmbeddedFiles() {
		return embeddedFiles;
	}

	public void save(String outputFileName) {
		// Through a stream: the source was read whole into memory, so overwriting it is safe.
		try (OutputStream out = new BufferedOutputStream(new FileOutputStream(outputFileName))) {
			pdf.save(out);
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot save PDF " + outputFileName, e);
		}
	}
}
