/*
 * Builds MstPayProcessor objects for Dagger from twelve Providers. They supply
 * GetAllNPayCardUseCase, GetMstOtcUseCase, PaymentInMemoryRepository, PayAppPaymentSessionManager,
 * PostMstPaymentStateUseCase, PayExceptionUiHandler, ContextVibrator, HandheldWearEventBus,
 * ReadyStateHolder, PaymentAccountCoordinator, SimSubscriptionProvider and AppInfo2. The
 * constructor and create() only store the providers. get() resolves all twelve in field order on
 * every call and passes them to newInstance, which forwards them by position to the
 * MstPayProcessor constructor. Nothing is cached here, so each get() yields a new processor unless
 * the binding is scoped elsewhere.
 */
package com.pririnor.payapp.feature.pay.ui.mst;

import app.info.AppInfo2;
import app.state.ReadyStateHolder;
import app.telephony.sim.SimSubscriptionProvider;
import app.util.ContextVibrator;
import com.pririnor.payapp.common.eventbus.HandheldWearEventBus;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetAllNPayCardUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.GetMstOtcUseCase;
import com.pririnor.payapp.feature.pay.core.domain.usecase.PostMstPaymentStateUseCase;
import com.pririnor.payapp.feature.pay.core.paystate.PayAppPaymentSessionManager;
import com.pririnor.payapp.feature.pay.core.support.PaymentAccountCoordinator;
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import exception.PayExceptionUiHandler;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class MstPayProcessorFactory implements Factory<MstPayProcessor> {
    public final Provider<GetAllNPayCardUseCase> getAllNPayCardUseCaseProvider;

    public final Provider<GetMstOtcUseCase> getMstOtcUseCaseProvider;

    public final Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider;

    public final Provider<PayAppPaymentSessionManager> payAppPaymentSessionManagerProvider;

    public final Provider<PostMstPaymentStateUseCase> postMstPaymentStateUseCaseProvider;

    /**
     * Supplies the PayExceptionUiHandler, the sixth value passed to MstPayProcessor. The
     * HandheldWearEventBus comes from handheldWearEventBusProvider2, the eighth value.
     */
    public final Provider<PayExceptionUiHandler> handheldWearEventBusProvider;

    /**
     * Supplies the ContextVibrator, the seventh argument of the processor constructor.
     */
    public final Provider<ContextVibrator> mstPayEventProvider;

    public final Provider<HandheldWearEventBus> handheldWearEventBusProvider2;

    /**
     * This provider and the next three supply, in order, ReadyStateHolder,
     * PaymentAccountCoordinator, SimSubscriptionProvider and AppInfo2. They reach MstPayProcessor
     * by position as its ninth to twelfth arguments.
     */
    public final Provider<ReadyStateHolder> mstRepositoryProvider;

    public final Provider<PaymentAccountCoordinator> mstSupportProvider;

    public final Provider<SimSubscriptionProvider> mstSessionProvider;

    public final Provider<AppInfo2> mstLoggerProvider;

    /**
     * Stores the references without calling them. A provider that fails therefore fails only when
     * get() runs, not when the factory is built.
     */
    public MstPayProcessorFactory(
            Provider<GetAllNPayCardUseCase> getAllNPayCardUseCaseProvider,
            Provider<GetMstOtcUseCase> getMstOtcUseCaseProvider,
            Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
            Provider<PayAppPaymentSessionManager> payAppPaymentSessionManagerProvider,
            Provider<PostMstPaymentStateUseCase> postMstPaymentStateUseCaseProvider,
            Provider<PayExceptionUiHandler> handheldWearEventBusProvider,
            Provider<ContextVibrator> mstPayEventProvider,
            Provider<HandheldWearEventBus> handheldWearEventBusProvider2,
            Provider<ReadyStateHolder> mstRepositoryProvider,
            Provider<PaymentAccountCoordinator> mstSupportProvider,
            Provider<SimSubscriptionProvider> mstSessionProvider,
            Provider<AppInfo2> mstLoggerProvider) {
        this.getAllNPayCardUseCaseProvider = getAllNPayCardUseCaseProvider;
        this.getMstOtcUseCaseProvider = getMstOtcUseCaseProvider;
        this.paymentInMemoryRepositoryProvider = paymentInMemoryRepositoryProvider;
        this.payAppPaymentSessionManagerProvider = payAppPaymentSessionManagerProvider;
        this.postMstPaymentStateUseCaseProvider = postMstPaymentStateUseCaseProvider;
        this.handheldWearEventBusProvider = handheldWearEventBusProvider;
        this.mstPayEventProvider = mstPayEventProvider;
        this.handheldWearEventBusProvider2 = handheldWearEventBusProvider2;
        this.mstRepositoryProvider = mstRepositoryProvider;
        this.mstSupportProvider = mstSupportProvider;
        this.mstSessionProvider = mstSessionProvider;
        this.mstLoggerProvider = mstLoggerProvider;
    }

    @Override
    public MstPayProcessor get() {
        // Providers resolve left to right in argument order. If one throws, the earlier ones have
        // already produced values, and no processor is returned.
        return newInstance(getAllNPayCardUseCaseProvider.get(), getMstOtcUseCaseProvider.get(), paymentInMemoryRepositoryProvider.get(), payAppPaymentSessionManagerProvider.get(), postMstPaymentStateUseCaseProvider.get(), handheldWearEventBusProvider.get(), mstPayEventProvider.get(), handheldWearEventBusProvider2.get(), mstRepositoryProvider.get(), mstSupportProvider.get(), mstSessionProvider.get(), mstLoggerProvider.get());
    }

    /**
     * Same as the constructor. Unlike the no-argument factories, which share one Holder instance,
     * this returns a new factory on every call.
     */
    public static MstPayProcessorFactory create(
            Provider<GetAllNPayCardUseCase> getAllNPayCardUseCaseProvider,
            Provider<GetMstOtcUseCase> getMstOtcUseCaseProvider,
            Provider<PaymentInMemoryRepository> paymentInMemoryRepositoryProvider,
            Provider<PayAppPaymentSessionManager> payAppPaymentSessionManagerProvider,
            Provider<PostMstPaymentStateUseCase> postMstPaymentStateUseCaseProvider,
            Provider<PayExceptionUiHandler> handheldWearEventBusProvider,
            Provider<ContextVibrator> mstPayEventProvider,
            Provider<HandheldWearEventBus> handheldWearEventBusProvider2,
            Provider<ReadyStateHolder> mstRepositoryProvider,
            Provider<PaymentAccountCoordinator> mstSupportProvider,
            Provider<SimSubscriptionProvider> mstSessionProvider,
            Provider<AppInfo2> mstLoggerProvider) {
        return new MstPayProcessorFactory(getAllNPayCardUseCaseProvider, getMstOtcUseCaseProvider, paymentInMemoryRepositoryProvider, payAppPaymentSessionManagerProvider, postMstPaymentStateUseCaseProvider, handheldWearEventBusProvider, mstPayEventProvider, handheldWearEventBusProvider2, mstRepositoryProvider, mstSupportProvider, mstSessionProvider, mstLoggerProvider);
    }

    /**
     * Lets callers that already hold all twelve values build a processor without providers. No
     * checks are made here; each argument goes to MstPayProcessor unchanged and in the same
     * position.
     */
    public static MstPayProcessor newInstance(GetAllNPayCardUseCase getAllNPayCardUseCase,
                                              GetMstOtcUseCase getMstOtcUseCase,
                                              PaymentInMemoryRepository paymentInMemoryRepository,
                                              PayAppPaymentSessionManager payAppPaymentSessionManager,
                                              PostMstPaymentStateUseCase postMstPaymentStateUseCase,
                                              PayExceptionUiHandler handheldWearEventBus,
                                              ContextVibrator mstPayEvent, HandheldWearEventBus handheldWearEventBus2,
                                              ReadyStateHolder mstRepository,
                                              PaymentAccountCoordinator mstSupport,
                                              SimSubscriptionProvider mstSession, AppInfo2 mstLogger) {
        return new MstPayProcessor(getAllNPayCardUseCase, getMstOtcUseCase, paymentInMemoryRepository, payAppPaymentSessionManager, postMstPaymentStateUseCase, handheldWearEventBus, mstPayEvent, handheldWearEventBus2, mstRepository, mstSupport, mstSession, mstLogger);
    }
}
