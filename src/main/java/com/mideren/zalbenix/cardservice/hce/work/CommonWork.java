/*
 * Runs a background transaction sync for the card purse, followed by an optional automatic or gift
 * charge, and then confirms and closes the session. doWork only starts the chain: the work runs on
 * the app executor and continues through network callbacks, so the Result it returns does not
 * reflect the outcome. The steps run in order: startSessionSync, syncTransactions,
 * checkAutoChargeSetting with its callbacks, confirmStep, finishSession and checkGiftStatus. The
 * static running flag stops a second chain from starting while one is active. It is cleared when
 * the session closes, on caught exceptions, and in scheduleRetry, which re-enqueues this worker up
 * to three times.
 */
package com.mideren.zalbenix.cardservice.hce.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.mideren.zalbenix.cardservice.hce.CardService;
import com.mideren.zalbenix.cardservice.hce.data.EBSessionKey;
import com.mideren.zalbenix.cardservice.hce.data.EFPurse;
import com.mideren.zalbenix.cardservice.hce.data.TLTransHce;
import com.mideren.zalbenix.cardservice.hce.db.SQLiteHandler;

import app.card.DataPurse;
import app.config4.AppConfig;
import app.config4.BalanceListener;
import app.config4.ResultCallback;
import app.purse.TrafficContext;
import app.purse.TrafficEventHandler;
import app.util5.DateUtil;
import app.util5.Logger2;

import org.json.JSONObject;

public class CommonWork extends Worker {

    /**
     * Shared by every instance in the process. It counts retries scheduled by scheduleRetry and is
     * reset to 0 only when the limit is passed.
     */
    public static int retryCount = 0;
    /**
     * Static guard set by doWork and cleared when the session closes, on a caught exception, or
     * before a retry. While it is true, a new doWork returns success without starting another
     * chain.
     */
    public static boolean running = false;
    /**
     * Collects timestamped sync messages for one syncTransactions call and is stored with
     * insertTerminalLog when the purchase request answers.
     */
    public StringBuilder log;
    public TrafficContext app = null;
    /**
     * Set from SQLiteHandler.checkSessionForSync to choose between syncing transactions and going
     * straight to confirmStep.
     */
    public boolean syncNeeded = false;

    public Context context;

    public CommonWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    public String pendingTag = null;
    /**
     * Input data read in doWork and stored with each terminal log entry written by
     * syncTransactions.
     */
    public String workInput = "";

    @NonNull
    @Override
    public Result doWork() {
        Logger2.logErrorWithTag("", "CommonWork call!!");
        Context appContext = getApplicationContext();

        // TrafficContext 타입이 아니면 작업 종료
        if (!(appContext instanceof TrafficContext)) {
            // Clears both tagless processing flags before failing, so they are not left set when
            // the worker cannot run.
            TLTransHce.INSTANCE.setHceTlTransProcessing(false);
            CardService.taglessProcessing = false;
            return Result.failure();
        }

        // 중복 작업 방지
        if (!running) {
            // The cast relies on the instanceof check above, and only a caller that finds running
            // false reaches this point.
            app = (TrafficContext) appContext;
            running = true;

            workInput = getInputData().getString("");
            // Returns immediately, because the sync continues on the app executor, so the success
            // below is reported before any network step finishes.
            startSessionSync();
        }

        return Result.success();
    }

    public final void scheduleRetry() {
        // Cleared first so the re-enqueued worker passes the running guard in doWork.
        running = false;
        // Pre-increment: counts 1 to 3 enqueue a retry, and the fourth call resets the count to 0
        // and schedules nothing.
        if (++retryCount > 3) {
            Logger2.logError("retry stop");
            retryCount = 0;
            return;
        }

        Logger2.logError("retry cnt : " + retryCount);

        WorkManager manager = WorkManager.getInstance(getApplicationContext());

        // The retry requires a connected network and carries no input data.
        OneTimeWorkRequest retryWork = new OneTimeWorkRequest.Builder(CommonWork.class).setConstraints(
                new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        ).build();

        // KEEP leaves any existing unfinished work with this unique name in place and drops this
        // request.
        manager.enqueueUniqueWork(
                "zalbenixCommonWork",
                ExistingWorkPolicy.KEEP,
                retryWork);
    }

    public final void checkAutoChargeSetting(TrafficEventHandler traffic) {
        // The reply goes to AutoChargeCheckCallback, which either starts one of the charge
        // requests or goes to confirmStep.
        traffic.fetchBalance("1", new AutoChargeCheckCallback(this, traffic));
    }

    public final void requestGiftCharge(TrafficEventHandler traffic, String chrg_amt, String szCode,
                                   String szSpmr, String szLevel) {
        // The callback re-reads the purse after the reply. A success notifies the new balance and
        // amount, then confirms; a failure notifies the server message with -1 as the amount and
        // schedules a retry.
        traffic.chargeByAutoFill (
                AppConfig.pendingFlag, szCode, "", "0", chrg_amt, "", "02",
                szSpmr, szLevel, "", new ResultCallback() {
                    @Override
                    public void onResult(int requestCode, int responseCode, String responseMessage) {
                        try {
                            BalanceListener handler = traffic.getResultHandler();
                            DataPurse purse = EFPurse.INSTANCE.read(0);

                            if (responseCode == 0) {
                                if (handler != null) {
                                    handler.onNotify("", purse.getBalance(), purse.getAmountValue());
                                }
                                confirmStep(traffic);
                            }
                            else {
                                // The failure body is parsed as JSON, and when its code field
                                // passes the check below, the session is confirmed instead of
                                // retried.
                                JSONObject job = new JSONObject(responseMessage);
                                String strCode = job.optString("code");
                                if("".equals(strCode))
                                {
                                    confirmStep(traffic);
                                    return;
                                }
                                if (handler != null) {
                                    handler.onNotify("" + job.optString("msg") + ")", purse.getBalance(), -1);
                                }
                                scheduleRetry();
                            }
                        } catch (Exception e) {
                            // Any parse or read error stops the chain here without confirming or
                            // closing the session; clearing running lets a later doWork start
                            // again.
                            running = false;
                        }
                    }
                });
    }

    public void requestPartialCharge(TrafficEventHandler traffic, String ntmn_amt,
                                      String chrg_amt, String chrg_cfkey, String chrgFeeInf, String payCd) {
        // The fee rate is a percentage: ntmn_amt 10000 with chrgFeeInf "3" gives 300.0, and a fee
        // of 333.3 becomes 333 through the int cast below.
        double pr = Double.valueOf(chrgFeeInf);
        double int_discount_fee = Integer.parseInt(ntmn_amt) * (pr / 100);

        int total_amt = Integer.parseInt(ntmn_amt) + (int) int_discount_fee;//전체 충전금액

        // Sends the base amount, the fee and the total as strings, which for the example above are
        // 10000, 300 and 10300. The fee argument is the total minus the base, so it equals the
        // truncated fee.
        traffic.requestEasyPaymentCreditCard (
                String.valueOf(Integer.parseInt(ntmn_amt)),
                String.valueOf((total_amt - Integer.parseInt(ntmn_amt))),
                String.valueOf(total_amt),
                "01", AppConfig.pendingFlag, chrg_amt, chrg_cfkey, "", "0",
                AppConfig.pendingValue, "", payCd, "", new ResultCallback() {
                    @Override
                    public void onResult(int requestCode, int responseCode, String responseMessage) {
                        try {
                            BalanceListener handler = traffic.getResultHandler();
                            DataPurse purse = EFPurse.INSTANCE.read(0);

                            if (responseCode == 0) {
                                if (handler != null) {
                                    handler.onNotify("", purse.getBalance(), purse.getAmountValue());
                                }
                                confirmStep(traffic);
                            }
                            else {
                                // The failure body is parsed only when a handler is set, so
                                // without one, any failure goes straight to scheduleRetry.
                                if (handler != null) {
                                    JSONObject job = new JSONObject(responseMessage);
                                    handler.onNotify("" + job.optString("msg") + ")", purse.getBalance(), -1);
                                }
                                scheduleRetry();
                            }
                        } catch (Exception e) {
                            running = false;
                        }
                    }
                });
    }

    public final void startSessionSync() {
        // Fetched before the executor task, so the Runnable and every later callback in the chain
        // share this handler.
        TrafficEventHandler traffic = app.getTrafficHandler();
        app.getExecutor().execute(new Runnable() {
            @Override
            public void run() {

                // The database check runs inside the executor task. With nothing to sync, the
                // chain skips straight to confirming and closing.
                syncNeeded = SQLiteHandler.INSTANCE.checkSessionForSync();
                if (syncNeeded) {
                    syncTransactions(traffic);
                }
                else {
                    confirmStep(traffic);
                }
            }
        });
    }

    public final void checkGiftStatus(TrafficEventHandler traffic) {
        // Returns at once unless AppConfig.pendingValue passes this check, the same one that
        // selects doChargeWithPoint in AutoChargeCheckCallback.
        if (!"".equals(AppConfig.pendingValue)) return;

        traffic.queryCardStatus(new ResultCallback() {
            @Override
            public void onResult(int requestCode, int responseCode, String responseMessage) {
                try {
                    // Only a success reply whose code field passes the check below triggers
                    // syncTransactionStatus. Its reply is ignored, as is any error here.
                    if (responseCode == 0)
                    {
                        JSONObject job = new JSONObject(responseMessage);
                        String strCode = job.optString("");
                        if("".equals(strCode))
                        {
                            traffic.syncTransactionStatus(new ResultCallback() {
                                @Override
                                public void onResult(int requestCode, int responseCode, String responseMessage) {
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    public final void confirmStep(TrafficEventHandler traffic) {
        // The reply from confirmTransaction is ignored, and the session is closed whatever the
        // response code.
        traffic.confirmTransaction(new ResultCallback() {
            @Override
            public void onResult(int requestCode, int responseCode, String responseMessage) {
                finishSession(traffic);
            }
        });
    }

    public final void finishSession(TrafficEventHandler traffic) {
        traffic.closeSession(new ResultCallback() {
            @Override
            public void onResult(int requestCode, int responseCode, String responseMessage) {
                // Normal end of the chain. Because running is cleared before the gift status
                // check, a new doWork may start while that check is still pending.
                running = false;

                checkGiftStatus(traffic);
            }
        });
    }

    public final void syncTransactions(TrafficEventHandler traffic) {
        try {
            log = new StringBuilder();
            // SQLiteHandler.getPurse is called before EFPurse.read(0) supplies the purse used for
            // the session-key figures below.
            SQLiteHandler.INSTANCE.getPurse();
            DataPurse purse = EFPurse.INSTANCE.read(0);
            int sessionLimit = traffic.getCardApi().getMaxSessionKeyCount();

            // 보유가능한 세션키 카운트 : 전송
            int request_session_count = sessionLimit - EBSessionKey.INSTANCE.checkReadySessionCount(purse.getNtEpValue());
            // Example: a limit of 10 with 7 ready keys requests 3, sent as "01" and "3". With 10
            // or more ready keys the count is zero or negative, and both arguments are sent as
            // empty strings.
            String session_snd_yn = request_session_count <= 0 ? "" : "01";
            String session_count = request_session_count > 0 ? String.valueOf(request_session_count) : "";

            log.append("[" + DateUtil.formatNow("yyyy-MM-dd HH:mm:ss") + "]\n");
            log.append("거래동기화 요청 > ntep : "
                    + purse.getNtEpValue() + " , " + "세션키최대수량 : " + sessionLimit + " , " + "요청세션키개수 : " + request_session_count + " (" + DateUtil.getCurrentDateTimeMillis() + ")");
            // On failure, the log is saved, a retry is scheduled and the gift and auto-charge
            // steps are skipped. On success, the log is saved before those steps run.
            traffic.requestPurchase(session_snd_yn, session_count, new ResultCallback() {
                @Override
                public void onResult(int requestCode, int responseCode, String responseMessage) {
                    try {
                        if (responseCode != 0) {
                            log.append("[" + DateUtil.formatNow("yyyy-MM-dd HH:mm:ss") + "]" + " 거래동기화 실패\n" + responseMessage);
                            SQLiteHandler.INSTANCE.insertTerminalLog(context, workInput, log.toString(), DateUtil.getCurrentDateTime());
                            scheduleRetry();
                            return;
                        }
                        else {
                            log.append("[" + DateUtil.formatNow("yyyy-MM-dd HH:mm:ss") + "]" + " 거래동기화 완료\n");
                            SQLiteHandler.INSTANCE.insertTerminalLog(context, workInput, log.toString(), DateUtil.getCurrentDateTime());
                        }

                        BalanceListener handler = traffic.getResultHandler();
                        if (handler != null) {
                            // Gift parsing errors are swallowed here, so checkAutoChargeSetting
                            // still runs. The auto-charge gift count is checked first, and the
                            // general gift count only when that count is not positive.
                            try {
                                JSONObject job = new JSONObject(responseMessage);
                                int gift_cnt = Integer.parseInt(job.optString("autoChargGiftCnt"));
                                if (gift_cnt > 0)
                                {
                                    DataPurse purse = EFPurse.INSTANCE.read(0);
                                    handler.onNotify("" + gift_cnt + "", purse.getBalance(),
                                            Integer.parseInt(job.optString("autoChargGiftAmt")));
                                }
                                else {
                                    gift_cnt = Integer.parseInt(job.optString("genlGiftCnt"));
                                    if (gift_cnt > 0) {
                                        DataPurse purse = EFPurse.INSTANCE.read(0);
                                        handler.onNotify("" + gift_cnt + "", purse.getBalance(),
                                                Integer.parseInt(job.optString("genlGiftAmt")));
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }

                        checkAutoChargeSetting(traffic);
                    } catch (Exception e) {
                        // Any other error in this callback, such as in logging or in starting the
                        // auto-charge check, ends the chain without closing the session.
                        running = false;
                    }
                }
            });
        } catch (Exception e) {
            // Errors while building the request, such as reading the purse or the key counts, end
            // the chain the same way.
            running = false;
        }
    }
    /**
     * Holds the worker and handler so nested callbacks can reach confirmStep. Every branch that
     * does not throw ends in a charge request or in confirmStep.
     */
    private class AutoChargeCheckCallback implements ResultCallback {
        private final CommonWork work;
        private final TrafficEventHandler traffic;

        public AutoChargeCheckCallback(CommonWork work, TrafficEventHandler traffic) {
            this.work = work;
            this.traffic = traffic;
        }

        @Override
        public void onResult(int requestCode, int responseCode, String responseMessage) {
            if (responseCode == 0) {
                try {
                    JSONObject job = new JSONObject(responseMessage);
                    String szck = job.optString("");
                    if ("".equals(szck)) {
                        if ("".equals(job.optString("autoSttStgupYn"))) {
                            int ntmn_amt = Integer.parseInt(job.optString(""));
                            String chrg_amt = job.optString("");
                            // The charge path runs only when this balance is below the parsed
                            // ntmn_amt; otherwise the session is confirmed.
                            int col_jan = Integer.parseInt(traffic.getPurseBalance2());
                            if (col_jan < ntmn_amt) {
                                String szCode = job.optString("");
                                String chrg_cfkey = job.optString("autoChargCdcoKeyVl");
                                String payCd = job.optString("autoChargFeeInf");
                                String autoSttStgupYn = job.optString("");

                                if ("".equals(AppConfig.pendingValue))
                                {
                                    // Same percentage fee as requestPartialCharge: chrg_amt 10000
                                    // with a rate of 2.5 gives 250 after the int cast.
                                    double pr = Double.valueOf(payCd);
                                    double int_discount_fee = Integer.parseInt(chrg_amt) * (pr / 100);
                                    String pymtAcntKy = job.optString("");

                                    // ProceedCallback ignores the charge reply and moves on to
                                    // confirmStep, so this path never calls scheduleRetry.
                                    traffic.doChargeWithPoint(Integer.parseInt(chrg_amt), (int)int_discount_fee, szCode, "", "", "",
                                            pymtAcntKy, "", "", "", "", "", "01",
                                            AppConfig.pendingFlag, new ProceedCallback(this));
                                }
                                else {
                                    // The arguments shift by position: chrg_amt goes in as
                                    // ntmn_amt, szCode as chrg_amt, payCd as the fee rate
                                    // chrgFeeInf and autoSttStgupYn as payCd.
                                    requestPartialCharge(traffic, chrg_amt, szCode, chrg_cfkey, payCd, autoSttStgupYn);
                                }
                            } else {
                                confirmStep(traffic);
                            }
                        } else {
                            confirmStep(traffic);
                        }
                    } else {
                        if ("".equals(job.optString("")) &&
                                "".equals(job.optString(""))) {
                            // The gift charge always sends the fixed amount string "20".
                            String chrg_amt = "20";
                            String szCode = job.optString("");
                            String szSpmr = job.optString("");
                            String szLevel = job.optString("");
                            requestGiftCharge(traffic, chrg_amt, szCode, szSpmr, szLevel);
                        }
                        else {
                            confirmStep(traffic);
                        }
                    }
                } catch (Exception e) {
                    // A JSON or number parse error ends the chain without confirming; only running
                    // is reset.
                    running = false;
                }
            } else {
                // A failed balance query still confirms and closes the session rather than
                // retrying.
                confirmStep(traffic);
            }
        }
    }

    /**
     * Routes the charge reply back to the worker through the fields stored in the
     * AutoChargeCheckCallback instance.
     */
    private class ProceedCallback implements ResultCallback {
        private final AutoChargeCheckCallback callback;

        public ProceedCallback(AutoChargeCheckCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(int requestCode, int responseCode, String responseMessage) {
            callback.work.confirmStep(callback.traffic);
        }
    }
}
