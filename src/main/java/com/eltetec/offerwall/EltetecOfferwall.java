/*
 * Holds one shared offerwall configuration and routes each entry point through it. init stores the
 * publisher and user keys, builds the UserInfo settings object and takes a battery snapshot; in
 * ticket mode it also prepares an initializer whose callback picks the terms or ticket screen.
 * Later calls change view options on that settings object, then either build an embedded tab view
 * or start a full-screen activity chosen by the stored publisher key. The view options are
 * normalized before display, and settings travels as an intent extra. init must run first: the
 * public methods that read settings do nothing, or show an info-not-found message, while it is
 * null.
 */
package com.eltetec.offerwall;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import agree.AgreeState;

import com.eltetec.offerwall.ui.base.EltetecBaseTabView;
import com.eltetec.offerwall.ui.common.impl.EltetecCloseImpl;
import com.eltetec.offerwall.ui.contact.EltetecContactActivity;
import com.eltetec.offerwall.ui.contact.EltetecContactLandscapeActivity;
import com.eltetec.offerwall.ui.custom.basic.BasicTabView;
import com.eltetec.offerwall.ui.custom.basic.EltetecDefaultActivity;
import com.eltetec.offerwall.ui.custom.basic.EltetecDefaultDetailActivity;
import com.eltetec.offerwall.ui.custom.basic_category.CategoryTabView;
import com.eltetec.offerwall.ui.custom.basic_category.EltetecCategoryActivity;
import com.eltetec.offerwall.ui.custom.fanplus.FanPlusTabView;
import com.eltetec.offerwall.ui.custom.fanplus.EltetecFanPlusActivity;
import com.eltetec.offerwall.ui.custom.hana.HanaTabView;
import com.eltetec.offerwall.ui.custom.hana.EltetecHanaActivity;
import com.eltetec.offerwall.ui.custom.ibk.IbkTabPresenter;
import com.eltetec.offerwall.ui.custom.ibk.EltetecIBKActivity;
import com.eltetec.offerwall.ui.custom.lezhin.LezhinTabPresenter;
import com.eltetec.offerwall.ui.custom.lezhin.EltetecLezhinActivity;
import com.eltetec.offerwall.ui.custom.lpoint.LpointTabPresenter;
import com.eltetec.offerwall.ui.custom.lpoint.EltetecLpointActivity;
import com.eltetec.offerwall.ui.custom.naverPay.EltetecNaverPayActivity;
import com.eltetec.offerwall.ui.custom.naverPay.EltetecNaverPayTabView;
import com.eltetec.offerwall.ui.model.InitModel;
import com.eltetec.offerwall.ui.ticket.custom.kt.EltetecKtTicketActivity;
import com.eltetec.offerwall.ui.ticket.custom.kt.EltetecKtTicketTermActivity;
import com.eltetec.offerwall.util.AppUtils;
import com.eltetec.offerwall.util.DialogUtils;
import com.eltetec.offerwall.util.Logger2;
import com.eltetec.offerwall.util.ToastUtil;
import com.eltetec.offerwall.util.point.impl.EltetecAdPointImpl;
import com.eltetec.offerwall.util.point.model.EltetecAdPointInfo;
import com.eltetec.offerwall.data.rest.local.AdvertisingIdLoader;

import device.DeviceId;

import offerwall.DeviceUtils;
import offerwall.OfferwallUtils;
import offerwall.points.PointLoader;

import userdata.UserInfo;

import error.ApiError;

import callback.LoadListener;

import contact.ContactType;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class EltetecOfferwall {

	/**
	 * Created on the first getInstance call and kept for the life of the process, so the fields
	 * below carry state from init to the later view and activity calls.
	 */
	private static EltetecOfferwall instance;
	/**
	 * Offerwall type values; prepareSession forces portrait and ad detail for every value other
	 * than BAR_TYPE.
	 */
	public static final int BAR_TYPE = 1;
	public static final int BAR_PREMIUM_TYPE = 2;
	public static final int PREMIUM_TYPE = 3;
	/**
	 * Dark mode values accepted by setDarkMode; any other number is ignored there.
	 */
	public static final int AUTO = 0;
	public static final int LIGHT = 1;
	public static final int DARK = 2;
	/**
	 * Category values for setOfferwallCategory; the two-key branch in
	 * startEltetecOfferwallActivity swaps between CATEGORY_GAME and CATEGORY_SIMPLE.
	 */
	public static final int CATEGORY_FINANCE = 1;
	public static final int CATEGORY_CPA = 2;
	public static final int CATEGORY_SOCIAL = 3;
	public static final int CATEGORY_CPS = 4;
	public static final int CATEGORY_GAME = 5;
	public static final int CATEGORY_SIMPLE = 6;
	/**
	 * Null until init runs; the public setters and launchers that read it check it first, directly
	 * or through OfferwallUtils.
	 */
	private UserInfo settings;
	/**
	 * Progress dialog created only in ticket mode; startInitializer shows it and either
	 * initializer callback dismisses it.
	 */
	private Dialog dialog;
	/**
	 * Last result from the initializer, never null once onSuccess has run.
	 */
	private AgreeState initResult;
	/**
	 * Created only when init runs in ticket mode; startInitializer returns at once while it is
	 * null.
	 */
	private InitModel initializer;
	/**
	 * Most recent embedded view; destroyView and refreshOfferwall act on it and do nothing before
	 * the first getEltetecOfferwallView call.
	 */
	private EltetecBaseTabView tabView;

	public static EltetecOfferwall getInstance() {
		if (instance == null)
			instance = new EltetecOfferwall();
		return instance;
	}

	/**
	 * Keys are persisted through AppUtils before anything else, so the saved-key comparison below
	 * and later getPubKey lookups see the new values.
	 */
	public void init(Context context, String pubkey, String usrkey) {

		Logger2.info(EltetecOfferwall.class.getSimpleName(),
				"init - pubkey=" + pubkey + ", usrkey=" + usrkey);

		AppUtils.getInstance().setPubKey(context, pubkey);
		AppUtils.getInstance().setUsrKey(context, usrkey);

		// Reset the stored agreement when the user key has changed.
		if (DeviceUtils.isUsrKeyCheckEnabled(context)
				&& AppUtils.getInstance().getSavedUsrKey(
						context) != null
				&& !AppUtils.getInstance().getUsrKey(
						context).equals(AppUtils.getInstance().getSavedUsrKey(context))) {
			// This runs only when the check is enabled and a saved key exists; on a first run with
			// no saved key, the stored agreement is kept.
			AppUtils.getInstance().setUserAgreed(context, false);
		}

		// 배터리 리시버를 등록한다.
		registerBatteryReceiver(context);

		// Runs before settings is assigned, so it depends only on the context.
		updateConsent(context);

		settings = new UserInfo(pubkey, usrkey);

		// Only ticket mode gets a dialog and an initializer; in other modes both stay null and
		// startInitializer does nothing.
		if (DeviceUtils.isKtTicketMode(context)) {

			dialog = DialogUtils.createProgressDialog(context);
			// The callback runs later, after startInitializer calls init on this object, and it
			// reads the settings field as it is at that time.
			initializer = new InitModel(context, new InitModel.InitCallback() {

				@Override
				public void onSuccess(final AgreeState agreeState) {

					Logger2.info(EltetecOfferwall.class.getSimpleName(),
							"onInitSuccess");

					OfferwallUtils.dismissDialog(dialog);

					// A null result is replaced by a default AgreeState so isAgreeRequired below
					// can always be called.
					if (agreeState != null) {

						initResult = agreeState;
					} else {

						initResult = new AgreeState();
					}

					// If agreement is needed, open the terms screen with the agreement state.
					// Otherwise load the advertising ID first and open the ticket screen only once
					// it has loaded.
					if (initResult.isAgreeRequired()) {

						Intent intent = new Intent(context,
								EltetecKtTicketTermActivity.class);
						intent.putExtra(
								"ELTETEC_OFFERWALL_AGREE_STATE", initResult);
						intent.putExtra(UserInfo.EXTRA_NAME, settings);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					} else {

						final Intent intent = new Intent(context,
								EltetecKtTicketActivity.class);
						// If loading fails the ticket screen is not opened; only a toast is shown.
						AdvertisingIdLoader advertisingIdLoader = new AdvertisingIdLoader();
						advertisingIdLoader.load(context, settings,
								new LoadListener() {

									@Override
									public void onFailed() {

										ToastUtil.makeText(context,
												R.string.eltetec_offerwall_adid_not_found).show();
									}

									@Override
									public void onLoaded() {

										intent.putExtra(UserInfo.EXTRA_NAME,
												settings);
										intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										context.startActivity(intent);
									}
								});
					}
				}

				@Override
				public void onError(ApiError error) {

					OfferwallUtils.dismissDialog(dialog);

					// A null error, or one with an empty message, shows nothing beyond dismissing
					// the dialog.
					if(error != null && !TextUtils.isEmpty(error.getMessage())) {

						// Code 71 gets a confirm dialog whose button only dismisses it, and other
						// codes get a toast. Any exception from building or showing that dialog is
						// printed and swallowed.
						if(error.getCode() == 71) {

							try{
								DialogUtils.createConfirmDialog(context, error.getMessage(), (dialog, which) -> dialog.dismiss()).show();
							}catch (Exception e) {

								e.printStackTrace();
							}
						}else {

							ToastUtil.makeText(context, error.getMessage()).show();
						}
					}
				}
			});
		}
	}

	/**
	 * Each view setter below writes into the settings' view info only after init; before that the
	 * call is silently dropped. prepareSession or applyModeSettings may later overwrite several of
	 * these values when a view or activity opens.
	 */
	public void setEnableTab(boolean enable) {

		if (OfferwallUtils.hasViewInfo(settings)) {

			settings.getViewInfo().setEnableTab(enable);
		}
	}

	public void setEnableScrollTopButton(boolean enable) {

		if (OfferwallUtils.hasViewInfo(settings)) {

			settings.getViewInfo().setEnableScrollToButton(enable);
		}
	}

	public void setOfferwallUnity(boolean unity) {

		if (OfferwallUtils.hasViewInfo(settings)) {

			settings.getViewInfo().setUnity(unity);
		}
	}

	public void setAdDetail(boolean detail) {

		if (OfferwallUtils.hasViewInfo(settings)) {

			settings.getViewInfo().setAdDetail(detail);
		}
	}

	public void setOfferwallType(int offerwallType) {

		if (OfferwallUtils.hasViewInfo(settings)) {

			settings.getViewInfo().setOfferwallType(offerwallType);
		}
	}

	/**
	 * Only AUTO, LIGHT and DARK are stored; any other number leaves the current mode unchanged.
	 */
	public void setDarkMode(int darkMode) {

		if (OfferwallUtils.hasViewInfo(settings)) {

			if (darkMode == AUTO) {

				settings.getViewInfo().setDarkMode(AUTO);
			} else if (darkMode == LIGHT) {

				settings.getViewInfo().setDarkMode(LIGHT);
			} else if (darkMode == DARK) {

				settings.getViewInfo().setDarkMode(DARK);
			} 
		}
	}

	public void setOrientationLandscape(boolean orientation) {

		if (OfferwallUtils.hasViewInfo(settings)) {

			settings.getViewInfo().setOrientationLandscape(orientation);
		}
	}

	/**
	 * Needs only settings, not its view info. The two-key branch of startEltetecOfferwallActivity
	 * changes this value on each launch.
	 */
	public void setOfferwallCategory(int category) {

		if(settings != null) {

			settings.setCategory(category);
		}
	}

	/**
	 * Returns the embedded view. It returns null after calling onClose when init has not run or
	 * unity mode is on. Steps run in this order: consent flag, prepareSession, embedded flag, then
	 * applyModeSettings for two keys only, so the mode values win.
	 */
	public View getEltetecOfferwallView(FragmentActivity fragment,
								 EltetecCloseImpl eltetecCloseImpl) {

		if (!OfferwallUtils.hasViewInfo(settings)) {

			OfferwallUtils.showInfoNotFound(fragment);

			eltetecCloseImpl.onClose();
			return null;
		}

		updateConsent(fragment);

		// Unity mode has no embedded view; the caller is told to close instead.
		if (settings.getViewInfo().isUnity()) {

			eltetecCloseImpl.onClose();
			return null;
		}

		prepareSession();

		settings.getViewInfo().setEmbedded(true);

		// The stored publisher key selects the view class, and keys not listed get BasicTabView.
		// This switch mirrors the one in startEltetecOfferwallActivity, so the two key lists must
		// be kept in step.
		switch (AppUtils.getInstance().getPubKey(fragment)) {

			case "911151":
			case "911168":
			case "911403":
			case "911566":
			case "911608":
			case "911610":
			case "911896":
			case "911915":
			case "911917":
			case "912070":
			case "912072":
			case "912076":

				tabView = new CategoryTabView(fragment,
						settings);
				break;
			case "910889":

				tabView = new HanaTabView(fragment,
						settings);
				break;
			case "910620":

				tabView = new LezhinTabPresenter(fragment,
						settings);
				break;
			case "910676":

				tabView = new FanPlusTabView(fragment,
						settings);
				break;
			case "911088":

				tabView = new LpointTabPresenter(fragment,
						settings);
				break;
			case "911585":
			case "911606":

				// Only these two keys apply mode settings to the embedded view. It runs after
				// prepareSession, so its values replace the ones set there.
				applyModeSettings(fragment);
				tabView = new IbkTabPresenter(fragment,
						settings);
				break;
			case "911988":
			case "912021":

				tabView = new EltetecNaverPayTabView(fragment,
						settings, null);
				break;
			default:

				tabView = new BasicTabView(fragment,
						settings);
				break;
		}
		
		// tabView is kept so that destroyView and refreshOfferwall can reach this view.
		return tabView.getView(eltetecCloseImpl);
	}

	public void destroyView() {

		if(tabView != null) {

			tabView.destroyView();
		}
	}

	public void refreshOfferwall() {

		if(tabView != null) {

			tabView.refreshOfferwall();
		}
	}

	/**
	 * Title and color go to publisher info, guarded by hasInfo rather than hasViewInfo.
	 */
	public void setOfferwallTitle(String title) {

		if (OfferwallUtils.hasInfo(settings)) {

			settings.getPublisher().setTitle(title);
		}
	}

	public void setOfferwallThemeColor(String color) {

		if (OfferwallUtils.hasInfo(settings)) {

			settings.getPublisher().setColor(color);
		}
	}

	public void setDisableCPS(boolean disableCPS) {

		if (OfferwallUtils.hasViewInfo(settings)) {

			settings.getViewInfo().setDisableCPS(disableCPS);
		}
	}
	
	/**
	 * Order matters here. prepareSession first sets defaults from the current offerwall type,
	 * applyModeSettings then overrides them for the active device mode, and only then is embedded
	 * cleared. In ticket mode the initializer's callback picks the screen instead of the switch
	 * below.
	 */
	public void startEltetecOfferwallActivity(Context context) {

		if (!OfferwallUtils.hasViewInfo(settings)) {

			OfferwallUtils.showInfoNotFound(context);
			return;
		}

		updateConsent(context);
		prepareSession();
		applyModeSettings(context);

		settings.getViewInfo().setEmbedded(false);

		if (DeviceUtils.isKtTicketMode(context)) {

			startInitializer(context);
			return;
		}

		Intent intent = null;

		switch (AppUtils.getInstance().getPubKey(context)) {

			case "911151":
			case "911168":
			case "911403":
			case "911566":
			case "911608":
			case "911610":
			case "911896":
			case "911915":
			case "911917":
			case "912070":
			case "912072":
			case "912076":

				intent = new Intent(context, EltetecCategoryActivity.class);
				break;
			case "910889":

				intent = new Intent(context, EltetecHanaActivity.class);
				break;
			case "910620":

				intent = new Intent(context, EltetecLezhinActivity.class);
				break;
			case "910676":

				intent = new Intent(context, EltetecFanPlusActivity.class);
				break;
			case "911088":

				intent = new Intent(context, EltetecLpointActivity.class);
				break;
			case "911585":
			case "911606":

				intent = new Intent(context, EltetecIBKActivity.class);
				break;
			case "911988":
			case "912021":

				// Each launch with these keys flips the category: 5 (CATEGORY_GAME) becomes 6
				// (CATEGORY_SIMPLE), and any other value, 6 included, becomes 5. Starting from 6,
				// two launches give 5 and then 6.
				if(settings.getCategory() == EltetecOfferwall.CATEGORY_GAME) {

					settings.setCategory(EltetecOfferwall.CATEGORY_SIMPLE);
				}else {

					settings.setCategory(EltetecOfferwall.CATEGORY_GAME);
				}

				intent = new Intent(context, EltetecNaverPayActivity.class);
				break;
			default:

				intent = new Intent(context, EltetecDefaultActivity.class);
				break;
		}

		// settings travels as an extra under UserInfo.EXTRA_NAME. FLAG_ACTIVITY_NEW_TASK lets a
		// non-activity context start the screen.
		intent.putExtra(UserInfo.EXTRA_NAME, settings);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Reports ad points for appKey through the callback. A null callback or an empty key returns
	 * without any callback, while non-premium modes are answered at once.
	 */
	public void getAdPoint(final Context context,
				    String appKey,
				    final EltetecAdPointImpl eltetecAdPoint) {

		if (eltetecAdPoint == null) {

			return;
		}

		if (TextUtils.isEmpty(appKey)) {

			return;
		}

		// Outside the premium modes the callback receives an empty EltetecAdPointInfo, and no
		// request is made.
		if (!DeviceUtils.isBarPremiumMode(context)
				&& !DeviceUtils.isPremiumMode(context)
				&& !DeviceUtils.isAltBarPremiumMode(context)) {

			eltetecAdPoint.onReceivePoint(new EltetecAdPointInfo());
			return;
		}

		// PointLoader performs the request and reports to eltetecAdPoint; this method never reads
		// settings.
		new PointLoader(context, appKey,
				eltetecAdPoint).load();
	}

	/**
	 * Opens the contact screen only after the advertising ID loads; on failure a toast is shown
	 * and nothing opens.
	 */
	public void startEltetecContactActivity(final Context context) {

		if (!OfferwallUtils.hasViewInfo(settings)) {

			OfferwallUtils.showInfoNotFound(context);
			return;
		}

		updateConsent(context);

		settings.getViewInfo().setEmbedded(false);

		AdvertisingIdLoader advertisingIdLoader = new AdvertisingIdLoader();
		advertisingIdLoader.load(context, settings,
				new LoadListener() {

					@Override
					public void onFailed() {

						ToastUtil.makeText(context,
								R.string.eltetec_offerwall_permission_dialog_finish).show();
					}

					@Override
					public void onLoaded() {

						Intent intent = null;

						// Landscape-only settings pick the landscape variant. The extras pass the
						// contact type ordinal, the title string and a direct-contact flag.
						if (OfferwallUtils.isLandscapeOnly(settings)) {

							intent = new Intent(context,
									EltetecContactLandscapeActivity.class);
						} else {

							intent = new Intent(context,
									EltetecContactActivity.class);
						}
						intent.putExtra(
								"ELTETEC_OFFERWALL_CONTACT_TYPE",
								ContactType.contact.ordinal()
						);
						intent.putExtra(
								"ELTETEC_OFFERWALL_CONTACT_TITLE",
								context.getString(R.string.eltetec_offerwall_contact_title));
						intent.putExtra(
								"ELTETEC_OFFERWALL_DIRECT_CONTACT",
								true);
						intent.putExtra(UserInfo.EXTRA_NAME, settings);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				});
	}

	/**
	 * The init check comes before the key check, so without init the info message appears even
	 * when appKey is empty. An empty key shows a toast and stops before any ID loading.
	 */
	public void startEltetecOfferwallDetailActivity(final Context context,
							      final String appKey) {

		if (!OfferwallUtils.hasViewInfo(settings)) {

			OfferwallUtils.showInfoNotFound(context);
			return;
		}

		updateConsent(context);
		settings.getViewInfo().setEmbedded(false);

		if (TextUtils.isEmpty(appKey)) {

			ToastUtil.makeText(context,
					R.string.eltetec_offerwall_appkey_not_found).show();
			return;
		}

		startDetail(context, appKey);
	}

	/**
	 * Called from init and from each public launcher, so the advertising-ID popup flag is cleared
	 * every time.
	 */
	private void updateConsent(Context context) {

		AppUtils.getInstance().setAdvIdPopupShown(context, false);
	}

	/**
	 * Normalizes view info before display. For example, offerwallType 3 with landscape on becomes
	 * portrait with ad detail on, and then isAdDetailOff can turn detail back off; type 1 keeps
	 * the caller's orientation and detail. Call it only after hasViewInfo has passed, because it
	 * dereferences settings without checks.
	 */
	private void prepareSession() {

		if (settings.getViewInfo().getOfferwallType() != BAR_TYPE) {

			settings.getViewInfo().setOrientationLandscape(false);
			settings.getViewInfo().setAdDetail(true);
		}

		if (settings.getViewInfo().isAdDetailOff()) {

			settings.getViewInfo().setAdDetail(false);
		}

		ensureDefaults();
	}

	private void startInitializer(Context context) {

		if (initializer == null) {

			return;
		}

		OfferwallUtils.showDialog(dialog);
		initializer.init(context, settings);
	}

	@SuppressLint("TrulyRandom")
	private void initDefaultSslContext() {

		try {

			// Use the platform trust store for certificate validation.
			TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
					TrustManagerFactory.getDefaultAlgorithm());
			trustManagerFactory.init((KeyStore) null);

			SSLContext sc = SSLContext.getInstance("TLS");
			sc.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());

			HttpsURLConnection.setDefaultSSLSocketFactory(sc
					.getSocketFactory());

		} catch (Exception ignored) {
		}
	}

	/**
	 * A display mode below 1 means view info is not yet set up: a new device id is generated and
	 * mode 1 is stored, so later calls keep that id. Values of 1 or more, such as the 2 set by
	 * applyModeSettings, skip this.
	 */
	private void ensureDefaults() {

		if (settings.getViewInfo().getDisplayMode() < 1) {

			settings.getViewInfo().setDeviceId(DeviceId.generate());
			settings.getViewInfo().setDisplayMode(1);
		}
	}

	/**
	 * Forces view options for the active device mode. The first matching branch wins, in the order
	 * written, and nothing changes when no mode matches and unity is off. Light bar premium is
	 * tested before bar premium, so it gets its own light theme, no tab and display mode 2.
	 */
	private void applyModeSettings(Context context) {

		if (DeviceUtils.isLightBarPremiumMode(context)) {

			settings.getViewInfo().setOrientationLandscape(false);
			settings.getViewInfo().setAdDetail(true);
			settings.getViewInfo().setEnableTab(false);
			settings.getViewInfo().setDisableCPS(false);
			settings.getViewInfo().setPartnerOption(false);
			settings.getViewInfo().setOfferwallType(BAR_PREMIUM_TYPE);
			settings.getViewInfo().setDarkMode(LIGHT);
			settings.getViewInfo().setDisplayMode(2);
		} else if (DeviceUtils.isBarPremiumMode(context)
				|| DeviceUtils.isAltBarPremiumMode(context)) {

			settings.getViewInfo().setOrientationLandscape(false);
			settings.getViewInfo().setAdDetail(true);
			settings.getViewInfo().setEnableTab(true);
			settings.getViewInfo().setDisableCPS(false);
			settings.getViewInfo().setOfferwallType(BAR_PREMIUM_TYPE);
		} else if (DeviceUtils.isDetailOptionMode(context)) {

			settings.getViewInfo().setOrientationLandscape(false);
			settings.getViewInfo().setAdDetail(true);
			settings.getViewInfo().setPartnerOption(true);
			settings.getViewInfo().setDisplayMode(2);
		} else if (DeviceUtils.isDetailMode(context)) {

			settings.getViewInfo().setOrientationLandscape(false);
			settings.getViewInfo().setAdDetail(true);
			settings.getViewInfo().setPartnerOption(false);
			settings.getViewInfo().setDisplayMode(2);
		} else if (DeviceUtils.isPremiumMode(context)) {

			// Premium mode sets PREMIUM_TYPE but, unlike the detail branches, leaves the display
			// mode as it is.
			settings.getViewInfo().setOrientationLandscape(false);
			settings.getViewInfo().setAdDetail(true);
			settings.getViewInfo().setPartnerOption(false);
			settings.getViewInfo().setEnableTab(true);
			settings.getViewInfo().setOfferwallType(PREMIUM_TYPE);

		} else if (settings.getViewInfo().isUnity()) {

			// Unity with no device mode keeps the caller's ad detail unless isAdDetailOff asks for
			// it off.
			if (settings.getViewInfo().isAdDetailOff()) {

				settings.getViewInfo().setAdDetail(false);
			}

			settings.getViewInfo().setDisplayMode(2);
		}
	}

	/**
	 * Reads one ACTION_BATTERY_CHANGED broadcast into settings, then unregisters itself, so each
	 * registration records a single snapshot. Because that broadcast is sticky, registering
	 * delivers the current state at once.
	 */
	private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent == null
					|| intent.getAction() == null) {

				return;
			}

			try {

				// Other actions skip parsing but still unregister the receiver.
				if (intent.getAction().equals(
						Intent.ACTION_BATTERY_CHANGED)) {

					// Battery Info
					int health = intent.getIntExtra(
							BatteryManager.EXTRA_HEALTH, 0);
					int icon_small = intent.getIntExtra(
							BatteryManager.EXTRA_ICON_SMALL, 0);
					int level = intent.getIntExtra(
							BatteryManager.EXTRA_LEVEL, 0);
					int plugged = intent.getIntExtra(
							BatteryManager.EXTRA_PLUGGED, 0);
					boolean present = intent.getBooleanExtra(
							BatteryManager.EXTRA_PRESENT, false);
					int scale = intent.getIntExtra(
							BatteryManager.EXTRA_SCALE, 0);
					int status = intent.getIntExtra(
							BatteryManager.EXTRA_STATUS, 0);
					String technology = intent
							.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
					int temperature = intent.getIntExtra(
							BatteryManager.EXTRA_TEMPERATURE, 0);
					int voltage = intent.getIntExtra(
							BatteryManager.EXTRA_VOLTAGE, 0);

					// Builds a comma-separated key:value string such as
					// "...,level:80,plugged:AC,present:true,...", with plugged given as AC, USB or
					// Unknown.
					String batteryInfo = "health:"
							+ health + ","
							+ "icon:" + icon_small + ","
							+ "level:" + level + ","
							+ "plugged:"
							+ getPlugTypeName(plugged) + ","
							+ "present:" + present + ","
							+ "scale:" + scale + ","
							+ "status:" + status + ","
							+ "technology:" + technology + ","
							+ "temperature:" + temperature
							+ ","
							+ "voltage:" + voltage;

					// Nothing is stored while settings is null.
					if (settings != null) {

						settings.setBattery(batteryInfo);
						settings.setBatteryPlugged(getPlugTypeName(plugged));
						settings.setBatteryPresent(String.valueOf(present));
					}
				}

				// Any exception from parsing or unregistering is printed and ignored.
				context.unregisterReceiver(this);
			} catch (Exception e) {

				e.printStackTrace();
			}
		}
	};

	/**
	 * Called from init before settings is assigned; a registration failure is printed and init
	 * carries on.
	 */
	private void registerBatteryReceiver(Context context) {

		try {

			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
			context.registerReceiver(batteryReceiver, intentFilter);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * Maps only AC and USB; any other plug value, including 0 for running on battery, becomes
	 * Unknown.
	 */
	private String getPlugTypeName(int type) {

		if (type == BatteryManager.BATTERY_PLUGGED_AC) {

			return "AC";
		} else if (type == BatteryManager.BATTERY_PLUGGED_USB) {

			return "USB";
		} else {

			return "Unknown";
		}
	}

	/**
	 * Used by startEltetecOfferwallDetailActivity after its checks pass. Once the advertising ID
	 * loads, it opens the detail screen with the app key and a direct-detail flag; if loading
	 * fails, it only shows a toast.
	 */
	private void startDetail(final Context context, final String appKey) {

		AdvertisingIdLoader advertisingIdLoader = new AdvertisingIdLoader();
		advertisingIdLoader.load(context, settings,
				new LoadListener() {

					@Override
					public void onFailed() {

						ToastUtil.makeText(context,
								R.string.eltetec_offerwall_adid_not_found).show();
					}

					@Override
					public void onLoaded() {

						Intent intent = new Intent(context,
								EltetecDefaultDetailActivity.class);
						intent.putExtra(UserInfo.EXTRA_NAME, settings);
						intent.putExtra("ELTETEC_OFFERWALL_APP_KEY",
								appKey);
						intent.putExtra(
								"ELTETEC_OFFERWALL_DIRECT_DETAIL",
								true);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent);
					}
				});
	}
}
