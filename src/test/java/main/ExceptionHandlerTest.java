/*
 * Pins down how ExceptionHandler classifies failures. appendExceptionHandler is true for a read
 * timeout, even when it is only the cause of another exception, and for a connection reset or a
 * 401 message. It is false for a missing folder and a NullPointerException without message.
 * officeDestFolder is true for the missing-folder message only.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.junit.jupiter.api.Test;

class ExceptionHandlerTest {

	@Test
	void signingInAgainCuresLostConnectionsTimeoutsAndUnauthorised() {
		assertTrue(new ExceptionHandler(new Exception("wrapped", new SocketTimeoutException("Read timed out"))).appendExceptionHandler());
		assertTrue(new ExceptionHandler(new IOException("Connection reset")).appendExceptionHandler());
		assertTrue(new ExceptionHandler(new Exception("The remote server returned an error: (401)Unauthorized")).appendExceptionHandler());
		assertFalse(new ExceptionHandler(new Exception("The specified folder could not be found in the store.")).appendExceptionHandler());
		assertFalse(new ExceptionHandler(new NullPointerException()).appendExceptionHandler());
	}

	@Test
	void aMissingTargetFolderIsTold() {
		assertTrue(new ExceptionHandler(new Exception("The specified folder could not be found in the store.")).officeDestFolder());
		assertFalse(new ExceptionHandler(new IOException("Connection reset")).officeDestFolder());
	}
}
