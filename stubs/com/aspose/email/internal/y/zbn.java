// Stand-in for the Aspose.Email internal type zbn that zj calls, doing its work with BouncyCastle and the JDK.
package com.aspose.email.internal.y;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** SHA-1. */
public final class zbn
{
	private zbn()
	{
	}

	public static zbn b()
	{
		return new zbn();
	}

	public byte[] b(byte[] data)
	{
		try
		{
			return MessageDigest.getInstance("SHA-1").digest(data);
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
