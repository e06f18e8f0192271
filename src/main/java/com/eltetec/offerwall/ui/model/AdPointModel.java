/*
 * Fetches the reward point totals per category for a publisher key and hands them to a listener.
 * requestPoints sends the key, parsePoint turns a successful body into an EltetecAdPointInfo, and
 * every outcome ends in deliverPoint. A filled object goes out on success. Null goes out on a
 * transport failure, a non-zero status or malformed JSON.
 */
package com.eltetec.offerwall.ui.model;

import android.content.Context;

import com.eltetec.offerwall.ui.model.base.ApiEndpoints;
import com.eltetec.offerwall.util.AppUtils;
import com.eltetec.offerwall.util.Logger2;
import com.eltetec.offerwall.util.point.impl.EltetecAdPointImpl;
import com.eltetec.offerwall.util.point.model.EltetecAdPointInfo;

import java.util.HashMap;
import java.util.Map;

import network.HttpCallback;
import network.HttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdPointModel extends ApiEndpoints {

    /**
     * Receives each result. It may be null, and then results are dropped without notice.
     */
    private final EltetecAdPointImpl listener;

    /**
     * The context argument is not stored. Only the listener is kept.
     */
    public AdPointModel(Context context, EltetecAdPointImpl listener) {
        this.listener = listener;
    }

    public void requestPoints(Context context, String pubKey) {
        HttpClient httpClient = new HttpClient();

        Map<String, String> param = new HashMap<>();
        param.put("pubkey", pubKey);
        // os_flag is sent as the fixed string "1" on every request.
        param.put("os_flag", "1");

        httpClient.request("https://sdkapi.example/new/adpoint_v3.pin", param, new HttpCallback() {
            @Override
            public void onSuccess(String data) {
                parsePoint(context, data);
            }
            @Override
            public void onFailure(int code, String errorMsg) {
                deliverPoint(null);
            }
        });
    }

    private void parsePoint(Context context, String response) {
        try {
            Logger2.debug("parsePoint", response);

            JSONObject json = new JSONObject(response);
            // Only status 0 counts as success. Any other value delivers null and skips both
            // parsing and caching.
            int code = json.getInt("status"); // 0: 성공, 이외: 실패
            if (code != 0) {
                deliverPoint(null);
                return;
            }

            JSONArray adPointArray = json.getJSONArray("adpoint");
            EltetecAdPointInfo adPointInfo = new EltetecAdPointInfo();
            // Each entry routes its point value to one setter by category_main. For example,
            // {category_main:3, point:50} calls setSocialPoint(50). Categories outside 1 to 5 are
            // ignored. A missing or non-integer key throws, and null is delivered instead.
            for (int i = 0; i < adPointArray.length(); i++) {
                JSONObject jsonObject = adPointArray.getJSONObject(i);
                int mainCategory = jsonObject.getInt("category_main"); // 1:포인트/캐시, 2:CPA, 3:사회/문화, 4:CPS, 5:게임
                int point = jsonObject.getInt("point"); // 지급포인트
                switch (mainCategory) {
                    case 1: adPointInfo.setFinancePoint(point); break;
                    case 2: adPointInfo.setCpaPoint(point); break;
                    case 3: adPointInfo.setSocialPoint(point); break;
                    case 4: adPointInfo.setCpsPoint(point); break;
                    case 5: adPointInfo.setGamePoint(point); break;
                }
            }
            // The raw response is cached only on success and only after the listener has been
            // called. A failed parse therefore never replaces the saved copy.
            deliverPoint(adPointInfo);
            AppUtils.getInstance().saveAdPoint(context, response);
        } catch (JSONException e) {
            e.printStackTrace();
            deliverPoint(null);
        }
    }

    private void deliverPoint(EltetecAdPointInfo adPointInfo) {
        if (listener != null) {
            listener.onReceivePoint(adPointInfo);
        }
    }

}
