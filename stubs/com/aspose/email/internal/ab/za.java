// Stand-in for the Aspose.Email internal type za that zj calls, doing its work with BouncyCastle and the JDK.
package com.aspose.email.internal.ab;

/** Issuer name and serial number, both as strings. */
public final class za
{
	private final String issuer;
	private final String serial;

	public za(String issuer, String serial)
	{
		this.issuer = issuer;
		this.serial = serial;
	}

	/** Issuer distinguished name. */
	public String a()
	{
		return issuer;
	}

	/** Serial number as uppercase hex. */
	public String b()
	{
		return serial;
	}

	@Override
	public String toString()
	{
		return issuer + ", serial " + serial;
	}
}
