package app.zalbenix;

import app.applet.ApduCommand;
import app.applet.CardDataStore;
import app.applet.CardInfo;
import app.applet.LoadData;
import android.text.TextUtils;

import app.config4.ErrorMessages;
import app.config.NetworkParams;
import app.hex.HexUtil;
import app.nfc.se.ZalbenixChipManager;
import app.util5.Logger2;
import app.util5.PhoneUtils;
import com.zalbenix.chipmanager2.entity.PurseInfoData;
import com.mideren.zalbenix.cardservice.hce.ZalbenixException;
import com.mideren.zalbenix.cardservice.hce.NetworkException;
import com.mideren.zalbenix.cardservice.hce.network.ZalbenixNetwork;
import com.mideren.zalbenix.cardservice.hce.network.ZalbenixNfcNetwork;
import com.mideren.zalbenix.cardservice.util.Kinesis;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Locale;

import lombok.SneakyThrows;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one card session in instance fields. mResultZalbenixAppletInterface, applet1Data,
 * applet2Exec and loadResultZalbenixApplet are overwritten by each applet call, and later steps
 * read whatever the previous step left there. The two static fields are shared by every instance.
 */
public class ZalbenixTransactionService extends ZalbenixApi {
    public static CardInfo zalbenix_card_info = new CardInfo();
    /**
     * This array only ever grows. getHistoryList appends each charge response and returns the
     * whole array, so it holds every response from every instance since the class loaded.
     */
    public static final JSONArray zalbenix_mileageHistory = new JSONArray();
    /**
     * This is the result of the most recent applet call. Error messages read it after a failure,
     * so it must be read before the next applet call replaces it.
     */
    public long mResultZalbenixAppletInterface = 0L;
    public PurseInfoData applet1Data = new PurseInfoData();
    public ZalbenixChipManager mZalbenixManager = null;

    /**
     * computeMac writes the balance into index 0. getUsimBalance falls back to whatever index 0
     * already held.
     */
    public int[] mBalanceZalbenixApplet = new int[3];
    public String APPLET_VERSION = "2";

    public CardDataStore cardDataStore = new CardDataStore();
    public LoadData loadResultZalbenixApplet = new LoadData();
    public ApduCommand applet2Exec = new ApduCommand();
    /**
     * One formatter is shared by all methods. Its output is 14 digits, from the year down to the
     * second, and every trRqstDtti below comes from it.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN);

    public JSONObject lastResponse2 = null;
    public String lastMessage = "";

    public Object nowTimeHangul;

    /**
     * 거래 내역 조회
     */
    @Override
    public JSONObject placeholderRequest(String managementNumber, String tradeTime, String period, String pageNumber,
                                         String pageSize, String mobileTransHistoryStateCode, String mobileTransHistoryTypeCode,
                                         String mobileUserDiv, String inquiryInEnglish) throws ZalbenixException, JSONException {
        String str = dateFormat.format(System.currentTimeMillis());
        Hashtable<String, String> inderectParam2 = new Hashtable<>();
        inderectParam2.put("trRqstDtti", str); // 거래 요청 일시
        inderectParam2.put("cshbCrdno", managementNumber); // 케시비 카드번호
        inderectParam2.put("trStrtDt", tradeTime); // 거래시작일자
        inderectParam2.put("trEndDt", period); // 거래종료일자
        inderectParam2.put("inqPag", pageNumber); // 조회페이지
        inderectParam2.put("pagSz", pageSize); // 페이지크기
        inderectParam2.put("mobPdpmCd", "N"); // 비제시수단코드
        inderectParam2.put("mobTrStsCd", mobileTransHistoryStateCode); // 거래이력상태코드
        inderectParam2.put("mobTrDvCd", mobileTransHistoryTypeCode); // 이동통신거래구분코드
        inderectParam2.put("mobUsrDvCd", mobileUserDiv); // 이동통신사용자구분코드
        inderectParam2.put("etrChnlMchtNo", NetworkParams.PLACEHOLDER); // 채널 가맹점 번호
        inderectParam2.put("uncfInqExcdYn", inquiryInEnglish); // 미확인조회초과여부
        String resultString = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-99-0132", inderectParam2);

        ZalbenixResponse response = new ZalbenixResponse(resultString);
        // Only the exact result code "0000000000" counts as success. Any other code throws with
        // the server's code and message.
        if (!response.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR, response.getResultCode(), response.getErrorMessage());
        }
        JSONObject resultJson = new JSONObject(response.getData());
        return resultJson;
    }

    /**
     * The call is skipped when no manager is set. The reference is kept after release.
     */
    public final void releaseCard() {
        if(mZalbenixManager != null)
                mZalbenixManager.release();
    }

    @SneakyThrows
    public boolean selectApplet() {
        try {
            Kinesis.INSTANCE.addStack("select");
	        initSession();
            mResultZalbenixAppletInterface = mZalbenixManager.resetPurse(applet1Data);
	        // Results from -1 to -9 throw a generic applet error with the code in the message, and
	        // -92 throws a select rejection. Any other value that is not APPLET_RESULT_OK returns
	        // false instead of throwing, and callers must check that return.
	        if (mResultZalbenixAppletInterface < 0 && mResultZalbenixAppletInterface > -10) {
                throw new ZalbenixException(ErrorMessages.CLIENT_ERROR, ErrorMessages.APPLET_ERROR_CODE, ErrorMessages.APPLET_ERROR_MESSAGE + "(" +mResultZalbenixAppletInterface + ")");
	        }
	        if (mResultZalbenixAppletInterface == -92) {
                throw new ZalbenixException(ErrorMessages.CLIENT_ERROR, ErrorMessages.SELECT_REJECTED_CODE, ErrorMessages.SELECT_REJECTED_MESSAGE);
	        }
	        boolean result = (mResultZalbenixAppletInterface == ErrorMessages.APPLET_RESULT_OK);
	        return result;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.CLIENT_ERROR + PhoneUtils.emptyOnError(e), ErrorMessages.APPLET_ERROR_CODE, ErrorMessages.APPLET_ERROR_MESSAGE);
        }
    }
    
    /**
     * 비제시수단 정보 조회
     */
    @Override
    public JSONObject placeholderLookup(String managementNumber) throws ZalbenixException, JSONException {
        String str = dateFormat.format(System.currentTimeMillis());
        Hashtable<String, String> inderectParam2 = new Hashtable<>();
        inderectParam2.put("cshbCrdno", managementNumber); // 케시비카드번호
        inderectParam2.put("trRqstDtti", str); // 거래 요청 일시 (YYYYMMDDHH24MISS)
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
        Logger2.logErrorDefault("afc432 getZalbenixBalanceByUsim()");
        // The default is the value left from an earlier read. It is returned unchanged if the call
        // fails, the status word is not 9000, or an exception occurs.
        int ulBalanceAmount = mBalanceZalbenixApplet[0];
        try {
            initSession();
            // The two bytes receive the status word, which is compared as hex text with "9000".
            byte[] bHashKey = new byte[2];
            mResultZalbenixAppletInterface = mZalbenixManager.computeMac(mBalanceZalbenixApplet, bHashKey);
            if (mResultZalbenixAppletInterface == ErrorMessages.APPLET_RESULT_OK) {
                if (HexUtil.toHexString(bHashKey).equals("9000")) {
                    ulBalanceAmount = mBalanceZalbenixApplet[0];
                }
            }

        } catch (Exception e) {
            // The manager is released and cleared here, unlike releaseCard, which keeps the
            // reference.
            if (mZalbenixManager != null) {
                mZalbenixManager.release();
                mZalbenixManager = null;
            }
        }
        return ulBalanceAmount;
    }

    /**
     * 비제시수단 시스템 등록
     */
    @Override
    public JSONObject registerWfCardPlaceholder(String managementNumber, String dealMobileNumber, String requestChargeAmount, String chargeAmountFee, String chargeSettlementAmount, String mileageRequestAmount, String mileageAmount, String mileageBalance, String mobileSystemstationCode, String certificateTypeCode, String certificatelessNumber, String originalTransactionId, String channelMerchantNo, String foreignerTaxProtectionCode, String equipmentCardYn, String foreignerDeparture, String dptrStr) throws ZalbenixException, NetworkException, JSONException {
        // The steps run in this order: select the applet, read the balance, start the purchase on
        // the card, request the payment, execute the purchase on the card, then confirm with the
        // server. A failure after the payment request sends a cancel request to the server.
        if (!selectApplet()) {
            throw new ZalbenixException(ErrorMessages.CLIENT_ERROR, ErrorMessages.PAYMENT_SELECT_FAILED_CODE, ErrorMessages.PAYMENT_SELECT_FAILED_MESSAGE + "(" + mResultZalbenixAppletInterface + ":" + applet1Data.getStatusWord() + ")");
        }

        int extractBalanceAmount = 0;
        applet1Data.getPreEfPurse();
        String str2 = applet1Data.getBalEp();
        // 카드의 잔액 (16진수)
        int ulBalanceAmount = Integer.parseInt(str2, 16);
        // A zero balance is rejected before any purchase command reaches the card.
        if (ulBalanceAmount <= 0) {
            throw new ZalbenixException(ErrorMessages.CLIENT_ERROR, ErrorMessages.NO_BALANCE_CODE, ErrorMessages.NO_BALANCE_MESSAGE);
        }
        // The purchase amount is the entire card balance. extractBalanceAmount stays 0 in every
        // request that follows.
        boolean resultZalbenixAppletInterface = initPurchase(ulBalanceAmount);
        if (!resultZalbenixAppletInterface) {
            releaseCard();
            throw new ZalbenixException(ErrorMessages.CLIENT_ERROR, ErrorMessages.PURCHASE_FAILED_CODE, ErrorMessages.PURCHASE_FAILED_MESSAGE + "(" + mResultZalbenixAppletInterface + ":" + applet2Exec.getStatusWord() + ")");
        }
        // This is the number read from the card, sent together with the number the caller passed
        // in.
        String managementNumber2 = applet1Data.getIdEp();

        String resultString1 = this.requestPayment(managementNumber, managementNumber2, dealMobileNumber, ulBalanceAmount, extractBalanceAmount, ulBalanceAmount, requestChargeAmount, chargeAmountFee, chargeSettlementAmount, ulBalanceAmount, extractBalanceAmount, applet2Exec.getAlgorithmId(), applet2Exec.getKeyVersion(), applet2Exec.getNtep(), applet1Data.getUserCode(), applet2Exec.getSignature(), mileageRequestAmount, mileageAmount, mileageBalance, mobileSystemstationCode, certificateTypeCode, certificatelessNumber, originalTransactionId, channelMerchantNo, foreignerTaxProtectionCode, equipmentCardYn, foreignerDeparture, dptrStr);
        ZalbenixResponse response = new ZalbenixResponse(resultString1);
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

        boolean resultZalbenixAppletInterface2 = executePurchase(samId2, cntrPsamCrdSeq2, psamStsCd2, trApvlStgCd2, trCmptDtti, true);
        if (!resultZalbenixAppletInterface2) {
            // The card is released before any cancel request goes over the network.
            releaseCard();
            // Only -93 leads to a server cancel here, with flag "0". Every other execute failure
            // sends no cancel. It throws with a JSON body carrying status 220 and payMobTrNo, so
            // the caller can reconcile the transaction.
            if (mResultZalbenixAppletInterface == -93) {
                this.requestPaymentCancel(managementNumber, managementNumber2, ulBalanceAmount, extractBalanceAmount, ulBalanceAmount, requestChargeAmount, chargeAmountFee, chargeSettlementAmount, ulBalanceAmount, extractBalanceAmount, originalTransactionId, channelMerchantNo, foreignerTaxProtectionCode, equipmentCardYn, foreignerDeparture, dptrStr, payMobTrNo2, "0");
                throw new ZalbenixException(ErrorMessages.CLIENT_ERROR, ErrorMessages.PURCHASE_FAILED_CODE, ErrorMessages.PURCHASE_FAILED_MESSAGE + "(" + mResultZalbenixAppletInterface + ":" + applet2Exec.getStatusWord() + ")");
            } else {
                // 거래실패(220)으로 응답
                JSONObject resultJson = new JSONObject();
                resultJson.put("mobTrStsCd", "220"); // 거래이력상태코드
                resultJson.put("cshbCrdno", applet1Data.getIdEp()); // 케시비 번호
                resultJson.put("payMobTrNo", payMobTrNo2); // 이동통신 거래 번호
                throw new ZalbenixException(ErrorMessages.CLIENT_ERROR, ErrorMessages.PURCHASE_NET_CANCEL_CODE, resultJson.toString());
            }
        }

        String providingMethodCode2 = this.applet2Exec.getProvidingMethodCode();
        String resultString2 = this.confirmPayment(managementNumber, managementNumber2, dealMobileNumber, ulBalanceAmount, extractBalanceAmount, ulBalanceAmount, requestChargeAmount, chargeAmountFee, chargeSettlementAmount, ulBalanceAmount, extractBalanceAmount, applet2Exec.getAlgorithmId(), applet2Exec.getKeyVersion(), applet2Exec.getNtep(), applet1Data.getUserCode(), applet2Exec.getSignature(), providingMethodCode2, samId2, cntrPsamCrdSeq2, psamStsCd2, trApvlStgCd2, payMobTrNo2, mileageRequestAmount, mileageAmount, mileageBalance, mobileSystemstationCode, certificateTypeCode, certificatelessNumber, originalTransactionId, channelMerchantNo, foreignerTaxProtectionCode, equipmentCardYn, foreignerDeparture, dptrStr);
        ZalbenixResponse confirmResponse = new ZalbenixResponse(resultString2);
        if (!confirmResponse.getResultCode().equals("0000000000")) {
            // 확정 실패 시 거래취소 요청
            this.requestPaymentCancel(managementNumber, managementNumber2, ulBalanceAmount, extractBalanceAmount, ulBalanceAmount, requestChargeAmount, chargeAmountFee, chargeSettlementAmount, ulBalanceAmount, extractBalanceAmount, originalTransactionId, channelMerchantNo, foreignerTaxProtectionCode, equipmentCardYn, foreignerDeparture, dptrStr, payMobTrNo2, "1");
            throw new ZalbenixException(ErrorMessages.CLIENT_ERROR, ErrorMessages.PAYMENT_CONFIRM_FAILED_CODE, ErrorMessages.PAYMENT_CONFIRM_FAILED_MESSAGE);
        }

        JSONObject confirmData = new JSONObject(confirmResponse.getData());
        // transBalance is the amount taken, which equals the balance read before the purchase.
        confirmData.put("transBalance", ulBalanceAmount);
        // ntep is hex text, so "0000001A" becomes 26.
        confirmData.put("ntep", Long.parseLong(applet2Exec.getNtep(), 16));
        return confirmData;
    }

    /**
     * Unknown codes return "". A null type throws NullPointerException from the string switch.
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
        JSONObject jsonObject = new JSONObject();
        JSONArray historyList = new JSONArray();
        Kinesis.INSTANCE.addStack("readRecord_purse");

        // This method does not call initSession, so mZalbenixManager must already be set by an
        // earlier call.
        mResultZalbenixAppletInterface = mZalbenixManager.readPurseRecordList(jsonObject, historyList, 20);

        if (mResultZalbenixAppletInterface == ErrorMessages.APPLET_RESULT_OK) {
            // A null or empty managementNumber skips the check that the card number matches.
            if (!TextUtils.isEmpty(managementNumber)) {
                String jsonManagementNumber = jsonObject.getString("카드번호");
                if (!managementNumber.equals(jsonManagementNumber)) {
                    throw new ZalbenixException(ErrorMessages.CLIENT_ERROR, ErrorMessages.CARD_NUMBER_MISMATCH_CODE, ErrorMessages.CARD_NUMBER_MISMATCH_MESSAGE);
                }
            }

        } else {
            // APDU 명령 오류
            throw new ZalbenixException(ErrorMessages.CLIENT_ERROR, ErrorMessages.APPLET_ERROR_CODE, ErrorMessages.APPLET_ERROR_MESSAGE + "(" + mResultZalbenixAppletInterface + ")");
        }

        Kinesis.INSTANCE.addStack("inf-mb-99-0806");

        String dateTime = dateFormat.format(System.currentTimeMillis());

        JSONObject paramJson = new JSONObject();
        paramJson.put("trRqstDtti", dateTime);
        // The card number sent is the one read from the card, not the argument.
        paramJson.put("cshbCrdno", jsonObject.getString("카드번호"));
        // transType is sent as mobTrDvCd and tradeType as mobTrNo.
        paramJson.put("mobTrDvCd", transType);
        paramJson.put("mobTrNo", tradeType);
        paramJson.put("etrChnlMchtNo", NetworkParams.PLACEHOLDER);
        paramJson.put("trList", historyList);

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
        try {
            Kinesis.INSTANCE.addStack("initLoad");
            mResultZalbenixAppletInterface = mZalbenixManager.transmitOnChannel(ulReferenceValue, loadResultZalbenixApplet);
            // Success needs both the interface result and status word 9000.
            boolean result = (mResultZalbenixAppletInterface == ErrorMessages.APPLET_RESULT_OK && loadResultZalbenixApplet.getStatusWord().equals("9000"));

            return result;
        } catch (Exception e) {
            Logger2.logErrorDefault("initLoad Exception : " + e.getMessage());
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
        try {
            Kinesis.INSTANCE.addStack("initPurchase");
            mResultZalbenixAppletInterface = mZalbenixManager.writeBlock(0, amount, applet2Exec);
            return (mResultZalbenixAppletInterface == ErrorMessages.APPLET_RESULT_OK && applet2Exec.getStatusWord().equals("9000"));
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
        String str = dateFormat.format(System.currentTimeMillis());
        Hashtable<String, String> inderectParam2 = new Hashtable<>();
        inderectParam2.put("trRqstDtti", str); // 거래 요청 일시 (YYYYMMDDHH24MISS)
        inderectParam2.put("cshbCrdno", managementNumber); // 케시비카드번호
        // tradeTime is sent as mobTrDvCd and period as mobTrNo.
        inderectParam2.put("mobTrDvCd", tradeTime); // 이동통신거래구분코드
        inderectParam2.put("mobTrNo", period); // 이동통신거래번호
        inderectParam2.put("etrChnlMchtNo", NetworkParams.PLACEHOLDER); // 채널 가맹점 번호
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
        JSONObject defaultValueJson = new JSONObject();

        initSession();

        Kinesis.INSTANCE.addStack("readRecord_trans");
        mZalbenixManager.handleReply(defaultValueJson);
        JSONArray jsonArray = null;
        // If there is no transit list, no server call is made, and the result has count "0" and an
        // empty list.
        if (defaultValueJson.has("교통내역")) {
            jsonArray = defaultValueJson.getJSONArray("교통내역");
        }

            JSONArray jsonList = new JSONArray();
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
                        // These fields are joined in a fixed order to rebuild the record text, so
                        // the order must not change. All twenty keys must be present. A missing
                        // key throws JSONException, which ends the loop and keeps only the records
                        // converted before it.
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
            // The server is called only when at least one record was converted.
            if (jsonList.length() > 0) {
                String params = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-99-0130", jsonList);

                ZalbenixResponse response = new ZalbenixResponse(params);
                if (!response.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR, response.getResultCode(), response.getErrorMessage());
                }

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
                        // crdTrSeq is optional and becomes "" when absent. Every other key is
                        // required.
                        destJson.put("카드거래 시퀀스", sourceJson.optString("crdTrSeq"));// crdTrSeq
                        returnList.put(destJson);
                    } catch (Exception e) {
                        // One malformed row from the server fails the whole call instead of being
                        // skipped.
                        throw new ZalbenixException(ErrorMessages.CLIENT_ERROR + PhoneUtils.emptyOnError(e), ErrorMessages.APPLET_ERROR_CODE, ErrorMessages.APPLET_ERROR_MESSAGE);
                    }
                }
            }
            JSONObject resutlJson = new JSONObject();
            // The count is sent as a string and equals the server list length, because any bad row
            // has already thrown.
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
        // Unlike initLoad and initPurchase, an exception here throws instead of returning false.
        try {
            Logger2.logErrorDefault("initUnload : " + loadResultZalbenixApplet);
            Kinesis.INSTANCE.addStack("initUnload");
            mResultZalbenixAppletInterface = mZalbenixManager.closeChannel(loadResultZalbenixApplet);
            Logger2.logErrorDefault("mResultZalbenixAppletInterface : " + mResultZalbenixAppletInterface);
            return (mResultZalbenixAppletInterface == ErrorMessages.APPLET_RESULT_OK && loadResultZalbenixApplet.getStatusWord().equals("9000"));
        } catch (Exception e) {
            Logger2.logErrorDefault("initUnload_exception : " + e);
            throw new ZalbenixException(ErrorMessages.CLIENT_ERROR, ErrorMessages.APPLET_ERROR_CODE, ErrorMessages.APPLET_ERROR_MESSAGE);
        }
    }

    /**
     * 비제시 단말 정보
     */
    @Override
    public JSONObject getPlaceholderInfo(String CtmHceDviceSn) throws ZalbenixException, JSONException {
        String str = dateFormat.format(System.currentTimeMillis());
        Hashtable<String, String> inderectParam2 = new Hashtable<>();
        inderectParam2.put("rqstDtti", str); // 거래요청일시 (YYYYMMDDHH24MISS)
        inderectParam2.put("pdpmDvCd", "2"); // 비제시구분코드
        inderectParam2.put("mchtNo", CtmHceDviceSn); // 가맹점번호
        inderectParam2.put("cshbDvMobCd", "00"); // 케시비구분모바일코드 (00: 구분없음)
        String resultMessage = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0100", inderectParam2);
        ZalbenixResponse response = new ZalbenixResponse(resultMessage);
        if (!response.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR, response.getResultCode(), response.getErrorMessage());
        }
        JSONObject resultJson = new JSONObject(response.getData());
        // The response is kept in lastResponse2 and changed in place. stplCd takes lastMessage as
        // it stands after collectNewStplNames returns.
        lastResponse2 = resultJson;
        boolean existsNewStpl = collectNewStplNames();
        if (existsNewStpl) {
            lastResponse2.put("uptYn", "Y");
            lastResponse2.put("stplCd", lastMessage);
        } else {
            lastResponse2.put("uptYn", "N");
        }
        return  lastResponse2;
    }

    /**
     * 적립금 충전 시작
     */
    public boolean initCharge() throws ZalbenixException {
        try {
            mResultZalbenixAppletInterface = mZalbenixManager.initUpdate2(cardDataStore);
            boolean result = (mResultZalbenixAppletInterface == ErrorMessages.APPLET_RESULT_OK && cardDataStore.getStatusWord().equals("9000"));
            return result;
        } catch (Exception e) {
            // An exception here throws, while a bad status returns false.
            throw new ZalbenixException(ErrorMessages.CLIENT_ERROR, ErrorMessages.APPLET_ERROR_CODE, ErrorMessages.APPLET_ERROR_MESSAGE);
        }
    }

    /**
     * 적립금 충전 내역 전송
     */
    @Override
    public JSONArray getHistoryList(String chargeTransactionNo, String transitHistoryState, String chargeRequestAmount, String chargeAmountFee, String chargeSettlementAmount, String beforeMileageAmount, String mileageAmount, String afterMileageAmount, String mobileSystemstationCode, String certificateTypeCode, String certificateNumberEnc, String originalTransactionId, String channelMerchantNo, String foreignerTaxProtectionCode, String equipmentCardYn, String zalbenixNumber, boolean isPartialCharge) throws ZalbenixException, NetworkException {
        try {
            if (!selectApplet()) {
                throw new ZalbenixException(ErrorMessages.CLIENT_ERROR, ErrorMessages.APPLET_ERROR_CODE, ErrorMessages.APPLET_ERROR_MESSAGE + "(" + mResultZalbenixAppletInterface + ":" + applet1Data.getStatusWord() + ")");
            }
            // The card tagged now must match the card stored in the shared zalbenix_card_info from
            // the first tag. Otherwise the charge is refused and both IDs are shown.
            if (!applet1Data.getIdEp().equals(zalbenix_card_info.getCardNumber())) {
                throw new ZalbenixException(ErrorMessages.CLIENT_ERROR, ErrorMessages.CHARGE_CARD_MISMATCH_CODE,
                        ErrorMessages.CHARGE_CARD_MISMATCH_MESSAGE + "(처음 태그한 카드 ID: " + zalbenix_card_info.getCardNumber()
                                + ")    (지금 태그한 카드 ID: " + applet1Data.getIdEp() + ")");
            }
            // The card number, request time and previous balance come from the shared state, not
            // from this tag.
            String cshbCrdno = zalbenix_card_info.getCardNumber();
            String trRqstDtti = zalbenix_card_info.getRequestDateTime();
            String trBfBam = zalbenix_card_info.getBalanceBefore();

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
            String params = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0221", inderectParam2);

            ZalbenixResponse response = new ZalbenixResponse(params);
            if (!response.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, response.getResultCode(), response.getErrorMessage());
            }
            JSONObject resultJson =  new JSONObject(response.getData());
            // The charge transaction number in the shared state is replaced only when the response
            // contains one.
            if (resultJson.has("chargMobTrNo")) {
                String chargMobTrNo2 = resultJson.getString("chargMobTrNo");
                zalbenix_card_info.setChargeTransactionNo(chargMobTrNo2);

            }
            zalbenix_mileageHistory.put(resultJson);
            // A partial charge also looks up the card by zalbenixNumber before returning.
            if (isPartialCharge) {
                lookupCard(zalbenixNumber);
            }

            return zalbenix_mileageHistory;

        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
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
        try {
            // A decimal amount becomes eight upper-case hex digits, so "50000" gives "C350" and
            // then "0000C350". A negative amount such as "-1" gives "FFFFFFFF". Non-numeric text
            // throws and returns false.
            String newString = Integer.toHexString(Integer.parseInt(ul_chargeAmount)).toUpperCase();

            String chargeAmount2 = PhoneUtils.padLeft(newString, 8, "0");

            loadResultZalbenixApplet.setMileageData(mileageData);
            loadResultZalbenixApplet.setChargeAmount(chargeAmount2);
            loadResultZalbenixApplet.setRetrievalTime(mileageRetrievalTime);
            Kinesis.INSTANCE.addStack("load");
            mResultZalbenixAppletInterface = mZalbenixManager.openChannel(loadResultZalbenixApplet);

            boolean resultZalbenixAppletInterface = (mResultZalbenixAppletInterface == ErrorMessages.APPLET_RESULT_OK && loadResultZalbenixApplet.getStatusWord().equals("9000"));
            return resultZalbenixAppletInterface;
        } catch (Exception e) {
            // The card is released only when an exception occurs, not when the status word is
            // wrong.
            releaseCard();
            return false;
        }

    }

}
