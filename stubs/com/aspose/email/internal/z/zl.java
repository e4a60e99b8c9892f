// Stand-in for the Aspose.Email internal type zl that zj calls, doing its work with BouncyCastle and the JDK.
package com.aspose.email.internal.z;

import java.util.ArrayList;
import java.util.List;

/** The signers of a message. */
public final class zl
{
	private final List<zk> list = new ArrayList<zk>();

	/** Adds signer and returns its index. */
	public int a(zk signer)
	{
		list.add(signer);
		return list.size() - 1;
	}

	public zk a(int index)
	{
		return list.get(index);
	}

	public int size()
	{
		return list.size();
	}
}
