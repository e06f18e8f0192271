/*
 * Binds the lens_scanner layout: a FrameLayout root with sixteen required descendants, including
 * image, text, layout, placeholder and custom scanner views. inflate and inflateAndAttach build
 * the view tree and pass it to bind. bind looks up the sixteen ids in a fixed order and stops at
 * the first one that is not found. When all are present, the root is cast to FrameLayout and
 * stored twice, as rootView and as rootFrame, so both fields refer to the same object.
 */
package app.lens.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;

import com.pririnor.payapp.feature.lens.ui.MpmAimView;
import com.pririnor.payapp.feature.lens.ui.MpmCrosslineView;
import com.pririnor.payapp.feature.lens.ui.MpmHoleView;
import com.pririnor.payapp.feature.lens.ui.QRAnswerView;
import com.pririnor.payapp.feature.lens.ui.R;
import com.pririnor.welritec.design.WelriTecTextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LensScannerBinding implements ViewBinding {

    /**
     * Returned by getRoot; when the binding is built by bind, this holds the same object as
     * rootFrame.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView bizWalletLogo;
    @NonNull
    public final MpmCrosslineView crosslineView;
    @NonNull
    public final LinearLayout titleTextFrame;
    @NonNull
    public final ConstraintLayout promotionBanner;
    @NonNull
    public final View loadingBlackScreen;
    @NonNull
    public final MpmAimView aimView;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final MpmHoleView holeView;
    @NonNull
    public final TextView titleLowerText;
    @NonNull
    public final TextView titleUpperText;
    @NonNull
    public final ImageView npayLogo;
    @NonNull
    public final WelriTecTextView overseasDescription;
    @NonNull
    public final ImageView overseasLogo1;
    @NonNull
    public final ImageView overseasLogo2;
    @NonNull
    public final Placeholder focusPlaceholder;
    @NonNull
    public final QRAnswerView qrAnswerView;
    /**
     * Set from the constructor's last parameter, which is named rootView, not from its first one.
     */
    @NonNull
    public final FrameLayout rootFrame;

    /**
     * Parameter names differ from the fields. rootView_ feeds the rootView field,
     * frameMpmTitleText feeds titleTextFrame, placeHolderFocusSize feeds focusPlaceholder, and the
     * trailing rootView parameter feeds rootFrame. Argument order must match the call in bind:
     * many neighbouring parameters share a type, so a swap would still compile.
     */
    public LensScannerBinding(@NonNull FrameLayout rootView_, @NonNull ImageView bizWalletLogo,
            @NonNull MpmCrosslineView crosslineView, @NonNull LinearLayout frameMpmTitleText,
            @NonNull ConstraintLayout frameOverseasPromotionBanner, @NonNull View loadingBlackScreen,
            @NonNull MpmAimView mpmAimView, @NonNull ImageView mpmCloseButton, @NonNull MpmHoleView mpmHoleView,
            @NonNull TextView mpmTitleLowerText, @NonNull TextView mpmTitleUpperText, @NonNull ImageView npayLogo,
            @NonNull WelriTecTextView overseasDescription, @NonNull ImageView overseasLogo1,
            @NonNull ImageView overseasLogo2, @NonNull Placeholder placeHolderFocusSize,
            @NonNull QRAnswerView qrAnswerView, @NonNull FrameLayout rootView) {
        this.rootView = rootView_;
        this.bizWalletLogo = bizWalletLogo;
        this.crosslineView = crosslineView;
        this.titleTextFrame = frameMpmTitleText;
        this.promotionBanner = frameOverseasPromotionBanner;
        this.loadingBlackScreen = loadingBlackScreen;
        this.aimView = mpmAimView;
        this.closeButton = mpmCloseButton;
        this.holeView = mpmHoleView;
        this.titleLowerText = mpmTitleLowerText;
        this.titleUpperText = mpmTitleUpperText;
        this.npayLogo = npayLogo;
        this.overseasDescription = overseasDescription;
        this.overseasLogo1 = overseasLogo1;
        this.overseasLogo2 = overseasLogo2;
        this.focusPlaceholder = placeHolderFocusSize;
        this.qrAnswerView = qrAnswerView;
        this.rootFrame = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LensScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    /**
     * Inflates with the inflater's attach flag false, adds the view to parent by hand when asked,
     * then binds. A true flag with a null parent fails at addView.
     */
    @NonNull
    public static LensScannerBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Because the attach flag is false, inflate returns the layout's own root rather than
        // parent, and that root is what bind receives.
        View root = inflater.inflate(R.layout.lens_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the same order as the constructor parameters. When several views are missing,
     * only the first one in that order appears in the exception.
     */
    @NonNull
    public static LensScannerBinding bind(@NonNull View rootView) {
        // The first required view that is missing is reported by its resource name.
        int id;
        // A break from any step skips the constructor call; id still holds the id that failed, and
        // the code after the block turns it into a name.
        MISSING_ID:
        {
            id = R.id.biz_wallet_logo;
            ImageView bizWalletLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bizWalletLogo == null) {
                break MISSING_ID;
            }

            id = R.id.crossline_view;
            MpmCrosslineView crosslineView = (MpmCrosslineView) ViewBindings.findChildViewById(rootView, id);
            if (crosslineView == null) {
                break MISSING_ID;
            }

            id = R.id.title_text_frame;
            LinearLayout titleTextFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleTextFrame == null) {
                break MISSING_ID;
            }

            id = R.id.promotion_banner;
            ConstraintLayout promotionBanner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (promotionBanner == null) {
                break MISSING_ID;
            }

            id = R.id.loading_black_screen;
            // Looked up as a plain View with no cast, so a view of any type that carries this id
            // is accepted.
            View loadingBlackScreen = ViewBindings.findChildViewById(rootView, id);
            if (loadingBlackScreen == null) {
                break MISSING_ID;
            }

            id = R.id.aim_view;
            MpmAimView aimView = (MpmAimView) ViewBindings.findChildViewById(rootView, id);
            if (aimView == null) {
                break MISSING_ID;
            }

            id = R.id.close_button;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break MISSING_ID;
            }

            id = R.id.hole_view;
            MpmHoleView holeView = (MpmHoleView) ViewBindings.findChildViewById(rootView, id);
            if (holeView == null) {
                break MISSING_ID;
            }

            id = R.id.title_lower_text;
            TextView titleLowerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleLowerText == null) {
                break MISSING_ID;
            }

            id = R.id.title_upper_text;
            TextView titleUpperText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleUpperText == null) {
                break MISSING_ID;
            }

            id = R.id.npay_logo;
            ImageView npayLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (npayLogo == null) {
                break MISSING_ID;
            }

            id = R.id.overseas_description;
            // Cast to the design-library text view type; a plain TextView with this id would throw
            // ClassCastException here.
            WelriTecTextView overseasDescription = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (overseasDescription == null) {
                break MISSING_ID;
            }

            id = R.id.overseas_logo1;
            ImageView overseasLogo1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (overseasLogo1 == null) {
                break MISSING_ID;
            }

            id = R.id.overseas_logo2;
            ImageView overseasLogo2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (overseasLogo2 == null) {
                break MISSING_ID;
            }

            id = R.id.focus_placeholder;
            // Placeholder is a ConstraintLayout helper view, but it must still be present with
            // this id or binding stops.
            Placeholder focusPlaceholder = (Placeholder) ViewBindings.findChildViewById(rootView, id);
            if (focusPlaceholder == null) {
                break MISSING_ID;
            }

            id = R.id.qr_answer_view;
            QRAnswerView qrAnswerView = (QRAnswerView) ViewBindings.findChildViewById(rootView, id);
            if (qrAnswerView == null) {
                break MISSING_ID;
            }

            // The root frame is both the binding root and the view carrying the root id.
            FrameLayout rootFrame = (FrameLayout) rootView;

            // findChildViewById searches only below the root, so the root is never looked up by id
            // and cannot be reported missing. Instead, the unchecked cast throws
            // ClassCastException if the layout root is not a FrameLayout.
            return new LensScannerBinding((FrameLayout) rootView, bizWalletLogo, crosslineView,
                    titleTextFrame, promotionBanner, loadingBlackScreen,
                    aimView, closeButton, holeView,
                    titleLowerText, titleUpperText, npayLogo,
                    overseasDescription, overseasLogo1, overseasLogo2,
                    focusPlaceholder, qrAnswerView, rootFrame);
        }
        // getResourceName turns the numeric id into its full resource name for the message; this
        // line is reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
