/*
 * Connects a card-service client to the TrafficEventHandler events and reports each outcome to a
 * ResultCallback as a group code, a result code and a message. onFailure stores the default
 * callback that the no-argument events and start-up report through. api is assigned only inside
 * the network init callback of onStartTrafficWithTag, so start-up must finish before the terms,
 * provisioning or purse-sync calls. Start-up writes shared AppConfig statics and AppPrefs values,
 * and onRelease closes the shared SQLite handler.
 */
package zalbenix.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.mideren.zalbenix.cardservice.hce.ZalbenixException;
import com.mideren.zalbenix.cardservice.hce.NetworkException;
import com.mideren.zalbenix.cardservice.hce.data.EFPurseInfo;
import com.mideren.zalbenix.cardservice.hce.db.SQLiteHandler;
import com.mideren.zalbenix.cardservice.hce.network.ZalbenixNetwork;
import com.mideren.zalbenix.cardservice.util.Kinesis;

import app.zalbenix.ZalbenixApi;
import app.config4.AppConfig;
import app.config4.ErrorMessages;
import app.config4.ResultCallback;
import app.purse.TrafficEventHandler;
import app.util5.AppPrefs;
import app.util5.DeviceNetworkUtils;
import app.util5.Logger2;
import app.util5.PhoneUtils;

import org.json.JSONObject;

public class ZalbenixApiImpl extends TrafficEventHandler {
	public static final int		STATUS_READY	= 0;
	public static final int		STATUS_BUSY		= 1;
	public static final int		STATUS_DONE		= 2;

	// The card-server client, made once start-up has connected.
	private ZalbenixApi api;

	// 등록된 콜백으로 상태 확인
	@Override
	public void onStateChangedEvent() {
		// Runs the terms check through onStateChanged, using the stored default callback.
		onStateChanged(callback);
	}

	@Override
	public void onTagEvent(final String sUiccId, final String sProvision, final String sSsid) {
		onAuthorizedEvent(sUiccId, sProvision, sSsid, callback);
	}

	@Override
	public void onAuthorizedEvent(final String sUiccId, final String sProvision, final String sSsid, final ResultCallback callback) {
		try {
			// The server's code picks the branch below: -4 and -6 consult local card state, -3
			// reports that consent is needed, and any other code, including 0, is reported as a
			// generic request error.
			int iCode = api.checkMemberTerms(sUiccId, sProvision, sSsid);

			if(iCode == -4 || iCode == -6) {
				SQLiteHandler sqLiteHandler = SQLiteHandler.INSTANCE;
				// The shared SQLite handler is opened against the saved context and purse info is
				// read before the checks below consult AppPrefs and EFPurseInfo.
				sqLiteHandler.openSQLite(context);
				sqLiteHandler.getPurseInfo();

				// The checks run in order. A card not yet issued (4101) takes precedence over
				// missing FCI (4107). Only when both pass does -6 return the server's last
				// response, while -4 asks for user info (4102).
				if(AppPrefs.getIsuStsYn(context).equalsIgnoreCase("N")) {
					callback.onResult(1100, 4101, "카드 발급 요청이 필요합니다.");
				} else if(!EFPurseInfo.INSTANCE.hasFCI()) {
					callback.onResult(1100, 4107, "전체동기화 요청이 필요합니다.");
				} else {
					if(iCode == -6) {
						callback.onResult(1100, -6, api.getLastResponse().toString());
					} else {
						callback.onResult(1100, 4102, "사용자정보 요청 필요합니다.");
					}
				}
			} else if(iCode == -3) {
				// The consent case returns a JSON object holding the client's error message and
				// token instead of a plain string.
				JSONObject jResult = new JSONObject();
				jResult.put("신규동의필요여부", api.getErrorMessage());
				jResult.put("약관코드", api.getToken());
				callback.onResult(1100, -3, jResult.toString());
			} else {
				callback.onResult(1100, -1, new ZalbenixException(ErrorMessages.ERROR_MESSAGE, ErrorMessages.REQUEST_ERROR_CODE, ErrorMessages.REQUEST_ERROR_DETAIL).getJson());
			}
		} catch(NetworkException e) {																	// 네트워크 오류 관련
			callback.onResult(1300, -1, e.getJson());
		} catch(ZalbenixException e) {
			callback.onResult(1100, -1, e.getJson());
		} catch(Exception e) {																			// 내부 오류
			callback.onResult(1100, -1, new ZalbenixException(ErrorMessages.ERROR_MESSAGE + PhoneUtils.emptyOnError(e), ErrorMessages.INTERNAL_ERROR_CODE, ErrorMessages.INTERNAL_ERROR_DETAIL).getJson());
		}
	}

	@Override
	public void onStateChanged(final ResultCallback callback) {
		// Uses the identifier saved at start-up in AppConfig.pendingValue, with fixed "2" and "00"
		// for the other two arguments.
		onAuthorizedEvent("2", AppConfig.pendingValue, "00", callback);
	}

	@Override
	public void onError(final ResultCallback callback) {
		JSONObject jPurchase = null;
		try {
			// On success, the raw status JSON is sent under group 6002 with result 0.
			jPurchase = api.checkProvisionStatus(AppConfig.pendingValue);
			callback.onResult(6002, 0, jPurchase.toString());
		} catch(NetworkException e) {																	// 네트워크 오류 관련
			callback.onResult(1300, -1, e.getJson());
		} catch(ZalbenixException e) {
			callback.onResult(6002, -1, e.getJson());
		} catch(Exception e) {																			// 내부 오류
			callback.onResult(6002, -1, new ZalbenixException(ErrorMessages.ERROR_MESSAGE + PhoneUtils.emptyOnError(e), ErrorMessages.INTERNAL_ERROR_CODE, ErrorMessages.INTERNAL_ERROR_DETAIL).getJson());
		}
		// This block runs after the first one whatever its outcome, so a caller can receive two
		// callbacks: one under 6002 or 1300, then one under 1100.
		try {
			// 조회 결과의 프로비저닝 상태에 따른 후속 안내
			int iCode = jPurchase.optInt("status_provision");
			// Uses the same order of checks as onAuthorizedEvent, but also reads ticket info and
			// has no -6 case.
			if(iCode == -4) {
				SQLiteHandler sqLiteHandler = SQLiteHandler.INSTANCE;
				sqLiteHandler.openSQLite(context);
				sqLiteHandler.getPurseInfo();
				sqLiteHandler.getTicketInfo();

				if(AppPrefs.getIsuStsYn(context).equalsIgnoreCase("N")) {
					callback.onResult(1100, 4101, "카드 발급 요청");
				} else if(!EFPurseInfo.INSTANCE.hasFCI()) {
					callback.onResult(1100, 4107, "전체동기화 요청");
				} else {
					callback.onResult(1100, 4102, "유저 정보 요청");
				}
			} else if(iCode == -3) {
				callback.onResult(1100, -3, "약관 미 동의 상태");
			} else {
				callback.onResult(1100, -1, new ZalbenixException(ErrorMessages.ERROR_MESSAGE, ErrorMessages.REQUEST_ERROR_CODE, ErrorMessages.REQUEST_ERROR_DETAIL).getJson());
			}
		} catch(Exception e) {
			callback.onResult(1100, -1, new ZalbenixException(ErrorMessages.STATUS_ERROR_MESSAGE + PhoneUtils.emptyOnError(e), ErrorMessages.REQUEST_ERROR_CODE, ErrorMessages.REQUEST_ERROR_DETAIL).getJson());
		}
	}

	@Override
	public void onStartTraffic(final Context app, final String sUiccId, final String sApId, final int iServerFlag, final boolean iDebugFlag) {
		// Uses 20 seconds, the largest timeout that start-up accepts.
		onStartTrafficWithPhase(app, sUiccId, sApId, iServerFlag, iDebugFlag, 20);
	}

	@Override
	public void onStartTrafficWithPhase(final Context app, final String sUiccId, final String sApId, final int iServerFlag, final boolean iDebugFlag, final int iTimeOut) {
		onStartTrafficWithTag(app, sUiccId, sApId, iServerFlag, iDebugFlag, iTimeOut, "");
	}

	/**
	 @param iTimeOut : 타임아웃(초), 5 - 20
	 @param sMessage : 비어 있지 않으면 표시할 문자열
	 */
	@Override
	public void onStartTrafficWithTag(final Context app, final String sUiccId, final String sApId, final int iServerFlag, final boolean iDebugFlag, final int iTimeOut, final String sMessage) {
		// The context is stored before validation, so it is set even when the timeout is rejected.
		// Later calls use this field.
		context = app;

		// A timeout outside 5 to 20 seconds, such as 3 or 30, fails start-up with result -1 before
		// the network or AppConfig values are touched.
		if(iTimeOut < 5 || iTimeOut > 20) {
			callback.onResult(1000, -1, "API초기화 실패");
			return;
		}

		ZalbenixNetwork hceNetwork = ZalbenixNetwork.INSTANCE;
		// For example, 20 seconds becomes 20000 ms.
		hceNetwork.mTimeOut = iTimeOut * 1000;							// 초 단위를 밀리초로 변환

		Logger2.loggingEnabled = iDebugFlag;
		AppConfig.pendingValue = sUiccId;
		AppConfig.pendingFlag = sApId;
		AppConfig.pendingTag = "00";

		// Only 2 selects the development servers. 0, 1 and any other value select real/stage.
		AppConfig.enabledFlag = iServerFlag != 2;								// 0 = REAL, 1 = STAGE, 2 = DEV
		if(!TextUtils.isEmpty(sMessage)) {
			DeviceNetworkUtils.showMessage(app, sMessage);
		}

		// The rest of set-up runs only when init calls back, whatever codes it reports. api stays
		// null until then, and the success result 1000/0 is sent only from here.
		hceNetwork.init(app, new ResultCallback() {
			@Override
			public void onResult(int iCode, int iResult, String sMessage) {
				SQLiteHandler sqLiteHandler = SQLiteHandler.INSTANCE;
				sqLiteHandler.openSQLite(app);

				api = new ZalbenixApi(app);

				AppConfig.devPort = DeviceNetworkUtils.getServerPort(sUiccId, iServerFlag);

				// 개발 운영 구분
				if(AppConfig.enabledFlag) {						// REAL | STAGE
					AppConfig.mobBaseUrlFive = "https://hce.cardservice.example";
					AppConfig.mobBaseUrl = "https://mob.cardservice.example";
					AppConfig.mobBaseUrlTwo = "https://mob.cardservice.example";

					// Within real/stage, 0 stores "R" and any other flag stores "S".
					if(iServerFlag == 0) {
						AppPrefs.setServerType(app, "R");
					} else {
						AppPrefs.setServerType(app, "S");
					}
				} else {										// DEV
					AppConfig.mobBaseUrlFive = "https://dev-hce.cardservice.example";
					AppConfig.mobBaseUrl = "https://dev-mob.cardservice.example";
					AppConfig.mobBaseUrlTwo = "https://dev-mob.cardservice.example";
					AppPrefs.setServerType(app, "D");
				}

				// Four fixed identifiers map to telecom letters "b" or "d", and every other value
				// maps to "e". The identifier itself is then saved as the merchant number.
				if("MERCHANT_ID_1".equals(sUiccId) || "MERCHANT_ID_2".equals(sUiccId)) {
					AppPrefs.setLocalTelecom(app, "b");
				} else if("MERCHANT_ID_3".equals(sUiccId) || "MERCHANT_ID_4".equals(sUiccId)) {
					AppPrefs.setLocalTelecom(app, "d");
				} else {
					AppPrefs.setLocalTelecom(app, "e");
				}
				AppPrefs.setLocalMchtNo(app, sUiccId);

				// Reads through the context field, which start-up set to app. When the saved value
				// is empty, the fixed default below is used.
				String sUiccName = AppPrefs.getDecodedUiccId(context);
				if(TextUtils.isEmpty(sUiccName)) {
					sUiccName = "8982000000000000000"; 	// 저장된 값이 없을 때 쓰는 기본값
				}

				ZalbenixNetwork.INSTANCE.setUicc(sUiccName);

				// Initialised with the same server flag and identifier that were given to the
				// network client.
				Kinesis.INSTANCE.init(context, iServerFlag, sUiccName);

				callback.onResult(1000, 0, "API초기화 성공");
			}
		});
	}

	@Override
	public void onStartTrafficWithFlag(final Context app, final String sUiccId, final String sApId, final int iServerFlag, final boolean iDebugFlag, final String sMessage) {
		// Uses the 20-second default timeout.
		onStartTrafficWithTag(app, sUiccId, sApId, iServerFlag, iDebugFlag, 20, sMessage);
	}

	@Override
	public void onResume() {
		// Resuming re-runs the purse sync with an empty pin and padding, reporting to the stored
		// callback.
		onSuccess(callback);
	}

	@Override
	public void onPairEvent(final String sPin, final String sPadding) {
		onPairEventWithCallback(sPin, sPadding, callback);
	}

	@Override
	public void onPairEventWithCallback(final String sPin, final String sPadding, final ResultCallback callback) {
		try {
			// 0 reports success under 1103. -3 gets a consent message that includes the code, and
			// any other code is returned as its decimal string.
			int iCode = api.syncPurseInfo("00", sPin, sPadding);
			if(iCode == 0) {
				callback.onResult(1103, 0, "샘플페이 카드 발급이 정상처리 되었습니다.");
			} else {
				if(iCode == -3) {
					callback.onResult(1103, -1, "약관미동의 : " + iCode);
				} else {
					callback.onResult(1103, -1, "" + iCode);
				}
			}
		} catch(NetworkException e) {																	// 네트워크 오류 관련
			callback.onResult(1300, -1, e.getJson());
		} catch(ZalbenixException e) {
			callback.onResult(1103, -1, e.getJson());
		} catch(Exception e) {
			// 내부 오류
			callback.onResult(1103, -1, new ZalbenixException(ErrorMessages.ERROR_MESSAGE + PhoneUtils.emptyOnError(e), ErrorMessages.REQUEST_ERROR_CODE, ErrorMessages.REQUEST_ERROR_DETAIL).getJson());
		}
	}

	@Override
	public void onSuccess(final ResultCallback callback) {
		onPairEventWithCallback("", "", callback);
	}

	// 기본 결과 콜백 등록
	@Override
	public void onFailure(final ResultCallback callback) {
		// All no-argument events and start-up report through this callback, so it must be
		// registered before them.
		this.callback = callback;
	}

	@Override
	public void onStop() {
		// Stopping triggers the provisioning status check with the stored callback.
		onError(callback);
	}

	// 해제 호출, SQLite 종결
	@Override
	public void onRelease() {
		// Closes the shared handler that start-up and the status checks open.
		SQLiteHandler.INSTANCE.closeSQLite();
	}
}
