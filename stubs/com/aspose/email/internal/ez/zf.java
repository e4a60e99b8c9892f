// Stand-in for the Aspose.Email internal type zf that zj calls, doing its work with BouncyCastle and the JDK.
package com.aspose.email.internal.ez;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;

/** The extensions of a certificate; empty for a certificate without any. */
public class zf
{
	private final Extensions extensions;

	zf(Extensions extensions)
	{
		this.extensions = extensions;
	}

	/** The extension with the given OID, or null. */
	public ze b(String oid)
	{
		if (extensions == null)
		{
			return null;
		}
		Extension ext = extensions.getExtension(new ASN1ObjectIdentifier(oid));
		return ext == null ? null : new ze(ext);
	}
}
