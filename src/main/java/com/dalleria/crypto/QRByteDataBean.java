/*
 * A plain holder for three single-byte codes (service code, type, version) and three byte arrays
 * (auth number, key, url), with one getter and one setter per field. The setters keep the caller's
 * array without copying it, so later changes to that array show through the getters.
 */
package com.dalleria.crypto;

public final class QRByteDataBean {

	private byte serviceCode;
	private byte type;
	private byte version;
	
    private byte[] authNumber;
    private byte[] key;
    private byte[] url;
    
	public byte[] getAuthNumber() {
		return authNumber;
	}

	public byte[] getKey() {
		return key;
	}

	public byte getServiceCode() {
		return serviceCode;
	}

	public byte getType() {
		return type;
	}

	public byte[] getUrl() {
		return url;
	}

	public byte getVersion() {
		return version;
	}
	
	public void setAuthNumber(byte[] bs) {
		authNumber = bs;
	}

	public void setKey(byte[] bs) {
		key = bs;
	}
	
	public void setServiceCode(byte code) {
		serviceCode = code;
	}
	
	public void setType(byte type) {
		this.type = type;
	}
	
	public void setUrl(byte[] bs) {
		url = bs;
	}
	
	public void setVersion(byte version) {
		this.version = version;
	}
	
}
