// Stand-in for the Aspose.Email internal type NullReferenceException that zj calls, doing its work with BouncyCastle and the JDK.
package com.aspose.email.system.exceptions;

/** Use of an object that is not there. */
public class NullReferenceException extends RuntimeException
{
	public NullReferenceException()
	{
		super("Object reference not set to an instance of an object.");
	}

	public NullReferenceException(String message)
	{
		super(message);
	}
}
