// Stand-in for Aspose.Email's MailAddress, with only the members this program calls; the work is done by biweekly, JavaMail or jotlmsg.
package com.aspose.email;

/** An e-mail address with its display name ("" when it has none). */
public class MailAddress {

	private final String address;
	private final String displayName;

	MailAddress(String address, String displayName) {
		this.address = address;
		this.displayName = displayName;
	}

	public String getAddress() {
		return address;
	}

	public String getDisplayName() {
		return displayName;
	}
}
