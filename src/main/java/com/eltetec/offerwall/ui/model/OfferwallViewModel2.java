/*
 * Wraps the offerwall's HTTP endpoints in a ViewModel whose results reach observers only through
 * LiveData. Each public request method builds a fresh HttpClient and calls a URL made from baseUrl
 * plus a path inherited from ApiEndpoints. It hands the response body to a private parser that
 * reads an integer code field, where 0 means success. Callbacks and parsers publish with
 * postValue, so they may run on any thread. Through AppUtils the attp step marks a key pending,
 * suc clears pending and marks it completed on success, and comp marks both.
 */
package com.eltetec.offerwall.ui.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.model.base.ApiEndpoints;
import com.eltetec.offerwall.util.AppUtils;
import com.eltetec.offerwall.util.Logger2;

import java.util.HashMap;
import java.util.Map;

import error.ApiError;
import network.HttpCallback;
import network.HttpClient;
import request.RequestResult;
import userdata.UserInfo;

import style.OfferwallStyle;
import offerwall.StyleConstants;

import org.json.JSONException;
import org.json.JSONObject;

public class OfferwallViewModel2 extends ApiEndpoints {

    /**
     * Success payload of requestAttp; failures of attp, comp and set go to errorEvent instead.
     */
    private final MutableLiveData<RequestResult> attpResult = new MutableLiveData<>();
    private final MutableLiveData<RequestResult> compResult = new MutableLiveData<>();
    /**
     * Carries pubKey after a successful suc call and an empty string after any failure, so
     * observers read an empty value as failure.
     */
    private final MutableLiveData<String> sucResult = new MutableLiveData<>();
    private final MutableLiveData<Boolean> setResult = new MutableLiveData<>();
    private final MutableLiveData<String> sdkKeyResult = new MutableLiveData<>();
    /**
     * Used by requestSdkKey, requestSet, requestComp and requestAttp, each of which sets it true
     * before sending and false first thing in both callbacks.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Receives ApiError built either from context plus 1001 (every transport failure here) or 1002
     * (every unparsable body here), or from the server's own code and msg.
     */
    private final MutableLiveData<ApiError> errorEvent = new MutableLiveData<>();

    public OfferwallViewModel2(Context context) {}

    public LiveData<Boolean> getLoading() {
        return loading;
    }
    public LiveData<String> getSdkKey() { return sdkKeyResult; }
    public LiveData<String> getSuc() {
        return sucResult;
    }
    public LiveData<Boolean> getSet() {
        return setResult;
    }
    public LiveData<RequestResult> getComp() {
        return compResult;
    }
    public LiveData<ApiError> getError() {
        return errorEvent;
    }
    public LiveData<RequestResult> getAttp() {
        return attpResult;
    }


    /**
     * Result arrives on sdkKeyResult: the server's sdk_key, or an empty string on transport
     * failure, non-zero code or bad JSON.
     */
    public void requestSdkKey(Context context, String key) {
        loading.postValue(true);
        HttpClient httpClient = new HttpClient();
        Map<String, String> param = new HashMap<>();
        param.put("pubkey", key);
        httpClient.request(baseUrl + sdkKeyPath, param, new HttpCallback() {
            @Override
            public void onFailure(int code, String msg) {
                loading.postValue(false);
                sdkKeyResult.postValue("");
            }

            @Override
            public void onSuccess(String data) {
                loading.postValue(false);
                parseSdkKey(context, data);
            }
        });
    }

    /**
     * Unlike the other requests, this one leaves loading untouched and reports failure only as an
     * empty string on sucResult, never through errorEvent.
     */
    public void requestSuc(Context context, UserInfo userInfo, String pubKey) {
        HttpClient httpClient = new HttpClient();
        httpClient.request(baseUrl + sucPath, userInfo.buildParamsWithAppKey(context, pubKey), new HttpCallback() {
            @Override
            public void onFailure(int code, String msg) {
                sucResult.postValue("");
            }

            @Override
            public void onSuccess(String data) {
                parseSuc(context, data, pubKey);
            }
        });
    }

    private void parseSuc(Context context, String data, String pubKey) {
        // Cleared before parsing, so the pending key is dropped even when the body is not JSON or
        // code is non-zero.
        AppUtils.getInstance().setPendingKey(context, "");
        try {
            Logger2.debug("parseSuc", data);
            JSONObject jsonObject = new JSONObject(data);
            int code = jsonObject.getInt("code");
            if (code == 0) {
                // Only code 0 marks pubKey completed: a body {"code":0} posts pubKey, {"code":3}
                // posts an empty string, and a body without code throws and also posts an empty
                // string.
                AppUtils.getInstance().setCompletedKey(context, pubKey);
                sucResult.postValue(pubKey);
            } else {
                sucResult.postValue("");
            }
        } catch (JSONException e) {
            sucResult.postValue("");
        }
    }

    public void requestSet(Context context, UserInfo userInfo) {
        loading.postValue(true);
        HttpClient httpClient = new HttpClient();
        httpClient.request(baseUrl + setPath, userInfo.getAuthParams(), new HttpCallback() {
            @Override
            public void onFailure(int code, String msg) {
                loading.postValue(false);
                errorEvent.postValue(new ApiError(context, 1001));
            }

            @Override
            public void onSuccess(String data) {
                loading.postValue(false);
                parseSet(context, data, userInfo);
            }
        });
    }

    private void parseSet(Context context, String data, UserInfo userInfo) {
        try {
            Logger2.debug("parseSuc", data);
            JSONObject jsonObject = new JSONObject(data);
            int code = jsonObject.getInt("code");
            if (code == 0) {
                // The style object returned by getPublisher is changed in place rather than
                // replaced.
                OfferwallStyle config = userInfo.getPublisher();
                // A title the caller already set is kept; an empty one is filled from top_title,
                // or from the bundled string resource when top_title is empty. A missing top_title
                // key throws and ends as error 1002.
                if (TextUtils.isEmpty(config.getTitle())) {
                    String title = jsonObject.getString("top_title");
                    if (TextUtils.isEmpty(title)) {
                        config.setTitle(context.getString(R.string.eltetec_offerwall_title));
                    } else {
                        config.setTitle(jsonObject.getString("top_title"));
                    }
                }
                // color_flag replaces the color only when it is unset (0) or still
                // StyleConstants.DEFAULT_COLOR, so a custom color survives.
                if (config.getColor() == 0 || config.getColor() == StyleConstants.DEFAULT_COLOR) {
                    config.setColor(jsonObject.getString("color_flag"));
                }
                // Overwritten on every successful response, unlike title and color; a missing
                // point_unit throws before setResult is posted.
                config.setPointUnit(jsonObject.getString("point_unit"));
                setResult.postValue(true);
            } else {
                String message = jsonObject.getString("msg");
                errorEvent.postValue(new ApiError(code, message));
            }
        } catch (JSONException e) {
            errorEvent.postValue(new ApiError(context, 1002));
        }
    }

    public void requestComp(Context context, UserInfo userInfo, String pubKey) {
        loading.postValue(true);
        HttpClient httpClient = new HttpClient();
        httpClient.request(baseUrl + compPath, userInfo.buildParamsWithAppKey(context, pubKey), new HttpCallback() {
            @Override
            public void onFailure(int code, String msg) {
                loading.postValue(false);
                errorEvent.postValue(new ApiError(context, 1001));
            }

            @Override
            public void onSuccess(String data) {
                loading.postValue(false);
                parseComp(context, data, pubKey);
            }
        });
    }

    public void requestAttp(Context context, UserInfo userInfo, String pubKey) {
        loading.postValue(true);
        HttpClient httpClient = new HttpClient();
        httpClient.request(baseUrl + attpPath, userInfo.buildParamsWithAppKey(context, pubKey), new HttpCallback() {
            @Override
            public void onFailure(int code, String msg) {
                loading.postValue(false);
                errorEvent.postValue(new ApiError(context, 1001));
            }

            @Override
            public void onSuccess(String data) {
                loading.postValue(false);
                parseAttp(context, data, pubKey);
            }
        });
    }

    private void parseAttp(Context context, String data, String pubKey) {
        try {
            Logger2.debug("parseAttp", data);
            JSONObject jsonObject = new JSONObject(data);
            int code = jsonObject.getInt("code");
            if (code == 0) {
                // On code 0, custom_url is required as well; if it is missing, getString throws
                // after the key was already marked pending, and the catch reports 1002 instead of
                // a result.
                AppUtils.getInstance().setPendingKey(context, pubKey);
                String customUrl = jsonObject.getString("custom_url");
                attpResult.postValue(new RequestResult(customUrl, pubKey));
            } else {
                // This error carries pubKey, unlike parseSet's, so an observer can tell which
                // offer failed; a missing msg throws and yields 1002.
                String message = jsonObject.getString("msg");
                errorEvent.postValue(new ApiError(code, message, pubKey));
            }
        } catch (JSONException e) {
            errorEvent.postValue(new ApiError(context, 1002));
        }
    }

    private void parseComp(Context context, String data, String pubKey) {
        try {
            Logger2.debug("parseComp", data);
            JSONObject jsonObject = new JSONObject(data);
            int code = jsonObject.getInt("code");
            if (code == 0) {
                String custom_url;
                // The inner try makes msg optional on success: without it the result still posts,
                // with an empty third RequestResult argument.
                try {
                    custom_url = jsonObject.getString("msg");
                } catch (JSONException e) {
                    custom_url = "";
                    e.printStackTrace();
                }
                // After a successful comp the key is recorded as both pending and completed.
                AppUtils.getInstance().setPendingKey(context, pubKey);
                AppUtils.getInstance().setCompletedKey(context, pubKey);
                compResult.postValue(new RequestResult("", pubKey, custom_url));
            } else {
                String message = jsonObject.getString("msg");
                errorEvent.postValue(new ApiError(code, message, pubKey));
            }
        } catch (JSONException e) {
            errorEvent.postValue(new ApiError(context, 1002));
        }
    }

    private void parseSdkKey(Context context, String data) {
        try {
            Logger2.debug("parseSdkKey", data);
            JSONObject jsonObject = new JSONObject(data);
            int code = jsonObject.getInt("code");
            if (code == 0) {
                // A code-0 body without sdk_key throws here and reaches the catch, which also
                // posts an empty string.
                String sdkKey = jsonObject.getString("sdk_key");
                sdkKeyResult.postValue(sdkKey);
            } else {
                sdkKeyResult.postValue("");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            sdkKeyResult.postValue("");
        }
    }

    /**
     * A null key is ignored; otherwise cancel is called on a new HttpClient, the same way each
     * request here uses a fresh client.
     */
    public void cancelRequest(String urlKey) {
        if (urlKey != null) {
            HttpClient httpClient = new HttpClient();
            httpClient.cancel(urlKey);
        }
    }
}
