/*
 * Parses a DER SEQUENCE holding the RSA modulus and public exponent into int arrays. It uses
 * getParam the same way as the private-key parser, with currentWordSize and encodedLen passed back
 * through fields after each call.
 */
package com.dalleria.crypto;

import com.dalleria.ksw.RSKSWException;
import com.dalleria.ksw.RSKSWSidManager;

public final class KSPkcs1PublicKey
{
	public final static int RSA_INT_SIZE = 64;
	private int currentWordSize;
	private int encodedLen;
	
	public int[] n = new int[RSA_INT_SIZE+1];
	public int[] e = new int[RSA_INT_SIZE/2+1];
	public int nWordSize;
	
	public KSPkcs1PublicKey(byte[] bitstring)	throws RSKSWException
	{
		getKeyFromDer( bitstring );
	}
	
	public KSPkcs1PublicKey()
	{
	}
	
	public void getKeyFromDer(byte[] bitstring) throws RSKSWException
	{
		int offset = 0;
		byte[] data = bitstring;
		KSDerType type = null;
		
		if( data == null)
		{
			throw new RSKSWException(KSHmacSha.decodeString(""));
		}
		
		type = KSDer.dSEQUENCE(data, offset);
		offset += type.ret;
		// Rejects input whose sequence length does not end exactly at the end of the array.
		if( offset + type.len != data.length )
		{
			throw new RSKSWException(RSKSWSidManager.decodeString(""));
		}		
		
		int[] param = null;
		
		param = getParam(data, offset);
		n = param;
		nWordSize = currentWordSize;
		offset += encodedLen;

		// Only the modulus word count is recorded; for e, only the returned array is stored.
		param = getParam(data, offset);
		e = param;		
	}
	
	public int[] getParam(byte[] data, int offset) throws RSKSWException
	{
		KSDerType type = KSDer.dINTEGER(data, offset);
		int nOffset = offset + type.ret;
		int llen = 0;		
		// skip leading zero bytes
		while( type.dest[llen] == 0 )
		{
			llen++;
		}		
		// For example, a 129-byte modulus with one leading zero gives (129 - 1 + 3) / 4 = 32
		// words.
		currentWordSize = (type.len - llen + 3) / 4;	
	
		if( currentWordSize > RSA_INT_SIZE )
		{
			throw new RSKSWException(KSHmacSha.decodeString("") + String.valueOf(currentWordSize));
		}

		encodedLen = nOffset - offset;
		
		return KSPkcs1.OS2IP(type.dest, llen);
	}
}
