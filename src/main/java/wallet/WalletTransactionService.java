/*
 * Runs electronic-wallet card transactions by combining card applet steps inherited from the
 * superclass (select applet, init unload or charge, unload, purse status check) with server
 * messages posted through ZalbenixNfcNetwork. Every server exchange fills a Hashtable of string
 * fields, posts it under a message code and wraps the raw reply in ZalbenixResponse. Only the
 * result code "0000000000" counts as success; the body is then parsed into a JSONObject, and any
 * other code becomes a ZalbenixException carrying the server's code and message. Card state moves
 * between steps through the shared fields purseInfo, cardData, apduResult and apduCommand, which
 * are read after the card step succeeds, both for request fields and for error text. The refund
 * and card update flows keep a fixed order: select the applet, run the init step, send the first
 * server message, write the card, then send a second message that reports the card result.
 */
package wallet;

import app.card.ApduCommand;
import app.card.CardDataStore;
import app.card.LoadData;
import android.content.Context;
import android.text.TextUtils;

import chip.ChipManager;
import app.smartcard.HexUtil;
import app.config4.AppConfig;
import app.config4.ErrorMessages;
import app.util5.DeviceNetworkUtils;
import app.util5.JsonArrayUtil;
import app.util5.Logger2;
import app.util5.PhoneUtils;
import app.zalbenix.ZalbenixResponse;
import app.zalbenix.ZalbenixTransactionService;
import com.zalbenix.chipmanager2.entity.PurseInfoData;
import com.mideren.zalbenix.cardservice.hce.ZalbenixException;
import com.mideren.zalbenix.cardservice.hce.NetworkException;
import com.mideren.zalbenix.cardservice.hce.network.ZalbenixNfcNetwork;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 전자지갑 카드에 대한 APDU 처리와 서버 전문 송수신을 묶어 거래를 처리합니다.
 */
public class WalletTransactionService extends ZalbenixTransactionService {

    /**
     * The same lock object is handed to the superclass constructor and is also kept here as a
     * public field.
     */
    public Object lock;
    public final Context context;
    /**
     * Forms the first half of the "(traceNumber:statusCode)" suffix that local card errors append
     * to their messages.
     */
    public long traceNumber = 0L;       // 오류 메시지에 함께 표시되는 번호
    /**
     * Read only after selectApplet succeeds, for the hex balance, card number, center id, user
     * code and status word that go into requests and error text.
     */
    public PurseInfoData purseInfo = new PurseInfoData();
    public ChipManager cardChannel = null;  // 카드 채널 객체 (null = 미초기화 상태)
    public int[] retryCounts = new int[3];
    /**
     * Supplies the values read after initCharge for the inf-mb-04-0210 request, and then receives
     * the SAM fields from that reply before checkPurseStatus runs.
     */
    public CardDataStore cardData = new CardDataStore();
    /**
     * Its state code is appended to the message when initUnload fails and when logTransaction
     * throws for any trDvCd other than "1".
     */
    public LoadData apduResult = new LoadData();
    /**
     * Its status code is appended to the rollback-failed errors that logTransaction throws when
     * trDvCd is "1".
     */
    public ApduCommand apduCommand = new ApduCommand();

    /**
     * Produces the 14-digit timestamps for every request field ending in Dtti; format is given a
     * long from currentTimeMillis, which DateFormat accepts as a Number.
     */
    public final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN);  // 타임스탬프 포맷 (yyyyMMddHHmmss 형식)
    /**
     * Returned by getLastResponse and read by collectNewStplNames, which needs it to be non-null
     * before it is called.
     */
    public JSONObject lastResponse = null;
    /**
     * collectNewStplNames appends comma-joined names to this, keeping whatever text it already
     * holds.
     */
    public String lastMessage = "";

    /**
     * Passes context, manager and lock to the superclass and also stores them here, so cardChannel
     * is whatever manager the caller supplied.
     */
    public WalletTransactionService(Context context, ChipManager manager, Object lock) {
        super(context, manager, lock);
        this.context = context;
        this.cardChannel = manager;
        this.lock = lock;
    }
    /**
     * 카드 잔액 환불 요청을 서버에 보내고 카드에서 잔액을 차감합니다.
     */
    @Override
    @SneakyThrows
    public JSONObject queryLinkedAccounts(String cardNoEp, String birthDate, String ntep, String amount, String userDvCd, String trFeeAmt, String bnkCd, String accno, String dprosNm, String etrRspsBrrn, String wkStrYmd) {
        String mobTrStsCd = "220";  // 오류 응답에 담는 처리상태코드

        try {
            // 카드 채널 객체 준비
            initSession();

            // The applet has to be selected before purseInfo is read; on failure the purse status
            // word goes into the message, and the card is not released on this path.
            boolean bSucc = selectApplet();
            if (!bSucc) {
                throw new ZalbenixException(ErrorMessages.MODE_LOCAL,
                        ErrorMessages.CODE_CARD_STATUS,
                        ErrorMessages.MSG_CARD_STATUS + "(" + traceNumber + ":" + purseInfo.getStatusWord() + ")");
            }

            // Passed unchanged as the last argument of requestRemittance.
            String pgEF = purseInfo.getPreEfPurse();

            // For example, a balance field of "2710" parses to 10000; a value too large for an int
            // throws NumberFormatException, which the generic catch rethrows without reporting it.
            int balance= Integer.parseInt(purseInfo.getBalEp(), 16);  // 지갑 잔액 (16진수 → 10진수 변환)
            // initUnload runs before the amount check, so a card that refuses the unload fails
            // with CODE_CHARGE_INIT even when the amount is too large.
            bSucc = initUnload();
            if (!bSucc) {
                releaseCard();
                throw new ZalbenixException(ErrorMessages.MODE_LOCAL,
                        ErrorMessages.CODE_CHARGE_INIT,
                        ErrorMessages.MSG_CHARGE_INIT + "(" + traceNumber + ":" + apduResult.getStateCode() + ")");
            }

            // 잔액 확인: 요청 금액이 전자지갑 잔액을 초과하면 오류 반환
            if(Integer.parseInt(amount) > balance) {
                // An amount equal to the balance passes: with a balance of 10000, an amount of
                // 10000 continues and 10001 stops here; a non-numeric amount throws
                // NumberFormatException instead.
                releaseCard();
                throw new ZalbenixException(ErrorMessages.MODE_LOCAL,
                        ErrorMessages.CODE_BALANCE_LOW,
                        ErrorMessages.MSG_BALANCE_LOW);
            }

            // Taken after the card checks, so the start time sent to the server follows selection
            // and the unload init.
            String trStrtDtti = timestampFormat.format(System.currentTimeMillis());
            // The decimal form of the card balance is sent as the before-amount in both server
            // messages, each time followed by the literal "0".
            String beforeAmount = String.valueOf(balance);
            // 숫자 형식 검증
            int mobReqSctnAmt = Integer.parseInt(beforeAmount);
            // These parses reject non-numeric fee or balance text with NumberFormatException
            // before anything is sent to the server.
            int tradeFee      = Integer.parseInt(trFeeAmt);

            // First server message of the refund; it carries the bank code, account number and
            // balance, and its reply approves the card deduction.
            String response = requestRemittance(trStrtDtti, cardNoEp, birthDate, ntep, amount, userDvCd, trFeeAmt, beforeAmount, "0", bnkCd, accno, dprosNm, etrRspsBrrn, wkStrYmd, pgEF);
            ZalbenixResponse serverResponse = new ZalbenixResponse(response);

            // Any code other than ten zeros releases the card and throws a server-mode error
            // before the card balance is touched.
            if(!serverResponse.getResultCode().equals("0000000000")) {
                releaseCard();
                throw new ZalbenixException(ErrorMessages.MODE_SERVER,
                        serverResponse.getResultCode(),
                        serverResponse.getResultMessage());
            }

            // getString throws JSONException when any of these six keys is missing; that exception
            // goes out through the generic catch with no reportError call.
            JSONObject bodyJson = new JSONObject(serverResponse.getBody());
            String samId2 = bodyJson.getString("samId2");
            String cntrLsamCrdSeq2 = bodyJson.getString("cntrLsamCrdSeq2");
            String trApvlStgCd2 = bodyJson.getString("trApvlStgCd2");
            String rpmMobTrNo = bodyJson.getString("rpmMobTrNo");
            String algId = bodyJson.getString("algId");
            // The server's completion time, not the local clock, is the time passed to the card
            // write.
            String trDtti2 = bodyJson.getString("trCmptDtti");

            Logger2.logError("[TRACE] 환불 trDtti (거래 완료일시) : " + trDtti2);
            // Deducts from the card using the server-issued SAM id, sequence, approval code and
            // completion time.
            boolean result = unloadBalance(samId2, cntrLsamCrdSeq2, trApvlStgCd2, trDtti2);
            if(!result) {
                releaseCard();
                // The error message is itself a JSON string holding the status code, card number
                // and server transaction number, so a caller can parse it to follow up on a failed
                // card write.
                JSONObject tWithMSGDic = new JSONObject();
                tWithMSGDic.put("mobTrStsCd", mobTrStsCd);  // 처리상태코드 설정
                tWithMSGDic.put("cshbCrdno", purseInfo.getIdEp());  // 카드번호 설정
                tWithMSGDic.put("rpmMobTrNo", rpmMobTrNo);
                throw new ZalbenixException(ErrorMessages.MODE_LOCAL,
                        ErrorMessages.CODE_TRANSACTION_FAILED,
                        tWithMSGDic.toString());
            }
            // A fresh timestamp is taken because the card write happened after trStrtDtti.
            String trDtti = timestampFormat.format(System.currentTimeMillis());
            // The second message returns the server's approval values, algId and rpmMobTrNo, so
            // the server can match it to the first request.
            response = sendRemittanceRetry(trDtti, cardNoEp, birthDate, ntep, amount, userDvCd, trFeeAmt, beforeAmount, "0", samId2, cntrLsamCrdSeq2, trApvlStgCd2, rpmMobTrNo, accno, algId, dprosNm, etrRspsBrrn);

            ZalbenixResponse serverResponse2 = new ZalbenixResponse(response);
            if (serverResponse2.getResultCode().equals("0000000000")) {
                JSONObject body = new JSONObject(serverResponse2.getBody());
                // The requested amount is added to the success body under rpmRqstAmt before it is
                // returned.
                body.put("rpmRqstAmt", amount);
                return body;
            }else{
                // This payload also carries the server's rspCd and rspMsg, while the exception
                // code itself stays CODE_TRANSACTION_FAILED.
                JSONObject tWithMSGDic = new JSONObject();
                tWithMSGDic.put("mobTrStsCd", mobTrStsCd);  // 처리상태코드 설정
                tWithMSGDic.put("cshbCrdno", purseInfo.getIdEp());  // 카드번호 설정
                tWithMSGDic.put("rpmMobTrNo", rpmMobTrNo);
                tWithMSGDic.put("rspCd", serverResponse2.getResultCode());
                tWithMSGDic.put("rspMsg", serverResponse2.getResultMessage());
                throw new ZalbenixException(ErrorMessages.MODE_SERVER,
                        ErrorMessages.CODE_TRANSACTION_FAILED,
                        tWithMSGDic.toString());
            }
        } catch (NetworkException e) {
            // Network errors pass through without reportError. Only ZalbenixException is reported,
            // under the "KK" tag.
            throw e;
        } catch (ZalbenixException e) {
            // Only ZalbenixException is reported, under the "KK" tag, before it is rethrown to the
            // caller.
            reportError("KK", e);
            throw e;
        } catch (Exception e) {
            // Parse and JSON errors are rethrown unchanged; @SneakyThrows lets checked exceptions
            // leave without being declared.
            throw e;
        }
    }

    /**
     * 전문코드: inf-mb-02-0310
     */
    @Override
    public JSONObject reserveCharge(String idEp, int sdrSotAmt, int feeAmt, int rpmAmt, String trDvCd, int beforeAmount, int afterAmount, String pinEp, String dpnecPinEp) throws ZalbenixException, JSONException {
        // Reads no card state; every field, including the card number, comes from the arguments.
        String trStrtDtti = timestampFormat.format(System.currentTimeMillis());

        Hashtable<String, String> outParam = new Hashtable();
        outParam.put("trStrtDtti", trStrtDtti);
        outParam.put("cshbCrdno", idEp);
        // emcoId is fixed to "0B" here, while logTransaction takes the same field from
        // purseInfo.getIdCenter().
        outParam.put("emcoId", "0B");
        outParam.put("giftRqstAmt", String.valueOf(sdrSotAmt));
        outParam.put("giftFeeAmt", String.valueOf(feeAmt));
        outParam.put("giftPayAmt", String.valueOf(rpmAmt));
        outParam.put("prossDvCd", trDvCd);
        outParam.put("trBfAmt", String.valueOf(beforeAmount));
        outParam.put("trAfAmt", String.valueOf(afterAmount));
        outParam.put("giftMobTrNo", pinEp);
        outParam.put("mobTrNo", dpnecPinEp);
        // postMessage returns the raw reply text, which ZalbenixResponse splits into result code,
        // message and body.
        String response = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-02-0310", outParam);

        ZalbenixResponse serverResponse = new ZalbenixResponse(response);
        // A success body that is not valid JSON throws JSONException, which this method declares.
        if (serverResponse.getResultCode().equals("0000000000")) {
            return new JSONObject(serverResponse.getBody());
        } else {
            throw new ZalbenixException(ErrorMessages.MODE_SERVER,
                    serverResponse.getResultCode(),
                    serverResponse.getResultMessage());
        }
    }

    /**
     * 전문코드: inf-mb-99-0804
     * 카드번호로 서버에 조회를 요청합니다.
     */
    @Override
    public JSONObject requestMemberInfo(String idEp) throws ZalbenixException, JSONException {
        // The request holds only the timestamp and card number; reply handling matches the other
        // simple exchanges.
        String rqstDtti = timestampFormat.format(System.currentTimeMillis());

        Hashtable<String, String> outParam = new Hashtable();
        outParam.put("rqstDtti", rqstDtti);
        outParam.put("cshbCrdno", idEp);
        String response = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-99-0804", outParam);

        ZalbenixResponse serverResponse = new ZalbenixResponse(response);
        if (serverResponse.getResultCode().equals("0000000000")) {
            return new JSONObject(serverResponse.getBody());
        } else {
            throw new ZalbenixException(ErrorMessages.MODE_SERVER,
                    serverResponse.getResultCode(),
                    serverResponse.getResultMessage());
        }
    }

    /**
     * 전문코드: inf-mb-02-0310
     */
    @Override
    public JSONObject prepareTransfer(String idEp, String trDvCd, String pinEp, String dpnecPinEp) throws ZalbenixException, JSONException {
        // Uses the same message code as reserveCharge but sends no amounts and no emcoId.
        String trStrtDtti = timestampFormat.format(System.currentTimeMillis());

        Hashtable<String, String> outParam = new Hashtable();
        outParam.put("cshbCrdno", idEp);
        outParam.put("trStrtDtti", trStrtDtti);
        outParam.put("prossDvCd", trDvCd);
        outParam.put("giftMobTrNo", pinEp);
        outParam.put("mobTrNo", dpnecPinEp);
        String response = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-02-0310", outParam);

        ZalbenixResponse serverResponse = new ZalbenixResponse(response);
        if (serverResponse.getResultCode().equals("0000000000")) {
            return new JSONObject(serverResponse.getBody());
        } else {
            throw new ZalbenixException(ErrorMessages.MODE_SERVER,
                    serverResponse.getResultCode(),
                    serverResponse.getResultMessage());
        }
    }

    /**
     * 전문코드: inf-mb-02-0310
     * 거래 내역을 서버에 보낸 뒤 항상 오류를 던집니다.
     */
    @Override
    @SneakyThrows
    public void logTransaction(int sdrSotAmt, int feeAmt, int rpmAmt, String trDvCd, int beforeAmount, int afterAmount, String giftMobTrNo, String dpnecPinEp, boolean addSn, String errCd) {
        // Every path ends in an exception: the server reply decides only whether the failure hooks
        // run, and trDvCd decides which error code is used.
        try {
            String trStrtDtti = timestampFormat.format(System.currentTimeMillis());

            Hashtable<String, String> outParam = new Hashtable();
            outParam.put("trStrtDtti", trStrtDtti);
            outParam.put("cshbCrdno", purseInfo.getIdEp());
            outParam.put("emcoId", purseInfo.getIdCenter());
            outParam.put("giftRqstAmt", String.valueOf(sdrSotAmt));
            outParam.put("giftFeeAmt", String.valueOf(feeAmt));
            outParam.put("giftPayAmt", String.valueOf(rpmAmt));
            outParam.put("prossDvCd", trDvCd);
            outParam.put("trBfAmt", String.valueOf(beforeAmount));
            outParam.put("trAfAmt", String.valueOf(afterAmount));
            outParam.put("giftMobTrNo", giftMobTrNo);
            outParam.put("mobTrNo", dpnecPinEp);
            String response = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-02-0310", outParam);

            ZalbenixResponse serverResponse = new ZalbenixResponse(response);
            if (serverResponse.getResultCode().equals("0000000000")) {
                String body = serverResponse.getBody();
                // The body is parsed even though it is not used further; invalid JSON here becomes
                // CODE_INTERNAL through the generic catch.
                JSONObject bodyJson = new JSONObject(body);
                // A null trDvCd throws NullPointerException here, which the generic catch turns
                // into CODE_INTERNAL.
                if(trDvCd.equals("1")) {
                    throw new ZalbenixException(ErrorMessages.MODE_LOCAL,
                            ErrorMessages.CODE_ROLLBACK_FAILED,
                            ErrorMessages.MSG_ROLLBACK_FAILED + "(" + traceNumber + ":" + apduCommand.getStatusCode() + ")");
                }else{
                    throw new ZalbenixException(ErrorMessages.MODE_LOCAL,
                            ErrorMessages.CODE_TRANSACTION_ERROR,
                            ErrorMessages.MSG_TRANSACTION_ERROR + "(" + traceNumber + ":" + apduResult.getStateCode() + ")");
                }
            } else {
                if(trDvCd.equals("1")) {
                    // String.valueOf turns a null errCd into the text "null" before the hook
                    // receives it.
                    onFailureRetry(addSn, giftMobTrNo, String.valueOf(errCd));
                    throw new ZalbenixException(ErrorMessages.MODE_LOCAL,
                            ErrorMessages.CODE_ROLLBACK_FAILED,
                            ErrorMessages.MSG_ROLLBACK_FAILED + "(" + traceNumber + ":" + apduCommand.getStatusCode() + ")");
                }else{
                    onRetryFailure(addSn, giftMobTrNo, String.valueOf(errCd));
                    throw new ZalbenixException(ErrorMessages.MODE_LOCAL,
                            ErrorMessages.CODE_TRANSACTION_ERROR,
                            ErrorMessages.MSG_TRANSACTION_ERROR + "(" + traceNumber + ":" + apduResult.getStateCode() + ")");
                }
            }
        } catch (ZalbenixException e) {
            // Caught first so the errors built above reach the caller as they are, instead of
            // being replaced with CODE_INTERNAL.
            throw e;
        } catch (Exception e) {
            // 네트워크 오류는 그대로 전달
            if (e instanceof NetworkException) {
                throw e;
            }
            // Any other exception, such as JSONException, is replaced by CODE_INTERNAL without the
            // original attached as a cause.
            throw new ZalbenixException(ErrorMessages.MODE_LOCAL,
                    ErrorMessages.CODE_INTERNAL,
                    ErrorMessages.MSG_INTERNAL);
        }
    }

    /**
     * Updates card parameters: it selects the config DF and the applet, runs initCharge, sends the
     * card values in inf-mb-04-0210, stores the returned SAM fields, runs checkPurseStatus, and
     * reports the outcome in inf-mb-04-0220 before any card failure is thrown.
     */
    @Override
    @SneakyThrows
    public void notifyStatus(String sxdgMeansCd, String hndbDvCd, String uptTrPrcsAppoNo, String _chkNeeded) {
        String errCd = "";
        String errMsg = "";

        try {
            // A return of -103 gives a card-status error and any other non-zero value gives a
            // service error; only 0 continues.
            long rtn = cardChannel.selectConfigDF();
            if (rtn == -103) {
                throw new ZalbenixException(ErrorMessages.MODE_LOCAL,
                        ErrorMessages.CODE_CARD_STATUS,
                        ErrorMessages.MSG_CARD_STATUS);
            } else if (rtn != 0) {
                throw new ZalbenixException(ErrorMessages.MODE_LOCAL,
                        ErrorMessages.CODE_SERVICE_ERROR,
                        ErrorMessages.MSG_SERVICE_ERROR);
            }

            boolean bSucc = selectApplet();
            if (!bSucc) {
                throw new ZalbenixException(ErrorMessages.MODE_LOCAL,
                        ErrorMessages.CODE_CARD_STATUS,
                        ErrorMessages.MSG_CARD_STATUS + "(" + traceNumber + ":" + purseInfo.getStatusWord() + ")");
            }

            // initCharge must succeed before the cardData getters below are read; on failure the
            // card status word goes into the message.
            bSucc = initCharge();
            if (!bSucc) {
                releaseCard();
                throw new ZalbenixException(ErrorMessages.MODE_LOCAL,
                        ErrorMessages.CODE_UPDATE_FAILED,
                        ErrorMessages.MSG_UPDATE_FAILED + "(" + traceNumber + ":" + cardData.getStatusWord() + ")");
            }

            String schDvCd = "";
            String gradDvCd = "";
            // The first two characters split into school and grade codes, so "23" gives "2" and
            // "3"; an empty string leaves both empty, while one character or a null throws and is
            // rethrown unreported.
            if(!"".equals(uptTrPrcsAppoNo)){
                schDvCd = uptTrPrcsAppoNo.substring(0,1);
                gradDvCd = uptTrPrcsAppoNo.substring(1,2);
            }
            // The previous card type is computed once and sent in both the 0210 and the 0220
            // message.
            String beforeUserDvCd = mapPreviousCardType(purseInfo);

            String rqstDtti = timestampFormat.format(System.currentTimeMillis());

            Hashtable<String, String> outParam = new Hashtable();
            outParam.put("cshbCrdno", purseInfo.getIdEp()); // 전자지갑 카드번호
            outParam.put("idCenter", purseInfo.getIdCenter());
            outParam.put("rqstDtti", rqstDtti);     // 요청일시
            outParam.put("crdDscTypCd", sxdgMeansCd); // 카드구분타입코드
            outParam.put("bfCrdDscTypCd", beforeUserDvCd);  // 이전카드구분타입코드
            outParam.put("brthMd", hndbDvCd);
            outParam.put("rEp", cardData.getREp());
            outParam.put("schDvCd", schDvCd);   // 학교구분코드
            outParam.put("gradDvCd", gradDvCd); // 학년구분코드
            outParam.put("algEp", cardData.getAlgEp());
            outParam.put("vkEp", cardData.getVkEp());
            // The balance and counter are parsed from hex as longs and then re-rendered through
            // HexUtil.format before sending.
            outParam.put("balEp", HexUtil.format(Long.parseLong(cardData.getBalEp(), 16)));
            outParam.put("ntEp",  HexUtil.format(Long.parseLong(cardData.getNtEp(), 16)));
            outParam.put("sign1", cardData.getSign1());
            outParam.put("pmt", "03");
            outParam.put("pmtValue", DeviceNetworkUtils.encode(sxdgMeansCd));
            outParam.put("type", "00");
            outParam.put("appTyp", "1");
            outParam.put("chkNeedYn", _chkNeeded);
            String response = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-04-0210", outParam);

            ZalbenixResponse serverResponse = new ZalbenixResponse(response);
            if (serverResponse.getResultCode().equals("0000000000")) {
                String body = serverResponse.getBody();
                JSONObject bodyJson = new JSONObject(body);

                Logger2.logError("updateParameterData ::: " + bodyJson.optString("updateParameterData"));

                // optString stores "" for any key missing from the reply; these SAM values must be
                // in cardData before checkPurseStatus runs.
                cardData.setIdSamCenter(bodyJson.optString("idSamCenter"));
                cardData.setIdSam(bodyJson.optString("idSam"));
                cardData.setPar(bodyJson.optString("par"));
                cardData.setCData(bodyJson.optString("cData"));
                cardData.setRSam(bodyJson.optString("rSam"));
                cardData.setSign2(bodyJson.optString("sign2"));

                // A card failure is not thrown at once; its code and message are saved so the 0220
                // report still goes out, with appUptYn set to "N".
                boolean isSuccess = checkPurseStatus();
                if (!isSuccess) {
                    errCd = ErrorMessages.CODE_UPDATE_FAILED;
                    errMsg = ErrorMessages.MSG_UPDATE_FAILED + "(" + traceNumber + ":" + cardData.getStatusWord() + ")";
                } else {
                    releaseCard();
                }

                // The map is cleared and reused, so no 0210 fields are carried into the 0220
                // report.
                outParam.clear();
                outParam.put("rqstDtti", timestampFormat.format(System.currentTimeMillis()));
                outParam.put("cshbCrdno", purseInfo.getIdEp()); // 전자지갑 카드번호
                outParam.put("crdDscTypCd", sxdgMeansCd); // 카드구분타입코드
                outParam.put("bfCrdDscTypCd", beforeUserDvCd);  // 이전카드구분타입코드
                outParam.put("brthMd", hndbDvCd);
                outParam.put("appUptYn", isSuccess ? "Y" : "N"); // 카드 갱신 성공 여부
                outParam.put("schDvCd", schDvCd);   // 학교구분코드
                outParam.put("gradDvCd", gradDvCd); // 학년구분코드

                response = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-04-0220", outParam);
                serverResponse = new ZalbenixResponse(response);
                // If the report is rejected, that server error is thrown and takes the place of
                // any saved card error.
                if (serverResponse.getResultCode().equals("0000000000")) {
                    JSONObject reportJson = new JSONObject(serverResponse.getBody());
                } else {
                    releaseCard();
                    throw new ZalbenixException(ErrorMessages.MODE_SERVER,
                            serverResponse.getResultCode(),
                            serverResponse.getResultMessage());
                }

                // The card failure saved earlier is thrown only after the server has accepted the
                // report.
                if (!isSuccess) {
                    releaseCard();
                    throw new ZalbenixException(ErrorMessages.MODE_LOCAL,
                            errCd,
                            errMsg);
                }
            } else {
                releaseCard();
                throw new ZalbenixException(ErrorMessages.MODE_SERVER,
                        serverResponse.getResultCode(),
                        serverResponse.getResultMessage());
            }

        } catch (ZalbenixException e) {
            // ZalbenixException is reported under the "UU" tag before it is rethrown; other
            // exceptions pass through without a report.
            reportError("UU", e);
            throw e;
        } catch (Exception e) {
            throw e;
        } finally {
            // Releases the card on every exit, including exceptions from selectConfigDF and
            // selectApplet, which do not release it themselves.
            releaseCard();
        }
    }

    /**
     * Called by logTransaction on a server failure when trDvCd is not "1"; being final, subclasses
     * cannot override it.
     */
    public final void onRetryFailure(boolean addSn, String giftMobTrNo, String errCd) {
    }

    @Override
    public JSONObject getLastResponse() {
        return lastResponse;
    }

    /**
     * Called by logTransaction on a server failure when trDvCd is "1", just before the
     * rollback-failed error is thrown.
     */
    public final void onFailureRetry(boolean addSn, String giftMobTrNo, String errCd) {
    }


    /**
     * 전문코드: inf-mb-03-0208
     * 카드 잔액을 환불 금액으로 서버에 보내고, 응답에 환불 가능 금액을 더해 반환합니다.
     */
    @Override
    public JSONObject requestRepaymentAmount(String idEp, int purseBalance, String rpmAmtSctnDvCd) throws ZalbenixException, JSONException {
        Hashtable<String, String> outParam = null;
        ZalbenixResponse serverResponse = null;

        // The applet has to be selected so that the balance read below comes from the current
        // card.
        boolean bSucc = selectApplet();
        if (!bSucc) {
            throw new ZalbenixException(ErrorMessages.MODE_LOCAL,
                    ErrorMessages.CODE_CARD_STATUS,
                    ErrorMessages.MSG_CARD_STATUS + "(" + traceNumber + ":" + purseInfo.getStatusWord() + ")");
        }

        // The balance read from the card, not an argument, supplies both the rpmAmt request field
        // and the rpmPsbAmt added to the reply.
        int nPreEfPurse = Integer.parseInt(purseInfo.getBalEp(), 16);  // 지갑 잔액 (16진수 → 10진수 변환)

        outParam = new Hashtable();
        outParam.put("cshbCrdno", purseInfo.getIdEp());
        outParam.put("rpmAmt", String.valueOf(nPreEfPurse));
        // The merchant number comes from AppConfig.pendingValue, as it does in requestCardInfo.
        outParam.put("etrChnlMchtNo", AppConfig.pendingValue);
        outParam.put("rpmAmtSctnDvCd", rpmAmtSctnDvCd);
        String response = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-03-0208", outParam);
        serverResponse = new ZalbenixResponse(response);
        if (serverResponse.getResultCode().equals("0000000000")) {
            String body = serverResponse.getBody();
            JSONObject bodyJson = new JSONObject(body);
            // The card balance is added as an int, so for example 10000 goes into the returned
            // body as the number 10000.
            bodyJson.put("rpmPsbAmt", nPreEfPurse);

            return bodyJson;
        } else {
            throw new ZalbenixException(ErrorMessages.MODE_SERVER,
                    serverResponse.getResultCode(),
                    serverResponse.getResultMessage());
        }
    }

    /**
     * 전문코드: inf-mb-03-0203
     * 서버에 카드 정보를 요청합니다.
     */
    @Override
    @SneakyThrows
    public JSONObject requestCardInfo(String idEp) {
        // Needs no card access; only the card number argument and the configured merchant number
        // are sent.
        Hashtable<String, String> outParam = new Hashtable();
        outParam.put("cshbCrdno", idEp); // 카드번호
        outParam.put("etrChnlMchtNo", AppConfig.pendingValue);
        String response = ZalbenixNfcNetwork.INSTANCE.postMessage("inf-mb-03-0203", outParam);

        ZalbenixResponse serverResponse = new ZalbenixResponse(response);
        if (serverResponse.getResultCode().equals("0000000000")) {
            return new JSONObject(serverResponse.getBody());
        } else {
            throw new ZalbenixException(ErrorMessages.MODE_SERVER,
                    serverResponse.getResultCode(),
                    serverResponse.getResultMessage());
        }
    }

    /**
     * Maps the purse user code to the card-type code sent as bfCrdDscTypCd: "01"→"0", "02"→"4",
     * "03"→"1", "04"→"2", and any other code →"0"; a null code throws NullPointerException at the
     * switch.
     */
    public String mapPreviousCardType(PurseInfoData purseInfo) {
        switch (purseInfo.getUserCode()) {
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

    /**
     * Compares the server's stored list with the new list and collects the names that need
     * updating or adding; it returns true and extends lastMessage only when at least one name is
     * found.
     */
    public final boolean collectNewStplNames() {
        // optString returns "" for a missing key, which splits into a single empty entry; an empty
        // new name is skipped below, and an empty stored name never matches a non-empty one.
        String[] storedList = lastResponse.optString("usStplAgYnVl").split(",");
        String[] newList = lastResponse.optString("newStpl").split(",");

        String[][] newParsedList = new String[newList.length][];
        for (int i=0;i<newList.length;i++) {
            newParsedList[i] = newList[i].split(":");
        }

        ArrayList<String> addUpdateStlp = new ArrayList<String>();

        // Check which STPL should be updated or added
        for (String[] newEntry: newParsedList) {
            // Skips entries with no name, such as the single empty entry produced when newStpl is
            // missing.
            if (TextUtils.isEmpty(newEntry[0])) {
                continue;
            }
            boolean exist = false;
            for (String lastEntryEncoded : storedList) {
                String[] lastEntry = lastEntryEncoded.split(":");
                // Stored "A:x:3:Y" with new "A:x:5" is collected because 5 > 3 and the flag is
                // "Y"; stored "A:x::Y" is always collected; stored "A:x:3:N" is never collected.
                if (newEntry[0].equals(lastEntry[0])) {

                    // 갱신
                    if ("Y".equals(lastEntry[3]) && (TextUtils.isEmpty(lastEntry[2]) || Integer.parseInt(newEntry[2]) > Integer.parseInt(lastEntry[2]))) {
                        addUpdateStlp.add(newEntry[0]);
                    }
                    // A matching name is marked as existing even when no update is needed, so it
                    // is never added a second time as new.
                    exist = true;
                }
            }

            // 추가
            if (!exist) {
                // Names missing from the stored list are always collected.
                addUpdateStlp.add(newEntry[0]);
            }
        }

        Logger2.logErrorWithTag("STPL", "addUpdateStlp size : " + addUpdateStlp.size());
        if (addUpdateStlp.size() > 0) {
            for (String stpl : addUpdateStlp) {
                // For example, collected names "A" and "B" append "A,B" after whatever lastMessage
                // already held.
                lastMessage += (stpl + ",");
            }
            // Removes the trailing comma left by the loop; this is safe because the list holds at
            // least one name here.
            lastMessage = lastMessage.substring(0, lastMessage.length() - 1);

            return true;
        }

        // lastMessage is left unchanged when nothing was collected.
        return false;
    }
}
