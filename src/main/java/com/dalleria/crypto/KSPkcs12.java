/*
 * Wraps native PKCS#12 (PFX) encoding and decoding through KSNative. The decode methods let the
 * native call fill fixed 2048-byte scratch buffers, then trim each DER object to its own encoded
 * size and keep it in the instance fields; the getters hand back those same arrays. The encode
 * methods return a trimmed copy of the native output. A negative native return becomes an
 * RSKSWException carrying that code, and reset clears all four fields.
 */
package com.dalleria.crypto;

import com.dalleria.ksw.RSKSWException;
import com.dalleria.ksw.RSKSWUtils;

public final class KSPkcs12 {
	private byte[] cert = null;
	private byte[] priKey = null;
	private byte[] kmCert = null;
	private byte[] kmKey = null;
	
	public int RSKSW_PKCS12_PFX_Decode(byte[] pkcs12, int pkcs12_len, byte[] pwd, int pwd_len) throws RSKSWException {
		byte[] cert = new byte[2048];
		byte[] priKey = new byte[2048];
		
		int ret = KSNative.getInstance().pkcs12PFXDecode(priKey, cert ,pkcs12, pkcs12_len, pwd, pwd_len);
		
		if( ret < 0 )
		{
			throw new RSKSWException(ret);
		}
		else
		{
			KSDerType type = null;
			
			// getLen reads the DER length that follows the tag byte at index 0, and the 4 added
			// covers the tag and length bytes, so a content length of 1200 gives 1204 bytes
			// copied.
			type = KSDer.getLen(cert, 1);
			int certLen = 4 + type.len;
			
			type = KSDer.getLen(priKey, 1);
			int priKeyLen = 4 + type.len;
			
			this.cert = new byte[certLen];
			this.priKey = new byte[priKeyLen];
			
			System.arraycopy(cert, 0, this.cert, 0, certLen);
			System.arraycopy(priKey, 0, this.priKey, 0, priKeyLen);
			
		}
		
		return ret;
	}

	public int RSKSW_PKCS12_PFX_DecodeEx(byte[] pkcs12, int pkcs12_len, byte[] pwd, int pwd_len, int flag) throws RSKSWException {
		byte[] cert = new byte[2048];
		byte[] priKey = new byte[2048];
		byte[] km_cert = new byte[2048];
		byte[] km_key = new byte[2048];
		
		int ret = KSNative.getInstance().pkcs12PFXDecodeEx(priKey, cert,km_key ,km_cert, pkcs12, pkcs12_len, pwd, pwd_len, flag);
		
		if( ret < 0 )
		{
			throw new RSKSWException(ret);
		}
		else
		{
			KSDerType type = null;
			
			type = KSDer.getLen(cert, 1);
			int certLen = 4 + type.len;
			
			type = KSDer.getLen(priKey, 1);
			int priKeyLen = 4 + type.len;
			
			int km_cert_len = 0 ,km_key_len = 0;
			
			// The key-management pair is kept only if RSKSWUtils.isAsnPrefix accepts both buffers;
			// otherwise kmCert and kmKey keep what they held before, and reset clears them between
			// decodes.
			if(RSKSWUtils.isAsnPrefix(km_cert) && RSKSWUtils.isAsnPrefix(km_key) ){
			
				type = KSDer.getLen(km_cert, 1);
				km_cert_len = 4 + type.len;
				
				type = KSDer.getLen(km_key, 1);
				km_key_len = 4 + type.len;
				
			
			}
			
			this.cert = new byte[certLen];
			this.priKey = new byte[priKeyLen];
			
			if(km_cert_len!=0 && km_key_len!=0){
				this.kmCert = new byte[km_cert_len];
				this.kmKey = new byte[km_key_len];
			}
			
			System.arraycopy(cert, 0, this.cert, 0, certLen);
			System.arraycopy(priKey, 0, this.priKey, 0, priKeyLen);
			
			if(km_cert_len!=0 && km_key_len!=0){
				System.arraycopy(km_cert, 0, this.kmCert, 0, km_cert_len);
				System.arraycopy(km_key, 0, this.kmKey, 0, km_key_len);
			}
			
		}
		
		return ret;
	}
	
	public byte[] RSKSW_PKCS12_PFX_Encode(byte[] cert, int cert_len, byte[] pwd, int pwd_len, byte[] priKey, int priKey_len) throws RSKSWException
	{
		// The native encoder writes into this 8192-byte buffer and returns the PFX length, which
		// sizes the copy handed back; for example, ret 3000 yields a 3000-byte array.
		byte[] out = new byte[8192];
		
		int ret = KSNative.getInstance().pkcs12PFXEncode(out, pwd, pwd_len, cert, cert_len, priKey, priKey_len);
		
		if( ret < 0 )
		{
			throw new RSKSWException(ret);
		}
		else
		{
			byte[] pkcs12 = new byte[ret];
			System.arraycopy(out, 0, pkcs12, 0, ret);
			
			return pkcs12;
		}
	}
	
	public byte[] RSKSW_PKCS12_PFX_EncodeEx(byte[] cert, int cert_len, byte[] pwd, int pwd_len, byte[] priKey, int priKey_len, byte[] kmCert, int kmCert_len, byte[] kmKey, int kmKey_len) throws RSKSWException
	{
		byte[] out = new byte[8192];
		
		// Works like the plain encode but also passes the key-management certificate and key to
		// the native call.
		int ret = KSNative.getInstance().pkcs12PFXEncodeEx(out, pwd, pwd_len, cert, cert_len, kmCert, kmCert_len, priKey, priKey_len, kmKey, kmKey_len);
		
		if( ret < 0 ){
			throw new RSKSWException(ret);		
		}else{
			byte[] pkcs12 = new byte[ret];
			System.arraycopy(out, 0, pkcs12, 0, ret);			
			return pkcs12;
		}
	}

	
	
	public byte[] getCert() {
		return cert;
	}

	public byte[] getKmCert() {
		return this.kmCert;
	}

	public byte[] getKmKey() {
		return this.kmKey;
	}

	public byte[] getPriKey() {
		return priKey;
	}

	public void reset()
	{
		cert = null;
		priKey = null;
		kmCert = null;
		kmKey = null;
	}
}
