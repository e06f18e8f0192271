package app.payment.webview;

import fk0.e_2;

@e_2(hk0.c_2.class)
@tk0.a_2(topLevelClass = TermsBottomSheetFragment.class)
@vk0.e_2
public interface TermsBottomSheetFragmentComponent {

    /**
     * Fills the fragment's injected fields. HiltFragment.inject calls it at most once per
     * instance.
     */
    void inject(TermsBottomSheetFragment termsBottomSheetFragment);
}
