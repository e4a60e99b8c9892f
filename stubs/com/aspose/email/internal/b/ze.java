// Stand-in for the Aspose.Email internal type ze that zj calls, doing its work with BouncyCastle and the JDK.
package com.aspose.email.internal.b;

/** Byte formatting. */
public final class ze
{
	private ze()
	{
	}

	/**
	 * Formats the unsigned value of b with a .NET hex format: "X" or "x" followed by an optional
	 * minimum width, e.g. "X2" gives two uppercase hex digits.
	 */
	public static String a(byte b, String format)
	{
		if (format == null || format.isEmpty() || (format.charAt(0) != 'X' && format.charAt(0) != 'x'))
		{
			throw new IllegalArgumentException("Unsupported format: " + format);
		}
		int width = 1;
		if (format.length() > 1)
		{
			try
			{
				width = Integer.parseInt(format.substring(1));
			}
			catch (NumberFormatException e)
			{
				throw new IllegalArgumentException("Unsupported format: " + format);
			}
		}
		String hex = Integer.toHexString(b & 0xFF);
		if (format.charAt(0) == 'X')
		{
			hex = hex.toUpperCase();
		}
		StringBuilder sb = new StringBuilder();
		for (int i = hex.length(); i < width; i++)
		{
			sb.append('0');
		}
		return sb.append(hex).toString();
	}
}
