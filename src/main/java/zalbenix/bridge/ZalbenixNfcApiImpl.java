/*
 * Start-up-focused variant of the handler. onStartTrafficWithTag sets up the NFC network client, a
 * chip manager and a transaction service, writes the same shared AppConfig and AppPrefs server
 * selection as the card-service bridge, and reports 1000/0 at once. Apart from the start-up
 * methods, onFailure and onRelease, every event method has an empty body. The shorter start-up
 * wrappers forward with a 20-second timeout and an empty message.
 */
package zalbenix.bridge;

import android.content.Context;

import com.mideren.zalbenix.cardservice.hce.db.SQLiteHandler;
import com.mideren.zalbenix.cardservice.hce.network.ZalbenixNfcNetwork;

import app.zalbenix.ZalbenixTransactionService;
import app.config4.AppConfig;
import app.config4.ResultCallback;
import chip.ChipManager;
import app.purse.TrafficEventHandler;
import app.util5.AppPrefs;
import app.util5.DeviceNetworkUtils;
import app.util5.Logger2;

public class ZalbenixNfcApiImpl extends TrafficEventHandler {
	public static final int		STATUS_READY	= 0;
	public static final int		STATUS_BUSY		= 1;
	public static final int		STATUS_DONE		= 2;

	private ChipManager chipManager;
	private ZalbenixTransactionService api;

	@Override
	public void onStateChangedEvent() {
	}

	@Override
	public void onTagEvent(final String sUiccId, final String sProvision, final String sSsid) {
	}

	@Override
	public void onAuthorizedEvent(final String sUiccId, final String sProvision, final String sSsid, final ResultCallback callback) {

	}

	@Override
	public void onStateChanged(final ResultCallback callback) {
	}

	@Override
	public void onError(final ResultCallback callback) {
	}

	@Override
	public void onStartTraffic(final Context app, final String sUiccId, final String sApId, final int iServerFlag, final boolean iDebugFlag) {
		onStartTrafficWithPhase(app, sUiccId, sApId, iServerFlag, iDebugFlag, 20);
	}

	@Override
	public void onStartTrafficWithPhase(final Context app, final String sUiccId, final String sApId, final int iServerFlag, final boolean iDebugFlag, final int iTimeOut) {
		onStartTrafficWithTag(app, sUiccId, sApId, iServerFlag, iDebugFlag, iTimeOut, "");
	}

	/**
	 @param iTimeOut : 타임아웃(초), 5 - 20
	 */
	@Override
	public void onStartTrafficWithTag(final Context app, final String sUiccId, final String sApId, final int iServerFlag, final boolean iDebugFlag, final int iTimeOut, final String sMessage) {
		// Stored before validation, so the context is kept even when start-up is rejected.
		context = app;

		// The range is 5 to 20 seconds. Rejection is reported through the callback registered by
		// onFailure, which must therefore run first.
		if(iTimeOut < 5 || iTimeOut > 20) {
			callback.onResult(1000, -1, "API초기화 실패");
			return;
		}

		ZalbenixNfcNetwork hceNetwork = ZalbenixNfcNetwork.INSTANCE;
		// Converts seconds to milliseconds, for example 5 to 5000.
		hceNetwork.mTimeOut = iTimeOut * 1000;

		Logger2.loggingEnabled = iDebugFlag;
		AppConfig.pendingValue = sUiccId;
		AppConfig.pendingFlag = sApId;
		AppConfig.pendingTag = "00";

		// Only 2 selects the development servers.
		AppConfig.enabledFlag = iServerFlag != 2;								// 0 = REAL, 1 = STAGE, 2 = DEV

		// init takes no callback here, so the chip manager and transaction service are created
		// right after it in the same call.
		hceNetwork.init(app);
		// This handler is given to the chip manager, and both this handler and the chip manager
		// are given to the transaction service.
		chipManager = new ChipManager(app, this, "D4100000140001", "");
		api = new ZalbenixTransactionService(app, chipManager, this);

		// The service code depends on the identifier, the server flag and whether the stored
		// server type equals "2". It is kept in AppConfig.lastErrorMessage.
		AppConfig.lastErrorMessage = DeviceNetworkUtils.getServiceCode(sUiccId, iServerFlag, "2".equals(AppPrefs.getTrrvServerType(context)));

		// 개발 운영 구분
		if(AppConfig.enabledFlag) {												// REAL | STAGE
			AppConfig.mobBaseUrlSix = "https://mob.cardservice.example";
			AppConfig.mobBaseUrlAlt = "https://mob.cardservice.example";

			// Within real/stage, 0 stores "R" and any other flag stores "S".
			if(iServerFlag == 0) {
				AppPrefs.setServerType(app, "R");
			} else {
				AppPrefs.setServerType(app, "S");
			}
		} else {																// DEV
			AppConfig.mobBaseUrlSix = "https://dev-mob.cardservice.example";
			AppConfig.mobBaseUrlAlt = "https://dev-mob.cardservice.example";
			AppPrefs.setServerType(app, "D");
		}

		// Success is reported in the same call, with an empty message.
		callback.onResult(1000, 0, "");
	}

	@Override
	public void onStartTrafficWithFlag(final Context app, final String sUiccId, final String sApId, final int iServerFlag, final boolean iDebugFlag, final String sMessage) {
		onStartTrafficWithTag(app, sUiccId, sApId, iServerFlag, iDebugFlag, 20, sMessage);
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPairEvent(final String sPin, final String sPadding) {
	}

	@Override
	public void onPairEventWithCallback(final String sPin, final String sPadding, final ResultCallback callback) {
	}

	@Override
	public void onSuccess(final ResultCallback callback) {
	}

	// 기본 결과 콜백 등록
	@Override
	public void onFailure(final ResultCallback callback) {
		// Start-up reports through this callback, so register it before starting.
		this.callback = callback;
	}

	@Override
	public void onStop() {
	}

	// 해제 호출, SQLite 종결
	@Override
	public void onRelease() {
		// Closes the shared SQLite handler.
		SQLiteHandler.INSTANCE.closeSQLite();
	}
}
