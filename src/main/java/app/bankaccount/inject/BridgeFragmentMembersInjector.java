/*
 * Fills the inAppBrowser field of AddBankAccountBridgeFragment: injectMembers takes a
 * WebViewNavigator from the stored provider and assigns it through the static injectInAppBrowser,
 * which can also be called directly with a fragment and a navigator.
 */
package app.bankaccount.inject;

import app.webview.nav.WebViewNavigator;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class BridgeFragmentMembersInjector implements MembersInjector<AddBankAccountBridgeFragment> {
    public final Provider<WebViewNavigator> inAppBrowserProvider;

    public BridgeFragmentMembersInjector(Provider<WebViewNavigator> browser) {
        inAppBrowserProvider = browser;
    }

    public static MembersInjector<AddBankAccountBridgeFragment> create(Provider<WebViewNavigator> browser) {
        return new BridgeFragmentMembersInjector(browser);
    }

    @InjectedFieldSignature("com.pririnor.payapp.feature.pay.ui.bankaccount.AddBankAccountBridgeFragment.inAppBrowser")
    public static void injectInAppBrowser(AddBankAccountBridgeFragment fragment, WebViewNavigator browser) {
        fragment.inAppBrowser = browser;
    }

    @Override
    public void injectMembers(AddBankAccountBridgeFragment instance) {
        // Calls get on each injection, so whether fragments share one navigator depends on the
        // provider's scope.
        injectInAppBrowser(instance, inAppBrowserProvider.get());
    }
}
