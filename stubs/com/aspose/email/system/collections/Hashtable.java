// Stand-in for the Aspose.Email internal type Hashtable that zj calls, doing its work with BouncyCastle and the JDK.
package com.aspose.email.system.collections;

import com.aspose.email.system.exceptions.ArgumentNullException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Key to value table, iterated as {@link DictionaryEntry} in insertion order. Like the .NET
 * Hashtable, a null key or a key added twice is rejected.
 */
public class Hashtable implements Iterable<DictionaryEntry>
{
	private final Map<Object, Object> map = new LinkedHashMap<Object, Object>();

	public void addItem(Object key, Object value)
	{
		if (key == null)
		{
			throw new ArgumentNullException("key");
		}
		if (map.containsKey(key))
		{
			throw new IllegalArgumentException("An item with the same key has already been added.");
		}
		map.put(key, value);
	}

	public int size()
	{
		return map.size();
	}

	@Override
	public Iterator<DictionaryEntry> iterator()
	{
		List<DictionaryEntry> entries = new ArrayList<DictionaryEntry>(map.size());
		for (Map.Entry<Object, Object> e : map.entrySet())
		{
			entries.add(new DictionaryEntry(e.getKey(), e.getValue()));
		}
		return entries.iterator();
	}
}
