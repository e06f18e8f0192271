package app.zalbenix;

import app.config4.AppConfig;
import app.config4.ErrorMessages;
import app.util5.PhoneUtils;
import com.mideren.zalbenix.cardservice.hce.ZalbenixException;
import com.mideren.zalbenix.cardservice.hce.NetworkException;
import com.mideren.zalbenix.cardservice.hce.data.TLTransHce;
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
 * Client for the Zalbenix HCE server. Each working method fills one request and posts it under a
 * fixed message id through ZalbenixNetwork.INSTANCE. Any result code other than ten zeros becomes a
 * ZalbenixException carrying the server's code and message.
 */
public class ZalbenixApi {
    /**
     * One formatter is shared by every request in this instance. It yields 14 digits, year first,
     * with no separators. A local time of 14:05:09 ends the string in "140509".
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN);
    public String errorMessage = "";

    public JSONObject queryPaymentDetail(String paymentKey, String customerPhone,
                                         String rrnPrefix, String floor, String userName,
                                         String recipientName, String userCi, String recipientPhone,
                                         String additionalQuery) throws ZalbenixException, JSONException {
        return null;
    }

    public JSONArray listCardMenus(String codeGroupA, String codeGroupB, String customerPhone,
                                   String connectionInfo, String codeGroupC, String channelTypeCode,
                                   String merchantNumber, String mobileNumber, String storeId,
                                   String label, String terminalNumber, String searchType,
                                   String latitude, String longitude, String maxResults,
                                   String radiusMeters, String minAmount, String codeGroupD,
                                   String recipientCard, String cardReaderId,
                                   String channelMerchantNumber, String month, String nickname,
                                   String cardNoPrefix, String checkDigit, String name,
                                   String content, String secondaryNumber, String extraValue,
                                   boolean refresh)
            throws ZalbenixException, NetworkException {
        return null;
    }

    @Deprecated
    public JSONObject registerMemberCard(String clientCardNo, String chargeCardNo, String cvcValue,
                                         String expiry) {
        // The outer catch sends every throwable through rethrow, including the ZalbenixException
        // built below. That is why the method declares no checked exceptions even though callers
        // can still receive them.
        try {
            try {
                // This branch never runs. Its only job is to make the NetworkException catch below
                // legal, since the network call does not declare that exception.
                if (false) {
                    throw (NetworkException) null;
                }
                // A LinkedHashMap keeps keys in insertion order and accepts null values. A null
                // argument is stored as a null entry rather than rejected.
                Map<String, String> requestData = new LinkedHashMap<>();
                requestData.put("cshbCrdno", clientCardNo);
                requestData.put("ltmbsCrdno", chargeCardNo);
                requestData.put("ltmbsCvcVl", cvcValue);
                requestData.put("ltmbsExpy", expiry);
                String responseDataStr = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0430", requestData);

                ZalbenixResponse zalbenixResponse = new ZalbenixResponse(responseDataStr);
                // Ten zeros is the only result code accepted. Any other code, including an empty
                // one, fails the call with the server's own code and message.
                if (!zalbenixResponse.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage, zalbenixResponse.getResultCode(),
                            zalbenixResponse.getResultMessage());
                }
                // The body must parse as a JSON object. A parse failure lands in the generic catch
                // and is reported with the member-card error code.
                return new JSONObject(zalbenixResponse.getBody());
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                // The cause's text from PhoneUtils.emptyOnError is appended to the generic
                // message. The fixed code and message identify which request failed.
                throw new ZalbenixException(ErrorMessages.requestFailedMessage + PhoneUtils.emptyOnError(e),
                        ErrorMessages.memberCardErrorCode, ErrorMessages.memberCardErrorMessage);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * This method has no wrapping try. JSONException from building the request and
     * NetworkException from posting reach the caller as they are. A success returns nothing, so
     * only the result code is checked.
     */
    public void registerVirtualCard(String vpCardNo, String vpKey, String vpInfo,
                                    String vpETrChannelMerchantNo, String vpServiceDivision)
            throws ZalbenixException, JSONException {
        String sendTime = dateFormat.format(new Date());
        JSONObject request = new JSONObject();
        // This is built as a JSONObject, not a map. With org.json, putting a null value removes
        // the key, so a null argument leaves its field out of the request entirely.
        request.put("trRqstDtti", sendTime);
        // The channel merchant number comes from AppConfig rather than a parameter. The
        // vpEtrChnlMchtNo field is separate and comes from the caller.
        request.put("etrChnlMchtNo", AppConfig.pendingValue);
        request.put("cshbCrdno", vpCardNo);
        request.put("vpCrdno", vpKey);
        request.put("vpCrdVal", vpInfo);
        request.put("vpEtrChnlMchtNo", vpETrChannelMerchantNo);
        request.put("vpSrvcDv", vpServiceDivision);
        String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0000", request);
        ZalbenixResponse zalbenixResponse = new ZalbenixResponse(response);
        if (!zalbenixResponse.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.serverErrorMessage, zalbenixResponse.getResultCode(),
                    zalbenixResponse.getResultMessage());
        }
    }

    public JSONObject requestChargeFull(String clientCardNo, String chargeRequestAmount,
                                        String chargeFee, String internationalCategory,
                                        String mileagePromotionCode, String chargeAmount,
                                        String mileageBeforeAmount, String mileageAmount,
                                        String mileageAfterAmount, String balanceBeforeAmount,
                                        String mileagePaymentMethodCode, String eTrChannelMerchantNo,
                                        String merchantNo, String tradeTypeCode, String paymentKey,
                                        String refundAmount, String refundAutoChargeAmount,
                                        String cardKind, String registrationNumber,
                                        String cardPassword, String validPeriod, String cardNo,
                                        String cavvResultValue, String xidValue, String securityCode,
                                        String vanKey, String comSeq, String keypadEncYn,
                                        String businessName, String customerBirthday)
            throws ZalbenixException, NetworkException {
        // Delegates with null for the four gift fields. Those fields are added to the request only
        // when requestCharge's AppConfig check matches, and then as null entries.
        return requestCharge(clientCardNo, chargeRequestAmount, chargeFee,
                internationalCategory, mileagePromotionCode, chargeAmount,
                mileageBeforeAmount, mileageAmount, mileageAfterAmount,
                balanceBeforeAmount, mileagePaymentMethodCode, eTrChannelMerchantNo, merchantNo,
                tradeTypeCode, paymentKey, refundAmount, refundAutoChargeAmount, cardKind,
                registrationNumber, cardPassword, validPeriod, cardNo, cavvResultValue, xidValue,
                securityCode, vanKey, comSeq, keypadEncYn, businessName, customerBirthday,
                null,null,null,null);
    }

    /**
     * Retry path: posts under inf-hce-01-0212 instead of the 0210 used by requestCharge. It sends
     * the five settlement reference values in place of the card and payment fields.
     */
    public JSONObject requestChargeRetry(String clientCardNo, String amount, String feeAmount,
                                         String chargeAmount, String balanceBeforeAmount,
                                         String mileagePaymentMethodCode, String eTrChannelMerchantNo,
                                         String merchantNo, String tradeTypeCode, String settlementRef1,
                                         String settlementRef2, String settlementRef3, String settlementRef4,
                                         String settlementRef5) throws ZalbenixException, NetworkException {
        try {
            if (false) {
                throw (NetworkException) null;
            }
            // One timestamp is taken per request, before any field is filled.
            String sendTime = dateFormat.format(new Date());
            Map<String, String> requestData = new LinkedHashMap<>();
            requestData.put("cshbCrdno", clientCardNo);
            requestData.put("trRqstDtti", sendTime);
            requestData.put("chargRqstAmt", amount);
            requestData.put("chargFeeAmt", feeAmount);
            requestData.put("chargSttAmt", chargeAmount);
            requestData.put("trBfBam", balanceBeforeAmount);
            requestData.put("mobSttMeanCd", mileagePaymentMethodCode);
            requestData.put("etrChnlMchtNo", eTrChannelMerchantNo);
            requestData.put("mchtNo", merchantNo);
            requestData.put("mobChargTrKndCd", tradeTypeCode);
            requestData.put("sttRfrVl1", settlementRef1);
            requestData.put("sttRfrVl2", settlementRef2);
            requestData.put("sttRfrVl3", settlementRef3);
            requestData.put("sttRfrVl4", settlementRef4);
            requestData.put("sttRfrVl5", settlementRef5);
            String responseDataStr = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0212", requestData);
            ZalbenixResponse zalbenixResponse = new ZalbenixResponse(responseDataStr);
            if (!zalbenixResponse.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.serverErrorMessage, zalbenixResponse.getResultCode(),
                        zalbenixResponse.getResultMessage());
            }
            // The not-enough-balance flag is cleared only after a successful result code. It is
            // cleared before the body is parsed, so a body that fails to parse still leaves it
            // cleared while the call throws.
            TLTransHce.INSTANCE.setNotEnoughBalance(false);
            return new JSONObject(zalbenixResponse.getBody());
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            // Failures here carry the charge-retry code, so they can be told apart from
            // first-attempt charge failures.
            throw new ZalbenixException(ErrorMessages.requestFailedMessage + PhoneUtils.emptyOnError(e),
                    ErrorMessages.chargeRetryErrorCode, ErrorMessages.chargeRetryErrorMessage);
        }
    }

    /**
     * Full charge request posted under inf-hce-01-0210. Every argument is put into the map in the
     * order shown, null or not. The only conditional part is the gift block below.
     */
    public JSONObject requestCharge(String clientCardNo, String chargeRequestAmount,
                                    String chargeFee, String internationalCategory,
                                    String mileagePromotionCode, String chargeAmount,
                                    String mileageBeforeAmount, String mileageAmount,
                                    String mileageAfterAmount, String balanceBeforeAmount,
                                    String mileagePaymentMethodCode, String eTrChannelMerchantNo,
                                    String merchantNo, String tradeTypeCode, String paymentKey,
                                    String refundAmount, String refundAutoChargeAmount,
                                    String cardKind, String registrationNumber, String cardPassword,
                                    String validPeriod, String cardNo, String cavvResultValue,
                                    String xidValue, String securityCode, String vanKey,
                                    String comSeq, String keypadEncYn, String businessName,
                                    String customerBirthday, String giftYn, String receiverPhone,
                                    String receiverName, String giftMessage)
            throws ZalbenixException, NetworkException {
        // The timestamp and map are created before the try. Nothing that can fail happens ahead of
        // the guarded block.
        String sendTime = dateFormat.format(new Date());
        Map<String, String> requestData = new LinkedHashMap<>();
        try {
            if (false) {
                throw (NetworkException) null;
            }
            requestData.put("cshbCrdno", clientCardNo);
            requestData.put("trRqstDtti", sendTime);
            requestData.put("chargRqstAmt", chargeRequestAmount);   //충전요청금액
            requestData.put("chargFeeAmt", chargeFee);              //충전수수료
            requestData.put("frgGprtpCd", internationalCategory);   //국제그룹코드
            requestData.put("mobOprsGprtpCd", mileagePromotionCode);
            requestData.put("chargSttAmt", chargeAmount);           //충전정산금액
            requestData.put("mileageBfAmt", mileageBeforeAmount);   //마일리지결제전금액
            requestData.put("mileageAmt", mileageAmount);           //마일리지결제금액
            requestData.put("mileageAfAmt", mileageAfterAmount);    //마일리지결제후금액
            requestData.put("trBfBam", balanceBeforeAmount);        //거래전잔액
            requestData.put("mobSttMeanCd", mileagePaymentMethodCode);// 모바일결제수단코드
            requestData.put("etrChnlMchtNo", eTrChannelMerchantNo); //전문거래채널가맹점번호
            requestData.put("mchtNo", merchantNo);                  //가맹점번호
            requestData.put("mobChargTrKndCd", tradeTypeCode);      //모바일충전거래종류코드
            requestData.put("stcoKeyVl", paymentKey);               //결제키값
            requestData.put("autoChargAmt", refundAmount);          //자동충전금액
            requestData.put("autoChargStgupAmt", refundAutoChargeAmount);
            requestData.put("crdKnd", cardKind);                    //카드종류
            requestData.put("rgsno", registrationNumber);           //등록번호
            requestData.put("sttCrdPswd", cardPassword);            //결제카드비밀번호
            requestData.put("sttCrdVldPrid", validPeriod);          //결제카드유효기간
            requestData.put("crdtCrdno", cardNo);                   //신용카드번호
            requestData.put("cavvRsltVl", cavvResultValue);         //CAVV결과값
            requestData.put("xidVl", xidValue);                     //XID값
            requestData.put("cvc2Vl", securityCode);                // CVC2값
            requestData.put("otcNo", vanKey);                       //OTC번호
            requestData.put("comSeq", comSeq);
            requestData.put("kypdEncYn", keypadEncYn);              //키패드암호화여부
            requestData.put("stcoNm", businessName);                //업체명
            requestData.put("brthMd", customerBirthday);            //생년월일
            // The constant is compared against AppConfig.pendingValue with the literal on the
            // left, so a null config value simply skips the block. Under any other value the four
            // gift keys are absent from the request, not sent empty.
            if("1022360455".equals(AppConfig.pendingValue)) {
                requestData.put("giftYn", giftYn);//선물하기여부
                requestData.put("rcvCelno", receiverPhone);//수신자핸드폰번호
                requestData.put("rcvNm", receiverName);//수신자성명
                requestData.put("giftMsg", giftMessage);//선물메시지
            }
            String responseDataStr = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0210", requestData);
            ZalbenixResponse zalbenixResponse = new ZalbenixResponse(responseDataStr);
            if (!zalbenixResponse.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.serverErrorMessage, zalbenixResponse.getResultCode(),
                        zalbenixResponse.getResultMessage());
            }
            return new JSONObject(zalbenixResponse.getBody());
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            // Any failure outside network and server errors, such as a body that is not a JSON
            // object, is reported with the charge error code.
            throw new ZalbenixException(ErrorMessages.requestFailedMessage + PhoneUtils.emptyOnError(e),
                    ErrorMessages.chargeErrorCode, ErrorMessages.chargeErrorMessage);
        }
    }

    /**
     * Card information lookup posted under inf-hce-04-0270. It declares no checked exceptions; see
     * the outer catch.
     */
    public JSONObject queryCardInfo(String cardNo) {
        try {
            try {
                // The network call throws NetworkException without declaring it; this lets its handler compile.
                if (false) {
                    throw (NetworkException) null;
                }
                Map<String, String> requestData = new LinkedHashMap<>();
                // A single formatted time fills both trRqstDtti and rqstDtti, so the two fields
                // always match within one request.
                String rqstDtti = dateFormat.format(new Date());
                requestData.put("cshbCrdno", cardNo); //캐시비카드번호
                requestData.put("trRqstDtti", rqstDtti); //요청일시
                requestData.put("rqstDtti", rqstDtti); // 요청일시
                String responseDataStr = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-04-0270", requestData);

                ZalbenixResponse zalbenixResponse = new ZalbenixResponse(responseDataStr);
                if (!zalbenixResponse.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage, zalbenixResponse.getResultCode(),
                            zalbenixResponse.getResultMessage());
                }
                return new JSONObject(zalbenixResponse.getBody());
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.requestFailedMessage + PhoneUtils.emptyOnError(e),
                        ErrorMessages.cardInfoErrorCode, ErrorMessages.cardInfoErrorMessage);
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions without declaring them.
            throw rethrow(thrown);
        }
    }

    public String getSessionToken() {
        return null;
    }

    /**
     * No wrapping try here. Failures reach the caller directly as ZalbenixException, JSONException
     * or whatever the network call throws.
     */
    public JSONObject requestMemberLeave(String memberLeaveRequestType, String memberLeaveRequestCode,
                                         String memberLeaveRequestReason, String usimBalance,
                                         String hceBalance) throws ZalbenixException, JSONException {
        String rqstDtti = dateFormat.format(new Date());
        // Hashtable rejects null values. If any argument, or any of the three AppConfig values, is
        // null, put throws NullPointerException before anything is sent, and nothing here catches
        // it.
        Hashtable<String, String> requestData = new Hashtable<>();

        requestData.put("trRqstDtti", rqstDtti);                            // 요청일시
        // The three merchant and member identifiers come from AppConfig. Only the leave reason and
        // the two balances come from the caller.
        requestData.put("rpsEtrChnlMchtNo", AppConfig.pendingNote);    // 대표전문거래채널가맹점번호
        requestData.put("etrChnlMchtNo", AppConfig.pendingValue);      // 전문거래채널가맹점번호
        requestData.put("rpsMbrId", AppConfig.pendingDetail);           // 대표회원ID
        requestData.put("mbrLeaveRqstDvCd", memberLeaveRequestType);        // 회원탈퇴요청구분코드
        requestData.put("mbrLeaveReqCd", memberLeaveRequestCode);           // 회원탈퇴요청사유코드
        requestData.put("mbrLeaveReqRson", memberLeaveRequestReason);       // 회원탈퇴요청사유
        requestData.put("usimRbam", usimBalance);                           // USIM잔액
        requestData.put("hceRbam", hceBalance);                             // HCE잔액
        String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-1900", requestData);
        ZalbenixResponse zalbenixResponse = new ZalbenixResponse(response);
        if (!zalbenixResponse.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.serverErrorMessage, zalbenixResponse.getResultCode(),
                    zalbenixResponse.getResultMessage());
        }
        return new JSONObject(zalbenixResponse.getBody());
    }

    /**
     * Bank account registration posted under inf-hce-03-0401. The time field here is named
     * trStrtDtti, not trRqstDtti.
     */
    public JSONObject registerBankAccount(String clientCardNo, String usrCi, String usrDi,
                                          String amt, String ctfctTrDtDt, String email,
                                          String pwd, String bankCode, String accountNo,
                                          String accountName, String keyPadEncor) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null;
                }
                String trStartDtti = dateFormat.format(new Date());
                Map<String, String> requestData = new LinkedHashMap<>();
                requestData.put("cshbCrdno", clientCardNo);                 //캐시비카드번호
                requestData.put("trStrtDtti", trStartDtti);                 // 요청일시
                requestData.put("ctfctTrDvCd", ctfctTrDtDt);                // 인증거래구분코드
                requestData.put("usrCi", usrCi);                            // 회원CI
                requestData.put("usrDi", usrDi);                            // 회원DI
                // amt is already a String, so this picks String.valueOf(Object). A null amt is
                // sent as the four-letter text "null" rather than as a null entry.
                requestData.put("trBfAmt", String.valueOf(amt));            // 거래전금액
                requestData.put("usrEml", email);                           // 회원이메일
                requestData.put("lsPswd", pwd);
                requestData.put("bnkCd", bankCode);                         // 은행코드
                requestData.put("acno", accountNo);                 //계좌번호
                requestData.put("dpow", accountName);                     //예금주
                requestData.put("kypdEncYn", keyPadEncor);                     //키패드암호화여부
                String responseDataStr = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-03-0401", requestData);
                ZalbenixResponse zalbenixResponse = new ZalbenixResponse(responseDataStr);
                if (!zalbenixResponse.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage, zalbenixResponse.getResultCode(),
                            zalbenixResponse.getResultMessage());
                }
                return new JSONObject(zalbenixResponse.getBody());
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                // This wrapper does not append the cause's text to the message, unlike the other
                // methods. Only the fixed bank-account code and message identify the failure.
                throw new ZalbenixException(ErrorMessages.requestFailedMessage,
                        ErrorMessages.bankAccountErrorCode, ErrorMessages.bankAccountErrorMessage);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends the same six fields as queryUsageHistory and differs only in the message id
     * (inf-hce-99-0134 versus 0132). No request time is added here.
     */
    public JSONObject queryUsageSummary(String clientCardNo, String zalbenixUsageCategory,
                                        String startDate, String endDate,
                                        String pageNo, String maxCount) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null;
                }
                Map<String, String> requestData = new LinkedHashMap<>();
                requestData.put("cshbCrdno", clientCardNo); //캐시비카드번호
                requestData.put("useTrDvCd", zalbenixUsageCategory); // 사용거래구분코드
                requestData.put("trStrtDt", startDate); //거래시작일자
                requestData.put("trEndDt", endDate); // 거래종료일자
                requestData.put("inqPag", pageNo); // 조회 페이지
                requestData.put("pagSz", maxCount); // 페이지 크기
                String responseDataStr = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-99-0134", requestData);

                ZalbenixResponse zalbenixResponse = new ZalbenixResponse(responseDataStr);
                if (!zalbenixResponse.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage, zalbenixResponse.getResultCode(),
                            zalbenixResponse.getResultMessage());
                }
                return new JSONObject(zalbenixResponse.getBody());
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                // This shares the usage-history error code and message with queryUsageHistory and
                // queryDepositHistory. The code alone does not tell which of the three failed.
                throw new ZalbenixException(ErrorMessages.requestFailedMessage + PhoneUtils.emptyOnError(e),
                        ErrorMessages.usageHistoryErrorCode, ErrorMessages.usageHistoryErrorMessage);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Paged history query. pageNo and maxCount are passed through as given, with no range check,
     * so any limit is the server's.
     */
    public JSONObject queryUsageHistory(String clientCardNo, String zalbenixUsageCategory,
                                        String startDate, String endDate, String pageNo,
                                        String maxCount) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null;
                }
                Map<String, String> requestData = new LinkedHashMap<>();
                requestData.put("cshbCrdno", clientCardNo); //캐시비카드번호
                requestData.put("useTrDvCd", zalbenixUsageCategory); // 사용거래구분코드
                requestData.put("trStrtDt", startDate); //거래시작일자
                requestData.put("trEndDt", endDate); // 거래종료일자
                requestData.put("inqPag", pageNo); // 조회 페이지
                requestData.put("pagSz", maxCount); // 페이지 크기
                String responseDataStr = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-99-0132", requestData);

                ZalbenixResponse zalbenixResponse = new ZalbenixResponse(responseDataStr);
                if (!zalbenixResponse.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage, zalbenixResponse.getResultCode(),
                            zalbenixResponse.getResultMessage());
                }
                return new JSONObject(zalbenixResponse.getBody());
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.requestFailedMessage + PhoneUtils.emptyOnError(e),
                        ErrorMessages.usageHistoryErrorCode, ErrorMessages.usageHistoryErrorMessage);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Zone detail lookup posted under inf-hce-04-0290. It sends only rqstDtti as its time field,
     * not trRqstDtti.
     */
    public JSONObject queryZoneDetail(String clientCardNo, String zoneCode) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null;
                }
                Map<String, String> requestData = new LinkedHashMap<>();
                String rqstDtti = dateFormat.format(new Date());
                requestData.put("cshbCrdno", clientCardNo); //캐시비카드번호
                requestData.put("rqstDtti", rqstDtti); // 요청일시
                requestData.put("zoneCd", zoneCode); // 존코드
                String responseDataStr = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-04-0290", requestData);

                ZalbenixResponse zalbenixResponse = new ZalbenixResponse(responseDataStr);
                if (!zalbenixResponse.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage, zalbenixResponse.getResultCode(),
                            zalbenixResponse.getResultMessage());
                }
                return new JSONObject(zalbenixResponse.getBody());
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.requestFailedMessage + PhoneUtils.emptyOnError(e),
                        ErrorMessages.zoneDetailErrorCode, ErrorMessages.zoneDetailErrorMessage);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public JSONObject queryLinkedAccounts(String clientCardNo, String page, String count,
                                          String searchQuery, String searchTitle,
                                          String searchAccountNo, String inquiryDateTime,
                                          String temp2, String temp3, String temp4, String temp5) {
        return null;
    }

    /**
     * Same fields as the usage history queries plus dpmtpTrlzlncsCd, posted under inf-hce-99-0136.
     */
    public JSONObject queryDepositHistory(String clientCardNo, String zalbenixUsageCategory,
                                          String startDate, String endDate, String pageNo,
                                          String maxCount, String depositTrBalanceCode) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null;
                }
                Map<String, String> requestData = new LinkedHashMap<>();
                requestData.put("cshbCrdno", clientCardNo); //캐시비카드번호
                requestData.put("useTrDvCd", zalbenixUsageCategory); // 사용거래구분코드
                requestData.put("trStrtDt", startDate); //거래시작일자
                requestData.put("trEndDt", endDate); // 거래종료일자
                requestData.put("inqPag", pageNo); // 조회 페이지
                requestData.put("pagSz", maxCount); // 페이지 크기
                requestData.put("dpmtpTrlzlncsCd", depositTrBalanceCode);
                String responseDataStr = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-99-0136", requestData);

                ZalbenixResponse zalbenixResponse = new ZalbenixResponse(responseDataStr);
                if (!zalbenixResponse.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage, zalbenixResponse.getResultCode(),
                            zalbenixResponse.getResultMessage());
                }
                return new JSONObject(zalbenixResponse.getBody());
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                // Deposit history failures reuse the usage-history error code and message.
                throw new ZalbenixException(ErrorMessages.requestFailedMessage + PhoneUtils.emptyOnError(e),
                        ErrorMessages.usageHistoryErrorCode, ErrorMessages.usageHistoryErrorMessage);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public JSONObject queryBalanceLimit(int defaultLimitFtc, int addChargeLimit,
                                        String eTrChannelMerchantNo1, String eTrChannelMerchantNo2,
                                        String eTrChannelMerchantNo3, String eTrChannelMerchantNo4,
                                        String eTrChannelMerchantNo5) {
        return null;
    }

    public JSONObject queryCashbackRate(int defaultLimitFtc, int taxiBusLimit,
                                        String ttmmCode, String cardNo,
                                        String mileageCode, String mileageCodePass,
                                        String mobilePaymentAmount, String ttmmPrcsCopn,
                                        String mobileOprtCompCode, String mobileOprtCompCodePass) {
        return null;
    }

    /**
     * The reservation window bounds are passed through unformatted. Only the request time is
     * produced by dateFormat.
     */
    public JSONObject registerReservation(String clientCardNo, String fromDateTime,
                                          String toDateTime) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null;
                }
                Map<String, String> requestData = new LinkedHashMap<>();
                String rqstDtti = dateFormat.format(new Date());
                requestData.put("cshbCrdno", clientCardNo); //캐시비카드번호
                requestData.put("rqstDtti", rqstDtti); // 요청일시
                requestData.put("apyresDstr", fromDateTime); // 예약가능구간시작일자
                requestData.put("apyresDexp", toDateTime); //예약가능구간만료일자
                String responseDataStr = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0030", requestData);

                ZalbenixResponse zalbenixResponse = new ZalbenixResponse(responseDataStr);
                if (!zalbenixResponse.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage, zalbenixResponse.getResultCode(),
                            zalbenixResponse.getResultMessage());
                }
                return new JSONObject(zalbenixResponse.getBody());
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.requestFailedMessage + PhoneUtils.emptyOnError(e),
                        ErrorMessages.reservationErrorCode, ErrorMessages.reservationErrorMessage);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Paged zone list posted under inf-hce-00-0040. The zone code narrows the list and the paging
     * values go through unchanged.
     */
    public JSONObject queryZoneList(String clientCardNo, String zoneCode, String pageNo,
                                    String maxCount) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null;
                }
                String rqstDtti = dateFormat.format(new Date());
                Map<String, String> requestData = new LinkedHashMap<>();
                requestData.put("cshbCrdno", clientCardNo); //캐시비카드번호
                requestData.put("rqstDtti", rqstDtti); // 요청일시
                requestData.put("zoneCd", zoneCode); // 존코드
                requestData.put("inqPag", pageNo); // 조회페이지
                requestData.put("pagSz", maxCount); // 페이지크기
                String responseDataStr = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0040", requestData);

                ZalbenixResponse zalbenixResponse = new ZalbenixResponse(responseDataStr);
                if (!zalbenixResponse.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage, zalbenixResponse.getResultCode(),
                            zalbenixResponse.getResultMessage());
                }
                return new JSONObject(zalbenixResponse.getBody());
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.requestFailedMessage + PhoneUtils.emptyOnError(e),
                        ErrorMessages.zoneListErrorCode, ErrorMessages.zoneListErrorMessage);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns nothing, so a success is known only from the absence of an exception. Every failure
     * surfaces through the outer catch.
     */
    public void registerSafeReturnInfo(String clientCardNo, String requestDateTime,
                                       String[] nicknames, String[] phoneNumbers, String nickname,
                                       String address, String detailAddress, String latitude,
                                       String longitude, String beginTime, String endTime) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null;
                }
                // Built as a JSONObject because the receiver list nests an array of objects, which
                // the String map used by other requests cannot hold.
                JSONObject json = new JSONObject();
                json.put("cshbCrdno", clientCardNo); //캐시비카드번호
                json.put("rqstDtti", requestDateTime); // 요청일시

                JSONArray rcvJsonArray = new JSONArray();

                // Phone numbers and nicknames are paired by index, and the loop runs over
                // phoneNumbers. nicknames must be at least as long, or the index error is wrapped
                // as a safe-return failure. An empty phoneNumbers sends an empty chRcvTelnoList,
                // and a null one fails the same way as a short nicknames array.
                for (int idx = 0; idx < phoneNumbers.length; idx++) {
                    JSONObject rcvPhoneNOJson = new JSONObject();
                    rcvPhoneNOJson.put("chRcvTelno", phoneNumbers[idx]);// 수신전화번호
                    // With org.json, a null nickname removes the key, so that receiver entry goes
                    // out with only its phone number.
                    rcvPhoneNOJson.put("rcprsNiknm", nicknames[idx]);// 수신대표별명
                    rcvJsonArray.put(rcvPhoneNOJson);
                }
                json.put("chRcvTelnoList", rcvJsonArray);
                json.put("safeRtnhNiknm", nickname); // 세이프리턴닉네임
                json.put("bsAddr", address);    // 기본주소
                json.put("dtAddr", detailAddress); //상세주소
                json.put("gpsLatiVl", latitude); // GPS위도값
                json.put("gpsLogiVl", longitude); // GPS경도값
                json.put("safeRtnhSrvcStrtHr", beginTime); // SafeReturn 서비스 시작 시
                json.put("safeRtnhSrvcEndHr", endTime); //SafeReturn 서비스 종료 시
                // Posted as a JSONObject under inf-hce-00-0315's neighbour id inf-hce-00-0306.
                // Keys with null values are already dropped at this point.
                String responseDataStr = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0306", json);

                ZalbenixResponse zalbenixResponse = new ZalbenixResponse(responseDataStr);
                if (!zalbenixResponse.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage, zalbenixResponse.getResultCode(),
                            zalbenixResponse.getResultMessage());
                }
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.requestFailedMessage + PhoneUtils.emptyOnError(e),
                        ErrorMessages.safeReturnErrorCode, ErrorMessages.safeReturnErrorMessage);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends only the display number, under inf-hce-00-0315. There is no wrapping try, so any
     * failure other than a bad result code reaches the caller unconverted.
     */
    public void registerDisplayPhone(String displayPhoneNumber) throws ZalbenixException {
        String response;

            Map<String, String> requestData = new LinkedHashMap<>();
            requestData.put("dsptCelnoDec", displayPhoneNumber);
            response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0315", requestData);
            ZalbenixResponse zalbenixResponse = new ZalbenixResponse(response);
            if (!zalbenixResponse.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.serverErrorMessage, zalbenixResponse.getResultCode(),
                        zalbenixResponse.getResultMessage());
            }
    }

    /**
     * Posted under inf-hce-05-0140. The declared signature carries no checked exceptions; failures
     * still arrive through the outer catch.
     */
    public JSONObject updateMobilePermission(String clientCardNo, String mobilePermissionCode,
                                             String ttmmMchtnm, String connectQueryKind) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null;
                }
                dateFormat.format(new Date());
                Map<String, String> requestData = new LinkedHashMap<>();
                requestData.put("cshbCrdno", clientCardNo);
                requestData.put("mobPdpmCd", mobilePermissionCode);
                // The merchant and query-kind fields are sent only when the permission code is
                // "N", in either letter case. For any other code, including null, the request
                // carries just the card number and the code.
                if ("N".equalsIgnoreCase(mobilePermissionCode)) {
                    requestData.put("mchtNo", ttmmMchtnm);
                    requestData.put("cnctrQueDvCd", connectQueryKind);
                }
                String responseDataStr = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0140", requestData);
                ZalbenixResponse zalbenixResponse = new ZalbenixResponse(responseDataStr);
                if (!zalbenixResponse.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage, zalbenixResponse.getResultCode(),
                            zalbenixResponse.getResultMessage());
                }
                return new JSONObject(zalbenixResponse.getBody());
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.requestFailedMessage + PhoneUtils.emptyOnError(e),
                        ErrorMessages.mobilePermissionErrorCode, ErrorMessages.mobilePermissionErrorMessage);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
