package app.zalbenix;
import android.text.TextUtils;
import app.config4.AppConfig;
import app.config4.ErrorMessages;
import app.zalbenix.ExceptionFormatter;
import app.util5.StringChecks;
import com.mideren.zalbenix.cardservice.hce.ZalbenixException;
import com.mideren.zalbenix.cardservice.hce.NetworkException;
import com.mideren.zalbenix.cardservice.hce.data.TLTransHce;
import com.mideren.zalbenix.cardservice.hce.network.ZalbenixNetwork;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Thin client over ZalbenixNetwork. Each method builds its fields under the server's key names,
 * posts them to one interface ID, and accepts the reply only when ResponseParser reports a success
 * code. LinkedHashMap keeps the fields in insertion order, so the put order below is the order the
 * map iterates in.
 */
public class ZalbenixApi {

    // 전송시간 포맷
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN);

    public JSONObject lastResponse = null; // 마지막 약관동의 조회 응답
    public String errorMessage = "";
    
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
                ResponseParser parser = new ResponseParser(msg);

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
                throw new ZalbenixException(ErrorMessages.UNEXPECTED_ERROR + ExceptionFormatter.format(e), ErrorMessages.AUTH_ERROR_CODE, ErrorMessages.AUTH_ERROR_MESSAGE);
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
                ResponseParser parser = new ResponseParser(msg);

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
                throw new ZalbenixException(ErrorMessages.UNEXPECTED_ERROR + ExceptionFormatter.format(e), ErrorMessages.AUTH_ERROR_CODE, ErrorMessages.AUTH_ERROR_MESSAGE);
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
                ResponseParser parser = new ResponseParser(msg);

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
                throw new ZalbenixException(ErrorMessages.UNEXPECTED_ERROR + ExceptionFormatter.format(e), ErrorMessages.PAYMENT_ERROR_CODE, ErrorMessages.PAYMENT_ERROR_MESSAGE);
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
        params.put("etrChnlMchtNo", AppConfig.CHANNEL_MERCHANT_NO);
        params.put("mchtNo", merchantNo);
        // The caller's per-transaction limit trPayMaxAmt is sent under the key dpmtpLimitAmt.
        params.put("dpmtpLimitAmt", trPayMaxAmt);

        String msg = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-01-0114", params);
        ResponseParser parser = new ResponseParser(msg);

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
                ResponseParser parser = new ResponseParser(msg);

                if (!parser.getResultCode().equals("0000000000"))
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR, parser.getResultCode(), parser.getResultMessage());

                return new JSONObject(parser.getBody());
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                // Unexpected failures carry the charge password error code and message.
                throw new ZalbenixException(ErrorMessages.UNEXPECTED_ERROR + ExceptionFormatter.format(e), ErrorMessages.CHARGE_PASSWORD_ERROR_CODE, ErrorMessages.CHARGE_PASSWORD_ERROR_MESSAGE);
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
        ResponseParser parser = new ResponseParser(msg);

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
        
        params.put("etrChnlMchtNo",AppConfig.CHANNEL_MERCHANT_NO);
        
        params.put("stplAgRqstList",array);

        String msg = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0114", params);
        ResponseParser parser = new ResponseParser(msg);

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
                ResponseParser parser = new ResponseParser(msg);

                if (parser.getResultCode().equals("0000000000")) {
                    // The raw body string is returned, not parsed. An empty body comes back as "".
                    String rqstId = parser.getBody();
                    if (StringChecks.isEmpty(rqstId)) return "";

                    return rqstId;
                } else
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR, parser.getResultCode(), parser.getResultMessage());

            } catch (ZalbenixException e) {
                throw e;
            } catch (NetworkException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.UNEXPECTED_ERROR + ExceptionFormatter.format(e), ErrorMessages.CONSENT_UPDATE_ERROR_CODE, ErrorMessages.CONSENT_UPDATE_ERROR_MESSAGE);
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
                ResponseParser parser = new ResponseParser(msg);

                if (parser.getResultCode().equals("0000000000")) {
                    String rqstId = parser.getBody();
                    if (StringChecks.isEmpty(rqstId)) return "";

                    return rqstId;
                } else
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR, parser.getResultCode(), parser.getResultMessage());

            } catch (ZalbenixException e) {
                throw e;
            } catch (NetworkException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.UNEXPECTED_ERROR + ExceptionFormatter.format(e), ErrorMessages.CONSENT_UPDATE_ERROR_CODE, ErrorMessages.CONSENT_UPDATE_ERROR_MESSAGE);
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
                ResponseParser parser = new ResponseParser(msg);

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
                throw new ZalbenixException(ErrorMessages.UNEXPECTED_ERROR + ExceptionFormatter.format(e), ErrorMessages.JOIN_MEMBER_ERROR_CODE, ErrorMessages.JOIN_MEMBER_ERROR_MESSAGE);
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
            ResponseParser parser = new ResponseParser(msg);

            if (parser.getResultCode().equals("0000000000"))
                return new JSONObject(parser.getBody());
            else
                throw new ZalbenixException(ErrorMessages.SERVER_ERROR, parser.getResultCode(), parser.getResultMessage());
        } catch (ZalbenixException e) {
            throw e;
        } catch (NetworkException e) {
            throw e;
        } catch (Exception e) {
            throw new ZalbenixException(ErrorMessages.UNEXPECTED_ERROR + ExceptionFormatter.format(e), ErrorMessages.JOIN_MEMBER_ERROR_CODE, ErrorMessages.JOIN_MEMBER_ERROR_MESSAGE);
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

                ResponseParser parser = new ResponseParser(msg);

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
                    if (StringChecks.isEmpty(allStplAgYn) || allStplAgYn.equals("N") || mndtStplAgYn.equals("N")) {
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
                throw new ZalbenixException(ErrorMessages.UNEXPECTED_ERROR + ExceptionFormatter.format(e), ErrorMessages.PROVISION_STATUS_ERROR_CODE, ErrorMessages.PROVISION_STATUS_ERROR_MESSAGE);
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

        ResponseParser parser = new ResponseParser(msg);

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

        ResponseParser parser = new ResponseParser(msg);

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

        ResponseParser parser = new ResponseParser(msg);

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
                ResponseParser parser = new ResponseParser(msg);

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
        params.put("etrChnlMchtNo", AppConfig.CHANNEL_MERCHANT_NO );
        params.put("trDvCd", trDvCd);
        params.put("leaveRsonCd", leaveRsonCd);
        params.put("leaveRsonDesc", leaveRsonDesc);
        params.put("usimRbam", usimRbam);

        String msg = ZalbenixNetwork.INSTANCE.postMessage("inf-hce-05-0900", params);
        ResponseParser parser = new ResponseParser(msg);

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
                ResponseParser parser = new ResponseParser(msg);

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
                throw new ZalbenixException(ErrorMessages.UNEXPECTED_ERROR + ExceptionFormatter.format(e), ErrorMessages.REPORT_ERROR_CODE, ErrorMessages.REPORT_ERROR_MESSAGE);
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
                ResponseParser parser = new ResponseParser(msg);

                if (!parser.getResultCode().equals("0000000000"))
                    throw new ZalbenixException(ErrorMessages.SERVER_ERROR, parser.getResultCode(), parser.getResultMessage());
            } catch (NetworkException e) {
                throw e;
            } catch (ZalbenixException e) {
                throw e;
            } catch (Exception e) {
                throw new ZalbenixException(ErrorMessages.UNEXPECTED_ERROR + ExceptionFormatter.format(e), ErrorMessages.REPORT_ERROR_CODE, ErrorMessages.REPORT_ERROR_MESSAGE);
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
                ResponseParser parser = new ResponseParser(msg);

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
                throw new ZalbenixException(ErrorMessages.UNEXPECTED_ERROR + ExceptionFormatter.format(e), ErrorMessages.APDU_LOG_ERROR_CODE, ErrorMessages.APDU_LOG_ERROR_MESSAGE);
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
                ResponseParser parser = new ResponseParser(msg);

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
                throw new ZalbenixException(ErrorMessages.UNEXPECTED_ERROR + ExceptionFormatter.format(e), ErrorMessages.CHARGE_ERROR_CODE, ErrorMessages.CHARGE_ERROR_MESSAGE);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

}
