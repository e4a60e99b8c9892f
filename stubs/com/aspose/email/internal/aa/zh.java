// Stand-in for the Aspose.Email internal type zh that zj calls, doing its work with BouncyCastle and the JDK.
package com.aspose.email.internal.aa;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** An ordered collection of certificates. */
public class zh implements Iterable<zg>
{
	private final List<zg> list = new ArrayList<zg>();

	public int size()
	{
		return list.size();
	}

	/** Adds cert and returns its index. */
	public int a(zg cert)
	{
		list.add(cert);
		return list.size() - 1;
	}

	/** The certificate at index; IndexOutOfBoundsException when there is none. */
	public zg a(int index)
	{
		return list.get(index);
	}

	/** Whether an equal certificate is held. */
	public boolean b(zg cert)
	{
		return list.contains(cert);
	}

	@Override
	public Iterator<zg> iterator()
	{
		return list.iterator();
	}
}
