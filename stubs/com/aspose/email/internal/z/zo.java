// Stand-in for the Aspose.Email internal type zo that zj calls, doing its work with BouncyCastle and the JDK.
package com.aspose.email.internal.z;

import com.aspose.email.internal.aa.zg;
import com.aspose.email.internal.ab.za;
import com.aspose.email.system.exceptions.CryptographicException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.cms.CMSAttributeTableGenerator;
import org.bouncycastle.cms.DefaultSignedAttributeTableGenerator;
import org.bouncycastle.cms.SignerId;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Hex;

/** Conversions between the library's types and BouncyCastle / JCA ones. */
public final class zo
{
	private static final Provider PROVIDER = new BouncyCastleProvider();

	private zo()
	{
	}

	/** The JCA provider for signing and verifying. */
	public static Provider a()
	{
		return PROVIDER;
	}

	public static Certificate a(zg cert)
	{
		return Certificate.getInstance(cert.t());
	}

	public static X509Certificate a(byte[] encodedCertificate)
	{
		try
		{
			return (X509Certificate) CertificateFactory.getInstance("X.509", PROVIDER)
					.generateCertificate(new ByteArrayInputStream(encodedCertificate));
		}
		catch (CertificateException e)
		{
			throw new CryptographicException(e.getMessage());
		}
	}

	public static PrivateKey a(PrivateKey key)
	{
		if (key == null)
		{
			throw new CryptographicException("The certificate has no private key");
		}
		return key;
	}

	/** Signed attributes: the given ones plus content type, message digest and signing time. */
	public static CMSAttributeTableGenerator a(zr signedAttributes)
	{
		AttributeTable table = a((zq) signedAttributes);
		return table == null ? new DefaultSignedAttributeTableGenerator() : new DefaultSignedAttributeTableGenerator(table);
	}

	/** The attributes as a table; null when there are none. */
	public static AttributeTable a(zq attributes)
	{
		if (attributes == null || attributes.size() == 0)
		{
			return null;
		}
		ASN1EncodableVector v = new ASN1EncodableVector();
		for (int i = 0; i < attributes.size(); i++)
		{
			ASN1EncodableVector values = new ASN1EncodableVector();
			for (byte[] der : attributes.b(i))
			{
				try
				{
					values.add(ASN1Primitive.fromByteArray(der));
				}
				catch (IOException e)
				{
					throw new CryptographicException("Bad attribute value: " + e.getMessage());
				}
			}
			v.add(new Attribute(new ASN1ObjectIdentifier(attributes.a(i)), new DERSet(values)));
		}
		return new AttributeTable(v);
	}

	/** The table's attributes; empty when the table is null. */
	public static zq a(AttributeTable table)
	{
		zq result = new zq();
		if (table == null)
		{
			return result;
		}
		ASN1EncodableVector v = table.toASN1EncodableVector();
		for (int i = 0; i < v.size(); i++)
		{
			Attribute attr = Attribute.getInstance(v.get(i));
			ASN1Encodable[] values = attr.getAttributeValues();
			byte[][] ders = new byte[values.length][];
			for (int j = 0; j < values.length; j++)
			{
				try
				{
					ders[j] = values[j].toASN1Primitive().getEncoded(ASN1Encoding.DER);
				}
				catch (IOException e)
				{
					throw new CryptographicException(e.getMessage());
				}
			}
			result.a(attr.getAttrType().getId(), ders);
		}
		return result;
	}

	/** Type 2 (uppercase hex) when the id is a subject key identifier, otherwise type 1. */
	public static zn a(SignerId sid)
	{
		byte[] ski = sid.getSubjectKeyIdentifier();
		if (ski != null)
		{
			return new zn(2, Hex.toHexString(ski).toUpperCase());
		}
		return new zn(1, new za(sid.getIssuer().toString(),
				Hex.toHexString(sid.getSerialNumber().toByteArray()).toUpperCase()));
	}
}
