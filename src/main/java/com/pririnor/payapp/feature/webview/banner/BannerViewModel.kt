package com.pririnor.payapp.feature.webview.banner

import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.AppStartingVisibility
import app.devsettings.DevSettingProvider
import app.di.providers.PayAppCountryMediator
import app.payment.header.PaymentHeaderBannerModel
import com.pririnor.payapp.common.app.engage.banner.usecase.GetPaymentHeaderBannerUseCase
import com.pririnor.payapp.core.extension.onFirstSubscription
import com.pririnor.payapp.core.secure.SecureSharedPreferenceFactory
import com.pririnor.payapp.core.util.DateUtil
import com.pririnor.payapp.feature.webview.banner.appstarting.AppStartingTab
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import logging.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * A ViewModel for managing various banner-related functionalities.
 * This class manages the state and behavior of different types of banners, including GFD banners,
 * AD banners, and App Starting banners. It provides methods for controlling visibility,
 * managing user interaction states, and refetching the payment header banner on country changes.
 *
 * @property context The application context, used for initializing shared preferences.
 * @property devSettingProvider Provides access to development settings, such as the ability to
 * reset banner states on app launch.
 * @property getPaymentHeaderBannerUseCase The use case for retrieving payment header banner data.
 */
@HiltViewModel
class BannerViewModel @Inject constructor(
    @ApplicationContext context: Context,
    devSettingProvider: DevSettingProvider,
    private val getPaymentHeaderBannerUseCase: GetPaymentHeaderBannerUseCase,
    private val payAppCountryMediator: PayAppCountryMediator,
) : ViewModel() {

    /**
     * Number of GFD banners received, used to determine whether to show the GFD banner.
     */
    private var gfdBannerCount = 0

    /**
     * Indicates whether the GFD banner has been explicitly hidden.
     */
    private var gfdBannerHidden: Boolean = false

    /**
     * The currently displayed banner type.
     * Used for managing snooze state and preference keys.
     */
    var currentBannerType: BannerType? = null

    /**
     * Indicates whether the App Starting banner has been explicitly dismissed.
     */
    var appStartingDismissed = false

    /** Flag to temporarily suppress App Starting display. */
    @Volatile
    var appStartingSuppressed = false

    /** Holds the last requested tab, replayed once the suppression is lifted. */
    @Volatile
    var appStartingTab: AppStartingTab? = null

    /**
     * Created on first access; the debug reset in init is one such access.
     */
    private val preferences by lazy { SecureSharedPreferenceFactory.getSharedPreferences(context, "Banner", "") }

    private val _gfdBannerVisible = MutableStateFlow(false)
    val gfdBannerVisible: StateFlow<Boolean> = _gfdBannerVisible.asStateFlow()

    private val _appStartingState = MutableStateFlow(AppStartingVisibility(isVisible = false, appStartingTab = AppStartingTab.ASSET))
    val appStartingState: StateFlow<AppStartingVisibility> = _appStartingState.asStateFlow()

    private val _paymentHeaderBanner = MutableStateFlow(PaymentHeaderBannerModel.EMPTY)
    val paymentHeaderBanner: StateFlow<PaymentHeaderBannerModel> = _paymentHeaderBanner.asStateFlow()

    init {
        // This debug reset clears only the AD1 and AD2 snooze keys, once per ViewModel creation.
        if (devSettingProvider.isBannerResetOnLaunch) {
            preferences.edit {
                remove(BannerType.preferenceKey(BannerType.AD1))
                remove(BannerType.preferenceKey(BannerType.AD2))
            }
        }

        // The first fetch waits until something collects paymentHeaderBanner instead of running at
        // construction.
        _paymentHeaderBanner.onFirstSubscription(viewModelScope) {
            getPaymentHeaderBanner()
        }

        // Refetch the payment header banner whenever the country changes.
        observeCountryChanges()
    }

    /** Returns true if the GFD banner should be displayed. */
    fun shouldShowGfdBanner(): Boolean = !gfdBannerHidden && gfdBannerCount > 0

    /** Replays a suppressed App Starting banner request, if there is one. */
    suspend fun checkIgnoredAppStartingBanner() {
        // Suppression is cleared before the replay because requestAppStartingBanner returns early
        // while appStartingSuppressed is true. forceLaunch is needed because suppressAppStarting
        // also set appStartingDismissed.
        if (appStartingSuppressed) {
            appStartingSuppressed = false
            appStartingTab?.let { requestAppStartingBanner(it, forceLaunch = true) }
            // This runs only after the replayed request's DELAY_MILLIS wait, since
            // requestAppStartingBanner sets appStartingTab itself first.
            appStartingTab = null
        }
    }

    /** Marks the App Starting banner as dismissed and hides it. */
    fun dismissAppStarting() {
        appStartingDismissed = true
        resetAppStartingState()
    }

    /** Resets the App Starting state back to default (hide the banner). */
    fun resetAppStartingState() {
        _appStartingState.tryEmit(AppStartingVisibility(isVisible = false, appStartingTab = AppStartingTab.ASSET))
    }

    /**
     * Checks if any banner is currently showing.
     */
    fun isAnyBannerShowing(): Boolean {
        return gfdBannerVisible.value || appStartingState.value.isVisible
    }

    /** Checks the stored snooze date of the given banner type. */
    fun isBannerSnoozed(bannerType: BannerType): Boolean {
        // A type with no stored date reads as 0. The result is whatever DateUtil.isPast returns
        // for the stored date.
        val snoozeDate = preferences.getLong(BannerType.preferenceKey(bannerType), 0)
        return DateUtil.isPast(snoozeDate)
    }

    /** Marks the GFD banner as hidden and refreshes its visibility. */
    fun resetGfdState() {
        // gfdBannerHidden is private and nothing in this class clears it, so after this the GFD
        // banner stays hidden for this ViewModel's lifetime.
        gfdBannerHidden = true
        invalidateGfdBannerVisibility()
    }

    private fun invalidateGfdBannerVisibility() = viewModelScope.launch {
        // If the banner has been hidden, then hide the banner.
        if (gfdBannerHidden) {
            _gfdBannerVisible.tryEmit(false)
            return@launch
        }

        // Showing the GFD banner is delayed; hiding it is not.
        val isGfdBannerAvailable = gfdBannerCount > 0
        // Only a change is emitted. Showing waits one second and hiding is immediate; for example,
        // a count going from 0 to 1 shows the banner about 1s later.
        if (_gfdBannerVisible.value != isGfdBannerAvailable) {
            if (isGfdBannerAvailable) delay(1_000)
            _gfdBannerVisible.tryEmit(isGfdBannerAvailable)
        }
    }

    fun hasGfdBanners(): Boolean = gfdBannerCount > 0

    /**
     * Clears the snooze of the currently displayed banner type.
     */
    fun clearBannerSnooze() {
        // Does nothing when currentBannerType is null; the same applies to snoozeBanner.
        currentBannerType?.let { bannerType ->
            preferences.edit {
                // Overwrites the key with DateUtil.addDays(0) rather than removing it.
                putLong(BannerType.preferenceKey(bannerType), DateUtil.addDays(0))
            }
        }
    }

    /** Snoozes the currently displayed banner type by 6 days. */
    fun snoozeBanner() {
        currentBannerType?.let { bannerType ->
            preferences.edit {
                putLong(BannerType.preferenceKey(bannerType), DateUtil.addDays(6))
            }
        }
    }

    /**
     * Observes country changes and refetches the payment header banner on every emission.
     */
    fun observeCountryChanges() {
        viewModelScope.launch {
            // Each emission starts a separate fetch coroutine.
            payAppCountryMediator.domesticEvents.collect {
                getPaymentHeaderBanner()
            }
        }
    }

    /** Suppresses the App Starting banner and dismisses it. */
    fun suppressAppStarting() {
        // The suppression flag is set first, and dismissAppStarting then sets
        // appStartingDismissed, so only a forced request can show the banner again.
        appStartingSuppressed = true
        dismissAppStarting()
    }

    /** Shows the App Starting banner for the given tab after a delay, unless suppressed or dismissed. */
    suspend fun requestAppStartingBanner(tab: AppStartingTab, forceLaunch: Boolean = false) {
        // The tab is recorded before the early returns so that a suppressed request can later be
        // replayed by checkIgnoredAppStartingBanner.
        appStartingTab = tab
        if (appStartingSuppressed) return
        if (!forceLaunch && appStartingDismissed) return

        delay(DELAY_MILLIS)
        _appStartingState.tryEmit(AppStartingVisibility(isVisible = true, appStartingTab = tab))
    }

    /** Hides the GFD banner by resetting the banner count. */
    fun requestHideGfdBanner() {
        viewModelScope.launch {
            gfdBannerCount = 0
            invalidateGfdBannerVisibility()
        }
    }

    /** Decrements the GFD banner count and refreshes the visibility. */
    fun requestRestoringGfdBanner() {
        viewModelScope.launch {
            // Clamped so that extra restore calls cannot push the count below zero; for example, a
            // count of 0 minus 1 stays 0.
            gfdBannerCount = (gfdBannerCount - 1).coerceAtLeast(0)
            invalidateGfdBannerVisibility()
        }
    }

    /** Increment GFD banner count. */
    fun incrementGfdBannerCount() {
        gfdBannerCount += 1
        invalidateGfdBannerVisibility()
    }

    /** Shows the GFD banner immediately (bypass delay). */
    fun showGfdBanner() {
        // Skips the count check and the one-second delay, but still respects gfdBannerHidden.
        if (!gfdBannerHidden) {
            _gfdBannerVisible.tryEmit(true)
        }
    }

    /** Clears banner preference data by unit ID. */
    fun clearBannerPreference(unitId: String) {
        preferences.edit {
            remove(unitId)
        }
    }

    /** Sets GFD banner visibility directly. */
    fun setGfdBannerVisibility(visibility: Boolean) {
        // Unlike showGfdBanner, this ignores gfdBannerHidden and gfdBannerCount.
        _gfdBannerVisible.value = visibility
    }

    /** Fetches payment header banner data using use case. */
    private fun getPaymentHeaderBanner() {
        viewModelScope.launch {
            // Any exception from execute() leaves the banner EMPTY and is logged.
            runCatching {
                // Reset to empty before fetching the new banner.
                _paymentHeaderBanner.value = PaymentHeaderBannerModel.EMPTY
                getPaymentHeaderBannerUseCase.execute()
            }.onSuccess { _paymentHeaderBanner.value = it }
                .onFailure { e ->
                    _paymentHeaderBanner.value = PaymentHeaderBannerModel.EMPTY
                    Logger.log("Failed to get payment header banner: $e")
                }
        }
    }

    companion object {
        const val DELAY_MILLIS = 1_000L
    }
}
