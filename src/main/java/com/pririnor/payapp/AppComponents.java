/*
 * Declares the Dagger component tree that Hilt walks at runtime to inject this app. The root is
 * AppSingletonComponent, with subcomponents for activity-retained state, activities, view models,
 * fragments, views, views inside fragments and services, plus one custom subcomponent. A parent
 * learns of a child only by installing that child's builder module from the end of the file, whose
 * @Binds exposes the child's builder under a generic builder type. Hilt then builds children on
 * demand: singleton to retained, service or custom; retained to activity or view model; activity
 * to fragment or view; fragment to view-with-fragment. The interfaces each component implements
 * are the types that injectors and entry points are looked up by.
 */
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
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * Hilt component hierarchy of the app and the modules that install each subcomponent in its parent.
 */
public final class AppComponents {
    @Subcomponent
    @ViewScoped
    public abstract static class AppViewWithFragmentComponent implements ViewWithFragmentComponent, GeneratedComponent {
        @Subcomponent.Builder
        public interface Builder extends ViewWithFragmentComponentBuilder {}
    }

    @Subcomponent(modules = {ViewWithFragmentComponentBuilderModule.class})
    @FragmentScoped
    public abstract static class AppFragmentComponent implements com.pririnor.payapp.MainFragmentInjector, HomeFragmentInjector, MenuFragmentInjector,
            com.pririnor.payapp.common.app.notice.NoticeFragmentInjector,
            com.pririnor.payapp.common.app.policy.PolicyFragmentInjector,
            com.pririnor.payapp.common.app.setting.appinfo.AppInfoFragmentInjector,
            com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenuSettingFragmentInjector,
            com.pririnor.payapp.common.app.widget.appwidget.flex.FlexAppWidgetFragmentInjector,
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
            com.pririnor.payapp.feature.noti.NotiFragmentInjector,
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
            com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalcFragmentInjector,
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
            com.pririnor.payapp.feature.webview.WebViewDialogFragmentInjector,
            com.pririnor.payapp.notice.AppNoticeFragmentInjector, FragmentComponent,
            dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
            dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint,
            app.bankaccount.inject.BridgeFragmentComponent, app.flex.di.FlexWidgetModalComponent,
            app.payment.webview.TermsBottomSheetFragmentComponent, com.pririnor.payapp.ComponentInjector,
            com.pririnor.payapp.PaymentFragmentInjector, com.pririnor.payapp.WalletFragment_GeneratedInjector,
            com.pririnor.payapp.common.app.notice.AppNoticeFragmentComponent,
            com.pririnor.payapp.common.app.policy.PolicyDialogInjector,
            com.pririnor.payapp.common.app.setting.appinfo.AppInfoFragment_GeneratedInjector,
            com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenuSettingFragment_GeneratedInjector,
            com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetFragmentEntryPoint,
            com.pririnor.payapp.feature.asset.ui.MyAssetFragment_GeneratedInjector,
            com.pririnor.payapp.feature.benefit.ui.BenefitFragment_GeneratedInjector,
            com.pririnor.payapp.feature.benefit.ui.NGenPaypetFragment_GeneratedInjector,
            com.pririnor.payapp.feature.coupon.ui.location.LocationTermsAgreementBottomSheetFragmentInjector,
            com.pririnor.payapp.feature.coupon.ui.nearby.CouponBenefitsFragmentInjector,
            com.pririnor.payapp.feature.coupon.ui.newhome.CouponFragmentComponent,
            com.pririnor.payapp.feature.intro.ui.PhonePermissionRationaleComponent,
            com.pririnor.payapp.feature.noti.NotiListFragmentComponent,
            com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListBottomSheetComponent,
            com.pririnor.payapp.feature.pay.ui.help.HelpBottomSheetComponent,
            com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryFragmentComponent,
            com.pririnor.payapp.feature.pay.ui.history.header.PaymentHistorySearchHeaderFragmentComponent,
            com.pririnor.payapp.feature.pay.ui.mst.MstSwipeHelpBottomSheetFragmentComponent,
            com.pririnor.payapp.feature.pay.ui.mst.screen.MstPositionHelpComponent,
            com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrAgreementComponent,
            com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrBridgeFragmentComponent,
            com.pririnor.payapp.feature.pay.ui.overseas.CountrySelectionBottomSheetFragmentComponent,
            com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalculatorBottomSheetDialogFragmentComponent,
            com.pririnor.payapp.feature.pay.ui.transport.TransportFragmentComponent,
            com.pririnor.payapp.feature.pay.ui.widget.config.PaymentWidgetConfigFragmentComponent,
            com.pririnor.payapp.feature.pay.ui.widget.config.mst.MstWidgetConfigFragmentComponent,
            com.pririnor.payapp.feature.pay.ui.widget.flex.BankAccountListFlexWidgetFragmentComponent,
            com.pririnor.payapp.feature.pay.ui.widget.flex.CardListFlexWidgetSubcomponent,
            com.pririnor.payapp.feature.pay.ui.widget.flex.FlexWidgetAfterPaymentModalFragmentComponent,
            com.pririnor.payapp.feature.realestate.ui.RealEstateFragmentComponent,
            com.pririnor.payapp.feature.remit.ui.FriendListFragmentSubcomponent,
            com.pririnor.payapp.feature.remit.ui.NGenRemitFragmentSubcomponent,
            com.pririnor.payapp.feature.stock.ui.StockFragmentSubcomponent,
            com.pririnor.payapp.feature.vaccine.ui.VaccineFragmentEntryPoint,
            com.pririnor.payapp.feature.wallet.ui.WalletFragmentComponent,
            com.pririnor.payapp.feature.wallet.ui.decoration.DecorationWalletBottomSheetFragmentInjector,
            com.pririnor.payapp.feature.webview.KeypadBottomSheetFragmentInjector,
            com.pririnor.payapp.notice.SystemNoticeComponent, GeneratedComponent {
        // Extends FragmentComponentBuilder, whose fragment setter supplies the Fragment instance
        // bound inside this component. FragmentComponentBuilderModule binds this builder to that
        // generic type within AppActivityComponent. AppActivityComponent also implements
        // FragmentComponentBuilderEntryPoint, which returns that builder so Hilt can build a
        // separate component for each fragment.
        @Subcomponent.Builder
        public interface Builder extends FragmentComponentBuilder {}
    }

    @Subcomponent
    @ViewScoped
    public abstract static class AppViewComponent implements com.pririnor.payapp.feature.pay.ui.customview.NPayCardViewInjector, MstInternalErrorViewComponent,
            NPayAgreementViewInjector, com.pririnor.payapp.feature.pay.ui.customview.NPayBenefitViewInjector,
            com.pririnor.payapp.feature.pay.ui.customview.NPayCouponViewInjector,
            NPayOverseasCurrencyViewInjector, NPayPointCardViewInjector, NPayPointDrawViewInjector,
            NPaySignatureViewInjector,
            com.pririnor.payapp.feature.pay.ui.customview.NPayPaymentMethodViewInjector,
            com.pririnor.payapp.feature.pay.ui.customview.NPayPointViewInjector, PayNormalSummaryViewInjector,
            ViewComponentInjector, PaymentFinishViewInjector,
            com.pririnor.payapp.feature.pay.ui.widget.flex.FlexWidgetCardViewInjector,
            NPayPointDrawFlexWidgetSubcomponent, ViewComponent,
            com.pririnor.payapp.feature.pay.ui.customview.CommonErrorViewInjector,
            com.pririnor.payapp.feature.pay.ui.customview.NPayCountryViewInjector,
            com.pririnor.payapp.feature.pay.ui.customview.NPayMiniViewInjector,
            com.pririnor.payapp.feature.pay.ui.customview.OpenBankingAgreementViewInjector,
            com.pririnor.payapp.feature.pay.ui.customview.PayMainViewInjector,
            com.pririnor.payapp.feature.pay.ui.widget.flex.NPayPointCardFlexWidgetViewComponent,
            GeneratedComponent {
        /**
         * The view setter inherited from ViewComponentBuilder is the only instance this builder
         * takes. ViewComponentBuilderModule binds it to ViewComponentBuilder inside
         * AppActivityComponent, so a request for that generic type in the activity graph yields
         * this builder. Without that binding, any such request would be a missing binding that
         * Dagger reports.
         */
        @Subcomponent.Builder
        public interface Builder extends ViewComponentBuilder {}
    }

    @Subcomponent(modules = {dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
            com.pririnor.payapp.feature.noti.NotiViewModelModule.BindsModule.class,
            PaymentHistoryViewModelModule.BindsModule.class,
            com.pririnor.payapp.common.app.notice.AppNoticeViewModelModule.ViewModelFactoryModule.class,
            com.pririnor.payapp.common.app.notification.dashboard.ui.NotificationViewModelHiltModule.NotificationViewModelBindingModule.class,
            com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenuViewModelModule.ViewModelBindingModule.class,
            com.pririnor.payapp.common.app.toast.StackableToastViewModelModule.StackableToastViewModelBindingModule.class,
            com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetNavigationBarViewModelModule.FlexWidgetNavigationBarBindingModule.class,
            com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetViewModelModule.FlexWidgetBindingModule.class,
            com.pririnor.payapp.common.brightness.ScreenFullBrightnessModule.ViewModelBindingModule.class,
            com.pririnor.payapp.common.secure.CaptureBlockerViewModelModule.CaptureBlockerViewModelBindingModule.class,
            com.pririnor.payapp.feature.asset.ui.AssetViewModelModule.AssetViewModelBindingModule.class,
            com.pririnor.payapp.feature.benefit.ui.BenefitViewModelModule.BenefitViewModelBindingModule.class,
            com.pririnor.payapp.feature.benefit.ui.NGenPaypetViewModelModule.NGenPaypetViewModelBindingModule.class,
            com.pririnor.payapp.feature.coupon.core.ui.CouponGiftViewModelModule.CouponGiftViewModelBindsModule.class,
            com.pririnor.payapp.feature.coupon.core.ui.GiftCardViewModelModule.GiftCardViewModelBindsModule.class,
            com.pririnor.payapp.feature.coupon.core.ui.WearCouponGiftDetailViewModelModule.WearCouponGiftDetailViewModelBindsModule.class,
            com.pririnor.payapp.feature.coupon.core.ui.WearCouponGiftViewModelHiltModule.WearCouponGiftViewModelBindingModule.class,
            com.pririnor.payapp.feature.coupon.core.ui.WearCouponViewModelModule.WearCouponViewModelBindsModule.class,
            com.pririnor.payapp.feature.coupon.ui.detail.CouponDetailViewModelHiltModule.CouponDetailViewModelBindingModule.class,
            com.pririnor.payapp.feature.coupon.ui.nearby.CouponBenefitsViewModelModule.CouponBenefitsViewModelBindingModule.class,
            com.pririnor.payapp.feature.coupon.ui.newhome.CouponNewHomeViewModelModule.ViewModelBindingModule.class,
            com.pririnor.payapp.feature.coupon.ui.widget.config.CouponWidgetConfigViewModelModule.ViewModelBindingModule.class,
            com.pririnor.payapp.feature.jalsano.core.JalsaNoViewModelHiltModule.JalsaNoViewModelBindingModule.class,
            com.pririnor.payapp.feature.lens.ui.MpmCameraViewModelModule.ViewModelBindingModule.class,
            com.pririnor.payapp.feature.membership.core.ui.MembershipViewModelModule.MembershipViewModelBindsModule.class,
            com.pririnor.payapp.feature.membership.ui.compose.detail.MembershipDetailViewModelModule.MembershipDetailViewModelBindsModule.class,
            com.pririnor.payapp.feature.membership.ui.compose.main.MembershipMainViewModelModule.MembershipMainViewModelBindsModule.class,
            com.pririnor.payapp.feature.membership.ui.widget.config.MembershipWidgetConfigViewModelModule.ViewModelBindingModule.class,
            com.pririnor.payapp.feature.pay.ui.PayViewModelModule.PayViewModelBindingModule.class,
            com.pririnor.payapp.feature.pay.ui.PaymentViewModelModule.PaymentViewModelBindingModule.class,
            com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListViewModelModule.BindingModule.class,
            com.pririnor.payapp.feature.pay.ui.mst.MstViewModelModule.MstViewModelBindingModule.class,
            com.pririnor.payapp.feature.pay.ui.npay.NPayViewModelModule.NPayViewModelBindingModule.class,
            com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrBridgeModule.ViewModelBindingModule.class,
            com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalculatorViewModelModule.CurrencyCalculatorViewModelBindingModule.class,
            com.pririnor.payapp.feature.pay.ui.widget.config.PaymentWidgetConfigViewModelModule.ViewModelFactoryBindingModule.class,
            com.pririnor.payapp.feature.realestate.ui.RealEstateViewModelModule.ViewModelBindingModule.class,
            com.pririnor.payapp.feature.remit.ui.FriendListHiltModule.FriendListViewModelBindingModule.class,
            com.pririnor.payapp.feature.remit.ui.NGenRemitHiltModule.NGenRemitViewModelBindingModule.class,
            com.pririnor.payapp.feature.stock.ui.StockViewModelHiltModule.StockViewModelBindingModule.class,
            com.pririnor.payapp.feature.vaccine.ui.VaccineViewModelModule.VaccineViewModelBindingModule.class,
            com.pririnor.payapp.feature.wallet.ui.WalletViewModelModule.ViewModelBindingModule.class,
            com.pririnor.payapp.feature.wallet.ui.banner.WalletBannerModule.WalletBannerBindsModule.class,
            com.pririnor.payapp.feature.wallet.ui.bizwallet.BizWalletModule.BizWalletBindsModule.class,
            com.pririnor.payapp.feature.wallet.ui.branorel.BranoRelViewModelModule.BranoRelViewModelBindingModule.class,
            com.pririnor.payapp.feature.wallet.ui.cardstatus.CardStatusModule.CardStatusBindsModule.class,
            com.pririnor.payapp.feature.wallet.ui.decoration.DecorationWalletViewModelModule.DecorationWalletViewModelBindingModule.class,
            com.pririnor.payapp.feature.wallet.ui.familypayment.FamilyPaymentViewModelModule.FamilyPaymentViewModelBindingModule.class,
            com.pririnor.payapp.feature.wallet.ui.favoritefriend.FavoriteFriendViewModelModule.FavoriteFriendViewModelBindingModule.class,
            com.pririnor.payapp.feature.wallet.ui.pocketmoney.PocketMoneyViewModelModule.PocketMoneyViewModelBindingModule.class,
            com.pririnor.payapp.feature.wallet.ui.remit.RemitViewModelModule.RemitViewModelBindingModule.class,
            com.pririnor.payapp.feature.wallet.ui.velsatro.VelsaTroViewModelHiltModule.BindsViewModelModule.class,
            com.pririnor.payapp.feature.webview.banner.BannerViewModelModule.ViewModelBindingModule.class})
    @ViewModelScoped
    public abstract static class AppViewModelComponent implements ViewModelComponent,
            dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
            GeneratedComponent {
        // ViewModelComponentBuilderModule, installed in AppActivityRetainedComponent, binds this
        // builder as ViewModelComponentBuilder. The factory sets the saved-state handle and
        // lifecycle and then calls build() once per view model. Components built this way
        // therefore sit under the retained component that was current when the view model was
        // made.
        @Subcomponent.Builder
        public interface Builder extends ViewModelComponentBuilder {}
    }

    @Subcomponent(modules = {dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class,
            dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
            FragmentComponentBuilderModule.class, ViewComponentBuilderModule.class, di.hilt.ActivityModule.class,
            di.hilt.AppHiltModule.class})
    @ActivityScoped
    public abstract static class AppActivityComponent implements com.pririnor.payapp.MainActivityInjector, LauncherActivityInjector, SchemeActivityInjector,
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
            dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
            com.pririnor.payapp.feature.coupon.ui.widget.config.CouponLargeWidgetConfigInjector,
            com.pririnor.payapp.feature.coupon.ui.widget.config.CouponSmallWidgetConfigInjector,
            com.pririnor.payapp.feature.lens.ui.AppLockCheckerActivityInjector,
            com.pririnor.payapp.feature.lens.ui.MpmCameraActivityComponent,
            com.pririnor.payapp.feature.membership.ui.compose.detail.MembershipDetailActivityComponent,
            com.pririnor.payapp.feature.membership.ui.widget.config.LargeWidgetConfigActivityInjector,
            com.pririnor.payapp.feature.membership.ui.widget.config.SmallWidgetConfigActivityInjector,
            com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrBridgeActivityComponent,
            com.pririnor.payapp.feature.pay.ui.widget.config.AbstractPaymentWidgetConfigActivityComponent,
            com.pririnor.payapp.feature.pay.ui.widget.config.PaymentLargeWidgetConfigActivityComponent,
            com.pririnor.payapp.feature.pay.ui.widget.config.PaymentSmallWidgetConfigActivityComponent,
            com.pririnor.payapp.feature.pay.ui.widget.config.mst.MstLargeWidgetConfigActivityComponent,
            com.pririnor.payapp.feature.pay.ui.widget.config.mst.MstSmallWidgetConfigActivityComponent,
            com.pririnor.payapp.feature.webview.AppEntryPoint,
            com.pririnor.payapp.feature.webview.KeypadWebViewActivityInjector, GeneratedComponent {
        // Hilt fetches this builder through ActivityComponentBuilderEntryPoint on the retained
        // component, passes the Activity through the inherited activity setter, then builds.
        // ActivityComponentBuilderModule maps this concrete builder to ActivityComponentBuilder in
        // the retained graph, which is the type that entry point returns.
        @Subcomponent.Builder
        public interface Builder extends ActivityComponentBuilder {}
    }

    /**
     * Holds the KeyModule half of each view model pair, while AppViewModelComponent holds the
     * BindsModule half. Hilt gathers the view model keys at this level and looks up the providers
     * one level down, so the two lists are kept in step entry for entry and in the same order. Adding or
     * removing a view model means editing both lists; changing only one leaves its key and its
     * provider out of step. This component also installs ActivityComponentBuilderModule and
     * ViewModelComponentBuilderModule. That makes activity components and view model components
     * its children, so a view model shares this component's lifetime rather than an activity's and
     * cannot reach activity-scoped bindings.
     */
    @Subcomponent(modules = {dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
            dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule.class,
            ActivityComponentBuilderModule.class, ViewModelComponentBuilderModule.class,
            com.pririnor.payapp.common.app.notice.AppNoticeViewModelModule.ViewModelKeySetModule.class,
            com.pririnor.payapp.common.app.notification.dashboard.ui.NotificationViewModelHiltModule.NotificationViewModelEnabledModule.class,
            com.pririnor.payapp.common.app.setting.defaultmenu.DefaultMenuViewModelModule.KeySetModule.class,
            com.pririnor.payapp.common.app.toast.StackableToastViewModelModule.StackableToastViewModelKeySetModule.class,
            com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetNavigationBarViewModelModule.FlexWidgetNavigationBarKeySetModule.class,
            com.pririnor.payapp.common.app.widget.appwidget.flex.FlexWidgetViewModelModule.FlexWidgetKeySetModule.class,
            com.pririnor.payapp.common.brightness.ScreenFullBrightnessModule.ViewModelKeySetModule.class,
            com.pririnor.payapp.common.secure.CaptureBlockerViewModelModule.CaptureBlockerKeySetModule.class,
            com.pririnor.payapp.feature.asset.ui.AssetViewModelModule.AssetKeySetModule.class,
            com.pririnor.payapp.feature.benefit.ui.BenefitViewModelModule.BenefitKeySetModule.class,
            com.pririnor.payapp.feature.benefit.ui.NGenPaypetViewModelModule.NGenPaypetKeySetModule.class,
            com.pririnor.payapp.feature.coupon.core.ui.CouponGiftViewModelModule.CouponGiftViewModelKeySetModule.class,
            com.pririnor.payapp.feature.coupon.core.ui.GiftCardViewModelModule.GiftCardViewModelKeySetModule.class,
            com.pririnor.payapp.feature.coupon.core.ui.WearCouponGiftDetailViewModelModule.WearCouponGiftDetailViewModelKeySetModule.class,
            com.pririnor.payapp.feature.coupon.core.ui.WearCouponGiftViewModelHiltModule.WearCouponGiftViewModelEnabledModule.class,
            com.pririnor.payapp.feature.coupon.core.ui.WearCouponViewModelModule.WearCouponViewModelKeySetModule.class,
            com.pririnor.payapp.feature.coupon.ui.detail.CouponDetailViewModelHiltModule.CouponDetailViewModelEnabledModule.class,
            com.pririnor.payapp.feature.coupon.ui.nearby.CouponBenefitsViewModelModule.CouponBenefitsViewModelFlagModule.class,
            com.pririnor.payapp.feature.coupon.ui.newhome.CouponNewHomeViewModelModule.ViewModelKeyModule.class,
            com.pririnor.payapp.feature.coupon.ui.widget.config.CouponWidgetConfigViewModelModule.KeySetModule.class,
            com.pririnor.payapp.feature.jalsano.core.JalsaNoViewModelHiltModule.JalsaNoViewModelKeyModule.class,
            com.pririnor.payapp.feature.lens.ui.MpmCameraViewModelModule.ViewModelKeySetModule.class,
            com.pririnor.payapp.feature.membership.core.ui.MembershipViewModelModule.MembershipViewModelKeyModule.class,
            com.pririnor.payapp.feature.membership.ui.compose.detail.MembershipDetailViewModelModule.MembershipDetailViewModelKeySetModule.class,
            com.pririnor.payapp.feature.membership.ui.compose.main.MembershipMainViewModelModule.MembershipMainViewModelKeySetModule.class,
            com.pririnor.payapp.feature.membership.ui.widget.config.MembershipWidgetConfigViewModelModule.KeySetModule.class,
            com.pririnor.payapp.feature.noti.NotiViewModelModule.ViewModelKeySetModule.class,
            com.pririnor.payapp.feature.pay.ui.PayViewModelModule.PayViewModelKeySetModule.class,
            com.pririnor.payapp.feature.pay.ui.PaymentViewModelModule.PaymentViewModelKeySetModule.class,
            com.pririnor.payapp.feature.pay.ui.common.cardlist.CardListViewModelModule.KeySetModule.class,
            com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryViewModelModule.KeySetModule.class,
            com.pririnor.payapp.feature.pay.ui.mst.MstViewModelModule.MstViewModelEnabledModule.class,
            com.pririnor.payapp.feature.pay.ui.npay.NPayViewModelModule.NPayViewModelKeyModule.class,
            com.pririnor.payapp.feature.pay.ui.npay.bridge.NPayExQrBridgeModule.ViewModelEnabledModule.class,
            com.pririnor.payapp.feature.pay.ui.overseas.currencycalc.CurrencyCalculatorViewModelModule.CurrencyCalculatorKeySetModule.class,
            com.pririnor.payapp.feature.pay.ui.widget.config.PaymentWidgetConfigViewModelModule.ViewModelKeyModule.class,
            com.pririnor.payapp.feature.realestate.ui.RealEstateViewModelModule.RealEstateViewModelKeySetModule.class,
            com.pririnor.payapp.feature.remit.ui.FriendListHiltModule.FriendListViewModelKeySetModule.class,
            com.pririnor.payapp.feature.remit.ui.NGenRemitHiltModule.NGenRemitViewModelKeySetModule.class,
            com.pririnor.payapp.feature.stock.ui.StockViewModelHiltModule.StockViewModelKeySetModule.class,
            com.pririnor.payapp.feature.vaccine.ui.VaccineViewModelModule.VaccineViewModelKeyModule.class,
            com.pririnor.payapp.feature.wallet.ui.WalletViewModelModule.KeySetModule.class,
            com.pririnor.payapp.feature.wallet.ui.banner.WalletBannerModule.WalletBannerKeySetModule.class,
            com.pririnor.payapp.feature.wallet.ui.bizwallet.BizWalletModule.BizWalletKeySetModule.class,
            com.pririnor.payapp.feature.wallet.ui.branorel.BranoRelViewModelModule.BranoRelViewModelKeyModule.class,
            com.pririnor.payapp.feature.wallet.ui.cardstatus.CardStatusModule.CardStatusKeySetModule.class,
            com.pririnor.payapp.feature.wallet.ui.decoration.DecorationWalletViewModelModule.DecorationWalletKeySetModule.class,
            com.pririnor.payapp.feature.wallet.ui.familypayment.FamilyPaymentViewModelModule.FamilyPaymentViewModelKeyModule.class,
            com.pririnor.payapp.feature.wallet.ui.favoritefriend.FavoriteFriendViewModelModule.FavoriteFriendViewModelKeyModule.class,
            com.pririnor.payapp.feature.wallet.ui.pocketmoney.PocketMoneyViewModelModule.PocketMoneyViewModelKeyModule.class,
            com.pririnor.payapp.feature.wallet.ui.remit.RemitViewModelModule.RemitViewModelKeyModule.class,
            com.pririnor.payapp.feature.wallet.ui.velsatro.VelsaTroViewModelHiltModule.ProvidesViewModelModule.class,
            com.pririnor.payapp.feature.webview.banner.BannerViewModelModule.ViewModelKeySetModule.class})
    @ActivityRetainedScoped
    public abstract static class AppActivityRetainedComponent implements ActivityRetainedComponent,
            dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
            GeneratedComponent {
        // Reached from the singleton graph through ActivityRetainedComponentBuilderModule and the
        // retained builder entry point that AppSingletonComponent implements. Hilt builds one of
        // these for each activity and keeps it across that activity's configuration changes. The
        // lifecycle module installed above supplies the retained lifecycle that this component
        // exposes through its ActivityRetainedLifecycleEntryPoint.
        @Subcomponent.Builder
        public interface Builder extends ActivityRetainedComponentBuilder {}
    }

    @Subcomponent
    @ServiceScoped
    public abstract static class AppServiceComponent implements com.pririnor.payapp.common.app.widget.appwidget.EntryPoint,
            com.pririnor.payapp.firebase.fcm.PayFirebaseMessagingService_GeneratedInjector,
            com.pririnor.payapp.wear.WearDataLayerService_GeneratedInjector, ServiceComponent,
            com.pririnor.payapp.common.app.widget.appwidget.CoroutineJobIntentServiceEntryPoint,
            com.pririnor.payapp.firebase.fcm.PayFirebaseMessagingServiceInjector,
            com.pririnor.payapp.wear.WearDataLayerServiceInjector, GeneratedComponent {
        @Subcomponent.Builder
        public interface Builder extends ServiceComponentBuilder {}
    }

    /**
     * A child of AppSingletonComponent alongside the retained and service components, declared
     * through CustomComponentBuilderModule. Its modules are installed only here, so their bindings
     * are invisible to activities, fragments, views, view models and services, because Dagger
     * never exposes one subcomponent's graph to a sibling. Code reaches these bindings by
     * obtaining the builder, building an instance and then using one of the listed interfaces,
     * which that instance implements. Two built instances share nothing except what comes from the
     * singleton graph.
     */
    @app.component.ComponentDefinition
    @Subcomponent(modules = {com.pririnor.payapp.feature.jalsano.core.di.JalsaNoDataModule.class,
            com.pririnor.payapp.feature.jalsano.core.di.JalsaNoRepositoryModule.class,
            com.pririnor.payapp.thirdparty.nowbrief.fx.NowBriefFxRepositoryModule.class,
            com.pririnor.payapp.thirdparty.nowbrief.watchlist.NowBriefWatchlistRepositoryModule.class,
            apiroute.RoutingSpecModule.class, app.apiroute.config.ApiRouterModule.class,
            app.apiroute.config.ApiRoutingModule.class, app.apiroute.config.RetrofitModule.class,
            app.coupon.di.ApiRouterModule.class, app.coupon.di.CouponLocalBindingModule.class,
            app.coupon.di.CouponNetworkModule.class, app.coupon.di.CouponRemoteBindingModule.class,
            app.coupon.di.CouponRoutingModule.class, app.coupon.di.CouponSpecModule.class,
            app.crawler.di.CrawlDataModule.class, app.crawler.di.CrawlNetworkModule.class,
            app.engage.di.FlexWidgetModule.class, app.noti.di.NotiApiModule.class,
            app.noti.di.NotiDataSourceModule.class, app.notice.di.NoticeDataModule.class,
            app.pay.di.CommonPayModule.class, app.pay.di.PayApiModule.class, app.pay.di.PayRepositoryModule.class,
            app.routing.ApiRoutingFactory.class, app.routing.di.FriendsDataModule.class,
            app.routing.di.FriendsUiModule.class, app.routing.di.RoutingModule.class,
            app.routing.di.WebViewApiModule.class, app.routing.di.WebViewResourceModule.class,
            app.validator.ApiRoutingModule.class, app.validator.ValidatorNetworkModule.class,
            app.wallet.di.WalletRemoteModule.class, app.wallet.di.WalletRemoteModule2.class,
            app.wallet.di.WalletRepositoryModule.class, com.pririnor.payapp.common.app.scheme.RoutingModule.class,
            com.pririnor.payapp.common.app.scheme.SchemeBindingModule.class,
            com.pririnor.payapp.feature.jalsano.core.di.JalsaNoNetworkModule2.class,
            com.pririnor.payapp.thirdparty.nowbrief.fx.NowBriefFxApiModule.class,
            com.pririnor.payapp.thirdparty.nowbrief.fx.NowBriefFxApiModule2.class,
            com.pririnor.payapp.thirdparty.nowbrief.fx.NowBriefFxBindingModule.class,
            com.pririnor.payapp.thirdparty.nowbrief.watchlist.NowBriefWatchlistApiModule.class,
            com.pririnor.payapp.thirdparty.nowbrief.watchlist.WatchlistApiModule.class,
            com.pririnor.payapp.thirdparty.nowbrief.watchlist.WatchlistRepositoryModule.class,
            gfd.GfdNetworkModule.class, gfd.GfdRootModule.class, notification.NotificationApiModule.class,
            notification.NotificationDataModule.class, realestate.di.RealEstateBindingModule.class,
            realestate.di.RealEstateNetworkModule.class})
    public abstract static class AppCustomComponent implements app.component.PayAppComponent, com.pririnor.payapp.common.app.scheme.SchemeEntryPoint,
            com.pririnor.payapp.feature.jalsano.core.di.JalsaNoEntryPoint,
            com.pririnor.payapp.thirdparty.nowbrief.fx.NowBriefFxEntryPoint,
            com.pririnor.payapp.thirdparty.nowbrief.watchlist.NowBriefWatchlistEntryPoint,
            apiroute.RoutingProvider, app.apiroute.config.DataLayerComponent, app.coupon.di.CouponComponent,
            app.coupon.di.CouponRoutingComponent, app.crawler.di.CrawlComponent, app.engage.di.EngageComponent,
            app.noti.di.NotiComponent, app.notice.di.NoticeComponent, app.routing.RoutingRuleProvider,
            app.routing.di.FriendsComponent, app.routing.di.FriendsSubcomponent, app.routing.di.RoutingProvider,
            app.routing.di.WebViewComponent, app.routing2.RoutingComponent, app.validator.ValidatorComponent,
            app.wallet.di.WalletComponent, app.wallet.di.WalletDataComponent,
            com.pririnor.payapp.common.app.scheme.SchemeEntryPointComponent,
            com.pririnor.payapp.feature.jalsano.core.di.JalsaNoComponent,
            com.pririnor.payapp.feature.jalsano.core.di.JalsaNoComponent2,
            com.pririnor.payapp.thirdparty.nowbrief.fx.FxRepository.FxEntryPoint,
            com.pririnor.payapp.thirdparty.nowbrief.fx.NowBriefFxSubcomponentBuilderModule,
            com.pririnor.payapp.thirdparty.nowbrief.watchlist.NowBriefWatchlistFacade.WatchlistComponent,
            com.pririnor.payapp.thirdparty.nowbrief.watchlist.NowBriefWatchlistSubcomponentBuilderModule,
            data.provider.RemoteDataSource, data.provider2.ProviderService, gfd.GfdComponent,
            notification.NotificationComponent, realestate.di.RealEstateComponent, GeneratedComponent {
        // Extends app.component.PayAppComponent.Builder rather than a dagger.hilt builder, so this
        // component is obtained through that type, which CustomComponentBuilderModule binds to this builder.
        @Subcomponent.Builder
        public interface Builder extends app.component.PayAppComponent.Builder {}
    }

    @Component(modules = {dagger.hilt.android.internal.modules.ApplicationContextModule.class,
            dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
            ActivityRetainedComponentBuilderModule.class, CustomComponentBuilderModule.class,
            ServiceComponentBuilderModule.class, analytics.AnalyticsProvider.class, apiroute.RemitRoutingSpec.class,
            apiroute.RoutingHolderModule.class, app.apiroute.config.ApiRouteConfig.class,
            app.apiroute.config.DataLayerModule.class, app.auth.nlogin.NLoginAuthenticatorModule.class,
            app.config.di.AppConfigModule.class, app.coupon.di.CouponLinkModule.class,
            app.coupon.di.CouponProvidersModule.class, app.coupon.di.CouponRoutingBindingsModule.class,
            app.coupon.di.CouponRoutingSpec.class, app.crawler.di.CrawlDaggerModule.class,
            app.crawler.di.CrawlModule.class, app.devsettings2.DevSettingModule.class,
            app.injection.ModuleProvider.class, app.logging3.LoggingBindsModule.class,
            app.logging3.LoggingContextModule.class, app.logging3.LoggingModule.class,
            app.network.hmac.HmacInterceptorModule.class, app.noti.di.NotiDataLayerModule.class,
            app.noti.di.NotiRepositoryModule.class, app.notice.di.NoticeComponentProvider.class,
            app.pay.di.PayAssetModule.class, app.performance.PerformanceMeterProvider.class,
            app.routing.ApiRouterProvider.class, app.routing.FriendListRouting.class, app.routing.di.ApiSpecModule.class,
            app.routing.di.FriendsApiRouting.class, app.routing.di.FriendsCacheModule.class,
            app.routing.di.FriendsHostModule.class, app.routing.di.FriendsNetworkModule.class,
            app.routing.di.WebViewModule.class, app.storage.StorageProvider.class,
            app.validator.BillValidationRouting.class, app.validator.ValidatorProvider.class,
            app.wallet.di.WalletDataModule.class, app.wallet.di.WalletDataModule2.class,
            app.wear.di.WearDevToolModule.class, app.wear.di.WearModule.class, app.wear.di2.WearUserStatusModule.class,
            auth.AuthRepositoryModule.class, auth.AuthSessionProvider.class,
            com.pririnor.payapp.feature.jalsano.core.di.JalsaNoDataModuleWrapper.class,
            com.pririnor.payapp.feature.pay.core.di.PayApiRouteSpecModule.class,
            com.pririnor.payapp.thirdparty.nowbrief.NowBriefInstanceHolder.class, data.provider.DataSourceModule.class,
            data.provider2.ProviderFactory.class, devsettings.DevSettingsModule.class, di.hilt.ApplicationModule.class,
            dispatcher.di.DispatcherModule.class, gfd.GfdBindingsModule.class, inappbrowser.BrowserModule.class,
            landenor.LandeNorModule.class, notification.NotificationDomainModule.class,
            realestate.di.RealEstateModule.class, secure.screen.ScreenSecureProvider.class,
            time.source.TimeSourceModule.class})
    @javax.inject.Singleton
    @zm0.f_2
    public abstract static class AppSingletonComponent implements AnalyticsInitializer.AnalyticsInitializerEntryPoint, AppsFlyerInitializer.InjectionEntryPoint,
            com.pririnor.payapp.common.analytics.dradarel.DradaRelEventSenderEntryPoint,
            com.pririnor.payapp.common.app.nav.feature.FeatureNavComponent,
            com.pririnor.payapp.common.app.notification.feature.FeatureNotificationCenterEntryPoint,
            com.pririnor.payapp.common.extension.PayAppEntryPoint, LoggerInitializer.Injector,
            StorageInitializer.StorageEntryPoint,
            DataLayerAuthenticatorInitializer.DataLayerAuthenticatorInjector,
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
            com.pririnor.payapp.thirdparty.nowbrief.NowBriefEntryPoint,
            NowBriefContentProvider.AuthSessionEntryPoint, NowBriefDataSyncWorker.NowBriefSyncEntryPoint,
            dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
            dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
            dagger.hilt.components.SingletonComponent, app.analytics2.Analytics.AnalyticsDependencies,
            com.pririnor.payapp.MainApplicationInjector,
            com.pririnor.payapp.common.analytics.dradarel.DradaRelEventSender.RepositoryProvider,
            com.pririnor.payapp.common.app.notification.feature.FeatureNotificationCenter.CouponNotifierEntryPoint,
            com.pririnor.payapp.feature.asset.dev.TechfinConfigurator.TechfinConfiguratorEntryPoint,
            com.pririnor.payapp.feature.coupon.ui.widget.syncwork.CouponWidgetSyncHelper.CouponWidgetComponent,
            com.pririnor.payapp.feature.membership.ui.event.MembershipEventNotifier.MembershipEntryPoint,
            com.pririnor.payapp.feature.pay.ui.widget.flex.NPayPointDrawFlexWidgetSubcomponent,
            com.pririnor.payapp.feature.pay.ui.widget.syncwork.PaymentWidgetSyncHelper.SyncHelperComponent,
            com.pririnor.payapp.feature.pay.ui.widget.syncwork.mst.MstWidgetSyncHelper.MstWidgetSyncEntryPoint,
            com.pririnor.payapp.feature.webview.base.download.downloader.BlobFileDownloader.EntryPoint,
            com.pririnor.payapp.feature.webview.base.download.downloader.DataFileDownloader.EntryPoint,
            com.pririnor.payapp.feature.webview.base.download.downloader.EmbeddedDataController.EntryPoint,
            com.pririnor.payapp.firebase.fcm.PayFirebaseMessagingService.ReachNotificationEntryPoint,
            com.pririnor.payapp.thirdparty.mss.MssChecker.EntryPoint, recycler.PaymentRecyclerViewComponent,
            GeneratedComponent {}

    @Module(subcomponents = AppViewWithFragmentComponent.class)
    @DisableInstallInCheck
    public interface ViewWithFragmentComponentBuilderModule {
        @Binds
        ViewWithFragmentComponentBuilder bind(AppViewWithFragmentComponent.Builder builder);
    }

    /**
     * Declares AppFragmentComponent as a child of AppActivityComponent, the only component that
     * lists this module, so a fragment component can only be built from within an activity's
     * graph.
     */
    @Module(subcomponents = AppFragmentComponent.class)
    @DisableInstallInCheck
    public interface FragmentComponentBuilderModule {
        /**
         * Lets a request for the generic FragmentComponentBuilder in the activity graph receive
         * AppFragmentComponent's builder, which is then given the Fragment before build() is
         * called.
         */
        @Binds
        FragmentComponentBuilder bind(AppFragmentComponent.Builder builder);
    }

    /**
     * Installed in AppActivityComponent, which makes AppViewComponent an activity-level child and
     * a sibling of AppFragmentComponent, not its descendant; that placement decides which bindings
     * a view component can see.
     */
    @Module(subcomponents = AppViewComponent.class)
    @DisableInstallInCheck
    public interface ViewComponentBuilderModule {
        /**
         * Binds ViewComponentBuilder in the activity graph to AppViewComponent's builder. Without
         * it, any injection or component method asking for that type there would be reported by
         * Dagger as a missing binding.
         */
        @Binds
        ViewComponentBuilder bind(AppViewComponent.Builder builder);
    }

    /**
     * Declares AppViewModelComponent as a child of the retained component. Hilt's view model
     * factory needs this builder to make the component that supplies each view model's provider.
     */
    @Module(subcomponents = AppViewModelComponent.class)
    @DisableInstallInCheck
    public interface ViewModelComponentBuilderModule {
        /**
         * Supplies the concrete builder for requests of ViewModelComponentBuilder, so every
         * build() returns an AppViewModelComponent carrying the 53 feature binding modules plus
         * Hilt's own module.
         */
        @Binds
        ViewModelComponentBuilder bind(AppViewModelComponent.Builder builder);
    }

    /**
     * Makes AppActivityComponent a child of AppActivityRetainedComponent, so each activity
     * component sees the retained objects of the component it was built from, which persists
     * across that activity's configuration changes.
     */
    @Module(subcomponents = AppActivityComponent.class)
    @DisableInstallInCheck
    public interface ActivityComponentBuilderModule {
        @Binds
        ActivityComponentBuilder bind(AppActivityComponent.Builder builder);
    }

    /**
     * Installed in AppSingletonComponent, so retained components, and everything built under them,
     * can depend on singleton bindings.
     */
    @Module(subcomponents = AppActivityRetainedComponent.class)
    @DisableInstallInCheck
    public interface ActivityRetainedComponentBuilderModule {
        /**
         * Resolves the ActivityRetainedComponentBuilder returned by the retained builder entry
         * point on AppSingletonComponent, which Hilt uses to create a retained component for each
         * activity.
         */
        @Binds
        ActivityRetainedComponentBuilder bind(AppActivityRetainedComponent.Builder builder);
    }

    /**
     * Installed in AppSingletonComponent only, so a service component's sole ancestor is the
     * singleton graph and no activity or retained binding is ever visible to a service.
     */
    @Module(subcomponents = AppServiceComponent.class)
    @DisableInstallInCheck
    public interface ServiceComponentBuilderModule {
        /**
         * Supplies ServiceComponentBuilder for ServiceComponentBuilderEntryPoint on
         * AppSingletonComponent. Each service then builds its own AppServiceComponent with itself
         * as the bound Service.
         */
        @Binds
        ServiceComponentBuilder bind(AppServiceComponent.Builder builder);
    }

    /**
     * Installed only in AppSingletonComponent, so AppCustomComponent's ancestors are the singleton
     * graph alone. Each injection of its builder yields a new builder, and each build() yields a
     * separate component instance.
     */
    @Module(subcomponents = AppCustomComponent.class)
    @DisableInstallInCheck
    public interface CustomComponentBuilderModule {
        /**
         * The bound type is the builder interface AppCustomComponent.Builder extends, not a Hilt
         * builder, so lookups go through app.component.PayAppComponent.Builder.
         */
        @Binds
        app.component.PayAppComponent.Builder bind(AppCustomComponent.Builder builder);
    }
}
