package app.zalbenix;

import android.content.Context;
import app.config4.AppConfig;
import app.config4.ErrorMessages;
import app.util5.AppPrefs;
import app.util5.DeviceNetworkUtils;
import app.util5.Logger2;
import app.util5.PhoneUtils;
import com.mideren.zalbenix.cardservice.hce.ZalbenixException;
import com.mideren.zalbenix.cardservice.hce.NetworkException;
import com.mideren.zalbenix.cardservice.hce.data.TLTransHce;
import com.mideren.zalbenix.cardservice.hce.db.SQLiteHandler;
import com.mideren.zalbenix.cardservice.hce.network.ZalbenixNetwork;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 캐시비 API
 */
public class ZalbenixApi {

    /**
     * Produces 14 digits, year through seconds with no separators, in the device default time
     * zone. SimpleDateFormat is not thread-safe and this one instance is shared by every method,
     * so one ZalbenixApi must not format from two threads at once. The field is public, so
     * replacing it changes every request timestamp.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN);
    public String errorMessage = "";
    /**
     * This class never assigns it. It must be set before syncPurseInfo, requestMobilianChargeUrl
     * or requestBeaconHistory, which read it.
     */
    public Context context;

    /**
     * 휴대폰충전 결제요청
     *
     * @param cardNo        캐시비카드번호
     * @param requestAmount 충전요청금액
     * @param otcNo         인증토큰
     * @param comSeq        통신일련번호
     * @param feeAmount     수수료금액
     * @param settleAmount  결제금액
     * @param balanceBefore 거래전잔액
     * @param settleMeanCode 결제수단코드
     * @param channelMerchantNo 제휴사가맹점번호
     * @param merchantNo 가맹점번호
     * @param trKindCode 휴대폰충전거래종류코드
     * @return 응답결과
     * @throws ZalbenixException
     * @throws NetworkException
     */
    public JSONObject requestMobileCharge(
            String cardNo,
            String requestAmount,
            String otcNo,
            String comSeq,
            String feeAmount,
            String settleAmount,
            String balanceBefore,
            String settleMeanCode,
            String channelMerchantNo,
            String merchantNo,
            String trKindCode
    )
    {
        // The outer try passes every Throwable to rethrow, including the two exceptions rethrown
        // below and the wrapped one. This is why the method needs no throws clause.
        try {
            try {
                // Stamped while the request is built, so it records the device time of sending,
                // not the time of the server's reply.
                String trRqstDtti = dateFormat.format(new Date());

                Map<String, String> params = new LinkedHashMap<>();
                // LinkedHashMap keeps the put order, so the map presents keys in exactly this
                // sequence. Add new keys where they belong in that order.
                params.put("cshbCrdno", cardNo);
                params.put("trRqstDtti", trRqstDtti);
                params.put("otcNo", otcNo);
                params.put("comSeq", comSeq);

                params.put("chargRqstAmt", requestAmount);
                params.put("chargFeeAmt", feeAmount);
                params.put("chargSttAmt", settleAmount);
                params.put("trBfBam", balanceBefore);
                params.put("mobSttMeanCd", settleMeanCode);
                params.put("etrChnlMchtNo", channelMerchantNo);
                params.put("mchtNo", merchantNo);
                params.put("mobChargTrKndCd", trKindCode);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0233", params);
                ZalbenixResponse responseMessage = new ZalbenixResponse(response);

                // Success is exactly the ten-character "0000000000". Any other code is thrown with
                // the server's own code and message.
                if (!responseMessage.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, responseMessage.getResultCode(), responseMessage.getResultMessage());
                }

                // The body must be a JSON object; anything else throws JSONException, which is
                // wrapped below with this method's error code.
                return new JSONObject(responseMessage.getBody());

            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                // The message keeps the original exception text behind the prefix, while the code
                // and message identify which request failed.
                throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.exceptionToString(e),
                        ErrorMessages.MOBILE_CHARGE_ERROR_CODE,
                        ErrorMessages.MOBILE_CHARGE_ERROR_MESSAGE
                );
            }
        } catch (Throwable thrown) {
            // 선언되지 않은 검사 예외를 그대로 다시 던짐
            throw rethrow(thrown);
        }
    }


    /**
     * 카드충전 결게요청
     *
     * @param cardNo			캐시비카드번호
     * @param requestAmount		충전요청금액
     * @param feeAmount			수수료금액
     * @param settleAmount		결제금액
     * @param balanceBefore		거래전잔액
     * @param settleMeanCode	결제수단코드
     * @param channelMerchantNo	제휴사가맹점번호
     * @param merchantNo		가맹점번호
     * @param trKindCode		휴대폰충전거래종류코드
     * @param stcoKeyValue		보안토큰값
     * @param autoChargeAmount	자동충전신규금액
     * @param autoChargeStepUpAmount		자동충전단계업금액
     * @param cardKind			카드종류
     * @param rgsno				카드등록번호
     * @param cardPassword		결제카드비밀번호
     * @param cardValidPeriod	결제카드유효기간
     * @param creditCardNo		신용카드번호
     * @param cavvResult		CAVV인증결과
     * @param xid				XID값
     * @param cvc2				CVC2번호
     * @param otcNo				인증TOKEN
     * @param comSeq			통신일련번호
     * @param keypadEncYn		키패드보안사용여부
     * @param settleName		결제명
     * @param rsaEncYn			카드정보RSA암호화Y/N
     * @return 응답
     * @throws ZalbenixException
     * @throws NetworkException
     */
    public JSONObject requestCardCharge(
            String cardNo,
            String requestAmount,
            String feeAmount,
            String settleAmount,
            String balanceBefore,
            String settleMeanCode,
            String channelMerchantNo,
            String merchantNo,
            String trKindCode,
            String stcoKeyValue,
            String autoChargeAmount,
            String autoChargeStepUpAmount,
            String cardKind,
            String rgsno,
            String cardPassword,
            String cardValidPeriod,
            String creditCardNo,
            String cavvResult,
            String xid,
            String cvc2,
            String otcNo,
            String comSeq,
            String keypadEncYn,
            String settleName,
            String rsaEncYn
    ) throws ZalbenixException, NetworkException
    {
        // Stamped before the try, as the request time for this charge.
        String trRqstDtti = dateFormat.format(new Date());

        try {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("cshbCrdno", cardNo);
            params.put("trRqstDtti", trRqstDtti);
            params.put("chargRqstAmt", requestAmount);
            params.put("chargFeeAmt", feeAmount);
            params.put("chargSttAmt", settleAmount);
            params.put("trBfBam", balanceBefore);
            params.put("mobSttMeanCd", settleMeanCode);
            params.put("etrChnlMchtNo", channelMerchantNo);
            params.put("mchtNo", merchantNo);
            params.put("mobChargTrKndCd", trKindCode);
            params.put("stcoKeyVl", stcoKeyValue);
            params.put("autoChargAmt", autoChargeAmount);
            params.put("autoChargStgupAmt", autoChargeStepUpAmount);
            params.put("crdKnd", cardKind);
            params.put("rgsno", rgsno);
            params.put("sttCrdPswd", cardPassword);
            params.put("sttCrdVldPrid", cardValidPeriod);
            params.put("crdtCrdno", creditCardNo);
            params.put("cavvRsltVl", cavvResult);
            params.put("xidVl", xid);
            params.put("cvc2Vl", cvc2);
            params.put("otcNo", otcNo);
            params.put("comSeq", comSeq);
            params.put("kypdEncYn", keypadEncYn);
            params.put("stcoNm", settleName);
            params.put("rsaEncYn", rsaEncYn);

            String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0202", params);
            ZalbenixResponse responseMessage = new ZalbenixResponse(response);

            if (!responseMessage.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, responseMessage.getResultCode(), responseMessage.getResultMessage());
            }

            // Cleared only after the success code; a failed charge leaves the flag unchanged.
            TLTransHce.INSTANCE.setNotEnoughBalance(false);

            return new JSONObject(responseMessage.getBody());

        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.exceptionToString(e),
                    ErrorMessages.CARD_CHARGE_ERROR_CODE,
                    ErrorMessages.CARD_CHARGE_ERROR_MESSAGE
            );
        }
    }


    public void cancelChargeReservation(
            String cardNo,
            String trNo,
            String otcNo,
            String comSeq,
            String stcoKeyValue
    ) throws ZalbenixException
    {
    }


    public JSONObject requestChargeStatus(
            String cardNo,
            String trNo,
            String comSeq
    ) {
        return null;
    }


    /**
     * 사용내역조회
     *
     * @param cardNo			캐시비카드번호
     * @param connDv			연결구분코드
     * @param fromDate			거래기간-시작일
     * @param toDate			거래기간-종료일
     * @param pageNo			출력페이지번호
     * @param pageSize			페이지크기
     * @param mbrsStplAgYn		정회원가입동의여부
     * @param psnlInfCltPurpPridAgYn		개인정보수집목적보유기간동의여부
     * @param psnlInfProssCmsinAgYn			개인정보처리동의여부
     * @param psnlInfThperOffrAgYn			개인정보제3자제공동의여부
     * @throws ZalbenixException 캐시비 오류정보
     * @throws JSONException
     */
    public JSONObject requestUsageHistory(
            String cardNo,
            String connDv,
            String fromDate,
            String toDate,
            String pageNo,
            String pageSize,
            String mbrsStplAgYn,
            String psnlInfCltPurpPridAgYn,
            String psnlInfProssCmsinAgYn,
            String psnlInfThperOffrAgYn
    ) throws ZalbenixException, JSONException
    {
        dateFormat.format(new Date());

            // This request uses a Hashtable, which throws NullPointerException on a null value, so
            // every argument must be non-null. This method has no wrapping catch, so that
            // exception reaches the caller as is, as do JSON and network errors. Hashtable also
            // has no fixed iteration order for its keys.
            Hashtable<String, String> params = new Hashtable<>();
            params.put("cshbCrdno", cardNo);
            params.put("connDv", connDv);
            params.put("from_date", fromDate);
            params.put("to_date", toDate);
            params.put("page_no", pageNo);
            params.put("page_size", pageSize);
            params.put("mbrsMbrStplAgYn", mbrsStplAgYn);
            params.put("psnlInfCltPurpPridAgYn", psnlInfCltPurpPridAgYn);
            params.put("psnlInfProssCmsinAgYn", psnlInfProssCmsinAgYn);
            params.put("psnlInfThperOffrAgYn", psnlInfThperOffrAgYn);

            String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-1460", params);
            ZalbenixResponse responseMessage = new ZalbenixResponse(response);

            if (!responseMessage.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, responseMessage.getResultCode(), responseMessage.getResultMessage());
            }

            return new JSONObject(responseMessage.getBody());
    }

    public JSONObject requestTransferStatus(
            String cardNo,
            String trNo
    ) throws ZalbenixException, JSONException
    {
        return null;
    }


    /**
     * 카드내역조회
     *
     * @param cardNo 캐시비카드번호
     * @throws ZalbenixException 캐시비 오류정보
     */
    public JSONObject requestCardDetail(String cardNo)
    {
        // Same two-level shape as requestMobileCharge: the inner try sorts the exceptions and the
        // outer try hands all of them to rethrow.
        try {
            try {
                Map<String, String> params = new LinkedHashMap<>();
                params.put("cshbCrdno", cardNo);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-03-0204", params);
                ZalbenixResponse responseMessage = new ZalbenixResponse(response);

                if (!responseMessage.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, responseMessage.getResultCode(), responseMessage.getResultMessage());
                }

                return new JSONObject(responseMessage.getBody());

            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.exceptionToString(e),
                        ErrorMessages.CARD_DETAIL_ERROR_CODE,
                        ErrorMessages.CARD_DETAIL_ERROR_MESSAGE
                );
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /**
     * 신용카드충전 결제요청
     *
     * @param cardNo				캐시비카드번호
     * @param requestAmount			충전요청금액
     * @param feeAmount				수수료금액
     * @param settleAmount			결제금액
     * @param balanceBefore			거래전잔액
     * @param settleMeanCode		결제수단코드
     * @param channelMerchantNo		제휴사가맹점번호
     * @param merchantNo			가맹점번호
     * @param trKindCode			휴대폰충전거래종류코드
     * @param autoChargeAmount		자동충전신규금액
     * @param autoChargeStepUpAmount		자동충전단계업금액
     * @param rgsno					카드등록번호
     * @param cardPassword			결제카드비밀번호
     * @param cardValidPeriod		결제카드유효기간
     * @param creditCardNo			신용카드번호
     * @param cavvResult			CAVV인증결과
     * @param xid					XID값
     * @param cvc2					CVC2번호
     * @param otcNo					인증TOKEN
     * @param comSeq				통신일련번호
     * @param creditCardNoEnc		신용카드암호화번호
     * @throws ZalbenixException 캐시비 오류정보
     * @throws NetworkException
     */
    public JSONObject requestCreditCardCharge(
            String cardNo,
            String requestAmount,
            String feeAmount,
            String settleAmount,
            String balanceBefore,
            String settleMeanCode,
            String channelMerchantNo,
            String merchantNo,
            String trKindCode,
            String autoChargeAmount,
            String autoChargeStepUpAmount,
            String rgsno,
            String cardPassword,
            String cardValidPeriod,
            String creditCardNo,
            String cavvResult,
            String xid,
            String cvc2,
            String otcNo,
            String comSeq,
            String creditCardNoEnc
    ) throws ZalbenixException, NetworkException
    {
        try {
            // Stamped inside the try, so a formatting failure would also be wrapped with the
            // credit card charge error code.
            String trRqstDtti = dateFormat.format(new Date());

            Map<String, String> params = new LinkedHashMap<>();
            params.put("cshbCrdno", cardNo);
            params.put("trRqstDtti", trRqstDtti);
            params.put("chargRqstAmt", requestAmount);
            params.put("chargFeeAmt", feeAmount);
            params.put("chargSttAmt", settleAmount);
            params.put("trBfBam", balanceBefore);
            params.put("mobSttMeanCd", settleMeanCode);
            params.put("etrChnlMchtNo", channelMerchantNo);
            params.put("mchtNo", merchantNo);
            params.put("mobChargTrKndCd", trKindCode);
            params.put("autoChargAmt", autoChargeAmount);
            params.put("autoChargStgupAmt", autoChargeStepUpAmount);
            params.put("rgsno", rgsno);
            params.put("sttCrdPswd", cardPassword);
            params.put("sttCrdVldPrid", cardValidPeriod);
            params.put("crdtCrdno", creditCardNo);
            params.put("cavvRsltVl", cavvResult);
            params.put("xidVl", xid);
            params.put("cvc2Vl", cvc2);
            params.put("otcNo", otcNo);
            params.put("comSeq", comSeq);
            params.put("crdtCrdnoEnc", creditCardNoEnc);

            String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0203", params);
            ZalbenixResponse responseMessage = new ZalbenixResponse(response);

            if (!responseMessage.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, responseMessage.getResultCode(), responseMessage.getResultMessage());
            }

            // Cleared only after the success code; a failed charge leaves the flag unchanged.
            TLTransHce.INSTANCE.setNotEnoughBalance(false);

            return new JSONObject(responseMessage.getBody());

        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.exceptionToString(e),
                    ErrorMessages.CREDIT_CARD_CHARGE_ERROR_CODE,
                    ErrorMessages.CREDIT_CARD_CHARGE_ERROR_MESSAGE
            );
        }
    }


    public void cancelCreditCardCharge(
            String cardNo,
            String trNo,
            String otcNo,
            String comSeq,
            String creditCardNo,
            String cavvResult,
            String xid
    ) throws ZalbenixException
    {
    }


    public JSONObject requestCardLimit(String cardNo) throws ZalbenixException, JSONException {
        return null;
    }


    /**
     * 수신자 휴대전화번호확인
     *
     * @param receiverPhone 수신자휴대전화번호
     * @throws ZalbenixException 캐시비 오류정보
     */
    public JSONObject checkReceiverPhone(String receiverPhone) {
        try {
            try {
                Map<String, String> params = new LinkedHashMap<>();
                params.put("rcvCelno", receiverPhone);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0010", params);
                ZalbenixResponse responseMessage = new ZalbenixResponse(response);

                if (!responseMessage.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, responseMessage.getResultCode(), responseMessage.getResultMessage());
                }

                return new JSONObject(responseMessage.getBody());

            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.exceptionToString(e),
                        ErrorMessages.RECEIVER_PHONE_CHECK_ERROR_CODE,
                        ErrorMessages.RECEIVER_PHONE_CHECK_ERROR_MESSAGE
                );
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /**
     * 거래상태 조회
     *
     * @param cardNo		캐시비카드번호
     * @param requestTime	요청일시
     * @throws ZalbenixException 캐시비 오류정보
     */
    public JSONObject requestTransactionStatus(
            String cardNo,
            String requestTime
    )
    {
        try {
            try {
                Map<String, String> params = new LinkedHashMap<>();
                params.put("cshbCrdno", cardNo);
                // rqstDtti is the caller's value, not the current time as in requestCardStatus.
                // Passing the same value again queries the same moment.
                params.put("rqstDtti", requestTime);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0309", params);
                ZalbenixResponse responseMessage = new ZalbenixResponse(response);

                if (!responseMessage.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, responseMessage.getResultCode(), responseMessage.getResultMessage());
                }

                return new JSONObject(responseMessage.getBody());

            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.exceptionToString(e),
                        ErrorMessages.TRANSACTION_STATUS_ERROR_CODE,
                        ErrorMessages.TRANSACTION_STATUS_ERROR_MESSAGE
                );
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /**
     * 캐시비 자원 정보 동기화
     *
     * @param mobMmbrsDvCd	모바일회원구분
     * @param ltmbsVtCrd	통신사회원번호
     * @param vtCrd			캐시비소유고객번호
     * @return	0	성공
     * @throws ZalbenixException 캐시비 오류정보
     */
    public int syncPurseInfo(
            String mobMmbrsDvCd,
            String ltmbsVtCrd,
            String vtCrd
    )
    {
        try {
            try {
                String rqstDtti = dateFormat.format(new Date());

                Map<String, String> params = new LinkedHashMap<>();
                params.put("rqstDtti", rqstDtti);
                // Reads from preferences through context, so context must be assigned before this
                // call.
                params.put("crdSrlNo", AppPrefs.getCardSerialNo(context));       // 카드일련번호
                // A new random value is generated on every call, with length argument 8.
                params.put("chprndNo", DeviceNetworkUtils.generateRandomNumber(8));
                params.put("mobMmbrsDvCd", mobMmbrsDvCd);
                params.put("ltmbsVtCrd", ltmbsVtCrd);
                params.put("vtCrd", vtCrd);
                params.put("etrChnlMchtNo", AppConfig.CHANNEL_MERCHANT_NO);            // 제휴채널가맹점번호

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-04-0110", params);
                ZalbenixResponse responseMessage = new ZalbenixResponse(response);

                if (!responseMessage.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, responseMessage.getResultCode(), responseMessage.getResultMessage());
                }

                // The body must be a JSON object; anything else is wrapped as the purse sync
                // error.
                JSONObject resultJson = new JSONObject(responseMessage.getBody());
                String endSts = resultJson.optString("endSts");

                // A success result code is not enough here: endSts equal to N, in either case,
                // still counts as a failure. The exception then carries the success code and
                // message from the response, so callers cannot tell this case apart by its code.
                // Any other endSts value, including an absent field, counts as issued.
                if ("N".equalsIgnoreCase(endSts)) {
                    Logger2.error("발급오류 endSts [" + endSts +"]");
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, responseMessage.getResultCode(), responseMessage.getResultMessage());
                }

                // Local purse data is written only after both checks pass, so a rejected sync
                // leaves the stored data untouched.
                SQLiteHandler.INSTANCE.updatePurseInfo(context, resultJson);

                // 0 is the only value returned; every failure is thrown instead.
                return 0;

            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.exceptionToString(e),
                        ErrorMessages.PURSE_SYNC_ERROR_CODE,
                        ErrorMessages.PURSE_SYNC_ERROR_MESSAGE
                );
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /**
     * 충전 결제 결과 조회
     *
     * @param cardNo			캐시비카드번호
     * @param requestAmount		충전요청금액
     * @param feeAmount			수수료금액
     * @param settleAmount		결제금액
     * @param balanceBefore		거래전 잔액
     * @param settleMeanCode	결제수단코드
     * @param channelMerchantNo	제휴사가맹점번호
     * @param merchantNo		가맹점번호
     * @param trKindCode		휴대폰충전거래종류코드
     * @throws ZalbenixException 캐시비 오류정보
     * @throws NetworkException
     */
    public JSONObject requestChargeReceipt(
            String cardNo,
            String requestAmount,
            String feeAmount,
            String settleAmount,
            String balanceBefore,
            String settleMeanCode,
            String channelMerchantNo,
            String merchantNo,
            String trKindCode
    ) {
        try {
            try {
                String trRqstDtti = dateFormat.format(new Date());

                Map<String, String> params = new LinkedHashMap<>();
                params.put("cshbCrdno", cardNo);
                params.put("trRqstDtti", trRqstDtti);
                params.put("chargRqstAmt", requestAmount);
                params.put("chargFeeAmt", feeAmount);
                params.put("chargSttAmt", settleAmount);
                params.put("trBfBam", balanceBefore);
                params.put("mobSttMeanCd", settleMeanCode);
                params.put("etrChnlMchtNo", channelMerchantNo);
                params.put("mchtNo", merchantNo);
                params.put("mobChargTrKndCd", trKindCode);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0218", params);
                ZalbenixResponse responseMessage = new ZalbenixResponse(response);

                if (!responseMessage.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, responseMessage.getResultCode(), responseMessage.getResultMessage());
                }

                // The flag is cleared as soon as the server returns the success code, before the
                // body is parsed. If parsing or URL building fails after this, the method still
                // throws, but the flag stays cleared.
                TLTransHce.INSTANCE.setNotEnoughBalance(false);

                // The body must be a JSON object; the receipt URL is then added to it under the
                // key "url".
                JSONObject resultJson = new JSONObject(responseMessage.getBody());

                // The issue date is taken from the response header, not from the body.
                String issueDate = responseMessage.getResponseDate();

                String cbmIdep = resultJson.optString("cshbCrdno");
                String amount = resultJson.optString("chargSttAmt");
                String issueNo = resultJson.optString("chargTrMngNo");

                // Values are appended without URL encoding, so they must not contain '&', '=' or
                // spaces. For example, issue number 123 and amount 10000 give
                // RECEIPT_URL?CBM_IDEP=<card>&MxIssueNO=123&MxIssueDate=<date>&Amount=10000.
                // Because optString is used, a missing field gives a parameter with no value
                // rather than an error.
                StringBuilder url = new StringBuilder();
                url.append(AppConfig.RECEIPT_URL);
                url.append("?");
                url.append("CBM_IDEP").append("=").append(cbmIdep);
                url.append("&");
                url.append("MxIssueNO").append("=").append(issueNo);
                url.append("&");
                url.append("MxIssueDate").append("=").append(issueDate);
                url.append("&");
                url.append("Amount").append("=").append(amount);

                // Overwrites any "url" field the server may have put in the body.
                resultJson.put("url", url.toString());

                return resultJson;

            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.exceptionToString(e),
                        ErrorMessages.CHARGE_RECEIPT_ERROR_CODE,
                        ErrorMessages.CHARGE_RECEIPT_ERROR_MESSAGE
                );
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /**
     * 캐시비 단말 등록
     *
     * @param cardNo 캐시비카드번호
     * @param dvcId  단말기아이디
     * @param advId  구글광고식별자
     * @return 빈 JSONObject
     * @throws ZalbenixException 캐시비 오류정보
     */
    public JSONObject registerDevice(
            String cardNo,
            String dvcId,
            String advId
        )
    {
        try
        {
            try
            {
                String trStrtDtti = dateFormat.format(new Date());

                Map<String, String> params = new LinkedHashMap<>();
                params.put("cshbCrdno", cardNo);
                params.put("trStrtDtti", trStrtDtti);
                // dvcIdLen is the UTF-16 length of dvcId, so "abc123" sends "6". A null dvcId
                // throws NullPointerException here, which is wrapped with the device register
                // error code.
                params.put("dvcIdLen", String.valueOf(dvcId.length()));
                params.put("dvcId", dvcId);
                params.put("advId", advId);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-99-0240", params);
                ZalbenixResponse responseMessage = new ZalbenixResponse(response);

                if (!responseMessage.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, responseMessage.getResultCode(), responseMessage.getResultMessage());
                }

                // The response body is never read; on success the caller gets a new empty object.
                return new JSONObject();

            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.exceptionToString(e),
                        ErrorMessages.DEVICE_REGISTER_ERROR_CODE,
                        ErrorMessages.DEVICE_REGISTER_ERROR_MESSAGE
                );
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String requestDeviceToken(
            String cardNo,
            String dvcId,
            String advId
    ) throws ZalbenixException, JSONException {
        return null;
    }


    /**
     * 송금 - 충전이용자정보 조회
     *
     * @param receiverPhone	수신자휴대전화번호
     * @throws ZalbenixException 캐시비 오류정보
     */
    public JSONObject requestReceiverInfo(
            String receiverPhone
    )
    {
        try {
            try {
                Map<String, String> params = new LinkedHashMap<>();
                params.put("rcvCelno", receiverPhone);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0020", params);
                ZalbenixResponse responseMessage = new ZalbenixResponse(response);

                if (!responseMessage.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, responseMessage.getResultCode(), responseMessage.getResultMessage());
                }

                return new JSONObject(responseMessage.getBody());

            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.exceptionToString(e),
                        ErrorMessages.RECEIVER_INFO_ERROR_CODE,
                        ErrorMessages.RECEIVER_INFO_ERROR_MESSAGE
                );
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /**
     * 카드상태 핸드폰용 조회
     *
     * @param cardNo			캐시비카드번호
     * @throws ZalbenixException 캐시비 오류정보
     */
    public JSONObject requestCardStatus(
            String cardNo
    ) {
        try {
            try {
                Map<String, String> params = new LinkedHashMap<>();
                // The current device time is sent with the card number on every status request.
                String rqstDtti = dateFormat.format(new Date());

                params.put("cshbCrdno", cardNo);
                params.put("rqstDtti", rqstDtti);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-04-0292", params);
                ZalbenixResponse responseMessage = new ZalbenixResponse(response);

                if (!responseMessage.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, responseMessage.getResultCode(), responseMessage.getResultMessage());
                }

                return new JSONObject(responseMessage.getBody());

            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.exceptionToString(e),
                        ErrorMessages.CARD_STATUS_ERROR_CODE,
                        ErrorMessages.CARD_STATUS_ERROR_MESSAGE
                );
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    public JSONObject requestPaymentPage(
            int orderIdLen,
            int goodsNmLen,
            int userIdLen,
            String orderId,
            String goodsNm,
            String userId,
            String amount
    )
    {
        return null;
    }

    // ================== 충전 ( 모빌리언스 충전결제 URL 생성 ) ==================
    public String requestMobilianChargeUrl(
            String cardNo,
            String requestAmount,				// 충전요청금액
            String feeAmount,					// 수수료금액
            String settleAmount,				// 결제금액
            String balanceBefore,				// 거래전잔액
            String settleMeanCode,				// 결제수단코드
            String channelMerchantNo,			// 제휴사가맹점번호
            String merchantNo,					// 가맹점번호
            String trKindCode,					// 휴대폰충전거래종류코드
            String autoChargeAmount,			// 자동충전신규금액
            String autoChargeStepUpAmount,		// 자동충전단계업금액
            String cardPayEnc,					// 키패드보안사용여부
            String certMeanCode,				// 인증수단코드
            String simplePayUseYn,				// 간편결제사용여부
            String chargePassword,				// 충전비밀번호
            String autoChargeUpdateTry,			// 자동충전업데이트시도
            String stcoKeyValue,				// 보안토큰값
            String transmitMeanCode
    ) throws ZalbenixException, NetworkException
    {
        try {
            String trRqstDtti = dateFormat.format(new Date());

            Map<String, String> params = new LinkedHashMap<>();
            params.put("cshbCrdno", cardNo);
            params.put("trRqstDtti", trRqstDtti);
            params.put("chargRqstAmt", requestAmount);			// 충전요청금액
            params.put("chargFeeAmt", feeAmount);				// 수수료금액
            params.put("chargSttAmt", settleAmount);			// 결제금액
            params.put("trBfBam", balanceBefore);				// 거래전잔액
            params.put("mobSttMeanCd", settleMeanCode);			// 결제수단코드
            params.put("etrChnlMchtNo", channelMerchantNo);		// 제휴사가맹점번호
            params.put("mchtNo", merchantNo);					// 가맹점번호
            params.put("mobChargTrKndCd", trKindCode);			// 휴대폰충전거래종류코드
            params.put("autoChargAmt", autoChargeAmount);		// 자동충전신규금액
            params.put("autoChargStgupAmt", autoChargeStepUpAmount);	// 자동충전단계업금액
            params.put("kypdEncYn", cardPayEnc);				// 키패드보안사용여부
            params.put("mobCtfctMeanDvCd", certMeanCode);		// 인증수단코드
            params.put("smpSttUseYn", simplePayUseYn);			// 간편결제사용여부
            params.put("chargPswd", chargePassword);			// 충전비밀번호
            params.put("autoChargUpdTry", autoChargeUpdateTry);	// 자동충전업데이트시도
            params.put("stcoKeyVl", stcoKeyValue);				// 보안토큰값
            params.put("trsmTccMobDvCd", transmitMeanCode);

            String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0205", params);
            ZalbenixResponse responseMessage = new ZalbenixResponse(response);

            if (!responseMessage.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, responseMessage.getResultCode(), responseMessage.getResultMessage());
            }

            // Reached only after the success code, so a failed request leaves the flag at its
            // earlier value.
            TLTransHce.INSTANCE.setNotEnoughBalance(false);

            JSONObject resultJson = new JSONObject(responseMessage.getBody());

            StringBuilder urlBuilder = new StringBuilder();
            // The base URL is SERVER_HOST, a colon and SERVER_PORT, followed by the fixed path.
            // For example, port 443 gives <host>:443/inetcharg/initialMobilians.do?
            urlBuilder.append(AppConfig.SERVER_HOST).append(":").append(AppConfig.SERVER_PORT).append("/inetcharg/initialMobilians.do").append("?");
            // getString throws JSONException when a field is missing. That exception is wrapped
            // with the Mobilians URL error code, but the balance flag above has already been
            // cleared by then.
            urlBuilder.append("pgMchtId2").append("=").append(resultJson.getString("pgMchtId2")).append("&");
            urlBuilder.append("chargSttAmt").append("=").append(resultJson.getString("chargSttAmt")).append("&");
            urlBuilder.append("sttGdsNm").append("=").append(resultJson.getString("sttGdsNm")).append("&");
            // The query names differ from the body field names. chargTrMngNo is filled from
            // chargMobTrNo, and cshbCrdNo below from cshbCrdno, so each pair must be kept exactly
            // as written.
            urlBuilder.append("chargTrMngNo").append("=").append(resultJson.getString("chargMobTrNo")).append("&");
            // autoPay and mobSttMeanCd repeat the caller's arguments; they are not read from the
            // response.
            urlBuilder.append("autoPay").append("=").append(autoChargeUpdateTry).append("&");
            urlBuilder.append("cshbCrdNo").append("=").append(resultJson.getString("cshbCrdno")).append("&");
            // Reads the phone number and carrier name from the device, so context must be set
            // first.
            urlBuilder.append("MC_No").append("=").append(PhoneUtils.getPhoneNumber(this.context)).append("&");
            urlBuilder.append("MC_FIXCOMMID").append("=").append(PhoneUtils.toCarrierCode(PhoneUtils.getNetworkOperatorName(this.context))).append("&");
            // This last parameter has no trailing '&'; every earlier append ends with one.
            urlBuilder.append("mobSttMeanCd").append("=").append(settleMeanCode);

            return urlBuilder.toString();

        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.exceptionToString(e),
                    ErrorMessages.MOBILIANS_CHARGE_URL_ERROR_CODE,
                    ErrorMessages.MOBILIANS_CHARGE_URL_ERROR_MESSAGE
            );
        }
    }


    // ================== 가맹점설정변경 ==================
    public void updateMerchantSetting(
            String cardNo,
            String mchtNoStgupYn,				// 가맹점설정등록여부
            String channelMerchantNo			// 채널가맹점번호
    ) throws ZalbenixException
    {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("cshbCrdno", cardNo);
        params.put("mchtNoStgupYn", mchtNoStgupYn);				// 가맹점설정등록여부
        params.put("etrChnlMchtNo", channelMerchantNo);			// 제휴사가맹점번호

        // There is no try here, so any exception from the call or from parsing reaches the caller
        // without the error-code wrapping the other requests apply. On success the method returns
        // nothing and ignores the body.
        String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-99-0601", params);
        ZalbenixResponse responseMessage = new ZalbenixResponse(response);

        if (!responseMessage.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, responseMessage.getResultCode(), responseMessage.getResultMessage());
        }
    }


    public String requestSettlementInfo(
            String cardNo,
            String goodsNm,
            String channelMerchantNo,
            String bytpyAplNo
    ) throws ZalbenixException, JSONException {
        return null;
    }


    public JSONArray requestBeaconHistory(
            String cardNo,
            String trStartDate,
            String trEndDate,
            String inquiryPage,
            String pageSize
    ) {
        try {
            try {
                Map<String, String> params = new LinkedHashMap<>();

                // beaconCd
                String beaconCd = AppPrefs.getBeaconCode(this.context);
                // The beacon code comes from stored preferences, not from the caller, and is
                // logged before the request.
                Logger2.debug("beaconCd:"+beaconCd);

                params.put("cshbCrdno", cardNo);
                params.put("trStrtDt", trStartDate);	// 거래시작일자
                params.put("trEndDt", trEndDate);		// 거래종료일자
                params.put("inqPag", inquiryPage);		// 조회페이지
                params.put("pagSz", pageSize);			// 페이지크기
                params.put("beaconCd", beaconCd);		// 비콘식별코드

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-99-0133", params);
                ZalbenixResponse responseMessage = new ZalbenixResponse(response);

                if (!responseMessage.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, responseMessage.getResultCode(), responseMessage.getResultMessage());
                }

                // The body must be a JSON array. An object body throws JSONException, which is
                // wrapped as the beacon history error.
                return new JSONArray(responseMessage.getBody());

            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.exceptionToString(e),
                        ErrorMessages.BEACON_HISTORY_ERROR_CODE,
                        ErrorMessages.BEACON_HISTORY_ERROR_MESSAGE
                );
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
