package app.zalbenix;

import android.content.Context;
import android.text.TextUtils;
import com.mideren.zalbenix.cardservice.hce.ZalbenixException;
import com.mideren.zalbenix.cardservice.hce.NetworkException;
import com.mideren.zalbenix.cardservice.hce.data.TLTransHce;
import com.mideren.zalbenix.cardservice.hce.network.ZalbenixNetwork;
import app.config4.AppConfig;
import app.config4.ErrorMessages;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.util5.CryptoUtil;
import app.util5.PhoneUtils;
import lombok.SneakyThrows;
import app.util5.AppPrefs;
import app.util5.Logger2;
import app.util5.DeviceNetworkUtils;
import com.mideren.zalbenix.cardservice.hce.db.SQLiteHandler;
import java.util.Hashtable;
import android.os.Build;
import java.util.Calendar;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import app.util5.StringUtils;
import com.zalbenix.chipmanager2.entity.PurseInfoData;

// Zalbenix HCE 서버 요청을 감싸는 클래스
public class ZalbenixApi {

    /**
     * The pattern yields 14 digits (four-digit year, month, day, 24-hour hour, minute, second) in
     * the device's default time zone. Every request timestamp in this class comes from this single
     * instance.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN);
    public Context context;

    public JSONObject lastResponse = null;

    /**
     * Comma-joined names collected by collectNewStplNames. It starts empty and only grows.
     */
    public String enabledStpls = "";
    public String errorMessage = "";


    public ZalbenixApi(Context context) {
        this.context = context;
    }

    /**
     * Appends to enabledStpls every name offered in newStpl that still needs agreement, judged
     * against usStplAgYnVl. Both values are comma-separated entries of ':'-separated fields: field
     * 0 is the name and field 2 an integer compared between them. Returns true when at least one
     * name was added. lastResponse must be set before the call, since it is read without a null
     * check.
     */
    boolean collectNewStplNames() {
        String[] usArr = lastResponse.optString("usStplAgYnVl").split(",");
        String[] newStplArr = lastResponse.optString("newStpl").split(",");
        // Example: newStpl "T1:a:3,T2:a:1" against usStplAgYnVl "T1:b:2,T2:b:1" adds T1 (3 > 2)
        // but not T2 (1 is not above 1), leaving enabledStpls "T1".
        String[][] newStplFields = new String[newStplArr.length][];
        for (int i = 0; i < newStplArr.length; i++) {
            newStplFields[i] = newStplArr[i].split(":");
        }
        ArrayList<String> newStplNames = new ArrayList();
        for (String[] stplFields : newStplFields) {
            if (TextUtils.isEmpty(stplFields[0])) {
                continue;
            }
            // found stays true only when no agreed entry has this name, and such a name is always
            // added.
            boolean found = true;
            for (String usStr : usArr) {
                String[] usStplFields = usStr.split(":");
                // An agreed entry whose name matches must have a third field. When that field is
                // not empty, both third fields must parse as integers, or the array indexing or
                // parseInt throws.
                if (stplFields[0].equals(usStplFields[0])) {
                    // An agreed entry with an empty third field counts as not yet agreed, so the
                    // name is added.
                    if (TextUtils.isEmpty(usStplFields[2])) {
                        newStplNames.add(stplFields[0]);
                    } else if (Integer.parseInt(stplFields[2]) > Integer.parseInt(usStplFields[2])) {
                        newStplNames.add(stplFields[0]);
                    }
                    // Each matching agreed entry can add the name once, so a name listed twice in
                    // usStplAgYnVl can appear twice in enabledStpls.
                    found = false;
                }
            }
            if (found) {
                newStplNames.add(stplFields[0]);
            }
        }
        if (newStplNames.size() > 0) {
            for (String stplName : newStplNames) {
                // enabledStpls is appended to and never cleared in this method, so a second call
                // adds its names after those of the first.
                this.enabledStpls += stplName + ",";
            }
            // Drops the trailing comma, so "T1,T3," becomes "T1,T3".
            this.enabledStpls = this.enabledStpls.substring(0, this.enabledStpls.length() - 1);
            return true;
        }
        return false;
    }

    /**
     * 구매정보 조회 (hce-01-0601)
     *
     * @param cshbCrdno 카드번호
     * @param inqM      조회월
     * @return JSONObject
     * @throws ZalbenixException zalbenix API 예외
     * @throws JSONException    JSON 파싱 예외
     */
    public JSONObject getPurchaseSummary(String cshbCrdno, String inqM) throws ZalbenixException, JSONException {
        // 1) 거래요청 아이템 구성
        final String transactionDateTime = dateFormat.format(new Date());
        // LinkedHashMap keeps the put order below when the map is iterated.
        Map<String, String> arg = new LinkedHashMap<String, String>();
        arg.put("cshbCrdno", cshbCrdno);
        arg.put("trRqstDtti", transactionDateTime);
        arg.put("inqM", inqM);

        // 2) 전송
        String message = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0601", arg);

        // 3) 응답메시지 파싱
        ZalbenixResponse response = new ZalbenixResponse(message);
        // Any response code other than ten zeros is treated as a server failure, and the response
        // code and message are carried in the ZalbenixException.
        if (!response.getResponseCode().equals("0000000000"))
            throw new ZalbenixException(ErrorMessages.serverError, response.getResponseCode(), response.getResponseMessage());

        final JSONObject objResult = new JSONObject(response.getData());

        // The result renames the server fields to Korean keys and keeps only these three.
        JSONObject result = new JSONObject();
        // optInt returns 0 when PCHSAMT or bemVsDfram is missing or not numeric, so a real 0
        // cannot be told apart from an absent field.
        result.put("매입금액", objResult.optInt("PCHSAMT"));
        // opt returns null for a missing PCHSDT, and put with a null value leaves 매입일자 out of the
        // result instead of storing null.
        result.put("매입일자", objResult.opt("PCHSDT"));
        result.put("전월대비차액", objResult.optInt("bemVsDfram"));
        return result;
    }

    /**
     * 월거래 조회 (hce-99-0135)
     *
     * @param cshbCrdno 카드번호
     * @param inqYm     조회년월
     * @return JSONObject
     * @throws ZalbenixException zalbenix API 예외
     * @throws JSONException    JSON 파싱 예외
     */
    public JSONObject getMonthlyInquiry(String cshbCrdno, String inqYm) throws ZalbenixException, JSONException {
        // 1) 거래요청 아이템 구성
        final String transactionDateTime = dateFormat.format(new Date());
        Map<String, String> arg = new LinkedHashMap<String, String>();
        arg.put("cshbCrdno", cshbCrdno);
        arg.put("trRqstDtti", transactionDateTime);
        arg.put("inqYm", inqYm);

        // 2) 전송
        String message = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-99-0135", arg);

        // 3) 응답메시지 파싱
        ZalbenixResponse response = new ZalbenixResponse(message);
        if (!response.getResponseCode().equals("0000000000"))
            throw new ZalbenixException(ErrorMessages.serverError, response.getResponseCode(), response.getResponseMessage());

        // The data body is returned as it is, with no renaming of fields.
        return new JSONObject(response.getData());
    }

    /**
     * 선물하기 내역 전송 (hce-02-0308)
     */
    public JSONObject reportGiftTransaction(String cshbCrdno, String trsmTrRqstAmt, String trsmGiftFeeAmt, String trsmTrAmt,
                                            String prossDvCd, String trBfAmt, String trAfAmt, String tcrdUsrDvCd, String giftMobTrNo) {

        // The outer catch passes every Throwable, including the ZalbenixException built below,
        // through rethrowUnchecked. That is why this method needs no throws clause.
        try {
            try {
                // NetworkException 처리 블록이 유효하도록 유지
                if (false) {
                    throw (NetworkException) null;
                }
                String message;
                ZalbenixResponse response;
                // 1) 거래요청 아이템 구성
                Map<String, String> arg = new LinkedHashMap<String, String>();
                String transactionDateTime = dateFormat.format(new Date());

                arg.put("cshbCrdno", cshbCrdno);
                // This endpoint takes the request time under trStrtDtti, not trRqstDtti.
                arg.put("trStrtDtti", transactionDateTime);
                arg.put("trsmTrRqstAmt", trsmTrRqstAmt);
                arg.put("trsmGiftFeeAmt", trsmGiftFeeAmt);
                arg.put("trsmTrAmt", trsmTrAmt);
                arg.put("prossDvCd", prossDvCd);
                arg.put("trBfAmt", trBfAmt);
                arg.put("trAfAmt", trAfAmt);
                arg.put("tcrdUsrDvCd", tcrdUsrDvCd);
                arg.put("giftMobTrNo", giftMobTrNo);

                // 제휴사 가맹점번호
                arg.put("etrChnlMchtNo", AppConfig.pendingValue);

                // 2) 전송
                message = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-02-0308", arg);

                // 3) 응답메시지 파싱
                response = new ZalbenixResponse(message);
                if (!response.getResponseCode().equals("0000000000"))
                    throw new ZalbenixException(ErrorMessages.serverError, response.getResponseCode(), response.getResponseMessage());

                JSONObject result = new JSONObject(response.getData());
                // The response time comes from the response envelope through getResponseDateTime
                // and is stored in the result under rspDtti.
                result.put("rspDtti", response.getResponseDateTime()); // 응답일시

                return result;
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                // Any other failure, such as a JSON parse error or a null argument, becomes a
                // ZalbenixException with this endpoint's code and message. Its text is
                // unexpectedError plus PhoneUtils.emptyOnError(e).
                throw new ZalbenixException(ErrorMessages.unexpectedError +
                        PhoneUtils.emptyOnError(e), ErrorMessages.giftTransactionReportCode, ErrorMessages.giftTransactionReportMessage);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public JSONObject fetchRecord(String key, String value, String option) {
        return null;
    }

    public JSONObject fetchIndexedRecord(int index, String key, String value, String option, String extra)
            throws ZalbenixException, JSONException {
        return null;
    }

    public String fetchValue(String key, String value) throws ZalbenixException, JSONException {
        return null;
    }

    /**
     * 카드아이템 조회 (hce-01-0607)
     *
     * @param cshbCrdno     카드번호
     * @param etrChnlMchtNo 제휴사 가맹점번호
     * @return JSONArray
     */
    public JSONArray getCardItemList(String cshbCrdno, String etrChnlMchtNo) {

        try {
            try {
                // NetworkException 처리 블록이 유효하도록 유지
                if (false) {
                    throw (NetworkException) null;
                }
                String transactionDateTime = dateFormat.format(new Date());
                String message;
                ZalbenixResponse response;
                // 1) 거래요청 아이템 구성
                Map<String, String> arg = new LinkedHashMap<String, String>();

                arg.put("cshbCrdno", cshbCrdno); // 카드번호
                arg.put("trRqstDtti", transactionDateTime); // 거래요청일시
                arg.put("etrChnlMchtNo", etrChnlMchtNo); // 제휴사 가맹점번호
                // encVl is derived from the card number. If CryptoUtil.encrypt throws, the catch
                // (Exception) below handles it.
                arg.put("encVl", CryptoUtil.encrypt(cshbCrdno));

                // 2) 전송
                message = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0607", arg);

                // 3) 응답메시지 파싱
                response = new ZalbenixResponse(message);
                if (!response.getResponseCode().equals("0000000000"))
                    throw new ZalbenixException(ErrorMessages.serverError, response.getResponseCode(), response.getResponseMessage());

                // A null data body yields an empty array instead of a parse error.
                if (response.getData() == null)
                    return new JSONArray();

                return new JSONArray(response.getData());
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                // Unlike most wrappers here, this one adds nothing about the cause to the message
                // text.
                throw new ZalbenixException(ErrorMessages.unexpectedError, ErrorMessages.cardItemListCode, ErrorMessages.cardItemListMessage);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public JSONObject buildDefaultObject() throws JSONException {
        return null;
    }

    /**
     * 카드 충전 요청 (hce-01-0229)
     *
     * @param cshbCrdno       카드번호
     * @param chargRqstAmt    충전요청금액
     * @param chargFeeAmt     충전수수료금액
     * @param chargSttAmt     충전정산금액
     * @param trBfBam         거래전잔액
     * @param mchtNo          충전가맹점번호
     * @param mobChargTrKndCd 모바일충전거래종류코드
     * @param stcoKeyVl       저장매체 키 값
     * @param crdKnd          카드종류
     * @param mobSttMeanCd    모바일정산수단코드
     * @return JSONObject
     * @throws ZalbenixException zalbenix API 예외
     * @throws JSONException    JSON 파싱 예외
     */
    public JSONObject requestCardCharge(String cshbCrdno, String chargRqstAmt, String chargFeeAmt, String chargSttAmt,
                                        String trBfBam, String mchtNo, String mobChargTrKndCd, String stcoKeyVl,
                                        String crdKnd, String mobSttMeanCd) throws ZalbenixException, JSONException {
        // 1) 거래요청 아이템 구성
        final String transactionDateTime = dateFormat.format(new Date());
        // Amounts arrive as strings and are sent unchanged. There is no try here, so network,
        // server and parse failures reach the caller directly.
        Map<String, String> arg = new LinkedHashMap<String, String>();
        arg.put("cshbCrdno", cshbCrdno);
        arg.put("trRqstDtti", transactionDateTime);
        arg.put("chargRqstAmt", chargRqstAmt);
        arg.put("chargFeeAmt", chargFeeAmt);
        arg.put("chargSttAmt", chargSttAmt);
        arg.put("trBfBam", trBfBam);
        arg.put("mobSttMeanCd", mobSttMeanCd);
        arg.put("etrChnlMchtNo", AppConfig.pendingValue);
        arg.put("mchtNo", mchtNo);
        arg.put("mobChargTrKndCd", mobChargTrKndCd);
        arg.put("crdKnd", crdKnd);
        arg.put("stcoKeyVl", stcoKeyVl);

        // 2) 전송
        String message = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0229", arg);

        // 3) 응답메시지 파싱
        ZalbenixResponse response = new ZalbenixResponse(message);
        if (!response.getResponseCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.serverError, response.getResponseCode(), response.getResponseMessage());
        }

        return new JSONObject(response.getData());
    }

    public JSONObject submitAmountRequest(String key, int amount, String value, String option, String extra)
            throws ZalbenixException, JSONException {
        return null;
    }

    public String fetchValueByThreeKeys(String key, String value, String option) throws ZalbenixException, JSONException {
        return null;
    }

    /**
     * 카드아이템 삭제 (hce-01-0110)
     *
     * @param cshbCrdno     카드번호
     * @param etrChnlMchtNo 제휴사 가맹점번호
     * @param mchtNo        가맹점번호
     * @param stcoKeyVl     저장매체 키 값
     * @param allDeleteYn   전체삭제여부
     * @param TcrdBam       잔액
     * @return JSONObject
     */
    public JSONObject deleteStoredCard(String cshbCrdno, String etrChnlMchtNo, String mchtNo,
                                       String stcoKeyVl, String allDeleteYn, String TcrdBam) {

        try {
            String transactionDateTime = dateFormat.format(new Date());
            try {
                // NetworkException 처리 블록이 유효하도록 유지
                if (false) {
                    throw (NetworkException) null;
                }
                String message;
                ZalbenixResponse response;
                // 1) 거래요청 아이템 구성
                Map<String, String> arg = new LinkedHashMap<String, String>();

                arg.put("cshbCrdno", cshbCrdno); // 카드번호
                arg.put("trRqstDtti", transactionDateTime); // 거래요청일시
                arg.put("etrChnlMchtNo", etrChnlMchtNo); // 제휴사 가맹점번호
                arg.put("mchtNo", mchtNo); // 가맹점번호
                arg.put("stcoKeyVl", stcoKeyVl); // 저장매체 키 값
                arg.put("allDeleteYn", allDeleteYn); // 전체삭제여부
                // The parameter TcrdBam goes out under the lower-case key tcrdBam.
                arg.put("tcrdBam", TcrdBam); // 잔액
                arg.put("encVl", CryptoUtil.encrypt(cshbCrdno));

                // 2) 전송
                message = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0110", arg);

                // 3) 응답메시지 파싱
                response = new ZalbenixResponse(message);

                String rspCd = response.getResponseCode();
                // Besides the all-zero success code, CBMBB32004 is also accepted, and both codes
                // lead to the same result below.
                if (!"CBMBB32004".equals(rspCd) && !"0000000000".equals(rspCd))
                    throw new ZalbenixException(ErrorMessages.serverError, response.getResponseCode(), response.getResponseMessage());

                JSONObject result = new JSONObject(response.getData());
                // rspCd is overwritten with the success code, so callers cannot tell an accepted
                // CBMBB32004 from a plain success.
                result.put("rspCd", "0000000000");

                return result;
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.unexpectedError +
                        PhoneUtils.emptyOnError(e), ErrorMessages.cardItemDeleteCode, ErrorMessages.cardItemDeleteMessage);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public JSONObject buildFlaggedObject(boolean flag) throws JSONException {
        return null;
    }

    /**
     * 선물함 목록 조회 (hce-02-0306)
     *
     * @param aCshbCrdno        카드번호
     * @param aGiftBoxDvCd      선물 BOX 구분코드
     * @param aSeaStrtDt        조회 시작일자
     * @param aSeaEndDt         조회 종료일자
     * @param aSeaCnt           조회 건수(기준 건수)
     * @param aGiftTrStsCd      선물거래상태코드
     * @param aPageNo           페이지 번호
     * @param aPageDataCnt      페이지 데이터 수
     * @return JSONObject
     */
    public JSONObject getGiftBoxList(
            String aCshbCrdno,
            String aGiftBoxDvCd,
            String aSeaStrtDt,
            String aSeaEndDt,
            String aSeaCnt,
            String aGiftTrStsCd,
            String aPageNo,
            String aPageDataCnt) {

        try {
            try {
                // NetworkException 처리 블록이 유효하도록 유지
                if (false) {
                    throw (NetworkException) null;
                }
                // 1) 거래요청 아이템 구성
                final String transactionDateTime = dateFormat.format(new Date());

                Map<String, String> arg = new LinkedHashMap<String, String>();
                arg.put("cshbCrdno", aCshbCrdno); // 카드번호
                arg.put("trRqstDtti", transactionDateTime); // 거래요청일시
                arg.put("giftBoxDvCd", aGiftBoxDvCd); // 선물 BOX 구분
                // 제휴사 가맹점번호
                arg.put("etrChnlMchtNo", AppConfig.pendingValue);

                arg.put("giftTrStsCd", aGiftTrStsCd);

                // 파라미터 값 설정
                arg.put("pageNo", aPageNo);             // 페이지번호
                arg.put("pageDataCnt", aPageDataCnt);   // 페이지데이터수

                // 선물 BOX 구분 코드에 따라 조회 건수 또는 조회 기간으로 조회
                if(aGiftBoxDvCd.equals("A")) {
                    arg.put("seaCnt", aSeaCnt);     // 조회건수(기준)
                } else {
                    arg.put("seaStrtDt", aSeaStrtDt);
                    arg.put("seaEndDt", aSeaEndDt);
                }

                // 2) 전송
                String sMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-02-0306", arg);

                // 3) 응답메시지 파싱
                ZalbenixResponse objResponse = new ZalbenixResponse(sMessage);
                if (!objResponse.getResponseCode().equals("0000000000"))
                {
                    throw new ZalbenixException(ErrorMessages.serverError, objResponse.getResponseCode(), objResponse.getResponseMessage());
                }

                return new JSONObject(objResponse.getData());
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.unexpectedError +
                        PhoneUtils.emptyOnError(e), ErrorMessages.giftBoxListCode, ErrorMessages.giftBoxListMessage);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public JSONObject submitAmountRequestWithOption(String key, int amount, String value, String option, String extra,
                                                    String detail) throws ZalbenixException, JSONException {
        return null;
    }

    public String lookupValue(String key, String value) throws ZalbenixException, JSONException {
        return null;
    }

    /**
     * 이벤트 목록 조회 (hce-99-0210)
     *
     * @param etrChnlMchtNo  제휴사 가맹점번호
     * @param mobPdpmCd      모바일 상품코드
     * @param cshbCrdno      카드번호
     * @param pagSz          페이지 크기
     * @param inqPag         조회 페이지
     * @param srtDvCd        정렬구분코드
     * @param evntMainDivInf 이벤트 구분 정보
     * @return JSONObject
     */
    public JSONObject getEventList(String etrChnlMchtNo, String mobPdpmCd, String cshbCrdno, String pagSz,
                                   String inqPag, String srtDvCd, JSONArray evntMainDivInf) {

        try {
            try {
                // NetworkException 처리 블록이 유효하도록 유지
                if (false) {
                    throw (NetworkException) null;
                }
                // 1) 거래요청 아이템 구성
                JSONObject arg = new JSONObject();
                arg.put("etrChnlMchtNo", etrChnlMchtNo);
                arg.put("mobPdpmCd", mobPdpmCd);
                arg.put("cshbCrdno", cshbCrdno);
                arg.put("pagSz", pagSz);
                arg.put("inqPag", inqPag);
                arg.put("srtDvCd", srtDvCd);
                arg.put("evntMainDivInf", evntMainDivInf);

                // 2) 전송
                String message = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-99-0210", arg);

                // 3) 응답메시지 파싱
                ZalbenixResponse response = new ZalbenixResponse(message);
                if (!response.getResponseCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverError, response.getResponseCode(), response.getResponseMessage());
                }

                return new JSONObject(response.getData());
            } catch (NetworkException ne) {
                throw ne;
            } catch (ZalbenixException ce) {
                throw ce;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.unexpectedError +
                        PhoneUtils.emptyOnError(e), ErrorMessages.eventListCode, ErrorMessages.eventListMessage);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * 충전-충전진행상태 조회 (hce-01-0414)
     *
     * @param aCshbCrdno    캐시비 카드번호
     * @param aChargMobTrNo 충전모바일거래번호
     * @return JSONObject
     */
    @Deprecated
    public JSONObject getChargeStatus(String aCshbCrdno, String aChargMobTrNo) {
        try {
            try {
                // NetworkException 처리 블록이 유효하도록 유지
                if (false) {
                    throw (NetworkException) null;
                }
                // 1) 거래요청 아이템 구성
                final String sTrRqstDtti = dateFormat.format(new Date());

                Map<String, String> arg = new LinkedHashMap<String, String>();
                arg.put("cshbCrdno", aCshbCrdno);       // 캐시비 카드번호
                // This endpoint takes the time under rqstDtti, not trRqstDtti.
                arg.put("rqstDtti", sTrRqstDtti);       // 거래요청일시
                arg.put("chargMobTrNo", aChargMobTrNo); // 충전모바일거래번호

                // 2) 전송
                String sMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0414", arg);

                // 3) 응답메시지 파싱
                ZalbenixResponse objResponse = new ZalbenixResponse(sMessage);
                if (!objResponse.getResponseCode().equals("0000000000"))
                {
                    throw new ZalbenixException(ErrorMessages.serverError, objResponse.getResponseCode(), objResponse.getResponseMessage());
                }

                return new JSONObject(objResponse.getData());
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.unexpectedError +
                        PhoneUtils.emptyOnError(e), ErrorMessages.chargeStatusCode, ErrorMessages.chargeStatusMessage);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * 선물요청 전화번호 복호화 (hce-00-0317)
     *
     * @param dsptCelnoDec 암호화된 전화번호
     * @return JSONObject
     * @throws ZalbenixException zalbenix API 예외
     * @throws JSONException    JSON 파싱 예외
     */
    public JSONObject getDecodedPhoneNumber(String dsptCelnoDec)
            throws ZalbenixException, JSONException {

        // 1) 거래요청 아이템 구성
        Map<String, String> arg = new LinkedHashMap<String, String>();
        // No request time is sent here. Send and parse failures propagate unchanged, without an
        // endpoint-specific code.
        arg.put("dsptCelnoDec", dsptCelnoDec);

        // 2) 전송
        String message = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0317", arg);

        // 3) 응답메시지 파싱
        ZalbenixResponse response = new ZalbenixResponse(message);
        if (!response.getResponseCode().equals("0000000000"))
            throw new ZalbenixException(ErrorMessages.serverError, response.getResponseCode(), response.getResponseMessage());

        return new JSONObject(response.getData());
    }

    /**
     * 선물거래상태수정 (hce-02-0304)
     *
     * @param cshbCrdno       카드번호
     * @param giftRqstTrStsCd 선물요청거래상태코드
     * @param giftRqstMngNo   선물요청관리번호
     * @return JSONObject
     */
    public JSONObject updateGiftRequestStatus(String cshbCrdno, String giftRqstTrStsCd, String giftRqstMngNo) {

        try {
            try {
                // NetworkException 처리 블록이 유효하도록 유지
                if (false) {
                    throw (NetworkException) null;
                }
                // 1) 거래요청 아이템 구성
                String transactionDateTime = dateFormat.format(new Date());

                Map<String, String> arg = new LinkedHashMap<String, String>();
                arg.put("cshbCrdno", cshbCrdno);                // 카드번호
                // For gift requests, the time goes out under giftRqstDtti.
                arg.put("giftRqstDtti", transactionDateTime);   // 선물요청일시
                arg.put("giftRqstTrStsCd", giftRqstTrStsCd);    // 선물요청거래상태코드
                arg.put("giftRqstMngNo", giftRqstMngNo);        // 선물요청관리번호

                // 2) 전송
                String message = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-02-0304", arg);

                // 3) 응답메시지 파싱
                ZalbenixResponse response = new ZalbenixResponse(message);
                if (!response.getResponseCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverError, response.getResponseCode(), response.getResponseMessage());
                }

                return new JSONObject(response.getData());
            } catch (NetworkException ne) {
                throw ne;
            } catch (ZalbenixException ce) {
                throw ce;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.unexpectedError + PhoneUtils.emptyOnError(e),
                        ErrorMessages.giftStatusUpdateCode, ErrorMessages.giftStatusUpdateMessage);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * 충전 요청 (hce-01-0299), 선물 항목 없음
     *
     * @param cshbCrdno      카드번호
     * @param chargRqstAmt   충전 요청 금액
     * @param chargFeeAmt    거래수수료금액
     * @param chargSttAmt    충전정산금액
     * @param trBfBam        거래전잔액
     * @param mobSttMeanCd   모바일결제수단코드
     * @param mchtNo         충전가맹점번호
     * @param chargMobTrNo   충전모바일거래번호
     * @param mobChargTrKndCd 모바일충전거래종류코드
     * @return JSONObject
     * @throws ZalbenixException zalbenix API 예외
     * @throws JSONException    JSON 파싱 예외
     */
    public JSONObject requestCharge(String cshbCrdno, int chargRqstAmt, int chargFeeAmt,
                                    String chargSttAmt, String trBfBam, String mobSttMeanCd, String mchtNo, String chargMobTrNo, String mobChargTrKndCd)
            throws ZalbenixException, JSONException {

        // Passes null for all four gift fields. They enter the request only when
        // AppConfig.pendingValue matches the number checked in requestChargeWithGift, and in that
        // case the map holds null for each of them.
        return requestChargeWithGift(cshbCrdno, chargRqstAmt, chargFeeAmt,
                chargSttAmt, trBfBam, mobSttMeanCd, mchtNo, chargMobTrNo, mobChargTrKndCd, null, null, null, null);
    }

    /**
     * 충전 요청 (hce-01-0299)
     *
     * @param cshbCrdno      카드번호
     * @param chargRqstAmt   충전 요청 금액
     * @param chargFeeAmt    거래수수료금액
     * @param chargSttAmt    충전정산금액
     * @param trBfBam        거래전잔액
     * @param mobSttMeanCd   모바일결제수단코드
     * @param mchtNo         충전가맹점번호
     * @param chargMobTrNo   충전모바일거래번호
     * @param mobChargTrKndCd 모바일충전거래종류코드
     *
     * @param giftYn         선물 여부
     * @param rcvCelno       받는사람 전화번호
     * @param rcvNm          받는사람 성명
     * @param giftMsg        선물메시지
     *
     * @return JSONObject
     * @throws ZalbenixException zalbenix API 예외
     * @throws JSONException    JSON 파싱 예외
     */
    public JSONObject requestChargeWithGift(String cshbCrdno, int chargRqstAmt, int chargFeeAmt, String chargSttAmt, String trBfBam,
                                            String mobSttMeanCd, String mchtNo, String chargMobTrNo, String mobChargTrKndCd,
                                            String giftYn, String rcvCelno,  String rcvNm, String giftMsg)
            throws ZalbenixException, JSONException {

        // 1) 거래요청 아이템 구성
        final String transactionDateTime = dateFormat.format(new Date());
        Map<String, String> arg = new LinkedHashMap<String, String>();
        arg.put("cshbCrdno", cshbCrdno);                // 캐시비 카드번호
        arg.put("trRqstDtti", transactionDateTime);     // 거래요청일시
        // The amounts arrive as ints and are sent as decimal strings; for example, 10000 becomes
        // "10000".
        arg.put("chargRqstAmt", String.valueOf(chargRqstAmt)); // 충전요청금액
        arg.put("chargFeeAmt", String.valueOf(chargFeeAmt));   // 충전수수료금액
        arg.put("chargSttAmt", chargSttAmt);            // 충전정산금액
        arg.put("trBfBam", trBfBam);                    // 거래전잔액
        arg.put("mobSttMeanCd", mobSttMeanCd);          // 모바일 정산수단코드
        // 제휴사 가맹점번호
        arg.put("etrChnlMchtNo", AppConfig.pendingValue);
        arg.put("mchtNo", mchtNo);                      // 충전가맹점번호
        arg.put("chargMobTrNo", chargMobTrNo);          // 충전모바일거래번호
        arg.put("mobChargTrKndCd", mobChargTrKndCd);    // 모바일충전거래종류코드

        // With the literal on the left, a null AppConfig.pendingValue simply skips the block.
        // pendingValue is read on every call, so whether the gift fields are sent follows its
        // current value.
        if("1022360455".equals(AppConfig.pendingValue)) { // 이 제휴사 가맹점번호일 때만 선물하기 항목을 요청에 추가한다.
            arg.put("giftYn", giftYn);                  // 선물 여부
            arg.put("rcvCelno", rcvCelno);              // 받는사람 전화번호
            arg.put("rcvNm", rcvNm);                    // 받는사람 성명
            arg.put("giftMsg", giftMsg);              // 선물메시지
        }

        // 2) 전송
        String message = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0299", arg);

        // 3) 응답메시지 파싱
        ZalbenixResponse response = new ZalbenixResponse(message);
        if (!response.getResponseCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.serverError, response.getResponseCode(), response.getResponseMessage());
        }

        return new JSONObject(response.getData());
    }

    public JSONObject submitDetailedRequest(String key, String value1, String value2, String value3, String value4,
                                            String value5, String value6, String value7, String value8, String value9,
                                            String value10) throws ZalbenixException, JSONException {
        return null;
    }

    public String composeValue(String key, String value1, String value2, String value3, String value4) {
        return null;
    }

    /**
     * 선물하기 (hce-02-0303)
     *
     * @param cshbCrdno       카드번호
     * @param giftRqstAmt     선물 금액
     * @param rcvCelno        수신자 전화번호
     * @param trsmCelno       송신자 전화번호
     * @param giftRqstMsg     선물 메시지
     * @param rcvCshbCrdno    수신자 카드번호
     * @return JSONObject
     */
    public JSONObject requestGift(String cshbCrdno, String giftRqstAmt, String rcvCelno, String trsmCelno, String giftRqstMsg, String rcvCshbCrdno) {

        try {
            try {
                // NetworkException 처리 블록이 유효하도록 유지
                if (false) {
                    throw (NetworkException) null;
                }
                // 1) 거래요청 아이템 구성
                String transactionDateTime = dateFormat.format(new Date());

                Map<String, String> arg = new LinkedHashMap<String, String>();
                arg.put("cshbCrdno", cshbCrdno);                // 카드번호
                arg.put("giftRqstDtti", transactionDateTime);   // 선물요청일시
                arg.put("giftRqstAmt", giftRqstAmt);            // 선물요청금액
                arg.put("rcvCelno", rcvCelno);                  // 수신자전화번호
                arg.put("trsmCelno", trsmCelno);                // 선물 전송 전화번호
                arg.put("giftRqstMsg", giftRqstMsg);            // 선물 요청 메시지

                arg.put("rcvCshbCrdno", rcvCshbCrdno);          // 수신자 카드번호

                // 2) 전송
                String message = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-02-0303", arg);

                // 3) 응답메시지 파싱
                ZalbenixResponse response = new ZalbenixResponse(message);
                if (!response.getResponseCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverError, response.getResponseCode(), response.getResponseMessage());
                }

                return new JSONObject(response.getData());
            } catch (NetworkException ne) {
                throw ne;
            } catch (ZalbenixException ce) {
                throw ce;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.unexpectedError +
                        PhoneUtils.emptyOnError(e), ErrorMessages.giftRequestCode, ErrorMessages.giftRequestMessage);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * 휴대폰 충전결제 요청 (hce-01-0201)
     *
     * @param cshbCrdno       카드번호
     * @param chargRqstAmt    충전 요청 금액
     * @param chargFeeAmt     거래수수료금액
     * @param chargSttAmt     충전정산금액
     * @param trBfBam         거래전잔액금액
     * @param mobChargTrKndCd 모바일충전거래종류코드
     * @param mobSttMeanCd    모바일정산수단코드
     * @param mchtNo          충전가맹점번호
     * @param stcoKeyVl       저장매체 키 값
     * @param chargPswd       충전 비밀번호
     * @param ctfctMeanDvCd   본인인증수단구분코드
     * @param etrChnlMchtNo   제휴사 가맹점번호
     * @param kypdEncYn       키패드 암호화 여부
     * @param stcoNm          저장매체명
     * @param mobTrNo         모바일거래번호
     * @return JSONObject
     * @throws ZalbenixException zalbenix API 예외
     * @throws NetworkException 네트워크 예외
     */
    public JSONObject requestPayment(String cshbCrdno, String chargRqstAmt, String chargFeeAmt, String chargSttAmt, String trBfBam,
                                     String mobChargTrKndCd, String mobSttMeanCd, String mchtNo, String stcoKeyVl, String chargPswd,
                                     String ctfctMeanDvCd, String etrChnlMchtNo, String kypdEncYn, String stcoNm, String mobTrNo)
            throws ZalbenixException, NetworkException {

        // This method has a single try and declares ZalbenixException and NetworkException itself,
        // so both reach the caller without passing through rethrowUnchecked.
        try {
            // NetworkException 처리 블록이 유효하도록 유지
            if (false) {
                throw (NetworkException) null;
            }
            // 1) 거래요청 아이템 구성
            final String transactionDateTime = dateFormat.format(new Date());
            Map<String, String> arg = new LinkedHashMap<String, String>();
            arg.put("cshbCrdno", cshbCrdno);                // 캐시비 카드번호
            arg.put("trRqstDtti", transactionDateTime);     // 거래요청일시
            arg.put("chargRqstAmt", chargRqstAmt);          // 충전요청금액
            arg.put("chargFeeAmt", chargFeeAmt);            // 충전수수료금액
            arg.put("chargSttAmt", chargSttAmt);            // 충전정산금액
            arg.put("trBfBam", trBfBam);                    // 거래전잔액
            arg.put("mobChargTrKndCd", mobChargTrKndCd);    // 모바일충전거래종류코드
            arg.put("mobSttMeanCd", mobSttMeanCd);          // 모바일결제수단코드
            arg.put("mchtNo", mchtNo);                      // 충전가맹점번호
            arg.put("stcoKeyVl", stcoKeyVl);                // 저장매체 키 값
            arg.put("chargPswd", chargPswd);                // 충전 비밀번호
            // ctfctMeanDvCd is sent under the key mobCtfctMeanDvCd.
            arg.put("mobCtfctMeanDvCd", ctfctMeanDvCd);     // 모바일인증수단코드
            arg.put("etrChnlMchtNo", etrChnlMchtNo);        // 제휴사가맹점번호
            arg.put("kypdEncYn", kypdEncYn);                // 키패드암호화여부
            arg.put("stcoNm", stcoNm);                      // 저장매체명
            // TextUtils.isEmpty is true for both null and "", so in either case mobTrNo is left
            // out of the request rather than sent empty.
            if( !TextUtils.isEmpty(mobTrNo))
                arg.put("mobTrNo", mobTrNo);            // 모바일거래번호

            // 2) 전송
            String message = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0201", arg);

            // 3) 응답메시지 파싱
            ZalbenixResponse response = new ZalbenixResponse(message);
            if (!response.getResponseCode().equals("0000000000")) {
                // This failure path also hands the whole ZalbenixResponse to the exception, not just
                // the code and message.
                throw new ZalbenixException(ErrorMessages.serverError, response.getResponseCode(), response.getResponseMessage(), response);
            } else {
                // The balance flag is cleared as soon as the code shows success, before the data
                // is parsed. If parsing then fails, the flag stays cleared while a
                // ZalbenixException with paymentCode is thrown.
                TLTransHce.INSTANCE.setNotEnoughBalance(false);
            }
            return new JSONObject(response.getData());
        } catch (NetworkException ne) {
            throw ne;
        } catch (ZalbenixException ce) {
            throw ce;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.unexpectedError +
                    PhoneUtils.emptyOnError(e), ErrorMessages.paymentCode, ErrorMessages.paymentMessage);
        }
    }

    /**
     * 카드 서비스 정보 조회 (hce-06-1000)
     *
     * @param cshbCrdno 카드번호
     * @return JSONObject
     */
    public JSONObject getCardServiceInfo(String cshbCrdno) {
        try {
            try {
                // NetworkException 처리 블록이 유효하도록 유지
                if (false) {
                    throw (NetworkException) null;
                }
                // 1) 거래요청 아이템 구성
                Map<String, String> arg = new LinkedHashMap<String, String>();
                String transactionDateTime = dateFormat.format(new Date());
                arg.put("cshbCrdno", cshbCrdno);
                // As in reportGiftTransaction, the time is sent under trStrtDtti.
                arg.put("trStrtDtti", transactionDateTime);

                // 2) 전송
                String message = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-06-1000", arg);

                // 3) 응답메시지 파싱
                ZalbenixResponse response = new ZalbenixResponse(message);
                if (!response.getResponseCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverError, response.getResponseCode(), response.getResponseMessage());
                }

                return new JSONObject(response.getData());
            } catch (NetworkException ne) {
                throw ne;
            } catch (ZalbenixException ce) {
                throw ce;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.unexpectedError +
                        PhoneUtils.emptyOnError(e), ErrorMessages.cardServiceInfoCode, ErrorMessages.cardServiceInfoMessage);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * 최근 거래내역 전송 (hce-03-0205)
     *
     * @param cshbCrdno   카드번호
     * @param rcdCnt      레코드 수
     * @param tcrdBam     잔액
     * @param rcntTrIzDtl 최근 거래내역 상세
     * @return JSONObject
     */
    public JSONObject sendRecentTransactions(String cshbCrdno, int rcdCnt, int tcrdBam, JSONArray rcntTrIzDtl) {
        try {
            try {
                // NetworkException 처리 블록이 유효하도록 유지
                if (false) {
                    throw (NetworkException) null;
                }
                // 1) 거래요청 아이템 구성
                JSONObject arg = new JSONObject();
                arg.put("cshbCrdno", cshbCrdno);
                // The counts are sent as strings; for example, rcdCnt 3 becomes "3". No request
                // time is sent for this endpoint.
                arg.put("rcdCnt", String.valueOf(rcdCnt));
                // A null rcntTrIzDtl drops the key, because JSONObject.put removes a key whose
                // value is null.
                arg.put("rcntTrIzDtl", rcntTrIzDtl);
                arg.put("tcrdBam", String.valueOf(tcrdBam));

                // 2) 전송
                String message = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-03-0205", arg);

                // 3) 응답메시지 파싱
                ZalbenixResponse response = new ZalbenixResponse(message);
                if (!response.getResponseCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverError, response.getResponseCode(), response.getResponseMessage());
                }

                return new JSONObject(response.getData());
            } catch (NetworkException ne) {
                throw ne;
            } catch (ZalbenixException ce) {
                throw ce;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.unexpectedError, ErrorMessages.recentTransactionsCode,
                        ErrorMessages.recentTransactionsMessage);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public JSONObject submitFullRequest(String key, int amount, int fee, int balance, String value1, String value2,
                                        String value3, String value4, String value5, String value6, String value7,
                                        String value8, String value9, String value10, String value11, String value12,
                                        String value13, String value14, String value15, String value16, String value17,
                                        String value18, String value19) {
        return null;
    }

    public String currentValue() {
        return null;
    }

    /**
     * 캐시비 서버 통신 레이어.
     */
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
            return cmd76015(cardNo, url, logText, serverInfo, err, channel, rspCd);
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
            ZalbenixResponse responseParser = new ZalbenixResponse(jsonResponse);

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
            ZalbenixResponse responseParser = new ZalbenixResponse(jsonResponse);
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
            ZalbenixResponse responseParser = new ZalbenixResponse(jsonResponse);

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
            ZalbenixResponse responseParser = new ZalbenixResponse(jsonResponse);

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
        // Key type "02" is always paired with AppConfig.pendingValue. For any other key type or
        // issue ID, call fetchOptpKeyInfo directly.
        return fetchOptpKeyInfo("02", AppConfig.pendingValue);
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
            ZalbenixResponse responseParser = new ZalbenixResponse(jsonResponse);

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
        ZalbenixResponse responseParser = new ZalbenixResponse(jsonResponse);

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
            ZalbenixResponse responseParser = new ZalbenixResponse(jsonResponse);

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
            ZalbenixResponse responseParser = new ZalbenixResponse(jsonResponse);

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
            ZalbenixResponse responseParser = new ZalbenixResponse(jsonResponse);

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

    /**
     * 캐시비 RestAPi
     */
    /**
     * 선불제 가맹점 리스트 조회
     */
    public String cmd76015(String cardNum, String jsonInput, String mobSttMeanCd, String feeVer, int authVal, String cardType, String mchtNo) {
        try {
            JSONObject item;
            JSONArray arr = new JSONArray();
            String dttm = dateFormat.format(new Date());

            // LinkedHashMap keeps the fields in the order they are put below.
            Map<String, String> postValues = new LinkedHashMap<>();
            postValues.put("cshbCrdno", cardNum);
            postValues.put("rqstDtti", dttm);
            postValues.put("etrChnlMchtNo", jsonInput);
            postValues.put("mobSttMeanCd", mobSttMeanCd);
            postValues.put("feeInfVer", feeVer);
            // Server type "S" sends vrfcTestYn "Y". Every other type sends "N".
            if ("S".equals(AppPrefs.getServerType(context))) {
                postValues.put("vrfcTestYn", "Y");
            } else {
                postValues.put("vrfcTestYn", "N");
            }
            postValues.put("cshbCrdDvCd", cardType);

            String responseText = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-99-0300", postValues);
            ZalbenixResponse response = new ZalbenixResponse(responseText);
            // Any result code other than ten zeros becomes a server-type ZalbenixException.
            if (!response.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.serverErrorType, response.getResultCode(), response.getResultMessage());
            }

            // The data field must be JSON array text. Anything else fails with the internal error.
            JSONArray values = new JSONArray(response.getData());
            String temp;
            JSONObject json;

            for (int i = 0; i < values.length(); i++) {
                item = new JSONObject();
                json = new JSONObject(String.valueOf(values.get(i)));
                // Only rows whose feeOcDvCd is "4102" are used. Every other row is dropped without
                // being checked.
                if ("4102".equals(json.getString("feeOcDvCd"))) {
                    temp = json.getString("mchtNo");
                    // For "BC", only rows whose merchant number is 1022109387 go on. All other
                    // rows are skipped before the match check.
                    if ("BC".equals(mchtNo) && !"1022109387".equals(temp)) {
                        continue;
                    }
                    // When a row's mchtNo equals the requested mchtNo, the method returns only
                    // that row's genlFeeInf, or "" when the field is absent, instead of the list.
                    // A null mchtNo fails here and ends in the internal error below.
                    if (mchtNo.equals(temp)) {
                        return json.optString("genlFeeInf");
                    }
                    // These getString calls need their fields to be present. A single missing one
                    // fails the whole request, not just this row.
                    item.put("가맹점명", json.getString("mchtNm"));
                    item.put("가맹점코드", json.getString("mchtNo"));
                    item.put("체크가맹점코드", json.has("chcrdMchtNo") ? json.getString("chcrdMchtNo") : "");
                    item.put("후불형가맹점코드", json.has("dpmMchtNo") ? json.getString("dpmMchtNo") : "");
                    item.put("카드사키값", json.getString("cdcoKeyVl"));
                    item.put("결제수단코드", json.getString("mobSttMeanCd"));
                    item.put("선불지원여부", json.getString("genlSttUseYn"));
                    item.put("선불형수수료", json.has("genlFeeInf") ? json.getString("genlFeeInf") : "");

                    if (json.has("genlFeeInf")) {
                        temp = json.getString("genlFeeInf");
                        // "A" or "C" marks the fee as a percentage of authVal (type "1"). Any
                        // other code keeps the value as a fixed amount (type "0"). getString
                        // throws if the type code is missing, and that fails the whole call.
                        if ("A".equals(json.getString("genlFeeCalTypCd"))
                                || "C".equals(json.getString("genlFeeCalTypCd"))) {
                            item.put("선불형수수료타입", "1");
                            if (!TextUtils.isEmpty(temp)) {
                                // Percentage fee (types A and C): authVal times temp percent, cut
                                // toward zero by the int cast. Example: authVal 10001 and temp
                                // "1.5" give 150.015, stored as 150, with a payment amount of
                                // 10151.
                                int fee = (int) (authVal * (Double.valueOf(temp) / 100));
                                item.put("선불형수수료금액", String.valueOf(fee));
                                item.put("선불형결제금액", authVal + fee + "");
                            }
                        } else {
                            item.put("선불형수수료타입", "0");
                            if (!TextUtils.isEmpty(temp)) {
                                item.put("선불형수수료금액", temp);
                                item.put("선불형결제금액", authVal + temp);
                            }
                        }
                    }

                    item.put("선불형체크수수료", json.has("chcrdFeeInf") ? json.getString("chcrdFeeInf") : "");
                    if (json.has("chcrdFeeInf")) {
                        temp = json.getString("chcrdFeeInf");
                        if ("A".equals(json.getString("chcrdFeeCalTypCd"))
                                || "C".equals(json.getString("chcrdFeeCalTypCd"))) {
                            item.put("선불형체크수수료타입", "1");
                            if (!TextUtils.isEmpty(temp)) {
                                int fee = (int) (authVal * (Double.valueOf(temp) / 100));
                                item.put("선불형체크수수료금액", String.valueOf(fee));
                                item.put("선불형체크결제금액", fee + authVal + "");
                            }
                        } else {
                            item.put("선불형체크수수료타입", "0");
                            if (!TextUtils.isEmpty(temp)) {
                                item.put("선불형체크수수료금액", temp);
                                item.put("선불형체크결제금액", authVal + temp);
                            }
                        }
                    }

                    // 자동충전
                    item.put("자동충전지원여부", json.has("autoSttUseYn") ? json.getString("autoSttUseYn") : "");
                    item.put("자동충전가맹점코드", json.has("autoMchtNo") ? json.getString("autoMchtNo") : "");
                    item.put("자동충전수수료", json.has("autoFeeInf") ? json.getString("autoFeeInf") : "");
                    if (json.has("autoFeeInf")) {
                        temp = json.getString("autoFeeInf");
                        if ("A".equals(json.getString("autoFeeCalTypCd"))
                                || "C".equals(json.getString("autoFeeCalTypCd"))) {
                            item.put("자동충전수수료타입", "1");
                            if (!TextUtils.isEmpty(temp)) {
                                // Same percentage rule as the prepaid fee, applied to the
                                // auto-charge fee.
                                int fee = (int) (authVal * (Double.valueOf(temp) / 100));
                                item.put("자동충전수수료금액", String.valueOf(fee));
                                item.put("자동충전결제금액", authVal + fee + "");
                            }
                        } else {
                            item.put("자동충전수수료타입", "0");
                            if (!TextUtils.isEmpty(temp)) {
                                item.put("자동충전수수료금액", temp);
                                item.put("자동충전결제금액", authVal + temp);
                            }
                        }
                    }

                    // dpmSttUseYn is required for every matched row in the same way.
                    item.put("후불형지원여부", json.getString("dpmSttUseYn"));          //후불형지원여부
                    item.put("후불형수수료", json.has("dpmFeeInf") ? json.getString("dpmFeeInf") : "");
                    if (json.has("dpmFeeInf")) {
                        temp = json.getString("dpmFeeInf");
                        if ("A".equals(json.getString("dpmFeeCalTypCd"))
                                || "C".equals(json.getString("dpmFeeCalTypCd"))) {
                            item.put("후불형수수료타입", "1");
                            if (!TextUtils.isEmpty(temp)) {
                                // The deferred-payment fee gets only an amount, with no total
                                // payment entry.
                                int fee = (int) (authVal * (Double.valueOf(temp) / 100));
                                item.put("후불수수료금액", String.valueOf(fee));
                            }
                        } else {
                            item.put("후불형수수료타입", "0");
                            if (!TextUtils.isEmpty(temp)) {
                                item.put("후불수수료금액", temp);
                            }
                        }
                    }

                    item.put("후불형한도금액", json.has("dpmLimitAmt") ? json.getString("dpmLimitAmt") : "");
                    temp = json.has("imgApnFileMngNo") ? json.getString("imgApnFileMngNo") : "";
                    // The URL is built even when there is no file number, and then ends with an
                    // empty requestedFile.
                    item.put("이미지", AppConfig.mobBaseUrlTwo + ":" + AppConfig.secondaryPort + "/evntDownloadFile.do?requestedFile=" + temp);

                    if (json.has("ppmSttTypCd")) {
                        // A missing or empty payment type code defaults to "1".
                        item.put("선불결제유형코드", "".equals(json.getString("ppmSttTypCd"))? "1" : json.getString("ppmSttTypCd"));
                    } else {
                        item.put("선불결제유형코드", "1");
                    }

                    // A row with no flag is reported as "N".
                    if (!json.has("adnMchtIncsYn")) {
                        item.put("부가가맹점포함여부", "N");
                    } else {
                        if ("Y".equals(json.getString("adnMchtIncsYn"))) {
                            // Any failure while reading the additional merchants drops the whole list
                            try {
                                JSONArray adnItem = new JSONArray();
                                JSONArray temp2 = new JSONArray(json.getString("adnPpmMchtList"));
                                for (int j = 0; j < temp2.length(); j++) {
                                    JSONObject jj = temp2.getJSONObject(j);
                                    JSONObject itemlist = new JSONObject();
                                    itemlist.put("가맹점명", jj.getString("mchtNm"));
                                    itemlist.put("가맹점코드", jj.getString("mchtNo"));
                                    itemlist.put("카드사키값", jj.getString("cdcoKeyVl"));
                                    itemlist.put("선불결제유형코드", jj.optString("ppmSttTypCd"));
                                    itemlist.put("선불형수수료", jj.getString("feeInf"));
                                    if ("A".equals(jj.getString("feeCalTypCd")) || "C".equals(jj.getString("feeCalTypCd"))) {
                                        itemlist.put("선불형수수료타입", "1");
                                    } else {
                                        itemlist.put("선불형수수료타입", "0");
                                    }

                                    itemlist.put("체크가맹점코드", jj.getString("chcrdMchtNo"));
                                    itemlist.put("선불형체크수수료", jj.getString("chcrdFeeInf"));
                                    if ("A".equals(jj.getString("chcrdFeeCalTypCd")) || "C".equals(jj.getString("chcrdFeeCalTypCd"))) {
                                        itemlist.put("선불형체크수수료타입", "1");
                                    } else {
                                        itemlist.put("선불형체크수수료타입", "0");
                                    }

                                    adnItem.put(itemlist);
                                }

                                item.put("부가가맹점리스트", adnItem);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // The flag is copied as received, so a value other than "Y" is stored with
                        // no 부가가맹점리스트 entry.
                        item.put("부가가맹점포함여부", json.getString("adnMchtIncsYn"));
                    }

                    String cardCode = json.getString("cdcoKeyVl");
                    // Card keys not listed here add no BC회원사코드 entry.
                    switch (cardCode) {
                        case "10221093871":
                            item.put("BC회원사코드", "03");
                            break;
                        case "10221093872":
                            item.put("BC회원사코드", "23");
                            break;
                        case "10221093873":
                            item.put("BC회원사코드", "31");
                            break;
                        case "10221093874":
                            item.put("BC회원사코드", "39");
                            break;
                        case "10221093875":
                            item.put("BC회원사코드", "32");
                            break;
                        case "10221093876":
                            item.put("BC회원사코드", "50");
                            break;
                        case "10221093877":
                            item.put("BC회원사코드", "20");
                            break;
                        case "10221093878":
                            item.put("BC회원사코드", "25");
                            break;
                        case "10221093879":
                            item.put("BC회원사코드", "11");
                            break;
                        case "102210938710":
                            item.put("BC회원사코드", "32");
                            break;
                        case "102210938711":
                            item.put("BC회원사코드", "11");
                            break;
                        case "102210938712":
                            item.put("BC회원사코드", "34");
                            break;
                    }

                    Logger2.logErrorWithTag("JEH",  item.toString());
                    arr.put(item);
                }

            }
            // If no row passed the filters, this is an empty JSON array.
            return arr.toString();
        } catch (NetworkException e2) {
            throw rethrow$(e2);
        } catch (ZalbenixException e3) {
            throw rethrow$(e3);
        } catch (Exception e4) {
            e4.printStackTrace();
            // Any other failure, such as bad JSON or a fee string that Double.valueOf cannot read,
            // is reported as the internal error code and message.
            throw rethrow$(new ZalbenixException(ErrorMessages.internalErrorType, ErrorMessages.internalErrorCode, ErrorMessages.internalErrorMessage));
        }
    }

    public String cmd76030(String cardNum, String mchtNo) throws ZalbenixException, JSONException {
        return null;
    }

    /**
     * 캐시비 API
     */
    /**
     * 휴대폰충전 결제요청
     *
     * @param cardNo        캐시비카드번호
     * @param requestAmount 충전요청금액
     * @param otcNo         인증토큰
     * @param comSeq        통신일련번호
     * @param feeAmount     수수료금액
     * @param settleAmount  결제금액
     * @param balanceBefore 거래전잔액
     * @param settleMeanCode 결제수단코드
     * @param channelMerchantNo 제휴사가맹점번호
     * @param merchantNo 가맹점번호
     * @param trKindCode 휴대폰충전거래종류코드
     * @return 응답결과
     * @throws ZalbenixException
     * @throws NetworkException
     */
    public JSONObject requestMobileCharge(
            String cardNo,
            String requestAmount,
            String otcNo,
            String comSeq,
            String feeAmount,
            String settleAmount,
            String balanceBefore,
            String settleMeanCode,
            String channelMerchantNo,
            String merchantNo,
            String trKindCode
    )
    {
        // The outer try passes every Throwable to rethrow, including the two exceptions rethrown
        // below and the wrapped one. This is why the method needs no throws clause.
        try {
            try {
                // Stamped while the request is built, so it records the device time of sending,
                // not the time of the server's reply.
                String trRqstDtti = dateFormat.format(new Date());

                Map<String, String> params = new LinkedHashMap<>();
                // LinkedHashMap keeps the put order, so the map presents keys in exactly this
                // sequence. Add new keys where they belong in that order.
                params.put("cshbCrdno", cardNo);
                params.put("trRqstDtti", trRqstDtti);
                params.put("otcNo", otcNo);
                params.put("comSeq", comSeq);

                params.put("chargRqstAmt", requestAmount);
                params.put("chargFeeAmt", feeAmount);
                params.put("chargSttAmt", settleAmount);
                params.put("trBfBam", balanceBefore);
                params.put("mobSttMeanCd", settleMeanCode);
                params.put("etrChnlMchtNo", channelMerchantNo);
                params.put("mchtNo", merchantNo);
                params.put("mobChargTrKndCd", trKindCode);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0233", params);
                ZalbenixResponse responseMessage = new ZalbenixResponse(response);

                // Success is exactly the ten-character "0000000000". Any other code is thrown with
                // the server's own code and message.
                if (!responseMessage.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, responseMessage.getResultCode(), responseMessage.getResultMessage());
                }

                // The body must be a JSON object; anything else throws JSONException, which is
                // wrapped below with this method's error code.
                return new JSONObject(responseMessage.getBody());

            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                // The message keeps the original exception text behind the prefix, while the code
                // and message identify which request failed.
                throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.exceptionToString(e),
                        ErrorMessages.MOBILE_CHARGE_ERROR_CODE,
                        ErrorMessages.MOBILE_CHARGE_ERROR_MESSAGE
                );
            }
        } catch (Throwable thrown) {
            // 선언되지 않은 검사 예외를 그대로 다시 던짐
            throw rethrow(thrown);
        }
    }


    /**
     * 카드충전 결게요청
     *
     * @param cardNo			캐시비카드번호
     * @param requestAmount		충전요청금액
     * @param feeAmount			수수료금액
     * @param settleAmount		결제금액
     * @param balanceBefore		거래전잔액
     * @param settleMeanCode	결제수단코드
     * @param channelMerchantNo	제휴사가맹점번호
     * @param merchantNo		가맹점번호
     * @param trKindCode		휴대폰충전거래종류코드
     * @param stcoKeyValue		보안토큰값
     * @param autoChargeAmount	자동충전신규금액
     * @param autoChargeStepUpAmount		자동충전단계업금액
     * @param cardKind			카드종류
     * @param rgsno				카드등록번호
     * @param cardPassword		결제카드비밀번호
     * @param cardValidPeriod	결제카드유효기간
     * @param creditCardNo		신용카드번호
     * @param cavvResult		CAVV인증결과
     * @param xid				XID값
     * @param cvc2				CVC2번호
     * @param otcNo				인증TOKEN
     * @param comSeq			통신일련번호
     * @param keypadEncYn		키패드보안사용여부
     * @param settleName		결제명
     * @param rsaEncYn			카드정보RSA암호화Y/N
     * @return 응답
     * @throws ZalbenixException
     * @throws NetworkException
     */
    public JSONObject requestCardCharge(
            String cardNo,
            String requestAmount,
            String feeAmount,
            String settleAmount,
            String balanceBefore,
            String settleMeanCode,
            String channelMerchantNo,
            String merchantNo,
            String trKindCode,
            String stcoKeyValue,
            String autoChargeAmount,
            String autoChargeStepUpAmount,
            String cardKind,
            String rgsno,
            String cardPassword,
            String cardValidPeriod,
            String creditCardNo,
            String cavvResult,
            String xid,
            String cvc2,
            String otcNo,
            String comSeq,
            String keypadEncYn,
            String settleName,
            String rsaEncYn
    ) throws ZalbenixException, NetworkException
    {
        // Stamped before the try, as the request time for this charge.
        String trRqstDtti = dateFormat.format(new Date());

        try {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("cshbCrdno", cardNo);
            params.put("trRqstDtti", trRqstDtti);
            params.put("chargRqstAmt", requestAmount);
            params.put("chargFeeAmt", feeAmount);
            params.put("chargSttAmt", settleAmount);
            params.put("trBfBam", balanceBefore);
            params.put("mobSttMeanCd", settleMeanCode);
            params.put("etrChnlMchtNo", channelMerchantNo);
            params.put("mchtNo", merchantNo);
            params.put("mobChargTrKndCd", trKindCode);
            params.put("stcoKeyVl", stcoKeyValue);
            params.put("autoChargAmt", autoChargeAmount);
            params.put("autoChargStgupAmt", autoChargeStepUpAmount);
            params.put("crdKnd", cardKind);
            params.put("rgsno", rgsno);
            params.put("sttCrdPswd", cardPassword);
            params.put("sttCrdVldPrid", cardValidPeriod);
            params.put("crdtCrdno", creditCardNo);
            params.put("cavvRsltVl", cavvResult);
            params.put("xidVl", xid);
            params.put("cvc2Vl", cvc2);
            params.put("otcNo", otcNo);
            params.put("comSeq", comSeq);
            params.put("kypdEncYn", keypadEncYn);
            params.put("stcoNm", settleName);
            params.put("rsaEncYn", rsaEncYn);

            String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0202", params);
            ZalbenixResponse responseMessage = new ZalbenixResponse(response);

            if (!responseMessage.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, responseMessage.getResultCode(), responseMessage.getResultMessage());
            }

            // Cleared only after the success code; a failed charge leaves the flag unchanged.
            TLTransHce.INSTANCE.setNotEnoughBalance(false);

            return new JSONObject(responseMessage.getBody());

        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.exceptionToString(e),
                    ErrorMessages.CARD_CHARGE_ERROR_CODE,
                    ErrorMessages.CARD_CHARGE_ERROR_MESSAGE
            );
        }
    }


    public void cancelChargeReservation(
            String cardNo,
            String trNo,
            String otcNo,
            String comSeq,
            String stcoKeyValue
    ) throws ZalbenixException
    {
    }


    public JSONObject requestChargeStatus(
            String cardNo,
            String trNo,
            String comSeq
    ) {
        return null;
    }


    /**
     * 사용내역조회
     *
     * @param cardNo			캐시비카드번호
     * @param connDv			연결구분코드
     * @param fromDate			거래기간-시작일
     * @param toDate			거래기간-종료일
     * @param pageNo			출력페이지번호
     * @param pageSize			페이지크기
     * @param mbrsStplAgYn		정회원가입동의여부
     * @param psnlInfCltPurpPridAgYn		개인정보수집목적보유기간동의여부
     * @param psnlInfProssCmsinAgYn			개인정보처리동의여부
     * @param psnlInfThperOffrAgYn			개인정보제3자제공동의여부
     * @throws ZalbenixException 캐시비 오류정보
     * @throws JSONException
     */
    public JSONObject requestUsageHistory(
            String cardNo,
            String connDv,
            String fromDate,
            String toDate,
            String pageNo,
            String pageSize,
            String mbrsStplAgYn,
            String psnlInfCltPurpPridAgYn,
            String psnlInfProssCmsinAgYn,
            String psnlInfThperOffrAgYn
    ) throws ZalbenixException, JSONException
    {
        dateFormat.format(new Date());

            // This request uses a Hashtable, which throws NullPointerException on a null value, so
            // every argument must be non-null. This method has no wrapping catch, so that
            // exception reaches the caller as is, as do JSON and network errors. Hashtable also
            // has no fixed iteration order for its keys.
            Hashtable<String, String> params = new Hashtable<>();
            params.put("cshbCrdno", cardNo);
            params.put("connDv", connDv);
            params.put("from_date", fromDate);
            params.put("to_date", toDate);
            params.put("page_no", pageNo);
            params.put("page_size", pageSize);
            params.put("mbrsMbrStplAgYn", mbrsStplAgYn);
            params.put("psnlInfCltPurpPridAgYn", psnlInfCltPurpPridAgYn);
            params.put("psnlInfProssCmsinAgYn", psnlInfProssCmsinAgYn);
            params.put("psnlInfThperOffrAgYn", psnlInfThperOffrAgYn);

            String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-1460", params);
            ZalbenixResponse responseMessage = new ZalbenixResponse(response);

            if (!responseMessage.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, responseMessage.getResultCode(), responseMessage.getResultMessage());
            }

            return new JSONObject(responseMessage.getBody());
    }

    public JSONObject requestTransferStatus(
            String cardNo,
            String trNo
    ) throws ZalbenixException, JSONException
    {
        return null;
    }


    /**
     * 카드내역조회
     *
     * @param cardNo 캐시비카드번호
     * @throws ZalbenixException 캐시비 오류정보
     */
    public JSONObject requestCardDetail(String cardNo)
    {
        // Same two-level shape as requestMobileCharge: the inner try sorts the exceptions and the
        // outer try hands all of them to rethrow.
        try {
            try {
                Map<String, String> params = new LinkedHashMap<>();
                params.put("cshbCrdno", cardNo);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-03-0204", params);
                ZalbenixResponse responseMessage = new ZalbenixResponse(response);

                if (!responseMessage.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, responseMessage.getResultCode(), responseMessage.getResultMessage());
                }

                return new JSONObject(responseMessage.getBody());

            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.exceptionToString(e),
                        ErrorMessages.CARD_DETAIL_ERROR_CODE,
                        ErrorMessages.CARD_DETAIL_ERROR_MESSAGE
                );
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /**
     * 신용카드충전 결제요청
     *
     * @param cardNo				캐시비카드번호
     * @param requestAmount			충전요청금액
     * @param feeAmount				수수료금액
     * @param settleAmount			결제금액
     * @param balanceBefore			거래전잔액
     * @param settleMeanCode		결제수단코드
     * @param channelMerchantNo		제휴사가맹점번호
     * @param merchantNo			가맹점번호
     * @param trKindCode			휴대폰충전거래종류코드
     * @param autoChargeAmount		자동충전신규금액
     * @param autoChargeStepUpAmount		자동충전단계업금액
     * @param rgsno					카드등록번호
     * @param cardPassword			결제카드비밀번호
     * @param cardValidPeriod		결제카드유효기간
     * @param creditCardNo			신용카드번호
     * @param cavvResult			CAVV인증결과
     * @param xid					XID값
     * @param cvc2					CVC2번호
     * @param otcNo					인증TOKEN
     * @param comSeq				통신일련번호
     * @param creditCardNoEnc		신용카드암호화번호
     * @throws ZalbenixException 캐시비 오류정보
     * @throws NetworkException
     */
    public JSONObject requestCreditCardCharge(
            String cardNo,
            String requestAmount,
            String feeAmount,
            String settleAmount,
            String balanceBefore,
            String settleMeanCode,
            String channelMerchantNo,
            String merchantNo,
            String trKindCode,
            String autoChargeAmount,
            String autoChargeStepUpAmount,
            String rgsno,
            String cardPassword,
            String cardValidPeriod,
            String creditCardNo,
            String cavvResult,
            String xid,
            String cvc2,
            String otcNo,
            String comSeq,
            String creditCardNoEnc
    ) throws ZalbenixException, NetworkException
    {
        try {
            // Stamped inside the try, so a formatting failure would also be wrapped with the
            // credit card charge error code.
            String trRqstDtti = dateFormat.format(new Date());

            Map<String, String> params = new LinkedHashMap<>();
            params.put("cshbCrdno", cardNo);
            params.put("trRqstDtti", trRqstDtti);
            params.put("chargRqstAmt", requestAmount);
            params.put("chargFeeAmt", feeAmount);
            params.put("chargSttAmt", settleAmount);
            params.put("trBfBam", balanceBefore);
            params.put("mobSttMeanCd", settleMeanCode);
            params.put("etrChnlMchtNo", channelMerchantNo);
            params.put("mchtNo", merchantNo);
            params.put("mobChargTrKndCd", trKindCode);
            params.put("autoChargAmt", autoChargeAmount);
            params.put("autoChargStgupAmt", autoChargeStepUpAmount);
            params.put("rgsno", rgsno);
            params.put("sttCrdPswd", cardPassword);
            params.put("sttCrdVldPrid", cardValidPeriod);
            params.put("crdtCrdno", creditCardNo);
            params.put("cavvRsltVl", cavvResult);
            params.put("xidVl", xid);
            params.put("cvc2Vl", cvc2);
            params.put("otcNo", otcNo);
            params.put("comSeq", comSeq);
            params.put("crdtCrdnoEnc", creditCardNoEnc);

            String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0203", params);
            ZalbenixResponse responseMessage = new ZalbenixResponse(response);

            if (!responseMessage.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, responseMessage.getResultCode(), responseMessage.getResultMessage());
            }

            // Cleared only after the success code; a failed charge leaves the flag unchanged.
            TLTransHce.INSTANCE.setNotEnoughBalance(false);

            return new JSONObject(responseMessage.getBody());

        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.exceptionToString(e),
                    ErrorMessages.CREDIT_CARD_CHARGE_ERROR_CODE,
                    ErrorMessages.CREDIT_CARD_CHARGE_ERROR_MESSAGE
            );
        }
    }


    public void cancelCreditCardCharge(
            String cardNo,
            String trNo,
            String otcNo,
            String comSeq,
            String creditCardNo,
            String cavvResult,
            String xid
    ) throws ZalbenixException
    {
    }


    public JSONObject requestCardLimit(String cardNo) throws ZalbenixException, JSONException {
        return null;
    }


    /**
     * 수신자 휴대전화번호확인
     *
     * @param receiverPhone 수신자휴대전화번호
     * @throws ZalbenixException 캐시비 오류정보
     */
    public JSONObject checkReceiverPhone(String receiverPhone) {
        try {
            try {
                Map<String, String> params = new LinkedHashMap<>();
                params.put("rcvCelno", receiverPhone);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0010", params);
                ZalbenixResponse responseMessage = new ZalbenixResponse(response);

                if (!responseMessage.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, responseMessage.getResultCode(), responseMessage.getResultMessage());
                }

                return new JSONObject(responseMessage.getBody());

            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.exceptionToString(e),
                        ErrorMessages.RECEIVER_PHONE_CHECK_ERROR_CODE,
                        ErrorMessages.RECEIVER_PHONE_CHECK_ERROR_MESSAGE
                );
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /**
     * 거래상태 조회
     *
     * @param cardNo		캐시비카드번호
     * @param requestTime	요청일시
     * @throws ZalbenixException 캐시비 오류정보
     */
    public JSONObject requestTransactionStatus(
            String cardNo,
            String requestTime
    )
    {
        try {
            try {
                Map<String, String> params = new LinkedHashMap<>();
                params.put("cshbCrdno", cardNo);
                // rqstDtti is the caller's value, not the current time as in requestCardStatus.
                // Passing the same value again queries the same moment.
                params.put("rqstDtti", requestTime);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0309", params);
                ZalbenixResponse responseMessage = new ZalbenixResponse(response);

                if (!responseMessage.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, responseMessage.getResultCode(), responseMessage.getResultMessage());
                }

                return new JSONObject(responseMessage.getBody());

            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.exceptionToString(e),
                        ErrorMessages.TRANSACTION_STATUS_ERROR_CODE,
                        ErrorMessages.TRANSACTION_STATUS_ERROR_MESSAGE
                );
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /**
     * 캐시비 자원 정보 동기화
     *
     * @param mobMmbrsDvCd	모바일회원구분
     * @param ltmbsVtCrd	통신사회원번호
     * @param vtCrd			캐시비소유고객번호
     * @return	0	성공
     * @throws ZalbenixException 캐시비 오류정보
     */
    public int syncPurseInfo(
            String mobMmbrsDvCd,
            String ltmbsVtCrd,
            String vtCrd
    )
    {
        try {
            try {
                String rqstDtti = dateFormat.format(new Date());

                Map<String, String> params = new LinkedHashMap<>();
                params.put("rqstDtti", rqstDtti);
                // Reads from preferences through context, so context must be assigned before this
                // call.
                params.put("crdSrlNo", AppPrefs.getCrdSrlNo(context));       // 카드일련번호
                // A new random value is generated on every call, with length argument 8.
                params.put("chprndNo", DeviceNetworkUtils.generateRandomNumber(8));
                params.put("mobMmbrsDvCd", mobMmbrsDvCd);
                params.put("ltmbsVtCrd", ltmbsVtCrd);
                params.put("vtCrd", vtCrd);
                params.put("etrChnlMchtNo", AppConfig.pendingValue);            // 제휴채널가맹점번호

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-04-0110", params);
                ZalbenixResponse responseMessage = new ZalbenixResponse(response);

                if (!responseMessage.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, responseMessage.getResultCode(), responseMessage.getResultMessage());
                }

                // The body must be a JSON object; anything else is wrapped as the purse sync
                // error.
                JSONObject resultJson = new JSONObject(responseMessage.getBody());
                String endSts = resultJson.optString("endSts");

                // A success result code is not enough here: endSts equal to N, in either case,
                // still counts as a failure. The exception then carries the success code and
                // message from the response, so callers cannot tell this case apart by its code.
                // Any other endSts value, including an absent field, counts as issued.
                if ("N".equalsIgnoreCase(endSts)) {
                    Logger2.logError("발급오류 endSts [" + endSts +"]");
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, responseMessage.getResultCode(), responseMessage.getResultMessage());
                }

                // Local purse data is written only after both checks pass, so a rejected sync
                // leaves the stored data untouched.
                SQLiteHandler.INSTANCE.updatePurseInfo(context, resultJson);

                // 0 is the only value returned; every failure is thrown instead.
                return 0;

            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.exceptionToString(e),
                        ErrorMessages.PURSE_SYNC_ERROR_CODE,
                        ErrorMessages.PURSE_SYNC_ERROR_MESSAGE
                );
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /**
     * 충전 결제 결과 조회
     *
     * @param cardNo			캐시비카드번호
     * @param requestAmount		충전요청금액
     * @param feeAmount			수수료금액
     * @param settleAmount		결제금액
     * @param balanceBefore		거래전 잔액
     * @param settleMeanCode	결제수단코드
     * @param channelMerchantNo	제휴사가맹점번호
     * @param merchantNo		가맹점번호
     * @param trKindCode		휴대폰충전거래종류코드
     * @throws ZalbenixException 캐시비 오류정보
     * @throws NetworkException
     */
    public JSONObject requestChargeReceipt(
            String cardNo,
            String requestAmount,
            String feeAmount,
            String settleAmount,
            String balanceBefore,
            String settleMeanCode,
            String channelMerchantNo,
            String merchantNo,
            String trKindCode
    ) {
        try {
            try {
                String trRqstDtti = dateFormat.format(new Date());

                Map<String, String> params = new LinkedHashMap<>();
                params.put("cshbCrdno", cardNo);
                params.put("trRqstDtti", trRqstDtti);
                params.put("chargRqstAmt", requestAmount);
                params.put("chargFeeAmt", feeAmount);
                params.put("chargSttAmt", settleAmount);
                params.put("trBfBam", balanceBefore);
                params.put("mobSttMeanCd", settleMeanCode);
                params.put("etrChnlMchtNo", channelMerchantNo);
                params.put("mchtNo", merchantNo);
                params.put("mobChargTrKndCd", trKindCode);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0218", params);
                ZalbenixResponse responseMessage = new ZalbenixResponse(response);

                if (!responseMessage.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, responseMessage.getResultCode(), responseMessage.getResultMessage());
                }

                // The flag is cleared as soon as the server returns the success code, before the
                // body is parsed. If parsing or URL building fails after this, the method still
                // throws, but the flag stays cleared.
                TLTransHce.INSTANCE.setNotEnoughBalance(false);

                // The body must be a JSON object; the receipt URL is then added to it under the
                // key "url".
                JSONObject resultJson = new JSONObject(responseMessage.getBody());

                // The issue date is taken from the response header, not from the body.
                String issueDate = responseMessage.getResponseDate();

                String cbmIdep = resultJson.optString("cshbCrdno");
                String amount = resultJson.optString("chargSttAmt");
                String issueNo = resultJson.optString("chargTrMngNo");

                // Values are appended without URL encoding, so they must not contain '&', '=' or
                // spaces. For example, issue number 123 and amount 10000 give
                // RECEIPT_URL?CBM_IDEP=<card>&MxIssueNO=123&MxIssueDate=<date>&Amount=10000.
                // Because optString is used, a missing field gives a parameter with no value
                // rather than an error.
                StringBuilder url = new StringBuilder();
                url.append(AppConfig.cardSettlementUrl);
                url.append("?");
                url.append("CBM_IDEP").append("=").append(cbmIdep);
                url.append("&");
                url.append("MxIssueNO").append("=").append(issueNo);
                url.append("&");
                url.append("MxIssueDate").append("=").append(issueDate);
                url.append("&");
                url.append("Amount").append("=").append(amount);

                // Overwrites any "url" field the server may have put in the body.
                resultJson.put("url", url.toString());

                return resultJson;

            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.exceptionToString(e),
                        ErrorMessages.CHARGE_RECEIPT_ERROR_CODE,
                        ErrorMessages.CHARGE_RECEIPT_ERROR_MESSAGE
                );
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /**
     * 캐시비 단말 등록
     *
     * @param cardNo 캐시비카드번호
     * @param dvcId  단말기아이디
     * @param advId  구글광고식별자
     * @return 빈 JSONObject
     * @throws ZalbenixException 캐시비 오류정보
     */
    public JSONObject registerDevice(
            String cardNo,
            String dvcId,
            String advId
        )
    {
        try
        {
            try
            {
                String trStrtDtti = dateFormat.format(new Date());

                Map<String, String> params = new LinkedHashMap<>();
                params.put("cshbCrdno", cardNo);
                params.put("trStrtDtti", trStrtDtti);
                // dvcIdLen is the UTF-16 length of dvcId, so "abc123" sends "6". A null dvcId
                // throws NullPointerException here, which is wrapped with the device register
                // error code.
                params.put("dvcIdLen", String.valueOf(dvcId.length()));
                params.put("dvcId", dvcId);
                params.put("advId", advId);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-99-0240", params);
                ZalbenixResponse responseMessage = new ZalbenixResponse(response);

                if (!responseMessage.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, responseMessage.getResultCode(), responseMessage.getResultMessage());
                }

                // The response body is never read; on success the caller gets a new empty object.
                return new JSONObject();

            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.exceptionToString(e),
                        ErrorMessages.DEVICE_REGISTER_ERROR_CODE,
                        ErrorMessages.DEVICE_REGISTER_ERROR_MESSAGE
                );
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String requestDeviceToken(
            String cardNo,
            String dvcId,
            String advId
    ) throws ZalbenixException, JSONException {
        return null;
    }


    /**
     * 송금 - 충전이용자정보 조회
     *
     * @param receiverPhone	수신자휴대전화번호
     * @throws ZalbenixException 캐시비 오류정보
     */
    public JSONObject requestReceiverInfo(
            String receiverPhone
    )
    {
        try {
            try {
                Map<String, String> params = new LinkedHashMap<>();
                params.put("rcvCelno", receiverPhone);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0020", params);
                ZalbenixResponse responseMessage = new ZalbenixResponse(response);

                if (!responseMessage.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, responseMessage.getResultCode(), responseMessage.getResultMessage());
                }

                return new JSONObject(responseMessage.getBody());

            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.exceptionToString(e),
                        ErrorMessages.RECEIVER_INFO_ERROR_CODE,
                        ErrorMessages.RECEIVER_INFO_ERROR_MESSAGE
                );
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /**
     * 카드상태 핸드폰용 조회
     *
     * @param cardNo			캐시비카드번호
     * @throws ZalbenixException 캐시비 오류정보
     */
    public JSONObject requestCardStatus(
            String cardNo
    ) {
        try {
            try {
                Map<String, String> params = new LinkedHashMap<>();
                // The current device time is sent with the card number on every status request.
                String rqstDtti = dateFormat.format(new Date());

                params.put("cshbCrdno", cardNo);
                params.put("rqstDtti", rqstDtti);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-04-0292", params);
                ZalbenixResponse responseMessage = new ZalbenixResponse(response);

                if (!responseMessage.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, responseMessage.getResultCode(), responseMessage.getResultMessage());
                }

                return new JSONObject(responseMessage.getBody());

            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.exceptionToString(e),
                        ErrorMessages.CARD_STATUS_ERROR_CODE,
                        ErrorMessages.CARD_STATUS_ERROR_MESSAGE
                );
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    public JSONObject requestPaymentPage(
            int orderIdLen,
            int goodsNmLen,
            int userIdLen,
            String orderId,
            String goodsNm,
            String userId,
            String amount
    )
    {
        return null;
    }

    // ================== 충전 ( 모빌리언스 충전결제 URL 생성 ) ==================
    public String requestMobilianChargeUrl(
            String cardNo,
            String requestAmount,				// 충전요청금액
            String feeAmount,					// 수수료금액
            String settleAmount,				// 결제금액
            String balanceBefore,				// 거래전잔액
            String settleMeanCode,				// 결제수단코드
            String channelMerchantNo,			// 제휴사가맹점번호
            String merchantNo,					// 가맹점번호
            String trKindCode,					// 휴대폰충전거래종류코드
            String autoChargeAmount,			// 자동충전신규금액
            String autoChargeStepUpAmount,		// 자동충전단계업금액
            String cardPayEnc,					// 키패드보안사용여부
            String certMeanCode,				// 인증수단코드
            String simplePayUseYn,				// 간편결제사용여부
            String chargePassword,				// 충전비밀번호
            String autoChargeUpdateTry,			// 자동충전업데이트시도
            String stcoKeyValue,				// 보안토큰값
            String transmitMeanCode
    ) throws ZalbenixException, NetworkException
    {
        try {
            String trRqstDtti = dateFormat.format(new Date());

            Map<String, String> params = new LinkedHashMap<>();
            params.put("cshbCrdno", cardNo);
            params.put("trRqstDtti", trRqstDtti);
            params.put("chargRqstAmt", requestAmount);			// 충전요청금액
            params.put("chargFeeAmt", feeAmount);				// 수수료금액
            params.put("chargSttAmt", settleAmount);			// 결제금액
            params.put("trBfBam", balanceBefore);				// 거래전잔액
            params.put("mobSttMeanCd", settleMeanCode);			// 결제수단코드
            params.put("etrChnlMchtNo", channelMerchantNo);		// 제휴사가맹점번호
            params.put("mchtNo", merchantNo);					// 가맹점번호
            params.put("mobChargTrKndCd", trKindCode);			// 휴대폰충전거래종류코드
            params.put("autoChargAmt", autoChargeAmount);		// 자동충전신규금액
            params.put("autoChargStgupAmt", autoChargeStepUpAmount);	// 자동충전단계업금액
            params.put("kypdEncYn", cardPayEnc);				// 키패드보안사용여부
            params.put("mobCtfctMeanDvCd", certMeanCode);		// 인증수단코드
            params.put("smpSttUseYn", simplePayUseYn);			// 간편결제사용여부
            params.put("chargPswd", chargePassword);			// 충전비밀번호
            params.put("autoChargUpdTry", autoChargeUpdateTry);	// 자동충전업데이트시도
            params.put("stcoKeyVl", stcoKeyValue);				// 보안토큰값
            params.put("trsmTccMobDvCd", transmitMeanCode);

            String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0205", params);
            ZalbenixResponse responseMessage = new ZalbenixResponse(response);

            if (!responseMessage.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, responseMessage.getResultCode(), responseMessage.getResultMessage());
            }

            // Reached only after the success code, so a failed request leaves the flag at its
            // earlier value.
            TLTransHce.INSTANCE.setNotEnoughBalance(false);

            JSONObject resultJson = new JSONObject(responseMessage.getBody());

            StringBuilder urlBuilder = new StringBuilder();
            // The base URL is SERVER_HOST, a colon and SERVER_PORT, followed by the fixed path.
            // For example, port 443 gives <host>:443/inetcharg/initialMobilians.do?
            urlBuilder.append(AppConfig.mobBaseUrlThree).append(":").append(AppConfig.primaryPort).append("/inetcharg/initialMobilians.do").append("?");
            // getString throws JSONException when a field is missing. That exception is wrapped
            // with the Mobilians URL error code, but the balance flag above has already been
            // cleared by then.
            urlBuilder.append("pgMchtId2").append("=").append(resultJson.getString("pgMchtId2")).append("&");
            urlBuilder.append("chargSttAmt").append("=").append(resultJson.getString("chargSttAmt")).append("&");
            urlBuilder.append("sttGdsNm").append("=").append(resultJson.getString("sttGdsNm")).append("&");
            // The query names differ from the body field names. chargTrMngNo is filled from
            // chargMobTrNo, and cshbCrdNo below from cshbCrdno, so each pair must be kept exactly
            // as written.
            urlBuilder.append("chargTrMngNo").append("=").append(resultJson.getString("chargMobTrNo")).append("&");
            // autoPay and mobSttMeanCd repeat the caller's arguments; they are not read from the
            // response.
            urlBuilder.append("autoPay").append("=").append(autoChargeUpdateTry).append("&");
            urlBuilder.append("cshbCrdNo").append("=").append(resultJson.getString("cshbCrdno")).append("&");
            // Reads the phone number and carrier name from the device, so context must be set
            // first.
            urlBuilder.append("MC_No").append("=").append(PhoneUtils.getPhoneNumber(this.context)).append("&");
            urlBuilder.append("MC_FIXCOMMID").append("=").append(PhoneUtils.toCarrierCode(PhoneUtils.getNetworkOperatorName(this.context))).append("&");
            // This last parameter has no trailing '&'; every earlier append ends with one.
            urlBuilder.append("mobSttMeanCd").append("=").append(settleMeanCode);

            return urlBuilder.toString();

        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.exceptionToString(e),
                    ErrorMessages.MOBILIANS_CHARGE_URL_ERROR_CODE,
                    ErrorMessages.MOBILIANS_CHARGE_URL_ERROR_MESSAGE
            );
        }
    }


    // ================== 가맹점설정변경 ==================
    public void updateMerchantSetting(
            String cardNo,
            String mchtNoStgupYn,				// 가맹점설정등록여부
            String channelMerchantNo			// 채널가맹점번호
    ) throws ZalbenixException
    {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("cshbCrdno", cardNo);
        params.put("mchtNoStgupYn", mchtNoStgupYn);				// 가맹점설정등록여부
        params.put("etrChnlMchtNo", channelMerchantNo);			// 제휴사가맹점번호

        // There is no try here, so any exception from the call or from parsing reaches the caller
        // without the error-code wrapping the other requests apply. On success the method returns
        // nothing and ignores the body.
        String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-99-0601", params);
        ZalbenixResponse responseMessage = new ZalbenixResponse(response);

        if (!responseMessage.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, responseMessage.getResultCode(), responseMessage.getResultMessage());
        }
    }


    public String requestSettlementInfo(
            String cardNo,
            String goodsNm,
            String channelMerchantNo,
            String bytpyAplNo
    ) throws ZalbenixException, JSONException {
        return null;
    }


    public JSONArray requestBeaconHistory(
            String cardNo,
            String trStartDate,
            String trEndDate,
            String inquiryPage,
            String pageSize
    ) {
        try {
            try {
                Map<String, String> params = new LinkedHashMap<>();

                // beaconCd
                String beaconCd = AppPrefs.getBeaconCd(this.context);
                // The beacon code comes from stored preferences, not from the caller, and is
                // logged before the request.
                Logger2.logDebug("beaconCd:"+beaconCd);

                params.put("cshbCrdno", cardNo);
                params.put("trStrtDt", trStartDate);	// 거래시작일자
                params.put("trEndDt", trEndDate);		// 거래종료일자
                params.put("inqPag", inquiryPage);		// 조회페이지
                params.put("pagSz", pageSize);			// 페이지크기
                params.put("beaconCd", beaconCd);		// 비콘식별코드

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-99-0133", params);
                ZalbenixResponse responseMessage = new ZalbenixResponse(response);

                if (!responseMessage.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, responseMessage.getResultCode(), responseMessage.getResultMessage());
                }

                // The body must be a JSON array. An object body throws JSONException, which is
                // wrapped as the beacon history error.
                return new JSONArray(responseMessage.getBody());

            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.exceptionToString(e),
                        ErrorMessages.BEACON_HISTORY_ERROR_CODE,
                        ErrorMessages.BEACON_HISTORY_ERROR_MESSAGE
                );
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Client for the Zalbenix HCE server. Each working method fills one request and posts it under a
     * fixed message id through ZalbenixNetwork.INSTANCE. Any result code other than ten zeros becomes a
     * ZalbenixException carrying the server's code and message.
     */
    public JSONObject queryPaymentDetail(String paymentKey, String customerPhone,
                                         String rrnPrefix, String floor, String userName,
                                         String recipientName, String userCi, String recipientPhone,
                                         String additionalQuery) throws ZalbenixException, JSONException {
        return null;
    }

    public JSONArray listCardMenus(String codeGroupA, String codeGroupB, String customerPhone,
                                   String connectionInfo, String codeGroupC, String channelTypeCode,
                                   String merchantNumber, String mobileNumber, String storeId,
                                   String label, String terminalNumber, String searchType,
                                   String latitude, String longitude, String maxResults,
                                   String radiusMeters, String minAmount, String codeGroupD,
                                   String recipientCard, String cardReaderId,
                                   String channelMerchantNumber, String month, String nickname,
                                   String cardNoPrefix, String checkDigit, String name,
                                   String content, String secondaryNumber, String extraValue,
                                   boolean refresh)
            throws ZalbenixException, NetworkException {
        return null;
    }

    @Deprecated
    public JSONObject registerMemberCard(String clientCardNo, String chargeCardNo, String cvcValue,
                                         String expiry) {
        // The outer catch sends every throwable through rethrow, including the ZalbenixException
        // built below. That is why the method declares no checked exceptions even though callers
        // can still receive them.
        try {
            try {
                // This branch never runs. Its only job is to make the NetworkException catch below
                // legal, since the network call does not declare that exception.
                if (false) {
                    throw (NetworkException) null;
                }
                // A LinkedHashMap keeps keys in insertion order and accepts null values. A null
                // argument is stored as a null entry rather than rejected.
                Map<String, String> requestData = new LinkedHashMap<>();
                requestData.put("cshbCrdno", clientCardNo);
                requestData.put("ltmbsCrdno", chargeCardNo);
                requestData.put("ltmbsCvcVl", cvcValue);
                requestData.put("ltmbsExpy", expiry);
                String responseDataStr = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0430", requestData);

                ZalbenixResponse zalbenixResponse = new ZalbenixResponse(responseDataStr);
                // Ten zeros is the only result code accepted. Any other code, including an empty
                // one, fails the call with the server's own code and message.
                if (!zalbenixResponse.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage, zalbenixResponse.getResultCode(),
                            zalbenixResponse.getResultMessage());
                }
                // The body must parse as a JSON object. A parse failure lands in the generic catch
                // and is reported with the member-card error code.
                return new JSONObject(zalbenixResponse.getBody());
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                // The cause's text from PhoneUtils.emptyOnError is appended to the generic
                // message. The fixed code and message identify which request failed.
                throw new ZalbenixException(ErrorMessages.requestFailedMessage + PhoneUtils.emptyOnError(e),
                        ErrorMessages.memberCardErrorCode, ErrorMessages.memberCardErrorMessage);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * This method has no wrapping try. JSONException from building the request and
     * NetworkException from posting reach the caller as they are. A success returns nothing, so
     * only the result code is checked.
     */
    public void registerVirtualCard(String vpCardNo, String vpKey, String vpInfo,
                                    String vpETrChannelMerchantNo, String vpServiceDivision)
            throws ZalbenixException, JSONException {
        String sendTime = dateFormat.format(new Date());
        JSONObject request = new JSONObject();
        // This is built as a JSONObject, not a map. With org.json, putting a null value removes
        // the key, so a null argument leaves its field out of the request entirely.
        request.put("trRqstDtti", sendTime);
        // The channel merchant number comes from AppConfig rather than a parameter. The
        // vpEtrChnlMchtNo field is separate and comes from the caller.
        request.put("etrChnlMchtNo", AppConfig.pendingValue);
        request.put("cshbCrdno", vpCardNo);
        request.put("vpCrdno", vpKey);
        request.put("vpCrdVal", vpInfo);
        request.put("vpEtrChnlMchtNo", vpETrChannelMerchantNo);
        request.put("vpSrvcDv", vpServiceDivision);
        String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0000", request);
        ZalbenixResponse zalbenixResponse = new ZalbenixResponse(response);
        if (!zalbenixResponse.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.serverErrorMessage, zalbenixResponse.getResultCode(),
                    zalbenixResponse.getResultMessage());
        }
    }

    public JSONObject requestChargeFull(String clientCardNo, String chargeRequestAmount,
                                        String chargeFee, String internationalCategory,
                                        String mileagePromotionCode, String chargeAmount,
                                        String mileageBeforeAmount, String mileageAmount,
                                        String mileageAfterAmount, String balanceBeforeAmount,
                                        String mileagePaymentMethodCode, String eTrChannelMerchantNo,
                                        String merchantNo, String tradeTypeCode, String paymentKey,
                                        String refundAmount, String refundAutoChargeAmount,
                                        String cardKind, String registrationNumber,
                                        String cardPassword, String validPeriod, String cardNo,
                                        String cavvResultValue, String xidValue, String securityCode,
                                        String vanKey, String comSeq, String keypadEncYn,
                                        String businessName, String customerBirthday)
            throws ZalbenixException, NetworkException {
        // Delegates with null for the four gift fields. Those fields are added to the request only
        // when requestCharge's AppConfig check matches, and then as null entries.
        return requestCharge(clientCardNo, chargeRequestAmount, chargeFee,
                internationalCategory, mileagePromotionCode, chargeAmount,
                mileageBeforeAmount, mileageAmount, mileageAfterAmount,
                balanceBeforeAmount, mileagePaymentMethodCode, eTrChannelMerchantNo, merchantNo,
                tradeTypeCode, paymentKey, refundAmount, refundAutoChargeAmount, cardKind,
                registrationNumber, cardPassword, validPeriod, cardNo, cavvResultValue, xidValue,
                securityCode, vanKey, comSeq, keypadEncYn, businessName, customerBirthday,
                null,null,null,null);
    }

    /**
     * Retry path: posts under inf-hce-01-0212 instead of the 0210 used by requestCharge. It sends
     * the five settlement reference values in place of the card and payment fields.
     */
    public JSONObject requestChargeRetry(String clientCardNo, String amount, String feeAmount,
                                         String chargeAmount, String balanceBeforeAmount,
                                         String mileagePaymentMethodCode, String eTrChannelMerchantNo,
                                         String merchantNo, String tradeTypeCode, String settlementRef1,
                                         String settlementRef2, String settlementRef3, String settlementRef4,
                                         String settlementRef5) throws ZalbenixException, NetworkException {
        try {
            if (false) {
                throw (NetworkException) null;
            }
            // One timestamp is taken per request, before any field is filled.
            String sendTime = dateFormat.format(new Date());
            Map<String, String> requestData = new LinkedHashMap<>();
            requestData.put("cshbCrdno", clientCardNo);
            requestData.put("trRqstDtti", sendTime);
            requestData.put("chargRqstAmt", amount);
            requestData.put("chargFeeAmt", feeAmount);
            requestData.put("chargSttAmt", chargeAmount);
            requestData.put("trBfBam", balanceBeforeAmount);
            requestData.put("mobSttMeanCd", mileagePaymentMethodCode);
            requestData.put("etrChnlMchtNo", eTrChannelMerchantNo);
            requestData.put("mchtNo", merchantNo);
            requestData.put("mobChargTrKndCd", tradeTypeCode);
            requestData.put("sttRfrVl1", settlementRef1);
            requestData.put("sttRfrVl2", settlementRef2);
            requestData.put("sttRfrVl3", settlementRef3);
            requestData.put("sttRfrVl4", settlementRef4);
            requestData.put("sttRfrVl5", settlementRef5);
            String responseDataStr = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0212", requestData);
            ZalbenixResponse zalbenixResponse = new ZalbenixResponse(responseDataStr);
            if (!zalbenixResponse.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.serverErrorMessage, zalbenixResponse.getResultCode(),
                        zalbenixResponse.getResultMessage());
            }
            // The not-enough-balance flag is cleared only after a successful result code. It is
            // cleared before the body is parsed, so a body that fails to parse still leaves it
            // cleared while the call throws.
            TLTransHce.INSTANCE.setNotEnoughBalance(false);
            return new JSONObject(zalbenixResponse.getBody());
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            // Failures here carry the charge-retry code, so they can be told apart from
            // first-attempt charge failures.
            throw new ZalbenixException(ErrorMessages.requestFailedMessage + PhoneUtils.emptyOnError(e),
                    ErrorMessages.chargeRetryErrorCode, ErrorMessages.chargeRetryErrorMessage);
        }
    }

    /**
     * Full charge request posted under inf-hce-01-0210. Every argument is put into the map in the
     * order shown, null or not. The only conditional part is the gift block below.
     */
    public JSONObject requestCharge(String clientCardNo, String chargeRequestAmount,
                                    String chargeFee, String internationalCategory,
                                    String mileagePromotionCode, String chargeAmount,
                                    String mileageBeforeAmount, String mileageAmount,
                                    String mileageAfterAmount, String balanceBeforeAmount,
                                    String mileagePaymentMethodCode, String eTrChannelMerchantNo,
                                    String merchantNo, String tradeTypeCode, String paymentKey,
                                    String refundAmount, String refundAutoChargeAmount,
                                    String cardKind, String registrationNumber, String cardPassword,
                                    String validPeriod, String cardNo, String cavvResultValue,
                                    String xidValue, String securityCode, String vanKey,
                                    String comSeq, String keypadEncYn, String businessName,
                                    String customerBirthday, String giftYn, String receiverPhone,
                                    String receiverName, String giftMessage)
            throws ZalbenixException, NetworkException {
        // The timestamp and map are created before the try. Nothing that can fail happens ahead of
        // the guarded block.
        String sendTime = dateFormat.format(new Date());
        Map<String, String> requestData = new LinkedHashMap<>();
        try {
            if (false) {
                throw (NetworkException) null;
            }
            requestData.put("cshbCrdno", clientCardNo);
            requestData.put("trRqstDtti", sendTime);
            requestData.put("chargRqstAmt", chargeRequestAmount);   //충전요청금액
            requestData.put("chargFeeAmt", chargeFee);              //충전수수료
            requestData.put("frgGprtpCd", internationalCategory);   //국제그룹코드
            requestData.put("mobOprsGprtpCd", mileagePromotionCode);
            requestData.put("chargSttAmt", chargeAmount);           //충전정산금액
            requestData.put("mileageBfAmt", mileageBeforeAmount);   //마일리지결제전금액
            requestData.put("mileageAmt", mileageAmount);           //마일리지결제금액
            requestData.put("mileageAfAmt", mileageAfterAmount);    //마일리지결제후금액
            requestData.put("trBfBam", balanceBeforeAmount);        //거래전잔액
            requestData.put("mobSttMeanCd", mileagePaymentMethodCode);// 모바일결제수단코드
            requestData.put("etrChnlMchtNo", eTrChannelMerchantNo); //전문거래채널가맹점번호
            requestData.put("mchtNo", merchantNo);                  //가맹점번호
            requestData.put("mobChargTrKndCd", tradeTypeCode);      //모바일충전거래종류코드
            requestData.put("stcoKeyVl", paymentKey);               //결제키값
            requestData.put("autoChargAmt", refundAmount);          //자동충전금액
            requestData.put("autoChargStgupAmt", refundAutoChargeAmount);
            requestData.put("crdKnd", cardKind);                    //카드종류
            requestData.put("rgsno", registrationNumber);           //등록번호
            requestData.put("sttCrdPswd", cardPassword);            //결제카드비밀번호
            requestData.put("sttCrdVldPrid", validPeriod);          //결제카드유효기간
            requestData.put("crdtCrdno", cardNo);                   //신용카드번호
            requestData.put("cavvRsltVl", cavvResultValue);         //CAVV결과값
            requestData.put("xidVl", xidValue);                     //XID값
            requestData.put("cvc2Vl", securityCode);                // CVC2값
            requestData.put("otcNo", vanKey);                       //OTC번호
            requestData.put("comSeq", comSeq);
            requestData.put("kypdEncYn", keypadEncYn);              //키패드암호화여부
            requestData.put("stcoNm", businessName);                //업체명
            requestData.put("brthMd", customerBirthday);            //생년월일
            // The constant is compared against AppConfig.pendingValue with the literal on the
            // left, so a null config value simply skips the block. Under any other value the four
            // gift keys are absent from the request, not sent empty.
            if("1022360455".equals(AppConfig.pendingValue)) {
                requestData.put("giftYn", giftYn);//선물하기여부
                requestData.put("rcvCelno", receiverPhone);//수신자핸드폰번호
                requestData.put("rcvNm", receiverName);//수신자성명
                requestData.put("giftMsg", giftMessage);//선물메시지
            }
            String responseDataStr = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0210", requestData);
            ZalbenixResponse zalbenixResponse = new ZalbenixResponse(responseDataStr);
            if (!zalbenixResponse.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.serverErrorMessage, zalbenixResponse.getResultCode(),
                        zalbenixResponse.getResultMessage());
            }
            return new JSONObject(zalbenixResponse.getBody());
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            // Any failure outside network and server errors, such as a body that is not a JSON
            // object, is reported with the charge error code.
            throw new ZalbenixException(ErrorMessages.requestFailedMessage + PhoneUtils.emptyOnError(e),
                    ErrorMessages.chargeErrorCode, ErrorMessages.chargeErrorMessage);
        }
    }

    /**
     * Card information lookup posted under inf-hce-04-0270. It declares no checked exceptions; see
     * the outer catch.
     */
    public JSONObject queryCardInfo(String cardNo) {
        try {
            try {
                // The network call throws NetworkException without declaring it; this lets its handler compile.
                if (false) {
                    throw (NetworkException) null;
                }
                Map<String, String> requestData = new LinkedHashMap<>();
                // A single formatted time fills both trRqstDtti and rqstDtti, so the two fields
                // always match within one request.
                String rqstDtti = dateFormat.format(new Date());
                requestData.put("cshbCrdno", cardNo); //캐시비카드번호
                requestData.put("trRqstDtti", rqstDtti); //요청일시
                requestData.put("rqstDtti", rqstDtti); // 요청일시
                String responseDataStr = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-04-0270", requestData);

                ZalbenixResponse zalbenixResponse = new ZalbenixResponse(responseDataStr);
                if (!zalbenixResponse.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage, zalbenixResponse.getResultCode(),
                            zalbenixResponse.getResultMessage());
                }
                return new JSONObject(zalbenixResponse.getBody());
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.requestFailedMessage + PhoneUtils.emptyOnError(e),
                        ErrorMessages.cardInfoErrorCode, ErrorMessages.cardInfoErrorMessage);
            }
        } catch (Throwable thrown) {
            // Rethrows checked exceptions without declaring them.
            throw rethrow(thrown);
        }
    }

    public String getSessionToken() {
        return null;
    }

    /**
     * No wrapping try here. Failures reach the caller directly as ZalbenixException, JSONException
     * or whatever the network call throws.
     */
    public JSONObject requestMemberLeave(String memberLeaveRequestType, String memberLeaveRequestCode,
                                         String memberLeaveRequestReason, String usimBalance,
                                         String hceBalance) throws ZalbenixException, JSONException {
        String rqstDtti = dateFormat.format(new Date());
        // Hashtable rejects null values. If any argument, or any of the three AppConfig values, is
        // null, put throws NullPointerException before anything is sent, and nothing here catches
        // it.
        Hashtable<String, String> requestData = new Hashtable<>();

        requestData.put("trRqstDtti", rqstDtti);                            // 요청일시
        // The three merchant and member identifiers come from AppConfig. Only the leave reason and
        // the two balances come from the caller.
        requestData.put("rpsEtrChnlMchtNo", AppConfig.pendingNote);    // 대표전문거래채널가맹점번호
        requestData.put("etrChnlMchtNo", AppConfig.pendingValue);      // 전문거래채널가맹점번호
        requestData.put("rpsMbrId", AppConfig.pendingDetail);           // 대표회원ID
        requestData.put("mbrLeaveRqstDvCd", memberLeaveRequestType);        // 회원탈퇴요청구분코드
        requestData.put("mbrLeaveReqCd", memberLeaveRequestCode);           // 회원탈퇴요청사유코드
        requestData.put("mbrLeaveReqRson", memberLeaveRequestReason);       // 회원탈퇴요청사유
        requestData.put("usimRbam", usimBalance);                           // USIM잔액
        requestData.put("hceRbam", hceBalance);                             // HCE잔액
        String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-1900", requestData);
        ZalbenixResponse zalbenixResponse = new ZalbenixResponse(response);
        if (!zalbenixResponse.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.serverErrorMessage, zalbenixResponse.getResultCode(),
                    zalbenixResponse.getResultMessage());
        }
        return new JSONObject(zalbenixResponse.getBody());
    }

    /**
     * Bank account registration posted under inf-hce-03-0401. The time field here is named
     * trStrtDtti, not trRqstDtti.
     */
    public JSONObject registerBankAccount(String clientCardNo, String usrCi, String usrDi,
                                          String amt, String ctfctTrDtDt, String email,
                                          String pwd, String bankCode, String accountNo,
                                          String accountName, String keyPadEncor) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null;
                }
                String trStartDtti = dateFormat.format(new Date());
                Map<String, String> requestData = new LinkedHashMap<>();
                requestData.put("cshbCrdno", clientCardNo);                 //캐시비카드번호
                requestData.put("trStrtDtti", trStartDtti);                 // 요청일시
                requestData.put("ctfctTrDvCd", ctfctTrDtDt);                // 인증거래구분코드
                requestData.put("usrCi", usrCi);                            // 회원CI
                requestData.put("usrDi", usrDi);                            // 회원DI
                // amt is already a String, so this picks String.valueOf(Object). A null amt is
                // sent as the four-letter text "null" rather than as a null entry.
                requestData.put("trBfAmt", String.valueOf(amt));            // 거래전금액
                requestData.put("usrEml", email);                           // 회원이메일
                requestData.put("lsPswd", pwd);
                requestData.put("bnkCd", bankCode);                         // 은행코드
                requestData.put("acno", accountNo);                 //계좌번호
                requestData.put("dpow", accountName);                     //예금주
                requestData.put("kypdEncYn", keyPadEncor);                     //키패드암호화여부
                String responseDataStr = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-03-0401", requestData);
                ZalbenixResponse zalbenixResponse = new ZalbenixResponse(responseDataStr);
                if (!zalbenixResponse.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage, zalbenixResponse.getResultCode(),
                            zalbenixResponse.getResultMessage());
                }
                return new JSONObject(zalbenixResponse.getBody());
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                // This wrapper does not append the cause's text to the message, unlike the other
                // methods. Only the fixed bank-account code and message identify the failure.
                throw new ZalbenixException(ErrorMessages.requestFailedMessage,
                        ErrorMessages.bankAccountErrorCode, ErrorMessages.bankAccountErrorMessage);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends the same six fields as queryUsageHistory and differs only in the message id
     * (inf-hce-99-0134 versus 0132). No request time is added here.
     */
    public JSONObject queryUsageSummary(String clientCardNo, String zalbenixUsageCategory,
                                        String startDate, String endDate,
                                        String pageNo, String maxCount) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null;
                }
                Map<String, String> requestData = new LinkedHashMap<>();
                requestData.put("cshbCrdno", clientCardNo); //캐시비카드번호
                requestData.put("useTrDvCd", zalbenixUsageCategory); // 사용거래구분코드
                requestData.put("trStrtDt", startDate); //거래시작일자
                requestData.put("trEndDt", endDate); // 거래종료일자
                requestData.put("inqPag", pageNo); // 조회 페이지
                requestData.put("pagSz", maxCount); // 페이지 크기
                String responseDataStr = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-99-0134", requestData);

                ZalbenixResponse zalbenixResponse = new ZalbenixResponse(responseDataStr);
                if (!zalbenixResponse.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage, zalbenixResponse.getResultCode(),
                            zalbenixResponse.getResultMessage());
                }
                return new JSONObject(zalbenixResponse.getBody());
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                // This shares the usage-history error code and message with queryUsageHistory and
                // queryDepositHistory. The code alone does not tell which of the three failed.
                throw new ZalbenixException(ErrorMessages.requestFailedMessage + PhoneUtils.emptyOnError(e),
                        ErrorMessages.usageHistoryErrorCode, ErrorMessages.usageHistoryErrorMessage);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Paged history query. pageNo and maxCount are passed through as given, with no range check,
     * so any limit is the server's.
     */
    public JSONObject queryUsageHistory(String clientCardNo, String zalbenixUsageCategory,
                                        String startDate, String endDate, String pageNo,
                                        String maxCount) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null;
                }
                Map<String, String> requestData = new LinkedHashMap<>();
                requestData.put("cshbCrdno", clientCardNo); //캐시비카드번호
                requestData.put("useTrDvCd", zalbenixUsageCategory); // 사용거래구분코드
                requestData.put("trStrtDt", startDate); //거래시작일자
                requestData.put("trEndDt", endDate); // 거래종료일자
                requestData.put("inqPag", pageNo); // 조회 페이지
                requestData.put("pagSz", maxCount); // 페이지 크기
                String responseDataStr = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-99-0132", requestData);

                ZalbenixResponse zalbenixResponse = new ZalbenixResponse(responseDataStr);
                if (!zalbenixResponse.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage, zalbenixResponse.getResultCode(),
                            zalbenixResponse.getResultMessage());
                }
                return new JSONObject(zalbenixResponse.getBody());
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.requestFailedMessage + PhoneUtils.emptyOnError(e),
                        ErrorMessages.usageHistoryErrorCode, ErrorMessages.usageHistoryErrorMessage);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Zone detail lookup posted under inf-hce-04-0290. It sends only rqstDtti as its time field,
     * not trRqstDtti.
     */
    public JSONObject queryZoneDetail(String clientCardNo, String zoneCode) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null;
                }
                Map<String, String> requestData = new LinkedHashMap<>();
                String rqstDtti = dateFormat.format(new Date());
                requestData.put("cshbCrdno", clientCardNo); //캐시비카드번호
                requestData.put("rqstDtti", rqstDtti); // 요청일시
                requestData.put("zoneCd", zoneCode); // 존코드
                String responseDataStr = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-04-0290", requestData);

                ZalbenixResponse zalbenixResponse = new ZalbenixResponse(responseDataStr);
                if (!zalbenixResponse.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage, zalbenixResponse.getResultCode(),
                            zalbenixResponse.getResultMessage());
                }
                return new JSONObject(zalbenixResponse.getBody());
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.requestFailedMessage + PhoneUtils.emptyOnError(e),
                        ErrorMessages.zoneDetailErrorCode, ErrorMessages.zoneDetailErrorMessage);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public JSONObject queryLinkedAccounts(String clientCardNo, String page, String count,
                                          String searchQuery, String searchTitle,
                                          String searchAccountNo, String inquiryDateTime,
                                          String temp2, String temp3, String temp4, String temp5) {
        return null;
    }

    /**
     * Same fields as the usage history queries plus dpmtpTrlzlncsCd, posted under inf-hce-99-0136.
     */
    public JSONObject queryDepositHistory(String clientCardNo, String zalbenixUsageCategory,
                                          String startDate, String endDate, String pageNo,
                                          String maxCount, String depositTrBalanceCode) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null;
                }
                Map<String, String> requestData = new LinkedHashMap<>();
                requestData.put("cshbCrdno", clientCardNo); //캐시비카드번호
                requestData.put("useTrDvCd", zalbenixUsageCategory); // 사용거래구분코드
                requestData.put("trStrtDt", startDate); //거래시작일자
                requestData.put("trEndDt", endDate); // 거래종료일자
                requestData.put("inqPag", pageNo); // 조회 페이지
                requestData.put("pagSz", maxCount); // 페이지 크기
                requestData.put("dpmtpTrlzlncsCd", depositTrBalanceCode);
                String responseDataStr = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-99-0136", requestData);

                ZalbenixResponse zalbenixResponse = new ZalbenixResponse(responseDataStr);
                if (!zalbenixResponse.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage, zalbenixResponse.getResultCode(),
                            zalbenixResponse.getResultMessage());
                }
                return new JSONObject(zalbenixResponse.getBody());
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                // Deposit history failures reuse the usage-history error code and message.
                throw new ZalbenixException(ErrorMessages.requestFailedMessage + PhoneUtils.emptyOnError(e),
                        ErrorMessages.usageHistoryErrorCode, ErrorMessages.usageHistoryErrorMessage);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public JSONObject queryBalanceLimit(int defaultLimitFtc, int addChargeLimit,
                                        String eTrChannelMerchantNo1, String eTrChannelMerchantNo2,
                                        String eTrChannelMerchantNo3, String eTrChannelMerchantNo4,
                                        String eTrChannelMerchantNo5) {
        return null;
    }

    public JSONObject queryCashbackRate(int defaultLimitFtc, int taxiBusLimit,
                                        String ttmmCode, String cardNo,
                                        String mileageCode, String mileageCodePass,
                                        String mobilePaymentAmount, String ttmmPrcsCopn,
                                        String mobileOprtCompCode, String mobileOprtCompCodePass) {
        return null;
    }

    /**
     * The reservation window bounds are passed through unformatted. Only the request time is
     * produced by dateFormat.
     */
    public JSONObject registerReservation(String clientCardNo, String fromDateTime,
                                          String toDateTime) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null;
                }
                Map<String, String> requestData = new LinkedHashMap<>();
                String rqstDtti = dateFormat.format(new Date());
                requestData.put("cshbCrdno", clientCardNo); //캐시비카드번호
                requestData.put("rqstDtti", rqstDtti); // 요청일시
                requestData.put("apyresDstr", fromDateTime); // 예약가능구간시작일자
                requestData.put("apyresDexp", toDateTime); //예약가능구간만료일자
                String responseDataStr = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0030", requestData);

                ZalbenixResponse zalbenixResponse = new ZalbenixResponse(responseDataStr);
                if (!zalbenixResponse.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage, zalbenixResponse.getResultCode(),
                            zalbenixResponse.getResultMessage());
                }
                return new JSONObject(zalbenixResponse.getBody());
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.requestFailedMessage + PhoneUtils.emptyOnError(e),
                        ErrorMessages.reservationErrorCode, ErrorMessages.reservationErrorMessage);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Paged zone list posted under inf-hce-00-0040. The zone code narrows the list and the paging
     * values go through unchanged.
     */
    public JSONObject queryZoneList(String clientCardNo, String zoneCode, String pageNo,
                                    String maxCount) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null;
                }
                String rqstDtti = dateFormat.format(new Date());
                Map<String, String> requestData = new LinkedHashMap<>();
                requestData.put("cshbCrdno", clientCardNo); //캐시비카드번호
                requestData.put("rqstDtti", rqstDtti); // 요청일시
                requestData.put("zoneCd", zoneCode); // 존코드
                requestData.put("inqPag", pageNo); // 조회페이지
                requestData.put("pagSz", maxCount); // 페이지크기
                String responseDataStr = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0040", requestData);

                ZalbenixResponse zalbenixResponse = new ZalbenixResponse(responseDataStr);
                if (!zalbenixResponse.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage, zalbenixResponse.getResultCode(),
                            zalbenixResponse.getResultMessage());
                }
                return new JSONObject(zalbenixResponse.getBody());
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.requestFailedMessage + PhoneUtils.emptyOnError(e),
                        ErrorMessages.zoneListErrorCode, ErrorMessages.zoneListErrorMessage);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns nothing, so a success is known only from the absence of an exception. Every failure
     * surfaces through the outer catch.
     */
    public void registerSafeReturnInfo(String clientCardNo, String requestDateTime,
                                       String[] nicknames, String[] phoneNumbers, String nickname,
                                       String address, String detailAddress, String latitude,
                                       String longitude, String beginTime, String endTime) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null;
                }
                // Built as a JSONObject because the receiver list nests an array of objects, which
                // the String map used by other requests cannot hold.
                JSONObject json = new JSONObject();
                json.put("cshbCrdno", clientCardNo); //캐시비카드번호
                json.put("rqstDtti", requestDateTime); // 요청일시

                JSONArray rcvJsonArray = new JSONArray();

                // Phone numbers and nicknames are paired by index, and the loop runs over
                // phoneNumbers. nicknames must be at least as long, or the index error is wrapped
                // as a safe-return failure. An empty phoneNumbers sends an empty chRcvTelnoList,
                // and a null one fails the same way as a short nicknames array.
                for (int idx = 0; idx < phoneNumbers.length; idx++) {
                    JSONObject rcvPhoneNOJson = new JSONObject();
                    rcvPhoneNOJson.put("chRcvTelno", phoneNumbers[idx]);// 수신전화번호
                    // With org.json, a null nickname removes the key, so that receiver entry goes
                    // out with only its phone number.
                    rcvPhoneNOJson.put("rcprsNiknm", nicknames[idx]);// 수신대표별명
                    rcvJsonArray.put(rcvPhoneNOJson);
                }
                json.put("chRcvTelnoList", rcvJsonArray);
                json.put("safeRtnhNiknm", nickname); // 세이프리턴닉네임
                json.put("bsAddr", address);    // 기본주소
                json.put("dtAddr", detailAddress); //상세주소
                json.put("gpsLatiVl", latitude); // GPS위도값
                json.put("gpsLogiVl", longitude); // GPS경도값
                json.put("safeRtnhSrvcStrtHr", beginTime); // SafeReturn 서비스 시작 시
                json.put("safeRtnhSrvcEndHr", endTime); //SafeReturn 서비스 종료 시
                // Posted as a JSONObject under inf-hce-00-0315's neighbour id inf-hce-00-0306.
                // Keys with null values are already dropped at this point.
                String responseDataStr = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0306", json);

                ZalbenixResponse zalbenixResponse = new ZalbenixResponse(responseDataStr);
                if (!zalbenixResponse.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage, zalbenixResponse.getResultCode(),
                            zalbenixResponse.getResultMessage());
                }
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.requestFailedMessage + PhoneUtils.emptyOnError(e),
                        ErrorMessages.safeReturnErrorCode, ErrorMessages.safeReturnErrorMessage);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends only the display number, under inf-hce-00-0315. There is no wrapping try, so any
     * failure other than a bad result code reaches the caller unconverted.
     */
    public void registerDisplayPhone(String displayPhoneNumber) throws ZalbenixException {
        String response;

            Map<String, String> requestData = new LinkedHashMap<>();
            requestData.put("dsptCelnoDec", displayPhoneNumber);
            response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0315", requestData);
            ZalbenixResponse zalbenixResponse = new ZalbenixResponse(response);
            if (!zalbenixResponse.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.serverErrorMessage, zalbenixResponse.getResultCode(),
                        zalbenixResponse.getResultMessage());
            }
    }

    /**
     * Posted under inf-hce-05-0140. The declared signature carries no checked exceptions; failures
     * still arrive through the outer catch.
     */
    public JSONObject updateMobilePermission(String clientCardNo, String mobilePermissionCode,
                                             String ttmmMchtnm, String connectQueryKind) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null;
                }
                dateFormat.format(new Date());
                Map<String, String> requestData = new LinkedHashMap<>();
                requestData.put("cshbCrdno", clientCardNo);
                requestData.put("mobPdpmCd", mobilePermissionCode);
                // The merchant and query-kind fields are sent only when the permission code is
                // "N", in either letter case. For any other code, including null, the request
                // carries just the card number and the code.
                if ("N".equalsIgnoreCase(mobilePermissionCode)) {
                    requestData.put("mchtNo", ttmmMchtnm);
                    requestData.put("cnctrQueDvCd", connectQueryKind);
                }
                String responseDataStr = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0140", requestData);
                ZalbenixResponse zalbenixResponse = new ZalbenixResponse(responseDataStr);
                if (!zalbenixResponse.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage, zalbenixResponse.getResultCode(),
                            zalbenixResponse.getResultMessage());
                }
                return new JSONObject(zalbenixResponse.getBody());
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.requestFailedMessage + PhoneUtils.emptyOnError(e),
                        ErrorMessages.mobilePermissionErrorCode, ErrorMessages.mobilePermissionErrorMessage);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String lastMessage = "";

    /**
     * Zalbenix 서버 API 호출 클래스
     */
    public JSONObject queryChargeDetail(String cshbCrdno, String chargMobTrNo)
            throws ZalbenixException, NetworkException {
        try {
            // LinkedHashMap keeps these puts in insertion order, so postMessage iterates the
            // entries in the order written. It also accepts null values, so a null argument is
            // passed on rather than failing here.
            Map<String, String> params = new LinkedHashMap<>();
            params.put("cshbCrdno", cshbCrdno);
            params.put("chargMobTrNo", chargMobTrNo);

            String response = ZalbenixNetwork.INSTANCE.postMessage(
                "inf-hce-00-0075", params);

            ZalbenixResponse rp = new ZalbenixResponse(response);
            // The ten-zero result code is the only success value. Any other code becomes a
            // ZalbenixException carrying the server's code and message, even when a data body is
            // present. If getResultCode returns null, equals throws NullPointerException, and the
            // generic branch below wraps it with this method's error code.
            if (!rp.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, rp.getResultCode(), rp.getMessage());
            }

            JSONObject jresp = new JSONObject(rp.getData());
            return jresp;

        } catch (NetworkException e) {
            e.printStackTrace();
            throw e;
        } catch (ZalbenixException e) {
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.DETAIL_ERROR_CODE, ErrorMessages.DETAIL_ERROR_MESSAGE);
        }
    }

    /**
     * This follows the same flow as queryChargeDetail, but generic failures carry the
     * charge-status error code instead.
     */
    public JSONObject queryChargeStatus(String cshbCrdno, String chargMobTrNo)
            throws ZalbenixException, NetworkException {
        try {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("cshbCrdno", cshbCrdno);
            params.put("chargMobTrNo", chargMobTrNo);

            String response = ZalbenixNetwork.INSTANCE.postMessage(
                "inf-hce-00-0076", params);

            ZalbenixResponse rp = new ZalbenixResponse(response);
            if (!rp.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, rp.getResultCode(), rp.getMessage());
            }

            JSONObject jresp = new JSONObject(rp.getData());
            return jresp;

        } catch (NetworkException e) {
            e.printStackTrace();
            throw e;
        } catch (ZalbenixException e) {
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.CHARGE_STATUS_ERROR_CODE, ErrorMessages.CHARGE_STATUS_ERROR_MESSAGE);
        }
    }

    // ===== 주요 API 메서드 =====

    /**
     * 모바일 충전 요청
     */
    public JSONObject requestMobileCharge(String cshbCrdno, int chargRqstAmt,
                                          int chargFeeAmt, String chargSttAmt,
                                          String trBfBam, String mobSttMeanCd,
                                          String mchtNo, String chargMobTrNo) {
        // The inner try turns every failure into one of three things: a NetworkException, a server
        // ZalbenixException, or a ZalbenixException with this method's own error code. The outer
        // catch hands it to sneakyThrow, so this method declares no throws clause.
        try {
            try {
                String trRqstDtti = dateFormat.format(new Date());

                Map<String, String> params = new LinkedHashMap<>();
                params.put("cshbCrdno", cshbCrdno);
                params.put("trRqstDtti", trRqstDtti);
                // The int amounts go out as plain decimal strings. For example, 10000 becomes
                // "10000", and a negative amount keeps its minus sign.
                params.put("chargRqstAmt", String.valueOf(chargRqstAmt));
                params.put("chargFeeAmt", String.valueOf(chargFeeAmt));
                params.put("chargSttAmt", chargSttAmt);
                params.put("trBfBam", trBfBam);
                params.put("mobSttMeanCd", mobSttMeanCd);
                // The entry channel merchant comes from AppConfig rather than from an argument,
                // and the charge kind is always "00" for this request.
                params.put("etrChnlMchtNo", AppConfig.pendingValue);
                params.put("mchtNo", mchtNo);
                params.put("chargMobTrNo", chargMobTrNo);
                params.put("mobChargTrKndCd", "00");

                String response = ZalbenixNetwork.INSTANCE.postMessage(
                    "inf-hce-01-0299", params);

                ZalbenixResponse rp = new ZalbenixResponse(response);
                if (!rp.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, rp.getResultCode(), rp.getMessage());
                }

                JSONObject jresp = new JSONObject(rp.getData());
                return jresp;

            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.CHARGE_ERROR_CODE, ErrorMessages.CHARGE_ERROR_MESSAGE);
            }
        } catch (Throwable thrown) {
            // 검사 예외를 throws 선언 없이 호출자에게 그대로 전달
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 포인트 충전 요청
     */
    public JSONObject requestPointCharge(String cshbCrdno, String chargRqstAmt,
                                         String chargFeeAmt, String chargSttAmt,
                                         String trBfBam, String mobSttMeanCd,
                                         String etrChnlMchtNo, String mchtNo,
                                         String mobChargTrKndCd, String lpontCrdno,
                                         String chargPswd, String stcoKeyVl) {
        try {
            try {
                String trRqstDtti = dateFormat.format(new Date());

                Map<String, String> params = new LinkedHashMap<>();
                params.put("cshbCrdno", cshbCrdno);
                params.put("trRqstDtti", trRqstDtti);
                // Point charge amounts are strings passed through exactly as given, with no
                // conversion.
                params.put("chargRqstAmt", chargRqstAmt);
                params.put("chargFeeAmt", chargFeeAmt);
                params.put("chargSttAmt", chargSttAmt);
                params.put("trBfBam", trBfBam);
                params.put("mobSttMeanCd", mobSttMeanCd);
                params.put("etrChnlMchtNo", etrChnlMchtNo);
                params.put("mchtNo", mchtNo);
                params.put("mobChargTrKndCd", mobChargTrKndCd);
                params.put("lpontCrdno", lpontCrdno);
                params.put("chargPswd", chargPswd);
                params.put("stcoKeyVl", stcoKeyVl);

                String response = ZalbenixNetwork.INSTANCE.postMessage(
                    "inf-hce-01-0206", params);

                ZalbenixResponse rp = new ZalbenixResponse(response);
                if (!rp.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, rp.getResultCode(), rp.getMessage());
                }

                JSONObject jresp = new JSONObject(rp.getData());
                // The flag is cleared only after both the success code and a parseable data body.
                // Any failure before this line leaves the flag as it was.
                TLTransHce.INSTANCE.setNotEnoughBalance(false);
                return jresp;

            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.POINT_CHARGE_ERROR_CODE, ErrorMessages.POINT_CHARGE_ERROR_MESSAGE);
            }
        } catch (Throwable thrown) {
            // The leading throw tells the compiler this branch never completes normally, so no
            // return is needed after the try.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 캐쉬비 자동 충전 요청
     */
    public JSONObject requestAutoCharge(String cshbCrdno, String chargRqstAmt,
                                        String chargFeeAmt, String chargSttAmt,
                                        String trBfBam, String mobSttMeanCd,
                                        String etrChnlMchtNo, String mchtNo,
                                        String mobChargTrKndCd, String autoChargStgupYn,
                                        String autoChargAmt, String autoChargDlmAmt,
                                        String autoChargFeeInf, String ctfctKeyVl,
                                        String trCtfctId, String mchtOrdrNo,
                                        String cdata, String trDtti,
                                        String ordrNo, String usrCiNo)
            throws ZalbenixException, NetworkException {
        // This call declares its checked exceptions directly instead of routing them through
        // sneakyThrow. The remapping in the catches below is the same.
        try {
            String trRqstDtti = dateFormat.format(new Date());

            Map<String, String> params = new LinkedHashMap<>();
            params.put("cshbCrdno", cshbCrdno);
            params.put("trRqstDtti", trRqstDtti);
            params.put("chargRqstAmt", chargRqstAmt);
            params.put("chargFeeAmt", chargFeeAmt);
            params.put("chargSttAmt", chargSttAmt);
            params.put("trBfBam", trBfBam);
            params.put("mobSttMeanCd", mobSttMeanCd);
            params.put("etrChnlMchtNo", etrChnlMchtNo);
            params.put("mchtNo", mchtNo);
            params.put("mobChargTrKndCd", mobChargTrKndCd);
            params.put("ctfctKeyVl", ctfctKeyVl);
            params.put("trCtfctId", trCtfctId);
            params.put("mchtOrdrNo", mchtOrdrNo);
            params.put("cdata", cdata);
            params.put("trDtti", trDtti);
            params.put("ordrNo", ordrNo);
            params.put("autoChargStgupYn", autoChargStgupYn);
            params.put("autoChargAmt", autoChargAmt);
            params.put("autoChargDlmAmt", autoChargDlmAmt);
            params.put("autoChargFeeInf", autoChargFeeInf);
            params.put("usrCiNo", usrCiNo);

            String response = ZalbenixNetwork.INSTANCE.postMessage(
                "inf-hce-01-0207", params);

            ZalbenixResponse rp = new ZalbenixResponse(response);
            if (!rp.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, rp.getResultCode(), rp.getMessage());
            }

            // The balance flag is cleared before the data body is parsed. A success code with
            // unparseable data still clears it, then fails with the auto-charge error code.
            // requestPointCharge clears it only after parsing succeeds.
            TLTransHce.INSTANCE.setNotEnoughBalance(false);
            JSONObject jresp = new JSONObject(rp.getData());
            return jresp;

        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.AUTO_CHARGE_ERROR_CODE, ErrorMessages.AUTO_CHARGE_ERROR_MESSAGE);
        }
    }

    /**
     * Zone 단건 요금 조회
     *
     * - cshbCrdno: 캐시비 카드번호
     * - rqstDtti: 요청일시 (yyyyMMddHHmmss)
     * - zoneCd: Zone 코드
     */
    public JSONObject queryZoneFare(String CshbCrdno, String zoneCd,
                                    String dExp, String settTytCd) {
        try {
            try {
                // 요청일시는 현재 시간 사용
                String rqstDtti = dateFormat.format(new Date());

                Map<String, String> params = new LinkedHashMap<>();
                params.put("cshbCrdno", CshbCrdno);
                params.put("rqstDtti", rqstDtti);
                params.put("zoneCd", zoneCd);
                params.put("dExp", dExp);
                // The settTytCd argument is sent under the key setktTrTypCd.
                params.put("setktTrTypCd", settTytCd);

                String response = ZalbenixNetwork.INSTANCE.postMessage(
                        "inf-hce-00-0060", params);

                ZalbenixResponse rp = new ZalbenixResponse(response);
                if (!rp.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, rp.getResultCode(), rp.getMessage());
                }

                JSONObject jresp = new JSONObject(rp.getData());

                return jresp;

            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.FARE_ERROR_CODE, ErrorMessages.FARE_ERROR_MESSAGE);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 잔액 차감 결제
     */
    public JSONObject requestPaymentSubtract(String cshbCrdno, String celno, String dvcIdLen,
                                             String dvcId, String cplsSubtAmt) {
        try {
            try {
                String rqstDtti = dateFormat.format(new Date());

                Map<String, String> params = new LinkedHashMap<>();
                params.put("cshbCrdno", cshbCrdno);
                params.put("rqstDtti", rqstDtti);
                params.put("celno", celno);
                params.put("dvcIdLen", dvcIdLen);
                params.put("dvcId", dvcId);
                params.put("cplsSubtAmt", cplsSubtAmt);

                String response = ZalbenixNetwork.INSTANCE.postMessage(
                        "inf-hce-04-0280", params);

                // Only the result code is checked here. On success the caller always gets a new
                // empty JSONObject, never null, so a malformed data body cannot make this call
                // fail.
                ZalbenixResponse rp = new ZalbenixResponse(response);
                if (!rp.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, rp.getResultCode(), rp.getMessage());
                }

                // 응답 데이터는 사용하지 않고 빈 객체 반환
                return new JSONObject();

            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.SUBTRACT_ERROR_CODE, ErrorMessages.SUBTRACT_ERROR_MESSAGE);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // ===== Zone 조회 API =====

    /**
     * Zone 조회
     */
    public JSONObject queryZoneInfo2(String cshbCrdno, String zoneCd) {
        try {
            try {
                String rqstDtti = dateFormat.format(new Date());

                Map<String, String> params = new LinkedHashMap<>();
                // Here zoneCd is put first, ahead of rqstDtti and cshbCrdno, so it is also first
                // in iteration order.
                params.put("zoneCd", zoneCd);
                params.put("rqstDtti", rqstDtti);
                params.put("cshbCrdno", cshbCrdno);

                String response = ZalbenixNetwork.INSTANCE.postMessage(
                        "inf-hce-00-0050", params);

                ZalbenixResponse rp = new ZalbenixResponse(response);
                if (!rp.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, rp.getResultCode(), rp.getMessage());
                }

                JSONObject jresp = new JSONObject(rp.getData());

                return jresp;

            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.ZONE_ERROR_CODE, ErrorMessages.ZONE_ERROR_MESSAGE);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 해외 Zone 조회
     */
    public JSONObject requestForeignZone(String cshbCrdno, String zoneCd, String zoneNm,
                                         String mobOprsGprtpCd, String frgEpridType) {
        try {
            try {
                String rqstDtti = dateFormat.format(new Date());

                Map<String, String> params = new LinkedHashMap<>();
                params.put("cshbCrdno", cshbCrdno);
                params.put("rqstDtti", rqstDtti);
                params.put("zoneCd", zoneCd);
                params.put("zoneNm", zoneNm);
                params.put("mobOprsGprtpCd", mobOprsGprtpCd);
                params.put("frgEpridType", frgEpridType);

                String response = ZalbenixNetwork.INSTANCE.postMessage(
                        "inf-hce-04-0291", params);

                ZalbenixResponse rp = new ZalbenixResponse(response);
                if (!rp.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, rp.getResultCode(), rp.getMessage());
                }

                JSONObject jresp = new JSONObject(rp.getData());

                return jresp;

            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.FOREIGN_ZONE_ERROR_CODE, ErrorMessages.FOREIGN_ZONE_ERROR_MESSAGE);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // ===== 유틸리티 =====

    /**
     * Session Key 개수 조회
     * @return 세션 키 개수 (오류 시 기본값 2)
     */
    public int getSessionKeyCount() {
        try {
            Map<String, String> params = new LinkedHashMap<>();
            // Only the merchant number from AppConfig is sent, with no card number or timestamp.
            params.put("mchtNo", AppConfig.pendingValue);

            String response = ZalbenixNetwork.INSTANCE.postMessage(
                    "inf-hce-00-0103", params);

            ZalbenixResponse rp = new ZalbenixResponse(response);
            // Every failure falls back to 2: a non-success code, a network error, a missing
            // sesKeyCnt, or a value Integer.parseInt rejects, such as "3.0". A parsed value is
            // returned as is, so "0" yields 0 and "5" yields 5.
            if (rp.getResultCode().equals("0000000000")) {
                JSONObject jresp = new JSONObject(rp.getData());
                int cnt = Integer.parseInt(jresp.getString("sesKeyCnt"));
                return cnt;
            }
        } catch (Exception e) {
            // 오류 시 기본값 사용
        }
        return 2; // 기본값
    }

    /**
     * 카드 정보 조회
     * 요청: rqstDtti, cshbCrdno
     */
    @Deprecated
    public JSONObject queryCardInfo2(String cshbCrdno) {
        try {
            try {
                String rqstDtti = dateFormat.format(new Date());

                Map<String, String> params = new LinkedHashMap<>();
                params.put("cshbCrdno", cshbCrdno);
                params.put("rqstDtti", rqstDtti);

                String response = ZalbenixNetwork.INSTANCE.postMessage(
                        "inf-hce-01-0220", params);

                ZalbenixResponse rp = new ZalbenixResponse(response);
                if (!rp.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, rp.getResultCode(), rp.getMessage());
                }

                JSONObject jresp = new JSONObject(rp.getData());

                return jresp;

            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.CARD_INFO_ERROR_CODE, ErrorMessages.CARD_INFO_ERROR_MESSAGE);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 분배 정보 조회
     * 요청: cshbCrdno, rqstDtti, mobSttMeanCd, mchtNo, etrChnlMchtNo, reqDstr
     */
    public JSONObject requestDistributionInfo(String cshbCrdno, String mobSttMeanCd,
                                              String mchtNo, String etrChnlMchtNo,
                                              String reqDstr) {
        try {
            try {
                String rqstDtti = dateFormat.format(new Date());

                Map<String, String> params = new LinkedHashMap<>();
                params.put("cshbCrdno", cshbCrdno);
                params.put("rqstDtti", rqstDtti);
                params.put("mobSttMeanCd", mobSttMeanCd);
                params.put("mchtNo", mchtNo);
                params.put("etrChnlMchtNo", etrChnlMchtNo);
                params.put("reqDstr", reqDstr);

                String response = ZalbenixNetwork.INSTANCE.postMessage(
                        "inf-hce-04-0260", params);

                ZalbenixResponse rp = new ZalbenixResponse(response);
                if (!rp.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, rp.getResultCode(), rp.getMessage());
                }

                JSONObject jresp = new JSONObject(rp.getData());

                return jresp;

            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.DISTRIBUTION_ERROR_CODE, ErrorMessages.DISTRIBUTION_ERROR_MESSAGE);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 교통카드 내역 조회
     */
    public JSONObject getTransitHistory(String dsptCelnoDec, String inqDvCd,
                                        String fromDsptDt, String toDsptDt)
            throws ZalbenixException, JSONException {
        // No request timestamp is added and nothing is caught. A non-success code throws
        // ZalbenixException, and an unparseable data body throws JSONException straight to the
        // caller. No method-specific error code is ever applied.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("dsptCelnoDec", dsptCelnoDec);
        params.put("inqDvCd", inqDvCd);
        params.put("fromDsptDt", fromDsptDt);
        params.put("toDsptDt", toDsptDt);

        String response = ZalbenixNetwork.INSTANCE.postMessage(
                "inf-hce-00-0313", params);

        ZalbenixResponse rp = new ZalbenixResponse(response);
        if (!rp.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, rp.getResultCode(), rp.getMessage());
        }

        JSONObject jresp = new JSONObject(rp.getData());
        return jresp;
    }

    /**
     * 캐쉬비 충전 등록
     */
    public JSONObject requestChargeWithKey(String cshbCrdno, String chargRqstAmt,
                                           String chargFeeAmt, String chargSttAmt,
                                           String trBfBam, String mchtNo,
                                           String mobChargTrKndCd, String stcoKeyVl,
                                           String mobSttMeanCd)
            throws ZalbenixException, JSONException {
        // As in getTransitHistory, failures are not remapped, and a JSONException from the data
        // body reaches the caller as is. The entry channel merchant comes from AppConfig, while
        // mchtNo is sent separately.
        String trRqstDtti = dateFormat.format(new Date());

        Map<String, String> params = new LinkedHashMap<>();
        params.put("cshbCrdno", cshbCrdno);
        params.put("trRqstDtti", trRqstDtti);
        params.put("chargRqstAmt", chargRqstAmt);
        params.put("chargFeeAmt", chargFeeAmt);
        params.put("chargSttAmt", chargSttAmt);
        params.put("trBfBam", trBfBam);
        params.put("mobSttMeanCd", mobSttMeanCd);
        params.put("etrChnlMchtNo", AppConfig.pendingValue);
        params.put("mchtNo", mchtNo);
        params.put("mobChargTrKndCd", mobChargTrKndCd);
        params.put("stcoKeyVl", stcoKeyVl);

        String response = ZalbenixNetwork.INSTANCE.postMessage(
                "inf-hce-01-0234", params);

        ZalbenixResponse rp = new ZalbenixResponse(response);
        if (!rp.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, rp.getResultCode(), rp.getMessage());
        }

        JSONObject jresp = new JSONObject(rp.getData());
        return jresp;
    }

    /**
     * 안심반환환불 수신동의 여부 변경
     */
    public void updateSafeReturnSetting(String cshbCrdno, String rqstDtti,
                                        String safeRtnhSrcvYn) {
        // rqstDtti is taken from the caller rather than from dateFormat, so the caller sets its
        // format. The method returns nothing, and finishing without an exception is the only sign
        // of success.
        try {
            try {
                Map<String, String> params = new LinkedHashMap<>();
                params.put("cshbCrdno", cshbCrdno);
                params.put("rqstDtti", rqstDtti);
                params.put("safeRtnhSrcvYn", safeRtnhSrcvYn);

                String response = ZalbenixNetwork.INSTANCE.postMessage(
                        "inf-hce-00-0307", params);

                ZalbenixResponse rp = new ZalbenixResponse(response);
                if (!rp.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, rp.getResultCode(), rp.getMessage());
                }

            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.SAFE_RETURN_ERROR_CODE, ErrorMessages.SAFE_RETURN_ERROR_MESSAGE);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // ===== 사용자 관리 API =====

    /**
     * 캐쉬비 사용자등록
     */
    public JSONObject registerUser(String encTypVl, String usrNm, String birthDay,
                                   String gndrCd, String emlAddr)
            throws ZalbenixException, JSONException {
        String trRqstDtti = dateFormat.format(new Date());

        // Hashtable rejects null keys and values. A null argument, a null Build.MODEL or a null
        // AppConfig field therefore throws NullPointerException at put, before any request is sent
        // and without being remapped to an error code. Unlike the LinkedHashMap used elsewhere,
        // its iteration order does not follow the order of these puts.
        Hashtable<String, String> params = new Hashtable<>();
        params.put("trRqstDtti", trRqstDtti);
        params.put("rpsMbrId", AppConfig.pendingDetail);
        params.put("rpsEtrChnlMchtNo", AppConfig.pendingNote);
        params.put("etrChnlMchtNo", AppConfig.pendingValue);
        params.put("trmlMdlNm", Build.MODEL);
        params.put("osDvCd", "A");
        params.put("natyCd", "");
        params.put("dtlNatyCd", "");
        params.put("encTypVl", encTypVl);
        params.put("birthDay", birthDay);
        params.put("usrNm", usrNm);
        params.put("gndrCd", gndrCd);
        params.put("emlAddr", emlAddr);

        String response = ZalbenixNetwork.INSTANCE.postMessage(
                "inf-hce-05-1004", params);

        ZalbenixResponse rp = new ZalbenixResponse(response);
        if (!rp.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, rp.getResultCode(), rp.getMessage());
        }

        JSONObject jresp = new JSONObject(rp.getData());
        return jresp;
    }

    /**
     * 캐쉬비 sUSIM등록
     */
    public JSONObject registerUsim(String ciNo, String rpsMbrId, String rpsEtrChnlMchtNo,
                                   String usimIccid)
            throws ZalbenixException, JSONException {
        String trRqstDtti = dateFormat.format(new Date());

        // The same Hashtable rule as registerUser applies: a null ciNo, rpsMbrId, rpsEtrChnlMchtNo
        // or usimIccid throws NullPointerException here, and the entries keep no insertion order.
        Hashtable<String, String> params = new Hashtable<>();
        params.put("ciNo", ciNo);
        params.put("rpsMbrId", rpsMbrId);
        params.put("trRqstDtti", trRqstDtti);
        params.put("rpsEtrChnlMchtNo", rpsEtrChnlMchtNo);
        params.put("etrChnlMchtNo", AppConfig.pendingValue);
        params.put("usimIccid", usimIccid);

        String response = ZalbenixNetwork.INSTANCE.postMessage(
                "inf-hce-05-1001", params);

        ZalbenixResponse rp = new ZalbenixResponse(response);
        if (!rp.getResultCode().equals("0000000000")) {
            // On failure the raw data body is also attached to the exception, which no other call
            // in this class does.
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, rp.getResultCode(), rp.getMessage(), rp.getData());
        }

        JSONObject jresp = new JSONObject(rp.getData());
        // lastResponse is set only here, and only after a successful registration. A failed call
        // leaves the previous value in place.
        lastResponse = jresp;
        return jresp;
    }

    /**
     * 회원 등록
     */
    public JSONObject registerMember(String mbrId, String ntryChnlDvCd, String mbrEml,
                                     String gndrCd, String mobMbrAgeDvCd, String brthMd,
                                     String allStplAgYn, String dvcId, String mbrNm,
                                     String ciNo)
            throws ZalbenixException, NetworkException {
        try {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("mbrId", mbrId);
            params.put("ntryChnlDvCd", ntryChnlDvCd);
            params.put("mbrEml", mbrEml);
            params.put("gndrCd", gndrCd);
            params.put("mobMbrAgeDvCd", mobMbrAgeDvCd);
            params.put("brthMd", brthMd);
            params.put("allStplAgYn", allStplAgYn);
            params.put("dvcId", dvcId);
            params.put("mbrNm", mbrNm);
            params.put("ciNo", ciNo);
            // The means code comes from AppConfig rather than from an argument.
            params.put("mobSttMeanCd", AppConfig.pendingFlag);

            String response = ZalbenixNetwork.INSTANCE.postMessage(
                    "inf-hce-00-0070", params);

            ZalbenixResponse rp = new ZalbenixResponse(response);
            if (!rp.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, rp.getResultCode(), rp.getMessage());
            }

            JSONObject jresp = new JSONObject(rp.getData());
            return jresp;

        } catch (NetworkException e) {
            e.printStackTrace();
            throw e;
        } catch (ZalbenixException e) {
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.MEMBER_ERROR_CODE, ErrorMessages.MEMBER_ERROR_MESSAGE);
        }
    }

    /**
     * 회원 카드 연결
     */
    public void linkMemberCard(String mbrId, String ntryChnlDvCd, String cshbCrdno) {
        // Like updateSafeReturnSetting, this returns nothing. Returning normally means the server
        // answered with the success code.
        try {
            try {
                Map<String, String> params = new LinkedHashMap<>();
                params.put("mbrId", mbrId);
                params.put("ntryChnlDvCd", ntryChnlDvCd);
                params.put("cshbCrdno", cshbCrdno);

                String response = ZalbenixNetwork.INSTANCE.postMessage(
                        "inf-hce-05-0230", params);

                ZalbenixResponse rp = new ZalbenixResponse(response);
                if (!rp.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, rp.getResultCode(), rp.getMessage());
                }

            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.MEMBER_CARD_ERROR_CODE, ErrorMessages.MEMBER_CARD_ERROR_MESSAGE);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public JSONObject reserveCharge(String cshbCrdno, int chargRqstAmt, int chargFeeAmt,
                                    int trBfBam, String mchtNo, int trSeq, int trType,
                                    String trDtti, String data)
            throws ZalbenixException, JSONException {
        return null;
    }

    public JSONObject queryTransaction(String cshbCrdno, String rqstDtti, String fromTrDt,
                                       String toTrDt)
            throws ZalbenixException, JSONException {
        return null;
    }

    public void notifyStatus(String cshbCrdno, String rpsMbrId, String rpsEtrChnlMchtNo,
                             String rpsGriTrNo) {
    }

    public JSONObject queryZone(String zoneCd)
            throws ZalbenixException, JSONException {
        return null;
    }

    public void logTransaction(int TrBfBam, int PrBsAmt, int DvcIdLen,
                               String DvcId, int CplsSubtAmt, int AdtnTrOrgTybn,
                               String transactionType, String requestData,
                               boolean isSuccess, String errorMessage) {
    }

    /**
     * 캐시비 업무 API (Server Protocol)
     */
    /**
     * 연간정기권 정보 조회 api
     *
     * @param cshbCrdno     캐시비번호
     * @param searYear      조회년도
     * @return 조회 연간정기권 결과
     * @throws ZalbenixException
     * @throws JSONException
     */
    public JSONObject requestCardYearInfo(String cshbCrdno, String searYear) throws ZalbenixException, JSONException {

        String rqstDtti = dateFormat.format(new Date());

        // Hashtable rejects null values. A null card number or year throws NullPointerException,
        // and it is not wrapped, since this method has no catch.
        Hashtable<String, String> data = new Hashtable<String, String>();
        data.put("cshbCrdno", cshbCrdno);
        data.put("searYear", searYear);
        data.put("trRqstDtti", rqstDtti);

        // Send and Receive message.
        ZalbenixNetwork network = ZalbenixNetwork.INSTANCE;
        String response = network.postMessage("inf-hce-02-0315", data);
        ZalbenixResponse res = new ZalbenixResponse(response);

        // Only the ten-zero result code counts as success. Any other code is thrown with the
        // server's own code and message.
        if (res.getResultCode().equals("0000000000")) {
            return new JSONObject(res.getResultData());
        } else {
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, res.getResultCode(), res.getResultMessage());
        }
    }

    /**
     * 역 정보 조회 api
     *
     * @param sttnNm     역 이름
     * @return 조회 결과
     * @throws ZalbenixException
     * @throws NetworkException
     */
    public JSONObject getStationInfo(String sttnNm) throws ZalbenixException, NetworkException {
        try {
            // LinkedHashMap keeps insertion order, so the fields reach postMessage in the order
            // they are put.
            Map<String, String> data = new LinkedHashMap<String, String>();
            data.put("sttnNm", sttnNm);
            // 서버 통신시작
            ZalbenixNetwork network = ZalbenixNetwork.INSTANCE;
            String response = network.postMessage("inf-hce-00-0307", data);
            ZalbenixResponse res = new ZalbenixResponse(response);

            if (res.getResultCode().equals("0000000000")) {
                return new JSONObject(res.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, res.getResultCode(), res.getResultMessage());
            }
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.emptyOnError(e),
                    ErrorMessages.STATION_INFO_ERROR_CODE, ErrorMessages.STATION_INFO_ERROR_MSG);
        }
    }

    /**
     * 구매 api
     *
     * @param cshbCrdno         캐시비번호
     * @param cnctrQueDvCd      접촉ID ex) CASH EZ EL 등
     * @param mobSttMeanCd      접근매체 코드
     * @param tcrdBam           거래금액
     * @param unusedParam       사용하지 않음
     * @param mchtNo            가맹점번호
     * @param stcoKeyVl         키 값
     * @param ctfctKeyVl        인증할 값
     * @param crdTrseq          카드거래 일련번호
     * @param pchsTypCd         구매 타입 코드
     * @return                  구매 결과
     * @throws ZalbenixException
     * @throws NetworkException
     */
    public JSONObject requestPurchase(String cshbCrdno,
                                      String cnctrQueDvCd,
                                      String mobSttMeanCd,
                                      String tcrdBam,
                                      String unusedParam,
                                      String mchtNo,
                                      String stcoKeyVl,
                                      String ctfctKeyVl,
                                      String crdTrseq,
                                      String pchsTypCd) throws ZalbenixException, NetworkException {

        try {
            String rqstDtti = dateFormat.format(new Date());

            String etrChnlMchtNo = AppConfig.pendingValue;
            // When the configured channel merchant number is one of these four, both the channel
            // merchant number and mobSttMeanCd are replaced. The caller's mobSttMeanCd is
            // discarded, not merged.
            if ("1022374862".equals(AppConfig.pendingValue)
                    || "1022478005".equals(AppConfig.pendingValue)
                    || "1022523018".equals(AppConfig.pendingValue)
                    || "1022547901".equals(AppConfig.pendingValue)) {
                etrChnlMchtNo = "1022242713";
                mobSttMeanCd = "59";
            }
            Map<String, String> data = new LinkedHashMap<String, String>();
            data.put("cshbCrdno", cshbCrdno);
            data.put("trRqstDtti", rqstDtti);
            data.put("cnctrQueDvCd", cnctrQueDvCd);
            data.put("mobSttMeanCd", mobSttMeanCd);
            data.put("tcrdBam", tcrdBam);
            data.put("mchtNo", mchtNo);
            data.put("stcoKeyVl", stcoKeyVl);
            data.put("ctfctKeyVl", ctfctKeyVl);
            data.put("crdTrseq", crdTrseq);
            data.put("pchsTypCd", pchsTypCd);
            data.put("etrChnlMchtNo", etrChnlMchtNo);

            // Send and Receive message.
            ZalbenixNetwork network = ZalbenixNetwork.INSTANCE;
            String response = network.postMessage("inf-hce-01-0223", data);
            ZalbenixResponse res = new ZalbenixResponse(response);

            if (res.getResultCode().equals("0000000000")) {
                return new JSONObject(res.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, res.getResultCode(), res.getResultMessage());
            }
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.emptyOnError(e),
                    ErrorMessages.PURCHASE_ERROR_CODE, ErrorMessages.PURCHASE_ERROR_MSG);
        }
    }

    public JSONObject sendGonfcList(String cshbCrdno, JSONObject tagHst1, JSONObject tagHst2)
            throws ZalbenixException, NetworkException {
        try {
            // The time comes from preferences, the one last stored by sendGonfcTransit, and not
            // from the clock. The server can then match this list to that request.
            String rqstDtti = AppPrefs.getRequestDtti(context);
            JSONArray gonfcList = new JSONArray();

            // Null histories are skipped. With both null, an empty gonfcList is still sent.
            if (tagHst1 != null) {
                gonfcList.put(tagHst1);
            }

            if (tagHst2 != null) {
                gonfcList.put(tagHst2);
            }

            JSONObject data = new JSONObject();
            data.put("cshbCrdno", cshbCrdno);
            data.put("rqstDtti", rqstDtti);
            data.put("gonfcList", gonfcList);

            // Send and Receive message.
            ZalbenixNetwork network = ZalbenixNetwork.INSTANCE;
            String response = network.postMessage("inf-hce-00-0321", data);
            ZalbenixResponse res = new ZalbenixResponse(response);

            if (res.getResultCode().equals("0000000000")) {
                return new JSONObject(res.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, res.getResultCode(), res.getResultMessage());
            }
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.emptyOnError(e),
                    ErrorMessages.GONFC_LIST_ERROR_CODE, ErrorMessages.GONFC_LIST_ERROR_MSG);
        }
    }

    public JSONObject requestCardStatus2(String cshbCrdno) throws ZalbenixException, NetworkException {
        try {
            Map<String, String> data = new LinkedHashMap<String, String>();
            data.put("cshbCrdno", cshbCrdno);

            // Send and Receive message.
            ZalbenixNetwork network = ZalbenixNetwork.INSTANCE;
            String response = network.postMessage("inf-hce-99-0700", data);
            ZalbenixResponse res = new ZalbenixResponse(response);

            if (res.getResultCode().equals("0000000000")) {
                return new JSONObject(res.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, res.getResultCode(), res.getResultMessage());
            }
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.emptyOnError(e),
                    ErrorMessages.CARD_STATUS_ERROR_CODE, ErrorMessages.CARD_STATUS_ERROR_MSG);
        }
    }

    /**
     * Returns enabledStpls as it stands. This class only gives it the initial empty string.
     */
    public String getToken() {
        return enabledStpls;
    }

    public JSONObject requestRepayment(String cshbCrdno,
                                       String trBfAmt,
                                       String unusedParam,
                                       String tcrdUsrDvCd,
                                       String bnkCd,
                                       String acno,
                                       String dpow,
                                       String rpmRqstAmt,
                                       String rpmFeeAmt,
                                       String actlRpmAmt,
                                       String mobRpmRsonCd,
                                       String ctfctMngNo,
                                       String kypdEncYn,
                                       String comSeq,
                                       String mchtNo,
                                       String mobSttMeanCd
    )
            throws ZalbenixException, NetworkException {
        try {
            // trStrtDtti
            String rqstDtti = dateFormat.format(new Date());

            Map<String, String> data = new LinkedHashMap<String, String>();
            data.put("cshbCrdno", cshbCrdno);
            data.put("trStrtDtti", rqstDtti);
            data.put("bnkCd", bnkCd);
            data.put("acno", acno);
            data.put("dpow", dpow);
            data.put("rpmRqstAmt", rpmRqstAmt);
            // String.valueOf turns a null fee or actual amount into the text "null". The other
            // fields keep a raw null.
            data.put("rpmFeeAmt", String.valueOf(rpmFeeAmt));
            data.put("actlRpmAmt", String.valueOf(actlRpmAmt));
            data.put("trBfAmt", trBfAmt);
            // The amount after the transaction is always sent as "0", and plstCrdYn is always "N".
            data.put("trAfAmt", "0");
            data.put("tcrdUsrDvCd", tcrdUsrDvCd);
            data.put("mobRpmRsonCd", mobRpmRsonCd);

            data.put("ctfctMngNo", ctfctMngNo);

            data.put("kypdEncYn", kypdEncYn);
            data.put("comSeq", comSeq);

            data.put("mobSttMeanCd", mobSttMeanCd);
            data.put("mchtNo", mchtNo);
            data.put("etrChnlMchtNo", AppConfig.pendingValue);

            data.put("plstCrdYn", "N");

            // encTypVl is added only when comSeq is neither null nor "". Without comSeq the field
            // is absent.
            if (!TextUtils.isEmpty(comSeq)) {
                data.put("encTypVl", "RSA");
            }

            // Send and Receive message.
            ZalbenixNetwork network = ZalbenixNetwork.INSTANCE;
            String response = network.postMessage("inf-hce-03-0201", data);
            ZalbenixResponse res = new ZalbenixResponse(response);

            if (res.getResultCode().equals("0000000000")) {
                return new JSONObject(res.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, res.getResultCode(), res.getResultMessage());
            }
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.emptyOnError(e),
                    ErrorMessages.REPAYMENT_ERROR_CODE, ErrorMessages.REPAYMENT_ERROR_MSG);
        }
    }

    public JSONObject requestChargeWithStc(String cshbCrdno, String chargRqstAmt, String chargFeeAmt, String chargSttAmt,
                                           String trBfBam, String mchtNo, String stcoKeyVl, String mobSttMeanCd, String mobChargTrKndCd) throws ZalbenixException, JSONException {

        // This method has no catch. A malformed result body surfaces as a raw JSONException
        // instead of a mapped error code.
        String trRqstDtti = dateFormat.format(new Date());

        Map<String, String> data = new LinkedHashMap<String, String>();
        data.put("cshbCrdno", cshbCrdno);
        data.put("trRqstDtti", trRqstDtti);
        data.put("chargRqstAmt", chargRqstAmt);
        data.put("chargFeeAmt", chargFeeAmt);
        data.put("chargSttAmt", chargSttAmt);
        data.put("trBfBam", trBfBam);
        data.put("mobSttMeanCd", mobSttMeanCd);
        data.put("etrChnlMchtNo", AppConfig.pendingValue);
        data.put("mchtNo", mchtNo);

        data.put("stcoKeyVl", stcoKeyVl);

        data.put("mobChargTrKndCd", mobChargTrKndCd);

        // Send and Receive message.
        ZalbenixNetwork network = ZalbenixNetwork.INSTANCE;
        String response = network.postMessage("inf-hce-01-0236", data);
        ZalbenixResponse res = new ZalbenixResponse(response);

        if (res.getResultCode().equals("0000000000")) {
            return new JSONObject(res.getResultData());
        } else {
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, res.getResultCode(), res.getResultMessage());
        }
    }

    public String sendBeaconInfo(String beaconCd, String beaconId, String[] beaconNo)
            throws ZalbenixException, NetworkException {

        try {
            String rqstDtti = dateFormat.format(new Date());
            JSONObject jDataElement;
            JSONArray beaconNoList = new JSONArray();

            // Every entry shares the same request time as the top-level rqstDtti. A null beaconNo
            // array is wrapped as the beacon-send error code, and an empty one sends an empty
            // list.
            for (int i = 0; i < beaconNo.length; i++) {
                jDataElement = new JSONObject();
                jDataElement.put("beaconNo", beaconNo[i]);
                jDataElement.put("rqstDtti", rqstDtti);
                beaconNoList.put(jDataElement);
            }

            JSONObject data = new JSONObject();
            data.put("beaconCd", beaconCd);
            data.put("beaconId", beaconId);
            data.put("beaconNoList", beaconNoList);
            data.put("rqstDtti", rqstDtti);

            // Send and Receive message.
            ZalbenixNetwork network = ZalbenixNetwork.INSTANCE;
            String response = network.postMessage("inf-hce-00-0305", data);
            ZalbenixResponse res = new ZalbenixResponse(response);

            if (res.getResultCode().equals("0000000000")) {
                // This call returns the whole response object as text, not its result data.
                return res.toString();
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, res.getResultCode(), res.getResultMessage());
            }
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.emptyOnError(e),
                    ErrorMessages.BEACON_SEND_ERROR_CODE, ErrorMessages.BEACON_SEND_ERROR_MSG);
        }
    }

    public JSONObject requestAccessToken(String zalbenixEncTkn, String oauthEncTkn)
            throws ZalbenixException, NetworkException {
        try {
            Map<String, String> data = new LinkedHashMap<String, String>();
            data.put("acesTkn", zalbenixEncTkn);
            data.put("ssoTkn", oauthEncTkn);

            // Send and Receive message.
            ZalbenixNetwork network = ZalbenixNetwork.INSTANCE;
            String response = network.postMessage("inf-hce-05-0461", data);
            ZalbenixResponse res = new ZalbenixResponse(response);

            if (res.getResultCode().equals("0000000000")) {
                return new JSONObject(res.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, res.getResultCode(), res.getResultMessage());
            }
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.emptyOnError(e),
                    ErrorMessages.ACCESS_TOKEN_ERROR_CODE, ErrorMessages.ACCESS_TOKEN_ERROR_MSG);
        }
    }

    public JSONObject getLastResponse() {
        return lastResponse;
    }

    public JSONObject requestPdpmRepayment(String cshbCrdno, String tcrdBam, String pdpmRpmYn, String mchtNo)
            throws ZalbenixException, JSONException {
        // This method has no catch. Parse failures surface as JSONException.
        Map<String, String> data = new LinkedHashMap<String, String>();
        data.put("cshbCrdno", cshbCrdno);
        data.put("tcrdBam", tcrdBam);
        data.put("etrChnlMchtNo", AppConfig.pendingValue);
        data.put("pdpmRpmYn", pdpmRpmYn);
        data.put("mchtNo", mchtNo);

        // Send and Receive message.
        ZalbenixNetwork network = ZalbenixNetwork.INSTANCE;
        String response = network.postMessage("inf-hce-03-0206", data);
        ZalbenixResponse res = new ZalbenixResponse(response);

        if (res.getResultCode().equals("0000000000")) {
            return new JSONObject(res.getResultData());
        } else {
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, res.getResultCode(), res.getResultMessage());
        }
    }

    public JSONObject requestChargeByCard(String cshbCrdno, String chargRqstAmt, String chargFeeAmt, String chargSttAmt,
                                          String trBfBam, String mchtNo, String mobChargTrKndCd, String stcoKeyVl, String mobSttMeanCd) throws ZalbenixException, JSONException {
        String trRqstDtti = dateFormat.format(new Date());

        // This method has no catch. Parse failures surface as JSONException.
        Map<String, String> data = new LinkedHashMap<String, String>();
        data.put("cshbCrdno", cshbCrdno);
        data.put("trRqstDtti", trRqstDtti);
        data.put("chargRqstAmt", chargRqstAmt);
        data.put("chargFeeAmt", chargFeeAmt);
        data.put("chargSttAmt", chargSttAmt);
        data.put("trBfBam", trBfBam);
        data.put("mobSttMeanCd", mobSttMeanCd);
        data.put("etrChnlMchtNo", AppConfig.pendingValue);
        data.put("mchtNo", mchtNo);
        data.put("mobChargTrKndCd", mobChargTrKndCd);

        // The card kind is always sent as "0" for this charge.
        data.put("crdKnd", "0");

        data.put("stcoKeyVl", stcoKeyVl);

        // Send and Receive message.
        ZalbenixNetwork network = ZalbenixNetwork.INSTANCE;
        String response = network.postMessage("inf-hce-01-0230", data);
        ZalbenixResponse res = new ZalbenixResponse(response);

        if (res.getResultCode().equals("0000000000")) {
            return new JSONObject(res.getResultData());
        } else {
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, res.getResultCode(), res.getResultMessage());
        }
    }

    public JSONObject requestChargeTrans(String cshbCrdno, String chargRqstAmt, String chargFeeAmt, String chargSttAmt,
                                         String trBfBam, String mobSttMeanCd, String etrChnlMchtNo, String mchtNo, String mobChargTrKndCd, String trCtfctId,
                                         String ctfctKeyVl, String mchtOrdrNo, String trDtti, String ordrNo, String cdata) throws ZalbenixException, NetworkException {
        try {
            String trRqstDtti = dateFormat.format(new Date());

            // The caller supplies the channel merchant number here, unlike the other charge
            // requests, which take it from AppConfig.
            Map<String, String> data = new LinkedHashMap<String, String>();
            data.put("cshbCrdno", cshbCrdno);
            data.put("trRqstDtti", trRqstDtti);
            data.put("chargRqstAmt", chargRqstAmt);
            data.put("chargFeeAmt", chargFeeAmt);
            data.put("chargSttAmt", chargSttAmt);
            data.put("trBfBam", trBfBam);
            data.put("mobSttMeanCd", mobSttMeanCd);
            data.put("etrChnlMchtNo", etrChnlMchtNo);
            data.put("mchtNo", mchtNo);
            data.put("mobChargTrKndCd", mobChargTrKndCd);
            data.put("trCtfctId", trCtfctId);
            data.put("ctfctKeyVl", ctfctKeyVl);
            data.put("mchtOrdrNo", mchtOrdrNo);
            data.put("trDtti", trDtti);
            data.put("ordrNo", ordrNo);
            data.put("cdata", cdata);

            // Send and Receive message.
            ZalbenixNetwork network = ZalbenixNetwork.INSTANCE;
            String response = network.postMessage("inf-hce-01-0207", data);
            ZalbenixResponse res = new ZalbenixResponse(response);

            if (res.getResultCode().equals("0000000000")) {
                // The insufficient-balance flag is cleared as soon as the result code is success,
                // before the body is parsed. If parsing then fails, the flag stays cleared even
                // though this method throws.
                TLTransHce.INSTANCE.setNotEnoughBalance(false);
                return new JSONObject(res.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, res.getResultCode(), res.getResultMessage());
            }
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.emptyOnError(e),
                    ErrorMessages.CHARGE_TRANS_ERROR_CODE, ErrorMessages.CHARGE_TRANS_ERROR_MSG);
        }
    }

    public JSONObject sendGonfcTransit(String cshbCrdno,
                                       String routId,
                                       String goncGofcDvCd,
                                       String gonfcDoorDvCd,
                                       String goncGofcDtlDvCd,
                                       String gonfcGofcDist,
                                       String gonfcDtti,
                                       String mobTrNo,
                                       String beaconCd,
                                       String beaconId,
                                       String beaconNo,
                                       String rssiDb,
                                       String trmlCd,
                                       String[] beaconNoList,
                                       String[] beaconNoDttiFirst,
                                       String[] beaconNoDtti,
                                       String[] beaconRcvCnt,
                                       String[] beaconRssiDbCnt,
                                       JSONArray purseInfoList,
                                       JSONArray zalbenixInfoList) throws ZalbenixException, NetworkException {
        try {

            String rqstDtti = dateFormat.format(new Date());
            // Both stored times are read before either branch below can change rqstDtti.
            String rqstDttiPref = AppPrefs.getRequestDtti(context);
            String rqstDttiPrefTemp = AppPrefs.getRequestDttiTemp(context);
            // appPushDvCd is always sent empty.
            String appPushDvCd = "";

            String beaconCdTemp = null;
            String beaconMscTemp = null;
            String beaconIdTemp = null;

            beaconMscTemp = AppPrefs.getBeaconMsc(context);
            beaconCdTemp = AppPrefs.getBeaconCd(context);
            beaconIdTemp = AppPrefs.getBeaconId(context);

            Logger2.logError("before - rqstDttiPref:" + rqstDttiPref + ", rqstDttiPrefTemp:" + rqstDttiPrefTemp + ", rqstDtti:" + rqstDtti);

            // A stop event ("0") whose stored beacon marker is "9" and whose beaconCd and beaconId
            // match the stored ones reuses the saved temporary request time instead of the current
            // one. A null beaconCd or beaconId throws NullPointerException here, which the final
            // catch turns into the transit error code.
            if ("0".equals(goncGofcDvCd)
                    && "9".equals(beaconMscTemp)
                    && beaconCd.equals(beaconCdTemp)
                    && beaconId.equals(beaconIdTemp)) {
                rqstDtti = rqstDttiPrefTemp;

            } else if ("0".equals(goncGofcDvCd)
                    && rqstDttiPref.equals(rqstDtti)) {
                // 직전 요청과 요청일시가 같으면 1초 뒤로 미룸
                Date todate = new Date();
                Calendar cal = Calendar.getInstance();
                cal.setTime(todate);
                cal.add(Calendar.SECOND, 1);
                String rqstDtti2 = dateFormat.format(cal.getTime());
                gonfcDtti = rqstDtti2;
                rqstDtti = rqstDtti2;
                Logger2.logError("after rqstDttiPref:" + rqstDttiPref + ", rqstDtti:" + rqstDtti + ", rqstDtti2:" + rqstDtti2 + ", gonfcDtti:" + gonfcDtti);
            }

            // The request time is stored before sending, so it is kept even when the server
            // rejects the call. The next transit call compares against it, and sendGonfcList
            // reuses it as its own rqstDtti.
            AppPrefs.setRequestDtti(context, rqstDtti);

            JSONArray arrList = null;

            // beaconNoList가 null인 경우는 베이콘정보 없는 경우
            if (beaconNoList != null) {
                arrList = new JSONArray();

                // The five beacon arrays are read in parallel by index up to beaconNoList.length.
                // Each of the others must be non-null and at least that long, or the error is
                // wrapped as the transit error code.
                for (int i = 0; i < beaconNoList.length; i++) {
                    JSONObject beaconNoList2 = new JSONObject();
                    beaconNoList2.put("beaconNo", beaconNoList[i]);
                    beaconNoList2.put("beaconNoDttiFirst", beaconNoDttiFirst[i]);
                    beaconNoList2.put("beaconNoDtti", beaconNoDtti[i]);
                    beaconNoList2.put("beaconRcvCnt", beaconRcvCnt[i]);
                    beaconNoList2.put("beaconRssiDbCnt", beaconRssiDbCnt[i]);
                    arrList.put(beaconNoList2);
                }
            }

            JSONObject data = new JSONObject();
            data.put("cshbCrdno", cshbCrdno);
            data.put("rqstDtti", rqstDtti);
            data.put("routId", routId);
            data.put("goncGofcDvCd", goncGofcDvCd);
            data.put("gonfcDoorDvCd", gonfcDoorDvCd);
            data.put("goncGofcDtlDvCd", goncGofcDtlDvCd);
            data.put("gonfcGofcDist", gonfcGofcDist);
            data.put("gonfcDtti", gonfcDtti);
            data.put("mobTrNo", mobTrNo);
            data.put("beaconCd", beaconCd);
            data.put("beaconId", beaconId);
            data.put("beaconNo", beaconNo);
            data.put("rssiDb", rssiDb);
            data.put("trmlCd", trmlCd);
            // When beaconNoList is null, arrList is null, and org.json's put with a null value
            // removes the key. The request then has no beaconNoList field at all, not an empty
            // one.
            data.put("beaconNoList", arrList);

            data.put("appPushDvCd", appPushDvCd);

            // The purse and transaction lists are added only when non-empty. Otherwise the keys
            // are absent.
            if (purseInfoList != null && purseInfoList.length() > 0) {
                data.put("purseInfoList", purseInfoList);
            }

            // 거래내역 리스트
            if (zalbenixInfoList != null && zalbenixInfoList.length() > 0) {
                // The transaction list goes out under the key transList, not under the parameter's
                // name.
                data.put("transList", zalbenixInfoList);
            }

            // Send and Receive message.
            ZalbenixNetwork network = ZalbenixNetwork.INSTANCE;
            String response = network.postMessage("inf-hce-00-0300", data);
            ZalbenixResponse res = new ZalbenixResponse(response);

            // Stored stop, transaction and beacon values change only after a successful response.
            // A failed send leaves them as they were, apart from the request time already saved
            // above.
            if (res.getResultCode().equals("0000000000")) {
                JSONObject resJsonObject = new JSONObject(res.getResultData());

                AppPrefs.setGoncGofcDvCd(context, goncGofcDvCd);
                AppPrefs.setMobTrNo(context, mobTrNo);

                // The beacon code and id are written twice: once as the current values checked on
                // the next stop event, and once as the latest values.
                AppPrefs.setBeaconCd(context, beaconCd);
                AppPrefs.setBeaconId(context, beaconId);

                AppPrefs.setLatestBeaconCd(context, beaconCd);
                AppPrefs.setLatestBeaconId(context, beaconId);

                AppPrefs.setLatestBeaconNo(context, beaconNo);

                AppPrefs.setGoncGofcDtlDvCd(context, goncGofcDtlDvCd);

                Logger2.logError("goncGofcDvCd:" + goncGofcDvCd
                        + ", mobTrNo:" + mobTrNo
                        + ", beaconCd:" + beaconCd
                        + ", beaconId:" + beaconId
                        + ", latestBeaconNo:" + beaconNo
                        + ", goncGofcDtlDvCd:" + goncGofcDtlDvCd);

                return resJsonObject;
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, res.getResultCode(), res.getResultMessage());
            }
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.emptyOnError(e),
                    ErrorMessages.GONFC_TRANSIT_ERROR_CODE, ErrorMessages.GONFC_TRANSIT_ERROR_MSG);
        }
    }

    public JSONObject requestPasswordChange(String onlId, String cstPswd1, String cstPswd2)
            throws ZalbenixException, NetworkException {

        try {
            Map<String, String> data = new LinkedHashMap<String, String>();
            data.put("onlId", onlId);
            data.put("cstPswd1", cstPswd1);
            data.put("cstPswd2", cstPswd2);

            // Send and Receive message.
            ZalbenixNetwork network = ZalbenixNetwork.INSTANCE;
            String response = network.postMessage("inf-hce-05-0460", data);
            ZalbenixResponse res = new ZalbenixResponse(response);

            if (res.getResultCode().equals("0000000000")) {
                return new JSONObject(res.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, res.getResultCode(), res.getResultMessage());
            }
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.emptyOnError(e),
                    ErrorMessages.PASSWORD_CHANGE_ERROR_CODE, ErrorMessages.PASSWORD_CHANGE_ERROR_MSG);
        }
    }

    public JSONObject requestBeaconInfo(String beaconCd, String beaconId) throws ZalbenixException, NetworkException {
        try {
            Map<String, String> data = new LinkedHashMap<String, String>();
            data.put("beaconCd", beaconCd);
            data.put("beaconId", beaconId);

            // Send and Receive message.
            ZalbenixNetwork network = ZalbenixNetwork.INSTANCE;
            String response = network.postMessage("inf-hce-00-0026", data);
            ZalbenixResponse res = new ZalbenixResponse(response);

            if (res.getResultCode().equals("0000000000")) {
                return new JSONObject(res.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, res.getResultCode(), res.getResultMessage());
            }
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_MESSAGE_PREFIX + PhoneUtils.emptyOnError(e),
                    ErrorMessages.BEACON_INFO_ERROR_CODE, ErrorMessages.BEACON_INFO_ERROR_MSG);
        }
    }

    public JSONObject requestRepaymentAmount(String cshbCrdno, int rpmAmt, String rpmAmtSctnDvCd)
            throws ZalbenixException, JSONException {
        // This method has no catch. Parse failures surface as JSONException.
        Map<String, String> data = new LinkedHashMap<String, String>();
        data.put("cshbCrdno", cshbCrdno);
        data.put("rpmAmt", String.valueOf(rpmAmt));
        data.put("etrChnlMchtNo", AppConfig.pendingValue);
        data.put("rpmAmtSctnDvCd", rpmAmtSctnDvCd);

        // Send and Receive message.
        ZalbenixNetwork network = ZalbenixNetwork.INSTANCE;
        // The int amount is sent as its decimal text.
        String response = network.postMessage("inf-hce-03-0208", data);
        ZalbenixResponse res = new ZalbenixResponse(response);

        if (res.getResultCode().equals("0000000000")) {
            // The requested amount is copied into the response as rpmPsbAmt and overwrites any
            // value the server sent under that key. For example, rpmAmt 5000 goes out as "5000"
            // and comes back as rpmPsbAmt 5000 (a number).
            JSONObject responseData = new JSONObject(res.getResultData());
            responseData.put("rpmPsbAmt", rpmAmt);
            return responseData;
        } else {
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR_MESSAGE, res.getResultCode(), res.getResultMessage());
        }
    }

    /**
     * Each method posts one numbered interface message through ZalbenixNetwork.INSTANCE and returns the
     * parsed result data of a successful response. The methods that touch AppPrefs need context set
     * first.
     */
    /**
     * 결제 충전 서비스.
     * @param cshbCrdno 카드번호
     * @param chargMobTrNo 충전 이동전화 거래번호
     * @param chargRqstAmt 충전요청 금액
     * @param chargFeeAmt 충전 수수료 금액
     * @param chargSttAmt 충전 결제 금액
     * @param trBfBam 거래전 잔액
     * @param reserved 서버로 전송하지 않는 값
     * @return resJson
     * @throws ZalbenixException
     */
    public JSONObject requestPaymentCharge(String cshbCrdno, String chargMobTrNo, int chargRqstAmt, int chargFeeAmt, int chargSttAmt, String trBfBam, String cmprgMchtId, String cmprgSrvcId, String cmprgRspCd, String cmprgRspMsg, String cmprgOrdrNo, String cmprgTrAprno, String autoSttCtfctKeyVl, String mchtNo, String stcoKeyVl, String mobChargTrKndCd, String autoChargAmt, String autoChargStgupAmt, String smpSttUseYn, String mobSttMeanCd, String etrChnlMchtNo, String reserved, String kypdEncYn, String chargPswd) throws ZalbenixException, NetworkException {

        try {
            if (false) {
                throw (NetworkException) null;
            }
            String trRqstDtti = dateFormat.format(new Date());
            // LinkedHashMap keeps the fields in the order they are put. reserved is never added,
            // so it is not sent.
            Map<String, String> params = new LinkedHashMap<String, String>();
            params.put("cshbCrdno", cshbCrdno);
            params.put("trRqstDtti", trRqstDtti);
            params.put("chargMobTrNo", chargMobTrNo);
            params.put("chargRqstAmt", String.valueOf(chargRqstAmt));
            params.put("chargFeeAmt", String.valueOf(chargFeeAmt));
            params.put("chargSttAmt", String.valueOf(chargSttAmt));
            params.put("trBfBam", trBfBam);
            params.put("cmprgMchtId", cmprgMchtId);
            params.put("cmprgSrvcId", cmprgSrvcId);
            params.put("cmprgRspCd", cmprgRspCd);
            params.put("cmprgRspMsg", cmprgRspMsg);
            params.put("cmprgOrdrNo", cmprgOrdrNo);
            params.put("cmprgTrAprno", cmprgTrAprno);
            params.put("autoSttCtfctKeyVl", autoSttCtfctKeyVl);
            params.put("mchtNo", mchtNo);
            params.put("stcoKeyVl", stcoKeyVl);
            params.put("mobChargTrKndCd", mobChargTrKndCd);
            params.put("autoChargAmt", autoChargAmt);
            params.put("autoChargStgupAmt", autoChargStgupAmt);
            params.put("smpSttUseYn", smpSttUseYn);
            params.put("mobSttMeanCd", mobSttMeanCd);
            params.put("etrChnlMchtNo", etrChnlMchtNo);
            params.put("kypdEncYn", kypdEncYn);
            params.put("chargPswd", chargPswd);
            String message = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0231", params);
            ZalbenixResponse res = new ZalbenixResponse(message);
            // "0000000000" is the only result code treated as success. Any other code is thrown
            // with the server's own code and message, and no result data is parsed.
            if (!res.getResultCode().equals("0000000000"))
                throw new ZalbenixException(ErrorMessages.serverError, res.getResultCode(), res.getResultMessage());
            JSONObject resJson = new JSONObject(res.getResultData());

            return resJson;
        } catch (NetworkException e) {
            throw e;
        } catch (ZalbenixException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.appError + PhoneUtils.emptyOnError(e), ErrorMessages.paymentChargeErrorCode, ErrorMessages.paymentChargeErrorMessage);
        }
    }

    /**
     * 게이트/단추 상태 조회 서비스.
     * @param cardNo 카드번호(16자리)
     * @param gofcDvCd 게이트/단추구분코드
     * @return resJson
     */
    public JSONObject requestGonfcStatus(String cardNo, String gofcDvCd) {

        try {
            try {
                if (false) {
                    throw (NetworkException) null;
                }
                Map<String, String> params = new LinkedHashMap<>();
                // The request time is the last in/out time stored by the transit reports, not the
                // current time. It is sent as stored.
                String rqstDtti = AppPrefs.getTaglessTransInoutTime(context);
                params.put("cshbCrdno", cardNo);
                params.put("rqstDtti", rqstDtti);
                params.put("goncGofcDvCd", gofcDvCd);

                String message = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0340", params);
                ZalbenixResponse res = new ZalbenixResponse(message);
                if (!res.getResultCode().equals("0000000000"))
                    throw new ZalbenixException(ErrorMessages.serverError, res.getResultCode(), res.getResultMessage());

                JSONObject resJson = new JSONObject(res.getResultData());

                return resJson;
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.appError + PhoneUtils.emptyOnError(e), ErrorMessages.gonfcStatusErrorCode, ErrorMessages.gonfcStatusErrorMessage);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 링크드카드정보 조회 서비스
     * @param cardNo
     * @param linkedCardNo
     * @return resJson
     */
    public JSONObject requestLinkedCardInfo(String cardNo, String linkedCardNo) {

        try {
            try {
                if (false) {
                    throw (NetworkException) null;
                }
                Map<String, String> params = new LinkedHashMap<String, String>();
                params.put("cshbCrdno", cardNo);
                params.put("ltmbsCrdno", linkedCardNo);
                String message = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0450", params);
                ZalbenixResponse res = new ZalbenixResponse(message);
                if (!res.getResultCode().equals("0000000000"))
                    throw new ZalbenixException(ErrorMessages.serverError, res.getResultCode(), res.getResultMessage());
                JSONObject resJson = new JSONObject(res.getResultData());

                return resJson;
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.appError + PhoneUtils.emptyOnError(e), ErrorMessages.linkedCardErrorCode, ErrorMessages.linkedCardErrorMessage);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 단말카드상태 조회 서비스.
     */
    public JSONObject requestCardStatus(String cardNo, String codeDiv) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null;
                }
                Map<String, String> params = new LinkedHashMap<String, String>();
                String rqstDtti;
                AppPrefs.getTaglessTransInoutTime(context);
                // Code "17" takes the stored out time. Every other value, including null, takes
                // the shared in/out time.
                if("17".equals(codeDiv)) {
                    rqstDtti = AppPrefs.getTaglessTransOutTime(context);
                }else{
                    rqstDtti = AppPrefs.getTaglessTransInoutTime(context);
                }
                params.put("cshbCrdno", cardNo);
                params.put("rqstDtti", rqstDtti);
                String message = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0320", params);
                ZalbenixResponse res = new ZalbenixResponse(message);
                if (!res.getResultCode().equals("0000000000"))
                    throw new ZalbenixException(ErrorMessages.serverError, res.getResultCode(), res.getResultMessage());
                JSONObject resJson = new JSONObject(res.getResultData());

                return resJson;
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.appError + PhoneUtils.emptyOnError(e), ErrorMessages.cardStatusErrorCode, ErrorMessages.cardStatusErrorMessage);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

	/**
	 * 카드 정보 체크 서비스.
	 * @param cardNo 카드번호
	 * @return resJson
	 */
	public JSONObject requestCardInfo(String cardNo) {

		try {
			try {
				if (false) {
					throw (NetworkException) null;
				}
			    Map<String, String> params = new LinkedHashMap<String, String>();

			    params.put("cshbCrdno", cardNo);
			    params.put("etrChnlMchtNo", AppConfig.pendingValue);

				String message = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-03-0203", params);
				ZalbenixResponse res = new ZalbenixResponse(message);
				if (!res.getResultCode().equals("0000000000"))
					throw new ZalbenixException(ErrorMessages.serverError, res.getResultCode(), res.getResultMessage());
				JSONObject resJson = new JSONObject(res.getResultData());

				return resJson;
			} catch (NetworkException e) {
				throw e;
			} catch (ZalbenixException e) {
				throw e;
			} catch (Exception e) {
				throw new ZalbenixException(ErrorMessages.appError + PhoneUtils.emptyOnError(e), ErrorMessages.cardInfoErrorCode, ErrorMessages.cardInfoErrorMessage);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * 휴대폰 결제 충전 서비스
	 * @param cardNo 카드번호
	 * @param trRqstDtti 거래요청일시
	 * @param chargRqstAmt 결제요청 금액
	 * @param trBfAmt 거래전 금액
	 * @param mobSttMeanCd 휴대폰결제수단
	 * @param tmnlId 단말기ID
	 * @param mchtNo 가맹점번호
	 * @param mobChargTrKndCd 휴대폰 충전 거래 종류 코드
	 * @return resJson
	 */
	public JSONObject requestMobileCharge(String cardNo, String trRqstDtti, int chargRqstAmt, int trBfAmt, String mobSttMeanCd, String tmnlId, String mchtNo, String mobChargTrKndCd) {
		try {
			try {
				if (false) {
					throw (NetworkException) null;
				}
				Map<String, String> params = new LinkedHashMap<String, String>();
				params.put("cshbCrdno", cardNo);
				params.put("trRqstDtti", trRqstDtti);
				params.put("chargRqstAmt", String.valueOf(chargRqstAmt));
				params.put("trBfBam", String.valueOf(trBfAmt));
				params.put("mobSttMeanCd", mobSttMeanCd);
				// tmnlId is sent under the key etrChnlMchtNo, and trBfAmt under trBfBam.
				params.put("etrChnlMchtNo", tmnlId);
				params.put("mchtNo", mchtNo);
				params.put("mobChargTrKndCd", mobChargTrKndCd);
				String message = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0235", params);
				ZalbenixResponse res = new ZalbenixResponse(message);
				if (!res.getResultCode().equals("0000000000"))
					throw new ZalbenixException(ErrorMessages.serverError, res.getResultCode(), res.getResultMessage());
				JSONObject resJson = new JSONObject(res.getResultData());

				return resJson;
			} catch (NetworkException e) {
				throw e;
			} catch (ZalbenixException e) {
				throw e;
			} catch (Exception e) {
				// Unlike the other calls, this wrap does not append the underlying exception
				// detail to appError.
				throw new ZalbenixException(ErrorMessages.appError, ErrorMessages.mobileChargeErrorCode, ErrorMessages.mobileChargeErrorMessage);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * 비콘 스마트폰교통이용정보 REST 서비스.
	 * @param cardNo 카드번호(16자리)
	 * @param routID 노선ID
	 * @param goncGofcDvCd 게이트/단추구분코드
	 * @param goncCdvDvCd 게이트 문 구분코드
	 * @param goncGofcDtlDvCd 게이트/단추상세구분코드
	 * @param gonfcDtti 비콘정보일시
	 * @param mobTrNo 이동전화단말기거래번호
	 * @param beaconCd 비콘코드
	 * @param beaconId 비콘ID
	 * @param beaconNo 비콘번호
	 * @param regDvYn 등록구분여부
	 * @param rssiDb 신호세기RSSI
	 * @param trmlCd 단말기코드
	 * @param beaconNos 블루투스 주소
	 * @param deviceNm 기기명
	 * @param beaconNoList 비콘번호 목록
	 * @param beaconNoDttiFirstList 비콘번호별 최초수신일시 목록
	 * @param beaconNoDttiList 비콘번호별 최신수신일시 목록
	 * @param beaconRcvCntList 비콘번호별 수신건수 목록
	 * @param beaconRssiDbCntList 비콘번호별 신호세기합계 목록
	 * @return resJson
	 */
	public JSONObject reportBeaconTransit(String cardNo, String routID, String goncGofcDvCd, String goncCdvDvCd, String goncGofcDtlDvCd, String gonfcDtti, String mobTrNo, String beaconCd, String beaconId, String beaconNo, String regDvYn, String rssiDb, String trmlCd, String beaconNos, String deviceNm, String[] beaconNoList,
			String[] beaconNoDttiFirstList, String[] beaconNoDttiList, String[] beaconRcvCntList, String[] beaconRssiDbCntList, JSONArray purseInfoList, JSONArray transList, JSONObject gonfcObj) {
		try {
			try {
				if (false) {
					throw (NetworkException) null;
				}
				String rqstDtti = dateFormat.format(new Date());
				String rqstDttiPref = AppPrefs.getTaglessTransInoutTime(context);//이전 거래내역
	            String  trmlMdlNm = Build.MODEL;
				Logger2.logError("before - rqstDttiPref:" + rqstDttiPref + ", rqstDtti:" + rqstDtti + ", trmlMdlNm:" + trmlMdlNm);
	            JSONObject jsonObject = null;
	            JSONArray gonfcListArray = new JSONArray();
	            if (gonfcObj != null) {
	                gonfcListArray.put(gonfcObj);
	            }

				// 직전 거래와 요청일시가 같으면 1초 뒤로 미룸
				if("0".equals(goncGofcDvCd) && rqstDttiPref.equals(rqstDtti)) {
					Date dateTime = new Date();
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(dateTime);
					calendar.add(Calendar.SECOND, 1);
					String rqstDtti2 = dateFormat.format(calendar.getTime());
					Logger2.logError("after rqstDttiPref:" + rqstDttiPref + ", rqstDtti:" + rqstDtti2 + ", rqstDtti2:" + rqstDtti2 + ", gonfcDtti:" + rqstDtti2);
					rqstDtti = rqstDtti2;
					gonfcDtti = rqstDtti2;
				}

				// The stored time is written before the request is sent. It stays updated even if
				// the post or the result check then throws. The next call compares against it.
				AppPrefs.setTaglessTransInoutTime(context, rqstDtti);

	            JSONArray beaconNoList2 = null;
	            if (beaconNoList != null) {
	                beaconNoList2 = new JSONArray();
	                // The five beacon arrays are read in parallel by the index of beaconNoList.
	                // Each must be at least as long as beaconNoList, or the out-of-range access is
	                // wrapped into the beacon transit error below.
	                for (int i = 0; i < beaconNoList.length; i++) {
	                    jsonObject = new JSONObject();
	                    jsonObject.put("beaconNo", beaconNoList[i]);
	                    jsonObject.put("beaconNoDttiFirst", beaconNoDttiFirstList[i]);
	                    jsonObject.put("beaconNoDtti", beaconNoDttiList[i]);
	                    jsonObject.put("beaconRcvCnt", beaconRcvCntList[i]);
	                    jsonObject.put("beaconRssiDbCnt", beaconRssiDbCntList[i]);

	                    beaconNoList2.put(jsonObject);
	                }
	            }

	            JSONObject beaconInfo = new JSONObject();
				beaconInfo.put("cshbCrdno", cardNo);
				beaconInfo.put("rqstDtti", rqstDtti);
				beaconInfo.put("routId", routID);
				beaconInfo.put("goncGofcDvCd", goncGofcDvCd);
				beaconInfo.put("gonfcDoorDvCd", goncCdvDvCd);
				beaconInfo.put("goncGofcDtlDvCd", goncGofcDtlDvCd);
				beaconInfo.put("gonfcDtti", gonfcDtti);
				beaconInfo.put("mobTrNo", mobTrNo);
				beaconInfo.put("beaconCd", beaconCd);
				beaconInfo.put("beaconId", beaconId);
				beaconInfo.put("beaconNo", beaconNo);
				beaconInfo.put("rssiDb", rssiDb);
				beaconInfo.put("trmlCd", trmlCd);
				// When beaconNoList was null, beaconNoList2 is still null. org.json drops a key
				// put with a null value, so beaconNoList is then left out of the request.
				beaconInfo.put("beaconNoList", beaconNoList2);
				beaconInfo.put("appPushDvCd", "");
				beaconInfo.put("blueToothAddress", beaconNos);
				beaconInfo.put("deviceNm", deviceNm);
				beaconInfo.put("regDvYn", regDvYn);
				beaconInfo.put("trmlMdlNm", trmlMdlNm);

				if(purseInfoList !=null && purseInfoList.length() > 0){
	                beaconInfo.put("purseInfoList", purseInfoList);
	            }
	            if(transList !=null && transList.length() > 0){
	                beaconInfo.put("transList", transList);
	            }
	            // gonfcList is always sent: an empty array when gonfcObj is null, otherwise one
	            // entry. purseInfoList and transList above are sent only when non-empty.
	            beaconInfo.put("gonfcList", gonfcListArray);

				String message = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-80-0310", beaconInfo);

				ZalbenixResponse res = new ZalbenixResponse(message);
				if (!res.getResultCode().equals("0000000000"))
					throw new ZalbenixException(ErrorMessages.serverError, res.getResultCode(), res.getResultMessage());
				JSONObject resJson = new JSONObject(res.getResultData());

	            // These tagless values are saved only after a "0000000000" result. A failed report
	            // leaves the previous values in place, except the request time stored before the
	            // post.
	            AppPrefs.setGoncGofcDvCd(context, goncGofcDvCd);
	            AppPrefs.setTaglessMobTrNo(context, mobTrNo);
				AppPrefs.setTaglessTransCode(context, beaconCd);
				AppPrefs.setTaglessTransId(context, beaconId);

				AppPrefs.setTaglessTransCodeIn(context, beaconCd);
				AppPrefs.setTaglessTransIdIn(context, beaconId);
				AppPrefs.setTaglessTransIdAuto(context, beaconNo);
				AppPrefs.setTaglessTransDetailCode(context, goncGofcDtlDvCd);

				Logger2.logError("goncGofcDvCd:" +  goncGofcDvCd + ", mobTrNo:" + mobTrNo + ", beaconCd:" + beaconCd + ", beaconId:" + beaconId + ", latestBeaconNo:" + beaconNo  + ", goncGofcDtlDvCd:" + goncGofcDtlDvCd);
				return resJson;
			} catch (NetworkException e) {
				throw e;
			} catch (ZalbenixException e) {
				throw e;
			} catch (Exception e) {
				throw new ZalbenixException(ErrorMessages.appError + PhoneUtils.emptyOnError(e), ErrorMessages.beaconTransitErrorCode, ErrorMessages.beaconTransitErrorMessage);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * 캐시비 계좌 충전 서비스.
	 * @param cshbCrdno 카드번호
	 * @param trBfAmt 거래금액
	 * @param usrCi 사용자CI값
	 * @param usrDi 사용자DI값
	 * @param ctfctTrDvCd 인증거래구분코드
	 * @param usrEml 사용자이메일
	 * @param lsPswd 비밀번호
	 * @param bnkCd 은행코드
	 * @param acno 계좌번호
	 * @param dpow 예금주명
	 * @param kkpdEncyn 암호화여부(N또는Y)
	 * @return resJson ("bal"에 거래금액을 추가)
	 * @throws ZalbenixException
	 */
	public JSONObject requestAccountCharge(String cshbCrdno, int trBfAmt, String usrCi, String usrDi, String ctfctTrDvCd, String usrEml, String lsPswd, String bnkCd, String acno, String dpow, String kkpdEncyn) throws ZalbenixException, UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
		String encTypVl = "";
		// check 03
		if ("03".equals(ctfctTrDvCd)) {
			lsPswd = CryptoUtil.encrypt(lsPswd);
            dpow = CryptoUtil.encrypt(dpow);
			kkpdEncyn = "Y";
			encTypVl = "AES";
		}

		if ("04".equals(ctfctTrDvCd)) {
			lsPswd = CryptoUtil.encrypt(lsPswd);
			kkpdEncyn = "N";
			encTypVl = "AES";
		}

		String trStrtDtti = dateFormat.format(new Date());
		// Hashtable rejects null keys and values. A null argument here, including a null from
		// encryption, throws NullPointerException before anything is sent. Field order is not
		// kept.
		Hashtable<String, String> params = new Hashtable<>();
		params.put("cshbCrdno", cshbCrdno);
		params.put("trStrtDtti", trStrtDtti);
		params.put("ctfctTrDvCd", ctfctTrDvCd);
		params.put("usrCi", usrCi);
		params.put("usrDi", usrDi);
		params.put("trBfAmt", String.valueOf(trBfAmt));
		params.put("usrEml", usrEml);
		params.put("lsPswd", lsPswd);
		params.put("bnkCd", bnkCd);
		params.put("acno", acno);
		params.put("dpow", dpow);
		params.put("kypdEncYn", kkpdEncyn);
		params.put("encTypVl", encTypVl);
		params.put("etrChnlMchtNo", AppConfig.pendingValue);

		String message = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-1460", params);
		ZalbenixResponse res = new ZalbenixResponse(message);
		// No catch wraps this method, so server, network, crypto and JSON failures all reach the
		// caller unchanged.
		if (!res.getResultCode().equals("0000000000"))
			throw new ZalbenixException(ErrorMessages.serverError, res.getResultCode(), res.getResultMessage());
		JSONObject resJson = new JSONObject(res.getResultData());
		// "bal" is added only on success and carries the trBfAmt passed in, not a value from the
		// server.
		resJson.put("bal", String.valueOf(trBfAmt));

		return resJson;
	}

    /**
     * 카드등록 서비스.
     * @param cshbCrdno
     * @param mobSttMeanCd
     * @param etrChnlMchtNo
     * @param mchtNo
     * @param stcoKeyVl
     * @param smpSttUseYn
     * @param autoChargUseYn
     * @param dpmtpChargUseYn
     * @param autoChargAmt
     * @param autoChargStgupAmt
     * @param rgsno
     * @param sttCrdPswd
     * @param crdKnd
     * @param sttCrdVldPrid
     * @param crdtCrdno
     * @param cvc2Vl
     * @param kypdEncYn
     * @param chargPswd
     * @param comSeq
     * @param usrCiNo
     * @param ocrYn
     * @param otcNo
     * @return
     * @throws ZalbenixException
     */
	public JSONObject requestCardRegistration(String cshbCrdno, String mobSttMeanCd, String etrChnlMchtNo, String mchtNo, String stcoKeyVl, String smpSttUseYn, String autoChargUseYn, String dpmtpChargUseYn, String autoChargAmt, String autoChargStgupAmt, String rgsno, String sttCrdPswd, String crdKnd, String sttCrdVldPrid, String crdtCrdno, String cvc2Vl, String kypdEncYn, String chargPswd, String comSeq, String usrCiNo, String ocrYn, String otcNo) throws ZalbenixException, NetworkException {
		// The request time is taken before the try, when the call starts, not when the request is
		// sent.
		String trRqstDtti = dateFormat.format(new Date());

		try {
			if (false) {
				throw (NetworkException) null;
			}
		    Map<String, String> params = new LinkedHashMap<String, String>();
		    params.put("cshbCrdno", cshbCrdno);
		    params.put("trRqstDtti", trRqstDtti);
		    params.put("mobSttMeanCd", mobSttMeanCd);
		    params.put("etrChnlMchtNo", etrChnlMchtNo);
		    params.put("mchtNo", mchtNo);
		    params.put("stcoKeyVl", stcoKeyVl);
		    params.put("smpSttUseYn", smpSttUseYn);
		    params.put("autoChargUseYn", autoChargUseYn);
		    params.put("dpmtpChargUseYn", dpmtpChargUseYn);
		    params.put("autoChargAmt", autoChargAmt);
		    params.put("autoChargStgupAmt", autoChargStgupAmt);

		    params.put("rgsno", rgsno);
		    params.put("sttCrdPswd", sttCrdPswd);
		    params.put("crdKnd", crdKnd);
		    params.put("sttCrdVldPrid", sttCrdVldPrid);
		    params.put("crdtCrdno", crdtCrdno);
		    params.put("cvc2Vl", cvc2Vl);
		    params.put("otcNo", otcNo);
		    params.put("comSeq", comSeq);
		    params.put("kypdEncYn", kypdEncYn);
		    params.put("chargPswd", chargPswd);
		    params.put("ocrYn", ocrYn);
		    params.put("usrCiNo", usrCiNo);
			String message = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0109", params);
			ZalbenixResponse res = new ZalbenixResponse(message);
			if (!res.getResultCode().equals("0000000000"))
				throw new ZalbenixException(ErrorMessages.serverError, res.getResultCode(), res.getResultMessage());
			JSONObject resJson = new JSONObject(res.getResultData());

			return resJson;
		} catch (NetworkException e) {
			throw e;
		} catch (ZalbenixException e) {
			throw e;
		} catch (Exception e) {
			throw new ZalbenixException(ErrorMessages.appError + PhoneUtils.emptyOnError(e), ErrorMessages.cardRegistrationErrorCode, ErrorMessages.cardRegistrationErrorMessage);
		}
	}

	/**
	 * 게이트 단추 리스트 보고
	 * @param cardNo
	 * @param rqstDtti
	 * @param routId
	 * @param trmlCd
	 * @param jsonObjectIn
	 * @param jsonObjectOut
	 * @param kftcList
	 * @param transList
	 * @return
	 */
	public JSONObject reportGonfcList(String cardNo, String rqstDtti, String routId, String trmlCd, JSONObject jsonObjectIn, JSONObject jsonObjectOut, JSONArray kftcList, JSONArray transList) {

		try {
			try {
				if (false) {
					throw (NetworkException) null;
				}
				JSONArray gonfcListArray = new JSONArray();
				// The in entry is added to the list before the out entry. Its gonfcDtti goes to
				// the temporary in-time, while the out entry's gonfcDtti replaces the in/out time
				// that reportBeaconTransit and the status queries read. optString yields "" for a
				// missing field, so that empty string is stored as is. Both writes happen before
				// the request, so they persist even when it fails.
				if (jsonObjectIn != null) {
					String gonfcDtti = jsonObjectIn.optString("gonfcDtti");
					gonfcListArray.put(jsonObjectIn);
					AppPrefs.setTaglessTransInTempTime(context, gonfcDtti);
				}
				if (jsonObjectOut != null) {
					String gonfcDtti = jsonObjectOut.optString("gonfcDtti");
					gonfcListArray.put(jsonObjectOut);
					AppPrefs.setTaglessTransInoutTime(context, gonfcDtti);
				}
	            JSONObject beaconInfo = new JSONObject();
				beaconInfo.put("cshbCrdno", cardNo);
				beaconInfo.put("rqstDtti", rqstDtti);
				beaconInfo.put("routId", routId);
	            beaconInfo.put("trmlCd", trmlCd);
				beaconInfo.put("appPushDvCd", "");
				beaconInfo.put("gonfcList", gonfcListArray);
	            if(kftcList !=null && kftcList.length() > 0){
	                // kftcList is sent under the key purseInfoList, the same key
	                // reportBeaconTransit uses.
	                beaconInfo.put("purseInfoList", kftcList);
	            }

	            if(transList !=null && transList.length() > 0){
	                beaconInfo.put("transList", transList);
	            }

				String message = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0399", beaconInfo);
				ZalbenixResponse res = new ZalbenixResponse(message);
				if (!res.getResultCode().equals("0000000000"))
					throw new ZalbenixException(ErrorMessages.serverError, res.getResultCode(), res.getResultMessage());
				JSONObject resJson = new JSONObject(res.getResultData());

				// The out entry's fields are saved only after success. The out beacon code goes to
				// the auto code and the out beacon ID to the out ID, unlike reportBeaconTransit.
				if (jsonObjectOut != null) {
					String goncGofcDvCd = jsonObjectOut.optString("goncGofcDvCd");
					String mobTrNo = jsonObjectOut.optString("mobTrNo");
					String beaconCd = jsonObjectOut.optString("beaconCd");
					String beaconId = jsonObjectOut.optString("beaconId");
					String goncGofcDtlDvCd = jsonObjectOut.optString("goncGofcDtlDvCd");
					Logger2.logError("goncGofcDvCd:" + goncGofcDvCd + ", mobTrNo:" + mobTrNo + ", beaconCd:" + beaconCd + ", beaconId:" + beaconId + ", goncGofcDtlDvCd:" + goncGofcDtlDvCd);
					AppPrefs.setGoncGofcDvCd(context, goncGofcDvCd);
					AppPrefs.setTaglessMobTrNo(context,mobTrNo);
					AppPrefs.setTaglessTransCodeAuto(context,beaconCd);
					AppPrefs.setTaglessTransIdOut(context,beaconId);
					AppPrefs.setTaglessTransDetailCode(context, goncGofcDtlDvCd);
				}

				// From the in entry only mobTrNo is kept, in a separate preference from the out
				// entry's mobTrNo.
				if (jsonObjectIn != null) {
					String mobTrNo = jsonObjectIn.optString("mobTrNo");
					AppPrefs.setTaglessMobTrNoTransAutoOut(context, mobTrNo);
				}
				return resJson;
			} catch (NetworkException e) {
				throw e;
			} catch (ZalbenixException e) {
				throw e;
			} catch (Exception e) {
				throw new ZalbenixException(ErrorMessages.appError + PhoneUtils.emptyOnError(e), ErrorMessages.beaconTransitErrorCode, ErrorMessages.beaconTransitErrorMessage);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}

	}

	public JSONObject lookupCard(String cardNo) {
		return null;
	}

	public JSONObject requestChannelMerchantCheck(String cardNo, String channelMeerchantNo) {
		try {
			try {
				if (false) {
					throw (NetworkException) null;
				}
				Map<String, String> params = new LinkedHashMap<>();

				params.put("cshbCrdno", cardNo);
				params.put("etrChnlMchtNo", channelMeerchantNo);

				String message = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-99-0104", params);
				ZalbenixResponse res = new ZalbenixResponse(message);
				if (!res.getResultCode().equals("0000000000"))
					throw new ZalbenixException(ErrorMessages.serverError, res.getResultCode(), res.getResultMessage());
				JSONObject resJson = new JSONObject(res.getResultData());

				return resJson;
			} catch (NetworkException e) {
				throw e;
			} catch (ZalbenixException e) {
				throw e;
			} catch (Exception e) {
				throw new ZalbenixException(ErrorMessages.appError + PhoneUtils.emptyOnError(e), ErrorMessages.channelMerchantErrorCode, ErrorMessages.channelMerchantErrorMessage);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public JSONObject lookupDefault() {
		return null;
	}

	/**
	 * 거래내역 조회 서비스 (거래시작일시만 전송)
	 * @return resJson
	 */
	public JSONObject requestTransHistory() {
		try {
			try {
				if (false) {
					throw (NetworkException) null;
				}
				Map<String, String> params = new LinkedHashMap<String, String>();
				// Only the current time is sent. No card number is included in this request.
				String trStrtDtti = dateFormat.format(new Date());
				params.put("trStrtDtti", trStrtDtti);
				String message = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0462", params);
				ZalbenixResponse res = new ZalbenixResponse(message);
				if (!res.getResultCode().equals("0000000000"))
					throw new ZalbenixException(ErrorMessages.serverError, res.getResultCode(), res.getResultMessage());
				JSONObject resJson = new JSONObject(res.getResultData());

				return resJson;
			} catch (NetworkException e) {
				throw e;
			} catch (ZalbenixException e) {
				throw e;
			} catch (Exception e) {
				throw new ZalbenixException(ErrorMessages.appError + PhoneUtils.emptyOnError(e), ErrorMessages.transHistoryErrorCode, ErrorMessages.transHistoryErrorMessage);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public JSONObject requestTransitCheck(String cshbCrdno, String mchtNo, String rqstDvCd) throws ZalbenixException, JSONException {
		String trStrtDtti = dateFormat.format(new Date());
		// As in requestAccountCharge, a null cshbCrdno, mchtNo or rqstDvCd throws
		// NullPointerException from the Hashtable. Errors are not wrapped into a ZalbenixException
		// with a per-operation code.
		Hashtable<String, String> params = new Hashtable<>();
		params.put("cshbCrdno", cshbCrdno);
		params.put("trStrtDtti", trStrtDtti);
		params.put("etrChnlMchtNo", AppConfig.pendingValue);
		params.put("mchtNo", mchtNo);
		params.put("rqstDvCd", rqstDvCd);

		String message = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-02-0203", params);
		ZalbenixResponse res = new ZalbenixResponse(message);
		if (!res.getResultCode().equals("0000000000"))
			throw new ZalbenixException(ErrorMessages.serverError, res.getResultCode(), res.getResultMessage());
		JSONObject resJson = new JSONObject(res.getResultData());

		return resJson;
	}

    /*
     * Sends Zalbenix HCE server requests and turns the replies into JSON.
     */
    public JSONObject processGiftRequest(String zalbenixCardNo, String mobileOrderNo, String processCode) throws ZalbenixException {
        try {
            String requestTime = dateFormat.format(new Date());
            // LinkedHashMap keeps insertion order, so the fields go to postMessage in the order
            // they are put.
            Map<String, String> payload = new LinkedHashMap<>();
            payload.put("cshbCrdno", zalbenixCardNo);
            payload.put("trsmRqstDtti", requestTime);
            payload.put("giftMobTrNo", mobileOrderNo);
            payload.put("prossDvCd", processCode);

            String rspMsg = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-02-0305", payload);
            ZalbenixResponse r = new ZalbenixResponse(rspMsg);
            // Only the result code "0000000000" returns data; every other code is turned into a
            // server error that carries the server's code and message.
            if (r.getResultCode().equals("0000000000")) {
                return new JSONObject(r.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());
            }

        } catch (NetworkException e) {
            // NetworkException and ZalbenixException are rethrown as they are so the catch-all
            // below does not wrap them in this method's own error code. The same pattern is used
            // in every request method.
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            // Any other failure, including a result body that is not valid JSON, becomes an
            // internal error with the gift-process code. Unlike most methods here, no exception
            // text is added to the message.
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR, ErrorMessages.GIFT_PROCESS_ERROR_CODE, ErrorMessages.GIFT_PROCESS_ERROR_MESSAGE);

        }
    }

    /**
     * This method has no result check and no catch; it returns the raw response text. Hashtable
     * rejects null values, so a null encryptedEmail throws NullPointerException before anything is
     * sent.
     */
    public String sendEmailAddress(String encryptedEmail) {
        String rqstDtti = dateFormat.format(new Date());
        Hashtable<String, String> params = new Hashtable<>();
        params.put("rqstDtti", rqstDtti);
        params.put("etrChnlMchtNo", AppConfig.pendingValue);
        params.put("emlEnc", encryptedEmail);
        String result = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0240", params);
        return result;
    }

    public JSONObject reportBeaconDoorEvent(String zalbenixCardNo, String goncGofcDvCd, String gonfcDoorDvCd,
                                            String gonfcGofcDist, String gonfcDtti, String beaconCd, String beaconId,
                                            String rssiDb, String trmlCd, String celNo) throws ZalbenixException {
        try {
            String rqstDtti = dateFormat.format(new Date());
            String rqstDttiPref = AppPrefs.getLastRequestTime(context);
            Logger2.logDebug("before - rqstDttiPref:" + rqstDttiPref + ", rqstDtti:" + rqstDtti);
            // Two requests must not share the same request time, so move this one a second ahead
            if (rqstDttiPref.equals(rqstDtti)) {
                // The new time is one second after the current clock, not after the stored value,
                // and gonfcDtti is overwritten with it too, so both times in the request always
                // match even when the caller passed a different gonfcDtti.
                Date date = new Date();
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                cal.add(Calendar.SECOND, 1);
                String rqstDtti2 = dateFormat.format(cal.getTime());
                gonfcDtti = rqstDtti2;
                rqstDtti = rqstDtti2;
                Logger2.logDebug("after rqstDttiPref:" + rqstDttiPref + ", rqstDtti:" + rqstDtti + ", rqstDtti2:" + rqstDtti2 + ", gonfcDtti:" + gonfcDtti);
            }
            // The time is stored before the request is sent, so a request that later fails or
            // throws still counts as the last request time for the next call.
            AppPrefs.setLastRequestTime(context, rqstDtti);

            // This request body is a JSONObject, not a map. With org.json, putting a null value
            // removes the key, so any null argument is left out of the request rather than sent as
            // null.
            JSONObject params = new JSONObject();
            params.put("cshbCrdno", zalbenixCardNo);
            params.put("celNo", celNo);
            params.put("rqstDtti", rqstDtti);
            params.put("goncGofcDvCd", goncGofcDvCd);
            params.put("gonfcDoorDvCd", gonfcDoorDvCd);
            params.put("gonfcGofcDist", gonfcGofcDist);
            params.put("gonfcDtti", gonfcDtti);
            params.put("beaconCd", beaconCd);
            params.put("beaconId", beaconId);
            params.put("rssiDb", rssiDb);
            params.put("trmlCd", trmlCd);

            String rspMsgS = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0319", params);
            ZalbenixResponse r = new ZalbenixResponse(rspMsgS);
            if (r.getResultCode().equals("0000000000")) {
                JSONObject rcvObj = new JSONObject(r.getResultData());
                // The last door code and beacon values are saved only after the success code comes
                // back; a failed report leaves the previous values in place.
                AppPrefs.setLastGoncGofcDvCd(context, goncGofcDvCd);
                AppPrefs.setLastBeaconCd(context, beaconCd);
                AppPrefs.setLastBeaconId(context, beaconId);
                Logger2.logDebug("goncGofcDvCd:" + goncGofcDvCd + ", beaconCd:" + beaconCd + ", beaconId:" + beaconId);
                return rcvObj;

            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());
            }

        } catch (NetworkException e) {
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            // The exception text is appended to the internal-error message so the cause is kept
            // with the door-event error code.
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.BEACON_DOOR_ERROR_CODE, ErrorMessages.BEACON_DOOR_ERROR_MESSAGE);

        }
    }

    public void releaseResources() {
    }

    public JSONObject queryPagedHistory(String zalbenixCardNumber, String pageSize, String pageNumber) throws ZalbenixException {
        try {
            Map<String, String> payload = new LinkedHashMap<>();
            payload.put("cshbCrdno", zalbenixCardNumber);
            payload.put("pagSz", pageSize);
            payload.put("inqPag", pageNumber);

            String rawResponse = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-99-0102", payload);
            ZalbenixResponse r = new ZalbenixResponse(rawResponse);
            if (r.getResultCode().equals("0000000000")) {
                return new JSONObject(r.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());
            }

        } catch (NetworkException e) {
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.PAGED_HISTORY_ERROR_CODE, ErrorMessages.PAGED_HISTORY_ERROR_MESSAGE);

        }
    }

    @Deprecated
    public JSONObject requestMobileTrade(String zalbenixCardNo, String tradeDivisionCode, String mobileTradeManageNo) throws ZalbenixException {
        try {
            String rqsDtti = dateFormat.format(new Date());
            Map<String, String> payload = new LinkedHashMap<>();
            payload.put("cshbCrdno", zalbenixCardNo);
            payload.put("trRqstDtti", rqsDtti);
            payload.put("trDvCd", tradeDivisionCode);
            payload.put("mobTrMngNo", mobileTradeManageNo);

            String rawResponses = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0413", payload);
            ZalbenixResponse r = new ZalbenixResponse(rawResponses);
            if (r.getResultCode().equals("0000000000")) {
                return new JSONObject(r.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());
            }

        } catch (NetworkException e) {
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.MOBILE_TRADE_ERROR_CODE, ErrorMessages.MOBILE_TRADE_ERROR_MESSAGE);

        }
    }

    public JSONObject fetchCardInfo(String zalbenixCardNumber) throws ZalbenixException {
        try {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("cshbCrdno", zalbenixCardNumber);
            // This is the only call in the class that passes a third argument, 3000, to
            // postMessage.
            String rspMsg1 = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0001", params, 3000);
            ZalbenixResponse r = new ZalbenixResponse(rspMsg1);
            if (r.getResultCode().equals("0000000000")) {
                return new JSONObject(r.getResultData());

            } else if (r.getResultCode().equals("HCE9999")) {
                return null;

            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());
            }

        } catch (NetworkException e) {
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.CARD_INFO_ERROR_CODE, ErrorMessages.CARD_INFO_ERROR_MESSAGE);

        }
    }

    public JSONObject requestTrStart(String zalbenixCardNo) throws ZalbenixException {
        try {
            Map<String, String> params = new LinkedHashMap<>();
            String dateStr = dateFormat.format(new Date());
            params.put("cshbCrdno", zalbenixCardNo);
            params.put("trStrtDtti", dateStr);

            String rspMsgS = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-06-0100", params);
            ZalbenixResponse r = new ZalbenixResponse(rspMsgS);
            if (r.getResultCode().equals("0000000000")) {
                return new JSONObject(r.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());
            }

        } catch (NetworkException e) {
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.TR_START_ERROR_CODE, ErrorMessages.TR_START_ERROR_MESSAGE);

        }
    }

    public JSONObject setBluetoothToggle(String tglsExecYn, String blueToothExecYn) throws ZalbenixException {
        try {
            // The phone number is read through context, so context must be set before this call.
            String celNo = PhoneUtils.getPhoneNumber(context);
            Map<String, String> params = new LinkedHashMap<>();
            params.put("celno", celNo);
            params.put("tglsExecYn", tglsExecYn);
            params.put("blueToothExecYn", blueToothExecYn);

            String rawResponses = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0011", params);
            ZalbenixResponse r = new ZalbenixResponse(rawResponses);
            if (r.getResultCode().equals("0000000000")) {
                return new JSONObject(r.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());
            }

        } catch (NetworkException e) {
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.BLUETOOTH_TOGGLE_ERROR_CODE, ErrorMessages.BLUETOOTH_TOGGLE_ERROR_MESSAGE);

        }
    }

    public JSONObject placeholderRequest(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9) throws ZalbenixException, JSONException {
        // function does nothing
        return null;
    }

    public JSONObject queryMerchantMember(String merchantNumber, String memberId) throws ZalbenixException {
        try {
            Map<String, String> payload = new LinkedHashMap<>();
            payload.put("mchtNo", merchantNumber);
            payload.put("mchtMbrId", memberId);

            String rawResponse = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0400", payload);
            ZalbenixResponse r = new ZalbenixResponse(rawResponse);
            if (r.getResultCode().equals("0000000000")) {
                return new JSONObject(r.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());
            }

        } catch (NetworkException e) {
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.MERCHANT_MEMBER_ERROR_CODE, ErrorMessages.MERCHANT_MEMBER_ERROR_MESSAGE);

        }
    }

    public JSONObject requestSessionKeys(String zalbenixCardNo, String mobTrDvCd, String sesKeyCnt) throws ZalbenixException {
        try {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("cshbCrdno", zalbenixCardNo);
            params.put("mobTrDvCd", mobTrDvCd);
            params.put("sesKeyCnt", sesKeyCnt);
            String rspMsgS = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0102", params);
            ZalbenixResponse r = new ZalbenixResponse(rspMsgS);
            if (r.getResultCode().equals("0000000000")) {
                return new JSONObject(r.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());
            }

        } catch (NetworkException e) {
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.SESSION_KEY_ERROR_CODE, ErrorMessages.SESSION_KEY_ERROR_MESSAGE);

        }
    }

    public JSONObject requestCardFamilyLink(String masterZalbenixCardNo, String childZalbenixCardNo, String familyDivisionCode) throws ZalbenixException {
        try {
            Map<String, String> params = new LinkedHashMap<>();
            // The request time is taken when the request is built, to the second, and goes in as
            // trStrtDtti like in requestTrStart and requestMerchantTrade.
            String dateStr = dateFormat.format(new Date());
            params.put("trStrtDtti", dateStr);
            params.put("cshbMstCrdno", masterZalbenixCardNo);
            params.put("cshbCrdno", childZalbenixCardNo);
            params.put("mobCrdFmlDv", familyDivisionCode);
            String rspMsgS = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-06-0300", params);
            ZalbenixResponse r = new ZalbenixResponse(rspMsgS);
            if (r.getResultCode().equals("0000000000")) {
                return new JSONObject(r.getResultData());
            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());
            }

        } catch (NetworkException e) {
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.CARD_FAMILY_ERROR_CODE, ErrorMessages.CARD_FAMILY_ERROR_MESSAGE);
        }
    }

    public JSONObject registerBeacon(String beaconCd, String beaconId, String gofbCilkUptYn) throws ZalbenixException {
        try {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("beaconCd", beaconCd);
            params.put("beaconId", beaconId);
            params.put("gofbCilkUptYn", gofbCilkUptYn);
            String rspMsgS = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0304", params);
            ZalbenixResponse r = new ZalbenixResponse(rspMsgS);
            if (r.getResultCode().equals("0000000000")) {
                // The parsed data is returned as is. registerBeaconResult sends the same request
                // but returns only a fixed message.
                return new JSONObject(r.getResultData());


            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());
            }

        } catch (NetworkException e) {
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.BEACON_REGISTER_ERROR_CODE, ErrorMessages.BEACON_REGISTER_ERROR_MESSAGE);

        }
    }

    // Collects the codes of the "newStpl" entries whose fourth field is "Y" into a comma-separated list
    public final void buildEnabledStplList() {
        int i;
        // lastResponse must be set before this is called, since it starts as null. A missing
        // "newStpl" key gives an empty string, which splits into a single empty row.
        String newStpl = lastResponse.optString("newStpl");
        String[] rows = newStpl.split(",");
        String[][] stpls = new String[rows.length][];
        for (i = 0; i < rows.length; i++) {
            // Every row must have at least four colon-separated fields, or reading columns[3]
            // below throws ArrayIndexOutOfBoundsException.
            stpls[i] = rows[i].split(":");
        }
        ArrayList codeList = new ArrayList();
        for (String[] columns : stpls) {
            if ("Y".equals(columns[3])) {
                codeList.add(columns[0].substring(0));
            }
        }
        if (codeList.size() > 0) {
            for (int k = 0; k < codeList.size(); k++) {
                // The codes are appended to whatever enabledStpls already holds, and it is never
                // reset here, so each call adds to the list left by the last one.
                enabledStpls += ((String)codeList.get(k)) + ",";
            }
            // This drops the trailing comma. For example, "A:x:x:Y,B:x:x:N,C:x:x:Y" on an empty
            // list gives "A,C". When no row is "Y", enabledStpls is left as it was.
            enabledStpls = enabledStpls.substring(0, enabledStpls.length() - 1);
        }
    }

    public JSONArray getMerchantList() throws ZalbenixException {
        try {
            // DateFormat.format(Object) accepts a Number as milliseconds, so this gives the same
            // 14-digit string as formatting a new Date.
            String rqstDtti = dateFormat.format(Long.valueOf(System.currentTimeMillis()));
            Map<String, String> params = new LinkedHashMap<>();
            params.put("etrChnlMchtNo", AppConfig.pendingValue);
            params.put("rqstDtti", rqstDtti);
            String rspMsgS = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-04-0233", params);
            ZalbenixResponse r = new ZalbenixResponse(rspMsgS);
            if (r.getResultCode().equals("0000000000")) {
                // A success reply with no result data gives an empty array instead of failing to
                // parse.
                if (r.getResultData() == null) {
                    return new JSONArray();
                }
                // The success body here is parsed as a JSON array, not an object; an object body
                // falls into the catch-all as a merchant-list error.
                return new JSONArray(r.getResultData());
            }
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());

        } catch (NetworkException e) {
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR, ErrorMessages.MERCHANT_LIST_ERROR_CODE, ErrorMessages.MERCHANT_LIST_ERROR_MESSAGE);
        }
    }

    public JSONObject requestMerchantTrade(String zalbeNixCardNumber, String merchantNumber) throws ZalbenixException {
        try {
            String requestTime = dateFormat.format(new Date());
            Map<String, String> payload = new LinkedHashMap<>();
            payload.put("trStrtDtti", requestTime);
            payload.put("cshbCrdno", zalbeNixCardNumber);
            payload.put("mchtNo", merchantNumber);
            String rawResponse = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-02-0201", payload);
            ZalbenixResponse r = new ZalbenixResponse(rawResponse);
            if (r.getResultCode().equals("0000000000")) {
                return new JSONObject(r.getResultData());

            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());
            }

        } catch (NetworkException e) {
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.MERCHANT_TRADE_ERROR_CODE, ErrorMessages.MERCHANT_TRADE_ERROR_MESSAGE);
        }
    }

    public JSONObject updateCardDiscount(String cardNo, String crdDscTypCd, String bfCrdDscTypCd,
                                         String schDvCd, String gradDvCd, String chkNeedYn, String brthMd, String ntEp,
                                         String balEp, String pmt, String pmtValue, String type) throws ZalbenixException {
        try {
            String rqstDtti = dateFormat.format(new Date());
            Map<String, String> param = new LinkedHashMap<>();
            param.put("cshbCrdno", cardNo);
            param.put("rqstDtti", rqstDtti);
            param.put("crdDscTypCd", crdDscTypCd);
            param.put("bfCrdDscTypCd", bfCrdDscTypCd);
            param.put("schDvCd", schDvCd);
            param.put("gradDvCd", gradDvCd);
            param.put("chkNeedYn", chkNeedYn);
            param.put("brthMd", brthMd);
            param.put("ntEp", ntEp);
            param.put("balEp", balEp);
            param.put("pmt", pmt);
            param.put("pmtValue", pmtValue);
            param.put("type", type);

            String rspMsgS = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-04-0210", param);
            ZalbenixResponse r = new ZalbenixResponse(rspMsgS);
            if (r.getResultCode().equals("0000000000")) {
                return new JSONObject(r.getResultData());
            }

            throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());

        } catch (NetworkException e) {
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.CARD_DISCOUNT_ERROR_CODE, ErrorMessages.CARD_DISCOUNT_ERROR_MESSAGE);

        }
    }

    public JSONObject sendGiftRequest(String zalbeNixCardNumber, String giftAmount, String giftMessage,
                                      String receiverZalbeNixCardNumber, String payWithBalance) throws ZalbenixException {
        try {
            Map<String, String> payload = new LinkedHashMap<>();
            String requestTime = dateFormat.format(new Date());
            payload.put("cshbCrdno", zalbeNixCardNumber);
            payload.put("giftRqstDtti", requestTime);
            payload.put("giftRqstAmt", giftAmount);
            payload.put("giftRqstMsg", giftMessage);
            payload.put("rcvCshbCrdno", receiverZalbeNixCardNumber);
            payload.put("chargTrCd", payWithBalance);

            String rspMsgS = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-06-0400", payload);
            ZalbenixResponse r = new ZalbenixResponse(rspMsgS);
            if (r.getResultCode().equals("0000000000")) {
                return new JSONObject(r.getResultData());

            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());
            }

        } catch (NetworkException e) {
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.GIFT_SEND_ERROR_CODE, ErrorMessages.GIFT_SEND_ERROR_MESSAGE);
        }
    }

    public String registerBeaconResult(String beaconCd, String beaconId, String gofbCilkUptYn) throws ZalbenixException {
        try {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("beaconCd", beaconCd);
            params.put("beaconId", beaconId);
            params.put("gofbCilkUptYn", gofbCilkUptYn);
            String rspMsgS = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0304", params);
            ZalbenixResponse r = new ZalbenixResponse(rspMsgS);
            if (r.getResultCode().equals("0000000000")) {
                // On success a fixed message is returned and the response data is ignored.
                // registerBeacon posts to the same endpoint with the same fields and returns the
                // parsed data instead.
                String result = "하차벨 등록 요청 성공";
                return result;

            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());
            }

        } catch (NetworkException e) {
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.BEACON_REGISTER_ERROR_CODE, ErrorMessages.BEACON_REGISTER_ERROR_MESSAGE);

        }
    }

    public JSONObject placeholderLookup(String arg1) throws ZalbenixException, JSONException {
        // function does nothing
        return null;
    }

    public JSONObject queryTransactionHistory(String zalbeNixCardNumber, String useTrDvCd, String trStrtDt,
                                              String trEndDt, String inqPag, String pagSz, String mnthUseDvCd,
                                              String dpmtpTrIzIncsCd) throws ZalbenixException {
        try {
            Map<String, String> payload = new LinkedHashMap<>();
            payload.put("useTrDvCd", useTrDvCd);
            payload.put("trStrtDt", trStrtDt); // 거래 시작 일자
            payload.put("trEndDt", trEndDt); // 거래 종료 일자
            payload.put("inqPag", inqPag);
            payload.put("pagSz", pagSz);
            payload.put("mnthUseDvCd", mnthUseDvCd);
            // Only this request sends the card number encrypted, under cshbCrdEn, instead of as
            // plain cshbCrdno.
            payload.put("cshbCrdEn", CryptoUtil.encrypt(zalbeNixCardNumber));
            // The same AppConfig.pendingValue is sent as etrChnlMchtNo here, in sendEmailAddress
            // and in getMerchantList.
            payload.put("etrChnlMchtNo", AppConfig.pendingValue);
            payload.put("dpmtpTrIzIncsCd", dpmtpTrIzIncsCd);
            String rawResponse = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-99-0131", payload);

            ZalbenixResponse r = new ZalbenixResponse(rawResponse);

            if (r.getResultCode().equals("0000000000")) {
                return new JSONObject(r.getResultData());

            } else {
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, r.getResultCode(), r.getResultMessage());
            }

        } catch (NetworkException e) {
            throw e;

        } catch (ZalbenixException e) {
            throw e;

        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.INTERNAL_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.TRANSACTION_HISTORY_ERROR_CODE, ErrorMessages.TRANSACTION_HISTORY_ERROR_MESSAGE);

        }
    }
  
    /**
     * Every rqstDtti and trStrtDtti is sent in this 14-digit form, year down to second. The one
     * formatter is shared by all calls on this instance.
     */
    public SimpleDateFormat df = new SimpleDateFormat( "yyyyMMddHHmmss",Locale.KOREAN);

    /**
     * Client for the Zalbenix HCE interfaces. Each method posts to one interface id through
     * ZalbenixNetwork.INSTANCE and treats only a b() value of "0000000000" as success. context must be
     * assigned before calling any method that reads the phone number or AppPrefs.
     */
    /**
     * Builds certification URLs on AppConfig.mobBaseUrl and secondaryPort, chosen by type. Types
     * "01" to "03" fill both "url" and "ipinUrl"; "04" to "06" fill only "url". Any other type,
     * null included, returns an empty object. certNo and certMngNo are used only by "05", and
     * amount only by "01" and "02".
     */
    public org.json.JSONObject buildCertificationUrls(String type, String email,
            String certNo, String certMngNo, String cardNo, int amount) throws org.json.JSONException {
        org.json.JSONObject obj = new org.json.JSONObject();
        String url;
        // The type value is also sent as bfKepDv. The two URLs hit the same endpoint and differ
        // only in ctfctDv (2 vs 1) and celnoCmprTgt (0 vs 1).
        if ("01".equals(type) || "02".equals(type)) {
            url = AppConfig.mobBaseUrl + ":" + AppConfig.secondaryPort + "/01/0/01/1/1/2/1/srvcrequpt/initialBamBfKepSefCtfct.do"
                    + "?ctfctDv=2&bfKepDv=" + type + "&bfKepPay=" + amount
                    + "&cshbCrdnoEnc=" + cardNo + "&celno=" + PhoneUtils.getPhoneNumber(context)
                    + "&celnoCmprTgt=0";
            String ipinUrl = AppConfig.mobBaseUrl + ":" + AppConfig.secondaryPort + "/01/0/01/1/1/2/1/srvcrequpt/initialBamBfKepSefCtfct.do"
                    + "?ctfctDv=1&bfKepDv=" + type
                    + "&bfKepPay=" + amount
                    + "&cshbCrdnoEnc=" + cardNo
                    + "&celno=" + PhoneUtils.getPhoneNumber(context)
                    + "&celnoCmprTgt=1";
            obj.put("url", url);
            obj.put("ipinUrl", ipinUrl);
        } else if ("03".equals(type)) {
            url = AppConfig.mobBaseUrl + ":" + AppConfig.secondaryPort + "/01/0/01/1/1/2/1/initialLsRobSafeSrvcSefCtfctRqst.do"
                    + "?ctfctDv=2&celno=" + PhoneUtils.getPhoneNumber(context) + "&celnoCmprTgt=0";
            String ipinUrl = AppConfig.mobBaseUrl + ":" + AppConfig.secondaryPort + "/01/0/01/1/1/2/1/initialLsRobSafeSrvcSefCtfctRqst.do"
                    + "?ctfctDv=1&celno=" + PhoneUtils.getPhoneNumber(context) + "&celnoCmprTgt=1";
            obj.put("url", url);
            obj.put("ipinUrl", ipinUrl);
        } else if ("04".equals(type)) {
            url = AppConfig.mobBaseUrl + ":" + AppConfig.secondaryPort + "/01/0/01/1/1/2/1/sendLsRobSafeSrvcSefCtfctNoEml.do"
                    + "?usrEmlEnc=" + email
                    + "&celnoEnc=" + PhoneUtils.getPhoneNumber(context)
                    + "&cshbCrdnoEnc=" + cardNo
                    + "&mobUsrUiccNoEnc=" + AppPrefs.getDecodedUiccId(context)
                    + "&tccMobDvCd=" + PhoneUtils.getSimCarrierCode(context);
            obj.put("url", url);
        } else if ("05".equals(type)) {
            url = AppConfig.mobBaseUrl + ":" + AppConfig.secondaryPort + "/01/0/01/1/1/2/1/inquireLsRobSafeSrvcSefCtfctNoChk.do"
                    + "?usrCtfctNo=" + certNo
                    + "&ctfctMngNo=" + certMngNo
                    + "&usrEmlEnc=" + email;
            obj.put("url", url);
        } else if ("06".equals(type)) {
            url = AppConfig.mobBaseUrl + ":" + AppConfig.secondaryPort + "/01/0/01/1/1/2/1/lsRobSafeSrvcSefCtfctCmptEml.do"
                    + "?usrEmlEnc=" + email;
            obj.put("url", url);
        }
        return obj;
    }

    /**
     * カード할인정보조회
     */
    public JSONObject requestCardDiscountInfo(String crdno, String crdDscTypCd, String bfCrdDscTypCd, String brthMd,
            String appUptYn, String schDvCd, String gradDvCd) {
        try {
            try {
                // LinkedHashMap keeps insertion order, so iterating the map yields the parameters
                // in the order of the put calls below.
                Map<String, String> params = new LinkedHashMap<>();
                String rqstDtti = df.format(new java.util.Date());
                params.put("cshbCrdno", crdno);
                params.put("rqstDtti", rqstDtti);
                params.put("crdDscTypCd", crdDscTypCd);
                params.put("bfCrdDscTypCd", bfCrdDscTypCd);
                params.put("brthMd", brthMd);
                params.put("appUptYn", appUptYn);
                params.put("schDvCd", schDvCd);
                params.put("gradDvCd", gradDvCd);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-04-0220", params);
                ZalbenixResponse resultHeader = new ZalbenixResponse(response);

                // Any b() other than ten zeros is a failure. It is thrown with b() and e(), so the
                // caller gets the response's own values rather than this method's fallback code.
                if (!resultHeader.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.RESPONSE_MODE, resultHeader.getResultCode(), resultHeader.getResultMessage());
                } else {
                    return new JSONObject(resultHeader.getData());
                }
            } catch (NetworkException e) {
                // These two pass-through catches must stay ahead of catch (Exception). Without
                // them, a ZalbenixException holding the response's b() and e() values, or a
                // NetworkException, would be caught again and rewrapped with this method's fixed
                // code and message.
                throw e; 
            } catch (ZalbenixException e) {
                throw e; 
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.CARD_DISCOUNT_INFO_CODE, ErrorMessages.CARD_DISCOUNT_INFO_MESSAGE);
            }
        } catch (Throwable thrown) {
            // Every throwable, including the checked exceptions rethrown above, goes through
            // rethrow$. That is why this signature declares no checked exceptions.
            throw rethrow$(thrown);
        }
    }

    /**
     * 가족 충전 협약 요청
     */
    public JSONObject requestFamilyCharge(String mstCardNo, String cardNo, String chargMthd, String stdAmt, String chargAmt) {
        try {
            try {
                Map<String, String> params = new LinkedHashMap<>();
                params.put("trStrtDtti", df.format(new java.util.Date()));
                params.put("cshbMstCrdno", mstCardNo);
                params.put("cshbCrdno", cardNo);
                params.put("fmlChargMthd", chargMthd);
                params.put("fmlStdAmt", stdAmt);
                params.put("fmlChargAmt", chargAmt);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-06-0110", params);
                ZalbenixResponse resultHeader = new ZalbenixResponse(response);

                if (!resultHeader.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.RESPONSE_MODE, resultHeader.getResultCode(), resultHeader.getResultMessage());
                } else {
                    return new JSONObject(resultHeader.getData());
                }
            } catch (NetworkException e) {
                throw e; 
            } catch (ZalbenixException e) {
                throw e; 
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.FAMILY_CHARGE_CODE, ErrorMessages.FAMILY_CHARGE_MESSAGE);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * 푸시기기등록
     */
    public String registerPushDevice(String dvcId, String trmlMdlNm, String appPushDvCd) {
        try {
            try {
                // The phone number is read from context at call time.
                String celno = PhoneUtils.getPhoneNumber(context);
                Map<String, String> params = new LinkedHashMap<>();
                // mobSttMeanCd and etrChnlMchtNo are always sent as empty strings here.
                params.put("mobSttMeanCd", ""); 
                params.put("etrChnlMchtNo", ""); 
                params.put("celno", celno); 
                params.put("dvcId", dvcId); 
                params.put("trmlMdlNm", trmlMdlNm); 
                params.put("appPushDvCd", appPushDvCd);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-08-0004", params);
                ZalbenixResponse resultHeader = new ZalbenixResponse(response);

                if (!resultHeader.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.RESPONSE_MODE, resultHeader.getResultCode(), resultHeader.getResultMessage());
                } else {
                    // Unlike the other methods, this returns resultHeader.toString() rather than a
                    // JSONObject built from c().
                    return resultHeader.toString();
                }
            } catch (NetworkException e) {
                throw e; 
            } catch (ZalbenixException e) {
                throw e; 
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.PUSH_DEVICE_CODE, ErrorMessages.PUSH_DEVICE_MESSAGE);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }

    }

    public JSONObject registerWfCard(String crdno, String wfcrdRegDt, String wfcrdOprsNm, String rgsnoEnc, String lastWfCdisTgtBrthDt, String wfCdisTgtDvCd, String zoneCd, String momrtTyCd, String disbitGdCd, String wfcrdOprsCelNo, String bilPlc, String wfcrdOprsZipcd, String wfcrdOprsAddr, String homeDtaddr, String wpcZipcd, String wpcAddr, String wpcDtaddr) throws ZalbenixException, NetworkException {
        // Unlike most methods here, this one declares its checked exceptions and has no rethrow$
        // wrapper, so callers must handle ZalbenixException and NetworkException.
        try {
            String rqstDtti = df.format(new java.util.Date());
            Map<String, String> params = new LinkedHashMap<>();
            params.put("rqstDtti", rqstDtti);
            params.put("cshbCrdno", crdno);
            params.put("wfcrdRegDt", wfcrdRegDt);
            params.put("wfcrdOprsNm", wfcrdOprsNm);
            params.put("rgsnoEnc", rgsnoEnc);
            params.put("lastWfCdisTgtBrthDt", lastWfCdisTgtBrthDt);
            // The card number is sent twice, as cshbCrdno and as crdno.
            params.put("crdno", crdno);
            params.put("wfCdisTgtDvCd", wfCdisTgtDvCd);
            params.put("zoneCd", zoneCd);
            params.put("momrtTyCd", momrtTyCd);
            params.put("disbitGdCd", disbitGdCd);
            params.put("wfcrdOprsCelNo", wfcrdOprsCelNo);
            params.put("bilPlc", bilPlc);

            params.put("wfcrdOprsZipcd", wfcrdOprsZipcd);
            params.put("wfcrdOprsAddr", wfcrdOprsAddr);
            params.put("homeDtaddr", homeDtaddr);
            params.put("wpcZipcd", wpcZipcd);
            params.put("wpcAddr", wpcAddr);
            params.put("wpcDtaddr", wpcDtaddr);

            // etrChnlMchtNo comes from AppConfig.pendingValue, not from a parameter.
            params.put("etrChnlMchtNo", AppConfig.pendingValue);

            String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-04-0231", params);
            ZalbenixResponse resultHeader = new ZalbenixResponse(response);

            if (!resultHeader.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.RESPONSE_MODE, resultHeader.getResultCode(), resultHeader.getResultMessage());
            } else {
                return new JSONObject(resultHeader.getData());
            }
        } catch (NetworkException e) {
            throw e; 
        } catch (ZalbenixException e) {
            throw e; 
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.WF_CARD_REGISTER_CODE, ErrorMessages.WF_CARD_REGISTER_MESSAGE);
        }
    }

    /**
     * 거래내역조회
     */
    public String getTransactionHistory(String cardno, String trStrtDt, String trEndDt, String inqPag, String pagSz, boolean inqDvCd) {
        // On normal completion result is always the built JSON text; every failure path throws
        // instead of returning null.
        String result = null;
        try {
            try {
                Map<String, String> params = new LinkedHashMap<String, String>();
                params.put("cshbCrdno", cardno);
                params.put("trStrtDt", trStrtDt);
                params.put("trEndDt", trEndDt);
                params.put("inqPag", inqPag);
                params.put("pagSz", pagSz);
                // true is sent as "2" and false as "1".
                params.put("inqDvCd", inqDvCd ? "2" : "1");

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-99-0137", params);

                ZalbenixResponse resultHeader = new ZalbenixResponse(response);

                if (!resultHeader.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.RESPONSE_MODE, resultHeader.getResultCode(), resultHeader.getResultMessage());
                } else {

                    // 응답데이터 필요없는 부분은 제거
                    JSONObject jOrigin = new JSONObject(resultHeader.getData());

                    JSONObject jInfo = new JSONObject();
                    // The summary values are copied as strings under Korean labels; getString
                    // makes each of the five required.
                    JSONObject jInfo1 = new JSONObject();
                    jInfo1.put("전체건수", jOrigin.getString("tcnt"));
                    jInfo1.put("전체페이지", jOrigin.getString("allPag"));
                    jInfo1.put("총사용금액", jOrigin.getString("tAmt"));
                    jInfo1.put("현재건수", jOrigin.getString("psntCnt"));
                    jInfo1.put("현재페이지", jOrigin.getString("psntPag"));
                    jInfo.put("정보", jInfo1);

                    // The 목록 key is added only when psntCnt is above zero, so a result may hold 정보
                    // alone. A non-numeric psntCnt throws NumberFormatException, which is reported
                    // as the TRANSACTION_HISTORY error.
                    if (Integer.parseInt(jOrigin.getString("psntCnt")) > 0) {
                        JSONArray jInfoArray = new JSONArray();
                        JSONArray jInfoList = new JSONArray(jOrigin.getString("trInf"));

                        int nCount = Integer.parseInt(jOrigin.getString("psntCnt"));

                        // The loop runs psntCnt times, not over the length of trInf. If psntCnt is
                        // larger than trInf, get(i) throws and the whole call fails with the
                        // TRANSACTION_HISTORY error instead of returning a partial page.
                        for (int i = 0; i < nCount; i++) {

                            JSONObject jInfoItem = new JSONObject();
                            JSONObject jInfoItem2 = new JSONObject(jInfoList.get(i).toString());
                            jInfoItem.put("사용금액", jInfoItem2.getString("trAmt"));
                            jInfoItem.put("사용일시", jInfoItem2.getString("trDtti"));
                            jInfoItem.put("구분", jInfoItem2.getString("useTrDvCd"));
                            jInfoItem.put("사용처1", jInfoItem2.getString("useTrInfNm1"));
                            // useTrInfNm2 may be absent and then becomes an empty string, so every
                            // item has the same five keys. The other four fields are read with
                            // getString, so a missing one fails the call.
                            jInfoItem.put("사용처2", jInfoItem2.has("useTrInfNm2") ? jInfoItem2.getString("useTrInfNm2") : "");

                            jInfoArray.put(jInfoItem);
                        }
                        jInfo.put("목록", jInfoArray);
                    }

                    result = jInfo.toString();
                }
            } catch (NetworkException e) {
                throw e; 
            } catch (ZalbenixException e) {
                throw e; 
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.TRANSACTION_HISTORY_CODE, ErrorMessages.TRANSACTION_HISTORY_MESSAGE);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
        return result;
    }

    public JSONObject requestPayPreparation(String crdno, String payMobTrNo, String trBfAmt) {
        try {
            try {
                String trStrtDtti = df.format(new java.util.Date());

                Map<String, String> params = new LinkedHashMap<String, String>();
                params.put("cshbCrdno", crdno);
                params.put("trStrtDtti", trStrtDtti);
                params.put("trBfAmt", trBfAmt);
                params.put("payMobTrNo", payMobTrNo);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-02-0101", params);
                ZalbenixResponse resultHeader = new ZalbenixResponse(response);

                if (!resultHeader.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.RESPONSE_MODE, resultHeader.getResultCode(), resultHeader.getResultMessage());
                } else {
                    // The not-enough-balance flag is cleared only after the success code; any
                    // failure leaves it as it was.
                    TLTransHce.INSTANCE.setNotEnoughBalance(false);
                    return new JSONObject(resultHeader.getData());
                }
            } catch (NetworkException e) {
                throw e; 
            } catch (ZalbenixException e) {
                throw e; 
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.PAY_PREPARATION_CODE, ErrorMessages.PAY_PREPARATION_MESSAGE);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public JSONObject registerWfCard2(String crdno, String wfcrdRegDt, String wfcrdOprsNm, String rgsnoEnc, String lastWfCdisTgtBrthDt, String wfCdisTgtDvCd, String zoneCd, String momrtTyCd, String disbitGdCd, String wfcrdOprsCelNo, String bilPlc, String wfcrdOprsZipcd, String wfcrdOprsAddr, String homeDtaddr, String wpcZipcd, String wpcAddr, String wpcDtaddr) throws ZalbenixException, NetworkException, JSONException {
        return null;
    }

    public JSONObject requestFamilyPasswordChange(String cshbCrdno, String mobCrdFmlPwd) {
        try {
            try {
                Map<String, String> params = new LinkedHashMap<>();
                params.put("trStrtDtti", df.format(new java.util.Date()));
                params.put("cshbCrdno", cshbCrdno);
                params.put("mobCrdFmlPwd", mobCrdFmlPwd);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-06-0120", params);
                ZalbenixResponse resultHeader = new ZalbenixResponse(response);

                if (!resultHeader.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.RESPONSE_MODE, resultHeader.getResultCode(), resultHeader.getResultMessage());
                } else {
                    return new JSONObject(resultHeader.getData());
                }
            } catch (NetworkException e) {
                throw e; 
            } catch (ZalbenixException e) {
                throw e; 
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.FAMILY_PASSWORD_CODE, ErrorMessages.FAMILY_PASSWORD_MESSAGE);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public JSONObject sendBeaconInfo(String gonfcDtti, String beaconCd, String beaconId, String beaconNo, String rssiDb, String[] beaconNoList, String[] beaconNoDttiFirst, String[] beaconNoDtti, String[] beaconRcvCnt, String[] beaconRssiDbCnt) throws ZalbenixException, NetworkException {
        try {

            String rqstDtti = df.format(new java.util.Date());
            // celno is read from context and sent with the beacon report.
            String celno = PhoneUtils.getPhoneNumber(context);

            // The timestamp is stored before the request is sent, so it is kept even when the post
            // or the response check fails; requestDeviceInfo reads it back later.
            AppPrefs.setTaglessTicketTime(context, rqstDtti);

            JSONArray jsonArray = new JSONArray();
            // The five arrays are read in parallel by index. Each must be at least as long as
            // beaconNoList, or ArrayIndexOutOfBoundsException is thrown and surfaces as the
            // BEACON_INFO error. An empty beaconNoList sends an empty array.
            for (int i = 0; i < beaconNoList.length; i++) {
                JSONObject jmm = new JSONObject();
                jmm.put("beaconNo", beaconNoList[i]);
                jmm.put("beaconNoDttiFirst", beaconNoDttiFirst[i]);
                jmm.put("beaconNoDtti", beaconNoDtti[i]);
                jmm.put("beaconRcvCnt", beaconRcvCnt[i]);
                jmm.put("beaconRssiDbCnt", beaconRssiDbCnt[i]);
                jsonArray.put(jmm);
            }

            JSONObject jsonObj = new JSONObject();
            jsonObj.put("celno", celno);
            jsonObj.put("rqstDtti", rqstDtti);
            jsonObj.put("gonfcDtti", gonfcDtti);
            jsonObj.put("beaconCd", beaconCd);
            jsonObj.put("beaconId", beaconId);
            jsonObj.put("beaconNo", beaconNo);
            jsonObj.put("rssiDb", rssiDb);
            jsonObj.put("beaconNoList", jsonArray);
            // appPushDvCd carries the same value as beaconCd.
            jsonObj.put("appPushDvCd", beaconCd);

            // This request posts the JSONObject itself, with beaconNoList as a nested array,
            // instead of a flat string map like the other requests.
            String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-08-0001", jsonObj);

            ZalbenixResponse resultHeader = new ZalbenixResponse(response);

            if (!resultHeader.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.RESPONSE_MODE, resultHeader.getResultCode(), resultHeader.getResultMessage());
            } else {
                return new JSONObject(resultHeader.getData());
            }

        } catch (NetworkException e) {
            throw e; 
        } catch (ZalbenixException e) {
            throw e; 
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.BEACON_INFO_CODE, ErrorMessages.BEACON_INFO_MESSAGE);
        }
    }

    public JSONObject query2(String gonfcDtti, String beaconCd, String beaconId) throws ZalbenixException, JSONException {
        return null;
    }

    /**
     * 카드 정보 조회
     */
    public JSONObject requestCardInfo2(String celno) {
        try {
            try {
                Map<String, String> params = new LinkedHashMap<>();
                // The phone number comes from the caller rather than from context, and no request
                // timestamp is sent.
                params.put("celno", celno);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0025", params);
                ZalbenixResponse resultHeader = new ZalbenixResponse(response);

                if (!resultHeader.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.RESPONSE_MODE, resultHeader.getResultCode(), resultHeader.getResultMessage());
                } else {
                    return new JSONObject(resultHeader.getData());
                }
            } catch (NetworkException e) {
                throw e; 
            } catch (ZalbenixException e) {
                throw e; 
            } catch (Exception e) {
                // Only the prefix is passed as the first argument here; the exception text is not
                // appended as in the other methods.
                throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX, ErrorMessages.CARD_INFO_CODE, ErrorMessages.CARD_INFO_MESSAGE);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * 카드상태요청
     */
    public JSONObject requestCardStatus3(String crdno) {
        try {
            try {
                String rqstDtti = df.format(new java.util.Date());
                Map<String, String> params = new LinkedHashMap<>();
                params.put("rqstDtti", rqstDtti);
                params.put("cshbCrdno", crdno);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-04-0232", params);
                ZalbenixResponse resultHeader = new ZalbenixResponse(response);

                if (!resultHeader.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.RESPONSE_MODE, resultHeader.getResultCode(), resultHeader.getResultMessage());
                } else {
                    return new JSONObject(resultHeader.getData());
                }
            } catch (NetworkException e) {
                throw e; 
            } catch (ZalbenixException e) {
                throw e; 
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.CARD_STATUS_CODE, ErrorMessages.CARD_STATUS_MESSAGE);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public JSONObject requestPayment(String cshbCrdno, String payRqstAmt, String payFeeAmt, String paySttAmt, String mobSttMeanCd, String etrChnlMchtNo, String mchtNo, String sttRfrVl1, String sttRfrVl2, String sttRfrVl3, String sttRfrVl4, String sttRfrVl5, String sttRfrVl6, String payMobTrNo) throws ZalbenixException, NetworkException {
        try {

            String trStrtDtti = df.format(new java.util.Date());

            Map<String, String> params = new LinkedHashMap<String, String>();
            params.put("trStrtDtti", trStrtDtti);
            params.put("cshbCrdno", cshbCrdno);
            // String.valueOf on a String argument resolves to the Object overload, so a null
            // amount is stored as the text "null". The other fields store null as given.
            params.put("payRqstAmt", String.valueOf(payRqstAmt));
            params.put("payFeeAmt", String.valueOf(payFeeAmt));
            params.put("paySttAmt", String.valueOf(paySttAmt));
            params.put("mobSttMeanCd", mobSttMeanCd);
            params.put("etrChnlMchtNo", etrChnlMchtNo);
            params.put("mchtNo", mchtNo);
            params.put("sttRfrVl1", sttRfrVl1);
            params.put("sttRfrVl2", sttRfrVl2);
            params.put("sttRfrVl3", sttRfrVl3);
            params.put("sttRfrVl4", sttRfrVl4);
            params.put("sttRfrVl5", sttRfrVl5);
            params.put("sttRfrVl6", sttRfrVl6);
            params.put("payMobTrNo", payMobTrNo);
            
            String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-02-0202", params);
            ZalbenixResponse resultHeader = new ZalbenixResponse(response);

            if (!resultHeader.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.RESPONSE_MODE, resultHeader.getResultCode(), resultHeader.getResultMessage());
            } else {
                // As in requestPayPreparation, the not-enough-balance flag is cleared only on
                // success.
                TLTransHce.INSTANCE.setNotEnoughBalance(false);
                JSONObject result = new JSONObject(resultHeader.getData());
                return result;
            }
        } catch (NetworkException e) {
            throw e; 
        } catch (ZalbenixException e) {
            throw e; 
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.PAYMENT_CODE, ErrorMessages.PAYMENT_MESSAGE);
        }
    }

    public JSONObject requestFamilyChargeStatus(String cshbMstCrdno, String cshbCrdno, String mobCrdFmlSts, String fmlChargMthd, String fmlStdAmt, String fmlChargAmt) {
        try {
            try {

                String trStrtDtti = df.format(new java.util.Date());
                Map<String, String> params = new LinkedHashMap<>();
                params.put("trStrtDtti", trStrtDtti);
                params.put("cshbMstCrdno", cshbMstCrdno);
                params.put("cshbCrdno", cshbCrdno);
                params.put("mobCrdFmlSts", mobCrdFmlSts);
                params.put("fmlChargMthd", fmlChargMthd);
                params.put("fmlStdAmt", fmlStdAmt);
                params.put("fmlChargAmt", fmlChargAmt);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-06-0200", params);
                ZalbenixResponse resultHeader = new ZalbenixResponse(response);

                if (!resultHeader.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.RESPONSE_MODE, resultHeader.getResultCode(), resultHeader.getResultMessage());
                } else {
                    return new JSONObject(resultHeader.getData());
                }
            } catch (NetworkException e) {
                throw e; 
            } catch (ZalbenixException e) {
                throw e; 
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.FAMILY_CHARGE_STATUS_CODE, ErrorMessages.FAMILY_CHARGE_STATUS_MESSAGE);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public JSONObject requestDeviceInfo() {
        try {
            try {
                String celno = PhoneUtils.getPhoneNumber(context);
                Map<String, String> params = new LinkedHashMap<>();
                // rqstDtti is not the current time. It is the value sendBeaconInfo stored, so this
                // request carries the timestamp of the last beacon report made through this API.
                String rqstDtti = AppPrefs.getTaglessTicketTime(context);
                params.put("celno", celno);
                params.put("rqstDtti", rqstDtti);

                String response = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-08-0003", params);
                ZalbenixResponse resultHeader = new ZalbenixResponse(response);

                if (!resultHeader.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.RESPONSE_MODE, resultHeader.getResultCode(), resultHeader.getResultMessage());
                } else {
                    return new JSONObject(resultHeader.getData());
                }
            } catch (NetworkException e) {
                throw e; 
            } catch (ZalbenixException e) {
                throw e; 
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.EXCEPTION_PREFIX + PhoneUtils.emptyOnError(e), ErrorMessages.DEVICE_INFO_CODE, ErrorMessages.DEVICE_INFO_MESSAGE);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Client for Zalbenix server messages. Each method builds a request, posts it under a message id,
     * and treats result code "0000000000" as success. Any other code becomes a ZalbenixException
     * carrying the server's code and message.
     */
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
                String requestTime = AppPrefs.getRequestDtti(context);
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
                String beaconCode = AppPrefs.getBeaconCd(context);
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
        return fetchOptpKeyInfo("01", "NFILTER");
    }

    /**
     * Maps the server's terms state to a code. It returns -3 with errorMessage "Y" and state
     * cleared when allStplAgYn is empty or "N" or mndtStplAgYn is "N". It returns -6 when
     * leaveReqYn is "Y", -3 with errorMessage "N" when collectNewStplNames() holds, and -4 otherwise.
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
                    if (collectNewStplNames()) {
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

    /**
     * Thin client over ZalbenixNetwork. Each method builds its fields under the server's key names,
     * posts them to one interface ID, and accepts the reply only when ZalbenixResponse reports a success
     * code. LinkedHashMap keeps the fields in insertion order, so the put order below is the order the
     * map iterates in.
     */
    /**
     * @brief 인증서검증
     *
     * @param cardNo 카드번호
     * @param mobSttMeanCd 모바일결제수단대분류
     * @param merchantNo 가맹점번호
     * @param trCtfctId 거래인증아이디
     * @param ctfctPswd 인증서비밀번호
     * @return 응답결과
     * @throws ZalbenixException
     */
    public JSONObject verifyCertificate(
            String cardNo, String mobSttMeanCd, String merchantNo, String trCtfctId, String ctfctPswd) {
        try {
            try {
                // Java rejects a catch clause for a checked exception that the try block can never
                // throw. This throw never runs because the condition is the constant false, but it
                // keeps the NetworkException catch below legal. Every wrapped method in this class
                // repeats the pattern.
                if (false) {
                    throw (NetworkException) null; // NetworkException 을 catch 할 수 있도록 하는 구문
                }
                String trRqstDtti = dateFormat.format(new Date());

                Map<String, String> params = new LinkedHashMap<>();
                params.put("cshbCrdno", cardNo);
                params.put("trRqstDtti", trRqstDtti);
                params.put("mobSttMeanCd", mobSttMeanCd);
                params.put("mchtNo", merchantNo);
                params.put("trCtfctId", trCtfctId);
                params.put("ctfctPswd", ctfctPswd);

                String msg = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0216", params);
                ZalbenixResponse parser = new ZalbenixResponse(msg);

                // Only the exact 10-digit all-zero code counts as success. The 6-digit code that
                // getPaymentResult accepts is treated as an error here.
                if (!parser.getResultCode().equals("0000000000"))
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR, parser.getResultCode(), parser.getResultMessage());
                // The flag is cleared only after a success code, so a rejected or interrupted
                // verification leaves it as it was. It is cleared before the body is parsed, so a
                // body that is not a JSON object still leaves it cleared while the call ends in an
                // exception.
                TLTransHce.INSTANCE.setNotEnoughBalance(false); // 잔액부족 상태 해제

                return new JSONObject(parser.getBody());
            } catch (NetworkException e) {
                // These two rethrows must stay ahead of the catch of Exception, or network and
                // server errors would be rewrapped as unexpected errors.
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                // Anything else thrown in the block, including a JSONException from a body that is
                // not a JSON object, is wrapped. The wrapper carries UNEXPECTED_ERROR plus the
                // formatted cause, with the authentication error code and message.
                throw new ZalbenixException(ErrorMessages.UNEXPECTED_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.AUTH_ERROR_CODE, ErrorMessages.AUTH_ERROR_MESSAGE);
            }
        } catch (Throwable undeclared) {
            // Every Throwable that leaves the inner block passes through rethrow, including the
            // NetworkException and ZalbenixException rethrown just above. The throw keyword in
            // front lets the compiler treat this path as ending the method, so no return value is
            // needed after it.
            throw rethrow(undeclared);
        }
    }

    /**
     * @brief 결제 결과 조회
     *
     * @param cardNo 카드번호
     * @param merchantNo 가맹점번호
     * @param merchantOrderNo 가맹점주문번호
     * @param trDateTime 거래일시
     * @param orderNo 주문번호
     * @return 응답결과
     * @throws ZalbenixException
     */
    public JSONObject getPaymentResult(String cardNo, String merchantNo, String merchantOrderNo, String trDateTime, String orderNo) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null; // NetworkException 을 catch 할 수 있도록 하는 구문
                }
                String trRqstDtti = dateFormat.format(new Date());

                Map<String, String> params = new LinkedHashMap<>();
                params.put("cshbCrdno", cardNo);
                params.put("trRqstDtti", trRqstDtti);
                params.put("mchtNo", merchantNo);
                params.put("mchtOrdrNo", merchantOrderNo);
                params.put("trDtti", trDateTime);
                params.put("ordrNo", orderNo);

                String msg = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0222", params);
                ZalbenixResponse parser = new ZalbenixResponse(msg);

                // 10자리 및 6자리 성공코드 모두 성공으로 처리
                if (parser.getResultCode().equals("0000000000") || parser.getResultCode().equals("000000"))
                    return new JSONObject(parser.getBody());
                else
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR, parser.getResultCode(), parser.getResultMessage());

            } catch (NetworkException e) { //시간초과
                throw e;         
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.UNEXPECTED_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.AUTH_ERROR_CODE, ErrorMessages.AUTH_ERROR_MESSAGE);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * @brief 결제 요청
     *
     * @param cardNo 카드번호
     * @param trStrtDtti 거래시작일시
     * @param paySttAmt 결제금액
     * @param mobSttMeanCd 모바일결제수단대분류
     * @param etrChnlMchtNo 외부채널가맹점번호
     * @param merchantNo 가맹점번호
     * @param payMobTrNo 결제 거래관리번호
     * @return 응답결과
     * @throws ZalbenixException
     */
    public JSONObject requestPayment(String cardNo, String trStrtDtti, String paySttAmt, String mobSttMeanCd, String etrChnlMchtNo, String merchantNo, String payMobTrNo) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null; // NetworkException 을 catch 할 수 있도록 하는 구문
                }
                // No timestamp is generated here. trStrtDtti comes from the caller and is sent
                // unchanged.
                Map<String, String> params = new LinkedHashMap<>();
                params.put("cshbCrdno", cardNo);
                params.put("trStrtDtti", trStrtDtti);
                params.put("paySttAmt", paySttAmt);
                params.put("mobSttMeanCd", mobSttMeanCd);
                params.put("etrChnlMchtNo", etrChnlMchtNo);
                params.put("mchtNo", merchantNo);
                params.put("payMobTrNo", payMobTrNo);

                String msg = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-02-0107", params);
                ZalbenixResponse parser = new ZalbenixResponse(msg);

                if (!parser.getResultCode().equals("0000000000"))
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR, parser.getResultCode(), parser.getResultMessage());

                return new JSONObject(parser.getBody());
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                // Unexpected failures here carry the payment error code and message rather than
                // the authentication ones.
                throw new ZalbenixException(ErrorMessages.UNEXPECTED_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.PAYMENT_ERROR_CODE, ErrorMessages.PAYMENT_ERROR_MESSAGE);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    
    /**
     * @brief 결제한도 설정
     *
     * @param cardNo 카드번호
     * @param merchantNo 가맹점번호
     * @param trPayMaxAmt 거래건별한도금액
     * @param mobSttMeanCd 모바일결제수단대분류
     */
    public void setPaymentLimit(String cardNo, String merchantNo, String trPayMaxAmt, String mobSttMeanCd) throws ZalbenixException {
        // This method has no wrapper, so only ZalbenixException is declared. Unchecked exceptions
        // propagate as they are, and nothing is returned on success.
        String trRqstDtti = dateFormat.format(new Date());

        Map<String, String> params = new LinkedHashMap<>();
        params.put("cshbCrdno", cardNo);
        params.put("trRqstDtti", trRqstDtti);
        params.put("mobSttMeanCd", mobSttMeanCd);
        // The external channel merchant number always comes from AppConfig here, not from the
        // caller.
        params.put("etrChnlMchtNo", AppConfig.pendingValue);
        params.put("mchtNo", merchantNo);
        // The caller's per-transaction limit trPayMaxAmt is sent under the key dpmtpLimitAmt.
        params.put("dpmtpLimitAmt", trPayMaxAmt);

        String msg = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0114", params);
        ZalbenixResponse parser = new ZalbenixResponse(msg);

        if (!parser.getResultCode().equals("0000000000"))
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR, parser.getResultCode(), parser.getResultMessage());
    }

    /**
     * @brief 충전 비밀번호 설정 및 변경
     *
     * @param cardNo 카드번호
     * @param etrChnlMchtNo 외부채널가맹점번호
     * @param bfChargPswd 기존충전비밀번호
     * @param afChargPswd 신규충전비밀번호
     * @param chargPswdInitYn 충전비밀번호초기화여부
     * @param kypdEncYn  키패드암호화여부
     * @return 응답결과
     * @throws ZalbenixException
     */
    public JSONObject changeChargePassword(String cardNo, String etrChnlMchtNo, String bfChargPswd, String afChargPswd, String chargPswdInitYn, String kypdEncYn) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null; // NetworkException 을 catch 할 수 있도록 하는 구문
                }
                String trRqstDtti = dateFormat.format(new Date());

                Map<String, String> params = new LinkedHashMap<>();
                params.put("cshbCrdno", cardNo);
                params.put("trRqstDtti", trRqstDtti);
                params.put("etrChnlMchtNo", etrChnlMchtNo);
                params.put("bfChargPswd", bfChargPswd);
                params.put("afChargPswd", afChargPswd);
                params.put("chargPswdInitYn", chargPswdInitYn);
                params.put("kypdEncYn", kypdEncYn);

                String msg = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0112", params);
                ZalbenixResponse parser = new ZalbenixResponse(msg);

                if (!parser.getResultCode().equals("0000000000"))
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR, parser.getResultCode(), parser.getResultMessage());

                return new JSONObject(parser.getBody());
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                // Unexpected failures carry the charge password error code and message.
                throw new ZalbenixException(ErrorMessages.UNEXPECTED_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.CHARGE_PASSWORD_ERROR_CODE, ErrorMessages.CHARGE_PASSWORD_ERROR_MESSAGE);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public void validate(String aid18) throws ZalbenixException {
    }

    public String getResultText() {
        return null;
    }

    public void notifyChange(String cardNo, String aid18) throws ZalbenixException {

    }

    /**
     * @brief 인증서 발급 요청
     *
     * @param etrChnlMchtNo 외부채널가맹점번호
     * @param mobSttMeanCd 모바일결제수단대분류
     * @param cardNo 카드번호
     * @param mchtNo 가맹점번호
     * @return 응답결과 (요청시각 rqstDtti 포함)
     * @throws ZalbenixException
     * @throws JSONException
     */
    public JSONObject requestCertificate(String etrChnlMchtNo, String mobSttMeanCd, String cardNo, String mchtNo) throws ZalbenixException, JSONException {
        // A single format call, so the request field and the returned rqstDtti always agree.
        String ctfctRqstDtti = dateFormat.format(new Date());

        Map<String, String> params = new LinkedHashMap<>();
        params.put("cshbCrdno", cardNo);
        params.put("ctfctRqstDtti", ctfctRqstDtti);
        params.put("mobSttMeanCd", mobSttMeanCd);
        params.put("etrChnlMchtNo", etrChnlMchtNo);
        params.put("mchtNo", mchtNo);

        String msg = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0113", params);
        ZalbenixResponse parser = new ZalbenixResponse(msg);

        if (parser.getResultCode().equals("0000000000")) {
            JSONObject json;
            json = new JSONObject(parser.getBody());
            // The exact timestamp sent as ctfctRqstDtti is copied into the response as rqstDtti,
            // so the caller can reuse the same value later. A body that is not a JSON object
            // throws JSONException here, unwrapped.
            json.put("rqstDtti", ctfctRqstDtti);
            return json;
        } else
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR, parser.getResultCode(), parser.getResultMessage());
    }

    public JSONObject submitRequest(String value1, String value2, String value3, String value4, String value5, String value6, String value7)
            throws ZalbenixException, JSONException {
        return null;
    }

    /**
     * @brief 약관동의 요청
     *
     * @param array 약관동의 요청 목록
     * @throws ZalbenixException
     * @throws JSONException
     */
    public void requestProvisionAgreement(JSONArray array) throws ZalbenixException, JSONException {
        String rqstDtti = dateFormat.format(new Date());

        // This request body is a JSONObject, so the caller's array is nested as is under
        // stplAgRqstList. The channel merchant number is fixed from AppConfig.
        JSONObject params = new JSONObject();
        
        params.put("trRqstDtti",rqstDtti);
        
        params.put("etrChnlMchtNo",AppConfig.pendingValue);
        
        params.put("stplAgRqstList",array);

        String msg = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0114", params);
        ZalbenixResponse parser = new ZalbenixResponse(msg);

        if (!parser.getResultCode().equals("0000000000"))
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR, parser.getResultCode(), parser.getResultMessage());
    }

    /**
     * @brief 마케팅 수신동의 업데이트
     *
     * @param usStplAgYnVl 사용자약관동의여부값
     * @param mrktgPushRcvAg 마케팅PUSH수신동의
     * @param mrktgEmlRcvAg 마케팅EML수신동의
     * @param mrktgAlimtalkRcvAg 마케팅ALIMTALK수신동의
     * @param mrktgSmsRcvAg 마케팅SMS수신동의
     * @return 응답 문자열 (없으면 빈 문자열)
     * @throws ZalbenixException
     */
    public String updateMarketingConsent(String usStplAgYnVl, String mrktgPushRcvAg, String mrktgEmlRcvAg, String mrktgAlimtalkRcvAg, String mrktgSmsRcvAg) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null; // NetworkException 을 catch 할 수 있도록 하는 구문
                }
            
                String rqstDtti = dateFormat.format(new Date());

                Map<String, String> params = new LinkedHashMap<>();
                params.put("rqstDtti", rqstDtti);
                params.put("usStplAgYnVl", usStplAgYnVl);

                params.put("mrktgPushRcvAg", mrktgPushRcvAg);
                params.put("mrktgEmlRcvAg", mrktgEmlRcvAg);
                params.put("mrktgAlimtalkRcvAg", mrktgAlimtalkRcvAg);
                params.put("mrktgSmsRcvAg", mrktgSmsRcvAg);


                // Shares interface inf-hce-05-0111 with getProvisionAgreement, which sends only
                // the terms flag. This call adds the four marketing consent values.
                String msg = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0111", params);
                ZalbenixResponse parser = new ZalbenixResponse(msg);

                if (parser.getResultCode().equals("0000000000")) {
                    // The raw body string is returned, not parsed. An empty body comes back as "".
                    String rqstId = parser.getBody();
                    if (StringUtils.isEmpty(rqstId)) return "";

                    return rqstId;
                } else
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR, parser.getResultCode(), parser.getResultMessage());

            } catch (ZalbenixException e) {
                throw e;
            } catch (NetworkException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.UNEXPECTED_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.CONSENT_UPDATE_ERROR_CODE, ErrorMessages.CONSENT_UPDATE_ERROR_MESSAGE);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * @brief 약관동의 업데이트
     *
     * @param usStplAgYnVl 사용자약관동의여부값
     * @return 응답 문자열 (없으면 빈 문자열)
     * @throws ZalbenixException
     */
    public String getProvisionAgreement(String usStplAgYnVl) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null; // NetworkException 을 catch 할 수 있도록 하는 구문
                }
                String rqstDtti = dateFormat.format(new Date());

                Map<String, String> params = new LinkedHashMap<>();
                params.put("rqstDtti", rqstDtti);

                params.put("usStplAgYnVl", usStplAgYnVl);

                // Same interface as updateMarketingConsent, but only the terms agreement flag and
                // timestamp are sent.
                String msg = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0111", params);
                ZalbenixResponse parser = new ZalbenixResponse(msg);

                if (parser.getResultCode().equals("0000000000")) {
                    String rqstId = parser.getBody();
                    if (StringUtils.isEmpty(rqstId)) return "";

                    return rqstId;
                } else
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR, parser.getResultCode(), parser.getResultMessage());

            } catch (ZalbenixException e) {
                throw e;
            } catch (NetworkException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.UNEXPECTED_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.CONSENT_UPDATE_ERROR_CODE, ErrorMessages.CONSENT_UPDATE_ERROR_MESSAGE);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * @brief 멤버가입
     */
    public JSONObject joinMember(String smrlSttNo1, String smrlSttNo3, String smrlSttNo4, String smrlSttNo5, String usStplAgYnVl, String pdpmDvCd, String mchtNo, String cshbDvMobCd,  String stplChngTyp, String birthDay, String mbrEml) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null; // NetworkException 을 catch 할 수 있도록 하는 구문
                }
                String rqstDtti = dateFormat.format(new Date());

                Map<String, String> params = new LinkedHashMap<>();
                params.put("rqstDtti", rqstDtti);
                // The device model is read from the platform, not passed in by the caller.
                params.put("trmlMdlNm", android.os.Build.MODEL);
                // smrlSttNo1, 3, 4 and 5 go out as mrktgInfCdVl1, 3, 4 and 5. There is no field
                // numbered 2.
                params.put("mrktgInfCdVl1", smrlSttNo1);
                params.put("mrktgInfCdVl3", smrlSttNo3);
                params.put("mrktgInfCdVl4", smrlSttNo4);
                params.put("mrktgInfCdVl5", smrlSttNo5);
                params.put("usStplAgYnVl", usStplAgYnVl);
                params.put("pdpmDvCd", pdpmDvCd);
                params.put("mchtNo", mchtNo);
                params.put("cshbDvMobCd", cshbDvMobCd);
                params.put("stplChngTyp", stplChngTyp);
                // Fixed to "N" for every join, whatever the caller passes.
                params.put("stpIsuYn","N");

                params.put("birthDay", birthDay);
                params.put("mbrEml", mbrEml);

                String msg = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0110", params);
                ZalbenixResponse parser = new ZalbenixResponse(msg);

                if (parser.getResultCode().equals("0000000000"))
                    return new JSONObject(parser.getBody());
                else
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR, parser.getResultCode(), parser.getResultMessage());
            } catch (ZalbenixException e) {
                throw e;
            } catch (NetworkException e) {
                throw e;
            } catch (Exception e) {
                // Unexpected failures carry the join member error code and message, the same as
                // joinMemberWithMarketing.
                throw new ZalbenixException(ErrorMessages.UNEXPECTED_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.JOIN_MEMBER_ERROR_CODE, ErrorMessages.JOIN_MEMBER_ERROR_MESSAGE);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * @brief 멤버 가입
     *
     * @param smrlSttNo1
     * @param smrlSttNo3
     * @param smrlSttNo4
     * @param smrlSttNo5
     * @param usStplAgYnVl 이용약관 동의 여부값
     * @param birthDay 생년월일
     * @param mbrEml 이메일
     * @param mrktgPushRcvAgYn 마케팅 PUSH수신동의
     * @param mrktgEmlRcvAgYn 마케팅 EML수신동의
     * @param mrktgAlimtalkRcvAgYn 마케팅 ALIMTALK수신동의
     * @param mrktgSmsRcvAgYn 마케팅 SMS수신동의

     * */
    public JSONObject joinMemberWithMarketing(String smrlSttNo1, String smrlSttNo3, String smrlSttNo4, String smrlSttNo5, String usStplAgYnVl, String pdpmDvCd, String mchtNo, String cshbDvMobCd, String stplChngTyp, String birthDay, String mbrEml, String mrktgPushRcvAgYn, String mrktgEmlRcvAgYn, String mrktgAlimtalkRcvAgYn, String mrktgSmsRcvAgYn) throws ZalbenixException, NetworkException {
        try {
            // This method declares ZalbenixException and NetworkException itself, so it has a
            // single try with no outer Throwable catch. A RuntimeException is still wrapped by the
            // Exception catch below.
            if (false) {
                throw (NetworkException) null; // NetworkException 을 catch 할 수 있도록 하는 구문
            }
            String rqstDtti = dateFormat.format(new Date());

            Map<String, String> params = new LinkedHashMap<>();
            params.put("rqstDtti", rqstDtti);
            params.put("trmlMdlNm", android.os.Build.MODEL);
            params.put("mrktgInfCdVl1", smrlSttNo1);
            params.put("mrktgInfCdVl3", smrlSttNo3);
            params.put("mrktgInfCdVl4", smrlSttNo4);
            params.put("mrktgInfCdVl5", smrlSttNo5);
            params.put("usStplAgYnVl", usStplAgYnVl);
            params.put("pdpmDvCd", pdpmDvCd);
            params.put("mchtNo", mchtNo);
            params.put("cshbDvMobCd", cshbDvMobCd);
            params.put("stplChngTyp", stplChngTyp);
            params.put("stpIsuYn","N");
            params.put("birthDay", birthDay);
            params.put("mbrEml", mbrEml);
            
            // 수신동의값 추가
            params.put("mrktgPushRcvAg", mrktgPushRcvAgYn);
            params.put("mrktgEmlRcvAg", mrktgEmlRcvAgYn);
            params.put("mrktgAlimtalkRcvAg", mrktgAlimtalkRcvAgYn);
            params.put("mrktgSmsRcvAg", mrktgSmsRcvAgYn);

            String msg = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0110", params);
            ZalbenixResponse parser = new ZalbenixResponse(msg);

            if (parser.getResultCode().equals("0000000000"))
                return new JSONObject(parser.getBody());
            else
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, parser.getResultCode(), parser.getResultMessage());
        } catch (ZalbenixException e) {
            throw e;
        } catch (NetworkException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.UNEXPECTED_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.JOIN_MEMBER_ERROR_CODE, ErrorMessages.JOIN_MEMBER_ERROR_MESSAGE);
        }
    }
    
    
    /**
     * @brief 회원 가입 확인
     */
    public JSONObject checkProvisionStatus(String etrChnlMchtNo) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null; // NetworkException 을 catch 할 수 있도록 하는 구문
                }
                String trRqstDtti = dateFormat.format(new Date());

                Map<String, String> params = new LinkedHashMap<>();
                params.put("rqstDtti", trRqstDtti);
                // pdpmDvCd and cshbDvMobCd are fixed here. The only caller input, etrChnlMchtNo,
                // is sent under the mchtNo key.
                params.put("pdpmDvCd", "2"); //결제구분 코드
                params.put("mchtNo", etrChnlMchtNo);
                params.put("cshbDvMobCd",  "00");
            
                String msg = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0100", params);

                ZalbenixResponse parser = new ZalbenixResponse(msg);

                if (parser.getResultCode().equals("0000000000")) {
                    JSONObject resultJson = new JSONObject(parser.getBody());
                    // This is the same object that is returned, so the status_provision value put
                    // below is also visible through lastResponse. A failed call leaves
                    // lastResponse unchanged.
                    lastResponse = resultJson;

                    String allStplAgYn = resultJson.optString("allStplAgYn"); // 전체약관동의여부
                    String mndtStplAgYn = resultJson.optString("mndtStplAgYn"); // 필수약관동의여부

                    // optString yields "" for a missing key. So allStplAgYn "Y" with mndtStplAgYn
                    // missing gives -4, while "Y" with "N" gives -3. A missing or empty
                    // allStplAgYn always gives -3. Any value other than "N", such as "X", counts
                    // as agreed.
                    if (StringUtils.isEmpty(allStplAgYn) || allStplAgYn.equals("N") || mndtStplAgYn.equals("N")) {
                        resultJson.put("status_provision", -3); // 약관 미동의
                    } else {
                        resultJson.put("status_provision", -4); // 약관 동의 완료
                    }

                    return resultJson;
                } else {
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR, parser.getResultCode(), parser.getResultMessage());
                }
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                // Unexpected failures, including a body that is not a JSON object, carry the
                // provision status error code and message.
                throw new ZalbenixException(ErrorMessages.UNEXPECTED_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.PROVISION_STATUS_ERROR_CODE, ErrorMessages.PROVISION_STATUS_ERROR_MESSAGE);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }


    /**
     * @brief 배치 데이터 전송
     *
     * @param batchBody
     * @throws ZalbenixException
     */
    public void sendBatch2(JSONArray batchBody) throws ZalbenixException {
        // The array is posted directly as the body, with no timestamp or card number added.
        String msg = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0316", batchBody);

        ZalbenixResponse parser = new ZalbenixResponse(msg);

        if (!parser.getResultCode().equals("0000000000"))
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR, parser.getResultCode(), parser.getResultMessage());
    }

    /**
     * @brief 발신 알림 전송
     * @param displayCellNo 발신 번호
     * @param rcvCelnoDec 수신 번호
     * @param dsptDt 발신일
     * @param dsptTi 발신시간
     * @throws ZalbenixException
     */
    public void sendDisplayNotice(String displayCellNo, String rcvCelnoDec, String dsptDt, String dsptTi) throws ZalbenixException {
        // No request timestamp is added. Dates and times are sent exactly as the caller formatted
        // them.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("dsptCelnoDec", displayCellNo);
        params.put("rcvCelnoDec", rcvCelnoDec);
        params.put("dsptDt", dsptDt);
        params.put("dsptTi", dsptTi);

        String msg = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0316", params);

        ZalbenixResponse parser = new ZalbenixResponse(msg);

        // Success needs no further action. Only a non-success code has an effect, and it throws.
        if (parser.getResultCode().equals("0000000000")) {

        } else
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR, parser.getResultCode(), parser.getResultMessage());
    }

    public JSONObject getResultJson() {
        return null;
    }

    /**
     * @brief 발신 번호 조회
     * @param dsptCelnoDec 발신 번호
     * @return 응답결과
     * @throws ZalbenixException
     */
    public JSONObject queryDisplayPhone(String dsptCelnoDec) throws ZalbenixException, JSONException {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("dsptCelnoDec", dsptCelnoDec);

        String msg = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0314", params);

        ZalbenixResponse parser = new ZalbenixResponse(msg);

        if (parser.getResultCode().equals("0000000000"))
            return new JSONObject(parser.getBody());
        else
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR, parser.getResultCode(), parser.getResultMessage());
    }

    /**
     * @brief 카드 정보 조회
     *
     * @param aid18 카드번호
     * @return 응답결과
     * @throws ZalbenixException
     */
    public JSONObject getCardInfo3(String aid18) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null; // NetworkException 을 catch 할 수 있도록 하는 구문
                }
                Map<String, String> params = new LinkedHashMap<>();
                params.put("cshbCrdno", aid18);

                String msg = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0605", params);
                ZalbenixResponse parser = new ZalbenixResponse(msg);

                if (parser.getResultCode().equals("0000000000")) {
                    return new JSONObject(parser.getBody());
                } else
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR, parser.getResultCode(), parser.getResultMessage());
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                // Unlike the other wrappers, the cause is not appended. Only UNEXPECTED_ERROR and
                // the card info code and message are kept.
                throw new ZalbenixException(ErrorMessages.UNEXPECTED_ERROR, ErrorMessages.CARD_INFO_ERROR_CODE, ErrorMessages.CARD_INFO_ERROR_MESSAGE);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * @brief 탈퇴 요청
     *
     * @param cardNo 카드번호
     * @param trDvCd 거래구분코드
     * @param leaveRsonCd 탈퇴사유코드
     * @param leaveRsonDesc 탈퇴사유내용
     * @param usimRbam USIM잔액
     * @return 응답결과
     * @throws ZalbenixException
     * @throws JSONException
     */
    public JSONObject requestWithdrawal(String cardNo, String trDvCd, String leaveRsonCd, String leaveRsonDesc, String usimRbam) throws ZalbenixException, JSONException {
        Map<String, String> params = new LinkedHashMap<>();

        // Formatted once, so trRqstDtti and rqstDtti carry the identical 14-digit value.
        String currentDate = dateFormat.format(new Date());

        params.put("cshbCrdno", cardNo);
        params.put("trRqstDtti", currentDate);
        params.put("cshbCrdno", cardNo);
        params.put("rqstDtti", currentDate);
        params.put("etrChnlMchtNo", AppConfig.pendingValue );
        params.put("trDvCd", trDvCd);
        params.put("leaveRsonCd", leaveRsonCd);
        params.put("leaveRsonDesc", leaveRsonDesc);
        params.put("usimRbam", usimRbam);

        String msg = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0900", params);
        ZalbenixResponse parser = new ZalbenixResponse(msg);

        if (parser.getResultCode().equals("0000000000"))
            return new JSONObject(parser.getBody());
        else
            throw new ZalbenixException(ErrorMessages.SERVER_ERROR, parser.getResultCode(), parser.getResultMessage());
    }

    /**
     * @brief 앱로그 전송
     *
     * @param cardNo 카드번호
     * @param log 로그 페이로드
     */
    public void uploadErrorLog(String cardNo, JSONArray log) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null; // NetworkException 을 catch 할 수 있도록 하는 구문
                }
                // The log list is nested under mobErrLogList inside a JSONObject rather than sent
                // as a flat field map.
                JSONObject json = new JSONObject();
                json.put("cshbCrdno", cardNo);
                json.put("mobErrLogList", log);

                String msg = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0202", json);
                ZalbenixResponse parser = new ZalbenixResponse(msg);

                // On success nothing is returned. Only a non-success code, a network error or a
                // wrapped exception reaches the caller.
                if (!parser.getResultCode().equals("0000000000"))
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR, parser.getResultCode(), parser.getResultMessage());
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                // Both log upload and card report wrap unexpected failures with the same report
                // error code and message.
                throw new ZalbenixException(ErrorMessages.UNEXPECTED_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.REPORT_ERROR_CODE, ErrorMessages.REPORT_ERROR_MESSAGE);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * @brief 카드 보고 전송
     *
     * @param cardNo 카드번호
     * @param rqstDtti 요청일시
     */
    public void sendCardReport(String cardNo, String rqstDtti) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null; // NetworkException 을 catch 할 수 있도록 하는 구문
                }
                Map<String, String> params = new LinkedHashMap<>();
                params.put("cshbCrdno", cardNo);
                // The caller supplies rqstDtti, so no local timestamp is generated.
                params.put("rqstDtti", rqstDtti);

                String msg = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0308", params);
                ZalbenixResponse parser = new ZalbenixResponse(msg);

                if (!parser.getResultCode().equals("0000000000"))
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR, parser.getResultCode(), parser.getResultMessage());
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.UNEXPECTED_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.REPORT_ERROR_CODE, ErrorMessages.REPORT_ERROR_MESSAGE);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * @brief 결제관련 APDU 로그 업로드
     *
     * @param cshbCrdno 카드번호
     * @param mobTrNo 모바일 거래관리번호
     * @param mobTrDvCd 모바일거래구분자
     * @param mobLogApduErr 모바일로그APDU에러
     * @return 빈 응답 객체
     * @throws ZalbenixException
     */
    public JSONObject sendApduLog(String cshbCrdno, String mobTrNo, String mobTrDvCd, String mobLogApduErr) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null; // NetworkException 을 catch 할 수 있도록 하는 구문
                }
                Map<String, String> params = new LinkedHashMap<>();
                params.put("cshbCrdno", cshbCrdno);
                params.put("mobTrNo", mobTrNo);
                params.put("mobTrDvCd", mobTrDvCd);
                params.put("mobLogApduErr", mobLogApduErr);

                String msg = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0201", params);
                ZalbenixResponse parser = new ZalbenixResponse(msg);

                // The response body is ignored. Success always yields a new empty JSONObject.
                if (parser.getResultCode().equals("0000000000")) {
                    return new JSONObject();
                } else
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR, parser.getResultCode(), parser.getResultMessage());
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                // Unexpected failures carry the APDU log error code and message.
                throw new ZalbenixException(ErrorMessages.UNEXPECTED_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.APDU_LOG_ERROR_CODE, ErrorMessages.APDU_LOG_ERROR_MESSAGE);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
    
    /**
     * @brief 충전 요청
     *
     * @param cardNo 카드번호
     * @param chargRqstAmt 충전금액
     * @param trBfBam 거래전잔액
     * @param chargMobTrNo 충전요청관리번호 (비어있으면 전송하지 않음)
     * @return 응답결과
     * @throws ZalbenixException
     */
    public JSONObject requestCharge(String cardNo, String chargRqstAmt, String trBfBam, String chargMobTrNo) {
        try {
            try {
                if (false) {
                    throw (NetworkException) null; // NetworkException 을 catch 할 수 있도록 하는 구문
                }
                Map<String, String> params = new LinkedHashMap<>();
                // Unlike requestPayment, this method stamps the request time itself. The
                // pre-charge balance trBfBam is passed through as given.
                String currentDate = dateFormat.format(new Date());

                params.put("cshbCrdno", cardNo);
                params.put("trRqstDtti", currentDate);
                params.put("chargRqstAmt", chargRqstAmt);
                params.put("trBfBam", trBfBam);
                // TextUtils.isEmpty is true for both null and "", so in either case the key is
                // left out entirely rather than sent empty.
                if (!TextUtils.isEmpty(chargMobTrNo))
                    params.put("chargMobTrNo", chargMobTrNo);

                String msg = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0401", params);
                ZalbenixResponse parser = new ZalbenixResponse(msg);

                if (parser.getResultCode().equals("0000000000")) {
                    return new JSONObject(parser.getBody());
                } else
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR, parser.getResultCode(), parser.getResultMessage());
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                // Unexpected failures carry the charge error code and message.
                throw new ZalbenixException(ErrorMessages.UNEXPECTED_ERROR + PhoneUtils.exceptionToString(e), ErrorMessages.CHARGE_ERROR_CODE, ErrorMessages.CHARGE_ERROR_MESSAGE);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Client for the Zalbenix HCE server. Each request method posts one message code with its fields
     * through ZalbenixNetwork. It accepts only the result code "0000000000" and returns the response
     * data parsed as a JSONObject.
     */
    /**
     * Opens a payment. The start timestamp is taken from the device clock here, not from the
     * caller.
     */
    public JSONObject requestPaymentStart(String cshbCrdno, String payRqstAmt, String payFeeAmt,
                                           String paySttAmt, String mobSttMeanCd, String etrChnlMchtNo,
                                           String mchtNo, String trBfAmt, String trAfAmt, String crdTrseq,
                                           String tcrdUsrDvCd, String cmprgGdsCd, String cmprgGdsNm,
                                           String mobPayTrKndCd, String userKey) throws ZalbenixException, NetworkException {
        try {
            String trStrtDtti = dateFormat.format(new Date());
            String messageCode = "inf-hce-02-0100";
            
            // LinkedHashMap keeps insertion order, so fields reach postMessage in the order they
            // are put below.
            Map<String, String> params = new LinkedHashMap<>();
            params.put("cshbCrdno", cshbCrdno);
            params.put("trStrtDtti", trStrtDtti);
            params.put("payRqstAmt", payRqstAmt);
            params.put("payFeeAmt", payFeeAmt);
            params.put("paySttAmt", paySttAmt);
            params.put("mobSttMeanCd", mobSttMeanCd);
            params.put("etrChnlMchtNo", etrChnlMchtNo);
            params.put("mchtNo", mchtNo);
            params.put("trBfAmt", trBfAmt);
            params.put("trAfAmt", trAfAmt);
            params.put("crdTrseq", crdTrseq);
            params.put("tcrdUsrDvCd", tcrdUsrDvCd);
            params.put("cmprgGdsCd", cmprgGdsCd);
            params.put("cmprgGdsNm", cmprgGdsNm);
            params.put("mobPayTrKndCd", mobPayTrKndCd);
            params.put("userKey", userKey);
                        
            String jsonString = ZalbenixNetwork.INSTANCE.postMessage(messageCode, params);
            
            ZalbenixResponse parser = new ZalbenixResponse(jsonString);
            
            // Any other result code is a server rejection. The server's own code and message are
            // carried in the exception unchanged.
            if (!parser.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.serverErrorMessage,
                        parser.getResultCode(),
                        parser.getResultMessage());
            }
            
            // If the data is not a JSON object, the JSONException falls to the generic catch and
            // is reported with the payment start error code.
            JSONObject response = new JSONObject(parser.getData());
            return response;
        } catch(NetworkException ne) {
            throw ne;
        } catch (ZalbenixException ce) {
            throw ce;
        } catch (Exception e) {
            // Every other failure, such as a null result code or unparsable data, becomes a
            // ZalbenixException with this method's own error code. The text from emptyOnError is
            // appended to the default message.
            throw new ZalbenixException(ErrorMessages.defaultErrorMessage + PhoneUtils.emptyOnError(e),
                    ErrorMessages.paymentStartErrorCode, ErrorMessages.paymentStartErrorMessage);
        }
    }

    /**
     * Approves a payment. trStrtDtti is stamped now, while akDtti is taken as given by the caller.
     */
    public JSONObject requestPaymentApproval(String cshbCrdno, String cshbCrdDvCd,
            String payRqstAmt, String payFeeAmt, String paySttAmt, String trBfAmt, String trAfAmt,
            String mchtNo, String mobPayTrKndCd, String mobSttMeanCd, String etrChnlMchtNo,
            String crdTrSeq, String tcrdUsrDvCd, String cmprgGdsCd, String cmprgGdsNm,
            String sttRfrVl1, String sttRfrVl2, String sttRfrVl3, String sttRfrVl4, String sttRfrVl5, String sttRfrVl6, String sttRfrVl7,
            String lcpDeMdc, String tcno, String csbeCdno, String vdtKeyV, String akDtti)
            throws ZalbenixException, NetworkException {
        try {
            String messageCode = "inf-hce-02-0105";
            String trStrtDtti = dateFormat.format(new Date());

            Map<String, String> params = new LinkedHashMap<>();
            params.put("cshbCrdno", cshbCrdno);
            params.put("cshbCrdDvCd", cshbCrdDvCd);
            params.put("trStrtDtti", trStrtDtti);
            params.put("payRqstAmt", payRqstAmt);
            params.put("payFeeAmt", payFeeAmt);
            params.put("paySttAmt", paySttAmt);
            params.put("trBfAmt", trBfAmt);
            params.put("trAfAmt", trAfAmt);
            params.put("mchtNo", mchtNo);
            params.put("mobPayTrKndCd", mobPayTrKndCd);
            params.put("mobSttMeanCd", mobSttMeanCd);
            params.put("etrChnlMchtNo", etrChnlMchtNo);
            params.put("crdTrSeq", crdTrSeq);
            params.put("tcrdUsrDvCd", tcrdUsrDvCd);
            params.put("cmprgGdsCd", cmprgGdsCd);
            params.put("cmprgGdsNm", cmprgGdsNm);
            params.put("sttRfrVl1", sttRfrVl1);
            params.put("sttRfrVl2", sttRfrVl2);
            params.put("sttRfrVl3", sttRfrVl3);
            params.put("sttRfrVl4", sttRfrVl4);
            params.put("sttRfrVl5", sttRfrVl5);
            params.put("sttRfrVl6", sttRfrVl6);
            params.put("sttRfrVl7", sttRfrVl7);
            params.put("lcpDeMdc", lcpDeMdc);
            params.put("tcno", tcno);
            params.put("csbeCdno", csbeCdno);
            params.put("vdtKeyV", vdtKeyV);
            params.put("akDtti", akDtti);
                        
            String jsonString = ZalbenixNetwork.INSTANCE.postMessage(messageCode, params);
            
            ZalbenixResponse parser = new ZalbenixResponse(jsonString);
            
            if (!parser.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.serverErrorMessage,
                        parser.getResultCode(),
                        parser.getResultMessage());
            }
            
            JSONObject response = new JSONObject(parser.getData());
            return response;
        } catch (NetworkException ne) {
            throw ne;
        } catch (ZalbenixException ce) {
            throw ce;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.defaultErrorMessage + PhoneUtils.emptyOnError(e),
                    ErrorMessages.paymentErrorCode, ErrorMessages.paymentErrorMessage);
        }
    }

    /**
     * Reports transit, tollway and parking records. It posts a JSONObject rather than a flat map
     * so the lists go as JSON arrays. No throws clause is declared, but checked exceptions still
     * reach the caller through rethrow$.
     */
    public JSONObject sendTransitHistory(String cshbCrdno, JSONArray purseInfoList, JSONArray transList,
            JSONArray trans2List, JSONArray tollwayList, JSONArray parkingList, String mobTrDvCd,
            String sesKeyCnt, String transAutoYn) {
        try {
            try {
                String messageCode = "inf-hce-00-0101";
                
                JSONObject requestJson = new JSONObject();
                requestJson.put("cshbCrdno", cshbCrdno);
                
                // Null or empty lists are left out of the request entirely rather than sent as
                // empty arrays. The same applies to each list below.
                if (purseInfoList != null && purseInfoList.length() > 0) {
                    requestJson.put("purseInfoList", purseInfoList);
                }
                if (transList != null && transList.length() > 0) {
                    requestJson.put("transList", transList);
                }
                if (trans2List != null && trans2List.length() > 0) {
                    requestJson.put("trans2List", trans2List);
                }
                if (tollwayList != null && tollwayList.length() > 0) {
                    requestJson.put("tollwayList", tollwayList);
                }
                if (parkingList != null && parkingList.length() > 0) {
                    requestJson.put("parkingList", parkingList);
                }
                
                // These three fields are always sent, even when every list was omitted.
                requestJson.put("mobTrDvCd", mobTrDvCd);
                requestJson.put("sesKeyCnt", sesKeyCnt);
                requestJson.put("transAutoYn", transAutoYn);
                
                String jsonString = ZalbenixNetwork.INSTANCE.postMessage(messageCode, requestJson);
                
                ZalbenixResponse parser = new ZalbenixResponse(jsonString);
                
                if (!parser.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage,
                            parser.getResultCode(),
                            parser.getResultMessage());
                }
                
                JSONObject response = new JSONObject(parser.getData());
                return response;
            } catch (NetworkException ne) {
                throw ne;
            } catch (ZalbenixException ce) {
                throw ce;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.defaultErrorMessage + PhoneUtils.emptyOnError(e),
                        ErrorMessages.transitHistoryErrorCode, ErrorMessages.transitHistoryErrorMessage);
            }
        } catch (Throwable thrown) {
            // checked exceptions pass through without a throws clause
            throw rethrow$(thrown);
        }
    }

    public JSONObject emptyRequest(int divCd, int trDtlDvCd, int page, String stdtDt, String eddtDt, 
            String maskYn, String ciNo, String etrChnlMchtNo, String trscCnsDt, String trscCnsTme, 
            String mobTrmlId, String crdNo, String onlyRc, String trBrhNo) {
        return null;
    }

    /**
     * Updates the card holder's phone numbers.
     */
    public JSONObject requestCardInfoUpdate(String cshbCrdno, String ciNo, String uptCelno, 
            String uptWaTelno, String uptRqstCd) {
        try {
            try {
                String messageCode = "inf-hce-05-0120";
                String rqstDtti = dateFormat.format(new Date());
                
                Map<String, String> params = new LinkedHashMap<>();
                params.put("rqstDtti", rqstDtti);
                params.put("cshbCrdno", cshbCrdno);
                params.put("ciNo", ciNo);
                params.put("uptCelno", uptCelno);
                params.put("uptWaTelno", uptWaTelno);
                params.put("uptRqstCd", uptRqstCd);
                // The channel merchant number comes from AppConfig.pendingValue, not from a
                // parameter.
                params.put("etrChnlMchtNo", AppConfig.pendingValue);
                            
                String jsonString = ZalbenixNetwork.INSTANCE.postMessage(messageCode, params);
                
                ZalbenixResponse parser = new ZalbenixResponse(jsonString);
                
                if (!parser.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage,
                            parser.getResultCode(),
                            parser.getResultMessage());
                }
                
                // Success is signalled only by returning without an exception. The response data
                // is not parsed, and the caller always gets a new empty object.
                JSONObject response = new JSONObject();
                return response;
            } catch (NetworkException ne) {
                throw ne;
            } catch (ZalbenixException ce) {
                throw ce;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.defaultErrorMessage + PhoneUtils.emptyOnError(e),
                        ErrorMessages.cardInfoUpdateErrorCode, ErrorMessages.cardInfoUpdateErrorMessage);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Looks up route and vehicle data by the two ids, with the same result-code check as the other
     * requests.
     */
    public JSONObject requestRouteVehicle(String routId, String vhclId) {
        try {
            try {
                String messageCode = "inf-hce-00-0330";
                
                Map<String, String> params = new LinkedHashMap<>();
                params.put("routId", routId);
                params.put("vhclId", vhclId);
                
                String jsonString = ZalbenixNetwork.INSTANCE.postMessage(messageCode, params);
                
                ZalbenixResponse parser = new ZalbenixResponse(jsonString);
                
                if (!parser.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage,
                            parser.getResultCode(),
                            parser.getResultMessage());
                }
                
                JSONObject response = new JSONObject(parser.getData());
                return response;
            } catch (NetworkException ne) {
                throw ne;
            } catch (ZalbenixException ce) {
                throw ce;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.defaultErrorMessage + PhoneUtils.emptyOnError(e),
                        ErrorMessages.routeVehicleErrorCode, ErrorMessages.routeVehicleErrorMessage);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Has no try block, so a JSONException from parsing the data reaches the caller directly
     * instead of being wrapped with an error code.
     */
    public String requestStplStatus(String rqstStplNo, String rqstStplDv) throws ZalbenixException, JSONException {
        String messageCode = "inf-hce-05-0113";
        String trRqstDtti = dateFormat.format(new Date());
        
        // Hashtable rejects null values, so a null rqstStplNo or rqstStplDv throws
        // NullPointerException here before anything is sent. It also keeps no insertion order.
        Hashtable<String, String> params = new Hashtable<>();
        params.put("trRqstDtti", trRqstDtti);
        params.put("etrChnlMchtNo", AppConfig.pendingValue);
        params.put("rqstStplNo", rqstStplNo);
        params.put("rqstStplDv", rqstStplDv);
                    
        String jsonString = ZalbenixNetwork.INSTANCE.postMessage(messageCode, params);
        
        ZalbenixResponse parser = new ZalbenixResponse(jsonString);
        
        if (!parser.getResultCode().equals("0000000000")) {
            throw new ZalbenixException(ErrorMessages.serverErrorMessage,
                    parser.getResultCode(),
                    parser.getResultMessage());
        }
        
        // Parsing and serialising the data again checks that it is a JSON object. The caller gets
        // it back as a string.
        return new JSONObject(parser.getData()).toString();
    }

    /**
     * Cancels a payment. trStrtDtti is passed in by the caller rather than stamped from the clock.
     */
    public JSONObject requestPaymentCancel(String cshbCrdno, String cshbCrdDvCd, String trStrtDtti,
            String payRqstAmt, String payFeeAmt, String paySttAmt, String trBfAmt, String trAfAmt,
            String mchtNo, String mobSttMeanCd, String etrChnlMchtNo, String algId, String crdVerCd,
            String crdTrseq, String tcrdUsrDvCd, String trApvlStgCd1, String samId2, String cntrPsamCrdSeq2,
            String psamStsCd2, String trApvlStgCd2, String trApvlStgCd3, String payMobTrNo)
            throws ZalbenixException, NetworkException {
        try {
            String messageCode = "inf-hce-02-0106";
            dateFormat.format(new Date());

            Map<String, String> params = new LinkedHashMap<>();
            params.put("cshbCrdno", cshbCrdno);
            params.put("cshbCrdDvCd", cshbCrdDvCd);
            params.put("trStrtDtti", trStrtDtti);
            params.put("payRqstAmt", payRqstAmt);
            params.put("payFeeAmt", payFeeAmt);
            params.put("paySttAmt", paySttAmt);
            params.put("trBfAmt", trBfAmt);
            params.put("trAfAmt", trAfAmt);
            params.put("mchtNo", mchtNo);
            params.put("mobSttMeanCd", mobSttMeanCd);
            params.put("etrChnlMchtNo", etrChnlMchtNo);
            params.put("algId", algId);
            params.put("crdVerCd", crdVerCd);
            params.put("crdTrseq", crdTrseq);
            params.put("tcrdUsrDvCd", tcrdUsrDvCd);
            params.put("trApvlStgCd1", trApvlStgCd1);
            params.put("samId2", samId2);
            params.put("cntrPsamCrdSeq2", cntrPsamCrdSeq2);
            params.put("psamStsCd2", psamStsCd2);
            params.put("trApvlStgCd2", trApvlStgCd2);
            params.put("trApvlStgCd3", trApvlStgCd3);
            params.put("payMobTrNo", payMobTrNo);
                        
            String jsonString = ZalbenixNetwork.INSTANCE.postMessage(messageCode, params);
            
            ZalbenixResponse parser = new ZalbenixResponse(jsonString);
            
            if (!parser.getResultCode().equals("0000000000")) {
                throw new ZalbenixException(ErrorMessages.serverErrorMessage,
                        parser.getResultCode(),
                        parser.getResultMessage());
            }
            
            JSONObject response = new JSONObject(parser.getData());
            return response;
        } catch (NetworkException ne) {
            throw ne;
        } catch (ZalbenixException ce) {
            throw ce;
        } catch (Exception e) {
            // A cancel failure reports the same error code and message as a failed approval.
            throw new ZalbenixException(ErrorMessages.defaultErrorMessage + PhoneUtils.emptyOnError(e),
                    ErrorMessages.paymentErrorCode, ErrorMessages.paymentErrorMessage);
        }
    }

    /**
     * Registers this card on this device. It returns the card settings under the output's own keys
     * and stores the pay type in AppPrefs.
     */
    public JSONObject registerCardDevice(String cshbCrdno, String etrChnlMchtNo,
            String infChkYn, String trmlMdlNm, String appIronToken) {
        try {
            try {
                String messageCode = "inf-hce-99-0101";
                
                Map<String, String> params = new LinkedHashMap<>();
                params.put("cshbCrdno", cshbCrdno);
                params.put("etrChnlMchtNo", etrChnlMchtNo);
                params.put("infChkYn", infChkYn);
                params.put("trmlMdlNm", trmlMdlNm);
                params.put("appIronToken", appIronToken);
                // Sends the numeric API level, for example SDK_INT 33 becomes "33".
                params.put("osVer", Integer.toString(Build.VERSION.SDK_INT));
                
                // The two representative fields are added only when pendingDetail is non-empty.
                // rpsEtrChnlMchtNo is then sent from pendingNote without a check of its own.
                if (!TextUtils.isEmpty(AppConfig.pendingDetail)) {
                    params.put("rpsEtrChnlMchtNo", AppConfig.pendingNote);
                    params.put("rpsMbrId", AppConfig.pendingDetail);
                }
                            
                String jsonString = ZalbenixNetwork.INSTANCE.postMessage(messageCode, params);
                
                ZalbenixResponse parser = new ZalbenixResponse(jsonString);
                
                if (!parser.getResultCode().equals("0000000000")) {
                    throw new ZalbenixException(ErrorMessages.serverErrorMessage,
                            parser.getResultCode(),
                            parser.getResultMessage());
                }
                
                JSONObject response = new JSONObject(parser.getData());
                
                // Config 값 저장
                AppPrefs.setPayType(context, response.getString("pdpmDvCd"));
                
                JSONObject json = new JSONObject();
                // Fields use one of three reads. getString marks a required field, and a missing
                // one throws JSONException, which surfaces as the card device error. has() with ""
                // and optString both give "" for an absent optional field.
                json.put("선후불구분코드", response.getString("pdpmDvCd"));
                json.put("오너십", response.getString("ospYn"));
                json.put("오너십가맹점상호명", response.getString("ospMchtFrnmNm"));
                json.put("자동충전설정여부", response.getString("autoChargStgupYn"));
                json.put("후불카드등록여부", response.getString("dpmCrdRegYn"));
                json.put("간편결제사용여부", response.getString("smpSttUseYn"));
                json.put("할인유형코드", response.getString("dscTypCd"));
                json.put("자동충전가맹점상호명", response.has("autoChargMchtFrnmNm") ? response.getString("autoChargMchtFrnmNm") : "");
                json.put("자동충전가맹점번호", response.has("autoChargMchtNo") ? response.getString("autoChargMchtNo") : "");
                json.put("자동충전카드사키값", response.has("autoChargCdcoKeyVl") ? response.getString("autoChargCdcoKeyVl") : "");
                json.put("자동충전금액", response.has("autoChargAmt") ? response.getString("autoChargAmt") : "");
                json.put("자동충전하한금액", response.has("autoChargDlmAmt") ? response.getString("autoChargDlmAmt") : "");
                json.put("자동충전수수료구분코드", response.has("autoChargFeeCalTypCd") ? response.getString("autoChargFeeCalTypCd") : "");
                json.put("자동충전카드사수수료율", response.has("autoChargFeeInf") ? response.getString("autoChargFeeInf") : "");
                json.put("후불등록가맹점상호명", response.has("dpmMchtFrnmNm") ? response.getString("dpmMchtFrnmNm") : "");
                json.put("후불등록가맹점코드", response.has("dpmMchtNo") ? response.getString("dpmMchtNo") : "");
                json.put("후불등록가맹점키값", response.has("dpmCdcoKeyVl") ? response.getString("dpmCdcoKeyVl") : "");
                json.put("환불처리여부", response.getString("rpmProssYn"));
                json.put("할인유형변경신청가능여부", response.getString("dscTypUptReqPsbYn"));
                json.put("롯데멤버스등록여부", response.getString("ltmbsRegYn"));
                json.put("자동충전수단", response.has("autoChargMean") ? response.getString("autoChargMean") : "");
                json.put("소득공제신청상태코드", response.getString("indctReqStsCd"));
                json.put("모바일단말기소유구분코드", response.getString("mobTrmlOwnDvCd"));
                json.put("수동한도복원가능여부", response.has("mnlLimitRstnPsbYn") ? response.getString("mnlLimitRstnPsbYn") : "");
                json.put("자동한도복원가능여부", response.has("autoLimitRstnPsbYn") ? response.getString("autoLimitRstnPsbYn") : "");
                json.put("선물수신여부", response.getString("giftRcvYn"));
                json.put("선물요청수신여부", response.getString("giftRqstRcvYn"));
                json.put("약관동의여부", response.getString("stplAgYn"));
                json.put("분실도난서비스신청여부", response.getString("lsRobSrvcYn"));
                json.put("분실도난가입가능여부", response.getString("lsRobSrvcNtryPsbYn"));
                json.put("분실도난신고여부", response.getString("lsRobRprtYn"));
                json.put("분실도난서비스가입신청완료날짜", response.has("lsRobSrvcNtryReqCmptDt") ? response.getString("lsRobSrvcNtryReqCmptDt") : "");
                json.put("미완료거래존재여부", response.getString("ncmptTrExscYn"));
                json.put("이벤트리워드발송여부", response.optString("evntRwdSndYn"));
                json.put("인터넷지불거래진행여부", response.optString("inetPayTrPrgYn"));
                json.put("인증관리번호", response.optString("ctfctMngNo"));
                // The card number is echoed from the argument, not taken from the response.
                json.put("캐시비카드번호", cshbCrdno);
                json.put("한도복원기준금액", response.getString("dpmLimitStdAmt"));
                json.put("fciInfo", response.getString("fciInfo"));
                json.put("지불시한도복원진행여부", response.optString("autoLimitRstnPrgstYn"));
                json.put("새벽한도복원진행여부", response.optString("mornLimitRstnPrgstYn"));
                json.put("ci수집완료여부", response.optString("ciCltYn"));
                json.put("알뜰교통카드가입여부", response.optString("frgNtryYn"));
                json.put("법정대리인동의필요여부", response.optString("legRepAgYn"));
                json.put("법정대리인동의필요여부", response.optString("legRepAgYn"));
                json.put("후불한도금액", response.optString("dpmLimitAmt"));
                json.put("K패스가입여부", response.optString("kpssNtryYn"));
                json.put("할인유효일자", response.optString("dscVldDt"));

                // Checked after the output is built. When the server says legal-representative
                // consent is needed, the built result is discarded and the call fails with the
                // consent error code.
                if ("Y".equals(response.optString("legRepAgYn"))) {
                    throw new ZalbenixException(ErrorMessages.defaultErrorMessage,
                            ErrorMessages.legalRepConsentErrorCode,
                            ErrorMessages.legalRepConsentErrorMessage);
                }
                
                // Runs only when representative fields were sent and the server reports ospYn "Y".
                // Because it comes after the consent check, it is skipped whenever that check
                // throws.
                if (!TextUtils.isEmpty(AppConfig.pendingDetail) &&
                        "Y".equals(response.getString("ospYn"))) {
                    releaseRepresentative();
                }
                
                return json;
            } catch (NetworkException ne) {
                throw ne;
            } catch (ZalbenixException ce) {
                throw ce;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.defaultErrorMessage + PhoneUtils.emptyOnError(e),
                        ErrorMessages.cardDeviceErrorCode, ErrorMessages.cardDeviceErrorMessage);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public JSONObject loadCardStatusStub(String cshbCrdno, String cshbCrdDvCd, String trRqstDtti,
            String payRqstAmt, String payFeeAmt, String paySttAmt, String mchtNo, String mobSttMeanCd,
            String etrChnlMchtNo) throws ZalbenixException, JSONException {
        return null;
    }

    public JSONObject fetchEnabledState(boolean login_yn) { return null; }

	/**
	 * 단말등록
	 */

    public JSONObject registerDevice(String card_serial, String branch_no, String fg_info_check,
									 String device_name, String device_brand) {
		try {
			try {
				// 아래 NetworkException catch 를 위한 구문
				if (false) {
					throw (NetworkException) null;
				}
				// LinkedHashMap keeps the fields in the order they are put.
				Map<String, String> params = new LinkedHashMap<>();
				params.put("cshbCrdno", card_serial);
				params.put("etrChnlMchtNo", branch_no);
				params.put("infChkYn", fg_info_check);
				params.put("trmlMdlNm", device_name);
				params.put("appIronToken", device_brand);
				params.put("osVer", Integer.toString(Build.VERSION.SDK_INT));	// 안드로이드 버전
				// The representative fields are gated on pendingDetail only. If pendingNote is
				// empty, rpsEtrChnlMchtNo is still sent, with whatever pendingNote holds.
				if(!TextUtils.isEmpty(AppConfig.pendingDetail)) {
					params.put("rpsEtrChnlMchtNo", AppConfig.pendingNote);	// 대표 가맹점번호
					params.put("rpsMbrId", AppConfig.pendingDetail);		// 대표 회원 ID
				}

				String postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-99-0101", params);

				ZalbenixResponse parser = new ZalbenixResponse(postMessage);
				String errCode = parser.getResultCode();
				String errMsg = parser.getResultMessage();

				// Only the exact ten-zero code counts as success. Any other code, including an
				// empty one, is thrown with the server's code and message.
				if (errCode.equals("0000000000")) {
					// getData must hold a JSON object string. Anything else fails in the
					// JSONObject constructor and is reported through the generic catch.
					return new JSONObject(parser.getData());
				}
				else {
					throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
				}


			}catch (NetworkException e) {

				throw e;
			}catch (ZalbenixException e) {

				throw e;
			} catch (Exception e) {
				throw new ZalbenixException(ErrorMessages.internalError + PhoneUtils.emptyOnError(e), ErrorMessages.deviceRegisterErrorCode, ErrorMessages.deviceRegisterErrorMessage);
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}


	}

    public String fetchAccountNumber( String user_no,  String hd_after_par,  String contents,  String name,  String hd_par) { return null; }

    public JSONObject fetchSettlementInfo(String card_no) { return null; }

    public JSONObject fetchCardStatus(String arrList, String memberYn, String memberId, String idipKey, String cardNumber) throws ZalbenixException, JSONException { return null; }

	public JSONObject fetchDefaultInfo() { return null; }

	public JSONObject fetchDefaultInfoByKey(String card_serial) { return null; }

	public JSONObject fetchRecordList(int offset, int count, int type, String key, String from, String to, String option) { return null; }

	public String fetchStatusMessage() { return null; }

	public JSONObject fetchCardData(String card_serial) throws ZalbenixException, JSONException { return null; }

	public JSONObject requestPhoneCheck(String phone_number) {
		try {
			try {
				// 아래 NetworkException catch 를 위한 구문
				if (false) {
					throw (NetworkException) null;
				}
				Map<String, String> params = new LinkedHashMap<>();
				params.put("celno", phone_number);

				String postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-02-0311", params);

				ZalbenixResponse parser = new ZalbenixResponse(postMessage);
				String errCode = parser.getResultCode();
				String errMsg = parser.getResultMessage();
				if (errCode.equals("0000000000")) {
					return new JSONObject(parser.getData());
				}
				else {
					throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
				}
			} catch (NetworkException e) {

				throw e;
			}catch (ZalbenixException e) {

				throw e;
			} catch (Exception e) {
				throw new ZalbenixException(ErrorMessages.internalError, ErrorMessages.phoneCheckErrorCode, ErrorMessages.phoneCheckErrorMessage);
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}

	}

	/**
	 * 간편 회원가입
	 */
	public JSONObject registerMember(String member_id, String branch_no, String info_check, String encryption_yn, String rsa_number) {

		try {
			try {
				// 아래 NetworkException catch 를 위한 구문
				if (false) {
					throw (NetworkException) null;
				}
				Map<String, String> params = new LinkedHashMap<>();
				params.put("mbrId", member_id);
				params.put("ntryChnlDvCd", branch_no);
				params.put("ciNo", info_check);
				params.put("rsaEncYn", encryption_yn);
				params.put("comSeq", rsa_number);
				// The entry merchant number is always taken from AppConfig.pendingValue, not from
				// branch_no, which is sent as ntryChnlDvCd.
				params.put("etrChnlMchtNo", AppConfig.pendingValue);

				// TextUtils.isEmpty treats both null and "" as empty. An absent rsa_number
				// therefore sends an empty encTypVl, and a present one marks the payload as RSA.
				if(!TextUtils.isEmpty(rsa_number)) {
					params.put("encTypVl", "RSA");
				}
				else {
					params.put("encTypVl", "");
				}

				String postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0100", params);

				ZalbenixResponse parser = new ZalbenixResponse(postMessage);
				String errCode = parser.getResultCode();
				String errMsg = parser.getResultMessage();
				if (errCode.equals("0000000000")) {
					return new JSONObject(parser.getData());
				}
				else {
					throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
				}
			} catch (NetworkException e) {

				throw e;
			}catch (ZalbenixException e) {

				throw e;
			} catch (Exception e) {
				throw new ZalbenixException(ErrorMessages.internalError + PhoneUtils.emptyOnError(e), ErrorMessages.memberRegisterErrorCode, ErrorMessages.memberRegisterErrorMessage);
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}

	}

	/**
	 * 약관 설정 변경.
	 */
	public JSONObject registerWithAgreement(String member_id, String reg_chnl_dv_cd, String stplId, String stpl_ag_yn) {

		try {
			try {
				// 아래 NetworkException catch 를 위한 구문
				if (false) {
					throw (NetworkException) null;
				}
				Map<String, String> params = new LinkedHashMap<>();

				params.put("mbrId", member_id);
				params.put("ntryChnlDvCd", reg_chnl_dv_cd);
				params.put("cshbCrdno", stplId);
				params.put("allStplAgYn", stpl_ag_yn);

				ZalbenixResponse parser;
				String errCode;
				String errMsg;

				String postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0220", params);

				parser = new ZalbenixResponse(postMessage);
				errCode = parser.getResultCode();
				errMsg = parser.getResultMessage();
				if (errCode.equals("0000000000")) {
					return new JSONObject(parser.getData());
				}
				// 회원 아님
				else if ("CBMUU00111".equals(errCode)) {

					// 간편 회원 등록
					postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0210", params);
					parser = new ZalbenixResponse(postMessage);
					errCode = parser.getResultCode();
					errMsg = parser.getResultMessage();
					if (!errCode.equals("0000000000")) {
						throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
					}

					// 약관 설정 재요청
					postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0220", params);
					parser = new ZalbenixResponse(postMessage);
					errCode = parser.getResultCode();
					errMsg = parser.getResultMessage();
					if (!errCode.equals("0000000000")) {
						throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
					}
					return new JSONObject(parser.getData());


				}
				else {
					throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
				}
			} catch (NetworkException e) {

				throw e;
			}catch (ZalbenixException e) {

				throw e;
			} catch (Exception e) {
				throw new ZalbenixException(ErrorMessages.internalError + PhoneUtils.emptyOnError(e), ErrorMessages.agreementErrorCode, ErrorMessages.agreementErrorMessage);
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * This method lets checked exceptions out directly instead of going through rethrowUnchecked.
	 * Each failure is also printed before it is rethrown.
	 */
	public JSONObject loginWithPassword(String ebmethod, String password, String ciNo) throws ZalbenixException, NetworkException {

		try {
				// 아래 NetworkException catch 를 위한 구문
				if (false) {
					throw (NetworkException) null;
				}

				String timestamp = dateFormat.format(new Date());

				Map<String, String> params = new LinkedHashMap<>();
				params.put("rqstDtti", timestamp);

				params.put("mbrId", ebmethod);
				params.put("pswdEnc", password);
				params.put("ciNo", ciNo);

				ZalbenixResponse parser;
				String errCode;
				String errMsg;

				// Login posts to the same endpoint that joinMember and the agreement recovery use
				// for registration.
				String postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0210", params);
				parser = new ZalbenixResponse(postMessage);
				errCode = parser.getResultCode();
				errMsg = parser.getResultMessage();
				if (errCode.equals("0000000000")) {
					return new JSONObject(parser.getData());
				} else {
					throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
				}

		} catch (NetworkException e) {
			e.printStackTrace();

			throw e;
		}catch (ZalbenixException e) {
			e.printStackTrace();

			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw new ZalbenixException(ErrorMessages.internalError + PhoneUtils.emptyOnError(e), ErrorMessages.memberLoginErrorCode, ErrorMessages.memberLoginErrorMessage);
		}
	}

	/**
	 * 회원 가입
	 */
	public JSONObject joinMember(String member_id, String reg_chnl_dv_cd, String email, String gender_type,
								 String age_type, String birth_md, String stpl_ag_yn, String device_id,
								 String member_name, String ci_no, String encryption_yn, String rsa_number) throws ZalbenixException, NetworkException {

		try {
			// 아래 NetworkException catch 를 위한 구문
			if (false) {
				throw (NetworkException) null;
			}
			Map<String, String> params = new LinkedHashMap<>();
			// This is gated on pendingDetail, but only the representative merchant number is sent.
			// No rpsMbrId is added here.
			if(!TextUtils.isEmpty(AppConfig.pendingDetail)) {
				params.put("rpsEtrChnlMchtNo", AppConfig.pendingNote);	// 대표 가맹점번호
			}
			params.put("mbrId", member_id);
			params.put("ntryChnlDvCd", reg_chnl_dv_cd);
			params.put("mbrEml", email);
			params.put("gndrCd", gender_type);
			params.put("mobMbrAgeDvCd", age_type);
			params.put("brthMd", birth_md);
			params.put("allStplAgYn", stpl_ag_yn);
			params.put("dvcId", device_id);
			params.put("mbrNm", member_name);
			params.put("ciNo", ci_no);
			params.put("mobSttMeanCd", AppConfig.pendingFlag);
			params.put("etrChnlMchtNo", AppConfig.pendingValue);
			params.put("rsaEncYn", encryption_yn);
			params.put("comSeq", rsa_number);

			if(!TextUtils.isEmpty(rsa_number)) {
				params.put("encTypVl", "RSA");
			}
			else {
				params.put("encTypVl", "");
			}

			String postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0210", params);

			ZalbenixResponse parser = new ZalbenixResponse(postMessage);
			String errCode = parser.getResultCode();
			String errMsg = parser.getResultMessage();
			if (errCode.equals("0000000000")) {
				return new JSONObject(parser.getData());
			}
			else {
				throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
			}
		} catch (NetworkException e) {
			e.printStackTrace();

			throw e;
		}catch (ZalbenixException e) {
			e.printStackTrace();

			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw new ZalbenixException(ErrorMessages.internalError + PhoneUtils.emptyOnError(e), ErrorMessages.memberLoginErrorCode, ErrorMessages.memberLoginErrorMessage);
		}
	}

	public JSONObject requestDeviceCheck(String str, String token) {

		try {
			try {
				// 아래 NetworkException catch 를 위한 구문
				if (false) {
					throw (NetworkException) null;
				}
				Map<String, String> params = new LinkedHashMap<>();

				params.put("cshbCrdno", str);
				params.put("mobPdpmCd", token);

				String postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-99-0140", params);

				ZalbenixResponse parser = new ZalbenixResponse(postMessage);
				String errCode = parser.getResultCode();
				String errMsg = parser.getResultMessage();
				if (errCode.equals("0000000000")) {
					return new JSONObject(parser.getData());
				}
				else {
					throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
				}
			}catch (NetworkException e) {

				throw e;
			}catch (ZalbenixException e) {

				throw e;
			} catch (Exception e) {
				throw new ZalbenixException(ErrorMessages.internalError + PhoneUtils.emptyOnError(e), ErrorMessages.deviceCheckErrorCode, ErrorMessages.deviceCheckErrorMessage);
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * 충전 거래 요청
	 */
	public JSONObject requestChargeTransaction(String card_serial, String branch_no, String charge_type,
											   String merchant_no, String stco_key, String connector_yn) {

		try {
			try {
				// 아래 NetworkException catch 를 위한 구문
				if (false) {
					throw (NetworkException) null;
				}
				// The timestamp is taken when the request is built, so it reflects the device
				// clock, not the server time.
				String timestamp = dateFormat.format(new Date());

				Map<String, String> params = new LinkedHashMap<>();
				// This endpoint names the timestamp trRqstDtti, while payment-method and member
				// calls use rqstDtti.
				params.put("trRqstDtti", timestamp);
				params.put("cshbCrdno", card_serial);
				params.put("mobChargTrKndCd", charge_type);
				params.put("etrChnlMchtNo", branch_no);
				params.put("mchtNo", merchant_no);
				params.put("stcoKeyVl", stco_key);
				params.put("cnctrYn", connector_yn);

				String postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0107", params);

				ZalbenixResponse parser = new ZalbenixResponse(postMessage);
				String errCode = parser.getResultCode();
				String errMsg = parser.getResultMessage();
				if (errCode.equals("0000000000")) {
					return new JSONObject(parser.getData());
				}
				else {
					throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
				}
			}catch (NetworkException e) {

				throw e;
			}catch (ZalbenixException e) {

				throw e;
			} catch (Exception e) {
				throw new ZalbenixException(ErrorMessages.internalError + PhoneUtils.emptyOnError(e), ErrorMessages.chargeTransactionErrorCode, ErrorMessages.chargeTransactionErrorMessage);
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * 결제수단 요청
	 */
	public JSONObject requestPaymentMethod(String card_serial, String settlement_mean_cd, String merchant_no, String stco_key) {

		try {
			try {
				// 아래 NetworkException catch 를 위한 구문
				if (false) {
					throw (NetworkException) null;
				}
				String timestamp = dateFormat.format(new Date());

				Map<String, String> params = new LinkedHashMap<>();
				params.put("cshbCrdno", card_serial);
				params.put("rqstDtti", timestamp);
				params.put("mobSttMeanCd", settlement_mean_cd);
				params.put("mchtNo", merchant_no);
				params.put("stcoKeyVl", stco_key);

				String postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0103", params);

				ZalbenixResponse parser = new ZalbenixResponse(postMessage);
				String errCode = parser.getResultCode();
				String errMsg = parser.getResultMessage();
				if (errCode.equals("0000000000")) {
					return new JSONObject(parser.getData());
				}
				else {
					throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
				}
			}catch (NetworkException e) {

				throw e;
			}catch (ZalbenixException e) {

				throw e;
			} catch (Exception e) {
				throw new ZalbenixException(ErrorMessages.internalError + PhoneUtils.emptyOnError(e), ErrorMessages.paymentMethodErrorCode, ErrorMessages.paymentMethodErrorMessage);
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * 결제카드 등록
	 */
	public JSONObject registerChargeCard(String card_serial, String card_password, String card_valid_period,
										 String credit_card_no, String ci_no, String cvc2, String settlement_mean_cd,
										 String merchant_no, String stco_key, String otc_no, String com_seq,
										 String branch_no, String keypad_enc_yn, String cert_key, String reg_no,
										 String rsa_enc_yn, String limit_std_amt, String auto_limit_yn,
										 String morning_limit_yn) throws ZalbenixException, NetworkException {

		// This is only a default. It survives only on the "59" path below.
		String entryMerchantNo = "1022242713";
		try {
			// 아래 NetworkException catch 를 위한 구문
			if (false) {
				throw (NetworkException) null;
			}
			String timestamp = dateFormat.format(new Date());

			// 특정 가맹점 조합은 지정된 가맹점번호/결제수단 코드로 요청
			String merchantNo;
			// A payment card registration for merchant_no "1022141580" under entry merchant
			// "1022242713" is sent with entry merchant "1000103935" and settlement code "02". The
			// mchtNo field still carries the caller's merchant_no. Because "1022242713" is not in
			// the list below, this "02" is never replaced by "59".
			if ("1022242713".equals(AppConfig.pendingValue) && "1022141580".equals(merchant_no)) {
				merchantNo = "1000103935";
				settlement_mean_cd = "02";
			} else {
				merchantNo = branch_no;
			}
			// For the four listed entry merchants, the default "1022242713" stays as etrChnlMchtNo
			// and the settlement code is forced to "59", whatever branch_no or the first rule
			// chose. For example, pendingValue "1022374862" sends etrChnlMchtNo "1022242713" and
			// mobSttMeanCd "59". For every other entry merchant, the branch_no or override from
			// above is sent.
			if (!"1022374862".equals(AppConfig.pendingValue) && !"1022478005".equals(AppConfig.pendingValue)
					&& !"1022523018".equals(AppConfig.pendingValue) && !"1022547901".equals(AppConfig.pendingValue)) {
				entryMerchantNo = merchantNo;
			} else {
				settlement_mean_cd = "59";
			}

			Map<String, String> params = new LinkedHashMap<>();
			params.put("cshbCrdno", card_serial);
			params.put("trRqstDtti", timestamp);
			params.put("sttCrdPswd", card_password);
			params.put("sttCrdVldPrid", card_valid_period);
			params.put("crdtCrdno", credit_card_no);
			params.put("usrCiNo", ci_no);
			params.put("cvc2Vl", cvc2);
			params.put("mobSttMeanCd", settlement_mean_cd);
			params.put("mchtNo", merchant_no);
			params.put("stcoKeyVl", stco_key);
			params.put("otcNo", otc_no);
			params.put("comSeq", com_seq);
			params.put("etrChnlMchtNo", entryMerchantNo);
			params.put("kypdEncYn", keypad_enc_yn);
			params.put("ctfctKeyVl", cert_key);
			params.put("rgsno", reg_no);
			params.put("rsaEncYn", rsa_enc_yn);
			params.put("dpmLimitStdAmt", limit_std_amt);
			params.put("autoLimitRstnPrgstYn", auto_limit_yn);
			params.put("mornLimitRstnPrgstYn", morning_limit_yn);
			// The charge limit comes from a shared constant, not from the caller. It is sent as
			// its decimal string.
			params.put("dpmtpLimitAmt", String.valueOf(ErrorMessages.chargeLimitAmount));

			String postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0106", params);

			ZalbenixResponse parser = new ZalbenixResponse(postMessage);
			String errCode = parser.getResultCode();
			String errMsg = parser.getResultMessage();
			if (!errCode.equals("0000000000")) {
				throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
			}
			// The server's data is dropped. Success yields an empty object, and any non-zero code
			// throws.
			return new JSONObject();
		} catch (NetworkException e) {

			throw e;
		}catch (ZalbenixException e) {

			throw e;
		} catch (Exception e) {
			throw new ZalbenixException(ErrorMessages.internalError + PhoneUtils.emptyOnError(e), ErrorMessages.paymentCardRegisterErrorCode, ErrorMessages.paymentCardRegisterErrorMessage);
		}
	}

	/**
	 * 간편 회원 수정
	 */
	public JSONObject updateMemberInfo(String member_id, String mobile_number, String etc_number,
									   String request_code, String member_name, String birthday, String gender_type, String encryption_yn,
									   String modulus_value, String etc, String save_pw, String encType) {

		try {
			try {
				// 아래 NetworkException catch 를 위한 구문
				if (false) {
					throw (NetworkException) null;
				}

				String timestamp = dateFormat.format(new Date());

				Map<String, String> params = new LinkedHashMap<>();

				params.put("rqstDtti", timestamp);
				params.put("ciNo", member_id);
				params.put("uptCelno", mobile_number);
				params.put("uptWaTelno", etc_number);
				params.put("uptRqstCd", request_code);

				// The personal-update flag and request code are fixed. Callers cannot change them.
				params.put("psnlUpdYn", "Y");
				params.put("psnlUptRqstCd", "0");

				params.put("usrNm", member_name);
				params.put("birthDay", birthday);
				params.put("gndrCd", gender_type);
				params.put("etrChnlMchtNo", AppConfig.pendingValue);

				// RSA 암호화 파라미터
				params.put("rsaEncYn", encryption_yn);
				params.put("comSeq", modulus_value);
				params.put("natyCd", etc);

				params.put("nvrMbrId", save_pw);

				// Without a modulus, the caller's encType is sent as it is, which may be null or
				// empty.
				if(!TextUtils.isEmpty(modulus_value)) {
					params.put("encTypVl", "RSA");
				}
				else {
					params.put("encTypVl", encType);
				}

				ZalbenixResponse parser;
				String errCode;
				String errMsg;


					// Only the result code matters here. On success the response data is ignored
					// and an empty object is returned.
					String postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0120", params);
					parser = new ZalbenixResponse(postMessage);
					errCode = parser.getResultCode();
					errMsg = parser.getResultMessage();

					if (!errCode.equals("0000000000")) {
						throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
					}

				return new JSONObject();

			}  catch (NetworkException e) {

				throw e;
			}catch (ZalbenixException e) {

				throw e;
			} catch (Exception e) {
				throw new ZalbenixException(ErrorMessages.internalError + PhoneUtils.emptyOnError(e), ErrorMessages.memberUpdateErrorCode, ErrorMessages.memberUpdateErrorMessage);
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}

	}

	/**
	 * 간편 회원 수정
	 */
	public JSONObject updatePersonalInfo(String member_id, String mobile_number, String etc_number,
										   String request_code, String member_name, String birthday, String gender_type, String encryption_yn,
										   String modulus_value, String etc) {

		try {
			try {
				// 아래 NetworkException catch 를 위한 구문
				if (false) {
					throw (NetworkException) null;
				}

				String timestamp = dateFormat.format(new Date());

				Map<String, String> params = new LinkedHashMap<>();

				params.put("rqstDtti", timestamp);
				params.put("ciNo", member_id);
				params.put("uptCelno", mobile_number);
				params.put("uptWaTelno", etc_number);
				params.put("uptRqstCd", request_code);

				params.put("psnlUpdYn", "Y");
				params.put("psnlUptRqstCd", "0");

				params.put("usrNm", member_name);
				params.put("birthDay", birthday);
				params.put("gndrCd", gender_type);
				params.put("etrChnlMchtNo", AppConfig.pendingValue);

				// RSA 암호화 파라미터
				params.put("rsaEncYn", encryption_yn);
				params.put("comSeq", modulus_value);
				params.put("natyCd", etc);

				ZalbenixResponse parser;
				String errCode;
				String errMsg;

				// This uses the same endpoint and fields as updateMemberInfo, except that nvrMbrId
				// and encTypVl are not sent.
				String postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0120", params);

				parser = new ZalbenixResponse(postMessage);
				errCode = parser.getResultCode();
				errMsg = parser.getResultMessage();

				if (errCode.equals("0000000000")) {
					return new JSONObject();
				}
				else {
					throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
				}

			}  catch (NetworkException e) {

				throw e;
			}catch (ZalbenixException e) {

				throw e;
			} catch (Exception e) {
				throw new ZalbenixException(ErrorMessages.internalError + PhoneUtils.emptyOnError(e), ErrorMessages.memberUpdateErrorCode, ErrorMessages.memberUpdateErrorMessage);
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}

	}

	/**
	 * This method has no wrapping. Network errors, a non-success code and JSON parse errors all
	 * reach the caller unchanged.
	 */
	public JSONObject requestCardInfo(String serial_number, String service_code) throws ZalbenixException, JSONException {

		String timestamp = dateFormat.format(new Date());
		Map<String, String> params = new LinkedHashMap<>();
		params.put("cshbCrdno", serial_number);
		params.put("trRqstDtti", timestamp);
		params.put("etrChnlMchtNo", AppConfig.pendingValue);
		params.put("rqstDvCd", service_code);

		String postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0101",
				params);

		ZalbenixResponse parser = new ZalbenixResponse(postMessage);
		String errCode = parser.getResultCode();
		String errMsg = parser.getResultMessage();

		if(errCode.equals("0000000000")) {
			return new JSONObject(parser.getData());
		}
		else {
			throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
		}
	}



	public JSONObject fetchEncryptedData(String params) throws ZalbenixException, UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException { return null; }

    public void validateInputFields(String store_name, String price, String vat, String additional_tax, String installment_range, String issue_type, String issue_number, String auth_type) throws ZalbenixException {
	}

	/**
	 * 안심귀가 서비스 등록
	 */
	public void registerSafeReturnService(String processing_type, String mobile_number, String caregiver_number, String serial_number, String caregiver_name, String welfare_center_name, String safe_zone_type, String stgup_stton_id, String rtn_strt_time, String rtn_end_time) throws ZalbenixException {

		Map<String, String> params = new LinkedHashMap<>();
		params.put("dataProssDvCd", processing_type);
		params.put("rcvCelnoEnc", mobile_number);
		params.put("dsptCelnoEnc", caregiver_number);
		params.put("cshbCrdnoEnc", serial_number);
		params.put("dsptNm", caregiver_name);
		params.put("rsprsNm", welfare_center_name);
		params.put("etrChnlMchtNo", AppConfig.pendingValue);
		params.put("zoneStgupDvCd", safe_zone_type);
		params.put("stgupSttnId", stgup_stton_id);
		params.put("safeRtnhSrvcStrtHr", rtn_strt_time);
		params.put("safeRtnhSrvcEndHr", rtn_end_time);

		String postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-00-0306",
				params);
		ZalbenixResponse parser = new ZalbenixResponse(postMessage);
		String errCode = parser.getResultCode();
		String errMsg = parser.getResultMessage();

		if (!errCode.equals("0000000000")) {
			throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
		}
	}

	public void releaseRepresentative() throws ZalbenixException {

		String timestamp = dateFormat.format(new Date());

		// Hashtable rejects null values with NullPointerException. pendingNote, pendingValue and
		// pendingDetail must all be non-null before this call. Field order is also not kept,
		// unlike the LinkedHashMap used elsewhere.
		Hashtable<String, String> param = new Hashtable<String, String>();
		param.put("trRqstDtti", timestamp);
		param.put("rpsEtrChnlMchtNo", AppConfig.pendingNote);
		param.put("etrChnlMchtNo", AppConfig.pendingValue);
		param.put("acttRqstEtrChnlMchtNo", AppConfig.pendingValue);
		param.put("rpsMbrId", AppConfig.pendingDetail);

		String postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-1003", param);
		ZalbenixResponse parser = new ZalbenixResponse(postMessage);
		String errCode = parser.getResultCode();
		String errMsg = parser.getResultMessage();

		if (!errCode.equals("0000000000")) {
			throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
		}
	}


	/**
	 * The array is posted as it is, with no timestamp or merchant fields added. A failure code
	 * throws and success returns nothing.
	 */
	public void submitBatch(JSONArray params) throws ZalbenixException {

		String postMessage = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0306", params);
		ZalbenixResponse parser = new ZalbenixResponse(postMessage);
		String errCode = parser.getResultCode();
		String errMsg = parser.getResultMessage();

		if (!errCode.equals("0000000000")) {
			throw new ZalbenixException(ErrorMessages.serverError, errCode, errMsg);
		}

	}

	public String fetchServiceStatus(String product_id, String service_id, String user_id) { return null; }


    /**
     * Throws t unchanged, checked or not, as lombok's @SneakyThrows does. It never returns; the
     * return type lets a caller write "throw rethrow(t)" so the compiler sees the path end.
     */
    public static RuntimeException rethrow(Throwable t) {
        throw ZalbenixApi.<RuntimeException>throwAs(t);
    }

    public static RuntimeException rethrowUnchecked(Throwable t) {
        return rethrow(t);
    }

    public static RuntimeException sneakyThrow(Throwable t) {
        return rethrow(t);
    }

    public static RuntimeException rethrow$(Throwable t) {
        return rethrow(t);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T throwAs(Throwable t) throws T {
        throw (T) t;
    }

    /** Forgets the names of the terms still to agree, collected by collectNewStplNames. */
    public void clearTermsState() {
        enabledStpls = "";
    }

    /*
     * The card-channel (NFC purse) operations. ZalbenixTransactionService does each of them
     * over the card; this HCE client has no card channel, so here they answer nothing.
     */

    public String queryFiveFieldText(String code, String allianceCode, String channel, String vision,
            String cardType) {
        return null;
    }

    public JSONObject queryPagedRecord(String cardNo, int stdAmt, String trmlChrgeChnlCd,
            String usStplAgYnVl, String feeInfVer) throws ZalbenixException, JSONException {
        return null;
    }

    public JSONObject queryAmountRecord(String cardNo, int stdAmt, String trmlChrgeChnlCd,
            String usStplAgYnVl, String feeInfVer, String transactionKind) throws ZalbenixException,
            JSONException {
        return null;
    }

    public JSONObject queryExtendedRecord(String cardNo, String beforeCardBalance, String chargRqstAmt,
            String chargFeeAmt, String chargSttAmt, String trmlChrgeChnlCd, String usStplAgYnVl,
            String cgTrLoggNo, String feeInfVer, String transactionKind,
            String cibQrCryptData) throws ZalbenixException, JSONException {
        return null;
    }

    public String queryTextById(String code, String cardNo,
            String trmlChrgeChnlCd) throws ZalbenixException, JSONException {
        return null;
    }

    public JSONObject queryEmptyRecord(String stdAmt, String trmlChrgeChnlCd, String trOnfal) {
        return null;
    }

    public JSONObject queryIndexedRecord(int stdAmt, String usStplAgYnVl, String feeInfVer, String vision,
            String transactionKind) throws ZalbenixException, JSONException {
        return null;
    }

    public String queryRawText(String code, String cardNo) throws ZalbenixException, JSONException {
        return null;
    }

    public JSONObject queryNoRecord() throws JSONException {
        return null;
    }

    public JSONObject queryByFlag(boolean reading) throws JSONException {
        return null;
    }

    public String queryFourFieldText(String cardNo, String etrChnlMchtNo) throws ZalbenixException,
            JSONException {
        return null;
    }

    public JSONObject queryLargeRecord(String chargTrCmprgRsrvNo2, int chargAmt2, int chargFeeAmt2,
            int chargSttAmt2, String chargCmprgMchtId2, String chargCmprgSrvcId2, String chargCmprgRspCd2,
            String chargCmprgRspMsg2, String chargCmprgOrdrNo2, String chargCmprgTrAprno2,
            String autoSttCtfctKeyVl2, String mchtNo2, String stcoKeyVl2, String chargTrKndCd2,
            String autoChargAmt2, String autoChargStgupAmt2, String smpSttUseYn2, String sttMeanCd2,
            String etrChnlMchtNo2, String chargeRefNo2, String autoKypdEncYn2, String encKypdPswd2,
            String systemCd2) {
        return null;
    }

    public String queryEmptyText() {
        return null;
    }

    public JSONObject requestCardCharge(String zalbenixCardNo, String usrNm, String ciNo, String rgsnoEnc,
            String indctReqStsCd, String autoKypdEncYn, String autoEncTypVl, String autoComSeq) {
        return null;
    }

    public JSONObject executePaymentAccount(String cshbCrdno2, int amount2, int zipAmount2, String mchtNo2,
            String sttMeanCd2, String payKindCd2, String pwPurseScrtRspCd2, String sppTrSsNo2,
            String etrChnlMchtNo2, String usrNm2, String ciNo2, String rgsnoEnc2, String indctReqStsCd2,
            String kypdEncYn2, String encTypVl2, String comSeq2, String cshbSeq2, String aftAmount2,
            String payRefNo2 ) throws ZalbenixException, NetworkException, JSONException {
        return null;
    }

    public String lookupMerchantFee(String mchtNo2, String etrChnlMchtNo2) throws ZalbenixException,
            JSONException {
        return null;
    }

    public JSONObject registerWfCardPlaceholder(String managementNumber, String dealMobileNumber,
            String requestChargeAmount, String chargeAmountFee, String chargeSettlementAmount,
            String mileageRequestAmount, String mileageAmount, String mileageBalance,
            String mobileSystemstationCode, String certificateTypeCode, String certificatelessNumber,
            String originalTransactionId, String channelMerchantNo, String foreignerTaxProtectionCode,
            String equipmentCardYn, String foreignerDeparture, String dptrStr) throws ZalbenixException,
            NetworkException, JSONException {
        return null;
    }

    public JSONObject queryPlaceholder(String managementNumber, String transType,
            String tradeType) throws ZalbenixException, JSONException {
        return null;
    }

    public void ensureValid(String managementNumber, String tradeTime,
            String period) throws ZalbenixException {
    }

    public JSONObject getDefaultResult() {
        return null;
    }

    public JSONObject getPlaceholderInfo(String CtmHceDviceSn) throws ZalbenixException, JSONException {
        return null;
    }

    public JSONArray getHistoryList(String chargeTransactionNo, String transitHistoryState,
            String chargeRequestAmount, String chargeAmountFee, String chargeSettlementAmount,
            String beforeMileageAmount, String mileageAmount, String afterMileageAmount,
            String mobileSystemstationCode, String certificateTypeCode, String certificateNumberEnc,
            String originalTransactionId, String channelMerchantNo, String foreignerTaxProtectionCode,
            String equipmentCardYn, String zalbenixNumber,
            boolean isPartialCharge) throws ZalbenixException, NetworkException {
        return null;
    }

    public String getToken2() {
        return null;
    }

    public JSONObject getPendingResult() {
        return null;
    }

    public JSONObject cancelPayment(String crdno, String trBfBam, String chargRqstAmt, String chargFeeAmt,
            String chargSttAmt, String mchtNo, String mobChargTrKndCd) throws ZalbenixException,
            JSONException {
        return null;
    }

    public JSONObject requestChargeWithCardKind(String crdno, String trBfBam, String chargRqstAmt,
            String chargFeeAmt, String chargSttAmt, String mchtNo, String mobChargTrKndCd, String crdKnd,
            String stcoKeyVl) throws ZalbenixException, JSONException {
        return null;
    }

    public JSONObject fetchDeviceStatus(int chargeAmount, int payType, int settlementAmount,
            String settlementMeanCode, String mchtNo, String chargeMobTrNo, String overrideFlag) {
        return null;
    }

    public String fetchSessionToken() {
        return null;
    }

    public JSONObject fetchCardDetail(String cardNumber) throws ZalbenixException, JSONException {
        return null;
    }

    public JSONObject registerAutoChargeDetail(int w1, int w2, int w3, String w4, String w5, String w6,
            int w7, int w8, String w9, String w10, String w11, String w12, String w13, String w14,
            String w15, String w16, String w17, String w18, String w19, String w20, String w21,
            String w22) throws ZalbenixException, NetworkException, JSONException {
        return null;
    }

    public String readSessionToken() throws ZalbenixException, JSONException {
        return null;
    }

    public String checkPurchaseLimit(String w1, String w2, String w3, String w4, String w5, String w6,
            String w7, boolean w8) throws ZalbenixException, JSONException {
        return null;
    }

    public JSONObject requestChargeStatus(int w1, int w2, int w3, String w4, String w5, String w6, int w7,
            int w8, String w9, String w10, String w11, String w12, String w13, String w14, String w15,
            String w16, String w17, String w18, String w19, String w20, String w21, String w22,
            String w23) throws ZalbenixException, NetworkException, JSONException {
        return null;
    }

    public PurseInfoData loadPurseInfo() {
        return null;
    }

    public JSONObject requestChargeRefund(int amount, int charge, int supplyAmount, String payCode,
            String etrChMchNo, String merchantNo, String mobChargTrKndCd, String certCode,
            String transactionSerial, String orderCode, String certKey, String shopTrTime, String symKey) {
        return null;
    }

    public JSONObject requestRefund(String cardNo, String befBal, String amount, String fee,
            String tuppuki, String merchantNo, String trKndCd, String stcoKey) throws ZalbenixException,
            JSONException {
        return null;
    }

    public JSONObject requestAppInfo(String appVersionCode,
            String deviceTypeCode) throws ZalbenixException, JSONException {
        return null;
    }

    public JSONObject requestPayment(int amount, String payCode, String merchantNo,
            String mobTrNo) throws ZalbenixException, JSONException {
        return null;
    }

    public JSONObject requestDeposit(String cardNo, Boolean sendFlag) {
        return null;
    }

    public JSONObject requestMemberInfo(String idEp) throws ZalbenixException, JSONException {
        return null;
    }

    public JSONObject prepareTransfer(String idEp, String trDvCd, String pinEp,
            String dpnecPinEp) throws ZalbenixException, JSONException {
        return null;
    }
}
