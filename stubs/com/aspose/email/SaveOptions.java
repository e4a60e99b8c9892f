// Stand-in for Aspose.Email's SaveOptions, with only the members this program calls; the work is done by biweekly, JavaMail or jotlmsg.
package com.aspose.email;

/** Which file MailMessage.save writes: a MIME .eml or an Outlook .msg. */
public class SaveOptions {

	private static final SaveOptions EML = new SaveOptions(false);
	private static final SaveOptions MSG = new SaveOptions(true);

	final boolean msg;

	private SaveOptions(boolean msg) {
		this.msg = msg;
	}

	public static SaveOptions getDefaultEml() {
		return EML;
	}

	public static SaveOptions getDefaultMsgUnicode() {
		return MSG;
	}
}
