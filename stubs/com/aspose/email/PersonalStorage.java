// A plain stand-in for an Outlook PST: it writes a ZIP file of iCalendar items, NOT a real PST, and Outlook cannot open it.
package com.aspose.email;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * A store of folders of calendar items, kept in memory and written by {@link #dispose()}.
 * The file is a ZIP archive (UTF-8 entry names):
 * <pre>
 * store.txt                    the store's display name
 * F/                           a folder F of the root; a subfolder G of it is F/G/, and so on
 * F/folder.txt                 F's container class (e.g. IPF.Appointment)
 * F/000001.ics, F/000002.ics   F's items in order, each an iCalendar file of one VEVENT,
 *                              its attachments inside as binary ATTACH
 * </pre>
 * Folder names are URL-encoded in the paths. {@link #fromFile(String)} reads such a file back.
 */
public class PersonalStorage {

	private static final String STORE = "store.txt";
	private static final String FOLDER = "folder.txt";

	private final String path;
	private final MessageStore store = new MessageStore();
	private final FolderInfo root = new FolderInfo("");

	private PersonalStorage(String path) {
		this.path = path;
	}

	/** A new, empty store for that path (the format version is ignored); the file is written by dispose(). */
	public static PersonalStorage create(String path, int version) {
		// No file exists until dispose() runs, unlike Aspose, where create makes the PST file on
		// disk right away.
		return new PersonalStorage(path);
	}

	/** Reads a file written by dispose(); anything else (a real PST too) throws IllegalArgumentException. */
	public static PersonalStorage fromFile(String path) {
		PersonalStorage pst = new PersonalStorage(path);
		try (ZipFile zip = new ZipFile(path, StandardCharsets.UTF_8)) {
			if (zip.getEntry(STORE) == null) {
				throw new IllegalArgumentException("not a PersonalStorage stand-in file: " + path);
			}
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				String text = entry.isDirectory() ? "" : new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
				if (entry.getName().equals(STORE)) {
					pst.store.displayName = text.trim();
					continue;
				}
				String[] parts = entry.getName().split("/");
				int folders = entry.isDirectory() ? parts.length : parts.length - 1;
				FolderInfo folder = pst.root;
				for (int i = 0; i < folders; i++) {
					folder = folder.addSubFolder(URLDecoder.decode(parts[i], StandardCharsets.UTF_8), false);
				}
				if (entry.isDirectory()) {
					continue;
				}
				if (parts[parts.length - 1].equals(FOLDER)) {
					folder.containerClass = text.trim();
				} else {
					folder.items.add(text);
				}
			}
		} catch (IOException e) {
			throw new IllegalArgumentException("not a PersonalStorage stand-in file: " + path, e);
		}
		return pst;
	}

	public MessageStore getStore() {
		return store;
	}

	public FolderInfo getRootFolder() {
		return root;
	}

	/** Writes the file (through a temporary file beside it). */
	public void dispose() {
		Path target = Paths.get(path).toAbsolutePath();
		try {
			Path temp = Files.createTempFile(target.getParent(), "pst", ".tmp");
			try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(temp), StandardCharsets.UTF_8)) {
				put(zip, STORE, store.displayName);
				for (FolderInfo folder : root.subFolders) {
					write(zip, folder, "");
				}
			}
			Files.move(temp, target, StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static void write(ZipOutputStream zip, FolderInfo folder, String parent) throws IOException {
		String dir = parent + URLEncoder.encode(folder.name, StandardCharsets.UTF_8) + "/";
		zip.putNextEntry(new ZipEntry(dir));
		zip.closeEntry();
		put(zip, dir + FOLDER, folder.containerClass);
		for (int i = 0; i < folder.items.size(); i++) {
			put(zip, dir + String.format("%06d.ics", i + 1), folder.items.get(i));
		}
		for (FolderInfo sub : folder.subFolders) {
			write(zip, sub, dir);
		}
	}

	private static void put(ZipOutputStream zip, String name, String text) throws IOException {
		zip.putNextEntry(new ZipEntry(name));
		zip.write(text.getBytes(StandardCharsets.UTF_8));
		zip.closeEntry();
	}
}
