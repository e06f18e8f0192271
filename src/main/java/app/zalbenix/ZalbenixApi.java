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
    private boolean collectNewStplNames() {
        String[] usArr = lastResponse.optString("usStplAgYnVl").split(",");
        String[] newStplArr = lastResponse.optString("newStpl").split(",");
        // Example: newStpl "T1:a:3,T2:a:1" against usStplAgYnVl "T1:b:2,T2:b:1" adds T1 (3 > 2)
        // but not T2 (1 is not above 1), leaving enabledStpls "T1".
        String[][] newStplFields = new String[newStplArr.length][];
        for (int i = 0; i < newStplArr.length; i++) {
            newStplFields[i] = newStplArr[i].split(":");
        }
        ArrayList<String> arrayList = new ArrayList();
        for (String[] strArr : newStplFields) {
            // found stays true only when no agreed entry has this name, and such a name is always
            // added.
            boolean found = true;
            for (String usStr : usArr) {
                String[] usStplFields = usStr.split(":");
                // An agreed entry whose name matches must have a third field. When that field is
                // not empty, both third fields must parse as integers, or the array indexing or
                // parseInt throws.
                if (strArr[0].equals(usStplFields[0])) {
                    // An agreed entry with an empty third field counts as not yet agreed, so the
                    // name is added.
                    if (TextUtils.isEmpty(usStplFields[2])) {
                        arrayList.add(strArr[0]);
                    } else if (Integer.parseInt(strArr[2]) > Integer.parseInt(usStplFields[2])) {
                        arrayList.add(strArr[0]);
                    }
                    // Each matching agreed entry can add the name once, so a name listed twice in
                    // usStplAgYnVl can appear twice in enabledStpls.
                    found = false;
                }
            }
            if (found) {
                arrayList.add(strArr[0]);
            }
        }
        if (arrayList.size() > 0) {
            for (String str2 : arrayList) {
                // enabledStpls is appended to and never cleared in this method, so a second call
                // adds its names after those of the first.
                this.enabledStpls += str2 + ",";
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
        ResponseParser response = new ResponseParser(message);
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
        ResponseParser response = new ResponseParser(message);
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
                ResponseParser response;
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
                response = new ResponseParser(message);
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
                ResponseParser response;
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
                response = new ResponseParser(message);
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
        ResponseParser response = new ResponseParser(message);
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
                ResponseParser response;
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
                response = new ResponseParser(message);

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
                ResponseParser objResponse = new ResponseParser(sMessage);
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
                ResponseParser response = new ResponseParser(message);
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
                ResponseParser objResponse = new ResponseParser(sMessage);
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
        ResponseParser response = new ResponseParser(message);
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
                ResponseParser response = new ResponseParser(message);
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
        ResponseParser response = new ResponseParser(message);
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
                ResponseParser response = new ResponseParser(message);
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
            ResponseParser response = new ResponseParser(message);
            if (!response.getResponseCode().equals("0000000000")) {
                // This failure path also hands the whole ResponseParser to the exception, not just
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
                ResponseParser response = new ResponseParser(message);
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
                ResponseParser response = new ResponseParser(message);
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

}
