package app.zalbenix;
import android.content.Context;

import app.nfc.se.ZalbenixChipManager;
import card.CardInfo;
import card.LoadData;
import app.config4.AppConfig;
import app.config4.ErrorMessages;
import app.util5.AppPrefs;
import app.util5.Logger2;
import app.util5.PhoneUtils;

import com.zalbenix.chipmanager2.entity.PurseInfoData;
import com.mideren.zalbenix.cardservice.hce.ZalbenixException;
import com.mideren.zalbenix.cardservice.hce.NetworkException;
import com.mideren.zalbenix.cardservice.hce.network.ZalbenixNetwork;
import com.mideren.zalbenix.cardservice.hce.network.ZalbenixNfcNetwork;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZalbenixTransactionService extends ZalbenixApi {

    /**
     * Static fields are shared by all instances. cardSession holds the card first tagged, which
     * listCardMenus compares against, and chargHistory is only ever appended to in this class.
     */
    public static CardInfo cardSession = new CardInfo();  /* 카드 세션 정보 */
    public static final JSONArray chargeHistory = new JSONArray();  /* 충전 이력 */
    public long resultCode = 0L;

    public PurseInfoData purseInfo = new PurseInfoData();  /* EP Purse 정보 */
    public ZalbenixChipManager cardChannel = null;

    public String appletVersion = "2";

    public int retryCount = 2;

    public LoadData apduResult = new LoadData();

    /**
     * Gives 14 digits, from year to second. A SimpleDateFormat is not thread-safe, and this one is
     * shared by every call on the instance.
     */
    public final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN);

    public JSONObject lastResponse2 = null;

    public final Context context3;

    public Object extra;

    @Override
    public JSONObject requestCardLimit(String cardNumber) throws ZalbenixException, JSONException {
        String timeStamp = timestampFormat.format(System.currentTimeMillis());

        Hashtable<String,String> requestData = new Hashtable();
        requestData.put("rqstDtti",timeStamp);         //1 요청일시
        requestData.put("ciNo",cardNumber);           //2 고유식별 번호
        requestData.put("etrChnlMchtNo", AppConfig.pendingValue);  //3 채널사가맹점번호
        requestData.put("stickerCrdYn","N");            //4 스티커 카드 여부

        String serverResponse = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-05-0500", requestData);
        ZalbenixResponse response = new ZalbenixResponse(serverResponse);
        // "0000000000" is the only success code. Anything else becomes a server error that carries
        // the server's own code and message.
        if( !response.getResultCode().equals("0000000000") )  throw new ZalbenixException(ErrorMessages.serverError, response.getResultCode(), response.getResultMessage());

        JSONObject responseData = new JSONObject(response.getData());

        // The flag is always stored. The UICC number and card number are stored only when it is
        // "Y", so otherwise the previously saved values stay. getString throws JSONException if a
        // key is absent.
        AppPrefs.setVirtualSessionYn(context3, responseData.getString("vtlsuCmptYn"));
        if ( "Y".equals(responseData.getString("vtlsuCmptYn")) ) {
            AppPrefs.setNetworkUiccId(context3, responseData.getString("mobUsrUiccNo"));
            AppPrefs.setPlateCrdNo(context3, responseData.getString("cshbCrdno"));
        }

        return responseData;
    }

    @Override
    public String requestDeviceToken(String pdpmDvCd, String mchtNo, String cshbDvMobCd) throws ZalbenixException, JSONException {
        String timeStamp = timestampFormat.format(System.currentTimeMillis());

        // Hashtable rejects null values, so a null argument throws NullPointerException before any
        // request is sent. Key order in the request is not kept.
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

    @SneakyThrows
    @Override
    public JSONObject requestPaymentPage(int trAmount, int feeAmt, int pntAmtMgo, String mchtNo, String giftMobTrNo, String stickerCrdYn, String rgsno) {
        try {
            // Applet selection fails before the card is loaded, so the card is not released on
            // this path. The message carries resultCode and the status word.
            if (!selectApplet()){
                throw new ZalbenixException(ErrorMessages.localError, ErrorMessages.appletSelectFailCode,
                        ErrorMessages.appletSelectFailMsg+ "(" + resultCode + ":" + (purseInfo.getStatusWord()) + ")");
            }
            String ntSam = purseInfo.getPurse0();  /* 네트워크 SAM */
            String preEfPurse = purseInfo.getPreEfPurse();

            // The value is thrown away. It is parsed only so that a balance that is not hex fails
            // here with NumberFormatException, before initLoad touches the card.
            Integer.parseInt(purseInfo.getBalEp(), 16);  /* 잔액 값 형식 확인 */

            if (!initLoad(trAmount)) {
                releaseCard();
                throw new ZalbenixException(ErrorMessages.localError, ErrorMessages.loadFailCode,ErrorMessages.loadFailMsg + "(" + resultCode + ":" + (apduResult.getStatusWord()) + ")");
            }

            // The card reports balances as hex. For example, "0000C350" is 50000, and with
            // trAmount 10000 the expected balance is 60000.
            int prevTBalance = Integer.parseInt(apduResult.getBalance(), 16);  /* 거래 전 잔액 */
            int balance = prevTBalance + trAmount;

            // 500000 is the ceiling checked against the balance after loading. The card is
            // released before every throw once initLoad has run.
            if( balance > 500000 ) {
                releaseCard();
                throw new ZalbenixException(ErrorMessages.localError, ErrorMessages.balanceLimitCode,ErrorMessages.balanceLimitMsg);
            }

            String appTime = timestampFormat.format(System.currentTimeMillis());
            String response1 = sendGiftTransaction(appTime, trAmount, feeAmt, pntAmtMgo, mchtNo, prevTBalance, balance, giftMobTrNo, rgsno, preEfPurse);
            ZalbenixResponse response = new ZalbenixResponse(response1);
            if( !response.getResultCode().equals("0000000000") ) {
                releaseCard();
                throw new ZalbenixException(ErrorMessages.serverError, response.getResultCode(), response.getResultMessage());
            }
            JSONObject responseData = new JSONObject(response.getData());
            String samId = responseData.getString("samId2");
            String cntrLsamCrdSeq = responseData.getString("cntrLsamCrdSeq2");
            String samSeq = responseData.getString("samSeq2");
            String trApvlStgCd = responseData.getString("trApvlStgCd2");
            String chargMobTrNo = responseData.getString("chargMobTrNo");

            String trDtti = response.getTrDtti(); //거래일시
            Logger2.logError("[DEV] 충전(선물아이템) trDtti (거래일시) : " + trDtti);
            // If loadBalance fails with any resultCode other than -91, the charge is reported as
            // incomplete and the server data is carried in the message. With -91 the failure is
            // only logged, using prevTBalance as both balances, and the flow goes on to read the
            // balance and send the charge report.
            if( !loadBalance(cntrLsamCrdSeq, samId, trApvlStgCd, trDtti) ){
                releaseCard();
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
                    logTransaction(trAmount, feeAmt, pntAmtMgo, "2", prevTBalance, prevTBalance, giftMobTrNo, chargMobTrNo, false, String.valueOf(pntAmtMgo));
                }
            }

            // Read again from apduResult, so it is the balance after loadBalance.
            int balAfter = Integer.parseInt(apduResult.getBalance(), 16);  /* 거래 후 잔액 */

            String appTime2 = timestampFormat.format(System.currentTimeMillis());  /* 현재 날짜 값 */
            // The field outlives a single call, so it is set back to 2 before each charge report.
            retryCount = 2;
            String response2 = sendChargeTransaction(appTime2, trAmount, feeAmt, pntAmtMgo, mchtNo, prevTBalance, balAfter, samId, cntrLsamCrdSeq, trApvlStgCd, samSeq, giftMobTrNo, chargMobTrNo);
            ZalbenixResponse response3 = new ZalbenixResponse(response2);
            if ( response3.getResultCode().equals("0000000000") ) {
                JSONObject responseData2 = new JSONObject(response3.getData());
                responseData2.put("aftBalance", balAfter);
                // Parsed as long because Integer.parseInt rejects 8-digit hex values above
                // 7FFFFFFF, for example "FFFFFFFF".
                responseData2.put("ntep", Long.parseLong(apduResult.getNtep(), 16));
                return responseData2;
            } else {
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
        String timeStamp = timestampFormat.format(System.currentTimeMillis());

        Hashtable<String,String> requestData = new Hashtable();
        requestData.put("rqstDtti",timeStamp);         //1 요청일시
        requestData.put("pdpmDvCd", pdpmDvCd);           //2 제품구분코드
        requestData.put("mchtNo", mchtNo);               //3 가맹점번호
        requestData.put("cshbDvMobCd", cshbDvMobCd);     //4 캐쉬비구분모바일코드
        requestData.put("usStplAgYnVl", usStplAgYnVl);   //5 이용약관동의여부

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

        String timeStamp = timestampFormat.format(System.currentTimeMillis());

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
        ZalbenixResponse response = new ZalbenixResponse(serverResponse);
        if( !response.getResultCode().equals("0000000000") )  throw new ZalbenixException(ErrorMessages.serverError, response.getResultCode(), response.getResultMessage());

        JSONObject responseData = new JSONObject(response.getData());
        return responseData;
    }

    //교통내역 가져오기
    @SneakyThrows
    @Override
    public String getSessionToken() {
        Logger2.logInfo("afc432 requestTransportationJsonInZalbenix()");
        try {
            JSONObject cardData = new JSONObject();
            cardChannel.handleReply(cardData);

            // A missing transit list is treated the same as an empty one.
            JSONArray transitList;
            if (cardData.has("교통내역")) {
                transitList = cardData.getJSONArray("교통내역");
            } else {
                transitList = null;
            }

            JSONArray cmd_list = new JSONArray();
            if (transitList != null) {
                try {
                    // Each row gets only the fields the item actually has.
                    if (transitList.length() > 0) {
                        int length = transitList.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject item = transitList.getJSONObject(i);
                            JSONObject row = new JSONObject();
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
                            // Built only when inOut is present, yet it reads all twenty keys with
                            // getString. Any missing key throws JSONException, which ends the
                            // loop: rows already added are kept and still sent, and the rest are
                            // dropped.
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
                                row.put("gramCtt", gramCtt);
                            }
                            cmd_list.put(row);
                        }
                    }
                } catch (JSONException e) {
                    /* 파싱 오류 시 남은 항목은 건너뜀 */
                }
            }

            String cardResponse = cmd_list.toString();
            // With no rows, "[]" is returned and no request is sent.
            if (cmd_list.length() == 0) {
                return cardResponse;
            }

            String serverResponse = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-99-0130", cmd_list);
            ZalbenixResponse response = new ZalbenixResponse(serverResponse);
            if( !response.getResultCode().equals("0000000000") )  throw new ZalbenixException(ErrorMessages.serverError, response.getResultCode(), response.getResultMessage());

            return new JSONArray(response.getData()).toString();
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof NetworkException) {
                throw e;
            }
            // Any other failure, including JSON errors, is turned into a transport history error.
            throw new ZalbenixException(ErrorMessages.localError + PhoneUtils.errorSuffix(e), ErrorMessages.transportHistoryFailCode, ErrorMessages.transportHistoryFailMsg);
        }
    }

    @SneakyThrows
    @Override
    public JSONObject queryBalanceLimit(int giftAmount, int giftFeeAmount, String fromPhone, String trKndCd, String sttCrdVldPrid, String sttCrdPswd, String pntMgo) {
        try {
            // The total charged to the payer includes the fee. For example, 10000 + 500 = 10500.
            // Only giftAmount is loaded onto the card.
            int paymentAmount = giftAmount + giftFeeAmount;
            String MOB_STL_MN_CD = AppConfig.pendingFlag;  /* 모바일결제수단코드 */
            if (!selectApplet()){
                throw new ZalbenixException(ErrorMessages.localError, ErrorMessages.appletSelectFailCode,
                        ErrorMessages.appletSelectFailMsg+ "(" + resultCode + ":" + (purseInfo.getStatusWord()) + ")");
            }

            String ntSam = purseInfo.getPurse0();  /* 네트워크 SAM */
            String preEfPurse = purseInfo.getPreEfPurse();

            // This is the purse balance from applet selection and goes only to the OTC request.
            // The balance later sent to the server comes from initLoad.
            int prevTBalance = Integer.parseInt(purseInfo.getBalEp(), 16);  /* 거래 전 잔액 */

            // From here on, every failure before the card is written calls requestPayment with the
            // same paymentAmount and chargMobTrNo. optString returns an empty string when the key
            // is absent, and that empty number is passed along.
            String chargMobTrNo = requestChargeWithOtc(giftAmount, giftFeeAmount, prevTBalance, fromPhone, trKndCd, sttCrdVldPrid, sttCrdPswd).optString("chargMobTrNo");

            if (!initLoad(giftAmount)) {
                releaseCard();
                requestPayment(paymentAmount, MOB_STL_MN_CD, fromPhone, chargMobTrNo);
                throw new ZalbenixException(ErrorMessages.localError, ErrorMessages.loadFailCode, ErrorMessages.loadFailMsg + "(" + resultCode + ":" + (apduResult.getStatusWord()) + ")");
            }

            // This is read after initLoad, so it is the balance the load starts from.
            int curTBalance = Integer.parseInt(apduResult.getBalance(), 16);  /* 거래 전 잔액 */
            int balance = curTBalance + giftAmount;

            String CHARG_ID = "0";

            String response2 = postPreCharge(giftAmount, giftFeeAmount, paymentAmount, MOB_STL_MN_CD, fromPhone, curTBalance, balance, chargMobTrNo, CHARG_ID, AppConfig.YesNoFlags.noValue, ntSam, preEfPurse);
            ZalbenixResponse response3 = new ZalbenixResponse(response2);
            if( !response3.getResultCode().equals("0000000000") ) {
                releaseCard();
                requestPayment(paymentAmount, MOB_STL_MN_CD, fromPhone, chargMobTrNo);
                throw new ZalbenixException(ErrorMessages.serverError, response3.getResultCode(), response3.getResultMessage());
            }

            JSONObject responseData2 = new JSONObject(response3.getData());

            String samId = responseData2.getString("samId2");
            String cntrLsamCrdSeq = responseData2.getString("cntrLsamCrdSeq2");
            String trApvlStgCd = responseData2.getString("trApvlStgCd2");
            String samSeq = responseData2.getString("samSeq2");
            // The result receipt time from the pre-charge reply is used as the load time.
            // requestPaymentPage uses the transaction time from the response instead.
            String resvDtti = responseData2.getString("rsltRcvDtti2");

            // Here the -91 case is the one that calls requestPayment and throws a load failure.
            // Every other resultCode throws chargeIncomplete without calling requestPayment.
            if( !loadBalance(cntrLsamCrdSeq, samId, trApvlStgCd, resvDtti) ){
                releaseCard();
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
            int balAfter = Integer.parseInt(apduResult.getBalance(), 16);

            // Set back to 2 for the same reason as in requestPaymentPage.
            retryCount = 2;

            String response4 = postChargeWithRetry(giftAmount, giftFeeAmount, paymentAmount, MOB_STL_MN_CD, fromPhone, AppConfig.pendingValue, curTBalance, balAfter, samId, cntrLsamCrdSeq, trApvlStgCd, samSeq, CHARG_ID, chargMobTrNo);

            ZalbenixResponse response5 = new ZalbenixResponse(response4);
            if( response5.getResultCode().equals("0000000000") ) {
                JSONObject form5 = new JSONObject(response5.getData());
                form5.put("aftBalance", balAfter);
                form5.put("ntep", Long.parseLong(apduResult.getNtep(), 16));
                return form5;
            } else {
                JSONObject log_data = new JSONObject();
                log_data.put("mobTrStsCd", "220"); //모바일거래상태코드
                log_data.put("cshbCrdno",purseInfo.getIdEp());
                log_data.put("chargMobTrNo",chargMobTrNo); //충전요청거래번호
                log_data.put("rspCd",response5.getResultCode()); //응답코드
                log_data.put("rspMsg",response5.getResultMessage()); //응답메시지
                throw new ZalbenixException(ErrorMessages.serverError, ErrorMessages.chargeIncompleteCode, log_data.toString());
            }
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException ce) {
            reportError("BB", ce);
            throw ce;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public JSONArray listCardMenus(String chrgRqstAmt, String chargFeeAmt, String frgGprtpCd, String chargSttAmt, String mileageBfAmt, String mileageAmt, String mileageAfAmt, String mobSttMeanCd, String etrChnlMchtNo,
                                String mchtNo, String mobChargTrKndCd, String stcoKeyVl, String autoChargAmt, String autoChargStgupAmt, String crdKnd, String rgsno, String sttCrdPswd,
                                String sttCrdVldPrid, String crdtCrdno, String cavvRsltVl, String xidVl, String cvc2Vl, String otcNo, String comSeq,String kypdEncYn, String stcoNm, String brthMd, String plstCrdYn, String pntCdNo, boolean isMembershipOtr) throws ZalbenixException, NetworkException {
        if (!selectApplet()) {
            throw new ZalbenixException(ErrorMessages.localError, ErrorMessages.appletSelectFailCode,
                    ErrorMessages.appletSelectFailMsg + "(" + resultCode + ":" + (purseInfo.getStatusWord()) + ")");
        } else if (!purseInfo.getIdEp().equals(cardSession.getCardId())) {
            /* 처음 태그한 카드와 지금 태그한 카드가 다름 */
            throw new ZalbenixException(ErrorMessages.localError, ErrorMessages.cardMismatchCode,
                    ErrorMessages.cardMismatchMsg + "(처음 태그한 카드 ID: " + cardSession.getCardId() + ")    (지금 태그한 카드 ID: " + purseInfo.getIdEp() + ")");
        }

        String crdNo = purseInfo.getIdEp();  /* CB 번호 */
        // The balance before the transaction comes from the session, not from the card just
        // selected.
        String trBfBam = cardSession.getTrBfBam(); //거래전잔액
        cardSession.setMobSttMeanCd(mobSttMeanCd);  /* 모바일결제수단코드 */
        cardSession.setMchtNo(mchtNo);        /* 가맹점번호 */
        cardSession.setEtrChnlMchtNo(etrChnlMchtNo);  /* 채널가맹점번호 */
        cardSession.setCshbCrdno(purseInfo.getIdEp());  /* 캐쉬비카드번호 */
        String trRqstDtti = timestampFormat.format(new Date());  /* 거래 시작시 현재 날짜 */
        cardSession.setTrRqstDtti(trRqstDtti);  /* 거래요청일시 */

        // LinkedHashMap keeps fields in the numbered order 1 to 31 and, unlike Hashtable, accepts
        // null arguments.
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

            String response6 = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0210", form);

            ZalbenixResponse response7 = new ZalbenixResponse(response6);
            if( !response7.getResultCode().equals("0000000000") )  throw new ZalbenixException(ErrorMessages.serverError, response7.getResultCode(), response7.getResultMessage());

            JSONObject responseData7 = new JSONObject(response7.getData());
            // If the key is absent, the session keeps its previous chargMobTrNo.
            if (responseData7.has("chargMobTrNo")) {
                String chargMobTrNo = responseData7.getString("chargMobTrNo");  /* 충전 거래번호 */
                cardSession.setChargMobTrNo(chargMobTrNo);
            }
            // The response is appended to the static chargeHistory, and the whole array is
            // returned. Callers get every earlier response kept in this process, not just this
            // one.
            JSONArray responseData8 = ZalbenixTransactionService.chargeHistory;
            responseData8.put(responseData7);

            // The card lookup runs only for membership charges, after the response has been
            // recorded.
            if (isMembershipOtr) {
                lookupCard(pntCdNo);
            }
            return responseData8;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            if (e instanceof NetworkException) {
                throw (NetworkException) e;
            }
            // Failures other than server and network ones are wrapped as a charge request error,
            // with a suffix taken from the cause.
            throw new ZalbenixException(ErrorMessages.localError + PhoneUtils.errorSuffix(e), ErrorMessages.chargeRequestFailCode, ErrorMessages.chargeRequestFailMsg);
        }
    }

}
