/*
 * Fetches the initial agreement and display settings for a user and returns them through an
 * InitCallback, not through LiveData. init sends the user's auth parameters, and parseInit turns a
 * code-0 reply into an AgreeState for onSuccess. Every failure reaches onError: 1001 for
 * transport, the server's own code and msg for a non-zero code, and 1002 for bad JSON.
 */
package com.eltetec.offerwall.ui.model;

import android.content.Context;

import agree.AgreeState;

import error.ApiError;

import com.eltetec.offerwall.ui.model.base.ApiEndpoints;
import com.eltetec.offerwall.util.Logger2;

import java.util.Map;

import network.HttpCallback;
import network.HttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import userdata.UserInfo;

public class InitModel extends ApiEndpoints {

    private static final String TAG = "f";

    // Init 결과 전달 콜백
    public interface InitCallback {
        void onSuccess(AgreeState agreeState);
        void onError(ApiError error);
    }

    /**
     * Gets either onSuccess or onError for each reply that init handles.
     */
    private final InitCallback callback;

    public InitModel(Context context, InitCallback callback) {
        this.callback = callback;
    }

    public void init(Context context, UserInfo userInfo) {
        HttpClient httpClient = new HttpClient();
        // Only the auth parameters are sent, not the fuller buildParams set the other models use.
        Map<String, String> param = userInfo.getAuthParams();
        httpClient.request("https://sdkapi.example/new/init.pin", param, new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                parseInit(context, data);
            }
            @Override
            public void onFailure(int code, String errorMsg) {
                callback.onError(new ApiError(context, 1001));
            }
        });
    }

    private void parseInit(Context context, String response) {
        try {
            Logger2.debug(TAG, response);

            JSONObject json = new JSONObject(response);
            int code = json.getInt("code");
            if (code != 0) {
                String msg = json.getString("msg");
                // The server's own code is passed on rather than 1008, with an empty string as the
                // third argument.
                callback.onError(new ApiError(code, msg, ""));
                return;
            }
            AgreeState agreeState = new AgreeState();
            agreeState.setColorFlag(json.getString("color_flag"));
            agreeState.setTopTitle(json.getString("top_title"));
            agreeState.setPointUnit(json.getString("point_unit"));
            // The agree page is visible only for "Y". "N" or any other value hides it.
            agreeState.setAgreePageVisible(json.getString("agree_page_view_flag").equals("Y")); // agree_page_view_flag: Y(활성), N(보류)
            agreeState.setAgreeContext(json.getString("agree_context"));
            callback.onSuccess(agreeState);
        } catch (JSONException e) {
            // Any missing field, such as an absent agree_context, lands here, and onSuccess is not
            // called.
            callback.onError(new ApiError(context, 1002));
        }
    }

}
