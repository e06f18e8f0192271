package app.zalbenix;

import android.content.Context;
import android.text.TextUtils;

import com.zalbenix.chipmanager2.entity.PurseInfoData;
import com.mideren.zalbenix.cardservice.hce.ZalbenixException;
import com.mideren.zalbenix.cardservice.hce.NetworkException;
import com.mideren.zalbenix.cardservice.hce.network.ZalbenixNfcNetwork;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import apdu.LoadData;
import app.config4.AppConfig;
import app.config4.ErrorMessages;
import hex.HexUtil;
import app.util5.AppPrefs;
import app.util5.CryptoUtil;
import app.util5.Logger2;
import app.util5.StringUtils;

public class ZalbenixTransactionService extends ZalbenixApi {

    /**
     * yyyyMMddHHmmss gives 14 digits, e.g. 20240131235959 for the last second of a day.
     * SimpleDateFormat is not thread-safe, so concurrent calls on one instance share this
     * formatter.
     */
    public final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN);
    public final Context context3;
    public Object lock;
    public long resultCode = 0L;
    public PurseInfoData purseInfo = new PurseInfoData();
    public int retryCount = 2;
    public LoadData apduResult = new LoadData();


    @Override
    public JSONObject fetchEncryptedData(String requestTime) throws ZalbenixException, UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {

        JSONObject json = fetchCardDetail(requestTime);

        String acno = json.optString("acno");
        if (!StringUtils.isEmpty(acno)) {
            acno = CryptoUtil.decrypt(acno, "<ACCOUNT_NUMBER_KEY>");
            // Mask the decrypted account number
            if (acno.length() >= 7) {
                // Keeps everything except the last seven characters, replaces five of those seven
                // with "*****" and keeps the final two, so the length is unchanged. For example,
                // "1234567890" becomes "123*****90". A value of exactly seven characters becomes
                // "*****" plus its last two characters.
                acno = acno.substring(0, acno.length() - 7) + "*****" + acno.substring(acno.length() - 2);
                json.put("acno", acno);
            }
        }

        return json;
    }


    public String requestRemittance(String w1, String w2, String w3, String w4, String w5, String w6, String w7, String w8, String w9, String w10, String w11, String w12, String w13, String w14, String w15) throws ZalbenixException, NetworkException {
        try {
            Hashtable<String, String> svcParam = new Hashtable<String, String>();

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
            // trSeq is hex text from the card and is parsed as a long before reformatting, so a
            // null or non-hex value ends in the generic error below.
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
            // encTypVl is sent only when comSeq (w13) is non-empty.
            if (!TextUtils.isEmpty(w13)) {
                svcParam.put("encTypVl", "RSA");
            }
            svcParam.put("plstCrdYn", "Y");
            svcParam.put("mchtNo", w14);
            svcParam.put("preEfPurse", w15);

            String response = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-03-0201", svcParam);
            return response;
        } catch (NetworkException ex) {
            ZalbenixTransactionService.this.releaseCard();
            throw ex;
        } catch (Exception e) {
            ZalbenixTransactionService.this.releaseCard();
            throw new ZalbenixException(ErrorMessages.MODE_GENERAL, ErrorMessages.CODE_UNKNOWN, ErrorMessages.MSG_UNKNOWN);
        }
    }


    @Override
    public String fetchServiceStatus(String cshbCrdno, String cshbDvDvCd, String recentUseTrlst) {
        String requestTime = this.timestampFormat.format(Long.valueOf(System.currentTimeMillis()));
        Hashtable<String, String> svcParam = new Hashtable();
        svcParam.put("cshbCrdno", cshbCrdno);// 캐시비번호
        svcParam.put("trRqstDtti", requestTime); // 거래신청일시
        svcParam.put("cshbDvCd", cshbDvDvCd); // 캐시비구분코드

        svcParam.put("inqYm", recentUseTrlst); // 조회년월
        String response = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0516", svcParam);
        return response;
    }


    @Override
    public JSONObject registerAutoChargeDetail(int w1, int w2, int w3, String w4, String w5, String w6, int w7, int w8, String w9, String w10, String w11, String w12, String w13, String w14, String w15, String w16, String w17, String w18, String w19, String w20, String w21, String w22) throws ZalbenixException, NetworkException, JSONException {
        // Both values are read once, so every request and every requestPayment in this charge uses
        // the same pair.
        String mobSttMeanCd = AppConfig.pendingFlag;
        String etrChnlMchtNo = AppConfig.pendingValue;

        if (!selectApplet()) {
            throw new ZalbenixException(ErrorMessages.MODE_GENERAL,
                    ErrorMessages.CODE_CARD_STATUS,
                    ErrorMessages.MSG_CARD_STATUS + "(" + this.resultCode + ":" + this.purseInfo.getStatusWord() + ")");
        }
        // Purse fields are captured right after selectApplet and later sent with postPreCharge and
        // in failure JSON. Reading them after the APDUs below would give other values.
        String nonTransAmt = this.purseInfo.getPurse0();
        String alamId = this.purseInfo.getPreEfPurse();
        String trBfBam = this.purseInfo.getBalEp();
        // The card balance is hex. parseInt throws an unchecked NumberFormatException on non-hex
        // input or values above Integer.MAX_VALUE, and it is not caught in this method.
        int intTrBfBam = Integer.parseInt(trBfBam, 16);
        int rpmRqstAmt = w1;
        int chargFeeAmt = w2;
        int chargSttAmt = w3;
        String requestTime = this.timestampFormat.format(Long.valueOf(System.currentTimeMillis()));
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
        // Every endpoint in this class treats only "0000000000" as success. Any other code is
        // rethrown with the server's own code and message.
        ResponseParser resParser = new ResponseParser(response);
        if (!resParser.getCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.MODE_SERVER, resParser.getCode(), resParser.getMessage());
        }
        JSONObject jsonResBody = new JSONObject(resParser.getBody());
        String mobTrNo = jsonResBody.getString("chargMobTrNo");

        // From here on the server has issued chargMobTrNo. Each card-side failure first calls
        // releaseCard, then requestPayment with the settlement amount and that number, and only
        // then throws. Keep that order when adding failure branches.
        if (!initLoad(rpmRqstAmt)) {
            ZalbenixTransactionService.this.releaseCard();
            requestPayment(chargSttAmt, mobSttMeanCd, w4, mobTrNo);
            throw new ZalbenixException(ErrorMessages.MODE_GENERAL,
                    ErrorMessages.CODE_RETRY_CHARGE,
                    ErrorMessages.MSG_RETRY_CHARGE + "(" + this.resultCode + ":" + this.apduResult.getStatusWord() + ")");
        }
        // The balance returned by initLoad replaces the one read at selectApplet. The pre-charge
        // after-balance is that value plus the requested amount, e.g. hex "2710" (10000) plus 5000
        // gives 15000.
        trBfBam = this.apduResult.getBalance();
        intTrBfBam = Integer.parseInt(trBfBam, 16);
        int intPreTrAfBam = intTrBfBam + rpmRqstAmt;

        String purchaseLimitYn = AppConfig.YesNoFlags.noValue;
        String preChargeResponse = postPreCharge(w1, w2, w3, mobSttMeanCd, w4, intTrBfBam, intPreTrAfBam, mobTrNo, w21, purchaseLimitYn, nonTransAmt, alamId);
        resParser = new ResponseParser(preChargeResponse);
        if (!resParser.getCode().equals("0000000000")) {
            ZalbenixTransactionService.this.releaseCard();
            requestPayment(chargSttAmt, mobSttMeanCd, w4, mobTrNo);
            throw new ZalbenixException(ErrorMessages.MODE_SERVER, resParser.getCode(), resParser.getMessage());
        }
        jsonResBody = new JSONObject(resParser.getBody());
        String samId = jsonResBody.getString("samId2");
        String cntrLsamCrdSeq = jsonResBody.getString("cntrLsamCrdSeq2");
        String trApvlStgCd2 = jsonResBody.getString("trApvlStgCd2");
        String samSeq = jsonResBody.getString("samSeq2");
        String trDtti = jsonResBody.getString("rsltRcvDtti2");
        trApvlStgCd2 = jsonResBody.getString("trApvlStgCd2");
        Logger2.logError("[SDH] (setChargePaymentCreditCardPartners) 선불 카드충전 trDtti (응답/거래일시) : " + trDtti);
        if (!loadBalance(cntrLsamCrdSeq, samId, trApvlStgCd2, trDtti)) {
            ZalbenixTransactionService.this.releaseCard();
            // Only result code -91 leads to requestPayment and a retry-charge error. Any other
            // loadBalance failure skips requestPayment and throws CHARGE_FAILED.
            if (this.resultCode == -91) {
                requestPayment(chargSttAmt, mobSttMeanCd, w4, mobTrNo);
                throw new ZalbenixException(ErrorMessages.MODE_GENERAL,
                        ErrorMessages.CODE_RETRY_CHARGE,
                        ErrorMessages.MSG_RETRY_CHARGE + "(" + this.resultCode + ":" + this.apduResult.getStatusWord() + ")");
            } else {
                // This exception's message is a JSON string, not text. It carries status "220",
                // the card number under both crdNo and cshbCrdno, the amounts and chargMobTrNo, so
                // callers must parse the message to follow up.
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
        // The balance is read again after loadBalance succeeds and is sent as the after-balance.
        // It is also returned as aftBalance.
        int intTrAfBam = Integer.parseInt(trBfBam, 16);
        // Reset to its initial 2 before every postChargeWithRetry call, so a value left by an
        // earlier charge does not carry over.
        this.retryCount = 2;
        String chargResponse = postChargeWithRetry(w1, w2, w3, mobSttMeanCd, w4, etrChnlMchtNo, intTrBfBam, intTrAfBam, samId, cntrLsamCrdSeq,
                trApvlStgCd2, samSeq, w21, mobTrNo);
        resParser = new ResponseParser(chargResponse);
        // This failure comes after loadBalance has already succeeded on the card. Neither
        // releaseCard nor requestPayment is called here; the JSON message holds the server code
        // and text for follow-up.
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
        // ntep is the card transaction sequence converted from hex to a decimal long.
        jsonResBody.put("ntep", Long.parseLong(this.apduResult.getTrSeq(), 16));

        return jsonResBody;
    }


    @Override
    public String readSessionToken() throws ZalbenixException, JSONException {
        String requestTime = this.timestampFormat.format(Long.valueOf(System.currentTimeMillis()));
        Hashtable<String, String> svcParam = new Hashtable<>();
        svcParam.put("rqstDtti", requestTime); // 요청일시
        // The card number comes from saved preferences, not from purseInfo, so this works without
        // selectApplet.
        svcParam.put("cshbCrdno", AppPrefs.getPlateCrdNo(this.context3)); // 캐시비카드번호
        svcParam.put("etrChnlMchtNo", AppConfig.pendingValue); // 외부채널가맹점번호
        String response = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0511", svcParam);
        ResponseParser resParser = new ResponseParser(response);
        if (!resParser.getCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.MODE_SERVER, resParser.getCode(), resParser.getMessage());
        }
        JSONObject jsonResBody = new JSONObject(resParser.getBody());
        return jsonResBody.toString();
    }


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
        // When AppConfig.retryCount is 5, the requested amount is sent as "0" whatever w5 holds.
        if (AppConfig.retryCount == 5) {
            svcParam.put("rpmRqstAmt", "0"); // 송금요청금액
        }
        svcParam.put("rpmFeeAmt", w6); // 송금수수료금액
        svcParam.put("actlRpmAmt", w7); // 실송금금액
        svcParam.put("trBfAmt", w8);
        svcParam.put("trAfAmt", w9);
        // algId comes from the caller's w15, while crtgAlgCd comes from the card's last APDU
        // result.
        svcParam.put("algId", w15);
        svcParam.put("crtgAlgCd", this.apduResult.getAlg());
        svcParam.put("crdKeyVerVl", this.purseInfo.getVk());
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
        throw new ZalbenixException(ErrorMessages.MODE_GENERAL, ErrorMessages.CODE_UNKNOWN, ErrorMessages.MSG_UNKNOWN);
        }
    }


    @Override
    public String checkPurchaseLimit(String w1, String w2, String w3, String w4, String w5, String w6, String w7, boolean w8) throws ZalbenixException, JSONException {
        Hashtable<String, String> svcParam;
        String response;
        ResponseParser resParser;
        JSONObject jsonResBody;
        JSONObject jsonResBodyOut = new JSONObject();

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
        // inqDvCd is "2" when w8 is true and "1" otherwise.
        if (w8) {
            svcParam.put("inqDvCd", "2");
        } else {
            svcParam.put("inqDvCd", "1");
        }
        response = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-99-0137", svcParam);
        resParser = new ResponseParser(response);
        if (!resParser.getCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.MODE_SERVER, resParser.getCode(), resParser.getMessage());
        }
        jsonResBody = new JSONObject(resParser.getBody());
        JSONObject jsonResBodyChildOut = new JSONObject();
        // Output keys are Korean labels. Callers read the summary under "정보" and the rows under
        // "목록".
        jsonResBodyChildOut.put("전체건수", jsonResBody.getString("tcnt"));
        jsonResBodyChildOut.put("전체페이지", jsonResBody.getString("allPag"));
        jsonResBodyChildOut.put("총사용금액", jsonResBody.getString("tAmt"));
        jsonResBodyChildOut.put("현재건수", jsonResBody.getString("psntCnt"));
        jsonResBodyChildOut.put("현재페이지", jsonResBody.getString("psntPag"));
        jsonResBodyOut.put("정보", jsonResBodyChildOut);

        JSONArray jsonResBodyChildOutList = new JSONArray();
        JSONArray trInf = new JSONArray(jsonResBody.getString("trInf"));

        // The loop runs psntCnt times and indexes trInf directly. If trInf has fewer entries, get
        // throws JSONException to the caller.
        int list = Integer.parseInt(jsonResBody.getString("psntCnt"));
        for (int i = 0; i < list; i++) {
            JSONObject jsonResBodyChildOutListObj = new JSONObject();
            JSONObject trInfObj = new JSONObject(trInf.get(i).toString());
            jsonResBodyChildOutListObj.put("사용금액", trInfObj.getString("trAmt"));
            jsonResBodyChildOutListObj.put("사용일시", trInfObj.getString("trDtti"));
            // Transaction type codes are translated by describeTransType only when the configured
            // merchant matches companyId18. Otherwise the raw useTrDvCd is returned.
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
        int intTrBfBam = Integer.parseInt(trBfBam, 16);
        String requestTime = this.timestampFormat.format(Long.valueOf(System.currentTimeMillis()));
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

        String response = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-01-0203", svcParam);
        ResponseParser resParser = new ResponseParser(response);
        if (!resParser.getCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.MODE_SERVER, resParser.getCode(), resParser.getMessage());
        }

        JSONObject jsonResBody = new JSONObject(resParser.getBody());
        String mobTrNo = jsonResBody.getString("chargMobTrNo");


        // Same failure sequence as the auto-charge path: release the card, call requestPayment
        // with w3 and chargMobTrNo, then throw.
        if (!initLoad(w1)) {
            releaseCard();
            requestPayment(w3, mobSttMeanCd, w4, mobTrNo);
            throw new ZalbenixException(ErrorMessages.MODE_GENERAL,
                    ErrorMessages.CODE_RETRY_CHARGE,
                    ErrorMessages.MSG_RETRY_CHARGE + "(" + this.resultCode + ":" + this.apduResult.getStatusWord() + ")");
        }

        trBfBam = this.apduResult.getBalance();
        intTrBfBam = Integer.parseInt(trBfBam, 16);
        int intPreTrAfBam = intTrBfBam + w1;
        String purchaseLimitYn = AppConfig.YesNoFlags.noValue;
        String preChargeResponse = postPreCharge(w1, w2, w3, mobSttMeanCd, w4, intTrBfBam, intPreTrAfBam, mobTrNo, w19, purchaseLimitYn, nonTransAmt, alamId);


    resParser = new ResponseParser(preChargeResponse);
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


        if (!loadBalance(cntrLsamCrdSeq, samId, trApvlStgCd2, trDtti)) {
            ZalbenixTransactionService.this.releaseCard();
            // Only -91 triggers requestPayment. Other load failures throw CHARGE_FAILED with a
            // JSON message instead.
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

        trBfBam = this.apduResult.getBalance();
        int intTrAfBam = Integer.parseInt(trBfBam, 16);
        // Reset before each postChargeWithRetry call so every charge starts from 2.
        this.retryCount = 2;
        String chargResponse = postChargeWithRetry(w1, w2, w3, mobSttMeanCd, w4, etrChnlMchtNo, intTrBfBam, intTrAfBam, samId, cntrLsamCrdSeq,
                trApvlStgCd2, samSeq, w19, mobTrNo);
        resParser = new ResponseParser(chargResponse);
        // This is reached after the card has been loaded. No release or requestPayment happens;
        // the JSON message carries the server code for follow-up.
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

    public void reportError(String errorCode, ZalbenixException error) {
        try {
            // Only errors in mode "CE" are reported; others are ignored.
            if ("CE".equals(error.getMode())) {
                Hashtable<String, String> svcParam;
                String requestTime = this.timestampFormat.format(Long.valueOf(System.currentTimeMillis()));
                svcParam = new Hashtable<>();
                // A fixed card number is sent when the purse ID is empty, e.g. before any card
                // read.
                svcParam.put("cshbCrdno", TextUtils.isEmpty(this.purseInfo.getIdEp()) ? "1040000000000000" : this.purseInfo.getIdEp()); // 캐시비카드번호
                svcParam.put("trRqstDtti", requestTime); // 요청일시
                svcParam.put("mobBzDvDtlCd", error.getResponseCode());
                svcParam.put("mobErrCd", errorCode);
                svcParam.put("errMsg", error.getMessage());
                svcParam.put("crdTrseq", AppConfig.pendingValue);

                ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-99-0500", svcParam);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
