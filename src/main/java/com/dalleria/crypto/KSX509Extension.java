/*
 * Parses a DER-encoded X.509 Extensions SEQUENCE by walking each inner extension SEQUENCE and
 * matching its first bytes against the encoded OIDs held in KSOid. For a recognised OID the value
 * OCTET STRING is decoded and its content copied into the matching field; the certificate policies
 * content goes to KSCertificatePolicies instead. For every recognised OID except the two key
 * identifiers, an optional BOOLEAN is skipped first. The constructor runs the whole parse at once,
 * and each decoder returns the number of bytes it consumed so the caller can advance its position.
 */
package com.dalleria.crypto;

import com.dalleria.ksw.RSKSWException;

public final class KSX509Extension {
    /**
     * Each byte[] field holds a private copy of that extension's OCTET STRING content and stays
     * null when the extension is absent.
     */
    private byte[] authorityKeyIdentifier;
    private byte[] subjectKeyIdentifier;
    private byte[] keyUsage;
    /**
     * Built from the certificate policies OCTET STRING content; null when that extension is
     * absent.
     */
    public KSCertificatePolicies certificatePolicies;
    public byte[] subjectAltName;
    private byte[] issuerAltName;
    private byte[] crlDistributionPoint;
    private byte[] authorityInfoAccess;
    
    /**
     * Total bytes the Extensions SEQUENCE occupies from the constructor's offset, header included.
     */
    public int ret;

    
    /**
     * Parses immediately, so all fields are filled or left null once construction returns.
     */
    public KSX509Extension(byte src[], int offset) throws RSKSWException {
        ret = dExtensions(src, offset);
    }

    
    /**
     * Decodes one extension SEQUENCE at offset; dSEQUENCE gives the header size in ret.ret and the
     * content length in len, and p starts just past the header.
     */
    public int dExtension(byte[] src, int offset) throws RSKSWException {
        KSDerType ret = KSDer.dSEQUENCE(src, offset);
        int p = offset + ret.ret;
        int _len = ret.len;
        
        // Check Authority Key Identifier OID
        byte[] dstString = KSOid.authorityKeyIdentifier;
        // After a match, p moves past the OID bytes so it points at the optional flag or the
        // value.
        if (KSDer.byteCompare(dstString, 0, src, p, dstString.length) == 0) {
            p += dstString.length;
            ret = KSDer.dOCTETSTRING(src, p);
            p += ret.ret;
            this.authorityKeyIdentifier = new byte[ret.dest.length];
            System.arraycopy(ret.dest, 0, this.authorityKeyIdentifier, 0, ret.dest.length);
        }
        
        // Check Subject Key Identifier OID
        else if ( KSDer.byteCompare( (dstString =  KSOid.subjectKeyIdentifier ), 0, src, p, dstString.length) == 0 ) {
            p += dstString.length;
            ret = KSDer.dOCTETSTRING(src, p);
            p += ret.ret;
            this.subjectKeyIdentifier = new byte[ret.dest.length];
            System.arraycopy(ret.dest, 0, this.subjectKeyIdentifier, 0, ret.dest.length);
        }
        
        //Check Key Usage OID
        else if ( KSDer.byteCompare( (dstString = KSOid.keyUsage), 0, src, p, dstString.length) == 0 ) {
            p += dstString.length;
            // Tag 0x01 is the DER BOOLEAN, the optional critical flag; it is skipped only when
            // present.
            if ( src[p] == (byte)0x01 ) {
                ret = KSDer.dBOOLEAN(src, p);
                p += ret.ret;
            }
            ret = KSDer.dOCTETSTRING(src, p);
            p += ret.ret;
            this.keyUsage = new byte[ret.dest.length];
            System.arraycopy(ret.dest, 0, this.keyUsage, 0, ret.dest.length);
        }
        
        // Check Certificate Policies OID
        else if ( KSDer.byteCompare( (dstString = KSOid.certificatePolicies), 0, src, p, dstString.length) == 0 ) {
            p += dstString.length;
            if ( src[p] == (byte)0x01 ) {
                ret = KSDer.dBOOLEAN(src, p);
                p += ret.ret;
            }
            ret = KSDer.dOCTETSTRING(src, p);
            p += ret.ret;
            this.certificatePolicies = new KSCertificatePolicies(ret.dest);
        }
        
        // Check Subject Alternatives Name OID
        else if (KSDer.byteCompare( (dstString = KSOid.subjectAltName), 0, src, p, dstString.length) == 0 ) {
            p += dstString.length;
            if ( src[p] == (byte)0x01 ) {
                ret = KSDer.dBOOLEAN(src, p);
                p += ret.ret;
            }
            ret = KSDer.dOCTETSTRING(src, p);
            p += ret.ret;
            this.subjectAltName = new byte[ret.dest.length];
            System.arraycopy(ret.dest, 0, this.subjectAltName, 0, ret.dest.length);
        }
        
        // Check Issuer Alternatives Name OID
        else if (KSDer.byteCompare( (dstString = KSOid.issuerAltName), 0, src, p, dstString.length) == 0 ) {
            p += dstString.length;
            if ( src[p] == (byte)0x01 ) {
                ret = KSDer.dBOOLEAN(src, p);
                p += ret.ret;
            }
            ret = KSDer.dOCTETSTRING(src, p);
            p += ret.ret;
            this.issuerAltName = new byte[ret.dest.length];
            System.arraycopy(ret.dest, 0, this.issuerAltName, 0, ret.dest.length);
        }
        
        // Check CRL Distribution Point OID
        else if (KSDer.byteCompare( (dstString = KSOid.crlDistributionPoint), 0, src, p, dstString.length) == 0 ) {
            p += dstString.length;
            if ( src[p] == (byte)0x01 ) {
                ret = KSDer.dBOOLEAN(src, p);
                p += ret.ret;
            }
            ret = KSDer.dOCTETSTRING(src, p);
            p += ret.ret;
            this.crlDistributionPoint = new byte[ret.dest.length];
            System.arraycopy(ret.dest, 0, this.crlDistributionPoint, 0, ret.dest.length);
        }
        // Check Authority Information Access OID
        else if (KSDer.byteCompare( (dstString = KSOid.authorityInfoAccess), 0, src, p, dstString.length) == 0 ) {
            p += dstString.length;
            if ( src[p] == (byte)0x01 ) {
                ret = KSDer.dBOOLEAN(src, p);
                p += ret.ret;
            }
            ret = KSDer.dOCTETSTRING(src, p);
            p += ret.ret;
            this.authorityInfoAccess = new byte[ret.dest.length];
            System.arraycopy(ret.dest, 0, this.authorityInfoAccess, 0, ret.dest.length);
        }
        else {
            // Unrecognised OID: skip the whole content by its declared length.
            p += _len;
        }
        
        // Bytes consumed including the header; e.g. a 2-byte header with 10 content bytes for an
        // unknown OID returns 12.
        return p - offset;
    }

    /**
     * Decodes the outer SEQUENCE, then calls dExtension repeatedly until header plus content is
     * consumed; e.g. ofs 2 and _len 30 loop until p - offset reaches 32. The do-while decodes at
     * least one extension.
     */
    public int dExtensions(byte[] src, int offset) throws RSKSWException {
        KSDerType ret = KSDer.dSEQUENCE(src, offset);
        int _len = ret.len;
        int p;
        int ofs = ret.ret;
        int ext;
        p = offset + ofs;
        
        // Parse each extension until the sequence is consumed
        do {
            ext = dExtension(src, p);
            p += ext;
            // A negative position ends parsing with an RSKSWException.
            if (p < 0) {
                throw new RSKSWException(KSHmacSha.decode(""));
            }
        } while ( p - offset < (int)(_len + ofs) );
        return p - offset;
    }
}
