/*
 * Refreshes stored purse information. It sends the input date and code value together with a
 * card-type digit taken from the local purse record, then saves the server's purse info when it
 * differs from the local copy. doWork reads the inputs and hands off to updateExpireDate, whose
 * database reads and request run on the app executor, so success is returned before the query
 * finishes.
 */
package com.mideren.zalbenix.cardservice.hce.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.mideren.zalbenix.cardservice.hce.data.EFPurseInfo;
import com.mideren.zalbenix.cardservice.hce.db.SQLiteHandler;

import app.purse.TrafficContext;
import app.purse.TrafficEventHandler;
import app.config4.ResultCallback;
import app.util5.DateUtil;
import app.util5.Logger2;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpireDateChangeWork  extends Worker {

    public Context context;
    public TrafficContext app = null;

    public ExpireDateChangeWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        Logger2.logError("ExpireDateChangeWork call!!");
        Context appContext = getApplicationContext();

        // TrafficContext 타입이 아니면 작업 종료
        if (!(appContext instanceof TrafficContext)) {
            return Result.failure();
        }

        app = (TrafficContext) appContext;

        Data params = getInputData();
        // Either value is null when its key is absent from the input data, and it is passed on
        // unchanged.
        String dt = params.getString("date");
        String cd = params.getString("codeValue");
        updateExpireDate(dt, cd);

        return Result.success();
    }

    public final void updateExpireDate(String dt, String cd) {
        TrafficEventHandler traffic = app.getTrafficHandler();

        app.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                SQLiteHandler sqlite = SQLiteHandler.INSTANCE;
                // The database is opened and the purse info loaded before EFPurseInfo is read
                // below.
                sqlite.openSQLite(context);
                sqlite.getPurseInfo();
                EFPurseInfo mPurseInfo = EFPurseInfo.INSTANCE;

                String stdexp = "";
                String scd = "";
                if(mPurseInfo.hasFCI()){
                    stdexp = mPurseInfo.getSTDexpString();
                    scd = mPurseInfo.getSTDscType();
                }

                // Maps "11", "12" and "13" to "1", "2" and "3". Any other type, and a record
                // without FCI, sends an empty string.
                if(scd.equals("11"))
                    scd = "1";
                else if(scd.equals("12"))
                    scd = "2";
                else if(scd.equals("13"))
                    scd = "3";
                else
                    scd = "";


                traffic.queryPurseStatus(cd, dt, scd, new ResultCallback() {
                    @Override
                    public void onResult(int requestCode, int responseCode, String responseMessage) {
                        try {
                            // The body is parsed before the response code is checked, so a
                            // non-JSON reply with any code ends in the catch below.
                            JSONObject job = new JSONObject(responseMessage);
                            if (responseCode == 0) {
                                String purseInfo = job.optString("");

                                String ePurseInfo = EFPurseInfo.INSTANCE.read();
                                // The database is written only when the server value differs from
                                // the local one, and the write is stamped with the current time.
                                if(!ePurseInfo.equals(purseInfo)){
                                    SQLiteHandler.INSTANCE.updatePurseInfo(purseInfo , DateUtil.getCurrentDateTime());
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
