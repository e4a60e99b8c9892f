// Stand-in for Aspose.Email's MailMessage, with only the members this program calls; the work is done by biweekly, JavaMail or jotlmsg.
package com.aspose.email;

import biweekly.property.Attendee;
import ch.astorm.jotlmsg.OutlookMessage;
import ch.astorm.jotlmsg.OutlookMessageRecipient;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;
import java.util.Properties;
import javax.activation.DataHandler;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

/**
 * A message carrying an appointment as a text/calendar alternate view. Saved, it is the event's
 * message: subject, organizer as sender, attendees as recipients (optional ones as Cc), the
 * description as text, the calendar part (EML only) and the event's binary attachments.
 */
public class MailMessage {

	/**
	 * This stub keeps nothing but the views, so on save the subject, sender and recipients all
	 * come from the first view's event. Aspose's MailMessage keeps its own subject, sender and
	 * recipients and writes those.
	 */
	private final AlternateViewCollection views = new AlternateViewCollection();

	public AlternateViewCollection getAlternateViews() {
		return views;
	}

	/** Writes a MIME .eml, or an Outlook .msg for {@link SaveOptions#getDefaultMsgUnicode()}. */
	public void save(String path, SaveOptions options) {
		try {
			if (options.msg) {
				saveMsg(path);
			} else {
				saveEml(path);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (MessagingException e) {
			throw new IllegalStateException("cannot write " + path, e);
		}
	}

	/** The event of the first (calendar) view, parsed afresh, or null without a view. */
	Appointment event() {
		return views.views.isEmpty() ? null : CalendarReader.read(views.views.get(0).content).get(0);
	}

	private void saveEml(String path) throws IOException, MessagingException {
		Appointment event = event();
		MimeMessage message = new MimeMessage(Session.getInstance(new Properties()));
		message.setSentDate(new Date());
		MimeMultipart alternative = new MimeMultipart("alternative");
		MimeBodyPart text = new MimeBodyPart();
		text.setText(event == null || event.getDescription() == null ? "" : event.getDescription(), "UTF-8");
		alternative.addBodyPart(text);
		MimeMultipart mixed = new MimeMultipart("mixed");
		MimeBodyPart body = new MimeBodyPart();
		body.setContent(alternative);
		mixed.addBodyPart(body);
		if (event != null) {
			message.setSubject(event.getSummary(), "UTF-8");
			MailAddress organizer = event.getOrganizer();
			if (organizer != null && organizer.getAddress() != null) {
				message.setFrom(address(organizer.getAddress(), organizer.getDisplayName()));
			}
			for (Attendee attendee : event.event().getAttendees()) {
				if (attendee.getEmail() != null) {
					boolean cc = new MapiRecipient(attendee).getRecipientType() == 2;
					message.addRecipient(cc ? Message.RecipientType.CC : Message.RecipientType.TO,
							address(attendee.getEmail(), attendee.getCommonName()));
				}
			}
			MimeBodyPart calendar = new MimeBodyPart();
			calendar.setDataHandler(new DataHandler(new ByteArrayDataSource(
					views.views.get(0).content.getBytes(StandardCharsets.UTF_8), AlternateView.CONTENT_TYPE)));
			alternative.addBodyPart(calendar);
			int index = 0;
			for (biweekly.property.Attachment attachment : AttachmentCollection.binary(event.event())) {
				MimeBodyPart part = new MimeBodyPart();
				part.setDataHandler(new DataHandler(new ByteArrayDataSource(attachment.getData(), Attachment.mimeTypeOf(attachment))));
				part.setFileName(Attachment.nameOf(attachment, index++));
				part.setDisposition(Part.ATTACHMENT);
				mixed.addBodyPart(part);
			}
		}
		message.setContent(mixed);
		message.saveChanges();
		try (OutputStream out = Files.newOutputStream(Paths.get(path))) {
			message.writeTo(out);
		}
	}

	private void saveMsg(String path) throws IOException {
		Appointment event = event();
		OutlookMessage message = new OutlookMessage();
		if (event != null) {
			message.setSubject(event.getSummary() == null ? "" : event.getSummary());
			message.setPlainTextBody(event.getDescription() == null ? "" : event.getDescription());
			MailAddress organizer = event.getOrganizer();
			if (organizer != null && organizer.getAddress() != null) {
				message.setFrom(organizer.getAddress());
			}
			for (Attendee attendee : event.event().getAttendees()) {
				if (attendee.getEmail() != null) {
					boolean cc = new MapiRecipient(attendee).getRecipientType() == 2;
					message.addRecipient(cc ? OutlookMessageRecipient.Type.CC : OutlookMessageRecipient.Type.TO,
							attendee.getEmail(), attendee.getCommonName());
				}
			}
			int index = 0;
			for (biweekly.property.Attachment attachment : AttachmentCollection.binary(event.event())) {
				message.addAttachment(Attachment.nameOf(attachment, index++), Attachment.mimeTypeOf(attachment),
						new ByteArrayInputStream(attachment.getData()));
			}
		}
		message.writeTo(new File(path));
	}

	private static InternetAddress address(String email, String name) throws UnsupportedEncodingException {
		return new InternetAddress(email, name, "UTF-8");
	}
}
