/*
 * Builds and parses password-encrypted private key structures in DER, using KSPkcs5 for the cipher
 * work and KSDer for encoding. Encoding runs EncryptedPrivateKeyInfo, then
 * EncryptionAlgorithmIdentifier, then PBESParameter (which draws a fresh salt), then
 * EncryptedData, so the salt and iteration written into the header are the ones used to encrypt.
 * Decoding runs the d-prefixed parsers first; they store algorithmId, salt, iteration, iv and
 * schemeId in fields, and dEncryptedData then reads those fields to decrypt. Each parser takes a
 * start offset and returns the number of bytes it consumed from there.
 */
package com.dalleria.crypto;

import com.dalleria.ksw.RSKSWException;
import com.dalleria.ksw.RSKSWSidManager;

public class KSPkcs8 {
    /**
     * Selects the cipher path. Ids 4, 15, 20 and 12 decrypt through PBES1 and id 13 through PBES2;
     * the decoder overwrites this from the parsed identifier, and EncryptionAlgorithmIdentifier
     * resets it to 15.
     */
    private int algorithmId = 15;
    private byte[] salt;
    /**
     * Written into the header by PBESParameter and overwritten by dPBESParam when decoding.
     */
    private int iteration;
    private byte[] buffer;
    private byte[] iv;
    /**
     * Inner cipher of a PBES2 structure, set by dEncryptionScheme and handed to KSPkcs5 only on
     * the id-13 decrypt path.
     */
    private int schemeId;
    private int variant;

    public KSPkcs8() {
        this.iteration = 1024;
    }

    /**
     * Encrypts with the current salt and iteration, plus the iv for id 13, so PBESParameter or the
     * decoders must have filled them first. Ids 4 and 15 use PBES1 and 13 uses PBES2; any other id
     * returns null without encrypting. The ciphertext comes back wrapped as a DER OCTET STRING.
     */
    public byte[] EncryptedData(byte[] data, byte[] password) throws RSKSWException {
        byte[] encrypted;
        int id = this.algorithmId;
        if (id == 4 || id == 15) {
            encrypted = new KSPkcs5().Pbes1Encrypt(data, password, this.salt, this.iteration);
        } else if (id != 13) {
            return null;
        } else {
            encrypted = new KSPkcs5(this.iv).Pbes2Encrypt(data, password, this.salt, this.iteration);
        }
        return KSDer.OCTETSTRING(encrypted);
    }

    /**
     * Produces SEQUENCE { algorithm identifier, OCTET STRING ciphertext } over the
     * KSPrivateKeyInfo encoding of privateKey and random.
     */
    public byte[] EncryptedPrivateKeyInfo(byte[] privateKey, byte[] password, byte[] random) throws RSKSWException {
        // Must run before EncryptedData: it sets algorithmId to 15 and generates the salt that
        // encryption then uses, so the header and the ciphertext agree.
        byte[] algorithmIdentifier = EncryptionAlgorithmIdentifier();
        byte[] encoded = new KSPrivateKeyInfo().EncodePrivateKeyInfo(privateKey, random);
        byte[] encryptedData = EncryptedData(encoded, password);
        encoded = new byte[(algorithmIdentifier.length + encryptedData.length)];
        System.arraycopy(algorithmIdentifier, 0, encoded, 0, algorithmIdentifier.length);
        System.arraycopy(encryptedData, 0, encoded, algorithmIdentifier.length, encryptedData.length);
        return KSDer.SEQUENCE(encoded);
    }

    /**
     * Hands the whole encoding to the native library with the current iteration and algorithmId,
     * passing i and str through unchanged.
     */
    public byte[] EncryptedPrivateKeyInfo2(byte[] privateKey, byte[] password, byte[] random, int i, String str) throws RSKSWException {
        // The native call writes into this 4096-byte buffer and returns either the written length
        // or a negative error code, which becomes the exception's code.
        byte[] output = new byte[4096];
        int pkcs8PbesEncode = KSNative.getInstance().pkcs8PbesEncode(output, privateKey, privateKey.length, password, password.length, random, this.iteration, this.algorithmId, i, str);
        if (pkcs8PbesEncode < 0) {
            throw new RSKSWException(pkcs8PbesEncode);
        }
        byte[] result = new byte[pkcs8PbesEncode];
        System.arraycopy(output, 0, result, 0, pkcs8PbesEncode);
        return result;
    }

    /**
     * Always emits the pbeWithSHA1AndSEED1 identifier and forces algorithmId to 15 to match,
     * whatever was set before; each call also draws a new salt through PBESParameter.
     */
    public byte[] EncryptionAlgorithmIdentifier() throws RSKSWException {
        byte[] oid = KSOid.pbeWithSHA1AndSEED1;
        this.algorithmId = 15;
        byte[] parameter = PBESParameter();
        byte[] content = new byte[(oid.length + parameter.length)];
        System.arraycopy(oid, 0, content, 0, oid.length);
        System.arraycopy(parameter, 0, content, oid.length, parameter.length);
        return KSDer.SEQUENCE(content);
    }

    /**
     * Encodes SEQUENCE { OCTET STRING salt, INTEGER iteration }. As a side effect, each call
     * replaces this.salt with 8 fresh random bytes, which EncryptedData relies on.
     */
    public byte[] PBESParameter() throws RSKSWException {
        byte[] octetString = KSDer.OCTETSTRING(this.salt = new KSRand().getRand(8));
        byte[] integer = KSDer.INTEGER(this.iteration);
        byte[] content = new byte[(octetString.length + integer.length)];
        System.arraycopy(octetString, 0, content, 0, octetString.length);
        System.arraycopy(integer, 0, content, octetString.length, integer.length);
        return KSDer.SEQUENCE(content);
    }

    /**
     * Decrypts the OCTET STRING at offset i using the fields set by
     * dEncryptionAlgorithmIdentifier. Id 13 uses PBES2 with the parsed iv and with schemeId as the
     * inner cipher; ids 4, 15, 20 and 12 use PBES1 with algorithmId forwarded; any other id
     * throws.
     */
    public byte[] dEncryptedData(byte[] data, int i, byte[] password) throws RSKSWException {
        data = KSDer.dOCTETSTRING(data, i).dest;
        int id = this.algorithmId;
        // Ids 4, 15 and 20 skip this block; id 12 enters it but falls through to the PBES1 path
        // below.
        if (!(id == 4 || id == 15 || id == 20)) {
            if (id == 13) {
                KSPkcs5 pkcs5 = new KSPkcs5(this.iv);
                pkcs5.setAlgorithmId(this.schemeId);
                return pkcs5.Pbes2Decrypt(data, password, this.salt, this.iteration);
            } else if (id != 12) {
                throw new RSKSWException(ReqInfoBean.decode(""));
            }
        }
        KSPkcs5 pkcs5 = new KSPkcs5();
        pkcs5.setAlgorithmId(this.algorithmId);
        return pkcs5.Pbes1Decrypt(data, password, this.salt, this.iteration);
    }

    public KSPrivateKeyInfo dEncryptedPrivateKeyInfo(byte[] data, byte[] password) throws RSKSWException {
        // The outer SEQUENCE is expected at offset 0, and i is its header size, which is the
        // offset of the algorithm identifier.
        int i = KSDer.dSEQUENCE(data, 0).ret + 0;
        // Java evaluates the offset argument first, so the identifier is parsed and its fields are
        // set before dEncryptedData decrypts. The sum lands just past the identifier, on the
        // ciphertext OCTET STRING.
        data = dEncryptedData(data, i + dEncryptionAlgorithmIdentifier(data, i), password);
        // A null decryption result is passed on as null; parse and decrypt exceptions propagate.
        return data == null ? null : new KSPrivateKeyInfo(data);
    }

    /**
     * Reads SEQUENCE { OID, parameters } at i, maps the OID to algorithmId, parses the matching
     * parameter layout and returns the bytes consumed from i.
     */
    public int dEncryptionAlgorithmIdentifier(byte[] data, int i) throws RSKSWException {
        // For dSEQUENCE, ret serves as the header size so that pos enters the content; for
        // primitive elements such as OID and OCTET STRING, ret moves past the whole element.
        int pos = KSDer.dSEQUENCE(data, i).ret + i;
        KSDerType objectIdentifier = KSDer.dOBJECTIDENTIFIER(data, pos);
        byte[] oid = objectIdentifier.dest;
        pos += objectIdentifier.ret;
        int paramLength;
        // Each constant is compared starting at its byte 2, over oid.length bytes of the decoded
        // OID value.
        if (KSDer.byteCompare(oid, 0, KSOid.pbes1WithSHA1AndARIA, 2, oid.length) == 0) {
            this.algorithmId = 20;
            paramLength = dPBESParam(data, pos);
        } else if (oid.length == KSOid.p12kdfWithSHA1AndSEED.length - 2 && KSDer.byteCompare(oid, 0, KSOid.p12kdfWithSHA1AndSEED, 2, oid.length) == 0) {
            this.algorithmId = 12;
            paramLength = dPBESParam(data, pos);
        } else if (KSDer.byteCompare(oid, 0, KSOid.idPBES2, 2, oid.length) == 0) {
            this.algorithmId = 13;
            paramLength = dPBES2Param(data, pos);
        } else if (oid.length == 9 && KSDer.byteCompare(oid, 0, KSOid.biometricBasedEncryption, 2, oid.length - 1) == 0) {
            // the last OID byte selects the variant
            this.algorithmId = 13;
            this.variant = oid[oid.length - 1] + 25856;
            String.format(ReqInfoBean.decode(""), new Object[]{Integer.valueOf(this.variant)});
            paramLength = dparameters(data, pos);
        } else if (KSDer.byteCompare(oid, 0, KSOid.pbeWithSHA1AndSEED, 2, oid.length) == 0) {
            this.algorithmId = 4;
            paramLength = dPBESParam(data, pos);
        } else if (KSDer.byteCompare(oid, 0, KSOid.pbeWithSHA1AndSEED1, 2, oid.length) == 0) {
            this.algorithmId = 15;
            paramLength = dPBESParam(data, pos);
        } else {
            throw new RSKSWException(RSKSWSidManager.decode(""));
        }
        // Example: with i = 10, a 2-byte sequence header puts pos at 12, an 11-byte OID moves it
        // to 23, and a 16-byte parameter block gives 23 + 16 - 10 = 29 bytes consumed.
        return (pos + paramLength) - i;
    }

    /**
     * Parses SEQUENCE { OID, OCTET STRING }, storing the cipher id in schemeId (20, 4, 15 or 3)
     * and the octets as the iv used by PBES2 decryption.
     */
    public int dEncryptionScheme(byte[] data, int i) throws RSKSWException {
        int pos = KSDer.dSEQUENCE(data, i).ret + i;
        KSDerType type = KSDer.dOBJECTIDENTIFIER(data, pos);
        byte[] oid = type.dest;
        pos += type.ret;
        if (KSDer.byteCompare(oid, 0, KSOid.pbeWithSHA1AndARIA, 2, oid.length) == 0) {
            this.schemeId = 20;
        } else if (KSDer.byteCompare(oid, 0, KSOid.pbeWithSHA1AndSEED, 2, oid.length) == 0) {
            this.schemeId = 4;
        } else if (KSDer.byteCompare(oid, 0, KSOid.pbeWithSHA1AndSEED1, 2, oid.length) == 0) {
            this.schemeId = 15;
        } else if (KSDer.byteCompare(oid, 0, KSOid.pbeWith3KeyTDES, 2, oid.length) == 0) {
            this.schemeId = 3;
        } else {
            throw new RSKSWException(RSKSWSidManager.decode(""));
        }
        type = KSDer.dOCTETSTRING(data, pos);
        this.iv = type.dest;
        return (type.ret + pos) - i;
    }

    /**
     * Accepts only idPBKDF2. Its salt, iteration and optional trailing integer are read by
     * dPBESParam into the same fields that PBES1 uses.
     */
    public int dKeyDerivationFunc(byte[] data, int i) throws RSKSWException {
        int pos = KSDer.dSEQUENCE(data, i).ret + i;
        KSDerType type = KSDer.dOBJECTIDENTIFIER(data, pos);
        byte[] oid = type.dest;
        pos += type.ret;
        if (KSDer.byteCompare(oid, 0, KSOid.idPBKDF2, 2, oid.length) == 0) {
            pos += dPBESParam(data, pos);
        } else {
            throw new RSKSWException(ReqInfoBean.decode(""));
        }
        return pos - i;
    }

    /**
     * Parses SEQUENCE { key derivation function, encryption scheme } strictly in that order,
     * because each call starts where the previous one ended.
     */
    public int dPBES2Param(byte[] data, int i) throws RSKSWException {
        int pos = KSDer.dSEQUENCE(data, i).ret + i;
        pos += dKeyDerivationFunc(data, pos);
        return (pos + dEncryptionScheme(data, pos)) - i;
    }

    /**
     * Parses a SEQUENCE whose content starts with OCTET STRING salt and INTEGER iteration, storing
     * both in fields. end is computed from the declared content length, so it can tell whether one
     * more element follows the iteration.
     */
    public int dPBESParam(byte[] data, int i) throws RSKSWException {
        KSDerType type = KSDer.dSEQUENCE(data, i);
        int pos = type.ret + i;
        int end = type.len + pos;
        type = KSDer.dOCTETSTRING(data, pos);
        this.salt = type.dest;
        pos += type.ret;
        type = KSDer.dINTEGER(data, pos);
        this.iteration = type.num;
        pos += type.ret;
        // skip an optional trailing INTEGER inside the sequence
        if (end > pos) {
            pos += KSDer.dINTEGER(data, pos).ret;
        }
        return pos - i;
    }

    /**
     * Parses SEQUENCE { PBES2 parameters, UTF8String }; the string is consumed but not kept.
     */
    public int dparameters(byte[] data, int i) throws RSKSWException {
        int pos = KSDer.dSEQUENCE(data, i).ret + i;
        pos += dPBES2Param(data, pos);
        return (pos + KSDer.dUTF8STRING(data, pos).ret) - i;
    }

    public int getAlgorithmId() {
        return this.algorithmId;
    }

    public void setAlgorithmId(int i) {
        this.algorithmId = i;
    }

    public void setIteration(int i) {
        this.iteration = i;
    }

    /**
     * Sets only the iteration count; algorithmId keeps its field default of 15.
     */
    public KSPkcs8(int i) {
        this.iteration = i;
    }
}
