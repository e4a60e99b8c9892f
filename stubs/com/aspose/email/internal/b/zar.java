// Stand-in for the Aspose.Email internal type zar that zj calls, doing its work with BouncyCastle and the JDK.
package com.aspose.email.internal.b;

/** String helpers. */
public final class zar
{
	private zar()
	{
	}

	/** Ordinal equality; two nulls are equal. */
	public static boolean e(String a, String b)
	{
		return a == null ? b == null : a.equals(b);
	}
}
