package app.zalbenix;
import android.os.Build;
import android.text.TextUtils;
import com.mideren.zalbenix.cardservice.hce.ZalbenixException;
import com.mideren.zalbenix.cardservice.hce.NetworkException;
import com.mideren.zalbenix.cardservice.hce.network.ZalbenixNetwork;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.config4.AppConfig;
import app.config4.ErrorMessages;
import app.util5.PhoneUtils;

public class ZalbenixApi {

    /**
     * The pattern gives 14 digits, year down to second, with no separators, in the device's
     * default time zone. SimpleDateFormat keeps state while formatting, so this shared instance
     * must not be used from several threads at once.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN);

    public String error_msg = "";

    public JSONObject fetchEnabledState(boolean login_yn) { return null; }

	/**
	 * 단말등록
	 */

    public JSONObject registerDevice(String card_serial, String branch_no, String fg_info_check,
									 String device_name, String device_brand) {
		try {
			try {
				// 아래 NetworkException catch 를 위한 구문
				if (false) {
					throw (NetworkException) null;
				}
				// LinkedHashMap keeps the fields in the order they are put.
				Map<String, String> params = new LinkedHashMap<>();
				params.put("cshbCrdno", card_serial);
				params.put("etrChnlMchtNo", branch_no);
				params.put("infChkYn", fg_info_check);
				params.put("trmlMdlNm", device_name);
				params.put("appIronToken", device_brand);
				params.put("osVer", Integer.toString(Build.VERSION.SDK_INT));	// 안드로이드 버전
				// The representative fields are gated on pendingDetail only. If pendingNote is
				// empty, rpsEtrChnlMchtNo is still sent, with whatever pendingNote holds.
				if(!TextUtils.isEmpty(AppConfig.pendingDetail)) {
					params.put("rpsEtrChnlMchtNo", AppConfig.pendingNote);	// 대표 가맹점번호
					params.put("rpsMbrId", AppConfig.pendingDetail);		// 대표 회원 ID
				}

				String postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-99-0101", params);

				ResponseParser parser = new ResponseParser(postMessage);
				String errCode = parser.getResultCode();
				String errMsg = parser.getResultMessage();

				// Only the exact ten-zero code counts as success. Any other code, including an
				// empty one, is thrown with the server's code and message.
				if (errCode.equals("0000000000")) {
					// getData must hold a JSON object string. Anything else fails in the
					// JSONObject constructor and is reported through the generic catch.
					return new JSONObject(parser.getData());
				}
				else {
					throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
				}


			}catch (NetworkException e) {

				throw e;
			}catch (ZalbenixException e) {

				throw e;
			} catch (Exception e) {
				throw new ZalbenixException(ErrorMessages.internalError + PhoneUtils.emptyOnError(e), ErrorMessages.deviceRegisterErrorCode, ErrorMessages.deviceRegisterErrorMessage);
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}


	}

    public String fetchAccountNumber( String user_no,  String hd_after_par,  String contents,  String name,  String hd_par) { return null; }

    public JSONObject fetchSettlementInfo(String card_no) { return null; }

    public JSONObject fetchCardStatus(String arrList, String memberYn, String memberId, String idipKey, String cardNumber) throws ZalbenixException, JSONException { return null; }
	public JSONObject fetchDefaultInfo() { return null; }

	public JSONObject fetchDefaultInfoByKey(String card_serial) { return null; }

	public JSONObject fetchRecordList(int offset, int count, int type, String key, String from, String to, String option) { return null; }

	public String fetchStatusMessage() { return null; }

	public JSONObject fetchCardData(String card_serial) throws ZalbenixException, JSONException { return null; }

	public JSONObject requestPhoneCheck(String phone_number) {
		try {
			try {
				// 아래 NetworkException catch 를 위한 구문
				if (false) {
					throw (NetworkException) null;
				}
				Map<String, String> params = new LinkedHashMap<>();
				params.put("celno", phone_number);

				String postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-02-0311", params);

				ResponseParser parser = new ResponseParser(postMessage);
				String errCode = parser.getResultCode();
				String errMsg = parser.getResultMessage();
				if (errCode.equals("0000000000")) {
					return new JSONObject(parser.getData());
				}
				else {
					throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
				}
			} catch (NetworkException e) {

				throw e;
			}catch (ZalbenixException e) {

				throw e;
			} catch (Exception e) {
				throw new ZalbenixException(ErrorMessages.internalError, ErrorMessages.phoneCheckErrorCode, ErrorMessages.phoneCheckErrorMessage);
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}

	}

	/**
	 * 간편 회원가입
	 */
	public JSONObject registerMember(String member_id, String branch_no, String info_check, String encryption_yn, String rsa_number) {

		try {
			try {
				// 아래 NetworkException catch 를 위한 구문
				if (false) {
					throw (NetworkException) null;
				}
				Map<String, String> params = new LinkedHashMap<>();
				params.put("mbrId", member_id);
				params.put("ntryChnlDvCd", branch_no);
				params.put("ciNo", info_check);
				params.put("rsaEncYn", encryption_yn);
				params.put("comSeq", rsa_number);
				// The entry merchant number is always taken from AppConfig.pendingValue, not from
				// branch_no, which is sent as ntryChnlDvCd.
				params.put("etrChnlMchtNo", AppConfig.pendingValue);

				// TextUtils.isEmpty treats both null and "" as empty. An absent rsa_number
				// therefore sends an empty encTypVl, and a present one marks the payload as RSA.
				if(!TextUtils.isEmpty(rsa_number)) {
					params.put("encTypVl", "RSA");
				}
				else {
					params.put("encTypVl", "");
				}

				String postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0100", params);

				ResponseParser parser = new ResponseParser(postMessage);
				String errCode = parser.getResultCode();
				String errMsg = parser.getResultMessage();
				if (errCode.equals("0000000000")) {
					return new JSONObject(parser.getData());
				}
				else {
					throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
				}
			} catch (NetworkException e) {

				throw e;
			}catch (ZalbenixException e) {

				throw e;
			} catch (Exception e) {
				throw new ZalbenixException(ErrorMessages.internalError + PhoneUtils.emptyOnError(e), ErrorMessages.memberRegisterErrorCode, ErrorMessages.memberRegisterErrorMessage);
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}

	}

	/**
	 * 약관 설정 변경.
	 */
	public JSONObject registerWithAgreement(String member_id, String reg_chnl_dv_cd, String stplId, String stpl_ag_yn) {

		try {
			try {
				// 아래 NetworkException catch 를 위한 구문
				if (false) {
					throw (NetworkException) null;
				}
				Map<String, String> params = new LinkedHashMap<>();

				params.put("mbrId", member_id);
				params.put("ntryChnlDvCd", reg_chnl_dv_cd);
				params.put("cshbCrdno", stplId);
				params.put("allStplAgYn", stpl_ag_yn);

				ResponseParser parser;
				String errCode;
				String errMsg;

				String postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0220", params);

				parser = new ResponseParser(postMessage);
				errCode = parser.getResultCode();
				errMsg = parser.getResultMessage();
				if (errCode.equals("0000000000")) {
					return new JSONObject(parser.getData());
				}
				// 회원 아님
				else if ("CBMUU00111".equals(errCode)) {

					// 간편 회원 등록
					postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0210", params);
					parser = new ResponseParser(postMessage);
					errCode = parser.getResultCode();
					errMsg = parser.getResultMessage();
					if (!errCode.equals("0000000000")) {
						throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
					}

					// 약관 설정 재요청
					postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0220", params);
					parser = new ResponseParser(postMessage);
					errCode = parser.getResultCode();
					errMsg = parser.getResultMessage();
					if (!errCode.equals("0000000000")) {
						throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
					}
					return new JSONObject(parser.getData());


				}
				else {
					throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
				}
			} catch (NetworkException e) {

				throw e;
			}catch (ZalbenixException e) {

				throw e;
			} catch (Exception e) {
				throw new ZalbenixException(ErrorMessages.internalError + PhoneUtils.emptyOnError(e), ErrorMessages.agreementErrorCode, ErrorMessages.agreementErrorMessage);
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * This method lets checked exceptions out directly instead of going through rethrowUnchecked.
	 * Each failure is also printed before it is rethrown.
	 */
	public JSONObject loginWithPassword(String ebmethod, String password, String ciNo) throws ZalbenixException, NetworkException {

		try {
				// 아래 NetworkException catch 를 위한 구문
				if (false) {
					throw (NetworkException) null;
				}

				String timestamp = dateFormat.format(new Date());

				Map<String, String> params = new LinkedHashMap<>();
				params.put("rqstDtti", timestamp);

				params.put("mbrId", ebmethod);
				params.put("pswdEnc", password);
				params.put("ciNo", ciNo);

				ResponseParser parser;
				String errCode;
				String errMsg;

				// Login posts to the same endpoint that joinMember and the agreement recovery use
				// for registration.
				String postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0210", params);
				parser = new ResponseParser(postMessage);
				errCode = parser.getResultCode();
				errMsg = parser.getResultMessage();
				if (errCode.equals("0000000000")) {
					return new JSONObject(parser.getData());
				} else {
					throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
				}

		} catch (NetworkException e) {
			e.printStackTrace();

			throw e;
		}catch (ZalbenixException e) {
			e.printStackTrace();

			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw new ZalbenixException(ErrorMessages.internalError + PhoneUtils.emptyOnError(e), ErrorMessages.memberLoginErrorCode, ErrorMessages.memberLoginErrorMessage);
		}
	}

	/**
	 * 회원 가입
	 */
	public JSONObject joinMember(String member_id, String reg_chnl_dv_cd, String email, String gender_type,
								 String age_type, String birth_md, String stpl_ag_yn, String device_id,
								 String member_name, String ci_no, String encryption_yn, String rsa_number) throws ZalbenixException, NetworkException {

		try {
			// 아래 NetworkException catch 를 위한 구문
			if (false) {
				throw (NetworkException) null;
			}
			Map<String, String> params = new LinkedHashMap<>();
			// This is gated on pendingDetail, but only the representative merchant number is sent.
			// No rpsMbrId is added here.
			if(!TextUtils.isEmpty(AppConfig.pendingDetail)) {
				params.put("rpsEtrChnlMchtNo", AppConfig.pendingNote);	// 대표 가맹점번호
			}
			params.put("mbrId", member_id);
			params.put("ntryChnlDvCd", reg_chnl_dv_cd);
			params.put("mbrEml", email);
			params.put("gndrCd", gender_type);
			params.put("mobMbrAgeDvCd", age_type);
			params.put("brthMd", birth_md);
			params.put("allStplAgYn", stpl_ag_yn);
			params.put("dvcId", device_id);
			params.put("mbrNm", member_name);
			params.put("ciNo", ci_no);
			params.put("mobSttMeanCd", AppConfig.settlementMeansCode);
			params.put("etrChnlMchtNo", AppConfig.pendingValue);
			params.put("rsaEncYn", encryption_yn);
			params.put("comSeq", rsa_number);

			if(!TextUtils.isEmpty(rsa_number)) {
				params.put("encTypVl", "RSA");
			}
			else {
				params.put("encTypVl", "");
			}

			String postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0210", params);

			ResponseParser parser = new ResponseParser(postMessage);
			String errCode = parser.getResultCode();
			String errMsg = parser.getResultMessage();
			if (errCode.equals("0000000000")) {
				return new JSONObject(parser.getData());
			}
			else {
				throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
			}
		} catch (NetworkException e) {
			e.printStackTrace();

			throw e;
		}catch (ZalbenixException e) {
			e.printStackTrace();

			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw new ZalbenixException(ErrorMessages.internalError + PhoneUtils.emptyOnError(e), ErrorMessages.memberLoginErrorCode, ErrorMessages.memberLoginErrorMessage);
		}
	}

	public JSONObject requestDeviceCheck(String str, String token) {

		try {
			try {
				// 아래 NetworkException catch 를 위한 구문
				if (false) {
					throw (NetworkException) null;
				}
				Map<String, String> params = new LinkedHashMap<>();

				params.put("cshbCrdno", str);
				params.put("mobPdpmCd", token);

				String postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-99-0140", params);

				ResponseParser parser = new ResponseParser(postMessage);
				String errCode = parser.getResultCode();
				String errMsg = parser.getResultMessage();
				if (errCode.equals("0000000000")) {
					return new JSONObject(parser.getData());
				}
				else {
					throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
				}
			}catch (NetworkException e) {

				throw e;
			}catch (ZalbenixException e) {

				throw e;
			} catch (Exception e) {
				throw new ZalbenixException(ErrorMessages.internalError + PhoneUtils.emptyOnError(e), ErrorMessages.deviceCheckErrorCode, ErrorMessages.deviceCheckErrorMessage);
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * 충전 거래 요청
	 */
	public JSONObject requestChargeTransaction(String card_serial, String branch_no, String charge_type,
											   String merchant_no, String stco_key, String connector_yn) {

		try {
			try {
				// 아래 NetworkException catch 를 위한 구문
				if (false) {
					throw (NetworkException) null;
				}
				// The timestamp is taken when the request is built, so it reflects the device
				// clock, not the server time.
				String timestamp = dateFormat.format(new Date());

				Map<String, String> params = new LinkedHashMap<>();
				// This endpoint names the timestamp trRqstDtti, while payment-method and member
				// calls use rqstDtti.
				params.put("trRqstDtti", timestamp);
				params.put("cshbCrdno", card_serial);
				params.put("mobChargTrKndCd", charge_type);
				params.put("etrChnlMchtNo", branch_no);
				params.put("mchtNo", merchant_no);
				params.put("stcoKeyVl", stco_key);
				params.put("cnctrYn", connector_yn);

				String postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0107", params);

				ResponseParser parser = new ResponseParser(postMessage);
				String errCode = parser.getResultCode();
				String errMsg = parser.getResultMessage();
				if (errCode.equals("0000000000")) {
					return new JSONObject(parser.getData());
				}
				else {
					throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
				}
			}catch (NetworkException e) {

				throw e;
			}catch (ZalbenixException e) {

				throw e;
			} catch (Exception e) {
				throw new ZalbenixException(ErrorMessages.internalError + PhoneUtils.emptyOnError(e), ErrorMessages.chargeTransactionErrorCode, ErrorMessages.chargeTransactionErrorMessage);
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * 결제수단 요청
	 */
	public JSONObject requestPaymentMethod(String card_serial, String settlement_mean_cd, String merchant_no, String stco_key) {

		try {
			try {
				// 아래 NetworkException catch 를 위한 구문
				if (false) {
					throw (NetworkException) null;
				}
				String timestamp = dateFormat.format(new Date());

				Map<String, String> params = new LinkedHashMap<>();
				params.put("cshbCrdno", card_serial);
				params.put("rqstDtti", timestamp);
				params.put("mobSttMeanCd", settlement_mean_cd);
				params.put("mchtNo", merchant_no);
				params.put("stcoKeyVl", stco_key);

				String postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0103", params);

				ResponseParser parser = new ResponseParser(postMessage);
				String errCode = parser.getResultCode();
				String errMsg = parser.getResultMessage();
				if (errCode.equals("0000000000")) {
					return new JSONObject(parser.getData());
				}
				else {
					throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
				}
			}catch (NetworkException e) {

				throw e;
			}catch (ZalbenixException e) {

				throw e;
			} catch (Exception e) {
				throw new ZalbenixException(ErrorMessages.internalError + PhoneUtils.emptyOnError(e), ErrorMessages.paymentMethodErrorCode, ErrorMessages.paymentMethodErrorMessage);
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * 결제카드 등록
	 */
	public JSONObject registerChargeCard(String card_serial, String card_password, String card_valid_period,
										 String credit_card_no, String ci_no, String cvc2, String settlement_mean_cd,
										 String merchant_no, String stco_key, String otc_no, String com_seq,
										 String branch_no, String keypad_enc_yn, String cert_key, String reg_no,
										 String rsa_enc_yn, String limit_std_amt, String auto_limit_yn,
										 String morning_limit_yn) throws ZalbenixException, NetworkException {

		// This is only a default. It survives only on the "59" path below.
		String entryMerchantNo = "1022242713";
		try {
			// 아래 NetworkException catch 를 위한 구문
			if (false) {
				throw (NetworkException) null;
			}
			String timestamp = dateFormat.format(new Date());

			// 특정 가맹점 조합은 지정된 가맹점번호/결제수단 코드로 요청
			String merchantNo;
			// A payment card registration for merchant_no "1022141580" under entry merchant
			// "1022242713" is sent with entry merchant "1000103935" and settlement code "02". The
			// mchtNo field still carries the caller's merchant_no. Because "1022242713" is not in
			// the list below, this "02" is never replaced by "59".
			if ("1022242713".equals(AppConfig.pendingValue) && "1022141580".equals(merchant_no)) {
				merchantNo = "1000103935";
				settlement_mean_cd = "02";
			} else {
				merchantNo = branch_no;
			}
			// For the four listed entry merchants, the default "1022242713" stays as etrChnlMchtNo
			// and the settlement code is forced to "59", whatever branch_no or the first rule
			// chose. For example, pendingValue "1022374862" sends etrChnlMchtNo "1022242713" and
			// mobSttMeanCd "59". For every other entry merchant, the branch_no or override from
			// above is sent.
			if (!"1022374862".equals(AppConfig.pendingValue) && !"1022478005".equals(AppConfig.pendingValue)
					&& !"1022523018".equals(AppConfig.pendingValue) && !"1022547901".equals(AppConfig.pendingValue)) {
				entryMerchantNo = merchantNo;
			} else {
				settlement_mean_cd = "59";
			}

			Map<String, String> params = new LinkedHashMap<>();
			params.put("cshbCrdno", card_serial);
			params.put("trRqstDtti", timestamp);
			params.put("sttCrdPswd", card_password);
			params.put("sttCrdVldPrid", card_valid_period);
			params.put("crdtCrdno", credit_card_no);
			params.put("usrCiNo", ci_no);
			params.put("cvc2Vl", cvc2);
			params.put("mobSttMeanCd", settlement_mean_cd);
			params.put("mchtNo", merchant_no);
			params.put("stcoKeyVl", stco_key);
			params.put("otcNo", otc_no);
			params.put("comSeq", com_seq);
			params.put("etrChnlMchtNo", entryMerchantNo);
			params.put("kypdEncYn", keypad_enc_yn);
			params.put("ctfctKeyVl", cert_key);
			params.put("rgsno", reg_no);
			params.put("rsaEncYn", rsa_enc_yn);
			params.put("dpmLimitStdAmt", limit_std_amt);
			params.put("autoLimitRstnPrgstYn", auto_limit_yn);
			params.put("mornLimitRstnPrgstYn", morning_limit_yn);
			// The charge limit comes from a shared constant, not from the caller. It is sent as
			// its decimal string.
			params.put("dpmtpLimitAmt", String.valueOf(ErrorMessages.chargeLimitAmount));

			String postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0106", params);

			ResponseParser parser = new ResponseParser(postMessage);
			String errCode = parser.getResultCode();
			String errMsg = parser.getResultMessage();
			if (!errCode.equals("0000000000")) {
				throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
			}
			// The server's data is dropped. Success yields an empty object, and any non-zero code
			// throws.
			return new JSONObject();
		} catch (NetworkException e) {

			throw e;
		}catch (ZalbenixException e) {

			throw e;
		} catch (Exception e) {
			throw new ZalbenixException(ErrorMessages.internalError + PhoneUtils.emptyOnError(e), ErrorMessages.paymentCardRegisterErrorCode, ErrorMessages.paymentCardRegisterErrorMessage);
		}
	}

	/**
	 * 간편 회원 수정
	 */
	public JSONObject updateMemberInfo(String member_id, String mobile_number, String etc_number,
									   String request_code, String member_name, String birthday, String gender_type, String encryption_yn,
									   String modulus_value, String etc, String save_pw, String encType) {

		try {
			try {
				// 아래 NetworkException catch 를 위한 구문
				if (false) {
					throw (NetworkException) null;
				}

				String timestamp = dateFormat.format(new Date());

				Map<String, String> params = new LinkedHashMap<>();

				params.put("rqstDtti", timestamp);
				params.put("ciNo", member_id);
				params.put("uptCelno", mobile_number);
				params.put("uptWaTelno", etc_number);
				params.put("uptRqstCd", request_code);

				// The personal-update flag and request code are fixed. Callers cannot change them.
				params.put("psnlUpdYn", "Y");
				params.put("psnlUptRqstCd", "0");

				params.put("usrNm", member_name);
				params.put("birthDay", birthday);
				params.put("gndrCd", gender_type);
				params.put("etrChnlMchtNo", AppConfig.pendingValue);

				// RSA 암호화 파라미터
				params.put("rsaEncYn", encryption_yn);
				params.put("comSeq", modulus_value);
				params.put("natyCd", etc);

				params.put("nvrMbrId", save_pw);

				// Without a modulus, the caller's encType is sent as it is, which may be null or
				// empty.
				if(!TextUtils.isEmpty(modulus_value)) {
					params.put("encTypVl", "RSA");
				}
				else {
					params.put("encTypVl", encType);
				}

				ResponseParser parser;
				String errCode;
				String errMsg;


					// Only the result code matters here. On success the response data is ignored
					// and an empty object is returned.
					String postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0120", params);
					parser = new ResponseParser(postMessage);
					errCode = parser.getResultCode();
					errMsg = parser.getResultMessage();

					if (!errCode.equals("0000000000")) {
						throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
					}

				return new JSONObject();

			}  catch (NetworkException e) {

				throw e;
			}catch (ZalbenixException e) {

				throw e;
			} catch (Exception e) {
				throw new ZalbenixException(ErrorMessages.internalError + PhoneUtils.emptyOnError(e), ErrorMessages.memberUpdateErrorCode, ErrorMessages.memberUpdateErrorMessage);
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}

	}

	/**
	 * 간편 회원 수정
	 */
	public JSONObject updatePersonalInfo(String member_id, String mobile_number, String etc_number,
										   String request_code, String member_name, String birthday, String gender_type, String encryption_yn,
										   String modulus_value, String etc) {

		try {
			try {
				// 아래 NetworkException catch 를 위한 구문
				if (false) {
					throw (NetworkException) null;
				}

				String timestamp = dateFormat.format(new Date());

				Map<String, String> params = new LinkedHashMap<>();

				params.put("rqstDtti", timestamp);
				params.put("ciNo", member_id);
				params.put("uptCelno", mobile_number);
				params.put("uptWaTelno", etc_number);
				params.put("uptRqstCd", request_code);

				params.put("psnlUpdYn", "Y");
				params.put("psnlUptRqstCd", "0");

				params.put("usrNm", member_name);
				params.put("birthDay", birthday);
				params.put("gndrCd", gender_type);
				params.put("etrChnlMchtNo", AppConfig.pendingValue);

				// RSA 암호화 파라미터
				params.put("rsaEncYn", encryption_yn);
				params.put("comSeq", modulus_value);
				params.put("natyCd", etc);

				ResponseParser parser;
				String errCode;
				String errMsg;

				// This uses the same endpoint and fields as updateMemberInfo, except that nvrMbrId
				// and encTypVl are not sent.
				String postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0120", params);

				parser = new ResponseParser(postMessage);
				errCode = parser.getResultCode();
				errMsg = parser.getResultMessage();

				if (errCode.equals("0000000000")) {
					return new JSONObject();
				}
				else {
					throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
				}

			}  catch (NetworkException e) {

				throw e;
			}catch (ZalbenixException e) {

				throw e;
			} catch (Exception e) {
				throw new ZalbenixException(ErrorMessages.internalError + PhoneUtils.emptyOnError(e), ErrorMessages.memberUpdateErrorCode, ErrorMessages.memberUpdateErrorMessage);
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}

	}

	/**
	 * This method has no wrapping. Network errors, a non-success code and JSON parse errors all
	 * reach the caller unchanged.
	 */
	public JSONObject requestCardInfo(String serial_number, String service_code) throws ZalbenixException, JSONException {

		String timestamp = dateFormat.format(new Date());
		Map<String, String> params = new LinkedHashMap<>();
		params.put("cshbCrdno", serial_number);
		params.put("trRqstDtti", timestamp);
		params.put("etrChnlMchtNo", AppConfig.pendingValue);
		params.put("rqstDvCd", service_code);

		String postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0101",
				params);

		ResponseParser parser = new ResponseParser(postMessage);
		String errCode = parser.getResultCode();
		String errMsg = parser.getResultMessage();

		if(errCode.equals("0000000000")) {
			return new JSONObject(parser.getData());
		}
		else {
			throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
		}
	}



	public JSONObject fetchEncryptedData(String params) throws ZalbenixException, UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException { return null; }

    public void validateInputFields(String store_name, String price, String vat, String additional_tax, String installment_range, String issue_type, String issue_number, String auth_type) throws ZalbenixException {
	}

	/**
	 * 안심귀가 서비스 등록
	 */
	public void registerSafeReturnService(String processing_type, String mobile_number, String caregiver_number, String serial_number, String caregiver_name, String welfare_center_name, String safe_zone_type, String stgup_stton_id, String rtn_strt_time, String rtn_end_time) throws ZalbenixException {

		Map<String, String> params = new LinkedHashMap<>();
		params.put("dataProssDvCd", processing_type);
		params.put("rcvCelnoEnc", mobile_number);
		params.put("dsptCelnoEnc", caregiver_number);
		params.put("cshbCrdnoEnc", serial_number);
		params.put("dsptNm", caregiver_name);
		params.put("rsprsNm", welfare_center_name);
		params.put("etrChnlMchtNo", AppConfig.pendingValue);
		params.put("zoneStgupDvCd", safe_zone_type);
		params.put("stgupSttnId", stgup_stton_id);
		params.put("safeRtnhSrvcStrtHr", rtn_strt_time);
		params.put("safeRtnhSrvcEndHr", rtn_end_time);

		String postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0306",
				params);
		ResponseParser parser = new ResponseParser(postMessage);
		String errCode = parser.getResultCode();
		String errMsg = parser.getResultMessage();

		if (!errCode.equals("0000000000")) {
			throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
		}
	}

	public void releaseRepresentative() throws ZalbenixException {

		String timestamp = dateFormat.format(new Date());

		// Hashtable rejects null values with NullPointerException. pendingNote, pendingValue and
		// pendingDetail must all be non-null before this call. Field order is also not kept,
		// unlike the LinkedHashMap used elsewhere.
		Hashtable<String, String> param = new Hashtable<String, String>();
		param.put("trRqstDtti", timestamp);
		param.put("rpsEtrChnlMchtNo", AppConfig.pendingNote);
		param.put("etrChnlMchtNo", AppConfig.pendingValue);
		param.put("acttRqstEtrChnlMchtNo", AppConfig.pendingValue);
		param.put("rpsMbrId", AppConfig.pendingDetail);

		String postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-1003", param);
		ResponseParser parser = new ResponseParser(postMessage);
		String errCode = parser.getResultCode();
		String errMsg = parser.getResultMessage();

		if (!errCode.equals("0000000000")) {
			throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
		}
	}


	/**
	 * The array is posted as it is, with no timestamp or merchant fields added. A failure code
	 * throws and success returns nothing.
	 */
	public void submitBatch(JSONArray params) throws ZalbenixException {

		String postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0306", params);
		ResponseParser parser = new ResponseParser(postMessage);
		String errCode = parser.getResultCode();
		String errMsg = parser.getResultMessage();

		if (!errCode.equals("0000000000")) {
			throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
		}

	}
	public String fetchServiceStatus(String product_id, String service_id, String user_id) { return null; }
}
