/*
 * Classifies a Throwable by its type and by lowercase text in the message of it and of each of its
 * causes, and the first match anywhere in the chain decides.
 */
package main;

import java.net.SocketTimeoutException;

/**
 * Tells IcsToAll whether a failed upload is worth one retry: appendExceptionHandler() when
 * signing in again cures it (connection lost or reset, timed out, unauthorised), officeDestFolder()
 * when the target folder is missing. Both look through the whole cause chain.
 */
public class ExceptionHandler {

	private final Throwable e;

	public ExceptionHandler(Throwable e) {
		this.e = e;
	}

	public boolean appendExceptionHandler() {
		// Walks the cause chain, so a wrapper exception whose cause is a SocketTimeoutException
		// still returns true.
		for (Throwable t = e; t != null; t = t.getCause()) {
			if (t instanceof SocketTimeoutException || contains(t, "connection reset", "connection lost", "connection abort",
					"timed out", "unauthorized", "(401)")) {
				return true;
			}
		}
		return false;
	}

	public boolean officeDestFolder() {
		for (Throwable t = e; t != null; t = t.getCause()) {
			if (contains(t, "folder could not be found", "folder not found", "errorfoldernotfound")) {
				return true;
			}
		}
		return false;
	}

	private static boolean contains(Throwable t, String... parts) {
		// String.valueOf turns a null message into the text "null", so a cause without a message
		// cannot throw here; lowercasing lets "Connection Reset" match.
		String msg = String.valueOf(t.getMessage()).toLowerCase();
		for (String part : parts) {
			if (msg.contains(part)) {
				return true;
			}
		}
		return false;
	}
}
