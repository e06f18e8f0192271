/*
 * Runs stored-value purse operations on a card through a ChipManager channel and carries out the
 * matching Zalbenix server exchanges, each a timestamped parameter map posted under an inf- code
 * with 0000000000 as the success result code. Charge flows share one order: select the purse
 * applet, obtain a transaction number, initLoad, post the pre-charge, loadBalance with the SAM
 * values from that reply, reset retryCount, and report with postChargeWithRetry. Payment flows run
 * initPurchase, a server request, executePurchase, and then a settle or confirm step. When a step
 * fails, the card is released and, depending on resultCode, requestPayment, a cancel or a payment
 * record is sent, or a ZalbenixException carries a mobTrStsCd 220 JSON message. Card calls must
 * come after initSession or after a method that calls it, because cardChannel may start as null.
 */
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
import chip.ChipManager;
import app.util5.ByteFieldUtils;
import app.util5.DeviceNetworkUtils;
import app.util5.JsonArrayUtil;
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
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.text.TextUtils;
import app.util5.AppPrefs;
import lombok.SneakyThrows;
import app.smartcard.HexUtil;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import app.util5.CryptoUtil;
import app.util5.StringUtils;

/**
 * Sends Zalbenix server requests and runs purse commands through cardChannel. resultCode and
 * apduResult hold the state of the last card command on this instance. chargeHistory and
 * cardSession are static, so they are shared by every instance.
 */
public class ZalbenixTransactionService extends ZalbenixApi {
    /**
     * Context used for AppPrefs reads and writes: card status flags, UICC number, plate card
     * number and the network timeout. initSession instead passes the inherited context field to
     * ChipManager, so the two can differ.
     */
    public final Context context3;
    /**
     * Object handed unchanged to each ChipManager that initSession creates. The constructor stores
     * whatever the caller supplies.
     */
    public Object lock;

    /**
     * Registered charge results build up here. updateTicketInfo, updateTicketInfoSecond,
     * listCardMenus and getHistoryList append to it, and the last two return this same array, so
     * callers also see entries from earlier calls and from other instances. This class only
     * appends and never removes.
     */
    public final static JSONArray chargeHistory = new JSONArray();

    /*카드정보 조회*/
    static public CardInfo cardSession = new CardInfo();

    /**
     * Code returned by the last ChipManager call. Error messages built afterwards embed it, as in
     * "(resultCode:statusWord)". The charge flows branch on -91 after a failed load, and the
     * payment flows branch on -93 after a failed purchase.
     */
    public long resultCode = 0L;
    /**
     * Passed to resetPurse by selectApplet and loadPurseInfo, and to selectAid by
     * fetchSessionToken. The card id (getIdEp), hex balance (getBalEp), purse values and user code
     * read from it afterwards feed many requests, so it reflects the last select.
     */
    public PurseInfoData purseInfo = new PurseInfoData();
    /**
     * Holds the same AID text as aid. initSession builds the channel from aid.
     */
    public String appletId = "D4100000140001";
    /**
     * Channel for every card command. It is null until the constructor or initSession sets it.
     * getUsimBalance sets it back to null after a failure, so the next initSession builds a fresh
     * one.
     */
    public ChipManager cardChannel = null;
    /**
     * Three-slot array passed to getBalance. getUsimBalance reads slot 0 as the balance.
     */
    public int[] counters = new int[3];
    public String modeText = "2";
    public int mode = 2;
    /**
     * Passed to update2 by checkPurseStatus, which then requires its status word to be 9000.
     */
    public CardDataStore cardData = new CardDataStore();
    /**
     * Passed to reselectApplet by unloadBalance. The charge flows read its balance, transaction
     * sequence, algorithm id, random number, sign and approval-stage values when they build
     * pre-charge, charge and gift requests. The "aftBalance" and "ntep" of a successful charge
     * also come from it.
     */
    public LoadData apduResult = new LoadData();
    public CardDataStore selectData = new CardDataStore();

    /**
     * Formats request timestamps as fourteen digits, year down to second, in the Korean locale.
     * The request methods share this one instance to stamp each message with the current time.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN);
    /**
     * Last data object parsed by queryRawText or getPlaceholderInfo. getPlaceholderInfo adds
     * uptYn, and sometimes stplCd, to this same object and returns it.
     */
    public JSONObject lastResponse2 = null;
    /**
     * Read by getPlaceholderInfo as the stplCd value when collectNewStplNames returns true.
     */
    public String message = "";

    /**
     * Stores the context for AppPrefs, the card channel and the lock. A null manager is accepted,
     * because methods that call initSession create a channel on first use. Methods that skip
     * initSession, such as initLoad, need a channel to be set already.
     */
    public ZalbenixTransactionService(Context context, ChipManager manager, Object object) {
        super(context);
        context3 = context;
        cardChannel = manager;
        lock = object;
    }

    /**
     * Posts inf-mb-99-0300 and returns the raw response text without checking its result code, so
     * the caller has to parse it. NetworkException and ZalbenixException pass through. Anything
     * else, including the NullPointerException that Hashtable.put raises for a null argument,
     * becomes a FEE_INFO ZalbenixException.
     */
    @Override
    public String queryFiveFieldText(String code, String allianceCode, String channel, String vision, String cardType) {
        try {
            // Keys follow argument position, not names: allianceCode is sent as etrChnlMchtNo,
            // channel as mobSttMeanCd, vision as feeInfVer and cardType as cshbCrdDvCd.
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
            // vrfcTestYn is added only when AppConfig.devPort equals 60005. Otherwise the key is
            // left out.
            if (AppConfig.devPort == 60005) {
                params.put("vrfcTestYn", "Y");
            }

            // Uses the ZalbenixNfcNetwork client, like most requests in this class. The inf-hce
            // requests use ZalbenixNetwork instead.
            String strJsonResp = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-99-0300", params);
            return strJsonResp;
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            // The wrapped exception drops the original exception's text, so only the fixed
            // FEE_INFO code and message reach the caller.
            throw new ZalbenixException(ErrorMessages.APP_ERROR, ErrorMessages.FEE_INFO_ERROR_CODE, ErrorMessages.FEE_INFO_ERROR_MESSAGE);
        }
    }

    /**
     * Same request as queryAmountRecord with an empty stcoKeyVl. requestPayment(int, String,
     * String, String) calls it with the card id from purseInfo after a failed initLoad, a rejected
     * pre-charge, or a load that ends with -91.
     */
    @Override
    public JSONObject queryPagedRecord(String cardNo, int stdAmt, String trmlChrgeChnlCd, String usStplAgYnVl, String feeInfVer) throws ZalbenixException, JSONException {
        return queryAmountRecord(cardNo, stdAmt, trmlChrgeChnlCd, usStplAgYnVl, feeInfVer, "");
    }

    /**
     * Posts inf-mb-01-0403 with recyChargYn fixed to N. Arguments map by position: trmlChrgeChnlCd
     * becomes mobSttMeanCd, usStplAgYnVl becomes mchtNo, feeInfVer becomes chargMobTrNo and
     * transactionKind becomes stcoKeyVl.
     */
    @Override
    public JSONObject queryAmountRecord(String cardNo, int stdAmt, String trmlChrgeChnlCd, String usStplAgYnVl, String feeInfVer, String transactionKind) throws ZalbenixException, JSONException {
        //일자를 String형태로 변환
        String a_sync = dateFormat.format(System.currentTimeMillis());
        // The timestamp is stamped locally at call time, not taken from the card.
        String dec_a_sync = a_sync;

        // Hashtable rejects null values, so a null card number or code throws NullPointerException
        // to the caller unwrapped.
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("cshbCrdno", cardNo);
        params.put("trRqstDtti", dec_a_sync);
        params.put("chargSttAmt", String.valueOf(stdAmt)); //충전요청금액
        params.put("mobSttMeanCd", trmlChrgeChnlCd);
        params.put("mchtNo", usStplAgYnVl);

        params.put("chargMobTrNo", feeInfVer);
        params.put("recyChargYn", "N");
        params.put("stcoKeyVl", transactionKind);

        String strJsonResp = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-01-0403", params);
        ZalbenixResponse response2 = new ZalbenixResponse(strJsonResp);
        // A rejection throws SERVER_ERROR. Its message appends this instance's resultCode and
        // apduResult status word from the last card step, for example "message(-91:statusWord)",
        // so the card failure that led here stays visible.
        if (!response2.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR, response2.getResultCode(),
                    response2.getResultMessage() + "(" + resultCode + ":" + apduResult.getStatusWord() + ")");
        }
        // The data part must be JSON object text. Otherwise JSONException propagates, as the
        // signature declares.
        return new JSONObject(response2.getData());
    }

    /**
     * Posts inf-mb-01-0230 with the amounts and codes passed through as strings. Keys follow
     * position rather than names: usStplAgYnVl goes to etrChnlMchtNo, cgTrLoggNo to mchtNo,
     * feeInfVer to mobChargTrKndCd, transactionKind to crdKnd and cibQrCryptData to stcoKeyVl.
     */
    @Override
    public JSONObject queryExtendedRecord(String cardNo, String beforeCardBalance, String chargRqstAmt, String chargFeeAmt, String chargSttAmt, String trmlChrgeChnlCd, String usStplAgYnVl, String cgTrLoggNo, String feeInfVer, String transactionKind, String cibQrCryptData) throws ZalbenixException, JSONException {
        // Unlike queryAmountRecord, no copy is made and the timestamp goes straight into
        // trRqstDtti.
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
        // The rejection message carries only the server text, without the card resultCode that
        // queryAmountRecord appends.
        if (!response2.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR, response2.getResultCode(), response2.getResultMessage());
        }
        return new JSONObject(response2.getData());
    }

    /**
     * Posts inf-mb-05-0502 with the device model from Build.MODEL. It returns the response data as
     * JSON object text after parsing, so data that is not an object throws JSONException.
     */
    @Override
    public String queryTextById(String code, String cardNo, String trmlChrgeChnlCd)
            throws ZalbenixException, JSONException {
        String a_sync = dateFormat.format(System.currentTimeMillis());
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("rqstDtti", a_sync);
        params.put("ciNo", code);
        // Build.MODEL is the device's model string from the Android platform, sent as trmlMdlNm.
        params.put("trmlMdlNm", Build.MODEL);
        params.put("usStplAgYnVl", cardNo);
        params.put("mchtNo", trmlChrgeChnlCd); //가맹점번호
        // The three arguments map by position: code becomes ciNo, cardNo becomes usStplAgYnVl and
        // trmlChrgeChnlCd becomes mchtNo.
        String strJsonResp = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0502", params);
        ZalbenixResponse response2 = new ZalbenixResponse(strJsonResp);
        if (!response2.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR, response2.getResultCode(), response2.getResultMessage());
        }
        JSONObject result = new JSONObject(response2.getData());

        return result.toString();
    }

    /**
     * Builds the inf-hce-01-0403 request mostly from the stored cardSession rather than from
     * arguments. Card number, balance and charge transaction number come from the session, so
     * fetchDefaultInfo, or another method that fills cardSession, must have run before this.
     */
    @Override
    public JSONObject queryEmptyRecord(String stdAmt, String trmlChrgeChnlCd, String trOnfal) {

        try {
            //필요 Data 조회
            String cardNo = cardSession.getCardNumber();
            // Formats a Date here, while other methods pass milliseconds. SimpleDateFormat
            // produces the same fourteen-digit text either way.
            String a_sync = dateFormat.format(new Date());
            // The session's balance goes out as trBfBam, the before-transaction balance. It is not
            // re-read from the card.
            String trAfBacEp = cardSession.getBalance();

            String chrgMobTrNo = cardSession.getChargeTransactionNumber();

            // LinkedHashMap keeps the insertion order shown, unlike the Hashtable requests, and
            // accepts null values instead of throwing.
            Map<String, String> params = new LinkedHashMap<String, String>();
            params.put("cshbCrdno", cardNo);
            params.put("chargSttAmt", stdAmt);
            params.put("trRqstDtti", a_sync);
            params.put("mobSttMeanCd", trmlChrgeChnlCd);
            params.put("mchtNo", trOnfal);
            params.put("chargMobTrNo", chrgMobTrNo);
            params.put("trBfBam", trAfBacEp);
            params.put("recyChargYn", "N");

            // Sent through ZalbenixNetwork, the client used for the inf-hce codes, not
            // ZalbenixNfcNetwork.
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
            // Other failures, including a NullPointerException from a null cardSession, become
            // CHARGE_ERROR with PhoneUtils.emptyOnError(e) appended to the mode string.
            throw new ZalbenixException(ErrorMessages.APP_ERROR + PhoneUtils.emptyOnError(e), ErrorMessages.CHARGE_ERROR_CODE, ErrorMessages.CHARGE_ERROR_MESSAGE);
        }
    }

    /**
     * Takes the card id from purseInfo, so it reflects the last select. The arguments then shift
     * by one position into queryAmountRecord: usStplAgYnVl becomes mobSttMeanCd, feeInfVer becomes
     * mchtNo, vision becomes chargMobTrNo and transactionKind becomes stcoKeyVl. queryLargeRecord
     * passes chargSttAmt2, sttMeanCd2, mchtNo2, chargTrCmprgRsrvNo2 and stcoKeyVl2 in that order.
     */
    @Override
    public JSONObject queryIndexedRecord(int stdAmt, String usStplAgYnVl, String feeInfVer, String vision, String transactionKind) throws ZalbenixException, JSONException {
        String idEp = purseInfo.getIdEp();

        return queryAmountRecord(idEp, stdAmt, usStplAgYnVl, feeInfVer, vision, transactionKind);
    }

    /**
     * Posts inf-mb-05-0501 with ciNo and channel merchant number. The parsed data is kept in
     * lastResponse2 and returned as compact JSON text.
     */
    @Override
    public String queryRawText(String code, String cardNo) throws ZalbenixException, JSONException {
        String a_sync = dateFormat.format(System.currentTimeMillis());

        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("rqstDtti", a_sync);
        params.put("ciNo", code);
        params.put("etrChnlMchtNo", cardNo);

        // cardNo is sent as etrChnlMchtNo, by position.
        String strJsonResp = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0501", params);
        ZalbenixResponse response2 = new ZalbenixResponse(strJsonResp);
        if (!response2.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR, response2.getResultCode(), response2.getResultMessage());
        }
        lastResponse2 = new JSONObject(response2.getData());
        lastResponse2.toString(4);

        return lastResponse2.toString();

    }

    /**
     * Reads recent purse records from the card and turns each into a display row. The count key
     * holds a decimal string, but amounts and balances are hex: a trAmt of 000003E8 becomes 1000,
     * which is passed to PhoneUtils.formatNumber and suffixed with 원. A zero count returns an
     * empty object with neither count nor list.
     */
    @Override
    public JSONObject queryNoRecord() throws JSONException {

        // Creates the channel when it is null. Without it, getTransRecordList would be called on
        // null.
        initSession();
        JSONObject result = new JSONObject();
        JSONArray recList;
        JSONObject recHistory = new JSONObject();
        // getTransRecordList is given recHistory. The code then expects the keys 최근내역개수 and, for a
        // positive count, 최근내역.
        cardChannel.getTransRecordList(recHistory);
        // A missing count key throws JSONException, and a non-decimal count throws
        // NumberFormatException. Both propagate.
        int recCount = Integer.parseInt(recHistory.getString("최근내역개수"));
        String cardRecord = "";
        // A negative count takes the empty branch, the same as zero.
        if (recCount > 0) {
            cardRecord = recHistory.getString("최근내역");
            // The records arrive as JSON array text inside the 최근내역 string, so they are parsed a
            // second time.
            JSONArray dec_recHistory = new JSONArray(cardRecord);
            recList = new JSONArray();
            // The loop runs to the stated count, so a count larger than the array makes
            // getJSONObject throw JSONException.
            for (int i = 0; i < recCount; i++) {
                JSONObject payHistory = dec_recHistory.getJSONObject(i);
                JSONObject payList = new JSONObject();
                // describeTradeType turns codes such as 01 or 02 into labels. An unlisted code
                // gives an empty label rather than an error.
                payList.put("거래구분", describeTradeType(payHistory.getString("trfTrTypCd")));
                // Integer.parseInt with radix 16 accepts up to 7FFFFFFF. A hex amount above that
                // throws NumberFormatException.
                payList.put("거래금액", PhoneUtils.formatNumber(Integer.parseInt(payHistory.getString("trAmt"), 16)) + "원");
                payList.put("거래후잔액", PhoneUtils.formatNumber(Integer.parseInt(payHistory.getString("balEp"), 16)) + "원");
                // samSeq uses optString, so a missing value becomes an empty string. samId uses
                // getString and throws when missing.
                payList.put("samSeq", payHistory.optString("samSeq"));
                payList.put("samId", payHistory.getString("samId"));
                recList.put(payList);
            }
            result.put("최근개수", recCount);
            result.put("최근사용내역", recList);
        } else {
            return result;
        }

        return result;
    }

    /**
     * Same card read as queryNoRecord with extra fields per row: the raw type code, the amount as
     * a plain decimal string under M, and trNtep from the hex trSeq (0000000A gives "10"). With
     * zero records it still returns a count and an empty list, so sendRecentUsageRecords can read
     * 최근사용내역 either way.
     */
    @Override
    public JSONObject queryByFlag(boolean reading) throws JSONException {
        initSession();
        JSONObject result = new JSONObject();
        JSONArray recList;
        JSONObject recHistory = new JSONObject();

        // Records the step name readRecord_purse with Kinesis before the card read. Other card
        // steps record their own names the same way.
        Kinesis.INSTANCE.addStack("readRecord_purse");
        cardChannel.getTransRecordList(recHistory);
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
                // The untranslated code is kept next to the label, so callers can tell codes apart
                // even when the label is empty.
                payList.put("거래코드", payHistory.getString("trfTrTypCd"));
                payList.put("거래구분", trCode);
                payList.put("거래금액", PhoneUtils.formatNumber(Integer.parseInt(payHistory.getString("trAmt"), 16)) + "원");
                // M carries the decimal amount without formatting. sendRecentUsageRecords sends it
                // as trAmt.
                payList.put("M", String.valueOf(Integer.parseInt(payHistory.getString("trAmt"), 16)));
                // Converted from hex to a decimal string. sendRecentUsageRecords uploads it as
                // trNtep.
                payList.put("trNtep", String.valueOf(Integer.parseInt(payHistory.getString("trSeq"), 16)));
                payList.put("거래후잔액", PhoneUtils.formatNumber(Integer.parseInt(payHistory.getString("balEp"), 16)) + "원");
                // Unlike queryNoRecord, samSeq is required here, so a record without it throws
                // JSONException.
                payList.put("samSeq", payHistory.getString("samSeq"));
                payList.put("samId", payHistory.getString("samId"));
                recList.put(payList);
            }
            // With records the count is stored as an int, while the empty branch stores the string
            // "0". Readers that call getString accept both.
            result.put("최근개수", recCount);
            result.put("최근사용내역", recList);
        } else {
            result.put("최근개수", recCount + ""); // 0
            result.put("최근사용내역", new JSONArray());
            return result;
        }

        return result;
    }

    /**
     * Posts inf-mb-99-0104 with the card number and channel merchant number, and returns the
     * response data as compact JSON object text.
     */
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
        // Posts the transaction fields to inf-hce-04-0300 through ZalbenixNetwork. Keys follow
        // position, not parameter names: feeInfVer is sent as rqstDtti, mac as keyNo, samSeq as
        // apduHeader. On success the returned hsmMobSeq and mac are written into cardSession, the
        // data is appended to chargeHistory and the session is cleared, so cardSession must be
        // non-null on entry.
        Logger2.logErrorWithTag("TXN", "NFCTransactor ticketInfoUpdate call!!");
        String dec_cardNo = cardNo;

        // LinkedHashMap keeps the order shown and accepts null values.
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

        // A rejected reply throws before cardSession is touched, so the session survives a server
        // refusal.
        String strJsonResp = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-04-0300",params);
        ZalbenixResponse response2 = new ZalbenixResponse(strJsonResp);
        if (!response2.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR, response2.getResultCode(), response2.getResultMessage());
        }
        JSONObject result = new JSONObject(response2.getData());
        //응답 받은 데이터 변수에 저장
        cardSession.setHsmMobSeq(result.getString("hsmMobSeq"));
        // Both setters need a non-null cardSession. A null session throws NullPointerException
        // after the server has already accepted the request.
        cardSession.setMac(result.getString("mac"));
        cardSession.toString();

        // The static history is appended before the session is cleared, so the record remains
        // available after the session is gone.
        chargeHistory.put(result);

        // After this, queryEmptyRecord and getHistoryList fail until fetchDefaultInfo creates a
        // new session.
        clearSession();
    }


    //카드에서 트랜잭션 응답 데이터 추출하여 서버 저장용
    public void updateTicketInfoSecond(String cardNo, String vision, String trmlChrgeChnlCd, String allnce, String tradType, String hsmMobSeq, String prcDt) throws ZalbenixException, JSONException {
        // Posts inf-hce-04-0301 and sets cardSession to null after both an accepted and a rejected
        // reply, so the session serves one call. A network or JSON exception thrown before those
        // lines leaves the session in place.
        Logger2.logErrorWithTag("TXN", "NFCTransactor ticketInfoUpdate2nd call!!");

        // Keys follow position: vision is sent as rqstDtti, hsmMobSeq as appUptYn and prcDt as
        // hsmMobSeq.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("cshbCrdno", cardNo);
        params.put("rqstDtti", vision);
        params.put("mobSttMeanCd", trmlChrgeChnlCd);
        params.put("etrChnlMchtNo", allnce);
        params.put("appendRecordSvcDv", tradType);
        params.put("appUptYn", hsmMobSeq);
        params.put("hsmMobSeq", prcDt);

        cardSession.toString();

        // Uses ZalbenixNetwork like the other inf-hce requests.
        String strJsonResp = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-04-0301",params);
        ZalbenixResponse response2 = new ZalbenixResponse(strJsonResp);
        if (!response2.getResultCode().equals("0000000000")) {
            // The session is dropped before the exception is built, so the caller cannot retry
            // with the same session.
            cardSession = null;
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR, response2.getResultCode(), response2.getResultMessage());
        }
        JSONObject result = new JSONObject(response2.getData());
        //응답 받은 데이터 변수에 저장
        chargeHistory.put(result);
        //등록된 카드 정보 session 객체에서 삭제
        cardSession = null;
    }

    /**
     * Converts the decimal preTrans to 8 upper-case hex digits (5000 becomes 00001388), places
     * step, amount and lateTrans in apduResult, and sends them with reselectApplet. It returns
     * true only when the call returns RESULT_SUCCESS and the status word is 9000.
     */
    @SuppressLint("DefaultLocale")
    public boolean unloadBalance(String step, String preTrans, String lateTrans, String preTrustee) throws ZalbenixException {
        try {
            // 금액을 8자리 16진수 문자열로 변환
            preTrans = ByteFieldUtils.padLeft(Integer.toHexString(Integer.parseInt(preTrans)).toUpperCase(), 8, "0");
            // These setters must run before reselectApplet, which receives apduResult with the
            // values already filled in.
            apduResult.setStep(step);
            apduResult.setAmount(preTrans);
            apduResult.setData(lateTrans);
            Kinesis.INSTANCE.addStack("unload");
            // Stored in resultCode, so later error messages show this call's code.
            resultCode = cardChannel.reselectApplet(apduResult);
            Logger2.logError("unload() : mResultZalbenixAppletInterface = " + resultCode);
            return (resultCode == ErrorMessages.RESULT_SUCCESS) && (apduResult.getStatusWord().equals("9000"));
        } catch (Exception e) {
            // Any exception, including a non-numeric preTrans, releases the card before the
            // CARD_ERROR exception is thrown.
            releaseCard();
            throw new ZalbenixException(ErrorMessages.APP_ERROR, ErrorMessages.CARD_ERROR_CODE, ErrorMessages.CARD_ERROR_MESSAGE);
        }
    }

    /**
     * Runs update2 with cardData and assigns resultCode inside the expression, so resultCode
     * reflects this call even when the method returns false.
     */
    public boolean checkPurseStatus() throws ZalbenixException {
        try {
            // The status word check runs only when the code equals RESULT_SUCCESS, because &&
            // short-circuits.
            return (resultCode = cardChannel.update2(cardData)) == ErrorMessages.RESULT_SUCCESS && cardData.getStatusWord().equals("9000");
        } catch (Exception e) {
            // An exception releases the card and becomes CARD_ERROR. The original exception's text
            // is dropped.
            releaseCard();
            throw new ZalbenixException(ErrorMessages.APP_ERROR, ErrorMessages.CARD_ERROR_CODE, ErrorMessages.CARD_ERROR_MESSAGE);
        }
    }

    /** Number of retries for the charge confirmation request. */
    public int retryCount = 2;

    /**
     * Holder for the purchase command. executePurchase fills and sends it, and requestPurchase,
     * requestPurchaseSettle and requestPreApprovalAccount read its algorithm id, version,
     * sequence, NTEP and approval-stage values.
     */
    public ApduCommand apduCommand = new ApduCommand();

    /**
     * 캐시비 NFC API 구현체
     */
    @Override
    public JSONObject queryLargeRecord(String chargTrCmprgRsrvNo2, int chargAmt2, int chargFeeAmt2, int chargSttAmt2, String chargCmprgMchtId2, String chargCmprgSrvcId2, String chargCmprgRspCd2, String chargCmprgRspMsg2, String chargCmprgOrdrNo2, String chargCmprgTrAprno2, String autoSttCtfctKeyVl2, String mchtNo2, String stcoKeyVl2, String chargTrKndCd2, String autoChargAmt2, String autoChargStgupAmt2, String smpSttUseYn2, String sttMeanCd2, String etrChnlMchtNo2, String chargeRefNo2, String autoKypdEncYn2, String encKypdPswd2, String systemCd2)
    {
        // Runs a full charge: select the purse, post inf-mb-01-0231, initLoad with chargAmt2, post
        // the pre-charge, load the card with the server's SAM values, and report through
        // postChargeWithRetry. The pre-charge announces the after-balance as before plus
        // chargAmt2, for example 12000 + 10000 = 22000. On success the report data is returned
        // with aftBalance and ntep added.
        try
        {
            try
            {
                // selectApplet itself throws for codes -1 to -9 and -92. A false return covers any
                // other code that is not APPLET_RESULT_OK.
                if (!this.selectApplet())
                {
                    throw new ZalbenixException(
                            ErrorMessages.MODE_LOCAL,
                            ErrorMessages.CARD_NOT_READY_CODE, ErrorMessages.CARD_NOT_READY_DETAIL +
                            "(" + resultCode + ":" + this.purseInfo.getStatusWord() + ")");
                }
                else
                {


                // The current and previous purse values read after the select go into the
                // pre-charge as preTrNtSam and preEfPurse, and ntSam also goes into the failure
                // JSON.
                String ntSam = this.purseInfo.getPurse0();
                String ntEp = this.purseInfo.getPreEfPurse();
                // 잔액 값이 16진수 형식인지 확인
                Integer.parseInt(this.purseInfo.getBalEp(), 16);
                // This timestamp is used only for the inf-mb-01-0231 request. postPreCharge and
                // postChargeWithRetry stamp their own.
                String trRqstDtti = this.dateFormat.format(System.currentTimeMillis());
                // A null argument makes Hashtable.put throw NullPointerException. That bypasses
                // reportError and reaches rethrowUnchecked directly.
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

                // First server step. A rejection here throws before initLoad and without calling
                // queryIndexedRecord.
                String encryptedParam = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-01-0231", queryParams);
                ZalbenixResponse parser = new ZalbenixResponse(encryptedParam);

                // Uses parser.getMessage for the text, while the older requests above use
                // getResultMessage.
                if (!parser.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.MODE_SERVER, parser.getResultCode(), parser.getMessage());
                }

                // 응답 본문이 JSON 형식인지 확인
                new JSONObject(parser.getData());

                // If initLoad returns false, the flow jumps to the final else, which releases the
                // card, reports through queryIndexedRecord and throws CHARGE_FAIL.
                if(this.initLoad(chargAmt2))
                {
                    // The before-load balance is read as hex from apduResult, not from purseInfo.
                    int zalbenixAmt = Integer.parseInt(this.apduResult.getBalance(), 16);

                    // postPreCharge receives zalbenixAmt as trBfBam and zalbenixAmt + chargAmt2 as
                    // trAfBam, with ntSam and ntEp as the purse values and chargeRefNo2 as
                    // ctfctMngNo.
                    String zalbenixResponse = this.postPreCharge(chargAmt2, chargFeeAmt2, chargSttAmt2, sttMeanCd2, mchtNo2, zalbenixAmt, zalbenixAmt + chargAmt2, chargTrCmprgRsrvNo2, chargeRefNo2, AppConfig.YesNoFlags.noValue, ntSam, ntEp);
                    ZalbenixResponse preChargeParser = new ZalbenixResponse(zalbenixResponse);

                    // On rejection the card is released before queryIndexedRecord. If that request
                    // itself throws, its exception replaces the MODE_SERVER one below.
                    if (!preChargeParser.getResultCode().equals("0000000000")) {
                        this.releaseCard();
                        this.queryIndexedRecord(chargSttAmt2, sttMeanCd2, mchtNo2, chargTrCmprgRsrvNo2, stcoKeyVl2);
                        throw new ZalbenixException(ErrorMessages.MODE_SERVER, preChargeParser.getResultCode(), preChargeParser.getMessage());
                    }

                    // The data must be a JSON object containing the five keys read next. A missing
                    // key throws JSONException, which goes unreported to rethrowUnchecked.
                    JSONObject preChargeData = new JSONObject(preChargeParser.getData());

                    // These SAM values from the pre-charge reply feed both loadBalance and the
                    // final report, so the report has to use the same reply.
                    String samId2 = preChargeData.getString("samId2");
                    String cntrLsamCrdSeq2 = preChargeData.getString("cntrLsamCrdSeq2");
                    String trApvlStgCd2 = preChargeData.getString("trApvlStgCd2");
                    String samSeq2 = preChargeData.getString("samSeq2");
                    String rsltRcvDtti2 = preChargeData.getString("rsltRcvDtti2");
                    preChargeData.getString("trApvlStgCd2");

                    Logger2.logError("[DEV] 충전(국민은행계좌) trDtti (거래일시) : " + rsltRcvDtti2);

                    // preCharge 성공 → APDU 충전
                    boolean loadResult = this.loadBalance(cntrLsamCrdSeq2, samId2, trApvlStgCd2, rsltRcvDtti2);

                    // After a failed load, resultCode tells the cases apart. -91 sends
                    // requestPayment and throws CHARGE_FAIL. Any other code throws
                    // CHARGE_RESULT_CODE with the transaction details as JSON.
                    if (!loadResult) {
                        this.releaseCard();

                        if (resultCode == -91L)
                        {
                            // requestPayment posts inf-mb-01-0403 for the card in purseInfo with
                            // chargSttAmt2, sttMeanCd2, mchtNo2 and chargTrCmprgRsrvNo2.
                            this.requestPayment(chargSttAmt2, sttMeanCd2, mchtNo2, chargTrCmprgRsrvNo2);
                            throw new ZalbenixException(
                                    ErrorMessages.MODE_LOCAL,
                                    ErrorMessages.CHARGE_FAIL_CODE, ErrorMessages.CHARGE_FAIL_DETAIL + "(" + resultCode + ":" + this.apduResult.getStatusWord() + ")");
                        }

                        // 다른 APDU 에러
                        JSONObject localErrorResponse = new JSONObject();
                        // The JSON message carries mobTrStsCd 220, the card id under two keys, the
                        // settle amount, the codes, the transaction number and the previous purse
                        // value.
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
                    // Kept as a second name for the same read-back value, which becomes aftBalance
                    // in the result.
                    int amount = afterAmount;

                    // retryCount is instance state that postChargeWithRetry decrements. Resetting
                    // it to 2 gives this report two attempts.
                    this.retryCount = 2;

                    // Before and after balances here are zalbenixAmt and the read-back
                    // afterAmount. A failed report comes back as failure JSON, not as an
                    // exception.
                    String zalbenixResponse_Charge = this.postChargeWithRetry(chargAmt2, chargFeeAmt2, chargSttAmt2, sttMeanCd2, mchtNo2, etrChnlMchtNo2, zalbenixAmt, afterAmount, samId2, cntrLsamCrdSeq2, trApvlStgCd2, samSeq2, chargeRefNo2, chargTrCmprgRsrvNo2);
                    ZalbenixResponse chargeParser = new ZalbenixResponse(zalbenixResponse_Charge);

                    // Only the code 0000000000 counts as a successful report. A failure JSON from
                    // the retry helper falls through to the error below.
                    if (chargeParser.getResultCode().equals("0000000000")) {
                        JSONObject chargeData = new JSONObject(chargeParser.getData());
                        // aftBalance is the card balance read after the load.
                        chargeData.put("aftBalance", amount);
                        // ntep is apduResult's hex NTEP parsed as a long, so 0000001F gives 31.
                        chargeData.put("ntep", Long.parseLong(this.apduResult.getNtep(), 16));
                        return chargeData;
                    }

                    // charge 서버 통지 실패
                    JSONObject localErrorResponse = new JSONObject();
                    // This point is reached only after a successful load, so the message records
                    // the transaction with the server's rspCd and rspMsg.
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
                    this.releaseCard();
                    this.queryIndexedRecord(chargSttAmt2, sttMeanCd2, mchtNo2, chargTrCmprgRsrvNo2, stcoKeyVl2);
                    throw new ZalbenixException(
                            ErrorMessages.MODE_LOCAL,
                            ErrorMessages.CHARGE_FAIL_CODE, ErrorMessages.CHARGE_FAIL_DETAIL + "(" + resultCode + ":" + this.apduResult.getStatusWord() + ")");
                }

                }
            }
            catch (NetworkException networkException) {
                // NetworkException is rethrown without reportError. Only ZalbenixException is
                // reported, under BB.
                throw networkException;
            } catch (ZalbenixException zalbenixException) {
                reportError("BB", zalbenixException);
                throw zalbenixException;
            }
        } catch (Throwable th) {
            // Whatever rethrowUnchecked returns is thrown, which lets this method declare no
            // checked exceptions.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Delegates to fetchSessionToken and returns the card id read after selectAid.
     */
    @Override
    public String queryEmptyText() {
        return this.fetchSessionToken();
    }

    /**
     * Posts inf-mb-99-0803 as a JSONObject rather than a Hashtable, so trList2 goes out as a
     * nested array. sendRecentUsageRecords uses it to upload the filtered purse records.
     */
    @Override
    public JSONObject syncCardInfo(String cshbCrdno2, JSONArray trList2) throws ZalbenixException, JSONException
    {
        String transactionRequestDt = this.dateFormat.format(System.currentTimeMillis());
        JSONObject transactionRequestJson = new JSONObject();
        transactionRequestJson.put("cshbCrdno", cshbCrdno2);
        transactionRequestJson.put("trRqstDtti", transactionRequestDt);
        // The channel merchant number comes from AppConfig.pendingValue, as in many requests
        // below, rather than from an argument.
        transactionRequestJson.put("etrChnlMchtNo", AppConfig.pendingValue);
        transactionRequestJson.put("trList", trList2);

        // postMessage is called here with a JSONObject payload, unlike the Hashtable requests
        // above.
        String encryptedResponse = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-99-0803", transactionRequestJson);
        ZalbenixResponse response = new ZalbenixResponse(encryptedResponse);
        if (!response.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.MODE_SERVER, response.getResultCode(), response.getMessage());
        }
        return new JSONObject(response.getData());
    }

    /**
     * Posts inf-mb-05-0503 and on success stores three values in AppPrefs: the flag set to Y, the
     * UICC number and the plate card number. readSessionToken later sends that plate card number.
     */
    @Override
    public String fetchCardStatus(String ciNo, String etrChnlMchtNo, String mobSttMeanCd) throws ZalbenixException, JSONException
    {

        String timestamp = this.dateFormat.format(System.currentTimeMillis());

        Hashtable<String, String> queryParams = new Hashtable<>();
        queryParams.put("rqstDtti", timestamp);
        queryParams.put("ciNo", ciNo);
        queryParams.put("etrChnlMchtNo", etrChnlMchtNo);
        queryParams.put("mobSttMeanCd", mobSttMeanCd);

        String encryptedParam = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0503", queryParams);
        ZalbenixResponse parser = new ZalbenixResponse(encryptedParam);
        if (!parser.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.MODE_SERVER, parser.getResultCode(), parser.getMessage());
        }

        JSONObject cardStatusData = new JSONObject(parser.getData());

        // The flag is written before the two getString calls, so a reply missing mobUsrUiccNo or
        // cshbCrdno leaves the flag set to Y and throws JSONException.
        AppPrefs.setVtlsuCmptYn(context3, "Y");
        AppPrefs.setNetworkUiccId(context3, cardStatusData.getString("mobUsrUiccNo"));
        AppPrefs.setPlateCrdNo(context3, cardStatusData.getString("cshbCrdno"));

        return cardStatusData.toString();
    }

    /**
     * Posts inf-mb-04-0310 with the user, identity and encryption fields, and returns the response
     * data object. The two nested try blocks separate the typed rethrows from the final unchecked
     * rethrow.
     */
    @Override
    public JSONObject requestCardCharge(String zalbenixCardNo, String usrNm, String ciNo, String rgsnoEnc, String indctReqStsCd, String autoKypdEncYn, String autoEncTypVl, String autoComSeq)
    {
        try
        {
            try
            {
                // Stamped when the call starts. The same text goes out as rqstDtti.
                String timestamp = this.dateFormat.format(System.currentTimeMillis());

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

                // The keypad and encryption values go out as kypdEncYn, encTypVl and comSeq,
                // without the auto prefixes.
                String encryptedParam = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-04-0310", queryParams);
                ZalbenixResponse parser = new ZalbenixResponse(encryptedParam);

                if (!parser.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.MODE_SERVER, parser.getResultCode(), parser.getMessage());
                }
                // A data part that is not a JSON object throws JSONException, which the catch
                // below wraps as UNKNOWN_ERROR.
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
                        ErrorMessages.MODE_LOCAL + PhoneUtils.exceptionToString(e),
                        ErrorMessages.UNKNOWN_ERROR_CODE, ErrorMessages.UNKNOWN_ERROR_DETAIL);
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Posts inf-mb-05-0512 with the card number and clyRpsImgMngNo as rpsImgMngNo. It returns the
     * fixed string success when the server accepts and does not read the response data.
     */
    @Override
    public String lookupCardInfo(String cardNo, String clyRpsImgMngNo)
    {
        try
        {
            try
            {
                String timestamp = this.dateFormat.format(System.currentTimeMillis());

                Hashtable<String, String> queryParams = new Hashtable<>();
                queryParams.put("rqstDtti", timestamp);
                queryParams.put("cshbCrdno", cardNo);
                queryParams.put("etrChnlMchtNo", AppConfig.pendingValue);
                queryParams.put("rpsImgMngNo", clyRpsImgMngNo);

                String encryptedParam = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0512", queryParams);
                ZalbenixResponse parser = new ZalbenixResponse(encryptedParam);

                if (!parser.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.MODE_SERVER, parser.getResultCode(), parser.getMessage());
                }

                // The caller gets "success" rather than server data, so any fields in the reply
                // are not passed on.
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
                        ErrorMessages.MODE_LOCAL + PhoneUtils.exceptionToString(e),
                        ErrorMessages.LOOKUP_FAIL_CODE, ErrorMessages.LOOKUP_FAIL_DETAIL);
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Pays amount2 + zipAmount2 from the card: select, check the card id and balance, start the
     * purchase on the card, get server pre-approval, run the purchase with the server's SAM
     * values, then settle. With a balance of 10000 and 3000 + 500, totalAmount2 is 3500 and the
     * returned aftBalance is 6500.
     */
    @Override
    public JSONObject executePaymentAccount(String cshbCrdno2, int amount2, int zipAmount2, String mchtNo2, String sttMeanCd2,
            String payKindCd2, String pwPurseScrtRspCd2, String sppTrSsNo2,
            String etrChnlMchtNo2, String usrNm2, String ciNo2, String rgsnoEnc2, String indctReqStsCd2, String kypdEncYn2, String encTypVl2, String comSeq2,
            String cshbSeq2, String aftAmount2, String payRefNo2
    ) throws ZalbenixException, NetworkException, JSONException {
        // The total covers both amounts. An int overflow is not checked, so very large inputs
        // would wrap.
        int totalAmount2 = amount2 + zipAmount2;
        // One timestamp serves as trStrtDtti for pre-approval, settlement and any payment record,
        // so all three share it.
        String rqstDtti = this.dateFormat.format(new Date());

        // Unlike the charge flows, a select failure throws CARD_STATUS before anything is sent.
        if (!this.selectApplet()) {
            throw new ZalbenixException(ErrorMessages.MODE_LOCAL, ErrorMessages.CARD_STATUS_CODE, ErrorMessages.CARD_STATUS_DETAIL +
                    "(" + resultCode + ":" + this.purseInfo.getStatusWord() + ")");
        }
        // ntSam is kept only for the failure JSON below.
        String ntSam = this.purseInfo.getPurse0();
        this.purseInfo.getPreEfPurse();

        // An empty cshbCrdno skips the check. Otherwise it must equal the card id just read, or
        // CARD_NUMBER_MISMATCH is thrown.
        if (!TextUtils.isEmpty(cshbCrdno2) && !cshbCrdno2.equals(this.purseInfo.getIdEp())) {
            throw new ZalbenixException(
                ErrorMessages.MODE_LOCAL,
                        ErrorMessages.CARD_NUMBER_MISMATCH_CODE, ErrorMessages.CARD_NUMBER_MISMATCH_DETAIL);
        }

        // The balance is hex text. For example, 00002710 gives 10000.
        int beforePayment = Integer.parseInt(this.purseInfo.getBalEp(), 16) ;

        // A parsed balance can be negative only if the text starts with a minus sign.
        if (beforePayment < 0) {
            throw new ZalbenixException(ErrorMessages.MODE_LOCAL, ErrorMessages.NEGATIVE_BALANCE_CODE, ErrorMessages.NEGATIVE_BALANCE_DETAIL);
        }

        // A balance equal to the total passes, so 3500 against 3500 is allowed.
        if (beforePayment < totalAmount2) {
            throw new ZalbenixException(
                ErrorMessages.MODE_LOCAL,
                ErrorMessages.INSUFFICIENT_BALANCE_CODE, ErrorMessages.INSUFFICIENT_BALANCE_DETAIL);
        }

        // initPurchase sends the total to the card with writeBlock. A false return releases the
        // card before throwing SAM_REGISTER.
        if (!this.initPurchase(totalAmount2)) {
            this.releaseCard();
            throw new ZalbenixException(
                ErrorMessages.MODE_LOCAL,
                ErrorMessages.SAM_REGISTER_CODE, ErrorMessages.SAM_REGISTER_DETAIL + "(" + resultCode + ":" + this.apduCommand.getStatusWord() + ")");
        }

        // requestPreApprovalAccount reads the card values from apduCommand and the card id from
        // purseInfo. aftAmount2 is sent unchanged as trAfAmt, not recomputed.
        String zalbenixResponse_PreApproval = requestPreApprovalAccount(rqstDtti, beforePayment, amount2, zipAmount2, totalAmount2, mchtNo2, sttMeanCd2, payKindCd2, pwPurseScrtRspCd2, sppTrSsNo2, etrChnlMchtNo2, usrNm2, ciNo2, rgsnoEnc2, indctReqStsCd2, kypdEncYn2, encTypVl2, comSeq2, cshbSeq2, aftAmount2, payRefNo2);
        ZalbenixResponse parser = new ZalbenixResponse(zalbenixResponse_PreApproval);
        // A rejected pre-approval releases the card and throws MODE_SERVER. No payment record is
        // sent, since the card has not purchased yet.
        if (!parser.getResultCode().equals("0000000000")) {
            this.releaseCard();
            throw new ZalbenixException(ErrorMessages.MODE_SERVER, parser.getResultCode(), parser.getMessage());
        }

        // The six values read from the reply drive the card purchase and the settlement. A missing
        // key throws JSONException to the caller.
        JSONObject response = new JSONObject(parser.getData());
        String zalbenixMobTrNo = response.getString("payMobTrNo");
        String samId2 = response.getString("samId2");
        String cntrPsamCrdSeq2_Pay = response.getString("cntrPsamCrdSeq2");
        String psamStsCd2 = response.getString("psamStsCd2");
        String trApvlStgCd2_Pay = response.getString("trApvlStgCd2");
        String trCmptDtti = response.getString("trCmptDtti");
        // The SAM values from pre-approval go to the card here. The last argument is fixed to
        // true.
        boolean dataPurchase3PA = this.executePurchase(samId2, cntrPsamCrdSeq2_Pay, psamStsCd2, trApvlStgCd2_Pay, trCmptDtti, true);
        if (!dataPurchase3PA) {
            this.releaseCard();
            // -93 after the failed purchase sends inf-mb-02-0107 with chipSubtYn N, then throws
            // SAM_REGISTER. Other codes throw CHARGE_RESULT_CODE with the transaction as JSON.
            if (resultCode == -93L) {
                // If sendPaymentRecord itself throws, its exception replaces the SAM_REGISTER one.
                sendPaymentRecord(rqstDtti, totalAmount2, sttMeanCd2, mchtNo2, zalbenixMobTrNo, "N");
                throw new ZalbenixException(ErrorMessages.MODE_LOCAL, ErrorMessages.SAM_REGISTER_CODE, ErrorMessages.SAM_REGISTER_DETAIL + "(" + resultCode + ":" + this.apduResult.getStatusWord() + ")");
            }

            // The JSON carries mobTrStsCd 220, the card id, ntSam, the request time, total, codes
            // and payMobTrNo, so the caller can identify the transaction.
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

        // Settlement runs after the card debit and sends the before balance, the three amounts and
        // the SAM values.
        String zalbenixResponse_PaymentAccount = this.requestPurchaseSettle(rqstDtti, beforePayment, amount2, zipAmount2, totalAmount2, mchtNo2, sttMeanCd2, samId2, cntrPsamCrdSeq2_Pay, psamStsCd2, trApvlStgCd2_Pay, zalbenixMobTrNo, payRefNo2);
        ZalbenixResponse parser2 = new ZalbenixResponse(zalbenixResponse_PaymentAccount);
        if (!parser2.getResultCode().equals("0000000000")) {
            // A failed settlement sends the payment record with chipSubtYn Y, then throws
            // PAYMENT_RESULT_FAIL.
            sendPaymentRecord(rqstDtti, totalAmount2, sttMeanCd2, mchtNo2, zalbenixMobTrNo, "Y");
            throw new ZalbenixException(ErrorMessages.MODE_LOCAL, ErrorMessages.PAYMENT_RESULT_FAIL_CODE, ErrorMessages.PAYMENT_RESULT_FAIL_DETAIL);
        }

        JSONObject response2 = new JSONObject(parser2.getData());
        // aftBalance is computed here as beforePayment minus the total, not read back from the
        // card.
        response2.put("aftBalance", beforePayment - totalAmount2);
        // ntep comes from apduCommand's hex NTEP parsed as a long.
        response2.put("ntep", Long.parseLong(this.apduCommand.getNtep(), 16));
        return response2;
    }

    /**
     * Posts inf-mb-05-0110 with the marketing codes, terms values and device model. The data is
     * parsed only to confirm it is a JSON object, and nothing is returned.
     */
    @Override
    public void cancelAutoCharge(String autoMrktgInfCdVl1, String autoMrktgInfCdVl3, String autoMrktgInfCdVl4, String autoMrktgInfCdVl5, String autoUsStplAgYnVl, String autoPdpmDvCd, String autoMchtNo, String autoCshbDvMobCd, String autoStplChngTyp, String autoBirthDay) throws ZalbenixException, JSONException {
        String timestamp = this.dateFormat.format(System.currentTimeMillis());

        Hashtable<String, String> queryParams = new Hashtable<>();
        queryParams.put("rqstDtti", timestamp);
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

        // A rejection throws MODE_SERVER. On success the method ends after the JSON check, with no
        // value for the caller.
        String encryptedParam = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0110", queryParams);
        ZalbenixResponse parser = new ZalbenixResponse(encryptedParam);

        if (!parser.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.MODE_SERVER, parser.getResultCode(), parser.getMessage());
        }

        // 응답 본문이 JSON 형식인지 확인
        new JSONObject(parser.getData());
    }

    /**
     * Posts inf-mb-05-0505 with only the timestamp and returns the card list as a JSONArray.
     */
    @Override
    public JSONArray fetchCardList() {
        try
        {
            try
            {
                String timestamp = this.dateFormat.format(System.currentTimeMillis());

                Hashtable<String, String> queryParams = new Hashtable<>();
                queryParams.put("rqstDtti", timestamp);

                // No card number is sent, so the list depends on the session that
                // ZalbenixNfcNetwork keeps.
                String encryptedParam = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0505", queryParams);
                ZalbenixResponse parser = new ZalbenixResponse(encryptedParam);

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
                        ErrorMessages.MODE_LOCAL + PhoneUtils.exceptionToString(e),
                        ErrorMessages.LIST_FAIL_CODE, ErrorMessages.LIST_FAIL_DETAIL);
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Posts inf-mb-99-0400 with mchtNo2 as OptpKeyDvCd and etrChnlMchtNo2 as OptpIsuId, and
     * returns the data as JSON text. requestTransferStatus sends the same request and returns the
     * parsed object.
     */
    @Override
    public String lookupMerchantFee(String mchtNo2, String etrChnlMchtNo2) throws ZalbenixException, JSONException
    {
        Logger2.logError("getRsaKeyInZalbenix");

        Hashtable<String, String> queryParams = new Hashtable<>();
        // No timestamp is added to this request.
        queryParams.put("OptpKeyDvCd", mchtNo2);
        queryParams.put("OptpIsuId", etrChnlMchtNo2);

        String encryptedParam = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-99-0400", queryParams);
        ZalbenixResponse parser = new ZalbenixResponse(encryptedParam);

        if (!parser.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.MODE_SERVER, parser.getResultCode(), parser.getMessage());
        }

        JSONObject responseJson = new JSONObject(parser.getData());

        return responseJson.toString();
    }

    /**
     * Posts inf-mb-05-0120 with the card number and phone fields. Success returns nothing, and a
     * rejection throws MODE_SERVER. cancelCreditCardCharge posts the same code with personal
     * fields instead of the card number.
     */
    @Override
    public void cancelChargeReservation(String zalbenixCardNo, String ciNo, String uptCelno, String uptWaTelno, String uptRqstCd) throws ZalbenixException
    {
        String timestamp = this.dateFormat.format(System.currentTimeMillis());

        Hashtable<String, String> queryParams = new Hashtable<>();
        queryParams.put("rqstDtti", timestamp);
        queryParams.put("cshbCrdno", zalbenixCardNo);
        queryParams.put("ciNo", ciNo);
        queryParams.put("uptCelno", uptCelno);
        queryParams.put("uptWaTelno", uptWaTelno);
        queryParams.put("uptRqstCd", uptRqstCd);
        queryParams.put("etrChnlMchtNo", AppConfig.pendingValue);

        // Null arguments throw NullPointerException from Hashtable.put before anything is sent.
        String encryptedParam = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0120", queryParams);
        ZalbenixResponse parser = new ZalbenixResponse(encryptedParam);

        if (!parser.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.MODE_SERVER, parser.getResultCode(), parser.getMessage());
        }
    }

    /**
     * Posts inf-mb-05-0504 with the register flag and creditCardNo as locaVtCrdno, and returns the
     * data object. Failures other than network or Zalbenix errors become STATUS_FAIL with the
     * exception text appended to the mode.
     */
    @Override
    public JSONObject requestChargeStatus(String zalbenixCardNo, String registerYn, String creditCardNo)
    {
        try
        {
            try
            {
                String timestamp = this.dateFormat.format(System.currentTimeMillis());

                Hashtable<String, String> queryParams = new Hashtable<>();
                queryParams.put("rqstDtti", timestamp);
                queryParams.put("cshbCrdno", zalbenixCardNo);
                queryParams.put("registerYn", registerYn);
                // The key name differs from the parameter name; the value is sent unchanged.
                queryParams.put("locaVtCrdno", creditCardNo);
                queryParams.put("etrChnlMchtNo", AppConfig.pendingValue);

                String encryptedParam = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0504", queryParams);
                ZalbenixResponse parser = new ZalbenixResponse(encryptedParam);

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
                        ErrorMessages.MODE_LOCAL + PhoneUtils.exceptionToString(e),
                        ErrorMessages.STATUS_FAIL_CODE, ErrorMessages.STATUS_FAIL_DETAIL);
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Same inf-mb-99-0400 request as lookupMerchantFee, but returns the parsed JSONObject instead
     * of text.
     */
    @Override
    public JSONObject requestTransferStatus(String mchtNo2, String etrChnlMchtNo2) throws ZalbenixException, JSONException
    {
        Hashtable<String, String> queryParams = new Hashtable<>();
        queryParams.put("OptpKeyDvCd", mchtNo2);
        queryParams.put("OptpIsuId", etrChnlMchtNo2);

        String encryptedParam = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-99-0400", queryParams);
        ZalbenixResponse parser = new ZalbenixResponse(encryptedParam);

        if (!parser.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.MODE_SERVER, parser.getResultCode(), parser.getMessage());
        }

        JSONObject commonRequJson = new JSONObject(parser.getData());

        return commonRequJson;
    }

    /**
     * Posts inf-mb-05-0120 with psnlUpdYn Y and psnlUptRqstCd 0 added, plus name, birthday and
     * gender code. The card number is not sent.
     */
    @Override
    public void cancelCreditCardCharge(String ciNo, String uptCelno, String uptWaTelno, String uptRqstCd, String usrNm, String birthDay, String gndrCd) throws ZalbenixException
    {
        String timestamp = this.dateFormat.format(System.currentTimeMillis());

        Hashtable<String, String> queryParams = new Hashtable<>();
        queryParams.put("rqstDtti", timestamp);
        queryParams.put("ciNo", ciNo);
        queryParams.put("uptCelno", uptCelno);
        queryParams.put("uptWaTelno", uptWaTelno);
        queryParams.put("uptRqstCd", uptRqstCd);
        // The two fixed values separate this request from cancelChargeReservation, which posts the
        // same code without them.
        queryParams.put("psnlUpdYn", "Y");
        queryParams.put("psnlUptRqstCd", "0");
        queryParams.put("usrNm", usrNm);
        queryParams.put("birthDay", birthDay);
        queryParams.put("gndrCd", gndrCd);
        queryParams.put("etrChnlMchtNo", AppConfig.pendingValue);

        String encryptedParam = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0120", queryParams);
        ZalbenixResponse parser = new ZalbenixResponse(encryptedParam);

        if (!parser.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.MODE_SERVER, parser.getResultCode(), parser.getMessage());
        }
    }

	/**
	 * Returned by fetchEnabledState as 애플릿버전 when not empty.
	 */
	public String appletVersion = "2";

    /**
     * Posts inf-mb-05-0500 with stickerCrdYn N and saves the returned vtlsuCmptYn in AppPrefs.
     * Only when that value is Y are the UICC and plate card numbers saved too. A reply without
     * vtlsuCmptYn throws JSONException before anything is saved.
     */
    @Override
    public JSONObject requestCardLimit(String cardNumber) throws ZalbenixException, JSONException {
        String timeStamp = dateFormat.format(System.currentTimeMillis());

        Hashtable<String,String> requestData = new Hashtable();
        requestData.put("rqstDtti",timeStamp);         //1 요청일시
        requestData.put("ciNo",cardNumber);           //2 고유식별 번호
        requestData.put("etrChnlMchtNo", AppConfig.pendingValue);  //3 채널사가맹점번호
        // Fixed to N here. Callers cannot choose the sticker card option.
        requestData.put("stickerCrdYn","N");            //4 스티커 카드 여부

        String serverResponse = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0500", requestData);
        ZalbenixResponse response = new ZalbenixResponse(serverResponse);
        if( !response.getResultCode().equals("0000000000") )  throw new ZalbenixException(ErrorMessages.serverError, response.getResultCode(), response.getResultMessage());

        JSONObject responseData = new JSONObject(response.getData());

        // The flag is saved even when it is not Y, so a later N overwrites an earlier Y.
        AppPrefs.setVtlsuCmptYn(context3, responseData.getString("vtlsuCmptYn"));
        if ( "Y".equals(responseData.getString("vtlsuCmptYn")) ) {
            AppPrefs.setNetworkUiccId(context3, responseData.getString("mobUsrUiccNo"));
            AppPrefs.setPlateCrdNo(context3, responseData.getString("cshbCrdno"));
        }

        return responseData;
    }

    /**
     * Posts inf-mb-05-0100 and returns the data as JSON text. getPlaceholderInfo sends the same
     * code with fixed pdpmDvCd 2 and cshbDvMobCd 00.
     */
    @Override
    public String requestDeviceToken(String pdpmDvCd, String mchtNo, String cshbDvMobCd) throws ZalbenixException, JSONException {
        String timeStamp = dateFormat.format(System.currentTimeMillis());

        Hashtable<String,String> requestData = new Hashtable();
        requestData.put("rqstDtti",timeStamp);         //1 요청일시
        requestData.put("pdpmDvCd", pdpmDvCd);           //2 제품구분코드
        requestData.put("mchtNo", mchtNo);               //3 가맹점번호
        requestData.put("cshbDvMobCd", cshbDvMobCd);     //4 캐쉬비구분모바일코드

        String serverResponse = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0100", requestData);
        ZalbenixResponse response = new ZalbenixResponse(serverResponse);
        if( !response.getResultCode().equals("0000000000") )  throw new ZalbenixException(ErrorMessages.serverError, response.getResultCode(), response.getResultMessage());

        JSONObject responseData = new JSONObject(response.getData());
        return responseData.toString();
    }

    /**
     * Loads a gift amount onto the card: select, initLoad with trAmount, check the balance cap,
     * post the gift transaction, load with the server's SAM values, then report the charge. The
     * resulting balance may not exceed 500000: 480000 + 30000 = 510000 releases the card and
     * throws balanceLimit.
     */
    @SneakyThrows
    @Override
    public JSONObject requestPaymentPage(int trAmount, int feeAmt, int pntAmtMgo, String mchtNo, String giftMobTrNo, String stickerCrdYn, String rgsno) {
        try {
            // A false select throws appletSelectFail with the code and status word. No server
            // request is sent.
            if (!selectApplet()){
                throw new ZalbenixException(ErrorMessages.localError, ErrorMessages.appletSelectFailCode,
                        ErrorMessages.appletSelectFailMsg+ "(" + resultCode + ":" + (purseInfo.getStatusWord()) + ")");
            }
            String ntSam = purseInfo.getPurse0();  /* 네트워크 SAM */
            String preEfPurse = purseInfo.getPreEfPurse();

            Integer.parseInt(purseInfo.getBalEp(), 16);  /* 잔액 값 형식 확인 */

            // A failed initLoad releases the card and throws loadFail. No server request has been
            // sent yet, so nothing is reported.
            if (!initLoad(trAmount)) {
                releaseCard();
                throw new ZalbenixException(ErrorMessages.localError, ErrorMessages.loadFailCode,ErrorMessages.loadFailMsg + "(" + resultCode + ":" + (apduResult.getStatusWord()) + ")");
            }

            // The before balance comes from apduResult after initLoad, not from purseInfo.
            int prevTBalance = Integer.parseInt(apduResult.getBalance(), 16);  /* 거래 전 잔액 */
            // balance is the planned after-balance, sent to the gift request as trAfAmt.
            int balance = prevTBalance + trAmount;

            // Exactly 500000 passes. Only a larger total is refused.
            if( balance > 500000 ) {
                releaseCard();
                throw new ZalbenixException(ErrorMessages.localError, ErrorMessages.balanceLimitCode,ErrorMessages.balanceLimitMsg);
            }

            String appTime = dateFormat.format(System.currentTimeMillis());
            // sendGiftTransaction takes its arguments by position: pntAmtMgo is sent as trsmTrAmt,
            // mchtNo as prossDvCd, rgsno as preTrNtSam.
            String response1 = sendGiftTransaction(appTime, trAmount, feeAmt, pntAmtMgo, mchtNo, prevTBalance, balance, giftMobTrNo, rgsno, preEfPurse);
            ZalbenixResponse response = new ZalbenixResponse(response1);
            // A rejected gift request releases the card and throws serverError. No compensation
            // request follows.
            if( !response.getResultCode().equals("0000000000") ) {
                releaseCard();
                throw new ZalbenixException(ErrorMessages.serverError, response.getResultCode(), response.getResultMessage());
            }
            JSONObject responseData = new JSONObject(response.getData());
            // The five values from the gift reply feed loadBalance and sendChargeTransaction.
            // chargMobTrNo also goes into the failure messages.
            String samId = responseData.getString("samId2");
            String cntrLsamCrdSeq = responseData.getString("cntrLsamCrdSeq2");
            String samSeq = responseData.getString("samSeq2");
            String trApvlStgCd = responseData.getString("trApvlStgCd2");
            String chargMobTrNo = responseData.getString("chargMobTrNo");

            // trDtti comes from the response envelope through getTrDtti, not from the data object.
            String trDtti = response.getTrDtti(); //거래일시
            Logger2.logError("[DEV] 충전(선물아이템) trDtti (거래일시) : " + trDtti);
            // If loadBalance fails with any resultCode other than -91, the charge is reported as
            // incomplete and the server data is carried in the message. With -91 the failure is
            // logged, using prevTBalance as both balances, and a load failure is thrown.
            if( !loadBalance(cntrLsamCrdSeq, samId, trApvlStgCd, trDtti) ){
                releaseCard();
                // For codes other than -91 the thrown JSON records mobTrStsCd 220, the amount, the
                // old balance, both transaction numbers and ntSam.
                if(resultCode != -91L){
                    JSONObject log_data = new JSONObject();
                    log_data.put("mobTrStsCd", "220"); //모바일거래상태코드
                    log_data.put("crdNo", purseInfo.getIdEp()); //카드번호
                    log_data.put("trsmTrRqstAmt",trAmount); //전송거래요청금액
                    log_data.put("befAmount",prevTBalance); //거래전잔액
                    log_data.put("giftMobTrNo",giftMobTrNo); //선물요청거래번호
                    log_data.put("chargMobTrNo",chargMobTrNo); //충전요청거래번호
                    log_data.put("ntSam",ntSam); //네트워크 SAM
                    log_data.put("cshbCrdno",purseInfo.getIdEp()); //캐쉬비카드번호
                    throw new ZalbenixException(ErrorMessages.localError, ErrorMessages.chargeIncompleteCode, log_data.toString());
                } else {
                    // The process code 2 and the false flag are fixed. The last argument is
                    // pntAmtMgo as text, and prevTBalance fills both balance positions.
                    logTransaction(trAmount, feeAmt, pntAmtMgo, "2", prevTBalance, prevTBalance, giftMobTrNo, chargMobTrNo, false, String.valueOf(pntAmtMgo));
                    throw new ZalbenixException(ErrorMessages.localError, ErrorMessages.loadFailCode, ErrorMessages.loadFailMsg + "(" + resultCode + ":" + (apduResult.getStatusWord()) + ")");
                }
            }

            // The after-load balance is read back from apduResult and is not compared with the
            // planned balance.
            int balAfter = Integer.parseInt(apduResult.getBalance(), 16);  /* 거래 후 잔액 */

            String appTime2 = dateFormat.format(System.currentTimeMillis());  /* 현재 날짜 값 */
            // Reset so sendChargeTransaction gets two attempts. It decrements retryCount on each
            // failure.
            retryCount = 2;
            // sendChargeTransaction does not throw for a failed post. After its retries it returns
            // failure JSON, which is checked below like a normal reply.
            String response2 = sendChargeTransaction(appTime2, trAmount, feeAmt, pntAmtMgo, mchtNo, prevTBalance, balAfter, samId, cntrLsamCrdSeq, trApvlStgCd, samSeq, giftMobTrNo, chargMobTrNo);
            ZalbenixResponse response3 = new ZalbenixResponse(response2);
            // On success the report data gets aftBalance and ntep added. ntep is apduResult's hex
            // NTEP parsed as a long.
            if ( response3.getResultCode().equals("0000000000") ) {
                JSONObject responseData2 = new JSONObject(response3.getData());
                responseData2.put("aftBalance", balAfter);
                responseData2.put("ntep", Long.parseLong(apduResult.getNtep(), 16));
                return responseData2;
            } else {
                // The report failed after a successful load. The JSON records mobTrStsCd 220, the
                // card id, chargMobTrNo and the server's code and message.
                JSONObject log_data = new JSONObject();
                log_data.put("mobTrStsCd", "220"); //모바일거래상태코드
                log_data.put("cshbCrdno",purseInfo.getIdEp()); //캐쉬비카드번호
                log_data.put("chargMobTrNo",chargMobTrNo); //충전요청거래번호
                log_data.put("rspCd",response3.getResultCode()); //응답코드
                log_data.put("rspMsg",response3.getResultMessage()); //응답메시지
                throw new ZalbenixException(ErrorMessages.serverError, ErrorMessages.chargeIncompleteCode, log_data.toString());
            }
        } catch (Exception e) {
            /* NetworkException 은 오류 보고 없이 그대로 전달 */
            if (e instanceof ZalbenixException && !(e instanceof NetworkException)) {
                // Only ZalbenixException is reported, under code "DD". Other exceptions, such as
                // NumberFormatException from a hex parse or JSONException from a missing key, are
                // rethrown without a report. @SneakyThrows lets checked ones leave undeclared.
                reportError("DD", (ZalbenixException) e);
            }
            throw e;
        }
    }

    //선불교통 - 결제페이지
    @Override
    public String requestSettlementInfo(String pdpmDvCd, String mchtNo, String usStplAgYnVl, String cshbDvMobCd) throws ZalbenixException, JSONException {
        // Posts inf-mb-05-0110 with product, merchant, mobile code and the terms flag, and returns
        // the data as JSON text. cancelAutoCharge posts the same code with a different field set.
        String timeStamp = dateFormat.format(System.currentTimeMillis());

        Hashtable<String,String> requestData = new Hashtable();
        requestData.put("rqstDtti",timeStamp);         //1 요청일시
        requestData.put("pdpmDvCd", pdpmDvCd);           //2 제품구분코드
        requestData.put("mchtNo", mchtNo);               //3 가맹점번호
        requestData.put("cshbDvMobCd", cshbDvMobCd);     //4 캐쉬비구분모바일코드
        requestData.put("usStplAgYnVl", usStplAgYnVl);   //5 이용약관동의여부

        // Only the five keys shown are sent. No device model or marketing codes are included.
        String serverResponse = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0110",requestData);
        ZalbenixResponse response = new ZalbenixResponse(serverResponse);
        if( !response.getResultCode().equals("0000000000") )  throw new ZalbenixException(ErrorMessages.serverError, response.getResultCode(), response.getResultMessage());

        JSONObject responseData = new JSONObject(response.getData());
        return responseData.toString();
    }

    @Override
    public JSONObject queryPaymentDetail(String cshbCrdno, String giftBoxDvCd, String giftTrStsCd,
                                 String seaStrtDt, String seaEndDt, String seaCnt, String pageNo,
                                 String pageDataCnt, String recsRecyGiftYn) throws ZalbenixException, JSONException {

        // Posts inf-mb-02-0306 with the gift box search filters and paging, passed through
        // unchanged, and returns the data object.
        String timeStamp = dateFormat.format(System.currentTimeMillis());

        Hashtable<String,String> requestData = new Hashtable();
        requestData.put("trRqstDtti", timeStamp);                   //1 거래요청일시
        requestData.put("cshbCrdno", cshbCrdno);                    //2 캐쉬비카드번호
        requestData.put("giftBoxDvCd", giftBoxDvCd);                //3 선물함구분코드
        requestData.put("seaCnt", seaCnt);                          //4 검색건수
        requestData.put("seaStrtDt", seaStrtDt);                    //5 검색시작일
        requestData.put("seaEndDt", seaEndDt);                      //6 검색종료일
        requestData.put("pageNo", pageNo);                          //7 페이지번호
        requestData.put("pageDataCnt", pageDataCnt);                //8 페이지당 항목수
        requestData.put("giftTrStsCd", giftTrStsCd);                //9 선물거래상태코드
        requestData.put("recsRecyGiftYn", recsRecyGiftYn);          //10
        requestData.put("etrChnlMchtNo", AppConfig.pendingValue);   //11 채널가맹점번호

        // 선물함 내역 요청
        String serverResponse = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-02-0306",requestData);
        // A rejection throws serverError with the server's code and message. Success parses the
        // data as a JSON object.
        ZalbenixResponse response = new ZalbenixResponse(serverResponse);
        if( !response.getResultCode().equals("0000000000") )  throw new ZalbenixException(ErrorMessages.serverError, response.getResultCode(), response.getResultMessage());

        JSONObject responseData = new JSONObject(response.getData());
        return responseData;
    }

    //교통내역 가져오기
    @SneakyThrows
    @Override
    public String getSessionToken() {
        // Reads transit records from the card, converts each to the server's field names, posts
        // them to inf-mb-99-0130 and returns the server's reply array as text. With no records it
        // returns "[]" without any request. getDefaultResult does the same conversion but returns
        // labelled rows.
        Logger2.logInfo("afc432 requestTransportationJsonInZalbenix()");
        try {
            JSONObject cardData = new JSONObject();
            // handleReply is given cardData. A missing 교통내역 key afterwards leaves transitList null
            // and yields "[]".
            cardChannel.handleReply(cardData);

            JSONArray transitList;
            // has() guards the key, so a card with no transit key is treated as empty rather than
            // an error.
            if (cardData.has("교통내역")) {
                transitList = cardData.getJSONArray("교통내역");
            } else {
                transitList = null;
            }

            JSONArray cmd_list = new JSONArray();
            if (transitList != null) {
                try {
                    if (transitList.length() > 0) {
                        int length = transitList.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject item = transitList.getJSONObject(i);
                            JSONObject row = new JSONObject();
                            // Each mapped field is copied only when present, so rows can lack
                            // keys.
                            if (item.has("station")) {
                                row.put("sttnCd", item.getString("station"));
                            }
                            if (item.has("inOut")) {
                                row.put("gonfcDvCd", item.getString("inOut"));
                            }
                            if (item.has("datetime")) {
                                row.put("usTi", item.getString("datetime"));
                            }
                            if (item.has("amount")) {
                                row.put("usAmt", item.getString("amount"));
                            }
                            if (item.has("accFare")) {
                                row.put("tuseAmt", item.getString("accFare"));
                            }
                            if (item.has("accInOut")) {
                                row.put("trscrAcuCnt", item.getString("accInOut"));
                            }
                            if (item.has("vehicle")) {
                                row.put("trcoId", item.getString("vehicle"));
                            }
                            // The raw record is built only for items with inOut, but then every
                            // listed key must exist. A missing tag or distance throws
                            // JSONException, which drops this row and the rest.
                            if (item.has("inOut")) {
                                /* 교통내역 원문 (각 항목을 순서대로 이어 붙임) */
                                String gramCtt = "" + item.getString("tag")
                                        + item.getString("length")
                                        + item.getString("inOut")
                                        + item.getString("transCount")
                                        + item.getString("transId")
                                        + item.getString("station")
                                        + item.getString("vehicle")
                                        + item.getString("datetime")
                                        + item.getString("distance")
                                        + item.getString("amount")
                                        + item.getString("termId")
                                        + item.getString("multiPass")
                                        + item.getString("accInOut")
                                        + item.getString("accFare")
                                        + item.getString("maxBaseFare1")
                                        + item.getString("maxBaseFare2")
                                        + item.getString("maxBaseFare3")
                                        + item.getString("transFare")
                                        + item.getString("penalFare")
                                        + item.getString("postPayFare");
                                // gramCtt is the plain concatenation of the twenty fields in this
                                // fixed order, with no separators.
                                row.put("gramCtt", gramCtt);
                            }
                            // Rows without inOut are still sent, without gramCtt.
                            cmd_list.put(row);
                        }
                    }
                } catch (JSONException e) {
                    /* 파싱 오류 시 남은 항목은 건너뜀 */
                }
            }

            // cmd_list.toString() of an empty array is "[]", which is what the empty case returns.
            String cardResponse = cmd_list.toString();
            // An empty list returns at once, so no inf-mb-99-0130 request is made.
            if (cmd_list.length() == 0) {
                return cardResponse;
            }

            // postMessage takes the JSONArray directly here.
            String serverResponse = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-99-0130", cmd_list);
            ZalbenixResponse response = new ZalbenixResponse(serverResponse);
            if( !response.getResultCode().equals("0000000000") )  throw new ZalbenixException(ErrorMessages.serverError, response.getResultCode(), response.getResultMessage());

            // The data must be a JSON array. It is parsed and serialized again before returning.
            return new JSONArray(response.getData()).toString();
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            // NetworkException passes unwrapped. Other failures become transportHistoryFail with
            // PhoneUtils.emptyOnError(e) appended to the mode.
            if (e instanceof NetworkException) {
                throw e;
            }
            throw new ZalbenixException(ErrorMessages.localError + PhoneUtils.emptyOnError(e), ErrorMessages.transportHistoryFailCode, ErrorMessages.transportHistoryFailMsg);
        }
    }

    /**
     * Charges a gift amount: select, post inf-mb-01-0233 through requestChargeWithOtc, initLoad,
     * pre-charge, load, then report. paymentAmount is giftAmount + giftFeeAmount, for example
     * 10000 + 500 = 10500, and it is the amount given to requestPayment on each failure from
     * initLoad through a -91 load.
     */
    @SneakyThrows
    @Override
    public JSONObject queryBalanceLimit(int giftAmount, int giftFeeAmount, String fromPhone, String trKndCd, String sttCrdVldPrid, String sttCrdPswd, String pntMgo) {
        try {
            // This sum is sent as chargSttAmt in the pre-charge and report, and
            // requestChargeWithOtc recomputes the same sum itself.
            int paymentAmount = giftAmount + giftFeeAmount;
            String MOB_STL_MN_CD = AppConfig.pendingFlag;  /* 모바일결제수단코드 */
            // Selected before the server request, so purseInfo holds this card's id and balance
            // when the request is built.
            if (!selectApplet()){
                throw new ZalbenixException(ErrorMessages.localError, ErrorMessages.appletSelectFailCode,
                        ErrorMessages.appletSelectFailMsg+ "(" + resultCode + ":" + (purseInfo.getStatusWord()) + ")");
            }

            String ntSam = purseInfo.getPurse0();  /* 네트워크 SAM */
            String preEfPurse = purseInfo.getPreEfPurse();

            // The select-time balance is sent to requestChargeWithOtc as trBfBam.
            int prevTBalance = Integer.parseInt(purseInfo.getBalEp(), 16);  /* 거래 전 잔액 */

            // requestChargeWithOtc takes fromPhone as mchtNo. optString yields an empty
            // chargMobTrNo if the reply lacks it, and the flow continues with that value.
            String chargMobTrNo = requestChargeWithOtc(giftAmount, giftFeeAmount, prevTBalance, fromPhone, trKndCd, sttCrdVldPrid, sttCrdPswd).optString("chargMobTrNo");

            // From here on, every failure before a successful load calls requestPayment with
            // paymentAmount.
            if (!initLoad(giftAmount)) {
                releaseCard();
                // Sent after the card is released. If this request throws, its exception replaces
                // the loadFail below.
                requestPayment(paymentAmount, MOB_STL_MN_CD, fromPhone, chargMobTrNo);
                throw new ZalbenixException(ErrorMessages.localError, ErrorMessages.loadFailCode, ErrorMessages.loadFailMsg + "(" + resultCode + ":" + (apduResult.getStatusWord()) + ")");
            }

            int curTBalance = Integer.parseInt(apduResult.getBalance(), 16);  /* 거래 전 잔액 */
            // The planned after-balance sent to postPreCharge is the read-back balance plus
            // giftAmount.
            int balance = curTBalance + giftAmount;

            // CHARG_ID 0 is passed to postPreCharge and postChargeWithRetry as ctfctMngNo.
            String CHARG_ID = "0";

            // The fee and payment amounts go in alongside giftAmount.
            String response2 = postPreCharge(giftAmount, giftFeeAmount, paymentAmount, MOB_STL_MN_CD, fromPhone, curTBalance, balance, chargMobTrNo, CHARG_ID, AppConfig.YesNoFlags.noValue, ntSam, preEfPurse);
            ZalbenixResponse response3 = new ZalbenixResponse(response2);
            // A rejected pre-charge releases the card, calls requestPayment and throws
            // serverError.
            if( !response3.getResultCode().equals("0000000000") ) {
                releaseCard();
                requestPayment(paymentAmount, MOB_STL_MN_CD, fromPhone, chargMobTrNo);
                throw new ZalbenixException(ErrorMessages.serverError, response3.getResultCode(), response3.getResultMessage());
            }

            JSONObject responseData2 = new JSONObject(response3.getData());

            // The SAM values from the pre-charge reply drive loadBalance and the final report.
            String samId = responseData2.getString("samId2");
            String cntrLsamCrdSeq = responseData2.getString("cntrLsamCrdSeq2");
            String trApvlStgCd = responseData2.getString("trApvlStgCd2");
            String samSeq = responseData2.getString("samSeq2");
            String resvDtti = responseData2.getString("rsltRcvDtti2");

            // loadBalance parses cntrLsamCrdSeq as a decimal number. A non-numeric value makes it
            // release the card and return false.
            if( !loadBalance(cntrLsamCrdSeq, samId, trApvlStgCd, resvDtti) ){
                releaseCard();
                // -91 is the one load failure that calls requestPayment. Any other code throws
                // chargeIncomplete with the details as JSON.
                if(resultCode == -91L){
                    requestPayment(paymentAmount, MOB_STL_MN_CD, fromPhone, chargMobTrNo);
                    throw new ZalbenixException(ErrorMessages.localError, ErrorMessages.loadFailCode,ErrorMessages.loadFailMsg + "(" + resultCode + ":" + (apduResult.getStatusWord()) + ")");
                }
                JSONObject log_data = new JSONObject();
                log_data.put("mobTrStsCd", "220"); //모바일거래상태코드
                log_data.put("crdNo", purseInfo.getIdEp()); //카드번호
                log_data.put("chargSttAmt",paymentAmount); //충전결제금액 (결제금액 + 수수료)
                log_data.put("mobSttMeanCd",MOB_STL_MN_CD); //모바일결제수단코드
                log_data.put("mchtNo",fromPhone); //가맹점번호
                log_data.put("chargMobTrNo",chargMobTrNo); //충전요청거래번호
                log_data.put("ntSam",ntSam); //네트워크 SAM
                log_data.put("cshbCrdno",purseInfo.getIdEp()); //캐쉬비카드번호
                throw new ZalbenixException(ErrorMessages.localError, ErrorMessages.chargeIncompleteCode, log_data.toString());
            }
            // Balance read back after the load, reported as trAfBam and returned as aftBalance.
            int balAfter = Integer.parseInt(apduResult.getBalance(), 16);

            // Reset to give postChargeWithRetry two attempts.
            retryCount = 2;

            // The channel merchant number comes from AppConfig.pendingValue, not from an argument.
            String response4 = postChargeWithRetry(giftAmount, giftFeeAmount, paymentAmount, MOB_STL_MN_CD, fromPhone, AppConfig.pendingValue, curTBalance, balAfter, samId, cntrLsamCrdSeq, trApvlStgCd, samSeq, CHARG_ID, chargMobTrNo);

            ZalbenixResponse response5 = new ZalbenixResponse(response4);
            // On success the report data gets aftBalance and ntep from apduResult's NTEP.
            if( response5.getResultCode().equals("0000000000") ) {
                JSONObject form5 = new JSONObject(response5.getData());
                form5.put("aftBalance", balAfter);
                form5.put("ntep", Long.parseLong(apduResult.getNtep(), 16));
                return form5;
            } else {
                // The report failed after a successful load. The JSON carries mobTrStsCd 220, the
                // transaction number and the server's code and message.
                JSONObject log_data = new JSONObject();
                log_data.put("mobTrStsCd", "220"); //모바일거래상태코드
                log_data.put("cshbCrdno",purseInfo.getIdEp());
                log_data.put("chargMobTrNo",chargMobTrNo); //충전요청거래번호
                log_data.put("rspCd",response5.getResultCode()); //응답코드
                log_data.put("rspMsg",response5.getResultMessage()); //응답메시지
                throw new ZalbenixException(ErrorMessages.serverError, ErrorMessages.chargeIncompleteCode, log_data.toString());
            }
        } catch (NetworkException e) {
            // Network errors pass unreported.
            throw e;
        } catch (ZalbenixException ce) {
            // ZalbenixException is reported under BB before being rethrown.
            reportError("BB", ce);
            throw ce;
        } catch (Exception e) {
            // Other exceptions, such as JSONException or NumberFormatException, are rethrown
            // unreported, relying on @SneakyThrows.
            throw e;
        }
    }

    /**
     * Registers a charge request with inf-hce-01-0210 for the card tagged now, after checking that
     * it is the card stored in cardSession. It writes the payment code, merchant numbers, card
     * number and request time into cardSession, appends the reply to chargeHistory and returns
     * that shared array. When isMembershipOtr is true, lookupCard runs with pntCdNo before
     * returning.
     */
    @Override
    public JSONArray listCardMenus(String chrgRqstAmt, String chargFeeAmt, String frgGprtpCd, String chargSttAmt, String mileageBfAmt, String mileageAmt, String mileageAfAmt, String mobSttMeanCd, String etrChnlMchtNo,
                                String mchtNo, String mobChargTrKndCd, String stcoKeyVl, String autoChargAmt, String autoChargStgupAmt, String crdKnd, String rgsno, String sttCrdPswd,
                                String sttCrdVldPrid, String crdtCrdno, String cavvRsltVl, String xidVl, String cvc2Vl, String otcNo, String comSeq,String kypdEncYn, String stcoNm, String brthMd, String plstCrdYn, String pntCdNo, boolean isMembershipOtr) throws ZalbenixException, NetworkException {
        // The card-match check reads cardSession outside the try below, so a null session raises
        // NullPointerException unwrapped.
        if (!selectApplet()) {
            throw new ZalbenixException(ErrorMessages.localError, ErrorMessages.appletSelectFailCode,
                    ErrorMessages.appletSelectFailMsg + "(" + resultCode + ":" + (purseInfo.getStatusWord()) + ")");
        } else if (!purseInfo.getIdEp().equals(cardSession.getCardId())) {
            /* 처음 태그한 카드와 지금 태그한 카드가 다름 */
            throw new ZalbenixException(ErrorMessages.localError, ErrorMessages.cardMismatchCode,
                    ErrorMessages.cardMismatchMsg + "(처음 태그한 카드 ID: " + cardSession.getCardId() + ")    (지금 태그한 카드 ID: " + purseInfo.getIdEp() + ")");
        }

        // The card id read just now becomes cshbCrdno.
        String crdNo = purseInfo.getIdEp();  /* CB 번호 */
        // trBfBam comes from the stored session, not from the card just selected.
        String trBfBam = cardSession.getTrBfBam(); //거래전잔액
        // These session writes happen before the request is sent, so a failed request leaves them
        // changed.
        cardSession.setMobSttMeanCd(mobSttMeanCd);  /* 모바일결제수단코드 */
        cardSession.setMchtNo(mchtNo);        /* 가맹점번호 */
        cardSession.setEtrChnlMchtNo(etrChnlMchtNo);  /* 채널가맹점번호 */
        cardSession.setCshbCrdno(purseInfo.getIdEp());  /* 캐쉬비카드번호 */
        // Stamped now and stored in the session, so later steps can reuse the same request time.
        String trRqstDtti = dateFormat.format(new Date());  /* 거래 시작시 현재 날짜 */
        cardSession.setTrRqstDtti(trRqstDtti);  /* 거래요청일시 */

        // LinkedHashMap keeps the 31 keys in the order they are put and accepts null values.
        Map<String, String> form = new LinkedHashMap<>();
        try {
            form.put("cshbCrdno", crdNo);         //1 캐쉬비카드번호
            form.put("trRqstDtti", trRqstDtti);   //2 거래요청일시 (yyyyMMddHHmmss)
            form.put("chargRqstAmt", chrgRqstAmt);//3 충전요청금액
            form.put("chargFeeAmt", chargFeeAmt); //4 충전수수료금액
            form.put("frgGprtpCd", frgGprtpCd);   //5
            form.put("chargSttAmt", chargSttAmt); //6 충전결제금액
            form.put("mileageBfAmt", mileageBfAmt);   //7 마일리지전금액
            form.put("mileageAmt", mileageAmt);   //8 마일리지금액
            form.put("mileageAfAmt", mileageAfAmt);//9 마일리지후금액
            form.put("trBfBam", trBfBam);         //10 거래전잔액
            form.put("mobSttMeanCd", mobSttMeanCd);   //11 모바일결제수단코드
            form.put("etrChnlMchtNo", etrChnlMchtNo); //12 채널가맹점번호
            form.put("mchtNo", mchtNo);           //13 가맹점번호
            form.put("mobChargTrKndCd", mobChargTrKndCd);   //14 모바일충전거래종류코드
            form.put("stcoKeyVl", stcoKeyVl);     //15 상품권키값
            form.put("autoChargAmt", autoChargAmt);  //16 자동충전금액
            form.put("autoChargStgupAmt", autoChargStgupAmt);  //17 자동충전설정금액
            form.put("crdKnd", crdKnd);           //18 카드종류
            form.put("rgsno", rgsno);             //19 등록번호
            form.put("sttCrdPswd", sttCrdPswd);   //20 결제카드비밀번호
            form.put("sttCrdVldPrid", sttCrdVldPrid);  //21 결제카드유효기간
            form.put("crdtCrdno", crdtCrdno);     //22 신용카드번호
            form.put("cavvRsltVl", cavvRsltVl);         //23 CAVV결과값
            form.put("xidVl", xidVl);  //24 XID값
            form.put("cvc2Vl", cvc2Vl);       //25 CVC2값
            form.put("otcNo", otcNo);             //26 OTC번호
            form.put("comSeq", comSeq);           //27
            form.put("kypdEncYn", kypdEncYn);         //28 암호화여부
            form.put("stcoNm", stcoNm);                //29 상품권명
            form.put("brthMd", brthMd);                //30 생년월일
            form.put("plstCrdYn", plstCrdYn);            //31

            // Sent through ZalbenixNetwork, as inf-hce codes are.
            String response6 = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0210", form);

            ZalbenixResponse response7 = new ZalbenixResponse(response6);
            // A rejection throws serverError before the session or history changes.
            if( !response7.getResultCode().equals("0000000000") )  throw new ZalbenixException(ErrorMessages.serverError, response7.getResultCode(), response7.getResultMessage());

            JSONObject responseData7 = new JSONObject(response7.getData());
            // The transaction number is saved to the session only when the reply includes it.
            if (responseData7.has("chargMobTrNo")) {
                String chargMobTrNo = responseData7.getString("chargMobTrNo");  /* 충전 거래번호 */
                cardSession.setChargMobTrNo(chargMobTrNo);
            }
            // The static array itself is returned, so later appends by any call show through the
            // caller's reference.
            JSONArray responseData8 = ZalbenixTransactionService.chargeHistory;
            responseData8.put(responseData7);

            // lookupCard runs after the history append, so a failure there throws with the append
            // already done.
            if (isMembershipOtr) {
                lookupCard(pntCdNo);
            }
            return responseData8;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            // NetworkException passes through. Other exceptions become chargeRequestFail with
            // PhoneUtils.emptyOnError(e) appended to the mode.
            if (e instanceof NetworkException) {
                throw (NetworkException) e;
            }
            throw new ZalbenixException(ErrorMessages.localError + PhoneUtils.emptyOnError(e), ErrorMessages.chargeRequestFailCode, ErrorMessages.chargeRequestFailMsg);
        }
    }

    /**
     * Passed to initUpdate2 by initCharge, whose status word must then be 9000.
     */
    public CardDataStore cardDataStore = new CardDataStore();
    /**
     * Holder shared by initLoad, loadBalance and initUnload. loadBalance writes the amount, the
     * SAM value and the time into it before openChannel.
     */
    public LoadData loadResultZalbenixApplet = new LoadData();
    /**
     * Passed to writeBlock by initPurchase. registerWfCardPlaceholder then reads its algorithm id,
     * key version, NTEP, signature, status word and providing method code.
     */
    public ApduCommand applet2Exec = new ApduCommand();

    /**
     * Holds one card session in instance fields. mResultZalbenixAppletInterface, applet1Data,
     * applet2Exec and loadResultZalbenixApplet are overwritten by each applet call, and later steps
     * read whatever the previous step left there. The two static fields are shared by every instance.
     */
    /**
     * 거래 내역 조회
     */
    @Override
    public JSONObject placeholderRequest(String managementNumber, String tradeTime, String period, String pageNumber,
                                         String pageSize, String mobileTransHistoryStateCode, String mobileTransHistoryTypeCode,
                                         String mobileUserDiv, String inquiryInEnglish) throws ZalbenixException, JSONException {
        // Posts inf-mb-99-0132 with the card number, date range, paging and status filters, and
        // returns the data object.
        String requestTime = dateFormat.format(System.currentTimeMillis());
        Hashtable<String, String> inderectParam2 = new Hashtable<>();
        inderectParam2.put("trRqstDtti", requestTime); // 거래 요청 일시
        inderectParam2.put("cshbCrdno", managementNumber); // 케시비 카드번호
        inderectParam2.put("trStrtDt", tradeTime); // 거래시작일자
        inderectParam2.put("trEndDt", period); // 거래종료일자
        inderectParam2.put("inqPag", pageNumber); // 조회페이지
        inderectParam2.put("pagSz", pageSize); // 페이지크기
        // mobPdpmCd is fixed to N, so callers cannot change it.
        inderectParam2.put("mobPdpmCd", "N"); // 비제시수단코드
        inderectParam2.put("mobTrStsCd", mobileTransHistoryStateCode); // 거래이력상태코드
        inderectParam2.put("mobTrDvCd", mobileTransHistoryTypeCode); // 이동통신거래구분코드
        inderectParam2.put("mobUsrDvCd", mobileUserDiv); // 이동통신사용자구분코드
        inderectParam2.put("etrChnlMchtNo", AppConfig.pendingValue); // 채널 가맹점 번호
        inderectParam2.put("uncfInqExcdYn", inquiryInEnglish); // 미확인조회초과여부
        String resultString = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-99-0132", inderectParam2);

        ZalbenixResponse response = new ZalbenixResponse(resultString);
        if (!response.getResultCode().equals("0000000000")) {
            // Uses getErrorMessage for the text, unlike the getResultMessage and getMessage calls
            // elsewhere.
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR, response.getResultCode(), response.getErrorMessage());
        }
        JSONObject resultJson = new JSONObject(response.getData());
        return resultJson;
    }

    /**
     * Releases the channel when one exists but keeps the reference. initSession therefore does not
     * build a new one afterwards, unlike after getUsimBalance's failure path, which sets it to
     * null.
     */
    public final void releaseCard() {
        if(cardChannel != null)
                cardChannel.release();
    }

    /**
     * Creates the channel if needed, resets the purse into purseInfo, and maps the code. Codes -1
     * to -9 throw APPLET_ERROR and -92 throws SELECT_REJECTED. Other codes return true only for
     * APPLET_RESULT_OK, so -10 or -91 give false. Unexpected exceptions become APPLET_ERROR with
     * PhoneUtils.emptyOnError(e) appended to the mode.
     */
    @SneakyThrows
    public boolean selectApplet() {
        try {
            Kinesis.INSTANCE.addStack("select");
	        initSession();
            // Assigned to resultCode, so the messages callers build after a false return show this
            // code.
            resultCode = cardChannel.resetPurse(purseInfo);
	        // Both bounds are strict, so -10 and 0 fall outside this range.
	        if (resultCode < 0 && resultCode > -10) {
                throw new ZalbenixException(ErrorMessages.CLIENT_ERROR, ErrorMessages.APPLET_ERROR_CODE, ErrorMessages.APPLET_ERROR_MESSAGE + "(" +resultCode + ")");
	        }
	        // Checked after the range test. -92 lies outside -1..-9, so it reaches here.
	        if (resultCode == -92) {
                throw new ZalbenixException(ErrorMessages.CLIENT_ERROR, ErrorMessages.SELECT_REJECTED_CODE, ErrorMessages.SELECT_REJECTED_MESSAGE);
	        }
	        boolean result = (resultCode == ErrorMessages.APPLET_RESULT_OK);
	        return result;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            // A failure in initSession or resetPurse lands here. An existing ZalbenixException
            // keeps its own code through the catch above.
            throw new ZalbenixException(ErrorMessages.CLIENT_ERROR + PhoneUtils.emptyOnError(e), ErrorMessages.APPLET_ERROR_CODE, ErrorMessages.APPLET_ERROR_MESSAGE);
        }
    }
    
    /**
     * 비제시수단 정보 조회
     */
    @Override
    public JSONObject placeholderLookup(String managementNumber) throws ZalbenixException, JSONException {
        // Posts inf-mb-05-0515 with the card number and time, and returns the data object.
        String requestTime = dateFormat.format(System.currentTimeMillis());
        Hashtable<String, String> inderectParam2 = new Hashtable<>();
        inderectParam2.put("cshbCrdno", managementNumber); // 케시비카드번호
        inderectParam2.put("trRqstDtti", requestTime); // 거래 요청 일시 (YYYYMMDDHH24MISS)
        // Only two keys are sent. No channel merchant number is included.
        String resultString = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0515", inderectParam2);

        ZalbenixResponse response = new ZalbenixResponse(resultString);
        if (!response.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR, response.getResultCode(), response.getErrorMessage());
        }
        JSONObject resultJson = new JSONObject(response.getData());
       return resultJson;
     }

    // 케시비 카드잔액확인
    public int getUsimBalance() {
        // Reads the card balance into counters[0] through getBalance. The result starts as
        // counters[0] from before the call and is replaced only when the call returns
        // APPLET_RESULT_OK and the two status bytes read 9000 as hex. A failed read therefore
        // returns the previous value, which is 0 on a new instance.
        Logger2.logError("afc432 getZalbenixBalanceByUsim()");
        int ulBalanceAmount = counters[0];
        try {
            // Creates the channel if needed, so this works after a failure nulled it.
            initSession();
            byte[] bHashKey = new byte[2];
            // getBalance is given counters and the two-byte array. The status bytes are checked
            // next.
            resultCode = cardChannel.getBalance(counters, bHashKey);
            if (resultCode == ErrorMessages.APPLET_RESULT_OK) {
                // The two bytes are compared as hex text, so they must be 0x90 0x00.
                if (HexUtil.toHexString(bHashKey).equals("9000")) {
                    ulBalanceAmount = counters[0];
                }
            }

        } catch (Exception e) {
            // An exception releases the channel and sets it to null, so the next initSession
            // builds a fresh ChipManager. The error is not reported to the caller.
            if (cardChannel != null) {
                cardChannel.release();
                cardChannel = null;
            }
        }
        return ulBalanceAmount;
    }

    /**
     * 비제시수단 시스템 등록
     */
    @Override
    public JSONObject registerWfCardPlaceholder(String managementNumber, String dealMobileNumber, String requestChargeAmount, String chargeAmountFee, String chargeSettlementAmount, String mileageRequestAmount, String mileageAmount, String mileageBalance, String mobileSystemstationCode, String certificateTypeCode, String certificatelessNumber, String originalTransactionId, String channelMerchantNo, String foreignerTaxProtectionCode, String equipmentCardYn, String foreignerDeparture, String dptrStr) throws ZalbenixException, NetworkException, JSONException {
        // Pays out the whole card balance: select, reject a zero or negative balance, start a
        // purchase for that balance, request payment, run the purchase with the server's SAM
        // values, then confirm. The balance goes out as trBfAmt, payRqstAmt and paySttAmt with 0
        // for extrAmt and payFeeAmt, so a balance of 7000 sends 7000 in all three.
        if (!selectApplet()) {
            throw new ZalbenixException(ErrorMessages.CLIENT_ERROR, ErrorMessages.PAYMENT_SELECT_FAILED_CODE, ErrorMessages.PAYMENT_SELECT_FAILED_MESSAGE + "(" + resultCode + ":" + purseInfo.getStatusWord() + ")");
        }

        // Stays 0 and is sent as extrAmt and payFeeAmt in every request below.
        int extractBalanceAmount = 0;
        purseInfo.getPreEfPurse();
        // Hex text, for example 00001B58 for 7000.
        String balanceHex = purseInfo.getBalEp();
        // 카드의 잔액 (16진수)
        int ulBalanceAmount = Integer.parseInt(balanceHex, 16);
        // A balance of 0 throws NO_BALANCE before the card purchase starts.
        if (ulBalanceAmount <= 0) {
            throw new ZalbenixException(ErrorMessages.CLIENT_ERROR, ErrorMessages.NO_BALANCE_CODE, ErrorMessages.NO_BALANCE_MESSAGE);
        }
        // initPurchase passes applet2Exec to writeBlock. Its values are sent to the server next
        // and read again for confirmation.
        boolean resultZalbenixAppletInterface = initPurchase(ulBalanceAmount);
        if (!resultZalbenixAppletInterface) {
            releaseCard();
            throw new ZalbenixException(ErrorMessages.CLIENT_ERROR, ErrorMessages.PURCHASE_FAILED_CODE, ErrorMessages.PURCHASE_FAILED_MESSAGE + "(" + resultCode + ":" + applet2Exec.getStatusWord() + ")");
        }
        // The id read from the card is sent as readCshbCrdno, and the caller's managementNumber as
        // cshbCrdno.
        String managementNumber2 = purseInfo.getIdEp();

        // The card values from applet2Exec and purseInfo go with the request. dealMobileNumber
        // becomes mobTrNo.
        String resultString1 = this.requestPayment(managementNumber, managementNumber2, dealMobileNumber, ulBalanceAmount, extractBalanceAmount, ulBalanceAmount, requestChargeAmount, chargeAmountFee, chargeSettlementAmount, ulBalanceAmount, extractBalanceAmount, applet2Exec.getAlgorithmId(), applet2Exec.getKeyVersion(), applet2Exec.getNtep(), purseInfo.getUserCode(), applet2Exec.getSignature(), mileageRequestAmount, mileageAmount, mileageBalance, mobileSystemstationCode, certificateTypeCode, certificatelessNumber, originalTransactionId, channelMerchantNo, foreignerTaxProtectionCode, equipmentCardYn, foreignerDeparture, dptrStr);
        ZalbenixResponse response = new ZalbenixResponse(resultString1);
        // A rejected request releases the card before throwing, and no cancellation is sent.
        if (!response.getResultCode().equals("0000000000")) {
            releaseCard();
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR, response.getResultCode(), response.getErrorMessage());
        }
        JSONObject responseJson = new JSONObject(response.getData());

        String payMobTrNo2 = responseJson.getString("payMobTrNo");
        String samId2 = responseJson.getString("samId2");
        String cntrPsamCrdSeq2 = responseJson.getString("cntrPsamCrdSeq2");
        // PSAM 상태 코드 2
        String psamStsCd2 = responseJson.getString("psamStsCd2");
        // 거래 승인 단계 코드 2
        String trApvlStgCd2 = responseJson.getString("trApvlStgCd2");
        // 거래 완료 일시
        String trCmptDtti = responseJson.getString("trCmptDtti");
        Logger2.logError("[SDH] 지불(inApp) trDtti (거래 완료일시) : " + trCmptDtti);

        // The SAM values from the payment reply go to the card. The last argument is fixed to
        // true.
        boolean resultZalbenixAppletInterface2 = executePurchase(samId2, cntrPsamCrdSeq2, psamStsCd2, trApvlStgCd2, trCmptDtti, true);
        if (!resultZalbenixAppletInterface2) {
            releaseCard();
            // -93 after the failed purchase requests cancellation with cnclDvCd 0, then throws
            // PURCHASE_FAILED.
            if (resultCode == -93) {
                this.requestPaymentCancel(managementNumber, managementNumber2, ulBalanceAmount, extractBalanceAmount, ulBalanceAmount, requestChargeAmount, chargeAmountFee, chargeSettlementAmount, ulBalanceAmount, extractBalanceAmount, originalTransactionId, channelMerchantNo, foreignerTaxProtectionCode, equipmentCardYn, foreignerDeparture, dptrStr, payMobTrNo2, "0");
                throw new ZalbenixException(ErrorMessages.CLIENT_ERROR, ErrorMessages.PURCHASE_FAILED_CODE, ErrorMessages.PURCHASE_FAILED_MESSAGE + "(" + resultCode + ":" + applet2Exec.getStatusWord() + ")");
            } else {
                // 거래실패(220)으로 응답
                JSONObject resultJson = new JSONObject();
                // For other codes no cancellation is sent. The JSON carries mobTrStsCd 220, the
                // card id and payMobTrNo.
                resultJson.put("mobTrStsCd", "220"); // 거래이력상태코드
                resultJson.put("cshbCrdno", purseInfo.getIdEp()); // 케시비 번호
                resultJson.put("payMobTrNo", payMobTrNo2); // 이동통신 거래 번호
                throw new ZalbenixException(ErrorMessages.CLIENT_ERROR, ErrorMessages.PURCHASE_NET_CANCEL_CODE, resultJson.toString());
            }
        }

        // The providing method code from the purchase step goes to confirmPayment as
        // mobPayPrvdMthdCd.
        String providingMethodCode2 = this.applet2Exec.getProvidingMethodCode();
        String resultString2 = this.confirmPayment(managementNumber, managementNumber2, dealMobileNumber, ulBalanceAmount, extractBalanceAmount, ulBalanceAmount, requestChargeAmount, chargeAmountFee, chargeSettlementAmount, ulBalanceAmount, extractBalanceAmount, applet2Exec.getAlgorithmId(), applet2Exec.getKeyVersion(), applet2Exec.getNtep(), purseInfo.getUserCode(), applet2Exec.getSignature(), providingMethodCode2, samId2, cntrPsamCrdSeq2, psamStsCd2, trApvlStgCd2, payMobTrNo2, mileageRequestAmount, mileageAmount, mileageBalance, mobileSystemstationCode, certificateTypeCode, certificatelessNumber, originalTransactionId, channelMerchantNo, foreignerTaxProtectionCode, equipmentCardYn, foreignerDeparture, dptrStr);
        ZalbenixResponse confirmResponse = new ZalbenixResponse(resultString2);
        // A failed confirmation requests cancellation with cnclDvCd 1, so the server can tell it
        // apart from a failed card step.
        if (!confirmResponse.getResultCode().equals("0000000000")) {
            // 확정 실패 시 거래취소 요청
            this.requestPaymentCancel(managementNumber, managementNumber2, ulBalanceAmount, extractBalanceAmount, ulBalanceAmount, requestChargeAmount, chargeAmountFee, chargeSettlementAmount, ulBalanceAmount, extractBalanceAmount, originalTransactionId, channelMerchantNo, foreignerTaxProtectionCode, equipmentCardYn, foreignerDeparture, dptrStr, payMobTrNo2, "1");
            throw new ZalbenixException(ErrorMessages.CLIENT_ERROR, ErrorMessages.PAYMENT_CONFIRM_FAILED_CODE, ErrorMessages.PAYMENT_CONFIRM_FAILED_MESSAGE);
        }

        JSONObject confirmData = new JSONObject(confirmResponse.getData());
        // transBalance is the balance paid out, the value read at select time.
        confirmData.put("transBalance", ulBalanceAmount);
        // ntep is applet2Exec's hex NTEP parsed as a long.
        confirmData.put("ntep", Long.parseLong(applet2Exec.getNtep(), 16));
        return confirmData;
    }

    /**
     * Maps a two-digit use code from 00 to 07 to its Korean label. Other codes give an empty
     * string, and a null code throws NullPointerException. checkPurchaseLimit uses it for
     * useTrDvCd.
     */
    public String describeTransType(String type) {
        String content = "";
        switch (type) {
            case "00":
                content = "지하철";
                break;
            case "01":
                content = "버스";
                break;
            case "02":
                content = "유통사용";
                break;
            case "03":
                content = "충전";
                break;
            case "04":
                content = "택시";
                break;
            case "05":
                content = "온라인지불";
                break;
            case "06":
                content = "선물지불";
                break;
            case "07":
                content = "환불";
                break;
            default:
                break;
        }
        return content;
    }

    /**
     * 적립금 조회
     */
    @Override
    public JSONObject queryPlaceholder(String managementNumber, String transType, String tradeType) throws ZalbenixException, JSONException {
        // Reads the purse record list from the card, passing 20 as the last argument, checks the
        // card number when one is given, then posts the list to inf-mb-99-0806 and returns the
        // data object.
        JSONObject jsonObject = new JSONObject();
        JSONArray historyList = new JSONArray();
        Kinesis.INSTANCE.addStack("readRecord_purse");

        // This method does not call initSession, so mZalbenixManager must already be set by an
        // earlier call.
        resultCode = cardChannel.getPurseRecordList(jsonObject, historyList, 20);

        // Only APPLET_RESULT_OK continues. Any other code throws APPLET_ERROR with the code
        // appended.
        if (resultCode == ErrorMessages.APPLET_RESULT_OK) {
            // An empty managementNumber skips the check and accepts the card that is read.
            if (!TextUtils.isEmpty(managementNumber)) {
                // A missing 카드번호 key throws JSONException here.
                String jsonManagementNumber = jsonObject.getString("카드번호");
                if (!managementNumber.equals(jsonManagementNumber)) {
                    throw new ZalbenixException(ErrorMessages.CLIENT_ERROR, ErrorMessages.CARD_NUMBER_MISMATCH_CODE, ErrorMessages.CARD_NUMBER_MISMATCH_MESSAGE);
                }
            }

        } else {
            // APDU 명령 오류
            throw new ZalbenixException(ErrorMessages.CLIENT_ERROR, ErrorMessages.APPLET_ERROR_CODE, ErrorMessages.APPLET_ERROR_MESSAGE + "(" + resultCode + ")");
        }

        Kinesis.INSTANCE.addStack("inf-mb-99-0806");

        String dateTime = dateFormat.format(System.currentTimeMillis());

        JSONObject paramJson = new JSONObject();
        paramJson.put("trRqstDtti", dateTime);
        // The card number sent is the one read from the card, even when managementNumber was
        // given.
        paramJson.put("cshbCrdno", jsonObject.getString("카드번호"));
        paramJson.put("mobTrDvCd", transType);
        paramJson.put("mobTrNo", tradeType);
        paramJson.put("etrChnlMchtNo", AppConfig.pendingValue);
        // historyList goes out as a nested array, as filled by getPurseRecordList.
        paramJson.put("trList", historyList);

       // Posted as a JSONObject, like syncCardInfo.
       String resultString = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-99-0806", paramJson);

        ZalbenixResponse response = new ZalbenixResponse(resultString);
        if (!response.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR, response.getResultCode(), response.getErrorMessage());
        }

        JSONObject resultJson = new JSONObject(response.getData());
        return resultJson;
    }

    /**
     * WF 로드 세션 초기화
     *
     * @param ulReferenceValue
     *            - 참조번호
     * @return 결과
     */
    public boolean initLoad(int ulReferenceValue) {
        // Runs cardChannel.initLoad with the value and loadResultZalbenixApplet. It returns true
        // only for APPLET_RESULT_OK with status 9000. It does not call initSession, so with a null
        // channel the NullPointerException is caught and false is returned.
        try {
            Kinesis.INSTANCE.addStack("initLoad");
            // If the channel call throws, resultCode keeps its previous value, which then appears
            // in the caller's error message.
            resultCode = cardChannel.initLoad(ulReferenceValue, loadResultZalbenixApplet);
            boolean result = (resultCode == ErrorMessages.APPLET_RESULT_OK && loadResultZalbenixApplet.getStatusWord().equals("9000"));

            return result;
        } catch (Exception e) {
            // The exception is only logged and the method returns false, so callers cannot tell an
            // exception from a refused command except through resultCode.
            Logger2.logError("initLoad Exception : " + e.getMessage());
        }
        return false;
    }

    /**
     * 구매 초기화
     *
     * @param amount
     *            - 구매 금액
     * @return 실행결과
     */
    public boolean initPurchase(int amount) {
        // Runs writeBlock with 0 as the first argument, the amount and applet2Exec. It succeeds
        // only with APPLET_RESULT_OK and status 9000, and exceptions return false without logging.
        try {
            Kinesis.INSTANCE.addStack("initPurchase");
            resultCode = cardChannel.writeBlock(0, amount, applet2Exec);
            // A null status word throws NullPointerException here, which the catch turns into
            // false.
            return (resultCode == ErrorMessages.APPLET_RESULT_OK && applet2Exec.getStatusWord().equals("9000"));
        } catch (Exception ex) {
            // 실패로 처리
        }
        return false;
    }

    /**
     * 비제시수단 카드(케시비 카드)의 유효 상태 확인
     *
     * @param managementNumber
     *            관리번호
     */
    @Override
    public void ensureValid(String managementNumber, String tradeTime, String period) throws ZalbenixException {
        // Posts inf-mb-99-0133. Keys follow position: tradeTime is sent as mobTrDvCd and period as
        // mobTrNo. It returns normally on success and throws SERVER_ERROR on any other code.
        String requestTime = dateFormat.format(System.currentTimeMillis());
        Hashtable<String, String> inderectParam2 = new Hashtable<>();
        inderectParam2.put("trRqstDtti", requestTime); // 거래 요청 일시 (YYYYMMDDHH24MISS)
        inderectParam2.put("cshbCrdno", managementNumber); // 케시비카드번호
        inderectParam2.put("mobTrDvCd", tradeTime); // 이동통신거래구분코드
        inderectParam2.put("mobTrNo", period); // 이동통신거래번호
        inderectParam2.put("etrChnlMchtNo", AppConfig.pendingValue); // 채널 가맹점 번호
        // The response data is not read. Only the result code matters.
        String resultString = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-99-0133", inderectParam2);

        ZalbenixResponse response = new ZalbenixResponse(resultString);
        if (!response.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR, response.getResultCode(), response.getErrorMessage());
        }
        return;
    }

    /**
     * 접근중인 비제시수단의 기본거래처리 정보 조회
     */
    @SneakyThrows
    @Override
    public JSONObject getDefaultResult() {
        // Same card read and conversion as getSessionToken, but the server rows are relabelled
        // with Korean keys and returned with their count. An empty card list skips the server and
        // returns count "0" with an empty array. A server row missing a required key throws
        // APPLET_ERROR instead of being skipped.
        JSONObject defaultValueJson = new JSONObject();

        // Creates the channel if needed before handleReply.
        initSession();

        Kinesis.INSTANCE.addStack("readRecord_trans");
        cardChannel.handleReply(defaultValueJson);
        JSONArray jsonArray = null;
        if (defaultValueJson.has("교통내역")) {
            jsonArray = defaultValueJson.getJSONArray("교통내역");
        }

            JSONArray jsonList = new JSONArray();
            // A null or empty list skips conversion and leaves jsonList empty.
            if (jsonArray != null && jsonArray.length() > 0) {
                try {
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    JSONObject srcData = jsonArray.getJSONObject(i);
                    JSONObject destData = new JSONObject();

                    // 정류장코드
                    if (srcData.has("station"))
                        destData.put("sttnCd", srcData.getString("station"));
                    // 승하차구분코드
                    if (srcData.has("inOut"))
                        destData.put("gonfcDvCd", srcData.getString("inOut"));
                    // 이용시각
                    if (srcData.has("datetime"))
                        destData.put("usTi", srcData.getString("datetime"));
                    // 이용금액
                    if (srcData.has("amount"))
                        destData.put("usAmt", srcData.getString("amount"));
                    // 누적사용금액
                    if (srcData.has("accFare"))
                        destData.put("tuseAmt", srcData.getString("accFare"));
                    // 누계승하차횟수
                    if (srcData.has("accInOut"))
                        destData.put("trscrAcuCnt", srcData.getString("accInOut"));
                    // 이동수단코드
                    if (srcData.has("vehicle"))
                        destData.put("trcoId", srcData.getString("vehicle"));
                    // 전체 레코드 데이터


                    if (srcData.has("inOut")) {
                        String bigdata = "";
                        bigdata += srcData.getString("tag");
                        bigdata += srcData.getString("length");
                        bigdata += srcData.getString("inOut");
                        bigdata += srcData.getString("transCount");
                        bigdata += srcData.getString("transId");
                        bigdata += srcData.getString("station");
                        bigdata += srcData.getString("vehicle");
                        bigdata += srcData.getString("datetime");
                        bigdata += srcData.getString("distance");
                        bigdata += srcData.getString("amount");
                        bigdata += srcData.getString("termId");
                        bigdata += srcData.getString("multiPass");
                        bigdata += srcData.getString("accInOut");
                        bigdata += srcData.getString("accFare");
                        bigdata += srcData.getString("maxBaseFare1");
                        bigdata += srcData.getString("maxBaseFare2");
                        bigdata += srcData.getString("maxBaseFare3");
                        bigdata += srcData.getString("transFare");
                        bigdata += srcData.getString("penalFare");
                        bigdata += srcData.getString("postPayFare");

                        // bigdata concatenates the twenty raw fields in fixed order, the same as
                        // gramCtt in getSessionToken.
                        destData.put("gramCtt", bigdata);
                    }

                    jsonList.put(destData);
                }
                } catch (JSONException e) {
                    // 변환에 실패하면 그때까지 모은 내역만 전송
                }
            }

            jsonList.toString();

            JSONArray returnList = new JSONArray();

            int size = 0;
            // The server is called only when at least one row was converted.
            if (jsonList.length() > 0) {
                String params = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-99-0130", jsonList);

                ZalbenixResponse response = new ZalbenixResponse(params);
                if (!response.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR, response.getResultCode(), response.getErrorMessage());
                }

                // The data must be JSON array text, or JSONException propagates through
                // @SneakyThrows.
                JSONArray resultlist = new JSONArray(response.getData());

                if (resultlist != null) {
                    size = resultlist.length();
                }
                for (int i = 0; i < size; i++) {
                    try {
                        JSONObject sourceJson = resultlist.getJSONObject(i);
                        JSONObject destJson = new JSONObject();
                        destJson.put("정류장코드", sourceJson.getString("sttnCd"));// sttnCd
                        destJson.put("정류장이름", sourceJson.getString("sttnNm"));// sttnNm
                        destJson.put("승하차구분코드", sourceJson.getString("gonfcDvCd"));// gonfcDvCd
                        destJson.put("승하차이름", sourceJson.getString("gonfcNm"));// gonfcNm
                        destJson.put("이용시각", sourceJson.getString("usTi"));// usTi
                        destJson.put("이용금액", sourceJson.getString("usAmt"));// usAmt
                        destJson.put("교통수단코드", sourceJson.getString("trfMeanCd"));// trfMeanCd
                        destJson.put("교통수단명", sourceJson.getString("trfMeanNm"));// trfMeanNm
                        // crdTrSeq uses optString, so rows without it get an empty value, while
                        // the other eight keys are required.
                        destJson.put("카드거래 시퀀스", sourceJson.optString("crdTrSeq"));// crdTrSeq
                        returnList.put(destJson);
                    } catch (Exception e) {
                        // Any failure on one row aborts the whole result with APPLET_ERROR.
                        throw new ZalbenixException(ErrorMessages.CLIENT_ERROR + PhoneUtils.emptyOnError(e), ErrorMessages.APPLET_ERROR_CODE, ErrorMessages.APPLET_ERROR_MESSAGE);
                    }
                }
            }
            JSONObject resutlJson = new JSONObject();
            // The count is stored as text, for example "3".
            resutlJson.put("교통개수", size + "");
            resutlJson.put("교통내역", returnList);

            return resutlJson;
    }

    /**
     * WF 언로드 세션 초기화
     *
     * @return 결과
     */
    public boolean initUnload() throws ZalbenixException {
        // Runs closeChannel with loadResultZalbenixApplet and succeeds only with APPLET_RESULT_OK
        // and 9000. Unlike initLoad, exceptions become an APPLET_ERROR ZalbenixException instead
        // of false.
        try {
            Logger2.logError("initUnload : " + loadResultZalbenixApplet);
            Kinesis.INSTANCE.addStack("initUnload");
            // Uses the same holder that initLoad and loadBalance filled, so the preceding load
            // state travels with this call.
            resultCode = cardChannel.closeChannel(loadResultZalbenixApplet);
            Logger2.logError("mResultZalbenixAppletInterface : " + resultCode);
            return (resultCode == ErrorMessages.APPLET_RESULT_OK && loadResultZalbenixApplet.getStatusWord().equals("9000"));
        } catch (Exception e) {
            Logger2.logError("initUnload_exception : " + e);
            throw new ZalbenixException(ErrorMessages.CLIENT_ERROR, ErrorMessages.APPLET_ERROR_CODE, ErrorMessages.APPLET_ERROR_MESSAGE);
        }
    }

    /**
     * 비제시 단말 정보
     */
    @Override
    public JSONObject getPlaceholderInfo(String CtmHceDviceSn) throws ZalbenixException, JSONException {
        // Posts inf-mb-05-0100 with pdpmDvCd 2, cshbDvMobCd 00 and CtmHceDviceSn as mchtNo. The
        // data is kept in lastResponse2, and collectNewStplNames then decides between uptYn Y with
        // stplCd from the message field and uptYn N.
        String requestTime = dateFormat.format(System.currentTimeMillis());
        Hashtable<String, String> inderectParam2 = new Hashtable<>();
        inderectParam2.put("rqstDtti", requestTime); // 거래요청일시 (YYYYMMDDHH24MISS)
        inderectParam2.put("pdpmDvCd", "2"); // 비제시구분코드
        inderectParam2.put("mchtNo", CtmHceDviceSn); // 가맹점번호
        inderectParam2.put("cshbDvMobCd", "00"); // 케시비구분모바일코드 (00: 구분없음)
        String resultMessage = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0100", inderectParam2);
        ZalbenixResponse response = new ZalbenixResponse(resultMessage);
        if (!response.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR, response.getResultCode(), response.getErrorMessage());
        }
        JSONObject resultJson = new JSONObject(response.getData());
        lastResponse2 = resultJson;
        // collectNewStplNames runs after lastResponse2 is set, so it can read the new reply.
        boolean existsNewStpl = collectNewStplNames();
        if (existsNewStpl) {
            lastResponse2.put("uptYn", "Y");
            // stplCd takes the message field as it stands after collectNewStplNames.
            lastResponse2.put("stplCd", message);
        } else {
            lastResponse2.put("uptYn", "N");
        }
        return  lastResponse2;
    }

    /**
     * 적립금 충전 시작
     */
    public boolean initCharge() throws ZalbenixException {
        // Runs initUpdate2 with cardDataStore. It succeeds only with APPLET_RESULT_OK and 9000,
        // and exceptions become APPLET_ERROR.
        try {
            resultCode = cardChannel.initUpdate2(cardDataStore);
            boolean result = (resultCode == ErrorMessages.APPLET_RESULT_OK && cardDataStore.getStatusWord().equals("9000"));
            return result;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.CLIENT_ERROR, ErrorMessages.APPLET_ERROR_CODE, ErrorMessages.APPLET_ERROR_MESSAGE);
        }
    }

    /**
     * 적립금 충전 내역 전송
     */
    @Override
    public JSONArray getHistoryList(String chargeTransactionNo, String transitHistoryState, String chargeRequestAmount, String chargeAmountFee, String chargeSettlementAmount, String beforeMileageAmount, String mileageAmount, String afterMileageAmount, String mobileSystemstationCode, String certificateTypeCode, String certificateNumberEnc, String originalTransactionId, String channelMerchantNo, String foreignerTaxProtectionCode, String equipmentCardYn, String zalbenixNumber, boolean isPartialCharge) throws ZalbenixException, NetworkException {
        // Registers a charge with inf-hce-01-0221 for the card stored in cardSession. Card number,
        // request time and before balance come from the session, the rest from arguments. The
        // reply's chargMobTrNo, when present, is stored in the session, and the reply is appended
        // to chargeHistory, which is returned.
        try {
            // A false select throws APPLET_ERROR with code and status word.
            if (!selectApplet()) {
                throw new ZalbenixException(ErrorMessages.CLIENT_ERROR, ErrorMessages.APPLET_ERROR_CODE, ErrorMessages.APPLET_ERROR_MESSAGE + "(" + resultCode + ":" + purseInfo.getStatusWord() + ")");
            }
            // The card tagged now must match the card stored in the shared zalbenix_card_info from
            // the first tag. Otherwise the charge is refused and both IDs are shown.
            if (!purseInfo.getIdEp().equals(cardSession.getCardNumber())) {
                throw new ZalbenixException(ErrorMessages.CLIENT_ERROR, ErrorMessages.CHARGE_CARD_MISMATCH_CODE,
                        ErrorMessages.CHARGE_CARD_MISMATCH_MESSAGE + "(처음 태그한 카드 ID: " + cardSession.getCardNumber()
                                + ")    (지금 태그한 카드 ID: " + purseInfo.getIdEp() + ")");
            }
            // These three values are taken from cardSession rather than from the card or the
            // clock.
            String cshbCrdno = cardSession.getCardNumber();
            String trRqstDtti = cardSession.getRequestDateTime();
            String trBfBam = cardSession.getBalanceBefore();

            // LinkedHashMap keeps the parameters in insertion order, unlike the Hashtable used by
            // the other requests. This request also goes through ZalbenixNetwork instead of
            // ZalbenixNfcNetwork.
            LinkedHashMap<String, String> inderectParam2 = new LinkedHashMap<>();
            inderectParam2.put("cshbCrdno", cshbCrdno); // 케시비 카드번호
            inderectParam2.put("chargMobTrNo", chargeTransactionNo); // 충전이동통신거래번호
            inderectParam2.put("trRqstDtti", trRqstDtti); // 거래 요청 일시
            inderectParam2.put("mobTrStsCd", transitHistoryState); // 이동통신거래상태코드
            inderectParam2.put("chargRqstAmt", chargeRequestAmount); // 충전요청금액
            inderectParam2.put("chargFeeAmt", chargeAmountFee); // 충전수수료금액
            inderectParam2.put("chargSttAmt", chargeSettlementAmount); // 충전정산금액
            inderectParam2.put("mileageBfAmt", beforeMileageAmount); // 전 마일리지금액
            inderectParam2.put("mileageAmt", mileageAmount); // 마일리지금액(증가분)
            inderectParam2.put("mileageAfAmt", afterMileageAmount); // 후 마일리지금액
            inderectParam2.put("trBfBam", trBfBam); // 거래 전 잔액
            inderectParam2.put("mobSttMeanCd", mobileSystemstationCode); // 이동통신정산수단코드
            inderectParam2.put("ctfctTyp", certificateTypeCode); // 증빙서류유형
            inderectParam2.put("ctfctNoEnc", certificateNumberEnc); // 증빙서류번호
            inderectParam2.put("ortrId", originalTransactionId); // 원거래ID
            inderectParam2.put("etrChnlMchtNo", channelMerchantNo); // 충전채널가맹점번호
            inderectParam2.put("frgGprtpCd", foreignerTaxProtectionCode); // 외국인미과세사유코드
            inderectParam2.put("plstCrdYn", equipmentCardYn); // 장비카드여부
            // Sent through ZalbenixNetwork, as the inf-hce codes are.
            String params = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0221", inderectParam2);

            ZalbenixResponse response = new ZalbenixResponse(params);
            if (!response.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, response.getResultCode(), response.getErrorMessage());
            }
            JSONObject resultJson =  new JSONObject(response.getData());
            // The session is updated only when the reply includes the transaction number.
            if (resultJson.has("chargMobTrNo")) {
                String chargMobTrNo2 = resultJson.getString("chargMobTrNo");
                cardSession.setChargeTransactionNo(chargMobTrNo2);

            }
            // Appended before the optional lookupCard, so a lookup failure leaves the entry in the
            // history.
            chargeHistory.put(resultJson);
            // A partial charge also looks up the card by zalbenixNumber before returning.
            if (isPartialCharge) {
                lookupCard(zalbenixNumber);
            }

            return chargeHistory;

        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            // Other failures, including a null cardSession, become CHARGE_REGISTER_FAILED with
            // PhoneUtils.emptyOnError(e) appended to the mode.
            throw new ZalbenixException(ErrorMessages.CLIENT_ERROR + PhoneUtils.emptyOnError(e), ErrorMessages.CHARGE_REGISTER_FAILED_CODE, ErrorMessages.CHARGE_REGISTER_FAILED_MESSAGE);
        }
    }

    /**
     * 적립금 충전
     *
     * @param ul_chargeAmount
     *            충전금액
     * @param mileageData
     *            마일리지카드 정보 데이터
     * @return 충전처리 결과 ( true = 성공, false = 실패)
     */
    public boolean loadBalance(String ul_chargeAmount, String mileageData, String mileageRetrievalTime, String serviceBit) {
        // Converts the first argument from decimal to 8 upper-case hex digits, so 100000 becomes
        // 000186A0. It stores that with mileageData and mileageRetrievalTime in
        // loadResultZalbenixApplet and sends it with openChannel. Success needs APPLET_RESULT_OK
        // and 9000.
        try {
            // A non-numeric first argument throws NumberFormatException here, before any card
            // command.
            String newString = Integer.toHexString(Integer.parseInt(ul_chargeAmount)).toUpperCase();

            // padLeft fills with 0 up to 8 characters. For example, 186A0 becomes 000186A0.
            String chargeAmount2 = PhoneUtils.padLeft(newString, 8, "0");

            // The holder is filled before openChannel, which receives it.
            loadResultZalbenixApplet.setMileageData(mileageData);
            loadResultZalbenixApplet.setChargeAmount(chargeAmount2);
            loadResultZalbenixApplet.setRetrievalTime(mileageRetrievalTime);
            Kinesis.INSTANCE.addStack("load");
            // resultCode is set here. The callers branch on -91 after a false return.
            resultCode = cardChannel.openChannel(loadResultZalbenixApplet);

            boolean resultZalbenixAppletInterface = (resultCode == ErrorMessages.APPLET_RESULT_OK && loadResultZalbenixApplet.getStatusWord().equals("9000"));
            return resultZalbenixAppletInterface;
        } catch (Exception e) {
            // Any exception releases the card and returns false, leaving resultCode unchanged if
            // the failure came before openChannel returned.
            releaseCard();
            return false;
        }

    }

	public Object tag;

    /**
     * Builds the Zalbenix server messages and card commands for purchase, charge and cancel. It keeps
     * per-session card state in public fields that the methods read and overwrite.
     */
    /**
     * 공통부 검증이 정상적인지 확인
     * @throws ZalbenixException
     */
    @Override
    public void validate(String message) throws ZalbenixException {
        // Sends message to clearNtSam and throws SESSION_CHECK_FAIL for any code other than
        // SUCCESS. sendRecentUsageRecords calls it with FF after uploading records.
        initSession();
        // Creates the channel first through initSession, so this can be the first card call.
        resultCode = cardChannel.clearNtSam(message);
        if(resultCode != ErrorMessages.SUCCESS) {
            throw new ZalbenixException(
                    ErrorMessages.CLIENT_ERROR,
                    ErrorMessages.SESSION_CHECK_FAIL_CODE,
                    ErrorMessages.SESSION_CHECK_FAIL_MSG);
        }
    }

    /**
     * 최근내역 첫 레코드의 data 값을 가져온다.
     * @return 최근내역이 없으면 0으로 채운 값, 그 밖의 오류는 빈 문자열
     */
    @Override
    @SneakyThrows
    public String getToken2() {
        // Reads one purse record with getPurseRecords and returns its data value. It does not call
        // initSession, so a null channel throws NullPointerException, which the final catch turns
        // into an empty string.
        try {
            JSONObject purseObject = new JSONObject();

            // The 1 passed here, with the first-element read below, means only record 0 is used.
            resultCode = cardChannel.getPurseRecords(purseObject,1);

            if(resultCode != ErrorMessages.SUCCESS) {
                throw new  ZalbenixException(
                        ErrorMessages.CLIENT_ERROR,
                        ErrorMessages.CARD_READ_FAIL_CODE,
                        ErrorMessages.CARD_READ_FAIL_MSG + "(" +resultCode+")"
                );
            }

            JSONArray purseData = new JSONArray(purseObject.getString("최근내역"));
            // An empty array makes getJSONObject(0) throw JSONException, which leads to the
            // zero-filled return.
            return purseData.getJSONObject(0).getString("data");

        } catch(ZalbenixException e){
            throw e;
        } catch(JSONException e) {
            // 최근내역이 없을 때
            return "00000000000000000000000000000000000000000000";

        } catch(Exception e) {
            return "";
        }
    }

    /**
     * Fills apduCommand with minTr, the second argument converted from decimal to 8 hex digits,
     * tacVl and payMobTrNo, and sends it. It returns true only for SUCCESS with status 9000. An
     * exception releases the card and returns false.
     */
    @SuppressLint("DefaultLocale")
    public boolean executePurchase(String minTr,
                                            String trStrtDtti,
                                            String tacVl,
                                            String payMobTrNo,
                                            String ratFrVl,
                                            boolean offLineCancelFlag) {

        try {
            // 금액을 8자리 16진수로 변환
            String payWaitBal_hex = Integer.toHexString(Integer.parseInt(trStrtDtti)).toUpperCase();
            // For example, 3500 becomes DAC and is padded to 00000DAC.
            payWaitBal_hex = ByteFieldUtils.padLeft(payWaitBal_hex, 8, "0");
            // The setters must run before sendCommand, which receives the filled holder.
            apduCommand.setMinTr(minTr);
            apduCommand.setAmount(payWaitBal_hex);
            apduCommand.setTacValue(tacVl);
            apduCommand.setPayMobTrNo(payMobTrNo);
            Kinesis.INSTANCE.addStack("purchase");
            // resultCode is set here. The payment flows branch on -93 after a false return.
            resultCode = cardChannel.sendCommand(apduCommand);

            if (resultCode == ErrorMessages.SUCCESS &&
                    apduCommand.getStatusWord().equals("9000")) {
                return true;
            } else {
                return false;
            }
        } catch (Exception exception) {
            // A non-numeric second argument ends up here too, after releasing the card.
            releaseCard();
            return false;
        }
    }

    /**
     * 최근내역 첫 레코드의 data 값을 preNtSam 으로 담아 돌려준다.
     * @return
     * @throws ZalbenixException
     */
    @Override
    @SneakyThrows
    public JSONObject getPendingResult() {
        // Returns the whole purse object from getPurseRecords with preNtSam added, taken from the
        // first record's data. A missing or empty record list sets preNtSam to the zero-filled
        // value. A card error code throws CARD_READ_FAIL.
        JSONObject purseObject = new JSONObject();

        try {

            // Like getToken2, this does not call initSession.
            resultCode = cardChannel.getPurseRecords(purseObject,1);

            if(resultCode != ErrorMessages.SUCCESS) {
                throw new ZalbenixException(
                        ErrorMessages.CLIENT_ERROR,
                        ErrorMessages.CARD_READ_FAIL_CODE,
                        ErrorMessages.CARD_READ_FAIL_MSG + "(" +resultCode+")");
            }

            JSONArray purseData = new JSONArray(purseObject.getString("최근내역"));
            String ntSam = purseData.getJSONObject(0).getString("data");
            // preNtSam is added to the same object that getPurseRecords filled, so the caller
            // receives both.
            purseObject.put("preNtSam",ntSam);

        } catch(JSONException e) {
            // 최근내역이 없을 때
            purseObject.put("preNtSam","00000000000000000000000000000000000000000000");
        } catch(ZalbenixException e){
            throw e;
        } catch (Exception e) {
            // Other exceptions, such as NullPointerException from a null channel, are rethrown as
            // they are through @SneakyThrows.
            throw e;
        }
        return purseObject;
    }

    /**
     * 결제요청
     * @throws ZalbenixException
     */
    public String requestPurchase(String trStrtDtti,
                                  int trBfAm,
                                  int payRqstAmt,
                                  int payFeeAmt,
                                  int paySttAmt,
                                  String mchtNo,
                                  String mobSttmeanCd,
                                  String tcrdSeq,
                                  String tcrdDtti,
                                  String lcpDemdc,
                                  String tcno,
                                  String vdtKeyV,
                                  String akDtti,
                                  String sttRfrVl1,
                                  String sttRfrVl2,
                                  String sttRfrVl3,
                                  String sttRfrVl4,
                                  String sttRfrVl5,
                                  String sttRfrVl6,
                                  String sttRfrVl7,
                                  String mobPayTrKindCode) throws ZalbenixException, NetworkException {
        // Builds the inf-mb-02-0105 payment request from the arguments, the card id and user code
        // in purseInfo, and the card values in apduCommand. trAfAmt is trBfAm - paySttAmt, so
        // 10000 - 3500 = 6500. The raw reply is returned without checking.
        try {
            Hashtable<String, String> table = new Hashtable<String, String>();
            table.put("cshbCrdno", purseInfo.getIdEp());
            table.put("cshbCrdDvCd", "2");
            table.put("trStrtDtti", trStrtDtti);
            table.put("payRqstAmt", String.valueOf(payRqstAmt));
            table.put("payFeeAmt", String.valueOf(payFeeAmt));
            table.put("paySttAmt", String.valueOf(paySttAmt));
            table.put("trBfAmt", String.valueOf(trBfAm));
            // The after balance is computed, not read back, so it is the expected balance after
            // the debit.
            table.put("trAfAmt", String.valueOf(trBfAm - paySttAmt));
            table.put("mchtNo", mchtNo);
            table.put("mobPayTrKndCd", mobPayTrKindCode);
            table.put("mobSttMeanCd", mobSttmeanCd);
            // Channel merchant number from AppConfig.pendingValue.
            table.put("etrChnlMchtNo", AppConfig.pendingValue);
            table.put("algId", apduCommand.getAlgId());
            table.put("crdVerCd", apduCommand.getCardVersion());
            // The hex transaction sequence is parsed to a long and formatted by
            // HexUtil.longToString. Non-hex text throws NumberFormatException, which is wrapped as
            // PURCHASE_FAIL.
            table.put("crdTrSeq", HexUtil.longToString(Long.parseLong(apduCommand.getTransactionSeq(), 16)));
            table.put("tcrdUsrDvCd", purseInfo.getUserCode());
            table.put("trApvlStgCd1", apduCommand.getApprovalStage1());
            table.put("cmprgGdsCd", tcrdSeq);
            table.put("cmprgGdsNm", tcrdDtti);
            table.put("sttRfrVl1", sttRfrVl1);
            table.put("sttRfrVl2", sttRfrVl2);
            table.put("sttRfrVl3", sttRfrVl3);
            table.put("sttRfrVl4", sttRfrVl4);
            table.put("sttRfrVl5", sttRfrVl5);
            table.put("sttRfrVl6", sttRfrVl6);
            table.put("sttRfrVl7", sttRfrVl7);
            table.put("lcpDeMdc", lcpDemdc);
            table.put("tcno", tcno);
            table.put("csbeCdno", purseInfo.getIdEp());
            table.put("vdtKeyV",vdtKeyV);
            table.put("akDtti",akDtti);

            // The reply is returned as raw text for the caller to parse.
            return ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-02-0105", table);

        } catch (NetworkException e) {
            throw e;
        } catch(ZalbenixException e){
            throw e;
        } catch (Exception e) {
            // The wrapped failure keeps the original exception's text through
            // PhoneUtils.emptyOnError.
            throw new ZalbenixException(
                    ErrorMessages.CLIENT_ERROR + PhoneUtils.emptyOnError(e),
                    ErrorMessages.PURCHASE_FAIL_CODE,
                    ErrorMessages.PURCHASE_FAIL_MSG);

        }
    }

    /**
     * Posts inf-mb-05-0517 with the card number and crdLsStsCd. The result check uses getCode
     * rather than getResultCode.
     */
    @Override
    public void notifyChange(String crdno, String crdLsStsCd) throws ZalbenixException {
        String trRqstDtti = dateFormat.format(
                System.currentTimeMillis());
        Hashtable<String, String> table = new Hashtable<String, String>();
        table.put("cshbCrdno", crdno);
        table.put("crdLsStsCd", crdLsStsCd);
        table.put("trRqstDtti", trRqstDtti);
        // Null arguments throw NullPointerException from Hashtable.put.
        String data = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0517", table);

        ZalbenixResponse res = new ZalbenixResponse(data);
        if(!res.getCode().equals("0000000000")) {
            throw new ZalbenixException(
                    ErrorMessages.SERVER_ERROR,
                    res.getCode(),
                    res.getMessage());
        }

    }

    /**
     * 결제 후 정산
     * @throws ZalbenixException
     */
    public String requestPurchaseSettle(String trStrtDtti,
                                         int beforeZalbenixAmt,
                                         int payRqstAmt,
                                         int payFeeAmt,
                                         int paySttAmt,
                                         String mchtNo,
                                         String mobSttmeanCd,
                                         String samId2,
                                         String cnt,//psam카드 거래일련번호
                                         String psamStsCd2,//psam카드 상태
                                         String trApvlStgCd2,
                                         String payMobTrNo,
                                         String payTrKindCode) throws ZalbenixException, NetworkException {
        // Builds the inf-mb-02-0106 settlement request: card values from apduCommand, including
        // trApvlStgCd3, plus the SAM values the server returned for the purchase. The after
        // balance is beforeZalbenixAmt - paySttAmt. Unlike requestPurchase, the wrapped failure
        // carries no exception text.
        try {
            Hashtable<String, String> table = new Hashtable<String, String>();
            table.put("cshbCrdno", purseInfo.getIdEp());
            table.put("cshbCrdDvCd", "2");
            table.put("trStrtDtti", trStrtDtti);
            table.put("payRqstAmt", String.valueOf(payRqstAmt));
            table.put("payFeeAmt", String.valueOf(payFeeAmt));
            table.put("paySttAmt", String.valueOf(paySttAmt));
            table.put("trBfAmt", String.valueOf(beforeZalbenixAmt));
            // Same rule as requestPurchase: the after-balance is beforeZalbenixAmt minus paySttAmt.
            table.put("trAfAmt", String.valueOf(beforeZalbenixAmt - paySttAmt));
            table.put("mchtNo", mchtNo);
            table.put("mobPayTrKndCd", payTrKindCode);
            table.put("mobSttMeanCd", mobSttmeanCd);
            table.put("etrChnlMchtNo", AppConfig.pendingValue);
            table.put("algId", apduCommand.getAlgId());
            table.put("crdVerCd", apduCommand.getCardVersion());
            // The same hex parse and formatting as in requestPurchase.
            table.put("crdTrSeq", HexUtil.longToString(Long.parseLong(apduCommand.getTransactionSeq(), 16)));
            table.put("tcrdUsrDvCd", purseInfo.getUserCode());
            table.put("trApvlStgCd1", apduCommand.getApprovalStage1());
            // The server's SAM values from pre-approval go back with the settlement so the server
            // can match the two.
            table.put("samId2", samId2);
            table.put("cntrPsamCrdSeq2", cnt);
            table.put("psamStsCd2", psamStsCd2);
            table.put("trApvlStgCd2", trApvlStgCd2);
            // The third approval stage is read from apduCommand after executePurchase has run.
            table.put("trApvlStgCd3", apduCommand.getApprovalStage3());
            table.put("payMobTrNo", payMobTrNo);

            return ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-02-0106", table);

        } catch (NetworkException e) {
            throw e;
        } catch(ZalbenixException e){
            throw e;
        } catch (Exception e) {
            // Build failures become PURCHASE_FAIL without the original exception's text.
            throw new ZalbenixException(
                    ErrorMessages.CLIENT_ERROR,
                    ErrorMessages.PURCHASE_FAIL_CODE,
                    ErrorMessages.PURCHASE_FAIL_MSG);

        }
    }

    /**
     * Posts inf-mb-01-0228 with the payment code and channel number from AppConfig, and returns
     * the data object.
     */
    @Override
    public JSONObject cancelPayment(String crdno,
                                    String trBfBam,
                                    String chargRqstAmt,
                                    String chargFeeAmt,
                                    String chargSttAmt,
                                    String mchtNo,
                                    String mobChargTrKndCd) throws ZalbenixException, JSONException {
        String trRqstDtti = dateFormat.format(
                System.currentTimeMillis());
        Hashtable<String, String> table = new Hashtable<String, String>();
        table.put("cshbCrdno", crdno);
        table.put("trRqstDtti", trRqstDtti);
        table.put("chargRqstAmt", chargRqstAmt);
        table.put("chargFeeAmt", chargFeeAmt);
        table.put("chargSttAmt", chargSttAmt);
        table.put("trBfBam", trBfBam);
        // mobSttMeanCd is AppConfig.pendingFlag, not an argument.
        table.put("mobSttMeanCd", AppConfig.pendingFlag);
        table.put("etrChnlMchtNo", AppConfig.pendingValue);
        table.put("mchtNo", mchtNo);
        table.put("mobChargTrKndCd",mobChargTrKndCd);
        String data = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-01-0228", table);

        ZalbenixResponse res = new ZalbenixResponse(data);
        if(!res.getCode().equals("0000000000")) {
            throw new ZalbenixException(
                    ErrorMessages.SERVER_ERROR,
                    res.getCode(),
                    res.getMessage());
        }
        return new JSONObject(res.getData());

    }

    /**
     * OTC 충전 요청
     * @return
     * @throws ZalbenixException
     * @throws JSONException
     */
    public JSONObject requestChargeWithOtc(int chargeAmount,int fee,int balance,String mchtNo,String otcNo,String comSeq,String mobChargTrKndCd)
            throws ZalbenixException, JSONException {
        // Posts inf-mb-01-0233. chargSttAmt is computed as chargeAmount + fee, so 10000 + 500
        // gives 10500. The card id comes from purseInfo, so a select must come first.
        String trRqstDtti = dateFormat.format(
                System.currentTimeMillis()
        );
        Hashtable<String, String> table = new Hashtable<String, String>();
        table.put("trRqstDtti", trRqstDtti);
        table.put("cshbCrdno", purseInfo.getIdEp());
        table.put("chargRqstAmt", String.valueOf(chargeAmount));
        table.put("chargFeeAmt", String.valueOf(fee));
        table.put("chargSttAmt", String.valueOf(chargeAmount + fee));
        // The balance passed in is sent as trBfBam. queryBalanceLimit passes the select-time
        // balance.
        table.put("trBfBam", String.valueOf(balance));
        table.put("mobSttMeanCd", AppConfig.pendingFlag);
        table.put("etrChnlMchtNo", AppConfig.pendingValue);
        table.put("mchtNo", mchtNo);
        table.put("mobChargTrKndCd",mobChargTrKndCd);
        table.put("otcNo", otcNo);
        table.put("comSeq", comSeq);

        // A rejection throws SERVER_ERROR. Success returns the data object with chargMobTrNo.
        String data = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-01-0233", table);

        ZalbenixResponse res = new ZalbenixResponse(data);
        if(!res.getCode().equals("0000000000")) {
            throw new ZalbenixException(
                    ErrorMessages.SERVER_ERROR,
                    res.getCode(),
                    res.getMessage());
        }
        return new JSONObject(res.getData());
    }

    /**
     * 캐쉬비 충전
     * 충전 요청 → 카드 로드 준비 → 선결제 요청 → 카드 로드 → 충전 정산 순으로 진행한다.
     */
    @Override
    @SneakyThrows
    public JSONObject emptyRequest(int chargeRequestAmt,
                                      int chargeFeeAmt,
                                      int chargeSettleAmt,
                                      String settleMeanCode,
                                      String mchtNo,
                                      String mobChargTrKndCd,
                                      String sttRfrVl1,
                                      String sttRfrVl2,
                                      String sttRfrVl3,
                                      String payTrCode,
                                      String autoChargUpdTry, // 교통카드 연계충전 자동충전 지원 여부
                                      String kypdEncYn, // 교통카드 연계충전 특수 키패드 지원 여부
                                      String autoChargAmt,// 교통카드 연계충전 자동충전 1회용 금액
                                      String autoChargStgupAmt //교통카드 연계충전 자동충전 설정 금액
    ) {
        // Charge flow through inf-mb-01-0212. The card is loaded with the chargRqstAmt the server
        // returns, not with chargeRequestAmt, and the pre-charge after-balance is that amount plus
        // apduResult's balance. ntep is read with getTransactionSeq.
        try {
            // A false select throws CARD_READ_FAIL before any request.
            if (!selectApplet()) {
                throw new ZalbenixException(
                        ErrorMessages.CLIENT_ERROR,
                        ErrorMessages.CARD_READ_FAIL_CODE,
                        ErrorMessages.CARD_READ_FAIL_MSG + "(" + resultCode + ":"+purseInfo.getStatusWord()+")"
                );
            }

            // Purse values read after the select, passed to postPreCharge as preTrNtSam and
            // preEfPurse.
            String ntSam = purseInfo.getPurse0();

            String preNtSam = purseInfo.getPreEfPurse();

            // The select-time balance is sent as trBfBam in the first request.
            int beforeZalbenixAmt = Integer.parseInt(purseInfo.getBalEp(), 16);

            // INF-MB-01-0212 - 모바일 캐쉬비 충전 요청
            String trRqstDtti = dateFormat.format(
                    System.currentTimeMillis());
            // Hashtable rejects null values, so the optional linked-charge fields must be non-null
            // strings.
            Hashtable<String, String> table = new Hashtable<String, String>();
            table.put("cshbCrdno", purseInfo.getIdEp());
            table.put("trRqstDtti", trRqstDtti);
            table.put("chargRqstAmt", String.valueOf(chargeRequestAmt));
            table.put("chargFeeAmt", String.valueOf(chargeFeeAmt));
            table.put("chargSttAmt", String.valueOf(chargeSettleAmt));
            table.put("trBfBam", String.valueOf(beforeZalbenixAmt));
            table.put("mobSttMeanCd", settleMeanCode);
            table.put("etrChnlMchtNo", AppConfig.pendingValue);
            table.put("mchtNo", mchtNo);
            table.put("mobChargTrKndCd", mobChargTrKndCd);
            table.put("sttRfrVl1", sttRfrVl1);
            table.put("sttRfrVl2", sttRfrVl2);
            table.put("sttRfrVl3",sttRfrVl3);

            //교통카드 연계충전시 추가 필드값
            table.put("autoChargUpdTry", autoChargUpdTry);
            table.put("kypdEncYn", kypdEncYn);
            table.put("autoChargAmt", autoChargAmt);
            table.put("autoChargStgupAmt", autoChargStgupAmt);

            // First server step. A rejection throws before the card is touched.
            String data = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-01-0212", table);

            ZalbenixResponse res = new ZalbenixResponse(data);

            if(!res.getCode().equals("0000000000")){
                throw new ZalbenixException(
                        ErrorMessages.SERVER_ERROR,
                        res.getCode(),
                        res.getMessage()
                );
            }

            // The data must carry chargRqstAmt as decimal text and chargMobTrNo.
            JSONObject jsonObject = new JSONObject(res.getData());

            //충전요청금액
            int chargeRequestAmount = Integer.parseInt(jsonObject.getString("chargRqstAmt"));

            // This transaction number ties the later steps and the recovery calls to this request.
            String chargMobTrNo = jsonObject.getString("chargMobTrNo");

            // initLoad uses the server's amount.
            if(!initLoad(chargeRequestAmount)){

                releaseCard();

                // Recovery order: release the card, then requestPayment with the settle amount. If
                // requestPayment throws, its exception replaces LOAD_FAIL.
                requestPayment(chargeSettleAmt, settleMeanCode, mchtNo, chargMobTrNo);

                throw new ZalbenixException(
                        ErrorMessages.CLIENT_ERROR,
                        ErrorMessages.LOAD_FAIL_CODE,
                        ErrorMessages.LOAD_FAIL_MSG + "(" +resultCode+ ":"+apduResult.getStatus()+")"
                        );

            }

            // Balance read from apduResult after initLoad, used as the pre-charge before balance.
            int apduLoadAmt = Integer.parseInt(apduResult.getBalance(), 16);
            // The after-balance argument is the server's amount plus apduLoadAmt. For example,
            // 10000 + 3000 gives 13000.
            String responseData = postPreCharge(
                    chargeRequestAmt,
                    chargeFeeAmt,
                    chargeSettleAmt,
                    settleMeanCode,
                    mchtNo,
                    apduLoadAmt,
                    chargeRequestAmount+apduLoadAmt,
                    chargMobTrNo,
                    payTrCode,
                    AppConfig.YesNoFlags.noValue,
                    ntSam,
                    preNtSam
            );

            ZalbenixResponse response = new ZalbenixResponse(responseData);

            // A rejected pre-charge releases the card, calls requestPayment and throws
            // SERVER_ERROR.
            if(!response.getCode().equals("0000000000")) {

                releaseCard();

                requestPayment(chargeSettleAmt, settleMeanCode, mchtNo, chargMobTrNo);

                throw new ZalbenixException(
                        ErrorMessages.SERVER_ERROR,
                        response.getCode(),
                        response.getMessage()

                );
            }

            // The SAM values in this reply drive loadBalance and the report.
            JSONObject prechargeData = new JSONObject(response.getData());
            String samId2 = prechargeData.getString("samId2");
            String cnt = prechargeData.getString("cntrLsamCrdSeq2");

            String trApvlStgCd2 = prechargeData.getString("trApvlStgCd2");

            String samSeq2 = prechargeData.getString("samSeq2");

            String trDtti2 = prechargeData.getString("rsltRcvDtti2");

            prechargeData.getString("trApvlStgCd2");
            Logger2.logDebug("[DVT] 충전(계좌이체) trDtti (거래일시) : "+trDtti2);

            // 카드 로드 실행
            if(!loadBalance(cnt, samId2, trApvlStgCd2 , trDtti2)){

                releaseCard();

                // -91 calls requestPayment and throws LOAD_FAIL. Other codes throw
                // CHARGE_INCOMPLETE with the details as JSON.
                if(resultCode == -91L){

                    requestPayment(chargeSettleAmt, settleMeanCode, mchtNo, chargMobTrNo);

                    throw new ZalbenixException(
                            ErrorMessages.CLIENT_ERROR,
                            ErrorMessages.LOAD_FAIL_CODE,
                            ErrorMessages.LOAD_FAIL_MSG + "(" +resultCode+":"+apduResult.getStatus()+")"
                    );
                }

                // The JSON carries mobTrStsCd 220, card ids, settle amount, codes, the transaction
                // number and ntSam.
                JSONObject failData = new JSONObject();
                failData.put("mobTrStsCd", "220");
                failData.put("crdNo", purseInfo.getIdEp());
                failData.put("chargSttAmt", chargeSettleAmt);
                failData.put("mobSttMeanCd", settleMeanCode);
                failData.put("mchtNo", mchtNo);
                failData.put("chargMobTrNo", chargMobTrNo);
                failData.put("ntSam", ntSam);
                failData.put("cshbCrdno", purseInfo.getIdEp());
                throw new ZalbenixException(
                        ErrorMessages.CLIENT_ERROR,
                        ErrorMessages.CHARGE_INCOMPLETE_CODE,
                        failData.toString()
                );
            }

            // Balance read back after the load, reported as trAfBam and returned as aftBalance.
            int ntBalance = Integer.parseInt(apduResult.getBalance(),16);

            // Reset to give postChargeWithRetry two attempts.
            retryCount = 2;

            // 충전 정산 요청
            String responseData1 =
                    postChargeWithRetry(
                            chargeRequestAmt,
                            chargeFeeAmt,
                            chargeSettleAmt,
                            settleMeanCode,
                            mchtNo,
                            AppConfig.pendingValue,
                            apduLoadAmt,
                            ntBalance,
                            samId2,
                            cnt,
                            trApvlStgCd2,
                            samSeq2,
                            payTrCode,
                            chargMobTrNo
                    );

            ZalbenixResponse response1 = new ZalbenixResponse(responseData1);

            // On success the report data gets aftBalance and ntep.
            if(response1.getCode().equals("0000000000")){
                JSONObject order1 = new JSONObject(response1.getData());

                order1.put("aftBalance",ntBalance);
                // getTransactionSeq supplies ntep here, while other flows use getNtep or getTrSeq.
                order1.put("ntep",Long.parseLong(apduResult.getTransactionSeq(),16));

                return order1;
            }

            // The report failed after a successful load. The JSON carries mobTrStsCd 220, the
            // transaction number and the server's code and message.
            JSONObject info = new JSONObject();
            info.put("mobTrStsCd","220");
            info.put("cshbCrdno",purseInfo.getIdEp());
            info.put("chargMobTrNo", chargMobTrNo);
            info.put("rspCd", response1.getCode());
            info.put("rspMsg", response1.getMessage());

            throw new ZalbenixException(
                    ErrorMessages.SERVER_ERROR,
                    ErrorMessages.CHARGE_INCOMPLETE_CODE,
                    info.toString());

        } catch (NetworkException e) {

            // NetworkException is rethrown unreported.
            throw e;

        } catch (ZalbenixException e) {

            // Every ZalbenixException raised in this flow is reported with tag "BB" before it is
            // rethrown.
            reportError("BB", e);
            throw e;

        } catch (Exception e) {

            // Other exceptions are rethrown unreported through @SneakyThrows.
            throw e;

        }
    }

    /**
     * 인앱 결제 취소 요청
     * @throws ZalbenixException
     */
    public String requestInAppCancel(String crdno,
                                     String firstCrdno,
                                     int payRqstAmt,
                                     int payFeeAmt,
                                     int paySttAmt,
                                     String mobSttMeanCd,
                                     String etrChnlMchtNo,
                                     String mchtNo,
                                     int trBfAmt,
                                     int trAfAmt,
                                     String sttRfrVl1,
                                     String sttRfrVl2,
                                     String sttRfrVl3,
                                     String sttRfrVl4,
                                     String sttRfrVl5,
                                     String sttRfrVl6,
                                     String payMobTrNo,
                                     String chipSubtYn) throws ZalbenixException, NetworkException {
        // Posts inf-mb-02-0603 with the amounts, balances and settlement references for an in-app
        // cancel, and returns the raw reply.
        try {
            // The cancel time is stamped here and sent as cmprgRqstDtti.
            String cmprgRqstDtti = dateFormat.format(
                    System.currentTimeMillis());
            Hashtable<String, String> table = new Hashtable<String, String>();
            table.put("cshbCrdno", crdno);
            table.put("flstCshbCrdno", firstCrdno);
            table.put("cmprgRqstDtti", cmprgRqstDtti);
            table.put("payRqstAmt", String.valueOf(payRqstAmt));
            table.put("payFeeAmt", String.valueOf(payFeeAmt));
            table.put("paySttAmt", String.valueOf(paySttAmt));
            table.put("mobSttMeanCd", mobSttMeanCd);
            table.put("etrChnlMchtNo", etrChnlMchtNo);
            table.put("mchtNo", mchtNo);
            table.put("trBfAmt", String.valueOf(trBfAmt));
            table.put("trAfAmt", String.valueOf(trAfAmt));
            table.put("sttRfrVl1", sttRfrVl1);
            table.put("sttRfrVl2", sttRfrVl2);
            table.put("sttRfrVl3", sttRfrVl3);
            table.put("sttRfrVl4", sttRfrVl4);
            table.put("sttRfrVl5", sttRfrVl5);
            table.put("sttRfrVl6", sttRfrVl6);
            table.put("payMobTrNo", payMobTrNo);
            // giftMobTrNo is sent as an empty string.
            table.put("giftMobTrNo", "");
            // chipSubtYn is passed through from the caller.
            table.put("chipSubtYn", chipSubtYn);
            Logger2.logError("DevOne / InApp_취소 : payMobTrNO : " + payMobTrNo);

            return ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-02-0603", table);

        } catch (NetworkException e) {
            throw e;
        } catch(ZalbenixException e){
            throw e;
        } catch (Exception e) {
            // Build failures become PURCHASE_CANCEL_FAIL without the original text.
            throw new ZalbenixException(
                    ErrorMessages.CLIENT_ERROR,
                    ErrorMessages.PURCHASE_CANCEL_FAIL_CODE,
                    ErrorMessages.PURCHASE_CANCEL_FAIL_MSG);
        }
    }

    /**
     * Posts inf-mb-01-0229 with the card kind and stcoKeyVl, with payment code and channel taken
     * from AppConfig, and returns the data object.
     */
    @Override
    public JSONObject requestChargeWithCardKind(String crdno,
                                                String trBfBam,
                                                String chargRqstAmt,
                                                String chargFeeAmt,
                                                String chargSttAmt,
                                                String mchtNo,
                                                String mobChargTrKndCd,
                                                String crdKnd,
                                                String stcoKeyVl) throws ZalbenixException, JSONException {
        String trRqstDtti = dateFormat.format(
                System.currentTimeMillis());
        Hashtable<String, String> table = new Hashtable<String, String>();
        table.put("cshbCrdno", crdno);
        table.put("trRqstDtti", trRqstDtti);
        table.put("chargRqstAmt", chargRqstAmt);
        table.put("chargFeeAmt", chargFeeAmt);
        table.put("chargSttAmt", chargSttAmt);
        table.put("trBfBam", trBfBam);
        table.put("mobSttMeanCd", AppConfig.pendingFlag);
        table.put("etrChnlMchtNo", AppConfig.pendingValue);
        table.put("mchtNo", mchtNo);
        table.put("mobChargTrKndCd", mobChargTrKndCd);
        table.put("crdKnd", crdKnd);
        table.put("stcoKeyVl", stcoKeyVl);
        // A rejection throws SERVER_ERROR with getCode and getMessage.
        String data = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-01-0229", table);

        ZalbenixResponse res = new ZalbenixResponse(data);
        if(!res.getCode().equals("0000000000")) {
            throw new ZalbenixException(
                    ErrorMessages.SERVER_ERROR,
                    res.getCode(),
                    res.getMessage());
        }
        return new JSONObject(res.getData());
    }

    /**
     * 인앱 결제 요청
     * @throws ZalbenixException
     */
    public String requestInAppPurchase(String crdno,
                                       String firstCrdno,
                                       String mobPayTrKndCd,
                                       int payRqstAmt,
                                       int payFeeAmt,
                                       int cmprgRqstAmt,
                                       String mobSttMeanCd,
                                       String etrChnlMchtNo,
                                       String mchtNo,
                                       int trBfAmt,
                                       int trAfAmt,
                                       String algId,
                                       String crdVerCd,
                                       String crdTrSeqHex,
                                       String tcrdUsrDvCd,
                                       String trApvlStgCd1,
                                       String cmprgGdsNm,
                                       String cmprgGdsCd,
                                       String cmprgOrdrNo,
                                       String cmprgRqstDtti,
                                       String cmprgTrAprno,
                                       String mobFeeTyCd,
                                       String sttRfrVl1,
                                       String sttRfrVl2,
                                       String sttRfrVl3,
                                       String sttRfrVl4,
                                       String sttRfrVl5,
                                       String sttRfrVl6) throws ZalbenixException, NetworkException {
        // Posts inf-mb-02-0601 for an in-app purchase and returns the raw reply. The table is
        // created before the try, so a failure message built from it lists the fields put so far.
        Hashtable<String, String> table = new Hashtable<String, String>();
        // Everything that can fail, from the timestamp to the post, runs inside this try.
        try {
            String trStrtDtti = dateFormat.format(
                    System.currentTimeMillis());
            table.put("cshbCrdno", crdno);
            table.put("flstCshbCrdno", firstCrdno);
            table.put("trStrtDtti", trStrtDtti);
            table.put("mobPayTrKndCd", mobPayTrKndCd);
            table.put("payRqstAmt", String.valueOf(payRqstAmt));
            table.put("payFeeAmt", String.valueOf(payFeeAmt));
            table.put("paySttAmt", String.valueOf(payRqstAmt));
            table.put("cmprgRqstAmt", String.valueOf(cmprgRqstAmt));
            table.put("mobSttMeanCd", mobSttMeanCd);
            table.put("etrChnlMchtNo", etrChnlMchtNo);
            table.put("mchtNo", mchtNo);
            table.put("trBfAmt", String.valueOf(trBfAmt));
            table.put("trAfAmt", String.valueOf(trAfAmt));
            table.put("algId", algId);
            table.put("crdVerCd", crdVerCd);
            // crdTrSeqHex is parsed as hex and formatted by HexUtil.longToString. Non-hex text
            // throws, and the message lists the fields put before it.
            table.put("crdTrseq", HexUtil.longToString(Long.parseLong(crdTrSeqHex, 16)));
            table.put("tcrdUsrDvCd", tcrdUsrDvCd);
            table.put("trApvlStgCd1", trApvlStgCd1);
            table.put("cmprgGdsNm", cmprgGdsNm);
            table.put("cmprgGdsCd", cmprgGdsCd);
            table.put("cmprgOrdrNo", cmprgOrdrNo);
            table.put("cmprgRqstDtti", cmprgRqstDtti);
            table.put("cmprgTrAprno", cmprgTrAprno);
            table.put("mobFeeTyCd", mobFeeTyCd);
            table.put("sttRfrVl1", sttRfrVl1);
            table.put("sttRfrVl2", sttRfrVl2);
            table.put("sttRfrVl3", sttRfrVl3);
            table.put("sttRfrVl4", sttRfrVl4);
            table.put("sttRfrVl5", sttRfrVl5);
            table.put("sttRfrVl6", sttRfrVl6);

            // Network and Zalbenix errors pass through unchanged.
            return ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-02-0601", table);

        } catch (NetworkException e) {
            throw e;
        } catch(ZalbenixException e){
            throw e;
        } catch (Exception e) {
            // The failure message is the query string of the fields gathered so far, built by
            // DeviceNetworkUtils.buildQueryString.
            throw new ZalbenixException(
                    ErrorMessages.CLIENT_ERROR,
                    ErrorMessages.IN_APP_PURCHASE_FAIL_CODE,
                    DeviceNetworkUtils.buildQueryString(table));
        }
    }

    /**
     * Builds Zalbenix server requests and runs the card charge sequence. The charge sequence is: select
     * applet, initLoad, pre-charge post, loadBalance, then the charge report. Card state lives in
     * mutable instance fields shared by every call.
     */
	@Override
	public JSONObject fetchDefaultInfo() {
		// Selects the purse, starts a new cardSession holding the card number and a fixed serial,
		// and returns card type, number, expiry, an area code and a discount type taken from the
		// anniversary and birthday fields. With anniversary 0011 and birthday 2203, AreaCode is 11
		// + 22 = 1122 and DscType is 03.
		try {
			try {
				// Creates the channel if needed. selectApplet below also does this.
				initSession();
				JSONObject result = new JSONObject();

				// A false select throws CARD_INFO with a retry hint and no code in the message.
				if (!selectApplet())
					throw new ZalbenixException(
							ErrorMessages.ERROR_MODE,
							ErrorMessages.CARD_INFO_CODE,
							ErrorMessages.CARD_INFO_MESSAGE + "\n다시 시도 해주십시오.");

				// Replaces the shared session, discarding values stored by earlier calls.
				cardSession = new CardInfo();
				cardSession.setCardNumber(purseInfo.getIdEp());
				// The serial is a fixed string of zeros rather than a value read from the card.
				cardSession.setSerialNumber("000000000000");

				result.put("CardType", purseInfo.getCardType());    // 카드타입
				result.put("CardNum", purseInfo.getIdEp());    // 카드번호
				result.put("DEXP", purseInfo.getDexp());    // 유효기간
				// Fields shorter than the substrings throw StringIndexOutOfBoundsException, which
				// becomes CARD_INFO below.
				result.put("AreaCode", purseInfo.getAnniversary().substring(2) + purseInfo.getBirthday().substring(0, 2));
				result.put("DscType", purseInfo.getBirthday().substring(2, 4));

				return result;
			} catch (ZalbenixException e) {
				throw e;
			} catch (Exception e) {
				// Exception text is not kept. The caller gets only the fixed CARD_INFO code and
				// message.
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

	/**
	 * Posts inf-mb-01-0605 with only the card number and returns the body as an object.
	 */
	@Override
	public JSONObject fetchDefaultInfoByKey(String cardNumber) {
		try {
			try {
				Hashtable<String, String> requestParams = new Hashtable<String, String>();
				requestParams.put("cshbCrdno", cardNumber);

				// No timestamp is sent with this request.
				String responseString = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-01-0605", requestParams);
				ZalbenixResponse responseMap = new ZalbenixResponse(responseString);

				if (responseMap.getResultCode().equals("0000000000")) {
					// Reads getBody, like the methods that follow, while earlier methods read
					// getData.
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
				// Failures other than network or Zalbenix errors become QUERY_FAIL.
				ZalbenixException ve = new ZalbenixException(ErrorMessages.ERROR_MODE, ErrorMessages.QUERY_FAIL_CODE, ErrorMessages.QUERY_FAIL_MESSAGE);
				throw ve;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Requires a successful select, then posts inf-hce-99-0101 through ZalbenixNetwork with card
	 * number, channel, check flag and model. The reply body is returned as an object.
	 */
	@Override
	public JSONObject registerDevice(String infoCrdno, String infoEtrChnlMchtNo, String infoIfChkYn, String infoTrmlMdlNm, String infoOsVer) {
		try {
			Logger2.logErrorWithTag("DEV", "NFCTransactor sendUserInfoInapp call!!");
			try {
				// The select must succeed even though the request uses the caller's card number.
				if (!selectApplet())
					throw new ZalbenixException(
							ErrorMessages.ERROR_MODE,
							ErrorMessages.DEVICE_NOT_READY_CODE,
							ErrorMessages.DEVICE_NOT_READY_MESSAGE + "(" + resultCode + ":" + purseInfo.getStatusWord() + ")");

				// LinkedHashMap keeps the four keys in order and accepts null values.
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
				// Other failures become SEND_USER_INFO with PhoneUtils.emptyOnError(e) appended to
				// the mode.
				ZalbenixException ve = new ZalbenixException(ErrorMessages.ERROR_MODE + PhoneUtils.emptyOnError(e), ErrorMessages.SEND_USER_INFO_CODE, ErrorMessages.SEND_USER_INFO_MESSAGE);
				throw ve;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Charge flow like queryLargeRecord but without a first server request, because the caller
	 * supplies chargeMobTrNo. The before balance comes from purseInfo at select time, and the
	 * report uses apduResult's balance after loading.
	 */
	@Override
	public JSONObject fetchDeviceStatus(int chargeAmount, int payType, int settlementAmount, String settlementMeanCode, String mchtNo, String chargeMobTrNo, String overrideFlag) {
		try {
			try {
				if (!selectApplet())
					throw new ZalbenixException(
							ErrorMessages.ERROR_MODE,
							ErrorMessages.DEVICE_NOT_READY_CODE,
							ErrorMessages.DEVICE_NOT_READY_MESSAGE + "(" + resultCode + ":" + purseInfo.getStatusWord() + ")");

				// Purse values read after the select, passed to postPreCharge.
				String purse0 = purseInfo.getPurse0();
				String preEfPurse = purseInfo.getPreEfPurse();

				// This before balance feeds both the pre-charge and the report, unlike flows that
				// re-read apduResult after initLoad.
				int beforeTransactionAmount = Integer.parseInt(purseInfo.getBalEp(), 16);
				// A false initLoad goes to the final else: release, requestPayment, and a RETRY
				// exception.
				if (initLoad(chargeAmount)) {
					// The certificate number is fixed to 0, and the after balance is before +
					// chargeAmount.
					String data2 = postPreCharge(chargeAmount, payType, settlementAmount, settlementMeanCode, mchtNo, beforeTransactionAmount, beforeTransactionAmount + chargeAmount, chargeMobTrNo, "0", AppConfig.YesNoFlags.noValue, purse0, preEfPurse);
					ZalbenixResponse responseMap = new ZalbenixResponse(data2);

					// A rejected pre-charge releases the card, calls requestPayment and throws
					// with the server's code.
					if (responseMap.getResultCode().equals("0000000000")) {
						JSONObject result2 = new JSONObject(responseMap.getBody());

						String samId2 = result2.getString("samId2");
						String cntrLsamCrdSeq2 = result2.getString("cntrLsamCrdSeq2");
						String trApvlStgCd2 = result2.getString("trApvlStgCd2");
						String samSeq2 = result2.getString("samSeq2");
						String rsltRcvDtti2 = result2.getString("rsltRcvDtti2");
						result2.getString("trApvlStgCd2");

						// A successful load leads to the report. A failed one branches on -91
						// below.
						if (loadBalance(cntrLsamCrdSeq2, samId2, trApvlStgCd2, rsltRcvDtti2)) {
							// Balance read back after the load, reported and returned.
							int afterTransactionAmount = Integer.parseInt(apduResult.getBalance(), 16);

							// Reset to give postChargeWithRetry two attempts.
							retryCount = 2;
							data2 = postChargeWithRetry(chargeAmount, payType, settlementAmount, settlementMeanCode, mchtNo, AppConfig.pendingValue, beforeTransactionAmount, afterTransactionAmount, samId2, cntrLsamCrdSeq2, trApvlStgCd2, samSeq2, "0", chargeMobTrNo);
							ZalbenixResponse responseMap2 = new ZalbenixResponse(data2);

							if (responseMap2.getResultCode().equals("0000000000")) {
								JSONObject result = new JSONObject(responseMap2.getBody());
								result.put("aftBalance", afterTransactionAmount);
								// ntep uses getTrSeq, parsed from hex.
								result.put("ntep", Long.parseLong(apduResult.getTrSeq(), 16));
								return result;
							} else {
								// The report failed after a successful load. The JSON carries
								// mobTrStsCd 220 and the server's code and message.
								JSONObject outputObject = new JSONObject();
								outputObject.put("mobTrStsCd", "220");
								outputObject.put("cshbCrdno", purseInfo.getIdEp());
								outputObject.put("chargMobTrNo", chargeMobTrNo);
								outputObject.put("rspCd", responseMap2.getResultCode());    // 웹 서비스 응답코드
								outputObject.put("rspMsg", responseMap2.getResultMessage());    // 웹 서비스 응답메시지
								throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MODE, ErrorMessages.CHARGE_FAIL_CODE, outputObject.toString());
							}

						} else {
							releaseCard();
							// -91 calls requestPayment and throws RETRY. Other codes throw
							// CHARGE_FAIL with the details.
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
						// The same recovery as a failed load: release, requestPayment, throw.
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
				// Rethrown after reporting, so the caller still receives the original exception.
				throw e;
			} catch (Exception e) {
				throw e;
			}
		} catch (Throwable t) {
			// Whatever rethrow returns is thrown, so the method declares no checked exceptions.
			throw rethrow(t);
		}
	}

	/**
	 * Posts inf-mb-02-0602 with purchase, SAM and comparison fields, and returns the raw reply.
	 */
	public String sendCompareRequest(String cshbCrdno, String flstCshbCrdno, String mobPayTrKndCd, int payRqstAmt, int payFeeAmt, int cmprgRqstAmt, String mobSttMeanCd, String etrChnlMchtNo, String mchtNo, int trBfAmt, int trAfAmt, String algId, String crdVerCd, String crdTrseq, String tcrdUsrDvCd, String trApvlStgCd1, String trApvlStgCd3, String samId2, String cntrPsamCrdSeq2, String psamStsCd2, String trApvlStgCd2, String payMobTrNo, String cmprgGdsNm, String cmprgGdsCd, String cmprgOrdrNo, String cmprgRqstDtti, String cmprgTrAprno, String mobFeeTyCd, String sttRfrVl1, String sttRfrVl2, String sttRfrVl3, String sttRfrVl4, String sttRfrVl5, String sttRfrVl6) throws ZalbenixException, NetworkException {
		String responseMap;
		try {
			Hashtable<String, String> requestParams = new Hashtable<String, String>();
			// Long.valueOf boxes the time for format, which accepts a Number.
			String rqstDtti = dateFormat.format(Long.valueOf(System.currentTimeMillis()));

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
			// crdTrseq is parsed from hex and formatted with HexUtil.toHex.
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
			// The reply is returned unchecked for the caller to parse.
			responseMap = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-02-0602", requestParams);
		} catch (NetworkException e) {
			throw e;
		} catch (ZalbenixException e) {
			throw e;
		} catch (Exception e) {
			// Build failures become COMPARE_FAIL without the original text.
			ZalbenixException ve = new ZalbenixException(ErrorMessages.ERROR_MODE, ErrorMessages.COMPARE_FAIL_CODE, ErrorMessages.COMPARE_FAIL_MESSAGE);
			throw ve;
		}
		return responseMap;
	}

	/**
	 * Creates the channel if needed, selects the AID into purseInfo and returns the card id.
	 * Success means resultCode equals ErrorMessages.selectExpectedStatus.
	 */
	@Override
	public String fetchSessionToken() {
		try {
			try {
				initSession();
				// Unlike selectApplet, this uses selectAid and does not map the -1..-9 or -92
				// codes.
				resultCode = cardChannel.selectAid(purseInfo);
				if (resultCode != ErrorMessages.selectExpectedStatus)
					throw new ZalbenixException(
							ErrorMessages.ERROR_MODE,
							ErrorMessages.DEVICE_NOT_READY_CODE,
							ErrorMessages.DEVICE_NOT_READY_MESSAGE + "(" + resultCode + ":" + purseInfo.getStatusWord() + ")");

				// Returns the id read from the card after selectAid.
				return purseInfo.getIdEp();
			} catch (ZalbenixException e) {
				throw e;
			} catch (Exception e) {
				// Failures lose their text and become DEVICE_NOT_READY.
				ZalbenixException ve = new ZalbenixException(ErrorMessages.ERROR_MODE, ErrorMessages.DEVICE_NOT_READY_CODE, ErrorMessages.DEVICE_NOT_READY_MESSAGE);
				throw ve;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Posts inf-mb-05-0900 with the card number, transaction type, leave reason and usimRbam, and
	 * returns the body.
	 */
	@Override
	public JSONObject fetchCardStatus(String cardNumber, String trDvCd, String leaveRsonCd, String leaveRsonDesc, String usimRbam) throws ZalbenixException, JSONException {
		String responseString = null;
		String rqstDtti = dateFormat.format(Long.valueOf(System.currentTimeMillis()));

		Hashtable<String, String> requestParams = new Hashtable<String, String>();
		requestParams.put("cshbCrdno", cardNumber);
		requestParams.put("rqstDtti", rqstDtti);
		requestParams.put("etrChnlMchtNo", AppConfig.pendingValue);
		requestParams.put("trDvCd", trDvCd);    // 거래구분
		requestParams.put("leaveRsonCd", leaveRsonCd);
		requestParams.put("leaveRsonDesc", leaveRsonDesc);
		requestParams.put("usimRbam", usimRbam);

		// A rejection throws SERVER_ERROR_MODE after the success check below.
		responseString = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0900", requestParams);
		ZalbenixResponse responseMap = new ZalbenixResponse(responseString);
		if (responseMap.getResultCode().equals("0000000000")) {
			JSONObject result = new JSONObject(responseMap.getBody());
			return result;
		}
		throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MODE, responseMap.getResultCode(), responseMap.getResultMessage());
	}

	/**
	 * Posts inf-mb-05-0513 with account fields. The request time is also sent as tecrdStplAgDtti.
	 * Success returns nothing.
	 */
	@Override
	public void validateInputFields(String infoCrdno, String infoAcno, String infoBnkCd, String infoDpow, String infoAcOwnDvCd, String infoRpmRqstCelno, String infoEncTypVl, String infoComSeq) throws ZalbenixException {
		String responseString = null;
		String rqstDtti = dateFormat.format(Long.valueOf(System.currentTimeMillis()));

		Hashtable<String, String> requestParams = new Hashtable<String, String>();
		requestParams.put("cshbCrdno", infoCrdno);  // 카드번호
		requestParams.put("trRqstDtti", rqstDtti);  // 거래 요청 시각
		requestParams.put("acno", infoAcno);  // 계좌번호
		requestParams.put("bnkCd", infoBnkCd);  // 은행코드
		requestParams.put("dpow", infoDpow);  // 예금주
		requestParams.put("acOwnDvCd", infoAcOwnDvCd);  // 예금주구분
		// The agreement time is the same timestamp as the request time.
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
	 * Builds inf-mb-02-0308 from the arguments, the card id and user code in purseInfo, and
	 * apduResult's algorithm id, sequence, random number and approval stage. It returns the raw
	 * reply, which requestPaymentPage checks.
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
				// apduResult's hex sequence is parsed to a long and formatted by HexUtil.toHex.
				requestParams.put("crdTrseq", HexUtil.toHex(Long.parseLong(apduResult.getTrSeq(), 16)));
				requestParams.put("crdRnno", apduResult.getRandomNumber());
				requestParams.put("trApvlStgCd1", apduResult.getApprovalStage1());
				requestParams.put("tcrdUsrDvCd", purseInfo.getUserCode());
				requestParams.put("giftMobTrNo", giftMobTrNo);
				requestParams.put("etrChnlMchtNo", AppConfig.pendingValue);
				// preTrNtSam and preEfPurse carry the purse values the caller read after the
				// select.
				requestParams.put("preTrNtSam", preTrNtSam);
				requestParams.put("preEfPurse", preEfPurse);

				// The raw reply goes back to the caller.
				return ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-02-0308", requestParams);
			} catch (NetworkException e) {
				throw e;
			} catch (ZalbenixException e) {
				throw e;
			} catch (Exception e) {
				// Build failures become SEND_GIFT without the original text.
				ZalbenixException ve = new ZalbenixException(ErrorMessages.ERROR_MODE, ErrorMessages.SEND_GIFT_CODE, ErrorMessages.SEND_GIFT_MESSAGE
				);
				throw ve;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Selects the purse and returns card number, balance, type code, decoded UICC id and applet
	 * version. The balance must lie between 0 and 500000 inclusive. With sendDefaultInfo true the
	 * recent records are synced first, so a sync failure fails the whole call.
	 */
	@Override
	public JSONObject fetchEnabledState(boolean sendDefaultInfo) {
		try {
			try {
				initSession();
				JSONObject result = new JSONObject();

				// A false select throws DEVICE_NOT_READY with the code and status word.
				if (!selectApplet())
					throw new ZalbenixException(
							ErrorMessages.ERROR_MODE,
							ErrorMessages.DEVICE_NOT_READY_CODE,
							ErrorMessages.DEVICE_NOT_READY_MESSAGE + "(" + resultCode + ":" + purseInfo.getStatusWord() + ")");

				// Hex balance from the select, for example 0000C350 gives 50000.
				int balance = Integer.parseInt(purseInfo.getBalEp(), 16);
				// 500000 itself passes. 500001 throws BALANCE_RANGE with the value appended.
				if (balance < 0 || balance > 500000)
					throw new ZalbenixException(
							ErrorMessages.ERROR_MODE,
							ErrorMessages.BALANCE_RANGE_CODE,
							ErrorMessages.BALANCE_RANGE_MESSAGE + "(" + balance + ")");

				result.put("카드번호", purseInfo.getIdEp());
				result.put("카드잔액", "" + balance);
				// The second user-code character is prefixed with 0 before mapping: user code 13
				// gives 03, which maps to 1.
				result.put("권종", mapPreviousCardTypeCode("0" + purseInfo.getUserCode().substring(1, 2)));
				// The UICC id comes from AppPrefs as decoded by getDecodedUiccId, not from the
				// card.
				result.put("uicc", AppPrefs.getDecodedUiccId(context3));
				// The version key is added only when appletVersion is non-empty.
				if (!TextUtils.isEmpty(appletVersion))
					result.put("애플릿버전", appletVersion);

				// sendRecentUsageRecords runs before the result is returned, and its exceptions
				// propagate.
				if (sendDefaultInfo) {
					sendRecentUsageRecords(purseInfo.getIdEp());
				}

				return result;

			} catch (ZalbenixException e) {
				throw e;
			} catch (Exception e) {
				// Failures lose their text and become DEVICE_NOT_READY.
				ZalbenixException ve = new ZalbenixException(ErrorMessages.ERROR_MODE, ErrorMessages.DEVICE_NOT_READY_CODE, ErrorMessages.DEVICE_NOT_READY_MESSAGE);
				throw ve;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Posts inf-mb-99-0101 with session id, token, phone, channel, model and SDK level, and
	 * returns the body as JSON text.
	 */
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
				// Build.VERSION.SDK_INT is the Android API level, sent as decimal text.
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
				// Other failures become TERMINAL_INFO without the original text.
				ZalbenixException ve = new ZalbenixException(ErrorMessages.ERROR_MODE, ErrorMessages.TERMINAL_INFO_CODE, ErrorMessages.TERMINAL_INFO_MESSAGE);
				throw ve;
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Posts inf-mb-05-0514 and returns the body. fetchEncryptedData builds on its result.
	 */
	@Override
	public JSONObject fetchCardDetail(String cardNumber) throws ZalbenixException, JSONException {
		String responseString = null;
		String rqstDtti = dateFormat.format(Long.valueOf(System.currentTimeMillis()));

		Hashtable<String, String> requestParams = new Hashtable<String, String>();
		requestParams.put("cshbCrdno", cardNumber);
		requestParams.put("trRqstDtti", rqstDtti);

		// A rejection throws SERVER_ERROR_MODE after the check below.
		responseString = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0514", requestParams);
		ZalbenixResponse responseMap = new ZalbenixResponse(responseString);
		if (responseMap.getResultCode().equals("0000000000")) {
			JSONObject result = new JSONObject(responseMap.getBody());
			return result;
		}
		throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MODE, responseMap.getResultCode(), responseMap.getResultMessage());
	}

	/**
	 * Builds inf-mb-02-0309 to report a completed gift charge. Any exception, network ones
	 * included, retries by recursion while --retryCount stays above 0. With retryCount 2, the
	 * first failure leaves 1 and retries; the second leaves 0 and returns failure JSON from
	 * ZalbenixException.getFailJson.
	 */
	public String sendChargeTransaction(String trStrtDtti, int trsmTrRqstAmt, int trsmGiftFeeAmt, int trsmTrAmt, String prossDvCd, int trBfAmt, int trAfAmt, String samId2, String cntrLsamCrdSeq2, String trApvlStgCd2, String samSeq2, String giftMobTrNo, String chargMobTrNo) {

		try {
			Hashtable<String, String> requestParams = new Hashtable<String, String>();
			requestParams.put("trStrtDtti", trStrtDtti);
			// The card id and issuer id come from purseInfo, set by the last select.
			requestParams.put("cshbCrdno", purseInfo.getIdEp());
			requestParams.put("emcoId", purseInfo.getIdCenter());
			requestParams.put("trsmTrRqstAmt", String.valueOf(trsmTrRqstAmt));	// 거래요청금액
			// When AppConfig.retryCount is 5, the request amount is overwritten with 0.
			if (AppConfig.retryCount == 5) requestParams.put("trsmTrRqstAmt", "0");
			requestParams.put("trsmGiftFeeAmt", String.valueOf(trsmGiftFeeAmt));
			requestParams.put("trsmTrAmt", String.valueOf(trsmTrAmt));
			requestParams.put("prossDvCd", prossDvCd);	// 처리구분코드
			requestParams.put("trBfAmt", String.valueOf(trBfAmt));	// 거래전금액
			requestParams.put("trAfAmt", String.valueOf(trAfAmt));	// 거래후금액
			requestParams.put("algId", apduResult.getAlgId());
			// apduResult's sequence, random number and approval stages come from the last load.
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

			// A successful post returns the raw reply. Callers check its code.
			return ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-02-0309", requestParams);
		} catch (Exception e) {
			// 남은 재시도 횟수가 있으면 같은 요청을 다시 보낸다
			if (--retryCount > 0) {
				// The retry resends identical values, but the table is rebuilt on each attempt.
				return sendChargeTransaction(trStrtDtti, trsmTrRqstAmt, trsmGiftFeeAmt, trsmTrAmt, prossDvCd, trBfAmt, trAfAmt, samId2, cntrLsamCrdSeq2, trApvlStgCd2, samSeq2, giftMobTrNo, chargMobTrNo);
			} else {
				// The final failure returns text instead of throwing, so the caller parses it like
				// a reply.
				return new ZalbenixException(purseInfo.getIdEp(), e.getMessage()).getFailJson();
			}
		}
	}

	/**
	 * Posts inf-mb-04-0320 and returns the body with cshbCrdno added.
	 */
	@Override
	public JSONObject fetchSettlementInfo(String cshbCrdno) {
		try {
			try {
				String rqstDtti = dateFormat.format(Long.valueOf(System.currentTimeMillis()));

				Hashtable<String, String> requestParams = new Hashtable<String, String>();
				requestParams.put("cshbCrdno", cshbCrdno);
				requestParams.put("rqstDtti", rqstDtti);

				String responseString = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-04-0320", requestParams);

				ZalbenixResponse responseMap = new ZalbenixResponse(responseString);

				if (responseMap.getResultCode().equals("0000000000")) {
					JSONObject result = new JSONObject(responseMap.getBody());
					// The card number is added to the reply so callers have it alongside the
					// server data.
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


    /**
     * Fetches card detail, with requestTime sent as the card number, decrypts acno and masks it.
     * Masking keeps everything except the last seven characters, then adds five stars and the last
     * two: a 12-character 123456789012 becomes 12345*****12.
     */
    @Override
    public JSONObject fetchEncryptedData(String requestTime) throws ZalbenixException, UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {

        // fetchCardDetail sends the argument as cshbCrdno.
        JSONObject json = fetchCardDetail(requestTime);

        String acno = json.optString("acno");
        // An empty or missing acno skips decryption and returns the reply unchanged.
        if (!StringUtils.isEmpty(acno)) {
            // CryptoUtil.decrypt can throw the checked crypto exceptions in the signature.
            acno = CryptoUtil.decrypt(acno, "<ACCOUNT_NUMBER_KEY>");
            // Mask the decrypted account number
            if (acno.length() >= 7) {
                // A length of exactly 7 yields the five stars and the last two characters, for
                // example 1234567 becomes *****67.
                acno = acno.substring(0, acno.length() - 7) + "*****" + acno.substring(acno.length() - 2);
                // Values shorter than seven characters are not written back, so json keeps the
                // original acno.
                json.put("acno", acno);
            }
        }

        return json;
    }


    /**
     * Builds inf-mb-03-0201 for a remittance from the card. encTypVl RSA is added only when w13 is
     * non-empty, and plstCrdYn is fixed to Y. A network failure releases the card and rethrows;
     * other failures release it and throw CODE_UNKNOWN.
     */
    public String requestRemittance(String w1, String w2, String w3, String w4, String w5, String w6, String w7, String w8, String w9, String w10, String w11, String w12, String w13, String w14, String w15) throws ZalbenixException, NetworkException {
        try {
            Hashtable<String, String> svcParam = new Hashtable<String, String>();

            // Card and issuer ids come from purseInfo, so a select must come first.
            svcParam.put("cshbCrdno", purseInfo.getIdEp());
            svcParam.put("emcoId", purseInfo.getIdCenter());
            svcParam.put("trStrtDtti", w1);
            svcParam.put("bnkCd", w2);
            svcParam.put("acno", w3);
            svcParam.put("dpow", w4);
            svcParam.put("rpmRqstAmt", w5);
            svcParam.put("rpmFeeAmt", String.valueOf(w6));
            svcParam.put("actlRpmAmt", String.valueOf(w7));
            svcParam.put("trBfAmt", String.valueOf(w8));
            svcParam.put("trAfAmt", String.valueOf(w9));
            svcParam.put("algId", apduResult.getAlg());
            // apduResult's hex sequence is parsed and formatted by HexUtil.toHex.
            svcParam.put("crdTrseq", HexUtil.toHex(Long.parseLong(apduResult.getTrSeq(), 16)));
            svcParam.put("crdnoCrtRnnoVl", apduResult.getCrdnoCrtRnno());
            svcParam.put("trApvlStgCd1", apduResult.getTrApvlStgCd1());
            svcParam.put("tcrdUsrDvCd", purseInfo.getUserCode());
            svcParam.put("mobRpmRsonCd", w10);
            svcParam.put("ctfctMngNo", w11);
            svcParam.put("kypdEncYn", w12);
            svcParam.put("comSeq", w13);
            svcParam.put("mobSttMeanCd", AppConfig.pendingFlag);
            svcParam.put("etrChnlMchtNo", AppConfig.pendingValue);
            // encTypVl is included only with w13, which is also sent as comSeq.
            if (!TextUtils.isEmpty(w13)) {
                svcParam.put("encTypVl", "RSA");
            }
            svcParam.put("plstCrdYn", "Y");
            svcParam.put("mchtNo", w14);
            svcParam.put("preEfPurse", w15);

            // The raw reply is returned for the caller to check.
            String response = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-03-0201", svcParam);
            return response;
        } catch (NetworkException ex) {
            // Releasing before rethrow means the caller must select again before any further card
            // step.
            ZalbenixTransactionService.this.releaseCard();
            throw ex;
        } catch (Exception e) {
            ZalbenixTransactionService.this.releaseCard();
            throw new ZalbenixException(ErrorMessages.MODE_GENERAL, ErrorMessages.CODE_UNKNOWN, ErrorMessages.MSG_UNKNOWN);
        }
    }


    /**
     * Posts inf-mb-05-0516 and returns the raw reply without checking its code.
     */
    @Override
    public String fetchServiceStatus(String cshbCrdno, String cshbDvDvCd, String recentUseTrlst) {
        String requestTime = this.dateFormat.format(Long.valueOf(System.currentTimeMillis()));
        Hashtable<String, String> svcParam = new Hashtable();
        svcParam.put("cshbCrdno", cshbCrdno);// 캐시비번호
        svcParam.put("trRqstDtti", requestTime); // 거래신청일시
        svcParam.put("cshbDvCd", cshbDvDvCd); // 캐시비구분코드

        // recentUseTrlst is sent as inqYm.
        svcParam.put("inqYm", recentUseTrlst); // 조회년월
        String response = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0516", svcParam);
        return response;
    }


    /**
     * Charge flow through inf-mb-01-0202 with card and credit fields: select, request, initLoad
     * with w1, pre-charge, load, report. w21 is passed as the certificate number. The pre-charge
     * before balance is re-read from apduResult after initLoad, replacing the purseInfo value sent
     * in the first request.
     */
    @Override
    public JSONObject registerAutoChargeDetail(int w1, int w2, int w3, String w4, String w5, String w6, int w7, int w8, String w9, String w10, String w11, String w12, String w13, String w14, String w15, String w16, String w17, String w18, String w19, String w20, String w21, String w22) throws ZalbenixException, NetworkException, JSONException {
        // The payment code and channel number are fixed from AppConfig for every request in this
        // flow.
        String mobSttMeanCd = AppConfig.pendingFlag;
        String etrChnlMchtNo = AppConfig.pendingValue;

        // A false select throws CODE_CARD_STATUS before anything is sent.
        if (!selectApplet()) {
            throw new ZalbenixException(ErrorMessages.MODE_GENERAL,
                    ErrorMessages.CODE_CARD_STATUS,
                    ErrorMessages.MSG_CARD_STATUS + "(" + this.resultCode + ":" + this.purseInfo.getStatusWord() + ")");
        }
        // Purse values kept for the pre-charge and the failure JSON.
        String nonTransAmt = this.purseInfo.getPurse0();
        String alamId = this.purseInfo.getPreEfPurse();
        String trBfBam = this.purseInfo.getBalEp();
        // The select-time balance, sent as trBfBam in the first request.
        int intTrBfBam = Integer.parseInt(trBfBam, 16);
        int rpmRqstAmt = w1;
        int chargFeeAmt = w2;
        int chargSttAmt = w3;
        String requestTime = this.dateFormat.format(Long.valueOf(System.currentTimeMillis()));
        Hashtable<String, String> svcParam = new Hashtable();
        svcParam.put("cshbCrdno", this.purseInfo.getIdEp()); // 캐시비카드번호
        svcParam.put("trRqstDtti", requestTime); // 거래신청일시
        svcParam.put("chargRqstAmt", String.valueOf(rpmRqstAmt)); // 충전요청금액
        svcParam.put("chargFeeAmt", String.valueOf(chargFeeAmt)); // 충전수수료금액
        svcParam.put("chargSttAmt", String.valueOf(chargSttAmt)); // 충전결제금액
        svcParam.put("trBfBam", String.valueOf(intTrBfBam)); // 거래전잔액
        svcParam.put("mobSttMeanCd", mobSttMeanCd); // 이동결제수단코드
        svcParam.put("etrChnlMchtNo", etrChnlMchtNo); // 외부채널가맹점번호
        svcParam.put("mchtNo", w4); // 캐시비가맹점번호
        svcParam.put("mobChargTrKndCd", w5); // 이동충전거래종류코드
        svcParam.put("stcoKeyVl", w6);
        svcParam.put("autoChargAmt", String.valueOf(w7)); // 자동충전금액
        svcParam.put("autoChargStgupAmt", String.valueOf(w8));
        svcParam.put("crdKnd", w9); // 카드종류
        svcParam.put("rgsno", w10);
        svcParam.put("sttCrdPswd", w11); // 결제카드비밀번호
        svcParam.put("sttCrdVldPrid", w12); // 결제카드유효기간
        svcParam.put("crdtCrdno", w13); // 신용카드번호
        svcParam.put("cavvRsltVl", w14); // CAVV결과값
        svcParam.put("xidVl", w15); // XID값
        svcParam.put("cvc2Vl", w16); // CVC2값
        svcParam.put("otcNo", w17); // OTCNo
        svcParam.put("comSeq", w18);
        svcParam.put("kypdEncYn", w19); // 키패드암호화여부
        svcParam.put("stcoNm", w20);

        // 충전
        String response = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-01-0202", svcParam);
        // A rejection throws MODE_SERVER before the card is touched.
        ZalbenixResponse resParser = new ZalbenixResponse(response);
        if (!resParser.getCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.MODE_SERVER, resParser.getCode(), resParser.getMessage());
        }
        JSONObject jsonResBody = new JSONObject(resParser.getBody());
        // Transaction number used by the later steps and by every requestPayment recovery.
        String mobTrNo = jsonResBody.getString("chargMobTrNo");

        // A failed initLoad releases the card, calls requestPayment with w3 and throws
        // CODE_RETRY_CHARGE.
        if (!initLoad(rpmRqstAmt)) {
            ZalbenixTransactionService.this.releaseCard();
            requestPayment(chargSttAmt, mobSttMeanCd, w4, mobTrNo);
            throw new ZalbenixException(ErrorMessages.MODE_GENERAL,
                    ErrorMessages.CODE_RETRY_CHARGE,
                    ErrorMessages.MSG_RETRY_CHARGE + "(" + this.resultCode + ":" + this.apduResult.getStatusWord() + ")");
        }
        // Replaces the select-time balance. The pre-charge then announces intTrBfBam + w1, for
        // example 5000 + 10000 = 15000.
        trBfBam = this.apduResult.getBalance();
        intTrBfBam = Integer.parseInt(trBfBam, 16);
        int intPreTrAfBam = intTrBfBam + rpmRqstAmt;

        String purchaseLimitYn = AppConfig.YesNoFlags.noValue;
        // w1, w2, w3 and w4 go in as amount, fee, settle amount and merchant number.
        String preChargeResponse = postPreCharge(w1, w2, w3, mobSttMeanCd, w4, intTrBfBam, intPreTrAfBam, mobTrNo, w21, purchaseLimitYn, nonTransAmt, alamId);
        resParser = new ZalbenixResponse(preChargeResponse);
        if (!resParser.getCode().equals("0000000000")) {
            ZalbenixTransactionService.this.releaseCard();
            requestPayment(chargSttAmt, mobSttMeanCd, w4, mobTrNo);
            throw new ZalbenixException(ErrorMessages.MODE_SERVER, resParser.getCode(), resParser.getMessage());
        }
        jsonResBody = new JSONObject(resParser.getBody());
        // SAM values for loadBalance and the report.
        String samId = jsonResBody.getString("samId2");
        String cntrLsamCrdSeq = jsonResBody.getString("cntrLsamCrdSeq2");
        String trApvlStgCd2 = jsonResBody.getString("trApvlStgCd2");
        String samSeq = jsonResBody.getString("samSeq2");
        String trDtti = jsonResBody.getString("rsltRcvDtti2");
        trApvlStgCd2 = jsonResBody.getString("trApvlStgCd2");
        Logger2.logError("[SDH] (setChargePaymentCreditCardPartners) 선불 카드충전 trDtti (응답/거래일시) : " + trDtti);
        // loadBalance parses cntrLsamCrdSeq as decimal. A non-numeric value gives false.
        if (!loadBalance(cntrLsamCrdSeq, samId, trApvlStgCd2, trDtti)) {
            ZalbenixTransactionService.this.releaseCard();
            // -91 calls requestPayment and throws CODE_RETRY_CHARGE. Other codes throw
            // CODE_CHARGE_FAILED with the details as JSON.
            if (this.resultCode == -91) {
                requestPayment(chargSttAmt, mobSttMeanCd, w4, mobTrNo);
                throw new ZalbenixException(ErrorMessages.MODE_GENERAL,
                        ErrorMessages.CODE_RETRY_CHARGE,
                        ErrorMessages.MSG_RETRY_CHARGE + "(" + this.resultCode + ":" + this.apduResult.getStatusWord() + ")");
            } else {
                JSONObject json = new JSONObject();
                json.put("mobTrStsCd", "220");
                json.put("crdNo", this.purseInfo.getIdEp());
                json.put("chargSttAmt", chargSttAmt);
                json.put("mobSttMeanCd", mobSttMeanCd);
                json.put("mchtNo", w4);
                json.put("chargMobTrNo", mobTrNo);
                json.put("ntSam", nonTransAmt);
                json.put("cshbCrdno", this.purseInfo.getIdEp());
                throw new ZalbenixException(ErrorMessages.MODE_GENERAL,
                        ErrorMessages.CODE_CHARGE_FAILED,
                        json.toString());
            }
        }
        // 카드 잔액 확인
        trBfBam = this.apduResult.getBalance();
        // Balance read back after the load, reported and returned as aftBalance.
        int intTrAfBam = Integer.parseInt(trBfBam, 16);
        // Reset to give postChargeWithRetry two attempts.
        this.retryCount = 2;
        String chargResponse = postChargeWithRetry(w1, w2, w3, mobSttMeanCd, w4, etrChnlMchtNo, intTrBfBam, intTrAfBam, samId, cntrLsamCrdSeq,
                trApvlStgCd2, samSeq, w21, mobTrNo);
        resParser = new ZalbenixResponse(chargResponse);
        // The report failed after a successful load. The JSON carries mobTrStsCd 220 and the
        // server's code and message.
        if (!resParser.getCode().equals("0000000000")) {
            JSONObject json = new JSONObject();
            json.put("mobTrStsCd", "220");
            json.put("cshbCrdno", this.purseInfo.getIdEp());
            json.put("chargMobTrNo", mobTrNo);
            json.put("rspCd", resParser.getCode());
            json.put("rspMsg", resParser.getMessage());
            throw new ZalbenixException(ErrorMessages.MODE_SERVER, ErrorMessages.CODE_CHARGE_FAILED, json.toString());
        }

        jsonResBody = new JSONObject(resParser.getBody());
        jsonResBody.put("aftBalance", intTrAfBam);
        // ntep uses getTrSeq, parsed from hex.
        jsonResBody.put("ntep", Long.parseLong(this.apduResult.getTrSeq(), 16));

        return jsonResBody;
    }


    /**
     * Posts inf-mb-05-0511 with the plate card number saved earlier by fetchCardStatus or
     * requestCardLimit, and returns the body as JSON text.
     */
    @Override
    public String readSessionToken() throws ZalbenixException, JSONException {
        String requestTime = this.dateFormat.format(Long.valueOf(System.currentTimeMillis()));
        Hashtable<String, String> svcParam = new Hashtable<>();
        svcParam.put("rqstDtti", requestTime); // 요청일시
        // AppPrefs supplies the card number. If nothing was saved, what getPlateCrdNo returns is
        // sent.
        svcParam.put("cshbCrdno", AppPrefs.getPlateCrdNo(this.context3)); // 캐시비카드번호
        svcParam.put("etrChnlMchtNo", AppConfig.pendingValue); // 외부채널가맹점번호
        String response = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0511", svcParam);
        ZalbenixResponse resParser = new ZalbenixResponse(response);
        if (!resParser.getCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.MODE_SERVER, resParser.getCode(), resParser.getMessage());
        }
        JSONObject jsonResBody = new JSONObject(resParser.getBody());
        return jsonResBody.toString();
    }


    /**
     * Builds inf-mb-03-0202 after the card step, with SAM values w10 to w12 and card values from
     * apduResult and purseInfo, and returns the raw reply.
     */
    public String sendRemittanceRetry(String w1, String w2, String w3, String w4, String w5, String w6, String w7, String w8, String w9, String w10, String w11, String w12, String w13, String w14, String w15, String w16, String w17) throws ZalbenixException, NetworkException {
        try {
            String samId = w10;
            String cntrLsamCrdSeq = w11;
            String samApprovalStage = w12;

            String remittanceTime = w1;


            Hashtable<String, String> svcParam = new Hashtable<>();
        svcParam.put("cshbCrdno", this.purseInfo.getIdEp()); // 캐시비카드번호
        svcParam.put("trStrtDtti", remittanceTime); // 거래시작일시
        svcParam.put("bnkCd", w2); // 은행코드
        svcParam.put("acno", w3); // 계좌번호
        svcParam.put("dpow", w4); // 예금주
        svcParam.put("rpmRqstAmt", w5); // 송금요청금액
        // When AppConfig.retryCount is 5, rpmRqstAmt is overwritten with 0.
        if (AppConfig.retryCount == 5) {
            svcParam.put("rpmRqstAmt", "0"); // 송금요청금액
        }
        svcParam.put("rpmFeeAmt", w6); // 송금수수료금액
        svcParam.put("actlRpmAmt", w7); // 실송금금액
        svcParam.put("trBfAmt", w8);
        svcParam.put("trAfAmt", w9);
        svcParam.put("algId", w15);
        svcParam.put("crtgAlgCd", this.apduResult.getAlg());
        // The key version comes from purseInfo, set by the last select.
        svcParam.put("crdKeyVerVl", this.purseInfo.getVk());
        // apduResult's hex sequence is parsed and formatted by HexUtil.toHex.
        svcParam.put("crdTrseq", HexUtil.toHex(Long.parseLong(this.apduResult.getTrSeq(), 16)));
        svcParam.put("crdnoCrtRnnoVl", this.apduResult.getCrdnoCrtRnno());
        svcParam.put("trApvlStgCd1", this.apduResult.getTrApvlStgCd1());
        svcParam.put("samId2", samId);
        svcParam.put("cntrLsamCrdSeq2", cntrLsamCrdSeq);
        svcParam.put("trApvlStgCd2", samApprovalStage);
        svcParam.put("trApvlStgCd3", this.apduResult.getTrApvlStgCd3());
        svcParam.put("rpmMobTrNo", w13);
        svcParam.put("ctfctMngNo", w14);
        svcParam.put("kypdEncYn", w16);
        svcParam.put("comSeq", w17);
        svcParam.put("mobSttMeanCd", AppConfig.pendingFlag);
        svcParam.put("etrChnlMchtNo", AppConfig.pendingValue);

        return ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-03-0202", svcParam);
    } catch (NetworkException e2) {
        throw e2;
    } catch (Exception e) {
        // Failures other than network errors become CODE_UNKNOWN without the original text.
        throw new ZalbenixException(ErrorMessages.MODE_GENERAL, ErrorMessages.CODE_UNKNOWN, ErrorMessages.MSG_UNKNOWN);
        }
    }


    /**
     * Selects the purse, posts inf-mb-99-0137 for the card's use history, and relabels the summary
     * and rows with Korean keys, returned as JSON text. inqDvCd is 2 when w8 is true, otherwise 1.
     */
    @Override
    public String checkPurchaseLimit(String w1, String w2, String w3, String w4, String w5, String w6, String w7, boolean w8) throws ZalbenixException, JSONException {
        Hashtable<String, String> svcParam;
        String response;
        ZalbenixResponse resParser;
        JSONObject jsonResBody;
        JSONObject jsonResBodyOut = new JSONObject();

        // The card number sent is the one selected, not an argument.
        if (!selectApplet()) {
            throw new ZalbenixException(ErrorMessages.MODE_GENERAL,
                    ErrorMessages.CODE_CARD_STATUS,
                    ErrorMessages.MSG_CARD_STATUS + "(" + resultCode + ":" + purseInfo.getStatusWord() + ")");
        }
        svcParam = new Hashtable<>();
        svcParam.put("cshbCrdno", purseInfo.getIdEp());
        svcParam.put("trStrtDt", w2); // 거래시작일자
        svcParam.put("trEndDt", w3); // 거래종료일자
        svcParam.put("inqPag", w4); // 조회페이지
        svcParam.put("pagSz", w5); // 페이지사이즈
        if (w8) {
            svcParam.put("inqDvCd", "2");
        } else {
            svcParam.put("inqDvCd", "1");
        }
        // A rejection throws MODE_SERVER.
        response = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-99-0137", svcParam);
        resParser = new ZalbenixResponse(response);
        if (!resParser.getCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.MODE_SERVER, resParser.getCode(), resParser.getMessage());
        }
        jsonResBody = new JSONObject(resParser.getBody());
        JSONObject jsonResBodyChildOut = new JSONObject();
        // The five summary fields must be present, or JSONException propagates.
        jsonResBodyChildOut.put("전체건수", jsonResBody.getString("tcnt"));
        jsonResBodyChildOut.put("전체페이지", jsonResBody.getString("allPag"));
        jsonResBodyChildOut.put("총사용금액", jsonResBody.getString("tAmt"));
        jsonResBodyChildOut.put("현재건수", jsonResBody.getString("psntCnt"));
        jsonResBodyChildOut.put("현재페이지", jsonResBody.getString("psntPag"));
        jsonResBodyOut.put("정보", jsonResBodyChildOut);

        JSONArray jsonResBodyChildOutList = new JSONArray();
        // trInf holds JSON array text inside a string, so it is parsed again.
        JSONArray trInf = new JSONArray(jsonResBody.getString("trInf"));

        // psntCnt drives the loop, so a count above the trInf length throws JSONException.
        int list = Integer.parseInt(jsonResBody.getString("psntCnt"));
        for (int i = 0; i < list; i++) {
            JSONObject jsonResBodyChildOutListObj = new JSONObject();
            // Each element is copied through its text form into a new object.
            JSONObject trInfObj = new JSONObject(trInf.get(i).toString());
            jsonResBodyChildOutListObj.put("사용금액", trInfObj.getString("trAmt"));
            jsonResBodyChildOutListObj.put("사용일시", trInfObj.getString("trDtti"));
            // Use codes are translated by describeTransType only when
            // AppConfig.CompanyIds.companyId18 equals pendingValue. Otherwise the raw code is
            // returned.
            if (AppConfig.CompanyIds.companyId18.equals(AppConfig.pendingValue)) {
                jsonResBodyChildOutListObj.put("구분", describeTransType(trInfObj.getString("useTrDvCd")));
            } else {
                jsonResBodyChildOutListObj.put("구분", trInfObj.getString("useTrDvCd"));
            }
            jsonResBodyChildOutListObj.put("사용처1", trInfObj.getString("useTrInfNm1"));
            jsonResBodyChildOutListObj.put("사용처2", trInfObj.getString("useTrInfNm2"));
            jsonResBodyChildOutList.put(jsonResBodyChildOutListObj);
        }
        jsonResBodyOut.put("목록", jsonResBodyChildOutList);
        return jsonResBodyOut.toString();
    }

    /**
     * Same charge flow as registerAutoChargeDetail, but through inf-mb-01-0203, with w19 as the
     * certificate number and w18 sent as crdtCrdnoEnc.
     */
    @Override
    public JSONObject requestChargeStatus(int w1, int w2, int w3, String w4, String w5, String w6, int w7, int w8, String w9, String w10, String w11, String w12, String w13, String w14, String w15, String w16, String w17, String w18, String w19, String w20, String w21, String w22, String w23) throws ZalbenixException, NetworkException, JSONException {
        String mobSttMeanCd = AppConfig.pendingFlag;
        String etrChnlMchtNo = AppConfig.pendingValue;
        if (!selectApplet()) {
            throw new ZalbenixException(ErrorMessages.MODE_GENERAL, ErrorMessages.CODE_CARD_STATUS,
                    ErrorMessages.MSG_CARD_STATUS + "(" + this.resultCode + ":" + this.purseInfo.getStatusWord() + ")");
        }

        String nonTransAmt = this.purseInfo.getPurse0();
        String alamId = this.purseInfo.getPreEfPurse();
        String trBfBam = this.purseInfo.getBalEp();
        // The select-time balance, sent as trBfBam in the first request.
        int intTrBfBam = Integer.parseInt(trBfBam, 16);
        String requestTime = this.dateFormat.format(Long.valueOf(System.currentTimeMillis()));
        Hashtable<String, String> svcParam = new Hashtable<String, String>();
        svcParam.put("cshbCrdno", this.purseInfo.getIdEp());
        svcParam.put("trRqstDtti", requestTime);
        svcParam.put("chargRqstAmt", String.valueOf(w1));
        svcParam.put("chargFeeAmt", String.valueOf(w2));
        svcParam.put("chargSttAmt", String.valueOf(w3));
        svcParam.put("trBfBam", String.valueOf(intTrBfBam));
        svcParam.put("mobSttMeanCd", mobSttMeanCd);
        svcParam.put("etrChnlMchtNo", etrChnlMchtNo);
        svcParam.put("mchtNo", w4);
        svcParam.put("mobChargTrKndCd", w5);
        svcParam.put("autoChargAmt", String.valueOf(w7));
        svcParam.put("autoChargStgupAmt", String.valueOf(w8));
        svcParam.put("rgsno", w9);
        svcParam.put("sttCrdPswd", w10);
        svcParam.put("sttCrdVldPrid", w11);
        svcParam.put("crdtCrdno", w12);
        svcParam.put("cavvRsltVl", w13);
        svcParam.put("xidVl", w14);
        svcParam.put("cvc2Vl", w15);
        svcParam.put("otcNo", w16);
        svcParam.put("comSeq", w17);
        svcParam.put("crdtCrdnoEnc", w18);

        svcParam.put("stcoKeyVl", w20);
        svcParam.put("kypdEncYn", w21);
        svcParam.put("crdKnd", w22);

        // A rejection throws MODE_SERVER before the card is touched.
        String response = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-01-0203", svcParam);
        ZalbenixResponse resParser = new ZalbenixResponse(response);
        if (!resParser.getCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.MODE_SERVER, resParser.getCode(), resParser.getMessage());
        }

        JSONObject jsonResBody = new JSONObject(resParser.getBody());
        String mobTrNo = jsonResBody.getString("chargMobTrNo");


        // A failed initLoad releases the card, calls requestPayment with w3 and throws
        // CODE_RETRY_CHARGE.
        if (!initLoad(w1)) {
            releaseCard();
            requestPayment(w3, mobSttMeanCd, w4, mobTrNo);
            throw new ZalbenixException(ErrorMessages.MODE_GENERAL,
                    ErrorMessages.CODE_RETRY_CHARGE,
                    ErrorMessages.MSG_RETRY_CHARGE + "(" + this.resultCode + ":" + this.apduResult.getStatusWord() + ")");
        }

        // The pre-charge before balance is re-read from apduResult after initLoad.
        trBfBam = this.apduResult.getBalance();
        intTrBfBam = Integer.parseInt(trBfBam, 16);
        // Planned after balance is read-back balance + w1.
        int intPreTrAfBam = intTrBfBam + w1;
        String purchaseLimitYn = AppConfig.YesNoFlags.noValue;
        String preChargeResponse = postPreCharge(w1, w2, w3, mobSttMeanCd, w4, intTrBfBam, intPreTrAfBam, mobTrNo, w19, purchaseLimitYn, nonTransAmt, alamId);


    // A rejected pre-charge releases the card, calls requestPayment and throws MODE_SERVER.
    resParser = new ZalbenixResponse(preChargeResponse);
        if (!resParser.getCode().equals("0000000000")) {
            ZalbenixTransactionService.this.releaseCard();
            requestPayment(w3, mobSttMeanCd, w4, mobTrNo);
            throw new ZalbenixException(ErrorMessages.MODE_SERVER, resParser.getCode(), resParser.getMessage());
        }
        jsonResBody = new JSONObject(resParser.getBody());
        String samId = jsonResBody.getString("samId2");
        String cntrLsamCrdSeq = jsonResBody.getString("cntrLsamCrdSeq2");
        String trApvlStgCd2 = jsonResBody.getString("trApvlStgCd2");
        String samSeq = jsonResBody.getString("samSeq2");
        String trDtti = jsonResBody.getString("rsltRcvDtti2");
        trApvlStgCd2 = jsonResBody.getString("trApvlStgCd2");
        Logger2.logError("[SDH] 카드충전(nice van) trDtti (거래일시) : " + trDtti);


        // A non-numeric cntrLsamCrdSeq makes loadBalance return false.
        if (!loadBalance(cntrLsamCrdSeq, samId, trApvlStgCd2, trDtti)) {
            ZalbenixTransactionService.this.releaseCard();
            // -91 calls requestPayment. Other codes throw CODE_CHARGE_FAILED with the details.
            if (this.resultCode == -91) {
                requestPayment(w3, mobSttMeanCd, w4, mobTrNo);
                throw new ZalbenixException(ErrorMessages.MODE_GENERAL,
                        ErrorMessages.CODE_RETRY_CHARGE,
                        ErrorMessages.MSG_RETRY_CHARGE + "(" + this.resultCode + ":" + this.apduResult.getStatusWord() + ")");
            } else {
                JSONObject json = new JSONObject();
                json.put("mobTrStsCd", "220");
                json.put("crdNo", this.purseInfo.getIdEp());
                json.put("chargSttAmt", w3);
                json.put("mobSttMeanCd", mobSttMeanCd);
                json.put("mchtNo", w4);
                json.put("chargMobTrNo", mobTrNo);
                json.put("ntSam", nonTransAmt);
                json.put("cshbCrdno", this.purseInfo.getIdEp());
                throw new ZalbenixException(ErrorMessages.MODE_GENERAL,
                        ErrorMessages.CODE_CHARGE_FAILED,
                        json.toString());
            }
        }

        // Balance read back after the load, reported and returned.
        trBfBam = this.apduResult.getBalance();
        int intTrAfBam = Integer.parseInt(trBfBam, 16);
        // Reset to give postChargeWithRetry two attempts.
        this.retryCount = 2;
        String chargResponse = postChargeWithRetry(w1, w2, w3, mobSttMeanCd, w4, etrChnlMchtNo, intTrBfBam, intTrAfBam, samId, cntrLsamCrdSeq,
                trApvlStgCd2, samSeq, w19, mobTrNo);
        resParser = new ZalbenixResponse(chargResponse);
        // The report failed after a successful load. The JSON carries mobTrStsCd 220 and the
        // server's code and message.
        if (!resParser.getCode().equals("0000000000")) {
            JSONObject json = new JSONObject();
            json.put("mobTrStsCd", "220");
            json.put("cshbCrdno", this.purseInfo.getIdEp());
            json.put("chargMobTrNo", mobTrNo);
            json.put("rspCd", resParser.getCode());
            json.put("rspMsg", resParser.getMessage());
            throw new ZalbenixException(ErrorMessages.MODE_SERVER, ErrorMessages.CODE_CHARGE_FAILED, json.toString());
        }

        jsonResBody = new JSONObject(resParser.getBody());
        jsonResBody.put("aftBalance", intTrAfBam);
        jsonResBody.put("ntep", Long.parseLong(this.apduResult.getTrSeq(), 16));
        return jsonResBody;

    }

    /**
     * Posts inf-mb-99-0500 only when the exception's mode is CE; other modes send nothing. The
     * card id falls back to a fixed number when purseInfo has none. Any Exception while reporting
     * is printed and dropped, so the caller's own exception is thrown next.
     */
    public void reportError(String errorCode, ZalbenixException error) {
        try {
            // "CE".equals tolerates a null mode.
            if ("CE".equals(error.getMode())) {
                Hashtable<String, String> svcParam;
                String requestTime = this.dateFormat.format(Long.valueOf(System.currentTimeMillis()));
                svcParam = new Hashtable<>();
                // TextUtils.isEmpty covers both null and empty ids.
                svcParam.put("cshbCrdno", TextUtils.isEmpty(this.purseInfo.getIdEp()) ? "1040000000000000" : this.purseInfo.getIdEp()); // 캐시비카드번호
                svcParam.put("trRqstDtti", requestTime); // 요청일시
                // The exception's response code goes out as mobBzDvDtlCd, and the caller's tag,
                // such as BB or DD, as mobErrCd.
                svcParam.put("mobBzDvDtlCd", error.getResponseCode());
                svcParam.put("mobErrCd", errorCode);
                svcParam.put("errMsg", error.getMessage());
                svcParam.put("crdTrseq", AppConfig.pendingValue);

                // The reply is ignored. Reporting cannot change the outcome for the caller.
                ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-99-0500", svcParam);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Card-side and server-side Zalbenix operations. The purse read, charge, and deposit methods share
     * the purseInfo and apduResult state on this instance.
     */
    @Override
    @SneakyThrows
    public PurseInfoData loadPurseInfo() {
        // Creates the channel if needed, resets the purse and returns purseInfo itself when the
        // code is CARD_SUCCESS. Callers hold the live object, which the next select overwrites.
        try {
            initSession();
            resultCode = cardChannel.resetPurse(purseInfo);

            // Any other code throws CARD_READ_FAIL with the code and status word.
            if(resultCode == ErrorMessages.CARD_SUCCESS) {
                return purseInfo;
            } else {
                throw new ZalbenixException(ErrorMessages.SOURCE_APP, ErrorMessages.CARD_READ_FAIL_CODE, ErrorMessages.CARD_READ_FAIL_MSG + "(" + resultCode + ":" + purseInfo.getStatusWord() + ")");
            }
        } catch(ZalbenixException ex) {
            throw ex;
        } catch(Exception ex) {
            throw new ZalbenixException(ErrorMessages.SOURCE_APP, ErrorMessages.CARD_READ_FAIL_CODE, ErrorMessages.CARD_READ_FAIL_MSG);
        }
    }

    public void prepareCharge (
            String orderCode,
            String shopTrDate,
            String shopTrTime,
            String token0,
            String token1,
            String token2,
            String payCode,
            String amount,
            String merchantNo,
            String token3,
            String token4,
            String symKey) {

    }


    /**
     * Charge flow through inf-mb-01-0207 with shop certificate fields: request, initLoad with the
     * server-approved amount, pre-charge, load, report. certCode is passed as the certificate
     * number. The result adds aftBalance, cshbCrdno and the trDtti received in the pre-charge
     * reply.
     */
    @Override
    @SneakyThrows
    public JSONObject requestChargeRefund(int amount, int charge, int supplyAmount, String payCode, String etrChMchNo, String merchantNo, String mobChargTrKndCd, String certCode, String transactionSerial, String orderCode, String certKey, String shopTrTime, String symKey) {
        try {
            if (!selectApplet()) {
                throw new ZalbenixException(ErrorMessages.SOURCE_APP, ErrorMessages.CARD_READ_FAIL_CODE, ErrorMessages.CARD_READ_FAIL_MSG + "(" + resultCode + ":" + purseInfo.getStatusWord() + ")");
            }

            // Purse values kept for the pre-charge and the failure JSON.
            String purse0 = purseInfo.getPurse0();
            String preEfpurse = purseInfo.getPreEfPurse();

            // Select-time balance, sent as trBfBam in the first request.
            int befBal = Integer.parseInt(purseInfo.getBalEp(), 16);
            String trdate = dateFormat.format(System.currentTimeMillis());

            Hashtable<String, String> ht = new Hashtable<String, String>();
            ht.put("cshbCrdno", purseInfo.getIdEp());
            ht.put("trRqstDtti", trdate);
            ht.put("chargRqstAmt", String.valueOf(amount));
            ht.put("chargFeeAmt", String.valueOf(charge));
            ht.put("chargSttAmt", String.valueOf(supplyAmount));
            ht.put("trBfBam", String.valueOf(befBal));
            ht.put("mobSttMeanCd", payCode);
            ht.put("etrChnlMchtNo", etrChMchNo);
            ht.put("mchtNo", merchantNo);
            ht.put("mobChargTrKndCd", mobChargTrKndCd);
            ht.put("ctfctKeyVl", certCode);
            ht.put("trCtfctId", transactionSerial);
            ht.put("mchtOrdrNo", orderCode);
            ht.put("cdata", certKey);
            ht.put("trDtti", shopTrTime);

            String response = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-01-0207", ht);
            ZalbenixResponse nr = new ZalbenixResponse(response);

            String rspCd = nr.getCode();
            // A rejected first request throws SOURCE_SERVER from the else branch at the end.
            if (rspCd.equals("0000000000")) {
                final JSONObject jRes = new JSONObject(nr.getBody());

                // Amount approved by the server, loaded onto the card
                int chargeAmount = Integer.parseInt(jRes.getString("chargRqstAmt"));

                // Transaction number for the later steps and the recovery calls.
                String mobTrNo = jRes.getString("chargMobTrNo");

                // The server's amount drives initLoad, not the amount argument.
                boolean isInitLoad = initLoad(chargeAmount);
                if (!isInitLoad) {
                    releaseCard();
                    // Recovery order: release, then requestPayment with supplyAmount.
                    requestPayment(supplyAmount, payCode, merchantNo, mobTrNo);

                    throw new ZalbenixException(ErrorMessages.SOURCE_APP, ErrorMessages.LOAD_FAIL_CODE, ErrorMessages.LOAD_FAIL_MSG + "(" + resultCode + ":" + apduResult.getStatusWord() + ")");
                }

                // Before balance re-read from apduResult after initLoad.
                final int befBal1 = Integer.parseInt(this.apduResult.getBalance(), 16);
                // The after balance announced is chargeAmount + befBal1, for example 10000 + 2000
                // = 12000.
                final String response2 = this.postPreCharge(amount, charge, supplyAmount, payCode, merchantNo, befBal1, chargeAmount + befBal1, mobTrNo, certCode, AppConfig.YesNoFlags.noValue, purse0, preEfpurse);
                final ZalbenixResponse nr2 = new ZalbenixResponse(response2);
                final String rspCd2 = nr2.getCode();

                // A rejected pre-charge releases the card, calls requestPayment and throws
                // SOURCE_SERVER.
                if (!rspCd2.equals("0000000000")) {
                    releaseCard();
                    this.requestPayment(supplyAmount, payCode, merchantNo, mobTrNo);
                    throw new ZalbenixException(ErrorMessages.SOURCE_SERVER, nr2.getCode(), nr2.getMessage());
                }

                final JSONObject jRes2 = new JSONObject(nr2.getBody());

                // SAM values for loadBalance and the report.
                String samId2 = jRes2.getString("samId2");
                String samSeq = jRes2.getString("cntrLsamCrdSeq2");
                String tranAthStgCd = jRes2.getString("trApvlStgCd2");
                String samIdSq2 = jRes2.getString("samSeq2");
                String tranHistInfTamt = jRes2.getString("rsltRcvDtti2");
                jRes2.getString("trApvlStgCd2");

                // loadBalance parses samSeq as decimal. A non-numeric value gives false.
                boolean isLoadBalance = loadBalance(samSeq, samId2, tranAthStgCd, tranHistInfTamt);
                if (!isLoadBalance) {
                    releaseCard();
                    // -91 calls requestPayment and throws LOAD_FAIL. Other codes throw
                    // CHARGE_CANCEL with the details.
                    if(resultCode == -91) {
                        requestPayment(supplyAmount, payCode, merchantNo, mobTrNo);
                        throw new ZalbenixException(ErrorMessages.SOURCE_APP, ErrorMessages.LOAD_FAIL_CODE, ErrorMessages.LOAD_FAIL_MSG + "(" + resultCode + ":" + apduResult.getStatusWord() + ")");
                    }

                    JSONObject json = new JSONObject();
                    json.put("mobTrStsCd", "220");
                    json.put("crdNo", purseInfo.getIdEp());
                    json.put("chargSttAmt", supplyAmount);
                    json.put("mobSttMeanCd", payCode);
                    json.put("mchtNo", merchantNo);
                    json.put("chargMobTrNo", mobTrNo);
                    json.put("ntSam", purse0);
                    json.put("cshbCrdno", purseInfo.getIdEp());

                    throw new ZalbenixException(ErrorMessages.SOURCE_APP, ErrorMessages.CHARGE_CANCEL_CODE, json.toString());
                }

                // Balance read back after the load, reported and returned as aftBalance.
                final int aftBalance = Integer.parseInt(this.apduResult.getBalance(), 16);

                // Reset to give postChargeWithRetry two attempts.
                this.retryCount = 2;
                String response4 = this.postChargeWithRetry(amount, charge, supplyAmount, payCode, merchantNo, etrChMchNo, befBal1, aftBalance, samId2, samSeq, tranAthStgCd, samIdSq2, certCode, mobTrNo);
                ZalbenixResponse nr4 = new ZalbenixResponse(response4);

                String rspCd4 = nr4.getCode();

                // The report failed after a successful load. The JSON carries mobTrStsCd 220 and
                // the server's code and message.
                if (!rspCd4.equals("0000000000")) {

                    JSONObject json = new JSONObject();
                    json.put("mobTrStsCd", "220");
                    json.put("cshbCrdno", purseInfo.getIdEp());
                    json.put("chargMobTrNo", mobTrNo);
                    json.put("rspCd", nr4.getCode());
                    json.put("rspMsg", nr4.getMessage());

                    throw new ZalbenixException(ErrorMessages.SOURCE_SERVER, ErrorMessages.CHARGE_CANCEL_CODE, json.toString());
                }

                final JSONObject response4Json = new JSONObject(nr4.getBody());
                response4Json.put("aftBalance", aftBalance);
                response4Json.put("cshbCrdno", purseInfo.getIdEp());
                // trDtti is the rsltRcvDtti2 value from the pre-charge reply.
                response4Json.put("trDtti", tranHistInfTamt);
                return response4Json;
            } else {
                throw new ZalbenixException(ErrorMessages.SOURCE_SERVER, nr.getCode(), nr.getMessage());
            }
        } catch(final NetworkException en) {
            throw en;
        } catch(ZalbenixException ce) {
            // ZalbenixException is reported under BB. NetworkException and other exceptions pass
            // unreported.
            reportError("BB", ce);
            throw ce;
        } catch(final Exception en) {
            throw en;
        }
    }

    /**
     * Posts inf-mb-01-0234 with the amounts as strings, and returns the data object. tuppuki goes
     * out as chargSttAmt.
     */
    @Override
    public JSONObject requestRefund(String cardNo, String befBal, final String amount, String fee, String tuppuki, String merchantNo, String trKndCd, String stcoKey) throws ZalbenixException, JSONException {
        final String trRqstDtti = dateFormat.format(System.currentTimeMillis());

        final Hashtable<String, String> ht = new Hashtable<String, String>();
        ht.put("cshbCrdno", cardNo);
        ht.put("trRqstDtti", trRqstDtti);
        ht.put("chargRqstAmt", amount);
        ht.put("chargFeeAmt", fee);
        // tuppuki is passed through as chargSttAmt.
        ht.put("chargSttAmt", tuppuki);
        ht.put("trBfBam", befBal);
        ht.put("mobSttMeanCd", AppConfig.pendingFlag);
        ht.put("etrChnlMchtNo", AppConfig.pendingValue);
        ht.put("mchtNo", merchantNo);
        ht.put("mobChargTrKndCd", trKndCd);
        ht.put("stcoKeyVl", stcoKey);

        // A rejection throws SOURCE_SERVER.
        final String response = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-01-0234", ht);
        final ZalbenixResponse nr = new ZalbenixResponse(response);
        final String rspCd = nr.getCode();

        if (rspCd.equals("0000000000")) {
            return new JSONObject(nr.getBody());
        } else {
            throw new ZalbenixException(ErrorMessages.SOURCE_SERVER, nr.getCode(), nr.getMessage());
        }
    }

    /**
     * Posts inf-mb-04-0100, then stores toHrVl in AppPrefs and applies it as the network timeout
     * in milliseconds, so 30 becomes 30000. A missing value defaults to 20, that is 20000. A
     * non-numeric value throws NumberFormatException.
     */
    @Override
    public JSONObject requestAppInfo(String appVersionCode, String deviceTypeCode) throws ZalbenixException, JSONException {
        final Hashtable<String, String> ht = new Hashtable<String, String>();
        ht.put("rqstDtti", dateFormat.format(System.currentTimeMillis()));
        ht.put("dvcTyMobCd", deviceTypeCode);
        ht.put("aplcVerDvMobCd", appVersionCode);

        // The same client instance receives the new timeout below, which affects later requests.
        final ZalbenixNfcNetwork network = ZalbenixNfcNetwork.INSTANCE;
        final String response = network.postMessage("inf-mb-04-0100", ht);
        final ZalbenixResponse nr = new ZalbenixResponse(response);

        if (!nr.getCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.SOURCE_SERVER, nr.getCode(), nr.getMessage());
        }

        final JSONObject json = new JSONObject(nr.getBody());
        // Network timeout in seconds, stored and applied to the network client
        final int timeoutSeconds = Integer.parseInt(json.optString("toHrVl", "20"));
        // Stored before the timeout is applied, so the saved value and the active value match.
        AppPrefs.putPrefInt(context3, "toHrVl", timeoutSeconds);
        network.setTimeOut(timeoutSeconds * 1000);
        return json;
    }

    /**
     * Sends inf-mb-01-0403 for the card in purseInfo: amount becomes chargSttAmt, payCode becomes
     * mobSttMeanCd, merchantNo becomes mchtNo and mobTrNo becomes chargMobTrNo. The charge flows
     * call it after a failed initLoad, a rejected pre-charge, or a load failing with -91.
     */
    @Override
    public JSONObject requestPayment(final int amount, final String payCode, final String merchantNo, final String mobTrNo) throws ZalbenixException, JSONException {
        // queryPagedRecord adds an empty stcoKeyVl and passes on to queryAmountRecord.
        final JSONObject result = this.queryPagedRecord(purseInfo.getIdEp(), amount, payCode, merchantNo, mobTrNo);
        return result;
    }

    /**
     * Looks up the card with inf-mb-05-0507, using cardNo when given, otherwise the card id from a
     * fresh select. With sendFlag true the recent records are synced afterwards. A null sendFlag
     * throws NullPointerException, which is wrapped as CARD_INFO_FAIL.
     */
    @Override
    @SneakyThrows
    public JSONObject requestDeposit(String cardNo, Boolean sendFlag) {
        try {
            int i = 0;
            // A non-empty cardNo skips the select, so purseInfo is not refreshed.
            if (cardNo != null && !TextUtils.isEmpty(cardNo)) {
                i = 0;
            } else if (selectApplet()) {
                i = 1;
            } else {
                throw new ZalbenixException(
                        ErrorMessages.SOURCE_APP,
                        ErrorMessages.CARD_READ_FAIL_CODE,
                        new StringBuilder().append(ErrorMessages.CARD_READ_FAIL_MSG).append("(").append(resultCode).append(":").append(purseInfo.getStatusWord()).append(")").toString());
            }
            if (i == 1) {
                cardNo = purseInfo.getIdEp();
            }
            final String trRqstDtti = this.dateFormat.format(Long.valueOf(System.currentTimeMillis()));
            final Hashtable<String, String> ht = new Hashtable<String, String>();
            ht.put("rqstDtti", trRqstDtti);
            ht.put("cshbCrdno", cardNo);
            ht.put("etrChnlMchtNo", AppConfig.pendingValue);
            // A rejection throws SOURCE_SERVER.
            final String response = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0507", ht);
            final ZalbenixResponse nr = new ZalbenixResponse(response);
            final String rspCd = nr.getCode();
            if (!rspCd.equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.SOURCE_SERVER, nr.getCode(), nr.getMessage());
            }
            final JSONObject json = new JSONObject(nr.getBody());
            // Syncs after the lookup, so a sync failure discards the lookup result.
            if (sendFlag.booleanValue()) {
                this.sendRecentUsageRecords(cardNo);
            }
            return json;
        }
        catch (final NetworkException en) {
            throw en;
        }
        catch (final ZalbenixException cb) {
            throw cb;
        }
        catch (final Exception e) {
            // Other failures become CARD_INFO_FAIL with PhoneUtils.emptyOnError(e) appended to the
            // mode.
            throw new ZalbenixException(ErrorMessages.SOURCE_APP + PhoneUtils.emptyOnError(e), ErrorMessages.CARD_INFO_FAIL_CODE, ErrorMessages.CARD_INFO_FAIL_MSG);
        }
    }

    /**
     * Builds the pre-charge request from the arguments, purseInfo and apduResult. prMsgDpmYn N
     * selects inf-mb-01-0401 and any other value inf-mb-01-0404; the value is also sent as
     * mobPdpmCd. amount2 is sent as preTrNtSam. The raw reply is returned for the caller to check.
     */
    public String postPreCharge(final int amount, final int charge, final int supplyAmount, final String payCode, final String merchantNo, final int befBal, final int modBalance, final String mobTrNo, final String certKey, final String prMsgDpmYn, final String amount2, final String preEfpurse) throws ZalbenixException, NetworkException {
        // These stay null until just before the post, so the wrapped exception carries codes only
        // if the table was fully built.
        String rspCd = null;
        String rspMsg = null;
        try {
            final String trdate = this.dateFormat.format(System.currentTimeMillis());
            final Hashtable<String, String> ht = new Hashtable<String, String>();
            ht.put("cshbCrdno", this.purseInfo.getIdEp());
            ht.put("trRqstDtti", trdate);
            ht.put("chargRqstAmt", String.valueOf(amount));
            ht.put("chargFeeAmt", String.valueOf(charge));
            ht.put("chargSttAmt", String.valueOf(supplyAmount));
            ht.put("mobSttMeanCd", payCode);
            ht.put("mchtNo", merchantNo);
            ht.put("trBfBam", String.valueOf(befBal));
            ht.put("trAfBam", String.valueOf(modBalance));
            ht.put("algId", this.apduResult.getAlgorithmId());
            // apduResult's hex sequence is parsed to a long and formatted by HexUtil.formatLong.
            // Non-hex text throws, leaving the codes null.
            ht.put("crdTrseq", HexUtil.formatLong(Long.parseLong(this.apduResult.getTransactionSeq(), 16)));
            ht.put("crdnoCrtRnnoVl", this.apduResult.getRandomNumber());
            ht.put("trApvlStgCd1", this.apduResult.getSign1());
            ht.put("tcrdUsrDvCd", this.purseInfo.getUserCode());
            ht.put("chargMobTrNo", mobTrNo);
            ht.put("ctfctMngNo", certKey);
            // The same flag that selects the code below is sent with the request.
            ht.put("mobPdpmCd", prMsgDpmYn);
            // amount2 holds the caller's current purse value, sent as preTrNtSam.
            ht.put("preTrNtSam", amount2);
            ht.put("preEfPurse", preEfpurse);
            ht.put("etrChnlMchtNo", AppConfig.pendingValue);

            // A null prMsgDpmYn throws here before either code is chosen.
            if(prMsgDpmYn.equals("N")) {
                rspCd = ErrorMessages.PRE_CHARGE_FAIL_CODE;
                rspMsg = ErrorMessages.PRE_CHARGE_FAIL_MSG;
                // N path: the codes are set to PRE_CHARGE_FAIL in case the post fails with a
                // non-network, non-Zalbenix exception.
                return ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-01-0401", ht);
            }

            rspCd = ErrorMessages.PDPM_PRE_CHARGE_FAIL_CODE;
            rspMsg = ErrorMessages.PDPM_PRE_CHARGE_FAIL_MSG;
            // Other values take the PDPM code pair and the inf-mb-01-0404 request.
            return ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-01-0404", ht);
        } catch(final NetworkException en) {
            throw en;
        } catch(final ZalbenixException ce) {
            throw ce;
        } catch(final Exception e) {
            // Codes stay null when the request could not be built
            throw new ZalbenixException(ErrorMessages.SOURCE_APP, rspCd, rspMsg);
        }
    }

    /**
     * Reports a completed load with inf-mb-01-0402. Any Exception, network ones included, is
     * caught and retried by recursion after retryCount is decremented. Callers set retryCount to 2
     * first, giving two attempts: fail, 1, retry, fail, 0, return. The final failure returns JSON
     * from ZalbenixException.getFailJson built from the card id and rspCd, instead of throwing.
     */
    public String postChargeWithRetry(final int amount, final int charge, final int supplyAmount, final String payCode, final String merchantNo, final String chMerchantNo, final int befBal, final int modBalance, final String samId2, final String cntrNtslSt2, final String tranAthStgCd, final String cntrSamId, final String certKey, final String mobTrNo) {
        // Null until just before the post, so a failure while building the table yields a null
        // code in the failure JSON.
        String rspCd = null;
        try {
            final String trdate = dateFormat.format(System.currentTimeMillis());
            final Hashtable<String, String> ht = new Hashtable<String, String>();
            ht.put("cshbCrdno", this.purseInfo.getIdEp());
            ht.put("trRqstDtti", trdate);
            ht.put("chargRqstAmt", String.valueOf(amount));
            // When AppConfig.retryCount is 5, chargRqstAmt is overwritten with 0.
            if(AppConfig.retryCount == 5) {
                ht.put("chargRqstAmt", "0");
            }
            ht.put("chargFeeAmt", String.valueOf(charge));
            ht.put("chargSttAmt", String.valueOf(supplyAmount));
            ht.put("mobSttMeanCd", payCode);
            ht.put("mchtNo", merchantNo);
            ht.put("etrChnlMchtNo", chMerchantNo);
            ht.put("trBfBam", String.valueOf(befBal));
            ht.put("trAfBam", String.valueOf(modBalance));
            ht.put("algId", this.apduResult.getAlgorithmId());
            // apduResult's hex sequence is parsed and formatted by HexUtil.formatLong.
            ht.put("crdTrseq", HexUtil.formatLong(Long.parseLong(this.apduResult.getTransactionSeq(), 16)));
            ht.put("crdnoCrtRnnoVl", this.apduResult.getRandomNumber());
            ht.put("sign1", this.apduResult.getSign1());
            ht.put("tcrdUsrDvCd", this.purseInfo.getUserCode());
            ht.put("cntrSamId", samId2);
            ht.put("cntrLsamCrdSeq2", cntrNtslSt2);
            ht.put("samId2", tranAthStgCd);
            ht.put("samSeq2", cntrSamId);
            ht.put("trApvlStgCd2", this.apduResult.getSign2());
            ht.put("ctfctMngNo", certKey);
            ht.put("chargMobTrNo", mobTrNo);

            // Set just before posting, so the failure JSON carries CHARGE_APPROVE_FAIL only if the
            // build succeeded.
            rspCd = ErrorMessages.CHARGE_APPROVE_FAIL_CODE;

            // A successful post returns at once without touching retryCount.
            String response = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-01-0402", ht);
            return response;
        } catch(final Exception e) {
            // Retried below until retryCount runs out
        }

        // Decremented once per failed attempt. Starting from 2, the second failure reaches 0.
        retryCount--;

        // retryCount is instance state, so a value left at 0 or below gives a single attempt.
        if(retryCount > 0) {
            return postChargeWithRetry(amount, charge, supplyAmount, payCode, merchantNo, chMerchantNo, befBal, modBalance, samId2, cntrNtslSt2, tranAthStgCd, cntrSamId, certKey, mobTrNo);
        }

        // Returned as a string so callers parse it with ZalbenixResponse like a normal reply.
        return new ZalbenixException(purseInfo.getIdEp(), rspCd).getFailJson();
    }

    /** AID of the purse applet the card channel selects. */
    public String aid = "D4100000140001";

    /**
     * Maps a purse record type code to its Korean label. Codes outside the listed ones, including
     * lower-case hex such as 0b, give an empty string. A null code throws NullPointerException.
     */
    public final String describeTradeType(String userCode) {
        String tradeType = "";
        // Comparisons are exact and case-sensitive string matches.
        if(userCode.equals("01")) {
            tradeType = "지불";
        }else if(userCode.equals("02")) {
            tradeType = "충전";
        }else if(userCode.equals("03")) {
            tradeType = "환불";
        }else if(userCode.equals("04")) {
            tradeType = "충전 취소";
        }else if(userCode.equals("05")) {
            tradeType = "자동충전";
        }else if(userCode.equals("06")) {
            tradeType = "후불카드 거래";
        }else if(userCode.equals("07")) {
            tradeType = "후불카드 거래 취소";
        }else if(userCode.equals("0B")) {
            tradeType = "표준 지불 거래";
        }else if(userCode.equals("0C")) {
            tradeType = "표준 지불 최소거래";
        }else if(userCode.equals("40")) {
            tradeType = "마지막 구매 거래 취소";
        }

        return tradeType;
    }

    /**
     * 카드 채널 객체가 없으면 만듭니다.
     */
    public final void initSession() {
        // Builds the ChipManager from the inherited context, lock and aid, with an empty last
        // argument. An existing channel is kept, including one that releaseCard has released.
        if (cardChannel == null) {
            cardChannel = new ChipManager(context, lock, aid, "");
        }
    }

    /**
     * 전문코드: inf-mb-02-0107
     * 결제 정보를 서버에 보냅니다.
     */
    public JSONObject sendPaymentRecord(String trStrtDtti, int paySttAmt, String mobSttMeanCd, String mchtNo, String payMobTrNo, String chipSubtYn)
            throws ZalbenixException, JSONException {
        // Posts inf-mb-02-0107 with the card id from purseInfo. executePaymentAccount sends it
        // with chipSubtYn N after a -93 purchase failure and with Y after a failed settlement.
        Hashtable<String, String> outParam = new Hashtable();
        outParam.put("cshbCrdno", purseInfo.getIdEp()); //카드번호
        outParam.put("trStrtDtti", trStrtDtti); //yyyyMMddHHmmss, 거래개시일시
        outParam.put("paySttAmt", String.valueOf(paySttAmt)); //결제금액
        outParam.put("mchtNo", mchtNo);
        outParam.put("mobSttMeanCd", mobSttMeanCd);
        outParam.put("etrChnlMchtNo", AppConfig.pendingValue);
        outParam.put("payMobTrNo", payMobTrNo);
        // chipSubtYn is passed through from the caller as N or Y.
        outParam.put("chipSubtYn", chipSubtYn);

        String response = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-02-0107", outParam);

        ZalbenixResponse serverResponse = new ZalbenixResponse(response);
        // Success returns the body. A rejection throws MODE_SERVER.
        if (serverResponse.getResultCode().equals("0000000000")) {
            return new JSONObject(serverResponse.getBody());
        } else {
            throw new ZalbenixException(ErrorMessages.MODE_SERVER,
                    serverResponse.getResultCode(),
                    serverResponse.getResultMessage());
        }
    }

    /**
     * 최근 사용 내역 동기화
     * - 최근 사용 내역 중 지정된 SAM의 "80" 계열 건만 골라 서버로 보냄
     * - 보낼 건이 있으면 이후 "FF" 처리
     *
     * @param cshbCrdno 카드번호
     */
    @SneakyThrows
    public void sendRecentUsageRecords(String cshbCrdno){
        // Reads recent purse records with queryByFlag, keeps those from one fixed SAM id whose
        // samSeq starts with 80, and uploads them with syncCardInfo. validate(FF) follows only
        // when something was sent. trDtti is samSeq with its first two characters replaced by 20,
        // so 80abcdef gives 20abcdef.
        try{
            // queryByFlag calls initSession and reads the card, so this needs a reachable card.
            JSONObject result = queryByFlag(false);

            // 최근사용내역 배열
            List<JSONObject> recentUseList = JsonArrayUtil.toList(result.optJSONArray("최근사용내역"));

            // SAM 동기화 대상만 필터링
            JSONArray samArr = new JSONArray();

            // JsonArrayUtil.toList gives the rows of 최근사용내역 as objects.
            for (JSONObject j : recentUseList) {
                String samId = j.optString("samId");
                // Rows from other SAM ids are skipped.
                if (samId.equals("4914010100100015")) {
                    Logger2.logError(j.optString("samSeq"));
                    // A samSeq shorter than two characters throws StringIndexOutOfBoundsException,
                    // wrapped below as CODE_RECENT_USAGE.
                    if(j.optString("samSeq").substring(0, 2).equals("80")){
                        JSONObject item = new JSONObject();
                        // substring(2) drops the first two characters and 20 is prefixed in their
                        // place.
                        item.put("trDtti", "20" + j.optString("samSeq").substring(2));
                        // M holds the decimal amount that queryByFlag produced.
                        item.put("trAmt", j.optString("M"));
                        item.put("trNtep", j.optString("trNtep"));
                        samArr.put(item);
                    }
                }
            }

            // With nothing to send, neither the upload nor validate runs.
            if(samArr.length() > 0){
                // Upload happens before validate, so a rejected upload leaves the card untouched.
                syncCardInfo(cshbCrdno, samArr);
                // FF is sent to clearNtSam after the server accepts the upload.
                validate("FF");
            }

        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e){
            // 네트워크 오류는 그대로 전달
            if (e instanceof NetworkException) {
                // NetworkException passes through unwrapped.
                throw e;
            }
            // Other failures become CODE_RECENT_USAGE with PhoneUtils.emptyOnError(e) appended to
            // the mode.
            throw new ZalbenixException(
                    ErrorMessages.MODE_LOCAL + PhoneUtils.emptyOnError(e),
                    ErrorMessages.CODE_RECENT_USAGE,
                    ErrorMessages.MSG_RECENT_USAGE
            );
        }
    }

    /**
     * Maps 01 to 0, 02 to 4, 03 to 1 and 04 to 2. Any other code, 00 included, gives 0, and a null
     * code throws NullPointerException.
     */
    public String mapPreviousCardTypeCode(String status) {
        switch (status) {
            case "01":
                return "0";

            case "02":
                return "4";

            case "03":
                return "1";

            case "04":
                return "2";

            default:
                return "0";
        }
    }

    /** Drops the card session of the charge just registered; the next charge starts a new one. */
    public void clearSession() {
        // Setting the static field to null affects every instance.
        cardSession = null;
    }

    /**
     * Asks the server to approve a payment from the linked account before the card is debited (결제요청).
     */
    public String requestPreApprovalAccount(String trStrtDtti, int trBfAmt, int payRqstAmt, int payFeeAmt, int paySttAmt, String mchtNo, String mobSttMeanCd, String payKndCd, String pwPurseScrtRspCd, String sppTrSsNo, String rpsEtrChnlMchtNo, String usrNm, String ciNo, String rgsnoEnc, String indctReqStsCd, String kypdEncYn, String encTypVl, String comSeq, String cshbSeq, String trAfAmt, String payRfrNo)
            throws ZalbenixException, NetworkException {
        // Posts inf-mb-02-0105 with each value wrapped in String.valueOf, so a null argument is
        // sent as the text null instead of making Hashtable.put throw.
        Hashtable<String, String> table = new Hashtable<String, String>();
        // The card id comes from purseInfo, set by the select in executePaymentAccount.
        table.put("cshbCrdno", String.valueOf(purseInfo.getIdEp()));
        table.put("trStrtDtti", String.valueOf(trStrtDtti));
        table.put("trBfAmt", String.valueOf(trBfAmt));
        table.put("payRqstAmt", String.valueOf(payRqstAmt));
        table.put("payFeeAmt", String.valueOf(payFeeAmt));
        table.put("paySttAmt", String.valueOf(paySttAmt));
        table.put("trAfAmt", String.valueOf(trAfAmt));
        table.put("mchtNo", String.valueOf(mchtNo));
        table.put("mobSttMeanCd", String.valueOf(mobSttMeanCd));
        table.put("payKndCd", String.valueOf(payKndCd));
        table.put("pwPurseScrtRspCd", String.valueOf(pwPurseScrtRspCd));
        table.put("sppTrSsNo", String.valueOf(sppTrSsNo));
        table.put("rpsEtrChnlMchtNo", String.valueOf(rpsEtrChnlMchtNo));
        table.put("usrNm", String.valueOf(usrNm));
        table.put("ciNo", String.valueOf(ciNo));
        table.put("rgsnoEnc", String.valueOf(rgsnoEnc));
        table.put("indctReqStsCd", String.valueOf(indctReqStsCd));
        table.put("kypdEncYn", String.valueOf(kypdEncYn));
        table.put("encTypVl", String.valueOf(encTypVl));
        table.put("comSeq", String.valueOf(comSeq));
        table.put("cshbSeq", String.valueOf(cshbSeq));
        table.put("payRfrNo", String.valueOf(payRfrNo));
        table.put("algId", String.valueOf(apduCommand.getAlgId()));
        table.put("crdVerCd", String.valueOf(apduCommand.getCardVersion()));
        // crdTrseq is apduCommand's NTEP text as it stands, without hex parsing.
        table.put("crdTrseq", String.valueOf(apduCommand.getNtep()));
        table.put("tcrdUsrDvCd", String.valueOf(purseInfo.getUserCode()));
        table.put("trApvlStgCd1", String.valueOf(apduCommand.getApprovalStage1()));
        table.put("etrChnlMchtNo", AppConfig.pendingValue);
        // The raw reply is returned. executePaymentAccount checks it.
        return ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-02-0105", table);
    }

    /**
     * Asks the server to pay with the whole balance the card holds (비제시수단 결제 요청). The card has begun the purchase; its values go with the request.
     */
    public String requestPayment(String cshbCrdno, String readCshbCrdno, String mobTrNo, int trBfAmt, int extrAmt, int payRqstAmt, String chargRqstAmt, String chargFeeAmt, String chargSttAmt, int paySttAmt, int payFeeAmt, String algId, String crdVerCd, String crdTrseq, String tcrdUsrDvCd, String trApvlStgCd1, String mileageRqstAmt, String mileageAmt, String mileageBam, String mobSysStnCd, String ctfctTypCd, String ctfctNo, String orgTrId, String chnlMchtNo, String frgTaxPrtcCd, String eqpCrdYn, String frgDptrYn, String dptrDt)
            throws ZalbenixException, NetworkException {
        // Posts inf-mb-02-0105, the same code requestPurchase uses, with String.valueOf wrapping
        // so nulls are sent as the text null. registerWfCardPlaceholder fills it with the
        // whole-balance values.
        Hashtable<String, String> table = new Hashtable<String, String>();
        table.put("cshbCrdno", String.valueOf(cshbCrdno));
        table.put("readCshbCrdno", String.valueOf(readCshbCrdno));
        table.put("mobTrNo", String.valueOf(mobTrNo));
        table.put("trBfAmt", String.valueOf(trBfAmt));
        table.put("extrAmt", String.valueOf(extrAmt));
        table.put("payRqstAmt", String.valueOf(payRqstAmt));
        table.put("chargRqstAmt", String.valueOf(chargRqstAmt));
        table.put("chargFeeAmt", String.valueOf(chargFeeAmt));
        table.put("chargSttAmt", String.valueOf(chargSttAmt));
        table.put("paySttAmt", String.valueOf(paySttAmt));
        table.put("payFeeAmt", String.valueOf(payFeeAmt));
        table.put("algId", String.valueOf(algId));
        table.put("crdVerCd", String.valueOf(crdVerCd));
        table.put("crdTrseq", String.valueOf(crdTrseq));
        table.put("tcrdUsrDvCd", String.valueOf(tcrdUsrDvCd));
        table.put("trApvlStgCd1", String.valueOf(trApvlStgCd1));
        table.put("mileageRqstAmt", String.valueOf(mileageRqstAmt));
        table.put("mileageAmt", String.valueOf(mileageAmt));
        table.put("mileageBam", String.valueOf(mileageBam));
        table.put("mobSysStnCd", String.valueOf(mobSysStnCd));
        table.put("ctfctTypCd", String.valueOf(ctfctTypCd));
        table.put("ctfctNo", String.valueOf(ctfctNo));
        table.put("orgTrId", String.valueOf(orgTrId));
        table.put("chnlMchtNo", String.valueOf(chnlMchtNo));
        table.put("frgTaxPrtcCd", String.valueOf(frgTaxPrtcCd));
        table.put("eqpCrdYn", String.valueOf(eqpCrdYn));
        table.put("frgDptrYn", String.valueOf(frgDptrYn));
        table.put("dptrDt", String.valueOf(dptrDt));
        table.put("etrChnlMchtNo", AppConfig.pendingValue);
        // The raw reply is returned for registerWfCardPlaceholder to check.
        return ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-02-0105", table);
    }

    /**
     * Confirms to the server the payment the card has completed (비제시수단 결제 확정).
     */
    public String confirmPayment(String cshbCrdno, String readCshbCrdno, String mobTrNo, int trBfAmt, int extrAmt, int payRqstAmt, String chargRqstAmt, String chargFeeAmt, String chargSttAmt, int paySttAmt, int payFeeAmt, String algId, String crdVerCd, String crdTrseq, String tcrdUsrDvCd, String trApvlStgCd1, String mobPayPrvdMthdCd, String samId2, String cntrPsamCrdSeq2, String psamStsCd2, String trApvlStgCd2, String payMobTrNo, String mileageRqstAmt, String mileageAmt, String mileageBam, String mobSysStnCd, String ctfctTypCd, String ctfctNo, String orgTrId, String chnlMchtNo, String frgTaxPrtcCd, String eqpCrdYn, String frgDptrYn, String dptrDt)
            throws ZalbenixException, NetworkException {
        // Posts inf-mb-02-0106 with the request fields plus the providing method code and the
        // server's SAM values, all wrapped in String.valueOf.
        Hashtable<String, String> table = new Hashtable<String, String>();
        table.put("cshbCrdno", String.valueOf(cshbCrdno));
        table.put("readCshbCrdno", String.valueOf(readCshbCrdno));
        table.put("mobTrNo", String.valueOf(mobTrNo));
        table.put("trBfAmt", String.valueOf(trBfAmt));
        table.put("extrAmt", String.valueOf(extrAmt));
        table.put("payRqstAmt", String.valueOf(payRqstAmt));
        table.put("chargRqstAmt", String.valueOf(chargRqstAmt));
        table.put("chargFeeAmt", String.valueOf(chargFeeAmt));
        table.put("chargSttAmt", String.valueOf(chargSttAmt));
        table.put("paySttAmt", String.valueOf(paySttAmt));
        table.put("payFeeAmt", String.valueOf(payFeeAmt));
        table.put("algId", String.valueOf(algId));
        table.put("crdVerCd", String.valueOf(crdVerCd));
        table.put("crdTrseq", String.valueOf(crdTrseq));
        table.put("tcrdUsrDvCd", String.valueOf(tcrdUsrDvCd));
        table.put("trApvlStgCd1", String.valueOf(trApvlStgCd1));
        table.put("mobPayPrvdMthdCd", String.valueOf(mobPayPrvdMthdCd));
        table.put("samId2", String.valueOf(samId2));
        table.put("cntrPsamCrdSeq2", String.valueOf(cntrPsamCrdSeq2));
        table.put("psamStsCd2", String.valueOf(psamStsCd2));
        table.put("trApvlStgCd2", String.valueOf(trApvlStgCd2));
        table.put("payMobTrNo", String.valueOf(payMobTrNo));
        table.put("mileageRqstAmt", String.valueOf(mileageRqstAmt));
        table.put("mileageAmt", String.valueOf(mileageAmt));
        table.put("mileageBam", String.valueOf(mileageBam));
        table.put("mobSysStnCd", String.valueOf(mobSysStnCd));
        table.put("ctfctTypCd", String.valueOf(ctfctTypCd));
        table.put("ctfctNo", String.valueOf(ctfctNo));
        table.put("orgTrId", String.valueOf(orgTrId));
        table.put("chnlMchtNo", String.valueOf(chnlMchtNo));
        table.put("frgTaxPrtcCd", String.valueOf(frgTaxPrtcCd));
        table.put("eqpCrdYn", String.valueOf(eqpCrdYn));
        table.put("frgDptrYn", String.valueOf(frgDptrYn));
        table.put("dptrDt", String.valueOf(dptrDt));
        table.put("etrChnlMchtNo", AppConfig.pendingValue);
        // The raw reply is returned. A rejection leads the caller to request cancellation with
        // cnclDvCd 1.
        return ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-02-0106", table);
    }

    /**
     * Asks the server to cancel the payment it approved; cnclDvCd tells a failed card step ("0") from a failed confirmation ("1").
     */
    public String requestPaymentCancel(String cshbCrdno, String readCshbCrdno, int trBfAmt, int extrAmt, int payRqstAmt, String chargRqstAmt, String chargFeeAmt, String chargSttAmt, int paySttAmt, int payFeeAmt, String orgTrId, String chnlMchtNo, String frgTaxPrtcCd, String eqpCrdYn, String frgDptrYn, String dptrDt, String payMobTrNo, String cnclDvCd)
            throws ZalbenixException, NetworkException {
        // Posts inf-mb-02-0603, the code requestInAppCancel also uses, with String.valueOf
        // wrapping. The caller's payMobTrNo identifies the payment to cancel.
        Hashtable<String, String> table = new Hashtable<String, String>();
        table.put("cshbCrdno", String.valueOf(cshbCrdno));
        table.put("readCshbCrdno", String.valueOf(readCshbCrdno));
        table.put("trBfAmt", String.valueOf(trBfAmt));
        table.put("extrAmt", String.valueOf(extrAmt));
        table.put("payRqstAmt", String.valueOf(payRqstAmt));
        table.put("chargRqstAmt", String.valueOf(chargRqstAmt));
        table.put("chargFeeAmt", String.valueOf(chargFeeAmt));
        table.put("chargSttAmt", String.valueOf(chargSttAmt));
        table.put("paySttAmt", String.valueOf(paySttAmt));
        table.put("payFeeAmt", String.valueOf(payFeeAmt));
        table.put("orgTrId", String.valueOf(orgTrId));
        table.put("chnlMchtNo", String.valueOf(chnlMchtNo));
        table.put("frgTaxPrtcCd", String.valueOf(frgTaxPrtcCd));
        table.put("eqpCrdYn", String.valueOf(eqpCrdYn));
        table.put("frgDptrYn", String.valueOf(frgDptrYn));
        table.put("dptrDt", String.valueOf(dptrDt));
        table.put("payMobTrNo", String.valueOf(payMobTrNo));
        // registerWfCardPlaceholder passes 0 after a -93 card failure and 1 after a failed
        // confirmation.
        table.put("cnclDvCd", String.valueOf(cnclDvCd));
        table.put("etrChnlMchtNo", AppConfig.pendingValue);
        // The reply is returned but not checked by registerWfCardPlaceholder, which throws its own
        // exception right after.
        return ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-02-0603", table);
    }
}
