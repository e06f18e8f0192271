/*
 * Turns integer and string error codes, date parts and certificate-policy OID bytes into display
 * text, with one implementation per language exposed as the shared KOREAN and ENGLISH constants.
 * Callers pick a constant and call the same four methods on it. Neither implementation declares
 * fields, so the two shared instances carry no state between calls. All output text comes from
 * anyValidIdentifierName calls on helper classes, chosen by an ordered chain of tests where the
 * first match returns. Dates are built by concatenation, with padNumber widening single-digit
 * fields.
 */
package com.dalleria.crypto;

import com.dalleria.ksw.RSKSWSidManager;

/**
 * 에러코드를 한국어 혹은 영문으로 변환했을 때 필요한 정의
 */
public interface KSTranslator {

	/**
	 * KoreanTranslator
	 */
	KSTranslator KOREAN = new KoreanTranslator();
	
	/**
	 * EnglishTranslator
	 */
	KSTranslator ENGLISH = new EnglishTranslator();
	
	/**
	 * 에러메세지 번역 메소드
	 * @param iErrorCode 에러코드
	 * @return string 객체
	 */
	String TranslateKSExceptionErrorMessage(int iErrorCode);
	
	/**
	 * 에러메세지 번역 메소드
	 * @param sErrorCode 에러코드
	 * @return string 객체
	 */
	String TranslateICRPErrorMessage(String sErrorCode);
	
	/**
	 * 날짜 번역 메소드
	 * @param iYear int
	 * @param iMonth int
	 * @param iDay int
	 * @param iHour int
	 * @param iMinute int
	 * @param iSecond int
	 * @return string 객체
	 */
	String TranslateDate(int iYear, int iMonth, int iDay, int iHour, int iMinute, int iSecond);
	
	/**
	 * 정책 번역 메소드
	 * @param byteVal byte 배열
	 * @return string 객체
	 */
	String TranslatePolicy(byte[] byteVal);
	
	/**
	 * 한국어 번역
	 *
	 */
	final class KoreanTranslator implements KSTranslator {
		
		/**
		 * Returns the decimal text of input, with one helper-supplied prefix placed in front when
		 * input is below 10. For example, 7 becomes that prefix followed by "7", while 10 and 59
		 * come back as "10" and "59". Negative values also pass the below-10 test, so -3 gets the
		 * prefix placed before "-3". No upper or lower bound is checked.
		 */
		private String padNumber(int input) {
			String sReturn;
			// The cut-off is strict: 9 is padded and 10 is not, so values of two or more digits
			// keep their natural width.
			if (input < 10)
				sReturn = ReqInfoBean.anyValidIdentifierName("") + String.valueOf(input);
			else
				sReturn = String.valueOf(input);
			
			return sReturn;
		}
		
		/**
		 * 날짜 번역
		 */
		public String TranslateDate(int iYear, int iMonth, int iDay, int iHour, int iMinute, int iSecond) {
			// Builds the text in year, month, day, hour, minute, second order, joining the parts
			// with separator strings from ReqInfoBean. The year is written unpadded, while the
			// other five fields go through padNumber. For 2024, 3, 7, 9, 5, 30 the digits come out
			// as 2024, padded 3, padded 7, padded 9, padded 5 and 30. Two separator calls run back
			// to back between the day and the hour. Nothing is validated, so a month of 13 or an
			// hour of 25 is written as given.
			return String.valueOf(iYear) + ReqInfoBean.anyValidIdentifierName("") + 
					padNumber(iMonth) + ReqInfoBean.anyValidIdentifierName("") + 
					padNumber(iDay) + ReqInfoBean.anyValidIdentifierName("") + 
					ReqInfoBean.anyValidIdentifierName("") + padNumber(iHour) + 
					ReqInfoBean.anyValidIdentifierName("") + padNumber(iMinute) + 
					ReqInfoBean.anyValidIdentifierName("") + padNumber(iSecond) +
					ReqInfoBean.anyValidIdentifierName("");
		}

		/**
		 * ICRP에러 메세지 번역
		 * @param sErrorCode 에러코드
		 * @return string 객체
		 */
		public String TranslateICRPErrorMessage(String sErrorCode) {
			// Tests sErrorCode against each candidate in the listed order and returns the text of
			// the first branch that matches, so when two tests accept the same code the earlier
			// branch wins and reordering changes the output. The literal is the receiver of
			// equals, so a null code never throws; it fails every test and reaches the final else.
			// The last four targets come from Integer.toString, so they match only the exact text,
			// e.g. "-8841" but not "-08841" or " -8841". An unmatched code is appended to a
			// fallback prefix, and a null code appears there as the word null.
			if ("".equals(sErrorCode))
				return ReqInfoBean.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return ReqInfoBean.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return ReqInfoBean.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return ReqInfoBean.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return ReqInfoBean.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return ReqInfoBean.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return ReqInfoBean.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return ReqInfoBean.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return ReqInfoBean.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return ReqInfoBean.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return ReqInfoBean.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return ReqInfoBean.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return ReqInfoBean.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return ReqInfoBean.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return ReqInfoBean.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return ReqInfoBean.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return ReqInfoBean.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return ReqInfoBean.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return ReqInfoBean.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return ReqInfoBean.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return ReqInfoBean.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return ReqInfoBean.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return ReqInfoBean.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return ReqInfoBean.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return ReqInfoBean.anyValidIdentifierName("");
			else if ("".equals(sErrorCode) || "".equals(sErrorCode))
				return ReqInfoBean.anyValidIdentifierName("");
			else if (Integer.toString(-8841).equals(sErrorCode))
				return ReqInfoBean.anyValidIdentifierName("");
			else if (Integer.toString(-8842).equals(sErrorCode))
				return ReqInfoBean.anyValidIdentifierName("");
			else if (Integer.toString(-8843).equals(sErrorCode))
				return ReqInfoBean.anyValidIdentifierName("");
			else if (Integer.toString(-8844).equals(sErrorCode))
				return ReqInfoBean.anyValidIdentifierName("");
			else
				return ReqInfoBean.anyValidIdentifierName("") + sErrorCode;
		}

		/**
		 * 오류코드를 문자로 바꿔준다.
		 * @param iErrorCode 에러코드
		 * @return string 객체 
		 */
		public String TranslateKSExceptionErrorMessage(int iErrorCode) {
			// Dispatches on the integer code. Each listed case returns its own message, and any
			// other value, including 0 and all positive codes, leaves the switch and reaches the
			// fallback below. Twenty codes are handled, all between -8915 and -8000.
			switch (iErrorCode) {
			// -8915 through -8911 form one consecutive run, each with its own branch.
			case -8915:
				return ReqInfoBean.anyValidIdentifierName("");
			case -8914:
				return ReqInfoBean.anyValidIdentifierName("");
			case -8913:
				return ReqInfoBean.anyValidIdentifierName("");
			case -8912:
				return ReqInfoBean.anyValidIdentifierName("");
			case -8911:
				return ReqInfoBean.anyValidIdentifierName("");
			case -8714:
				return ReqInfoBean.anyValidIdentifierName("");
			// -8506 down to -8501 form a second consecutive run, again one branch per code.
			case -8506:
				return ReqInfoBean.anyValidIdentifierName("");
			case -8505:
				return ReqInfoBean.anyValidIdentifierName("");
			case -8504:
				return ReqInfoBean.anyValidIdentifierName("");
			case -8503:
				return ReqInfoBean.anyValidIdentifierName("");
			case -8502:
				return ReqInfoBean.anyValidIdentifierName("");
			case -8501:
				return ReqInfoBean.anyValidIdentifierName("");
			// -8352 and -8351 are the only pair in this range, and the codes between here and
			// -8000 are sparse.
			case -8352:
				return ReqInfoBean.anyValidIdentifierName("");
			case -8351:
				return ReqInfoBean.anyValidIdentifierName("");
			case -8141:
				return ReqInfoBean.anyValidIdentifierName("");
			case -8053:
				return ReqInfoBean.anyValidIdentifierName("");
			case -8052:
				return ReqInfoBean.anyValidIdentifierName("");
			case -8009:
				return ReqInfoBean.anyValidIdentifierName("");
			case -8008:
				return ReqInfoBean.anyValidIdentifierName("");
			case -8000:
				return ReqInfoBean.anyValidIdentifierName("");
			}

			// Reached only when no case matched. Unlike the ICRP fallback, the code is not
			// appended here, so unknown codes such as -1 and -9999 produce identical text.
			return ReqInfoBean.anyValidIdentifierName("");
		}

		/**
		 * 정책 번역
		 */
		public String TranslatePolicy(byte bytePolicy[]) {
			// A null array is answered first, so KSDer.oidByteCompare is never handed null.
			// Otherwise the bytes are compared against 45 KSOid policy constants in turn, and a
			// result of 0 counts as a match. The first match returns, so an input equal to several
			// constants gets the earliest branch. A policy matching none of them costs all 45
			// comparisons and then reaches the final else.
			if (bytePolicy == null)
				return ReqInfoBean.anyValidIdentifierName("");
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyYessignPersonal) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy,KSOid.PolicyYessignBankBiz) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyYessignCombinationNumber) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyYessignBankInsur) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyYessignBiz) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyYessignCreditCard) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyYessignLimitedUsageTax) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyYessignLimitedUsage) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicySignkoreaSpecialPerson) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicySignkoreaPubPerson) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicySignkoreaPubBiz) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicySignkoreaBankInsur) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicySignkoreaCreditCard) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicySignkoreaSilverPerson) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicySigngatePubBiz) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicySigngatePubPerson) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicySigngateBankPerson) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicySigngateBankLow) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicySigngateCreditCard) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyCrossCertPubPerson) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyCrossCertPubBiz) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyCrossCertPubServer) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyCrossCertLimitedBank) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyCrossCertLimitedStock) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyCrossCertLimitedClaim) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyCrossCertLimitedPerson) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyCrossCertLimitedBiz) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyTradeSignPubPerson) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyTradeSignPubBiz) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyTradeSignPubServer) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyTradeSignLimitedBank) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyTradeSignLimitedStock) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyTradeSignLimitedCreditCard) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyTradeSignLimitedTradePerson) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyTradeSignLimitedTradeBiz) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyTradeSignLimitedTradeServer) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyTradeSignSpecialPerson) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyTradeSignSpecialBiz) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyTradeSignSpecialServer) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyGpki) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyInitechPubPerson) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyInitechPubBiz) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyInitechLimitedPerson) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyInitechLimitedBiz) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyInitechLimitedTax) == 0)
				return new String(ReqInfoBean.anyValidIdentifierName(""));
			else
				return new String(ReqInfoBean.anyValidIdentifierName(""));
		}
	}
	
	/**
	 * English counterpart of KoreanTranslator with the same four methods. Its text alternates
	 * between the RSKSWSidManager and KSPkcs5 helpers. Its date puts the day first and takes the
	 * month text from a table, and its policy chain tests a shorter list of constants.
	 */
	final class EnglishTranslator implements KSTranslator {
		
		/**
		 * Applies the same below-10 rule as the Korean padNumber but takes the prefix from
		 * RSKSWSidManager. For example, 4 gains the prefix and 12 does not, and negative values
		 * are prefixed too.
		 */
		private String padNumber (int input) {
			String sReturn;
			if (input < 10)
				sReturn = RSKSWSidManager.anyValidIdentifierName("") + String.valueOf(input);
			else
				sReturn = String.valueOf(input);
			
			return sReturn;
		}
		
		/**
		 * 날자를 영어로 변환
		 * @param iYear int
		 * @param iMonth int
		 * @param iDay int
		 * @param iHour int
		 * @param iMinute int
		 * @param iSecond int
		 * @return string 객체
		 */
		public String TranslateDate(int iYear, int iMonth, int iDay, int iHour, int iMinute, int iSecond) {
			// Thirteen slots let months 1 to 12 index the table directly. Slot 0 is reached only
			// when iMonth % 13 is 0, for example month 0 or 13. The array is rebuilt on every
			// call, so each date costs twelve helper calls before any output is assembled.
			final String[] monthString = {
					"",
					KSPkcs5.anyValidIdentifierName(""),
					RSKSWSidManager.anyValidIdentifierName(""), 
					KSPkcs5.anyValidIdentifierName(""), 
					RSKSWSidManager.anyValidIdentifierName(""), 
					KSPkcs5.anyValidIdentifierName(""), 
					RSKSWSidManager.anyValidIdentifierName(""), 
					KSPkcs5.anyValidIdentifierName(""), 
					RSKSWSidManager.anyValidIdentifierName(""), 
					KSPkcs5.anyValidIdentifierName(""), 
					RSKSWSidManager.anyValidIdentifierName(""), 
					KSPkcs5.anyValidIdentifierName(""), 
					RSKSWSidManager.anyValidIdentifierName("") 
					};
			
			// Writes the day, month text, year, hour, minute and second in that order, padding
			// every numeric field except the year. The % 13 keeps non-negative months inside the
			// table: 12 uses slot 12, 13 wraps to slot 0 and 14 to slot 1. A negative month leaves
			// a negative remainder in Java, for example -1 % 13 is -1, which throws
			// ArrayIndexOutOfBoundsException. For day 7, month 3 and year 2024, the text starts
			// with padded 7, then slot 3, then 2024.
			return padNumber(iDay) + KSPkcs5.anyValidIdentifierName("") + 
					monthString[iMonth % 13] + RSKSWSidManager.anyValidIdentifierName("") + 
					String.valueOf(iYear) + KSPkcs5.anyValidIdentifierName("") + 
					padNumber(iHour) + RSKSWSidManager.anyValidIdentifierName("") + 
					padNumber(iMinute) + KSPkcs5.anyValidIdentifierName("") +  
					padNumber(iSecond);
		}

		/**
		 * ICRP에 대한 영문 에러 메시지 받기
		 */
		public String TranslateICRPErrorMessage(String sErrorCode) {
			// Uses the same test order, null handling and appended-code fallback as the Korean
			// ICRP method, so a given code lands on the same branch position in both languages.
			// Only the message source differs, alternating between RSKSWSidManager and KSPkcs5
			// from one branch to the next.
			if ("".equals(sErrorCode))
				return RSKSWSidManager.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return KSPkcs5.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return RSKSWSidManager.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return KSPkcs5.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return RSKSWSidManager.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return KSPkcs5.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return RSKSWSidManager.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return KSPkcs5.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return RSKSWSidManager.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return KSPkcs5.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return RSKSWSidManager.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return KSPkcs5.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return RSKSWSidManager.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return KSPkcs5.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return RSKSWSidManager.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return KSPkcs5.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return RSKSWSidManager.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return KSPkcs5.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return RSKSWSidManager.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return KSPkcs5.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return RSKSWSidManager.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return KSPkcs5.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return RSKSWSidManager.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return KSPkcs5.anyValidIdentifierName("");
			else if ("".equals(sErrorCode))
				return RSKSWSidManager.anyValidIdentifierName("");
			else if ("".equals(sErrorCode) || "".equals(sErrorCode))
				return KSPkcs5.anyValidIdentifierName("");
			else if (Integer.toString(-8841).equals(sErrorCode))
				return RSKSWSidManager.anyValidIdentifierName("");
			else if (Integer.toString(-8842).equals(sErrorCode))
				return KSPkcs5.anyValidIdentifierName("");
			else if (Integer.toString(-8843).equals(sErrorCode))
				return RSKSWSidManager.anyValidIdentifierName("");
			else if (Integer.toString(-8844).equals(sErrorCode))
				return KSPkcs5.anyValidIdentifierName("");
			else
				return RSKSWSidManager.anyValidIdentifierName("") + sErrorCode;
		}

		/**
		 * Handles the same twenty codes as the Korean switch. Here -8053 is listed last instead of
		 * between -8141 and -8052, which does not change dispatch because switch cases are matched
		 * by value, not by position.
		 */
		public String TranslateKSExceptionErrorMessage(int iErrorCode) {
			switch (iErrorCode) {
			// -8915 through -8911 again form a consecutive run, with the message source
			// alternating per case.
			case -8915:
				return RSKSWSidManager.anyValidIdentifierName("");
			case -8914:
				return KSPkcs5.anyValidIdentifierName("");
			case -8913:
				return RSKSWSidManager.anyValidIdentifierName("");
			case -8912:
				return KSPkcs5.anyValidIdentifierName("");
			case -8911:
				return RSKSWSidManager.anyValidIdentifierName("");
			case -8714:
				return KSPkcs5.anyValidIdentifierName("");
			// The -8506 to -8501 run does not keep a strict alternation of helpers, so the source
			// for each case has to be read individually.
			case -8506:
				return KSPkcs5.anyValidIdentifierName("");
			case -8505:
				return RSKSWSidManager.anyValidIdentifierName("");
			case -8504:
				return RSKSWSidManager.anyValidIdentifierName("");
			case -8503:
				return KSPkcs5.anyValidIdentifierName("");
			case -8502:
				return KSPkcs5.anyValidIdentifierName("");
			case -8501:
				return RSKSWSidManager.anyValidIdentifierName("");
			case -8352:
				return RSKSWSidManager.anyValidIdentifierName("");
			case -8351:
				return KSPkcs5.anyValidIdentifierName("");
			case -8141:
				return RSKSWSidManager.anyValidIdentifierName("");
			case -8052:
				return RSKSWSidManager.anyValidIdentifierName("");
			case -8009:
				return KSPkcs5.anyValidIdentifierName("");
			case -8008:
				return RSKSWSidManager.anyValidIdentifierName("");
			case -8000:
				return KSPkcs5.anyValidIdentifierName("");
			// Placing this case last has no effect on which input reaches it; only the value -8053
			// does.
			case  -8053:
				return KSPkcs5.anyValidIdentifierName("");
			}

			// Fallback for every code outside the twenty cases. The code itself is not included,
			// so all unknown codes read the same.
			return RSKSWSidManager.anyValidIdentifierName("");
		}

		/**
		 * Follows the same null-first, first-match-wins scheme as the Korean version over 39
		 * constants, with PolicyYessignBankBiz tested after PolicyYessignBankInsur.
		 * PolicyYessignBiz and the five PolicyInitech constants are not among the tests, so those
		 * policies get the generic final else in English while the Korean translator gives each
		 * its own branch.
		 */
		public String TranslatePolicy(byte bytePolicy[]) {
			// Handling null before any comparison keeps oidByteCompare from receiving a null
			// array. The null branch uses a different helper call from the final else.
			if (bytePolicy == null)
				return KSPkcs5.anyValidIdentifierName("");
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyYessignPersonal) == 0)
				return new String(RSKSWSidManager.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyYessignCombinationNumber) == 0)
				return new String(KSPkcs5.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyYessignBankInsur) == 0)
				return new String(RSKSWSidManager.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyYessignBankBiz) == 0)
				return new String(KSPkcs5.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyYessignCreditCard) == 0)
				return new String(RSKSWSidManager.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyYessignLimitedUsageTax) == 0)
				return new String(KSPkcs5.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyYessignLimitedUsage) == 0)
				return new String(RSKSWSidManager.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicySignkoreaSpecialPerson) == 0)
				return new String(KSPkcs5.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicySignkoreaPubPerson) == 0)
				return new String(RSKSWSidManager.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicySignkoreaPubBiz) == 0)
				return new String(KSPkcs5.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicySignkoreaBankInsur) == 0)
				return new String(RSKSWSidManager.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicySignkoreaCreditCard) == 0)
				return new String(KSPkcs5.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicySignkoreaSilverPerson) == 0)
				return new String(RSKSWSidManager.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicySigngatePubBiz) == 0)
				return new String(KSPkcs5.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicySigngatePubPerson) == 0)
				return new String(RSKSWSidManager.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicySigngateBankPerson) == 0)
				return new String(KSPkcs5.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicySigngateBankLow) == 0)
				return new String(RSKSWSidManager.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicySigngateCreditCard) == 0)
				return new String(KSPkcs5.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyCrossCertPubPerson) == 0)
				return new String(RSKSWSidManager.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyCrossCertPubBiz) == 0)
				return new String(KSPkcs5.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyCrossCertPubServer) == 0)
				return new String(RSKSWSidManager.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyCrossCertLimitedBank) == 0)
				return new String(KSPkcs5.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyCrossCertLimitedStock) == 0)
				return new String(RSKSWSidManager.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyCrossCertLimitedClaim) == 0)
				return new String(KSPkcs5.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyCrossCertLimitedPerson) == 0)
				return new String(RSKSWSidManager.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyCrossCertLimitedBiz) == 0)
				return new String(KSPkcs5.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyTradeSignPubPerson) == 0)
				return new String(RSKSWSidManager.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyTradeSignPubBiz) == 0)
				return new String(KSPkcs5.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyTradeSignPubServer) == 0)
				return new String(RSKSWSidManager.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyTradeSignLimitedBank) == 0)
				return new String(KSPkcs5.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyTradeSignLimitedStock) == 0)
				return new String(RSKSWSidManager.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyTradeSignLimitedCreditCard) == 0)
				return new String(KSPkcs5.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyTradeSignLimitedTradePerson) == 0)
				return new String(RSKSWSidManager.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyTradeSignLimitedTradeBiz) == 0)
				return new String(KSPkcs5.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyTradeSignLimitedTradeServer) == 0)
				return new String(RSKSWSidManager.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyTradeSignSpecialPerson) == 0)
				return new String(KSPkcs5.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyTradeSignSpecialBiz) == 0)
				return new String(RSKSWSidManager.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyTradeSignSpecialServer) == 0)
				return new String(KSPkcs5.anyValidIdentifierName(""));
			else if (KSDer.oidByteCompare(bytePolicy, KSOid.PolicyGpki) == 0)
				return new String(RSKSWSidManager.anyValidIdentifierName(""));
			else
				return new String(KSPkcs5.anyValidIdentifierName(""));
		}
	}
}
