/*
 * Adds formatting accessors over a certificate parsed by the KSX509 superclass, keeping a copy of
 * the raw bytes for PEM output. DNs are assembled from KSX501Name components in the order CN, OUs
 * from last index to first, O, C. Dates come from the notBefore/notAfter text and use the
 * four-digit-year layout when 15 characters long and the two-digit-year layout otherwise. Policy
 * OIDs are rendered as dotted numbers, and serials and keys as lowercase hex. Only the byte-array
 * constructor fills cert; the no-argument one leaves it null.
 */
package com.dalleria.crypto;

import com.dalleria.ksw.RSKSWException;
import com.dalleria.ksw.RSKSWSidManager;
import com.dalleria.ksw.RSKSWUtils;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;

public final class KSX509Util extends KSX509 {
    /**
     * Separator and per-attribute prefixes used when joining DN parts; no shown method changes
     * them.
     */
    private String separator = "";
    private String cnPrefix = "";
    private String ouPrefix = "";
    private String oPrefix = "";
    private String cPrefix = "";
    /**
     * Copy of the bytes given to the constructor, returned by getCert and PEM-encoded by
     * getPEMCert.
     */
    private byte[] cert = null;

    public KSX509Util() {}

	public byte[] getCert() {
		return this.cert;
	}

    public byte[] getCn(KSX501Name name) throws UnsupportedEncodingException {
        return name.cn;
    }

    public String getCname(KSX501Name name) throws UnsupportedEncodingException {
        byte[] cn = getCn(name);
        return new String(cn);
    }
    

    /**
     * Type 0 returns the raw notAfter text, 1 to 3 reformat it through getInnerDate, and any other
     * type returns an empty string.
     */
    public String getDateAfter(int type) {
        if (type == 0) {
            return new String(this.notAfter);
        } else {
            if ( type == 1 ) {
                return getInnerDate(new String(this.notAfter), RSKSWSidManager.decode(""));
            } else if ( type == 2 ) {
                return getInnerDate(new String(this.notAfter), KSHmacSha.decode(""));
            } else if ( type == 3 ) {
                return getInnerDate(new String(this.notAfter), RSKSWSidManager.decode(""));
            } else {
                return "";
            }
        }
    }

    /**
     * Same type rules as getDateAfter, applied to notBefore.
     */
    public String getDateBefore(int type) {
        if (type == 0) {
            return new String(this.notBefore);
        } else {
            if ( type == 1 ) {
                return getInnerDate(new String(this.notBefore), RSKSWSidManager.decode(""));
            } else if ( type == 2 ) {
                return getInnerDate(new String(this.notBefore), KSHmacSha.decode(""));
            } else if ( type == 3 ) {
                return getInnerDate(new String(this.notBefore), RSKSWSidManager.decode(""));
            } else {
                return "";
            }
        }
    }


    /**
     * Joins CN, the OUs in reverse index order, O and C, then appends L and ST only when non-null;
     * cn, o, c and every ou entry must be non-null or new String throws.
     */
    public String getDn(KSX501Name name) {
        StringBuffer sb = new StringBuffer();

        sb.append("" + new String(name.cn) + separator);
        for (int i = name.ouCount-1; i >= 0; i--) {
            sb.append("" + new String(name.ou[i]) + separator);
        }
        sb.append("" + new String(name.o) + separator);
        sb.append("" + new String(name.c));
        if (name.l != null)
            sb.append(separator + RSKSWSidManager.decode("") + new String(name.l));
        if (name.st != null)
            sb.append(separator + KSHmacSha.decode("") + new String(name.st));
        return sb.toString();
    }

    /**
     * Same ordering as getDn, but writes raw bytes with a prefix before each attribute and omits L
     * and ST; the 200-byte initial capacity grows as needed.
     */
    public byte[] getDnByteArray(KSX501Name name) throws UnsupportedEncodingException {
        ByteArrayOutputStream temp = new ByteArrayOutputStream(200);

        temp.write(cnPrefix.getBytes(), 0, cnPrefix.getBytes().length);
        temp.write(name.cn, 0, name.cn.length);
        temp.write(separator.getBytes(), 0, separator.getBytes().length);

        for (int i = name.ouCount-1; i >= 0; i--) {
            temp.write(ouPrefix.getBytes(), 0, ouPrefix.getBytes().length);
            temp.write(name.ou[i], 0, name.ou[i].length);
            temp.write(separator.getBytes(), 0, separator.getBytes().length);
        }

        temp.write(oPrefix.getBytes(), 0, oPrefix.getBytes().length);
        temp.write(name.o, 0, name.o.length);
        temp.write(separator.getBytes(), 0, separator.getBytes().length);

        temp.write(cPrefix.getBytes(), 0, cPrefix.getBytes().length);
        temp.write(name.c, 0, name.c.length);

        return temp.toByteArray();
    }

    public String getDnUtf8(KSX501Name name) throws UnsupportedEncodingException {
        StringBuffer sb = new StringBuffer();

        sb.append("" + name.cn + separator);
        for (int i = name.ouCount-1; i >= 0; i--) {
            sb.append("" + name.ou[i] + separator);
        }
        sb.append("" + name.o + separator);
        sb.append("" + name.c);

        return sb.toString();
    }


    /**
     * A 15-character value is GeneralizedTime such as "20301231235959Z", giving year "2030", month
     * "12", day "31"; otherwise it is UTCTime, and the two-digit year gets a prefix before
     * joining.
     */
    public String getInnerDate(String str, String split) {
        String year, month, day;

        if (str.length() == 15) {
            year = str.substring(0, 4);
            month = str.substring(4, 6);
            day = str.substring(6, 8);
        } else {
            year = KSHmacSha.decode("") + str.substring(0, 2);
            month = str.substring(2, 4);
            day = str.substring(4, 6);
        }

        StringBuffer sb = new StringBuffer();
        sb.append(year);
        sb.append(RSKSWSidManager.decode(""));
        sb.append(month);
        sb.append(KSHmacSha.decode(""));
        sb.append(day);
        return sb.toString();
    }

    public byte[] getIssuerDer() {
        return this.issuerBytes;
    }

    public String getIssuerDn() {
        return getDn(this.issuer);
    }

    public byte[] getIssuerDnByteArray() {
        try {
            return getDnByteArray(this.issuer);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public String getIssuerDnUtf8() {
        try {
            return getDnUtf8(this.issuer);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public String getIssuerNameOnly() {
        if (this.issuer.cn == null) return "";
        else    return new String(this.issuer.cn);
    }

    public String getIssuerOrg() throws UnsupportedEncodingException {
        return getOrg(this.issuer);
    }

    /**
     * Parses six numeric fields from notAfter and lets the translator format them; e.g.
     * "301231235959Z" (13 characters) gives month 12, day 31, hour 23, minute 59, second 59.
     */
    public String getNotAfter() {
        String str = getDateAfter(0);
        int year, month, day, hour, minute, second;

        if (str.length() == 15) {
            year = Integer.parseInt(str.substring(0, 4));
            month = Integer.parseInt(str.substring(4, 6));
            day = Integer.parseInt(str.substring(6, 8));
            hour = Integer.parseInt(str.substring(8, 10));
            minute = Integer.parseInt(str.substring(10, 12));
            second = Integer.parseInt(str.substring(12, 14));
        } else {
            year = Integer.parseInt(KSHmacSha.decode("") + str.substring(0, 2));
            month = Integer.parseInt(str.substring(2, 4));
            day = Integer.parseInt(str.substring(4, 6));
            hour = Integer.parseInt(str.substring(6, 8));
            minute = Integer.parseInt(str.substring(8, 10));
            second = Integer.parseInt(str.substring(10, 12));
        }

        return RSKSWUtils.getTranslator().TranslateDate(year, month, day, hour, minute, second);
    }

    /**
     * Decodes base-128 OID content: each byte adds its low 7 bits and a clear high bit ends a
     * subidentifier. The first one splits into two arcs by value/40; e.g. 0x2A 0x86 0x48 gives 42
     * → "1.2", then 6*128+72 → "1.2.840".
     */
    public String getOID(byte[] oid) {
        StringBuffer objId = new StringBuffer();
        long value = 0;
        BigInteger bigValue = null;
        boolean first = true;

        for (int i = 0; i != oid.length; i++) {
            int b = oid[i] & 0xff;

            // Below 2^55, value*128 still fits in a long; larger subidentifiers continue in
            // BigInteger.
            if (value < 36028797018963968l) { // 0x80 0000 0000 0000L
                value = value * 128 + (b & 0x7f);
                if ((b & 0x80) == 0)             // end of number reached
                {
                    if (first) {
                        int xx = (int)value / 40;
                        if (xx == 0)
                        objId.append('0');
                        else if (xx == 1) {
                        objId.append('1');
                        // First arcs 1 and 2 subtract 40 and 80, and any quotient above 1 is
                        // treated as arc 2.
                        value -= 40;
                        } else {
                        objId.append('2');
                        value -= 80;
                        }
                        first = false;
                    }

                objId.append('.');
                objId.append(value);
                value = 0;
                }
            } else {
                if ( bigValue == null ) {
                    bigValue = BigInteger.valueOf(value);
                }
                bigValue = bigValue.shiftLeft(7).or( BigInteger.valueOf( b & 0x7f ) );
                if ((b & 0x80) == 0)
                {
                    objId.append('.');
                    objId.append(bigValue);
                    bigValue = null;
                    value = 0;
                }
            }
        }

        return objId.toString();
    }

    /**
     * Throws NullPointerException when the certificate has no certificatePolicies extension.
     */
    public byte[] getOIDBytes() {
        return this.extension.certificatePolicies.policy;
    }

    public String getOrg(KSX501Name name) throws UnsupportedEncodingException {
        return new String(name.o);
    }

    public String getOu(KSX501Name name, String separator) {
        StringBuffer sb = new StringBuffer();
        for (int i = name.ouCount-1; i >= 0; i--) {
            sb.append("" + new String(name.ou[i]) + separator);
        }
        return sb.toString();
    }

    public String getPEMCert() throws RSKSWException {
        return KSPem.encode("", this.cert);
    }
    
    public KSPkcs1PublicKey getPkcs1PublicKey() throws RSKSWException {
        return new KSPkcs1PublicKey(this.publicKeyBits);
    }

    /**
     * Passes null to the translator when the policies extension is absent.
     */
    public String getPolicy() throws RSKSWException {
        byte[] code;
        if (this.extension.certificatePolicies != null)
            code = this.extension.certificatePolicies.policy;
        else
            code = null;
        return RSKSWUtils.getTranslator().TranslatePolicy(code);
    }

    /**
     * Returns an empty string when there are no policies, otherwise the policy bytes as lowercase
     * hex.
     */
    public String getPolicyCode() {
        if( this.extension.certificatePolicies == null)    return "";
        else    return KSHex.encodeLower(this.extension.certificatePolicies.policy);
    }

    public String getPolicyOID() {
        if( this.extension.certificatePolicies == null)    return "";
        else    return getOID(this.extension.certificatePolicies.policy);
    }

    public byte[] getPublickeyDer() {
        return this.publicKeyBits;
    }

	/**
	 * Delegates to RSKSWUtils.diffTime with the given date's bytes first and notAfter second.
	 */
	public int getRemain(String date) {
		return RSKSWUtils.diffTime(date.getBytes(), this.notAfter);
	}

    public byte[] getSerialNumberDer() {
        return this.serialNumberTlv;
    }

    public String getSerialNumberHex() {
        return KSHex.encodeLower(this.serialNumberBytes);
    }

    public String getSerialNumberInt() {
        return new String("" + this.serialNumberValue );
    }

    public String getSignatureAlgorithm() {
        return this.signatureAlgorithm;
    }

    public byte[] getSubjectAltName() {
        return this.extension.subjectAltName;
    }

    public byte[] getSubjectDer() {
        return this.subjectBytes;
    }

    public String getSubjectDn() {
        return getDn(this.subject);
    }

    public byte[] getSubjectDnByteArray() {
        try {
            return getDnByteArray(this.subject);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public String getSubjectDnUtf8() {
        try {
            return getDnUtf8(this.subject);
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public String getSubjectNameOnly() {
        if (this.subject.cn == null) return "";
        else    return new String(this.subject.cn);
    }

    public String getSubjectOrg() throws UnsupportedEncodingException {
        return getOrg(this.subject);
    }

    public String getSubjectOu() {
        String ou = getOu(this.subject, "");
        // remove tail separator
        return ou.substring(0, ou.length()-1);
    }

    public String getSubjectPublicKey() {
        return KSHex.encodeLower(this.publicKeyBits);
    }

    public byte[] getSubjectPublicKeyDer() {
        return this.publicKeyBits;
    }

    public byte[] getSubjectPublicKey_ByteArray() {
        return this.publicKeyBits;
    }

    public String getVersion() {
        return new String(KSHmacSha.decode("") + this.version);
    }

    /**
     * Returns the trailing hashSize bytes of subjectAltName; e.g. 20 from a 60-byte value copies
     * indices 40 to 59. A missing extension or a hashSize of 0 yields an empty array.
     */
    public byte[] getVidMsg() {
        byte[] altName = getSubjectAltName();
        if (altName == null)
            return "".getBytes();

        int hashSize = 0;
        if (getSignatureAlgorithm() == "")
            hashSize = 20;
        else if (getSignatureAlgorithm() == "")
            hashSize = 32;
        else
            hashSize = 0;

        byte[] rtn = new byte[hashSize];
        System.arraycopy(altName, altName.length - hashSize, rtn, 0, hashSize);
        return rtn;
    }
    
	/**
	 * True only when the issuer O matches one of the listed strings; an encoding failure yields
	 * false.
	 */
	public boolean isGPKI() {
		try {
			String org = getIssuerOrg();
			if (RSKSWSidManager.decode("").equals(org) || 
					"".equals(org) ||
					KSHmacSha.decode("").equals(org) ||
					RSKSWSidManager.decode("").equals(org)) {
				return true;
			}
			return false;
		} catch (UnsupportedEncodingException e) {
			return false;
		}
	}


    /*
     * get subject OU
     *
     * @param cPrefix - not applied
     * @param separator - OU separator
     * @return subject Ou 
     */
    public String getSubjectOu(String cPrefix, String separator) throws UnsupportedEncodingException {
	    return getOu(this.subject, separator);
	}

    public String getSubjectOu(String cPrefix) throws UnsupportedEncodingException {
		return getOu(this.subject, cPrefix, "");
	}

    /**
     * cPrefix is not used; OUs are joined in reverse index order, each followed by separator.
     */
    public String getOu(KSX501Name name, String cPrefix, String separator)
	    throws UnsupportedEncodingException {
	    StringBuffer sb = new StringBuffer();
	    for (int i = name.ouCount-1; i >= 0; i--) {
		    sb.append("" + new String(name.ou[i]) + separator);
	    }
	    return sb.toString();
	}


    /**
     * The superclass parses the bytes, and a separate copy goes into cert so later changes to the
     * caller's array do not affect it.
     */
    public KSX509Util(byte[] bytes) throws RSKSWException {
        super(bytes);
        this.cert = new byte[bytes.length];
        System.arraycopy(bytes, 0, this.cert, 0, bytes.length);
    }

}
