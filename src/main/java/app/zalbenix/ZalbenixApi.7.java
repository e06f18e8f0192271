package app.zalbenix;

import android.content.Context;
import android.text.TextUtils;
import app.config4.AppConfig;
import app.config4.ErrorMessages;
import app.util5.AppPrefs;
import app.util5.Logger2;
import app.util5.PhoneUtils;
import com.mideren.zalbenix.cardservice.hce.ZalbenixException;
import com.mideren.zalbenix.cardservice.hce.NetworkException;
import com.mideren.zalbenix.cardservice.hce.data.TLTransHce;
import com.mideren.zalbenix.cardservice.hce.network.ZalbenixNetwork;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 캐시비 업무 API (Server Protocol)
 */
public class ZalbenixApi {

    /**
     * Must be set before sendGonfcList or sendGonfcTransit, which read and write stored request
     * and beacon values through it.
     */
    public Context context;

    /**
     * One shared SimpleDateFormat builds every 14-digit request time in the device's default time
     * zone. SimpleDateFormat is not thread-safe, so one instance of this class must not format
     * from several threads at once.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN);
    public JSONObject lastResponse = null;

    public String errorMessage = "";

    public String enabledStpls = "";

    /**
     * 연간정기권 정보 조회 api
     *
     * @param cshbCrdno     캐시비번호
     * @param searYear      조회년도
     * @return 조회 연간정기권 결과
     * @throws ZalbenixException
     * @throws JSONException
     */
    public JSONObject requestCardYearInfo(String cshbCrdno, String searYear) throws ZalbenixException, JSONException {

        String rqstDtti = dateFormat.format(new Date());

        // Hashtable rejects null values. A null card number or year throws NullPointerException,
        // and it is not wrapped, since this method has no catch.
        Hashtable<String, String> data = new Hashtable<String, String>();
        data.put("cshbCrdno", cshbCrdno);
        data.put("searYear", searYear);
        data.put("trRqstDtti", rqstDtti);

        // Send and Receive message.
        ZalbenixNetwork network = ZalbenixNetwork.INSTANCE;
        String response = network.postMessage("inf-hce-02-0315", data);
        ZalbenixResponse res = new ZalbenixResponse(response);

        // Only the ten-zero result code counts as success. Any other code is thrown with the
        // server's own code and message.
        if (res.getResultCode().equals("0000000000")) {
            return new JSONObject(res.getResultData());
        } else {
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, res.getResultCode(), res.getResultMessage());
        }
    }

    /**
     * 역 정보 조회 api
     *
     * @param sttnNm     역 이름
     * @return 조회 결과
     * @throws ZalbenixException
     * @throws NetworkException
     */
    public JSONObject getStationInfo(String sttnNm) throws ZalbenixException, NetworkException {
        try {
            // LinkedHashMap keeps insertion order, so the fields reach postMessage in the order
            // they are put.
            Map<String, String> data = new LinkedHashMap<String, String>();
            data.put("sttnNm", sttnNm);
            // 서버 통신시작
            ZalbenixNetwork network = ZalbenixNetwork.INSTANCE;
            String response = network.postMessage("inf-hce-00-0307", data);
            ZalbenixResponse res = new ZalbenixResponse(response);

            if (res.getResultCode().equals("0000000000")) {
                return new JSONObject(res.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, res.getResultCode(), res.getResultMessage());
            }
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.emptyOnError(e),
                    ErrorMessages.STATION_INFO_ERROR_CODE, ErrorMessages.STATION_INFO_ERROR_MSG);
        }
    }

    /**
     * 구매 api
     *
     * @param cshbCrdno         캐시비번호
     * @param cnctrQueDvCd      접촉ID ex) CASH EZ EL 등
     * @param mobSttMeanCd      접근매체 코드
     * @param tcrdBam           거래금액
     * @param unusedParam       사용하지 않음
     * @param mchtNo            가맹점번호
     * @param stcoKeyVl         키 값
     * @param ctfctKeyVl        인증할 값
     * @param crdTrseq          카드거래 일련번호
     * @param pchsTypCd         구매 타입 코드
     * @return                  구매 결과
     * @throws ZalbenixException
     * @throws NetworkException
     */
    public JSONObject requestPurchase(String cshbCrdno,
                                      String cnctrQueDvCd,
                                      String mobSttMeanCd,
                                      String tcrdBam,
                                      String unusedParam,
                                      String mchtNo,
                                      String stcoKeyVl,
                                      String ctfctKeyVl,
                                      String crdTrseq,
                                      String pchsTypCd) throws ZalbenixException, NetworkException {

        try {
            String rqstDtti = dateFormat.format(new Date());

            String etrChnlMchtNo = AppConfig.pendingValue;
            // When the configured channel merchant number is one of these four, both the channel
            // merchant number and mobSttMeanCd are replaced. The caller's mobSttMeanCd is
            // discarded, not merged.
            if ("1022374862".equals(AppConfig.pendingValue)
                    || "1022478005".equals(AppConfig.pendingValue)
                    || "1022523018".equals(AppConfig.pendingValue)
                    || "1022547901".equals(AppConfig.pendingValue)) {
                etrChnlMchtNo = "1022242713";
                mobSttMeanCd = "59";
            }
            Map<String, String> data = new LinkedHashMap<String, String>();
            data.put("cshbCrdno", cshbCrdno);
            data.put("trRqstDtti", rqstDtti);
            data.put("cnctrQueDvCd", cnctrQueDvCd);
            data.put("mobSttMeanCd", mobSttMeanCd);
            data.put("tcrdBam", tcrdBam);
            data.put("mchtNo", mchtNo);
            data.put("stcoKeyVl", stcoKeyVl);
            data.put("ctfctKeyVl", ctfctKeyVl);
            data.put("crdTrseq", crdTrseq);
            data.put("pchsTypCd", pchsTypCd);
            data.put("etrChnlMchtNo", etrChnlMchtNo);

            // Send and Receive message.
            ZalbenixNetwork network = ZalbenixNetwork.INSTANCE;
            String response = network.postMessage("inf-hce-01-0223", data);
            ZalbenixResponse res = new ZalbenixResponse(response);

            if (res.getResultCode().equals("0000000000")) {
                return new JSONObject(res.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, res.getResultCode(), res.getResultMessage());
            }
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.emptyOnError(e),
                    ErrorMessages.PURCHASE_ERROR_CODE, ErrorMessages.PURCHASE_ERROR_MSG);
        }
    }

    public JSONObject sendGonfcList(String cshbCrdno, JSONObject tagHst1, JSONObject tagHst2)
            throws ZalbenixException, NetworkException {
        try {
            // The time comes from preferences, the one last stored by sendGonfcTransit, and not
            // from the clock. The server can then match this list to that request.
            String rqstDtti = AppPrefs.getRequestDtti(context);
            JSONArray gonfcList = new JSONArray();

            // Null histories are skipped. With both null, an empty gonfcList is still sent.
            if (tagHst1 != null) {
                gonfcList.put(tagHst1);
            }

            if (tagHst2 != null) {
                gonfcList.put(tagHst2);
            }

            JSONObject data = new JSONObject();
            data.put("cshbCrdno", cshbCrdno);
            data.put("rqstDtti", rqstDtti);
            data.put("gonfcList", gonfcList);

            // Send and Receive message.
            ZalbenixNetwork network = ZalbenixNetwork.INSTANCE;
            String response = network.postMessage("inf-hce-00-0321", data);
            ZalbenixResponse res = new ZalbenixResponse(response);

            if (res.getResultCode().equals("0000000000")) {
                return new JSONObject(res.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, res.getResultCode(), res.getResultMessage());
            }
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.emptyOnError(e),
                    ErrorMessages.GONFC_LIST_ERROR_CODE, ErrorMessages.GONFC_LIST_ERROR_MSG);
        }
    }

    public JSONObject requestCardStatus2(String cshbCrdno) throws ZalbenixException, NetworkException {
        try {
            Map<String, String> data = new LinkedHashMap<String, String>();
            data.put("cshbCrdno", cshbCrdno);

            // Send and Receive message.
            ZalbenixNetwork network = ZalbenixNetwork.INSTANCE;
            String response = network.postMessage("inf-hce-99-0700", data);
            ZalbenixResponse res = new ZalbenixResponse(response);

            if (res.getResultCode().equals("0000000000")) {
                return new JSONObject(res.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, res.getResultCode(), res.getResultMessage());
            }
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.emptyOnError(e),
                    ErrorMessages.CARD_STATUS_ERROR_CODE, ErrorMessages.CARD_STATUS_ERROR_MSG);
        }
    }

    /**
     * Returns enabledStpls as it stands. This class only gives it the initial empty string.
     */
    public String getToken() {
        return enabledStpls;
    }

    public JSONObject requestRepayment(String cshbCrdno,
                                       String trBfAmt,
                                       String unusedParam,
                                       String tcrdUsrDvCd,
                                       String bnkCd,
                                       String acno,
                                       String dpow,
                                       String rpmRqstAmt,
                                       String rpmFeeAmt,
                                       String actlRpmAmt,
                                       String mobRpmRsonCd,
                                       String ctfctMngNo,
                                       String kypdEncYn,
                                       String comSeq,
                                       String mchtNo,
                                       String mobSttMeanCd
    )
            throws ZalbenixException, NetworkException {
        try {
            // trStrtDtti
            String rqstDtti = dateFormat.format(new Date());

            Map<String, String> data = new LinkedHashMap<String, String>();
            data.put("cshbCrdno", cshbCrdno);
            data.put("trStrtDtti", rqstDtti);
            data.put("bnkCd", bnkCd);
            data.put("acno", acno);
            data.put("dpow", dpow);
            data.put("rpmRqstAmt", rpmRqstAmt);
            // String.valueOf turns a null fee or actual amount into the text "null". The other
            // fields keep a raw null.
            data.put("rpmFeeAmt", String.valueOf(rpmFeeAmt));
            data.put("actlRpmAmt", String.valueOf(actlRpmAmt));
            data.put("trBfAmt", trBfAmt);
            // The amount after the transaction is always sent as "0", and plstCrdYn is always "N".
            data.put("trAfAmt", "0");
            data.put("tcrdUsrDvCd", tcrdUsrDvCd);
            data.put("mobRpmRsonCd", mobRpmRsonCd);

            data.put("ctfctMngNo", ctfctMngNo);

            data.put("kypdEncYn", kypdEncYn);
            data.put("comSeq", comSeq);

            data.put("mobSttMeanCd", mobSttMeanCd);
            data.put("mchtNo", mchtNo);
            data.put("etrChnlMchtNo", AppConfig.pendingValue);

            data.put("plstCrdYn", "N");

            // encTypVl is added only when comSeq is neither null nor "". Without comSeq the field
            // is absent.
            if (!TextUtils.isEmpty(comSeq)) {
                data.put("encTypVl", "RSA");
            }

            // Send and Receive message.
            ZalbenixNetwork network = ZalbenixNetwork.INSTANCE;
            String response = network.postMessage("inf-hce-03-0201", data);
            ZalbenixResponse res = new ZalbenixResponse(response);

            if (res.getResultCode().equals("0000000000")) {
                return new JSONObject(res.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, res.getResultCode(), res.getResultMessage());
            }
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.emptyOnError(e),
                    ErrorMessages.REPAYMENT_ERROR_CODE, ErrorMessages.REPAYMENT_ERROR_MSG);
        }
    }

    public JSONObject requestChargeWithStc(String cshbCrdno, String chargRqstAmt, String chargFeeAmt, String chargSttAmt,
                                           String trBfBam, String mchtNo, String stcoKeyVl, String mobSttMeanCd, String mobChargTrKndCd) throws ZalbenixException, JSONException {

        // This method has no catch. A malformed result body surfaces as a raw JSONException
        // instead of a mapped error code.
        String trRqstDtti = dateFormat.format(new Date());

        Map<String, String> data = new LinkedHashMap<String, String>();
        data.put("cshbCrdno", cshbCrdno);
        data.put("trRqstDtti", trRqstDtti);
        data.put("chargRqstAmt", chargRqstAmt);
        data.put("chargFeeAmt", chargFeeAmt);
        data.put("chargSttAmt", chargSttAmt);
        data.put("trBfBam", trBfBam);
        data.put("mobSttMeanCd", mobSttMeanCd);
        data.put("etrChnlMchtNo", AppConfig.pendingValue);
        data.put("mchtNo", mchtNo);

        data.put("stcoKeyVl", stcoKeyVl);

        data.put("mobChargTrKndCd", mobChargTrKndCd);

        // Send and Receive message.
        ZalbenixNetwork network = ZalbenixNetwork.INSTANCE;
        String response = network.postMessage("inf-hce-01-0236", data);
        ZalbenixResponse res = new ZalbenixResponse(response);

        if (res.getResultCode().equals("0000000000")) {
            return new JSONObject(res.getResultData());
        } else {
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, res.getResultCode(), res.getResultMessage());
        }
    }

    public String sendBeaconInfo(String beaconCd, String beaconId, String[] beaconNo)
            throws ZalbenixException, NetworkException {

        try {
            String rqstDtti = dateFormat.format(new Date());
            JSONObject jDataElement;
            JSONArray beaconNoList = new JSONArray();

            // Every entry shares the same request time as the top-level rqstDtti. A null beaconNo
            // array is wrapped as the beacon-send error code, and an empty one sends an empty
            // list.
            for (int i = 0; i < beaconNo.length; i++) {
                jDataElement = new JSONObject();
                jDataElement.put("beaconNo", beaconNo[i]);
                jDataElement.put("rqstDtti", rqstDtti);
                beaconNoList.put(jDataElement);
            }

            JSONObject data = new JSONObject();
            data.put("beaconCd", beaconCd);
            data.put("beaconId", beaconId);
            data.put("beaconNoList", beaconNoList);
            data.put("rqstDtti", rqstDtti);

            // Send and Receive message.
            ZalbenixNetwork network = ZalbenixNetwork.INSTANCE;
            String response = network.postMessage("inf-hce-00-0305", data);
            ZalbenixResponse res = new ZalbenixResponse(response);

            if (res.getResultCode().equals("0000000000")) {
                // This call returns the whole response object as text, not its result data.
                return res.toString();
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, res.getResultCode(), res.getResultMessage());
            }
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.emptyOnError(e),
                    ErrorMessages.BEACON_SEND_ERROR_CODE, ErrorMessages.BEACON_SEND_ERROR_MSG);
        }
    }

    public JSONObject requestAccessToken(String zalbenixEncTkn, String oauthEncTkn)
            throws ZalbenixException, NetworkException {
        try {
            Map<String, String> data = new LinkedHashMap<String, String>();
            data.put("acesTkn", zalbenixEncTkn);
            data.put("ssoTkn", oauthEncTkn);

            // Send and Receive message.
            ZalbenixNetwork network = ZalbenixNetwork.INSTANCE;
            String response = network.postMessage("inf-hce-05-0461", data);
            ZalbenixResponse res = new ZalbenixResponse(response);

            if (res.getResultCode().equals("0000000000")) {
                return new JSONObject(res.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, res.getResultCode(), res.getResultMessage());
            }
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.emptyOnError(e),
                    ErrorMessages.ACCESS_TOKEN_ERROR_CODE, ErrorMessages.ACCESS_TOKEN_ERROR_MSG);
        }
    }

    public JSONObject getLastResponse() {
        return lastResponse;
    }

    public JSONObject requestPdpmRepayment(String cshbCrdno, String tcrdBam, String pdpmRpmYn, String mchtNo)
            throws ZalbenixException, JSONException {
        // This method has no catch. Parse failures surface as JSONException.
        Map<String, String> data = new LinkedHashMap<String, String>();
        data.put("cshbCrdno", cshbCrdno);
        data.put("tcrdBam", tcrdBam);
        data.put("etrChnlMchtNo", AppConfig.pendingValue);
        data.put("pdpmRpmYn", pdpmRpmYn);
        data.put("mchtNo", mchtNo);

        // Send and Receive message.
        ZalbenixNetwork network = ZalbenixNetwork.INSTANCE;
        String response = network.postMessage("inf-hce-03-0206", data);
        ZalbenixResponse res = new ZalbenixResponse(response);

        if (res.getResultCode().equals("0000000000")) {
            return new JSONObject(res.getResultData());
        } else {
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, res.getResultCode(), res.getResultMessage());
        }
    }

    public JSONObject requestChargeByCard(String cshbCrdno, String chargRqstAmt, String chargFeeAmt, String chargSttAmt,
                                          String trBfBam, String mchtNo, String mobChargTrKndCd, String stcoKeyVl, String mobSttMeanCd) throws ZalbenixException, JSONException {
        String trRqstDtti = dateFormat.format(new Date());

        // This method has no catch. Parse failures surface as JSONException.
        Map<String, String> data = new LinkedHashMap<String, String>();
        data.put("cshbCrdno", cshbCrdno);
        data.put("trRqstDtti", trRqstDtti);
        data.put("chargRqstAmt", chargRqstAmt);
        data.put("chargFeeAmt", chargFeeAmt);
        data.put("chargSttAmt", chargSttAmt);
        data.put("trBfBam", trBfBam);
        data.put("mobSttMeanCd", mobSttMeanCd);
        data.put("etrChnlMchtNo", AppConfig.pendingValue);
        data.put("mchtNo", mchtNo);
        data.put("mobChargTrKndCd", mobChargTrKndCd);

        // The card kind is always sent as "0" for this charge.
        data.put("crdKnd", "0");

        data.put("stcoKeyVl", stcoKeyVl);

        // Send and Receive message.
        ZalbenixNetwork network = ZalbenixNetwork.INSTANCE;
        String response = network.postMessage("inf-hce-01-0230", data);
        ZalbenixResponse res = new ZalbenixResponse(response);

        if (res.getResultCode().equals("0000000000")) {
            return new JSONObject(res.getResultData());
        } else {
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, res.getResultCode(), res.getResultMessage());
        }
    }

    public JSONObject requestChargeTrans(String cshbCrdno, String chargRqstAmt, String chargFeeAmt, String chargSttAmt,
                                         String trBfBam, String mobSttMeanCd, String etrChnlMchtNo, String mchtNo, String mobChargTrKndCd, String trCtfctId,
                                         String ctfctKeyVl, String mchtOrdrNo, String trDtti, String ordrNo, String cdata) throws ZalbenixException, NetworkException {
        try {
            String trRqstDtti = dateFormat.format(new Date());

            // The caller supplies the channel merchant number here, unlike the other charge
            // requests, which take it from AppConfig.
            Map<String, String> data = new LinkedHashMap<String, String>();
            data.put("cshbCrdno", cshbCrdno);
            data.put("trRqstDtti", trRqstDtti);
            data.put("chargRqstAmt", chargRqstAmt);
            data.put("chargFeeAmt", chargFeeAmt);
            data.put("chargSttAmt", chargSttAmt);
            data.put("trBfBam", trBfBam);
            data.put("mobSttMeanCd", mobSttMeanCd);
            data.put("etrChnlMchtNo", etrChnlMchtNo);
            data.put("mchtNo", mchtNo);
            data.put("mobChargTrKndCd", mobChargTrKndCd);
            data.put("trCtfctId", trCtfctId);
            data.put("ctfctKeyVl", ctfctKeyVl);
            data.put("mchtOrdrNo", mchtOrdrNo);
            data.put("trDtti", trDtti);
            data.put("ordrNo", ordrNo);
            data.put("cdata", cdata);

            // Send and Receive message.
            ZalbenixNetwork network = ZalbenixNetwork.INSTANCE;
            String response = network.postMessage("inf-hce-01-0207", data);
            ZalbenixResponse res = new ZalbenixResponse(response);

            if (res.getResultCode().equals("0000000000")) {
                // The insufficient-balance flag is cleared as soon as the result code is success,
                // before the body is parsed. If parsing then fails, the flag stays cleared even
                // though this method throws.
                TLTransHce.INSTANCE.setNotEnoughBalance(false);
                return new JSONObject(res.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, res.getResultCode(), res.getResultMessage());
            }
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.emptyOnError(e),
                    ErrorMessages.CHARGE_TRANS_ERROR_CODE, ErrorMessages.CHARGE_TRANS_ERROR_MSG);
        }
    }

    public JSONObject sendGonfcTransit(String cshbCrdno,
                                       String routId,
                                       String goncGofcDvCd,
                                       String gonfcDoorDvCd,
                                       String goncGofcDtlDvCd,
                                       String gonfcGofcDist,
                                       String gonfcDtti,
                                       String mobTrNo,
                                       String beaconCd,
                                       String beaconId,
                                       String beaconNo,
                                       String rssiDb,
                                       String trmlCd,
                                       String[] beaconNoList,
                                       String[] beaconNoDttiFirst,
                                       String[] beaconNoDtti,
                                       String[] beaconRcvCnt,
                                       String[] beaconRssiDbCnt,
                                       JSONArray purseInfoList,
                                       JSONArray zalbenixInfoList) throws ZalbenixException, NetworkException {
        try {

            String rqstDtti = dateFormat.format(new Date());
            // Both stored times are read before either branch below can change rqstDtti.
            String rqstDttiPref = AppPrefs.getRequestDtti(context);
            String rqstDttiPrefTemp = AppPrefs.getRequestDttiTemp(context);
            // appPushDvCd is always sent empty.
            String appPushDvCd = "";

            String beaconCdTemp = null;
            String beaconMscTemp = null;
            String beaconIdTemp = null;

            beaconMscTemp = AppPrefs.getBeaconMsc(context);
            beaconCdTemp = AppPrefs.getBeaconCd(context);
            beaconIdTemp = AppPrefs.getBeaconId(context);

            Logger2.logError("before - rqstDttiPref:" + rqstDttiPref + ", rqstDttiPrefTemp:" + rqstDttiPrefTemp + ", rqstDtti:" + rqstDtti);

            // A stop event ("0") whose stored beacon marker is "9" and whose beaconCd and beaconId
            // match the stored ones reuses the saved temporary request time instead of the current
            // one. A null beaconCd or beaconId throws NullPointerException here, which the final
            // catch turns into the transit error code.
            if ("0".equals(goncGofcDvCd)
                    && "9".equals(beaconMscTemp)
                    && beaconCd.equals(beaconCdTemp)
                    && beaconId.equals(beaconIdTemp)) {
                rqstDtti = rqstDttiPrefTemp;

            } else if ("0".equals(goncGofcDvCd)
                    && rqstDttiPref.equals(rqstDtti)) {
                // 직전 요청과 요청일시가 같으면 1초 뒤로 미룸
                Date todate = new Date();
                Calendar cal = Calendar.getInstance();
                cal.setTime(todate);
                cal.add(Calendar.SECOND, 1);
                String rqstDtti2 = dateFormat.format(cal.getTime());
                gonfcDtti = rqstDtti2;
                rqstDtti = rqstDtti2;
                Logger2.logError("after rqstDttiPref:" + rqstDttiPref + ", rqstDtti:" + rqstDtti + ", rqstDtti2:" + rqstDtti2 + ", gonfcDtti:" + gonfcDtti);
            }

            // The request time is stored before sending, so it is kept even when the server
            // rejects the call. The next transit call compares against it, and sendGonfcList
            // reuses it as its own rqstDtti.
            AppPrefs.setRequestDtti(context, rqstDtti);

            JSONArray arrList = null;

            // beaconNoList가 null인 경우는 베이콘정보 없는 경우
            if (beaconNoList != null) {
                arrList = new JSONArray();

                // The five beacon arrays are read in parallel by index up to beaconNoList.length.
                // Each of the others must be non-null and at least that long, or the error is
                // wrapped as the transit error code.
                for (int i = 0; i < beaconNoList.length; i++) {
                    JSONObject beaconNoList2 = new JSONObject();
                    beaconNoList2.put("beaconNo", beaconNoList[i]);
                    beaconNoList2.put("beaconNoDttiFirst", beaconNoDttiFirst[i]);
                    beaconNoList2.put("beaconNoDtti", beaconNoDtti[i]);
                    beaconNoList2.put("beaconRcvCnt", beaconRcvCnt[i]);
                    beaconNoList2.put("beaconRssiDbCnt", beaconRssiDbCnt[i]);
                    arrList.put(beaconNoList2);
                }
            }

            JSONObject data = new JSONObject();
            data.put("cshbCrdno", cshbCrdno);
            data.put("rqstDtti", rqstDtti);
            data.put("routId", routId);
            data.put("goncGofcDvCd", goncGofcDvCd);
            data.put("gonfcDoorDvCd", gonfcDoorDvCd);
            data.put("goncGofcDtlDvCd", goncGofcDtlDvCd);
            data.put("gonfcGofcDist", gonfcGofcDist);
            data.put("gonfcDtti", gonfcDtti);
            data.put("mobTrNo", mobTrNo);
            data.put("beaconCd", beaconCd);
            data.put("beaconId", beaconId);
            data.put("beaconNo", beaconNo);
            data.put("rssiDb", rssiDb);
            data.put("trmlCd", trmlCd);
            // When beaconNoList is null, arrList is null, and org.json's put with a null value
            // removes the key. The request then has no beaconNoList field at all, not an empty
            // one.
            data.put("beaconNoList", arrList);

            data.put("appPushDvCd", appPushDvCd);

            // The purse and transaction lists are added only when non-empty. Otherwise the keys
            // are absent.
            if (purseInfoList != null && purseInfoList.length() > 0) {
                data.put("purseInfoList", purseInfoList);
            }

            // 거래내역 리스트
            if (zalbenixInfoList != null && zalbenixInfoList.length() > 0) {
                // The transaction list goes out under the key transList, not under the parameter's
                // name.
                data.put("transList", zalbenixInfoList);
            }

            // Send and Receive message.
            ZalbenixNetwork network = ZalbenixNetwork.INSTANCE;
            String response = network.postMessage("inf-hce-00-0300", data);
            ZalbenixResponse res = new ZalbenixResponse(response);

            // Stored stop, transaction and beacon values change only after a successful response.
            // A failed send leaves them as they were, apart from the request time already saved
            // above.
            if (res.getResultCode().equals("0000000000")) {
                JSONObject resJsonObject = new JSONObject(res.getResultData());

                AppPrefs.setGoncGofcDvCd(context, goncGofcDvCd);
                AppPrefs.setMobTrNo(context, mobTrNo);

                // The beacon code and id are written twice: once as the current values checked on
                // the next stop event, and once as the latest values.
                AppPrefs.setBeaconCd(context, beaconCd);
                AppPrefs.setBeaconId(context, beaconId);

                AppPrefs.setLatestBeaconCd(context, beaconCd);
                AppPrefs.setLatestBeaconId(context, beaconId);

                AppPrefs.setLatestBeaconNo(context, beaconNo);

                AppPrefs.setGoncGofcDtlDvCd(context, goncGofcDtlDvCd);

                Logger2.logError("goncGofcDvCd:" + goncGofcDvCd
                        + ", mobTrNo:" + mobTrNo
                        + ", beaconCd:" + beaconCd
                        + ", beaconId:" + beaconId
                        + ", latestBeaconNo:" + beaconNo
                        + ", goncGofcDtlDvCd:" + goncGofcDtlDvCd);

                return resJsonObject;
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, res.getResultCode(), res.getResultMessage());
            }
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.emptyOnError(e),
                    ErrorMessages.GONFC_TRANSIT_ERROR_CODE, ErrorMessages.GONFC_TRANSIT_ERROR_MSG);
        }
    }

    public JSONObject requestPasswordChange(String onlId, String cstPswd1, String cstPswd2)
            throws ZalbenixException, NetworkException {

        try {
            Map<String, String> data = new LinkedHashMap<String, String>();
            data.put("onlId", onlId);
            data.put("cstPswd1", cstPswd1);
            data.put("cstPswd2", cstPswd2);

            // Send and Receive message.
            ZalbenixNetwork network = ZalbenixNetwork.INSTANCE;
            String response = network.postMessage("inf-hce-05-0460", data);
            ZalbenixResponse res = new ZalbenixResponse(response);

            if (res.getResultCode().equals("0000000000")) {
                return new JSONObject(res.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, res.getResultCode(), res.getResultMessage());
            }
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.emptyOnError(e),
                    ErrorMessages.PASSWORD_CHANGE_ERROR_CODE, ErrorMessages.PASSWORD_CHANGE_ERROR_MSG);
        }
    }

    public JSONObject requestBeaconInfo(String beaconCd, String beaconId) throws ZalbenixException, NetworkException {
        try {
            Map<String, String> data = new LinkedHashMap<String, String>();
            data.put("beaconCd", beaconCd);
            data.put("beaconId", beaconId);

            // Send and Receive message.
            ZalbenixNetwork network = ZalbenixNetwork.INSTANCE;
            String response = network.postMessage("inf-hce-00-0026", data);
            ZalbenixResponse res = new ZalbenixResponse(response);

            if (res.getResultCode().equals("0000000000")) {
                return new JSONObject(res.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, res.getResultCode(), res.getResultMessage());
            }
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.emptyOnError(e),
                    ErrorMessages.BEACON_INFO_ERROR_CODE, ErrorMessages.BEACON_INFO_ERROR_MSG);
        }
    }

    public JSONObject requestRepaymentAmount(String cshbCrdno, int rpmAmt, String rpmAmtSctnDvCd)
            throws ZalbenixException, JSONException {
        // This method has no catch. Parse failures surface as JSONException.
        Map<String, String> data = new LinkedHashMap<String, String>();
        data.put("cshbCrdno", cshbCrdno);
        data.put("rpmAmt", String.valueOf(rpmAmt));
        data.put("etrChnlMchtNo", AppConfig.pendingValue);
        data.put("rpmAmtSctnDvCd", rpmAmtSctnDvCd);

        // Send and Receive message.
        ZalbenixNetwork network = ZalbenixNetwork.INSTANCE;
        // The int amount is sent as its decimal text.
        String response = network.postMessage("inf-hce-03-0208", data);
        ZalbenixResponse res = new ZalbenixResponse(response);

        if (res.getResultCode().equals("0000000000")) {
            // The requested amount is copied into the response as rpmPsbAmt and overwrites any
            // value the server sent under that key. For example, rpmAmt 5000 goes out as "5000"
            // and comes back as rpmPsbAmt 5000 (a number).
            JSONObject responseData = new JSONObject(res.getResultData());
            responseData.put("rpmPsbAmt", rpmAmt);
            return responseData;
        } else {
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, res.getResultCode(), res.getResultMessage());
        }
    }
}
