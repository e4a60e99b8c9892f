// Plays the library's part: drives zj the way Aspose.Email's own code would, through the stub types.
package example;

import com.aspose.email.internal.aa.zg;
import com.aspose.email.internal.y.zap;
import com.aspose.email.internal.z.zc;
import com.aspose.email.internal.z.zd;
import com.aspose.email.internal.z.zj;
import com.aspose.email.internal.z.zk;
import com.aspose.email.system.exceptions.CryptographicException;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Date;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

public final class ZjExample
{
	/** A self-signed RSA certificate with its private key, wrapped as zg. */
	public static zg selfSigned(String cn) throws Exception
	{
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
		kpg.initialize(2048);
		KeyPair kp = kpg.generateKeyPair();
		X500Name name = new X500Name("CN=" + cn);
		long now = System.currentTimeMillis();
		byte[] der = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now), new Date(now - 60_000),
				new Date(now + 86_400_000L), name, kp.getPublic())
				.build(new JcaContentSignerBuilder("SHA256withRSA").build(kp.getPrivate()))
				.getEncoded();
		return new zg(der, kp.getPrivate());
	}

	public static void main(String[] args) throws Exception
	{
		zg cert = selfSigned("ZjExample Signer");
		byte[] content = "Hello, signed world".getBytes(StandardCharsets.UTF_8);

		zj signer = new zj(new zd(new zap("1.2.840.113549.1.7.1"), content), false);
		signer.a(new zc(cert));
		byte[] encoded = signer.d();
		System.out.println("signed and encoded: " + encoded.length + " bytes");
		System.out.println("identifier recorded at signing: " + signer.c().a(0).a());

		zj decoded = new zj();
		decoded.a(encoded);
		zk found = decoded.c().a(0);
		String id = String.valueOf(found.a().b());
		System.out.println("decoded content: " + new String(decoded.b().a(), StandardCharsets.UTF_8));
		System.out.println("signer found: type " + found.a().a() + " identifier (" + id.length() + " hex chars) "
				+ (id.length() > 48 ? id.substring(0, 48) + "..." : id));
		System.out.println("signer certificate: " + found.b().p().c());
		decoded.a(false);
		System.out.println("verified");

		// Change one byte of the embedded content.
		byte[] tampered = encoded.clone();
		int at = indexOf(tampered, content);
		tampered[at] ^= 0x01;
		try
		{
			zj t = new zj();
			t.a(tampered);
			t.a(false);
			System.out.println("tampered message: NO ERROR (tampering not detected)");
		}
		catch (CryptographicException e)
		{
			System.out.println("tampered message: CryptographicException: " + e.getMessage());
		}
	}

	static int indexOf(byte[] data, byte[] part)
	{
		outer:
		for (int i = 0; i + part.length <= data.length; i++)
		{
			for (int j = 0; j < part.length; j++)
			{
				if (data[i + j] != part[j])
				{
					continue outer;
				}
			}
			return i;
		}
		throw new IllegalStateException("content not found in the message");
	}
}
