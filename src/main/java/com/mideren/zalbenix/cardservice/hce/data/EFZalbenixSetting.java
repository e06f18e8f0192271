/*
 * Holds card setting strings in one shared instance, written and read through paired setters and
 * getters with no validation. clear sets every field to "", but before any setter runs, csn,
 * uiccId, keyUpdate, payType and version are null. The card counts as available only when the
 * status code equals "01", the value getEnableStsCd returns; getDisableStsCd returns "00".
 */
package com.mideren.zalbenix.cardservice.hce.data;

import app.util5.ApduCodec;

public enum EFZalbenixSetting {
	INSTANCE;

	EFZalbenixSetting(){
		
	}

	private String stsCd ="";
	private String csn;
	private String uiccId;

	private String keyUpdate;
	private String payType;
	private String version;
	private String keyTrans = "";
	private String efPin0 ="";
	private String efPin1 ="";

	public void clear() {
		stsCd = "";
		csn = "";
		uiccId = "";

		keyUpdate="";
		payType="";
		version = "";
		keyTrans = "";
		efPin0 = "";
		efPin1 = "";
	}
	
	public String getCSN() {
		return csn;
	}
	
	public String getDisableStsCd() {
		return "00";
	}
	
	public String getEnableStsCd() {
		return "01";
	}

	public String getEF_PIN0() {
		return efPin0;
	}

	public String getEF_PIN1() {
		return efPin1;
	}
	
	public String getKeyTrans() {
		return keyTrans;
	}

	public String getKeyUpdate() {
		return keyUpdate;
	}

	public String getPayType() {
		return payType;
	}

	public String getStsCd() {
		return stsCd;
	}
	
	public String getUICCID() {
		return uiccId;
	}
	
	public String getVersion() {
		return version;
	}
	
	/**
	 * Compares against the literal, so a null status code simply means not available.
	 */
	public boolean isAvailableCard(){
        return "01".equals(stsCd);
	}
	
	/**
	 * Hex-decodes keyTrans, which is "" before any setKeyTrans and after clear.
	 */
	public byte[] readByte(){
		return ApduCodec.hexToBytes(keyTrans );
	}
	

	public void setCSN(String value) {
		csn = value;
	}

	public void setEF_PIN0(String value) {
		efPin0 = value;
	}

	public void setEF_PIN1(String value) {
		efPin1 = value;
	}

	public void setKeyTrans(String value) {
		keyTrans = value;
	}

	public void setKeyUpdate(String value) {
		keyUpdate = value;
	}

	public void setPayType(String value) {
		payType = value;
	}

	public void setStsCd(String stsCd) {
		this.stsCd = stsCd;
	}
	
	public void setUICCID(String value) {
		uiccId = value;
	}
	
	public void setVersion(String value) {
		version = value;
	}
}
