package app.zalbenix;

import android.os.Build;
import app.config4.AppConfig;
import app.config4.ErrorMessages;
import app.util5.PhoneUtils;
import com.mideren.zalbenix.cardservice.hce.ZalbenixException;
import com.mideren.zalbenix.cardservice.hce.NetworkException;
import com.mideren.zalbenix.cardservice.hce.data.TLTransHce;
import com.mideren.zalbenix.cardservice.hce.network.ZalbenixNetwork;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Zalbenix 서버 API 호출 클래스
 */
public class ZalbenixApi {

    /**
     * SimpleDateFormat is not thread-safe, and every request builder in this object shares this
     * one public instance. One ZalbenixApi should therefore not build requests from several threads
     * at once. The pattern gives a 14-digit, year-first, 24-hour timestamp in the default time
     * zone, unless someone changes the time zone on this field.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN);

    /** 마지막 API 응답 */
    public JSONObject lastResponse = null;

    public String lastMessage = "";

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

            ResponseParser rp = new ResponseParser(response);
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

            ResponseParser rp = new ResponseParser(response);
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

                ResponseParser rp = new ResponseParser(response);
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

                ResponseParser rp = new ResponseParser(response);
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

            ResponseParser rp = new ResponseParser(response);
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

                ResponseParser rp = new ResponseParser(response);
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
                ResponseParser rp = new ResponseParser(response);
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

                ResponseParser rp = new ResponseParser(response);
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

                ResponseParser rp = new ResponseParser(response);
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

            ResponseParser rp = new ResponseParser(response);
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

                ResponseParser rp = new ResponseParser(response);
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

                ResponseParser rp = new ResponseParser(response);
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

        ResponseParser rp = new ResponseParser(response);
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

        ResponseParser rp = new ResponseParser(response);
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

                ResponseParser rp = new ResponseParser(response);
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

        ResponseParser rp = new ResponseParser(response);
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

        ResponseParser rp = new ResponseParser(response);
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
            params.put("mobSttMeanCd", AppConfig.pendingMeansCode);

            String response = ZalbenixNetwork.INSTANCE.postMessage(
                    "inf-hce-00-0070", params);

            ResponseParser rp = new ResponseParser(response);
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

                ResponseParser rp = new ResponseParser(response);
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
}
