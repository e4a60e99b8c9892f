// Stand-in for com.aspose.pdf.EmbeddedFileCollection (Aspose.PDF): add() puts a file in the PDF's EmbeddedFiles name tree (PDFBox).
package com.aspose.pdf;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentCatalog;
import org.apache.pdfbox.pdmodel.PDDocumentNameDictionary;
import org.apache.pdfbox.pdmodel.PDEmbeddedFilesNameTreeNode;
import org.apache.pdfbox.pdmodel.common.PDNameTreeNode;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile;

/**
 * Unlike the Aspose.PDF collection, which also lets callers look up, count and delete embedded
 * files, this stub can only add them.
 */
public class EmbeddedFileCollection {

	private final PDDocument pdf;

	EmbeddedFileCollection(PDDocument pdf) {
		this.pdf = pdf;
	}

	/** Embeds the file under its name; a name already in the PDF gets " (2)", " (3)"... before its extension. */
	public void add(FileSpecification file) {
		PDDocumentCatalog catalog = pdf.getDocumentCatalog();
		PDDocumentNameDictionary names = catalog.getNames();
		if (names == null) {
			names = new PDDocumentNameDictionary(catalog);
			catalog.setNames(names);
		}
		try {
			// Existing entries (from a flat or nested tree) are kept; the tree is rewritten flat.
			Map<String, PDComplexFileSpecification> entries = new HashMap<>();
			collect(names.getEmbeddedFiles(), entries);
			String key = uniqueName(file.getName(), entries);

			PDEmbeddedFile embedded = new PDEmbeddedFile(pdf, new ByteArrayInputStream(file.getContents()));
			embedded.setSize(file.getContents().length);
			Calendar now = Calendar.getInstance();
			embedded.setCreationDate(now);
			Calendar modified = Calendar.getInstance();
			modified.setTimeInMillis(file.getLastModified() > 0 ? file.getLastModified() : now.getTimeInMillis());
			embedded.setModDate(modified);

			PDComplexFileSpecification spec = new PDComplexFileSpecification();
			spec.setFile(key);
			spec.setFileUnicode(key);
			spec.setFileDescription(file.getDescription());
			spec.setEmbeddedFile(embedded);
			spec.setEmbeddedFileUnicode(embedded);

			entries.put(key, spec);
			PDEmbeddedFilesNameTreeNode tree = new PDEmbeddedFilesNameTreeNode();
			tree.setNames(entries);
			names.setEmbeddedFiles(tree);
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot embed " + file.getName(), e);
		}
	}

	private static void collect(PDNameTreeNode<PDComplexFileSpecification> node, Map<String, PDComplexFileSpecification> into)
			throws IOException {
		if (node == null) {
			return;
		}
		if (node.getNames() != null) {
			into.putAll(node.getNames());
		}
		if (node.getKids() != null) {
			for (PDNameTreeNode<PDComplexFileSpecification> kid : node.getKids()) {
				collect(kid, into);
			}
		}
	}

	private static String uniqueName(String name, Map<String, ?> taken) {
		if (!taken.containsKey(name)) {
			return name;
		}
		int dot = name.lastIndexOf('.');
		String base = dot > 0 ? name.substring(0, dot) : name;
		String ext = dot > 0 ? name.substring(dot) : "";
		int n = 2;
		while (taken.containsKey(base + " (" + n + ")" + ext)) {
			n++;
		}
		return base + " (" + n + ")" + ext;
	}
}
