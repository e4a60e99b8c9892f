// Stand-in for the Aspose.Email internal type DictionaryEntry that zj calls, doing its work with BouncyCastle and the JDK.
package com.aspose.email.system.collections;

/** One key and value pair of a {@link Hashtable}. */
public final class DictionaryEntry
{
	private final Object key;
	private final Object value;

	public DictionaryEntry(Object key, Object value)
	{
		this.key = key;
		this.value = value;
	}

	public Object getKey()
	{
		return key;
	}

	public Object getValue()
	{
		return value;
	}
}
