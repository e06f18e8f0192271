/*
 * Exposes a native cryptographic library as one shared object. The constructor loads two shared
 * libraries, and most members are native declarations whose int result is either a length or a
 * negative code. The Java methods prepare calls into those natives: they pass array lengths,
 * derive an algorithm number from a certificate through getSignAlg or getRsaSignAlg, and allocate
 * fixed output buffers that are then trimmed to the returned length. The CMS and brief-sign
 * wrappers turn outcomes into fixed codes: -8002 or -8501 for a missing argument, -8351 for a
 * negative native result, and -8008 for an exception raised inside the call. The array-returning
 * helpers instead throw RSKSWException carrying the native code. The hash, hmac, SEED and cmp
 * groups split one operation over several calls that pass no context handle, so the state between
 * those calls is not held in any Java object.
 */
package com.dalleria.crypto;

import android.content.Context;

import com.dalleria.ksw.RSKSWDefine;
import com.dalleria.ksw.RSKSWException;
import com.dalleria.ksw.RSKSWLog;

import com.getkeepsafe.relinker.ReLinker;

/**
 * Instances are only created through getInstance, so the libraries are loaded once per
 * successfully cached instance.
 */
public final class KSNative {
	/**
	 * With System.loadLibrary, Android resolves these names to lib<name>.so, and ReLinker takes
	 * the same form. The packaged native files must therefore carry matching names.
	 */
	public static final String CRYPTO_NAME = "KeySharpCryptoV1_4";
	public static final String KSW_JNI_NAME = "RSKSW_Android_Core";

	/**
	 * Stays null until a constructor call completes without throwing, so a failed load leaves it
	 * unset.
	 */
	private static KSNative instance = null;
	private final int initialMode = 3;
	/**
	 * Output capacity for getEncryptedPrivateKeyInfoByOid. Because arraycopy uses the returned
	 * length, a native result above 2048 bytes would make the copy throw instead of being trimmed.
	 */
	private final int smallBufferSize = 2 * 1024;
	/**
	 * Output capacity for delEncryptedPrivateKeyInfo and addEncryptedPrivateKeyInfo; results must
	 * fit in 6144 bytes.
	 */
	private final int largeBufferSize = 6 * 1024;
	private static final int keyBits = 512;

	/**
	 * Loads the crypto library, then the JNI core. Catching Throwable is required because a failed
	 * load raises UnsatisfiedLinkError, an Error rather than an Exception. If the first load
	 * fails, the second is not attempted and both names go to ReLinker.loadLibrary. With a null
	 * context the failure is rethrown, so no instance is cached and a later call tries again.
	 */
	private KSNative(Context context) {
		try {
			System.loadLibrary(CRYPTO_NAME);
			System.loadLibrary(KSW_JNI_NAME);
		} catch (Throwable e) {
			if (context != null) {
				ReLinker.loadLibrary(context, KSNative.CRYPTO_NAME);
				ReLinker.loadLibrary(context, KSNative.KSW_JNI_NAME);
			} else {
				// The try block throws no checked exceptions, so Java's precise rethrow lets this
				// Throwable propagate without a throws clause. Callers see the original
				// UnsatisfiedLinkError.
				throw e;
			}
		}
	}

	/**
	 * Parses the certificate bytes with KSX509Util and looks only at the signature algorithm name:
	 * "sha1RSA" gives 2, "sha256RSA" gives 20, anything else gives -8141. Unlike getSignAlg, it
	 * never inspects the public key algorithm. The callers pass whatever this returns, including
	 * -8141, straight to the native as the algorithm.
	 */
	private int getRsaSignAlg(byte[] vid) {
		int alg;
		KSX509 _x509 = null;

		try {
			_x509 = new KSX509Util(vid);

			if (_x509.signatureAlgorithm.equals("sha1RSA"))
				alg = 2;
			else if (_x509.signatureAlgorithm.equals("sha256RSA"))
				alg = 20;
			else
				alg = -8141;
		} catch (RSKSWException e) {
			// Parse failures end here rather than propagating, so the Koscom wrappers see a
			// number, not an exception.
			return -8141;
		}
		return alg;
	}

	/**
	 * Each private native writes into output and returns a count or a negative code. The
	 * lower-case public methods below allocate that output and trim it to the count.
	 */
	private native int GetOidList(int[] output, byte[] data, int dataLength);
	private native int GetEncryptedPrivateKeyInfoByOid(byte[] output, byte[] encryptedKeyInfo, int encryptedKeyInfoLength, int oidId);
	private native int DelEncryptedPrivateKeyInfo(byte[] output, byte[] encryptedKeyInfo, int encryptedKeyInfoLength, int keyType);
	private native int AddEncryptedPrivateKeyInfo(byte[] output, byte[] plainKey, int plainKeyLength, int cipherAlg, byte[] password, int passwordLength, int pbeAlg, int iterations, byte[] salt, int saltLength, String algorithmName);

	/**
	 * Without a context there is no ReLinker fallback, so a load failure throws out of here and
	 * leaves instance null.
	 */
	public static KSNative getInstance() {
		if (instance == null)
			instance = new KSNative((Context) null);
		return instance;
	}
	/**
	 * The context is only used during the first construction. Once an instance exists, both
	 * overloads return it and ignore their argument.
	 */
	public static KSNative getInstance(Context context) {
		if (instance == null)
			instance = new KSNative(context);
		return instance;
	}

	public native int test(byte[] enc, byte[] b, int len, byte[] id,
			int idLength, byte[] iv, int ivLength, int Alg, int Type, int GCM);

	public native int asym_encrypt(byte[] enc, byte[] b, int len,
			byte[] KeyBigInt, int KeyBigIntLen, int Alg);
	public native int asym_decrypt(byte[] dec, byte[] b, int declen,
			byte[] PriBigInt, int PriBigIntLen, int Alg);
	public native int asym_sign(byte[] sign, byte[] b, int signLen,
			byte[] PriBigInt, int PriBigIntLen, int Alg, int type);
	public native int asym_verify(byte[] sign, int signLen, byte[] b,
			int Datalen, byte[] PubBigInt, int PubBigIntLen, int Alg, int type);
	public native int asym_sign_kcdsa(byte[] output, byte[] data,
			int dataLength, byte[] KeyBigInt, int KeyBigIntLen, byte[] ID,
			int IDLen, byte[] RandomSaltNumber, int RandomSaltNumberLen,
			int Alg, int Type);
	public native int asym_verify_kcdsa(byte[] signature, int signatureLength,
			byte[] data, int dataLength, byte[] PubBigInt, int PubBigIntLen,
			byte[] ID, int IDLen, int Alg, int Type);

	// copies the input before handing it to the native decryption
	public int TDES_decrypt(byte[] output, byte[] key, int keyLen, byte[] iv,
			int ivLen, byte[] input, int inputLen) {
		// If inputLen exceeds input.length, the arraycopy throws before the native is reached. The
		// native works on this fresh array, so any in-place writes to it do not reach the caller's
		// input.
		byte[] _input = new byte[inputLen];
		System.arraycopy(input, 0, _input, 0, inputLen);
		return TDESCBCdecrypt(output, key, keyLen, iv, ivLen, _input, inputLen);
	}

	public native int TDESCBCdecrypt(byte[] output, byte[] key, int keyLen,
			byte[] iv, int ivLen, byte[] input, int inputLen);

	/**
	 * Returns only the first len ids from a three-slot buffer. For example, a native count of 2
	 * yields {output[0], output[1]}, and a count of 0 yields an empty array.
	 */
	public int[] getOidList(byte[] dn) throws RSKSWException {
		int output[] = new int[3];
		int len = GetOidList(output, dn, dn.length);
		// Negative native results are codes, not lengths, and become the exception's value.
		if (len < 0)
			throw new RSKSWException(len);

		int outputSub[] = new int[len];
		for (int i = 0; i < len; i++) {
			outputSub[i] = output[i];
		}
		return outputSub;
	}

	/**
	 * Extracts one entry selected by oidId into a 2048-byte buffer. If the native reports 300, the
	 * caller receives exactly those first 300 bytes.
	 */
	public byte[] getEncryptedPrivateKeyInfoByOid(byte[] encryptedKeyInfo, int oidId) throws RSKSWException {
		byte[] output = new byte[smallBufferSize];

		int len = GetEncryptedPrivateKeyInfoByOid(output, encryptedKeyInfo, encryptedKeyInfo.length, oidId);
		if (len < 0)
			throw new RSKSWException(len);

		byte[] outputSub = new byte[len];
		System.arraycopy(output, 0, outputSub, 0, len);
		return outputSub;
	}

	/**
	 * oidKeyType fills the native's keyType argument. The returned bytes are the structure rebuilt
	 * by the native, copied out of a 6144-byte buffer.
	 */
	public byte[] delEncryptedPrivateKeyInfo(byte[] encryptedKeyInfo, int oidKeyType) throws RSKSWException {
		byte[] output = new byte[largeBufferSize];

		int len = DelEncryptedPrivateKeyInfo(output, encryptedKeyInfo, encryptedKeyInfo.length, oidKeyType);
		if (len < 0)
			throw new RSKSWException(len);

		byte[] outputSub = new byte[len];
		System.arraycopy(output, 0, outputSub, 0, len);
		return outputSub;
	}

	/**
	 * Arguments are rearranged for the native: pbeAlg fills its cipherAlg slot, IDN is passed as
	 * the password with IDN.length, and the fixed value 15 fills its pbeAlg slot. salt and
	 * iterationCount pass through, and oid becomes algorithmName. A null plainKey, IDN or salt
	 * throws NullPointerException when its length is read.
	 */
	public byte[] addEncryptedPrivateKeyInfo(byte[] plainKey, byte[] IDN, int pbeAlg, byte[] salt, int iterationCount, String oid) throws RSKSWException {
		byte[] output = new byte[largeBufferSize];

		int len = AddEncryptedPrivateKeyInfo(output, plainKey, plainKey.length, pbeAlg, IDN, IDN.length, 15, iterationCount, salt, salt.length, oid);
		if (len < 0)
			throw new RSKSWException(len);

		byte[] outputSub = new byte[len];
		System.arraycopy(output, 0, outputSub, 0, len);
		return outputSub;
	}

	public native int afkdf1(byte[] output, byte[] data, int dataLen);

	public native int afkdf2(byte[] output, byte[] data, int dataLen);

	public native int afkdf3(byte[] output, byte[] data, int dataLen);

	// ---------------------------------
	// 2. hash
	// ---------------------------------
	public native int hash(byte[] output, byte[] plain, int plainLen,
			int hashAlg);

	/**
	 * The streaming form of hash. hash_init, hash_update and hash_final pass no context between
	 * them, so the native side must keep the running digest. Call hash_init first, then
	 * hash_update for each chunk, then hash_final.
	 */
	public native int hash_init(int hashAlg);

	public native int hash_update(byte[] data, int dataLen);

	public native int hash_final(byte[] output);

	// ---------------------------------------------
	// 3. hmac
	// ---------------------------------------------
	public native int hmac(byte[] output, byte[] key, int keyLen,
			byte[] plain, int plainLen, int hashAlg);

	/**
	 * Same split as the hash calls. The key is supplied only at init, and later hmac_update and
	 * hmac_final calls rely on the native holding it.
	 */
	public native int hmac_init(byte[] key, int keyLen, int hashAlg);

	public native int hmac_update(byte[] plain, int plainLen);

	public native int hmac_final(byte[] output);

	// ---------------------------------------------
	// 4. RAND
	// ---------------------------------------------
	public native int getRandom(byte[] output, int outputLen);

	// ---------------------------------------------
	// 5. SEED CBC
	// ---------------------------------------------
	public native int icrpcore(byte[] output, byte[] plain, byte[] key,
			byte[] iv, int encrypt);

	/**
	 * Public Java entry point that forwards every argument unchanged to the native icrpcore.
	 */
	public int doIcrpcore(byte[] output, byte[] plain, byte[] key,
			byte[] iv, int encrypt) {
		return icrpcore(output, plain, key, iv, encrypt);
	}

	public native int icrpcore2(byte[] output, byte[] plain, byte[] key,
			byte[] iv, int encrypt);

	/**
	 * The SEED encrypt and decrypt groups each need their init call before update. Each update
	 * writes into output as chunks are supplied.
	 */
	public native int seed_encrypt_init(byte[] key, byte[] iv, int encrypt);

	public native int seed_encrypt_update(byte[] output, byte[] plain,
			int plainLen);

	public native int seed_encrypt_final(byte[] output);

	public native int seed_decrypt_init(byte[] key, byte[] iv, int encrypt);

	public native int seed_decrypt_update(byte[] output, byte[] plain,
			int plainLen);

	/**
	 * Unlike seed_encrypt_final, this takes no output buffer, so the decrypt side returns nothing
	 * extra when it finishes.
	 */
	public native int seed_decrypt_final();

	// ---------------------------------------------
	// 6. EnvelopedData
	// ---------------------------------------------
	public native int cmsEnv(byte[] output, byte[] output2, int encrypt,
			byte[] ID, final int IDLength);

	public native int SubjectPublicKeyInfo(byte[] output, byte[] VID, final int VIDLen);

	public native int KoscomBriefSign(byte[] sign, byte[] data, int len,
			byte[] privateKey, int privateKeyLength, int signAlg);

	public native int BriefSign(byte[] sign, byte[] data, int len,
			byte[] privateKey, int privateKeyLength, int signAlg);

	public native int BriefSign_withHash(byte[] sign, byte[] data, int len,
			byte[] privateKey, int privateKeyLength, int signAlg);

	public native int KoscomSign(byte[] sign, byte[] data, int len, byte[] VID,
			int VIDLength, byte[] privateKey, int privateKeyLength, int signAlg);

	public native int GpkiBriefSign(byte[] sign, byte[] data, int len,
			byte[] VID, int VIDLength, byte[] privateKey, int privateKeyLength,
			int signAlg);

	public native int CmsSignUCPIDRequestInfo(byte[] output, String reserved,
			int kmCertType, int userCertType, int kmKeyUsage, int userKeyUsage,
			int isExkey, String hashData, byte[] dn, int dnLength, byte[] vid,
			int vidLength, byte[] vidKey, int vidKeyLength, byte[] attr,
			int attrLength, int algType, boolean CertIsSignerInfo);

	public native int CmsSignAll(byte[] output, byte[] data, int dataLength,
			byte[] vid, int vidLength, byte[] vidKey, int vidKeyLength,
			byte[] postSign, int postSignLen, byte[] attr, int attrLength,
			int menu, boolean CertIsSignerInfo, byte[] plainData,
			int plainDataLen);

	public native int CmsSignedData(byte[] output, byte[] ID, final int IDLen,
			byte[] VID, int VIDLength, byte[] IDN, int IDNLength, byte[] attr,
			int attrLength, int menu, boolean IsAttr);

	/**
	 * Attached CMS signature without extra attributes. idn fills the native's vidKey slot, the
	 * postSign and attr slots are null with length 0, and CertIsSignerInfo is false. Because
	 * data.length is read inside the try, a null data becomes -8008. A null vid or idn skips the
	 * native and gives -8002.
	 */
	public int CMSSign(byte[] output, byte[] data, byte[] vid,
			byte[] idn) {
		int len = -8351;
		if (vid != null && idn != null) {
			try {
				len = CmsSignAll(output, data, data.length, vid,
						vid.length, idn, idn.length, null, 0,
						null, 0, getSignAlg(vid), false, null, 0);

				if (len < 0)
					len = -8351;
			} catch (Exception e) {
				return -8008;
			}
		} else
			len = -8002;

		return len;
	}

	/**
	 * Same as the four-argument CMSSign, but it passes attr and sets CertIsSignerInfo to true. A
	 * null attr is sent as length 0.
	 */
	public int CMSSign(byte[] output, byte[] data, byte[] vid,
			byte[] idn, byte[] attr) {
		int len = -8351;
		if (vid != null && idn != null) {
			try{
				len = CmsSignAll(output, data, data.length, vid,
						vid.length, idn, idn.length, null, 0, attr,
						(attr == null) ? 0 : attr.length, getSignAlg(vid), true, null, 0);

				if (len < 0)
					len = -8351;
			} catch (Exception e) {
				e.printStackTrace();
				return -8008;
			}
		} else
			len = -8002;

		return len;
	}

	/**
	 * Detached form: the data slot is null with length 0, and the content goes in the trailing
	 * plainData slot instead. There is no null check or try here, so exceptions propagate and the
	 * native result is returned without mapping to -8351.
	 */
	public int CMSSignDetached(byte[] output, byte[] data, byte[] vid,
			byte[] idn, byte[] attr) {
		return CmsSignAll(output, null, 0, vid, vid.length, idn,
				idn.length, null, 0, attr, (attr == null) ? 0 : attr.length,
				getSignAlg(vid), true, data, data.length);
	}

	/**
	 * Wraps an existing signature instead of signing: pkcs1Sign fills postSign and the vidKey slot
	 * is null with length 0. Both vid and pkcs1Sign are required, otherwise the result is -8002.
	 */
	public int CMSSignFromPkcs1(byte[] output, byte[] data,
			byte[] vid, byte[] pkcs1Sign) {
		int len = -8351;
		if (vid != null && pkcs1Sign != null) {
			try{
				len = CmsSignAll(output, data, data.length, vid,
						vid.length, null, 0, pkcs1Sign, pkcs1Sign.length,
						null, 0, getSignAlg(vid), false, null, 0);

				if (len < 0)
					len = -8351;
			} catch (Exception e) {
				e.printStackTrace();
				return -8008;
			}
		} else
			len = -8002;

		return len;
	}

	/**
	 * Variant of CMSSignFromPkcs1 that also passes attr and sets CertIsSignerInfo to true.
	 */
	public int CMSSignFromPkcs1(byte[] output, byte[] data, byte[] vid, byte[] pkcs1Sign, byte[] attr) {
		int len = -8351;
		if (vid != null && pkcs1Sign != null) {
			try{
				len = CmsSignAll(output, data, data.length, vid, vid.length, null, 0, pkcs1Sign, pkcs1Sign.length, attr, (attr == null) ? 0 : attr.length, getSignAlg(vid), true, null, 0);
				if (len < 0)
					len = -8351;
			} catch (Exception e) {
				e.printStackTrace();
				return -8008;
			}
		} else
			len = -8002;

		return len;
	}

	/**
	 * Requires all five arrays; if any is null, the result is -8002. getSignAlg runs before the
	 * try, but it catches its own parse errors and returns -8141.
	 */
	public int CMSSignFile(byte[] output, byte[] vid,
			byte[] idn, byte[] cert, byte[] fileData, byte[] attrData) {
		int len = -8351;
		if (vid != null && idn != null && cert != null && fileData != null && attrData != null) {
			int menu = getSignAlg(vid);

			try {
				len = CmsSignFile(output, vid, vid.length, idn, idn.length,
						cert, cert.length, fileData, fileData.length, attrData,
						attrData.length, menu);

				if (len < 0)
					len = -8351;
			} catch (Exception e) {
				return -8008;
			}
		} else
			len = -8002;

		return len;
	}

	/**
	 * oid goes into the native's reserved String parameter. dn is not part of the null check, so a
	 * null dn fails on dn.length inside the try and returns -8008.
	 */
	public int CMSSignUCPIDRequestInfo(byte[] output, byte[] vid, byte[] idn,
			String oid, int kmCertType, int userCertType, int kmKeyUsage,
			int userKeyUsage, int isExkey, String hashData, byte[] dn,
			byte[] attr) {
		int len = -8351;
		if (vid != null && idn != null) {
			try {
				len = CmsSignUCPIDRequestInfo(output, oid, kmCertType,
						userCertType, kmKeyUsage, userKeyUsage, isExkey,
						hashData, dn, dn.length, vid, vid.length, idn,
						idn.length, attr, (attr == null) ? 0 : attr.length,
						getSignAlg(vid), true);

				if (len < 0)
					len = -8351;
			} catch (Exception e) {
				e.printStackTrace();
				return -8008;
			}
		} else
			len = -8002;

		return len;
	}

	/**
	 * data goes into the native's ID slot with data.length. IsAttr is true exactly when attrData
	 * is non-null. Failures are logged through RSKSWLog before -8008 is returned.
	 */
	public int CMSSignedData(byte[] output, byte[] data,
			byte[] vid, byte[] idn, byte[] attrData) {
		int len = -8351;
		if (vid != null && idn != null) {
			try {
				int menu = getSignAlg(vid);

				len = CmsSignedData(output, data, data.length, vid,
						vid.length, idn, idn.length, attrData,
						(attrData != null) ? attrData.length : 0, menu,
						(attrData != null) ? true : false);

				if (len < 0)
					len = -8351;
			} catch (Exception e) {
				RSKSWLog.printStackTrace(e);
				return -8008;
			}
		} else
			len = -8002;

		return len;
	}

	public native int CmsSignFile(byte[] output, byte[] vid, int vidLength,
			byte[] idn, int idnLen, byte[] cert, int certLength, byte[] data,
			int dataLength, byte[] attr, int attrLength, int menu);

	/**
	 * Picks the sign algorithm number that the CMS and brief-sign wrappers pass as menu or
	 * signAlg. If publicKeyAlgorithm begins with the bytes of KSOid.publickeyIDKCDSA, it decodes
	 * the DER INTEGER at the start of publicKeyBits. A length of 256 or 257 gives 9; any other
	 * length gives 6. For example, a 2048-bit value with its top bit set encodes as 257 bytes
	 * because of the leading zero byte, so it gives 9; a 1024-bit value (128 or 129 bytes) gives
	 * 6. Any other key uses the same signature-name mapping as getRsaSignAlg.
	 */
	public int getSignAlg(byte[] cert) {
		int alg = -8141;
		KSX509 _x509 = null;

		try {
			_x509 = new KSX509Util(cert);

			if (KSDer.byteCompare(_x509.publicKeyAlgorithm, 0,
					KSOid.publickeyIDKCDSA, 0, KSOid.publickeyIDKCDSA.length) == 0) {
				int rlen = KSDer.dINTEGER(_x509.publicKeyBits, 0).len;
				if(rlen == 257 || rlen == 256)
					alg = 9;
				else
					alg = 6;
			} else {
				if (_x509.signatureAlgorithm.equals("sha1RSA"))
					alg = 2;
				else if (_x509.signatureAlgorithm.equals("sha256RSA"))
					alg = 20;
				else
					alg = -8141;
			}
		} catch (RSKSWException e1) {
			return -8141;
		}

		return alg;
	}

	/**
	 * A null privateKey gives -8501 without calling the native. Otherwise data.length is read
	 * inside the try, so a null data becomes -8008.
	 */
	public int BriefSign_withHash(byte[] output, byte[] data,
			byte[] cert, byte[] privateKey) {
		int len = -8351;
		if (privateKey == null)
			len = -8501;
		else {
			int menu = getSignAlg(cert);

			try {
				len = BriefSign_withHash(output, data, data.length, privateKey,
						privateKey.length, menu);
				if (len < 0)
					len = -8351;
			} catch (Exception e) {
				return -8008;
			}
		}

		return len;
	}

	public int BriefSign(byte[] output, byte[] data, byte[] cert,
			byte[] privateKey) {
		int len = -8351;
		if (privateKey == null)
			len = -8501;
		else {
			int menu = getSignAlg(cert);

			try {
				// 9 and 6 are exactly the values getSignAlg returns for the KSOid.publickeyIDKCDSA
				// branch. Those go to GpkiBriefSign, which also receives the certificate; every
				// other value goes to the certificate-less BriefSign.
				if (menu == 9 || menu == 6)
					len = GpkiBriefSign(output, data, data.length, cert,
							cert.length, privateKey, privateKey.length, menu);
				else
					len = BriefSign(output, data, data.length, privateKey,
							privateKey.length, menu);

				if (len < 0)
					len = -8351;
			} catch (Exception e) {
				return -8008;
			}
		}

		return len;
	}

	public int KoscomBriefSign(byte[] output, byte[] data,
			byte[] cert, byte[] privateKey) {
		int len = -8351;
		if (privateKey == null)
			len = -8501;
		else {
			try {
				// Uses getRsaSignAlg, so signAlg is only ever 2, 20 or -8141, whatever key the
				// certificate holds.
				int menu = getRsaSignAlg(cert);

				len = KoscomBriefSign(output, data, data.length, privateKey,
						privateKey.length, menu);

				if (len < 0)
					len = -8351;
			} catch (Exception e) {
				return -8008;
			}
		}

		return len;
	}

	public int KoscomSign(byte[] output, byte[] data, byte[] vid,
			byte[] idn) {
		int len = -8351;
		if (idn == null)
			len = -8501;
		else {
			try {
				// Only idn is checked beforehand. vid is first used inside this try, so a null vid
				// ends in -8008 rather than -8501.
				int menu = getRsaSignAlg(vid);

				len = KoscomSign(output, data, data.length, vid, vid.length,
						idn, idn.length, menu);

				if (len < 0)
					len = -8351;
			} catch (Exception e) {
				return -8008;
			}
		}

		return len;
	}

	// CHK_CERT
	public native int KSVerifyChain(byte[] CA, int CALen, byte[] TRUST,
			int TRUStLen);

	// nIDN
	public native int EnvIDNandRandom(byte[] output, byte[] ID, final int IDLen,
			final byte[] PIN, final int PINLen, byte[] randomData,	final int randomDataLength);
	public native int EnvIDNandRandomWhitoutIDN(byte[] output, byte[] ID, final int IDLen, byte[] randomData, final int randomDataLength);

	// ---------------------------------------------
	// 7. EncryptedContentInfo
	// ---------------------------------------------
	public native int qrdecrypt(byte[] Id, final byte[] data,
			final int dataLength, final int Alg);

	public native int sym_encrypt(byte[] Id, byte[] data, final int dataLength,
			byte[] IDN, final int IDNLen, byte[] iv, final int ivLen,
			final int Alg, final int option, final int padding);

	public native int sym_decrypt(byte[] Id, final byte[] data,
			final int dataLength, byte[] IDN, final int IDNLen,
			final byte[] iv, final int ivLen, final int Alg,
			final int option, final int padding);

	public native int pkcs12PFXEncodeEx(byte[] Id, final byte[] data, final int dataLen, byte[] key, final int keyLen,
										final byte[] cert, final int certLen, final byte[] iv, final int ivLen,
										final byte[] algorithmID, final int algorithmIDLen);
	public native int pkcs12PFXDecodeEx(byte[] Id, final byte[] IDN,
										final byte[] data, byte[] salt, byte[] keyInfo, final int keyInfoLen, byte[] cert, final int certLen,
										final int CertInfoLen);

	public native int pkcs12PFXEncode(byte[] Id, final byte[] data,
									  final int dataLen, byte[] key, final int keyLen,
									  final byte[] cert, final int certLen);

	public native int pkcs12PFXDecode(byte[] Id, final byte[] IDN,
			final byte[] data, final int dataLen, byte[] cert, final int certLen);

	// 署名・署名検証
	public native int checkKeyPairRSA(byte pubkey[], int pubKeyBitLength,
			byte priKey[], int priKeyBitLength);

	public native int checkSign(byte[] pSign, int SignLen, byte[] pData,
			int DataLen);

	/**
	 * Convenience overload that passes each array's full length. Null arrays throw before the
	 * native is reached.
	 */
	public int checkSign(byte[] pSign, byte[] pData) {
		return checkSign(pSign, pSign.length, pData, pData.length);
	}

	public native int generateKeyPairRSA(byte[] pubKey, byte[] priKey,
			int[] KeyBitLenth, int KeyBitSize);

	public native int pkcs1Verify(byte[] eMSA, int eMSAlen, byte[] Sign,
			int Signlen, byte[] vid, int vidLen);

	/**
	 * Sends the full length of all three arrays; none may be null.
	 */
	public int pkcs1Verify(byte[] eMSA, byte[] Sign, byte[] vid) {
		return pkcs1Verify(eMSA, eMSA.length, Sign, Sign.length, vid, vid.length);
	}

	public native int pkcs1Encrypt(byte[] data, byte[] output, int outputLen,
			byte[] vid, int vidLen);

	public native int pkcs1GenKeyPair(byte[] publickey, int publickeyLen,
			byte[] privatekey, int privatekeyLen, int size);

	public native int pkcs8UtilChangePassword(byte[] Id, final byte[] data,
			final int dataLen, byte[] oldIDN, final int oldIDNLen,
			byte[] newIDN, final int newIDNLen);

	public native int pkcs8PbesEncode(byte[] Id, final byte[] data,	final int dataLen, byte[] key, final int keyLen,
									  final byte[] salt, int saltlen, final int iterations, final int Alg, String pbealgorithmID);
	public native int pkcs8PbesDecode(byte[] Id, final byte[] data,
			final int dataLen, byte[] IDN, final int IDNLen);

	public native int getVersion(byte[] Version);

	public native int getState();

	public native int initCoreLib(String libPath);

	public native void setRSAOAEP(boolean use);

	/**
	 * Takes and returns nothing. Whatever context it sets up for the cmp calls below is therefore
	 * kept natively rather than in this object.
	 */
	public native void cmpInitCtx();

	public native int cmpUpdateInit(byte[] serverURL, int useTsp,
			byte[] tspURL, int use_sock5, byte[] vid, int vidLength, byte[] oldKey,
			int oldKeyLength, int kmType, int userType);

	public native int cmpIssueInit(String serverURL, String tspURL, int useTSP,
			byte[] sockIP, int socketPort, byte[] vid, int vidLength,
			int policy, int keyUsage);

	public native int cmpPOPOSignSrc(byte[] output, byte[] data, int dataLength);

	public native int cmpUpdate1(byte[] output);

	public native int cmpUpdate2(byte[] output, byte[] data, int dataLength);

	public native int cmpUpdate3(byte[] output, byte[] data, int dataLength);

	public native int cmpIssue1(byte[] output);

	public native int cmpIssue2(byte[] output, byte[] data, int dataLength, int optional);

	public native int cmpIssue3(byte[] output, byte[] data, int dataLength, int optional);

	public native void cmpGetRandom4Exkey(byte[]
			dbRandom);

	public native int cmpGetRootCert(byte[] output);

	public native int cmpGetUserKey(byte[] output);

	public native int cmpGetUserCert(byte[] output);

	public native int cmpGetKmKey(byte[] output);

	public native int cmpGetKmCert(byte[] output);

	public native int cmpGetCaCert(byte[] output);

	public native int cmpFinal(byte[] output, int type, final int optional, String reference);

	/**
	 * Default call: no output buffer, type 0, RSKSWDefine.RSKSWConstCertMode_DEFAULT as optional,
	 * and no reference.
	 */
	public int cmpFinal() {
		return cmpFinal(null, 0, RSKSWDefine.RSKSWConstCertMode_DEFAULT, null);
	}

	public native int cmpGetErrMsg(byte[] output);

	public native boolean getRSAOAEP();

	public native void setRSAPSS(boolean use);

	public native boolean getRSAPSS();

	public native void setRSAPSS_STANDARD(int rsapss);

	public native int getRSAPSS_STANDARD();

	public native int changeState(int state);

	public native int initCmvp(String libPath);

	public native int cmp_PKIMessage(byte[] output, int	optional);

	public native int cmp_dPKIMessage(byte[] pki,	int pkiLen, int	optional);

	public native void cmp_setPKIProtectionSign(byte[] data, int dataLen,	int	optional);
	public native void cmp_setPOPOSign(byte[] data, int dataLen);
	public native int cmp_PKIProtectionSrc(byte[] output,	int	optional);

	public native int AuthenticatedAttributes(byte[] Id, final byte[] keyInfo,	final int keyInfoLen,	final byte[] data,
											  final int dataLen,	final int encAlg,	byte[] output,	final int outputLen);

	/**
	 * Forwards to AuthenticatedAttributes with array lengths filled in: a null keyInfo or data is
	 * sent as length 0, and outputLen is the whole capacity of output, or 0 when output is null.
	 */
	public int AthenticatedAttributes(byte[] Id, byte[] keyInfo, byte[] data, int encAlg, byte[] output) {
		return AuthenticatedAttributes(Id, keyInfo, (keyInfo == null) ? 0 : keyInfo.length, data,
				(data == null) ? 0 : data.length, encAlg, output, (output != null) ? output.length : 0);
	}

}
