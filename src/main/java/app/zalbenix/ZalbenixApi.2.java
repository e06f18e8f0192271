package app.zalbenix;

import app.config4.AppConfig;
import app.config4.ErrorMessages;
import app.util5.PhoneUtils;
import com.mideren.zalbenix.cardservice.hce.ZalbenixException;
import com.mideren.zalbenix.cardservice.hce.NetworkException;
import com.mideren.zalbenix.cardservice.hce.data.TLTransHce;
import com.mideren.zalbenix.cardservice.hce.network.ZalbenixNetwork;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import lombok.SneakyThrows;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 캐시비 서버 통신 레이어.
 */
public class ZalbenixApi {

    /**
     * Shared by every request method below. The pattern gives a 14-digit timestamp (4-digit year,
     * then month, day, 24-hour hour, minute and second) in the device's default time zone. The
     * locale does not change the output here because every field is numeric.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN);
    public String errorMessage = "";

    /**
     * The call below passes err before channel, which is the reverse of this method's parameter
     * order. Keep that order in mind if either signature changes.
     */
    public String sendTransaction(String cardNo, String url, String logText, String serverInfo, String channel, int err, String rspCd)
            throws ZalbenixException, NetworkException {
        // NetworkException and ZalbenixException are rethrown unchanged so callers can tell them
        // apart. Any other failure becomes a ZalbenixException with the fee-info error code and
        // message, and the cause text is not included.
        try {
            return buildMerchantFeeList(cardNo, url, logText, serverInfo, err, channel, rspCd);
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR, ErrorMessages.FEE_INFO_ERROR_CODE, ErrorMessages.FEE_INFO_ERROR_MESSAGE);
        }
    }

    /**
     * 연동카드 등록: inf-hce-05-0420
     *
     * @param cshbCrdno   캐시비 카드번호
     * @param ltmbsCrdno  신용/체크카드 번호
     * @param ltmbsCvcVl  CVC/CVV 번호
     */
    @SneakyThrows
    public JSONObject registerLinkedCard(String cshbCrdno, String ltmbsCrdno, String ltmbsCvcVl) {
        // With @SneakyThrows, the ZalbenixException and NetworkException thrown here reach the
        // caller even though the signature does not declare them.
        try {
            // LinkedHashMap sends the parameters in the order they are put.
            Map<String, String> queryString = new LinkedHashMap<>();
            queryString.put("cshbCrdno",  cshbCrdno);
            queryString.put("ltmbsCrdno", ltmbsCrdno);
            queryString.put("ltmbsCvcVl", ltmbsCvcVl);

            String jsonResponse = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0420", queryString);
            ResponseParser responseParser = new ResponseParser(jsonResponse);

            // Only the exact ten-zero code counts as success. Any other code is rethrown with the
            // server's own code and message. A null code fails on equals, lands in the last catch
            // and is reported as an internal error.
            if (!responseParser.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(
                        ErrorMessages.SERVER_ERROR,
                        responseParser.getResultCode(),
                        responseParser.getResultMessage());
            }
            // The result data is parsed only after the code check, so a server error is never
            // hidden by a parse failure. Result data that is not a JSON object ends up as the
            // linked-card internal error.
            return new JSONObject(responseParser.getResultData());

        } catch (NetworkException e)   { throw e; }
        catch (ZalbenixException e)     { throw e; }
        catch (Exception e)            { throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.emptyOnError(e), ErrorMessages.LINKED_CARD_ERROR_CODE, ErrorMessages.LINKED_CARD_ERROR_MESSAGE); }
    }


    /**
     * 선물 보내기 API 인터페이스 (inf-hce-02-0301)
     *
     * @param cshbCrdno    캐시비 카드번호
     * @param request_amt  거래금액
     * @param fee_amt      수수료 금액
     * @param amt          거래금액 + 수수료 합산금액
     * @param org_bal      거래 전 잔액
     * @param rcv_bal      거래 후 잔액
     * @param pres_sno     카드 거래일련번호
     * @param user_gb      이용자 구분 코드
     * @param rcv_no       받는 사람 휴대폰번호
     * @param remark       선물 메시지
     * @param rcvCshbCrdno 받는 사람 캐시비 카드번호
     * @param giftRqstMngNo 선물 요청 관리번호
     */
    @SneakyThrows
    public JSONObject sendGift(
            String cshbCrdno,
            String request_amt,
            String fee_amt,
            String amt,
            String org_bal,
            String rcv_bal,
            String pres_sno,
            String user_gb,
            String rcv_no,
            String remark,
            String rcvCshbCrdno,
            String giftRqstMngNo
    ) {
        try {
            Map<String, String> queryString = new LinkedHashMap<>();
            // The timestamp is taken once, at call time, and is sent under this interface's own
            // key name, trsmRqstDtti. The other interfaces use trRqstDtti or rqstDtti, so these
            // key names must not be unified.
            String requestDttm = dateFormat.format(new Date());
            queryString.put("cshbCrdno", cshbCrdno);
            queryString.put("trsmRqstDtti", requestDttm);
            // Amounts and balances are sent exactly as given. Nothing here checks that amt equals
            // request_amt plus fee_amt (for example, 10000 and 500 should give 10500) or that the
            // before and after balances agree.
            queryString.put("trsmTrRqstAmt", request_amt);
            queryString.put("trsmGiftFeeAmt", fee_amt);
            queryString.put("trsmTrAmt", amt);
            // The before-balance key is trBfAmt for a gift and trBfBam for a charge. Each must
            // match its own interface.
            queryString.put("trBfAmt", org_bal);
            queryString.put("trAfAmt", rcv_bal);
            queryString.put("crdTrseq", pres_sno);
            queryString.put("tcrdUsrDvCd", user_gb);
            queryString.put("rcvCelno", rcv_no);
            queryString.put("trsmGiftMsg", remark);
            queryString.put("rcvCshbCrdno", rcvCshbCrdno);
            queryString.put("giftRqstMngNo", giftRqstMngNo);

            String jsonResponse = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-02-0301", queryString);
            ResponseParser responseParser = new ResponseParser(jsonResponse);
            if (!responseParser.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(
                        ErrorMessages.SERVER_ERROR,
                        responseParser.getResultCode(),
                        responseParser.getResultMessage()
                );
            }
            return new JSONObject(responseParser.getResultData());
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.emptyOnError(e), ErrorMessages.GIFT_ERROR_CODE, ErrorMessages.GIFT_ERROR_MESSAGE);
        }
    }

    /**
     * 휴대폰결제 충전 API 인터페이스 (inf-hce-01-0204)
     *
     * @param cshb_cardno      캐시비 카드번호
     * @param str_request_amt  충전요청금액
     * @param str_fee_amt      수수료금액
     * @param str_amt          충전금액 + 수수료금액 합산금액
     * @param str_org_bal      거래전잔액
     * @param str_pay_meth     결제수단 코드
     * @param str_pres_rcv_no  진입채널 가맹점번호
     * @param str_mchtNo       가맹점번호
     * @param str_mobile_gb    충전 거래종류 코드
     */
    @SneakyThrows
    public JSONObject requestMobileCharge(
            String cshb_cardno,
            String str_request_amt,
            String str_fee_amt,
            String str_amt,
            String str_org_bal,
            String str_pay_meth,
            String str_pres_rcv_no,
            String str_mchtNo,
            String str_mobile_gb
    ) {
        try {
            String requestDttm = dateFormat.format(new Date());

            Map<String, String> queryString = new LinkedHashMap<>();
            queryString.put("cshbCrdno", cshb_cardno);
            queryString.put("trRqstDtti", requestDttm);
            queryString.put("chargRqstAmt", str_request_amt);
            queryString.put("chargFeeAmt", str_fee_amt);
            queryString.put("chargSttAmt", str_amt);
            // This key is trBfBam, not the trBfAmt used by sendGift.
            queryString.put("trBfBam", str_org_bal);
            queryString.put("mobSttMeanCd", str_pay_meth);
            queryString.put("etrChnlMchtNo", str_pres_rcv_no);
            queryString.put("mchtNo", str_mchtNo);
            queryString.put("mobChargTrKndCd", str_mobile_gb);

            String jsonResponse = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0204", queryString);
            ResponseParser responseParser = new ResponseParser(jsonResponse);

            if (!responseParser.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(
                        ErrorMessages.SERVER_ERROR,
                        responseParser.getResultCode(),
                        responseParser.getResultMessage()
                );
            }
            return new JSONObject(responseParser.getResultData());
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.emptyOnError(e), ErrorMessages.MOBILE_CHARGE_ERROR_CODE, ErrorMessages.MOBILE_CHARGE_ERROR_MESSAGE);
        }
    }


    public JSONObject syncCardInfo(String cshbCrdno, JSONArray cards) throws ZalbenixException, JSONException {
        return null;
    }

    public String fetchCardStatus(String cshbCrdno, String reqReasCd, String reqReasCont) throws ZalbenixException, JSONException {
        return null;
    }

    /**
     * 수수료 정보 조회 (inf-hce-99-0300)
     */
    @SneakyThrows
    public JSONArray fetchFeeInfo(String cshbCrdno, String etrChnlMchtNo, String mobSttMeanCd, String feeInfVer,
                                  String cshbCrdDvCd) {
        try {
            String requestDttm = dateFormat.format(new Date());

            Map<String, String> queryString = new LinkedHashMap<>();
            queryString.put("cshbCrdno", cshbCrdno);
            queryString.put("rqstDtti", requestDttm);
            queryString.put("etrChnlMchtNo", etrChnlMchtNo);
            queryString.put("mobSttMeanCd", mobSttMeanCd);
            queryString.put("feeInfVer", feeInfVer);
            queryString.put("cshbCrdDvCd", cshbCrdDvCd);

            // fetchFeeInfoForVerification uses this same interface ID and differs only by the
            // extra vrfcTestYn parameter.
            String jsonResponse = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-99-0300", queryString);
            ResponseParser responseParser = new ResponseParser(jsonResponse);

            if (!responseParser.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(
                        ErrorMessages.SERVER_ERROR,
                        responseParser.getResultCode(),
                        responseParser.getResultMessage()
                );
            }
            // This interface returns its result data as a JSON array, not an object. Anything else
            // ends up as the fee-info internal error.
            return new JSONArray(responseParser.getResultData());
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            // The cause text is not appended here, unlike the gift, charge and linked-card
            // methods.
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR, ErrorMessages.FEE_INFO_ERROR_CODE, ErrorMessages.FEE_INFO_ERROR_MESSAGE);
        }
    }

    /**
     * 기본 발급 ID로 키 정보 조회 (키 구분 코드 "02")
     */
    public JSONObject fetchDefaultOptpKey() {
        // Key type "02" is always paired with AppConfig.OPTP_ISSUE_ID. For any other key type or
        // issue ID, call fetchOptpKeyInfo directly.
        return fetchOptpKeyInfo("02", AppConfig.OPTP_ISSUE_ID);
    }

    /**
     * 서버 상태 확인 (inf-hce-05-9999)
     */
    @SneakyThrows
    public void checkServer() {
        // Nothing is returned. Success means only that no exception was thrown.
        try {
            String requestDttm = dateFormat.format(new Date());

            Map<String, String> queryString = new LinkedHashMap<>();
            queryString.put("trRqstDtti", requestDttm);

            String jsonResponse = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-9999", queryString);
            ResponseParser responseParser = new ResponseParser(jsonResponse);

            if (!responseParser.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(
                        ErrorMessages.SERVER_ERROR,
                        responseParser.getResultCode(),
                        responseParser.getResultMessage()
                );
            }
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.emptyOnError(e), ErrorMessages.SERVER_CHECK_ERROR_CODE, ErrorMessages.SERVER_CHECK_ERROR_MESSAGE);
        }
    }

    /**
     * 쿠폰 충전 (inf-hce-01-0211)
     */
    public JSONObject chargeWithCoupon(
            String cshbCrdno, String mobSttMeanCd, String etrChnlMchtNo,
            String mchtNo, String mobChargTrKndCd, String trBfBam,
            String chargCponId, String cponTrseq
    ) throws ZalbenixException, JSONException {
        // There is no try block here, so JSONException and any other failure reach the caller
        // directly instead of being mapped to a ZalbenixException.
        String requestDttm = dateFormat.format(new Date());

        Map<String, String> queryString = new LinkedHashMap<>();
        queryString.put("cshbCrdno", cshbCrdno);
        queryString.put("trRqstDtti", requestDttm);
        queryString.put("mobSttMeanCd", mobSttMeanCd);
        queryString.put("etrChnlMchtNo", etrChnlMchtNo);
        queryString.put("mchtNo", mchtNo);
        queryString.put("mobChargTrKndCd", mobChargTrKndCd);
        queryString.put("trBfBam", trBfBam);
        queryString.put("chargCponId", chargCponId);
        queryString.put("cponTrseq", cponTrseq);

        String jsonResponse = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0211", queryString);
        ResponseParser responseParser = new ResponseParser(jsonResponse);

        if (!responseParser.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(
                    ErrorMessages.SERVER_ERROR,
                    responseParser.getResultCode(),
                    responseParser.getResultMessage()
            );
        }
        // The flag is cleared only after a success code, but before the result data is parsed. If
        // parsing then fails, the flag stays cleared even though the caller gets an exception.
        TLTransHce.INSTANCE.setNotEnoughBalance(false);
        return new JSONObject(responseParser.getResultData());
    }

    public JSONObject requestCharge(
            String cshbCrdno, String chargRqstAmt, String chargFeeAmt,
            String chargSttAmt, String trBfBam, String mobSttMeanCd,
            String etrChnlMchtNo, String mchtNo
    ) {
        return null;
    }

    public String lookupCardInfo(String cshbCrdno, String vrfcTestYn) {
        return null;
    }

    /**
     * 수수료 정보 조회, 검증 테스트 여부 포함 (inf-hce-99-0300)
     */
    @SneakyThrows
    public JSONArray fetchFeeInfoForVerification(String cshbCrdno, String etrChnlMchtNo, String mobSttMeanCd,
                                                 String feeInfVer, String cshbCrdDvCd, String vrfcTestYn) {
        try {
            String requestDttm = dateFormat.format(new Date());

            Map<String, String> queryString = new LinkedHashMap<>();
            queryString.put("cshbCrdno", cshbCrdno);
            queryString.put("rqstDtti", requestDttm);
            queryString.put("etrChnlMchtNo", etrChnlMchtNo);
            queryString.put("mobSttMeanCd", mobSttMeanCd);
            queryString.put("feeInfVer", feeInfVer);
            queryString.put("cshbCrdDvCd", cshbCrdDvCd);
            queryString.put("vrfcTestYn", vrfcTestYn);

            String jsonResponse = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-99-0300", queryString);
            ResponseParser responseParser = new ResponseParser(jsonResponse);

            if (!responseParser.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(
                        ErrorMessages.SERVER_ERROR,
                        responseParser.getResultCode(),
                        responseParser.getResultMessage()
                );
            }
            return new JSONArray(responseParser.getResultData());
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            // The error code and message are the same as fetchFeeInfo's, so callers cannot tell
            // the two calls apart by the error alone.
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR, ErrorMessages.FEE_INFO_ERROR_CODE, ErrorMessages.FEE_INFO_ERROR_MESSAGE);
        }
    }

    /**
     * 키 정보 조회 (inf-hce-99-0400)
     *
     * @param optpKeyDvCd 키 구분 코드
     * @param optpIsuId   발급 ID
     */
    @SneakyThrows
    public JSONObject fetchOptpKeyInfo(String optpKeyDvCd, String optpIsuId) {
        try {
            Map<String, String> queryString = new LinkedHashMap<>();
            // These two keys start with an uppercase letter, unlike every other interface. Send
            // them exactly as written.
            queryString.put("OptpKeyDvCd", optpKeyDvCd);
            queryString.put("OptpIsuId", optpIsuId);

            String jsonResponse = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-99-0400", queryString);
            ResponseParser responseParser = new ResponseParser(jsonResponse);

            if (!responseParser.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(
                        ErrorMessages.SERVER_ERROR,
                        responseParser.getResultCode(),
                        responseParser.getResultMessage()
                );
            }
            return new JSONObject(responseParser.getResultData());
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            // The cause text is not appended here.
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR, ErrorMessages.OPTP_KEY_ERROR_CODE, ErrorMessages.OPTP_KEY_ERROR_MESSAGE);
        }
    }

    public JSONObject registerCard(
            String cshbCrdno, int pageNo, int pageLine,
            String cardKind, String character, String cardTypCd, String crdOrdNo,
            String birthDt, String crdDvCd, String birthDtiEv, String cardVaPrid,
            String cvcNo, String accdNo, String lpFdTsvr, String rsisInf,
            String keypadEncYn, String flnmEncVl, String strkEventYn, String cshbTalencCrdno
    ) throws ZalbenixException, NetworkException, JSONException {
        return null;
    }

    /**
     * 자동충전 등록 (inf-hce-01-0217)
     */
    public JSONObject registerAutoCharge(
            String cshbCrdno, String chargRqstAmt, String chargFeeAmt, String chargSttAmt,
            String trBfBam, String mobSttMeanCd, String etrChnlMchtNo, String mchtNo,
            String stcoKeyVl, String mobChargTrKndCd, String autoChargAmt, String autoChargStgupAmt,
            String crdKnd, String brthMd, String crdtCrdno, String sttCrdPswd,
            String sttCrdVldPrid, String kypdEncYn, String stcoNm, String comSeq, String rsaEncYn
    ) throws ZalbenixException, NetworkException {
        try {
            // All 21 fields are sent exactly as passed, and none of them is checked or transformed
            // here.
            String requestDttm = dateFormat.format(new Date());

            Map<String, String> queryString = new LinkedHashMap<>();
            queryString.put("cshbCrdno", cshbCrdno);
            queryString.put("trRqstDtti", requestDttm);
            queryString.put("chargRqstAmt", chargRqstAmt);
            queryString.put("chargFeeAmt", chargFeeAmt);
            queryString.put("chargSttAmt", chargSttAmt);
            queryString.put("trBfBam", trBfBam);
            queryString.put("mobSttMeanCd", mobSttMeanCd);
            queryString.put("etrChnlMchtNo", etrChnlMchtNo);
            queryString.put("mchtNo", mchtNo);
            queryString.put("stcoKeyVl", stcoKeyVl);
            queryString.put("mobChargTrKndCd", mobChargTrKndCd);
            queryString.put("autoChargAmt", autoChargAmt);
            queryString.put("autoChargStgupAmt", autoChargStgupAmt);
            queryString.put("crdKnd", crdKnd);
            queryString.put("brthMd", brthMd);
            queryString.put("crdtCrdno", crdtCrdno);
            queryString.put("sttCrdPswd", sttCrdPswd);
            queryString.put("sttCrdVldPrid", sttCrdVldPrid);
            queryString.put("kypdEncYn", kypdEncYn);
            queryString.put("stcoNm", stcoNm);
            queryString.put("comSeq", comSeq);
            queryString.put("rsaEncYn", rsaEncYn);

            String jsonResponse = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0217", queryString);
            ResponseParser responseParser = new ResponseParser(jsonResponse);

            if (!responseParser.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(
                        ErrorMessages.SERVER_ERROR,
                        responseParser.getResultCode(),
                        responseParser.getResultMessage()
                );
            }
            // This is the same rule as in chargeWithCoupon. The flag is cleared after a success
            // code, before parsing, and stays cleared if parsing fails. Here a parse failure
            // becomes the auto-charge internal error.
            TLTransHce.INSTANCE.setNotEnoughBalance(false);
            return new JSONObject(responseParser.getResultData());
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.emptyOnError(e), ErrorMessages.AUTO_CHARGE_ERROR_CODE, ErrorMessages.AUTO_CHARGE_ERROR_MESSAGE);
        }
    }

    public void cancelAutoCharge(
            String cshbCrdno, String etrChnlMchtNo, String mchtNo,
            String mobChargTrKndCd, String stcoKeyVl, String trBfBam,
            String autoChargAmt, String autoChargStgupAmt, String service1, String service2
    ) throws ZalbenixException, JSONException {
    }

    public JSONArray fetchCardList() {
        return null;
    }
}
