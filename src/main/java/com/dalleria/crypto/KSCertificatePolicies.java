/*
 * Decodes a DER-encoded certificate policies structure: a SEQUENCE of policy entries, each an
 * object identifier optionally followed by a SEQUENCE of qualifiers. The constructor starts
 * dCertificatePolicies at offset 0, which descends through dPolicyInformation,
 * dPolicyQualifierInfo and the id and qualifier decoders. Each decoder returns the bytes it
 * consumed, so its caller can advance. Decoded values land in the three fields, which later
 * decodes overwrite, leaving those of the last policy and qualifier read.
 */
package com.dalleria.crypto;

import com.dalleria.ksw.RSKSWException;
import com.dalleria.ksw.RSKSWSidManager;

public final class KSCertificatePolicies {
    byte[] policy;
    byte[] qualifierId;
    /**
     * Set only by the IA5String branch of dQualifier, so it keeps its previous value, or null,
     * when a qualifier is a SEQUENCE.
     */
    byte[] qualifierString;

    public KSCertificatePolicies(byte[] data) throws RSKSWException {
        this.dCertificatePolicies(data, 0);
    }

    public int dCertPolicyId(byte[] data, int offset) throws RSKSWException {
        KSDerType type = KSDer.dOBJECTIDENTIFIER(data, offset);
        int len = type.len;
        this.policy = new byte[len];
        System.arraycopy(type.dest, 0, this.policy, 0, len);
        return type.ret;
    }

    /**
     * Throws unless the length bytes starting at offset lie inside data. Comparing length with
     * data.length - offset avoids overflowing offset + length. With 10 bytes, offset 8 and length
     * 3 fails because 3 > 2, while offset 10 and length 0 passes.
     */
    private static void checkRange(byte[] data, int offset, int length) throws RSKSWException {
        if (data == null || offset < 0 || length < 0 || offset > data.length || length > data.length - offset) {
            throw new RSKSWException(RSKSWSidManager.decodeString(""));
        }
    }

    public int dCertificatePolicies(byte[] data, int offset) throws RSKSWException {
        checkRange(data, offset, 1);
        KSDerType type = KSDer.dSEQUENCE(data, offset);
        // For dSEQUENCE results, ret is used as the header size and len as the content size, so
        // ret + len spans the whole sequence.
        int len = type.len;
        checkRange(data, offset, type.ret);
        checkRange(data, offset + type.ret, len);
        int pos = offset + type.ret;
        int consumed;
        // Each entry must consume at least one byte, which keeps the loop from spinning, and a
        // negative pos catches int overflow.
        do {
            int step = this.dPolicyInformation(data, pos);
            if (step <= 0) throw new RSKSWException(RSKSWSidManager.decodeString(""));
            pos += step;
            if (pos < 0) throw new RSKSWException(RSKSWSidManager.decodeString(""));
            consumed = pos - offset;
        } while (consumed < type.ret + len);
        return consumed;
    }

    public int dPolicyInformation(byte[] data, int offset) throws RSKSWException {
        checkRange(data, offset, 1);
        KSDerType type = KSDer.dSEQUENCE(data, offset);
        int len = type.len;
        checkRange(data, offset, type.ret);
        checkRange(data, offset + type.ret, len);
        int pos = offset + type.ret;
        checkRange(data, pos, 1);
        // For the OID, ret is used as the whole element's length, so adding it lands on the first
        // byte after the identifier.
        int qualifiersStart = pos + this.dCertPolicyId(data, pos);
        int consumed = qualifiersStart - offset;
        // Qualifiers are optional. With a 2-byte header, len 12 and a 12-byte OID, consumed is 14,
        // which equals 2 + 12, so the method returns 14 without reading further.
        if (consumed >= type.ret + len) {
            return consumed;
        }
        checkRange(data, qualifiersStart, 1);
        KSDerType qualifiers = KSDer.dSEQUENCE(data, qualifiersStart);
        checkRange(data, qualifiersStart, qualifiers.ret);
        checkRange(data, qualifiersStart + qualifiers.ret, qualifiers.len);
        int qualifierPos = qualifiersStart + qualifiers.ret;
        int total;
        do {
            checkRange(data, qualifierPos, 1);
            int step = this.dPolicyQualifierInfo(data, qualifierPos);
            if (step <= 0) throw new RSKSWException(RSKSWSidManager.decodeString(""));
            qualifierPos += step;
            if (qualifierPos < 0) throw new RSKSWException(KSHmacSha.decodeText(""));
            total = qualifierPos - offset;
        } while (total < qualifiers.ret + len);
        return total;
    }

    public int dPolicyQualifierId(byte[] data, int offset) throws RSKSWException {
        KSDerType type = KSDer.dOBJECTIDENTIFIER(data, offset);
        int len = type.len;
        this.qualifierId = new byte[len];
        System.arraycopy(type.dest, 0, this.qualifierId, 0, len);
        return type.ret;
    }

    public int dPolicyQualifierInfo(byte[] data, int offset) throws RSKSWException {
        checkRange(data, offset, 1);
        // The entry's own length is not used; its end is found by decoding the id and then the
        // qualifier in turn.
        int idStart = KSDer.dSEQUENCE(data, offset).ret + offset;
        checkRange(data, idStart, 1);
        int qualifierStart = idStart + this.dPolicyQualifierId(data, idStart);
        return qualifierStart + this.dQualifier(data, qualifierStart) - offset;
    }

    public int dQualifier(byte[] data, int offset) throws RSKSWException {
        checkRange(data, offset, 1);
        int tag = KSDer.cint(data[offset]);
        int end;
        // 22 is the DER tag of an IA5String, 48 that of a SEQUENCE
        if (tag == 22) {
            KSDerType type = KSDer.dIA5STRING(data, offset);
            int len = type.len;
            this.qualifierString = new byte[len];
            System.arraycopy(type.dest, 0, this.qualifierString, 0, len);
            end = type.ret + offset;
        } else {
            // Any tag other than these two ends decoding with an exception.
            if (tag != 48) throw new RSKSWException(RSKSWSidManager.decodeString(""));
            KSDerType type = KSDer.dSEQUENCE(data, offset);
            checkRange(data, offset, type.ret);
            // A SEQUENCE qualifier is skipped after its range is checked, not stored; a 2-byte
            // header with len 5 returns 7.
            int contentStart = type.ret + offset;
            checkRange(data, contentStart, type.len);
            end = type.len + contentStart;
        }
        return end - offset;
    }
}
