// Plain stand-in for Aspose.Email's MessageStore: part of the simple PST replacement described in PersonalStorage (not a real PST).
package com.aspose.email;

/** The store of a PersonalStorage: its display name. */
public class MessageStore {

	String displayName = "";

	/**
	 * Only sets the name that PersonalStorage.dispose() later writes, unlike Aspose, where the
	 * store in the PST file is renamed at once.
	 */
	public void changeDisplayName(String displayName) {
		this.displayName = displayName;
	}
}
