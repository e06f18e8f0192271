/*
 * Dagger factory that builds a WalletLocalDataSource from an application Context, an AuthSession
 * and a DevSettingProvider. get pulls one value from each stored provider and passes them to
 * provideInstance, which constructs a new instance on every call. Reusing that instance is left to
 * the scope named in the metadata and to the code that wraps this factory.
 */
package core.datalayer.di;

import android.content.Context;

import app.devsettings.DevSettingProvider;

import com.pririnor.payapp.core.auth.AuthSession;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The metadata marks the Context dependency as the application context and records the data-layer
 * scope the binding belongs to.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("com.pririnor.payapp.core.datalayer.di.DataLayerScope")
public final class SessionContextFactory implements Factory<WalletLocalDataSource> {

    public final Provider<AuthSession> authSessionProvider;

    public final Provider<Context> contextProvider;

    public final Provider<DevSettingProvider> serviceProvider;

    /**
     * The parameters come in the order context, authSession, service, which differs from the field
     * order; create and get follow the parameter order.
     */
    public SessionContextFactory(Provider<Context> contextProvider, Provider<AuthSession> authSessionProvider, Provider<DevSettingProvider> serviceProvider) {
        this.contextProvider = contextProvider;
        this.authSessionProvider = authSessionProvider;
        this.serviceProvider = serviceProvider;
    }

    public static SessionContextFactory create(Provider<Context> contextProvider, Provider<AuthSession> authSessionProvider, Provider<DevSettingProvider> serviceProvider) {
        return new SessionContextFactory(contextProvider, authSessionProvider, serviceProvider);
    }

    /**
     * Static so a value can be built from ready dependencies without providers; each call returns
     * a new instance.
     */
    public static WalletLocalDataSource provideInstance(Context context, AuthSession authSession, DevSettingProvider devSettingProvider) {
        return new WalletLocalDataSource(context, authSession, devSettingProvider);
    }

    @Override
    public WalletLocalDataSource get() {
        // Arguments are passed in the order the WalletLocalDataSource constructor takes them:
        // context, session, then dev settings.
        return provideInstance(this.contextProvider.get(), this.authSessionProvider.get(), this.serviceProvider.get());
    }
}
