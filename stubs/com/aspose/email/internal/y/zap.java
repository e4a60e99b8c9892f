// Stand-in for the Aspose.Email internal type zap that zj calls, doing its work with BouncyCastle and the JDK.
package com.aspose.email.internal.y;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/** An object identifier in dotted form; checked when constructed. */
public final class zap
{
	private final String value;

	public zap(String oid)
	{
		if (oid == null)
		{
			throw new IllegalArgumentException("oid is null");
		}
		this.value = new ASN1ObjectIdentifier(oid).getId();
	}

	public String a()
	{
		return value;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof zap && ((zap) o).value.equals(value);
	}

	@Override
	public int hashCode()
	{
		return value.hashCode();
	}

	@Override
	public String toString()
	{
		return value;
	}
}
