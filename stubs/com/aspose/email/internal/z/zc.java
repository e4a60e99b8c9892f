// Stand-in for the Aspose.Email internal type zc that zj calls, doing its work with BouncyCastle and the JDK.
package com.aspose.email.internal.z;

import com.aspose.email.internal.aa.zg;
import com.aspose.email.internal.aa.zh;
import com.aspose.email.internal.y.zap;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.operator.DefaultDigestAlgorithmIdentifierFinder;

/**
 * Signer options: the signing certificate (with its private key), extra certificates to embed,
 * signed and unsigned attributes, and the digest algorithm. The signature algorithm zj uses is the
 * one the certificate is signed with, so the digest algorithm defaults to that one's digest.
 */
public final class zc
{
	private final zg certificate;
	private final zh extraCertificates = new zh();
	private final zr signedAttributes = new zr();
	private final zq unsignedAttributes = new zq();
	private final zap digestAlgorithm;

	public zc(zg certificate)
	{
		this.certificate = certificate;
		if (certificate == null)
		{
			this.digestAlgorithm = null;
		}
		else
		{
			AlgorithmIdentifier sigAlg = Certificate.getInstance(certificate.t()).getSignatureAlgorithm();
			AlgorithmIdentifier digAlg = new DefaultDigestAlgorithmIdentifierFinder().find(sigAlg);
			this.digestAlgorithm = digAlg == null ? null : new zap(digAlg.getAlgorithm().getId());
		}
	}

	public zr a()
	{
		return signedAttributes;
	}

	public zg b()
	{
		return certificate;
	}

	public zh c()
	{
		return extraCertificates;
	}

	public zap d()
	{
		return digestAlgorithm;
	}

	public zq e()
	{
		return unsignedAttributes;
	}
}
