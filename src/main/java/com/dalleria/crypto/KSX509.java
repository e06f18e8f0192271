/*
 * Parses a DER-encoded X.509 certificate into fields: serial number, signature algorithm, issuer
 * and subject names, validity times, public key algorithm and bits, optional unique IDs and
 * extensions, and the signature value. The constructor calls CerificateStructure, which walks the
 * outer SEQUENCE, the TBSCertificate, the signature algorithm and the signature value, in that
 * order. Every d-method takes the buffer and a start offset, stores what it decodes in fields, and
 * returns the number of bytes consumed, which its caller adds to its own offset; a wrong count
 * shifts every later field. Validity times are moved nine hours later by convertTime before they
 * are stored.
 */
package com.dalleria.crypto;

import com.dalleria.ksw.RSKSWException;
import com.dalleria.ksw.RSKSWUtils;

public class KSX509
{

    /**
     * Raw DER bytes of the issuer name, header included, copied from the certificate; subjectBytes
     * holds the same for the subject.
     */
    protected byte[] issuerBytes;
    protected KSX501Name issuer;
    public KSX501Name subject;
    protected byte[] subjectBytes;
    /**
     * Validity start after convertTime, not the time as it was encoded.
     */
    protected byte[] notBefore;
    public byte[] notAfter;
    /**
     * Content bytes of the serial INTEGER. serialNumberTlv keeps the whole tag-length-value
     * encoding, and serialNumberValue keeps the decoder's numeric form.
     */
    protected byte[] serialNumberBytes;
    protected byte[] serialNumberTlv;
    /**
     * One-based: 1 when the version field is absent, otherwise the encoded INTEGER plus one.
     */
    protected int version;
    public static final String SignatureAlgorithmMd5Rsa = "";
    protected String signatureAlgorithm;
    public static final String SignatureAlgorithmShaRsa = "";
    public static final String SignatureAlgorithmSha256Rsa = "";
    protected byte[] publicKeyAlgorithm;
    protected byte[] publicKeyBits;
    protected KSX509Extension extension;
    private byte[] issuerUniqueId;
    private byte[] subjectUniqueId;
    private byte[] signatureValue;
    protected int serialNumberValue;

    /**
     * Leaves every decoded field null; nothing is parsed.
     */
    public KSX509()
    {
        signatureAlgorithm = "";
    }

    public KSX509(byte abyte0[])
        throws RSKSWException
    {
        signatureAlgorithm = "";
        // Input without the expected ASN.1 prefix is rejected with error code -8041 before any
        // decoding starts.
        if(!RSKSWUtils.isAsnPrefix(abyte0))
        {
            throw new RSKSWException(-8041);
        } else
        {
            CerificateStructure(abyte0);
            return;
        }
    }

    // Shifts the time by nine hours and returns it as a time string ending in 'Z'
    private byte[] convertTime(byte abyte0[])
    {
        // byte0 carries one unit from each field into the next larger one; k1 becomes the number
        // of days in the input month.
        byte byte0 = 0;
        int k1 = 29;
        String s2 = new String(abyte0);
        int i2 = 0;
        int l2 = 0;
        int i3 = 0;
        int j2 = 0;
        int k2 = 0;
        int l1 = 0;
        // Fifteen characters is read as GeneralizedTime, YYYYMMDDHHMMSSZ. Anything else is read as
        // UTCTime, YYMMDDHHMMSSZ, whose two-digit year gets the prefix s3 before parsing.
        // Non-digit characters make parseInt throw NumberFormatException and short input makes
        // substring throw; neither is an RSKSWException.
        if(s2.length() == 15)
        {
            i2 = Integer.parseInt(s2.substring(0, 4));
            l2 = Integer.parseInt(s2.substring(4, 6));
            i3 = Integer.parseInt(s2.substring(6, 8));
            j2 = Integer.parseInt(s2.substring(8, 10));
            k2 = Integer.parseInt(s2.substring(10, 12));
            l1 = Integer.parseInt(s2.substring(12, 14));
        } else
        {
            String s3 = KSHmacSha.decodeString("");
            i2 = Integer.parseInt((new StringBuilder()).insert(0, s3).append(s2.substring(0, 2)).toString());
            l2 = Integer.parseInt(s2.substring(2, 4));
            i3 = Integer.parseInt(s2.substring(4, 6));
            j2 = Integer.parseInt(s2.substring(6, 8));
            k2 = Integer.parseInt(s2.substring(8, 10));
            l1 = Integer.parseInt(s2.substring(10, 12));
        }
        // Example: 20231231200000Z gives hour 29, which becomes hour 5 with one day carried. Day
        // 32 exceeds 31, so it becomes day 1 with one month carried. Month 13 then becomes 1 and
        // the year 2024. Minutes and seconds are never changed.
        j2 += 9;
        if(j2 >= 24)
        {
            byte0 = 1;
            j2 -= 24;
        }
        // The month length uses the input month, before any carry. February has 29 days when the
        // year divides by 400, or by 4 but not by 100.
        if(l2 == 1 || l2 == 3 || l2 == 5 || l2 == 7 || l2 == 8 || l2 == 10 || l2 == 12)
        {
            k1 = 31;
        } else
        {
            if(l2 != 2)
                k1 = 30;
            else
            if(i2 % 4 == 0 && i2 % 100 == 0 && i2 % 400 == 0 || i2 % 4 == 0 && i2 % 100 != 0)
                k1 = 29;
            else
                k1 = 28;
        }
        i3 += byte0;
        int i1 = i3 - k1;
        // A carry happens only when the day exceeds the month length; a day equal to k1 stays as
        // it is.
        if(i1 > 0)
        {
            byte0 = 1;
            i3 = i1;
        } else
        {
            byte0 = 0;
        }
        l2 += byte0;
        i1 = l2 - 12;
        if(i1 > 0)
        {
            byte0 = 1;
            l2 = 1;
        } else
        {
            byte0 = 0;
        }
        i2 += byte0;
        String s1;
        // The output year keeps the input form: four digits for GeneralizedTime, and the year
        // modulo 100 for UTCTime.
        if(s2.length() == 15)
        {
            s1 = Integer.toString(i2);
        } else
        {
            String s4 = Integer.toString(i2 %= 100);
            if(s4.length() == 1)
                s4 = "" + s4;
            s1 = s4;
        }
        String s = Integer.toString(l2);
        if(s.length() == 1)
            s = "" + s;
        String s5 = Integer.toString(i3);
        if(s5.length() == 1)
            s5 = "" + s5;
        String s6 = Integer.toString(j2);
        if(s6.length() == 1)
            s6 = "" + s6;
        String s7 = Integer.toString(k2);
        if(s7.length() == 1)
            s7 = "" + s7;
        String s8 = Integer.toString(l1);
        if(s8.length() == 1)
            s8 = "" + s8;
        // Fields are joined as year, month, day, hour, minute and second with a trailing 'Z', then
        // encoded with the platform default charset.
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.insert(0, s1);
        stringbuilder.append(s).append(s5).append(s6).append(s7).append(s8).append('Z');
        return stringbuilder.toString().getBytes();
    }

    /**
     * Each step starts where the previous one ended; bytes after the signature value are not
     * examined.
     */
    public void CerificateStructure(byte abyte0[])
        throws RSKSWException
    {
        // Only the outer SEQUENCE header length is used; the TBSCertificate starts right after it.
        int i = KSDer.dSEQUENCE(abyte0, 0).ret;
        int j = dTBSCertificate(abyte0, i) + i;
        j += dSignatureAlgorithm(abyte0, j);
        j += dSignatureValue(abyte0, j);
    }

    /**
     * Returns the content of a GeneralizedTime (tag 24) with a short-form length of 0 to 127
     * bytes. A long-form length reads as a negative byte and is rejected.
     */
    public byte[] dGeneralizedTime(byte abyte0[], int i)
        throws RSKSWException
    {
        byte byte0 = 0;
        if(i < 0 || i + 1 >= abyte0.length)
            throw new RSKSWException(KSPkcs5.decodeString(""));
        if(abyte0[i] != 24)
            throw new RSKSWException(KSPkcs5.decodeString(""));
        byte0 = abyte0[++i];
        if(byte0 < 0 || byte0 > abyte0.length - (i + 1))
            throw new RSKSWException(KSPkcs5.decodeString(""));
        byte abyte1[] = new byte[byte0];
        System.arraycopy(abyte0, i + 1, abyte1, 0, byte0);
        return abyte1;
    }

    /**
     * Keeps both the decoded KSX501Name and a copy of the name's full encoding, and returns the
     * name's total length; dSubject does the same for the subject.
     */
    public int dIssuer(byte abyte0[], int i)
        throws RSKSWException
    {
        issuer = new KSX501Name(abyte0, i);
        int k = issuer.getNameLen();
        issuerBytes = new byte[k];
        System.arraycopy(abyte0, i, issuerBytes, 0, k);
        k = issuer.getNameLen();
        return k;
    }

    /**
     * Copies the BIT STRING content reported by the decoder and returns the decoder's consumed
     * count; dSubjectUniqueID and dSignatureValue work the same way.
     */
    public int dIssuerUniqueID(byte abyte0[], int i)
        throws RSKSWException
    {
        int j = i;
        KSDerType dstring0 = KSDer.dBITSTRING(abyte0, i);
        int k = dstring0.len;
        i += dstring0.ret;
        issuerUniqueId = new byte[k];
        System.arraycopy(dstring0.dest, 0, issuerUniqueId, 0, k);
        i -= j;
        return i;
    }

    /**
     * Decodes one context-specific element that follows the subject public key: [1] is the issuer
     * unique ID, [2] the subject unique ID, and [3] the extensions, read through KSX509Extension.
     * Any other tag number throws. Returns the element header plus the bytes the inner decoder
     * consumed.
     */
    public int dOptional(byte abyte0[], int i)
        throws RSKSWException
    {
        int j = 0;
        int k = i;
        KSDerType dcontextspecific0 = KSDer.dCONTEXTSPECIFIC(abyte0, i);
        i += dcontextspecific0.ret;
        switch(dcontextspecific0.spec)
        {
        case 1: // '\001'
            j += dIssuerUniqueID(abyte0, i);
            break;

        case 2: // '\002'
            j += dSubjectUniqueID(abyte0, i);
            break;

        case 3: // '\003'
            extension = new KSX509Extension(abyte0, i);
            j += extension.ret;
            break;

        default:
            throw new RSKSWException(KSHmacSha.decodeString(""));
        }
        return (i + j) - k;
    }

    /**
     * Stores the INTEGER content, its numeric value and a copy of the full encoding from offset j
     * to the element's end, and returns that encoding's length.
     */
    public int dSerialNumber(byte abyte0[], int i)
        throws RSKSWException
    {
        int j = i;
        KSDerType dinteger0 = KSDer.dINTEGER(abyte0, i);
        serialNumberBytes = dinteger0.dest;
        int k = dinteger0.num;
        serialNumberValue = k;
        i += dinteger0.ret;
        k = i - j;
        serialNumberTlv = new byte[k];
        System.arraycopy(abyte0, j, serialNumberTlv, 0, k);
        return k;
    }

    /**
     * When a known OID matches, the offset advances by that constant's length, so each constant
     * has to cover the whole encoded AlgorithmIdentifier for the next field to line up. Any other
     * algorithm is skipped as a SEQUENCE, header plus content length.
     */
    public int dSignature(byte abyte0[], int i)
        throws RSKSWException
    {
        int j = i;
        if(KSDer.byteCompare(KSOid.SHA1WithRSAEncryption, 0, abyte0, i, KSOid.SHA1WithRSAEncryption.length) == 0)
        {
            signatureAlgorithm = "";
            i += KSOid.SHA1WithRSAEncryption.length;
        } else
        if(KSDer.byteCompare(KSOid.SHA256WithRSAEncryption, 0, abyte0, i, KSOid.SHA256WithRSAEncryption.length) == 0)
        {
            signatureAlgorithm = "";
            i += KSOid.SHA256WithRSAEncryption.length;
        } else
        if(KSDer.byteCompare(KSOid.MD5WithRSAEncryption, 0, abyte0, i, KSOid.MD5WithRSAEncryption.length) == 0)
        {
            signatureAlgorithm = "";
            i += KSOid.MD5WithRSAEncryption.length;
        } else
        {
            signatureAlgorithm = "";
            KSDerType dsequence0 = KSDer.dSEQUENCE(abyte0, i);
            i += dsequence0.ret + dsequence0.len;
        }
        return i - j;
    }

    /**
     * Skips the same way as dSignature, but compares only SHA1WithRSAEncryption and sets no field.
     */
    public int dSignatureAlgorithm(byte abyte0[], int i)
        throws RSKSWException
    {
        int j = i;
        if(KSDer.byteCompare(KSOid.SHA1WithRSAEncryption, 0, abyte0, i, KSOid.SHA1WithRSAEncryption.length) == 0)
        {
            i += KSOid.SHA1WithRSAEncryption.length;
        } else
        {
            KSDerType dsequence0 = KSDer.dSEQUENCE(abyte0, i);
            i += dsequence0.ret + dsequence0.len;
        }
        return i - j;
    }

    public int dSignatureValue(byte abyte0[], int i)
        throws RSKSWException
    {
        int j = i;
        KSDerType dstring0 = KSDer.dBITSTRING(abyte0, i);
        int k = dstring0.len;
        i += dstring0.ret;
        signatureValue = new byte[k];
        System.arraycopy(dstring0.dest, 0, signatureValue, 0, k);
        i -= j;
        return i;
    }

    public int dSubject(byte abyte0[], int i)
        throws RSKSWException
    {
        subject = new KSX501Name(abyte0, i);
        int k = subject.getNameLen();
        subjectBytes = new byte[k];
        System.arraycopy(abyte0, i, subjectBytes, 0, k);
        k = subject.getNameLen();
        return k;
    }

    /**
     * Reads the outer SEQUENCE header, then the AlgorithmIdentifier SEQUENCE, and takes the
     * algorithm OID from its start. j is set to the end of the AlgorithmIdentifier, so any
     * parameters after the OID are skipped, and the key's BIT STRING is read from there.
     */
    public int dSubjectPublicKeyInfo(byte abyte0[], int i)
        throws RSKSWException
    {
        int start = i;
        KSDerType dsequence0 = KSDer.dSEQUENCE(abyte0, i);
        i += dsequence0.ret;
        int j = i;
        KSDerType dsequence1 = KSDer.dSEQUENCE(abyte0, j);
        i += dsequence1.ret;
        j = i + dsequence1.len;
        KSDerType dobjectidentifier0 = KSDer.dOBJECTIDENTIFIER(abyte0, i);
        int k = dobjectidentifier0.len;
        publicKeyAlgorithm = new byte[k];
        System.arraycopy(dobjectidentifier0.dest, 0, publicKeyAlgorithm, 0, k);
        KSDerType dstring0 = KSDer.dBITSTRING(abyte0, j);
        k = dstring0.len;
        j += dstring0.ret;
        publicKeyBits = new byte[k];
        System.arraycopy(dstring0.dest, 0, publicKeyBits, 0, k);
        // The returned length spans from the outer header through the end of the BIT STRING.
        j -= start;
        return j;
    }

    public int dSubjectUniqueID(byte abyte0[], int i)
        throws RSKSWException
    {
        int j = i;
        KSDerType dstring0 = KSDer.dBITSTRING(abyte0, i);
        int k = dstring0.len;
        i += dstring0.ret;
        subjectUniqueId = new byte[k];
        System.arraycopy(dstring0.dest, 0, subjectUniqueId, 0, k);
        i -= j;
        return i;
    }

    /**
     * Decodes the TBSCertificate fields in their fixed order and returns the bytes consumed,
     * including its header.
     */
    public int dTBSCertificate(byte abyte0[], int i)
        throws RSKSWException
    {
        int k = i;
        KSDerType dsequence0 = KSDer.dSEQUENCE(abyte0, i);
        int tbsLength = dsequence0.len;
        i += dsequence0.ret;
        // -96 is 0xA0, the context-specific constructed [0] tag that marks an explicit version;
        // without it the certificate is treated as version 1.
        if(abyte0[i] == -96)
            i += dVersion(abyte0, i);
        else
            version = 1;
        i += dSerialNumber(abyte0, i);
        i += dSignature(abyte0, i);
        i += dIssuer(abyte0, i);
        i += dValidity(abyte0, i);
        i += dSubject(abyte0, i);
        i += dSubjectPublicKeyInfo(abyte0, i);
        // Up to three optional elements are read. Each is read only while the count consumed since
        // offset k, which includes the TBS header, is below the content length tbsLength.
        if(i - k < tbsLength)
            i += dOptional(abyte0, i);
        if(i - k < tbsLength)
            i += dOptional(abyte0, i);
        if(i - k < tbsLength)
            i += dOptional(abyte0, i);
        i -= k;
        return i;
    }

    /**
     * Same as dGeneralizedTime, but requires the UTCTime tag 23.
     */
    public byte[] dUTCTime(byte abyte0[], int i)
        throws RSKSWException
    {
        byte byte0 = 0;
        if(i < 0 || i + 1 >= abyte0.length)
            throw new RSKSWException(KSHmacSha.decodeString(""));
        if(abyte0[i] != 23)
            throw new RSKSWException(KSHmacSha.decodeString(""));
        byte0 = abyte0[++i];
        if(byte0 < 0 || byte0 > abyte0.length - (i + 1))
            throw new RSKSWException(KSHmacSha.decodeString(""));
        byte abyte1[] = new byte[byte0];
        System.arraycopy(abyte0, i + 1, abyte1, 0, byte0);
        return abyte1;
    }

    /**
     * Reads notBefore and notAfter, each either a UTCTime or a GeneralizedTime, and stores them
     * after convertTime.
     */
    public int dValidity(byte abyte0[], int i)
        throws RSKSWException
    {
        int j = 0;
        int k = i;
        KSDerType dsequence0 = KSDer.dSEQUENCE(abyte0, i);
        i += dsequence0.ret;
        byte abyte1[] = null;
        if(abyte0[i] == 23)
            abyte1 = dUTCTime(abyte0, i);
        else
        if(abyte0[i] == 24)
            abyte1 = dGeneralizedTime(abyte0, i);
        else
            throw new RSKSWException(KSHmacSha.decodeString(""));
        notBefore = convertTime(abyte1);
        // The advance uses the converted value's length plus two bytes for the tag and the
        // short-form length. It lines up with the next element only when convertTime returns as
        // many bytes as the encoded time held.
        i += notBefore.length + 2;
        if(abyte0[i] == 23)
            abyte1 = dUTCTime(abyte0, i);
        else
        if(abyte0[i] == 24)
            abyte1 = dGeneralizedTime(abyte0, i);
        else
            throw new RSKSWException(KSPkcs5.decodeString(""));
        notAfter = convertTime(abyte1);
        i += notAfter.length + 2;
        j = i - k;
        return j;
    }

    /**
     * Requires context tag [0]; for example, an encoded INTEGER of 2 gives version 3.
     */
    public int dVersion(byte abyte0[], int i)
        throws RSKSWException
    {
        int j = i;
        KSDerType dcontextspecific0 = KSDer.dCONTEXTSPECIFIC(abyte0, i);
        if(dcontextspecific0.spec != 0)
        {
            throw new RSKSWException(KSPkcs5.decodeString(""));
        } else
        {
            i += dcontextspecific0.ret;
            KSDerType dinteger0 = KSDer.dINTEGER(abyte0, i);
            version = dinteger0.num + 1;
            i += dinteger0.ret;
            i -= j;
            return i;
        }
    }
}
