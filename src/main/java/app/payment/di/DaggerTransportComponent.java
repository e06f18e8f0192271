/*
 * Builds and holds the object graph for the transport payment screens. The Builder collects four
 * required inputs, and build() hands them, with a new CoreModule, to TransportComponentImpl, whose
 * constructor wires every provider field once in initialize. Network access runs from two Retrofit
 * instances into EzlApi and WelriTecApi, then into one TransportRemoteDataSource and one
 * TransportRepositoryImpl, which the use case providers read along with the shared dispatcher.
 * View models are built from those use case providers and reach screens through a ViewModelFactory
 * backed by a class-keyed map. The inject methods also give screens the shared state store, the
 * event bus and objects fetched from PaymentGraph. Providers wrapped in DoubleCheck hold one
 * instance per component, while unwrapped ones build a new object on every get().
 */
package app.payment.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import transportapi.EzlApi;
import transportapi.WelriTecApi;
import core.ConfigModule;
import core.CoreModule;
import core.DispatcherModule;
import core.ParsingRulesModule;
import app.di2.PaymentGraph;
import app.extra.ExtraViewModel;
import app.extra.ExtraViewModelFactory;
import dagger.internal.Provider;
import kotlinx.serialization.json.Json;
import app.purse.TrafficEventHandler;
import app.scope.AppCoroutineScope;

import com.pririnor.welritec.core.dispatcher.DispatcherProvider;
import com.pririnor.welritec.payments.transport.data.TransportApi;
import com.pririnor.welritec.payments.transport.data.TransportDataSourceHelperFactory;
import com.pririnor.welritec.payments.transport.data.TransportRemoteDataSource;
import com.pririnor.welritec.payments.transport.data.TransportRemoteDataSourceFactory;
import com.pririnor.welritec.payments.transport.data.TransportRepositoryImpl;
import com.pririnor.welritec.payments.transport.data.TransportRepositoryImplFactory;
import com.pririnor.welritec.payments.transport.data.TransportStateStoreImpl;
import com.pririnor.welritec.payments.transport.devtool.TransportDevToolActivity;
import com.pririnor.welritec.payments.transport.domain.usecase.AgreeChangedEzlTermsUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.AgreeChangedEzlTermsUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.AgreeEzlTermsUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.AgreeEzlTermsUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.AgreeNPayTransportTermsUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.AgreeNPayTransportTermsUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.CancelEzlWithdrawalUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.CancelEzlWithdrawalUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.ChangeEzlCardDiscountTypeUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.ChangeEzlCardDiscountTypeUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.CheckEzlServerStatusUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.CheckEzlServerStatusUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.CheckHceDefaultUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.CheckHceDefaultUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.CheckIssuanceStatusUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.CheckIssuanceStatusUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.ClearEzlDataUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.ConfirmEzlWithdrawalUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.ConfirmEzlWithdrawalUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.ConfirmNPayChargeUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.ConfirmNPayChargeUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.DeleteLocalEzlCardUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.DeleteLocalEzlCardUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.DisagreeNPayTransportTermsUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.DisagreeNPayTransportTermsUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.EzlAuthDataSourceFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.EzlDefaultUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.EzlSdkBoundUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.EzlSdkConnectorFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.EzlSdkReadyUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.EzlStatusDataSourceFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.EzlTransportDataSourceFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.EzlTransportServiceFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlAgreementTermsUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlCardInfoUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlCardInfoUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlChargeAmountLimitUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlChargeAmountLimitUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlFeeInfoUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlFeeInfoUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlHceChargeListUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlHceChargeListUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlHceUseListUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlHceUseListUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlIssuanceStatusUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlIssuanceStatusUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlRsaKeyUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlRsaKeyUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlTermsStateUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlTermsUrlUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlTermsUrlUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlUserInfoStateUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlUserInfoUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetEzlUserInfoUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.GetRefundBankAccountListUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetRefundBankAccountListUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.GetSPayTransportExistenceUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetSPayTransportExistenceUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.GetSimpleEzlUserInfoUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.GetSimpleEzlUserInfoUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.IsEzlRegisteredUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.IsEzlSdkInitializedUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.IsRefundable2UseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.IsRefundable2UseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.RegisterEzlCardUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.RegisterEzlCardUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.ReserveNPayChargeUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.ReserveNPayChargeUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.SetEzlParentAgreementUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.SetEzlParentAgreementUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.SetHceOwnershipUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.SetHceOwnershipUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.SetRefundUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.SetRefundUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.SyncEzlDataUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.SyncEzlMemberInfoUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.SyncEzlMemberInfoUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.SyncTransportHistoryUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.SyncTransportHistoryUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.TerminateEzlAutoChargeUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.TerminateEzlAutoChargeUseCaseFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.TransportDataObjectFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.TransportDataTargetFactory;
import com.pririnor.welritec.payments.transport.domain.usecase.UpdateEzlUserInfoUseCase;
import com.pririnor.welritec.payments.transport.domain.usecase.UpdateEzlUserInfoUseCaseFactory;
import com.pririnor.welritec.payments.transport.eventbus.TransportEventBus;
import com.pririnor.welritec.payments.transport.eventbus.TransportEventBusFactory;
import com.pririnor.welritec.payments.transport.proxy.TransportProxy;
import com.pririnor.welritec.payments.transport.sdk.EzlSdkManager;
import com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportAmountSelectBottomSheetFragment;
import com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportAmountSelectBottomSheetMembersInjector;
import com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportHceSettingsBottomSheetFragment;
import com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportHceSettingsBottomSheetMembersInjector;
import com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportKPassEndBottomSheetFragment;
import com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportKPassRegisterBottomSheetFragment;
import com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportKPassRegisterBottomSheetMembersInjector;
import com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportKPassUnregisterBottomSheetMembersInjector;
import com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportManageBottomSheetFragment;
import com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportManageBottomSheetMembersInjector;
import com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportMonthPickerBottomSheetFragment;
import com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportMonthPickerBottomSheetMembersInjector;
import com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportTerminateAutoChargeBottomSheetFragment;
import com.pririnor.welritec.payments.transport.ui.bottomsheet.TransportTerminateAutoChargeBottomSheetMembersInjector;
import com.pririnor.welritec.payments.transport.ui.charge.TransportAutoChargeFragment;
import com.pririnor.welritec.payments.transport.ui.charge.TransportAutoChargeFragmentInjector;
import com.pririnor.welritec.payments.transport.ui.charge.TransportChargeActivity;
import com.pririnor.welritec.payments.transport.ui.charge.TransportChargeActivityInjector;
import com.pririnor.welritec.payments.transport.ui.charge.TransportChargeConfirmActivity;
import com.pririnor.welritec.payments.transport.ui.charge.TransportChargeConfirmActivityInjector;
import com.pririnor.welritec.payments.transport.ui.charge.TransportOneTimeChargeFragment;
import com.pririnor.welritec.payments.transport.ui.charge.TransportOneTimeChargeFragmentInjector;
import com.pririnor.welritec.payments.transport.ui.history.TransportChargeHistoryFragment;
import com.pririnor.welritec.payments.transport.ui.history.TransportChargeHistoryFragmentInjector;
import com.pririnor.welritec.payments.transport.ui.history.TransportUseHistoryFragment;
import com.pririnor.welritec.payments.transport.ui.history.TransportUseHistoryFragmentInjector;
import com.pririnor.welritec.payments.transport.ui.home.TransportActivity;
import com.pririnor.welritec.payments.transport.ui.home.TransportActivityInjector;
import com.pririnor.welritec.payments.transport.ui.home.TransportErrorFragment;
import com.pririnor.welritec.payments.transport.ui.home.TransportErrorFragmentInjector;
import com.pririnor.welritec.payments.transport.ui.home.TransportIssueFragment;
import com.pririnor.welritec.payments.transport.ui.home.TransportIssueFragmentInjector;
import com.pririnor.welritec.payments.transport.ui.home.TransportLoadingFragment;
import com.pririnor.welritec.payments.transport.ui.home.TransportMainFragment;
import com.pririnor.welritec.payments.transport.ui.home.TransportMainFragmentInjector;
import com.pririnor.welritec.payments.transport.ui.poweroptimization.TransportPowerOptimizationNotificationActivity;
import com.pririnor.welritec.payments.transport.ui.poweroptimization.TransportPowerOptimizationNotificationFragment;
import com.pririnor.welritec.payments.transport.ui.poweroptimization.TransportPowerOptimizationNotificationFragmentMembersInjector;
import com.pririnor.welritec.payments.transport.ui.poweroptimization.TransportPowerOptimizationSettingActivity;
import com.pririnor.welritec.payments.transport.ui.poweroptimization.TransportPowerOptimizationSettingFragment;
import com.pririnor.welritec.payments.transport.ui.poweroptimization.TransportPowerOptimizationSettingFragmentMembersInjector;
import com.pririnor.welritec.payments.transport.ui.refundwithdrawal.TransportRefundWithdrawalCompleteFragment;
import com.pririnor.welritec.payments.transport.ui.refundwithdrawal.TransportRefundWithdrawalActivity;
import com.pririnor.welritec.payments.transport.ui.refundwithdrawal.TransportRefundWithdrawalActivityMembersInjector;
import com.pririnor.welritec.payments.transport.ui.refundwithdrawal.TransportRefundWithdrawalCompleteFragmentMembersInjector;
import com.pririnor.welritec.payments.transport.ui.refundwithdrawal.TransportRefundWithdrawalErrorFragment;
import com.pririnor.welritec.payments.transport.ui.refundwithdrawal.TransportRefundWithdrawalErrorFragmentMembersInjector;
import com.pririnor.welritec.payments.transport.ui.refundwithdrawal.TransportRefundWithdrawalMainFragment;
import com.pririnor.welritec.payments.transport.ui.refundwithdrawal.TransportRefundWithdrawalMainFragmentMembersInjector;
import com.pririnor.welritec.payments.transport.viewmodel.TransportChargeViewModel;
import com.pririnor.welritec.payments.transport.viewmodel.TransportChargeViewModelFactory;
import com.pririnor.welritec.payments.transport.viewmodel.TransportIssueViewModel;
import com.pririnor.welritec.payments.transport.viewmodel.TransportIssueViewModelFactory;
import com.pririnor.welritec.payments.transport.viewmodel.TransportRefundWithdrawalMainViewModel;
import com.pririnor.welritec.payments.transport.viewmodel.TransportRefundWithdrawalMainViewModelFactory;
import com.pririnor.welritec.payments.transport.viewmodel.TransportRefundWithdrawalViewModel;
import com.pririnor.welritec.payments.transport.viewmodel.TransportRefundWithdrawalViewModel_Factory;
import com.pririnor.welritec.payments.transport.viewmodel.TransportViewModel;
import com.pririnor.welritec.payments.transport.viewmodel.TransportViewModel_Factory;
import com.pririnor.welritec.payments.transport.viewmodel.ViewModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Callers get a Builder through builder(), set its four inputs, and call build() to obtain a
 * TransportComponentImpl; apart from builder(), this outer class holds only the two nested
 * classes.
 */
@DaggerGenerated
public final class DaggerTransportComponent {

    /**
     * Returns a fresh Builder on each call, so inputs set on one builder never affect another; the
     * declared return type is the interface, so callers see only its setters and build().
     */
    public static TransportComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Implementation of TransportComponent. Providers are fields filled once by initialize.
     * Instances they cache live exactly as long as this object.
     */
    public static final class TransportComponentImpl implements TransportComponent {

        /**
         * Always refers to the enclosing instance, since it is assigned from this during
         * construction and is final.
         */
        public final TransportComponentImpl transportComponentImpl = this;

        /**
         * Kept for the inject methods, which ask the graph for the preferences repository, the
         * in-app browser proxy and the API phase each time a screen is injected instead of caching
         * those objects.
         */
        public final PaymentGraph paymentGraph;

        /**
         * Unscoped, so each get() would build a separate Retrofit.Builder from the scoped OkHttp
         * builder and JSON codec; its only reader is the factory behind the scoped
         * retrofitProvider.
         */
        public Provider<Retrofit.Builder> retrofitBuilderProvider;

        /**
         * Scoped, so one OkHttp builder object serves every Retrofit builder this component
         * produces.
         */
        public Provider<OkHttpClient.Builder> okHttpBuilderProvider;

        /**
         * Scoped Retrofit built from retrofitBuilderProvider. It backs only ezlApiProvider,
         * whereas WelriTecApi is built on the Retrofit that PaymentGraph supplies.
         */
        public Provider<Retrofit> retrofitProvider;

        public Provider<EzlApi> ezlApiProvider;

        /**
         * Fed by RetrofitProvider, which asks PaymentGraph for its Retrofit rather than building
         * one here.
         */
        public Provider<Retrofit> secondaryRetrofitProvider;

        public Provider<WelriTecApi> welriTecApiProvider;

        /**
         * Scoped wrapper around remoteDataSourceProvider, so the whole component uses one
         * TransportRemoteDataSource as its TransportApi, and the repository receives that single
         * instance.
         */
        public Provider<TransportApi> transportApiProvider;

        /**
         * Scoped store shared by the repository, three view models and several fragments and
         * bottom sheets; this one instance is how in-memory transport state passes between screens
         * injected from the same component.
         */
        public Provider<TransportStateStoreImpl> transportMemoryRepositoryProvider;

        /**
         * Wraps the TrafficEventHandler given to the builder; only the remote data source factory
         * reads it.
         */
        public Provider<TrafficEventHandler> dependenciesProvider;

        public Provider<AppCoroutineScope> appCoroutineScopeProvider;

        /**
         * Scoped, so the activities and fragments that take an event bus all receive the same
         * object from this component.
         */
        public Provider<TransportEventBus> transportEventBusProvider;

        /**
         * Unscoped; read only through transportApiProvider, so a second data source is never built
         * through the shown wiring.
         */
        public Provider<TransportRemoteDataSource> remoteDataSourceProvider;

        public Provider<Context> contextProvider;

        /**
         * Scoped JSON codec from ConfigModule; its only consumer is the Retrofit builder factory.
         */
        public Provider<Json> jsonCodecProvider;

        /**
         * Scoped repository; every repository-based use case, whether built through a provider or
         * directly in the create methods, receives this one instance.
         */
        public Provider<TransportRepositoryImpl> repositoryProvider;

        /**
         * Scoped dispatcher from DispatcherModule, shared by the remote data source and every use
         * case that takes a dispatcher.
         */
        public Provider<DispatcherProvider> dispatcherProvider;

        /**
         * Wraps the EzlSdkManager passed to the builder; the same object reaches two SDK-based use
         * cases and three view models.
         */
        public Provider<EzlSdkManager> sdkManagerProvider;

        /**
         * Built from sdkManagerProvider alone, not from the repository.
         */
        public Provider<IsEzlSdkInitializedUseCase> isEzlSdkInitializedUseCaseProvider;

        /**
         * This and the other use case providers are unscoped: each get() constructs a new use case
         * object, but all of them share the scoped dispatcher and repository.
         */
        public Provider<GetEzlUserInfoUseCase> getEzlUserInfoUseCaseProvider;

        public Provider<GetEzlCardInfoUseCase> getEzlCardInfoUseCaseProvider;

        public Provider<CheckHceDefaultUseCase> checkHceDefaultUseCaseProvider;

        public Provider<GetEzlHceUseListUseCase> getEzlHceUseListUseCaseProvider;

        public Provider<GetEzlHceChargeListUseCase> getEzlHceChargeListUseCaseProvider;

        public Provider<SetHceOwnershipUseCase> setHceOwnershipUseCaseProvider;

        public Provider<GetSPayTransportExistenceUseCase> getSPayTransportExistenceUseCaseProvider;

        public Provider<EzlSdkReadyUseCase> ezlSdkReadyUseCaseProvider;

        /**
         * Unscoped, so each get() creates a new TransportViewModel; the ViewModelFactory map hands
         * this provider out under TransportViewModel.class.
         */
        public Provider<TransportViewModel> transportViewModelProvider;

        public Provider<GetEzlTermsStateUseCase> getEzlTermsStateUseCaseProvider;

        public Provider<CheckIssuanceStatusUseCase> checkIssuanceStatusUseCaseProvider;

        public Provider<GetSimpleEzlUserInfoUseCase> getSimpleEzlUserInfoUseCaseProvider;

        public Provider<GetEzlIssuanceStatusUseCase> getEzlIssuanceStatusUseCaseProvider;

        public Provider<RegisterEzlCardUseCase> registerEzlCardUseCaseProvider;

        public Provider<SyncEzlMemberInfoUseCase> syncEzlMemberInfoUseCaseProvider;

        public Provider<UpdateEzlUserInfoUseCase> updateEzlUserInfoUseCaseProvider;

        public Provider<CheckEzlServerStatusUseCase> checkEzlServerStatusUseCaseProvider;

        public Provider<SyncTransportHistoryUseCase> syncTransportHistoryUseCaseProvider;

        public Provider<CancelEzlWithdrawalUseCase> cancelEzlWithdrawalUseCaseProvider;

        public Provider<AgreeEzlTermsUseCase> agreeEzlTermsUseCaseProvider;

        public Provider<AgreeChangedEzlTermsUseCase> agreeChangedEzlTermsUseCaseProvider;

        public Provider<SetEzlParentAgreementUseCase> setEzlParentAgreementUseCaseProvider;

        public Provider<GetEzlTermsUrlUseCase> getEzlTermsUrlUseCaseProvider;

        public Provider<GetEzlAgreementTermsUseCase> getEzlAgreementTermsUseCaseProvider;

        public Provider<EzlDefaultUseCase> ezlDefaultUseCaseProvider;

        public Provider<AgreeNPayTransportTermsUseCase> agreeNPayTransportTermsUseCaseProvider;

        public Provider<ChangeEzlCardDiscountTypeUseCase> changeEzlCardDiscountTypeUseCaseProvider;

        public Provider<ClearEzlDataUseCase> clearEzlDataUseCaseProvider;

        /**
         * Unscoped provider for TransportIssueViewModel, mapped under its class in
         * createViewModelProviderMap.
         */
        public Provider<TransportIssueViewModel> transportIssueViewModelProvider;

        public Provider<GetRefundBankAccountListUseCase> getRefundBankAccountListUseCaseProvider;

        public Provider<IsRefundable2UseCase> isRefundable2UseCaseProvider;

        public Provider<SetRefundUseCase> setRefundUseCaseProvider;

        public Provider<ConfirmEzlWithdrawalUseCase> confirmEzlWithdrawalUseCaseProvider;

        public Provider<GetEzlRsaKeyUseCase> getEzlRsaKeyUseCaseProvider;

        public Provider<SyncEzlDataUseCase> syncEzlDataUseCaseProvider;

        public Provider<DeleteLocalEzlCardUseCase> deleteLocalEzlCardUseCaseProvider;

        public Provider<DisagreeNPayTransportTermsUseCase> disagreeNPayTransportTermsUseCaseProvider;

        /**
         * Unscoped provider for the refund withdrawal main view model; unlike the other three view
         * model providers held here, it is not given the shared state store.
         */
        public Provider<TransportRefundWithdrawalMainViewModel> transportRefundWithdrawalMainViewModelProvider;

        public Provider<ReserveNPayChargeUseCase> reserveNPayChargeUseCaseProvider;

        public Provider<ConfirmNPayChargeUseCase> confirmNPayChargeUseCaseProvider;

        public Provider<GetEzlFeeInfoUseCase> getEzlFeeInfoUseCaseProvider;

        public Provider<GetEzlChargeAmountLimitUseCase> getEzlChargeAmountLimitUseCaseProvider;

        public Provider<TerminateEzlAutoChargeUseCase> terminateEzlAutoChargeUseCaseProvider;

        public Provider<GetEzlUserInfoStateUseCase> getEzlUserInfoStateUseCaseProvider;

        /**
         * Unscoped provider for TransportChargeViewModel, reached through the ViewModelFactory.
         */
        public Provider<TransportChargeViewModel> transportChargeViewModelProvider;

        public TransportComponentImpl(CoreModule coreModuleParam,
                                      PaymentGraph paymentGraphServiceParam, Context contextParam,
                                      EzlSdkManager sdkManagerParam,
                                      TrafficEventHandler dependenciesParam) {

            // Stored for the inject methods; initialize receives the same object as a parameter so
            // it can build RetrofitProvider.
            this.paymentGraph = paymentGraphServiceParam;
            // Assigns every provider field once; nothing in this class reassigns them afterwards,
            // so the wiring is fixed for the component's lifetime.
            initialize(coreModuleParam, paymentGraphServiceParam, contextParam, sdkManagerParam, dependenciesParam);
        }

        /**
         * Order matters in initialize: each factory captures the provider objects passed to it at
         * create time, so a provider must be assigned before any line that passes it on. Moving
         * the repositoryProvider line below the use case lines, for example, would hand those
         * factories a null field and fail only later, on first get().
         */
        @SuppressWarnings("unchecked")
        public final void initialize(final CoreModule coreModuleParam,
                                     final PaymentGraph paymentGraphServiceParam,
                                     final Context contextParam, final EzlSdkManager sdkManagerParam,
                                     final TrafficEventHandler dependenciesParam) {

            // DoubleCheck caches the first value, so the dispatcher is built once per component
            // and the same object reaches every consumer.
            this.dispatcherProvider = DoubleCheck.provider(DispatcherModule.provideDispatcher(coreModuleParam));
            // InstanceFactory returns the exact object it was given on every get(); it rejects
            // null with a NullPointerException, though the Builder has already refused null.
            this.contextProvider = InstanceFactory.create(contextParam);
            // Same wrapping for the TrafficEventHandler, later read by the remote data source
            // factory.
            this.dependenciesProvider = InstanceFactory.create(dependenciesParam);
            // The factory takes no inputs; wrapping it makes one OkHttp builder per component.
            this.okHttpBuilderProvider = DoubleCheck.provider(OkHttpBuilderProviderFactory.create());
            // Built from the same CoreModule instance as the dispatcher and the app coroutine
            // scope.
            this.jsonCodecProvider = DoubleCheck.provider(ConfigModule.provideJsonCodec(coreModuleParam));
            // Left unscoped: repeated get() calls would produce separate builders. The only reader
            // is the scoped factory on the next line, which caches what it builds.
            this.retrofitBuilderProvider = RetrofitBuilderFactory.create(okHttpBuilderProvider, jsonCodecProvider);
            // The first get() builds the Retrofit from a builder; later calls reuse the cached
            // instance.
            this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(retrofitBuilderProvider));
            // Scoped EzlApi built on the component's own Retrofit, created on first use.
            this.ezlApiProvider = DoubleCheck.provider(EzlApiFactory.create(retrofitProvider));
            // Reads the Retrofit from the payment graph on every get(), not at construction. Only
            // the scoped welriTecApiProvider on the next line uses it, so the graph is asked once,
            // the first time the API is needed. If the graph returns null there, a
            // NullPointerException is thrown at that moment, not while the component is being
            // built.
            this.secondaryRetrofitProvider = new RetrofitProvider(paymentGraphServiceParam);
            // The WelriTecApi created here is reused for the component's lifetime, and the remote
            // data source receives it alongside EzlApi.
            this.welriTecApiProvider = DoubleCheck.provider(WelriTecApiFactory.create(secondaryRetrofitProvider));
            // Takes the handler, both APIs and the dispatcher. Each get() on this unscoped
            // provider would build a new data source, which is why it is read only through the
            // scoped wrapper below.
            this.remoteDataSourceProvider = TransportRemoteDataSourceFactory.create(dependenciesProvider, ezlApiProvider, welriTecApiProvider, dispatcherProvider);
            // The raw cast lets a TransportRemoteDataSource provider stand in for a TransportApi
            // provider; DoubleCheck then makes one data source the component's single
            // TransportApi.
            this.transportApiProvider = DoubleCheck.provider((Provider) remoteDataSourceProvider);
            // The store's factory takes no inputs; DoubleCheck turns it into the one shared
            // in-memory store.
            this.transportMemoryRepositoryProvider = DoubleCheck.provider(TransportDataSourceHelperFactory.create());
            // Combines the context, the single TransportApi and the shared store. Because it is
            // scoped, every use case works against the same repository and therefore the same
            // store.
            this.repositoryProvider = DoubleCheck.provider(TransportRepositoryImplFactory.create(contextProvider, transportApiProvider, (Provider) transportMemoryRepositoryProvider));
            // Wraps the caller's SDK manager so factories can read it like any other provider.
            this.sdkManagerProvider = InstanceFactory.create(sdkManagerParam);
            // Reads SDK state from the manager only; the factory name differs from the use case
            // type it supplies, so trace it by the field it is assigned to.
            this.isEzlSdkInitializedUseCaseProvider = EzlSdkConnectorFactory.create(sdkManagerProvider);
            // The raw (Provider) casts are needed because Provider is invariant in its type
            // argument. A Provider<TransportRepositoryImpl> cannot be passed where a factory
            // declares a different type argument. The cast changes only the static type: every
            // get() still returns the one scoped repository. The unchecked warnings this produces
            // are suppressed on the method.
            this.getEzlUserInfoUseCaseProvider = GetEzlUserInfoUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            this.getEzlCardInfoUseCaseProvider = GetEzlCardInfoUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            this.checkHceDefaultUseCaseProvider = CheckHceDefaultUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            this.getEzlHceUseListUseCaseProvider = GetEzlHceUseListUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            this.getEzlHceChargeListUseCaseProvider = GetEzlHceChargeListUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            this.setHceOwnershipUseCaseProvider = SetHceOwnershipUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            this.getSPayTransportExistenceUseCaseProvider = GetSPayTransportExistenceUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            // Second SDK-based provider, again built from sdkManagerProvider rather than the
            // repository.
            this.ezlSdkReadyUseCaseProvider = EzlSdkBoundUseCaseFactory.create(sdkManagerProvider);
            // Twelve inputs: the context, nine use case providers, the SDK manager and the shared
            // store. Each new TransportViewModel gets its own use case objects, yet all share the
            // repository, dispatcher and store.
            this.transportViewModelProvider = TransportViewModel_Factory.create(contextProvider, isEzlSdkInitializedUseCaseProvider, getEzlUserInfoUseCaseProvider, getEzlCardInfoUseCaseProvider, checkHceDefaultUseCaseProvider, getEzlHceUseListUseCaseProvider, getEzlHceChargeListUseCaseProvider, setHceOwnershipUseCaseProvider, getSPayTransportExistenceUseCaseProvider, ezlSdkReadyUseCaseProvider, sdkManagerProvider, (Provider) transportMemoryRepositoryProvider);
            // TransportDataTargetFactory supplies the GetEzlTermsStateUseCase provider and
            // receives only the repository, with no dispatcher.
            this.getEzlTermsStateUseCaseProvider = TransportDataTargetFactory.create((Provider) repositoryProvider);
            this.checkIssuanceStatusUseCaseProvider = CheckIssuanceStatusUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            this.getSimpleEzlUserInfoUseCaseProvider = GetSimpleEzlUserInfoUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            this.getEzlIssuanceStatusUseCaseProvider = GetEzlIssuanceStatusUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            // Registering a card goes through the same repository that the issuance status checks
            // read.
            this.registerEzlCardUseCaseProvider = RegisterEzlCardUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            this.syncEzlMemberInfoUseCaseProvider = SyncEzlMemberInfoUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            this.updateEzlUserInfoUseCaseProvider = UpdateEzlUserInfoUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            this.checkEzlServerStatusUseCaseProvider = CheckEzlServerStatusUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            this.syncTransportHistoryUseCaseProvider = SyncTransportHistoryUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            this.cancelEzlWithdrawalUseCaseProvider = CancelEzlWithdrawalUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            this.agreeEzlTermsUseCaseProvider = AgreeEzlTermsUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            this.agreeChangedEzlTermsUseCaseProvider = AgreeChangedEzlTermsUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            this.setEzlParentAgreementUseCaseProvider = SetEzlParentAgreementUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            this.getEzlTermsUrlUseCaseProvider = GetEzlTermsUrlUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            // Supplies GetEzlAgreementTermsUseCase from the repository alone, like the terms-state
            // provider above.
            this.getEzlAgreementTermsUseCaseProvider = EzlTransportServiceFactory.create((Provider) repositoryProvider);
            // Supplies EzlDefaultUseCase from the repository only.
            this.ezlDefaultUseCaseProvider = TransportDataObjectFactory.create((Provider) repositoryProvider);
            // Unlike the neighbouring use cases, this one receives the repository but no
            // dispatcher.
            this.agreeNPayTransportTermsUseCaseProvider = AgreeNPayTransportTermsUseCaseFactory.create((Provider) repositoryProvider);
            this.changeEzlCardDiscountTypeUseCaseProvider = ChangeEzlCardDiscountTypeUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            // EzlTransportDataSourceFactory supplies the ClearEzlDataUseCase provider from the
            // repository alone.
            this.clearEzlDataUseCaseProvider = EzlTransportDataSourceFactory.create((Provider) repositoryProvider);
            // Twenty use case providers plus the SDK manager and the shared store.
            // getEzlUserInfoUseCaseProvider is the same provider TransportViewModel uses, but
            // since it is unscoped each view model still gets its own use case object.
            this.transportIssueViewModelProvider = TransportIssueViewModelFactory.create(getEzlTermsStateUseCaseProvider, checkIssuanceStatusUseCaseProvider, getSimpleEzlUserInfoUseCaseProvider, getEzlIssuanceStatusUseCaseProvider, registerEzlCardUseCaseProvider, syncEzlMemberInfoUseCaseProvider, getEzlUserInfoUseCaseProvider, updateEzlUserInfoUseCaseProvider, checkEzlServerStatusUseCaseProvider, syncTransportHistoryUseCaseProvider, cancelEzlWithdrawalUseCaseProvider, agreeEzlTermsUseCaseProvider, agreeChangedEzlTermsUseCaseProvider, setEzlParentAgreementUseCaseProvider, getEzlTermsUrlUseCaseProvider, getEzlAgreementTermsUseCaseProvider, ezlDefaultUseCaseProvider, agreeNPayTransportTermsUseCaseProvider, changeEzlCardDiscountTypeUseCaseProvider, clearEzlDataUseCaseProvider, sdkManagerProvider, (Provider) transportMemoryRepositoryProvider);
            // The providers from here to the refund view model serve refunds and withdrawal; all
            // take the scoped dispatcher and repository except the one built by
            // EzlAuthDataSourceFactory.
            this.getRefundBankAccountListUseCaseProvider = GetRefundBankAccountListUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            this.isRefundable2UseCaseProvider = IsRefundable2UseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            this.setRefundUseCaseProvider = SetRefundUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            this.confirmEzlWithdrawalUseCaseProvider = ConfirmEzlWithdrawalUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            this.getEzlRsaKeyUseCaseProvider = GetEzlRsaKeyUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            // EzlAuthDataSourceFactory supplies SyncEzlDataUseCase from the repository only.
            this.syncEzlDataUseCaseProvider = EzlAuthDataSourceFactory.create((Provider) repositoryProvider);
            this.deleteLocalEzlCardUseCaseProvider = DeleteLocalEzlCardUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            this.disagreeNPayTransportTermsUseCaseProvider = DisagreeNPayTransportTermsUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            // Eight use case providers and no shared store, whereas the refund main fragment is
            // given the store directly by its inject method.
            this.transportRefundWithdrawalMainViewModelProvider = TransportRefundWithdrawalMainViewModelFactory.create(getRefundBankAccountListUseCaseProvider, isRefundable2UseCaseProvider, setRefundUseCaseProvider, confirmEzlWithdrawalUseCaseProvider, getEzlRsaKeyUseCaseProvider, syncEzlDataUseCaseProvider, deleteLocalEzlCardUseCaseProvider, disagreeNPayTransportTermsUseCaseProvider);
            this.reserveNPayChargeUseCaseProvider = ReserveNPayChargeUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            this.confirmNPayChargeUseCaseProvider = ConfirmNPayChargeUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            this.getEzlFeeInfoUseCaseProvider = GetEzlFeeInfoUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            this.getEzlChargeAmountLimitUseCaseProvider = GetEzlChargeAmountLimitUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            this.terminateEzlAutoChargeUseCaseProvider = TerminateEzlAutoChargeUseCaseFactory.create(dispatcherProvider, (Provider) repositoryProvider);
            // EzlStatusDataSourceFactory supplies GetEzlUserInfoStateUseCase from the repository
            // only.
            this.getEzlUserInfoStateUseCaseProvider = EzlStatusDataSourceFactory.create((Provider) repositoryProvider);
            // Six use case providers plus the shared store, so charge screens see the same
            // in-memory state as the home and issue view models.
            this.transportChargeViewModelProvider = TransportChargeViewModelFactory.create(reserveNPayChargeUseCaseProvider, confirmNPayChargeUseCaseProvider, getEzlFeeInfoUseCaseProvider, getEzlChargeAmountLimitUseCaseProvider, terminateEzlAutoChargeUseCaseProvider, getEzlUserInfoStateUseCaseProvider, (Provider) transportMemoryRepositoryProvider);
            // Assigned late, yet still before the event bus line that captures it; swapping these
            // two lines would give the bus factory a null scope provider.
            this.appCoroutineScopeProvider = DoubleCheck.provider(ParsingRulesModule.provideAppCoroutineScope(coreModuleParam));
            // One bus per component, running on the scoped app coroutine scope; the activities and
            // fragments injected below all receive this object.
            this.transportEventBusProvider = DoubleCheck.provider(TransportEventBusFactory.create(appCoroutineScopeProvider));
        }

        /**
         * The body is empty, so calling it leaves the activity unchanged.
         */
        @Override
        public void injectDevToolActivity(TransportDevToolActivity devToolActivity) {}

        /**
         * Empty body; the notification activity receives nothing from this component.
         */
        @Override
        public void injectPowerOptimizationNotificationActivity(
                TransportPowerOptimizationNotificationActivity powerOptimizationNotificationActivity) {}

        /**
         * Empty body; the setting activity receives nothing from this component.
         */
        @Override
        public void injectPowerOptimizationSettingActivity(
                TransportPowerOptimizationSettingActivity powerOptimizationSettingActivity) {}

        /**
         * Empty body, despite the method name: the loading fragment passed in receives no fields.
         */
        @Override
        public void injectHomeFragment(TransportLoadingFragment loadingFragment) {}

        @Override
        public void injectMainFragment(TransportMainFragment mainFragment) {

            // The helper returns the fragment it filled; that return value is dropped here, as in
            // each interface method below that delegates.
            injectMainFragmentMembers(mainFragment);
        }

        @Override
        public void injectTransportActivity(TransportActivity transportActivity) {

            // Fills the activity's ViewModelFactory and event bus through the helper.
            injectTransportActivity2(transportActivity);
        }

        @Override
        public void injectChargeActivity(TransportChargeActivity transportChargeActivity) {

            // The helper also fetches the preferences repository from PaymentGraph, which may
            // throw if the graph returns null.
            injectChargeActivity2(transportChargeActivity);
        }

        @Override
        public void injectChargeConfirmActivity(
                TransportChargeConfirmActivity transportChargeConfirmActivity) {

            injectChargeConfirmActivity2(transportChargeConfirmActivity);
        }

        @Override
        public void injectRefundWithdrawalActivity(
                TransportRefundWithdrawalActivity transportRefundWithdrawalActivity) {

            // Gives the refund activity both a ViewModelFactory and the shared event bus.
            injectRefundWithdrawalActivity2(transportRefundWithdrawalActivity);
        }

        @Override
        public void injectIssueFragment(TransportIssueFragment transportIssueFragment) {

            injectIssueFragment2(transportIssueFragment);
        }

        @Override
        public void injectErrorFragment(TransportErrorFragment transportErrorFragment) {

            injectErrorFragment2(transportErrorFragment);
        }

        @Override
        public void injectChargeHistoryFragment(
                TransportChargeHistoryFragment transportChargeHistoryFragment) {

            injectChargeHistoryFragment2(transportChargeHistoryFragment);
        }

        @Override
        public void injectRefundWithdrawalMainFragment(
                TransportRefundWithdrawalMainFragment transportRefundWithdrawalMainFragment) {

            injectRefundWithdrawalMainFragment2(transportRefundWithdrawalMainFragment);
        }

        @Override
        public void injectRefundWithdrawalErrorFragment(
                TransportRefundWithdrawalErrorFragment transportRefundWithdrawalErrorFragment) {

            injectRefundWithdrawalErrorFragment2(transportRefundWithdrawalErrorFragment);
        }

        @Override
        public void injectAutoChargeFragment(TransportAutoChargeFragment transportAutoChargeFragment) {

            injectAutoChargeFragment2(transportAutoChargeFragment);
        }

        @Override
        public void injectOneTimeChargeFragment(
                TransportOneTimeChargeFragment transportOneTimeChargeFragment) {

            injectOneTimeChargeFragment2(transportOneTimeChargeFragment);
        }

        @Override
        public void injectRefundWithdrawalFragment(
                TransportRefundWithdrawalCompleteFragment refundWithdrawalCompleteFragment) {

            // The helper injects only the event bus into the completion fragment.
            injectRefundWithdrawalFragment2(refundWithdrawalCompleteFragment);
        }

        @Override
        public void injectUseHistoryFragment(TransportUseHistoryFragment transportUseHistoryFragment) {

            injectUseHistoryFragment2(transportUseHistoryFragment);
        }

        @Override
        public void injectManageSheet(TransportManageBottomSheetFragment manageBottomSheet) {

            injectManageBottomSheet(manageBottomSheet);
        }

        @Override
        public void injectTerminateAutoChargeSheet(
                TransportTerminateAutoChargeBottomSheetFragment terminateAutoChargeBottomSheet) {

            injectTerminateAutoChargeBottomSheet(terminateAutoChargeBottomSheet);
        }

        @Override
        public void injectMenuBottomSheetActivity(TransportKPassRegisterBottomSheetFragment kPassRegisterBottomSheet) {

            // Delegates to the K-Pass register helper, which injects the in-app browser proxy and
            // the API phase from PaymentGraph.
            injectKPassRegisterBottomSheet(kPassRegisterBottomSheet);
        }

        @Override
        public void injectBottomSheetActivity(TransportKPassEndBottomSheetFragment kPassEndBottomSheet) {

            // Delegates to the helper that fills the end sheet through the unregister sheet's
            // injector class.
            injectKPassEndBottomSheet(kPassEndBottomSheet);
        }

        @Override
        public void injectHceSettingsSheet(TransportHceSettingsBottomSheetFragment hceSettingsBottomSheet) {

            injectHceSettingsBottomSheet(hceSettingsBottomSheet);
        }

        @Override
        public void injectAmountSelectSheet(TransportAmountSelectBottomSheetFragment amountSelectBottomSheet) {

            injectAmountSelectBottomSheet(amountSelectBottomSheet);
        }

        @Override
        public void injectMonthPickerSheet(TransportMonthPickerBottomSheetFragment monthPickerBottomSheet) {

            injectMonthPickerBottomSheet(monthPickerBottomSheet);
        }

        @Override
        public void injectPowerOptimizationNotificationFragment(
                TransportPowerOptimizationNotificationFragment powerOptimizationNotificationFragment) {

            injectPowerOptimizationNotification(powerOptimizationNotificationFragment);
        }

        @Override
        public void injectPowerOptimizationSettingFragment(
                TransportPowerOptimizationSettingFragment powerOptimizationSettingFragment) {

            injectPowerOptimizationSetting(powerOptimizationSettingFragment);
        }

        /**
         * Each call builds a new TransportServiceImpl with nine newly constructed use cases rather
         * than going through the provider fields. Only their dispatcher and repository are shared,
         * so two services from one component work on the same repository instance.
         */
        @Override
        public TransportProxy.TransportServiceImpl transportService() {

            // The nine arguments follow the constructor's parameter order;
            // createIsEzlRegisteredUseCase has no matching provider field and is built only here.
            return new TransportProxy.TransportServiceImpl(createCheckHceDefaultUseCase(), createGetEzlCardInfoUseCase(), createIsEzlRegisteredUseCase(), createDeleteLocalEzlCardUseCase(), createCheckIssuanceStatusUseCase(), createGetSimpleEzlUserInfoUseCase(), createGetEzlIssuanceStatusUseCase(), createGetEzlTermsStateUseCase(), createSyncEzlMemberInfoUseCase());
        }

        /**
         * Constructs the use case directly with new from the scoped dispatcher and repository
         * instead of calling checkHceDefaultUseCaseProvider.
         */
        public final CheckHceDefaultUseCase createCheckHceDefaultUseCase() {

            return new CheckHceDefaultUseCase(dispatcherProvider.get(), repositoryProvider.get());
        }

        public final GetEzlCardInfoUseCase createGetEzlCardInfoUseCase() {

            return new GetEzlCardInfoUseCase(dispatcherProvider.get(), repositoryProvider.get());
        }

        /**
         * Takes only the repository; this use case needs no dispatcher.
         */
        public final IsEzlRegisteredUseCase createIsEzlRegisteredUseCase() {

            return new IsEzlRegisteredUseCase(repositoryProvider.get());
        }

        public final DeleteLocalEzlCardUseCase createDeleteLocalEzlCardUseCase() {

            // Same pattern: a new object on each call, with the shared dispatcher and repository.
            return new DeleteLocalEzlCardUseCase(dispatcherProvider.get(), repositoryProvider.get());
        }

        public final CheckIssuanceStatusUseCase createCheckIssuanceStatusUseCase() {

            return new CheckIssuanceStatusUseCase(dispatcherProvider.get(), repositoryProvider.get());
        }

        public final GetSimpleEzlUserInfoUseCase createGetSimpleEzlUserInfoUseCase() {

            return new GetSimpleEzlUserInfoUseCase(dispatcherProvider.get(), repositoryProvider.get());
        }

        public final GetEzlIssuanceStatusUseCase createGetEzlIssuanceStatusUseCase() {

            return new GetEzlIssuanceStatusUseCase(dispatcherProvider.get(), repositoryProvider.get());
        }

        /**
         * Repository only, matching the inputs that TransportDataTargetFactory receives for the
         * same use case type.
         */
        public final GetEzlTermsStateUseCase createGetEzlTermsStateUseCase() {

            return new GetEzlTermsStateUseCase(repositoryProvider.get());
        }

        public final SyncEzlMemberInfoUseCase createSyncEzlMemberInfoUseCase() {

            return new SyncEzlMemberInfoUseCase(dispatcherProvider.get(), repositoryProvider.get());
        }

        /**
         * Each inject helper writes fields through its injector class and returns the same
         * instance, which lets the interface methods delegate in a single call.
         */
        public final TransportActivity injectTransportActivity2(
                TransportActivity instance) {

            // A new ViewModelFactory, backed by a new provider map, is made for every injection;
            // the providers inside it are the component's fields, so scoped dependencies stay
            // shared.
            TransportActivityInjector.injectViewModelFactory(instance,
                    createTransportViewModelFactory());
            // The same bus instance also goes to the refund activity, the main fragment and the
            // refund completion fragment.
            TransportActivityInjector.injectTransportEventBus(instance,
                    transportEventBusProvider.get());
            return instance;
        }

        /**
         * Wraps the freshly built class-to-provider map; every screen that takes a factory gets
         * its own factory over the same providers.
         */
        public final ViewModelFactory createTransportViewModelFactory() {

            return new ViewModelFactory(createViewModelProviderMap());
        }

        public final TransportChargeActivity injectChargeActivity2(
                TransportChargeActivity instance) {

            TransportChargeActivityInjector.injectViewModelFactory(instance,
                    createTransportViewModelFactory());
            // Fetched from PaymentGraph on every injection. A null result throws
            // NullPointerException here, at injection time, not when the component is built.
            TransportChargeActivityInjector.injectWelriTecPaymentsPreferencesRepository(instance,
                    Preconditions.checkNotNullFromComponent(paymentGraph.getPreferencesRepository()));
            return instance;
        }

        public final TransportChargeConfirmActivity injectChargeConfirmActivity2(
                TransportChargeConfirmActivity instance) {

            TransportChargeConfirmActivityInjector.injectViewModelFactory(instance,
                    createTransportViewModelFactory());
            return instance;
        }

        public final TransportRefundWithdrawalActivity injectRefundWithdrawalActivity2(
                TransportRefundWithdrawalActivity instance) {

            TransportRefundWithdrawalActivityMembersInjector.injectViewModelFactory(instance,
                    createTransportViewModelFactory());
            TransportRefundWithdrawalActivityMembersInjector.injectTransportEventBus(instance,
                    transportEventBusProvider.get());
            return instance;
        }

        public final TransportMainFragment injectMainFragmentMembers(
                TransportMainFragment instance) {

            TransportMainFragmentInjector.injectViewModelFactory(instance,
                    createTransportViewModelFactory());
            // The same scoped store that the home, issue and charge view models receive, so the
            // fragment and its view models share state.
            TransportMainFragmentInjector.injectTransportMemoryRepository(instance,
                    transportMemoryRepositoryProvider.get());
            TransportMainFragmentInjector.injectTransportEventBus(instance,
                    transportEventBusProvider.get());
            // Like the charge activity, this fragment takes the preferences repository straight
            // from the graph on each injection.
            TransportMainFragmentInjector.injectWelriTecPaymentsPreferencesRepository(instance,
                    Preconditions.checkNotNullFromComponent(paymentGraph.getPreferencesRepository()));
            return instance;
        }

        public final TransportIssueFragment injectIssueFragment2(
                TransportIssueFragment instance) {

            TransportIssueFragmentInjector.injectViewModelFactory(instance,
                    createTransportViewModelFactory());
            // The in-app browser proxy is fetched from the graph each time, with the same null
            // check.
            TransportIssueFragmentInjector.injectInAppBrowserProxy(instance,
                    Preconditions.checkNotNullFromComponent(paymentGraph.getInAppBrowserProxy()));
            return instance;
        }

        public final TransportErrorFragment injectErrorFragment2(
                TransportErrorFragment instance) {

            TransportErrorFragmentInjector.injectViewModelFactory(instance,
                    createTransportViewModelFactory());
            return instance;
        }

        public final TransportChargeHistoryFragment injectChargeHistoryFragment2(
                TransportChargeHistoryFragment instance) {

            TransportChargeHistoryFragmentInjector.injectViewModelFactory(instance,
                    createTransportViewModelFactory());
            // The history fragment gets the shared store alongside its view model factory.
            TransportChargeHistoryFragmentInjector.injectTransportMemoryRepository(instance,
                    transportMemoryRepositoryProvider.get());
            return instance;
        }

        public final TransportRefundWithdrawalMainFragment injectRefundWithdrawalMainFragment2(
                TransportRefundWithdrawalMainFragment instance) {

            TransportRefundWithdrawalMainFragmentMembersInjector.injectViewModelFactory(instance,
                    createTransportViewModelFactory());
            // The store is injected directly, even though this fragment's main view model is built
            // without it.
            TransportRefundWithdrawalMainFragmentMembersInjector.injectTransportMemoryRepository(instance,
                    transportMemoryRepositoryProvider.get());
            return instance;
        }

        public final TransportRefundWithdrawalErrorFragment injectRefundWithdrawalErrorFragment2(
                TransportRefundWithdrawalErrorFragment instance) {

            TransportRefundWithdrawalErrorFragmentMembersInjector.injectViewModelFactory(instance,
                    createTransportViewModelFactory());
            return instance;
        }

        public final TransportAutoChargeFragment injectAutoChargeFragment2(
                TransportAutoChargeFragment instance) {

            TransportAutoChargeFragmentInjector.injectViewModelFactory(instance,
                    createTransportViewModelFactory());
            TransportAutoChargeFragmentInjector.injectTransportMemoryRepository(instance,
                    transportMemoryRepositoryProvider.get());
            return instance;
        }

        public final TransportOneTimeChargeFragment injectOneTimeChargeFragment2(
                TransportOneTimeChargeFragment instance) {

            TransportOneTimeChargeFragmentInjector.injectViewModelFactory(instance,
                    createTransportViewModelFactory());
            return instance;
        }

        public final TransportRefundWithdrawalCompleteFragment injectRefundWithdrawalFragment2(
                TransportRefundWithdrawalCompleteFragment instance) {

            // Only the event bus is injected; this fragment gets no ViewModelFactory.
            TransportRefundWithdrawalCompleteFragmentMembersInjector.injectTransportEventBus(instance,
                    transportEventBusProvider.get());
            return instance;
        }

        public final TransportUseHistoryFragment injectUseHistoryFragment2(
                TransportUseHistoryFragment instance) {

            TransportUseHistoryFragmentInjector.injectViewModelFactory(instance,
                    createTransportViewModelFactory());
            TransportUseHistoryFragmentInjector.injectTransportMemoryRepository(instance,
                    transportMemoryRepositoryProvider.get());
            return instance;
        }

        public final TransportManageBottomSheetFragment injectManageBottomSheet(
                TransportManageBottomSheetFragment instance) {

            TransportManageBottomSheetMembersInjector.injectViewModelFactory(instance,
                    createTransportViewModelFactory());
            TransportManageBottomSheetMembersInjector.injectTransportMemoryRepository(instance,
                    transportMemoryRepositoryProvider.get());
            // The manage sheet receives a factory, the shared store and the in-app browser proxy,
            // the widest set of any bottom sheet here.
            TransportManageBottomSheetMembersInjector.injectInAppBrowser(instance,
                    Preconditions.checkNotNullFromComponent(paymentGraph.getInAppBrowserProxy()));
            return instance;
        }

        public final TransportTerminateAutoChargeBottomSheetFragment injectTerminateAutoChargeBottomSheet(
                TransportTerminateAutoChargeBottomSheetFragment instance) {

            TransportTerminateAutoChargeBottomSheetMembersInjector.injectViewModelFactory(instance,
                    createTransportViewModelFactory());
            return instance;
        }

        public final TransportKPassRegisterBottomSheetFragment injectKPassRegisterBottomSheet(
                TransportKPassRegisterBottomSheetFragment instance) {

            TransportKPassRegisterBottomSheetMembersInjector.injectInAppBrowserProxy(instance,
                    Preconditions.checkNotNullFromComponent(paymentGraph.getInAppBrowserProxy()));
            // The API phase comes from PaymentGraph on each injection and fails with
            // NullPointerException if the graph returns null.
            TransportKPassRegisterBottomSheetMembersInjector.injectApiPhase(instance,
                    Preconditions.checkNotNullFromComponent(paymentGraph.getApiPhase()));
            return instance;
        }

        public final TransportKPassEndBottomSheetFragment injectKPassEndBottomSheet(
                TransportKPassEndBottomSheetFragment instance) {

            // This sheet receives only the browser proxy, so it has no view models from this
            // component.
            TransportKPassUnregisterBottomSheetMembersInjector.injectInAppBrowser(instance,
                    Preconditions.checkNotNullFromComponent(paymentGraph.getInAppBrowserProxy()));
            return instance;
        }

        public final TransportHceSettingsBottomSheetFragment injectHceSettingsBottomSheet(
                TransportHceSettingsBottomSheetFragment instance) {

            TransportHceSettingsBottomSheetMembersInjector.injectViewModelFactory(instance,
                    createTransportViewModelFactory());
            return instance;
        }

        public final TransportAmountSelectBottomSheetFragment injectAmountSelectBottomSheet(
                TransportAmountSelectBottomSheetFragment instance) {

            TransportAmountSelectBottomSheetMembersInjector.injectViewModelFactory(instance,
                    createTransportViewModelFactory());
            return instance;
        }

        public final TransportMonthPickerBottomSheetFragment injectMonthPickerBottomSheet(
                TransportMonthPickerBottomSheetFragment instance) {

            TransportMonthPickerBottomSheetMembersInjector.injectViewModelFactory(instance,
                    createTransportViewModelFactory());
            return instance;
        }

        public final TransportPowerOptimizationNotificationFragment injectPowerOptimizationNotification(
                TransportPowerOptimizationNotificationFragment instance) {

            // Only the preferences repository is injected; the fragment gets no ViewModelFactory.
            TransportPowerOptimizationNotificationFragmentMembersInjector.injectWelriTecPaymentsPreferencesRepository(instance,
                    Preconditions.checkNotNullFromComponent(paymentGraph.getPreferencesRepository()));
            return instance;
        }

        public final TransportPowerOptimizationSettingFragment injectPowerOptimizationSetting(
                TransportPowerOptimizationSettingFragment instance) {

            // Only the in-app browser proxy is injected into the setting fragment.
            TransportPowerOptimizationSettingFragmentMembersInjector.injectInAppBrowserProxy(instance,
                    Preconditions.checkNotNullFromComponent(paymentGraph.getInAppBrowserProxy()));
            return instance;
        }

        /**
         * Built anew on each call and keyed by view model class.
         * TransportRefundWithdrawalViewModel and ExtraViewModel come from factories with no
         * inputs, created fresh with each map, so neither depends on the repository or store.
         */
        public final Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelProviderMap() {

            // newMapBuilder(6) sizes the map for exactly the six entries put below, and build()
            // returns it as an unmodifiable map; the raw casts let each typed provider sit under
            // the common Provider<ViewModel> value type.
            return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(6)
                    .put(TransportViewModel.class, (Provider) transportViewModelProvider)
                    .put(TransportIssueViewModel.class, (Provider) transportIssueViewModelProvider)
                    .put(TransportRefundWithdrawalViewModel.class, (Provider) TransportRefundWithdrawalViewModel_Factory.create())
                    .put(TransportRefundWithdrawalMainViewModel.class, (Provider) transportRefundWithdrawalMainViewModelProvider)
                    .put(TransportChargeViewModel.class, (Provider) transportChargeViewModelProvider)
                    .put(ExtraViewModel.class, (Provider) ExtraViewModelFactory.create())
                    .build();
        }

        /**
         * Adapts the graph's secondary Retrofit to Provider. It holds no cache, so each get()
         * calls the graph again, and a null result throws NullPointerException.
         */
        public static final class RetrofitProvider implements Provider<Retrofit> {
            /**
             * The graph supplied to the component, read on every get().
             */
            public final PaymentGraph module;
            @Override
            public Retrofit get() {
                return Preconditions.checkNotNullFromComponent(module.getSecondaryRetrofit());
            }
            /**
             * Stores the graph without calling it; the first call to the graph happens on get(),
             * which is why a missing Retrofit surfaces only when WelriTecApi is first needed.
             */
            public RetrofitProvider(PaymentGraph paymentGraphService) {
                this.module = paymentGraphService;
            }
        }
    }

    /**
     * Holds the four inputs until build(). Setters may be called in any order and repeatedly, with
     * the last value winning, and build() may be called more than once, each time yielding a
     * separate component with its own cached instances.
     */
    public static final class Builder implements TransportComponent.Builder {
        /**
         * PaymentGraph input, set through setDependencies despite the field name.
         */
        public PaymentGraph module;
        public Context context;
        public EzlSdkManager ezlSdkManager;
        /**
         * TrafficEventHandler input, set through setProxy.
         */
        public TrafficEventHandler dependencies;

        @Override
        public Builder setDependencies(PaymentGraph paymentGraphServiceParam) {

            // checkNotNull rejects null at once with NullPointerException, so a null graph never
            // reaches build().
            this.module = Preconditions.checkNotNull(paymentGraphServiceParam);
            return this;
        }

        @Override
        public Builder setContext(Context contextParam) {

            // Null is refused here too, so build() only has to catch inputs that were never set.
            this.context = Preconditions.checkNotNull(contextParam);
            return this;
        }

        @Override
        public Builder setSdkManager(EzlSdkManager sdkManagerParam) {

            // The manager stored here is the same object the SDK-based use cases and view models
            // later receive.
            this.ezlSdkManager = Preconditions.checkNotNull(sdkManagerParam);
            return this;
        }

        @Override
        public Builder setProxy(TrafficEventHandler dependenciesParam) {

            // setProxy fills the dependencies field; the handler it stores reaches only the remote
            // data source.
            this.dependencies = Preconditions.checkNotNull(dependenciesParam);
            return this;
        }

        @Override
        public TransportComponent build() {

            // Each unset input fails with IllegalStateException naming its class. The checks run
            // in this order, so with nothing set the error names Context first.
            Preconditions.checkBuilderRequirement(context, Context.class);
            Preconditions.checkBuilderRequirement(ezlSdkManager, EzlSdkManager.class);
            Preconditions.checkBuilderRequirement(dependencies, TrafficEventHandler.class);
            Preconditions.checkBuilderRequirement(module, PaymentGraph.class);

            // Creates a new CoreModule for each build. The dispatcher, JSON codec and app
            // coroutine scope come from it, so those objects are never shared between two
            // components.
            return new TransportComponentImpl(new CoreModule(), module, context, ezlSdkManager, dependencies);
        }
    }
}
