/*
 * Broadcast receiver that reacts only to the traffic-setting action by unregistering the card
 * service AIDs and starting a postpaid release flow. When the intent's target package differs from
 * this app, it also sends a tagless info broadcast. When the package matches, it unregisters and
 * releases only for two listed affiliate values. The release flow starts a session on the purse
 * service through the application executor. If the session response passes three flag checks, it
 * queues a second task that performs the service release.
 */
package com.mideren.zalbenix.cardservice.hce;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.purse.PurseService;
import app.purse.TrafficBroadcastSender;
import app.purse.TrafficContext;

import app.config4.ResultCallback;
import common.ServiceConstants;

import org.json.JSONObject;

import app.util5.Logger2;

public class ZalbenixReceiver extends BroadcastReceiver {
	public static final String TAG = ZalbenixReceiver.class.getSimpleName() + "(HCE)";
	public static final String ACTION_TRAFFIC_SETTING = "cbhcelib.action.TRAFFIC_SETTING";
	public static final String EXTRA_PACKAGE = "Package";
	public static final String EXTRA_PARTNER = "Partner";
	public static final String EXTRA_AFFILIATES = "affiliates";
	public static final String EXTRA_TA_PART = "TA_part";
	/**
	 * Static, so the throttle is shared by every receiver instance in the process. Starting at 0
	 * makes the first call's gap far above 2000 ms.
	 */
	public static long lastRequestTime = 0L;
	
	public final void runPostpaidRelease(Context context) {
		try {
			// Only an application context that implements TrafficContext supplies the executor and
			// purse service, and any other context returns without doing anything.
			if (!(context.getApplicationContext() instanceof TrafficContext)) {
				return;
			}
			final TrafficContext trafficContext = (TrafficContext) context.getApplicationContext();
	
			final long curRequestTime = System.currentTimeMillis();
			final long elapsedTime = (curRequestTime - lastRequestTime);
			// The timestamp is updated before the 2000 ms check, so rejected calls reset it too.
			// Calls at 0, 1500 and 3000 ms give gaps of 1500 and 1500, and both later calls are
			// dropped.
			lastRequestTime = curRequestTime;
	
			// 2초 이내의 재호출은 무시
			if (elapsedTime < 2000L) {
				Logger2.logError("중복호출 차단됨");
				return;
			}
	
			final PurseService service = trafficContext.getTrafficHandler();
	
			// Session start runs on the TrafficContext executor rather than the broadcast thread,
			// and the null check on the service happens inside that task.
			trafficContext.getExecutor().execute(new Runnable() {
	
				@Override
				public void run() {
					if (service != null) {
						service.requestSessionStart(new ResultCallback() {
							@Override
							public void onResult(int cmd, int responseCode, String responseMessage) {
								Logger2.logErrorWithTag("DEV", "doWork onResult => " + cmd + " , responseCode => " + responseCode);
								// Only responseCode 0 continues; responseMessage is then parsed as
								// JSON, and a parse failure is caught and logged below.
								if(responseCode == 0) {
	
									try {
										JSONObject data = new JSONObject(responseMessage);
	
										// Release requires ospYn to be "N" and dpmCrdRegYn to be
										// "Y", while autoChargStgupYn may be anything except "Y",
										// including absent.
										if ("N".equals(data.optString("ospYn")) && !"Y".equals(data.optString("autoChargStgupYn")) && "Y".equals(data.optString("dpmCrdRegYn"))) {
											Logger2.logErrorWithTag("DEV","Receiver requestPostpaidServiceReleaseStep1 call!!");
	
											final String merchantNo = data.optString("dpmMchtNo");
											final String keyValue = data.optString("dpmCdcoKeyVl");
	
											// Queued as a separate executor task, so the release
											// call starts after this session callback returns. It
											// uses the merchant number and key value read from the
											// session response.
											trafficContext.getExecutor().execute(new Runnable() {
												@Override
												public void run() {
													service.performServiceRelease("8", ServiceConstants.POSTPAID_RELEASE_CODE, merchantNo, keyValue, "", "00", new ResultCallback() {
														@Override
														public void onResult(int cmd2, int responseCode2, String responseMessage2) {
	
														}
													});
												}
											});
										}
									} catch (Exception e) {
										Logger2.logErrorWithTag(TAG, "postpaid release error: " + e);
									}
	
								}
							}
						});
					}
				}
			});
		} catch (Exception e) {
			
		}
		
	}

	@Override
	public void onReceive(final Context context, Intent intent) {
		final String action = intent.getAction();
		Logger2.logErrorWithTag(TAG, "브로드 캐스트 리시브 Action : " + action);

		if (ACTION_TRAFFIC_SETTING.equals(action)) {
			String hceTargetPackage = intent.getStringExtra(EXTRA_PACKAGE);
			String affiliates = intent.getStringExtra(EXTRA_AFFILIATES);
			Logger2.logErrorWithTag(TAG, "인텐트로 받은 패키지 이름 : " + hceTargetPackage);
			Logger2.logErrorWithTag(TAG, "파라미터로 받은 Context 패키지 이름 : " + context.getPackageName());
			Logger2.logErrorWithTag(TAG, "Scheme : " + intent.getExtras().toString());
			// A missing package extra compares as not equal, so a null target package also takes
			// this branch.
			if (!(context.getPackageName().equals(hceTargetPackage))) {
				CardService.unregisterAids(context);

				runPostpaidRelease(context); //후불 해지

				// Sent right after the release flow has been queued, so it does not wait for the
				// session or release result.
				TrafficBroadcastSender.sendTaglessBroadcast(context, "action.tagless.service.info");

			} else {
				//후불해지조건.
				if ("1000103935".equals(affiliates) || "1022262901".equals(affiliates)) {
					// In the matching-package case only these two affiliate values trigger
					// unregistration and release, and no tagless broadcast is sent.
					CardService.unregisterAids(context);
					runPostpaidRelease(context); //후불 해지
				}
			}

		} 

	}

}
