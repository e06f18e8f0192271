/*
 * Parses a DER-encoded PKCS#1 RSA private key into int arrays, one per INTEGER member, each with
 * its word count. getKeyFromDer walks the SEQUENCE in order and calls getParam for each value.
 * getParam reports the word count and encoded size through the fields currentWordSize and
 * encodedLen, and the caller must read them right after each call, before the next call overwrites
 * them.
 */
package com.dalleria.crypto;

import com.dalleria.ksw.RSKSWException;

public final class KSPkcs1PrivateKey
{
	public final static int RSA_INT_SIZE = 64;
	private int currentWordSize;
	private int encodedLen;
	
	public int[] d = new int[RSA_INT_SIZE+1];
	public int[] dP = new int[RSA_INT_SIZE/2+1];
	public int[] dQ = new int[RSA_INT_SIZE/2+1];
	public int dPWordSize;
	public int dQWordSize;
	public int dWordSize;
	public int[] e = new int[RSA_INT_SIZE/2+1];
	public int eWordSize;
	public int[] n = new int[RSA_INT_SIZE+1];
	public int nWordSize;
	public int[] p = new int[RSA_INT_SIZE/2+1];
	public int pWordSize;
	public int[] primeQ = new int[RSA_INT_SIZE/2+1];
	public int[] qInv = new int[RSA_INT_SIZE/2+1];
	public int qInvWordSize;
	public int qWordSize;
	
	public KSPkcs1PrivateKey(byte[] bitstring)	throws RSKSWException
	{
		getKeyFromDer( bitstring );
	}
	
	public KSPkcs1PrivateKey()
	{
	}
	
	public void getKeyFromDer(byte[] bitstring) throws RSKSWException
	{
		int offset = 0;
		byte[] data = bitstring;
		KSDerType type = null;
		
		if( data == null)
		{
			throw new RSKSWException(KSPkcs5.decodeString(""));
		}
		
		// The ret from dSEQUENCE moves offset past the header only, so offset lands on the first
		// member; the length check rejects input that has bytes after the sequence or too few for
		// it.
		type = KSDer.dSEQUENCE(data, offset);
		offset += type.ret;
		if( offset + type.len != data.length )
		{
			throw new RSKSWException(KSPkcs5.decodeString(""));
		}
		
		// skip the version INTEGER
		type = KSDer.dINTEGER(data, offset);
		offset += type.ret; 

		int[] param = null;
		
		// The members follow in the fixed order n, e, d, p, q, dP, dQ, qInv, and each call
		// replaces the preallocated array with the one getParam returns.
		param = getParam(data, offset);
		n = param;
		nWordSize = currentWordSize;
		offset += encodedLen;
		
		param = getParam(data, offset);
		e = param;
		eWordSize = currentWordSize;
		offset += encodedLen;
		
		param = getParam(data, offset);
		d = param;
		dWordSize = currentWordSize;
		offset += encodedLen;
		
		param = getParam(data, offset);
		p = param; 
		pWordSize = currentWordSize;
		offset += encodedLen;
		
		param = getParam(data, offset);
		primeQ = param;
		qWordSize = currentWordSize;
		offset += encodedLen;
		
		param = getParam(data, offset);
		dP = param; 
		dPWordSize = currentWordSize;
		offset += encodedLen;
		
		param = getParam(data, offset);
		dQ = param; 
		dQWordSize = currentWordSize;
		offset += encodedLen;
		
		param = getParam(data, offset); 
		qInv = param;
		qInvWordSize = currentWordSize;	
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
		
		// Leading zeros are dropped before the bytes are rounded up to 32-bit words: a 257-byte
		// INTEGER with one zero byte gives 256 bytes, or 64 words, the largest accepted, while 65
		// words throws.
		currentWordSize = (type.len - llen + 3) / 4;	
	
		if( currentWordSize > RSA_INT_SIZE )
		{
			throw new RSKSWException(KSPkcs5.decodeString("") + String.valueOf(currentWordSize));
		}

		encodedLen = nOffset - offset;
		
		return KSPkcs1.OS2IP(type.dest, llen);
	}
}
