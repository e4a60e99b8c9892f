// Stand-in for the Aspose.Email internal type ArgumentNullException that zj calls, doing its work with BouncyCastle and the JDK.
package com.aspose.email.system.exceptions;

/** Thrown when a required argument is null; the message names the parameter. */
public class ArgumentNullException extends RuntimeException
{
	private final String paramName;

	public ArgumentNullException(String paramName)
	{
		super("Value cannot be null. Parameter name: " + paramName);
		this.paramName = paramName;
	}

	public String getParamName()
	{
		return paramName;
	}
}
