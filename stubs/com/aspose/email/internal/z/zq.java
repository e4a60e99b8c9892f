// Stand-in for the Aspose.Email internal type zq that zj calls, doing its work with BouncyCastle and the JDK.
package com.aspose.email.internal.z;

import java.util.ArrayList;
import java.util.List;

/** Attributes: each an OID with one or more DER-encoded values. */
public class zq
{
	private final List<String> oids = new ArrayList<String>();
	private final List<List<byte[]>> values = new ArrayList<List<byte[]>>();

	/** Adds an attribute with the given DER-encoded values. */
	public void a(String oid, byte[]... derValues)
	{
		if (oid == null || derValues == null || derValues.length == 0)
		{
			throw new IllegalArgumentException("an attribute needs an OID and at least one value");
		}
		List<byte[]> list = new ArrayList<byte[]>();
		for (byte[] v : derValues)
		{
			list.add(v.clone());
		}
		oids.add(oid);
		values.add(list);
	}

	public int size()
	{
		return oids.size();
	}

	/** OID of the attribute at index. */
	public String a(int index)
	{
		return oids.get(index);
	}

	/** DER-encoded values of the attribute at index. */
	public List<byte[]> b(int index)
	{
		return values.get(index);
	}
}
