/*
 * Builds every constant once, at class load, from its dotted text: content encodes the arcs, oid
 * adds the OBJECT IDENTIFIER header through KSDer, and algorithm wraps that with a NULL in a
 * SEQUENCE. The three forms differ in their bytes, so a constant only matches data held in the
 * same form. None of the helpers touches a static field, so the order of the declarations does not
 * matter. A malformed dotted text would throw during class initialization and leave the class
 * unusable.
 */
package com.dalleria.crypto;

import java.io.ByteArrayOutputStream;

/**
 * Object identifiers in the forms the parsers compare them in:
 * - signature and key algorithms: the DER AlgorithmIdentifier (SEQUENCE of the OID and NULL);
 * - names, extensions, PBE schemes and the random-number attribute: the DER OID (tag, length, content);
 * - certificate policies and the KCDSA key algorithm: the OID content bytes alone.
 * Policy OIDs are the ones the Korean accredited CAs publish in their certificate policies.
 */
public final class KSOid {
    /**
     * No instances; all members are static.
     */
    private KSOid() {
    }

    // signature and key algorithms (AlgorithmIdentifier)
    public static final byte[] RSAEncryption = algorithm("1.2.840.113549.1.1.1");
    /**
     * These share the arc 1.2.840.113549.1.1 and differ only in the last arc (4, 5, 11), each a
     * single content byte.
     */
    public static final byte[] MD5WithRSAEncryption = algorithm("1.2.840.113549.1.1.4");
    public static final byte[] SHA1WithRSAEncryption = algorithm("1.2.840.113549.1.1.5");
    public static final byte[] SHA256WithRSAEncryption = algorithm("1.2.840.113549.1.1.11");

    // KCDSA public key (content)
    public static final byte[] publickeyIDKCDSA = content("1.2.410.200004.1.1");

    // name attributes
    public static final byte[] commonName = oid("2.5.4.3");
    /**
     * Name attributes under 2.5.4 start with content byte 0x55, which is 2*40+5, followed by the
     * attribute number as one byte.
     */
    public static final byte[] serialNumber = oid("2.5.4.5");
    public static final byte[] country = oid("2.5.4.6");
    public static final byte[] localityName = oid("2.5.4.7");
    public static final byte[] stateOrProvinceName = oid("2.5.4.8");
    public static final byte[] streetAddress = oid("2.5.4.9");
    public static final byte[] organizationName = oid("2.5.4.10");
    public static final byte[] organizationalUnit = oid("2.5.4.11");
    public static final byte[] dnQualifier = oid("2.5.4.46");
    /**
     * 113549 = 6*128*128 + 119*128 + 13 encodes as 0x86 0xF7 0x0D, with the high bit set on all
     * but the last group, so the content begins 2A 86 48 86 F7 0D.
     */
    public static final byte[] emailAddress = oid("1.2.840.113549.1.9.1");
    /**
     * The first two arcs give 0*40+9 = 9, and 2342 = 18*128 + 38 gives 0x92 0x26.
     */
    public static final byte[] domainComponent = oid("0.9.2342.19200300.100.1.25");

    // certificate extensions
    public static final byte[] subjectKeyIdentifier = oid("2.5.29.14");
    /**
     * Extension OIDs under 2.5.29 begin with content 0x55 0x1D and differ only in their last byte.
     */
    public static final byte[] keyUsage = oid("2.5.29.15");
    public static final byte[] subjectAltName = oid("2.5.29.17");
    public static final byte[] issuerAltName = oid("2.5.29.18");
    public static final byte[] crlDistributionPoint = oid("2.5.29.31");
    public static final byte[] certificatePolicies = oid("2.5.29.32");
    public static final byte[] authorityKeyIdentifier = oid("2.5.29.35");
    /**
     * Its content starts with 0x2B (1*40+3) rather than the 0x55 of the 2.5.29 extensions above.
     */
    public static final byte[] authorityInfoAccess = oid("1.3.6.1.5.5.7.1.1");

    // password-based encryption of private keys
    public static final byte[] pbeWithSHA1AndSEED = oid("1.2.410.200004.1.4");
    /**
     * Two SEED schemes under 1.2.410.200004.1 that differ only in the last arc, 4 and 15; 410
     * encodes as 0x83 0x1A and 200004 as 0x8C 0x9A 0x44.
     */
    public static final byte[] pbeWithSHA1AndSEED1 = oid("1.2.410.200004.1.15");
    /**
     * Under 1.2.410.200046 rather than 200004, so its fourth arc's bytes differ from its
     * neighbours'.
     */
    public static final byte[] pbeWithSHA1AndARIA = oid("1.2.410.200046.1.1.2");
    public static final byte[] pbes1WithSHA1AndARIA = oid("1.2.410.200004.1.20");
    public static final byte[] p12kdfWithSHA1AndSEED = oid("1.2.410.200004.1.12");
    /**
     * Sits under 1.2.840.113549.3, not the 1.2.840.113549.1.5 arc of the PBES2 pair below.
     */
    public static final byte[] pbeWith3KeyTDES = oid("1.2.840.113549.3.7");
    /**
     * PBES2 and PBKDF2 differ only in their last arc, 13 and 12, so one final byte tells them
     * apart.
     */
    public static final byte[] idPBES2 = oid("1.2.840.113549.1.5.13");
    public static final byte[] idPBKDF2 = oid("1.2.840.113549.1.5.12");
    /** Key encrypted for a biometric or PIN authenticator; the last arc is the authenticator type. */
    public static final byte[] biometricBasedEncryption = oid("1.2.410.200004.1.101.0");

    /** Head of the private key's random-number (VID) attribute, [0] { randomNum, SET { BIT STRING } }, for a 20-byte random. */
    public static final byte[] vidAttribute = concat(new byte[] {(byte) 0xA0, 0x27, 0x30, 0x25},
            oid("1.2.410.200004.10.1.1.3"), new byte[] {0x31, 0x17, 0x03, 0x15, 0x00});

    // certificate policies (content)
    public static final byte[] PolicyYessignPersonal = content("1.2.410.200005.1.1.1");
    /**
     * Policy constants are bare content bytes, with no tag or length, so they compare against the
     * content of a policy OID and not against its DER encoding.
     */
    public static final byte[] PolicyYessignBankBiz = content("1.2.410.200005.1.1.2");
    public static final byte[] PolicyYessignBankInsur = content("1.2.410.200005.1.1.4");
    public static final byte[] PolicyYessignBiz = content("1.2.410.200005.1.1.5");
    public static final byte[] PolicyYessignCreditCard = content("1.2.410.200005.1.1.6.2");
    public static final byte[] PolicyYessignLimitedUsage = content("1.2.410.200005.1.1.6.8");
    public static final byte[] PolicyYessignLimitedUsageTax = content("1.2.410.200005.1.1.6.3");
    public static final byte[] PolicyYessignCombinationNumber = content("1.2.410.200005.1.1.6.1");
    /**
     * The constants from here vary the arc after 1.2.410.200004.5 (1 to 4), then the final arcs.
     */
    public static final byte[] PolicySignkoreaPubPerson = content("1.2.410.200004.5.1.1.5");
    public static final byte[] PolicySignkoreaPubBiz = content("1.2.410.200004.5.1.1.7");
    public static final byte[] PolicySignkoreaBankInsur = content("1.2.410.200004.5.1.1.9");
    /**
     * Extends the OID of the constant before it by one arc, so its content starts with those
     * bytes; a prefix comparison would match both.
     */
    public static final byte[] PolicySignkoreaCreditCard = content("1.2.410.200004.5.1.1.9.2");
    public static final byte[] PolicySignkoreaSpecialPerson = content("1.2.410.200004.5.1.1.10");
    public static final byte[] PolicySignkoreaSilverPerson = content("1.2.410.200004.5.1.1.12");
    public static final byte[] PolicySigngatePubBiz = content("1.2.410.200004.5.2.1.1");
    public static final byte[] PolicySigngatePubPerson = content("1.2.410.200004.5.2.1.2");
    public static final byte[] PolicySigngateBankPerson = content("1.2.410.200004.5.2.1.7.1");
    public static final byte[] PolicySigngateBankLow = content("1.2.410.200004.5.2.1.7.2");
    public static final byte[] PolicySigngateCreditCard = content("1.2.410.200004.5.2.1.7.3");
    public static final byte[] PolicyInitechPubPerson = content("1.2.410.200004.5.3.1.9");
    public static final byte[] PolicyInitechPubBiz = content("1.2.410.200004.5.3.1.2");
    public static final byte[] PolicyInitechLimitedPerson = content("1.2.410.200004.5.3.1.1");
    public static final byte[] PolicyInitechLimitedBiz = content("1.2.410.200004.5.3.1.5");
    public static final byte[] PolicyInitechLimitedTax = content("1.2.410.200004.5.3.1.3");
    public static final byte[] PolicyCrossCertPubPerson = content("1.2.410.200004.5.4.1.1");
    public static final byte[] PolicyCrossCertPubBiz = content("1.2.410.200004.5.4.1.2");
    public static final byte[] PolicyCrossCertPubServer = content("1.2.410.200004.5.4.1.3");
    /**
     * Each final arc from 101 to 105 is under 128 and fits in one byte (101 is 0x65); 128 and
     * above would take two.
     */
    public static final byte[] PolicyCrossCertLimitedBank = content("1.2.410.200004.5.4.1.101");
    public static final byte[] PolicyCrossCertLimitedStock = content("1.2.410.200004.5.4.1.102");
    public static final byte[] PolicyCrossCertLimitedPerson = content("1.2.410.200004.5.4.1.103");
    public static final byte[] PolicyCrossCertLimitedClaim = content("1.2.410.200004.5.4.1.104");
    public static final byte[] PolicyCrossCertLimitedBiz = content("1.2.410.200004.5.4.1.105");
    /**
     * Under 1.2.410.200012; 200012 = 12*16384 + 26*128 + 76 encodes as 0x8C 0x9A 0x4C.
     */
    public static final byte[] PolicyTradeSignPubPerson = content("1.2.410.200012.1.1.1");
    public static final byte[] PolicyTradeSignPubBiz = content("1.2.410.200012.1.1.3");
    public static final byte[] PolicyTradeSignPubServer = content("1.2.410.200012.1.1.5");
    public static final byte[] PolicyTradeSignSpecialPerson = content("1.2.410.200012.1.1.7");
    public static final byte[] PolicyTradeSignSpecialBiz = content("1.2.410.200012.1.1.9");
    public static final byte[] PolicyTradeSignSpecialServer = content("1.2.410.200012.1.1.11");
    public static final byte[] PolicyTradeSignLimitedBank = content("1.2.410.200012.1.1.101");
    public static final byte[] PolicyTradeSignLimitedStock = content("1.2.410.200012.1.1.103");
    public static final byte[] PolicyTradeSignLimitedCreditCard = content("1.2.410.200012.1.1.105");
    public static final byte[] PolicyTradeSignLimitedTradePerson = content("1.2.410.200012.1.1.13");
    public static final byte[] PolicyTradeSignLimitedTradeBiz = content("1.2.410.200012.1.1.15");
    public static final byte[] PolicyTradeSignLimitedTradeServer = content("1.2.410.200012.1.1.17");
    /** Government PKI: every policy under this arc. */
    public static final byte[] PolicyGpki = content("1.2.410.100001.2");

    /** DER content bytes of a dotted OID. */
    static byte[] content(String dotted) {
        // Splits on dots; fewer than two arcs throws ArrayIndexOutOfBoundsException, and a
        // non-numeric arc throws NumberFormatException.
        String[] arcs = dotted.split("\\.");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The first two arcs share one value, first*40+second; for 1.2 that is 42, the byte 0x2A.
        base128(out, Long.parseLong(arcs[0]) * 40 + Long.parseLong(arcs[1]));
        for (int i = 2; i < arcs.length; i++) {
            base128(out, Long.parseLong(arcs[i]));
        }
        return out.toByteArray();
    }

    /** DER OBJECT IDENTIFIER (tag, length, content). */
    static byte[] oid(String dotted) {
        return KSDer.setTypeLen(KSDer.DERTYPE_OBJECTIDENTIFIER, content(dotted));
    }

    /** DER AlgorithmIdentifier with NULL parameters. */
    static byte[] algorithm(String dotted) {
        return KSDer.SEQUENCE(concat(oid(dotted), new byte[] {KSDer.DERTYPE_NULL, 0}));
    }

    /**
     * Writes the value in 7-bit groups, most significant first, with the high bit set on every
     * group but the last.
     */
    private static void base128(ByteArrayOutputStream out, long value) {
        int shift = 63;
        // Skips leading all-zero groups as shift runs 63, 56, ..., 7, 0; for 840, value>>>7 is 6,
        // so shift stops at 7.
        while (shift > 0 && (value >>> shift) == 0) {
            shift -= 7;
        }
        for (; shift > 0; shift -= 7) {
            // For 840 this writes 0x80|6 = 0x86, and the line below writes 840&0x7F = 72 = 0x48.
            out.write((int) (0x80 | ((value >>> shift) & 0x7F)));
        }
        // Zero, or any value under 128, comes out as this single byte.
        out.write((int) (value & 0x7F));
    }

    /**
     * Joins the parts in order into a new array.
     */
    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
