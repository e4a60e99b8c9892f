// Stand-in for the Aspose.Email internal type CryptographicException that zj calls, doing its work with BouncyCastle and the JDK.
package com.aspose.email.system.exceptions;

/** A failure in a cryptographic operation (signing, decoding or verifying). */
public class CryptographicException extends RuntimeException
{
	public CryptographicException()
	{
		super();
	}

	public CryptographicException(String message)
	{
		super(message);
	}

	public CryptographicException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
