/*
 * Runs a foreground service that syncs the transit purse's session count and transactions with a
 * server, may then top up the purse, and on its normal path finishes by acknowledging and sending
 * the terminal log. onStartCommand posts the notification and calls startWork, which needs the
 * Application to be a TrafficContext and then hands the session check to a background executor.
 * Each step issues one asynchronous TrafficEventHandler request and starts the next from its
 * ResultCallback: syncTerminalLog, checkAutoCharge, requestGiftCharge or requestTransferSync, then
 * waitForAck and finishSession. logBuilder and intentExtra are shared across these callbacks, and
 * most failures end the run with stopSelf.
 */
package wallet.service;

import androidx.annotation.Nullable;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.mideren.zalbenix.cardservice.hce.data.EBSessionKey;
import com.mideren.zalbenix.cardservice.hce.data.EFPurse;
import com.mideren.zalbenix.cardservice.hce.db.SQLiteHandler;

import androidx.core.app.NotificationCompat;

import app.card.DataPurse;
import app.config4.AppConfig;
import app.config4.BalanceListener;
import app.config4.ResultCallback;

import app.util5.DateUtil;
import app.util5.Logger2;

import app.purse.TrafficContext;
import app.purse.TrafficEventHandler;

import org.json.JSONObject;

public class WalletForegroundService extends Service {

    public Context context;
    /**
     * Set in startWork from the application object; syncSessionKeys reads the handler and executor
     * from it, so startWork must set it first.
     */
    public TrafficContext hostApp;

    /**
     * Result of the database check in syncSessionKeys; it decides whether the run starts with the
     * transaction sync or goes straight to the acknowledgement.
     */
    public boolean sessionReady;
    public String resultMessage;
    /**
     * Created anew in each syncTerminalLog call and extended by its callback, so the stored log
     * holds the request lines followed by the success or failure line.
     */
    public StringBuilder logBuilder;
    /**
     * String extra from the start intent, stored with every terminal log entry.
     */
    public String intentExtra = "";

    public WalletForegroundService() {
        hostApp = null;
        sessionReady = false;
        resultMessage = null;
        intentExtra = "";
    }

    @Override
    public void onCreate() {
        Logger2.logError("SamsungWalletForeground onCreate");
        super.onCreate();
    }

    /**
     * Returning null means binding is not supported; the service is driven only by start commands.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger2.logError("SamsungWalletForeground onStartCommand");
        // Overwritten on each start, so callbacks from an earlier run that are still pending read
        // the newest value.
        intentExtra = intent.getStringExtra("");
        String notification_text = "예시 서비스 실행 중 입니다.";
        NotificationCompat.Builder notification_builder = new NotificationCompat.Builder(this, "Other");
        notification_builder.setSmallIcon(android.R.drawable.ic_dialog_info).setContentText(notification_text);
        // startForeground is called before startWork, so the notification is up before any request
        // goes out; the fixed id means repeated starts replace the same notification.
        startForeground(368054, notification_builder.build());
        startWork();
        // Returns the superclass's default start mode.
        return super.onStartCommand(intent, flags, startId);
    }

    public void startWork() {
        Logger2.logError("SamsungWalletForeground doWork");

        final Application application = WalletForegroundService.this.getApplication();
        // The host application must implement TrafficContext; otherwise the run stops before any
        // request is made.
        if (!(application instanceof TrafficContext)) {
            Logger2.logError("doWork stopSelf");
            stopSelf();
            return;
        }

        // Casts the application context, which is the Application instance already checked above.
        hostApp = ((TrafficContext) WalletForegroundService.this.getApplicationContext());
        syncSessionKeys();
    }

    public final void syncTerminalLog(final TrafficEventHandler api) {
        try {
            logBuilder = new StringBuilder();

            SQLiteHandler.INSTANCE.getPurse();
            // Reads purse record 0; its NtEp value selects which ready sessions are counted.
            DataPurse pd = EFPurse.INSTANCE.read(0);

            int reqSeCnt = 0;
            String reqCretKeyApplyYn = "";
            String reqCretKeyApplyOshCnt = "";

            int reqSeOshCnt = 0;
            int currentSeCnt = 0;

            reqSeOshCnt = api.getCardApi().getMaxSessionCount();
            currentSeCnt = EBSessionKey.INSTANCE.checkReadySessionCount(pd.getNtEpValue());
            // Requested sessions are the shortfall from the maximum: a maximum of 10 with 7 ready
            // gives 3, and zero or a negative result means none are requested.
            reqSeCnt = reqSeOshCnt - currentSeCnt;

            // With a shortfall the flag becomes "01" and the count its decimal text, e.g. "3";
            // otherwise both keep their initial values.
            if (reqSeCnt > 0) {
                reqCretKeyApplyYn = "01";
            }

            if (reqSeCnt > 0) {
                reqCretKeyApplyOshCnt = String.valueOf(reqSeCnt);
            }

            // The log opens with a timestamp line and the request summary; the callback adds the
            // result line before storing the whole buffer.
            logBuilder.append("[" + DateUtil.formatNow("yyyy-MM-dd HH:mm:ss") + "]\n");
            logBuilder.append("거래동기화 요청 > ntep : " + pd.getNtEpValue() + " , 세션키최대수량 : " + reqSeOshCnt + " , 요청세션키개수 : " + reqSeCnt + " (" + DateUtil.getCurrentDateTimeMillis() + ")");

            // The rest runs in the callback: a failure stores the log and stops, while success
            // goes on to gift notification and then checkAutoCharge.
            api.requestPurchase(reqCretKeyApplyYn, reqCretKeyApplyOshCnt, new ResultCallback() {

                @Override
                public void onResult(int stp, int dlgr, String reponseMessage) {
                    try {
                        // A nonzero dlgr counts as failure; the response message is appended to
                        // the log and the run ends without the acknowledgement step.
                        if (dlgr != 0) {
                            String terminalLog = "[" + DateUtil.formatNow("yyyy-MM-dd HH:mm:ss") + "] 거래동기화 실패" + "\n" + reponseMessage;
                            logBuilder.append(terminalLog);

                            SQLiteHandler.INSTANCE.insertTerminalLog(context, intentExtra, logBuilder.toString(), DateUtil.getCurrentDateTime());
                            stopSelf();
                            return;
                        } else {
                            String terminalLog = "[" + DateUtil.formatNow("yyyy-MM-dd HH:mm:ss") + "] 거래동기화 완료" + "\n";
                            logBuilder.append(terminalLog);

                            SQLiteHandler.INSTANCE.insertTerminalLog(context, intentExtra, logBuilder.toString(), DateUtil.getCurrentDateTime());

                            // Gifts are reported only when a result handler is registered; without
                            // one the flow goes straight to checkAutoCharge.
                            BalanceListener handler = api.getResultHandler();
                            if (handler != null) {
                                try {
                                    JSONObject json = new JSONObject(reponseMessage);
                                    // Auto-charge gifts take priority, and general gifts are
                                    // reported only when the auto count is not positive. A missing
                                    // or non-numeric field makes parseInt throw, which the catch
                                    // below handles.
                                    int autoChargGiftCnt = Integer.parseInt(json.optString("autoChargGiftCnt"));
                                    if (autoChargGiftCnt > 0) {

                                        // The purse is read again after the sync response, so the
                                        // reported balance follows the sync rather than the
                                        // earlier record.
                                        DataPurse pd = EFPurse.INSTANCE.read(0);
                                        handler.onNotify(autoChargGiftCnt + "", pd.getBalance(), Integer.parseInt(json.optString("autoChargGiftAmt")));
                                    } else {
                                        int genlGiftCnt = Integer.parseInt(json.optString("genlGiftCnt"));
                                        if (genlGiftCnt > 0) {
                                            DataPurse pd = EFPurse.INSTANCE.read(0);
                                            handler.onNotify(genlGiftCnt + "", pd.getBalance(), Integer.parseInt(json.optString("genlGiftAmt")));
                                        }
                                    }

                                } catch (Exception e) {
                                    stopSelf();
                                }
                            }

                            // The next step in the chain after a successful sync.
                            checkAutoCharge(api);
                        }
                    } catch (Exception e) {
                        stopSelf();
                    }
                }
            });
        } catch (Exception e) {
            stopSelf();
        }
    }

    public final void checkAutoCharge(final TrafficEventHandler api) {
        // Fetches the balance data with argument "1"; fields of the response choose between a card
        // top-up, a transfer sync, or going straight to the acknowledgement.
        api.fetchBalance("1", new ResultCallback() {

            @Override
            public void onResult(int stp, int dlgr, String reponseMessage) {

                if (dlgr == 0) {

                    try {
                        JSONObject json = new JSONObject(reponseMessage);
                        // Branches compare response fields with constant strings; each branch that
                        // parses without charging falls back to invokeWaitForAck, so the run still
                        // finishes.
                        if ("".equals(json.optString(""))) {
                            if ("".equals(json.optString("autoSttStgupYn"))) {
                                int pChrgLmt = Integer.parseInt(json.optString(""));
                                // A top-up is requested only when the current purse balance is
                                // below the limit in the response: balance 3000 under a limit of
                                // 5000 charges, but a balance of 5000 does not.
                                int pChrgAf = Integer.parseInt(api.getPurseBalance2());

                                if (pChrgAf < pChrgLmt) {
                                    String autoChargAmt = json.optString("");
                                    String crdcoRegNo = json.optString("");
                                    String autoChargCdcoKeyVl = json.optString("autoChargCdcoKeyVl");
                                    String autoChargFeeInf = json.optString("autoChargFeeInf");
                                    String crdcoRegEncrTyCd = json.optString("");

                                    requestGiftCharge(api, autoChargAmt, crdcoRegNo, autoChargCdcoKeyVl, autoChargFeeInf, crdcoRegEncrTyCd);
                                } else {
                                    invokeWaitForAck(WalletForegroundService.this, api);
                                }
                            } else {
                                invokeWaitForAck(WalletForegroundService.this, api);
                            }
                        } else {
                            if ("".equals(json.optString("")) && "".equals(json.optString(""))) {
                                String autoChargAtmcPwVfGuid = json.optString("");
                                String cardNumber = json.optString("");
                                String crdcoKeyVl = json.optString("");
                                invokeRequestTransferSync(WalletForegroundService.this, api, "", autoChargAtmcPwVfGuid, cardNumber, crdcoKeyVl);
                            } else {
                                invokeWaitForAck(WalletForegroundService.this, api);
                            }
                        }
                    } catch (Exception e) {
                        stopSelf();
                    }

                } else {
                    // A failed balance fetch does not stop the run; it still moves on to the
                    // acknowledgement.
                    invokeWaitForAck(WalletForegroundService.this, api);
                }
            }
        });
    }

    /**
     * Computes a percentage fee and requests a credit card charge. Success notifies the handler
     * with the purse values and continues to the acknowledgement; failure reports the server
     * message with amount -1 and stops.
     */
    public void requestGiftCharge(final TrafficEventHandler api, String autoChargAmt, String crdcoRegNo, String autoChargCdcoKeyVl, String autoChargFeeInf, String crdcoRegEncrTyCd) {

        int autoChargAmtInt = Integer.parseInt(autoChargAmt);
        Double autoChargFeeRateDbl = Double.valueOf(autoChargFeeInf);
        // The fee is the amount times the rate percent, truncated toward zero by the int cast:
        // 10000 at "1.5" gives 150 and a total of 10150, while 999 at "1.5" gives 14.985, kept as
        // 14. A non-numeric amount or rate throws before any request is sent, and the caller's
        // catch turns that into stopSelf.
        int chrgFeeInt = (int) ((double) autoChargAmtInt * (autoChargFeeRateDbl / 100.0d));
        int chrgTotAmtInt = autoChargAmtInt + chrgFeeInt;

        String rstrPmAmtVl = String.valueOf(autoChargAmtInt);
        String chpcAmtVl = String.valueOf(chrgFeeInt);
        String rstrTotAmtVl = String.valueOf(chrgTotAmtInt);
        String chrgFeeCd = "01";
        // The request type and registration code come from shared AppConfig values, not from the
        // response.
        String cgReqTyCd = AppConfig.pendingFlag;
        String crdcoRegNoChrgYn = "0";
        String bnpybRegCd = AppConfig.pendingValue;

        String crdCvtEncrKeyVl = "";
        String crdCad = "";
        String pchcCrcdKndCd = "";

        api.requestEasyPaymentCreditCard(rstrPmAmtVl, chpcAmtVl, rstrTotAmtVl, chrgFeeCd, cgReqTyCd, crdcoRegNo, autoChargCdcoKeyVl, pchcCrcdKndCd, crdcoRegNoChrgYn, bnpybRegCd, crdCad, crdcoRegEncrTyCd, crdCvtEncrKeyVl, new ResultCallback() {

            @Override
            public void onResult(int stp, int dlgr, String reponseMessage) {
                try {
                    BalanceListener handler = api.getResultHandler();
                    // The purse is read after the response, so the notified balance reflects the
                    // charge.
                    DataPurse pd = EFPurse.INSTANCE.read(0);

                    if (dlgr == 0) {

                        if (handler != null) {
                            handler.onNotify("", pd.getBalance(), pd.getAmountValue());
                        }
                        invokeWaitForAck(WalletForegroundService.this, api);
                        return;
                    } else {
                        if (handler != null) {
                            JSONObject json = new JSONObject(reponseMessage);
                            // The failure notice passes -1 as the amount, which sets it apart from
                            // the success call that passes the purse amount value.
                            handler.onNotify("" + json.optString("msg") + ")", pd.getBalance(), -1);
                        }
                        stopSelf();
                    }
                } catch (Exception e) {
                    stopSelf();
                }
            }
        });
    }

    /**
     * Maps the response values onto the chargeByAutoFill arguments, with the verification value in
     * the password slot and the card number as the registration number. Success notifies and
     * acknowledges; on failure the run still acknowledges when the code matches the constant, and
     * otherwise reports the message and stops.
     */
    public final void requestTransferSync(final TrafficEventHandler api, String autoChargYn, String autoChargAtmcPwVfGuid, String cardNumber, String crdcoKeyVl) {

        String trnsSncDstcTyCd = "0";
        String atmcRegNo = cardNumber;
        String encAtmcPw = autoChargAtmcPwVfGuid;
        String encAtmcPwFdkVl = "";
        String bnboRnoSccd = autoChargYn;
        String trnsSncCrcdKndCd = "02";
        String encCrdcoKeyVl = crdcoKeyVl;
        String crcdKndCd = "";
        String crdCad = "";

        api.chargeByAutoFill(AppConfig.pendingFlag, encAtmcPw, encAtmcPwFdkVl, trnsSncDstcTyCd, bnboRnoSccd, crdCad, trnsSncCrcdKndCd, atmcRegNo, encCrdcoKeyVl, crcdKndCd, new ResultCallback() {

            @Override
            public void onResult(int stp, int dlgr, String reponseMessage) {

                try {
                    BalanceListener handler = api.getResultHandler();
                    DataPurse pd = EFPurse.INSTANCE.read(0);

                    if (dlgr == 0) {

                        if (handler != null) {
                            handler.onNotify("", pd.getBalance(), pd.getAmountValue());
                        }
                        invokeWaitForAck(WalletForegroundService.this, api);
                    } else {

                        // If the error body cannot be parsed, the catch stops the service.
                        JSONObject json = new JSONObject(reponseMessage);
                        String code = json.optString("code");
                        if ("".equals(code)) {
                            invokeWaitForAck(WalletForegroundService.this, api);
                        } else {
                            if (handler != null) {
                                handler.onNotify("" + json.optString("msg") + ")", pd.getBalance(), -1);
                            }
                            stopSelf();
                        }
                    }
                } catch (Exception e) {
                    stopSelf();
                }
            }
        });
    }

    public final void syncSessionKeys() {
        // The handler is fetched on the calling thread, and the database check runs on the host
        // executor, off the main thread that delivers onStartCommand.
        final TrafficEventHandler handler = hostApp.getTrafficHandler();
        hostApp.getExecutor().execute(new Runnable() {

            @Override
            public void run() {

                // Stored in the shared field as well as used to pick the first step.
                sessionReady = SQLiteHandler.INSTANCE.checkSessionForSync();
                if (sessionReady) {
                    invokeSyncTerminalLog(WalletForegroundService.this, handler);
                } else {
                    invokeWaitForAck(WalletForegroundService.this, handler);
                }
            }
        });
    }

    /**
     * Moves on to finishSession whatever the result codes are, so the terminal log is sent even
     * after a failed acknowledgement.
     */
    public final void waitForAck(final TrafficEventHandler api) {
        api.requestAck(new ResultCallback() {

            @Override
            public void onResult(int stp, int dlgr, String reponseMessage) {
                invokeFinishSession(WalletForegroundService.this, api);
            }
        });
    }

    /**
     * Final step: sends the terminal log and stops the service whatever the outcome.
     */
    public final void finishSession(TrafficEventHandler api) {
        api.sendTerminalLog(new ResultCallback() {

            @Override
            public void onResult(int stp, int dlgr, String reponseMessage) {
                stopSelf();
            }
        });
    }

    /**
     * These static accessors and invoke wrappers let the anonymous callbacks and the runnable
     * reach instance members through an explicit instance argument; each one only forwards.
     */
    public static Context getContext(WalletForegroundService i) {
        return i.context;
    }

    public static boolean isSessionReady(WalletForegroundService i) {
        return i.sessionReady;
    }

    public static StringBuilder getLogBuilder(WalletForegroundService i) {
        return i.logBuilder;
    }

    public static String getIntentExtra(WalletForegroundService i) {
        return i.intentExtra;
    }

    public static void setSessionReady(WalletForegroundService i, boolean value) {
        i.sessionReady = value;
    }

    public static void invokeSyncTerminalLog(WalletForegroundService i, TrafficEventHandler api) {
        i.syncTerminalLog(api);
    }

    public static void invokeWaitForAck(WalletForegroundService i, TrafficEventHandler api) {
        i.waitForAck(api);
    }

    public static void invokeCheckAutoCharge(WalletForegroundService i, TrafficEventHandler api) {
        i.checkAutoCharge(api);
    }

    public static void invokeFinishSession(WalletForegroundService i, TrafficEventHandler api) {
        i.finishSession(api);
    }

    public static void invokeRequestTransferSync(WalletForegroundService i, TrafficEventHandler api, String autoChargYn, String autoChargAtmcPwVfGuid, String cardNumber, String crdcoKeyVl) {
        i.requestTransferSync(api, autoChargYn, autoChargAtmcPwVfGuid, cardNumber, crdcoKeyVl);
    }
}
