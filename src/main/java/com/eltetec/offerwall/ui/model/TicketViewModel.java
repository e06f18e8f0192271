/*
 * Turns the point shop's product, coupon, point-history and SMS endpoints into calls whose results
 * arrive only through LiveData, never as return values. Each public request method builds form
 * parameters from UserInfo, sends one request through HttpClient, and on success passes the body
 * to a private handle method. That method checks the response code and maps JSON fields onto
 * CouponItem, CouponInfo, PointInfo or PointHistory. Callers observe the getters, and every
 * request shares the loading and errorEvent streams. handleProductList also writes a title, color
 * and point unit into the style object that UserInfo supplies.
 */
package com.eltetec.offerwall.ui.model;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.ui.model.base.ApiEndpoints;
import com.eltetec.offerwall.util.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import style.OfferwallStyle;
import offerwall.StyleConstants;
import coupon.CouponInfo;
import app.session.SessionInfo;
import error.ApiError;
import network.HttpCallback;
import network.HttpClient;
import ticket.CouponItem;
import history.HistoryItem;
import ticket.PointHistory;
import ticket.PointInfo;
import userdata.UserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one LiveData per request result, plus shared loading and error streams. Each request posts
 * loading true, sends the HTTP request, clears loading, then posts either a result or an
 * ApiError: 1001 when the request fails, 1008 with the server message for a non-zero code, and
 * 1002 when the response cannot be parsed.
 */
public class TicketViewModel extends ApiEndpoints {
    private static final String TAG = "h";

    /**
     * Only handlePointHistory posts here. The product list's total travels inside PointInfo
     * instead.
     */
    private final MutableLiveData<Integer> totalPoint = new MutableLiveData<>();
    /**
     * Posted by handleProductList, with an optional header item, banners and the point total
     * packed into one PointInfo.
     */
    private final MutableLiveData<PointInfo> productList = new MutableLiveData<>();
    private final MutableLiveData<List<CouponItem>> productItems = new MutableLiveData<>();
    private final MutableLiveData<CouponItem> productDetail = new MutableLiveData<>();
    private final MutableLiveData<PointHistory> pointHistory = new MutableLiveData<>();
    private final MutableLiveData<Boolean> smsSendSuccess = new MutableLiveData<>();
    private final MutableLiveData<Boolean> smsAuthSuccess = new MutableLiveData<>();
    private final MutableLiveData<List<CouponInfo>> couponItems = new MutableLiveData<>();
    /**
     * Both exchangeProduct and buyProduct post here through handleCouponDetail, so the value alone
     * does not show which request produced it.
     */
    private final MutableLiveData<CouponInfo> couponDetail = new MutableLiveData<>();
    /**
     * LiveData.postValue keeps only the latest pending value until the main thread runs. A true
     * followed quickly by false can reach observers as a single false.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * One stream for all requests, so an observer cannot tell from the ApiError alone which call
     * failed.
     */
    private final MutableLiveData<ApiError> errorEvent = new MutableLiveData<>();

    public LiveData<List<CouponInfo>> getCouponItems() {
        return this.couponItems;
    }

    public LiveData<Integer> getTotalPoint() {
        return this.totalPoint;
    }

    public LiveData<CouponItem> getProductDetail() {
        return this.productDetail;
    }

    public LiveData<PointInfo> getProductList() {
        return this.productList;
    }

    public LiveData<PointHistory> getPointHistory() {
        return this.pointHistory;
    }

    public LiveData<List<CouponItem>> getProductItems() {
        return this.productItems;
    }

    public LiveData<Boolean> getSmsSendSuccess() {
        return this.smsSendSuccess;
    }

    public LiveData<Boolean> getSmsAuthSuccess() {
        return this.smsAuthSuccess;
    }

    public LiveData<CouponInfo> getCouponDetail() {
        return this.couponDetail;
    }

    public LiveData<Boolean> getLoading() {
        return this.loading;
    }

    public LiveData<ApiError> getErrorEvent() {
        return this.errorEvent;
    }

    /**
     * The context argument is not used or stored.
     */
    public TicketViewModel(Context context) {
    }

    /**
     * Builds an item locally without a network call, taking its text from string resources. cpNo
     * and minusPoint are -1 and the image URL is empty. prodType and description are not set, so
     * they keep whatever CouponItem starts with.
     */
    public CouponItem createCouponProduct(Context context) {
        CouponItem couponItem = new CouponItem();
        couponItem.setCpNo(-1);
        couponItem.setBrand(context.getString(R.string.eltetec_offerwall_title));
        couponItem.setName(context.getString(R.string.eltetec_offerwall_ticket_coupon_item_title));
        couponItem.setImageUrl("");
        couponItem.setMinusPoint(-1);
        return couponItem;
    }

    /**
     * Sends only the auth parameters. The parsed list is posted on productItems.
     */
    public void loadProducts(Context context, UserInfo params) {
        this.loading.postValue(true);
        new HttpClient().request("https://sdkapi.eltetec.com/new/api/product/prod_list.pin", params.getAuthParams(), new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                loading.postValue(false);
                handleProductItems(context, response);
            }

            @Override
            public void onFailure(int code, String message) {
                loading.postValue(false);
                errorEvent.postValue(new ApiError(context, 1001));
            }
        });
    }

    private void handleProductItems(Context context, String response) {
        try {
            Logger2.debug(TAG, response);
            JSONObject json = new JSONObject(response);
            // getInt throws when "code" is absent, which leads to a 1002 error. A non-zero code
            // without "msg" also throws, so it reports 1002 instead of 1008.
            if (json.getInt("code") != 0) {
                this.errorEvent.postValue(new ApiError(1008, json.getString("msg")));
                return;
            }
            ArrayList<CouponItem> items = new ArrayList<>();
            // This inner catch keeps whatever was parsed before a bad entry. Example: three
            // entries where the second lacks p_img post a one-item list and no error. A missing
            // item_list posts an empty list.
            try {
                JSONArray itemArray = json.getJSONArray("item_list");
                for (int i = 0; i < itemArray.length(); i++) {
                    JSONObject itemJson = itemArray.getJSONObject(i);
                    CouponItem couponItem = new CouponItem();
                    couponItem.setCpNo(itemJson.getInt("cp_no"));
                    couponItem.setProdType(itemJson.getInt("prod_type"));
                    couponItem.setBrand(itemJson.getString("p_brand"));
                    couponItem.setName(itemJson.getString("p_name"));
                    couponItem.setImageUrl(itemJson.getString("p_img"));
                    couponItem.setMinusPoint(itemJson.getInt("minus_point"));
                    items.add(couponItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Posted even when it is empty or partial, so an empty list does not mean the request
            // failed.
            this.productItems.postValue(items);
        } catch (JSONException e) {
            e.printStackTrace();
            this.errorEvent.postValue(new ApiError(context, 1002));
        }
    }

    /**
     * Sends getCpParams(cpNo), and the detail for that product is posted on productDetail.
     */
    public void loadProductDetail(Context context, UserInfo params, int cpNo) {
        this.loading.postValue(true);
        new HttpClient().request("https://sdkapi.eltetec.com/new/api/product/prod_view.pin", params.getCpParams(cpNo), new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                loading.postValue(false);
                handleProductDetail(context, response);
            }

            @Override
            public void onFailure(int code, String message) {
                loading.postValue(false);
                errorEvent.postValue(new ApiError(context, 1001));
            }
        });
    }

    private void handleProductDetail(Context context, String response) {
        try {
            Logger2.debug(TAG, response);
            JSONObject json = new JSONObject(response);
            if (json.getInt("code") != 0) {
                this.errorEvent.postValue(new ApiError(1008, json.getString("msg")));
                return;
            }
            // Unlike the list parsers, every field here is required. Any missing key, including
            // p_desc, drops the whole item and posts a 1002 error instead.
            CouponItem couponItem = new CouponItem();
            couponItem.setCpNo(json.getInt("cp_no"));
            couponItem.setProdType(json.getInt("prod_type"));
            couponItem.setBrand(json.getString("p_brand"));
            couponItem.setName(json.getString("p_name"));
            couponItem.setImageUrl(json.getString("p_img"));
            couponItem.setMinusPoint(json.getInt("minus_point"));
            couponItem.setDescription(json.getString("p_desc"));
            this.productDetail.postValue(couponItem);
            return;
        } catch (JSONException e) {
            e.printStackTrace();
            this.errorEvent.postValue(new ApiError(context, 1002));
            return;
        }
    }

    /**
     * Puts point_type and period_type into the map returned by getAuthParams, as decimal strings,
     * before the request is sent.
     */
    public void loadPointHistory(Context context, UserInfo params, int periodType, int pointType) {
        this.loading.postValue(true);
        HttpClient httpClient = new HttpClient();
        Map<String, String> requestParams = params.getAuthParams();
        requestParams.put("point_type", String.valueOf(pointType));
        requestParams.put("period_type", String.valueOf(periodType));
        httpClient.request("https://sdkapi.eltetec.com/new/offer_history.pin", requestParams, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                loading.postValue(false);
                handlePointHistory(context, response);
            }

            @Override
            public void onFailure(int code, String message) {
                loading.postValue(false);
                errorEvent.postValue(new ApiError(context, 1001));
            }
        });
    }

    private void handlePointHistory(Context context, String response) {
        try {
            Logger2.debug(TAG, response);
            JSONObject json = new JSONObject(response);
            if (json.getInt("code") != 0) {
                String message = json.getString("msg");
                this.errorEvent.postValue(new ApiError(1008, message));
                return;
            }
            PointHistory history = new PointHistory();
            ArrayList<HistoryItem> items = new ArrayList<>();
            int point = 0;
            // Dates, the total and the items share one inner try. A failure part way keeps the
            // fields set so far, and if item_list fails, setItems is never reached for this
            // response.
            try {
                history.setStartDate(json.getString("start_date"));
                history.setEndDate(json.getString("end_date"));
                // point stays 0 when total_point is missing. That 0 is then posted on totalPoint
                // as if it were real.
                point = json.getInt("total_point");
                JSONArray itemArray = json.getJSONArray("item_list");
                for (int i = 0; i < itemArray.length(); i++) {
                    JSONObject itemJson = itemArray.getJSONObject(i);
                    HistoryItem historyItem = new HistoryItem();
                    historyItem.setPointType(itemJson.getInt("point_type"));
                    historyItem.setPeriodType(itemJson.getInt("period_type"));
                    historyItem.setDate(itemJson.getString("reg_date"));
                    historyItem.setExpireDate(itemJson.getString("expire_date"));
                    historyItem.setTitle(itemJson.getString("title"));
                    historyItem.setStatus(itemJson.getString("status"));
                    historyItem.setPoint(itemJson.getInt("point"));
                    items.add(historyItem);
                }
                history.setItems(items);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // History and total are posted separately, so an observer of one stream may run before
            // the other has its value.
            this.pointHistory.postValue(history);
            this.totalPoint.postValue(point);
        } catch (JSONException e) {
            e.printStackTrace();
            this.errorEvent.postValue(new ApiError(context, 1002));
        }
    }

    /**
     * Sends only getCpParams(cpNo). The reply is parsed as a single issued coupon and posted on
     * couponDetail.
     */
    public void exchangeProduct(Context context, UserInfo params, int cpNo) {
        this.loading.postValue(true);
        new HttpClient().request("https://sdkapi.eltetec.com/new/api/product/kt_exchange.pin", params.getCpParams(cpNo), new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                loading.postValue(false);
                handleCouponDetail(context, response);
            }

            @Override
            public void onFailure(int code, String message) {
                loading.postValue(false);
                errorEvent.postValue(new ApiError(context, 1001));
            }
        });
    }

    /**
     * Same response handling as exchangeProduct, with the phone number added as phno.
     */
    public void buyProduct(Context context, UserInfo params, String phoneNumber, int cpNo) {
        this.loading.postValue(true);
        HttpClient httpClient = new HttpClient();
        Map<String, String> requestParams = params.getCpParams(cpNo);
        requestParams.put("phno", phoneNumber);
        httpClient.request("https://sdkapi.eltetec.com/new/api/product/prod_buy.pin", requestParams, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                loading.postValue(false);
                handleCouponDetail(context, response);
            }

            @Override
            public void onFailure(int code, String message) {
                loading.postValue(false);
                errorEvent.postValue(new ApiError(context, 1001));
            }
        });
    }

    /**
     * Posts only true on success. Nothing in this class posts false to smsSendSuccess, so a
     * failure shows up only on errorEvent.
     */
    private void handleSmsSendResult(Context context, String response) {
        try {
            Logger2.debug(TAG, response);
            JSONObject json = new JSONObject(response);
            if (json.getInt("code") != 0) {
                this.errorEvent.postValue(new ApiError(1008, json.getString("msg")));
            } else {
                this.smsSendSuccess.postValue(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.errorEvent.postValue(new ApiError(context, 1002));
        }
    }

    /**
     * Adds the phone number as phno to the product parameters. authenticateSms later sends the
     * same phno field together with the received code.
     */
    public void sendSmsCode(Context context, UserInfo params, int cpNo, String phoneNumber) {
        this.loading.postValue(true);
        HttpClient httpClient = new HttpClient();
        Map<String, String> requestParams = params.getCpParams(cpNo);
        requestParams.put("phno", phoneNumber);
        httpClient.request("https://sdkapi.eltetec.com/new/api/product/sms_send.pin", requestParams, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                loading.postValue(false);
                handleSmsSendResult(context, response);
            }

            @Override
            public void onFailure(int code, String message) {
                loading.postValue(false);
                errorEvent.postValue(new ApiError(context, 1001));
            }
        });
    }

    /**
     * Same shape as handleSmsSendResult, but success goes to smsAuthSuccess. As there, nothing
     * here posts false.
     */
    private void handleSmsAuthResult(Context context, String response) {
        try {
            Logger2.debug(TAG, response);
            JSONObject json = new JSONObject(response);
            if (json.getInt("code") != 0) {
                this.errorEvent.postValue(new ApiError(1008, json.getString("msg")));
            } else {
                this.smsAuthSuccess.postValue(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.errorEvent.postValue(new ApiError(context, 1002));
        }
    }

    /**
     * The code is sent as exno next to phno. Success posts true on smsAuthSuccess, and a rejection
     * posts an ApiError.
     */
    public void authenticateSms(Context context, UserInfo params, int cpNo, String phoneNumber, String authCode) {
        this.loading.postValue(true);
        HttpClient httpClient = new HttpClient();
        Map<String, String> requestParams = params.getCpParams(cpNo);
        requestParams.put("phno", phoneNumber);
        requestParams.put("exno", authCode);
        httpClient.request("https://sdkapi.eltetec.com/new/api/product/sms_auth.pin", requestParams, new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                loading.postValue(false);
                handleSmsAuthResult(context, response);
            }

            @Override
            public void onFailure(int code, String message) {
                loading.postValue(false);
                errorEvent.postValue(new ApiError(context, 1001));
            }
        });
    }

    // Unlike the other requests, the loading state is not switched on here.
    public void loadCouponBox(Context context, UserInfo params, String key) {
        // The key reaches the server only through getDtParams. The parsed coupons are posted on
        // couponItems.
        new HttpClient().request("https://sdkapi.eltetec.com/new/api/product/coupon_box.pin", params.getDtParams(key), new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                loading.postValue(false);
                handleCouponItems(context, response);
            }

            @Override
            public void onFailure(int code, String message) {
                loading.postValue(false);
                errorEvent.postValue(new ApiError(context, 1001));
            }
        });
    }

    /**
     * The header item, when given, stays first even when the server list is empty. Example: a
     * header plus two server items gives three items with the header at index 0.
     */
    private void handleProductList(Context context, String response, UserInfo params, CouponItem headerItem) {
        try {
            Logger2.debug(TAG, response);
            JSONObject json = new JSONObject(response);
            if (json.getInt("code") != 0) {
                this.errorEvent.postValue(new ApiError(1008, json.getString("msg")));
                return;
            }
            PointInfo pointInfo = new PointInfo();
            pointInfo.setItems(new ArrayList<>());
            // An optional item placed before the items returned by the server
            if (headerItem != null) {
                pointInfo.getItems().add(headerItem);
            }
            // point stays 0 if parsing fails before total_point, and that 0 is still set on
            // PointInfo below.
            int point = 0;
            try {
                // The setters below change the object that params.getPublisher() returns, so a
                // title or color set here is still there on the next call.
                OfferwallStyle config = params.getPublisher();
                // A title that is already set is kept. Otherwise top_title is used, or the string
                // resource when top_title is empty. If top_title is missing, getString throws and
                // skips the rest of this block, including the point total and items.
                if (TextUtils.isEmpty(config.getTitle())) {
                    if (TextUtils.isEmpty(json.getString("top_title"))) {
                        config.setTitle(context.getString(R.string.eltetec_offerwall_title));
                    } else {
                        config.setTitle(json.getString("top_title"));
                    }
                }
                // Server color_flag replaces the color only when it is 0 or the default constant.
                // A caller-chosen color survives.
                if (config.getColor() == 0 || config.getColor() == StyleConstants.DEFAULT_COLOR) {
                    config.setColor(json.getString("color_flag"));
                }
                // point_unit is always overwritten, unlike title and color. If it is missing, the
                // total, items and banners below are all skipped.
                config.setPointUnit(json.getString("point_unit"));
                point = json.getInt("total_point");
                JSONArray itemArray = json.getJSONArray("item_list");
                // Items are appended after the optional header. A bad entry stops the loop and
                // skips the banner and big-banner parsing that follows.
                for (int i = 0; i < itemArray.length(); i++) {
                    JSONObject itemJson = itemArray.getJSONObject(i);
                    CouponItem couponItem = new CouponItem();
                    couponItem.setCpNo(itemJson.getInt("cp_no"));
                    couponItem.setProdType(itemJson.getInt("prod_type"));
                    couponItem.setBrand(itemJson.getString("p_brand"));
                    couponItem.setName(itemJson.getString("p_name"));
                    couponItem.setImageUrl(itemJson.getString("p_img"));
                    couponItem.setMinusPoint(itemJson.getInt("minus_point"));
                    pointInfo.getItems().add(couponItem);
                }
                // Banners have their own catch, so a missing banner_item_list sets banners to null
                // but keeps the items and point already parsed.
                try {
                    pointInfo.setBanners(new ArrayList<>());
                    JSONArray bannerArray = json.getJSONArray("banner_item_list");
                    for (int i = 0; i < bannerArray.length(); i++) {
                        JSONObject bannerJson = bannerArray.getJSONObject(i);
                        // Banner fields are stored in SessionInfo as follows: appkey as title,
                        // landing_url as subtitle, banner_img as summary.
                        SessionInfo sessionInfo = new SessionInfo();
                        sessionInfo.setTitle(bannerJson.getString("appkey"));
                        sessionInfo.setSubtitle(bannerJson.getString("landing_url"));
                        sessionInfo.setSummary(bannerJson.getString("banner_img"));
                        // Only an is_out_link of exactly 1 sets enabled. Example: 0 or 2 both give
                        // false. A missing key throws and ends the banner list with null.
                        boolean outLink = true;
                        if (bannerJson.getInt("is_out_link") != 1) {
                            outLink = false;
                        }
                        sessionInfo.setEnabled(outLink);
                        pointInfo.getBanners().add(sessionInfo);
                    }
                } catch (JSONException e) {
                    pointInfo.setBanners(null);
                    e.printStackTrace();
                }
                // Separate catch: if bigbanner_img is present but bigbanner_url is missing, the
                // image stays set and the link is left unset.
                try {
                    pointInfo.setBannerImage(json.getString("bigbanner_img"));
                    pointInfo.setBannerLink(json.getString("bigbanner_url"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Set after all inner blocks, so the total parsed before any later failure is still
            // published.
            pointInfo.setPoint(point);
            this.productList.postValue(pointInfo);
        } catch (JSONException e) {
            e.printStackTrace();
            this.errorEvent.postValue(new ApiError(context, 1002));
        }
    }

    /**
     * Uses the auth parameters only. params and headerItem are captured for handleProductList,
     * which needs both for the style update and the header.
     */
    public void loadProductList(Context context, UserInfo params, CouponItem headerItem) {
        this.loading.postValue(true);
        new HttpClient().request("https://sdkapi.eltetec.com/new/api/product/offer_total_point_prod_list.pin", params.getAuthParams(), new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                loading.postValue(false);
                handleProductList(context, response, params, headerItem);
            }

            @Override
            public void onFailure(int code, String message) {
                loading.postValue(false);
                errorEvent.postValue(new ApiError(context, 1001));
            }
        });
    }

    /**
     * Same structure as handleProductItems but builds CouponInfo. A failed entry keeps the coupons
     * parsed before it and posts no error.
     */
    private void handleCouponItems(Context context, String response) {
        try {
            Logger2.debug(TAG, response);
            JSONObject json = new JSONObject(response);
            if (json.getInt("code") != 0) {
                String message = json.getString("msg");
                this.errorEvent.postValue(new ApiError(1008, message));
                return;
            }
            ArrayList<CouponInfo> items = new ArrayList<>();
            try {
                JSONArray itemArray = json.getJSONArray("item_list");
                for (int i = 0; i < itemArray.length(); i++) {
                    JSONObject itemJson = itemArray.getJSONObject(i);
                    CouponInfo couponInfo = new CouponInfo();
                    couponInfo.setPinNo(itemJson.getString("pin_no"));
                    couponInfo.setPayDate(itemJson.getString("pay_date"));
                    couponInfo.setExpireDate(itemJson.getString("expire_date"));
                    couponInfo.setBrand(itemJson.getString("p_brand"));
                    couponInfo.setName(itemJson.getString("p_name"));
                    couponInfo.setImageUrl(itemJson.getString("p_img"));
                    couponInfo.setMinusPoint(itemJson.getInt("minus_point"));
                    // kt_shop_text and kt_shop_url are required per entry. If either is missing,
                    // that entry and all later ones are dropped.
                    couponInfo.setShopText(itemJson.getString("kt_shop_text"));
                    couponInfo.setShopUrl(itemJson.getString("kt_shop_url"));
                    items.add(couponInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.couponItems.postValue(items);
        } catch (JSONException e) {
            e.printStackTrace();
            this.errorEvent.postValue(new ApiError(context, 1002));
        }
    }

    /**
     * Shared by exchangeProduct and buyProduct. Unlike the coupon box entries, no shop fields are
     * read here, and p_desc is required.
     */
    private void handleCouponDetail(Context context, String response) {
        try {
            Logger2.debug(TAG, response);
            JSONObject json = new JSONObject(response);
            if (json.getInt("code") != 0) {
                String message = json.getString("msg");
                this.errorEvent.postValue(new ApiError(1008, message));
                return;
            }
            // Any missing key, including p_desc, means no coupon is posted, only a 1002 error.
            CouponInfo couponInfo = new CouponInfo();
            couponInfo.setPinNo(json.getString("pin_no"));
            couponInfo.setPayDate(json.getString("pay_date"));
            couponInfo.setExpireDate(json.getString("expire_date"));
            couponInfo.setBrand(json.getString("p_brand"));
            couponInfo.setName(json.getString("p_name"));
            couponInfo.setImageUrl(json.getString("p_img"));
            couponInfo.setMinusPoint(json.getInt("minus_point"));
            couponInfo.setDescription(json.getString("p_desc"));
            this.couponDetail.postValue(couponInfo);
        } catch (JSONException e) {
            e.printStackTrace();
            this.errorEvent.postValue(new ApiError(context, 1002));
        }
    }
}
