package app.zalbenix;

import android.content.Context;
import android.os.Build;
import com.mideren.zalbenix.cardservice.hce.ZalbenixException;
import com.mideren.zalbenix.cardservice.hce.NetworkException;
import com.mideren.zalbenix.cardservice.hce.network.ZalbenixNetwork;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.config4.AppConfig;
import app.config4.ErrorMessages;
import app.util5.AppPrefs;
import app.util5.CryptoUtil;
import app.util5.Logger2;
import app.util5.PhoneUtils;

/**
 * Each method posts one numbered interface message through ZalbenixNetwork.INSTANCE and returns the
 * parsed result data of a successful response. The methods that touch AppPrefs need context set
 * first.
 */
public class ZalbenixApi {
    public Context context;

    public String errorMessage = "";

    /**
     * One formatter is shared by all calls. SimpleDateFormat keeps internal state, so calls on the
     * same instance must not format from different threads at once. Example of the output shape:
     * 14 digits, year to second, with no separators.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREAN);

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
	            AppPrefs.setTaglessGonfcDvCode(context, goncGofcDvCd);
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
					AppPrefs.setTaglessGonfcDvCode(context, goncGofcDvCd);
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
}
