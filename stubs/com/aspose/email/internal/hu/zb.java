// Stand-in for the Aspose.Email internal type zb that zj calls, doing its work with BouncyCastle and the JDK.
package com.aspose.email.internal.hu;

/** Checked casts. */
public final class zb
{
	private zb()
	{
	}

	/** Returns value as T; null stays null, any other type throws ClassCastException. */
	public static <T> T d(Object value, Class<T> type)
	{
		if (value == null)
		{
			return null;
		}
		if (!type.isInstance(value))
		{
			throw new ClassCastException(value.getClass().getName() + " cannot be cast to " + type.getName());
		}
		return type.cast(value);
	}
}
