// Internal to the Aspose.Words stand-in: HTML (one <p> per paragraph, bold runs in <b>, a new
// page as page-break-before) and MHTML, a MIME multipart/related message holding that HTML.
package com.aspose.words;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

final class HtmlFile {
	private HtmlFile() {
	}

	static String html(Document doc) {
		StringBuilder sb = new StringBuilder();
		sb.append("<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"utf-8\">\n<title></title>\n")
				.append("<style>body{font-family:Helvetica,Arial,sans-serif;font-size:12pt}")
				.append("p{margin:0;white-space:pre-wrap}</style>\n</head>\n<body>\n");
		boolean first = true;
		for (Paragraph p : doc.paragraphs) {
			sb.append(p.newPage && !first ? "<p style=\"page-break-before:always\">" : "<p>");
			first = false;
			if (p.isEmpty()) {
				sb.append("&#160;");
			}
			for (Run r : p.runs) {
				sb.append(r.bold() ? "<b>" : "").append(escape(r.text())).append(r.bold() ? "</b>" : "");
			}
			sb.append("</p>\n");
		}
		return sb.append("</body>\n</html>\n").toString();
	}

	static void saveMhtml(Document doc, Path path) throws IOException, MessagingException {
		MimeBodyPart page = new MimeBodyPart();
		page.setText(html(doc), "UTF-8", "html");
		page.setHeader("Content-Location", "document.html");
		MimeMultipart related = new MimeMultipart("related");
		related.addBodyPart(page);
		MimeMessage message = new MimeMessage(Session.getInstance(new Properties())) {
			@Override
			protected void updateMessageID() {
				// no Message-ID: making one would look up the local host name
			}
		};
		message.setContent(related);
		message.saveChanges();
		try (OutputStream out = Files.newOutputStream(path)) {
			message.writeTo(out);
		}
	}

	static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
