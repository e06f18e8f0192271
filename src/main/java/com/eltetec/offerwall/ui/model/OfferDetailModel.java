/*
 * Loads the full description of one offer by its ad key and publishes it as an OfferDetail
 * LiveData, with loading and error streams beside it. requestDetail sends the user's parameters
 * with the key. parseDetail reads five JSON sections (publisher, ad, app, reward, category) into
 * separate holder objects and then attaches them to one OfferDetail. It posts the result only
 * after every section has parsed.
 */
package com.eltetec.offerwall.ui.model;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import error.ApiError;

import com.eltetec.offerwall.ui.model.base.ApiEndpoints;
import com.eltetec.offerwall.util.Logger2;

import java.util.Map;

import network.HttpCallback;
import network.HttpClient;

import offer.OfferDetail;

import ad.AdInfo2;
import ad.AppInfo2;
import ad.CategoryInfo;
import style.OfferwallStyle;
import ad.RewardInfo;

import offerwall.DeviceUtils;

import org.json.JSONException;
import org.json.JSONObject;

import userdata.UserInfo;

public class OfferDetailModel extends ApiEndpoints {

    private final MutableLiveData<OfferDetail> offerDetail = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<ApiError> error = new MutableLiveData<>();

    public OfferDetailModel(Context context) {
    }

    public LiveData<OfferDetail> getOfferDetail() { return offerDetail; }
    public LiveData<Boolean> getLoading() { return loading; }
    public LiveData<ApiError> getError() { return error; }

    // 광고정보 표시 API
    public void requestDetail(Context context, UserInfo userInfo, String adKey) {
        // Loading is raised before the request and lowered in both callbacks, before parsing or
        // error posting.
        loading.postValue(true);
        HttpClient httpClient = new HttpClient();

        // buildParamsWithAppKey adds the ad key, which tells the server which offer to describe.
        Map<String, String> params = userInfo.buildParamsWithAppKey(context, adKey);
        httpClient.request("https://sdkapi.example/new/viewSDK_v3.pin", params, new HttpCallback() {
            @Override public void onSuccess(String data) {
                loading.postValue(false);
                parseDetail(context, data);
            }
            @Override
            public void onFailure(int code, String errorMsg) {
                loading.postValue(false);
                error.postValue(new ApiError(context, 1001));
            }
        });
    }

    private void parseDetail(Context context, String response) {
        try {
            Logger2.debug("parseDetail", response);

            JSONObject json = new JSONObject(response);
            int code = json.getInt("code");
            if (code != 0) {
                String msg = json.getString("msg");
                // The server's non-zero code becomes the error code itself, unlike the fixed 1008
                // used by CheckInModel and ContactModel. For example, code 3 yields ApiError(3,
                // msg).
                error.postValue(new ApiError(code, msg));
                return;
            }

            // All five parts are filled before anything is posted. A missing key in any section
            // throws and discards the whole detail, so observers never see a partial OfferDetail.
            OfferDetail offerDetail = new OfferDetail();

            OfferwallStyle offerwallStyle = new OfferwallStyle();
            AdInfo2 adInfo = new AdInfo2();
            AppInfo2 appInfo = new AppInfo2();
            RewardInfo reward = new RewardInfo();
            CategoryInfo categoryInfo = new CategoryInfo();

            // 퍼블리셔 정보
            JSONObject publisher = json.getJSONObject("publisher");
            offerwallStyle.setAllAttemptText(publisher.getString("all_attp_text"));
            offerwallStyle.setInstallCompleteText(publisher.getString("ins_comp_text"));
            // On devices DeviceUtils reports as fixed-colour, a constant colour string is used
            // instead of the server's color_flag. That key is then never read, so its absence
            // cannot throw there.
            if (DeviceUtils.isFixedColor(context)) {
                offerwallStyle.setColor("FB1822"); // color_flag : 해당색상이 Main Color 변경
            } else {
                offerwallStyle.setColor(publisher.getString("color_flag"));
            }
            offerwallStyle.setPointUnit(publisher.getString("point_unit"));
            offerwallStyle.setBottomText(publisher.getString("bottom_txt"));
            offerwallStyle.setBottomUrl(publisher.getString("bottom_url"));

            // 광고 정보
            JSONObject ad = json.getJSONObject("ad");
            // Completed only for "Y". Any other value counts as not taken part.
            adInfo.setCompleted(ad.getString("complete_flag").equals("Y")); // complete_flag : Y 참여완료, N 미참여
            adInfo.setTryFlag(ad.getInt("try_flag"));
            adInfo.setPremiumTitle(ad.getString("premium_title"));
            adInfo.setPremiumImage(ad.getString("premium_img"));
            adInfo.setPremiumDesc(ad.getString("premium_desc"));
            adInfo.setNoticeDesc(ad.getString("notice_desc"));
            adInfo.setActionText(ad.getString("action_plan"));
            // Premium only when premium_flag is exactly 1. Any other integer, such as 0 or 2,
            // counts as not premium.
            adInfo.setPremium(ad.getInt("premium_flag") == 1);

            // 광고앱 정보
            JSONObject app = json.getJSONObject("app");
            appInfo.setAppName(app.getString("app_nm"));
            appInfo.setPackageName(app.getString("package_nm"));
            appInfo.setIconUrl(app.getString("icon_img"));

            // 리워드 정보
            JSONObject rewardJson = json.getJSONObject("reward");
            reward.setCoinText(rewardJson.getString("coin"));
            // The reward is stored twice: coin as display text and coinInt as a number. The two
            // are read separately and not checked against each other.
            reward.setCoin(rewardJson.getInt("coinInt"));

            // 광고유형 정보
            JSONObject category = json.getJSONObject("category");
            categoryInfo.setAdCategory(category.getString("ad_category"));
            // The category is also kept twice: ad_category as text and ad_category_int as the
            // numeric type.
            categoryInfo.setType(category.getInt("ad_category_int"));
            categoryInfo.setAdFlag(category.getString("ad_flag"));

            offerDetail.setDesign(offerwallStyle);
            offerDetail.setOffer(adInfo);
            offerDetail.setApp(appInfo);
            offerDetail.setPointInfo(reward);
            offerDetail.setType(categoryInfo);

            // The this. prefix is needed because the local OfferDetail shadows the LiveData field
            // of the same name.
            this.offerDetail.postValue(offerDetail);
        } catch (JSONException e) {
            // Also reached for a missing section object such as reward. Nothing is posted to
            // offerDetail then.
            error.postValue(new ApiError(context, 1002));
            e.printStackTrace();
        }
    }

}
