/*
 * Collects a trace of steps for one API call at a time and sends each finished trace as a single
 * JSON record to an Amazon Kinesis stream. init builds a Cognito-credentialed Kinesis client on a
 * background thread and records app and device identity. start opens a trace and sends any trace
 * still open. addStack appends step rows, addError marks the latest row and the whole trace as
 * failed, and end serializes the trace and puts it on the stream. All of this state lives in the
 * single enum instance, and init, addStack, addError and end catch and drop any exception.
 */
package com.mideren.zalbenix.cardservice.util;

import android.content.Context;
import android.os.Build;

import com.amazonaws.regions.Regions;
import com.amazonaws.services.kinesis.model.PutRecordRequest;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.amazonaws.services.kinesis.AmazonKinesis;
import com.amazonaws.services.kinesis.AmazonKinesisClient;

import app.config4.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import com.amazonaws.auth.CognitoCredentialsProvider;
import com.amazonaws.regions.RegionUtils;

public enum Kinesis {
    /**
     * The one enum constant is the process-wide logger, and its fields carry the open trace from
     * one call to the next.
     */
    INSTANCE;

    private String cgnt_id = "";
    private AmazonKinesis kinesisClient = null;
    /**
     * Combined with the api name to form log_id, e.g. start("pay") gives log_id "HCE-pay".
     */
    private final String PREFIX = "HCE-";
    private Context mContext;
    private String uiccId = "";
    private String app_pkg = "";
    private String app_ver = "";
    private String log_id = "";
    private String api = "";
    private String streamName = "";
    /**
     * JSON array of step rows for the open trace; null means no trace is open, and then addStack
     * and end do nothing.
     */
    private JSONArray stack = null;
    /**
     * The latest step row; it is already inside stack, so fields that addError writes here show up
     * in the record that end sends.
     */
    private JSONObject row = null;
    /**
     * Status of the whole trace: start resets it to "ok" and any addError sets it to "fail".
     */
    private String status = "ok";

    private String env = "";

    /**
     * If no row exists yet, an "undefined" step is opened first so the error has a row to attach
     * to.
     */
    public void addError(String err_cd, String err_msg) {
        try {
            if (row == null) {
                addStack("undefined");
            }
            status = "fail";
            row.put("status", "fail");
            row.put("err_cd", err_cd);
            row.put("err_msg", err_msg);
        } catch (Exception e) {}
    }
    /**
     * Like the two-argument form, but also stores if_id under "lstep".
     */
    public void addError(String err_cd, String err_msg, String if_id) {
        try {
            if (row == null) {
                addStack("undefined");
            }
            status = "fail";
            row.put("status", "fail");
            row.put("err_cd", err_cd);
            row.put("err_msg", err_msg);
            row.put("lstep", if_id);
        } catch (Exception e) {}
    }

    /**
     * Stores the fixed code "EXCP" and the exception's full printed stack trace as the message.
     */
    public void addError(Exception ex) {
        try {
            if (row == null) {
                addStack("undefined");
            }
            status = "fail";
            row.put("status", "fail");
            row.put("err_cd", "EXCP");
            row.put("err_msg", stackTraceOf(ex));
        } catch (Exception e) {}
    }

    /**
     * Each new row starts as "ok" with a timestamp and becomes the row that later addError calls
     * change.
     */
    public void addStack(String if_id) {
        try {
            if (stack != null) {
                row = new JSONObject();
                row.put("if_id", if_id);
                row.put("status", "ok");
                row.put("ts", currentTimestamp());
                stack.put(row);
            }
        } catch (Exception e) {}
    }

    public void end() {
        try {
            // Needs init's thread to have assigned the client and start() to have opened a trace;
            // otherwise nothing is sent and the trace stays open.
            if (kinesisClient != null && stack != null) {

                // Kinesis routes records by partition key, so every record with the same UICC id
                // maps to the same shard.
                String partitionKey = uiccId;

                JSONObject record = new JSONObject();
                record.put("uid", uiccId);
                record.put("app_id", AppConfig.pendingValue);
                record.put("app_pkg", app_pkg);
                record.put("app_ver", app_ver);
                record.put("sdk_ver", AppConfig.versionNumber);
                record.put("os", "Android");
                record.put("os_ver", android.os.Build.VERSION.SDK_INT + "");
                record.put("device", android.os.Build.MODEL);
                record.put("created", System.currentTimeMillis());
                record.put("env", env);
                record.put("cgnt_id", cgnt_id);
                record.put("log_id", log_id);
                record.put("api", api);
                record.put("status", status);
                // The whole step array is nested in the record, so one put carries every step of
                // the call.
                record.put("stack", stack);
                PutRecordRequest putRecordRequest = new PutRecordRequest().withStreamName(streamName)
                        .withPartitionKey(partitionKey)
                        .withData(ByteBuffer.wrap(record.toString().getBytes("UTF-8")));

                kinesisClient.putRecord(putRecordRequest);

                // Reached only if putRecord returns without throwing; if it throws, stack stays
                // set and the next start() calls end() on it again.
                stack = null;
            }
        } catch (Exception e) {}
    }

    /**
     * init also assigns uiccId from its own thread, so whichever of the two writes runs last is
     * the id that records carry.
     */
    public void setUicc(String uiccId) {
        this.uiccId = uiccId;
    }

    /**
     * Sending the open trace first keeps steps of two API calls from ending up in one record.
     */
    public void start(String api) {
        if (stack != null) {
            end();
        }
        this.log_id = PREFIX + api;
        this.api = api;
        stack = new JSONArray();
        // Clearing row means an error before the first addStack opens an "undefined" step in this
        // trace instead of changing a row of the previous trace.
        row = null;
        status = "ok";
    }

    // Sets up the client on a background thread; env 0 is prod, 1 is stage, anything else dev.
    public void init(final Context context, final int env, final String uid) {
        // The setup runs on a new thread, so init returns before kinesisClient exists and end()
        // sends nothing until it is assigned.
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    String identityPoolId;

                    mContext = context;
                    app_pkg = context.getPackageName();
                    app_ver = mContext.getPackageManager().getPackageInfo(app_pkg, 0).versionName;
                    uiccId = uid;
                    if (env == 0) {
                        identityPoolId = "ap-northeast-2:PROD_IDENTITY_POOL_ID";
                        streamName = "acme-sdk-log";
                        // The qualifier is needed because the env parameter shadows the field of
                        // the same name.
                        Kinesis.this.env = "prod";
                    } else if (env == 1) {
                        identityPoolId = "ap-northeast-2:STAGE_IDENTITY_POOL_ID";
                        streamName = "acmeplus-app-client";
                        Kinesis.this.env = "stage";
                    } else {
                        identityPoolId = "ap-northeast-2:DEV_IDENTITY_POOL_ID";
                        streamName = "acmeplus-app-client";
                        Kinesis.this.env = "dev";
                    }

                    Regions MY_REGION = Regions.fromName("ap-northeast-2");
                    // Initialize the Amazon Cognito credentials provider.
                    CognitoCredentialsProvider credentialsProvider = new CognitoCredentialsProvider(
                            identityPoolId,
                            MY_REGION
                    );

                    cgnt_id = credentialsProvider.getIdentityId();

                    // Assigned only after the credentials and identity id succeed; any exception
                    // before this leaves the client null, which disables sending.
                    kinesisClient = new AmazonKinesisClient(credentialsProvider);
                    // Set the region of your Kinesis stream (ap-northeast-2)
                    kinesisClient.setRegion(RegionUtils.getRegion("ap-northeast-2"));
                } catch (Exception e) { }
            }
        });
        thread.start();
    }

    /**
     * Returns 17 digits, year through milliseconds; a new formatter is made on each call because
     * SimpleDateFormat is not thread-safe.
     */
    public final String currentTimestamp() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.KOREA);
        return dateFormat.format(new Date());
    }

    /**
     * Captures what printStackTrace would print, cause chain included, as a String for the error
     * row.
     */
    public final String stackTraceOf(Exception e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        return sw.toString();
    }

}
