/*
 * Builds and parses the byte packets of a protocol whose session material is derived from a
 * 12-character input. deriveSessionTable and generateSessionTable run a native routine that yields
 * a 20-byte output, a 16-byte IV and a 16-byte key, and store them in a Hashtable with the output
 * kept as 40 lowercase hex characters. The build methods take that material, encrypt a payload
 * with KSSeed in CBC mode after padding it, and frame the result behind a 2-byte version, a 2-byte
 * big-endian length and the 40 hex characters. getPayloadLength reads that length field back, and
 * the field readers undo the length-prefixed layouts the packers write.
 */
package com.dalleria.crypto;

import com.dalleria.ksw.RSKSWCertRelay;
import com.dalleria.ksw.RSKSWException;

import java.security.SecureRandom;
import java.util.Hashtable;

/**
 * Extends RSKSWCertRelay, from which generateSessionTable reads securityLevel and the
 * RSKSWConstCRSecLevel constants, since neither is declared here.
 */
public class KSICRProtocolTools extends RSKSWCertRelay {

	/**
	 * Upper bound that getPayloadLength enforces on the 2-byte length field in bytes 2 and 3 of a
	 * packet.
	 */
	public static final int MAX_PROTOCOL_DATA_LENGTH = 8192;
	
	public static final String CODE_SUCCESS_A1 = "";
	public static final String CODE_SUCCESS_A2_SAVE_CERT = "";
	public static final String CODE_SUCCESS_A2_SAVE_CERT_KMCERT = "";
	public static final String CODE_ERR_NULL_CERT = "";	
	public static final String CODE_ERR_NULL_KEY = "";	
	public static final String CODE_ERR_NULL_DATA = "";	
	public static final String CODE_ERR_NULL_RANDOMVALUE = "";	
	public static final String CODE_ERR_NULL_IV = "";	
	public static final String CODE_ERR_NULL_INDEX = "";	
	public static final String CODE_ERR_NULL_CERTPLUSKEY = "";	
	public static final String CODE_ERR_NULL_PRIKEY = "";	
	public static final String CODE_ERR_NULL_USERRANDOMINPUT = "";
	public static final String CODE_ERR_INVALID_CERT = "";
	public static final String CODE_ERR_INVALID_KEY = "";	
	public static final String CODE_ERR_INVALID_KMCERT = "";
	public static final String CODE_ERR_INVALID_KMKEY = "";	
	public static final String CODE_ERR_PT_INVALID_TYPE = "";		
	public static final String CODE_ERR_PT_LENGTH = "";
	public static final String CODE_ERR_PT_ENCRYPTION = "";
	public static final String CODE_ERR_PT_DECRYPTION= "";			
	public static final String CODE_ERR_PT_MAKE_INDEX = "";
	public static final String CODE_ERR_PT_PICK_CERTPLUSKEY= "";
	public static final String CODE_ERR_PT_PICK_LENGTH = "";			
	public static final String CODE_ERR_NET_CONNECTION_FAIL = "";
	public static final String CODE_ERR_NET_READ = "";
	public static final String CODE_ERR_NET_WRITE = "";
	public static final String CODE_ERR_PD_INVALID = "";
	public static final String CODE_ERR_CL_SAVE_CERT_AND_KEY_FAIL = "";
	public static final String CODE_ERR_CL_PASSWORD_ATTEMPT_COUNT_EXCEED = "";		
	
	// Packs four fields, each preceded by a 2-byte big-endian length
	public byte[] packFourFields(byte[] pFirst, byte[] pSecond, byte[] pThird, byte[] pFourth) {
        int offset;
        // Each length must fit in 16 bits, because the two shifts keep only bits 8 to 15 and 0 to
        // 7. For example, a 300-byte field gets the prefix 0x01 0x2C. A null argument throws
        // NullPointerException here.
        byte pPacked[] = new byte[2 + pFirst.length + 2 + pSecond.length + 2 + pThird.length + 2 + pFourth.length];

        // first part
        pPacked[0] = (byte)((pFirst.length >>> 8) & 0xFF);
        pPacked[1] = (byte)(pFirst.length & 0xFF);
        System.arraycopy(pFirst, 0, pPacked, 2, pFirst.length);
        // offset now points at the second prefix; each later step advances it by 2 plus that
        // field's length.
        offset = 2 + pFirst.length;

        // second part
        pPacked[offset] = (byte)((pSecond.length >>> 8) & 0xFF);
        pPacked[offset + 1] = (byte)(pSecond.length & 0xFF);
        System.arraycopy(pSecond, 0, pPacked, offset + 2, pSecond.length);
        offset += 2 + pSecond.length;

        // third part
        pPacked[offset] = (byte)((pThird.length >>> 8) & 0xFF);
        pPacked[offset + 1] = (byte)(pThird.length & 0xFF);
        System.arraycopy(pThird, 0, pPacked, offset + 2, pThird.length);
        offset += 2 + pThird.length;

        // fourth part
        pPacked[offset] = (byte)((pFourth.length >>> 8) & 0xFF);
        pPacked[offset + 1] = (byte)(pFourth.length & 0xFF);
        System.arraycopy(pFourth, 0, pPacked, offset + 2, pFourth.length);

        return pPacked;
    }

	// Packs two fields, each preceded by a 2-byte big-endian length
	public byte[] packTwoFields(byte[] pFirst, byte[] pSecond) {
        // Uses the same framing as packFourFields; getFirstField and getSecondField read it back.
        byte pPacked[] = new byte[2 + pFirst.length + 2 + pSecond.length];

        // first part
        pPacked[0] = (byte)((pFirst.length >>> 8) & 0xFF);
        pPacked[1] = (byte)(pFirst.length & 0xFF);
        System.arraycopy(pFirst, 0, pPacked, 2, pFirst.length);

        // second part
        pPacked[2 + pFirst.length] = (byte)((pSecond.length >>> 8) & 0xFF);
        pPacked[2 + pFirst.length + 1] = (byte)(pSecond.length & 0xFF);
        System.arraycopy(pSecond, 0, pPacked, 2 + pFirst.length + 2, pSecond.length);

        return pPacked;
    }
	
	public byte[] padAndEncryptSeed(byte[] pOrg, byte[] pSKey, byte[] pIV) throws RSKSWException {
		if (pOrg == null)
			throw new RSKSWException("");
		if (pSKey == null)
			throw new RSKSWException("");
		if (pIV == null)
			throw new RSKSWException("");

        int nOrgLen = pOrg.length;
        // Always adds 1 to 16 bytes, each equal to the pad count, so decryptSeed can strip them.
        // For 20 bytes the total is 32 with twelve 0x0C bytes; for 32 bytes a full block of
        // sixteen 0x10 bytes is added.
        int nTotalLen = (nOrgLen/16+1)*16;
        int nPaddingLen = nTotalLen - nOrgLen;

        byte[] pPadded = new byte[nTotalLen];

        System.arraycopy(pOrg, 0, pPadded, 0, nOrgLen);
        for (int i=0;i<nPaddingLen;i++) {
            pPadded[nOrgLen+i] = (byte)nPaddingLen;
        }

        KSSeed crypto = new KSSeed();
        return crypto.CBCEncrypt(pPadded, pSKey, pIV);
    }

    /**
     * Expects a 1-byte-prefixed private part, then a 2-byte-prefixed text field, then a
     * 2-byte-prefixed ciphertext, and returns the ciphertext after decryptSeed has decrypted and
     * unpadded it.
     */
    public byte[] repackPayload(byte[] pPacked, byte[] pSeedKey, byte[] pSeedIV) throws Exception {
		if (pPacked == null)
			throw new RSKSWException("");
		if (pSeedKey == null)
			throw new RSKSWException("");
		if (pSeedIV == null)
			throw new RSKSWException("");

        byte pFirstField[], pSecondField[], rawCipherBin[];
        int offset;
        int nSeedCipherEncLen;

        // Get first part
        pFirstField = readLengthPrefixedBytes(pPacked);
        // Skips the 1-byte prefix and the private part.
        offset = 1 + pFirstField.length;

        // Get second part
        pFirstField = getTextField(pPacked);
        // Adds only the text field's data length, so the text field's own 2-byte prefix is still
        // ahead; that is why the ciphertext length is read at offset+2 and the ciphertext copied
        // from offset+4.
        offset += pFirstField.length;

        nSeedCipherEncLen = (pPacked[offset + 2] & 0xFF) * 256 + (pPacked[offset + 3] & 0xFF);

        rawCipherBin = new byte[nSeedCipherEncLen];
        pSecondField = new byte[nSeedCipherEncLen];
        System.arraycopy(pPacked, offset + 4, rawCipherBin, 0, nSeedCipherEncLen);
        return decryptSeed(rawCipherBin, pSeedKey, pSeedIV);
    }

    public byte[] getFirstField(byte[] pPacked) {
        // The 2-byte big-endian prefix gives 0 to 65535. A prefix longer than the remaining bytes
        // makes System.arraycopy throw IndexOutOfBoundsException.
        int nFieldLen = (pPacked[0] & 0xFF) * 256 + (pPacked[1] & 0xFF);
        byte pField[] = new byte[nFieldLen];
        System.arraycopy(pPacked, 2, pField, 0, nFieldLen);
        return pField;
    }

    /**
     * Each later field reader walks the earlier prefixes from the start, so reading the fourth
     * field re-parses the first three.
     */
    public byte[] getSecondField(byte[] pPacked) {
        byte pField[];
        int nFieldLen, offset;

        // Get first part
        pField = getFirstField(pPacked);
        offset = 2 + pField.length;

        // Get second part
        nFieldLen = (pPacked[offset] & 0xFF) * 256 + (pPacked[offset + 1] & 0xFF);
        pField = new byte[nFieldLen];
        System.arraycopy(pPacked, offset + 2, pField, 0, nFieldLen);

        return pField;
    }

    public byte[] getThirdField(byte[] pPacked) {
        byte pField[];
        int nFieldLen, offset;

        // Get first part
        pField = getFirstField(pPacked);
        offset = 2 + pField.length;

        // Get second part
        nFieldLen = (pPacked[offset] & 0xFF) * 256 + (pPacked[offset + 1] & 0xFF);
        offset += 2 + nFieldLen;

        // Get third part
        nFieldLen = (pPacked[offset] & 0xFF) * 256 + (pPacked[offset + 1] & 0xFF);
        pField = new byte[nFieldLen];
        System.arraycopy(pPacked, offset + 2, pField, 0, nFieldLen);

        return pField;
    }

    public byte[] getFourthField(byte[] pPacked) {
        byte pField[];
        int nFieldLen, offset;

        // Get first part
        pField = getFirstField(pPacked);
        offset = 2 + pField.length;

        // Get second part
        nFieldLen = (pPacked[offset] & 0xFF) * 256 + (pPacked[offset + 1] & 0xFF);
        offset += 2 + nFieldLen;

        // Get third part
        nFieldLen = (pPacked[offset] & 0xFF) * 256 + (pPacked[offset + 1] & 0xFF);
        offset += 2 + nFieldLen;

        // Get fourth part
        nFieldLen = (pPacked[offset] & 0xFF) * 256 + (pPacked[offset + 1] & 0xFF);
        pField = new byte[nFieldLen];
        System.arraycopy(pPacked, offset + 2, pField, 0, nFieldLen);
        return pField;
    }

	public String readCodePrefix(byte[] pPacked) {
	    // The first two bytes are decoded with the platform default charset; input shorter than 2
	    // bytes throws ArrayIndexOutOfBoundsException.
	    byte pCodeBin[] = new byte[2];
	    
	    for (int i = 0; i < 2; i++) {
	        pCodeBin[i] = pPacked[i];
	    }
	    
	    return new String(pCodeBin);
	}
	
	/**
	 * Uses a single-byte prefix, so the part holds at most 255 bytes, unlike the 2-byte prefixes
	 * of the packers. Empty input returns null rather than an empty array.
	 */
	public byte[] readLengthPrefixedBytes(byte[] pPacked) {
		if (pPacked.length == 0) return null;

		int nPrivatePartLen = pPacked[0] & 0xFF;
		byte pPrivDataPart[] = new byte[nPrivatePartLen];
		System.arraycopy(pPacked, 1, pPrivDataPart, 0, nPrivatePartLen);
		return pPrivDataPart;
	}

	public String getPrefixedString(byte[] pPacked) {
		byte pPrivDataPart[] = readLengthPrefixedBytes(pPacked);
		return new String(pPrivDataPart);
	}

	public String getTextString(byte[] pPacked) {
		byte pText[] = getTextField(pPacked);
		if (pText == null) return "";
		return new String(pText);
	}

    /**
     * Layout is [1-byte len][private][2-byte len][text]. For example, {2, a, b, 0, 3, x, y, z}
     * gives private length 2, offset 3, text length 3, and returns xyz.
     */
    public byte[] getTextField(byte[] pPacked) {
        byte   pField[];
        int nPrivDataLen, nFieldLen, offset;

        //private Data
        pField = readLengthPrefixedBytes(pPacked);

        // The empty case is only checked after readLengthPrefixedBytes has already returned null
        // for it.
        if (pPacked.length == 0) return null;

        nPrivDataLen = pField.length;
        // Needs the 1-byte prefix, the private part and both bytes of the text length; any shorter
        // input returns null before indexing.
        if (pPacked.length < nPrivDataLen + 3) return null;

        offset = 1 + nPrivDataLen;
        nFieldLen = (pPacked[offset] & 0xFF) * 256 + (pPacked[offset + 1] & 0xFF);
        pField = new byte[nFieldLen];
        System.arraycopy(pPacked, offset + 2, pField, 0, nFieldLen);
        return pField;
    }


	public byte[] decryptSeed(byte[] pSeedCipherEncBin, byte[] pSeedKey, byte[] pSeedIV) throws Exception {
		if (pSeedCipherEncBin == null)
			throw new RSKSWException("");
		if (pSeedKey == null)
			throw new RSKSWException("");
		if (pSeedIV == null)
			throw new RSKSWException("");

	    byte pPaddedRaw[], pRaw[];
	    int nOrgLen, nPadLen;

	    KSSeed crypto = new KSSeed();
	    pPaddedRaw = crypto.CBCDecrypt(pSeedCipherEncBin, pSeedKey, pSeedIV);
	    nOrgLen = pPaddedRaw.length;
	    if (nOrgLen == 0)
	    	throw new RSKSWException("");

	    // The last byte is the pad count written by padAndEncryptSeed. Only values from 1 to 16
	    // that do not exceed the data length are accepted, so a wrong key or IV usually fails here
	    // rather than returning garbage.
	    nPadLen = pPaddedRaw[nOrgLen-1] & 0xFF;

	    //convert only original data
	    if (nPadLen < 1 || nPadLen > 16 || nPadLen > nOrgLen)
	    	throw new RSKSWException("");
        pRaw = new byte[nOrgLen-nPadLen];
	    System.arraycopy(pPaddedRaw, 0, pRaw , 0, nOrgLen-nPadLen);

	    return pRaw;
	}
	
	/**
	 * Returns whatever entry the session table holds under the decoded key, cast to byte[]; a
	 * missing entry gives null, and an entry of another type throws ClassCastException.
	 */
	public byte[] getHashBytes(Hashtable session) {
		return (byte[])session.get(KSPkcs5.decodeString(""));
	}

	public Hashtable deriveSessionTable(String sKey, int nProtocolNumber) throws RSKSWException {

		// The check counts characters. The byte array from getBytes is then passed with its full
		// length to the native routine, while only its first 12 bytes are kept as sRandomInput.
		if (sKey.length() != 12)
			throw new RSKSWException("");

		String sRandomInput = "";


        byte pcICRPOutput[] = new byte[20];
        byte pcIV[] = new byte[16];
        byte pcSKEY[] = new byte[16];
        Hashtable<String, Object> session = new Hashtable<String, Object>();

		byte pUserRandomInput[] = sKey.getBytes();
        sRandomInput = new String(pUserRandomInput, 0, 12);

        // Protocol numbers 0 and 1 use icrpcore and 2 and 3 use icrpcore2. Any other number calls
        // neither routine.
        if ((nProtocolNumber == 0) || (nProtocolNumber == 1)) {
        	KSNative.getInstance().icrpcore(pcICRPOutput, pcIV, pcSKEY, pUserRandomInput, pUserRandomInput.length);
        } else if ((nProtocolNumber == 2) || (nProtocolNumber == 3)) {
         	KSNative.getInstance().icrpcore2(pcICRPOutput, pcIV, pcSKEY, pUserRandomInput, pUserRandomInput.length);
        }
        
        // The 20-byte output becomes 40 hex characters, which is the 40-byte fixed block the build
        // methods copy to offset 4 and that getPayloadLength subtracts.
        String pcHexICRPOutput = KSHex.encodeLower(pcICRPOutput);

        // The four entries are the hex output as bytes, the 12-character input string, the IV and
        // the key; callers fetch them with the same decoded keys.
        session.put(KSPkcs5.decodeString(""), pcHexICRPOutput.getBytes());
        session.put(KSPkcs5.decodeString(""), sRandomInput);
        session.put(KSPkcs5.decodeString(""), pcIV);
        session.put(KSPkcs5.decodeString(""), pcSKEY);
        
        return session;
	}

	public Hashtable generateSessionTable() {
		String sRandomInput;

        byte pcICRPOutput[] = new byte[20];
        byte pcIV[] = new byte[16];
        byte pcSKEY[] = new byte[16];
        Hashtable<String, Object> session = new Hashtable<String, Object>();
        byte pRandomBytes[];
        
		try {
			pRandomBytes = KSCrypto.generateRandom(12);
		} catch (RSKSWException e) {
			e.printStackTrace();
			// If KSCrypto fails, the stack trace is printed and the 12 bytes come from
			// SecureRandom instead, so the method never throws here.
			pRandomBytes = new byte[12];
			new SecureRandom().nextBytes(pRandomBytes);
		}

		// turn each random byte into an ASCII digit
		for (int i = 0; i < 12; i++) {
			 // Maps 0 to 255 onto '0' to '9' (48 to 57). For example, 0xFF is 255, 255 % 10 is 5,
			 // and the byte becomes 53, which is '5'. The native routine then receives the digit
			 // bytes, not the raw random bytes.
			 pRandomBytes[i] = (byte)((pRandomBytes[i] & 0xff) % 10 + 48);
		}

    	sRandomInput = new String(pRandomBytes, 0 ,12);

		// securityLevel picks the routine the same way the protocol number does in
		// deriveSessionTable; a level matching neither constant calls neither routine.
		if (securityLevel == RSKSWConstCRSecLevel_SHA1) {
        	KSNative.getInstance().icrpcore(pcICRPOutput, pcIV, pcSKEY, pRandomBytes, pRandomBytes.length);
        } else if(securityLevel == RSKSWConstCRSecLevel_SHA256) {
    		KSNative.getInstance().icrpcore2(pcICRPOutput, pcIV, pcSKEY, pRandomBytes, pRandomBytes.length);
    	}


        String pcHexICRPOutput = KSHex.encodeLower(pcICRPOutput);

        session.put(KSPkcs5.decodeString(""), pcHexICRPOutput.getBytes());
        session.put(KSPkcs5.decodeString(""), sRandomInput);
        session.put(KSPkcs5.decodeString(""), pcIV);
        session.put(KSPkcs5.decodeString(""), pcSKEY);

        return session;
	}
	
	public String getHashString(Hashtable session) throws RSKSWException {
	 	if (session == null)
    		throw new RSKSWException("");

		// The value is cast to String, so this must name an entry stored as a String.
		String s = (String)session.get(KSPkcs5.decodeString(""));
		if (s == null)
    		throw new RSKSWException("");
		
		return s;
	}
	
    public byte[] buildFullPacket(String sVersion, String sKey, byte pIndex[], int nBit, byte pCert[], byte pPrivateKey[]) throws RSKSWException {
    	Hashtable<String,Object> session = new Hashtable<String,Object>();
    	
    	// nBit serves both as the protocol number for deriveSessionTable and as the single nBit
    	// byte written into the envelope.
    	session = deriveSessionTable(sKey, nBit);
    	
    	byte   pICRPFixedOutput[], pICRSKEY[], pICRIV[], pICRInput[];

    	pICRPFixedOutput = (byte[])session.get(KSPkcs5.decodeString(""));
    	pICRIV = (byte[])session.get(KSPkcs5.decodeString(""));
    	pICRSKEY = (byte[])session.get(KSPkcs5.decodeString(""));

    	pICRInput = (byte[])pPrivateKey;

        byte pPrivDataEnc[] = padAndEncryptSeed(pICRInput, pICRSKEY, pICRIV);

        // The 2 for the certificate covers the nBit byte and the 1-byte certificate length. The
        // final 2 is the 2-byte length of the encrypted private key. The 45 in the array size is 4
        // header bytes, 40 hex bytes and the 1-byte index length.
        int nAEnvelopeLen = pIndex.length +
        					2 + pCert.length +
        					2 + pPrivDataEnc.length;
        byte[] pReturning = new byte[45 + nAEnvelopeLen];
        byte[] sVersionBytes = sVersion.getBytes();
        
        // sVersion must encode to at least 2 bytes. Adding to the zero-filled array simply stores
        // them.
        for (int i=0;i<2;i++)
        	pReturning[i] += sVersionBytes[i];

        // The length counts every byte after the 4-byte header: 1 index-length byte, the 40 hex
        // bytes and the envelope, which equals the array size minus 4.
        pReturning[2] = (byte)((1 + pICRPFixedOutput.length + nAEnvelopeLen) >>> 8 & 0xFF);
        pReturning[3] = (byte)((1 + pICRPFixedOutput.length + nAEnvelopeLen) & 0xFF); 
        
        //version + fixedData + A_Envelope
        
        //Fixed Output
        System.arraycopy(pICRPFixedOutput, 0, pReturning, 4, pICRPFixedOutput.length);

        //A_Envelope
        //Index
        pReturning[44] = (byte)(pIndex.length & 0xFF);
        System.arraycopy(pIndex, 0, pReturning, 5+pICRPFixedOutput.length, pIndex.length);

        //nBit
        pReturning[5+pICRPFixedOutput.length+pIndex.length] = (byte)(nBit & 0xFF);

        //Cert
        pReturning[5+pICRPFixedOutput.length+pIndex.length+1] = (byte)(pCert.length & 0xFF);
        System.arraycopy(pCert, 0, pReturning, 5+pICRPFixedOutput.length+pIndex.length+2, pCert.length);

        //Aenc
        pReturning[5+pICRPFixedOutput.length+pIndex.length+2+pCert.length] = (byte)((pPrivDataEnc.length >>> 8) & 0xFF);
        pReturning[5+pICRPFixedOutput.length+pIndex.length+2+pCert.length+1] = (byte)((pPrivDataEnc.length) & 0xFF);
        System.arraycopy(pPrivDataEnc, 0, pReturning, 5+pICRPFixedOutput.length+pIndex.length+2+pCert.length+2, pPrivDataEnc.length);

        return pReturning;
    }

    public byte[] buildKeyedHeader(String sVersion, byte[] pRandom, byte[] sKey) throws RSKSWException {
	 	if (pRandom == null)
    		throw new RSKSWException("");

        // pRandom must be exactly 40 bytes for the message length to land at index 44 and the
        // message at 45; sKey at most 255 bytes to fit the 1-byte length. sVersion needs at least
        // 2 bytes.
        byte pReturning[] = new byte[45 + sKey.length]; // version(2) + length(2) + random slot(40) + msgLen(1) + msg(sKey.length)
        byte[] sVersionBytes = sVersion.getBytes();
        
        for (int i=0;i<2;i++)
        	pReturning[i] += sVersionBytes[i];

        pReturning[2] = (byte)((1 + pRandom.length + sKey.length) >>> 8 & 0xFF);
        pReturning[3] = (byte)((1 + pRandom.length + sKey.length) & 0xFF); 
        
        // random
        System.arraycopy(pRandom, 0, pReturning, 4, pRandom.length);
        
        // msg: sKey
        pReturning[44] = (byte) (sKey.length & 0xFF);
        System.arraycopy(sKey, 0, pReturning, 45, sKey.length);

        return pReturning;
	}

    public byte[] buildEncryptedPacket(String sVersion, String sKey, byte pData[]) throws RSKSWException {
    	Hashtable<String,Object> session = new Hashtable<String,Object>();

    	// Always uses protocol 0, so icrpcore derives the key and IV.
    	session = deriveSessionTable(sKey, 0);
    	
    	byte   pICRPFixedOutput[], pICRSKEY[], pICRIV[], pICRInput[];

     	pICRPFixedOutput = (byte[])session.get(KSPkcs5.decodeString(""));
    	pICRIV = (byte[])session.get(KSPkcs5.decodeString(""));
    	pICRSKEY = (byte[])session.get(KSPkcs5.decodeString(""));

    	pICRInput = (byte[])pData;

        byte pPrivDataEnc[] = padAndEncryptSeed(pICRInput, pICRSKEY, pICRIV);

        // Unlike buildFullPacket, there is no index-length byte, so the header is 44 bytes. For 20
        // data bytes the ciphertext is 32, the envelope 34, the packet 78, and the length field
        // 74.
        int nAEnvelopeLen = 2 + pPrivDataEnc.length;

        byte[] pReturning =
                new byte[44 + nAEnvelopeLen];
        
        byte[] sVersionBytes = sVersion.getBytes();
        
        for (int i=0;i<2;i++)
        	pReturning[i] += sVersionBytes[i];

        pReturning[2] = (byte)((pICRPFixedOutput.length + nAEnvelopeLen) >>> 8 & 0xFF);
        pReturning[3] = (byte)((pICRPFixedOutput.length + nAEnvelopeLen) & 0xFF); 
        
        //version + fixedData + A_Envelope
        
        //Fixed Output
        System.arraycopy(pICRPFixedOutput, 0, pReturning, 4, pICRPFixedOutput.length);


        //A_Envelope
        pReturning[4+pICRPFixedOutput.length] = (byte)((pPrivDataEnc.length >>> 8) & 0xFF);
        pReturning[4+pICRPFixedOutput.length+1] = (byte)((pPrivDataEnc.length) & 0xFF);
        System.arraycopy(pPrivDataEnc, 0, pReturning, 4+pICRPFixedOutput.length+2, pPrivDataEnc.length);


        return pReturning;
    }

    
    // Reads the 2-byte length field and returns it minus the fixed 40 bytes
    public int getPayloadLength(byte[] pPacked) throws RSKSWException {
    	int payloadLength = (pPacked[2] & 0xFF) * 256 + (pPacked[3] & 0xFF);
    	
    	// lengthCheck
    	if (payloadLength < 0 || payloadLength > MAX_PROTOCOL_DATA_LENGTH || payloadLength < 40) {
    		throw new RSKSWException("");
    	}
    	
    	return payloadLength - 40;
    }
}
