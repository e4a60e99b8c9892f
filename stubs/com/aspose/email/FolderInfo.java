// Plain stand-in for Aspose.Email's FolderInfo: part of the simple PST replacement described in PersonalStorage (not a real PST).
package com.aspose.email;

import java.util.ArrayList;
import java.util.List;

/** A folder of a PersonalStorage: its container class, subfolders and items (iCalendar text each). */
public class FolderInfo {

	final String name;
	String containerClass = "";
	final List<FolderInfo> subFolders = new ArrayList<>();
	final List<String> items = new ArrayList<>();

	FolderInfo(String name) {
		this.name = name;
	}

	/** The direct subfolder of that name, or null. */
	public FolderInfo getSubFolder(String name) {
		return subFolders.stream().filter(f -> f.name.equals(name)).findFirst().orElse(null);
	}

	/**
	 * The subfolder of that name, added when missing. With createHierarchy, a name such as
	 * "A\\B" is a path and each missing folder along it is added.
	 */
	public FolderInfo addSubFolder(String name, boolean createHierarchy) {
		if (createHierarchy && name.contains("\\")) {
			FolderInfo folder = this;
			for (String part : name.split("\\\\")) {
				folder = folder.addSubFolder(part, false);
			}
			return folder;
		}
		FolderInfo folder = getSubFolder(name);
		if (folder == null) {
			folder = new FolderInfo(name);
			subFolders.add(folder);
		}
		return folder;
	}

	public void changeContainerClass(String containerClass) {
		this.containerClass = containerClass;
	}

	/** Adds the item as it is now (later changes to it are not seen). */
	public void addMapiMessageItem(MapiCalendar item) {
		items.add(item.toIcs());
	}
}
