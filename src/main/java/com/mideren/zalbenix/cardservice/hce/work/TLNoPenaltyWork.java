/*
 * Finishes a pending tagless transaction by asking the server about its status, then resyncing
 * session and purse data. doWork starts checkTaglessRegistration only while both tagless
 * processing flags are set, and the queries run on the app executor. Every branch of the result
 * handling, errors included, ends in setTaglessSyncPurseList2, which clears the tagless and
 * no-penalty flags once the session status request completes. requestDeleteResult is an extra
 * query taken on one branch before that final step.
 */
package com.mideren.zalbenix.cardservice.hce.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.mideren.zalbenix.cardservice.hce.CardService;
import com.mideren.zalbenix.cardservice.hce.data.TLTransHce;

import app.config4.CompletionListener;
import app.config4.ResultCallback;
import app.purse.TrafficContext;
import app.purse.TrafficEventHandler;
import app.session2.ApduLogManager;
import app.util5.Logger2;

import org.json.JSONObject;

public class TLNoPenaltyWork extends Worker {

    public Context context;
    public TrafficContext app = null;
    public TLNoPenaltyWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        Logger2.logError("TLNoPenaltyWork Call");
        Context appContext = getApplicationContext();

        // TrafficContext 타입이 아니면 작업 종료
        if (!(appContext instanceof TrafficContext)) {
            // All three flags are cleared on this early exit, the same set that is cleared at the
            // end of a normal run.
            TLTransHce.INSTANCE.setHceTlTransProcessing(false);
            CardService.taglessProcessing = false;
            CardService.noPenaltyPending = false;
            return Result.failure();
        }

        // Stored for checkTaglessRegistration and requestDeleteResult, which both take the handler
        // and executor from it.
        app = (TrafficContext) appContext;
        // When either flag is already clear, nothing is queried and the flags are left as they
        // are.
        if (CardService.taglessProcessing && TLTransHce.INSTANCE.getHceTlTransProcessing()) {
            checkTaglessRegistration();
        }
        return Result.success();
    }

    public final void requestTaglessInOutRegistInfo(String reason){
        Logger2.logError("requestTaglessInOutRegistInfo");

        // Every outcome of the queries below funnels through here to the final session and purse
        // sync.
        setTaglessSyncPurseList2(reason);
    }
    public final void setTaglessSyncPurseList2(String result) {
        Logger2.logError("TLReceiver - setTaglessSyncPurseList()");

        // The flags are cleared only in onComplete, so they stay set until the session status
        // request returns. The purse sync starts after they are cleared.
        ApduLogManager.requestSessionStatusWithCallback(context, true, new CompletionListener() {
            @Override
            public void onComplete() {
                TLTransHce.INSTANCE.setHceTlTransProcessing(false);
                CardService.taglessProcessing = false;
                CardService.noPenaltyPending = false;

                ApduLogManager.syncPurseData(context, "", false);
            }
        });
    }

    private void checkTaglessRegistration() {
        TrafficEventHandler traffic = app.getTrafficHandler();
        app.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // A reply with code 0 is parsed. A non-zero code reports HCE_REG_INFO, and a parse
                // error prints the stack trace and reports an empty reason.
                traffic.queryChargeHistory("", new ResultCallback() {

                    @Override
                    public void onResult(int requestCode, int responseCode,
                                         String responseMessage) {
                        try {
                            Logger2.logError("requestCode : " + requestCode + " responseCode : " + responseCode + "responseMessage : " + responseMessage);

                            if (responseCode == 0) {
                                JSONObject job = new JSONObject(responseMessage);
                                String result = job.optString("");

                                // When the result field passes this check, publicTradjYn chooses
                                // between SUCCESS and HCE_TransOutInfo; otherwise
                                // requestDeleteResult runs first.
                                if (result.equalsIgnoreCase("")) {
                                    String deleteDate = job.optString("publicTradjYn");
                                    if ("".equalsIgnoreCase(deleteDate) == false) {
                                        if ("".equalsIgnoreCase(deleteDate)) {
                                            requestTaglessInOutRegistInfo("SUCCESS");
                                        } else{
                                            requestTaglessInOutRegistInfo("HCE_TransOutInfo");
                                        }
                                    } else{
                                        requestTaglessInOutRegistInfo("HCE_TransOutInfo");
                                    }
                                } else {
                                    requestDeleteResult();
                                }
                            }
                            else{
                                requestTaglessInOutRegistInfo("HCE_REG_INFO");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            requestTaglessInOutRegistInfo("");
                        }
                    }
                });
            }
        });
    }


    private void requestDeleteResult() {
        TrafficEventHandler traffic = app.getTrafficHandler();
        // Queues a new executor task instead of calling getGoncInfo from inside the previous
        // callback.
        app.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                traffic.getGoncInfo(new ResultCallback() {

                    @Override
                    public void onResult(int requestCode, int responseCode, String responseMessage) {
                        try {
                            Logger2.logError("S_SUCCESS" + " - requestCode :" + requestCode + ", responseCode:" + responseCode + ", responseMessage:" + responseMessage);

                            if (responseCode == 0) {
                                //성공 or 실패
                                JSONObject job = new JSONObject(responseMessage);
                                String result = job.optString("sucessYn");
                                Logger2.logError("sucessYn" + ":" + result);
                                // Both values of sucessYn lead to the same empty reason. Only a
                                // non-zero response code reports HCE_DEL_FAIL.
                                if (result.equalsIgnoreCase("")) {
                                    requestTaglessInOutRegistInfo("");
                                }else{
                                    requestTaglessInOutRegistInfo("");
                                }
                            }
                            else {
                                requestTaglessInOutRegistInfo("HCE_DEL_FAIL");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            requestTaglessInOutRegistInfo("");
                        }
                    }
                });
            }
        });
    }
}
