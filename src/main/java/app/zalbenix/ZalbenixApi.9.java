package app.zalbenix;

import android.content.Context;
import com.mideren.zalbenix.cardservice.hce.ZalbenixException;
import com.mideren.zalbenix.cardservice.hce.NetworkException;
import com.mideren.zalbenix.cardservice.hce.network.ZalbenixNetwork;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import app.config4.AppConfig;
import app.config4.ErrorMessages;
import app.util5.AppPrefs;
import app.util5.CryptoUtil;
import app.util5.Logger2;
import app.util5.PhoneUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Sends Zalbenix HCE server requests and turns the replies into JSON.
 */
public class ZalbenixApi {
    /**
     * context must be assigned before reportBeaconDoorEvent or setBluetoothToggle is called; both
     * read from it.
     */
    public Context context;
    /**
     * SimpleDateFormat is not thread-safe, so this shared instance must not be used from several
     * threads at once. The pattern gives 14 digits to the second, so two requests made in the same
     * second get the same time string.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN);
    /**
     * lastResponse is never filled in by this class; it must be set before buildEnabledStplList
     * runs.
     */
    public JSONObject lastResponse = null;
    public String enabledStpls = "";
    public String errorMessage = "";

    public JSONObject processGiftRequest(String zalbenixCardNo, String mobileOrderNo, String processCode) throws ZalbenixException {
        try {
            String str = dateFormat.format(new Date());
            // LinkedHashMap keeps insertion order, so the fields go to postMessage in the order
            // they are put.
            Map<String, String> payload = new LinkedHashMap<>();
            payload.put("cshbCrdno", zalbenixCardNo);
            payload.put("trsmRqstDtti", str);
            payload.put("giftMobTrNo", mobileOrderNo);
            payload.put("prossDvCd", processCode);

            String rspMsg = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-02-0305", payload);
            ZalbenixResponse r = new ZalbenixResponse(rspMsg);
            // Only the result code "0000000000" returns data; every other code is turned into a
            // server error that carries the server's code and message.
            if (r.getResultCode().equals("0000000000")) {
                return new JSONObject(r.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());
            }

        } catch (NetworkException e) {
            // NetworkException and ZalbenixException are rethrown as they are so the catch-all
            // below does not wrap them in this method's own error code. The same pattern is used
            // in every request method.
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            // Any other failure, including a result body that is not valid JSON, becomes an
            // internal error with the gift-process code. Unlike most methods here, no exception
            // text is added to the message.
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR, ErrorMessages.GIFT_PROCESS_ERROR_CODE, ErrorMessages.GIFT_PROCESS_ERROR_MESSAGE);

        }
    }

    /**
     * This method has no result check and no catch; it returns the raw response text. Hashtable
     * rejects null values, so a null encryptedEmail throws NullPointerException before anything is
     * sent.
     */
    public String sendEmailAddress(String encryptedEmail) {
        String rqstDtti = dateFormat.format(new Date());
        Hashtable<String, String> params = new Hashtable<>();
        params.put("rqstDtti", rqstDtti);
        params.put("etrChnlMchtNo", AppConfig.pendingValue);
        params.put("emlEnc", encryptedEmail);
        String result = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0240", params);
        return result;
    }

    public JSONObject reportBeaconDoorEvent(String zalbenixCardNo, String goncGofcDvCd, String gonfcDoorDvCd,
                                            String gonfcGofcDist, String gonfcDtti, String beaconCd, String beaconId,
                                            String rssiDb, String trmlCd, String celNo) throws ZalbenixException {
        try {
            String rqstDtti = dateFormat.format(new Date());
            String rqstDttiPref = AppPrefs.getLastRequestTime(context);
            Logger2.debug("before - rqstDttiPref:" + rqstDttiPref + ", rqstDtti:" + rqstDtti);
            // Two requests must not share the same request time, so move this one a second ahead
            if (rqstDttiPref.equals(rqstDtti)) {
                // The new time is one second after the current clock, not after the stored value,
                // and gonfcDtti is overwritten with it too, so both times in the request always
                // match even when the caller passed a different gonfcDtti.
                Date date = new Date();
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                cal.add(Calendar.SECOND, 1);
                String rqstDtti2 = dateFormat.format(cal.getTime());
                gonfcDtti = rqstDtti2;
                rqstDtti = rqstDtti2;
                Logger2.debug("after rqstDttiPref:" + rqstDttiPref + ", rqstDtti:" + rqstDtti + ", rqstDtti2:" + rqstDtti2 + ", gonfcDtti:" + gonfcDtti);
            }
            // The time is stored before the request is sent, so a request that later fails or
            // throws still counts as the last request time for the next call.
            AppPrefs.setLastRequestTime(context, rqstDtti);

            // This request body is a JSONObject, not a map. With org.json, putting a null value
            // removes the key, so any null argument is left out of the request rather than sent as
            // null.
            JSONObject params = new JSONObject();
            params.put("cshbCrdno", zalbenixCardNo);
            params.put("celNo", celNo);
            params.put("rqstDtti", rqstDtti);
            params.put("goncGofcDvCd", goncGofcDvCd);
            params.put("gonfcDoorDvCd", gonfcDoorDvCd);
            params.put("gonfcGofcDist", gonfcGofcDist);
            params.put("gonfcDtti", gonfcDtti);
            params.put("beaconCd", beaconCd);
            params.put("beaconId", beaconId);
            params.put("rssiDb", rssiDb);
            params.put("trmlCd", trmlCd);

            String rspMsgS = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0319", params);
            ZalbenixResponse r = new ZalbenixResponse(rspMsgS);
            if (r.getResultCode().equals("0000000000")) {
                JSONObject rcvObj = new JSONObject(r.getResultData());
                // The last door code and beacon values are saved only after the success code comes
                // back; a failed report leaves the previous values in place.
                AppPrefs.setLastGoncGofcDvCd(context, goncGofcDvCd);
                AppPrefs.setLastBeaconCd(context, beaconCd);
                AppPrefs.setLastBeaconId(context, beaconId);
                Logger2.debug("goncGofcDvCd:" + goncGofcDvCd + ", beaconCd:" + beaconCd + ", beaconId:" + beaconId);
                return rcvObj;

            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());
            }

        } catch (NetworkException e) {
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            // The exception text is appended to the internal-error message so the cause is kept
            // with the door-event error code.
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.BEACON_DOOR_ERROR_CODE, ErrorMessages.BEACON_DOOR_ERROR_MESSAGE);

        }
    }

    public void releaseResources() {
    }

    public JSONObject queryPagedHistory(String zalbenixCardNumber, String pageSize, String pageNumber) throws ZalbenixException {
        try {
            Map<String, String> payload = new LinkedHashMap<>();
            payload.put("cshbCrdno", zalbenixCardNumber);
            payload.put("pagSz", pageSize);
            payload.put("inqPag", pageNumber);

            String rawResponse = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-99-0102", payload);
            ZalbenixResponse r = new ZalbenixResponse(rawResponse);
            if (r.getResultCode().equals("0000000000")) {
                return new JSONObject(r.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());
            }

        } catch (NetworkException e) {
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.PAGED_HISTORY_ERROR_CODE, ErrorMessages.PAGED_HISTORY_ERROR_MESSAGE);

        }
    }

    @Deprecated
    public JSONObject requestMobileTrade(String zalbenixCardNo, String tradeDivisionCode, String mobileTradeManageNo) throws ZalbenixException {
        try {
            String rqsDtti = dateFormat.format(new Date());
            Map<String, String> payload = new LinkedHashMap<>();
            payload.put("cshbCrdno", zalbenixCardNo);
            payload.put("trRqstDtti", rqsDtti);
            payload.put("trDvCd", tradeDivisionCode);
            payload.put("mobTrMngNo", mobileTradeManageNo);

            String rawResponses = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0413", payload);
            ZalbenixResponse r = new ZalbenixResponse(rawResponses);
            if (r.getResultCode().equals("0000000000")) {
                return new JSONObject(r.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());
            }

        } catch (NetworkException e) {
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.MOBILE_TRADE_ERROR_CODE, ErrorMessages.MOBILE_TRADE_ERROR_MESSAGE);

        }
    }

    public JSONObject fetchCardInfo(String zalbenixCardNumber) throws ZalbenixException {
        try {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("cshbCrdno", zalbenixCardNumber);
            // This is the only call in the class that passes a third argument, 3000, to
            // postMessage.
            String rspMsg1 = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0001", params, 3000);
            ZalbenixResponse r = new ZalbenixResponse(rspMsg1);
            if (r.getResultCode().equals("0000000000")) {
                return new JSONObject(r.getResultData());

            } else if (r.getResultCode().equals("HCE9999")) {
                return null;

            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());
            }

        } catch (NetworkException e) {
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.CARD_INFO_ERROR_CODE, ErrorMessages.CARD_INFO_ERROR_MESSAGE);

        }
    }

    public JSONObject requestTrStart(String zalbenixCardNo) throws ZalbenixException {
        try {
            Map<String, String> params = new LinkedHashMap<>();
            String dateStr = dateFormat.format(new Date());
            params.put("cshbCrdno", zalbenixCardNo);
            params.put("trStrtDtti", dateStr);

            String rspMsgS = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-06-0100", params);
            ZalbenixResponse r = new ZalbenixResponse(rspMsgS);
            if (r.getResultCode().equals("0000000000")) {
                return new JSONObject(r.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());
            }

        } catch (NetworkException e) {
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.TR_START_ERROR_CODE, ErrorMessages.TR_START_ERROR_MESSAGE);

        }
    }

    public JSONObject setBluetoothToggle(String tglsExecYn, String blueToothExecYn) throws ZalbenixException {
        try {
            // The phone number is read through context, so context must be set before this call.
            String celNo = PhoneUtils.getPhoneNumber(context);
            Map<String, String> params = new LinkedHashMap<>();
            params.put("celno", celNo);
            params.put("tglsExecYn", tglsExecYn);
            params.put("blueToothExecYn", blueToothExecYn);

            String rawResponses = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0011", params);
            ZalbenixResponse r = new ZalbenixResponse(rawResponses);
            if (r.getResultCode().equals("0000000000")) {
                return new JSONObject(r.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());
            }

        } catch (NetworkException e) {
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.BLUETOOTH_TOGGLE_ERROR_CODE, ErrorMessages.BLUETOOTH_TOGGLE_ERROR_MESSAGE);

        }
    }

    public JSONObject placeholderRequest(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9) throws ZalbenixException, JSONException {
        // function does nothing
        return null;
    }

    public JSONObject queryMerchantMember(String merchantNumber, String memberId) throws ZalbenixException {
        try {
            Map<String, String> payload = new LinkedHashMap<>();
            payload.put("mchtNo", merchantNumber);
            payload.put("mchtMbrId", memberId);

            String rawResponse = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0400", payload);
            ZalbenixResponse r = new ZalbenixResponse(rawResponse);
            if (r.getResultCode().equals("0000000000")) {
                return new JSONObject(r.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());
            }

        } catch (NetworkException e) {
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.MERCHANT_MEMBER_ERROR_CODE, ErrorMessages.MERCHANT_MEMBER_ERROR_MESSAGE);

        }
    }

    public JSONObject requestSessionKeys(String zalbenixCardNo, String mobTrDvCd, String sesKeyCnt) throws ZalbenixException {
        try {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("cshbCrdno", zalbenixCardNo);
            params.put("mobTrDvCd", mobTrDvCd);
            params.put("sesKeyCnt", sesKeyCnt);
            String rspMsgS = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0102", params);
            ZalbenixResponse r = new ZalbenixResponse(rspMsgS);
            if (r.getResultCode().equals("0000000000")) {
                return new JSONObject(r.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());
            }

        } catch (NetworkException e) {
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.SESSION_KEY_ERROR_CODE, ErrorMessages.SESSION_KEY_ERROR_MESSAGE);

        }
    }

    public JSONObject requestCardFamilyLink(String masterZalbenixCardNo, String childZalbenixCardNo, String familyDivisionCode) throws ZalbenixException {
        try {
            Map<String, String> params = new LinkedHashMap<>();
            // The request time is taken when the request is built, to the second, and goes in as
            // trStrtDtti like in requestTrStart and requestMerchantTrade.
            String dateStr = dateFormat.format(new Date());
            params.put("trStrtDtti", dateStr);
            params.put("cshbMstCrdno", masterZalbenixCardNo);
            params.put("cshbCrdno", childZalbenixCardNo);
            params.put("mobCrdFmlDv", familyDivisionCode);
            String rspMsgS = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-06-0300", params);
            ZalbenixResponse r = new ZalbenixResponse(rspMsgS);
            if (r.getResultCode().equals("0000000000")) {
                return new JSONObject(r.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());
            }

        } catch (NetworkException e) {
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.CARD_FAMILY_ERROR_CODE, ErrorMessages.CARD_FAMILY_ERROR_MESSAGE);
        }
    }

    public JSONObject registerBeacon(String beaconCd, String beaconId, String gofbCilkUptYn) throws ZalbenixException {
        try {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("beaconCd", beaconCd);
            params.put("beaconId", beaconId);
            params.put("gofbCilkUptYn", gofbCilkUptYn);
            String rspMsgS = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0304", params);
            ZalbenixResponse r = new ZalbenixResponse(rspMsgS);
            if (r.getResultCode().equals("0000000000")) {
                // The parsed data is returned as is. registerBeaconResult sends the same request
                // but returns only a fixed message.
                return new JSONObject(r.getResultData());


            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());
            }

        } catch (NetworkException e) {
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.BEACON_REGISTER_ERROR_CODE, ErrorMessages.BEACON_REGISTER_ERROR_MESSAGE);

        }
    }

    // Collects the codes of the "newStpl" entries whose fourth field is "Y" into a comma-separated list
    public final void buildEnabledStplList() {
        int i;
        // lastResponse must be set before this is called, since it starts as null. A missing
        // "newStpl" key gives an empty string, which splits into a single empty row.
        String newStpl = lastResponse.optString("newStpl");
        String[] rows = newStpl.split(",");
        String[][] stpls = new String[rows.length][];
        for (i = 0; i < rows.length; i++) {
            // Every row must have at least four colon-separated fields, or reading columns[3]
            // below throws ArrayIndexOutOfBoundsException.
            stpls[i] = rows[i].split(":");
        }
        ArrayList codeList = new ArrayList();
        for (String[] columns : stpls) {
            if ("Y".equals(columns[3])) {
                codeList.add(columns[0].substring(0));
            }
        }
        if (codeList.size() > 0) {
            for (int k = 0; k < codeList.size(); k++) {
                // The codes are appended to whatever enabledStpls already holds, and it is never
                // reset here, so each call adds to the list left by the last one.
                enabledStpls += ((String)codeList.get(k)) + ",";
            }
            // This drops the trailing comma. For example, "A:x:x:Y,B:x:x:N,C:x:x:Y" on an empty
            // list gives "A,C". When no row is "Y", enabledStpls is left as it was.
            enabledStpls = enabledStpls.substring(0, enabledStpls.length() - 1);
        }
    }

    public JSONArray getMerchantList() throws ZalbenixException {
        try {
            // DateFormat.format(Object) accepts a Number as milliseconds, so this gives the same
            // 14-digit string as formatting a new Date.
            String rqstDtti = dateFormat.format(Long.valueOf(System.currentTimeMillis()));
            Map<String, String> params = new LinkedHashMap<>();
            params.put("etrChnlMchtNo", AppConfig.pendingValue);
            params.put("rqstDtti", rqstDtti);
            String rspMsgS = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-04-0233", params);
            ZalbenixResponse r = new ZalbenixResponse(rspMsgS);
            if (r.getResultCode().equals("0000000000")) {
                // A success reply with no result data gives an empty array instead of failing to
                // parse.
                if (r.getResultData() == null) {
                    return new JSONArray();
                }
                // The success body here is parsed as a JSON array, not an object; an object body
                // falls into the catch-all as a merchant-list error.
                return new JSONArray(r.getResultData());
            }
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());

        } catch (NetworkException e) {
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR, ErrorMessages.MERCHANT_LIST_ERROR_CODE, ErrorMessages.MERCHANT_LIST_ERROR_MESSAGE);
        }
    }

    public JSONObject requestMerchantTrade(String zalbeNixCardNumber, String merchantNumber) throws ZalbenixException {
        try {
            String requestTime = dateFormat.format(new Date());
            Map<String, String> payload = new LinkedHashMap<>();
            payload.put("trStrtDtti", requestTime);
            payload.put("cshbCrdno", zalbeNixCardNumber);
            payload.put("mchtNo", merchantNumber);
            String rawResponse = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-02-0201", payload);
            ZalbenixResponse r = new ZalbenixResponse(rawResponse);
            if (r.getResultCode().equals("0000000000")) {
                return new JSONObject(r.getResultData());

            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());
            }

        } catch (NetworkException e) {
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.MERCHANT_TRADE_ERROR_CODE, ErrorMessages.MERCHANT_TRADE_ERROR_MESSAGE);
        }
    }

    public JSONObject updateCardDiscount(String cardNo, String crdDscTypCd, String bfCrdDscTypCd,
                                         String schDvCd, String gradDvCd, String chkNeedYn, String brthMd, String ntEp,
                                         String balEp, String pmt, String pmtValue, String type) throws ZalbenixException {
        try {
            String rqstDtti = dateFormat.format(new Date());
            Map<String, String> param = new LinkedHashMap<>();
            param.put("cshbCrdno", cardNo);
            param.put("rqstDtti", rqstDtti);
            param.put("crdDscTypCd", crdDscTypCd);
            param.put("bfCrdDscTypCd", bfCrdDscTypCd);
            param.put("schDvCd", schDvCd);
            param.put("gradDvCd", gradDvCd);
            param.put("chkNeedYn", chkNeedYn);
            param.put("brthMd", brthMd);
            param.put("ntEp", ntEp);
            param.put("balEp", balEp);
            param.put("pmt", pmt);
            param.put("pmtValue", pmtValue);
            param.put("type", type);

            String rspMsgS = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-04-0210", param);
            ZalbenixResponse r = new ZalbenixResponse(rspMsgS);
            if (r.getResultCode().equals("0000000000")) {
                return new JSONObject(r.getResultData());
            }

            throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());

        } catch (NetworkException e) {
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.CARD_DISCOUNT_ERROR_CODE, ErrorMessages.CARD_DISCOUNT_ERROR_MESSAGE);

        }
    }

    public JSONObject sendGiftRequest(String zalbeNixCardNumber, String giftAmount, String giftMessage,
                                      String receiverZalbeNixCardNumber, String payWithBalance) throws ZalbenixException {
        try {
            Map<String, String> payload = new LinkedHashMap<>();
            String requestTime = dateFormat.format(new Date());
            payload.put("cshbCrdno", zalbeNixCardNumber);
            payload.put("giftRqstDtti", requestTime);
            payload.put("giftRqstAmt", giftAmount);
            payload.put("giftRqstMsg", giftMessage);
            payload.put("rcvCshbCrdno", receiverZalbeNixCardNumber);
            payload.put("chargTrCd", payWithBalance);

            String rspMsgS = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-06-0400", payload);
            ZalbenixResponse r = new ZalbenixResponse(rspMsgS);
            if (r.getResultCode().equals("0000000000")) {
                return new JSONObject(r.getResultData());

            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());
            }

        } catch (NetworkException e) {
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.GIFT_SEND_ERROR_CODE, ErrorMessages.GIFT_SEND_ERROR_MESSAGE);
        }
    }

    public String registerBeaconResult(String beaconCd, String beaconId, String gofbCilkUptYn) throws ZalbenixException {
        try {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("beaconCd", beaconCd);
            params.put("beaconId", beaconId);
            params.put("gofbCilkUptYn", gofbCilkUptYn);
            String rspMsgS = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0304", params);
            ZalbenixResponse r = new ZalbenixResponse(rspMsgS);
            if (r.getResultCode().equals("0000000000")) {
                // On success a fixed message is returned and the response data is ignored.
                // registerBeacon posts to the same endpoint with the same fields and returns the
                // parsed data instead.
                String result = "하차벨 등록 요청 성공";
                return result;

            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());
            }

        } catch (NetworkException e) {
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.BEACON_REGISTER_ERROR_CODE, ErrorMessages.BEACON_REGISTER_ERROR_MESSAGE);

        }
    }

    public JSONObject placeholderLookup(String arg1) throws ZalbenixException, JSONException {
        // function does nothing
        return null;
    }

    public JSONObject queryTransactionHistory(String zalbeNixCardNumber, String useTrDvCd, String trStrtDt,
                                              String trEndDt, String inqPag, String pagSz, String mnthUseDvCd,
                                              String dpmtpTrIzIncsCd) throws ZalbenixException {
        try {
            Map<String, String> payload = new LinkedHashMap<>();
            payload.put("useTrDvCd", useTrDvCd);
            payload.put("trStrtDt", trStrtDt); // 거래 시작 일자
            payload.put("trEndDt", trEndDt); // 거래 종료 일자
            payload.put("inqPag", inqPag);
            payload.put("pagSz", pagSz);
            payload.put("mnthUseDvCd", mnthUseDvCd);
            // Only this request sends the card number encrypted, under cshbCrdEn, instead of as
            // plain cshbCrdno.
            payload.put("cshbCrdEn", CryptoUtil.encrypt(zalbeNixCardNumber));
            // The same AppConfig.pendingValue is sent as etrChnlMchtNo here, in sendEmailAddress
            // and in getMerchantList.
            payload.put("etrChnlMchtNo", AppConfig.pendingValue);
            payload.put("dpmtpTrIzIncsCd", dpmtpTrIzIncsCd);
            String rawResponse = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-99-0131", payload);

            ZalbenixResponse r = new ZalbenixResponse(rawResponse);

            if (r.getResultCode().equals("0000000000")) {
                return new JSONObject(r.getResultData());

            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());
            }

        } catch (NetworkException e) {
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.TRANSACTION_HISTORY_ERROR_CODE, ErrorMessages.TRANSACTION_HISTORY_ERROR_MESSAGE);

        }
    }

}
