/*
 * Sends a check-in for one event and publishes the outcome on three LiveData streams: the updated
 * CheckInInfo, a loading flag and an ApiError. checkIn raises loading and sends the user's
 * parameters plus the event code. It clears loading in either callback. parseCheckIn then writes
 * the reply into the same CheckInInfo object the caller passed in. Codes 11, 21 and 22 produce
 * both a result and an error.
 */
package com.eltetec.offerwall.ui.model;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import error.ApiError;

import checkin.CheckInInfo;

import com.eltetec.offerwall.ui.model.base.ApiEndpoints;
import com.eltetec.offerwall.util.Logger2;

import java.util.HashMap;

import network.HttpCallback;
import network.HttpClient;

import offerwall.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

import userdata.UserInfo;

public class CheckInModel extends ApiEndpoints {

    private final MutableLiveData<CheckInInfo> checkInResult = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<ApiError> error = new MutableLiveData<>();

    public CheckInModel(Context context) {
    }
    public LiveData<CheckInInfo> getCheckInResult() { return checkInResult; }
    public LiveData<Boolean> getLoading() { return loading; }
    public LiveData<ApiError> getError() { return error; }

    public void checkIn(Context context, UserInfo userInfo, CheckInInfo checkInInfo) {
        loading.postValue(true);
        boolean isTablet = DeviceUtils.isTablet(context);

        HttpClient httpClient = new HttpClient();
        HashMap<String, String> params = userInfo.buildParams(context);
        // The event code is the only event data sent. The reply later overwrites it through
        // setCode.
        params.put("event_code", checkInInfo.getCode());
        httpClient.request("https://sdkapi.example/new/check_in_v3.pin", params, new HttpCallback() {
            @Override public void onSuccess(String data) {
                // Loading is cleared before parsing, so observers see it drop even when parsing
                // then posts an error.
                loading.postValue(false);
                parseCheckIn(context, checkInInfo, isTablet, data);
            }
            @Override public void onFailure(int code, String errorMsg) {
                loading.postValue(false);
                error.postValue(new ApiError(context, 1001));
            }
        });
    }

    private void parseCheckIn(Context context, CheckInInfo checkInInfo, boolean isTablet, String response) {
        try {
            Logger2.info("parseCheckIn", response);

            JSONObject json = new JSONObject(response);
            int code = json.getInt("code");
            // Codes 0, 11, 21 and 22 all count as a reply that carries event fields. Any other
            // code posts its msg as error 1008 and leaves checkInResult untouched.
            if (code != 0 && code != 11 && code != 21 && code != 22) {
                String msg = json.getString("msg");
                error.postValue(new ApiError(1008, msg));
                return;
            }

            checkInInfo.setTitle(json.getString("event_banner_text")); // event_banner_text : 이벤트 제목
            checkInInfo.setButtonText(json.getString("event_icon_text"));
            checkInInfo.setCode(json.getString("event_code")); // event_code : 이벤트 코드
            checkInInfo.setStatus(json.getInt("event_status"));
            checkInInfo.setIconUrl(json.getString("icon_image")); // icon_image : image url
            // Border is on only for the exact string "Y". Any other value, including lowercase
            // "y", means false.
            checkInInfo.setBorder(json.getString("is_set_border").equals("Y")); // is_set_border : Y 틀 노출 Yes

            String msg = json.getString("msg"); // 결과 메시지
            // Only code 0 stores msg as the extra message. For 11, 21 and 22 the same msg goes to
            // the error stream instead.
            if (code == 0) { // code가 0일경우 성공이니까 메세지 내려주기
                checkInInfo.getMessages().setExtraMessage(msg); // 성공 - msg SET
            }
            // The result is posted before the error. For code 11, 21 or 22, observers get both the
            // refreshed event state and the message, each on its own stream.
            checkInResult.postValue(checkInInfo);
            if (code == 11 || code == 21 || code == 22) {
                error.postValue(new ApiError(1008, msg));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A missing or mistyped field stops the remaining setters and nothing is posted to
            // checkInResult. Fields already set on the caller's CheckInInfo stay changed.
            error.postValue(new ApiError(context, 1002));
        }
    }

}
