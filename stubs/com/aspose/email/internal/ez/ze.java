// Stand-in for the Aspose.Email internal type ze that zj calls, doing its work with BouncyCastle and the JDK.
package com.aspose.email.internal.ez;

import org.bouncycastle.asn1.x509.Extension;

/** One certificate extension. */
public class ze
{
	private final Extension extension;

	ze(Extension extension)
	{
		this.extension = extension;
	}

	public String a()
	{
		return extension.getExtnId().getId();
	}

	public boolean b()
	{
		return extension.isCritical();
	}

	/**
	 * The extnValue OCTET STRING as a DER node: its d() is the DER encoding of the extension's
	 * own value (for the subject key identifier, an inner OCTET STRING).
	 */
	public com.aspose.email.internal.ey.zb e()
	{
		return new com.aspose.email.internal.ey.zb((byte) 0x04, extension.getExtnValue().getOctets());
	}
}
