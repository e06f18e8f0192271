/*
 * Encodes and decodes an unencrypted private key record: a DER SEQUENCE holding a version, an
 * algorithm identifier, the key as an OCTET STRING and an optional trailing attribute carrying a
 * random value. KSPkcs8 encodes it before encryption and builds it from decrypted bytes, and the
 * getters then expose the parsed parts.
 */
package com.dalleria.crypto;

import com.dalleria.ksw.RSKSWException;

public final class KSPrivateKeyInfo {
    private byte[] derPrivateKey;
    private byte[] privateKeyAlgorithmId;
    private byte[] random;
    private int version;

    public KSPrivateKeyInfo(byte[] privateKey, byte[] random) throws RSKSWException {
        EncodePrivateKeyInfo(privateKey, random);
    }

    /**
     * Reads the version, copies the algorithm SEQUENCE whole including its header, and takes the
     * key bytes from the OCTET STRING; data must begin with the outer SEQUENCE.
     */
    public void DecodePrivateKeyInfo(byte[] data) throws RSKSWException {
        KSDerType type = KSDer.dSEQUENCE(data, 0);
        int offset = type.ret + 0;
        type = KSDer.dINTEGER(data, offset);
        this.version = type.num;
        offset += type.ret;
        type = KSDer.dSEQUENCE(data, offset);
        // ret is the header size and len the content size, so their sum spans the whole
        // identifier.
        int length = type.ret + type.len;
        this.privateKeyAlgorithmId = new byte[length];
        System.arraycopy(data, offset, this.privateKeyAlgorithmId, 0, length);
        offset += length;
        type = KSDer.dOCTETSTRING(data, offset);
        this.derPrivateKey = type.dest;
        // the random value is the trailing 20 bytes
        offset = data.length - 20;
        // The random is taken by position, not parsed, so data must hold at least 20 bytes, and a
        // round trip works only when the encoder appended a 20-byte random last.
        this.random = new byte[20];
        System.arraycopy(data, offset, this.random, 0, 20);
    }

    /**
     * Writes INTEGER 0, the prebuilt RSAEncryption bytes and the key as an OCTET STRING. Only when
     * random is non-null does it add the prebuilt vidAttribute bytes followed directly by random.
     * The whole is wrapped in a SEQUENCE.
     */
    public byte[] EncodePrivateKeyInfo(byte[] privateKey, byte[] random) {
        byte[] versionBytes = KSDer.INTEGER(0);
        byte[] algorithm = KSOid.RSAEncryption;
        privateKey = KSDer.OCTETSTRING(privateKey);
        // Size of the optional tail; it is zero when random is null, which also skips the copies
        // below.
        int length = random != null ? KSOid.vidAttribute.length + random.length : 0;
        byte[] content = new byte[(((versionBytes.length + algorithm.length) + privateKey.length) + length)];
        System.arraycopy(versionBytes, 0, content, 0, versionBytes.length);
        System.arraycopy(algorithm, 0, content, versionBytes.length, algorithm.length);
        System.arraycopy(privateKey, 0, content, algorithm.length + versionBytes.length, privateKey.length);
        if (length != 0) {
            System.arraycopy(KSOid.vidAttribute, 0, content, (versionBytes.length + algorithm.length) + privateKey.length, KSOid.vidAttribute.length);
            System.arraycopy(random, 0, content, ((versionBytes.length + algorithm.length) + privateKey.length) + KSOid.vidAttribute.length, random.length);
        }
        return KSDer.SEQUENCE(content);
    }

    public byte[] getDerPrivateKey() {
        return this.derPrivateKey;
    }

    public byte[] getPrivateKeyAlgorithmId() {
        return this.privateKeyAlgorithmId;
    }

    public byte[] getRandom() {
        return this.random;
    }

    public int getVersion() {
        return this.version;
    }

    public KSPrivateKeyInfo() {
    }

    public KSPrivateKeyInfo(byte[] data) throws RSKSWException {
        DecodePrivateKeyInfo(data);
    }
}
