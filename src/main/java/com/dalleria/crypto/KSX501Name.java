/*
 * Decodes a DER-encoded X.501 distinguished name from a byte array at a given offset and keeps
 * each recognized attribute value as raw bytes in public fields. The constructor reads the outer
 * SEQUENCE header. dRelativeDistinguishedName then calls dRdnSequence repeatedly; each call
 * consumes one SET, matches its attribute type against the KSOid constants and passes the value to
 * dRdnVal. Every decoder returns the number of bytes it consumed, so its caller can advance the
 * offset. After parsing, the total length is recorded and encodeDn builds a comma-separated name
 * from the common name, units, organization and country.
 */
package com.dalleria.crypto;

import com.dalleria.ksw.RSKSWException;
import com.dalleria.ksw.RSKSWSidManager;

public final class KSX501Name
{

    /**
     * Number of slots in ou. Storing a tenth organizational unit makes dRdnSequence throw, so a
     * successfully parsed name holds at most nine.
     */
    public static final int OUMAX = 10;

    /**
     * Attribute values hold only the string contents, without tag or length. Each stays null until
     * its attribute appears, and a repeated attribute overwrites the earlier value.
     */
    public byte[] c;
    public byte[] cn;
    public byte[] dc;
    public byte[] e;
    public byte[] l;
    public byte[] o;
    public int ouCount; // total count of organizationUnits
    /**
     * Filled in decoding order; only the first ouCount entries are set.
     */
    public byte[][] ou;
    public byte[] rdn;
    public byte[] s;
    public byte[] st;
    public byte[] street;
    /**
     * Comma-joined name built by encodeDn, or null when cn, o or c was absent.
     */
    private byte[] dn;

    /**
     * Bytes consumed from the constructor's start offset, including the outer SEQUENCE header.
     */
    private int nameLength;

    /**
     * The offset i must point at the name's SEQUENCE tag. For example, a 2-byte header with 48
     * content bytes gives a nameLength of 50 when the sets consume exactly the content.
     */
    public KSX501Name(byte abyte0[], int i)
        throws RSKSWException
    {
        // Allocated before parsing because dRdnSequence writes unit values into it.
        ou = new byte[OUMAX][];
        int start = i;
        KSDerType dsequence = null;
        dsequence = KSDer.dSEQUENCE(abyte0, i);
        int j = dsequence.len;
        i += dsequence.ret;
        i += dRelativeDistinguishedName(abyte0, i, j);
        i -= start;
        setNameLen(i);
        // Must run after parsing, since it reads cn, ou, o and c.
        encodeDn();
    }

    /**
     * Decodes one SET carrying an attribute and returns its byte count: the set header, the
     * sequence header, the type bytes, and the value with its two header bytes. Checks run in a
     * fixed order and the first matching KSOid constant wins.
     */
    public int dRdnSequence(byte abyte0[], int i)
        throws RSKSWException
    {
        int j = i;
        int setLength = 0;
        KSDerType dstring0 = KSDer.dSET(abyte0, i);
        setLength = dstring0.len;
        i += dstring0.ret;
        // Only the header of the inner SEQUENCE is stepped over; its length is not needed, because
        // each branch advances past exactly the type and the value.
        i += KSDer.dSEQUENCE(abyte0, i).ret;
        if(KSDer.byteCompare(KSOid.country, 0, abyte0, i, KSOid.country.length) == 0)
        {
            i += KSOid.country.length;
            c = dRdnVal(abyte0, i);
            // The extra two bytes cover the value's tag and its one-byte length, which dRdnVal
            // guarantees is short-form.
            i += c.length + 2;
        } else
        if(KSDer.byteCompare(KSOid.organizationName, 0, abyte0, i, KSOid.organizationName.length) == 0)
        {
            i += KSOid.organizationName.length;
            o = dRdnVal(abyte0, i);
            i += o.length + 2;
        } else
        if(KSDer.byteCompare(KSOid.organizationalUnit, 0, abyte0, i, KSOid.organizationalUnit.length) == 0)
        {
            i += KSOid.organizationalUnit.length;
            ou[ouCount] = dRdnVal(abyte0, i);
            i += ou[ouCount].length + 2;
            ouCount++;
            // The check runs after storing, so a tenth unit fills index 9 and then aborts the
            // parse.
            if(ouCount >= 10)
                throw new RSKSWException(RSKSWSidManager.decodeString(""));
        } else
        if(KSDer.byteCompare(KSOid.commonName, 0, abyte0, i, KSOid.commonName.length) == 0)
        {
            i += KSOid.commonName.length;
            cn = dRdnVal(abyte0, i);
            i += cn.length + 2;
        } else
        if(KSDer.byteCompare(KSOid.serialNumber, 0, abyte0, i, KSOid.serialNumber.length) == 0)
        {
            i += KSOid.serialNumber.length;
            s = dRdnVal(abyte0, i);
            i += s.length + 2;
        } else
        if(KSDer.byteCompare(KSOid.localityName, 0, abyte0, i, KSOid.localityName.length) == 0)
        {
            i += KSOid.localityName.length;
            l = dRdnVal(abyte0, i);
            i += l.length + 2;
        } else
        if(KSDer.byteCompare(KSOid.stateOrProvinceName, 0, abyte0, i, KSOid.stateOrProvinceName.length) == 0)
        {
            i += KSOid.stateOrProvinceName.length;
            st = dRdnVal(abyte0, i);
            i += st.length + 2;
        } else
        if(KSDer.byteCompare(KSOid.streetAddress, 0, abyte0, i, KSOid.streetAddress.length) == 0)
        {
            i += KSOid.streetAddress.length;
            street = dRdnVal(abyte0, i);
            i += street.length + 2;
        } else
        if(KSDer.byteCompare(KSOid.dnQualifier, 0, abyte0, i, KSOid.dnQualifier.length) == 0)
        {
            i += KSOid.dnQualifier.length;
            rdn = dRdnVal(abyte0, i);
            i += rdn.length + 2;
        } else
        if(KSDer.byteCompare(KSOid.domainComponent, 0, abyte0, i, KSOid.domainComponent.length) == 0)
        {
            i += KSOid.domainComponent.length;
            dc = dRdnVal(abyte0, i);
            i += dc.length + 2;
        } else
        if(KSDer.byteCompare(KSOid.emailAddress, 0, abyte0, i, KSOid.emailAddress.length) == 0)
        {
            i += KSOid.emailAddress.length;
            e = dRdnVal(abyte0, i);
            i += e.length + 2;
        } else
        {
            // attribute type not handled: skip the whole set
            return dstring0.ret + setLength;
        }
        return i - j;
    }

    /**
     * Accepts only the PrintableString (19), UTF8String (12), IA5String (22) and TeletexString
     * (20) tags, and returns a copy of the content. The length is read as a signed byte, so a
     * long-form length with its high bit set comes out negative and is rejected; contents of 0 to
     * 127 bytes pass if they fit in the buffer.
     */
    public byte[] dRdnVal(byte abyte0[], int i)
        throws RSKSWException
    {
        // Needs room for both the tag byte and the length byte.
        if(i < 0 || i + 1 >= abyte0.length)
            throw new RSKSWException(RSKSWSidManager.decodeString(""));
        if(abyte0[i] != 19 && abyte0[i] != 12 && abyte0[i] != 22 && abyte0[i] != 20)
            throw new RSKSWException(RSKSWSidManager.decodeString(""));
        byte byte0 = abyte0[++i];
        if(byte0 < 0 || byte0 > abyte0.length - (i + 1))
            throw new RSKSWException(RSKSWSidManager.decodeString(""));
        byte abyte0_1[] = new byte[byte0];
        System.arraycopy(abyte0, i + 1, abyte0_1, 0, byte0);
        return abyte0_1;
    }

    /**
     * Sums the bytes consumed by successive sets until the SEQUENCE content length j is reached.
     * The do-while runs at least once, so even a j of zero reads one set, and the loop also stops
     * if the running total goes negative.
     */
    public int dRelativeDistinguishedName(byte abyte0[], int i, int j)
        throws RSKSWException
    {
        int k = 0;
        do
            k += dRdnSequence(abyte0, i + k);
        while(k < j && k >= 0);
        return k;
    }

    /**
     * Joins cn, each stored ou in order, o and c with commas, converting bytes with the platform
     * default charset. If cn, o or c is null, new String throws NullPointerException; the catch
     * turns that into a null dn instead of letting it propagate.
     */
    public void encodeDn()
        throws RSKSWException
    {
        StringBuffer sb = null;
        try
        {
            sb = new StringBuffer();
            sb.append("");
            sb.append((new String(cn)).toString());
            sb.append(',');
            for(int i = 0; i < ouCount; i++)
            {
                sb.append("");
                sb.append((new String(ou[i])).toString());
                sb.append(',');
            }

            sb.append("");
            sb.append((new String(o)).toString());
            sb.append(',');
            sb.append("");
            sb.append((new String(c)).toString());
            dn = sb.toString().getBytes();
        }
        catch(Exception exception)
        {
            dn = null;
        }
    }

    public byte[] getC()
    {
        return c;
    }

    public byte[] getCn()
    {
        return cn;
    }

    public byte[] getDc()
    {
        return dc;
    }

    public byte[] getDn()
    {
        return dn;
    }

    public byte[] getE()
    {
        return e;
    }

    public byte[] getL()
    {
        return l;
    }

    /**
     * KSX509 uses this value both to advance past the name and to copy its raw encoding.
     */
    public int getNameLen()
    {
        return nameLength;
    }

    public byte[] getO()
    {
        return o;
    }

    /**
     * Returns the backing array itself, with OUMAX slots; ouCount tells how many are set.
     */
    public byte[][] getOu()
    {
        return ou;
    }

    public byte[] getRdn()
    {
        return rdn;
    }

    public byte[] getS()
    {
        return s;
    }

    public byte[] getSt()
    {
        return st;
    }

    public byte[] getStreet()
    {
        return street;
    }

    public void setNameLen(int i)
    {
        nameLength = i;
    }
}
