package com.aspose.email;

/** The store of a PersonalStorage: its display name. */
public class MessageStore {

    String displayName = "";

    public void changeDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
