/*
 * Drives a certificate issue or update exchange with a server, where native code builds and parses
 * each protocol message by phase number and this class carries those messages over a length-framed
 * KSNet connection. Calls must run in order: issueInit or updateInit (native setup, then connect),
 * then issueMain or updateMain (message exchange and certificate fetch), then issueFinal or
 * updateFinal (signed final step and key fetch), and last cmpSave. Results pass between these
 * steps through the cert, userKey, kmCert and kmKey fields, and failures come back as negative int
 * codes.
 */
package com.dalleria.ksw;

import android.content.Context;
import android.util.Base64;

import com.dalleria.crypto.KSBigInt;
import com.dalleria.crypto.KSCmp;
import com.dalleria.crypto.KSNative;
import com.dalleria.crypto.KSNet;
import com.dalleria.crypto.KSPkcs5;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Hashtable;

public final class RSKSWCmp extends RSKSWShared{

	KSCmp cmp;
	/**
	 * Stays null until connectNet succeeds; if a message call runs before that, the resulting
	 * NullPointerException is caught and returned as -8715 on send or -8714 on receive.
	 */
	KSNet net = null;
	
	String host = null;
	int port = 0;
	int cmpType = 0;
	/**
	 * Set by issueInit to 1 when enforceNew is true and to 2 otherwise, then passed to native
	 * init.
	 */
	int issueMode=1;
	
	/**
	 * Recorded by issueFinal or updateFinal and reused by cmpSave, which adds 25856 to it for
	 * pin-bio storage.
	 */
	int finalType=0;
	
	// result
	byte[] cert = null;
	byte[] userKey = null;
	
	byte[] kmCert = null;
	byte[] kmKey = null;
	
	byte[] caKey = null;
	byte[] rootKey =null;
	
	/**
	 * Only the low four bits are tested in issueMain to pick the new-certificate phase pair.
	 */
	int certMode = RSKSWDefine.RSKSWConstCertMode_DEFAULT;
	
	public RSKSWCmp(Context c, String host, int port, int cmpType){
		context = c;
		this.host = host;
		this.port = port;
		this.cmpType = cmpType;
		cmp = new KSCmp();
	}
	
	public byte[] getmCert() {
		return cert;
	}

	public byte[] getmKmCert() {
		return kmCert;
	}

	public byte[] getmKey() {
		return userKey;
	}

	public byte[] getmKmKey() {
		return kmKey;
	}

	public byte[] getmCaKey() {
		return caKey;
	}

	public byte[] getmRootKey() {
		return rootKey;
	}

	/**
	 * Native code writes the message for this phase into a 6144-byte buffer and returns its length
	 * or a negative code; exactly nRet bytes are copied and sent framed, so a 300-byte result
	 * becomes a 305-byte frame, and the length is returned.
	 */
	public int __PKIMessage(int Phase){

		byte[] OutMessasage = new byte[6 * 1024];
		
		Hashtable<String, String> params = new Hashtable<String, String>();
		
		int nRet = KSNative.getInstance(context).cmp_PKIMessage(OutMessasage, Phase);
		
		if( nRet >= 0){
			byte [] TotalMessage;
			try{
				TotalMessage = new byte[nRet];
				System.arraycopy(OutMessasage, 0, TotalMessage, 0, nRet);

				writePkiMessage(TotalMessage);

				return nRet;
			}
			catch(Exception e){
				RSKSWLog.printStackTrace(e);
				// Any failure while framing or writing, including a rejected cmpType, maps to
				// -8715.
				return -8715;
			}
		}else{
			return nRet;
		}
	}

	/**
	 * Reads one framed reply and hands it to native code for the given phase, returning the native
	 * result unchanged.
	 */
	public int __dPKIMessage(int Phase){
		
		Hashtable<String, String> params = new Hashtable<String, String>();
		byte[] InMessage;
	
		try{
			InMessage = readPkiMessage();
		}
		catch(Exception e){
			RSKSWLog.printStackTrace(e);
			return -8714;
		}
		
		int nRet = KSNative.getInstance(context).cmp_dPKIMessage(InMessage, InMessage.length, Phase);
		
		return nRet;
	}
	
	public String cmpErrMsg(){
		byte[] errMsg = new byte[1024];
		KSNative.getInstance(context).cmpGetErrMsg(errMsg);
		try {
			// The 1024-byte buffer is trimmed after decoding to drop padding; null is returned if
			// the charset is unsupported.
			return new String(errMsg, KSPkcs5.decodeString("")).trim();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			
			return null;
		}

	}
	
	/**
	 * Stores the results of a finished exchange: both pin-bio modes require non-empty pinBioData
	 * (else -8075), otherwise the key-management pair is saved too when kmCert was received.
	 */
	public int cmpSave(){
		RSKSWCertManager mgr;
		mgr = RSKSWCertManager.getInstance(context);
		
		try{
			if( RSKSWShared.isPinBioSet(RSKSWShared.userInfo.getId()) ) {
				if(pinBioData == null || pinBioData.length == 0){
					return -8075;
				}
				mgr.savePinBioCert(cert, userKey, pinBioData, finalType + 25856);
			}
			else if(RSKSWShared.isPinBioAlt(RSKSWShared.userInfo.getId())){
				if(pinBioData == null || pinBioData.length == 0){
					return -8075;
				}
				mgr.savePinBioCert(cert, userKey, pinBioData, finalType + 25856);
			}
			else{
				if( kmCert != null ){
					mgr.saveCert( cert, userKey,kmCert, kmKey);		
				}else{
					mgr.saveCert(cert,userKey);
				}
			}					
			return 0;
		}catch(RSKSWException e){
			RSKSWLog.printStackTrace(e);
			return e.errorCode;
		}catch(IOException e){
			RSKSWLog.printStackTrace(e);
			return -8051;
		}
	}
	
	public String getCmpError() {
		return cmp.getCmpError();
	}

	// Reads a framed message: 4-byte big-endian length (including the flag byte) followed by a flag byte
	private byte[] readPkiMessage() throws RSKSWException, IOException {
		byte[] len = new byte[5];
		
		net.readFully(len);
		
		// Each shifted byte is masked because Java bytes sign-extend; bytes 00 00 01 2D give 301,
		// so the payload array below is 300 bytes, and the fifth byte read is the flag, which is
		// consumed but not used.
		int nLen = ( 0xff000000 & (len[0] << 24)) +
				   ( 0x00ff0000 & (len[1] << 16)) +
				   ( 0x0000ff00 & (len[2] << 8) ) +
				   ( (len[3] & 0x000000ff) );

		// Lengths outside 1 to 32768 are rejected before any buffer is allocated.
		if (nLen < 1 || nLen > 32768) throw new RSKSWException(KSPkcs5.decodeString("")+nLen);

		byte[] msg = new byte[ nLen - 1];
		net.readFully(msg);
		
		return msg;
	}
	
	private void writePkiMessage(byte[] msg) throws RSKSWException, IOException {
		byte[] sndbuf = new byte[ msg.length + 5];

		// The length field counts the flag byte too, so a 300-byte message is sent as 00 00 01 2D
		// 00 followed by the payload.
		int len = msg.length + 1;
		
		// Only cmpType 200, 400 or a type accepted by IS_SIGNKOREA may be sent; any other type
		// throws before anything is written.
		if(cmpType != 200 && cmpType != 400 && ! KSCmp.IS_SIGNKOREA(cmpType)){
			throw new RSKSWException(KSBigInt.decodeString("") + cmpType);
		}
		
		byte[] plen = new byte[5];

		plen[0] = (byte)((len >>> 24) & 0xff);
		plen[1] = (byte)((len >>> 16) & 0xff);
		plen[2] = (byte)((len >>> 8) & 0xff);
		plen[3] = (byte)((len) & 0xff);
		plen[4] = 0;

		System.arraycopy(plen, 0, sndbuf, 0, plen.length);
		System.arraycopy(msg, 0, sndbuf, plen.length, msg.length);

		net.write(sndbuf);
	}
	
	private int connectNet(){
		try{
			net = new KSNet(host, port);
			return 0;
		}catch(RSKSWException e){
			RSKSWLog.printStackTrace(e);
			return -8714;
		}
	}

	public int issueInit(String userName, String authCode, byte[] refVal, byte[] accessVal, boolean enforceNew) {
		int ret = 0;
		
		issueMode = enforceNew == true ? 1 : 2;
		
		// A null refVal or accessVal is passed with length 0.
		ret = KSNative.getInstance(context).cmpIssueInit( userName, authCode, cmpType, refVal, (refVal==null)?0:refVal.length , accessVal, 
					(accessVal==null)?0:accessVal.length, 256, issueMode);
		

		if( ret < 0){
			return ret;
		}
		else{
			// The connection is opened only after native init succeeds, and its result becomes the
			// return value.
			return connectNet();
		}
	}
	
	/**
	 * Runs phases 21/22, then 0/1 for a new certificate or 9/10 otherwise, then sends phase 19
	 * with no reply read; any negative step aborts.
	 */
	public int issueMain() {
		
		int ret;
		
		ret = __PKIMessage(21);
		if(ret < 0) return ret;
		
		ret = __dPKIMessage(22);
		if(ret < 0) return ret;

		if( (certMode & 0xf) == RSKSWDefine.CERT_NEW){
			ret = __PKIMessage(0);
			if(ret < 0) return ret;
			
			ret = __dPKIMessage(1);
			if(ret < 0) return ret;
		}else{
			ret = __PKIMessage(9);
			if(ret < 0) return ret;

			ret = __dPKIMessage(10);
			if(ret < 0) return ret;	
		}
		
		ret = __PKIMessage(19);
		if(ret < 0) return ret;
		
		try{
			cert = cmp.getUserCertFromServer();
		}
		catch(RSKSWException e){
			// A missing user certificate fails the call, while a missing km certificate below is
			// only logged and leaves kmCert as it was.
			return e.errorCode;
		}

		try{
			kmCert = cmp.getKmCertFromServer();
		}
		catch(RSKSWException e){
			RSKSWLog.printStackTrace(e);;
		}

		return 0;
	}	
	
	public int updateInit(RSKSWCertificate cert, byte[] refVal,
			byte[] accessVal) throws RSKSWException {

		byte[] sign;

		// refVal is signed with the existing certificate; a null signature returns -8501, and the
		// certificate data must be non-null since its length is read directly.
		sign = protectMessage(cert, refVal);
		if( sign == null) return -8501;

		byte[] enc_cert = cert.getCertData();
		byte[] enc_key = cert.getKeyData();

		int ret = KSNative.getInstance(context).cmpUpdateInit( sign, sign.length,
				enc_cert, enc_cert.length, enc_key, (enc_key == null)?0:enc_key.length,
				accessVal, (accessVal == null)?0:accessVal.length,
						cmpType, 256);
		
		if( ret < 0){
			return ret;
		}
		else{
			return connectNet();
		}
	}
	
	/**
	 * Same flow as issueMain but with the fixed update phase pair 7/8.
	 */
	public int updateMain() {
		
		int ret;
		
		ret = __PKIMessage(21);
		if(ret < 0) return ret;
		
		ret = __dPKIMessage(22);
		if(ret < 0) return ret;

		ret = __PKIMessage(7);
		if(ret < 0) return ret;

		ret = __dPKIMessage(8);
		if(ret < 0) return ret;	
		
		ret = __PKIMessage(19);
		if(ret < 0) return ret;
		
		try{
			cert = cmp.getUserCertFromServer();
		}
		catch(RSKSWException e){
			return e.errorCode;
		}

		try{
			kmCert = cmp.getKmCertFromServer();
		}
		catch(RSKSWException e){
			RSKSWLog.printStackTrace(e);;
		}

		return 0;					}
	
	/**
	 * Signs refVal with the given certificate, runs the native final step and returns its
	 * non-negative result after fetching keys.
	 */
	public int updateFinal(byte[] refVal, RSKSWCertificate cert,
			int finalType, String message) {
		
		this.finalType = finalType;
		
		byte[] sign;
		try{
			sign = protectMessage(cert, refVal);
		}catch(RSKSWException e){
			RSKSWLog.printStackTrace(e);;
			return e.errorCode;
		}

		int ret;
	
		ret = KSNative.getInstance(context).cmpFinal(sign, sign.length,
				this.finalType , message);

		if( ret < 0 ){
			return ret;
		}

		// A result of 2 means a km key is also expected; failing to fetch it returns that error
		// before the user key is fetched.
		if( ret == 2){
			try{
				kmKey = cmp.getKmKeyFromServer();
			}
			catch(RSKSWException e){
				RSKSWLog.printStackTrace(e);;
				return e.errorCode;
			}
		}
		try{
			userKey = cmp.getUserKeyFromServer();
		}
		catch(RSKSWException e){
			return e.errorCode;
		}
	
		return ret;
	}
	
	public int issueFinal(byte[] refVal, byte[] token, int finalType, String message) {
		
		byte[] sign;
		
		this.finalType = finalType;
		
		try{
			// The signing certificate is built from the token alone, with no key data.
			RSKSWCertificate cert = new RSKSWCertificate(token, null);
			sign = protectMessage(cert, refVal);
		}catch(RSKSWException e){
			RSKSWLog.printStackTrace(e);;
			return e.errorCode;
		}

		int ret;
	
		ret = KSNative.getInstance(context).cmpFinal(sign, sign.length,
				this.finalType , message);

		if( ret < 0 ){
			return ret;
		}

		if( ret == 2){
			try{
				kmKey = cmp.getKmKeyFromServer();
			}
			catch(RSKSWException e){
				RSKSWLog.printStackTrace(e);;
				return e.errorCode;
			}
		}
		try{
			userKey = cmp.getUserKeyFromServer();
		}
		catch(RSKSWException e){
			return e.errorCode;
		}
	
		return ret;
	}

	/**
	 * Signs the Base64 of refVal, then that text joined with the Base64 of extraData, with a
	 * certificate made from the decoded message; the signatures are discarded and errors are only
	 * printed.
	 */
	public void testPinbio(String refVal){
		String message = KSBigInt.decodeString("");
		
		try {
			
			String s1 = RSKSWUtils.encode(refVal.getBytes(), Base64.NO_WRAP);
			
			byte[] token = RSKSWUtils.decode(message, Base64.NO_WRAP);
			protectMessage(new RSKSWCertificate(token, null), s1.getBytes());
			
			String s2 = RSKSWUtils.encode(extraData, Base64.NO_WRAP);
			String res = s1 + "" + s2;
			protectMessage(new RSKSWCertificate(token, null), res.getBytes());
			
		} catch (RSKSWException e) {
			e.printStackTrace();
		}
	}
}
