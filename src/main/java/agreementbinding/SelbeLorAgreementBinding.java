/*
 * Holds typed references to the views of the partner agreement panel, so callers reach them
 * without lookups. bind looks up each required id under the root view in a fixed order. It returns
 * a binding whose fields are all found views, or throws when one is absent. The constructor just
 * stores what it is given, and getRoot returns the root passed in. Each field is final, so a
 * binding points at one view tree for its whole life and must be rebuilt if the layout is inflated
 * again.
 */
package agreementbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.design.button.WelriTecBoxButton;

/**
 * The overseas partner's agreement panel of the pay screen: its title, the agree button and the
 * rows that open each term (the GLN rows stand in for the two privacy rows for that partner).
 */
public final class SelbeLorAgreementBinding implements ViewBinding {
    /**
     * The view that bind was called with, kept as given.
     */
    @NonNull
    public final View root;

    @NonNull
    public final TextView selbeLorAgreeTitle;

    @NonNull
    public final WelriTecBoxButton selbeLorAgreeButton;

    @NonNull
    public final LinearLayout frameAgreementTerms;

    @NonNull
    public final LinearLayout frameAgreementQrPrivacyTransfer;

    @NonNull
    public final LinearLayout frameAgreementQrPrivacy3rdPartyProvision;

    /**
     * The four GLN rows are looked up and required like the others, so the layout must contain
     * them for bind to succeed.
     */
    @NonNull
    public final LinearLayout frameGlnAgreementThirdPartyPrivacyProvision;

    @NonNull
    public final LinearLayout frameGlnAgreementQrPersonalInfoCollectionConsent;

    @NonNull
    public final LinearLayout frameGlnAgreementQrProvidingPersonalInfo;

    @NonNull
    public final LinearLayout frameGlnAgreementQrOverseasSharingConsent;

    public SelbeLorAgreementBinding(@NonNull View root, @NonNull TextView selbeLorAgreeTitle, @NonNull WelriTecBoxButton selbeLorAgreeButton, @NonNull LinearLayout frameAgreementTerms, @NonNull LinearLayout frameAgreementQrPrivacyTransfer, @NonNull LinearLayout frameAgreementQrPrivacy3rdPartyProvision, @NonNull LinearLayout frameGlnAgreementThirdPartyPrivacyProvision, @NonNull LinearLayout frameGlnAgreementQrPersonalInfoCollectionConsent, @NonNull LinearLayout frameGlnAgreementQrProvidingPersonalInfo, @NonNull LinearLayout frameGlnAgreementQrOverseasSharingConsent) {
        this.root = root;
        this.selbeLorAgreeTitle = selbeLorAgreeTitle;
        this.selbeLorAgreeButton = selbeLorAgreeButton;
        this.frameAgreementTerms = frameAgreementTerms;
        this.frameAgreementQrPrivacyTransfer = frameAgreementQrPrivacyTransfer;
        this.frameAgreementQrPrivacy3rdPartyProvision = frameAgreementQrPrivacy3rdPartyProvision;
        this.frameGlnAgreementThirdPartyPrivacyProvision = frameGlnAgreementThirdPartyPrivacyProvision;
        this.frameGlnAgreementQrPersonalInfoCollectionConsent = frameGlnAgreementQrPersonalInfoCollectionConsent;
        this.frameGlnAgreementQrProvidingPersonalInfo = frameGlnAgreementQrProvidingPersonalInfo;
        this.frameGlnAgreementQrOverseasSharingConsent = frameGlnAgreementQrOverseasSharingConsent;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Finds the panel's views under rootView; the first missing one is named in the exception. */
    @NonNull
    public static SelbeLorAgreementBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so when the block is left early it names the
        // lookup that failed.
        int id;
        // A labeled block: each failed lookup breaks out of it to the throw below, while success
        // returns from inside it, so the code after the block runs only when a view is missing.
        missingId: {
            // Lookups go in field order; with the title and the button both absent, id stays at
            // the title's and the title is the one reported.
            id = R.id.selbe_lor_agree_title;
            TextView selbeLorAgreeTitle = ViewBindings.findChildViewById(rootView, id);
            if (selbeLorAgreeTitle == null) {
                break missingId;
            }

            id = R.id.selbe_lor_agree_button;
            WelriTecBoxButton selbeLorAgreeButton = ViewBindings.findChildViewById(rootView, id);
            if (selbeLorAgreeButton == null) {
                break missingId;
            }

            id = R.id.frame_agreement_terms;
            LinearLayout frameAgreementTerms = ViewBindings.findChildViewById(rootView, id);
            if (frameAgreementTerms == null) {
                break missingId;
            }

            id = R.id.frame_agreement_qr_privacy_transfer;
            LinearLayout frameAgreementQrPrivacyTransfer = ViewBindings.findChildViewById(rootView, id);
            if (frameAgreementQrPrivacyTransfer == null) {
                break missingId;
            }

            id = R.id.frame_agreement_qr_privacy_3rd_party_provision;
            LinearLayout frameAgreementQrPrivacy3rdPartyProvision = ViewBindings.findChildViewById(rootView, id);
            if (frameAgreementQrPrivacy3rdPartyProvision == null) {
                break missingId;
            }

            id = R.id.frame_gln_agreement_third_party_privacy_provision;
            LinearLayout frameGlnAgreementThirdPartyPrivacyProvision = ViewBindings.findChildViewById(rootView, id);
            if (frameGlnAgreementThirdPartyPrivacyProvision == null) {
                break missingId;
            }

            id = R.id.frame_gln_agreement_qr_personal_info_collection_consent;
            LinearLayout frameGlnAgreementQrPersonalInfoCollectionConsent = ViewBindings.findChildViewById(rootView, id);
            if (frameGlnAgreementQrPersonalInfoCollectionConsent == null) {
                break missingId;
            }

            id = R.id.frame_gln_agreement_qr_providing_personal_info;
            LinearLayout frameGlnAgreementQrProvidingPersonalInfo = ViewBindings.findChildViewById(rootView, id);
            if (frameGlnAgreementQrProvidingPersonalInfo == null) {
                break missingId;
            }

            id = R.id.frame_gln_agreement_qr_overseas_sharing_consent;
            LinearLayout frameGlnAgreementQrOverseasSharingConsent = ViewBindings.findChildViewById(rootView, id);
            if (frameGlnAgreementQrOverseasSharingConsent == null) {
                break missingId;
            }

            // Reached only after all nine lookups returned non-null; the found views plus rootView
            // fill the ten fields.
            return new SelbeLorAgreementBinding(rootView, selbeLorAgreeTitle, selbeLorAgreeButton, frameAgreementTerms, frameAgreementQrPrivacyTransfer, frameAgreementQrPrivacy3rdPartyProvision, frameGlnAgreementThirdPartyPrivacyProvision, frameGlnAgreementQrPersonalInfoCollectionConsent, frameGlnAgreementQrProvidingPersonalInfo, frameGlnAgreementQrOverseasSharingConsent);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message, so
        // a missing agree button is reported by its name rather than by a number.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown, not returned, so a panel layout lacking any of the nine ids never
        // yields a binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
