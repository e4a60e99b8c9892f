// Stand-in for the Aspose.Email internal type zb that zj calls, doing its work with BouncyCastle and the JDK.
package com.aspose.email.internal.ez;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

/** An X.509 certificate parsed from its DER encoding. */
public class zb
{
	private final Certificate certificate;

	public zb(byte[] encoded)
	{
		if (encoded == null)
		{
			throw new IllegalArgumentException("encoded is null");
		}
		this.certificate = Certificate.getInstance(encoded);
	}

	/** The extensions. */
	public zf b()
	{
		return new zf(certificate.getTBSCertificate().getExtensions());
	}

	/** OID of the public key algorithm. */
	public String e()
	{
		return spki().getAlgorithm().getAlgorithm().getId();
	}

	/**
	 * DER encoding of the public key algorithm parameters (05 00 for RSA); empty when the
	 * certificate has none.
	 */
	public byte[] f()
	{
		ASN1Encodable params = spki().getAlgorithm().getParameters();
		if (params == null)
		{
			return new byte[0];
		}
		try
		{
			return params.toASN1Primitive().getEncoded(ASN1Encoding.DER);
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** The public key BIT STRING content, without its unused-bits byte (which must be 0). */
	public byte[] g()
	{
		return spki().getPublicKeyData().getOctets();
	}

	private SubjectPublicKeyInfo spki()
	{
		return certificate.getSubjectPublicKeyInfo();
	}
}
