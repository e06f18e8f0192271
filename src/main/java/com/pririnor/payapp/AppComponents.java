package com.pririnor.payapp;

import com.pririnor.payapp.common.analytics.AnalyticsInitializer;
import com.pririnor.payapp.common.analytics.appsflyer.AppsFlyerInitializer;
import com.pririnor.payapp.core.log.LoggerInitializer;
import com.pririnor.payapp.core.storage.StorageInitializer;
import com.pririnor.payapp.data.DataLayerAuthenticatorInitializer;
import com.pririnor.payapp.feature.asset.dev.TechfinConfigInitializer;
import com.pririnor.payapp.feature.coupon.ui.event.CouponEventNotifierInitializer;
import com.pririnor.payapp.feature.lens.ui.MpmCameraFragmentInjector;
import com.pririnor.payapp.feature.lens.ui.PayAuthCheckerActivityComponent;
import com.pririnor.payapp.feature.membership.ui.event.MembershipEventNotifierInitializer;
import com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListViewModelModule;
import com.pririnor.payapp.feature.pay.ui.common.nearby.NearbyMerchantListBottomSheetFragmentInjector;
import com.pririnor.payapp.feature.pay.ui.customview.NPayAgreementViewInjector;
import com.pririnor.payapp.feature.pay.ui.customview.NPayOverseasCurrencyViewInjector;
import com.pririnor.payapp.feature.pay.ui.customview.NPayPointDrawViewInjector;
import com.pririnor.payapp.feature.pay.ui.customview.NPaySignatureViewInjector;
import com.pririnor.payapp.feature.pay.ui.customview.NPayPointCardViewInjector;
import com.pririnor.payapp.feature.pay.ui.customview.PayNormalSummaryViewInjector;
import com.pririnor.payapp.feature.pay.ui.customview.PaymentFinishViewInjector;
import com.pririnor.payapp.feature.pay.ui.customview.MstInternalErrorViewComponent;
import com.pririnor.payapp.feature.pay.ui.customview.ViewComponentInjector;
import com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryViewModelModule;
import com.pririnor.payapp.feature.pay.ui.history.search.PaymentHistorySearchFragmentComponent;
import com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrNeedAgreementAlertBottomSheetComponent;
import com.pririnor.payapp.feature.pay.ui.PaymentViewModelModule;
import com.pririnor.payapp.feature.pay.ui.widget.flex.RightAwayPayFlexWidgetFragmentComponent;
import com.pririnor.payapp.feature.pay.ui.widget.flex.SelectedCardErrorFlexWidgetSubcomponent;
import com.pririnor.payapp.feature.pay.ui.widget.flex.NPayPointDrawFlexWidgetSubcomponent;
import com.pririnor.payapp.feature.pay.ui.widget.flex.PaymentFlexWidgetFragmentComponent;
import com.pririnor.payapp.feature.wallet.ui.bizwallet.BizWalletModule;
import com.pririnor.payapp.feature.wallet.ui.decoration.DecorationWalletViewModelModule;
import com.pririnor.payapp.feature.wallet.ui.velsatro.VelsaTroViewModelHiltModule;
import com.pririnor.payapp.feature.wallet.ui.remit.RemitViewModelModule;
import com.pririnor.payapp.feature.webview.banner.BannerViewModelModule;
import com.pririnor.payapp.feature.webview.WebViewFragmentInjector;
import com.pririnor.payapp.welritec.payments.WelriTecPaymentsInitializer;
import com.pririnor.payapp.thirdparty.admob.AdMobInitializer;
import com.pririnor.payapp.thirdparty.mss.MssChecker;
import com.pririnor.payapp.thirdparty.mss.antivirus.AntivirusInitializer;
import com.pririnor.payapp.thirdparty.nowbrief.NowBriefContentProvider;
import com.pririnor.payapp.thirdparty.nowbrief.sync.NowBriefDataSyncWorker;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import com.pririnor.payapp.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import com.pririnor.payapp.FragmentComponent;
import com.pririnor.payapp.ServiceComponent;
import com.pririnor.payapp.ViewComponent;
import com.pririnor.payapp.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import com.pririnor.payapp.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import com.pririnor.payapp.FragmentComponentBuilder;
import com.pririnor.payapp.ServiceComponentBuilder;
import com.pririnor.payapp.ViewComponentBuilder;
import com.pririnor.payapp.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import app.apiroute.config.p1_2;
import app.apiroute.config.s1_2;
import app.apiroute.config.v1_2;

import va0.n0_2;
import va0.s0_2;

/**
 * Hilt component hierarchy of the app and the modules that install each subcomponent in its parent.
 */
public final class AppComponents {
    @Subcomponent
    @ViewScoped
    public abstract static class AppViewWithFragmentComponent implements ViewWithFragmentComponent, GeneratedComponent {
        /**
         * Declares no methods of its own; the build and binding methods come from the Hilt builder
         * interface it extends, and Dagger generates the implementation. The same holds for every
         * Builder below.
         */
        @Subcomponent.Builder
        public interface Builder extends ViewWithFragmentComponentBuilder {}
    }

    @Subcomponent(modules = ViewWithFragmentComponentBuilderModule.class)
    @FragmentScoped
    public abstract static class AppFragmentComponent implements com.pririnor.payapp.MainFragmentInjector,
            HomeFragmentInjector, MenuFragmentInjector,
            com.pririnor.payapp.common.app.notice.NoticeFragmentInjector,
            com.pririnor.payapp.common.app.policy.PolicyFragmentInjector,
            com.pririnor.payapp.common.app.setting.appinfo.AppInfoFragmentInjector,
            com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenuSettingFragmentInjector,
            com.pririnor.payapp.common.app.widget.appwidget.flex.FlexAppWidgetFragmentInjector, m30.j_2,
            com.pririnor.payapp.feature.asset.ui.AssetFragmentInjector,
            com.pririnor.payapp.feature.benefit.ui.BenefitFragmentInjector,
            com.pririnor.payapp.feature.benefit.ui.BenefitDetailFragmentInjector,
            com.pririnor.payapp.feature.coupon.ui.location.CouponLocationFragmentInjector,
            com.pririnor.payapp.feature.coupon.ui.nearby.NearbyCouponFragmentInjector,
            com.pririnor.payapp.feature.coupon.ui.newhome.CouponNewHomeFragmentInjector,
            com.pririnor.payapp.feature.coupon.ui.widget.config.CouponWidgetConfigFragmentInjector,
            com.pririnor.payapp.feature.intro.ui.IntroFragmentInjector, MpmCameraFragmentInjector,
            com.pririnor.payapp.feature.membership.ui.compose.MembershipFragmentInjector,
            com.pririnor.payapp.feature.membership.ui.widget.config.MembershipWidgetConfigFragmentInjector,
            com.pririnor.payapp.feature.noti.NotiFragmentInjector, db0.c_2,
            com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListFragmentInjector,
            NearbyMerchantListBottomSheetFragmentInjector,
            com.pririnor.payapp.feature.pay.ui.help.PayHelpFragmentInjector,
            com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryFragmentInjector,
            com.pririnor.payapp.feature.pay.ui.history.header.PaymentHistoryHeaderFragmentInjector,
            PaymentHistorySearchFragmentComponent, com.pririnor.payapp.feature.pay.ui.mst.MstFragmentInjector,
            com.pririnor.payapp.feature.pay.ui.mst.screen.MstScreenFragmentInjector,
            com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayBridgeFragmentInjector,
            NPayExQrNeedAgreementAlertBottomSheetComponent,
            com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayBridgeBottomSheetFragmentInjector,
            com.pririnor.payapp.feature.pay.ui.overseas.OverseasFragmentInjector,
            com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalcFragmentInjector, zb0.c_2,
            com.pririnor.payapp.feature.pay.ui.transport.TransportFragmentInjector,
            com.pririnor.payapp.feature.pay.ui.widget.config.CalvoRiaConfigFragmentInjector,
            com.pririnor.payapp.feature.pay.ui.widget.config.mst.MstWidgetConfigFragmentInjector,
            com.pririnor.payapp.feature.pay.ui.widget.flex.FlexWidgetFragmentInjector,
            com.pririnor.payapp.feature.pay.ui.widget.flex.FlexWidgetListFragmentInjector,
            com.pririnor.payapp.feature.pay.ui.widget.flex.FlexWidgetPagerFragmentInjector,
            PaymentFlexWidgetFragmentComponent, RightAwayPayFlexWidgetFragmentComponent,
            SelectedCardErrorFlexWidgetSubcomponent,
            com.pririnor.payapp.feature.realestate.ui.RealEstateFragmentInjector,
            com.pririnor.payapp.feature.remit.ui.RemitHomeFragmentInjector,
            com.pririnor.payapp.feature.remit.ui.RemitHistoryFragmentInjector,
            com.pririnor.payapp.feature.stock.ui.StockFragmentInjector,
            com.pririnor.payapp.feature.vaccine.ui.VaccineFragmentInjector,
            com.pririnor.payapp.feature.wallet.ui.WalletFragmentInjector,
            com.pririnor.payapp.feature.wallet.ui.decoration.DecorationWalletFragmentInjector,
            com.pririnor.payapp.feature.wallet.ui.velsatro.VelsaTroFragmentInjector,
            com.pririnor.payapp.feature.webview.WebViewBottomSheetFragmentInjector, WebViewFragmentInjector,
            com.pririnor.payapp.feature.webview.WebViewDialogFragmentInjector, le0.k_2,
            com.pririnor.payapp.notice.AppNoticeFragmentInjector, FragmentComponent,
            dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
            GeneratedComponent {
        @Subcomponent.Builder
        public interface Builder extends FragmentComponentBuilder {}
    }

    /**
     * Child of AppActivityComponent, not of a fragment, so fragment-scoped bindings are out of
     * reach for the views injected here. It uses the same scope annotation as
     * AppViewWithFragmentComponent, which is allowed only while neither is an ancestor of the
     * other.
     */
    @Subcomponent
    @ViewScoped
    public abstract static class AppViewComponent implements b30.c_2,
            com.pririnor.payapp.feature.pay.ui.customview.NPayCardViewInjector, MstInternalErrorViewComponent,
            NPayAgreementViewInjector, com.pririnor.payapp.feature.pay.ui.customview.NPayBenefitViewInjector,
            com.pririnor.payapp.feature.pay.ui.customview.NPayCouponViewInjector,
            NPayOverseasCurrencyViewInjector, NPayPointCardViewInjector, NPayPointDrawViewInjector,
            NPaySignatureViewInjector, com.pririnor.payapp.feature.pay.ui.customview.NPayPaymentMethodViewInjector,
            com.pririnor.payapp.feature.pay.ui.customview.NPayPointViewInjector, PayNormalSummaryViewInjector,
            ViewComponentInjector, PaymentFinishViewInjector,
            com.pririnor.payapp.feature.pay.ui.widget.flex.FlexWidgetCardViewInjector,
            NPayPointDrawFlexWidgetSubcomponent, ViewComponent, GeneratedComponent {
        @Subcomponent.Builder
        public interface Builder extends ViewComponentBuilder {}
    }

    /**
     * BindsModule half of each view model pair; the matching KeyModule sits in
     * AppActivityRetainedComponent, in the same relative order. Dagger itself ignores module
     * order, but keeping it aligned makes a missing partner easy to spot. A module listed here
     * whose partner is missing there, or the reverse, leaves that view model's key and provider
     * out of step.
     */
    @Subcomponent(modules = {com.pririnor.payapp.common.app.notice.NoticeViewModelModule.BindsModule.class,
            BannerViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.benefit.ui.BenefitViewModelModule.BindsModule.class,
            BizWalletModule.BindsModule.class,
            com.pririnor.payapp.common.secure.SecureViewModelModule.BindsModule.class,
            CardListViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.wallet.ui.cardstatus.CardStatusViewModelModule.BindsModule.class,
            wb0.c_2.a_2.class,
            com.pririnor.payapp.feature.coupon.ui.nearby.NearbyCouponViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.coupon.ui.detail.CouponDetailViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.coupon.core.ui.CouponViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.coupon.ui.newhome.CouponNewHomeViewModelModule.BindsModule.class,
            d80.f_2.a_2.class,
            com.pririnor.payapp.feature.coupon.ui.widget.config.CouponWidgetConfigViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalcViewModelModule.BindsModule.class,
            DecorationWalletViewModelModule.BindsModule.class,
            com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenuViewModelModule.BindsModule.class,
            VelsaTroViewModelHiltModule.BindsModule.class,
            com.pririnor.payapp.feature.wallet.ui.familypayment.FamilyPaymentViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.wallet.ui.favoritefriend.FavoriteFriendViewModelModule.BindsModule.class,
            com.pririnor.payapp.common.app.widget.appwidget.flex.FlexAppWidgetViewModelModule.BindsModule.class,
            com.pririnor.payapp.common.app.widget.appwidget.flex.FlexAppWidgetConfigViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.remit.ui.RemitHomeViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.coupon.core.ui.CouponListViewModelModule.BindsModule.class,
            dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
            MainViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.membership.ui.compose.detail.MembershipDetailViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.membership.ui.compose.main.MembershipMainViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.membership.core.ui.MembershipViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.membership.ui.widget.config.MembershipWidgetConfigViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.lens.ui.LensViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.pay.ui.mst.MstViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.asset.ui.AssetViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.benefit.ui.BenefitDetailViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.remit.ui.RemitHistoryViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayBridgeViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.pay.ui.npay.NPayViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.jalsano.core.JalsaNoViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.pay.ui.common.nearby.NearbyMerchantViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.noti.NotiViewModelModule.BindsModule.class,
            com.pririnor.payapp.common.app.notification.dashboard.ui.NotificationDashboardViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.pay.ui.PayViewModelModule.BindsModule.class,
            PaymentHistoryViewModelModule.BindsModule.class, PaymentViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.pay.ui.widget.config.CalvoRiaConfigViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.wallet.ui.pocketmoney.PocketMoneyViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.wallet.ui.branorel.BranoRelViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.realestate.ui.RealEstateViewModelModule.BindsModule.class,
            RemitViewModelModule.BindsModule.class, HomeViewModelModule.BindsModule.class,
            com.pririnor.payapp.common.brightness.BrightnessViewModelModule.BindsModule.class,
            com.pririnor.payapp.common.app.toast.ToastViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.stock.ui.StockViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.vaccine.ui.VaccineViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.wallet.ui.banner.WalletBannerViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.wallet.ui.WalletViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.coupon.core.ui.CouponDownloadViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.coupon.core.ui.CouponBoxViewModelModule.BindsModule.class,
            com.pririnor.payapp.feature.coupon.core.ui.CouponSearchViewModelModule.BindsModule.class})
    @ViewModelScoped
    public abstract static class AppViewModelComponent implements ViewModelComponent,
            dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        public interface Builder extends ViewModelComponentBuilder {}
    }

    /**
     * Installs FragmentComponentBuilderModule and ViewComponentBuilderModule, so fragment
     * components and plain view components are both children of this component and neither sees
     * the other's bindings. A view that needs fragment bindings has to be injected through
     * AppViewWithFragmentComponent under the fragment. The injectors listed here are reached by
     * cast, so an activity dropped from the list fails only when it is injected.
     */
    @Subcomponent(modules = {dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class, dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
            FragmentComponentBuilderModule.class, ViewComponentBuilderModule.class})
    @ActivityScoped
    public abstract static class AppActivityComponent implements com.pririnor.payapp.MainActivityInjector,
            LauncherActivityInjector, SchemeActivityInjector,
            com.pririnor.payapp.feature.coupon.ui.widget.config.CouponWidgetConfigActivityInjector,
            com.pririnor.payapp.feature.coupon.ui.widget.config.CouponWidgetLargeConfigActivityInjector,
            com.pririnor.payapp.feature.lens.ui.LensActivityInjector,
            com.pririnor.payapp.feature.lens.ui.LensResultActivityInjector, PayAuthCheckerActivityComponent,
            com.pririnor.payapp.feature.membership.ui.compose.detail.MembershipDetailActivityInjector,
            com.pririnor.payapp.feature.membership.ui.widget.config.MembershipWidgetConfigActivityInjector,
            com.pririnor.payapp.feature.membership.ui.widget.config.MembershipWidgetLargeConfigActivityInjector,
            com.pririnor.payapp.feature.jalsano.lock.JalsaNoLockActivityInjector,
            com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayBridgeActivityInjector,
            com.pririnor.payapp.feature.pay.ui.widget.config.CalvoRiaConfigActivityInjector,
            com.pririnor.payapp.feature.pay.ui.widget.config.CalvoRiaLargeConfigActivityInjector,
            com.pririnor.payapp.feature.pay.ui.widget.config.CalvoRiaSmallConfigActivityInjector,
            com.pririnor.payapp.feature.pay.ui.widget.config.mst.MstWidgetConfigActivityInjector,
            com.pririnor.payapp.feature.pay.ui.widget.config.mst.MstWidgetLargeConfigActivityInjector,
            com.pririnor.payapp.feature.webview.WebViewActivityInjector,
            com.pririnor.payapp.feature.webview.WebViewPopupActivityInjector, ActivityComponent,
            dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
            dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        public interface Builder extends ActivityComponentBuilder {}
    }

    /**
     * Holds the KeyModule half of each view model pair, while AppViewModelComponent holds the
     * BindsModule half. Hilt gathers the view model keys at this level and looks up the providers
     * one level down, so the two lists are kept in step entry for entry and in the same order,
     * including wb0.c_2.b_2 against wb0.c_2.a_2 and d80.f_2.b_2 against d80.f_2.a_2. Adding or
     * removing a view model means editing both lists; changing only one leaves its key and its
     * provider out of step. This component also installs ActivityComponentBuilderModule and
     * ViewModelComponentBuilderModule. That makes activity components and view model components
     * its children, so a view model shares this component's lifetime rather than an activity's and
     * cannot reach activity-scoped bindings.
     */
    @Subcomponent(modules = {com.pririnor.payapp.common.app.notice.NoticeViewModelModule.KeyModule.class,
            BannerViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.benefit.ui.BenefitViewModelModule.KeyModule.class,
            BizWalletModule.KeyModule.class,
            com.pririnor.payapp.common.secure.SecureViewModelModule.KeyModule.class,
            CardListViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.wallet.ui.cardstatus.CardStatusViewModelModule.KeyModule.class,
            wb0.c_2.b_2.class,
            com.pririnor.payapp.feature.coupon.ui.nearby.NearbyCouponViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.coupon.ui.detail.CouponDetailViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.coupon.core.ui.CouponViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.coupon.ui.newhome.CouponNewHomeViewModelModule.KeyModule.class,
            d80.f_2.b_2.class,
            com.pririnor.payapp.feature.coupon.ui.widget.config.CouponWidgetConfigViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalcViewModelModule.KeyModule.class,
            DecorationWalletViewModelModule.KeyModule.class,
            com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenuViewModelModule.KeyModule.class,
            VelsaTroViewModelHiltModule.KeyModule.class,
            com.pririnor.payapp.feature.wallet.ui.familypayment.FamilyPaymentViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.wallet.ui.favoritefriend.FavoriteFriendViewModelModule.KeyModule.class,
            com.pririnor.payapp.common.app.widget.appwidget.flex.FlexAppWidgetViewModelModule.KeyModule.class,
            com.pririnor.payapp.common.app.widget.appwidget.flex.FlexAppWidgetConfigViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.remit.ui.RemitHomeViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.coupon.core.ui.CouponListViewModelModule.KeyModule.class, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
            dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule.class, ActivityComponentBuilderModule.class,
            ViewModelComponentBuilderModule.class, MainViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.membership.ui.compose.detail.MembershipDetailViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.membership.ui.compose.main.MembershipMainViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.membership.core.ui.MembershipViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.membership.ui.widget.config.MembershipWidgetConfigViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.lens.ui.LensViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.pay.ui.mst.MstViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.asset.ui.AssetViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.benefit.ui.BenefitDetailViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.remit.ui.RemitHistoryViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayBridgeViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.pay.ui.npay.NPayViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.jalsano.core.JalsaNoViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.pay.ui.common.nearby.NearbyMerchantViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.noti.NotiViewModelModule.KeyModule.class,
            com.pririnor.payapp.common.app.notification.dashboard.ui.NotificationDashboardViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.pay.ui.PayViewModelModule.KeyModule.class,
            PaymentHistoryViewModelModule.KeyModule.class, PaymentViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.pay.ui.widget.config.CalvoRiaConfigViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.wallet.ui.pocketmoney.PocketMoneyViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.wallet.ui.branorel.BranoRelViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.realestate.ui.RealEstateViewModelModule.KeyModule.class,
            RemitViewModelModule.KeyModule.class, HomeViewModelModule.KeyModule.class,
            com.pririnor.payapp.common.brightness.BrightnessViewModelModule.KeyModule.class,
            com.pririnor.payapp.common.app.toast.ToastViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.stock.ui.StockViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.vaccine.ui.VaccineViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.wallet.ui.banner.WalletBannerViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.wallet.ui.WalletViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.coupon.core.ui.CouponDownloadViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.coupon.core.ui.CouponBoxViewModelModule.KeyModule.class,
            com.pririnor.payapp.feature.coupon.core.ui.CouponSearchViewModelModule.KeyModule.class})
    @ActivityRetainedScoped
    public abstract static class AppActivityRetainedComponent implements ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        public interface Builder extends ActivityRetainedComponentBuilder {}
    }

    /**
     * Child of AppSingletonComponent. Besides the two service injectors it implements the app
     * widget EntryPoint, and no other component here does. That entry point can therefore be
     * fetched only from a service component instance, and everything it exposes must be visible at
     * service level.
     */
    @Subcomponent
    @ServiceScoped
    public abstract static class AppServiceComponent implements com.pririnor.payapp.common.app.widget.appwidget.EntryPoint,
            com.pririnor.payapp.firebase.fcm.PayFirebaseMessagingService_GeneratedInjector,
            com.pririnor.payapp.wear.WearDataLayerService_GeneratedInjector, ServiceComponent, GeneratedComponent {
        @Subcomponent.Builder
        public interface Builder extends ServiceComponentBuilder {}
    }

    @b60.b_2
    @Subcomponent(modules = {q50.a_2.class, q50.c_2.class, q50.e_2.class, o20.b_2.class, u60.a_2.class, x70.r_2.class,
            x70.b0_2.class, w80.f_2.class, m20.d_2.class, f20.p_2.class, u60.e_2.class, x70.c0_2.class, x70.g0_2.class,
            w80.l_2.class, m20.j_2.class, oc0.k_2.class, ud0.m_2.class, f20.t_2.class, f20.w_2.class, r40.c_2.class,
            j90.c_2.class, c30.a_2.class, com.pririnor.payapp.feature.jalsano.core.di.JalsaNoDataModule.class,
            com.pririnor.payapp.feature.jalsano.core.di.JalsaNoRepositoryModule.class, ma0.d_2.class, x20.c_2.class,
            com.pririnor.payapp.thirdparty.nowbrief.fx.NowBriefFxDataModule.class,
            com.pririnor.payapp.thirdparty.nowbrief.fx.NowBriefFxRepositoryModule.class,
            com.pririnor.payapp.thirdparty.nowbrief.watchlist.NowBriefWatchlistDataModule.class,
            com.pririnor.payapp.thirdparty.nowbrief.watchlist.NowBriefWatchlistRepositoryModule.class, va0.a_2.class,
            va0.d_2.class, va0.e_2.class, t10.a_2.class, t10.d_2.class, hc0.a_2.class,
            com.pririnor.payapp.common.app.scheme.SchemeModule.class, cd0.c_2.class,
            ud0.s_2.class, r40.i_2.class, j90.h_2.class, j90.k_2.class, a90.a_2.class, a90.p_2.class, va0.f_2.class,
            y20.a_2.class, com.pririnor.payapp.feature.jalsano.core.di.JalsaNoApiModule.class, ma0.k_2.class,
            x20.g_2.class, n0_2.class, va0.t0_2.class, t10.l_2.class, a30.a_2.class, hc0.f_2.class, f30.a_2.class,
            cd0.i_2.class, ud0.w_2.class})
    public abstract static class AppCustomComponent implements t10.b_2, f20.u_2, m20.i_2, o20.e_2, x20.a_2, c30.b_2,
            com.pririnor.payapp.common.app.scheme.SchemeEntryPoint, r40.a_2, v1_2, b60.a_2, r70.a_2, x70.e0_2, w80.j_2,
            a90.l_2, j90.a_2, com.pririnor.payapp.feature.jalsano.core.di.JalsaNoEntryPoint, ma0.b_2, va0.b_2,
            hc0.b_2, oc0.l_2, qc0.a_2, cd0.a_2, ud0.o_2, ud0.q_2,
            com.pririnor.payapp.thirdparty.nowbrief.fx.NowBriefFxEntryPoint,
            com.pririnor.payapp.thirdparty.nowbrief.watchlist.NowBriefWatchlistEntryPoint, GeneratedComponent {
        // Extends b60.a_2.a_3 rather than a dagger.hilt builder, so this component is obtained
        // through that type, which CustomComponentBuilderModule binds to this builder.
        @Subcomponent.Builder
        public interface Builder extends b60.a_2.a_3 {}
    }

    /**
     * Root of the graph: it has no parent, and it installs the builder modules for
     * AppActivityRetainedComponent, AppCustomComponent and AppServiceComponent, so those three are
     * its only direct children. Every interface in its implements list is reached at runtime by
     * casting this component to that interface, as with Hilt entry points and generated injectors.
     * Deleting one is therefore not caught when this file compiles; it fails with a
     * ClassCastException when that entry point is first requested.
     */
    @Component(modules = {m70.a_2.class, w10.a_2.class, p1_2.class, s1_2.class, x50.a_2.class, dagger.hilt.android.internal.modules.ApplicationContextModule.class,
            s50.a_2.class, v50.a_2.class, b20.a_2.class, u60.d_2.class, l80.a_2.class, d60.a_2.class, i40.a_2.class,
            oc0.h_2.class, f20.i_2.class, v40.a_2.class, o20.f_2.class, x70.d0_2.class, x70.f0_2.class, w80.k_2.class,
            m20.h_2.class, dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, ud0.n.class, ud0.p_2.class, f20.v_2.class, r40.b_2.class, j90.b_2.class,
            r70.b_2.class, c30.c_2.class, com.pririnor.payapp.feature.jalsano.core.di.JalsaNoModule.class,
            ma0.a_2.class, ma0.c_2.class, x20.b_2.class, c40.a_2.class, va0.c_2.class, t10.c_2.class, t10.e_2.class,
            oc0.m_2.class, qc0.b_2.class, cd0.b_2.class, ud0.r_2.class, r60.a_2.class, l50.a_2.class, i60.a_2.class,
            k60.b_2.class, k60.e_2.class, k60.f_2.class, ActivityRetainedComponentBuilderModule.class,
            CustomComponentBuilderModule.class, ServiceComponentBuilderModule.class, a90.g_2.class, a90.m_2.class,
            sb0.a_2.class, y20.i_2.class, c30.l_2.class, z10.a_2.class,
            com.pririnor.payapp.feature.jalsano.core.di.JalsaNoStorageModule.class, n60.a_2.class,
            com.pririnor.payapp.thirdparty.nowbrief.NowBriefModule.class, va0.d0_2.class, s0_2.class, y40.a_2.class,
            a30.i_2.class, hc0.c_2.class, com.pririnor.payapp.common.app.scheme.SchemeHandlerModule.class,
            oe0.a_2.class, bb0.a_2.class, f30.h_2.class, y60.a_2.class, s50.c_2.class, h50.a_2.class, e70.a_2.class,
            e70.b_2.class, qe0.a_2.class, l30.a_2.class})
    @javax.inject.Singleton
    @zm0.f_2
    public abstract static class AppSingletonComponent implements PayApplicationInjector, q10.a_2.a_3,
            AnalyticsInitializer.AnalyticsInitializerEntryPoint, AppsFlyerInitializer.InjectionEntryPoint,
            com.pririnor.payapp.common.analytics.dradarel.DradaRelEventSenderEntryPoint,
            com.pririnor.payapp.common.app.nav.feature.FeatureNavComponent,
            com.pririnor.payapp.common.app.notification.feature.FeatureNotificationCenterEntryPoint,
            com.pririnor.payapp.common.extension.PayAppEntryPoint, LoggerInitializer.Injector,
            StorageInitializer.StorageEntryPoint, DataLayerAuthenticatorInitializer.DataLayerAuthenticatorInjector,
            com.pririnor.payapp.feature.asset.dev.TechfinConfiguratorEntryPoint,
            TechfinConfigInitializer.TechfinConfigInitializerEntryPoint, CouponEventNotifierInitializer.Injector,
            com.pririnor.payapp.feature.coupon.ui.event.CouponEventNotifierEntryPoint,
            com.pririnor.payapp.feature.coupon.ui.widget.syncwork.CouponWidgetSyncHelperEntryPoint,
            com.pririnor.payapp.feature.membership.ui.event.MembershipEventNotifierEntryPoint,
            MembershipEventNotifierInitializer.Injector,
            com.pririnor.payapp.feature.membership.ui.widget.syncwork.MembershipWidgetSyncComponent,
            com.pririnor.payapp.feature.pay.ui.widget.syncwork.PaymentWidgetSyncHelperComponent,
            com.pririnor.payapp.feature.pay.ui.widget.syncwork.mst.MstWidgetSyncHelperComponent,
            com.pririnor.payapp.feature.webview.base.download.downloader.BlobFileDownloaderComponent,
            com.pririnor.payapp.feature.webview.base.download.downloader.DataFileDownloaderComponent,
            com.pririnor.payapp.feature.webview.base.download.downloader.EmbeddedDataControllerComponent,
            com.pririnor.payapp.feature.webview.base.download.storage.FileStorage.StorageEntryPoint,
            com.pririnor.payapp.firebase.fcm.PayFirebaseMessagingServiceComponent,
            WelriTecPaymentsInitializer.WelriTecInjector, AdMobInitializer.AdMobInitializerInjector,
            MssChecker.MssCheckerEntryPoint, AntivirusInitializer.Injector,
            com.pririnor.payapp.thirdparty.nowbrief.NowBriefEntryPoint, NowBriefContentProvider.AuthSessionEntryPoint,
            NowBriefDataSyncWorker.NowBriefSyncEntryPoint, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.components.SingletonComponent,
            GeneratedComponent {}

    @Module(subcomponents = AppViewWithFragmentComponent.class)
    @DisableInstallInCheck
    public interface ViewWithFragmentComponentBuilderModule {
        @Binds
        ViewWithFragmentComponentBuilder bind(AppViewWithFragmentComponent.Builder builder);
    }

    /**
     * Installed only by AppActivityComponent, which makes fragment components its children.
     */
    @Module(subcomponents = AppFragmentComponent.class)
    @DisableInstallInCheck
    public interface FragmentComponentBuilderModule {
        @Binds
        FragmentComponentBuilder bind(AppFragmentComponent.Builder builder);
    }

    /**
     * Installed only by AppActivityComponent, so plain view components sit directly under the
     * activity component rather than under a fragment.
     */
    @Module(subcomponents = AppViewComponent.class)
    @DisableInstallInCheck
    public interface ViewComponentBuilderModule {
        @Binds
        ViewComponentBuilder bind(AppViewComponent.Builder builder);
    }

    /**
     * Installed only by AppActivityRetainedComponent; that placement is what puts view model
     * components outside any activity component.
     */
    @Module(subcomponents = AppViewModelComponent.class)
    @DisableInstallInCheck
    public interface ViewModelComponentBuilderModule {
        @Binds
        ViewModelComponentBuilder bind(AppViewModelComponent.Builder builder);
    }

    /**
     * Installed only by AppActivityRetainedComponent, so every activity component is created from
     * an activity-retained component.
     */
    @Module(subcomponents = AppActivityComponent.class)
    @DisableInstallInCheck
    public interface ActivityComponentBuilderModule {
        @Binds
        ActivityComponentBuilder bind(AppActivityComponent.Builder builder);
    }

    /**
     * Installed only by AppSingletonComponent.
     */
    @Module(subcomponents = AppActivityRetainedComponent.class)
    @DisableInstallInCheck
    public interface ActivityRetainedComponentBuilderModule {
        @Binds
        ActivityRetainedComponentBuilder bind(AppActivityRetainedComponent.Builder builder);
    }

    /**
     * Installed only by AppSingletonComponent, so service components see singleton bindings and
     * nothing from the activity chain.
     */
    @Module(subcomponents = AppServiceComponent.class)
    @DisableInstallInCheck
    public interface ServiceComponentBuilderModule {
        @Binds
        ServiceComponentBuilder bind(AppServiceComponent.Builder builder);
    }

    /**
     * Installed only by AppSingletonComponent.
     */
    @Module(subcomponents = AppCustomComponent.class)
    @DisableInstallInCheck
    public interface CustomComponentBuilderModule {
        /**
         * The bound type is the builder interface AppCustomComponent.Builder extends, not a Hilt
         * builder, so lookups go through b60.a_2.a_3.
         */
        @Binds
        b60.a_2.a_3 bind(AppCustomComponent.Builder builder);
    }
}
