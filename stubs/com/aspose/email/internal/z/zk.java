// Stand-in for the Aspose.Email internal type zk that zj calls, doing its work with BouncyCastle and the JDK.
package com.aspose.email.internal.z;

import com.aspose.email.internal.aa.zg;
import com.aspose.email.internal.y.zap;

import org.bouncycastle.cms.SignerInformation;

/** One signer of a SignedData message. */
public final class zk
{
	private final zn identifier;
	private final zg certificate;
	private final zap digestAlgorithm;
	private final zl counterSigners;
	private final zq signedAttributes;
	private final zq unsignedAttributes;
	private final int version;
	private final SignerInformation signerInformation;

	public zk(zn identifier, zg certificate, zap digestAlgorithm, zl counterSigners, zq signedAttributes,
			  zq unsignedAttributes, int version, SignerInformation signerInformation)
	{
		this.identifier = identifier;
		this.certificate = certificate;
		this.digestAlgorithm = digestAlgorithm;
		this.counterSigners = counterSigners;
		this.signedAttributes = signedAttributes;
		this.unsignedAttributes = unsignedAttributes;
		this.version = version;
		this.signerInformation = signerInformation;
	}

	public zn a()
	{
		return identifier;
	}

	public zg b()
	{
		return certificate;
	}

	public zap c()
	{
		return digestAlgorithm;
	}

	public int d()
	{
		return version;
	}
}
