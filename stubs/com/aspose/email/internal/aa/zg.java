// Stand-in for the Aspose.Email internal type zg that zj calls, doing its work with BouncyCastle and the JDK.
package com.aspose.email.internal.aa;

import com.aspose.email.system.exceptions.CryptographicException;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.util.encoders.Hex;

/** An X.509 certificate, optionally with its private key. Equal when the encodings are. */
public class zg
{
	private final byte[] encoded;
	private final X509CertificateHolder holder;
	private final PrivateKey privateKey;

	public zg(byte[] encoded)
	{
		this(encoded, null);
	}

	public zg(byte[] encoded, PrivateKey privateKey)
	{
		if (encoded == null)
		{
			throw new IllegalArgumentException("encoded is null");
		}
		try
		{
			this.holder = new X509CertificateHolder(encoded);
		}
		catch (IOException | RuntimeException e)
		{
			throw new CryptographicException("Not a certificate: " + e.getMessage());
		}
		this.encoded = encoded.clone();
		this.privateKey = privateKey;
	}

	/** Issuer name. */
	public zi o()
	{
		return new zi(holder.getIssuer().toString());
	}

	/** Subject name. */
	public zi p()
	{
		return new zi(holder.getSubject().toString());
	}

	/** Private key, or null when the certificate has none. */
	public PrivateKey r()
	{
		return privateKey;
	}

	/** DER encoding. */
	public byte[] t()
	{
		return encoded.clone();
	}

	/** Serial number as uppercase hex of its two's-complement bytes. */
	public String u()
	{
		return Hex.toHexString(holder.getSerialNumber().toByteArray()).toUpperCase();
	}

	/** The parsed certificate. */
	public com.aspose.email.internal.ez.zb A()
	{
		return new com.aspose.email.internal.ez.zb(encoded);
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof zg && Arrays.equals(((zg) o).encoded, encoded);
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(encoded);
	}

	@Override
	public String toString()
	{
		return holder.getSubject().toString();
	}
}
