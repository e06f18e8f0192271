package app.card;

import app.util5.DateUtil;

/**
 * 구현 클래스 [ DTO — 데이터 교환에 사용은 되지만 로직(비즈니스)을 포함하지는 않는다]
 */
public class DataSessionKey {

	public String ntEp; // mNTep

	public String tag; // mTag

	public String sessionKey; // mSessionKey

	/**
	 * 세션키 사용 여부 [Y/N]
	 */
	public String useYn; // mUseYN

	/**
	 * 동기화 여부 [Y/N]
	 */
	public String syncYn; // mSyncYN
	
	public String cardCreateValue; // mCrdnoCrtRnnoVl

	/**
	 * 생성일시
	 */
	public String writeDate; // mWdate

	/**
	 * 업데이트 일시
	 */
	public String updateDate; // mUdate

	public static final int version = 2;

	public static final String typeCode01 = "01";

	public static final String typeCode02 = "02";

	/**
	 * Constructor (업데이트 일시는 현재 시각)
	 * @param ntEp
	 * @param sessionKey
	 * @param useYN
	 * @param syncYN
	 * @param tag
	 * @param cardCreateValue
	 * @param writeDate
	 */
	public DataSessionKey(String ntEp, String sessionKey, String useYN, String syncYN, String tag, String cardCreateValue, String writeDate) {
		// updateDate defaults to the current time as 14 digits, yyyyMMddHHmmss.
		this(ntEp, sessionKey, useYN, syncYN, tag, cardCreateValue, writeDate, DateUtil.formatNow("yyyyMMddHHmmss"));
	}

	/**
	 * Constructor
	 * @param ntEp
	 * @param sessionKey
	 * @param useYN
	 * @param syncYN
	 * @param tag
	 * @param cardCreateValue
	 * @param writeDate
	 * @param updateDate
	 */
	public DataSessionKey(String ntEp, String sessionKey, String useYN, String syncYN, String tag, String cardCreateValue, String writeDate, String updateDate) {
	    assignAll(ntEp, sessionKey, useYN, syncYN, tag, cardCreateValue, writeDate, updateDate);
	}

	/**
	 * Constructor (clone)
	 * @param ds
	 * @param syncYN
	 */
	public DataSessionKey(DataSessionKey ds, String syncYN) {
		// variable clone
		this(ds.getNtEp(), ds.getSessionKey(), ds.getUseYn(), syncYN, ds.getTag(), ds.getCardCreateValue(), ds.getWriteDate(), ds.getUpdateDate());
	}

	/**
	 * setter
	 * @param ntEP
	 * @param sessionKey
	 * @param useYN
	 */
	public void assignAll(String ntEP, String sessionKey, String useYN, String syncYN, String Tag, String pw, String writeDate, String updateDate) {
		// Parameter pw is stored as cardCreateValue. The clone constructor passes getter results,
		// so a copy holds "" wherever the source field was null.
		this.ntEp = ntEP;
		this.tag = Tag;
		this.sessionKey = sessionKey;
		this.useYn = useYN;
		this.syncYn = syncYN;
		this.cardCreateValue = pw;
		this.writeDate = writeDate;
		this.updateDate = updateDate;
	}

	/**
	 * setter
	 * @param cardCreateValue
	 */
	public void setCardCreateValue(String cardCreateValue) {
		this.cardCreateValue = cardCreateValue;
	}

	/**
	 * getter
	 * @return
	 */
	public String getCardCreateValue() {
		return cardCreateValue;
	}

	/**
	 * setter
	 * @param syncYN
	 */
	public void setSyncYn(String syncYN) {
		this.syncYn = syncYN;
	}

	/**
	 * setter
	 * @param Tag
	 */
	public void setTag(String Tag) {
		this.tag = Tag;
	}

	/**
	 * setter
	 * @param updateDate
	 */
	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	/**
	 * setter
	 * @param useYN
	 */
	public void setUseYn(String useYN) {
		this.useYn = useYN;
	}

	/**
	 * setter
	 * @param writeDate
	 */
	public void setWriteDate(String writeDate) {
		this.writeDate = writeDate;
	}

	/**
	 * getter
	 * @return
	 */
	public String getNtEp() {
		// Returns "" for null or empty, so getNtEpValue on an unset ntEp throws
		// NumberFormatException.
		if (ntEp != null && !ntEp.equals(""))
			return ntEp;
		return "";
	}

	public int getNtEpValue() {
	    // Hex text to signed int. Values above 7FFFFFFF throw NumberFormatException.
	    return Integer.parseInt(getNtEp(), 16);
	}

	/**
	 * getter
	 * @return
	 */
	public String getSessionKey() {
		if (sessionKey != null)
			return sessionKey;
		return "";
	}

	/**
	 * getter
	 * @return
	 */
	public String getSyncYn() {
		if (syncYn != null)
			return syncYn;
		return "";
	}

	/**
	 * getter
	 * @return
	 */
	public String getTag() {
		if (tag != null)
			return tag;
		return "";
	}

	/**
	 * getter
	 * @return
	 */
	public String getUpdateDate() {
		if (updateDate != null)
			return updateDate;
		return "";
	}

	/**
	 * getter
	 * @return
	 */
	public String getUpdateDateEncoded() {
		// An unset updateDate reaches DateUtil.encode as "", never as null.
		return DateUtil.formatCompactDateTime(getUpdateDate());
	}

	/**
	 * getter
	 * @return
	 */
	public String getUseYn() {
		if (useYn != null)
			return useYn;
		return "";
	}

	/**
	 * getter
	 * @return
	 */
	public String getWriteDate() {
		if (writeDate != null)
			return writeDate;
		return "";
	}

	/**
	 * 변환된 생성일시
	 * @return
	 */
	public String getWriteDateEncoded() {
		return DateUtil.formatCompactDateTime(getWriteDate());
	}

	/**
	 * toString
	 */
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		String fields = "";

		// Prints the raw fields, so an unset field shows as 'null' here while its getter returns
		// "".
		fields += "mNTep='" + ntEp + "'";
		fields += ", mTag='" + tag + "'";
		fields += ", mSessionKey='" + sessionKey + "'";
		fields += ", mUseYN='" + useYn + "'";
		fields += ", mSyncYN='" + syncYn + "'";
		fields += ", mCrdnoCrtRnnoVl='" + cardCreateValue + "'";
		fields += ", mWdate='" + writeDate + "'";
		fields += ", mUdate='" + updateDate + "'";

		result.append("DataSessionKey{");
		result.append(fields);
		result.append("}");

		return result.toString();
	}
}
