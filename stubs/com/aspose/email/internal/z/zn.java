// Stand-in for the Aspose.Email internal type zn that zj calls, doing its work with BouncyCastle and the JDK.
package com.aspose.email.internal.z;

/**
 * Signer identifier. Type 1: issuer and serial number, b() is an ab.za. Type 2: subject key
 * identifier, b() is its uppercase hex String.
 */
public final class zn
{
	private final int type;
	private final Object value;

	public zn(int type, Object value)
	{
		this.type = type;
		this.value = value;
	}

	public int a()
	{
		return type;
	}

	public Object b()
	{
		return value;
	}

	@Override
	public String toString()
	{
		return (type == 1 ? "issuer and serial: " : type == 2 ? "subject key identifier: " : "type " + type + ": ") + value;
	}
}
