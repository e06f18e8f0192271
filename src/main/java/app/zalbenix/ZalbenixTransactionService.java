package app.zalbenix;

import app.card.ApduCommand;
import app.card.CardDataStore;
import app.card.CardInfo;
import app.card.LoadData;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import app.config4.AppConfig;
import app.config4.ErrorMessages;
import app.nfc.se.ZalbenixChipManager;
import app.util5.ByteFieldUtils;
import app.util5.Logger2;
import app.util5.PhoneUtils;

import com.zalbenix.chipmanager2.entity.PurseInfoData;
import com.mideren.zalbenix.cardservice.hce.ZalbenixException;
import com.mideren.zalbenix.cardservice.hce.NetworkException;
import com.mideren.zalbenix.cardservice.hce.network.ZalbenixNetwork;
import com.mideren.zalbenix.cardservice.hce.network.ZalbenixNfcNetwork;
import com.mideren.zalbenix.cardservice.util.Kinesis;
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
 * Sends Zalbenix server requests and runs purse commands through cardChannel. resultCode and
 * apduResult hold the state of the last card command on this instance. chargeHistory and
 * cardSession are static, so they are shared by every instance.
 */
public class ZalbenixTransactionService extends ZalbenixApi {
    public final Context context3;
    public Object lock;
    /**
     * Static and shared by all instances. Each successful ticket update appends its server
     * response here, and nothing in this class removes entries.
     */
    public final static JSONArray chargeHistory = new JSONArray();

    /*카드정보 조회*/
    static public CardInfo cardSession = new CardInfo();

    /**
     * Holds the result of the last cardChannel call. queryAmountRecord puts it in its error text,
     * so that text reflects the last card command, not the failed request.
     */
    public long resultCode = 0L;
    public PurseInfoData purseInfo = new PurseInfoData();
    public String appletId = "D4100000140001";
    public ZalbenixChipManager cardChannel = null;
    public int[] counters = new int[3];
    public String modeText = "2";
    public int mode = 2;
    public LoadData cardData = new LoadData();
    public ApduCommand apduResult = new ApduCommand();
    public CardDataStore selectData = new CardDataStore();
    /**
     * Produces 14 digits with no separators, in the device time zone. SimpleDateFormat is not
     * thread-safe, so one instance must not format from several threads at once.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN);
    public JSONObject lastResponse2 = null;
    public String message = "";

    public ZalbenixTransactionService(Context context, ZalbenixChipManager manager, Object object) {
        super(context);
        context3 = context;
        cardChannel = manager;
        lock = object;
    }

    @Override
    public String queryFiveFieldText(String code, String allianceCode, String channel, String vision, String cardType) {
        try {
            String cardNo = code;
            String trmlChrgeChnlCd = allianceCode;
            String syncTime = channel;
            String feeInfVer = vision;
            String allnce = cardType;

            //일자를 String형태로 변환
            String a_sync = dateFormat.format(System.currentTimeMillis());
            String dec_a_sync = a_sync;

            Hashtable<String, String> params = new Hashtable<String, String>();
            params.put("cshbCrdno", cardNo);
            params.put("rqstDtti", dec_a_sync);
            params.put("etrChnlMchtNo", trmlChrgeChnlCd);
            params.put("mobSttMeanCd", syncTime);
            params.put("feeInfVer", feeInfVer);
            params.put("cshbCrdDvCd", allnce);
            // The test flag is added only when devPort is 60005. With any other port the key is
            // left out entirely.
            if (AppConfig.devPort == 60005) {
                params.put("vrfcTestYn", "Y");
            }

            String strJsonResp = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-99-0300", params);
            return strJsonResp;
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.APP_ERROR, ErrorMessages.FEE_INFO_ERROR_CODE, ErrorMessages.FEE_INFO_ERROR_MESSAGE);
        }
    }

    @Override
    public JSONObject queryPagedRecord(String cardNo, int stdAmt, String trmlChrgeChnlCd, String usStplAgYnVl, String feeInfVer) throws ZalbenixException, JSONException {
        // Delegates with an empty stcoKeyVl.
        return queryAmountRecord(cardNo, stdAmt, trmlChrgeChnlCd, usStplAgYnVl, feeInfVer, "");
    }

    @Override
    public JSONObject queryAmountRecord(String cardNo, int stdAmt, String trmlChrgeChnlCd, String usStplAgYnVl, String feeInfVer, String transactionKind) throws ZalbenixException, JSONException {
        //일자를 String형태로 변환
        String a_sync = dateFormat.format(System.currentTimeMillis());
        String dec_a_sync = a_sync;

        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("cshbCrdno", cardNo);
        params.put("trRqstDtti", dec_a_sync);
        params.put("chargSttAmt", String.valueOf(stdAmt)); //충전요청금액
        params.put("mobSttMeanCd", trmlChrgeChnlCd);
        params.put("mchtNo", usStplAgYnVl);

        params.put("chargMobTrNo", feeInfVer);
        params.put("recyChargYn", "N");
        params.put("stcoKeyVl", transactionKind);

        // The map key decides which server field gets a value, not the parameter name.
        String strJsonResp = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-01-0403", params);
        ZalbenixResponse response2 = new ZalbenixResponse(strJsonResp);
        // Only the exact code "0000000000" counts as success. Any other code throws with the
        // server's code and message.
        if (!response2.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR, response2.getResultCode(),
                    response2.getResultMessage() + "(" + resultCode + ":" + apduResult.getStatusWord() + ")");
        }
        return new JSONObject(response2.getData());
    }

    @Override
    public JSONObject queryExtendedRecord(String cardNo, String beforeCardBalance, String chargRqstAmt, String chargFeeAmt, String chargSttAmt, String trmlChrgeChnlCd, String usStplAgYnVl, String cgTrLoggNo, String feeInfVer, String transactionKind, String cibQrCryptData) throws ZalbenixException, JSONException {
        String a_sync = dateFormat.format(System.currentTimeMillis());

        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("cshbCrdno", cardNo);

        params.put("trRqstDtti", a_sync);//충전요청일시
        params.put("chargRqstAmt", chargRqstAmt);//충전금액
        params.put("chargFeeAmt", chargFeeAmt);//충전수수료금액
        params.put("chargSttAmt", chargSttAmt);//충전요청금액

        params.put("trBfBam", beforeCardBalance);//거래전카드잔액
        params.put("mobSttMeanCd", trmlChrgeChnlCd);//모바일(단말)충전채널코드
        params.put("etrChnlMchtNo", usStplAgYnVl);//대내채널가맹점번호
        params.put("mchtNo", cgTrLoggNo);//가맹점번호

        params.put("mobChargTrKndCd", feeInfVer);//모바일(단말)충전거래종류코드
        params.put("crdKnd", transactionKind);//카드종류
        params.put("stcoKeyVl", cibQrCryptData);//기기키정보

        String strJsonResp = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-01-0230", params);
        ZalbenixResponse response2 = new ZalbenixResponse(strJsonResp);
        if (!response2.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR, response2.getResultCode(), response2.getResultMessage());
        }
        return new JSONObject(response2.getData());
    }

    @Override
    public String queryTextById(String code, String cardNo, String trmlChrgeChnlCd)
            throws ZalbenixException, JSONException {
        String a_sync = dateFormat.format(System.currentTimeMillis());
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("rqstDtti", a_sync);
        params.put("ciNo", code);
        params.put("trmlMdlNm", Build.MODEL);
        params.put("usStplAgYnVl", cardNo);
        params.put("mchtNo", trmlChrgeChnlCd); //가맹점번호
        String strJsonResp = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0502", params);
        ZalbenixResponse response2 = new ZalbenixResponse(strJsonResp);
        if (!response2.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR, response2.getResultCode(), response2.getResultMessage());
        }
        JSONObject result = new JSONObject(response2.getData());

        return result.toString();
    }

    @Override
    public JSONObject queryEmptyRecord(String stdAmt, String trmlChrgeChnlCd, String trOnfal) {

        try {
            //필요 Data 조회
            String cardNo = cardSession.getCardNumber();
            String a_sync = dateFormat.format(new Date());
            String trAfBacEp = cardSession.getBalance();

            String chrgMobTrNo = cardSession.getChargeTransactionNumber();

            Map<String, String> params = new LinkedHashMap<String, String>();
            params.put("cshbCrdno", cardNo);
            params.put("chargSttAmt", stdAmt);
            params.put("trRqstDtti", a_sync);
            params.put("mobSttMeanCd", trmlChrgeChnlCd);
            params.put("mchtNo", trOnfal);
            params.put("chargMobTrNo", chrgMobTrNo);
            params.put("trBfBam", trAfBacEp);
            params.put("recyChargYn", "N");

            String strJsonResp = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0403", params);
            ZalbenixResponse response2 = new ZalbenixResponse(strJsonResp);
            if (!response2.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, response2.getResultCode(), response2.getResultMessage());
            }
            return new JSONObject(response2.getData());
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.APP_ERROR + PhoneUtils.emptyOnError(e), ErrorMessages.CHARGE_ERROR_CODE, ErrorMessages.CHARGE_ERROR_MESSAGE);
        }
    }

    @Override
    public JSONObject queryIndexedRecord(int stdAmt, String usStplAgYnVl, String feeInfVer, String vision, String transactionKind) throws ZalbenixException, JSONException {
        String idEp = purseInfo.getIdEp();

        // Arguments shift by position. usStplAgYnVl fills mobSttMeanCd, feeInfVer fills mchtNo,
        // vision fills chargMobTrNo, and transactionKind fills stcoKeyVl. The card number is the
        // purse idEp.
        return queryAmountRecord(idEp, stdAmt, usStplAgYnVl, feeInfVer, vision, transactionKind);
    }

    @Override
    public String queryRawText(String code, String cardNo) throws ZalbenixException, JSONException {
        String a_sync = dateFormat.format(System.currentTimeMillis());

        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("rqstDtti", a_sync);
        params.put("ciNo", code);
        params.put("etrChnlMchtNo", cardNo);

        String strJsonResp = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0501", params);
        ZalbenixResponse response2 = new ZalbenixResponse(strJsonResp);
        if (!response2.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR, response2.getResultCode(), response2.getResultMessage());
        }
        // Kept on the instance so later code can read the last response.
        lastResponse2 = new JSONObject(response2.getData());
        lastResponse2.toString(4);

        return lastResponse2.toString();

    }

    @Override
    public JSONObject queryNoRecord() throws JSONException {

        initSession();
        JSONObject result = new JSONObject();
        JSONArray recList;
        JSONObject recHistory = new JSONObject();
        cardChannel.parseResponse(recHistory);
        // The count arrives as a string. A non-numeric value throws NumberFormatException, which
        // escapes unchecked. If the array has fewer entries than the count, getJSONObject throws
        // JSONException.
        int recCount = Integer.parseInt(recHistory.getString("최근내역개수"));
        String cardRecord = "";
        if (recCount > 0) {
            cardRecord = recHistory.getString("최근내역");
            JSONArray dec_recHistory = new JSONArray(cardRecord);
            recList = new JSONArray();
            for (int i = 0; i < recCount; i++) {
                JSONObject payHistory = dec_recHistory.getJSONObject(i);
                JSONObject payList = new JSONObject();
                payList.put("거래구분", describeTradeType(payHistory.getString("trfTrTypCd")));
                // Amounts are hex strings: "00002710" parses to 10000, and then "원" is appended
                // after formatting. A value above 7FFFFFFF overflows int and throws.
                payList.put("거래금액", PhoneUtils.formatNumber(Integer.parseInt(payHistory.getString("trAmt"), 16)) + "원");
                payList.put("거래후잔액", PhoneUtils.formatNumber(Integer.parseInt(payHistory.getString("balEp"), 16)) + "원");
                // optString gives "" for a missing samSeq, while queryByFlag uses getString and
                // throws for it.
                payList.put("samSeq", payHistory.optString("samSeq"));
                payList.put("samId", payHistory.getString("samId"));
                recList.put(payList);
            }
            result.put("최근개수", recCount);
            result.put("최근사용내역", recList);
        } else {
            // With no records the result has no keys at all. queryByFlag instead returns the count
            // and an empty list.
            return result;
        }

        return result;
    }

    @Override
    public JSONObject queryByFlag(boolean reading) throws JSONException {
        initSession();
        JSONObject result = new JSONObject();
        JSONArray recList;
        JSONObject recHistory = new JSONObject();

        // The stack entry is pushed before the card is read, so it is recorded even when parsing
        // fails.
        Kinesis.INSTANCE.addStack("readRecord_purse");
        cardChannel.parseResponse(recHistory);
        int recCount = Integer.parseInt(recHistory.getString("최근내역개수"));
        String cardRecord = "";
        if (recCount > 0) {
            cardRecord = recHistory.getString("최근내역");
            JSONArray dec_recHistory = new JSONArray(cardRecord);
            recList = new JSONArray();
            for (int i = 0; i < recCount; i++) {
                JSONObject payHistory = dec_recHistory.getJSONObject(i);
                JSONObject payList = new JSONObject();
                String trCode = describeTradeType(payHistory.getString("trfTrTypCd"));
                payList.put("거래코드", payHistory.getString("trfTrTypCd"));
                payList.put("거래구분", trCode);
                payList.put("거래금액", PhoneUtils.formatNumber(Integer.parseInt(payHistory.getString("trAmt"), 16)) + "원");
                // The raw decimal amount, unformatted and without the unit, e.g. "00002710"
                // becomes "10000". trNtep is trSeq converted from hex in the same way.
                payList.put("M", String.valueOf(Integer.parseInt(payHistory.getString("trAmt"), 16)));
                payList.put("trNtep", String.valueOf(Integer.parseInt(payHistory.getString("trSeq"), 16)));
                payList.put("거래후잔액", PhoneUtils.formatNumber(Integer.parseInt(payHistory.getString("balEp"), 16)) + "원");
                payList.put("samSeq", payHistory.getString("samSeq"));
                payList.put("samId", payHistory.getString("samId"));
                recList.put(payList);
            }
            result.put("최근개수", recCount);
            result.put("최근사용내역", recList);
        } else {
            // The count is a string "0" here but an int when there are records. Callers must
            // accept both types.
            result.put("최근개수", recCount + ""); // 0
            result.put("최근사용내역", new JSONArray());
            return result;
        }

        return result;
    }

    @Override
    public String queryFourFieldText(String cardNo, String etrChnlMchtNo) throws ZalbenixException, JSONException {
        String a_sync = dateFormat.format(System.currentTimeMillis());
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("rqstDtti", a_sync);
        params.put("cshbCrdno", cardNo);
        params.put("etrChnlMchtNo", etrChnlMchtNo);

        String strJsonResp = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-99-0104", params);
        ZalbenixResponse response2 = new ZalbenixResponse(strJsonResp);
        if (!response2.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR, response2.getResultCode(), response2.getResultMessage());
        }
        JSONObject result = new JSONObject(response2.getData());

        return result.toString();
    }

    //카드에서 트랜잭션 응답 데이터 추출하여 서버 저장용
    public void updateTicketInfo(String cardNo, String feeInfVer, String trmlChrgeChnlCd, String allnce, String tradType, String prcDt, String hsmMobSeq, String usimId, String trAfBacEp, String mac, String samSeq, String samId, String sndSegtDttiJson) throws ZalbenixException, JSONException {
        Logger2.logErrorWithTag("TXN", "NFCTransactor ticketInfoUpdate call!!");
        String dec_cardNo = cardNo;

        // LinkedHashMap keeps the request fields in insertion order. The key decides the server
        // field, so several parameters land under differently named keys.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("cshbCrdno", dec_cardNo);
        params.put("rqstDtti", feeInfVer);
        params.put("mobSttMeanCd", trmlChrgeChnlCd);
        params.put("etrChnlMchtNo", allnce);
        params.put("appendRecordSvcDv", tradType);
        params.put("prcDt", prcDt);
        params.put("idCenter", hsmMobSeq);
        params.put("idEp", usimId);
        params.put("cr", trAfBacEp);
        params.put("keyNo", mac);
        params.put("apduHeader", samSeq);
        params.put("signDataLength", samId);
        params.put("signData", sndSegtDttiJson);

        String strJsonResp = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-04-0300",params);
        ZalbenixResponse response2 = new ZalbenixResponse(strJsonResp);
        if (!response2.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR, response2.getResultCode(), response2.getResultMessage());
        }
        JSONObject result = new JSONObject(response2.getData());
        //응답 받은 데이터 변수에 저장
        cardSession.setHsmMobSeq(result.getString("hsmMobSeq"));
        cardSession.setMac(result.getString("mac"));
        cardSession.toString();

        // The response is stored before clearSession runs, so it survives the reset.
        chargeHistory.put(result);

        clearSession();
    }


    //카드에서 트랜잭션 응답 데이터 추출하여 서버 저장용
    public void updateTicketInfoSecond(String cardNo, String vision, String trmlChrgeChnlCd, String allnce, String tradType, String hsmMobSeq, String prcDt) throws ZalbenixException, JSONException {
        Logger2.logErrorWithTag("TXN", "NFCTransactor ticketInfoUpdate2nd call!!");

        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("cshbCrdno", cardNo);
        params.put("rqstDtti", vision);
        params.put("mobSttMeanCd", trmlChrgeChnlCd);
        params.put("etrChnlMchtNo", allnce);
        params.put("appendRecordSvcDv", tradType);
        params.put("appUptYn", hsmMobSeq);
        params.put("hsmMobSeq", prcDt);

        cardSession.toString();

        String strJsonResp = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-04-0301",params);
        ZalbenixResponse response2 = new ZalbenixResponse(strJsonResp);
        if (!response2.getResultCode().equals("0000000000")) {
            // The session is dropped on failure as well as on success. A retry needs a fresh
            // CardInfo.
            cardSession = null;
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR, response2.getResultCode(), response2.getResultMessage());
        }
        JSONObject result = new JSONObject(response2.getData());
        //응답 받은 데이터 변수에 저장
        chargeHistory.put(result);
        //등록된 카드 정보 session 객체에서 삭제
        cardSession = null;
    }

    @SuppressLint("DefaultLocale")
    public boolean unloadBalance(String step, String preTrans, String lateTrans, String preTrustee) throws ZalbenixException {
        try {
            // 금액을 8자리 16진수 문자열로 변환
            preTrans = ByteFieldUtils.padLeft(Integer.toHexString(Integer.parseInt(preTrans)).toUpperCase(), 8, "0");
            apduResult.setStep(step);
            apduResult.setAmount(preTrans);
            apduResult.setData(lateTrans);
            Kinesis.INSTANCE.addStack("unload");
            resultCode = cardChannel.reselectApplet(apduResult);
            Logger2.logError("unload() : mResultZalbenixAppletInterface = " + resultCode);
            // Both the channel result and status word 9000 must hold. A false return leaves the
            // card selected, unlike the exception path.
            return (resultCode == ErrorMessages.RESULT_SUCCESS) && (apduResult.getStatusWord().equals("9000"));
        } catch (Exception e) {
            // Any failure releases the card before rethrowing. The original exception is discarded
            // and only the card error code is reported.
            releaseCard();
            throw new ZalbenixException(ErrorMessages.APP_ERROR, ErrorMessages.CARD_ERROR_CODE, ErrorMessages.CARD_ERROR_MESSAGE);
        }
    }
    public boolean checkPurseStatus() throws ZalbenixException {
        try {
            // resultCode is assigned even when the call fails. The status word is read only when
            // the result is success, so cardData's status is not consulted otherwise.
            return (resultCode = cardChannel.update2(cardData)) == ErrorMessages.RESULT_SUCCESS && cardData.getStatusWord().equals("9000");
        } catch (Exception e) {
            releaseCard();
            throw new ZalbenixException(ErrorMessages.APP_ERROR, ErrorMessages.CARD_ERROR_CODE, ErrorMessages.CARD_ERROR_MESSAGE);
        }
    }


}
