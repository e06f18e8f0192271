/*
 * Wraps one certificate's bytes together with its private-key container and the files that sit
 * beside them in a certificate directory. Each constructor parses the bytes into a KSX509Util that
 * backs every field getter, and stores a SHA-1 hash of the bytes. getKeyData finds the key
 * container by checking, in order, the in-memory key, the resolved key path, a multi-authenticator
 * file chosen by the shared password mode, and an OID-specific entry pulled out through KSNative.
 * The add, delete, list and password-check methods all work on the container it returns. Path
 * getters and the KM and bio lookups build file names from dirPath, and isGPKI chooses which
 * layout they use.
 */
package com.dalleria.ksw;

import com.dalleria.crypto.KSHex;
import com.dalleria.crypto.KSHmacSha;
import com.dalleria.crypto.KSNative;
import com.dalleria.crypto.KSPkcs8Util;
import com.dalleria.crypto.KSSha1;
import com.dalleria.crypto.KSSha2;
import com.dalleria.crypto.KSX509Util;
import com.dalleria.crypto.ReqInfoBean;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.GregorianCalendar;

public final class RSKSWCertificate {
	
	/**
	 * Return codes of isExpired: ALMOST means the end of the expiry day is less than 31 days away,
	 * EXPIRED means the limit has passed, and NORMAL covers everything else.
	 */
	public static final int RSKSWConstCertExpModeALMOST = 0;
	
	public static final int RSKSWConstCertExpModeEXPIRED = -1;
	
	public static final int RSKSWConstCertExpModeNORMAL = 1;
	
	/**
	 * SHA-1 of the constructor's certificate bytes, computed once; getCertHashHex gives it as
	 * lower-case hex.
	 */
	private byte[] certHash;
	
	/**
	 * Filled by every constructor; getCertData reloads it from the certificate path only while it
	 * is null.
	 */
	private byte[] certData;
	
	/**
	 * Set only by the in-memory constructor, and getKeyData uses it only when getKeyPath resolves
	 * to null.
	 */
	private byte[] keyData;
	
	private String certPath;
	
	private String keyPath;
	
	private String dirPath;
	
	private String issuerCn;
	
	private String subjectCn;
	
	private String notAfterDate;
	
	private String policy;

	protected int status = 0;

	/**
	 * Parser built from the certificate bytes at construction; the DN, CN, date, policy and key
	 * getters all delegate to it.
	 */
	KSX509Util certParser = null;
	
	/**
	 * When dir is non-empty, the key and certificate paths are built by appending fixed names to
	 * it; with a null or empty dir both paths stay null.
	 */
	public RSKSWCertificate(byte[] cert, String dir) throws RSKSWException {
		certData = cert;
		certParser = new KSX509Util(cert);
		if (dir != null && dir.length() > 0) {
			dirPath = dir;		
			if (keyPath == null) {
				keyPath = dir + ReqInfoBean.decodeString(""); 
			}
			if (certPath == null) {
				certPath = dir + KSHmacSha.decodeString(""); 
			}
		}
		certHash = new KSSha1().digest(cert);
	}
	
	/**
	 * Keeps the key container in memory and sets no file paths, so getKeyPath alone decides
	 * whether keyData is used.
	 */
	public RSKSWCertificate(byte[] cert, byte[] key, String dir) throws RSKSWException {
		certData = cert;
		keyData = key;
		certParser = new KSX509Util(cert);
		if (dir != null && dir.length() > 0) {
			dirPath = dir;
		}
		certHash = new KSSha1().digest(cert);
	}
	
	/**
	 * Stores the caller's paths and dir unchanged, even if they are null.
	 */
	public RSKSWCertificate(byte[] cert, String dir, String certPath, String keyPath) throws RSKSWException {
		certData = cert;
		certParser = new KSX509Util(cert);
		dirPath = dir;		
		this.certPath = certPath;
		this.keyPath = keyPath;
		certHash = new KSSha1().digest(cert);
	}
	
	/**
	 * The native call receives the container from getKeyData, and the rebuilt container is only
	 * returned; neither keyData nor the key file is updated.
	 */
	public byte[] deleteEncryptedPrivateKeyInfo(int oid) throws RSKSWException{
		
		return KSNative.getInstance().delEncryptedPrivateKeyInfo(getKeyData(), oid);
	}
	
	/**
	 * Any RSKSWException is logged and reported as false, so callers cannot tell a wrong password
	 * from an unreadable key.
	 */
	public boolean checkPassword(byte[] newPwd) {
		KSPkcs8Util p = new KSPkcs8Util();
		
		try {
			return p.checkPwd(getKeyData(), newPwd);
		} catch (RSKSWException e) {
			RSKSWLog.printStackTrace(e);
			return false;
		}	
	}
	
	public byte[] getCertData() {
		
		// Loads lazily; after a read failure it returns null and leaves certData null, so the next
		// call tries again.
		if (getCertPath() != null && certData == null) {			
			try {
				certData = RSKSWUtils.readFile(getCertPath());
			} catch (IOException e) {
				return null;
			}
		}
		return certData;
	}
	
	public String getCertHashHex() {
		return KSHex.encodeLower(certHash);		
	}
	
	/**
	 * Reads the certData field directly instead of calling getCertData, so it returns null when
	 * certData was never loaded.
	 */
	public String getCertHashHex_sha2() {

		if (certData == null) {			
			return null;
		}
		
		byte[] sha2Hash = new byte[32];
		KSSha2 digest = new KSSha2();
		
		try {
			sha2Hash = digest.digest(certData);
			
		} catch (RSKSWException e) {
			e.printStackTrace();	
		}
		
		return KSHex.encodeLower(sha2Hash);	  
	}
	
	/**
	 * For non-GPKI certificates with a non-empty dirPath the path may be rebuilt from dirPath;
	 * GPKI certificates, a missing dirPath or an isGPKI failure all fall back to the stored
	 * certPath.
	 */
	public String getCertPath() {
		
		try {
			if (certPath == null || certPath.contains("")) {
				if (!isGPKI()) {
					if (dirPath != null && dirPath.length() > 0) {
						return (dirPath + ReqInfoBean.decodeString(""));
					}
				}				
			}
		} catch (RSKSWException e) {
			return certPath;
		}
		
		return certPath;
	}
	
	public String getDirPath() {
		return dirPath;
	}
	
	/**
	 * Returns null if the file is absent or cannot be read; read errors are logged rather than
	 * thrown.
	 */
	public byte[] getE1Data(int cmdId) throws RSKSWException{
		
		String path = getE1Path(cmdId);		
		if (RSKSWUtils.existFile(path)) {			
			try {
				return RSKSWUtils.readFile(path);
				
			} catch (IOException e) {
				RSKSWLog.printStackTrace(e);
			}
		}
		return null;
	}
	
	public String getE1Path(int cmdId) throws RSKSWException{
		// Command id 0 has no data file, so the method fails here before any path is built.
		if (cmdId == 0) {
			throw new RSKSWException(-8076);
		}

		return getPinBioDataPath(cmdId);
	}
	
	public String getIssuerCn() {
		
		// getIssuerOrg writes to the same issuerCn field, so that field holds whichever value was
		// fetched last.
		issuerCn = certParser.getIssuerNameOnly();
		return issuerCn;
	}
	
	public String getIssuerDn() {
		
		return certParser.getIssuerDn();
	}
	
	public String getIssuerOrg() {
		
		try {
			issuerCn = certParser.getIssuerOrg();
		} catch (UnsupportedEncodingException e) {
			// An encoding failure while reading the organization gives an empty string instead of
			// an exception.
			issuerCn = "";
		}
		return issuerCn;
	}

	public byte[] getKeyData() {
		
		String keyPathTmp = getKeyPath();
		byte[] resultKey = null;
		// The in-memory key is used only when no key path resolves; any resolved path wins over
		// keyData.
		if ((keyPathTmp == null) && (keyData != null)) {			
			resultKey = keyData;
		} else {						
			if (RSKSWShared.isMultiAuthnrMode(RSKSWShared.getCertPwdMode().getId())) {
				
				// In multi-authenticator mode the key file becomes a per-mode name under dirPath
				// and replaces the resolved path.
				keyPathTmp = getDirPath() + RSKSWCertManager.MULTI_AUTHNR_KEY_FILE(RSKSWShared.getCertPwdMode().getId());				
			}
			if (RSKSWUtils.existFile(keyPathTmp)) {
				try {
					resultKey = RSKSWUtils.readFile(keyPathTmp);
				} catch (IOException e) {
					RSKSWLog.printStackTrace(e);
				}
			}
			
			// Extracts the entry for the mode's OID only when that OID is positive; a null or
			// empty extraction result is returned as it is by the final return, and a native error
			// returns null.
			if (RSKSWShared.isOidKeyMode(RSKSWShared.getCertPwdMode().getId()) && RSKSWShared.getOidByCertPwdMode(RSKSWShared.getCertPwdMode()) > 0) {
				
				try {
					resultKey = KSNative.getInstance().getEncryptedPrivateKeyInfoByOid(resultKey, RSKSWShared.getOidByCertPwdMode(RSKSWShared.getCertPwdMode()));                                      
					if (resultKey != null && resultKey.length > 0) {
						return resultKey;
					}
				} catch (RSKSWException e) {
					return null;
				}
			}
		}		
		
		return resultKey;
	}
	
	/**
	 * Resolves the key path by the same rules as getCertPath, using the stored keyPath as the
	 * fallback.
	 */
	public String getKeyPath() {
		
		try {
			if (keyPath == null || (keyPath != null && keyPath.contains(""))) {
				if (!isGPKI()) {
					if (dirPath != null && dirPath.length() > 0) {
						return (dirPath + KSHmacSha.decodeString(""));
					}
				}
			}
			
		} catch (RSKSWException e) {
			return keyPath;
		}		

		return keyPath;
	}
	
	public byte[] getKmCertData() {
		String kmCrtPath = null;
		byte[] signCert = null;
		try {
			// GPKI stores KM files under names that include the subject CN; other certificates use
			// one fixed name in dirPath.
			if (isGPKI()) {
				kmCrtPath = dirPath + KSHmacSha.decodeString("") + getSubjectCn() + ReqInfoBean.decodeString("");
			} else {
				kmCrtPath = dirPath + KSHmacSha.decodeString("");
			}
		} catch (RSKSWException e) {
			e.printStackTrace();
			// If isGPKI fails, the path becomes null and the existence check below decides the
			// result.
			kmCrtPath = null;
		}
		if (RSKSWUtils.existFile(kmCrtPath)) {
			try {
				signCert = RSKSWUtils.readFile(kmCrtPath);
			} catch (IOException e) {
				signCert = null;
			}
		}
		return signCert;
	}
	
	/**
	 * Builds the KM key path the same way getKmCertData builds the certificate path, and returns
	 * null if the file is missing or cannot be read.
	 */
	public byte[] getKmKeyData() {
		String km_key_path = null;
		byte[] signKey = null;
		try {
			if (isGPKI()) {
				km_key_path = dirPath + ReqInfoBean.decodeString("") + getSubjectCn() + KSHmacSha.decodeString("");
			} else {
				km_key_path = dirPath + ReqInfoBean.decodeString(""); 
			}
		} catch (RSKSWException e) {
			e.printStackTrace();
			km_key_path = null;
		}
		if (RSKSWUtils.existFile(km_key_path)) {
			try {
				signKey = RSKSWUtils.readFile(km_key_path);
			} catch (IOException e) {
				signKey = null;
			}
		}
		return signKey;
	}
	
	public String getNotAfter() {
		
		return certParser.getDateAfter(3);
	}
	
	public String getNotAfterDate() {
		
		// Each call re-reads the date from the parser and caches it in notAfterDate.
		notAfterDate = certParser.getDateAfter(1);
		return notAfterDate;
	}
	
	public String getNotBefore() {
		
		return certParser.getDateBefore(3);
	}
	
	/**
	 * Worked example: cmdId 25858 gives an offset of 2 and a file index of 2, and 25855 gives an
	 * offset of -1, which masks to 255. Command 25865 (offset 9) uses one fixed file name instead
	 * of the formatted one; isBioPin checks that file.
	 */
	public String getPinBioDataPath(int cmdId) {
		
		String bioDir = dirPath + KSHmacSha.decodeString("");
		String logTag = ReqInfoBean.decodeString("");
		String logPrefix = KSHmacSha.decodeString("");
		String logFormat = ReqInfoBean.decodeString("");
		Object[] logArgs = new Object[4];
		logArgs[0] = cmdId;
		logArgs[1] = 25856;
		int cmdOffset = cmdId - 25856;
		logArgs[2] = cmdOffset;
		// the low byte of the offset from the base command id selects the file
		int fileIndex = cmdOffset & 0xff;
		logArgs[3] = fileIndex;
		RSKSWLog.e(logTag, logPrefix + String.format(logFormat, logArgs));
		if (cmdId != 25865) {
			return bioDir + String.format(KSHmacSha.decodeString(""), Integer.valueOf(fileIndex));
		}
		return bioDir + ReqInfoBean.decodeString("");
	}
	
	public String getPolicy() {
		
		try {
			policy = certParser.getPolicy();
			// A null policy is turned into an exception so that it takes the same fallback as a
			// parser failure.
			if (policy == null) {
				throw new Exception();
			}
			
		} catch(Exception e) {
			
			// The fallback value depends on dirPath's content; a null dirPath here throws out of
			// the method from inside the catch block.
			if (dirPath.indexOf("") != -1) {
				policy = "";
			} else {
				policy = "";
			}
		}
		
		return policy;
	}
	
	public String getPolicyOid() {
		
		return certParser.getPolicyOID();

	}
	
	public byte[] getPublicKey() {
		
		return certParser.getSubjectPublicKey_ByteArray();
	}
	
	public String getPublicKeyHex() {
		
		return KSHex.encodeLower(certParser.getSubjectPublicKey_ByteArray());
	}
	
	public String getSerialNumber() {
		
		return certParser.getSerialNumberHex();
	}
	
	public String getSignatureAlgorithm() {
		
		return certParser.getSignatureAlgorithm();
	}

	public String getSubjectCn() {
		
		subjectCn = certParser.getSubjectNameOnly(); 
		return subjectCn;
	}
	
	public String getSubjectDn() {
		
		return certParser.getSubjectDn();
	}
	
	public String getSubjectDnHash() {
		if (certData == null) {
			
			return null;
		}
		
		KSSha2 digest = new KSSha2();

		try {
			// Hashes the subject DN string after encoding it with the platform default charset, so
			// the hex result can differ between platforms.
			return KSHex.encodeLower(digest.digest(getSubjectDn().getBytes()));
		} catch (RSKSWException e) {
			RSKSWLog.printStackTrace(e);
			return null;
		}
	}
	
	public String getVersion() {
		
		return certParser.getVersion();
	}
	
	public byte[] getVid() {
		
		return certParser.getVidMsg();
	}
	
	public boolean isBioPin() {
		// Reports whether the fixed bio-PIN file (command 25865) exists in the bio directory.
		String bioPinPath = getPinBioDataPath(25865);
		if (bioPinPath != null) {
			File file = new File(bioPinPath);
			return file.exists();
		}
		
		return false;
	}
	
	public int isExpired() {
		
		String notAfter = certParser.getDateAfter(0);
		int year = 0;
		int month = 0;
		int day = 0;
		int hour = 0;
		int minute = 0;
		int second = 0;
		
		// A 15-character value is read with a four-digit year; any other length is read with a
		// two-digit year that gets a prefix.
		if (notAfter.length() == 15) {
			
			year = Integer.parseInt(notAfter.substring(0, 4));
			month = Integer.parseInt(notAfter.substring(4, 6));			
			// Calendar months are zero-based
			month -= 1;
			day = Integer.parseInt(notAfter.substring(6, 8));
			hour = Integer.parseInt(notAfter.substring(8, 10));
			minute = Integer.parseInt(notAfter.substring(10, 12));
			second = Integer.parseInt(notAfter.substring(12, 14));
		} else {
			
			year = Integer.parseInt(ReqInfoBean.decodeString("") + notAfter.substring(0, 2));			
			month = Integer.parseInt(notAfter.substring(2, 4));	
			// Calendar months are zero-based
			month -= 1;
			day = Integer.parseInt(notAfter.substring(4, 6));
			hour = Integer.parseInt(notAfter.substring(6, 8));
			minute = Integer.parseInt(notAfter.substring(8, 10));
			second = Integer.parseInt(notAfter.substring(10, 12));
		}
		
		// Builds the limit in the default time zone; the date fields are read from the certificate
		// without time-zone conversion.
		GregorianCalendar cal = new GregorianCalendar(year, month, day);
		cal.set(Calendar.HOUR_OF_DAY, hour);		
		cal.set(Calendar.MINUTE, minute);
		cal.set(Calendar.SECOND, second);
		long certDay = cal.getTimeInMillis();		
		// When the expiry hour is before 9, the limit moves one day (86400000 ms) later.
		if (hour < 9) certDay += 86400000L;		
		GregorianCalendar currentTime = new GregorianCalendar();
		long now = currentTime.getTimeInMillis();		
		long dateDiff = certDay - now;
		// The near-expiry window is 31 days, which is 2678400000 ms.
		long oneMonth = 31 * 86400000L;
		
		if (dateDiff >= 0) {
			
			// end of the expiry day compared against a 31-day window
			if (((certDay / 86400000L) * 86400000L + 53999999L) - now >= oneMonth) {
				
				return RSKSWConstCertExpModeNORMAL;
			}			
			
			return RSKSWConstCertExpModeALMOST;			
		}
		return RSKSWConstCertExpModeEXPIRED;
	}
	
	public boolean isGPKI() throws RSKSWException {

		// Parses certData again on each call instead of using certParser, and lets parser errors
		// propagate; the path getters catch them and fall back.
		return new KSX509Util(certData).isGPKI();
	}
	
	public boolean isInIssuerPath() {
		
		try {
			// Any failure, including a null dirPath, gives false.
			return dirPath.contains(getIssuerOrg());
			
		} catch (Exception e) {
			
			return false;
		}
	}
	
	public boolean isKeyFileExist() {
		
		String path = getKeyPath();
		if (path == null) {
			
			return false;
		}
		File file = new File(path);
		// isFile returns false both for a missing path and for a directory.
		return file.isFile();
	}	
	
	public boolean isLocalBio() {
		// Looks only at the top level of dirPath and returns at the first name that has the
		// prefix.
		File fileList[] = new File(dirPath).listFiles();
		for (int i = 0; i < fileList.length; i++) {
			if (fileList[i].getName().startsWith(KSHmacSha.decodeString(""))) {
				return true;
			}
		}
		return false;
	}
	
	public boolean isValidFormat() {
		
		
		try {
			// Calls these getters only to see whether any of them throws; getPolicy catches parser
			// failures itself, so only its fallback failures reach this catch.
			getIssuerDn();
			getSubjectDn();
			getVersion();
			getSignatureAlgorithm();
			getPolicy();
		} catch(Exception e) {
			return false;
		}
		
		return true;
	}
	
	public int[] getOidList() throws RSKSWException {
		int[] result = null;
		result = KSNative.getInstance().getOidList(getKeyData());
		return result;
	}
	
	public byte[] addEncryptedPrivateKeyInfo(int oid, byte[] encKey, int encKeyLen, byte[] encPri, String pwd) throws RSKSWException {
		byte[] result = null;
		// The native argument order differs from this method's: oid comes third and encKeyLen
		// fifth. The returned container is not stored.
		result = KSNative.getInstance().addEncryptedPrivateKeyInfo(getKeyData(), encKey, oid, encPri, encKeyLen, pwd);
		return result;
	}
	
	/** Drops the key of the authenticator (its OID) from the key container; returns the new container. */
	public byte[] removeAuthnrKey(int oid) throws RSKSWException {
		return KSNative.getInstance().delEncryptedPrivateKeyInfo(getKeyData(), oid);
	}
	
	public final class RSKSWPrivateKey {
		            
		int keyKind;            
		byte[] keyBytes; 
	}
	
	public RSKSWPrivateKey[] keys;
}
