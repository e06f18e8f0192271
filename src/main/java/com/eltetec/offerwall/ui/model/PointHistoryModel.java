/*
 * Loads the user's earned-points history and publishes it as a list of HistoryItem, with loading
 * and error streams beside it. requestHistory sends the user's parameters. parseHistory checks the
 * string status, then turns each item_list entry into a HistoryItem with title, date and coin.
 * Transport failures post 1001, a non-"S" status posts 1008 with the server msg, and bad top-level
 * JSON posts 1002.
 */
package com.eltetec.offerwall.ui.model;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import error.ApiError;

import com.eltetec.offerwall.ui.model.base.ApiEndpoints;
import com.eltetec.offerwall.util.Logger2;

import history.HistoryItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import network.HttpCallback;
import network.HttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import userdata.UserInfo;

public class PointHistoryModel extends ApiEndpoints {

    private final MutableLiveData<List<HistoryItem>> historyItems = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<ApiError> error = new MutableLiveData<>();

    public PointHistoryModel(Context context) {
    }

    public LiveData<List<HistoryItem>> getHistoryItems() { return historyItems; }
    public LiveData<Boolean> getLoading() { return loading; }
    public LiveData<ApiError> getError() { return error; }

    // [광고 참여]탭 적립 내역 API
    public void requestHistory(Context context, UserInfo userInfo) {
        // Loading is raised before the request and lowered in both callbacks, before parsing or
        // error posting.
        loading.postValue(true);
        HttpClient httpClient = new HttpClient();
        Map<String, String> param = userInfo.buildParams(context);
        httpClient.request("https://sdkapi.example/new/offer_point_lists.pin", param, new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                loading.postValue(false);
                parseHistory(context, data);
            }
            @Override
            public void onFailure(int code, String errorMsg) {
                loading.postValue(false);
                error.postValue(new ApiError(context, 1001));
            }
        });
    }

    private void parseHistory(Context context, String response) {
        try {
            Logger2.debug("parseHistory", response);

            JSONObject json = new JSONObject(response);
            String status = json.getString("status");
            // Success is the string "S". Anything else posts msg as error 1008 and leaves
            // historyItems untouched.
            if (!status.equals("S")) {
                String msg = json.getString("msg");
                error.postValue(new ApiError(1008, msg));
                return;
            }
            List<HistoryItem> historyItemList = new ArrayList<>();
            // A missing item_list or a bad entry stops the loop but keeps the items read so far.
            // For example, if the fourth entry lacks suc_date, the first three are still posted.
            try {
                JSONArray jsonArray = json.getJSONArray("item_list");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject itemJson = jsonArray.getJSONObject(i);
                    HistoryItem historyItem = new HistoryItem();
                    historyItem.setTitle(itemJson.getString("app_nm"));
                    historyItem.setDate(itemJson.getString("suc_date"));
                    // The date and coin are kept as the server's strings, with no parsing or
                    // formatting.
                    historyItem.setCoin(itemJson.getString("coin"));
                    historyItemList.add(historyItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // An empty or missing item_list posts an empty list rather than null, so observers can
            // show an empty history directly.
            historyItems.postValue(historyItemList);
        } catch (JSONException e) {
            e.printStackTrace();
            // Reached only when the body is not JSON or status is missing, or when msg is missing
            // on a failure status.
            error.postValue(new ApiError(context, 1002));
        }
    }

}
