// Stand-in for the Aspose.Email internal type zl that zj calls, doing its work with BouncyCastle and the JDK.
package com.aspose.email.internal.y;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/** Object identifier encoding. */
public final class zl
{
	private zl()
	{
	}

	/** DER encoding (tag, length and content) of the OBJECT IDENTIFIER oid. */
	public static byte[] c(String oid)
	{
		try
		{
			return new ASN1ObjectIdentifier(oid).getEncoded(ASN1Encoding.DER);
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
