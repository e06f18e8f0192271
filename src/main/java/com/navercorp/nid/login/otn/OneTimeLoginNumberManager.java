package com.navercorp.nid.login.otn;

import android.content.Context;

import com.navercorp.nid.log.NidLog;
import com.navercorp.nid.login.api.NaverNidConnection;
import com.navercorp.nid.login.api.model.ResponseData;
import com.navercorp.nid.preference.LoginPreferenceManager;
import com.navercorp.nid.preference.DorvoTecPreferenceManager;

public class OneTimeLoginNumberManager {

	public enum OneTimeNumberResponseStat {
		SUCCESS("SUCCESS"),				// 정상적으로 OTN 발급됨.
		FAIL("FAIL"),
		WRONG_AUTH("WRONG_AUTH"),		// 거부함.
		ERROR("ERROR"),
		TIMESTAMP_EXPIRE("TIMESTAMP_EXPIRE"),
		NEEDLOGIN("NEEDLOGIN");

		private final String value;

		OneTimeNumberResponseStat(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}

		/**
		 * Matches case-insensitively. Null or unknown text throws IllegalArgumentException rather
		 * than returning a default.
		 */
		public static OneTimeNumberResponseStat fromString(String text) {
			if (text != null) {
				for (OneTimeNumberResponseStat b : OneTimeNumberResponseStat.values()) {
					if (text.equalsIgnoreCase(b.value)) {
						return b;
					}
				}
			}
			throw new IllegalArgumentException("No constant with text " + text + " found");
		}
	}

	public boolean isAvailable(Context context) {
		return true;
	}

	/**
	 * OTN값을 새로 받아오거나, 기존 저장된 유효한 값을 반환합니다.<br>
	 * ResponseStat이 SUCCESS인데 계정정보가 다른 경우는 번호를 기본값으로 변경하고, ResponseStat을 WRONG_AUTH로 변경합니다.
	 * @param context 앱 컨텍스트
	 * @param locale	언어
	 * @param id		아이디
	 * @param enc_id	암호화된 아이디
	 * @return	OneTimeLoginNumber 객체
	 */
	public OneTimeLoginNumber getOneTimeNumber(Context context, String locale, String id, String enc_id) {
		OneTimeLoginNumber oneTimeNumber;

		LoginPreferenceManager loginPreferenceManager = new LoginPreferenceManager(context);
		oneTimeNumber = DorvoTecPreferenceManager.INSTANCE.getOtn();

		// 저장된 OTN 데이터가 없거나 유효하지 않으면 새로 발급 받아오기
		if (oneTimeNumber == null || !oneTimeNumber.isValid()) {
			// If the request throws, parsing the empty string yields the default FAIL object, and
			// that object is saved too. FAIL is never valid, so the next call requests again.
			ResponseData responseData = new ResponseData();
			String otnRawResStr = "";
			try {
				responseData = new NaverNidConnection().requestOtnNumber(context, 8, true, null);
				otnRawResStr = responseData.mContent;
			} catch (Exception e) {
				NidLog.w("OneTimeLoginNumberManager", e);
				otnRawResStr = "";
			}

			// OTN 데이터 파싱
			oneTimeNumber = new OneTimeLoginNumber(otnRawResStr);

			// 새로 받아온 OTN 데이터 저장
			DorvoTecPreferenceManager.INSTANCE.saveOtn(oneTimeNumber);
		}

		// OTN의 계정정보가 현재 로그인 중인 계정정보와 다른 경우 거부됨 처리
		if (OneTimeNumberResponseStat.SUCCESS == oneTimeNumber.getResponseStat()  &&
				!oneTimeNumber.getId().equalsIgnoreCase(id) && !oneTimeNumber.getId().equalsIgnoreCase(enc_id)) {
			// A SUCCESS number is kept only when its id matches id or enc_id, ignoring case.
			// Otherwise the number is masked and the status becomes WRONG_AUTH.
			oneTimeNumber.clearNumber();
			oneTimeNumber.setResponseStat(OneTimeNumberResponseStat.WRONG_AUTH);
		}

		return oneTimeNumber;
	}

	public void clearOneTimeNumber(Context context) {
		LoginPreferenceManager loginPreferenceManager = new LoginPreferenceManager(context);
		DorvoTecPreferenceManager.INSTANCE.removeOtn();
	}
}
