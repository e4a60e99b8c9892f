/*
 * Builds, parses, verifies and encodes CMS signed data through Bouncy Castle, and records each
 * signer as a zk in the zl held by c. The content goes in through the constructor or b(). Signing
 * with a(zc) turns it into g, the current CMSSignedData, and a(byte[]) fills g by parsing an
 * encoding. a(boolean) and a(zh, boolean) check the signatures in g, and d() encodes g. So a
 * signing or parsing call must come before verifying or encoding. Errors inside these steps come
 * back as CryptographicException carrying the original message.
 */
package com.aspose.email.internal.z;

import com.aspose.email.internal.ae.zt;
import com.aspose.email.internal.b.zar;
import com.aspose.email.internal.y.zap;
import com.aspose.email.internal.y.zbn;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.DictionaryEntry;
import com.aspose.email.system.collections.Hashtable;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.CryptographicException;
import com.aspose.email.system.exceptions.NullReferenceException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.CMSTypedData;
import org.bouncycastle.cms.SignerId;
import org.bouncycastle.cms.SignerInfoGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationStore;
import org.bouncycastle.cms.SimpleAttributeTableGenerator;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.util.Store;
import org.bouncycastle.util.encoders.Hex;

public final class zj
{
    /**
     * The content to sign or the content taken from a parsed message. It stays null after the
     * no-argument constructor until b() or a(byte[]) sets it.
     */
    private zd a;
    /**
     * True means the content is kept outside the signed data: signing passes !b as the encapsulate
     * flag, and parsing sets b when no signed content is found.
     */
    private boolean b;
    /**
     * Signer records. Each a(zc) call appends one, and a(byte[]) replaces the whole collection.
     */
    private zl c;
    private com.aspose.email.internal.aa.zh d = new com.aspose.email.internal.aa.zh();
    private int e;
    /**
     * Generator used by the next signing. When g already exists, a(zc) swaps it for a fresh one.
     */
    private CMSSignedDataGenerator f;
    /**
     * The last result of signing or parsing. Verifying and d() need it to be set.
     */
    private CMSSignedData g;


    public zj()
    {
        this.c = new zl();
        this.f = new CMSSignedDataGenerator();
    }

    /**
     * A null value is rejected here, so a(zc) can sign right away. The no-argument constructor
     * leaves a null instead.
     */
    public zj(zd p_value, boolean p_isDetached)
    {
        this();
        if (p_value == null)
        {
            throw new ArgumentNullException("content");
        }

        this.a = p_value;
        this.b = p_isDetached;
    }

    public com.aspose.email.internal.aa.zh a()
    {
        return this.d;
    }

    /**
     * Lazily creates content with an empty byte array. After that, a(zc) signs empty content
     * instead of throwing, and a(byte[]) treats the message as encapsulated.
     */
    public zd b()
    {
        if (this.a == null)
        {
            zap contentType = new zap("1.2.840.113549.1.7.1");
            this.a = new zd(contentType, new byte[0]);

        }
        return this.a;
    }

    public zl c()
    {
        return this.c;
    }

    /**
     * Verifies against the certificates embedded in g alone. The flag is passed on to b as it
     * stands.
     */
    public void a(boolean p_flag)
    {
        a((com.aspose.email.internal.aa.zh) null, p_flag);
    }

    public void a(com.aspose.email.internal.aa.zh p_cert, boolean p_flag)
    {
        b(p_cert, p_flag);
    }

    /**
     * Needs g to be set by a(zc) or a(byte[]) first. Otherwise reading its certificates fails, and
     * the failure is rethrown as CryptographicException.
     */
    private void b(com.aspose.email.internal.aa.zh p_dynCert, boolean p_flag)
    {
        try
        {


            Store certificatesStore = this.g.getCertificates();

            // if the explicit certificate collection is specified then use it
            if (p_dynCert != null && p_dynCert.size() > 0)
            {
                List<X509CertificateHolder> certs = new ArrayList<X509CertificateHolder>();

                for (com.aspose.email.internal.aa.zg cert : p_dynCert)
                {
                    certs.add(new X509CertificateHolder(zo.a(cert)));
                }

                // The caller's certificates come first and the embedded ones follow, so both sets
                // can be used to verify.
                for (X509CertificateHolder holder : (Collection<X509CertificateHolder>) certificatesStore.getMatches(null))
                {
                    certs.add(holder);
                }

                certificatesStore = new JcaCertStore(certs);
            }


            // Every certificate is tried against every signer. Each SID match must verify, and the
            // first failure throws. A signer that no certificate matches fails too.
            Set<SignerInformation> verified = new HashSet<SignerInformation>();
            for (X509CertificateHolder holder : (Collection<X509CertificateHolder>) certificatesStore.getMatches(null))
            {
                Collection<SignerInformation> signers = this.g.getSignerInfos().getSigners();

                X509CertificateHolder x509CertificateHolder = new X509CertificateHolder(holder.getEncoded());

                for (SignerInformation signer : signers)
                {
                    if (signer.getSID().match(x509CertificateHolder))
                    {
                        if (!signer.verify(new JcaSimpleSignerInfoVerifierBuilder().setProvider(zo.a()).build(x509CertificateHolder)))
                        {
                            throw new CryptographicException("Invalid signature");
                        }
                        verified.add(signer);
                    }
                }
            }
            // Each signer counts once, however many certificates match it. For example, with three
            // signers where only two match a certificate, the set has 2 entries against 3 signers,
            // and verification fails.
            if (verified.size() < this.g.getSignerInfos().size())
            {
                throw new CryptographicException("Certificate was not found");
            }
        }
        catch (Exception e)
        {
            // Wraps the two CryptographicExceptions thrown above as well, so the caller sees a new
            // exception with the same message.
            throw new CryptographicException(e.getMessage());
        }
    }

    public void a(zc p_signOpts)
    {


        if (this.a == null)
        {
            throw new CryptographicException("content is empty");
        }
        if (p_signOpts.b() == null)
        {
            throw new CryptographicException("Certificate == null");
        }


        try
        {
            // When signing again, the fresh generator gets the earlier signers and certificates,
            // so the new signature is added beside the old ones instead of replacing them.
            if (this.g != null)
            {
                this.f = new CMSSignedDataGenerator();
                this.f.addSigners(this.g.getSignerInfos());
                this.f.addCertificates(this.g.getCertificates());
            }


            com.aspose.email.internal.aa.zg cert = p_signOpts.b();

            Certificate sCert = zo.a(cert);

            JcaSimpleSignerInfoGeneratorBuilder builder = new JcaSimpleSignerInfoGeneratorBuilder();
            builder.setProvider(zo.a());
            builder.setSignedAttributeGenerator(zo.a(p_signOpts.a()));
            builder.setUnsignedAttributeGenerator(new SimpleAttributeTableGenerator(zo.a(p_signOpts.e())));
            // The signer is named by the key identifier computed from cert.A(). The matching loop
            // below relies on that identifier.
            SignerInfoGenerator infoGenerator = builder.build(zo.a(cert.t()).getSigAlgName(), zo.a(cert.r()), a(cert.A()));
            this.f.addSignerInfoGenerator(infoGenerator);

            if (!this.a().b(cert))
            {
                this.a().a(cert);
            }


            List<X509CertificateHolder> certs = new ArrayList<X509CertificateHolder>();
            certs.add(new X509CertificateHolder(sCert));

            if (p_signOpts.c() != null)
            {
                for (com.aspose.email.internal.aa.zg cert1 : p_signOpts.c())
                {
                    certs.add(new X509CertificateHolder(cert1.t()));
                }
            }

            // Certificates already carried in g were added to the generator above. Removing them
            // here keeps them from being added a second time.
            if (this.g != null)
            {
                for (X509CertificateHolder certHolder : this.g.getCertificates().getMatches(null))
                {
                    if (certs.contains(certHolder))
                    {
                        certs.remove(certHolder);
                    }
                }
            }
            JcaCertStore certStore = new JcaCertStore(certs);
            f.addCertificates(certStore);

            CMSTypedData data = new CMSProcessableByteArray(this.a.a());
            // Bouncy Castle embeds the content only when the encapsulate argument is true, that
            // is, when b is false.
            this.g = this.f.generate(data, !this.b);
            SignerInformation signerInformation = null;
            byte[] ski = a(cert.A());
            // Records the signer as type 2 with the key identifier as upper-case hex. For example,
            // identifier bytes 0x1a 0x2b give "1A2B".
            zn signerID = new zn(2, Hex.toHexString(ski).toUpperCase());

            ASN1Primitive identifier = infoGenerator.getSID().getId().toASN1Primitive();
            SignerInformationStore signerInfos = this.g.getSignerInfos();
            for (SignerInformation info : signerInfos.getSigners())
            {
                SignerId signerId = info.getSID();
                // Picks the signer whose subject key identifier bytes equal the generator's. There
                // is no break, so if several signers match, the last one in the store is kept.
                if (identifier instanceof ASN1OctetString && Arrays.equals(signerId.getSubjectKeyIdentifier(), ((ASN1OctetString) identifier).getOctets()))
                {
                    signerInformation = info;
                }
            }

            if (signerInformation == null)
            {
                throw new CryptographicException("invalid state");
            }

            zk signer = new zk(signerID, cert, p_signOpts.d(), new zl(),
                    p_signOpts.a(), p_signOpts.e(), signerInformation.getVersion(), signerInformation);

            this.c.a(signer);

        }
        catch (Exception e)
        {
            throw new CryptographicException(e.getMessage());
        }
    }

    /**
     * Both branches give the identifier as a byte array. The fallback builds the structure itself
     * before hashing it, so it does not depend on an encoding stored in the certificate.
     */
    private static byte[] a(com.aspose.email.internal.ez.zb p_certData)
    {
        //compute the subject key identifier:
        // taken from the extension when present, otherwise hashed from the encoded public key info

        com.aspose.email.internal.ez.ze skiExt = p_certData.b().b("2.5.29.14");
        if (skiExt != null)
        {
            return new com.aspose.email.internal.ey.zb(skiExt.e().d()).d();
        }

        com.aspose.email.internal.ey.zb spki = new com.aspose.email.internal.ey.zb((byte) 0x30);
        com.aspose.email.internal.ey.zb alg = spki.a(new com.aspose.email.internal.ey.zb((byte) 0x30));
        alg.a(new com.aspose.email.internal.ey.zb(com.aspose.email.internal.y.zl.c(p_certData.e())));
        alg.a(new com.aspose.email.internal.ey.zb(p_certData.f()));
        byte[] spkData = p_certData.g();
        // Java zero-fills the new array, so data[0] stays 0 and the key bytes start at index 1. In
        // DER, the first content byte of a bit string counts its unused bits. A 270-byte key gives
        // 271 bytes of data.
        byte[] data = new byte[spkData.length + 1];
        Array.copy(Array.boxing(spkData), 0, Array.boxing(data), 1, spkData.length);

        spki.a(new com.aspose.email.internal.ey.zb((byte) 0x03, data));
        return zbn.b().b(spki.e());
    }

    public void a(byte[] p_data)
    {
        if (p_data == null)
        {
            throw new ArgumentNullException("encodedMessage");
        }
        try
        {
            // Empty or missing content means the message must carry its own content. Otherwise the
            // held bytes are given as the detached content.
            if (this.a == null || this.a.a() == null || this.a.a().length == 0)
                this.g = new CMSSignedData(p_data);
            else this.g = new CMSSignedData(new CMSProcessableByteArray(this.a.a()), p_data);


            Hashtable hashtable = new Hashtable();
            // Embedded content replaces a, so after parsing, b() returns the message's own
            // content.
            this.b = this.g.getSignedContent() == null;
            if (!this.b)
                this.a = new zd(new zap(this.g.getSignedContentTypeOID()), (byte[]) this.g.getSignedContent().getContent());

            this.e = this.g.getVersion();

            Collection<X509CertificateHolder> holders = this.g.getCertificates().getMatches(null);

            com.aspose.email.internal.aa.zh certs = new com.aspose.email.internal.aa.zh();
            for (X509CertificateHolder holder : holders)
            {
                com.aspose.email.internal.aa.zg cert = new com.aspose.email.internal.aa.zg(holder.getEncoded());

                // Each certificate goes both into the hashtable, paired with its parsed form for
                // the key-identifier lookup, and into the list that replaces d.
                hashtable.addItem(cert, new com.aspose.email.internal.ez.zb(holder.getEncoded()));
                certs.a(cert);
            }
            this.d = certs;
            // Parsing drops any signers recorded earlier, so c lists only the signers of this
            // message.
            this.c = new zl();
            com.aspose.email.internal.aa.zg vCert = null;
            for (SignerInformation signerInfo : this.g.getSignerInfos().getSigners())
            {
                zn info = zo.a(signerInfo.getSID());

                //  look for signature certificate
                vCert = a(hashtable, certs, info, null);

                // A single signer without a matching embedded certificate makes the whole parse
                // fail.
                if (vCert == null)
                {
                    throw new CryptographicException("Certificate was not found");
                }

                zl countersign = new zl();

                zk vSigner = new zk(info, vCert, new zap(signerInfo.getDigestAlgOID()), countersign,
                        zo.a(signerInfo.getSignedAttributes()), zo.a(signerInfo.getUnsignedAttributes()), signerInfo.getVersion(),signerInfo);
                this.c.a(vSigner);
            }

        }
        catch (Exception e)
        {
            throw new CryptographicException(e.getMessage());

        }
    }

    /**
     * Returns p_vCert unchanged when nothing matches or when the identifier type is neither 1 nor
     * 2. The only caller passes null, so no match gives null.
     */
    private com.aspose.email.internal.aa.zg a(Iterable<DictionaryEntry> p_hashtable, Iterable<com.aspose.email.internal.aa.zg> p_certs, zn p_signingIdentifier, com.aspose.email.internal.aa.zg p_vCert)
    {
        com.aspose.email.internal.aa.zg vCert = p_vCert;


        // Type 1 needs both comparisons to succeed on the same certificate. The first such
        // certificate in p_certs wins.
        if (p_signingIdentifier.a() == 1)
        {
            for (com.aspose.email.internal.aa.zg p_cert : p_certs)
            {
                if (zar.e(p_cert.o().c(), com.aspose.email.internal.hu.zb.d(p_signingIdentifier.b(), com.aspose.email.internal.ab.za.class).a()))
                {
                    if (zar.e(p_cert.u(), com.aspose.email.internal.hu.zb.d(p_signingIdentifier.b(), com.aspose.email.internal.ab.za.class).b()))
                    {
                        vCert = p_cert;
                        break;
                    }
                }
            }
        }
        else if (p_signingIdentifier.a() == 2)
        {
            for (DictionaryEntry entry : p_hashtable)
            {

                // Type 2 works out each certificate's key identifier with the private a method,
                // renders it forward through a(byte[], boolean), and compares that string with the
                // stored value.
                if (zar.e(a(a((com.aspose.email.internal.ez.zb) entry.getValue()), false), (String) p_signingIdentifier.b()))
                {
                    vCert = (com.aspose.email.internal.aa.zg) entry.getKey();
                    break;
                }
            }

        }

        return vCert;
    }

    /**
     * Appends one formatted piece per byte. With reverse order the last byte comes first: for
     * {0x0A, 0xFF}, 0xFF is formatted before 0x0A. A null array fails when its length is read.
     */
    public static String a(byte[] p_array, boolean p_isReverseOrder)
    {
        zt sb = new zt();
        if (p_isReverseOrder)
        {
            for (int i = p_array.length - 1; i >= 0; --i)
            {
                sb.a(com.aspose.email.internal.b.ze.a(p_array[i], "X2"));
            }
        }
        else
        {
            for (int i = 0; i < p_array.length; ++i)
            {
                sb.a(com.aspose.email.internal.b.ze.a(p_array[i], "X2"));
            }
        }
        return sb.toString();
    }

    /**
     * Needs a prior signing or parsing call. Without one it throws NullReferenceException instead
     * of encoding.
     */
    public byte[] d()
    {
        if (this.g == null)
        {
            throw new NullReferenceException();
        }

        try
        {
            return this.g.getEncoded();
        }
        catch (Throwable e)
        {
            throw new CryptographicException(e.getMessage());
        }
    }
}
