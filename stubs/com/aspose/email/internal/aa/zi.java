// Stand-in for the Aspose.Email internal type zi that zj calls, doing its work with BouncyCastle and the JDK.
package com.aspose.email.internal.aa;

/** A distinguished name. */
public final class zi
{
	private final String name;

	zi(String name)
	{
		this.name = name;
	}

	/** The name as a string, in BouncyCastle's X500Name form (e.g. "CN=Signer,O=Example"). */
	public String c()
	{
		return name;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
