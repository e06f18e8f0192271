/*
 * Serializable holder of 37 string fields describing a card purse, filled only through setters,
 * with no parsing or validation. getJson copies 33 of them into a new JSONObject, using keys
 * identical to the field names. toString prints that JSON. statusWord, purse0, preEfPurse and
 * balEp have accessors but are left out of getJson, so they appear in neither the JSON nor
 * toString.
 */
package com.zalbenix.chipmanager2.entity;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with every field null.
 * No serialVersionUID is declared, so Java serialization computes one from the class shape, and
 * adding or removing fields changes it.
 */
public class PurseInfoData implements Serializable {
	//SW
	private String statusWord;

	//template
	private String template;
	/**
	 * Declared after template, but getJson writes it after totalLength; the put order does not
	 * matter for the resulting object.
	 */
	private String tag;
	//totalLength
	private String totalLength;

	//unitLength
	private String unitLength;


	// 카드타입
	private String cardType;
	//키 타입
	private String alg;

	// 공개키
	private String vk;
	private String idCenter;

	private String idEp;
	private String idTr;
	private String diss;
	private String dexp;

	// 사용자 코드
	private String userCode;

	private String disRate;
	//최대한도금액
	private String balMax;
	private String bra;
	private String deposit;
	private String anniversary;
	private String birthday;
	// RFU
	private String rfuPurse;
	//멤버십 종류
	private String memberCardType;
	private String memberCardNum;
	//멤버십 만기일자
	private String expirationDate;

	//cvc
	private String cvc;

	private String code;
	private String rfuMember;

	private String cosType;
	private String minorVersion;
	private String majorVersion;
	private String rfuApplet;
	private String payType;
	//USIM 타입
	private String usimType;
	private String appletLifeCycle;


	/**
	 * Like preEfPurse, balEp and statusWord, this field is never written by getJson, so changes to
	 * it are invisible in the JSON and toString output.
	 */
	private String purse0;
	private String preEfPurse;
	private String balEp;

	/**
	 * Getters return the stored reference, which is null for any field whose setter was never
	 * called.
	 */
	public String getAlg() {
		return alg;
	}

	public String getAnniversary() {
		return anniversary;
	}

	public String getAppletLifeCycle() {
		return appletLifeCycle;
	}

	public String getBalEp() {
		return balEp;
	}

	public String getBalMax() {
		return balMax;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getBra() {
		return bra;
	}

	public String getCardType() {
		return cardType;
	}

	public String getCode() {
		return code;
	}

	public String getCosType() {
		return cosType;
	}

	public String getCvc() {
		return cvc;
	}

	public String getDeposit() {
		return deposit;
	}

	public String getDexp() {
		return dexp;
	}

	public String getDisRate() {
		return disRate;
	}

	public String getDiss() {
		return diss;
	}

	public String getExpirationDate() {
		return expirationDate;
	}

	public String getIdCenter() {
		return idCenter;
	}

	public String getIdEp() {
		return idEp;
	}

	public String getIdTr() {
		return idTr;
	}

	/**
	 * Each put uses a literal key equal to the field name, so renaming a field does not change the
	 * JSON unless its string key is changed too. With org.json, putting a null value removes the
	 * key, so unset fields are absent from the result rather than stored as null. A JSONException
	 * stops the filling, and the object built so far is returned.
	 */
	public JSONObject getJson() {
		JSONObject mJson = new JSONObject();
		try {

			mJson.put("template",template);
			mJson.put("totalLength",totalLength);
			mJson.put("tag",tag);
			mJson.put("unitLength",unitLength);
			mJson.put("cardType",cardType);
			mJson.put("alg",alg);
			mJson.put("vk",vk);
			mJson.put("idCenter",idCenter);
			mJson.put("idEp", idEp);
			mJson.put("idTr",idTr);
			mJson.put("diss",diss);
			mJson.put("dexp",dexp);
			mJson.put("userCode",userCode);
			mJson.put("disRate",disRate);
			mJson.put("balMax",balMax);
			mJson.put("bra",bra);
			mJson.put("deposit",deposit);
			mJson.put("anniversary",anniversary);
			mJson.put("birthday",birthday);
			mJson.put("rfuPurse",rfuPurse);
			mJson.put("memberCardType",memberCardType);
			mJson.put("memberCardNum",memberCardNum);
			mJson.put("expirationDate",expirationDate);
			mJson.put("cvc",cvc);

			// Written under the plain key code, the same key NetworkException.getJson uses for its
			// response code; anyone merging these objects must keep them apart.
			mJson.put("code", code);
			mJson.put("rfuMember",rfuMember);
			mJson.put("cosType", cosType);
			mJson.put("minorVersion", minorVersion);
			mJson.put("majorVersion", majorVersion);
			mJson.put("rfuApplet",rfuApplet);
			mJson.put("payType",payType);
			mJson.put("usimType",usimType);
			// Last key written; any new field meant for the JSON output needs its own put here, or
			// it will behave like the four omitted fields.
			mJson.put("appletLifeCycle", appletLifeCycle);
		} catch (JSONException e) {
		}
		return mJson;
	}

	public String getMajorVersion() {
		return majorVersion;
	}

	public String getMemberCardNum() {
		return memberCardNum;
	}

	public String getMemberCardType() {
		return memberCardType;
	}

	public String getMinorVersion() {
		return minorVersion;
	}

	public String getPayType() {
		return payType;
	}

	public String getPreEfPurse() {
		return preEfPurse;
	}

	public String getPurse0() {
		return purse0;
	}

	public String getStatusWord() {
		return statusWord;
	}

	public String getTag() {
		return tag;
	}

	public String getTemplate() {
		return template;
	}

	public String getTotalLength() {
		return totalLength;
	}

	public String getUnitLength() {
		return unitLength;
	}

	public String getUserCode() {
		return userCode;
	}

	public String getUsimType() {
		return usimType;
	}

	public String getVk() {
		return vk;
	}

	/**
	 * The three rfu accessors keep the lowercase spelling getrfu/setrfu, and callers must use
	 * these exact names.
	 */
	public String getrfuApplet() {
		return rfuApplet;
	}

	public String getrfuMember() {
		return rfuMember;
	}

	public String getrfuPurse() {
		return rfuPurse;
	}

	/**
	 * Setters store the value as given, accepting null or any format, with no checks.
	 */
	public void setAlg(String alg) {
		this.alg = alg;
	}

	public void setAnniversary(String anniversary) {
		this.anniversary = anniversary;
	}

	public void setAppletLifeCycle(String appletLifeCycle) {
		this.appletLifeCycle = appletLifeCycle;
	}

	public void setBalEp(String balEp) {
		this.balEp = balEp;
	}

	public void setBalMax(String balMax) {
		this.balMax = balMax;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setBra(String bra) {
		this.bra = bra;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCosType(String cosType) {
		this.cosType = cosType;
	}

	public void setCvc(String cvc) {
		this.cvc = cvc;
	}

	public void setDeposit(String deposit) {
		this.deposit = deposit;
	}

	public void setDexp(String dexp) {
		this.dexp = dexp;
	}

	public void setDisRate(String disRate) {
		this.disRate = disRate;
	}

	public void setDiss(String diss) {
		this.diss = diss;
	}

	public void setExpirationDate(String expirationDate) {
		this.expirationDate = expirationDate;
	}

	public void setIdCenter(String idCenter) {
		this.idCenter = idCenter;
	}

	public void setIdEp(String idEp) {
		this.idEp = idEp;
	}

	public void setIdTr(String idTr) {
		this.idTr = idTr;
	}

	public void setMajorVersion(String majorVersion) {
		this.majorVersion = majorVersion;
	}

	public void setMemberCardNum(String memberCardNum) {
		this.memberCardNum = memberCardNum;
	}

	public void setMemberCardType(String memberCardType) {
		this.memberCardType = memberCardType;
	}

	public void setMinorVersion(String minorVersion) {
		this.minorVersion = minorVersion;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setPreEfPurse(String preEfPurse) {
		this.preEfPurse = preEfPurse;
	}

	public void setPurse0(String purse0) {
		this.purse0 = purse0;
	}

	public void setStatusWord(String statusWord) {
		this.statusWord = statusWord;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTemplate(String template) {
		this.template = template;
	}

	public void setTotalLength(String totalLength) {
		this.totalLength = totalLength;
	}

	public void setUnitLength(String unitLength) {
		this.unitLength = unitLength;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public void setUsimType(String usimType) {
		this.usimType = usimType;
	}

	public void setVk(String vk) {
		this.vk = vk;
	}

	public void setrfuApplet(String rfuApplet) {
		this.rfuApplet = rfuApplet;
	}

	public void setrfuMember(String rfuMember) {
		this.rfuMember = rfuMember;
	}

	public void setrfuPurse(String rfuPurse) {
		this.rfuPurse = rfuPurse;
	}

	/**
	 * Builds a new JSONObject on every call, so the text reflects current values and, like
	 * getJson, leaves out null fields and the four omitted ones.
	 */
	@Override
	public String toString() {
		return getJson().toString();
	}
}
