/*
 * Shows the detail screen for a selected coupon, gift card or place coupon as a sectioned
 * RecyclerView list, and turns each tap in that list into a view-model call, an in-app browser
 * page, a feature navigation, a clipboard copy or a confirmation dialog. The adapter is built
 * lazily from this fragment's own detail view model plus nav, coupon, gift and gift-card view
 * models owned by the parent and grandparent fragments. The adapter reports taps back through
 * adapterListener. onCreate prepares location result handling, onCreateView inflates and binds the
 * layout by hand, and onViewCreated wires the list, attaches the injected clients and starts the
 * flow observers, so binding must exist before onViewCreated runs.
 */
package com.pririnor.payapp.feature.coupon.ui.detail

import analytics.AnalyticsHolder
import android.content.ClipData
import android.content.ClipboardManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.CouponDetailBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.measurement.internal.j0_2
import com.pririnor.payapp.R
import com.pririnor.payapp.common.app.backpress.DefaultBackPressHandler
import com.pririnor.payapp.common.app.event.TabEventBus
import com.pririnor.payapp.common.app.location.LocationRetriever
import com.pririnor.payapp.common.app.location.support.LocationResultHandler
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator
import com.pririnor.payapp.common.app.toast.PayToast
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.payapp.common.app.widget.cardstack.v2.CardListLayoutManager
import com.pririnor.payapp.common.brightness.ScreenFullBrightnessClient
import com.pririnor.payapp.common.code.core.CodeGenerator
import com.pririnor.payapp.common.feature.FeatureAvailabilityChecker
import com.pririnor.payapp.common.support.DelayedRunner
import com.pririnor.payapp.common.support.LifecycleBoundLottieAnimationView
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponBrand
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponStore
import com.pririnor.payapp.feature.coupon.core.support.pending.PendingTaskScheduler
import com.pririnor.payapp.feature.coupon.core.ui.CouponGiftViewModel
import com.pririnor.payapp.feature.coupon.core.ui.CouponViewModel
import com.pririnor.payapp.feature.coupon.core.ui.GiftCardViewModel
import com.pririnor.payapp.feature.coupon.core.ui.model.CouponAndBrandUiModel
import com.pririnor.payapp.feature.coupon.core.ui.model.CouponCardUiState
import com.pririnor.payapp.feature.coupon.core.ui.model.CouponUiModel
import com.pririnor.payapp.feature.coupon.core.ui.model.GiftCardUiModel
import com.pririnor.payapp.feature.coupon.core.ui.model.OnSiteCouponUiModel
import com.pririnor.payapp.feature.coupon.core.ui.model.PlaceCouponUiModel
import com.pririnor.payapp.feature.coupon.ui.CouponNavViewModel
import com.pririnor.payapp.feature.coupon.ui.detail.CouponDetailSectionViewModel.PreviewCallbacksFactory
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.welritec.common.toast.data.ToastData
import couponweb.CouponSettings
import dagger.hilt.android.AndroidEntryPoint
import decoration.SectionItemDecoration
import featurenav.FeatureRequest
import featurenav.MstPaymentRequest
import inappbrowser.InAppBrowser
import java.util.Locale
import javax.inject.Inject
import logging.Logger
import refuse.CancelGiftCardListener
import refuse.CancelRefuseListener
import refuse.RefuseCouponListener
import refuse.RefuseGiftCardListener
import uiready.AppUiReadyProvider
import androidx.viewbinding.ViewBindings

@AndroidEntryPoint
class CouponDetailFragment : BaseFragment() {

	companion object {
		private const val DEFAULT_INDEX = 0
	}

	@Inject
	lateinit var eventBus: TabEventBus

	@Inject
	lateinit var appUiReadyProvider: AppUiReadyProvider

	@Inject
	lateinit var pendingTaskScheduler: PendingTaskScheduler

	@Inject
	lateinit var codeGenerator: CodeGenerator

	@Inject
	lateinit var screenFullBrightnessClient: ScreenFullBrightnessClient

	@Inject
	lateinit var featureAvailabilityChecker: FeatureAvailabilityChecker

	@Inject
	lateinit var locationRetriever: LocationRetriever

	@Inject
	lateinit var couponWebPageRouter: CouponSettings

	@Inject
	lateinit var inAppBrowser: InAppBrowser

	@Inject
	lateinit var featureNavigator: FeatureNavigator

	@Inject
	lateinit var stackableToastClient: StackableToastClient

	/**
	 * Scoped to this fragment, so each detail fragment instance gets its own detail view model.
	 */
	private val couponDetailViewModel: CouponDetailViewModel by viewModels()
	/**
	 * Owned by the direct parent fragment, so showCode, emitCouponEvent and resetUiState calls
	 * made here are visible to the parent; requireParentFragment throws if this fragment is not
	 * nested.
	 */
	private val couponNavViewModel: CouponNavViewModel by viewModels(
		{ requireParentFragment() },
	)
	/**
	 * This and the next two view models belong to the grandparent fragment, so card UI states and
	 * accept or refuse results outlive this screen and are shared by any fragment under that
	 * grandparent.
	 */
	private val couponViewModel: CouponViewModel by viewModels(
		{ requireParentFragment().requireParentFragment() },
	)
	private val couponGiftViewModel: CouponGiftViewModel by viewModels(
		{ requireParentFragment().requireParentFragment() },
	)
	private val giftCardViewModel: GiftCardViewModel by viewModels(
		{ requireParentFragment().requireParentFragment() },
	)

	/**
	 * Read lazily because resources need an attached context; this and the next two margins are
	 * passed to SectionItemDecoration in onViewCreated.
	 */
	private val secondItemTopMargin: Int by lazy {
		resources.getDimensionPixelSize(R.dimen.common_section_qrcode_and_contents_between_margin)
	}

	private val sectionTopMargin: Int by lazy {
		resources.getDimensionPixelSize(R.dimen.coupon_section_top_margin)
	}

	private val listBottomMargin: Int by lazy {
		resources.getDimensionPixelSize(R.dimen.coupon_detail_margin_bottom)
	}

	/**
	 * Receives the adapter's tap callbacks; most handlers delegate to a view model, open a URL or
	 * navigate, then log a click code to the logger and to nClickLogger, which is skipped when
	 * null.
	 */
	private val adapterListener: PreviewCallbacksFactory = object : PreviewCallbacksFactory {

		override fun onErrorScreenTapToCardList() {
			closeDetail()
		}

		override fun onStoreClick(store: CouponStore) {
			inAppBrowser.open(requireActivity(), store.storeUrl)
			Logger.instance.log("Analytics.sendNClickEvent: Mpayapp.pay/ecoupon.selectstore")
			AnalyticsHolder.nClickLogger?.log("Mpayapp.pay/ecoupon.selectstore")
		}

		override fun onSyncClick(source: CouponDetailSection.SyncSource) {
			couponDetailViewModel.syncSuggestedBrands(source)
		}

		override fun onCouponAndBrandClick(coupon: CouponAndBrandUiModel) {
			selectCouponModel(coupon)
		}

		override fun onOnSiteCouponClick(coupon: OnSiteCouponUiModel) {
			selectCouponModel(coupon)
		}

		override fun onNearbySearchClick(query: String, latitude: Double?, longitude: Double?) {
			// Uri.encode percent-encodes the query; if it throws, the raw query is used so the map
			// page still opens.
			val uri = runCatching { Uri.encode(query) }
				.getOrDefault(query)

			// Coordinates are added only when both are known, and Locale.US keeps a dot as decimal
			// separator; e.g. longitude 127.1 and latitude 37.5 give x=127.100000&y=37.500000 with
			// six decimals from %f.
			val queryString = if (longitude == null || latitude == null) {
				"list?query=%s&sortingOrder=distance".format(uri)
			} else {
				"list?query=%s&sortingOrder=distance&x=%f&y=%f".format(Locale.US, uri, longitude, latitude)
			}

			inAppBrowser.open(
				requireActivity(),
				couponWebPageRouter.urlBuilder.getAppSchemeUrl(
					"coupon",
					"placeWeb",
					queryString,
				),
			)
			Logger.instance.log("Analytics.sendNClickEvent: Mpayapp.pay/ecoupon.showmap")
			AnalyticsHolder.nClickLogger?.log("Mpayapp.pay/ecoupon.showmap")
		}

		override fun onBarcodeClick(coupon: CouponUiModel, sharedView: View, code: String) {
			// binding!! throws if the view is gone, so this callback must only fire while the view
			// exists.
			val layoutManager = binding!!.couponDetailListView.layoutManager
			// The list is brought back to its first item before the barcode is shown
			val needsScrollToTop = if (layoutManager is CardListLayoutManager) {
				!layoutManager.isAtTop()
			} else {
				layoutManager is LinearLayoutManager && layoutManager.U0() != 0
			}
			// When a scroll was started, showing the code waits 100 ms so the list can move first;
			// otherwise it is posted with no delay.
			DelayedRunner.postDelayed(
				if (needsScrollToTop) {
					binding!!.couponDetailListView.t0(0)
					100L
				} else {
					0L
				},
			) {
				couponNavViewModel.showCode(coupon, sharedView, code)
			}
		}

		override fun onGoShopping() {
			// Opens the shopping web page with a fixed category query; onBrandClick builds the
			// same page with a brand filter added.
			val url = couponWebPageRouter.urlBuilder.getAppSchemeUrl(
				"coupon",
				"couponShoppingWeb",
				"gift/category?menuTab=PRODUCT&menu=10011398",
			)
			inAppBrowser.open(
				requireActivity(),
				url,
			)
			Logger.instance.log("Analytics.sendNClickEvent: Mpayapp.pay/ecoupon.showall")
			AnalyticsHolder.nClickLogger?.log("Mpayapp.pay/ecoupon.showall")
		}

		override fun onErrorScreenRetry(source: CouponDetailSection.SyncSource) {
			couponDetailViewModel.sync(source)
		}

		override fun onOnlineCouponClick(coupon: CouponUiModel) {
			// Only these two model types are accepted; any other CouponUiModel is ignored with no
			// analytics. Gift cards are accepted by their coupon id with a null second argument.
			if (coupon is CouponAndBrandUiModel) {
				couponGiftViewModel.accept(coupon)
				Logger.instance.log("Analytics.sendNClickEvent: Mpayapp.pay/ecoupon.accept")
				AnalyticsHolder.nClickLogger?.log("Mpayapp.pay/ecoupon.accept")
			} else if (coupon is GiftCardUiModel) {
				giftCardViewModel.accept(coupon.coupon.id, null)
				Logger.instance.log("Analytics.sendNClickEvent: Mpayapp.pay/ecoupon.accept")
				AnalyticsHolder.nClickLogger?.log("Mpayapp.pay/ecoupon.accept")
			}
		}

		override fun onBarcodeNumberClick(coupon: CouponUiModel, barcode: String) {
			val clipboard =
				requireContext().getSystemService(ClipboardManager::class.java)
			// getSystemService may return null, in which case nothing is copied but the toast
			// below is still shown.
			clipboard?.setPrimaryClip(
				ClipData.newPlainText("coupon barcode", barcode),
			)

			// Only online and on-site coupons have a message; for any other model the method
			// returns after copying, with no toast and no analytics.
			val toastMessage = when (coupon) {
				is CouponAndBrandUiModel -> getString(R.string.coupon_online_barcode_copied_message)
				is OnSiteCouponUiModel -> getString(R.string.coupon_onsite_barcode_copied_message)
				else -> null
			} ?: return

			PayToast.make(
				requireContext(),
				toastMessage,
				PayToast.Duration.SHORT,
			).show()
			Logger.instance.log("Analytics.sendNClickEvent: Mpayapp.pay/ecoupon.copy")
			AnalyticsHolder.nClickLogger?.log("Mpayapp.pay/ecoupon.copy")
		}

		override fun onBrandClick(brand: CouponBrand) {
			// Same page as onGoShopping plus optionFilters=BR_ and the brand sequence, e.g.
			// brandSeq 42 gives optionFilters=BR_42.
			val url = couponWebPageRouter.urlBuilder.getAppSchemeUrl(
				"coupon",
				"couponShoppingWeb",
				"gift/category?menuTab=PRODUCT&menu=10011398&optionFilters=BR_${brand.brandSeq}",
			)
			inAppBrowser.open(
				requireActivity(),
				url,
			)
			Logger.instance.log("Analytics.sendNClickEvent: Mpayapp.pay/ecoupon.selectbrand")
			AnalyticsHolder.nClickLogger?.log("Mpayapp.pay/ecoupon.selectbrand")
		}

		override fun onUsePlaceCouponClick(coupon: CouponUiModel) {
			Logger.instance.log("Analytics.sendNClickEvent: Mpayapp.pay/placecoupon.redeem")
			AnalyticsHolder.nClickLogger?.log("Mpayapp.pay/placecoupon.redeem")
			// A URL exists only for a PlaceCouponUiModel whose entity has a non-null useUrl and
			// isValidTime true; every other case leaves url null and shows the error toast.
			val url = (coupon as? PlaceCouponUiModel)?.coupon?.let { entity ->
				entity.useUrl?.takeIf { entity.isValidTime }
			}

			if (url != null) {
				// Appends rurl and curl query parameters as return and close targets for the web
				// page; if parsing or building throws, a warning is logged and the bare url is
				// opened.
				val setRurl = try {
					val callbackUrl =
						"intent://showservicemenu?menuName=payment&subMenuName=coupon#Intent;" +
								"scheme=samplewallet;package=com.example.wallet;" +
								"action=android.intent.action.VIEW;end"
					val uri = Uri.parse(url).buildUpon()
						.appendQueryParameter("rurl", callbackUrl)
						.appendQueryParameter("curl", "samplebrowser://closewindow")
						.build()
					uri.toString()
				} catch (error: Throwable) {
					Logger.instance.warn("Failed to attach callback url for place url $url. $error")
					url
				}

				// Set before the browser opens so the shared coupon view model is marked as
				// needing a refresh.
				couponViewModel.needsRefresh = true

				inAppBrowser.open(
					requireActivity(),
					setRurl,
				)
			} else {
				stackableToastClient.show(
					ToastData.Text(getString(R.string.coupon_place_use_error_message)),
				)
			}
		}

		override fun onTapToCardListEmptyScreen() {
			couponNavViewModel.resetUiState()
		}

		override fun onUseGiftCardClick(giftCard: GiftCardUiModel) {
			// Gift cards are used through the point payment feature, and the detail closes right
			// after the navigation request.
			featureNavigator.navigate(
				FeatureRequest("npay", null, true, "point", null, null),
			)
			closeDetail()
		}

		override fun onUseOnSiteCouponClick(onSiteAction: OnSiteAction, coupon: OnSiteCouponUiModel) {
			Logger.instance.log("Analytics.sendNClickEvent: Mpayapp.pay/ecoupon.redeem")
			AnalyticsHolder.nClickLogger?.log("Mpayapp.pay/ecoupon.redeem")

			// USE runs at once; every other action type first shows a confirm or cancel dialog
			// whose confirm listener receives the action.
			if (onSiteAction.type == OnSiteActionType.USE) {
				handleOnSiteAction(onSiteAction)
			} else {
				val alertDialog = WelriTecAlertDialog(requireContext()).apply {
					setTitle(R.string.coupon_use_alert_title)
					setMessage(R.string.coupon_use_alert_message)
					setPositiveButton(
						R.string.com_confirm,
						OnSiteActionListener(0, this@CouponDetailFragment, onSiteAction),
					)
					setNegativeButton(R.string.com_cancel, DismissListener())
				}

				alertDialog.show()
			}
		}

		override fun onPlaceCouponClick(coupon: PlaceCouponUiModel) {
			// Same steps as selectCouponModel: reset card states when j0_2.s(coupon) is true, then
			// emit the coupon.
			if (j0_2.s(coupon)) {
				couponViewModel.resetCardUiStates()
			}
			couponNavViewModel.emitCouponEvent(coupon)
		}

		override fun onTapToCardListClick() {
			closeDetail()
			Logger.instance.log("Analytics.sendNClickEvent: Mpayapp.pay/ecoupon.taptocardlist")
			AnalyticsHolder.nClickLogger?.log("Mpayapp.pay/ecoupon.taptocardlist")
		}

		override fun onRequestGiftClick(coupon: CouponUiModel) {
			// Changes only this coupon's card state, keyed by coupon.key; onCloseRequestGiftClick
			// sets it back to NONE.
			couponViewModel.setCardUiState(coupon.key, CouponCardUiState.GIFT_MESSAGE_SHOWN)
			Logger.instance.log("Analytics.sendNClickEvent: Mpayapp.pay/ecoupon.showmessage")
			AnalyticsHolder.nClickLogger?.log("Mpayapp.pay/ecoupon.showmessage")
		}

		override fun onAddCurrentLocationClick() {
			couponDetailViewModel.sync(CouponDetailSection.SyncSource.SUCCESS)
			Logger.instance.log("Analytics.sendNClickEvent: Mpayapp.pay/ecoupon.currentlocation")
			AnalyticsHolder.nClickLogger?.log("Mpayapp.pay/ecoupon.currentlocation")
		}

		override fun onBrandSelected(coupon: CouponAndBrandUiModel) {
			// Selecting the brand already chosen is ignored; onResume clears selectedBrandSeq, so
			// the first selection after returning is never skipped.
			if (selectedBrandSeq == coupon.coupon.brandSeq) return
			selectedBrandSeq = coupon.coupon.brandSeq
			// Card states are reset and the current detail closed before the newly selected coupon
			// is emitted.
			couponViewModel.resetCardUiStates()
			closeDetail()
			selectCouponModel(coupon)
		}

		override fun onViewMapClick(coupon: CouponUiModel) {
			Logger.instance.log("Analytics.sendNClickEvent: Mpayapp.pay/placecoupon.showmap")
			AnalyticsHolder.nClickLogger?.log("Mpayapp.pay/placecoupon.showmap")
			// Only a place coupon with a non-null placeUrl opens a map; otherwise the click is
			// logged and nothing opens.
			val url = (coupon as? PlaceCouponUiModel)?.coupon?.placeUrl ?: return
			Logger.instance.log("onShowMapClick : $url")
			inAppBrowser.open(requireActivity(), url)
		}

		override fun onCloseClick() {
			closeDetail()
		}

		override fun onTapToCardListClickOnly() {
			closeDetail()
			Logger.instance.log("Analytics.sendNClickEvent: Mpayapp.pay/placecoupon.taptocardlist")
			AnalyticsHolder.nClickLogger?.log("Mpayapp.pay/placecoupon.taptocardlist")
		}

		override fun onRefuseOnlineCouponClick(coupon: CouponUiModel) {
			// Both branches show the same refuse dialog with a red confirm button and differ only
			// in the listeners, which receive the coupon; other model types show nothing.
			if (coupon is CouponAndBrandUiModel) {
				val context = requireContext()

				WelriTecAlertDialog(context)
					.apply {
						setTitle(R.string.gift_card_refusing_confirm_title)
						setMessage(R.string.gift_card_refusing_confirm_message)
						setPositiveButton(
							R.string.com_refuse,
							RefuseCouponListener(1, this@CouponDetailFragment, coupon),
						)
						setNegativeButton(
							R.string.com_cancel,
							CancelRefuseListener(1),
						)
						setPositiveButtonTheme(WelriTecAlertDialog.PositiveButtonTheme.Red)
					}
					.show()
				Logger.instance.log("Analytics.sendNClickEvent: Mpayapp.pay/ecoupon.decline")
				AnalyticsHolder.nClickLogger?.log("Mpayapp.pay/ecoupon.decline")
			} else if (coupon is GiftCardUiModel) {
				val context = requireContext()

				WelriTecAlertDialog(context)
					.apply {
						setTitle(R.string.gift_card_refusing_confirm_title)
						setMessage(R.string.gift_card_refusing_confirm_message)
						setPositiveButton(
							R.string.com_refuse,
							RefuseGiftCardListener(1, this@CouponDetailFragment, coupon),
						)
						setNegativeButton(
							R.string.com_cancel,
							CancelGiftCardListener(1),
						)
						setPositiveButtonTheme(WelriTecAlertDialog.PositiveButtonTheme.Red)
					}
					.show()
				Logger.instance.log("Analytics.sendNClickEvent: Mpayapp.pay/ecoupon.decline")
				AnalyticsHolder.nClickLogger?.log("Mpayapp.pay/ecoupon.decline")
			}
		}

		override fun onCloseRequestGiftClick(coupon: CouponUiModel) {
			couponViewModel.setCardUiState(coupon.key, CouponCardUiState.NONE)
			Logger.instance.log("Analytics.sendNClickEvent: Mpayapp.pay/ecoupon.closemessage")
			AnalyticsHolder.nClickLogger?.log("Mpayapp.pay/ecoupon.closemessage")
		}
	}

	/**
	 * Built lazily on first access in onViewCreated and kept for the fragment's lifetime, so it is
	 * reused when the view is recreated.
	 */
	private val couponDetailAdapter: CouponDetailSectionViewModel by lazy {
		CouponDetailSectionViewModel(
			couponDetailViewModel = couponDetailViewModel,
			couponViewModel = couponViewModel,
			couponGiftViewModel = couponGiftViewModel,
			giftCardViewModel = giftCardViewModel,
			navViewModel = couponNavViewModel,
			appUiReadyProvider = appUiReadyProvider,
			pendingTaskScheduler = pendingTaskScheduler,
			codeGenerator = codeGenerator,
			screenFullBrightnessClient = screenFullBrightnessClient,
			featureAvailabilityChecker = featureAvailabilityChecker,
			callback = adapterListener,
		)
	}

	/**
	 * Loaded lazily because loading the animation needs a context.
	 */
	private val detailAnimationHelper: DetailAnimationHelper by lazy {
		val animation = AnimationUtils.loadAnimation(
			requireContext(),
			R.anim.transition_to_codes,
		)

		DetailAnimationHelper(couponNavViewModel, animation)
	}

	/**
	 * This wraps the progress view of the current binding. It is set again in onViewCreated each
	 * time the view is created.
	 */
	private lateinit var progressView: LifecycleBoundLottieAnimationView

	/**
	 * Holds the nav view model and the loaded animation; selectedIndex starts at NO_POSITION,
	 * meaning no item is selected.
	 */
	class DetailAnimationHelper(
		private val navViewModel: CouponNavViewModel,
		private val animation: Animation,
	) {

		private var selectedIndex = RecyclerView.NO_POSITION
	}

	/**
	 * Set in onCreateView; each binding!! access assumes that has already happened.
	 */
	private var binding: CouponDetailBinding? = null
	/**
	 * Created in onCreate; on success it runs an INIT sync of the detail sections.
	 */
	private var locationResultHandler: LocationResultHandler? = null
	/**
	 * Brand sequence last chosen in onBrandSelected, used to ignore repeated selections of the
	 * same brand.
	 */
	private var selectedBrandSeq: String? = null

	/**
	 * Back press behaves like the tap-to-card-list button: it closes the detail and logs the same
	 * click code.
	 */
	private val backPressHandler = DefaultBackPressHandler(
		attachTo = true,
		callback = {
			adapterListener.onTapToCardListClick()
		},
	)

	/**
	 * QR and MST payments mark the on-site coupon as used, navigate to payment and close the
	 * detail; USE only marks it used; any other type does nothing.
	 */
	private fun handleOnSiteAction(onSiteAction: OnSiteAction) {
		when (onSiteAction.type) {
			OnSiteActionType.PAY_AS_QR -> {
				couponDetailViewModel.onOnSiteCouponUsed()
				// ALIPAYPLUS and UNIONPAY map to their own pay types; any other value, null
				// included, uses the default type, and the coupon code goes with the request.
				val payType = when (onSiteAction.payMethod) {
					"ALIPAYPLUS" -> "alipay"
					"UNIONPAY" -> "unionpay"
					else -> "npay"
				}
				featureNavigator.navigate(
					FeatureRequest(payType, null, true, "point", onSiteAction.couponCode, null),
				)
				closeDetail()
			}
			OnSiteActionType.PAY_AS_MST -> {
				couponDetailViewModel.onOnSiteCouponUsed()
				featureNavigator.navigate(MstPaymentRequest(null, null))
				closeDetail()
			}
			OnSiteActionType.USE -> couponDetailViewModel.onOnSiteCouponUsed()
			else -> {}
		}
	}

	/**
	 * Shared by the coupon click handlers: when j0_2.s(coupon) holds, every card UI state is reset
	 * first, then the coupon is emitted to the nav view model.
	 */
	private fun selectCouponModel(coupon: CouponUiModel) {
		if (j0_2.s(coupon)) {
			couponViewModel.resetCardUiStates()
		}
		couponNavViewModel.emitCouponEvent(coupon)
	}

	private fun closeDetail() {
		couponNavViewModel.resetUiState()
	}

	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		locationResultHandler = LocationResultHandler(
			fragment = this,
			onSuccess = {
				couponDetailViewModel.sync(CouponDetailSection.SyncSource.INIT)
			},
			stackableToastClient = stackableToastClient,
		)
	}

	public override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		// Binds by hand: each required view is looked up in turn, and missingId tracks the one
		// being checked so the exception names the first absent view, e.g. a missing list reports
		// couponDetailListView.
		val view = inflater.inflate(R.layout.coupon_detail_fragment, container, false)
		var missingId = R.id.couponDetailListView
		val listView = ViewBindings.findChildViewById(view, R.id.couponDetailListView) as RecyclerView?
		if (listView != null) {
			missingId = R.id.couponDetailProgressView
			val progressAnimationView =
				ViewBindings.findChildViewById(view, R.id.couponDetailProgressView) as LottieAnimationView?
			if (progressAnimationView != null) {
				// The binding is stored before its root is returned, so later callbacks can use
				// binding!!.
				return CouponDetailBinding(view as ConstraintLayout, listView, progressAnimationView, 2)
					.also { binding = it }
					.root
			}
		}
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: $resourceName")
	}

	public override fun onResume() {
		super.onResume()
		// Cleared on each resume so a brand can be selected again after coming back to this
		// screen.
		selectedBrandSeq = null
	}

	public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Wrapped again on each view creation so the wrapper points at the current binding's
		// progress view.
		progressView = LifecycleBoundLottieAnimationView(binding!!.couponDetailProgressView)

		backPressHandler.attach(this)
		stackableToastClient.attach(this)
		screenFullBrightnessClient.attach(this, false)
		locationRetriever.attach(this)

		// Given to the view model only after it is attached to this fragment.
		couponDetailViewModel.locationRetriever = locationRetriever

		binding!!.couponDetailListView.apply {
			adapter = couponDetailAdapter
			// A new LinearLayoutManager is set on each view creation, so onBarcodeClick's scroll
			// check takes its LinearLayoutManager branch.
			layoutManager = LinearLayoutManager(requireContext())

			i(
				SectionItemDecoration(
					sectionTopMargin,
					0,
					true,
					secondItemTopMargin,
					0,
					0,
					listBottomMargin,
				),
			)
			k(object : RecyclerView.OnScrollListener() {
				override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
					// Each scroll state change is pushed to the detail view model's scrollState.
					couponDetailViewModel.scrollState.value = newState
				}
			})
		}

		// Each observer runs in its own coroutine on the view lifecycle; launchWhenStarted
		// suspends it while the view is below STARTED and cancels it when the view is destroyed.
		viewLifecycleOwner.lifecycleScope.launchWhenStarted {
			observeNavState()
		}

		viewLifecycleOwner.lifecycleScope.launchWhenStarted {
			observeCouponSyncState()
		}

		viewLifecycleOwner.lifecycleScope.launchWhenStarted {
			observeCouponUpdate()
		}

		viewLifecycleOwner.lifecycleScope.f {
			observeTabEvent()
		}

		viewLifecycleOwner.lifecycleScope.f {
			observeTabEventSecond()
		}

		viewLifecycleOwner.lifecycleScope.launchWhenStarted {
			observeErrorEvent()
		}

		// The progress animation starts switched off.
		progressView.setAnimating(false)
	}

}
