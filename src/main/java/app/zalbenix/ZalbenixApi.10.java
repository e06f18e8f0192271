package app.zalbenix;

import android.content.Context;
import app.config4.AppConfig;
import app.config4.ErrorMessages;
import app.util5.AppPrefs;
import app.util5.PhoneUtils;
import com.mideren.zalbenix.cardservice.hce.ZalbenixException;
import com.mideren.zalbenix.cardservice.hce.NetworkException;
import com.mideren.zalbenix.cardservice.hce.data.TLTransHce;
import com.mideren.zalbenix.cardservice.hce.network.ZalbenixNetwork;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client for the Zalbenix HCE interfaces. Each method posts to one interface id through
 * ZalbenixNetwork.INSTANCE and treats only a b() value of "0000000000" as success. context must be
 * assigned before calling any method that reads the phone number or AppPrefs.
 */
public class ZalbenixApi {
  
    /**
     * Every rqstDtti and trStrtDtti is sent in this 14-digit form, year down to second. The one
     * formatter is shared by all calls on this instance.
     */
    public SimpleDateFormat df = new SimpleDateFormat( "yyyyMMddHHmmss",Locale.KOREAN);
    public String errorMessage = "";
    public Context context;
    
    /**
     * Builds certification URLs on AppConfig.mobBaseUrl and secondaryPort, chosen by type. Types
     * "01" to "03" fill both "url" and "ipinUrl"; "04" to "06" fill only "url". Any other type,
     * null included, returns an empty object. certNo and certMngNo are used only by "05", and
     * amount only by "01" and "02".
     */
    public org.json.JSONObject buildCertificationUrls(String type, String email,
            String certNo, String certMngNo, String cardNo, int amount) throws org.json.JSONException {
        org.json.JSONObject obj = new org.json.JSONObject();
        String url;
        // The type value is also sent as bfKepDv. The two URLs hit the same endpoint and differ
        // only in ctfctDv (2 vs 1) and celnoCmprTgt (0 vs 1).
        if ("01".equals(type) || "02".equals(type)) {
            url = AppConfig.mobBaseUrl + ":" + AppConfig.secondaryPort + "/01/0/01/1/1/2/1/srvcrequpt/initialBamBfKepSefCtfct.do"
                    + "?ctfctDv=2&bfKepDv=" + type + "&bfKepPay=" + amount
                    + "&cshbCrdnoEnc=" + cardNo + "&celno=" + PhoneUtils.getPhoneNumber(context)
                    + "&celnoCmprTgt=0";
            String ipinUrl = AppConfig.mobBaseUrl + ":" + AppConfig.secondaryPort + "/01/0/01/1/1/2/1/srvcrequpt/initialBamBfKepSefCtfct.do"
                    + "?ctfctDv=1&bfKepDv=" + type
                    + "&bfKepPay=" + amount
                    + "&cshbCrdnoEnc=" + cardNo
                    + "&celno=" + PhoneUtils.getPhoneNumber(context)
                    + "&celnoCmprTgt=1";
            obj.put("url", url);
            obj.put("ipinUrl", ipinUrl);
        } else if ("03".equals(type)) {
            url = AppConfig.mobBaseUrl + ":" + AppConfig.secondaryPort + "/01/0/01/1/1/2/1/initialLsRobSafeSrvcSefCtfctRqst.do"
                    + "?ctfctDv=2&celno=" + PhoneUtils.getPhoneNumber(context) + "&celnoCmprTgt=0";
            String ipinUrl = AppConfig.mobBaseUrl + ":" + AppConfig.secondaryPort + "/01/0/01/1/1/2/1/initialLsRobSafeSrvcSefCtfctRqst.do"
                    + "?ctfctDv=1&celno=" + PhoneUtils.getPhoneNumber(context) + "&celnoCmprTgt=1";
            obj.put("url", url);
            obj.put("ipinUrl", ipinUrl);
        } else if ("04".equals(type)) {
            url = AppConfig.mobBaseUrl + ":" + AppConfig.secondaryPort + "/01/0/01/1/1/2/1/sendLsRobSafeSrvcSefCtfctNoEml.do"
                    + "?usrEmlEnc=" + email
                    + "&celnoEnc=" + PhoneUtils.getPhoneNumber(context)
                    + "&cshbCrdnoEnc=" + cardNo
                    + "&mobUsrUiccNoEnc=" + AppPrefs.getDecodedUiccId(context)
                    + "&tccMobDvCd=" + PhoneUtils.getSimCarrierCode(context);
            obj.put("url", url);
        } else if ("05".equals(type)) {
            url = AppConfig.mobBaseUrl + ":" + AppConfig.secondaryPort + "/01/0/01/1/1/2/1/inquireLsRobSafeSrvcSefCtfctNoChk.do"
                    + "?usrCtfctNo=" + certNo
                    + "&ctfctMngNo=" + certMngNo
                    + "&usrEmlEnc=" + email;
            obj.put("url", url);
        } else if ("06".equals(type)) {
            url = AppConfig.mobBaseUrl + ":" + AppConfig.secondaryPort + "/01/0/01/1/1/2/1/lsRobSafeSrvcSefCtfctCmptEml.do"
                    + "?usrEmlEnc=" + email;
            obj.put("url", url);
        }
        return obj;
    }

    /**
     * カード할인정보조회
     */
    public JSONObject requestCardDiscountInfo(String crdno, String crdDscTypCd, String bfCrdDscTypCd, String brthMd,
            String appUptYn, String schDvCd, String gradDvCd) {
        try {
            try {
                // LinkedHashMap keeps insertion order, so iterating the map yields the parameters
                // in the order of the put calls below.
                Map<String, String> params = new LinkedHashMap<>();
                String rqstDtti = df.format(new java.util.Date());
                params.put("cshbCrdno", crdno);
                params.put("rqstDtti", rqstDtti);
                params.put("crdDscTypCd", crdDscTypCd);
                params.put("bfCrdDscTypCd", bfCrdDscTypCd);
                params.put("brthMd", brthMd);
                params.put("appUptYn", appUptYn);
                params.put("schDvCd", schDvCd);
                params.put("gradDvCd", gradDvCd);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-04-0220", params);
                ResponseParser resultHeader = new ResponseParser(response);

                // Any b() other than ten zeros is a failure. It is thrown with b() and e(), so the
                // caller gets the response's own values rather than this method's fallback code.
                if (!resultHeader.b().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.RESPONSE_MODE, resultHeader.b(), resultHeader.e());
                } else {
                    return new JSONObject(resultHeader.c());
                }
            } catch (NetworkException e) {
                // These two pass-through catches must stay ahead of catch (Exception). Without
                // them, a ZalbenixException holding the response's b() and e() values, or a
                // NetworkException, would be caught again and rewrapped with this method's fixed
                // code and message.
                throw e; 
            } catch (ZalbenixException e) {
                throw e; 
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.CARD_DISCOUNT_INFO_CODE, ErrorMessages.CARD_DISCOUNT_INFO_MESSAGE);
            }
        } catch (Throwable thrown) {
            // Every throwable, including the checked exceptions rethrown above, goes through
            // rethrow$. That is why this signature declares no checked exceptions.
            throw rethrow$(thrown);
        }
    }

    /**
     * 가족 충전 협약 요청
     */
    public JSONObject requestFamilyCharge(String mstCardNo, String cardNo, String chargMthd, String stdAmt, String chargAmt) {
        try {
            try {
                Map<String, String> params = new LinkedHashMap<>();
                params.put("trStrtDtti", df.format(new java.util.Date()));
                params.put("cshbMstCrdno", mstCardNo);
                params.put("cshbCrdno", cardNo);
                params.put("fmlChargMthd", chargMthd);
                params.put("fmlStdAmt", stdAmt);
                params.put("fmlChargAmt", chargAmt);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-06-0110", params);
                ResponseParser resultHeader = new ResponseParser(response);

                if (!resultHeader.b().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.RESPONSE_MODE, resultHeader.b(), resultHeader.e());
                } else {
                    return new JSONObject(resultHeader.c());
                }
            } catch (NetworkException e) {
                throw e; 
            } catch (ZalbenixException e) {
                throw e; 
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.FAMILY_CHARGE_CODE, ErrorMessages.FAMILY_CHARGE_MESSAGE);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * 푸시기기등록
     */
    public String registerPushDevice(String dvcId, String trmlMdlNm, String appPushDvCd) {
        try {
            try {
                // The phone number is read from context at call time.
                String celno = PhoneUtils.getPhoneNumber(context);
                Map<String, String> params = new LinkedHashMap<>();
                // mobSttMeanCd and etrChnlMchtNo are always sent as empty strings here.
                params.put("mobSttMeanCd", ""); 
                params.put("etrChnlMchtNo", ""); 
                params.put("celno", celno); 
                params.put("dvcId", dvcId); 
                params.put("trmlMdlNm", trmlMdlNm); 
                params.put("appPushDvCd", appPushDvCd);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-08-0004", params);
                ResponseParser resultHeader = new ResponseParser(response);

                if (!resultHeader.b().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.RESPONSE_MODE, resultHeader.b(), resultHeader.e());
                } else {
                    // Unlike the other methods, this returns resultHeader.toString() rather than a
                    // JSONObject built from c().
                    return resultHeader.toString();
                }
            } catch (NetworkException e) {
                throw e; 
            } catch (ZalbenixException e) {
                throw e; 
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.PUSH_DEVICE_CODE, ErrorMessages.PUSH_DEVICE_MESSAGE);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }

    }

    public JSONObject registerWfCard(String crdno, String wfcrdRegDt, String wfcrdOprsNm, String rgsnoEnc, String lastWfCdisTgtBrthDt, String wfCdisTgtDvCd, String zoneCd, String momrtTyCd, String disbitGdCd, String wfcrdOprsCelNo, String bilPlc, String wfcrdOprsZipcd, String wfcrdOprsAddr, String homeDtaddr, String wpcZipcd, String wpcAddr, String wpcDtaddr) throws ZalbenixException, NetworkException {
        // Unlike most methods here, this one declares its checked exceptions and has no rethrow$
        // wrapper, so callers must handle ZalbenixException and NetworkException.
        try {
            String rqstDtti = df.format(new java.util.Date());
            Map<String, String> params = new LinkedHashMap<>();
            params.put("rqstDtti", rqstDtti);
            params.put("cshbCrdno", crdno);
            params.put("wfcrdRegDt", wfcrdRegDt);
            params.put("wfcrdOprsNm", wfcrdOprsNm);
            params.put("rgsnoEnc", rgsnoEnc);
            params.put("lastWfCdisTgtBrthDt", lastWfCdisTgtBrthDt);
            // The card number is sent twice, as cshbCrdno and as crdno.
            params.put("crdno", crdno);
            params.put("wfCdisTgtDvCd", wfCdisTgtDvCd);
            params.put("zoneCd", zoneCd);
            params.put("momrtTyCd", momrtTyCd);
            params.put("disbitGdCd", disbitGdCd);
            params.put("wfcrdOprsCelNo", wfcrdOprsCelNo);
            params.put("bilPlc", bilPlc);

            params.put("wfcrdOprsZipcd", wfcrdOprsZipcd);
            params.put("wfcrdOprsAddr", wfcrdOprsAddr);
            params.put("homeDtaddr", homeDtaddr);
            params.put("wpcZipcd", wpcZipcd);
            params.put("wpcAddr", wpcAddr);
            params.put("wpcDtaddr", wpcDtaddr);

            // etrChnlMchtNo comes from AppConfig.pendingValue, not from a parameter.
            params.put("etrChnlMchtNo", AppConfig.pendingValue);

            String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-04-0231", params);
            ResponseParser resultHeader = new ResponseParser(response);

            if (!resultHeader.b().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.RESPONSE_MODE, resultHeader.b(), resultHeader.e());
            } else {
                return new JSONObject(resultHeader.c());
            }
        } catch (NetworkException e) {
            throw e; 
        } catch (ZalbenixException e) {
            throw e; 
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.WF_CARD_REGISTER_CODE, ErrorMessages.WF_CARD_REGISTER_MESSAGE);
        }
    }

    /**
     * 거래내역조회
     */
    public String getTransactionHistory(String cardno, String trStrtDt, String trEndDt, String inqPag, String pagSz, boolean inqDvCd) {
        // On normal completion result is always the built JSON text; every failure path throws
        // instead of returning null.
        String result = null;
        try {
            try {
                Map<String, String> params = new LinkedHashMap<String, String>();
                params.put("cshbCrdno", cardno);
                params.put("trStrtDt", trStrtDt);
                params.put("trEndDt", trEndDt);
                params.put("inqPag", inqPag);
                params.put("pagSz", pagSz);
                // true is sent as "2" and false as "1".
                params.put("inqDvCd", inqDvCd ? "2" : "1");

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-99-0137", params);

                ResponseParser resultHeader = new ResponseParser(response);

                if (!resultHeader.b().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.RESPONSE_MODE, resultHeader.b(), resultHeader.e());
                } else {

                    // 응답데이터 필요없는 부분은 제거
                    JSONObject jOrigin = new JSONObject(resultHeader.c());

                    JSONObject jInfo = new JSONObject();
                    // The summary values are copied as strings under Korean labels; getString
                    // makes each of the five required.
                    JSONObject jInfo1 = new JSONObject();
                    jInfo1.put("전체건수", jOrigin.getString("tcnt"));
                    jInfo1.put("전체페이지", jOrigin.getString("allPag"));
                    jInfo1.put("총사용금액", jOrigin.getString("tAmt"));
                    jInfo1.put("현재건수", jOrigin.getString("psntCnt"));
                    jInfo1.put("현재페이지", jOrigin.getString("psntPag"));
                    jInfo.put("정보", jInfo1);

                    // The 목록 key is added only when psntCnt is above zero, so a result may hold 정보
                    // alone. A non-numeric psntCnt throws NumberFormatException, which is reported
                    // as the TRANSACTION_HISTORY error.
                    if (Integer.parseInt(jOrigin.getString("psntCnt")) > 0) {
                        JSONArray jInfoArray = new JSONArray();
                        JSONArray jInfoList = new JSONArray(jOrigin.getString("trInf"));

                        int nCount = Integer.parseInt(jOrigin.getString("psntCnt"));

                        // The loop runs psntCnt times, not over the length of trInf. If psntCnt is
                        // larger than trInf, get(i) throws and the whole call fails with the
                        // TRANSACTION_HISTORY error instead of returning a partial page.
                        for (int i = 0; i < nCount; i++) {

                            JSONObject jInfoItem = new JSONObject();
                            JSONObject jInfoItem2 = new JSONObject(jInfoList.get(i).toString());
                            jInfoItem.put("사용금액", jInfoItem2.getString("trAmt"));
                            jInfoItem.put("사용일시", jInfoItem2.getString("trDtti"));
                            jInfoItem.put("구분", jInfoItem2.getString("useTrDvCd"));
                            jInfoItem.put("사용처1", jInfoItem2.getString("useTrInfNm1"));
                            // useTrInfNm2 may be absent and then becomes an empty string, so every
                            // item has the same five keys. The other four fields are read with
                            // getString, so a missing one fails the call.
                            jInfoItem.put("사용처2", jInfoItem2.has("useTrInfNm2") ? jInfoItem2.getString("useTrInfNm2") : "");

                            jInfoArray.put(jInfoItem);
                        }
                        jInfo.put("목록", jInfoArray);
                    }

                    result = jInfo.toString();
                }
            } catch (NetworkException e) {
                throw e; 
            } catch (ZalbenixException e) {
                throw e; 
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.TRANSACTION_HISTORY_CODE, ErrorMessages.TRANSACTION_HISTORY_MESSAGE);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
        return result;
    }

    public JSONObject requestPayPreparation(String crdno, String payMobTrNo, String trBfAmt) {
        try {
            try {
                String trStrtDtti = df.format(new java.util.Date());

                Map<String, String> params = new LinkedHashMap<String, String>();
                params.put("cshbCrdno", crdno);
                params.put("trStrtDtti", trStrtDtti);
                params.put("trBfAmt", trBfAmt);
                params.put("payMobTrNo", payMobTrNo);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-02-0101", params);
                ResponseParser resultHeader = new ResponseParser(response);

                if (!resultHeader.b().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.RESPONSE_MODE, resultHeader.b(), resultHeader.e());
                } else {
                    // The not-enough-balance flag is cleared only after the success code; any
                    // failure leaves it as it was.
                    TLTransHce.INSTANCE.setNotEnoughBalance(false);
                    return new JSONObject(resultHeader.c());
                }
            } catch (NetworkException e) {
                throw e; 
            } catch (ZalbenixException e) {
                throw e; 
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.PAY_PREPARATION_CODE, ErrorMessages.PAY_PREPARATION_MESSAGE);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public JSONObject registerWfCard2(String crdno, String wfcrdRegDt, String wfcrdOprsNm, String rgsnoEnc, String lastWfCdisTgtBrthDt, String wfCdisTgtDvCd, String zoneCd, String momrtTyCd, String disbitGdCd, String wfcrdOprsCelNo, String bilPlc, String wfcrdOprsZipcd, String wfcrdOprsAddr, String homeDtaddr, String wpcZipcd, String wpcAddr, String wpcDtaddr) throws ZalbenixException, NetworkException, JSONException {
        return null;
    }

    public JSONObject requestFamilyPasswordChange(String cshbCrdno, String mobCrdFmlPwd) {
        try {
            try {
                Map<String, String> params = new LinkedHashMap<>();
                params.put("trStrtDtti", df.format(new java.util.Date()));
                params.put("cshbCrdno", cshbCrdno);
                params.put("mobCrdFmlPwd", mobCrdFmlPwd);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-06-0120", params);
                ResponseParser resultHeader = new ResponseParser(response);

                if (!resultHeader.b().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.RESPONSE_MODE, resultHeader.b(), resultHeader.e());
                } else {
                    return new JSONObject(resultHeader.c());
                }
            } catch (NetworkException e) {
                throw e; 
            } catch (ZalbenixException e) {
                throw e; 
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.FAMILY_PASSWORD_CODE, ErrorMessages.FAMILY_PASSWORD_MESSAGE);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public JSONObject sendBeaconInfo(String gonfcDtti, String beaconCd, String beaconId, String beaconNo, String rssiDb, String[] beaconNoList, String[] beaconNoDttiFirst, String[] beaconNoDtti, String[] beaconRcvCnt, String[] beaconRssiDbCnt) throws ZalbenixException, NetworkException {
        try {

            String rqstDtti = df.format(new java.util.Date());
            // celno is read from context and sent with the beacon report.
            String celno = PhoneUtils.getPhoneNumber(context);

            // The timestamp is stored before the request is sent, so it is kept even when the post
            // or the response check fails; requestDeviceInfo reads it back later.
            AppPrefs.setTaglessTicketTime(context, rqstDtti);

            JSONArray jsonArray = new JSONArray();
            // The five arrays are read in parallel by index. Each must be at least as long as
            // beaconNoList, or ArrayIndexOutOfBoundsException is thrown and surfaces as the
            // BEACON_INFO error. An empty beaconNoList sends an empty array.
            for (int i = 0; i < beaconNoList.length; i++) {
                JSONObject jmm = new JSONObject();
                jmm.put("beaconNo", beaconNoList[i]);
                jmm.put("beaconNoDttiFirst", beaconNoDttiFirst[i]);
                jmm.put("beaconNoDtti", beaconNoDtti[i]);
                jmm.put("beaconRcvCnt", beaconRcvCnt[i]);
                jmm.put("beaconRssiDbCnt", beaconRssiDbCnt[i]);
                jsonArray.put(jmm);
            }

            JSONObject jsonObj = new JSONObject();
            jsonObj.put("celno", celno);
            jsonObj.put("rqstDtti", rqstDtti);
            jsonObj.put("gonfcDtti", gonfcDtti);
            jsonObj.put("beaconCd", beaconCd);
            jsonObj.put("beaconId", beaconId);
            jsonObj.put("beaconNo", beaconNo);
            jsonObj.put("rssiDb", rssiDb);
            jsonObj.put("beaconNoList", jsonArray);
            // appPushDvCd carries the same value as beaconCd.
            jsonObj.put("appPushDvCd", beaconCd);

            // This request posts the JSONObject itself, with beaconNoList as a nested array,
            // instead of a flat string map like the other requests.
            String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-08-0001", jsonObj);

            ResponseParser resultHeader = new ResponseParser(response);

            if (!resultHeader.b().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.RESPONSE_MODE, resultHeader.b(), resultHeader.e());
            } else {
                return new JSONObject(resultHeader.c());
            }

        } catch (NetworkException e) {
            throw e; 
        } catch (ZalbenixException e) {
            throw e; 
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.BEACON_INFO_CODE, ErrorMessages.BEACON_INFO_MESSAGE);
        }
    }

    public JSONObject query2(String gonfcDtti, String beaconCd, String beaconId) throws ZalbenixException, JSONException {
        return null;
    }

    /**
     * 카드 정보 조회
     */
    public JSONObject requestCardInfo2(String celno) {
        try {
            try {
                Map<String, String> params = new LinkedHashMap<>();
                // The phone number comes from the caller rather than from context, and no request
                // timestamp is sent.
                params.put("celno", celno);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0025", params);
                ResponseParser resultHeader = new ResponseParser(response);

                if (!resultHeader.b().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.RESPONSE_MODE, resultHeader.b(), resultHeader.e());
                } else {
                    return new JSONObject(resultHeader.c());
                }
            } catch (NetworkException e) {
                throw e; 
            } catch (ZalbenixException e) {
                throw e; 
            } catch (Exception e) {
                // Only the prefix is passed as the first argument here; the exception text is not
                // appended as in the other methods.
                throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX, ErrorMessages.CARD_INFO_CODE, ErrorMessages.CARD_INFO_MESSAGE);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * 카드상태요청
     */
    public JSONObject requestCardStatus3(String crdno) {
        try {
            try {
                String rqstDtti = df.format(new java.util.Date());
                Map<String, String> params = new LinkedHashMap<>();
                params.put("rqstDtti", rqstDtti);
                params.put("cshbCrdno", crdno);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-04-0232", params);
                ResponseParser resultHeader = new ResponseParser(response);

                if (!resultHeader.b().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.RESPONSE_MODE, resultHeader.b(), resultHeader.e());
                } else {
                    return new JSONObject(resultHeader.c());
                }
            } catch (NetworkException e) {
                throw e; 
            } catch (ZalbenixException e) {
                throw e; 
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.CARD_STATUS_CODE, ErrorMessages.CARD_STATUS_MESSAGE);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public JSONObject requestPayment(String cshbCrdno, String payRqstAmt, String payFeeAmt, String paySttAmt, String mobSttMeanCd, String etrChnlMchtNo, String mchtNo, String sttRfrVl1, String sttRfrVl2, String sttRfrVl3, String sttRfrVl4, String sttRfrVl5, String sttRfrVl6, String payMobTrNo) throws ZalbenixException, NetworkException {
        try {

            String trStrtDtti = df.format(new java.util.Date());

            Map<String, String> params = new LinkedHashMap<String, String>();
            params.put("trStrtDtti", trStrtDtti);
            params.put("cshbCrdno", cshbCrdno);
            // String.valueOf on a String argument resolves to the Object overload, so a null
            // amount is stored as the text "null". The other fields store null as given.
            params.put("payRqstAmt", String.valueOf(payRqstAmt));
            params.put("payFeeAmt", String.valueOf(payFeeAmt));
            params.put("paySttAmt", String.valueOf(paySttAmt));
            params.put("mobSttMeanCd", mobSttMeanCd);
            params.put("etrChnlMchtNo", etrChnlMchtNo);
            params.put("mchtNo", mchtNo);
            params.put("sttRfrVl1", sttRfrVl1);
            params.put("sttRfrVl2", sttRfrVl2);
            params.put("sttRfrVl3", sttRfrVl3);
            params.put("sttRfrVl4", sttRfrVl4);
            params.put("sttRfrVl5", sttRfrVl5);
            params.put("sttRfrVl6", sttRfrVl6);
            params.put("payMobTrNo", payMobTrNo);
            
            String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-02-0202", params);
            ResponseParser resultHeader = new ResponseParser(response);

            if (!resultHeader.b().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.RESPONSE_MODE, resultHeader.b(), resultHeader.e());
            } else {
                // As in requestPayPreparation, the not-enough-balance flag is cleared only on
                // success.
                TLTransHce.INSTANCE.setNotEnoughBalance(false);
                JSONObject result = new JSONObject(resultHeader.c());
                return result;
            }
        } catch (NetworkException e) {
            throw e; 
        } catch (ZalbenixException e) {
            throw e; 
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.PAYMENT_CODE, ErrorMessages.PAYMENT_MESSAGE);
        }
    }

    public JSONObject requestFamilyChargeStatus(String cshbMstCrdno, String cshbCrdno, String mobCrdFmlSts, String fmlChargMthd, String fmlStdAmt, String fmlChargAmt) {
        try {
            try {

                String trStrtDtti = df.format(new java.util.Date());
                Map<String, String> params = new LinkedHashMap<>();
                params.put("trStrtDtti", trStrtDtti);
                params.put("cshbMstCrdno", cshbMstCrdno);
                params.put("cshbCrdno", cshbCrdno);
                params.put("mobCrdFmlSts", mobCrdFmlSts);
                params.put("fmlChargMthd", fmlChargMthd);
                params.put("fmlStdAmt", fmlStdAmt);
                params.put("fmlChargAmt", fmlChargAmt);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-06-0200", params);
                ResponseParser resultHeader = new ResponseParser(response);

                if (!resultHeader.b().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.RESPONSE_MODE, resultHeader.b(), resultHeader.e());
                } else {
                    return new JSONObject(resultHeader.c());
                }
            } catch (NetworkException e) {
                throw e; 
            } catch (ZalbenixException e) {
                throw e; 
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.FAMILY_CHARGE_STATUS_CODE, ErrorMessages.FAMILY_CHARGE_STATUS_MESSAGE);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public JSONObject requestDeviceInfo() {
        try {
            try {
                String celno = PhoneUtils.getPhoneNumber(context);
                Map<String, String> params = new LinkedHashMap<>();
                // rqstDtti is not the current time. It is the value sendBeaconInfo stored, so this
                // request carries the timestamp of the last beacon report made through this API.
                String rqstDtti = AppPrefs.getTaglessTicketTime(context);
                params.put("celno", celno);
                params.put("rqstDtti", rqstDtti);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-08-0003", params);
                ResponseParser resultHeader = new ResponseParser(response);

                if (!resultHeader.b().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.RESPONSE_MODE, resultHeader.b(), resultHeader.e());
                } else {
                    return new JSONObject(resultHeader.c());
                }
            } catch (NetworkException e) {
                throw e; 
            } catch (ZalbenixException e) {
                throw e; 
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.DEVICE_INFO_CODE, ErrorMessages.DEVICE_INFO_MESSAGE);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

}
