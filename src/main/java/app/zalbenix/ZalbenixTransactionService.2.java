package app.zalbenix;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.zalbenix.chipmanager2.entity.PurseInfoData;
import com.mideren.zalbenix.cardservice.hce.ZalbenixException;
import com.mideren.zalbenix.cardservice.hce.NetworkException;
import com.mideren.zalbenix.cardservice.hce.network.ZalbenixNfcNetwork;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import apdu.ApduCommand;
import apdu.LoadData;
import app.config4.AppConfig;
import app.config4.ErrorMessages;
import app.util5.Logger2;
import app.util5.AppPrefs;
import app.zalbenix.ExceptionFormatter;

/**
 * 캐시비 NFC API 구현체
 */
public class ZalbenixTransactionService extends ZalbenixApi {
    public final Context context3;
    /**
     * resultCode is read after a card operation fails. Its value goes into error messages and
     * picks the recovery branch for -91 and -93.
     */
    public long resultCode = 0L;
    public PurseInfoData purseInfo = new PurseInfoData();

    public int retryCount = 2;
    public LoadData apduResult = new LoadData();
    public ApduCommand apduCommand = new ApduCommand();

    /**
     * This produces a 14-digit, 24-hour timestamp. SimpleDateFormat is not thread-safe, so
     * concurrent calls on one instance must not share this formatter.
     */
    public final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN);

    public JSONObject lastResponse2 = null;

    @Override
    public JSONObject queryLargeRecord(String chargTrCmprgRsrvNo2, int chargAmt2, int chargFeeAmt2, int chargSttAmt2, String chargCmprgMchtId2, String chargCmprgSrvcId2, String chargCmprgRspCd2, String chargCmprgRspMsg2, String chargCmprgOrdrNo2, String chargCmprgTrAprno2, String autoSttCtfctKeyVl2, String mchtNo2, String stcoKeyVl2, String chargTrKndCd2, String autoChargAmt2, String autoChargStgupAmt2, String smpSttUseYn2, String sttMeanCd2, String etrChnlMchtNo2, String chargeRefNo2, String autoKypdEncYn2, String encKypdPswd2, String systemCd2)
    {
        try
        {
            try
            {
                if (!this.selectApplet())
                {
                    throw new ZalbenixException(
                            ErrorMessages.MODE_LOCAL,
                            ErrorMessages.CARD_NOT_READY_CODE, ErrorMessages.CARD_NOT_READY_DETAIL +
                            "(" + resultCode + ":" + this.purseInfo.getStatusWord() + ")");
                }
                else
                {


                // These are read right after selectApplet and before initLoad or loadBalance touch
                // the card. They are the purse values from the select, and they are sent with
                // postPreCharge and the error report.
                String ntSam = this.purseInfo.getPurse0();
                String ntEp = this.purseInfo.getPreEfPurse();
                // 잔액 값이 16진수 형식인지 확인
                Integer.parseInt(this.purseInfo.getBalEp(), 16);
                String trRqstDtti = this.timestampFormat.format(System.currentTimeMillis());
                // Hashtable rejects null values, so any null argument put here throws
                // NullPointerException before the request is sent. That exception ends up in
                // rethrowUnchecked.
                Hashtable<String, String> queryParams = new Hashtable<>();
                queryParams.put("chargMobTrNo", chargTrCmprgRsrvNo2);
                queryParams.put("trRqstDtti", trRqstDtti);
                queryParams.put("cshbCrdno", this.purseInfo.getIdEp());
                queryParams.put("chargRqstAmt", String.valueOf(chargAmt2));
                queryParams.put("chargFeeAmt", String.valueOf(chargFeeAmt2));
                queryParams.put("chargSttAmt", String.valueOf(chargSttAmt2));
                queryParams.put("cmprgMchtId", chargCmprgMchtId2);
                queryParams.put("cmprgSrvcId", chargCmprgSrvcId2);
                queryParams.put("cmprgRspCd", chargCmprgRspCd2);
                queryParams.put("cmprgRspMsg", chargCmprgRspMsg2);
                queryParams.put("cmprgOrdrNo", chargCmprgOrdrNo2);
                queryParams.put("cmprgTrAprno", chargCmprgTrAprno2);
                queryParams.put("autoSttCtfctKeyVl", autoSttCtfctKeyVl2);
                queryParams.put("mchtNo", mchtNo2);
                queryParams.put("stcoKeyVl", stcoKeyVl2);
                queryParams.put("mobChargTrKndCd", chargTrKndCd2);
                queryParams.put("autoChargAmt", autoChargAmt2);
                queryParams.put("autoChargStgupAmt", autoChargStgupAmt2);
                queryParams.put("smpSttUseYn", smpSttUseYn2);
                queryParams.put("mobSttMeanCd", sttMeanCd2);
                queryParams.put("etrChnlMchtNo", etrChnlMchtNo2);
                queryParams.put("kypdEncYn", autoKypdEncYn2);
                queryParams.put("chargPswd", encKypdPswd2);

                String encryptedParam = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-01-0231", queryParams);
                ResponseParser parser = new ResponseParser(encryptedParam);

                // Only the ten-zero result code counts as success. Any other code is thrown with
                // the server's own message.
                if (!parser.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.MODE_SERVER, parser.getResultCode(), parser.getMessage());
                }

                // 응답 본문이 JSON 형식인지 확인
                new JSONObject(parser.getData());

                if(this.initLoad(chargAmt2))
                {
                    // This is the card balance that initLoad read, in hex. For example, "0003E8"
                    // is 1000, so with chargAmt2 5000 the expected balance after loading passed to
                    // postPreCharge is 6000.
                    int zalbenixAmt = Integer.parseInt(this.apduResult.getBalance(), 16);

                    String zalbenixResponse = this.postPreCharge(chargAmt2, chargFeeAmt2, chargSttAmt2, sttMeanCd2, mchtNo2, zalbenixAmt, zalbenixAmt + chargAmt2, chargTrCmprgRsrvNo2, chargeRefNo2, AppConfig.ChargeType.CODE, ntSam, ntEp);
                    ResponseParser preChargeParser = new ResponseParser(zalbenixResponse);

                    if (!preChargeParser.getResultCode().equals("0000000000")) {
                        // The card is released before the follow-up call to queryIndexedRecord. If
                        // that call throws, its exception replaces the pre-charge server error
                        // thrown below.
                        this.releaseCard();
                        this.queryIndexedRecord(chargSttAmt2, sttMeanCd2, mchtNo2, chargTrCmprgRsrvNo2, stcoKeyVl2);
                        throw new ZalbenixException(ErrorMessages.MODE_SERVER, preChargeParser.getResultCode(), preChargeParser.getMessage());
                    }

                    JSONObject preChargeData = new JSONObject(preChargeParser.getData());

                    String samId2 = preChargeData.getString("samId2");
                    String cntrLsamCrdSeq2 = preChargeData.getString("cntrLsamCrdSeq2");
                    String trApvlStgCd2 = preChargeData.getString("trApvlStgCd2");
                    String samSeq2 = preChargeData.getString("samSeq2");
                    String rsltRcvDtti2 = preChargeData.getString("rsltRcvDtti2");
                    preChargeData.getString("trApvlStgCd2");

                    Logger2.logError("[DEV] 충전(국민은행계좌) trDtti (거래일시) : " + rsltRcvDtti2);

                    // preCharge 성공 → APDU 충전
                    boolean loadResult = this.loadBalance(cntrLsamCrdSeq2, samId2, trApvlStgCd2, rsltRcvDtti2);

                    if (!loadResult) {
                        this.releaseCard();

                        // When resultCode is -91, requestPayment runs and a plain charge-fail
                        // error is thrown. Any other load failure falls through to the JSON-coded
                        // error below.
                        if (resultCode == -91L)
                        {
                            this.requestPayment(chargSttAmt2, sttMeanCd2, mchtNo2, chargTrCmprgRsrvNo2);
                            throw new ZalbenixException(
                                    ErrorMessages.MODE_LOCAL,
                                    ErrorMessages.CHARGE_FAIL_CODE, ErrorMessages.CHARGE_FAIL_DETAIL + "(" + resultCode + ":" + this.apduResult.getStatusWord() + ")");
                        }

                        // 다른 APDU 에러
                        JSONObject localErrorResponse = new JSONObject();
                        // The exception message is itself a JSON string with mobTrStsCd "220" and
                        // the transaction identifiers, so a caller has to parse the message to use
                        // them. crdNo and cshbCrdno both carry the same card id.
                        localErrorResponse.put("mobTrStsCd", "220");
                        localErrorResponse.put("crdNo", this.purseInfo.getIdEp());
                        localErrorResponse.put("chargSttAmt", chargSttAmt2);
                        localErrorResponse.put("mobSttMeanCd", sttMeanCd2);
                        localErrorResponse.put("mchtNo", mchtNo2);
                        localErrorResponse.put("chargMobTrNo", chargTrCmprgRsrvNo2);
                        localErrorResponse.put("ntSam", ntSam);
                        localErrorResponse.put("stcoKeyVl", stcoKeyVl2);
                        localErrorResponse.put("cshbCrdno", this.purseInfo.getIdEp());
                        throw new ZalbenixException(ErrorMessages.MODE_LOCAL, ErrorMessages.CHARGE_RESULT_CODE, localErrorResponse.toString());
                    }

                    // APDU 충전 성공 → charge 서버 통지
                    String afterCharge = this.apduResult.getBalance();
                    // The balance after the load is read back from the card and reported as it is.
                    // It is not compared with zalbenixAmt + chargAmt2.
                    int afterAmount = Integer.parseInt(afterCharge, 16);
                    int amount = afterAmount;

                    // retryCount is set back to its starting value of 2 before postCharge.
                    this.retryCount = 2;

                    String zalbenixResponse_Charge = this.postCharge(chargAmt2, chargFeeAmt2, chargSttAmt2, sttMeanCd2, mchtNo2, etrChnlMchtNo2, zalbenixAmt, afterAmount, samId2, cntrLsamCrdSeq2, trApvlStgCd2, samSeq2, chargeRefNo2, chargTrCmprgRsrvNo2);
                    ResponseParser chargeParser = new ResponseParser(zalbenixResponse_Charge);

                    // The server data is returned with two fields added: aftBalance as a decimal
                    // int, and ntep parsed from hex into a long.
                    if (chargeParser.getResultCode().equals("0000000000")) {
                        JSONObject chargeData = new JSONObject(chargeParser.getData());
                        chargeData.put("aftBalance", amount);
                        chargeData.put("ntep", Long.parseLong(this.apduResult.getNtep(), 16));
                        return chargeData;
                    }

                    // charge 서버 통지 실패
                    JSONObject localErrorResponse = new JSONObject();
                    // This path is reached only after loadBalance succeeded, so the card already
                    // holds the new balance. The server's own rspCd and rspMsg are carried inside
                    // the JSON message under a fixed CHARGE_RESULT_CODE.
                    localErrorResponse.put("mobTrStsCd", "220");
                    localErrorResponse.put("cshbCrdno", this.purseInfo.getIdEp());
                    localErrorResponse.put("chargMobTrNo", chargTrCmprgRsrvNo2);
                    localErrorResponse.put("rspCd", chargeParser.getResultCode());
                    localErrorResponse.put("rspMsg", chargeParser.getMessage());

                    throw new ZalbenixException(
                            ErrorMessages.MODE_SERVER, ErrorMessages.CHARGE_RESULT_CODE, localErrorResponse.toString());
                }
                else
                {
                    // initLoad failed, so nothing was sent to postPreCharge. The card is released
                    // and queryIndexedRecord is called with the same reservation number before the
                    // local charge-fail error is thrown.
                    this.releaseCard();
                    this.queryIndexedRecord(chargSttAmt2, sttMeanCd2, mchtNo2, chargTrCmprgRsrvNo2, stcoKeyVl2);
                    throw new ZalbenixException(
                            ErrorMessages.MODE_LOCAL,
                            ErrorMessages.CHARGE_FAIL_CODE, ErrorMessages.CHARGE_FAIL_DETAIL + "(" + resultCode + ":" + this.apduResult.getStatusWord() + ")");
                }

                }
            }
            catch (NetworkException networkException) {
                throw networkException;
            } catch (ZalbenixException zalbenixException) {
                reportError("BB", zalbenixException);
                throw zalbenixException;
            }
        } catch (Throwable th) {
            // Every other Throwable, including NumberFormatException from the hex parses and
            // JSONException, is passed to rethrowUnchecked and whatever it returns is thrown.
            // Those failures skip reportError.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public String queryEmptyText() {
        return this.fetchSessionToken();
    }

    @Override
    public JSONObject syncCardInfo(String cshbCrdno2, JSONArray trList2) throws ZalbenixException, JSONException
    {
        String transactionRequestDt = this.timestampFormat.format(System.currentTimeMillis());
        JSONObject transactionRequestJson = new JSONObject();
        transactionRequestJson.put("cshbCrdno", cshbCrdno2);
        transactionRequestJson.put("trRqstDtti", transactionRequestDt);
        transactionRequestJson.put("etrChnlMchtNo", AppConfig.pendingValue);
        transactionRequestJson.put("trList", trList2);

        // This request is a JSONObject rather than a Hashtable, so trList goes out as a nested
        // array. The Hashtable requests carry only flat string pairs.
        String encryptedResponse = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-99-0803", transactionRequestJson);
        ResponseParser response = new ResponseParser(encryptedResponse);
        if (!response.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.MODE_SERVER, response.getResultCode(), response.getMessage());
        }
        return new JSONObject(response.getData());
    }

    @Override
    public String fetchCardStatus(String ciNo, String etrChnlMchtNo, String mobSttMeanCd) throws ZalbenixException, JSONException
    {

        String timestamp = this.timestampFormat.format(System.currentTimeMillis());

        Hashtable<String, String> queryParams = new Hashtable<>();
        queryParams.put("rqstDtti", timestamp);
        queryParams.put("ciNo", ciNo);
        queryParams.put("etrChnlMchtNo", etrChnlMchtNo);
        queryParams.put("mobSttMeanCd", mobSttMeanCd);

        String encryptedParam = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0503", queryParams);
        ResponseParser parser = new ResponseParser(encryptedParam);
        if (!parser.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.MODE_SERVER, parser.getResultCode(), parser.getMessage());
        }

        JSONObject cardStatusData = new JSONObject(parser.getData());

        // The preferences are written in this order. A missing mobUsrUiccNo or cshbCrdno throws
        // JSONException after the earlier values are already stored.
        AppPrefs.setVtlsuCmptYn(context3, "Y");
        AppPrefs.setNetworkUiccId(context3, cardStatusData.getString("mobUsrUiccNo"));
        AppPrefs.setPlateCrdNo(context3, cardStatusData.getString("cshbCrdno"));

        return cardStatusData.toString();
    }

    @Override
    public JSONObject requestCardCharge(String zalbenixCardNo, String usrNm, String ciNo, String rgsnoEnc, String indctReqStsCd, String autoKypdEncYn, String autoEncTypVl, String autoComSeq)
    {
        try
        {
            try
            {
                String timestamp = this.timestampFormat.format(System.currentTimeMillis());

                // A null argument makes Hashtable.put throw. That exception is wrapped below as an
                // UNKNOWN_ERROR ZalbenixException.
                Hashtable<String, String> queryParams = new Hashtable<>();
                queryParams.put("cshbCrdno", zalbenixCardNo);
                queryParams.put("rqstDtti", timestamp);
                queryParams.put("usrNm", usrNm);
                queryParams.put("ciNo", ciNo);
                queryParams.put("rgsnoEnc", rgsnoEnc);
                queryParams.put("indctReqStsCd", indctReqStsCd);
                queryParams.put("kypdEncYn", autoKypdEncYn);
                queryParams.put("encTypVl", autoEncTypVl);
                queryParams.put("comSeq", autoComSeq);

                String encryptedParam = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-04-0310", queryParams);
                ResponseParser parser = new ResponseParser(encryptedParam);

                if (!parser.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.MODE_SERVER, parser.getResultCode(), parser.getMessage());
                }
                JSONObject response = new JSONObject(parser.getData());
                return response;
            }
            catch (NetworkException networkException) {
                throw networkException;
            }
            catch (ZalbenixException zalbenixException) {
                throw zalbenixException;
            }
            catch (Exception e)
            {
                // Failures that are neither network nor Zalbenix errors, such as bad JSON or null
                // parameters, are wrapped here. The formatted exception is appended to the mode
                // string, and UNKNOWN_ERROR is used as the code.
                throw new ZalbenixException(
                        ErrorMessages.MODE_LOCAL + ExceptionFormatter.format(e),
                        ErrorMessages.UNKNOWN_ERROR_CODE, ErrorMessages.UNKNOWN_ERROR_DETAIL);
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public String lookupCardInfo(String cardNo, String clyRpsImgMngNo)
    {
        try
        {
            try
            {
                String timestamp = this.timestampFormat.format(System.currentTimeMillis());

                Hashtable<String, String> queryParams = new Hashtable<>();
                queryParams.put("rqstDtti", timestamp);
                queryParams.put("cshbCrdno", cardNo);
                queryParams.put("etrChnlMchtNo", AppConfig.pendingValue);
                queryParams.put("rpsImgMngNo", clyRpsImgMngNo);

                String encryptedParam = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0512", queryParams);
                ResponseParser parser = new ResponseParser(encryptedParam);

                if (!parser.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.MODE_SERVER, parser.getResultCode(), parser.getMessage());
                }

                // On success the response data is not parsed. The method returns this literal
                // string.
                return "success";
            }
            catch (NetworkException networkException) {
                throw networkException;
            }
            catch (ZalbenixException zalbenixException) {
                throw zalbenixException;
            }
            catch (Exception e) {
                throw new ZalbenixException(
                        ErrorMessages.MODE_LOCAL + ExceptionFormatter.format(e),
                        ErrorMessages.LOOKUP_FAIL_CODE, ErrorMessages.LOOKUP_FAIL_DETAIL);
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public JSONObject executePaymentAccount(String cshbCrdno2, int amount2, int zipAmount2, String mchtNo2, String sttMeanCd2,
            String payKindCd2, String pwPurseScrtRspCd2, String sppTrSsNo2,
            String etrChnlMchtNo2, String usrNm2, String ciNo2, String rgsnoEnc2, String indctReqStsCd2, String kypdEncYn2, String encTypVl2, String comSeq2,
            String cshbSeq2, String aftAmount2, String payRefNo2
    ) throws ZalbenixException, NetworkException, JSONException {
        // Both the balance check and initPurchase use the sum. For example, 3000 + 500 = 3500, so
        // a balance of 3000 (hex "0BB8") is rejected as insufficient.
        int totalAmount2 = amount2 + zipAmount2;
        // One timestamp is taken and reused for the pre-approval, the result post,
        // sendPaymentRecord and the error JSON, so all of them carry the same rqstDtti.
        String rqstDtti = this.timestampFormat.format(new Date());

        if (!this.selectApplet()) {
            throw new ZalbenixException(ErrorMessages.MODE_LOCAL, ErrorMessages.CARD_STATUS_CODE, ErrorMessages.CARD_STATUS_DETAIL +
                    "(" + resultCode + ":" + this.purseInfo.getStatusWord() + ")");
        }
        String ntSam = this.purseInfo.getPurse0();
        this.purseInfo.getPreEfPurse();

        // The card-number check is skipped when cshbCrdno2 is null or empty. Otherwise it must
        // equal the id read by selectApplet.
        if (!TextUtils.isEmpty(cshbCrdno2) && !cshbCrdno2.equals(this.purseInfo.getIdEp())) {
            throw new ZalbenixException(
                ErrorMessages.MODE_LOCAL,
                        ErrorMessages.CARD_NUMBER_MISMATCH_CODE, ErrorMessages.CARD_NUMBER_MISMATCH_DETAIL);
        }

        int beforePayment = Integer.parseInt(this.purseInfo.getBalEp(), 16) ;

        // parseInt with radix 16 gives a negative value only when the string starts with a minus
        // sign. Values above 7FFFFFFF throw NumberFormatException, which is not converted here.
        if (beforePayment < 0) {
            throw new ZalbenixException(ErrorMessages.MODE_LOCAL, ErrorMessages.NEGATIVE_BALANCE_CODE, ErrorMessages.NEGATIVE_BALANCE_DETAIL);
        }

        if (beforePayment < totalAmount2) {
            throw new ZalbenixException(
                ErrorMessages.MODE_LOCAL,
                ErrorMessages.INSUFFICIENT_BALANCE_CODE, ErrorMessages.INSUFFICIENT_BALANCE_DETAIL);
        }

        // If initPurchase fails, the card is released and the error text includes resultCode and
        // the apduCommand status word.
        if (!this.initPurchase(totalAmount2)) {
            this.releaseCard();
            throw new ZalbenixException(
                ErrorMessages.MODE_LOCAL,
                ErrorMessages.SAM_REGISTER_CODE, ErrorMessages.SAM_REGISTER_DETAIL + "(" + resultCode + ":" + this.apduCommand.getStatusWord() + ")");
        }

        String zalbenixResponse_PreApproval = requestPreApprovalAccount(rqstDtti, beforePayment, amount2, zipAmount2, totalAmount2, mchtNo2, sttMeanCd2, payKindCd2, pwPurseScrtRspCd2, sppTrSsNo2, etrChnlMchtNo2, usrNm2, ciNo2, rgsnoEnc2, indctReqStsCd2, kypdEncYn2, encTypVl2, comSeq2, cshbSeq2, aftAmount2, payRefNo2);
        ResponseParser parser = new ResponseParser(zalbenixResponse_PreApproval);
        // The card is released on a pre-approval failure before the server's code and message are
        // thrown.
        if (!parser.getResultCode().equals("0000000000")) {
            this.releaseCard();
            throw new ZalbenixException(ErrorMessages.MODE_SERVER, parser.getResultCode(), parser.getMessage());
        }

        JSONObject response = new JSONObject(parser.getData());
        String zalbenixMobTrNo = response.getString("payMobTrNo");
        String samId2 = response.getString("samId2");
        String cntrPsamCrdSeq2_Pay = response.getString("cntrPsamCrdSeq2");
        String psamStsCd2 = response.getString("psamStsCd2");
        String trApvlStgCd2_Pay = response.getString("trApvlStgCd2");
        String trCmptDtti = response.getString("trCmptDtti");
        boolean dataPurchase3PA = this.executePurchase(samId2, cntrPsamCrdSeq2_Pay, psamStsCd2, trApvlStgCd2_Pay, trCmptDtti, true);
        if (!dataPurchase3PA) {
            this.releaseCard();
            // When resultCode is -93 after a failed purchase, sendPaymentRecord is sent with "N".
            // The result-post failure below sends "Y" after a successful card purchase.
            if (resultCode == -93L) {
                sendPaymentRecord(rqstDtti, totalAmount2, sttMeanCd2, mchtNo2, zalbenixMobTrNo, "N");
                throw new ZalbenixException(ErrorMessages.MODE_LOCAL, ErrorMessages.SAM_REGISTER_CODE, ErrorMessages.SAM_REGISTER_DETAIL + "(" + resultCode + ":" + this.apduResult.getStatusWord() + ")");
            }

            JSONObject response_fail = new JSONObject();
            response_fail.put("mobTrStsCd", "220");
            response_fail.put("crdNo", this.purseInfo.getIdEp());
            response_fail.put("ntSam", ntSam);
            response_fail.put("rqstDtti", rqstDtti);
            response_fail.put("paySttAmt", totalAmount2);
            response_fail.put("mobSttMeanCd", sttMeanCd2);
            response_fail.put("mchtNo", mchtNo2);
            response_fail.put("payMobTrNo", zalbenixMobTrNo);

            throw new ZalbenixException(ErrorMessages.MODE_LOCAL, ErrorMessages.CHARGE_RESULT_CODE, response_fail.toString());
        }

        String zalbenixResponse_PaymentAccount = this.postResultAccount(rqstDtti, beforePayment, amount2, zipAmount2, totalAmount2, mchtNo2, sttMeanCd2, samId2, cntrPsamCrdSeq2_Pay, psamStsCd2, trApvlStgCd2_Pay, zalbenixMobTrNo, payRefNo2);
        ResponseParser parser2 = new ResponseParser(zalbenixResponse_PaymentAccount);
        if (!parser2.getResultCode().equals("0000000000")) {
            // The card purchase has already completed when this post fails. The record is sent
            // with "Y", and a local PAYMENT_RESULT_FAIL error is thrown instead of the server's
            // code.
            sendPaymentRecord(rqstDtti, totalAmount2, sttMeanCd2, mchtNo2, zalbenixMobTrNo, "Y");
            throw new ZalbenixException(ErrorMessages.MODE_LOCAL, ErrorMessages.PAYMENT_RESULT_FAIL_CODE, ErrorMessages.PAYMENT_RESULT_FAIL_DETAIL);
        }

        JSONObject response2 = new JSONObject(parser2.getData());
        // Here the after-balance is computed rather than read from the card. For example, 10000 -
        // 3500 gives 6500. ntep comes from apduCommand in this method, while the charge path reads
        // it from apduResult.
        response2.put("aftBalance", beforePayment - totalAmount2);
        response2.put("ntep", Long.parseLong(this.apduCommand.getNtep(), 16));
        return response2;
    }

    @Override
    public void cancelAutoCharge(String autoMrktgInfCdVl1, String autoMrktgInfCdVl3, String autoMrktgInfCdVl4, String autoMrktgInfCdVl5, String autoUsStplAgYnVl, String autoPdpmDvCd, String autoMchtNo, String autoCshbDvMobCd, String autoStplChngTyp, String autoBirthDay) throws ZalbenixException, JSONException {
        String timestamp = this.timestampFormat.format(System.currentTimeMillis());

        Hashtable<String, String> queryParams = new Hashtable<>();
        queryParams.put("rqstDtti", timestamp);
        // The device model name is sent with every request from this method.
        queryParams.put("trmlMdlNm", Build.MODEL);
        queryParams.put("mrktgInfCdVl1", autoMrktgInfCdVl1);
        queryParams.put("mrktgInfCdVl3", autoMrktgInfCdVl3);
        queryParams.put("mrktgInfCdVl4", autoMrktgInfCdVl4);
        queryParams.put("mrktgInfCdVl5", autoMrktgInfCdVl5);
        queryParams.put("stplChngTyp", autoStplChngTyp);
        queryParams.put("usStplAgYnVl", autoUsStplAgYnVl);
        queryParams.put("pdpmDvCd", autoPdpmDvCd);
        queryParams.put("mchtNo", autoMchtNo);
        queryParams.put("cshbDvMobCd", autoCshbDvMobCd);
        queryParams.put("birthDay", autoBirthDay);

        String encryptedParam = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0110", queryParams);
        ResponseParser parser = new ResponseParser(encryptedParam);

        if (!parser.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.MODE_SERVER, parser.getResultCode(), parser.getMessage());
        }

        // 응답 본문이 JSON 형식인지 확인
        new JSONObject(parser.getData());
    }

    @Override
    public JSONArray fetchCardList() {
        try
        {
            try
            {
                String timestamp = this.timestampFormat.format(System.currentTimeMillis());

                Hashtable<String, String> queryParams = new Hashtable<>();
                queryParams.put("rqstDtti", timestamp);

                String encryptedParam = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0505", queryParams);
                ResponseParser parser = new ResponseParser(encryptedParam);

                if (!parser.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.MODE_SERVER, parser.getResultCode(), parser.getMessage());
                }

                // The data must be JSON array text. Anything else becomes a LIST_FAIL
                // ZalbenixException.
                JSONArray cardListData = new JSONArray(parser.getData());
                return cardListData;
            }
            catch (NetworkException networkException) {
                throw networkException;
            }
            catch (ZalbenixException zalbenixException) {
                throw zalbenixException;
            }
            catch (Exception e)
            {
                throw new ZalbenixException(
                        ErrorMessages.MODE_LOCAL + ExceptionFormatter.format(e),
                        ErrorMessages.LIST_FAIL_CODE, ErrorMessages.LIST_FAIL_DETAIL);
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public String lookupMerchantFee(String mchtNo2, String etrChnlMchtNo2) throws ZalbenixException, JSONException
    {
        Logger2.logError("getRsaKeyInZalbenix");

        Hashtable<String, String> queryParams = new Hashtable<>();
        queryParams.put("OptpKeyDvCd", mchtNo2);
        queryParams.put("OptpIsuId", etrChnlMchtNo2);

        // This sends the same message id and fields as requestTransferStatus but returns the data
        // as a string.
        String encryptedParam = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-99-0400", queryParams);
        ResponseParser parser = new ResponseParser(encryptedParam);

        if (!parser.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.MODE_SERVER, parser.getResultCode(), parser.getMessage());
        }

        JSONObject responseJson = new JSONObject(parser.getData());

        return responseJson.toString();
    }

    @Override
    public void cancelChargeReservation(String zalbenixCardNo, String ciNo, String uptCelno, String uptWaTelno, String uptRqstCd) throws ZalbenixException
    {
        String timestamp = this.timestampFormat.format(System.currentTimeMillis());

        Hashtable<String, String> queryParams = new Hashtable<>();
        queryParams.put("rqstDtti", timestamp);
        queryParams.put("cshbCrdno", zalbenixCardNo);
        queryParams.put("ciNo", ciNo);
        queryParams.put("uptCelno", uptCelno);
        queryParams.put("uptWaTelno", uptWaTelno);
        queryParams.put("uptRqstCd", uptRqstCd);
        queryParams.put("etrChnlMchtNo", AppConfig.pendingValue);

        String encryptedParam = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0120", queryParams);
        ResponseParser parser = new ResponseParser(encryptedParam);

        if (!parser.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.MODE_SERVER, parser.getResultCode(), parser.getMessage());
        }
    }

    @Override
    public JSONObject requestChargeStatus(String zalbenixCardNo, String registerYn, String creditCardNo)
    {
        try
        {
            try
            {
                String timestamp = this.timestampFormat.format(System.currentTimeMillis());

                Hashtable<String, String> queryParams = new Hashtable<>();
                queryParams.put("rqstDtti", timestamp);
                queryParams.put("cshbCrdno", zalbenixCardNo);
                queryParams.put("registerYn", registerYn);
                queryParams.put("locaVtCrdno", creditCardNo);
                queryParams.put("etrChnlMchtNo", AppConfig.pendingValue);

                String encryptedParam = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0504", queryParams);
                ResponseParser parser = new ResponseParser(encryptedParam);

                if (!parser.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.MODE_SERVER, parser.getResultCode(), parser.getMessage());
                }

                JSONObject chargeStatusJson = new JSONObject(parser.getData());
                return chargeStatusJson;
            }
            catch (NetworkException networkException) {
                throw networkException;
            }
            catch (ZalbenixException zalbenixException) {
                throw zalbenixException;
            }
            catch (Exception e) {
                throw new ZalbenixException(
                        ErrorMessages.MODE_LOCAL + ExceptionFormatter.format(e),
                        ErrorMessages.STATUS_FAIL_CODE, ErrorMessages.STATUS_FAIL_DETAIL);
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public JSONObject requestTransferStatus(String mchtNo2, String etrChnlMchtNo2) throws ZalbenixException, JSONException
    {
        Hashtable<String, String> queryParams = new Hashtable<>();
        queryParams.put("OptpKeyDvCd", mchtNo2);
        queryParams.put("OptpIsuId", etrChnlMchtNo2);

        String encryptedParam = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-99-0400", queryParams);
        ResponseParser parser = new ResponseParser(encryptedParam);

        if (!parser.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.MODE_SERVER, parser.getResultCode(), parser.getMessage());
        }

        JSONObject commonRequJson = new JSONObject(parser.getData());

        return commonRequJson;
    }

    @Override
    public void cancelCreditCardCharge(String ciNo, String uptCelno, String uptWaTelno, String uptRqstCd, String usrNm, String birthDay, String gndrCd) throws ZalbenixException
    {
        String timestamp = this.timestampFormat.format(System.currentTimeMillis());

        Hashtable<String, String> queryParams = new Hashtable<>();
        queryParams.put("rqstDtti", timestamp);
        queryParams.put("ciNo", ciNo);
        queryParams.put("uptCelno", uptCelno);
        queryParams.put("uptWaTelno", uptWaTelno);
        queryParams.put("uptRqstCd", uptRqstCd);
        // These two values are fixed. The request uses the same message id as
        // cancelChargeReservation.
        queryParams.put("psnlUpdYn", "Y");
        queryParams.put("psnlUptRqstCd", "0");
        queryParams.put("usrNm", usrNm);
        queryParams.put("birthDay", birthDay);
        queryParams.put("gndrCd", gndrCd);
        queryParams.put("etrChnlMchtNo", AppConfig.pendingValue);

        String encryptedParam = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0120", queryParams);
        ResponseParser parser = new ResponseParser(encryptedParam);

        if (!parser.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.MODE_SERVER, parser.getResultCode(), parser.getMessage());
        }
    }

}
