// Stand-in for Aspose.Email's MapiElectronicAddress, with only the members this program calls; the work is done by biweekly, JavaMail or jotlmsg.
package com.aspose.email;

/** An address with its display name (the address when there is no CN). */
public class MapiElectronicAddress {

	private final String emailAddress;
	private final String displayName;

	MapiElectronicAddress(String emailAddress, String displayName) {
		this.emailAddress = emailAddress;
		this.displayName = displayName;
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public String getDisplayName() {
		return displayName;
	}
}
