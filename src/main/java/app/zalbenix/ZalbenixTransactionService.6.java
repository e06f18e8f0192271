package app.zalbenix;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import card.CardInfo;
import card.LoadData;
import app.nfc.se.ZalbenixChipManager;
import com.zalbenix.chipmanager2.entity.PurseInfoData;
import com.mideren.zalbenix.cardservice.hce.ZalbenixException;
import com.mideren.zalbenix.cardservice.hce.NetworkException;
import com.mideren.zalbenix.cardservice.hce.network.ZalbenixNetwork;
import com.mideren.zalbenix.cardservice.hce.network.ZalbenixNfcNetwork;
import app.util5.AppPrefs;
import app.util5.Logger2;
import app.util5.PhoneUtils;
import app.config4.AppConfig;
import app.config4.ErrorMessages;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import util.HexUtil;

/**
 * Builds Zalbenix server requests and runs the card charge sequence. The charge sequence is: select
 * applet, initLoad, pre-charge post, loadBalance, then the charge report. Card state lives in
 * mutable instance fields shared by every call.
 */
public class ZalbenixTransactionService extends ZalbenixApi {

	/**
	 * This field is static, so every instance shares the last card read by fetchDefaultInfo, which
	 * replaces it on each successful selection.
	 */
	public static CardInfo cardSession = new CardInfo();
	public long resultCode = 0L;
	public PurseInfoData purseInfo = new PurseInfoData();
	public ZalbenixChipManager cardChannel = null;

	public String appletVersion = "2";
	public int retryCount = 2;
	public LoadData apduResult = new LoadData();

	/**
	 * SimpleDateFormat is not thread-safe. This one instance, shared by every request builder,
	 * must not be used from several threads at once. It always yields 14 digits.
	 */
	public final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN);

	public final Context context3;

	public Object tag;

	@Override
	public JSONObject fetchDefaultInfo() {
		try {
			try {
				initSession();
				JSONObject result = new JSONObject();

				if (!selectApplet())
					throw new ZalbenixException(
							ErrorMessages.ERROR_MODE,
							ErrorMessages.CARD_INFO_CODE,
							ErrorMessages.CARD_INFO_MESSAGE + "\n다시 시도 해주십시오.");

				// The session is replaced only after the applet is selected, so a failed selection
				// leaves the previous card in place.
				cardSession = new CardInfo();
				cardSession.setCardNumber(purseInfo.getIdEp());
				cardSession.setSerialNumber("000000000000");

				result.put("CardType", purseInfo.getCardType());    // 카드타입
				result.put("CardNum", purseInfo.getIdEp());    // 카드번호
				result.put("DEXP", purseInfo.getDexp());    // 유효기간
				// Both purse fields are cut by fixed positions. For example, anniversary "0412"
				// and birthday "3001" give "12" + "30" = "1230". Strings that are too short throw
				// and surface as the CARD_INFO error.
				result.put("AreaCode", purseInfo.getAnniversary().substring(2) + purseInfo.getBirthday().substring(0, 2));
				// The third and fourth characters of the birthday field, so "3001" gives "01".
				result.put("DscType", purseInfo.getBirthday().substring(2, 4));

				return result;
			} catch (ZalbenixException e) {
				throw e;
			} catch (Exception e) {
				// Any other failure, such as a JSON error or a purse field that is too short, is
				// replaced by the generic CARD_INFO error, so the original cause is dropped.
				ZalbenixException ve = new ZalbenixException(ErrorMessages.ERROR_MODE, ErrorMessages.CARD_INFO_CODE, ErrorMessages.CARD_INFO_MESSAGE
				);
				throw ve;
			}
		} catch (Throwable t) {
			// Everything thrown above passes through rethrow, including the ZalbenixException built
			// here, so the method needs no throws clause.
			throw rethrow(t);
		}
	}

	@Override
	public JSONObject fetchDefaultInfoByKey(String cardNumber) {
		try {
			try {
				Hashtable<String, String> requestParams = new Hashtable<String, String>();
				requestParams.put("cshbCrdno", cardNumber);

				String responseString = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-01-0605", requestParams);
				ZalbenixResponse responseMap = new ZalbenixResponse(responseString);

				// Only the ten-zero result code counts as success. Any other code is thrown as a
				// server error with the server's code and message.
				if (responseMap.getResultCode().equals("0000000000")) {
					JSONObject result = new JSONObject(responseMap.getBody());
					return result;
				} else {
					throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MODE, responseMap.getResultCode(), responseMap.getResultMessage());
				}
			} catch (NetworkException e) {
				throw e;
			} catch (ZalbenixException e) {
				throw e;
			} catch (Exception e) {
				ZalbenixException ve = new ZalbenixException(ErrorMessages.ERROR_MODE, ErrorMessages.QUERY_FAIL_CODE, ErrorMessages.QUERY_FAIL_MESSAGE);
				throw ve;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	@Override
	public JSONObject registerDevice(String infoCrdno, String infoEtrChnlMchtNo, String infoIfChkYn, String infoTrmlMdlNm, String infoOsVer) {
		try {
			Logger2.logErrorWithTag("DEV", "NFCTransactor sendUserInfoInapp call!!");
			try {
				if (!selectApplet())
					throw new ZalbenixException(
							ErrorMessages.ERROR_MODE,
							ErrorMessages.DEVICE_NOT_READY_CODE,
							ErrorMessages.DEVICE_NOT_READY_MESSAGE + "(" + resultCode + ":" + purseInfo.getStatusWord() + ")");

				Map<String, String> requestParams = new LinkedHashMap<String, String>();
				requestParams.put("cshbCrdno", infoCrdno);  // 카드번호
				requestParams.put("etrChnlMchtNo", infoEtrChnlMchtNo);
				requestParams.put("infChkYn", infoIfChkYn);
				requestParams.put("trmlMdlNm", infoTrmlMdlNm);

				String responseString = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-99-0101", requestParams);

				ZalbenixResponse responseMap = new ZalbenixResponse(responseString);

				if (responseMap.getResultCode().equals("0000000000")) {
					JSONObject result = new JSONObject(responseMap.getBody());
					return result;
				} else {
					throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MODE, responseMap.getResultCode(), responseMap.getResultMessage());
				}

			} catch (NetworkException e) {
				throw e;
			} catch (ZalbenixException e) {
				throw e;
			} catch (Exception e) {
				ZalbenixException ve = new ZalbenixException(ErrorMessages.ERROR_MODE + PhoneUtils.emptyOnError(e), ErrorMessages.SEND_USER_INFO_CODE, ErrorMessages.SEND_USER_INFO_MESSAGE);
				throw ve;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	@Override
	public JSONObject fetchDeviceStatus(int chargeAmount, int payType, int settlementAmount, String settlementMeanCode, String mchtNo, String chargeMobTrNo, String overrideFlag) {
		try {
			try {
				if (!selectApplet())
					throw new ZalbenixException(
							ErrorMessages.ERROR_MODE,
							ErrorMessages.DEVICE_NOT_READY_CODE,
							ErrorMessages.DEVICE_NOT_READY_MESSAGE + "(" + resultCode + ":" + purseInfo.getStatusWord() + ")");

				// Both values are taken from the selection above, before initLoad runs. The
				// pre-charge request uses them, and purse0 is also reported as ntSam if the load
				// fails.
				String purse0 = purseInfo.getPurse0();
				String preEfPurse = purseInfo.getPreEfPurse();

				// The balance is stored on the card as hex text, so "0003E8" parses to 1000.
				// beforeTransactionAmount is read once here, and both the pre-charge and the final
				// charge report are built from it.
				int beforeTransactionAmount = Integer.parseInt(purseInfo.getBalEp(), 16);
				if (initLoad(chargeAmount)) {
					// The after-amount sent in the pre-charge is only the expected total, for
					// example 1000 + 5000 = 6000. The amount actually reported later is read back
					// from the card after loadBalance.
					String data2 = postPreCharge(chargeAmount, payType, settlementAmount, settlementMeanCode, mchtNo, beforeTransactionAmount, beforeTransactionAmount + chargeAmount, chargeMobTrNo, "0", AppConfig.YesNoFlags.noValue, purse0, preEfPurse);
					ZalbenixResponse responseMap = new ZalbenixResponse(data2);

					if (responseMap.getResultCode().equals("0000000000")) {
						JSONObject result2 = new JSONObject(responseMap.getBody());

						String samId2 = result2.getString("samId2");
						String cntrLsamCrdSeq2 = result2.getString("cntrLsamCrdSeq2");
						String trApvlStgCd2 = result2.getString("trApvlStgCd2");
						String samSeq2 = result2.getString("samSeq2");
						String rsltRcvDtti2 = result2.getString("rsltRcvDtti2");
						result2.getString("trApvlStgCd2");

						if (loadBalance(cntrLsamCrdSeq2, samId2, trApvlStgCd2, rsltRcvDtti2)) {
							int afterTransactionAmount = Integer.parseInt(apduResult.getBalance(), 16);

							// retryCount is a shared instance counter that sendChargeTransaction
							// decrements. Resetting it here keeps an earlier call's exhausted
							// count from carrying into this charge.
							retryCount = 2;
							data2 = postChargeWithRetry(chargeAmount, payType, settlementAmount, settlementMeanCode, mchtNo, AppConfig.pendingValue, beforeTransactionAmount, afterTransactionAmount, samId2, cntrLsamCrdSeq2, trApvlStgCd2, samSeq2, "0", chargeMobTrNo);
							ZalbenixResponse responseMap2 = new ZalbenixResponse(data2);

							if (responseMap2.getResultCode().equals("0000000000")) {
								JSONObject result = new JSONObject(responseMap2.getBody());
								result.put("aftBalance", afterTransactionAmount);
								// The card transaction sequence is returned as a number, so
								// "0000000A" becomes 10.
								result.put("ntep", Long.parseLong(apduResult.getTrSeq(), 16));
								return result;
							} else {
								JSONObject outputObject = new JSONObject();
								// The post-charge rejection is reported with status "220". The
								// server's own code and message travel inside the JSON, which
								// becomes the exception message, while CHARGE_FAIL_CODE is the
								// exception code.
								outputObject.put("mobTrStsCd", "220");
								outputObject.put("cshbCrdno", purseInfo.getIdEp());
								outputObject.put("chargMobTrNo", chargeMobTrNo);
								outputObject.put("rspCd", responseMap2.getResultCode());    // 웹 서비스 응답코드
								outputObject.put("rspMsg", responseMap2.getResultMessage());    // 웹 서비스 응답메시지
								throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MODE, ErrorMessages.CHARGE_FAIL_CODE, outputObject.toString());
							}

						} else {
							// Every failure path after initLoad releases the card first. Only then
							// does it call requestPayment, if at all, and throw.
							releaseCard();
							// Result code -91 from loadBalance is handled like a failed initLoad:
							// payment is requested and a retry error is thrown. Any other code
							// becomes a charge failure that carries the transaction details as
							// JSON.
							if (resultCode == -91L) {
								requestPayment(settlementAmount, settlementMeanCode, mchtNo, chargeMobTrNo);
								throw new ZalbenixException(
										ErrorMessages.ERROR_MODE,
										ErrorMessages.RETRY_CODE,
										ErrorMessages.RETRY_MESSAGE + "(" + resultCode + ":" + apduResult.getStatus() + ")");
							} else {
								JSONObject outputObject = new JSONObject();
								outputObject.put("mobTrStsCd", "220");
								outputObject.put("crdNo", purseInfo.getIdEp());
								outputObject.put("chargSttAmt", settlementAmount);
								outputObject.put("mobSttMeanCd", settlementMeanCode);
								outputObject.put("mchtNo", mchtNo);    // 가맹점번호
								outputObject.put("chargMobTrNo", chargeMobTrNo);    // 거래번호
								outputObject.put("ntSam", purse0);
								outputObject.put("cshbCrdno", purseInfo.getIdEp());
								throw new ZalbenixException(
										ErrorMessages.ERROR_MODE,
										ErrorMessages.CHARGE_FAIL_CODE,
										outputObject.toString());
							}
						}

					} else {
						// The server refused the pre-charge, so the card is released and payment
						// requested before the server's code is thrown.
						releaseCard();
						requestPayment(settlementAmount, settlementMeanCode, mchtNo, chargeMobTrNo);
						throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MODE, responseMap.getResultCode(), responseMap.getResultMessage());
					}
				} else {
					releaseCard();
					requestPayment(settlementAmount, settlementMeanCode, mchtNo, chargeMobTrNo);
					throw new ZalbenixException(
							ErrorMessages.ERROR_MODE,
							ErrorMessages.RETRY_CODE,
							ErrorMessages.RETRY_MESSAGE + "(" + resultCode + ":" + apduResult.getStatus() + ")");
				}
			} catch (NetworkException e) {
				throw e;
			} catch (ZalbenixException e) {
				// Only ZalbenixException is reported under "BB" before being rethrown.
				// NetworkException and other exceptions pass through unreported.
				reportError("BB", e);
				throw e;
			} catch (Exception e) {
				throw e;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Sends the compare request and returns the raw response text without checking the result
	 * code. paySttAmt is filled from payRqstAmt.
	 */
	public String sendCompareRequest(String cshbCrdno, String flstCshbCrdno, String mobPayTrKndCd, int payRqstAmt, int payFeeAmt, int cmprgRqstAmt, String mobSttMeanCd, String etrChnlMchtNo, String mchtNo, int trBfAmt, int trAfAmt, String algId, String crdVerCd, String crdTrseq, String tcrdUsrDvCd, String trApvlStgCd1, String trApvlStgCd3, String samId2, String cntrPsamCrdSeq2, String psamStsCd2, String trApvlStgCd2, String payMobTrNo, String cmprgGdsNm, String cmprgGdsCd, String cmprgOrdrNo, String cmprgRqstDtti, String cmprgTrAprno, String mobFeeTyCd, String sttRfrVl1, String sttRfrVl2, String sttRfrVl3, String sttRfrVl4, String sttRfrVl5, String sttRfrVl6) throws ZalbenixException, NetworkException {
		String responseMap;
		try {
			Hashtable<String, String> requestParams = new Hashtable<String, String>();
			String rqstDtti = timestampFormat.format(Long.valueOf(System.currentTimeMillis()));

			requestParams.put("cshbCrdno", cshbCrdno);
			requestParams.put("flstCshbCrdno", flstCshbCrdno);
			requestParams.put("trStrtDtti", rqstDtti);
			requestParams.put("mobPayTrKndCd", mobPayTrKndCd);
			requestParams.put("payRqstAmt", String.valueOf(payRqstAmt));  // 결제요청금액
			requestParams.put("payFeeAmt", String.valueOf(payFeeAmt));
			requestParams.put("paySttAmt", String.valueOf(payRqstAmt));
			requestParams.put("cmprgRqstAmt", String.valueOf(cmprgRqstAmt));
			requestParams.put("mobSttMeanCd", mobSttMeanCd);
			requestParams.put("etrChnlMchtNo", etrChnlMchtNo);
			requestParams.put("mchtNo", mchtNo);
			requestParams.put("trBfAmt", String.valueOf(trBfAmt));
			requestParams.put("trAfAmt", String.valueOf(trAfAmt));
			requestParams.put("algId", algId);
			requestParams.put("crdVerCd", crdVerCd);
			// The sequence is parsed as hex and formatted again through HexUtil. Text that is not
			// hex throws here and is reported as a compare failure.
			requestParams.put("crdTrseq", HexUtil.toHex(Long.parseLong(crdTrseq, 16)));
			requestParams.put("tcrdUsrDvCd", tcrdUsrDvCd);
			requestParams.put("trApvlStgCd1", trApvlStgCd1);
			requestParams.put("samId2", samId2);
			requestParams.put("cntrPsamCrdSeq2", cntrPsamCrdSeq2);
			requestParams.put("psamStsCd2", psamStsCd2);
			requestParams.put("trApvlStgCd2", trApvlStgCd2);
			requestParams.put("trApvlStgCd3", trApvlStgCd3);
			requestParams.put("payMobTrNo", payMobTrNo);
			requestParams.put("cmprgGdsNm", cmprgGdsNm);
			requestParams.put("cmprgGdsCd", cmprgGdsCd);
			requestParams.put("cmprgOrdrNo", cmprgOrdrNo);
			requestParams.put("cmprgRqstDtti", cmprgRqstDtti);
			requestParams.put("cmprgTrAprno", cmprgTrAprno);
			requestParams.put("mobFeeTyCd", mobFeeTyCd);
			requestParams.put("sttRfrVl1", sttRfrVl1);
			requestParams.put("sttRfrVl2", sttRfrVl2);
			requestParams.put("sttRfrVl3", sttRfrVl3);
			requestParams.put("sttRfrVl4", sttRfrVl4);
			requestParams.put("sttRfrVl5", sttRfrVl5);
			requestParams.put("sttRfrVl6", sttRfrVl6);
			responseMap = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-02-0602", requestParams);
		} catch (NetworkException e) {
			throw e;
		} catch (ZalbenixException e) {
			throw e;
		} catch (Exception e) {
			ZalbenixException ve = new ZalbenixException(ErrorMessages.ERROR_MODE, ErrorMessages.COMPARE_FAIL_CODE, ErrorMessages.COMPARE_FAIL_MESSAGE);
			throw ve;
		}
		return responseMap;
	}

	@Override
	public String fetchSessionToken() {
		try {
			try {
				initSession();
				// This selects the AID directly and checks for the expected status word, instead
				// of using selectApplet. The card number comes from purseInfo as filled by that
				// selection.
				resultCode = cardChannel.selectAid(purseInfo);
				if (resultCode != ErrorMessages.selectExpectedStatus)
					throw new ZalbenixException(
							ErrorMessages.ERROR_MODE,
							ErrorMessages.DEVICE_NOT_READY_CODE,
							ErrorMessages.DEVICE_NOT_READY_MESSAGE + "(" + resultCode + ":" + purseInfo.getStatusWord() + ")");

				return purseInfo.getIdEp();
			} catch (ZalbenixException e) {
				throw e;
			} catch (Exception e) {
				ZalbenixException ve = new ZalbenixException(ErrorMessages.ERROR_MODE, ErrorMessages.DEVICE_NOT_READY_CODE, ErrorMessages.DEVICE_NOT_READY_MESSAGE);
				throw ve;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	@Override
	public JSONObject fetchCardStatus(String cardNumber, String trDvCd, String leaveRsonCd, String leaveRsonDesc, String usimRbam) throws ZalbenixException, JSONException {
		// Unlike most calls here, this one has no wrapping try. Network and JSON errors reach the
		// caller unchanged.
		String responseString = null;
		String rqstDtti = timestampFormat.format(Long.valueOf(System.currentTimeMillis()));

		Hashtable<String, String> requestParams = new Hashtable<String, String>();
		requestParams.put("cshbCrdno", cardNumber);
		requestParams.put("rqstDtti", rqstDtti);
		requestParams.put("etrChnlMchtNo", AppConfig.pendingValue);
		requestParams.put("trDvCd", trDvCd);    // 거래구분
		requestParams.put("leaveRsonCd", leaveRsonCd);
		requestParams.put("leaveRsonDesc", leaveRsonDesc);
		requestParams.put("usimRbam", usimRbam);

		responseString = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0900", requestParams);
		ZalbenixResponse responseMap = new ZalbenixResponse(responseString);
		if (responseMap.getResultCode().equals("0000000000")) {
			JSONObject result = new JSONObject(responseMap.getBody());
			return result;
		}
		throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MODE, responseMap.getResultCode(), responseMap.getResultMessage());
	}

	@Override
	public void validateInputFields(String infoCrdno, String infoAcno, String infoBnkCd, String infoDpow, String infoAcOwnDvCd, String infoRpmRqstCelno, String infoEncTypVl, String infoComSeq) throws ZalbenixException {
		// Success returns nothing, and any code other than ten zeros is thrown as a server error.
		String responseString = null;
		String rqstDtti = timestampFormat.format(Long.valueOf(System.currentTimeMillis()));

		Hashtable<String, String> requestParams = new Hashtable<String, String>();
		requestParams.put("cshbCrdno", infoCrdno);  // 카드번호
		requestParams.put("trRqstDtti", rqstDtti);  // 거래 요청 시각
		requestParams.put("acno", infoAcno);  // 계좌번호
		requestParams.put("bnkCd", infoBnkCd);  // 은행코드
		requestParams.put("dpow", infoDpow);  // 예금주
		requestParams.put("acOwnDvCd", infoAcOwnDvCd);  // 예금주구분
		// The same request time is sent as both the request time and the agreement time.
		requestParams.put("tecrdStplAgDtti", rqstDtti);
		requestParams.put("rpmRqstCelno", infoRpmRqstCelno);  // 휴대전화번호
		requestParams.put("encTypVl", infoEncTypVl);
		requestParams.put("comSeq", infoComSeq);

		responseString = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0513", requestParams);
		ZalbenixResponse responseMap = new ZalbenixResponse(responseString);

		if (!responseMap.getResultCode().equals("0000000000")) {
			throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MODE, responseMap.getResultCode(), responseMap.getResultMessage());
		}
	}

	/**
	 * Returns the raw server text for the gift request. The card-side fields come from apduResult
	 * and purseInfo, so these must already hold the current card's data.
	 */
	public String sendGiftTransaction(String trStrtDtti, int trsmTrRqstAmt, int trsmGiftFeeAmt, int trsmTrAmt, String prossDvCd, int trBfAmt, int trAfAmt, String giftMobTrNo, String preTrNtSam, String preEfPurse) {
		try {
			try {
				Hashtable<String, String> requestParams = new Hashtable<String, String>();
				requestParams.put("cshbCrdno", purseInfo.getIdEp());
				requestParams.put("trStrtDtti", trStrtDtti);
				requestParams.put("trsmTrRqstAmt", String.valueOf(trsmTrRqstAmt));
				requestParams.put("trsmGiftFeeAmt", String.valueOf(trsmGiftFeeAmt));
				requestParams.put("trsmTrAmt", String.valueOf(trsmTrAmt));
				requestParams.put("prossDvCd", prossDvCd);
				requestParams.put("trBfAmt", String.valueOf(trBfAmt));
				requestParams.put("trAfAmt", String.valueOf(trAfAmt));
				requestParams.put("algId", apduResult.getAlgId());
				// Same hex round trip as the card sequence elsewhere. Text that is not hex ends as
				// the SEND_GIFT error.
				requestParams.put("crdTrseq", HexUtil.toHex(Long.parseLong(apduResult.getTrSeq(), 16)));
				requestParams.put("crdRnno", apduResult.getRandomNumber());
				requestParams.put("trApvlStgCd1", apduResult.getApprovalStage1());
				requestParams.put("tcrdUsrDvCd", purseInfo.getUserCode());
				requestParams.put("giftMobTrNo", giftMobTrNo);
				requestParams.put("etrChnlMchtNo", AppConfig.pendingValue);
				requestParams.put("preTrNtSam", preTrNtSam);
				requestParams.put("preEfPurse", preEfPurse);

				return ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-02-0308", requestParams);
			} catch (NetworkException e) {
				throw e;
			} catch (ZalbenixException e) {
				throw e;
			} catch (Exception e) {
				ZalbenixException ve = new ZalbenixException(ErrorMessages.ERROR_MODE, ErrorMessages.SEND_GIFT_CODE, ErrorMessages.SEND_GIFT_MESSAGE
				);
				throw ve;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	@Override
	public JSONObject fetchEnabledState(boolean sendDefaultInfo) {
		try {
			try {
				initSession();
				JSONObject result = new JSONObject();

				if (!selectApplet())
					throw new ZalbenixException(
							ErrorMessages.ERROR_MODE,
							ErrorMessages.DEVICE_NOT_READY_CODE,
							ErrorMessages.DEVICE_NOT_READY_MESSAGE + "(" + resultCode + ":" + purseInfo.getStatusWord() + ")");

				int balance = Integer.parseInt(purseInfo.getBalEp(), 16);
				// A card balance outside 0 to 500000 is rejected, and the parsed value goes into
				// the message. Hex that cannot be parsed falls to DEVICE_NOT_READY instead.
				if (balance < 0 || balance > 500000)
					throw new ZalbenixException(
							ErrorMessages.ERROR_MODE,
							ErrorMessages.BALANCE_RANGE_CODE,
							ErrorMessages.BALANCE_RANGE_MESSAGE + "(" + balance + ")");

				result.put("카드번호", purseInfo.getIdEp());
				result.put("카드잔액", "" + balance);
				// The second character of the user code is prefixed with "0" before mapping, so a
				// code starting "A2" maps from "02".
				result.put("권종", mapPreviousCardTypeCode("0" + purseInfo.getUserCode().substring(1, 2)));
				result.put("uicc", AppPrefs.getDecodedUiccId(context3));
				// The applet version, "2" by default, is added only when it is non-empty.
				if (!TextUtils.isEmpty(appletVersion))
					result.put("애플릿버전", appletVersion);

				// This runs after the result is built, but it is still inside the try. A failure
				// here discards the result and becomes DEVICE_NOT_READY.
				if (sendDefaultInfo) {
					sendRecentUsageRecords(purseInfo.getIdEp());
				}

				return result;

			} catch (ZalbenixException e) {
				throw e;
			} catch (Exception e) {
				ZalbenixException ve = new ZalbenixException(ErrorMessages.ERROR_MODE, ErrorMessages.DEVICE_NOT_READY_CODE, ErrorMessages.DEVICE_NOT_READY_MESSAGE);
				throw ve;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	@Override
	public String fetchAccountNumber(String infoCrdno, String infoSessionId2, String infoToken, String infoWearTelno, String infoEtrChnlMchtNo) {
		try {
			try {
				Hashtable<String, String> requestParams = new Hashtable<String, String>();
				requestParams.put("cshbCrdno", infoCrdno);  // 카드번호
				requestParams.put("sessionId", infoSessionId2);  // 세션 아이디
				requestParams.put("token", infoToken);  // 토큰
				requestParams.put("wearTelno", infoWearTelno);
				requestParams.put("etrChnlMchtNo", infoEtrChnlMchtNo);  // 채널코드
				requestParams.put("trmlMdlNm", Build.MODEL);
				requestParams.put("infChkYn", "Y");
				requestParams.put("osVer", Integer.toString(Build.VERSION.SDK_INT));

				String responseString = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-99-0101", requestParams);

				ZalbenixResponse responseMap = new ZalbenixResponse(responseString);

				if (responseMap.getResultCode().equals("0000000000")) {
					JSONObject result = new JSONObject(responseMap.getBody());
					return result.toString();
				} else {
					throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MODE, responseMap.getResultCode(), responseMap.getResultMessage());
				}
			} catch (NetworkException e) {
				throw e;
			} catch (ZalbenixException e) {
				throw e;
			} catch (Exception e) {
				ZalbenixException ve = new ZalbenixException(ErrorMessages.ERROR_MODE, ErrorMessages.TERMINAL_INFO_CODE, ErrorMessages.TERMINAL_INFO_MESSAGE);
				throw ve;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	@Override
	public JSONObject fetchCardDetail(String cardNumber) throws ZalbenixException, JSONException {
		String responseString = null;
		String rqstDtti = timestampFormat.format(Long.valueOf(System.currentTimeMillis()));

		Hashtable<String, String> requestParams = new Hashtable<String, String>();
		requestParams.put("cshbCrdno", cardNumber);
		requestParams.put("trRqstDtti", rqstDtti);

		responseString = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0514", requestParams);
		ZalbenixResponse responseMap = new ZalbenixResponse(responseString);
		if (responseMap.getResultCode().equals("0000000000")) {
			JSONObject result = new JSONObject(responseMap.getBody());
			return result;
		}
		throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MODE, responseMap.getResultCode(), responseMap.getResultMessage());
	}

	/**
	 * Reports a charge using apduResult from the last card load. On failure it recurses while
	 * retryCount stays positive.
	 */
	public String sendChargeTransaction(String trStrtDtti, int trsmTrRqstAmt, int trsmGiftFeeAmt, int trsmTrAmt, String prossDvCd, int trBfAmt, int trAfAmt, String samId2, String cntrLsamCrdSeq2, String trApvlStgCd2, String samSeq2, String giftMobTrNo, String chargMobTrNo) {

		try {
			Hashtable<String, String> requestParams = new Hashtable<String, String>();
			requestParams.put("trStrtDtti", trStrtDtti);
			requestParams.put("cshbCrdno", purseInfo.getIdEp());
			requestParams.put("emcoId", purseInfo.getIdCenter());
			requestParams.put("trsmTrRqstAmt", String.valueOf(trsmTrRqstAmt));	// 거래요청금액
			// When AppConfig.retryCount is 5, the request amount put above is replaced with "0".
			if (AppConfig.retryCount == 5) requestParams.put("trsmTrRqstAmt", "0");
			requestParams.put("trsmGiftFeeAmt", String.valueOf(trsmGiftFeeAmt));
			requestParams.put("trsmTrAmt", String.valueOf(trsmTrAmt));
			requestParams.put("prossDvCd", prossDvCd);	// 처리구분코드
			requestParams.put("trBfAmt", String.valueOf(trBfAmt));	// 거래전금액
			requestParams.put("trAfAmt", String.valueOf(trAfAmt));	// 거래후금액
			requestParams.put("algId", apduResult.getAlgId());
			requestParams.put("crdTrseq", HexUtil.toHex(Long.parseLong(apduResult.getTrSeq(), 16)));
			requestParams.put("crdRnno", apduResult.getRandomNumber());
			requestParams.put("trApvlStgCd1", apduResult.getApprovalStage1());
			requestParams.put("tcrdUsrDvCd", purseInfo.getUserCode());
			requestParams.put("samId2", samId2);
			requestParams.put("cntrLsamCrdSeq2", cntrLsamCrdSeq2);
			requestParams.put("trApvlStgCd2", trApvlStgCd2);
			requestParams.put("samSeq2", samSeq2);
			requestParams.put("trApvlStgCd3", apduResult.getApprovalStage3());
			requestParams.put("giftMobTrNo", giftMobTrNo);
			requestParams.put("chargMobTrNo", chargMobTrNo);
			requestParams.put("etrChnlMchtNo", AppConfig.pendingValue);

			return ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-02-0309", requestParams);
		} catch (Exception e) {
			// 남은 재시도 횟수가 있으면 같은 요청을 다시 보낸다
			if (--retryCount > 0) {
				// With retryCount at 2, the first failure drops it to 1 and retries. A second
				// failure drops it to 0 and returns the failure JSON, so there are at most two
				// attempts.
				return sendChargeTransaction(trStrtDtti, trsmTrRqstAmt, trsmGiftFeeAmt, trsmTrAmt, prossDvCd, trBfAmt, trAfAmt, samId2, cntrLsamCrdSeq2, trApvlStgCd2, samSeq2, giftMobTrNo, chargMobTrNo);
			} else {
				// Once retries run out, this returns a failure JSON string instead of throwing.
				// Callers must check the returned text, because they cannot tell this from a
				// server response by exceptions alone.
				return new ZalbenixException(purseInfo.getIdEp(), e.getMessage()).getFailJson();
			}
		}
	}

	@Override
	public JSONObject fetchSettlementInfo(String cshbCrdno) {
		try {
			try {
				String rqstDtti = timestampFormat.format(Long.valueOf(System.currentTimeMillis()));

				Hashtable<String, String> requestParams = new Hashtable<String, String>();
				requestParams.put("cshbCrdno", cshbCrdno);
				requestParams.put("rqstDtti", rqstDtti);

				String responseString = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-04-0320", requestParams);

				ZalbenixResponse responseMap = new ZalbenixResponse(responseString);

				if (responseMap.getResultCode().equals("0000000000")) {
					JSONObject result = new JSONObject(responseMap.getBody());
					result.put("cshbCrdno", cshbCrdno);
					return result;
				} else {
					throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MODE, responseMap.getResultCode(), responseMap.getResultMessage());
				}
			} catch (NetworkException e) {
				throw e;
			} catch (ZalbenixException e) {
				throw e;
			} catch (Exception e) {
				ZalbenixException ve = new ZalbenixException(ErrorMessages.ERROR_MODE + PhoneUtils.emptyOnError(e), ErrorMessages.SETTLEMENT_CODE, ErrorMessages.SETTLEMENT_MESSAGE);
				throw ve;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}
}
