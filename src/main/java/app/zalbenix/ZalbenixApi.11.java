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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client for Zalbenix server messages. Each method builds a request, posts it under a message id,
 * and treats result code "0000000000" as success. Any other code becomes a ZalbenixException
 * carrying the server's code and message.
 */
public class ZalbenixApi {
    /**
     * Shared by every request builder. It yields 14 digits, year through second, in the device's
     * default time zone. SimpleDateFormat keeps mutable state, so calls on this one instance from
     * several threads must not overlap.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN);
    /**
     * Last successful checkMemberTerms body; stays null until one succeeds.
     */
    public JSONObject lastResponse = null;
    /**
     * Nothing in this class assigns it anything but "".
     */
    public String enabledStpls = "";
    /**
     * checkMemberTerms sets this to "Y" or "N" rather than to message text.
     */
    public String errorMessage = "";

    /**
     * Must be set before checkPhoneNumber or sendUwbTransit, which both read from it.
     */
    public Context context;

    public JSONObject getCardInfo2(String amountCardNumber) throws ZalbenixException, NetworkException {
        try {
            // lets the checked NetworkException be caught below
            if (false) {
                throw (NetworkException) null;
            }
            LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();
            dataMap.put("cshbCrdno", amountCardNumber);

            String info = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0071", dataMap);
            ZalbenixResponse response = new ZalbenixResponse(info);
            if (response.getResultCode().equals("0000000000")) {
                return new JSONObject(response.getBody());
            } else {
                throw new ZalbenixException(ErrorMessages.serverErrorMessage, response.getResultCode(), response.getResultMessage());
            }
        } catch (NetworkException e) {
            e.printStackTrace();
            throw e;
        } catch (ZalbenixException e) {
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            // Anything else becomes a ZalbenixException with the card lookup code, including a body
            // that is not a JSON object. The message has PhoneUtils.emptyOnError(e) appended.
            throw new ZalbenixException(ErrorMessages.clientErrorMessage + PhoneUtils.emptyOnError(e), ErrorMessages.cardLookupCode, ErrorMessages.cardLookupMessage);
        }
    }

    /**
     * Has no catch, so a server error code surfaces as ZalbenixException and a body that is not a
     * JSON object as JSONException.
     */
    public JSONObject lookupByEncryptedPhone(String encryptedPhone) throws ZalbenixException, JSONException {
        LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();
        dataMap.put("dsptCelnoEnc", encryptedPhone);

        String info = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0318", dataMap);
        ZalbenixResponse response = new ZalbenixResponse(info);
        if (response.getResultCode().equals("0000000000")) {
            return new JSONObject(response.getBody());
        } else {
            throw new ZalbenixException(ErrorMessages.serverErrorMessage, response.getResultCode(), response.getResultMessage());
        }
    }

    /**
     * Declares no checked exceptions; failures leave through rethrowUnchecked.
     */
    public JSONObject requestPayment(String amountCardNumber, String tradeStartTime, int payRequestAmount,
                                     int payFeeAmount, int paySettleAmount, String payMobileTradeNo,
                                     String merchantNo, String electronicChannelMerchantNo, int beforeAmount) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null;
                }
                LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();
                dataMap.put("cshbCrdno", amountCardNumber);
                dataMap.put("trStrtDtti", tradeStartTime);
                // Amounts go out as plain decimal strings: 12500 becomes "12500", and a negative
                // value keeps its minus sign.
                dataMap.put("payRqstAmt", String.valueOf(payRequestAmount));
                dataMap.put("payFeeAmt", String.valueOf(payFeeAmount));
                dataMap.put("paySttAmt", String.valueOf(paySettleAmount));
                dataMap.put("payMobTrNo", payMobileTradeNo);
                dataMap.put("mchtNo", merchantNo);
                dataMap.put("etrChnlMchtNo", electronicChannelMerchantNo);
                dataMap.put("trBfAmt", String.valueOf(beforeAmount));

                String info = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-02-0108", dataMap);
                ZalbenixResponse response = new ZalbenixResponse(info);
                if (response.getResultCode().equals("0000000000")) {
                    return new JSONObject(response.getBody());
                } else {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage, response.getResultCode(), response.getResultMessage());
                }
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                // Unlike the other wrapped calls, this message carries nothing from the underlying
                // exception.
                throw new ZalbenixException(ErrorMessages.clientErrorMessage, ErrorMessages.paymentCode, ErrorMessages.paymentMessage);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public JSONArray postBatchRequest(JSONArray array) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null;
                }
                // The array is posted as is, and the body must parse as a JSON array; a JSON
                // object body falls into the Exception branch below.
                String info = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-99-0130", array);
                ZalbenixResponse response = new ZalbenixResponse(info);
                if (response.getResultCode().equals("0000000000")) {
                    return new JSONArray(response.getBody());
                } else {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage, response.getResultCode(), response.getResultMessage());
                }
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                // Parse failures and other client-side errors are reported with the batch code.
                throw new ZalbenixException(ErrorMessages.clientErrorMessage + PhoneUtils.emptyOnError(e), ErrorMessages.batchCode, ErrorMessages.batchMessage);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Registers a member and returns the response body as a JSON string. Parsing and then calling
     * toString confirms the body is a JSON object. Nothing is wrapped: a non-success code throws
     * ZalbenixException with the server's code and message, and a body that is not a JSON object
     * throws JSONException.
     */
    public String joinMember(String ciNo, String rpsMbrId, String usStplAgYnVl, String mrktgPushRcvAg,
                             String mrktgEmlRcvAg, String mrktgAlimtalkRcvAg, String mrktgSmsRcvAg,
                             String regAgeUnr14Ag, String rpsEtrChnlMchtNo, String natyCd, String dtlNatyCd,
                             String encTypVl, String usrNm, String birthDay, String gndrCd, String emlAddr,
                             String sttrAgntCi) throws ZalbenixException, JSONException {
        // Device-local time when the request is built, as 14 digits.
        String trRqstDtti = dateFormat.format(new Date());

        // Hashtable rejects null values. A null argument, or a null AppConfig.pendingValue, throws
        // NullPointerException here before anything is sent. The LinkedHashMap-based calls accept
        // nulls.
        Hashtable<String, String> dataTable = new Hashtable<>();
        dataTable.put("trRqstDtti", trRqstDtti);
        dataTable.put("ciNo", ciNo);
        dataTable.put("rpsMbrId", rpsMbrId);
        dataTable.put("usStplAgYnVl", usStplAgYnVl);
        dataTable.put("mrktgPushRcvAg", mrktgPushRcvAg);
        dataTable.put("mrktgEmlRcvAg", mrktgEmlRcvAg);
        dataTable.put("mrktgAlimtalkRcvAg", mrktgAlimtalkRcvAg);
        dataTable.put("mrktgSmsRcvAg", mrktgSmsRcvAg);
        dataTable.put("regAgeUnr14Ag", regAgeUnr14Ag);
        dataTable.put("rpsEtrChnlMchtNo", rpsEtrChnlMchtNo);
        // The channel merchant number comes from configuration, while rpsEtrChnlMchtNo comes from
        // the caller.
        dataTable.put("etrChnlMchtNo", AppConfig.pendingValue);
        dataTable.put("trmlMdlNm", Build.MODEL);
        dataTable.put("osDvCd", "A");
        dataTable.put("natyCd", natyCd);
        dataTable.put("dtlNatyCd", dtlNatyCd);
        dataTable.put("encTypVl", encTypVl);
        dataTable.put("birthDay", birthDay);
        dataTable.put("usrNm", usrNm);
        dataTable.put("gndrCd", gndrCd);
        dataTable.put("emlAddr", emlAddr);
        dataTable.put("sttrAgntCi", sttrAgntCi);

        String info = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-1002", dataTable);
        ZalbenixResponse response = new ZalbenixResponse(info);
        if (response.getResultCode().equals("0000000000")) {
            return new JSONObject(response.getBody()).toString();
        } else {
            throw new ZalbenixException(ErrorMessages.serverErrorMessage, response.getResultCode(), response.getResultMessage());
        }
    }

    /**
     * Reads the phone number and request time through context, so context must be set first.
     * Declares no checked exceptions; failures leave through rethrowUnchecked.
     */
    public JSONObject checkPhoneNumber() {
        try {
            try {
                if (false) {
                    throw (NetworkException) null;
                }
                String phone = PhoneUtils.getPhoneNumber(context);
                LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();
                String requestTime = AppPrefs.getRequestTime(context);
                dataMap.put("celno", phone);
                dataMap.put("rqstDtti", requestTime);

                String info = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-08-0002", dataMap);
                ZalbenixResponse response = new ZalbenixResponse(info);
                if (response.getResultCode().equals("0000000000")) {
                    return new JSONObject(response.getBody());
                } else {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage, response.getResultCode(), response.getResultMessage());
                }
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.clientErrorMessage + PhoneUtils.emptyOnError(e), ErrorMessages.phoneCheckCode, ErrorMessages.phoneCheckMessage);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Same flow as getCardInfo2 under a different message id. Client-side failures carry the card
     * status code.
     */
    public JSONObject getCardStatus(String amountCardNumber) throws ZalbenixException, NetworkException {
        try {
            if (false) {
                throw (NetworkException) null;
            }
            LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();
            dataMap.put("cshbCrdno", amountCardNumber);

            String info = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0073", dataMap);
            ZalbenixResponse response = new ZalbenixResponse(info);
            if (response.getResultCode().equals("0000000000")) {
                return new JSONObject(response.getBody());
            } else {
                throw new ZalbenixException(ErrorMessages.serverErrorMessage, response.getResultCode(), response.getResultMessage());
            }
        } catch (NetworkException e) {
            e.printStackTrace();
            throw e;
        } catch (ZalbenixException e) {
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            throw new ZalbenixException(ErrorMessages.clientErrorMessage + PhoneUtils.emptyOnError(e), ErrorMessages.cardStatusCode, ErrorMessages.cardStatusMessage);
        }
    }

    /**
     * Errors are not wrapped here, so callers see ZalbenixException or JSONException directly.
     */
    public JSONObject queryPaymentStatus(String cshbCrdno, String mchtNo) throws ZalbenixException, JSONException {
        // Unlike requestPayment, the start time is generated at call time rather than passed in.
        String trStrtDtti = dateFormat.format(new Date());

        Hashtable<String, String> dataTable = new Hashtable<>();
        dataTable.put("cshbCrdno", cshbCrdno);
        dataTable.put("trStrtDtti", trStrtDtti);
        dataTable.put("etrChnlMchtNo", AppConfig.pendingValue);
        dataTable.put("mchtNo", mchtNo);

        String info = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-02-0204", dataTable);
        ZalbenixResponse response = new ZalbenixResponse(info);
        if (response.getResultCode().equals("0000000000")) {
            return new JSONObject(response.getBody());
        } else {
            throw new ZalbenixException(ErrorMessages.serverErrorMessage, response.getResultCode(), response.getResultMessage());
        }
    }

    public void submitRequest(String value1, String value2, String value3) throws ZalbenixException {}

    public JSONObject getExtraInfo() {
        return null;
    }

    /**
     * Looks up member state by phone number. Errors are logged and network or server exceptions
     * are rethrown unchanged.
     */
    public JSONObject getMemberStatus(String phone) throws ZalbenixException, NetworkException {
        try {
            if (false) {
                throw (NetworkException) null;
            }
            LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();
            dataMap.put("celno", phone);

            String info = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0072", dataMap);
            ZalbenixResponse response = new ZalbenixResponse(info);
            if (response.getResultCode().equals("0000000000")) {
                return new JSONObject(response.getBody());
            } else {
                throw new ZalbenixException(ErrorMessages.serverErrorMessage, response.getResultCode(), response.getResultMessage());
            }
        } catch (NetworkException e) {
            e.printStackTrace();
            throw e;
        } catch (ZalbenixException e) {
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            throw new ZalbenixException(ErrorMessages.clientErrorMessage + PhoneUtils.emptyOnError(e), ErrorMessages.memberStatusCode, ErrorMessages.memberStatusMessage);
        }
    }

    /**
     * Returns "" until checkMemberTerms sets "Y" or "N".
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    public JSONObject queryInfo(String value) throws ZalbenixException, JSONException {
        return null;
    }

    /**
     * Registers a card with member and consent fields. Only the result code matters on success.
     */
    public JSONObject registerCard(String cshbCrdno, String emcoId, String mbrNm, String mbrCi, String mbrBrthMd,
                                   String mbrGndr, String custNatforDvCd, String ltmbsCrdno, String ltmbsCvcVl, String ltmbsVldPrid,
                                   String cltUseAgEsYn, String cltUseDtEsYn, String cltUseAgOpYn, String cltUseDtOpYn,
                                   String offrAgEsYn, String offrDtEsYn, String offrAgOpYn, String offrDtOpYn,
                                   String tmRcvYn, String smsRcvYn, String lgrpCstNm, String lgrpCstCi,
                                   String pubSeq, String enUserCi) throws ZalbenixException, NetworkException {
        try {
            if (false) {
                throw (NetworkException) null;
            }
            LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();
            dataMap.put("cshbCrdno", cshbCrdno);
            dataMap.put("emcoId", emcoId);
            dataMap.put("mbrNm", mbrNm);
            dataMap.put("mbrCi", mbrCi);
            dataMap.put("mbrBrthMd", mbrBrthMd);
            dataMap.put("mbrGndr", mbrGndr);
            dataMap.put("custNatforDvCd", custNatforDvCd);
            dataMap.put("ltmbsCrdno", ltmbsCrdno);
            dataMap.put("ltmbsCvcVl", ltmbsCvcVl);
            dataMap.put("ltmbsVldPrid", ltmbsVldPrid);
            dataMap.put("cltUseAgEsYn", cltUseAgEsYn);
            dataMap.put("cltUseDtEsYn", cltUseDtEsYn);
            dataMap.put("cltUseAgOpYn", cltUseAgOpYn);
            dataMap.put("cltUseDtOpYn", cltUseDtOpYn);
            dataMap.put("offrAgEsYn", offrAgEsYn);
            dataMap.put("offrDtEsYn", offrDtEsYn);
            dataMap.put("offrAgOpYn", offrAgOpYn);
            dataMap.put("offrDtOpYn", offrDtOpYn);
            dataMap.put("tmRcvYn", tmRcvYn);
            dataMap.put("smsRcvYn", smsRcvYn);
            dataMap.put("lgrpCstNm", lgrpCstNm);
            dataMap.put("lgrpCstCi", lgrpCstCi);
            dataMap.put("pubSeq", pubSeq);
            dataMap.put("enUserCi", enUserCi);

            String info = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0440", dataMap);
            ZalbenixResponse response = new ZalbenixResponse(info);
            if (response.getResultCode().equals("0000000000")) {
                // Success returns an empty object; the response body is not read.
                return new JSONObject();
            } else {
                throw new ZalbenixException(ErrorMessages.serverErrorMessage, response.getResultCode(), response.getResultMessage());
            }
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            // Any client-side failure, such as building the request, is reported with the card
            // register code.
            throw new ZalbenixException(ErrorMessages.clientErrorMessage + PhoneUtils.emptyOnError(e), ErrorMessages.cardRegisterCode, ErrorMessages.cardRegisterMessage);
        }
    }

    /**
     * Sends the UWB transit record as a JSON object rather than a flat string map.
     */
    public JSONObject sendUwbTransit(String cshbCrdno, String uwbId, String uwbTransDistanceTime, String advertisingData,
                                     String beaconNoLast, String beaconDttiLast, String uwbDttiFirst, String uwbDttiLast) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null;
                }
                String rqstDtti = dateFormat.format(new Date());
                // org.json's put removes the key when the value is null. Null arguments or missing
                // prefs values are therefore left out of the request rather than sent as null.
                JSONObject requestObj = new JSONObject();
                // The mobile trade number and beacon values come from stored prefs, not from the
                // arguments.
                String mobileTradeNo = AppPrefs.getMobileTradeNo(context);
                String beaconCode = AppPrefs.getBeaconCode(context);
                String beaconId = AppPrefs.getBeaconId(context);
                requestObj.put("cshbCrdno", cshbCrdno);
                requestObj.put("rqstDtti", rqstDtti);
                requestObj.put("mobTrNo", mobileTradeNo);
                requestObj.put("uwbId", uwbId);
                requestObj.put("uwbTransDistanceTime", uwbTransDistanceTime);
                requestObj.put("advertisingData", advertisingData);
                requestObj.put("beaconCd", beaconCode);
                requestObj.put("beaconId", beaconId);
                requestObj.put("beaconNoLast", beaconNoLast);
                requestObj.put("beaconDttiLast", beaconDttiLast);
                requestObj.put("uwbDttiFirst", uwbDttiFirst);
                requestObj.put("uwbDttiLast", uwbDttiLast);

                String info = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0322", requestObj);
                ZalbenixResponse response = new ZalbenixResponse(info);
                if (response.getResultCode().equals("0000000000")) {
                    return new JSONObject(response.getBody());
                } else {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage, response.getResultCode(), response.getResultMessage());
                }
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.clientErrorMessage + PhoneUtils.emptyOnError(e), ErrorMessages.uwbCode, ErrorMessages.uwbMessage);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Amounts arrive as strings and are sent without checking or reformatting.
     */
    public JSONObject requestMobileCharge(String amountCardNumber, String chargeMobileTradeNo, String mobileTradeStatusCode, String chargeRequestAmount,
                                          String chargeFeeAmount, String chargeSettleAmount,
                                          String mileageBeforeAmount, String mileageAmount,
                                          String mileageAfterAmount, String beforeAmount, String mobileChargeMethodCode,
                                          String certificateType, String encryptedCertificateNumber, String organizationId,
                                          String electronicChannelMerchantNo, String frgnGoodsPurpsCd) throws ZalbenixException, NetworkException {
        try {
            if (false) {
                throw (NetworkException) null;
            }
            // trRqstDtti is taken at send time; callers cannot supply it.
            String phoneTransferTime = dateFormat.format(new Date());

            LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();
            dataMap.put("cshbCrdno", amountCardNumber);
            dataMap.put("chargMobTrNo", chargeMobileTradeNo);
            dataMap.put("trRqstDtti", phoneTransferTime);
            dataMap.put("mobTrStsCd", mobileTradeStatusCode);
            dataMap.put("chargRqstAmt", chargeRequestAmount);
            dataMap.put("chargFeeAmt", chargeFeeAmount);
            dataMap.put("chargSttAmt", chargeSettleAmount);
            dataMap.put("mileageBfAmt", mileageBeforeAmount);
            dataMap.put("mileageAmt", mileageAmount);
            dataMap.put("mileageAfAmt", mileageAfterAmount);
            dataMap.put("trBfBam", beforeAmount);
            dataMap.put("mobSttMeanCd", mobileChargeMethodCode);
            dataMap.put("ctfctTyp", certificateType);
            dataMap.put("ctfctNoEnc", encryptedCertificateNumber);
            dataMap.put("ortrId", organizationId);
            dataMap.put("etrChnlMchtNo", electronicChannelMerchantNo);
            dataMap.put("frgGprtpCd", frgnGoodsPurpsCd);

            String info = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0221", dataMap);
            ZalbenixResponse response = new ZalbenixResponse(info);
            if (response.getResultCode().equals("0000000000")) {
                return new JSONObject(response.getBody());
            } else {
                throw new ZalbenixException(ErrorMessages.serverErrorMessage, response.getResultCode(), response.getResultMessage());
            }
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            // Passed through before the Exception branch so server codes are not replaced by the
            // mobile charge code.
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.clientErrorMessage + PhoneUtils.emptyOnError(e), ErrorMessages.mobileChargeCode, ErrorMessages.mobileChargeMessage);
        }
    }

    /**
     * No catch. A non-success code throws ZalbenixException and a body that is not a JSON object
     * throws JSONException.
     */
    public JSONObject requestIdentityCheck(String cshbCrdno, String requestDvCd, String id, String usrNm, String brthMd,
                                           String gdNo, String fmlNm, String rel) throws ZalbenixException, JSONException {
        // Request time is when the request is built, in the shared 14-digit format.
        String rqstDtti = dateFormat.format(new Date());

        LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();
        dataMap.put("rqstDtti", rqstDtti);
        dataMap.put("cshbCrdno", cshbCrdno);
        dataMap.put("requestDvCd", requestDvCd);
        dataMap.put("id", id);
        dataMap.put("usrNm", usrNm);
        dataMap.put("brthMd", brthMd);
        dataMap.put("gdNo", gdNo);
        dataMap.put("fmlNm", fmlNm);
        dataMap.put("rel", rel);
        dataMap.put("etrChnlMchtNo", AppConfig.pendingValue);

        String info = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-04-0234", dataMap);
        ZalbenixResponse response = new ZalbenixResponse(info);
        if (response.getResultCode().equals("0000000000")) {
            return new JSONObject(response.getBody());
        } else {
            throw new ZalbenixException(ErrorMessages.serverErrorMessage, response.getResultCode(), response.getResultMessage());
        }
    }

    public JSONObject getNFilterInfo() {
        return getModuleInfo("01", "NFILTER");
    }

    /**
     * Maps the server's terms state to a code. It returns -3 with errorMessage "Y" and state
     * cleared when allStplAgYn is empty or "N" or mndtStplAgYn is "N". It returns -6 when
     * leaveReqYn is "Y", -3 with errorMessage "N" when needsReagreement() holds, and -4 otherwise.
     * errorMessage is left as it was on the -6 and -4 paths. The method declares no checked
     * exceptions; every failure leaves through rethrowUnchecked.
     */
    public int checkMemberTerms(String pdpmDvCd, String mchtNo, String cshbDvMobCd) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null;
                }
                String rqstDtti = dateFormat.format(new Date());
                LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();
                dataMap.put("rqstDtti", rqstDtti);
                dataMap.put("pdpmDvCd", pdpmDvCd);
                dataMap.put("mchtNo", mchtNo);
                dataMap.put("cshbDvMobCd", cshbDvMobCd);
                // The two representative fields are sent together and only when pendingDetail is
                // non-empty. rpsEtrChnlMchtNo is taken from pendingNote, not from pendingDetail.
                if (!TextUtils.isEmpty(AppConfig.pendingDetail)) {
                    dataMap.put("rpsEtrChnlMchtNo", AppConfig.pendingNote);
                    dataMap.put("rpsMbrId", AppConfig.pendingDetail);
                }

                String info = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0100", dataMap);
                ZalbenixResponse response = new ZalbenixResponse(info);
                if (!response.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage, response.getResultCode(), response.getResultMessage());
                }
                JSONObject result = new JSONObject(response.getBody());
                // Stored before any branch, so it holds the latest successful body whatever code
                // is returned. A server error code leaves the previous value in place.
                lastResponse = result;
                // Reset on every successful response, on all return paths.
                enabledStpls = "";
                String allStplAgYn = result.optString("allStplAgYn");
                // An empty or missing allStplAgYn counts the same as "N". optString gives "" for
                // an absent key, and both cases fall through to the full reset below: errorMessage
                // "Y", state cleared, -3.
                if (!TextUtils.isEmpty(allStplAgYn) && !allStplAgYn.equals("N")) {
                    // Checked before leaveReqYn, so unagreed mandatory terms give -3 even when
                    // leaveReqYn is "Y".
                    if ("N".equals(result.optString("mndtStplAgYn"))) {
                        this.errorMessage = "Y";
                        clearTermsState();
                        return -3;
                    }
                    if ("Y".equals(result.optString("leaveReqYn"))) {
                        return -6;
                    }
                    if (needsReagreement()) {
                        this.errorMessage = "N";
                        return -3;
                    }
                    return -4;
                }
                this.errorMessage = "Y";
                clearTermsState();
                return -3;
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.clientErrorMessage + PhoneUtils.emptyOnError(e), ErrorMessages.termsCode, ErrorMessages.termsMessage);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public JSONArray queryRecords(String value1, String value2, String value3, String value4, String value5,
                                  String value6, String value7, String value8, String value9, String value10,
                                  String value11, String value12, String value13, String value14, String value15,
                                  String value16, boolean enabled) throws ZalbenixException, NetworkException {
        return null;
    }

    public void agreeUnder14(String regAgeUnr14Ag, String ciNo) throws ZalbenixException {
        // Format.format takes a Number as epoch milliseconds, so this yields the same 14-digit
        // form as formatting a Date.
        String agreedTime = dateFormat.format(Long.valueOf(System.currentTimeMillis()));

        Hashtable<String, String> dataTable = new Hashtable<>();
        dataTable.put("etrChnMchtNo", AppConfig.pendingValue);
        // Both key spellings carry the same configured value.
        dataTable.put("etrChnlMchtNo", AppConfig.pendingValue);
        dataTable.put("regAgeUnr14AgDtti", agreedTime);
        dataTable.put("regAgeUnr14Ag", regAgeUnr14Ag);
        dataTable.put("ciNo", ciNo);

        String info = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0112", dataTable);
        ZalbenixResponse response = new ZalbenixResponse(info);
        // Success returns nothing; the body is not read.
        if (!response.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.serverErrorMessage, response.getResultCode(), response.getResultMessage());
        }
    }

    /**
     * Auto-charge request whose fields are all caller-supplied strings except the request time.
     */
    public JSONObject requestAutoCharge(
            String chargMobTrNo, String cshbCrdno, String chargRqstAmt,
            String chargFeeAmt, String chargSttAmt, String trBfBam, String cmprgMchtId,
            String cmprgSrvcId, String cmprgRspCd, String cmprgRspMsg, String cmprgOrdrNo,
            String cmprgTrAprno, String autoSttCtfctKeyVl, String mchtNo, String stcoKeyVl,
            String mobChargTrKndCd, String autoChargAmt, String autoChargStgupAmt,
            String smpSttUseYn, String mobSttMeanCd, String etrChnlMchtNo, String chargPswd)
            throws ZalbenixException, NetworkException {
        try {
            if (false) {
                throw (NetworkException) null;
            }
            // Request time is fixed when the map is built, just before posting.
            String phoneTransferTime = dateFormat.format(new Date());

            LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();
            dataMap.put("trRqstDtti", phoneTransferTime);
            dataMap.put("chargMobTrNo", chargMobTrNo);
            dataMap.put("cshbCrdno", cshbCrdno);
            dataMap.put("chargRqstAmt", chargRqstAmt);
            dataMap.put("chargFeeAmt", chargFeeAmt);
            dataMap.put("chargSttAmt", chargSttAmt);
            dataMap.put("trBfBam", trBfBam);
            dataMap.put("cmprgMchtId", cmprgMchtId);
            dataMap.put("cmprgSrvcId", cmprgSrvcId);
            dataMap.put("cmprgRspCd", cmprgRspCd);
            dataMap.put("cmprgRspMsg", cmprgRspMsg);
            dataMap.put("cmprgOrdrNo", cmprgOrdrNo);
            dataMap.put("cmprgTrAprno", cmprgTrAprno);
            dataMap.put("autoSttCtfctKeyVl", autoSttCtfctKeyVl);
            dataMap.put("mchtNo", mchtNo);
            dataMap.put("stcoKeyVl", stcoKeyVl);
            dataMap.put("mobChargTrKndCd", mobChargTrKndCd);
            dataMap.put("autoChargAmt", autoChargAmt);
            dataMap.put("autoChargStgupAmt", autoChargStgupAmt);
            dataMap.put("smpSttUseYn", smpSttUseYn);
            dataMap.put("mobSttMeanCd", mobSttMeanCd);
            dataMap.put("etrChnlMchtNo", etrChnlMchtNo);
            // Sent exactly as passed, alongside the other charge fields.
            dataMap.put("chargPswd", chargPswd);

            String info = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0208", dataMap);
            ZalbenixResponse response = new ZalbenixResponse(info);
            // Accepts the ten-digit success code and also a six-digit "000000". Every other call
            // in this class accepts only the ten-digit form.
            if (response.getResultCode().equals("0000000000") || response.getResultCode().equals("000000")) {
                return new JSONObject(response.getBody());
            } else {
                throw new ZalbenixException(ErrorMessages.serverErrorMessage, response.getResultCode(), response.getResultMessage());
            }
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.clientErrorMessage + PhoneUtils.emptyOnError(e), ErrorMessages.autoChargeCode, ErrorMessages.autoChargeMessage);
        }
    }

    /**
     * Declares no checked exceptions; failures leave through rethrowUnchecked.
     */
    public String reportBeaconArrival(String beaconCd, String beaconId, String sttnArvDtti, String busGoncDtti) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null;
                }
                LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();
                // Request time is the moment of reporting, separate from the caller's arrival and
                // departure times.
                String rqstDtti = dateFormat.format(new Date());
                dataMap.put("beaconCd", beaconCd);
                dataMap.put("beaconId", beaconId);
                dataMap.put("sttnArvDtti", sttnArvDtti);
                dataMap.put("busGoncDtti", busGoncDtti);
                dataMap.put("rqstDtti", rqstDtti);

                String info = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0310", dataMap);
                ZalbenixResponse response = new ZalbenixResponse(info);
                if (response.getResultCode().equals("0000000000")) {
                    // Returns the string form of the whole response object, not its body.
                    return response.toString();
                } else {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage, response.getResultCode(), response.getResultMessage());
                }
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.clientErrorMessage + PhoneUtils.emptyOnError(e), ErrorMessages.beaconCode, ErrorMessages.beaconMessage);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
}
