/*
 * Holds one member record as a hex string, plus a write-date string, and cuts fixed character
 * ranges out of it. Each slice getter returns "" while the record is null or empty, and each byte
 * variant hex-decodes that slice with ApduCodec.
 */
package com.mideren.zalbenix.cardservice.hce.data;

import app.util5.ApduCodec;

public enum EFMembersInfo {
	INSTANCE;

	/**
	 * Slices used by the getters: card type 0-2, card number 2-18, expiry 18-22, service code
	 * 22-28, sorting code 28-30 and RFU 30-34. A non-empty record shorter than a slice's end makes
	 * that getter throw StringIndexOutOfBoundsException.
	 */
	private String data = "";
	private String wdate;

	public static final String TAG = EFMembersInfo.class.getSimpleName()+"(HCE)";

	/**
	 * 회원정보 size:34
	 */
	public static final int RECORD_SIZE = 34;


	EFMembersInfo() {
	}

	public byte[] getCardNumberByte() {
		return ApduCodec.hexToBytes(getCardNumberString());
	}

	public String getCardNumberString() {
		if (data == null || data.equals(""))
			return "";
		// Sixteen hex characters, which decode to eight bytes.
		return data.substring(2, 18);
	}

	public String getData() {
		if (data == null || data.equals(""))
			return "";
		return data;
	}

	public byte[] getDataByte() {
		return ApduCodec.hexToBytes(getData());
	}

	public byte[] getExpiryDateByte() {
		return ApduCodec.hexToBytes(getExpiryDateString());
	}

	public String getExpiryDateString() {
		if (data == null || data.equals(""))
			return "";
		return data.substring(18, 22);
	}

	public byte[] getMCardTypeByte() {
		return ApduCodec.hexToBytes(getMCardTypeString());
	}

	public String getMCardTypeString() {
		if (data == null || data.equals(""))
			return "";
		return data.substring(0, 2);
	}

	public byte[] getRfuByte() {
		return ApduCodec.hexToBytes(getRfuString());
	}

	public String getRfuString() {
		if (data == null || data.equals(""))
			return "";
		return data.substring(30, 34);
	}

	public byte[] getServiceCodeByte() {
		return ApduCodec.hexToBytes(getServiceCodeString());
	}

	public String getServiceCodeString() {
		if (data == null || data.equals(""))
			return "";
		return data.substring(22, 28);
	}

	public byte[] getSortingCodeByte() {
		return ApduCodec.hexToBytes(getSortingCodeString());
	}

	public String getSortingCodeString() {
		if (data == null || data.equals(""))
			return "";
		return data.substring(28, 30);
	}

	public String getWdate() {
		return wdate;
	}

	/**
	 * Decodes the field directly instead of going through getData's null/empty guard.
	 */
	public byte[] readByte() {
		return ApduCodec.hexToBytes(data);
	}

	public void setWdate(String wdate) {
		this.wdate = wdate;
	}

	public void update(String record) {
		update(record, "");
	}

	/**
	 * Replaces the two card-type characters with value and returns the new record. The record must
	 * already have at least two characters, and a value of any other length shifts every later
	 * slice.
	 */
	public String updateMCardType(String value) {
		return (data = value + data.substring(2));
	}

	/**
	 * Removing spaces lets spaced hex text land on the same offsets; a null record stays null,
	 * which the getters treat as empty.
	 */
	public void update(String record, String week) {

		data = record != null ? record.replaceAll(" ", "") : record;
		wdate = week;
	}
}
