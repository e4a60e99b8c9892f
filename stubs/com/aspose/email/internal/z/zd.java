// Stand-in for the Aspose.Email internal type zd that zj calls, doing its work with BouncyCastle and the JDK.
package com.aspose.email.internal.z;

import com.aspose.email.internal.y.zap;

/** Content to sign: its content type and bytes. */
public final class zd
{
	private final zap type;
	private final byte[] content;

	public zd(zap type, byte[] content)
	{
		this.type = type;
		this.content = content;
	}

	/** The content bytes. */
	public byte[] a()
	{
		return content;
	}

	/** The content type. */
	public zap b()
	{
		return type;
	}
}
