/*
 * The Builder collects the application Context, then build creates one CreditCardScanComponentImpl
 * whose initialize wires the providers in dependency order. The cached dispatcher feeds a cipher
 * suite made on demand, which feeds the CardScanViewModel provider. That provider is the single
 * entry of the view model map behind a cached ViewModelFactory. The fragment inject methods only
 * set that factory, so the fragments ask it for view models later.
 */
package creditcard.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.pririnor.welritec.core.dispatcher.DispatcherProvider;
import com.pririnor.welritec.recognize.creditcard.CardScanViewModel;
import com.pririnor.welritec.recognize.creditcard.CardScanViewModel_Factory;
import com.pririnor.welritec.recognize.creditcard.CreditCardScanActivity;
import com.pririnor.welritec.recognize.creditcard.CreditCardScanConfirmFragment;
import com.pririnor.welritec.recognize.creditcard.CreditCardScanConfirmFragment_MembersInjector;
import com.pririnor.welritec.recognize.creditcard.CreditCardScanFragment;
import com.pririnor.welritec.recognize.creditcard.CreditCardScanFragment_MembersInjector;
import com.pririnor.welritec.recognize.creditcard.CreditCardScanMainFragment;
import com.pririnor.welritec.recognize.creditcard.CreditCardScanMainFragment_MembersInjector;
import com.pririnor.welritec.recognize.creditcard.secure.CardDataCipherSuite;

import core.CoreModule;
import core.DispatcherModule;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

/**
 * The credit card scan screens' graph, written by hand in the form Dagger generates. Each build()
 * makes a new component with its own singletons (dispatchers, view model factory).
 */
@DaggerGenerated
public final class DaggerCreditCardScanComponent {
    private DaggerCreditCardScanComponent() {
    }

    public static CreditCardScanComponent.Builder builder() {
        return new Builder();
    }

    /**
     * setAppContext must be called before build().
     */
    public static final class Builder implements CreditCardScanComponent.Builder {
        private Context appContext;

        @Override
        public Builder setAppContext(Context appContext) {
            // checkNotNull rejects a null context with a NullPointerException at this setter,
            // before build is reached.
            this.appContext = Preconditions.checkNotNull(appContext);
            return this;
        }

        @Override
        public CreditCardScanComponent build() {
            // Throws IllegalStateException when setAppContext was never called.
            Preconditions.checkBuilderRequirement(appContext, Context.class);
            // Uses a fresh CoreModule per build. DispatcherModule calls the module again on each
            // get, so caching comes only from the DoubleCheck in initialize.
            return new CreditCardScanComponentImpl(new CoreModule(), appContext);
        }
    }

    public static final class CreditCardScanComponentImpl implements CreditCardScanComponent {
        public final CreditCardScanComponentImpl component = this;
        public Provider<Context> appContextProvider;
        public Provider<DispatcherProvider> dispatcherProvider;
        public Provider<CardDataCipherSuite> cardDataCipherSuiteProvider;
        public Provider<CardScanViewModel> cardScanViewModelProvider;
        public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;
        public Provider<ViewModelFactory> viewModelFactoryProvider;

        /**
         * initialize runs inside the constructor, so every provider field is set before any inject
         * method can be called.
         */
        public CreditCardScanComponentImpl(CoreModule coreModule, Context appContext) {
            initialize(coreModule, appContext);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public final void initialize(CoreModule coreModule, Context appContext) {
            this.appContextProvider = InstanceFactory.create(appContext);
            // DoubleCheck calls the module once, so every cipher suite this component builds
            // shares one DispatcherProvider.
            this.dispatcherProvider = DoubleCheck.provider(DispatcherModule.provideDispatcher(coreModule));
            // CardDataCipherSuite has no factory in the tree; it is built from its @Inject
            // constructor on every get(), as an unscoped binding.
            this.cardDataCipherSuiteProvider = () -> new CardDataCipherSuite(dispatcherProvider.get());
            // Needs cardDataCipherSuiteProvider already assigned: the provider's current value is
            // passed in, so assigning it after this line would hand null here.
            this.cardScanViewModelProvider = CardScanViewModel_Factory.create(cardDataCipherSuiteProvider);
            // Builds a one-entry map from the view model class to its provider, so view models are
            // made only when asked for. The raw Provider cast fits CardScanViewModel's provider to
            // the map's Provider<ViewModel> values. The map is built after the view model provider
            // for the same ordering reason as above.
            this.viewModelMapProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(CardScanViewModel.class, (Provider) cardScanViewModelProvider).build();
            // ViewModelFactory is @Singleton: one per component.
            this.viewModelFactoryProvider = DoubleCheck.provider(() -> new ViewModelFactory((Map) viewModelMapProvider.get()));
        }

        @Override
        public void injectMainFragment(CreditCardScanMainFragment fragment) {
            // Each inject call reads through the cached factory provider. The main, scan and
            // confirm fragments of one component therefore receive the same ViewModelFactory
            // instance.
            CreditCardScanMainFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        }

        @Override
        public void injectFragment(CreditCardScanFragment fragment) {
            CreditCardScanFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        }

        /**
         * The activity has no injected members.
         */
        @Override
        public void injectActivity(CreditCardScanActivity activity) {
        }

        @Override
        public void injectConfirmFragment(CreditCardScanConfirmFragment fragment) {
            CreditCardScanConfirmFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        }
    }
}
