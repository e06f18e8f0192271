/*
 * Keeps one process-wide instance holding a session's SID, IV, AES key, signature and KM
 * certificate, each encrypted with KSW_EncDecCrypto.simpleEnc and stored in that order.
 * setEncParams replaces the list, getEncParams returns decrypted copies only when the caller's SID
 * matches slot 0, and deleteSid clears the list on a match. Static helpers unmask strings under
 * several names and verify certificate chains natively, using the context saved when the instance
 * was first built.
 */
package com.dalleria.ksw;

import android.content.Context;

import com.dalleria.crypto.KSHex;
import com.dalleria.crypto.KSNative;
import com.dalleria.crypto.KSRand;
import com.dalleria.crypto.KSW_EncDecCrypto;

import java.util.ArrayList;

public final class RSKSWSidManager {
	private static Context		appContext;
	private static RSKSWSidManager instance = null;
	private KSW_EncDecCrypto crypto = null;
	private ArrayList encParams = null;

	public static final int SID		= 0;
	public static final int IV		= 1;
	public static final int KEY		= 2;
	public static final int MACKEY	= 3;
	public static final int DUMMY	= 4;

	/**
	 * If the constructor throws, null is returned and the next call tries again.
	 */
	public static synchronized RSKSWSidManager getInstance( Context context )
	{
		if ( instance == null ) {
			try {
				instance = new RSKSWSidManager( context );
			} catch( RSKSWException ce ) {
				instance = null;
				ce.printStackTrace();
			}
		}
		return instance;
	}

	private RSKSWSidManager(Context context) throws RSKSWException {
		crypto = new KSW_EncDecCrypto(context);
        appContext = context;
	}

	/**
	 * Missing or empty state counts as deleted. Otherwise the stored SID is decrypted and compared
	 * ignoring case, and a mismatch returns false with the list left intact.
	 */
	public boolean deleteSid(String oldSid) {
		if (encParams == null || encParams.isEmpty() || encParams.get(0) == null || ((byte[]) encParams.get(0)).length == 0) {
			return true;
		}

		if (oldSid.equalsIgnoreCase(new String(crypto.simpleDec((byte[]) encParams.get(0))))) {
			encParams.removeAll( encParams );
			return true;
		}

		return false;
	}

	/**
	 * Returns 20 uppercase hex characters made from 10 random bytes.
	 */
	public String generateSid(String cert) throws RSKSWException {
		String sid = null;

		sid = generateRandomHex(10);

		return sid;
	}

	/**
	 * Returns an empty list when nothing is stored, and null when the decrypted slot-0 SID differs
	 * from oldSid ignoring case. Otherwise it returns the decrypted arrays in stored order.
	 */
	public ArrayList getEncParams(String oldSid) {
		ArrayList encParamBackup = new ArrayList();

		if ( encParams == null || encParams.size() <= 0 ) {
			return encParamBackup;
		}

		byte[] paramTemp;
		for ( int i = 0; i < encParams.size(); i++ ) {
			paramTemp = crypto.simpleDec((byte[]) encParams.get(i));
			if (i == 0 && (oldSid.compareToIgnoreCase(new String(paramTemp))) != 0 ) {
				return null;
			}

			encParamBackup.add(paramTemp);
		}

		return encParamBackup;
	}

	public void reset() {
		if (encParams != null) {
			encParams.removeAll( encParams );
		}
	}

	/**
	 * Clearing first keeps exactly five entries, at the indexes SID through DUMMY.
	 */
	public void setEncParams( String sid, byte[] aesIV, byte[] aesKey, byte[] sign, byte[] kmCert ) {
		if (encParams == null) {
			encParams = new ArrayList();
		} else {
			encParams.removeAll( encParams );
		}

		encParams.add(crypto.simpleEnc(sid.getBytes()));
		encParams.add(crypto.simpleEnc( aesIV ));
		encParams.add(crypto.simpleEnc( aesKey ));
		encParams.add(crypto.simpleEnc( sign ));
		encParams.add(crypto.simpleEnc( kmCert ));
	}


	private String generateRandomHex(int size) throws RSKSWException {
		KSRand rs = new KSRand();
		// Always draws 10 bytes, which hex-encode to 20 characters.
		byte[] rand = rs.getRand( 10 );
		return KSHex.encodeUpper( rand );
	}

	// The SDK's calls name this class's text decoder (unmaskString) under several names.
	public static String decodeString(Object o) { return unmaskString(o); }

	public static String anyValidIdentifierName(Object o) { return unmaskString(o); }

	public static String getSid(Object o) { return unmaskString(o); }

	public static String codeKey(Object o) { return unmaskString(o); }

	public static String decode(Object o) { return unmaskString(o); }

	public static String decodeText(Object o) { return unmaskString(o); }

	// XORs characters in place from the end, alternating 0x3f and 0x0c.
	public static String unmaskString(Object o) {
		// For example, "AB" becomes "M}": 'B' (0x42) XOR 0x3f is '}', and 'A' (0x41) XOR 0x0c is
		// 'M'. The last character always gets 0x3f. A non-String argument throws
		// ClassCastException.
		String s = (String) o;
		char[] cs = new char[s.length()];
		for (int i = s.length()-1; i >= 0; i -= 2) {
			cs[i] = (char)(s.charAt(i)^0x3f);
			if (i-1<0) break;
			cs[i-1] = (char)(s.charAt(i-1)^0x0c);
		}
		String str = new String(cs);
		return str;
	}


	public static int verifyChainCert(byte[] rootCert, byte[] certs) {
		// appContext is set only by the constructor, so the context passed to the first successful
		// getInstance call is the one used here.
		return KSNative.getInstance(appContext).KSVerifyChain(rootCert, rootCert.length, certs, certs.length);
   }

}
