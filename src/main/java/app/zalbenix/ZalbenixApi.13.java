package app.zalbenix;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import app.config4.AppConfig;
import app.config4.ErrorMessages;
import app.util5.AppPrefs;
import app.util5.PhoneUtils;
import com.mideren.zalbenix.cardservice.hce.ZalbenixException;
import com.mideren.zalbenix.cardservice.hce.NetworkException;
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
 * Client for the Zalbenix HCE server. Each request method posts one message code with its fields
 * through ZalbenixNetwork. It accepts only the result code "0000000000" and returns the response
 * data parsed as a JSONObject.
 */
public class ZalbenixApi {
    /**
     * Yields 14 digits, four for the year and two each for month, day, 24-hour hour, minute and
     * second. SimpleDateFormat is not thread-safe and this instance is shared by all methods, so
     * calls on one ZalbenixApi from several threads must not overlap.
     */
    public SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN);
    /**
     * registerCardDevice stores the pay type through this, so it has to be set before that method
     * is called.
     */
    public Context context;
    public String error_message = "";

    /**
     * Opens a payment. The start timestamp is taken from the device clock here, not from the
     * caller.
     */
    public JSONObject requestPaymentStart(String cshbCrdno, String payRqstAmt, String payFeeAmt,
                                           String paySttAmt, String mobSttMeanCd, String etrChnlMchtNo,
                                           String mchtNo, String trBfAmt, String trAfAmt, String crdTrseq,
                                           String tcrdUsrDvCd, String cmprgGdsCd, String cmprgGdsNm,
                                           String mobPayTrKndCd, String userKey) throws ZalbenixException, NetworkException {
        try {
            String trStrtDtti = timestampFormat.format(new Date());
            String messageCode = "inf-hce-02-0100";
            
            // LinkedHashMap keeps insertion order, so fields reach postMessage in the order they
            // are put below.
            Map<String, String> params = new LinkedHashMap<>();
            params.put("cshbCrdno", cshbCrdno);
            params.put("trStrtDtti", trStrtDtti);
            params.put("payRqstAmt", payRqstAmt);
            params.put("payFeeAmt", payFeeAmt);
            params.put("paySttAmt", paySttAmt);
            params.put("mobSttMeanCd", mobSttMeanCd);
            params.put("etrChnlMchtNo", etrChnlMchtNo);
            params.put("mchtNo", mchtNo);
            params.put("trBfAmt", trBfAmt);
            params.put("trAfAmt", trAfAmt);
            params.put("crdTrseq", crdTrseq);
            params.put("tcrdUsrDvCd", tcrdUsrDvCd);
            params.put("cmprgGdsCd", cmprgGdsCd);
            params.put("cmprgGdsNm", cmprgGdsNm);
            params.put("mobPayTrKndCd", mobPayTrKndCd);
            params.put("userKey", userKey);
                        
            String jsonString = ZalbenixNetwork.INSTANCE.postMessage(messageCode, params);
            
            ResponseParser parser = new ResponseParser(jsonString);
            
            // Any other result code is a server rejection. The server's own code and message are
            // carried in the exception unchanged.
            if (!parser.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.serverErrorMessage,
                        parser.getResultCode(),
                        parser.getResultMessage());
            }
            
            // If the data is not a JSON object, the JSONException falls to the generic catch and
            // is reported with the payment start error code.
            JSONObject response = new JSONObject(parser.getData());
            return response;
        } catch(NetworkException ne) {
            throw ne;
        } catch (ZalbenixException ce) {
            throw ce;
        } catch (Exception e) {
            // Every other failure, such as a null result code or unparsable data, becomes a
            // ZalbenixException with this method's own error code. The text from emptyOnError is
            // appended to the default message.
            throw new ZalbenixException(ErrorMessages.defaultErrorMessage + PhoneUtils.emptyOnError(e),
                    ErrorMessages.paymentStartErrorCode, ErrorMessages.paymentStartErrorMessage);
        }
    }

    /**
     * Approves a payment. trStrtDtti is stamped now, while akDtti is taken as given by the caller.
     */
    public JSONObject requestPaymentApproval(String cshbCrdno, String cshbCrdDvCd,
            String payRqstAmt, String payFeeAmt, String paySttAmt, String trBfAmt, String trAfAmt,
            String mchtNo, String mobPayTrKndCd, String mobSttMeanCd, String etrChnlMchtNo,
            String crdTrSeq, String tcrdUsrDvCd, String cmprgGdsCd, String cmprgGdsNm,
            String sttRfrVl1, String sttRfrVl2, String sttRfrVl3, String sttRfrVl4, String sttRfrVl5, String sttRfrVl6, String sttRfrVl7,
            String lcpDeMdc, String tcno, String csbeCdno, String vdtKeyV, String akDtti)
            throws ZalbenixException, NetworkException {
        try {
            String messageCode = "inf-hce-02-0105";
            String trStrtDtti = timestampFormat.format(new Date());

            Map<String, String> params = new LinkedHashMap<>();
            params.put("cshbCrdno", cshbCrdno);
            params.put("cshbCrdDvCd", cshbCrdDvCd);
            params.put("trStrtDtti", trStrtDtti);
            params.put("payRqstAmt", payRqstAmt);
            params.put("payFeeAmt", payFeeAmt);
            params.put("paySttAmt", paySttAmt);
            params.put("trBfAmt", trBfAmt);
            params.put("trAfAmt", trAfAmt);
            params.put("mchtNo", mchtNo);
            params.put("mobPayTrKndCd", mobPayTrKndCd);
            params.put("mobSttMeanCd", mobSttMeanCd);
            params.put("etrChnlMchtNo", etrChnlMchtNo);
            params.put("crdTrSeq", crdTrSeq);
            params.put("tcrdUsrDvCd", tcrdUsrDvCd);
            params.put("cmprgGdsCd", cmprgGdsCd);
            params.put("cmprgGdsNm", cmprgGdsNm);
            params.put("sttRfrVl1", sttRfrVl1);
            params.put("sttRfrVl2", sttRfrVl2);
            params.put("sttRfrVl3", sttRfrVl3);
            params.put("sttRfrVl4", sttRfrVl4);
            params.put("sttRfrVl5", sttRfrVl5);
            params.put("sttRfrVl6", sttRfrVl6);
            params.put("sttRfrVl7", sttRfrVl7);
            params.put("lcpDeMdc", lcpDeMdc);
            params.put("tcno", tcno);
            params.put("csbeCdno", csbeCdno);
            params.put("vdtKeyV", vdtKeyV);
            params.put("akDtti", akDtti);
                        
            String jsonString = ZalbenixNetwork.INSTANCE.postMessage(messageCode, params);
            
            ResponseParser parser = new ResponseParser(jsonString);
            
            if (!parser.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.serverErrorMessage,
                        parser.getResultCode(),
                        parser.getResultMessage());
            }
            
            JSONObject response = new JSONObject(parser.getData());
            return response;
        } catch (NetworkException ne) {
            throw ne;
        } catch (ZalbenixException ce) {
            throw ce;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.defaultErrorMessage + PhoneUtils.emptyOnError(e),
                    ErrorMessages.paymentErrorCode, ErrorMessages.paymentErrorMessage);
        }
    }

    /**
     * Reports transit, tollway and parking records. It posts a JSONObject rather than a flat map
     * so the lists go as JSON arrays. No throws clause is declared, but checked exceptions still
     * reach the caller through rethrow$.
     */
    public JSONObject sendTransitHistory(String cshbCrdno, JSONArray purseInfoList, JSONArray transList,
            JSONArray trans2List, JSONArray tollwayList, JSONArray parkingList, String mobTrDvCd,
            String sesKeyCnt, String transAutoYn) {
        try {
            try {
                String messageCode = "inf-hce-00-0101";
                
                JSONObject requestJson = new JSONObject();
                requestJson.put("cshbCrdno", cshbCrdno);
                
                // Null or empty lists are left out of the request entirely rather than sent as
                // empty arrays. The same applies to each list below.
                if (purseInfoList != null && purseInfoList.length() > 0) {
                    requestJson.put("purseInfoList", purseInfoList);
                }
                if (transList != null && transList.length() > 0) {
                    requestJson.put("transList", transList);
                }
                if (trans2List != null && trans2List.length() > 0) {
                    requestJson.put("trans2List", trans2List);
                }
                if (tollwayList != null && tollwayList.length() > 0) {
                    requestJson.put("tollwayList", tollwayList);
                }
                if (parkingList != null && parkingList.length() > 0) {
                    requestJson.put("parkingList", parkingList);
                }
                
                // These three fields are always sent, even when every list was omitted.
                requestJson.put("mobTrDvCd", mobTrDvCd);
                requestJson.put("sesKeyCnt", sesKeyCnt);
                requestJson.put("transAutoYn", transAutoYn);
                
                String jsonString = ZalbenixNetwork.INSTANCE.postMessage(messageCode, requestJson);
                
                ResponseParser parser = new ResponseParser(jsonString);
                
                if (!parser.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage,
                            parser.getResultCode(),
                            parser.getResultMessage());
                }
                
                JSONObject response = new JSONObject(parser.getData());
                return response;
            } catch (NetworkException ne) {
                throw ne;
            } catch (ZalbenixException ce) {
                throw ce;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.defaultErrorMessage + PhoneUtils.emptyOnError(e),
                        ErrorMessages.transitHistoryErrorCode, ErrorMessages.transitHistoryErrorMessage);
            }
        } catch (Throwable thrown) {
            // checked exceptions pass through without a throws clause
            throw rethrow$(thrown);
        }
    }

    public JSONObject emptyRequest(int divCd, int trDtlDvCd, int page, String stdtDt, String eddtDt, 
            String maskYn, String ciNo, String etrChnlMchtNo, String trscCnsDt, String trscCnsTme, 
            String mobTrmlId, String crdNo, String onlyRc, String trBrhNo) {
        return null;
    }

    /**
     * Updates the card holder's phone numbers.
     */
    public JSONObject requestCardInfoUpdate(String cshbCrdno, String ciNo, String uptCelno, 
            String uptWaTelno, String uptRqstCd) {
        try {
            try {
                String messageCode = "inf-hce-05-0120";
                String rqstDtti = timestampFormat.format(new Date());
                
                Map<String, String> params = new LinkedHashMap<>();
                params.put("rqstDtti", rqstDtti);
                params.put("cshbCrdno", cshbCrdno);
                params.put("ciNo", ciNo);
                params.put("uptCelno", uptCelno);
                params.put("uptWaTelno", uptWaTelno);
                params.put("uptRqstCd", uptRqstCd);
                // The channel merchant number comes from AppConfig.pendingValue, not from a
                // parameter.
                params.put("etrChnlMchtNo", AppConfig.pendingValue);
                            
                String jsonString = ZalbenixNetwork.INSTANCE.postMessage(messageCode, params);
                
                ResponseParser parser = new ResponseParser(jsonString);
                
                if (!parser.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage,
                            parser.getResultCode(),
                            parser.getResultMessage());
                }
                
                // Success is signalled only by returning without an exception. The response data
                // is not parsed, and the caller always gets a new empty object.
                JSONObject response = new JSONObject();
                return response;
            } catch (NetworkException ne) {
                throw ne;
            } catch (ZalbenixException ce) {
                throw ce;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.defaultErrorMessage + PhoneUtils.emptyOnError(e),
                        ErrorMessages.cardInfoUpdateErrorCode, ErrorMessages.cardInfoUpdateErrorMessage);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Looks up route and vehicle data by the two ids, with the same result-code check as the other
     * requests.
     */
    public JSONObject requestRouteVehicle(String routId, String vhclId) {
        try {
            try {
                String messageCode = "inf-hce-00-0330";
                
                Map<String, String> params = new LinkedHashMap<>();
                params.put("routId", routId);
                params.put("vhclId", vhclId);
                
                String jsonString = ZalbenixNetwork.INSTANCE.postMessage(messageCode, params);
                
                ResponseParser parser = new ResponseParser(jsonString);
                
                if (!parser.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage,
                            parser.getResultCode(),
                            parser.getResultMessage());
                }
                
                JSONObject response = new JSONObject(parser.getData());
                return response;
            } catch (NetworkException ne) {
                throw ne;
            } catch (ZalbenixException ce) {
                throw ce;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.defaultErrorMessage + PhoneUtils.emptyOnError(e),
                        ErrorMessages.routeVehicleErrorCode, ErrorMessages.routeVehicleErrorMessage);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Has no try block, so a JSONException from parsing the data reaches the caller directly
     * instead of being wrapped with an error code.
     */
    public String requestStplStatus(String rqstStplNo, String rqstStplDv) throws ZalbenixException, JSONException {
        String messageCode = "inf-hce-05-0113";
        String trRqstDtti = timestampFormat.format(new Date());
        
        // Hashtable rejects null values, so a null rqstStplNo or rqstStplDv throws
        // NullPointerException here before anything is sent. It also keeps no insertion order.
        Hashtable<String, String> params = new Hashtable<>();
        params.put("trRqstDtti", trRqstDtti);
        params.put("etrChnlMchtNo", AppConfig.pendingValue);
        params.put("rqstStplNo", rqstStplNo);
        params.put("rqstStplDv", rqstStplDv);
                    
        String jsonString = ZalbenixNetwork.INSTANCE.postMessage(messageCode, params);
        
        ResponseParser parser = new ResponseParser(jsonString);
        
        if (!parser.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.serverErrorMessage,
                    parser.getResultCode(),
                    parser.getResultMessage());
        }
        
        // Parsing and serialising the data again checks that it is a JSON object. The caller gets
        // it back as a string.
        return new JSONObject(parser.getData()).toString();
    }

    /**
     * Cancels a payment. trStrtDtti is passed in by the caller rather than stamped from the clock.
     */
    public JSONObject requestPaymentCancel(String cshbCrdno, String cshbCrdDvCd, String trStrtDtti,
            String payRqstAmt, String payFeeAmt, String paySttAmt, String trBfAmt, String trAfAmt,
            String mchtNo, String mobSttMeanCd, String etrChnlMchtNo, String algId, String crdVerCd,
            String crdTrseq, String tcrdUsrDvCd, String trApvlStgCd1, String samId2, String cntrPsamCrdSeq2,
            String psamStsCd2, String trApvlStgCd2, String trApvlStgCd3, String payMobTrNo)
            throws ZalbenixException, NetworkException {
        try {
            String messageCode = "inf-hce-02-0106";
            timestampFormat.format(new Date());

            Map<String, String> params = new LinkedHashMap<>();
            params.put("cshbCrdno", cshbCrdno);
            params.put("cshbCrdDvCd", cshbCrdDvCd);
            params.put("trStrtDtti", trStrtDtti);
            params.put("payRqstAmt", payRqstAmt);
            params.put("payFeeAmt", payFeeAmt);
            params.put("paySttAmt", paySttAmt);
            params.put("trBfAmt", trBfAmt);
            params.put("trAfAmt", trAfAmt);
            params.put("mchtNo", mchtNo);
            params.put("mobSttMeanCd", mobSttMeanCd);
            params.put("etrChnlMchtNo", etrChnlMchtNo);
            params.put("algId", algId);
            params.put("crdVerCd", crdVerCd);
            params.put("crdTrseq", crdTrseq);
            params.put("tcrdUsrDvCd", tcrdUsrDvCd);
            params.put("trApvlStgCd1", trApvlStgCd1);
            params.put("samId2", samId2);
            params.put("cntrPsamCrdSeq2", cntrPsamCrdSeq2);
            params.put("psamStsCd2", psamStsCd2);
            params.put("trApvlStgCd2", trApvlStgCd2);
            params.put("trApvlStgCd3", trApvlStgCd3);
            params.put("payMobTrNo", payMobTrNo);
                        
            String jsonString = ZalbenixNetwork.INSTANCE.postMessage(messageCode, params);
            
            ResponseParser parser = new ResponseParser(jsonString);
            
            if (!parser.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.serverErrorMessage,
                        parser.getResultCode(),
                        parser.getResultMessage());
            }
            
            JSONObject response = new JSONObject(parser.getData());
            return response;
        } catch (NetworkException ne) {
            throw ne;
        } catch (ZalbenixException ce) {
            throw ce;
        } catch (Exception e) {
            // A cancel failure reports the same error code and message as a failed approval.
            throw new ZalbenixException(ErrorMessages.defaultErrorMessage + PhoneUtils.emptyOnError(e),
                    ErrorMessages.paymentErrorCode, ErrorMessages.paymentErrorMessage);
        }
    }

    /**
     * Registers this card on this device. It returns the card settings under the output's own keys
     * and stores the pay type in AppPrefs.
     */
    public JSONObject registerCardDevice(String cshbCrdno, String etrChnlMchtNo,
            String infChkYn, String trmlMdlNm, String appIronToken) {
        try {
            try {
                String messageCode = "inf-hce-99-0101";
                
                Map<String, String> params = new LinkedHashMap<>();
                params.put("cshbCrdno", cshbCrdno);
                params.put("etrChnlMchtNo", etrChnlMchtNo);
                params.put("infChkYn", infChkYn);
                params.put("trmlMdlNm", trmlMdlNm);
                params.put("appIronToken", appIronToken);
                // Sends the numeric API level, for example SDK_INT 33 becomes "33".
                params.put("osVer", Integer.toString(Build.VERSION.SDK_INT));
                
                // The two representative fields are added only when pendingDetail is non-empty.
                // rpsEtrChnlMchtNo is then sent from pendingNote without a check of its own.
                if (!TextUtils.isEmpty(AppConfig.pendingDetail)) {
                    params.put("rpsEtrChnlMchtNo", AppConfig.pendingNote);
                    params.put("rpsMbrId", AppConfig.pendingDetail);
                }
                            
                String jsonString = ZalbenixNetwork.INSTANCE.postMessage(messageCode, params);
                
                ResponseParser parser = new ResponseParser(jsonString);
                
                if (!parser.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage,
                            parser.getResultCode(),
                            parser.getResultMessage());
                }
                
                JSONObject response = new JSONObject(parser.getData());
                
                // Config 값 저장
                AppPrefs.setPayType(context, response.getString("pdpmDvCd"));
                
                JSONObject json = new JSONObject();
                // Fields use one of three reads. getString marks a required field, and a missing
                // one throws JSONException, which surfaces as the card device error. has() with ""
                // and optString both give "" for an absent optional field.
                json.put("선후불구분코드", response.getString("pdpmDvCd"));
                json.put("오너십", response.getString("ospYn"));
                json.put("오너십가맹점상호명", response.getString("ospMchtFrnmNm"));
                json.put("자동충전설정여부", response.getString("autoChargStgupYn"));
                json.put("후불카드등록여부", response.getString("dpmCrdRegYn"));
                json.put("간편결제사용여부", response.getString("smpSttUseYn"));
                json.put("할인유형코드", response.getString("dscTypCd"));
                json.put("자동충전가맹점상호명", response.has("autoChargMchtFrnmNm") ? response.getString("autoChargMchtFrnmNm") : "");
                json.put("자동충전가맹점번호", response.has("autoChargMchtNo") ? response.getString("autoChargMchtNo") : "");
                json.put("자동충전카드사키값", response.has("autoChargCdcoKeyVl") ? response.getString("autoChargCdcoKeyVl") : "");
                json.put("자동충전금액", response.has("autoChargAmt") ? response.getString("autoChargAmt") : "");
                json.put("자동충전하한금액", response.has("autoChargDlmAmt") ? response.getString("autoChargDlmAmt") : "");
                json.put("자동충전수수료구분코드", response.has("autoChargFeeCalTypCd") ? response.getString("autoChargFeeCalTypCd") : "");
                json.put("자동충전카드사수수료율", response.has("autoChargFeeInf") ? response.getString("autoChargFeeInf") : "");
                json.put("후불등록가맹점상호명", response.has("dpmMchtFrnmNm") ? response.getString("dpmMchtFrnmNm") : "");
                json.put("후불등록가맹점코드", response.has("dpmMchtNo") ? response.getString("dpmMchtNo") : "");
                json.put("후불등록가맹점키값", response.has("dpmCdcoKeyVl") ? response.getString("dpmCdcoKeyVl") : "");
                json.put("환불처리여부", response.getString("rpmProssYn"));
                json.put("할인유형변경신청가능여부", response.getString("dscTypUptReqPsbYn"));
                json.put("롯데멤버스등록여부", response.getString("ltmbsRegYn"));
                json.put("자동충전수단", response.has("autoChargMean") ? response.getString("autoChargMean") : "");
                json.put("소득공제신청상태코드", response.getString("indctReqStsCd"));
                json.put("모바일단말기소유구분코드", response.getString("mobTrmlOwnDvCd"));
                json.put("수동한도복원가능여부", response.has("mnlLimitRstnPsbYn") ? response.getString("mnlLimitRstnPsbYn") : "");
                json.put("자동한도복원가능여부", response.has("autoLimitRstnPsbYn") ? response.getString("autoLimitRstnPsbYn") : "");
                json.put("선물수신여부", response.getString("giftRcvYn"));
                json.put("선물요청수신여부", response.getString("giftRqstRcvYn"));
                json.put("약관동의여부", response.getString("stplAgYn"));
                json.put("분실도난서비스신청여부", response.getString("lsRobSrvcYn"));
                json.put("분실도난가입가능여부", response.getString("lsRobSrvcNtryPsbYn"));
                json.put("분실도난신고여부", response.getString("lsRobRprtYn"));
                json.put("분실도난서비스가입신청완료날짜", response.has("lsRobSrvcNtryReqCmptDt") ? response.getString("lsRobSrvcNtryReqCmptDt") : "");
                json.put("미완료거래존재여부", response.getString("ncmptTrExscYn"));
                json.put("이벤트리워드발송여부", response.optString("evntRwdSndYn"));
                json.put("인터넷지불거래진행여부", response.optString("inetPayTrPrgYn"));
                json.put("인증관리번호", response.optString("ctfctMngNo"));
                // The card number is echoed from the argument, not taken from the response.
                json.put("캐시비카드번호", cshbCrdno);
                json.put("한도복원기준금액", response.getString("dpmLimitStdAmt"));
                json.put("fciInfo", response.getString("fciInfo"));
                json.put("지불시한도복원진행여부", response.optString("autoLimitRstnPrgstYn"));
                json.put("새벽한도복원진행여부", response.optString("mornLimitRstnPrgstYn"));
                json.put("ci수집완료여부", response.optString("ciCltYn"));
                json.put("알뜰교통카드가입여부", response.optString("frgNtryYn"));
                json.put("법정대리인동의필요여부", response.optString("legRepAgYn"));
                json.put("법정대리인동의필요여부", response.optString("legRepAgYn"));
                json.put("후불한도금액", response.optString("dpmLimitAmt"));
                json.put("K패스가입여부", response.optString("kpssNtryYn"));
                json.put("할인유효일자", response.optString("dscVldDt"));

                // Checked after the output is built. When the server says legal-representative
                // consent is needed, the built result is discarded and the call fails with the
                // consent error code.
                if ("Y".equals(response.optString("legRepAgYn"))) {
                    throw new ZalbenixException(ErrorMessages.defaultErrorMessage,
                            ErrorMessages.legalRepConsentErrorCode,
                            ErrorMessages.legalRepConsentErrorMessage);
                }
                
                // Runs only when representative fields were sent and the server reports ospYn "Y".
                // Because it comes after the consent check, it is skipped whenever that check
                // throws.
                if (!TextUtils.isEmpty(AppConfig.pendingDetail) &&
                        "Y".equals(response.getString("ospYn"))) {
                    releaseRepresentative();
                }
                
                return json;
            } catch (NetworkException ne) {
                throw ne;
            } catch (ZalbenixException ce) {
                throw ce;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.defaultErrorMessage + PhoneUtils.emptyOnError(e),
                        ErrorMessages.cardDeviceErrorCode, ErrorMessages.cardDeviceErrorMessage);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public JSONObject loadCardStatusStub(String cshbCrdno, String cshbCrdDvCd, String trRqstDtti,
            String payRqstAmt, String payFeeAmt, String paySttAmt, String mchtNo, String mobSttMeanCd,
            String etrChnlMchtNo) throws ZalbenixException, JSONException {
        return null;
    }
}
