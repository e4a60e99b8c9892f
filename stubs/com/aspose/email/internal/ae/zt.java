// Stand-in for the Aspose.Email internal type zt that zj calls, doing its work with BouncyCastle and the JDK.
package com.aspose.email.internal.ae;

/** String builder. */
public final class zt
{
	private final StringBuilder sb = new StringBuilder();

	public zt a(String value)
	{
		sb.append(value);
		return this;
	}

	@Override
	public String toString()
	{
		return sb.toString();
	}
}
