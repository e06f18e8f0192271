/*
 * Wraps one purse record held as a hex string, recordLength 52 characters (26 bytes), and reads
 * its fixed fields by character offset. Every constructor and loader ends in assign, which strips
 * spaces from the data and sets all fields at once. The byte and int getters decode the hex slices
 * through HexUtil or Integer.parseInt. The limit fields are kept separately as hex strings and
 * fall back to "0" when empty.
 */
package app.card;

import app.util5.ByteUtil2;
import app.smartcard.HexUtil;
import app.util5.StringUtils;

/**
 * 구현 클래스 [ Data — 데이터 모델 클래스(비즈니스)]
 */
public class DataPurse {

	/**
	 * 구현 클래스 식별자
	 */
	public static final String TAG = DataPurse.class.getSimpleName()+"(HCE)";
	
	/**
	 * 카드데이터 (16진 문자열, 2 * 26)
	 */
	public String data;
	/**
	 * loadData and loadLimits overwrite this with "", so it keeps a non-empty value only through
	 * the full constructor or setRemark.
	 */
	public String remark = "";
	/**
	 * 최대 잔액 (16진)
	 */
	public String maxBalance = "0";
	/**
	 * 지불한도액 (16진)
	 */
	public String dailyLimit = "0";
	/**
	 * NT 한도 (16진)
	 */
	public String ntLimit = "0";
	/**
	 * Both stay null until assign runs; the loadData and loadLimits path sets them to "".
	 */
	public String extraF;
	public String extraG;

	/**
	 * data must be non-null, because assign calls replaceAll on it and would throw
	 * NullPointerException.
	 */
	public DataPurse(String data) {
		loadData(data);
	}

	public String getExtraG() {
		return extraG;
	}

	public String getExtraF() {
		return extraF;
	}

	/**
	 * 카드데이터 입력
	 * @param data 카드데이터
	 */
	public void loadData(String data) {
		// Reloading through this path also resets every limit to "0" and clears remark, extraF and
		// extraG.
		loadLimits(data, "0", "0", "0");
	}

	public void loadLimits(String data, String maxBalance, String dailyLimit, String ntLimit) {
		assign(data, "", maxBalance, dailyLimit, ntLimit, "", "");
	}

	/**
	 * 
	 * @param data 카드데이터
	 */
	public void assign(String data, String remark, String maxBalance, String dailyLimit, String ntLimit, String extraF, String extraG) {
		// 공백 제거(빼기)
		data = data.replaceAll(" ", "");
		//
		this.data = data;
		// Only data has its spaces removed; remark, the limits and the extras are stored exactly
		// as passed, so a limit such as " 64" would later fail hex parsing.
		this.remark = remark;
		this.maxBalance = maxBalance;
		this.dailyLimit = dailyLimit;
		this.ntLimit = ntLimit;
		this.extraF = extraF;
		this.extraG = extraG;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setExtraG(String extraG) {
		this.extraG = extraG;
	}

	public void setExtraF(String extraF) {
		this.extraF = extraF;
	}

	/**
	 * param index = 10, length = 4 for 금액
	 * @return 금액
	 */
	public byte[] getAmountBytes() {
		return HexUtil.hexToBytes(getAmountHex());
	}

	public int getAmountValue() {
		// Parses as a signed 32-bit int, so "000003E8" gives 1000 and anything above "7FFFFFFF"
		// throws NumberFormatException. With empty data, parsing "" also throws.
		return Integer.parseInt(getAmountHex(), 16);
	}

	public String getAmountHex() {
		// Characters 20 to 27 hold bytes 10 to 13; data shorter than 28 characters throws
		// StringIndexOutOfBoundsException.
		if (data != null && !data.equals(""))
			return data.substring(20, 28);
		return "";
	}

	/**
	 * param index = 2, length = 4 for 잔액
	 * @return 잔액
	 */
	public byte[] getBalanceBytes() {
		return HexUtil.hexToBytes(getBalanceHex());
	}

	public int getBalance() {
		return Integer.parseInt(getBalanceHex(), 16);
	}

	public String getBalanceHex() {
		// Characters 4 to 11 hold bytes 2 to 5, e.g. "00002710" gives a balance of 10000.
		if (data != null && !data.equals(""))
			return data.substring(4, 12);
		return "";
	}

	public String getMaxBalance() {
		// A null or empty limit reads as "0", so getMaxBalanceValue returns 0 rather than
		// throwing.
		return (maxBalance != null && maxBalance.length() != 0 && !maxBalance.equalsIgnoreCase("")) ? maxBalance : "0";
	}

	public int getMaxBalanceValue() {
		return Integer.parseInt(getMaxBalance(), 16);
	}

	public String getNtLimit() {
		return (ntLimit != null && ntLimit.length() != 0 && !ntLimit.equalsIgnoreCase("")) ? ntLimit : "0";
	}

	public int getNtLimitValue() {
		return Integer.parseInt(getNtLimit(), 16);
	}

	public String getDailyLimit() {
		// 값이 없으면 "0"
		return (dailyLimit != null && dailyLimit.length() != 0 && !dailyLimit.equalsIgnoreCase("")) ? dailyLimit : "0";
	}

	public int getDailyLimitValue() {
		return Integer.parseInt(getDailyLimit(), 16);
	}

	public String getData() {
		// Returns "" instead of null.
		if (data != null && !data.equals(""))
			return data;
		return "";
	}

	/**
	 * param index = 14, length = 8, SAM ID
	 * @return 
	 */
	public byte[] getSamIdBytes() {
		return HexUtil.hexToBytes(getSamId());
	}

	public String getSamId() {
		// Characters 28 to 43 hold the 8-byte SAM ID (bytes 14 to 21); getSamIdBytes and
		// getSamIdAsBytes decode the same slice.
		if (data != null && !data.equals(""))
			return data.substring(28, 44);
		return "";
	}

	/**
	 * param in index = 1, length = 1, 데이터길이
	 * @return 
	 */
	public byte[] getLengthBytes() {
		return HexUtil.hexToBytes(getLength());
	}

	public String getLength() {
		// Characters 2 and 3 hold byte 1.
		if (data != null && !data.equals(""))
			return data.substring(2, 4);
		return "";
	}

	/**
	 * remark
	 * @return 
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * param index = 6, length = 4 for NtEp
	 */
	public byte[] getNtEpBytes() {
		return HexUtil.hexToBytes(getNtEpHex());
	}

	public int getNtEpValue() {
		return Integer.parseInt(getNtEpHex(), 16);
	}

	public String getNtEpHex() {
		// Characters 12 to 19 hold bytes 6 to 9.
		if (data != null && !data.equals(""))
			return data.substring(12, 20);
		return "";
	}
	
	/**
	 * SAM ID 바이트배열
	 * @return
	 */
	public byte[] getSamIdAsBytes() {
	    return HexUtil.hexToBytes(getSamId());
	}
	
	/**
	 * NtSam 값(int), 비어 있으면 0
	 * @return
	 */
	public int getNtSamValue() {
	    String value = getNtSam();
	    // Unlike the other int getters, empty data yields 0 here instead of a parse exception.
	    if (StringUtils.isEmpty(value)) return 0;
	    return ByteUtil2.parseNumber(value, 16);
	}
	
	/**
	 * NtSam 값 (param index = 22, length = 4)
	 * @return
	 */
	public String getNtSam() {
        // Characters 44 to 51 are bytes 22 to 25, ending exactly at recordLength.
        if (data != null && !data.equals(""))
            return data.substring(44, 52);
        return "";
    }
	
	public byte[] getTagBytes() {
		return HexUtil.hexToBytes(getTag());
	}

	/**
	 * 첫 2 자리 (TAG)
	 * @return 
	 */
	public String getTag() {
		if (data != null && !data.equals(""))
			return data.substring(0, 2);
		return "";
	}

	/**
	 * 카드데이터 길이 (16진 문자 수)
	 */
	public static final int recordLength = 52;

	/**
	 * toString
	 */
	@Override
	public String toString() {
		// Calls getBalance and getNtEpValue, so empty data makes this throw NumberFormatException
		// instead of printing blanks; the limits, remark and extras are not printed.
		StringBuffer ret = new StringBuffer();
		//
		ret.append("DataPurse {");
		ret.append("\n  TAG    : "+getTag());
		ret.append("\n  Length : "+getLength());
		ret.append("\n  BalEp  : "+getBalanceHex()+"  (int) : ["+getBalance()+"]");
		ret.append("\n  NtEp   : "+getNtEpHex()+" (int) : ["+getNtEpValue()+"]");
		ret.append("\n  Amount : "+getAmountHex());
		//
		ret.append("\n  IdSam  : "+getSamId());
		ret.append("\n  NtSam  : "+getNtSam());
		ret.append("\n}");
		return ret.toString();
	}
	
	/**
	 * Constructor
	 * @param data
	 * @param remark
	 * @param maxBalance
	 * @param dailyLimit
	 * @param ntLimit
	 * @param extraF
	 * @param extraG
	 */
	public DataPurse(String data, String remark, String maxBalance, String dailyLimit, String ntLimit, String extraF, String extraG) {
	    // Same precondition as the one-argument constructor: data must be non-null.
	    assign(data, remark, maxBalance, dailyLimit, ntLimit, extraF, extraG);
	}
}
