package app.zalbenix;

import android.annotation.SuppressLint;

import com.zalbenix.chipmanager2.entity.PurseInfoData;
import com.mideren.zalbenix.cardservice.hce.ZalbenixException;
import com.mideren.zalbenix.cardservice.hce.NetworkException;
import com.mideren.zalbenix.cardservice.hce.network.ZalbenixNfcNetwork;
import com.mideren.zalbenix.cardservice.util.Kinesis;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Locale;

import app.apdu.ApduCommand;
import app.apdu.ApduResult;
import app.codec.HexUtil;
import app.config4.AppConfig;
import app.config4.ErrorMessages;
import app.nfc.se.ZalbenixChipManager;
import app.util5.ByteFieldUtils;
import app.util5.Logger2;
import app.util5.PhoneUtils;
import lombok.SneakyThrows;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the Zalbenix server messages and card commands for purchase, charge and cancel. It keeps
 * per-session card state in public fields that the methods read and overwrite.
 */
public class ZalbenixTransactionService extends ZalbenixApi {

    /**
     * Holds the result of the most recent chip call. Later error messages quote it, so it must be
     * read before the next chip call replaces it.
     */
    public long resultCode = 0L;

    // 카드 지갑 정보
    public PurseInfoData purseInfo = new PurseInfoData();

    public ZalbenixChipManager cardChannel = null;

    public int[] counters = new int[3];

    public int retryCount = 2;

    public ApduResult apduResult = new ApduResult();

    public ApduCommand apduCommand = new ApduCommand();

    /**
     * Produces a 14-digit timestamp from year to second. One shared SimpleDateFormat instance is
     * used, and that class is not thread-safe.
     */
    public final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN);

    public Object tag;

    /**
     * 공통부 검증이 정상적인지 확인
     * @throws ZalbenixException
     */
    @Override
    public void validate(String message) throws ZalbenixException {
        // The session is started before clearNtSam runs. Any result other than SUCCESS is reported
        // as a session check failure.
        initSession();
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
        try {
            JSONObject purseObject = new JSONObject();

            resultCode = cardChannel.getPurseRecords(purseObject,1);

            if(resultCode != ErrorMessages.SUCCESS) {
                throw new  ZalbenixException(
                        ErrorMessages.CLIENT_ERROR,
                        ErrorMessages.CARD_READ_FAIL_CODE,
                        ErrorMessages.CARD_READ_FAIL_MSG + "(" +resultCode+")"
                );
            }

            JSONArray purseData = new JSONArray(purseObject.getString("최근내역"));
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
            payWaitBal_hex = ByteFieldUtils.padLeft(payWaitBal_hex, 8, "0");
            apduCommand.setMinTr(minTr);
            apduCommand.setAmount(payWaitBal_hex);
            apduCommand.setTacValue(tacVl);
            apduCommand.setPayMobTrNo(payMobTrNo);
            // The "purchase" step is pushed to Kinesis before the command is sent, so it is
            // recorded even when sending fails.
            Kinesis.INSTANCE.addStack("purchase");
            resultCode = cardChannel.sendCommand(apduCommand);

            // Success needs both a SUCCESS result from the chip and status word "9000" from the
            // card.
            if (resultCode == ErrorMessages.SUCCESS &&
                    apduCommand.getStatusWord().equals("9000")) {
                return true;
            } else {
                return false;
            }
        } catch (Exception exception) {
            // Only an exception releases the card. A plain false return leaves the card held.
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
        JSONObject purseObject = new JSONObject();

        try {

            resultCode = cardChannel.getPurseRecords(purseObject,1);

            if(resultCode != ErrorMessages.SUCCESS) {
                throw new ZalbenixException(
                        ErrorMessages.CLIENT_ERROR,
                        ErrorMessages.CARD_READ_FAIL_CODE,
                        ErrorMessages.CARD_READ_FAIL_MSG + "(" +resultCode+")");
            }

            JSONArray purseData = new JSONArray(purseObject.getString("최근내역"));
            String ntSam = purseData.getJSONObject(0).getString("data");
            // The returned object is the full purse record read with preNtSam added to it.
            purseObject.put("preNtSam",ntSam);

        } catch(JSONException e) {
            // 최근내역이 없을 때
            purseObject.put("preNtSam","00000000000000000000000000000000000000000000");
        } catch(ZalbenixException e){
            throw e;
        } catch (Exception e) {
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
        try {
            Hashtable<String, String> table = new Hashtable<String, String>();
            table.put("cshbCrdno", purseInfo.getIdEp());
            table.put("cshbCrdDvCd", "2");
            table.put("trStrtDtti", trStrtDtti);
            table.put("payRqstAmt", String.valueOf(payRqstAmt));
            table.put("payFeeAmt", String.valueOf(payFeeAmt));
            table.put("paySttAmt", String.valueOf(paySttAmt));
            table.put("trBfAmt", String.valueOf(trBfAm));
            // The after-balance is computed here as trBfAm minus paySttAmt, e.g. 10000 - 3000 =
            // 7000. The fee is not subtracted separately.
            table.put("trAfAmt", String.valueOf(trBfAm - paySttAmt));
            table.put("mchtNo", mchtNo);
            table.put("mobPayTrKndCd", mobPayTrKindCode);
            table.put("mobSttMeanCd", mobSttmeanCd);
            table.put("etrChnlMchtNo", AppConfig.pendingValue);
            // These card fields come from the shared apduCommand. They reflect whatever the last
            // card exchange left in it.
            table.put("algId", apduCommand.getAlgId());
            table.put("crdVerCd", apduCommand.getCardVersion());
            // The card transaction sequence is hex, so "0000001A" is parsed as 26 before
            // conversion.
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
            // The same card number from getIdEp is sent under both cshbCrdno and csbeCdno.
            table.put("csbeCdno", purseInfo.getIdEp());
            table.put("vdtKeyV",vdtKeyV);
            table.put("akDtti",akDtti);

            return ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-02-0105", table);

        } catch (NetworkException e) {
            throw e;
        } catch(ZalbenixException e){
            throw e;
        } catch (Exception e) {
            // Any other failure, e.g. a non-hex sequence, becomes PURCHASE_FAIL. The client error
            // text includes PhoneUtils.emptyOnError(e).
            throw new ZalbenixException(
                    ErrorMessages.CLIENT_ERROR + PhoneUtils.emptyOnError(e),
                    ErrorMessages.PURCHASE_FAIL_CODE,
                    ErrorMessages.PURCHASE_FAIL_MSG);

        }
    }

    @Override
    public void notifyChange(String crdno, String crdLsStsCd) throws ZalbenixException {
        String trRqstDtti = timestampFormat.format(
                System.currentTimeMillis());
        Hashtable<String, String> table = new Hashtable<String, String>();
        table.put("cshbCrdno", crdno);
        table.put("crdLsStsCd", crdLsStsCd);
        table.put("trRqstDtti", trRqstDtti);
        String data = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0517", table);

        ZalbenixResponse res = new ZalbenixResponse(data);
        // Only the exact code "0000000000" is success. Any other code is thrown as SERVER_ERROR
        // with the server's own code and message.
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
            table.put("crdTrSeq", HexUtil.longToString(Long.parseLong(apduCommand.getTransactionSeq(), 16)));
            table.put("tcrdUsrDvCd", purseInfo.getUserCode());
            table.put("trApvlStgCd1", apduCommand.getApprovalStage1());
            table.put("samId2", samId2);
            table.put("cntrPsamCrdSeq2", cnt);
            table.put("psamStsCd2", psamStsCd2);
            table.put("trApvlStgCd2", trApvlStgCd2);
            table.put("trApvlStgCd3", apduCommand.getApprovalStage3());
            table.put("payMobTrNo", payMobTrNo);

            return ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-02-0106", table);

        } catch (NetworkException e) {
            throw e;
        } catch(ZalbenixException e){
            throw e;
        } catch (Exception e) {
            // Unlike requestPurchase, the cause is not added to the client error text here.
            throw new ZalbenixException(
                    ErrorMessages.CLIENT_ERROR,
                    ErrorMessages.PURCHASE_FAIL_CODE,
                    ErrorMessages.PURCHASE_FAIL_MSG);

        }
    }

    @Override
    public JSONObject cancelPayment(String crdno,
                                    String trBfBam,
                                    String chargRqstAmt,
                                    String chargFeeAmt,
                                    String chargSttAmt,
                                    String mchtNo,
                                    String mobChargTrKndCd) throws ZalbenixException, JSONException {
        String trRqstDtti = timestampFormat.format(
                System.currentTimeMillis());
        Hashtable<String, String> table = new Hashtable<String, String>();
        table.put("cshbCrdno", crdno);
        table.put("trRqstDtti", trRqstDtti);
        table.put("chargRqstAmt", chargRqstAmt);
        table.put("chargFeeAmt", chargFeeAmt);
        table.put("chargSttAmt", chargSttAmt);
        table.put("trBfBam", trBfBam);
        // The settle-means code is always AppConfig.pendingFlag here, not a caller value.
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
        // On success the caller gets only the data part of the response, parsed as JSON.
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
        String trRqstDtti = timestampFormat.format(
                System.currentTimeMillis()
        );
        Hashtable<String, String> table = new Hashtable<String, String>();
        table.put("trRqstDtti", trRqstDtti);
        table.put("cshbCrdno", purseInfo.getIdEp());
        table.put("chargRqstAmt", String.valueOf(chargeAmount));
        table.put("chargFeeAmt", String.valueOf(fee));
        // For a charge the settled amount is the request plus the fee, e.g. 10000 + 500 = 10500.
        // Purchases subtract instead.
        table.put("chargSttAmt", String.valueOf(chargeAmount + fee));
        table.put("trBfBam", String.valueOf(balance));
        table.put("mobSttMeanCd", AppConfig.pendingFlag);
        table.put("etrChnlMchtNo", AppConfig.pendingValue);
        table.put("mchtNo", mchtNo);
        table.put("mobChargTrKndCd",mobChargTrKndCd);
        table.put("otcNo", otcNo);
        table.put("comSeq", comSeq);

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
        try {
            if (!selectApplet()) {
                throw new ZalbenixException(
                        ErrorMessages.CLIENT_ERROR,
                        ErrorMessages.CARD_READ_FAIL_CODE,
                        ErrorMessages.CARD_READ_FAIL_MSG + "(" + resultCode + ":"+purseInfo.getStatusWord()+")"
                );
            }

            // ntSam and preNtSam are captured before any card command runs. The failure data built
            // later therefore still shows the purse as it was before this charge.
            String ntSam = purseInfo.getPurse0();

            String preNtSam = purseInfo.getPreEfPurse();

            // The balance is stored as hex on the card, e.g. "00002710" becomes 10000. A non-hex
            // value throws here, before anything is sent to the server.
            int beforeZalbenixAmt = Integer.parseInt(purseInfo.getBalEp(), 16);

            // INF-MB-01-0212 - 모바일 캐쉬비 충전 요청
            String trRqstDtti = timestampFormat.format(
                    System.currentTimeMillis());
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

            String data = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-01-0212", table);

            ZalbenixResponse res = new ZalbenixResponse(data);

            if(!res.getCode().equals("0000000000")){
                throw new ZalbenixException(
                        ErrorMessages.SERVER_ERROR,
                        res.getCode(),
                        res.getMessage()
                );
            }

            JSONObject jsonObject = new JSONObject(res.getData());

            //충전요청금액
            int chargeRequestAmount = Integer.parseInt(jsonObject.getString("chargRqstAmt"));

            String chargMobTrNo = jsonObject.getString("chargMobTrNo");

            // From this point the server knows the charge by chargMobTrNo. Each failure below
            // sends requestPayment with that number before throwing, except the CHARGE_INCOMPLETE
            // path.
            if(!initLoad(chargeRequestAmount)){

                releaseCard();

                requestPayment(chargeSettleAmt, settleMeanCode, mchtNo, chargMobTrNo);

                throw new ZalbenixException(
                        ErrorMessages.CLIENT_ERROR,
                        ErrorMessages.LOAD_FAIL_CODE,
                        ErrorMessages.LOAD_FAIL_MSG + "(" +resultCode+ ":"+apduResult.getStatus()+")"
                        );

            }

            // The balance comes back from the card in hex. For example, with 5000 returned and
            // 10000 requested, the pre-charge gets 5000 and 15000.
            int apduLoadAmt = Integer.parseInt(apduResult.getBalance(), 16);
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

            if(!response.getCode().equals("0000000000")) {

                releaseCard();

                requestPayment(chargeSettleAmt, settleMeanCode, mchtNo, chargMobTrNo);

                throw new ZalbenixException(
                        ErrorMessages.SERVER_ERROR,
                        response.getCode(),
                        response.getMessage()

                );
            }

            JSONObject prechargeData = new JSONObject(response.getData());
            String samId2 = prechargeData.getString("samId2");
            // The pre-charge response names this field cntrLsamCrdSeq2. It is passed on to
            // loadBalance and settlement as cnt.
            String cnt = prechargeData.getString("cntrLsamCrdSeq2");

            String trApvlStgCd2 = prechargeData.getString("trApvlStgCd2");

            String samSeq2 = prechargeData.getString("samSeq2");

            String trDtti2 = prechargeData.getString("rsltRcvDtti2");

            prechargeData.getString("trApvlStgCd2");
            Logger2.debug("[DVT] 충전(계좌이체) trDtti (거래일시) : "+trDtti2);

            // 카드 로드 실행
            if(!loadBalance(cnt, samId2, trApvlStgCd2 , trDtti2)){

                releaseCard();

                // Only result code -91 sends requestPayment and ends as LOAD_FAIL. Any other load
                // failure skips requestPayment and ends as CHARGE_INCOMPLETE.
                if(resultCode == -91L){

                    requestPayment(chargeSettleAmt, settleMeanCode, mchtNo, chargMobTrNo);

                    throw new ZalbenixException(
                            ErrorMessages.CLIENT_ERROR,
                            ErrorMessages.LOAD_FAIL_CODE,
                            ErrorMessages.LOAD_FAIL_MSG + "(" +resultCode+":"+apduResult.getStatus()+")"
                    );
                }

                // The exception message is this JSON text, not a readable message. It carries
                // status "220" and the card, merchant and transaction number, so the caller can
                // follow up on the charge.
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

            // This balance is read again after loadBalance. It is the post-load value, not the
            // apduLoadAmt passed to the pre-charge.
            int ntBalance = Integer.parseInt(apduResult.getBalance(),16);

            // retryCount is an instance field, so it is reset before every settlement. Attempts
            // left over from an earlier charge do not carry into this one.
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

            // Only code "0000000000" counts as settled. Then aftBalance and ntep (the card's hex
            // transaction sequence as a number) are added to the server data.
            if(response1.getCode().equals("0000000000")){
                JSONObject order1 = new JSONObject(response1.getData());

                order1.put("aftBalance",ntBalance);
                order1.put("ntep",Long.parseLong(apduResult.getTransactionSeq(),16));

                return order1;
            }

            // Settlement failed after the card was already loaded. The caller gets status "220"
            // with the server code and message as JSON in the exception text.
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

            throw e;

        } catch (ZalbenixException e) {

            // Every ZalbenixException raised in this flow is reported with tag "BB" before it is
            // rethrown.
            reportError("BB", e);
            throw e;

        } catch (Exception e) {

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
        try {
            // The cancel request time is taken now. The caller passes the before and after amounts
            // rather than having them computed here.
            String cmprgRqstDtti = timestampFormat.format(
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
            // giftMobTrNo is always sent as an empty string.
            table.put("giftMobTrNo", "");
            table.put("chipSubtYn", chipSubtYn);
            Logger2.error("DevOne / InApp_취소 : payMobTrNO : " + payMobTrNo);

            return ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-02-0603", table);

        } catch (NetworkException e) {
            throw e;
        } catch(ZalbenixException e){
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(
                    ErrorMessages.CLIENT_ERROR,
                    ErrorMessages.PURCHASE_CANCEL_FAIL_CODE,
                    ErrorMessages.PURCHASE_CANCEL_FAIL_MSG);
        }
    }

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
        String trRqstDtti = timestampFormat.format(
                System.currentTimeMillis());
        Hashtable<String, String> table = new Hashtable<String, String>();
        table.put("cshbCrdno", crdno);
        table.put("trRqstDtti", trRqstDtti);
        table.put("chargRqstAmt", chargRqstAmt);
        table.put("chargFeeAmt", chargFeeAmt);
        table.put("chargSttAmt", chargSttAmt);
        table.put("trBfBam", trBfBam);
        // Like cancelPayment, this sends AppConfig.pendingFlag as the settle-means code and adds
        // the card kind fields.
        table.put("mobSttMeanCd", AppConfig.pendingFlag);
        table.put("etrChnlMchtNo", AppConfig.pendingValue);
        table.put("mchtNo", mchtNo);
        table.put("mobChargTrKndCd", mobChargTrKndCd);
        table.put("crdKnd", crdKnd);
        table.put("stcoKeyVl", stcoKeyVl);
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
        // The table is declared outside the try, so the catch can put its contents into the
        // exception message.
        Hashtable<String, String> table = new Hashtable<String, String>();
        try {
            // The start time is taken now, while cmprgRqstDtti is the caller's value and is sent
            // unchanged.
            String trStrtDtti = timestampFormat.format(
                    System.currentTimeMillis());
            table.put("cshbCrdno", crdno);
            table.put("flstCshbCrdno", firstCrdno);
            table.put("trStrtDtti", trStrtDtti);
            table.put("mobPayTrKndCd", mobPayTrKndCd);
            table.put("payRqstAmt", String.valueOf(payRqstAmt));
            table.put("payFeeAmt", String.valueOf(payFeeAmt));
            // paySttAmt is sent equal to payRqstAmt. payFeeAmt goes in its own field and is not
            // added to it.
            table.put("paySttAmt", String.valueOf(payRqstAmt));
            table.put("cmprgRqstAmt", String.valueOf(cmprgRqstAmt));
            table.put("mobSttMeanCd", mobSttMeanCd);
            table.put("etrChnlMchtNo", etrChnlMchtNo);
            table.put("mchtNo", mchtNo);
            table.put("trBfAmt", String.valueOf(trBfAmt));
            table.put("trAfAmt", String.valueOf(trAfAmt));
            table.put("algId", algId);
            table.put("crdVerCd", crdVerCd);
            // crdTrSeqHex is parsed as hex. A malformed value ends as IN_APP_PURCHASE_FAIL with
            // the table contents as the message.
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

            return ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-02-0601", table);

        } catch (NetworkException e) {
            throw e;
        } catch(ZalbenixException e){
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(
                    ErrorMessages.CLIENT_ERROR,
                    ErrorMessages.IN_APP_PURCHASE_FAIL_CODE,
                    PhoneUtils.tableToString(table));
        }
    }

}
