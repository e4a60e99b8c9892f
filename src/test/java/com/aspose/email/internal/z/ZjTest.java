/*
 * Exercises zj end to end against a freshly generated self-signed RSA certificate. Known content
 * is wrapped with zd, paired with the certificate through zc, encoded with d(), and then read back
 * into a new zj with a(byte[]). The tests check the round trip and three inputs that must raise
 * CryptographicException: non-CMS bytes, altered content, and a certificate set that no longer
 * holds the signer's certificate.
 */
package com.aspose.email.internal.z;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.email.internal.aa.zg;
import com.aspose.email.internal.y.zap;
import com.aspose.email.system.exceptions.CryptographicException;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Collections;
import java.util.Date;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.jupiter.api.Test;

class ZjTest
{
	/**
	 * Fixed, known text, so the tampering test can find these exact bytes inside the encoded
	 * message.
	 */
	private static final byte[] CONTENT = "Hello, signed world".getBytes(StandardCharsets.UTF_8);

	private static zg selfSigned() throws Exception
	{
		// A new 2048-bit key pair is made on every call, so two calls never share a key.
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
		kpg.initialize(2048);
		KeyPair kp = kpg.generateKeyPair();
		X500Name name = new X500Name("CN=ZjTest");
		long now = System.currentTimeMillis();
		// The serial is the current time in milliseconds, and the certificate is valid from one
		// minute ago to 86,400,000 ms (24 hours) ahead; subject and issuer are the same name, so
		// the certificate signs itself.
		byte[] der = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now), new Date(now - 60_000),
				new Date(now + 86_400_000L), name, kp.getPublic())
				.build(new JcaContentSignerBuilder("SHA256withRSA").build(kp.getPrivate())).getEncoded();
		return new zg(der, kp.getPrivate());
	}

	private static byte[] signed(zg cert)
	{
		// Built with the content and the flag false; d() returns the encoded bytes that the tests
		// decode.
		zj signer = new zj(new zd(new zap("1.2.840.113549.1.7.1"), CONTENT), false);
		signer.a(new zc(cert));
		return signer.d();
	}

	@Test
	void signEncodeDecodeVerify() throws Exception
	{
		zg cert = selfSigned();
		zj decoded = new zj();
		decoded.a(signed(cert));

		// After decoding, b().a() must give back the original bytes, c() must hold exactly one
		// entry whose b() equals the certificate, and a(false) must not throw.
		assertArrayEquals(CONTENT, decoded.b().a());
		assertEquals(1, decoded.c().size());
		assertEquals(cert, decoded.c().a(0).b());
		assertDoesNotThrow(() -> decoded.a(false));
	}

	@Test
	void tamperedContentFailsVerification() throws Exception
	{
		byte[] message = signed(selfSigned());
		int at = -1;
		// Finds the first offset where CONTENT appears in the encoded bytes; the outer loop stops
		// as soon as at is no longer negative.
		for (int i = 0; at < 0 && i + CONTENT.length <= message.length; i++)
		{
			boolean match = true;
			for (int j = 0; match && j < CONTENT.length; j++)
			{
				match = message[i + j] == CONTENT[j];
			}
			// at returns to -1 on every partial match, so only a full match of all CONTENT bytes
			// ends the search.
			at = match ? i : -1;
		}
		// Flipping the lowest bit of the content's first byte keeps the message decodable but
		// breaks the signature, so a(message) succeeds and a(false) must throw.
		message[at] ^= 0x01;

		zj decoded = new zj();
		decoded.a(message);
		assertThrows(CryptographicException.class, () -> decoded.a(false));
	}

	@Test
	void decodingNonCmsBytesFails()
	{
		assertThrows(CryptographicException.class,
				() -> new zj().a("this is not a CMS message".getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	void aSignerWhoseCertificateIsNotEmbeddedIsNotDecoded() throws Exception
	{
		// BouncyCastle parses the same encoded bytes, which lets the test swap the embedded
		// certificates without touching the signer data.
		CMSSignedData signed = new CMSSignedData(signed(selfSigned()));
		// The replacement store holds only a different, freshly generated certificate, built from
		// t() of another zg.
		JcaCertStore other = new JcaCertStore(Collections.singletonList(new X509CertificateHolder(selfSigned().t())));
		byte[] message = CMSSignedData.replaceCertificatesAndCRLs(signed, other, null, null).getEncoded();
		// With the signer's own certificate gone from the message, decoding itself must fail.
		assertThrows(CryptographicException.class, () -> new zj().a(message));
	}
}
