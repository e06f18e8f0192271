/*
 * Hilt entry point, installed in the fragment component, whose single inject method
 * HiltFragment.inject calls to fill the fragment's fields.
 */
package app.payment.webview;

import dagger.hilt.InstallIn;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = WebViewBottomSheetFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface TermsBottomSheetFragmentComponent {

    void inject(WebViewBottomSheetFragment termsBottomSheetFragment);
}
