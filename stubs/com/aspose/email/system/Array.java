// Stand-in for the Aspose.Email internal type Array that zj calls, doing its work with BouncyCastle and the JDK.
package com.aspose.email.system;

import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 * A view of a Java array. boxing() wraps the given array itself (no copy), so copy() writes into
 * the caller's target array.
 */
public final class Array
{
	private final Object array;

	private Array(Object array)
	{
		this.array = array;
	}

	public static Array boxing(Object array)
	{
		if (array == null)
		{
			return null;
		}
		if (!array.getClass().isArray())
		{
			throw new IllegalArgumentException("Not an array: " + array.getClass().getName());
		}
		return new Array(array);
	}

	public static void copy(Array source, int sourceIndex, Array destination, int destinationIndex, int length)
	{
		if (source == null)
		{
			throw new ArgumentNullException("sourceArray");
		}
		if (destination == null)
		{
			throw new ArgumentNullException("destinationArray");
		}
		System.arraycopy(source.array, sourceIndex, destination.array, destinationIndex, length);
	}

	public int getLength()
	{
		return java.lang.reflect.Array.getLength(array);
	}
}
