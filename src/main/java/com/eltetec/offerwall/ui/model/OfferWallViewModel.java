/*
 * Drives an offer wall screen by calling four HTTP endpoints (init, agree, offer list and CPC
 * banner) and publishing parsed results through LiveData that the UI observes. Each public request
 * posts loading true, then its callback hands the response body to a matching private parser,
 * which posts either a result or an ApiError. The offer-list parser is the most involved: it
 * updates the publisher style held by UserInfo, builds an exclusion list of app keys from
 * AppUtils, parses several item and banner arrays through shared helpers, and optionally reorders
 * premium offers first. Every update uses postValue, so callbacks may run on any thread.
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

import offerwall.DeviceUtils;
import offerwall.OfferwallUtils;
import offerwall.StyleConstants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfferWallViewModel extends ApiEndpoints {
	/**
	 * Set only by parseInit, and only when the init response code is 0.
	 */
	private final MutableLiveData<agree.AgreeState> configLive;
	/**
	 * Posted true whenever the agree request gets any response; the body is never checked.
	 */
	private final MutableLiveData<Boolean> agreedLive;
	private final MutableLiveData<offer.OfferList> offerListLive;
	/**
	 * Receives null rather than an empty list when no CPC item survives, when the status is not
	 * "S", or when the JSON is malformed, so observers must handle null.
	 */
	private final MutableLiveData<ArrayList<offer.OfferItem>> cpcItemsLive;
	private final MutableLiveData<Boolean> loadingLive;
	private final MutableLiveData<error.ApiError> errorLive;

	/**
	 * Every LiveData starts with no value; observers see nothing until a request posts.
	 */
	public OfferWallViewModel(Context context) {
		super();
		configLive = new MutableLiveData<>();
		agreedLive = new MutableLiveData<>();
		offerListLive = new MutableLiveData<>();
		cpcItemsLive = new MutableLiveData<>();
		loadingLive = new MutableLiveData<>();
		errorLive = new MutableLiveData<>();
	}

	/**
	 * The getters expose read-only LiveData, so only this class can post values.
	 */
	public LiveData<agree.AgreeState> getConfig() {
		return configLive;
	}

	public LiveData<Boolean> getAgreed() {
		return agreedLive;
	}

	public LiveData<offer.OfferList> getOfferList() {
		return offerListLive;
	}

	public LiveData<Boolean> getLoading() {
		return loadingLive;
	}

	public LiveData<error.ApiError> getError() {
		return errorLive;
	}

	public LiveData<ArrayList<offer.OfferItem>> getCpcItems() {
		return cpcItemsLive;
	}

	/* ---------- 초기화 ---------- */
	public void requestInit(Context context, userdata.UserInfo userInfo) {
		// postValue rather than setValue lets this be called from any thread; the main thread
		// delivers the value later.
		loadingLive.postValue(true);

		new network.HttpClient().request("https://sdkapi.offerwall.example/new/init.pin", userInfo.getAuthParams(), new network.HttpCallback() {
			@Override
			public void onSuccess(String data) {
				loadingLive.postValue(false);
				// Loading is cleared before parsing, so observers can see loading false before the
				// config or error arrives.
				parseInit(context, data);
			}
			@Override
			public void onFailure(int statusCode, String desc) {
				loadingLive.postValue(false);
				// Transport failures all map to code 1001; the status code and description are
				// discarded.
				errorLive.postValue(new error.ApiError(context, 1001));
			}
		});
	}

	private void parseInit(Context context, String data) {
		try {
			Logger2.debug("parseInit", data);

			JSONObject object = new JSONObject(data);
			int code = object.getInt("code");
			// Code 0 is success; any other code is passed on with the server's own msg text.
			if (code == 0) {
				agree.AgreeState cfg = new agree.AgreeState();

				// When DeviceUtils.isFixedColor is true, the server's color_flag is ignored and
				// the fixed value is used.
				if (DeviceUtils.isFixedColor(context)) {
					cfg.setColorFlag("FB1822");
				} else {
					cfg.setColorFlag(object.getString("color_flag"));
				}

				cfg.setTopTitle(object.getString("top_title"));
				cfg.setPointUnit(object.getString("point_unit"));
				// Only the exact string "Y" makes the agree page visible; "y", "N" or anything
				// else hides it.
				cfg.setAgreePageVisible(object.getString("agree_page_view_flag")
						.equals("Y"));

				cfg.setAgreeContext(object.getString("agree_context"));

				configLive.postValue(cfg);
			} else {
				String msg = object.getString("msg");
				errorLive.postValue(new error.ApiError(code, msg, ""));
			}
		} catch (JSONException e) {
			errorLive.postValue(new error.ApiError(context, 1002));
		}
	}

	/* ---------- 동의 ---------- */
	public void requestAgree(Context context, userdata.UserInfo userInfo) {
		loadingLive.postValue(true);

		new network.HttpClient().request("https://sdkapi.offerwall.example/new/agree.pin", userInfo.getAuthParams(),
				new network.HttpCallback() {
					@Override
					public void onSuccess(String data) {
						loadingLive.postValue(false);
						parseAgree(context, data);
					}
					@Override
					public void onFailure(int statusCode, String desc) {
						loadingLive.postValue(false);
						errorLive.postValue(new error.ApiError( context, 1001));
					}
				});
	}
	private void parseAgree(Context context, String data) {
		Logger2.debug("parseAgree", data);
		// Agreement is reported as true for any response body; the body is only logged.
		agreedLive.postValue(true);
	}

	/* ---------- 오퍼리스트 ---------- */
	public void requestOffers(Context context, userdata.UserInfo userInfo, simple.OfferDataSource extraInfo) {
		loadingLive.postValue(true);

		new network.HttpClient().request("https://sdkapi.offerwall.example/new/offerSDK_v3.pin", userInfo.buildParams(context),
			new network.HttpCallback() {
				@Override
				public void onSuccess(String responseStr) {
					// Loading is not cleared here; parseOffers posts loading false only in its
					// error branches.
					parseOffers(context,responseStr, userInfo, extraInfo);
				}

				@Override
				public void onFailure(int i, String s) {
					loadingLive.postValue(false);
					errorLive.postValue(new error.ApiError(context, 1001));
				}
			});
	}

	private void parseOffers(Context context, String response, userdata.UserInfo userInfo, simple.OfferDataSource offerListExtras) {
		try {
			Logger2.debug("parseList", response);

			JSONObject json = new JSONObject(response);
			// "S" marks success; any other status falls to the msg branch below.
			if (json.getString("status").equals("S")) {
				ArrayList<offer.OfferItem> offerItems;

				JSONObject publisherJson = json.getJSONObject("publisher");

				// The style object from userInfo is changed in place and written back at the end
				// of this block.
				style.OfferwallStyle style = userInfo.getPublisher();

				// The server title is used only when the caller has not already set one.
				if (TextUtils.isEmpty(style.getTitle())) {
					style.setTitle(publisherJson.getString("pub_title"));
				}

				if (DeviceUtils.isFixedColor(context)) {
					style.setColor("FB1822");
				} else {
					// A color set by the caller wins; the server color is applied only when the
					// color is unset (0) or equals DEFAULT_COLOR.
					if (style.getColor() == 0
							|| style.getColor() == StyleConstants.DEFAULT_COLOR) {
						style.setColor(publisherJson.getString("color_flag"));
					}
				}

				style.setPointUnit(publisherJson
						.getString("point_unit"));

				style.setTotalPoint(publisherJson
						.getInt("total_point"));

				// Read only when events are enabled for the device; a missing event_flag gives
				// false, and any nonzero value gives true. Otherwise the style's earlier setting
				// is left unchanged.
				if (DeviceUtils.isEventEnabled(context)) {
					try {
						style.setEventEnabled(publisherJson
								.getInt("event_flag") != 0);
					} catch (JSONException e) {
						style.setEventEnabled(false);
					}
				}

				style.setBottomText(publisherJson
						.getString("bottom_txt"));

				if (DeviceUtils.isBottomUrlHidden(context)) {
					style.setBottomUrl("");
				} else {
					style.setBottomUrl(publisherJson.getString("bottom_url"));
				}

				style.setUseSimpleTab(publisherJson
						.getString("is_use_simple_tab").equals("Y"));

				userInfo.setPublisher(style);

				// Keys of completed and saved apps are merged here, and parseItems drops any item
				// whose appkey appears in this list. Duplicates do no harm because only contains()
				// is used.
				ArrayList<String> appKeyList = new ArrayList<>();

				ArrayList<String> simpleTabAppKeyList = AppUtils.getInstance()
						.getCompletedKeys(context);
				if (simpleTabAppKeyList != null) {
					if(!simpleTabAppKeyList.isEmpty()) {
						appKeyList.addAll(simpleTabAppKeyList);
					}
				}

				ArrayList<String> recommendTabAppKeyList = AppUtils.getInstance().getSavedAppKeys(context);
				if (recommendTabAppKeyList != null) {
					if(!recommendTabAppKeyList.isEmpty()) {
						appKeyList.addAll(recommendTabAppKeyList);
					}
				}

				// Runs only after both key lists have been copied into appKeyList, so the
				// exclusions used below do not depend on what reset does.
				AppUtils.getInstance().reset(context);

				offerItems = new ArrayList<>();

				// parseItems catches its own JSON errors, so this catch only sees a missing
				// item_list array.
				try {
					offerItems = parseItems(context, json
									.getJSONArray("item_list"), userInfo,
							appKeyList, style.isUseSimpleTab());
				} catch (JSONException e2) {
					// a missing item_list leaves the list empty
				}

				// A caller-supplied instance is filled in and reused; null gets a fresh one.
				if (offerListExtras == null) {
					offerListExtras = new simple.OfferDataSource();
				}

				// banner_item_list, image_banner_item_list, simple_item_list and check_in are
				// required here. If any is missing, the outer catch reports 1002 and no list is
				// posted.
				offerListExtras.setBanners(parseBanners(json
						.getJSONArray("banner_item_list")));
				offerListExtras.setImageBanners(parseImageBanners(json
						.getJSONArray("image_banner_item_list")));
				offerListExtras.setItems(parseItems(context, json
								.getJSONArray("simple_item_list"), userInfo,
						appKeyList, style.isUseSimpleTab()));

				offerListExtras.setCheckIn(parseCheckIn(json
						.getJSONObject("check_in")));

				// Banners are put at index 0 only when the simple tab is on, the view does not
				// hide banners, the list is non-empty, and the device does not hide list banners.
				if (style.isUseSimpleTab() && !userInfo.getViewInfo().isBannerHidden()) {
					if (!offerListExtras.getBanners().isEmpty()
							&& !DeviceUtils.isListBannerHidden(context)) {
						offerItems.addAll(0, offerListExtras.getBanners());
					}
				}

				// A stable partition: premium items move to the front and each group keeps its
				// order. For example, [A, P1, B, P2] becomes [P1, P2, A, B].
				if (OfferwallUtils.isPremiumFirst(userInfo)) {
					ArrayList<offer.OfferItem> tempItems = new ArrayList<>();
					ArrayList<offer.OfferItem> tempItems2 = new ArrayList<>();

					for (offer.OfferItem offerItem : offerItems) {
						if (offerItem.getAction().isPremium()) {
							tempItems.add(offerItem);
						} else {
							tempItems2.add(offerItem);
						}
					}

					offerItems.clear();

					offerItems.addAll(tempItems);
					offerItems.addAll(tempItems2);
				}

				offer.OfferList offerList = new offer.OfferList();
				offerList.setItems(offerItems);
				offerList.setExtras(offerListExtras);

				offerListLive.postValue(offerList);
			} else {
				String errMessage = json.getString("msg");
				loadingLive.postValue(false);
				// A non-"S" status is reported as 1008 with the server's msg.
				errorLive.postValue(new error.ApiError(1008, errMessage));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			loadingLive.postValue(false);
			errorLive.postValue(new error.ApiError(context, 1002));
		}

	}

	/* ---------- 배너 ---------- */
	public void requestBanner(Context context, userdata.UserInfo userInfo) {
		loadingLive.postValue(true);
		// Uses buildDefaultParams rather than the buildParams used by the offer request.
		new network.HttpClient().request("https://sdkapi.offerwall.example/new/cpc/Banner.pin", userInfo.buildDefaultParams(context),
			new network.HttpCallback() {
				@Override
				public void onSuccess(String responseStr) {
					loadingLive.postValue(false);
					parseCpcList(context, responseStr);
				}

				@Override
				public void onFailure(int i, String s) {
					loadingLive.postValue(false);
					errorLive.postValue(new error.ApiError(context, 1001));
				}
			});
	}

	private void parseCpcList(Context context, String response) {
		try {
			Logger2.debug("parseCPCList", response);

			JSONObject json = new JSONObject(response);
			String status = json.getString("status");
			ArrayList<offer.OfferItem> items = new ArrayList<>();
			if (status.equals("S")) {
				JSONArray itemArray = json
						.getJSONArray("item_list");
				for (int i = 0; i < itemArray.length(); i++) {
					JSONObject itemJson = itemArray.getJSONObject(i);
					// Whether image_url is non-empty decides both the premium flag and whether the
					// description is replaced further down.
					boolean hasMainImage = !TextUtils.isEmpty(itemJson
							.getString("image_url"));

					offer.OfferItem offerItem = new offer.OfferItem();
					offerItem.setAppKey(itemJson.getString("id"));

					ad.AdInfo2 adInfo = new ad.AdInfo2();
					ad.AppInfo2 appInfo = new ad.AppInfo2();
					ad.RewardInfo rewardInfo = new ad.RewardInfo();
					ad.CategoryInfo categoryInfo = new ad.CategoryInfo();

					adInfo.setTitle(itemJson
							.getString("title"));

					adInfo.setClickUrl(itemJson.getString("click_url"));

					adInfo.setDescription(itemJson
							.getString("description"));

					adInfo.setActionText(itemJson
							.getString("call_to_action"));

					// CPC items always carry try flag 0.
					adInfo.setTryFlag(0);

					JSONArray imArray = itemJson.getJSONArray("impression_urls");
					List<String> imUrlList = new ArrayList<>();

					for (int j = 0; j < imArray.length(); j++) {
						imUrlList.add(imArray.getString(j));
					}

					adInfo.setImpressionUrls(imUrlList);

					// A CPC item counts as premium exactly when it has a main image.
					adInfo.setPremium(hasMainImage);

					appInfo.setIconUrl(itemJson.getString("icon_url"));

					rewardInfo.setCoin(itemJson.getInt("reward"));

					// CPC items get fixed category values instead of reading them from the
					// response.
					categoryInfo.setMainCategory(2);
					categoryInfo.setSubCategory(2);
					categoryInfo.setAdFlag("CPC");
					categoryInfo.setAdCategory(context.getString(R.string.eltetec_offerwall_cpc_category));
					categoryInfo.setType(999);
					categoryInfo.setCps(false);

					// With an image, the description becomes the call_to_action text, so it
					// matches the action text.
					if (hasMainImage) {
						adInfo.setDescription(itemJson
								.getString("call_to_action"));

						adInfo.setPremiumImage(itemJson.getString("image_url"));
					}

					adInfo.setCompleted(itemJson.getString("complete_flag")
							.equals("Y"));

					offerItem.setApp(appInfo);
					offerItem.setAction(adInfo);
					offerItem.setReward(rewardInfo);
					offerItem.setCampaign(categoryInfo);

					// Items are fully built before these checks; those with an empty click_url or
					// marked completed are then dropped. Any missing key throws instead and voids
					// the whole list as null.
					if (TextUtils.isEmpty(adInfo.getClickUrl())) {
						continue;
					}

					if (adInfo.isCompleted()) {
						continue;
					}

					items.add(offerItem);
				}

				// An empty result is posted as null, matching the failure branches, so null is the
				// single "nothing to show" signal.
				if (!items.isEmpty()) {
					cpcItemsLive.postValue(items);
				} else {
					cpcItemsLive.postValue(null);
				}
			} else {
				cpcItemsLive.postValue(null);
			}
		} catch (JSONException e) {
			cpcItemsLive.postValue(null);
		}
	}

	/**
	 * Builds offer items from one JSON array, dropping excluded, filtered and unavailable entries.
	 * Used for both item_list and simple_item_list.
	 */
	private ArrayList<offer.OfferItem> parseItems(Context context,
											  JSONArray itemArray,
											  userdata.UserInfo userInfo,
											  ArrayList<String> appKeyList,
											  boolean isSimpleTabUse) {
		ArrayList<offer.OfferItem> items = new ArrayList<>();

		try {
			// If entry i is malformed, the loop stops. The items already accepted are returned,
			// and a 1002 error plus loading false are also posted. For example, if entry 3 of 5
			// lacks "ad", the items kept from entries 1 and 2 are returned.
			for (int i = 0; i < itemArray.length(); i++) {
				JSONObject itemJson = itemArray.getJSONObject(i);

				String appKey = itemJson.getString("appkey");

				// Apps already in the exclusion list are skipped before any other field is read.
				if (appKeyList.contains(appKey)) {
					continue;
				}

				offer.OfferItem offerItem = new offer.OfferItem();
				offerItem.setAppKey(appKey);

				ad.AppInfo2 appInfo = new ad.AppInfo2();
				ad.AdInfo2 adInfo = new ad.AdInfo2();
				ad.RewardInfo rewardInfo = new ad.RewardInfo();
				ad.CategoryInfo categoryInfo = new ad.CategoryInfo();

				JSONObject appJson = itemJson.getJSONObject("app");
				appInfo.setIconUrl(appJson.getString("app_icon"));
				appInfo.setAppName(appJson.getString("app_nm"));
				appInfo.setPackageName(appJson.getString("package_nm"));

				JSONObject adJson = itemJson.getJSONObject("ad");
				// The title defaults to the app name; premium items take premium_title and
				// premium_sub_title instead below.
				adInfo.setTitle(appInfo.getAppName());
				adInfo.setActionText(adJson.getString("action_plan"));
				adInfo.setDescription(adJson.getString("context"));
				adInfo.setTryFlag(adJson.getInt("try_flag"));
				adInfo.setPremium(adJson.getInt("premium_flag") == 1);
				adInfo.setPremiumTitle(adJson.getString("premium_title"));
				adInfo.setPremiumImage(adJson.getString("premium_img"));
				adInfo.setOrder(adJson.getInt("ord_by"));

				// success_cnt is optional and read only under the fixed-color setting; if it is
				// absent, the value is left unset.
				if (DeviceUtils.isFixedColor(context)) {
					try {
						adInfo.setSuccessCount(adJson.getInt("success_cnt"));
					} catch (JSONException ignored) {

					}
				}

				if (adInfo.isPremium()) {
					adInfo.setTitle(adInfo.getPremiumTitle());
					adInfo.setDescription(adJson
							.getString("premium_sub_title"));
				}

				JSONObject rewardJson = itemJson.getJSONObject("reward");
				rewardInfo.setCoinText(rewardJson.getString("coin"));

				rewardInfo.setCoin(rewardJson
						.getInt("coinInt"));

				// The event coin fields are optional; if either is missing, the rest of the item
				// is still kept.
				if (DeviceUtils.isEventEnabled(context)) {
					try {
						rewardInfo.setEventCoinText(rewardJson
								.getString("event_coin"));

						rewardInfo.setEventCoin(rewardJson
								.getInt("event_coin_int"));
					} catch (JSONException ignored) {

					}
				}

				JSONObject categoryJson = itemJson.getJSONObject("category");
				categoryInfo.setAdFlag(categoryJson
						.getString("ad_flag"));

				categoryInfo.setCps(categoryJson.getString("cps_flag")
						.equals("Y"));

				categoryInfo.setMainCategory(categoryJson.getInt("category_main"));
				categoryInfo.setSubCategory(categoryJson.getInt("category_sub"));

				categoryInfo.setAdCategory(categoryJson.getString("ad_category"));
				categoryInfo.setType(categoryJson.getInt("ad_category_int"));

				// A CPS item is dropped only when all four hold: the filter is enabled, the view
				// disables CPS, the simple tab is off, and the item is CPS.
				if (OfferwallUtils.isCpsFilterEnabled(userInfo)
						&& userInfo.getViewInfo().isDisableCPS()
						&& !isSimpleTabUse
						&& categoryInfo.isCps()) {
					// skip
				} else {
					offerItem.setApp(appInfo);
					offerItem.setAction(adInfo);
					offerItem.setReward(rewardInfo);
					offerItem.setCampaign(categoryInfo);

					// A CPI item whose try flag is not 1 is kept only when its package is not
					// installed. For example, a CPI item with try_flag 0 and an installed package
					// is dropped. Non-CPI items, and items with try_flag 1, are always kept.
					if (offerItem.getAction().getTryFlag() != 1
							&& TextUtils.equals(offerItem.getCampaign().getAdFlag(), "CPI")) {
						if (isCpiUnavailable(context, offerItem.getCampaign()
								.getAdFlag(), offerItem.getApp().getPackageName()
						)) {
							items.add(offerItem);
						}
					} else {
						items.add(offerItem);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			loadingLive.postValue(false);
			errorLive.postValue(new error.ApiError(context, 1002));
		}

		return items;
	}

	/**
	 * Stops at the first malformed entry and returns the banners parsed so far without posting an
	 * error. The integer is_out_link is stored through setIndex.
	 */
	private ArrayList<com.eltetec.offerwall.data.model.banner.BannerSummaryItem> parseBanners(JSONArray array) {
		ArrayList<com.eltetec.offerwall.data.model.banner.BannerSummaryItem> items = new ArrayList<>();

		try {
			for (int i = 0; i < array.length(); i++) {
				JSONObject data2 = array.getJSONObject(i);

				com.eltetec.offerwall.data.model.banner.BannerSummaryItem item = new com.eltetec.offerwall.data.model.banner.BannerSummaryItem();
				item.setAppKey(data2.getString("appkey"));
				item.setLink(data2.getString("landing_url"));
				item.setCaption(data2.getString("title"));
				item.setIndex(data2.getInt("is_out_link"));
				item.setTitle(data2.getString("webview_title"));

				items.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return items;
	}

	/**
	 * Same partial-result behaviour as parseBanners; the banner_img value is stored through
	 * setNote.
	 */
	private ArrayList<com.eltetec.offerwall.data.model.banner.BannerLinkItem> parseImageBanners(JSONArray array) {
		ArrayList<com.eltetec.offerwall.data.model.banner.BannerLinkItem> items = new ArrayList<>();

		try {
			for (int i = 0; i < array.length(); i++) {
				JSONObject data2 = array.getJSONObject(i);
				com.eltetec.offerwall.data.model.banner.BannerLinkItem item = new com.eltetec.offerwall.data.model.banner.BannerLinkItem();
				item.setAppKey(data2.getString("appkey"));
				item.setLink(data2.getString("landing_url"));
				item.setIndex(data2.getInt("is_out_link"));
				item.setNote(data2.getString("banner_img"));
				item.setTitle(data2.getString("webview_title"));

				items.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return items;
	}

	/**
	 * Always returns an object. If a required key is missing, the fields before it stay set and no
	 * messages object is attached.
	 */
	private checkin.CheckInInfo parseCheckIn(JSONObject json) {
		checkin.CheckInInfo bannerSection = new checkin.CheckInInfo();
		try {
			bannerSection.setCode(json.getString("code"));
			bannerSection.setTitle(json.getString("banner_text"));
			bannerSection.setButtonText(json.getString("icon_text"));
			bannerSection.setStatus(json
					.getInt("status"));
			bannerSection.setIconUrl(json
					.getString("icon_image"));
			bannerSection.setBorder(json
					.getString("is_set_border")
					.equals("Y"));

			checkin.AlertMessages alertMessages = new checkin.AlertMessages();

			// alert_msg is optional; if it is missing or incomplete, the messages read before the
			// gap are kept.
			try {
				JSONObject data2 = json
						.getJSONObject("alert_msg");
				alertMessages.setReadyMessage(data2
						.getString("ready"));

				alertMessages.setCompleteMessage(data2
						.getString("complete"));

				alertMessages.setFinishMessage(data2
						.getString("finish"));
			} catch (JSONException ignored) {

			}

			// The extra message is always set to an empty string.
			alertMessages.setExtraMessage("");

			bannerSection.setMessages(alertMessages);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return bannerSection;
	}

	/**
	 * True only for the "CPI" code with the package not installed. Because the caller already
	 * checks for CPI, the result here comes down to the install check.
	 */
	private boolean isCpiUnavailable(Context context,
									 String adCategoryCode,
									 String pkgName) {
		return TextUtils.equals(adCategoryCode, "CPI")
				&& !OfferwallUtils.isPackageInstalled(context, pkgName);
	}
}
