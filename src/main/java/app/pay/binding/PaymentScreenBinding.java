/*
 * Binds the payment_screen layout to typed fields: a root PaymentMotionLayout, many required child
 * views and two nested bindings for sub-trees. inflate and inflateWithParent inflate without
 * attaching, add the view to the parent when asked, and pass it to bind. bind works in two stages:
 * it first resolves the final fields and hands them to the constructor, then writes the mutable
 * fields straight into the new object. Every lookup runs in a fixed order, and the first id that
 * yields no view ends both stages with a NullPointerException naming it, so a binding returned
 * from bind has all its fields set.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import agreementbinding.SelbeLorAgreementBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.payapp.feature.pay.ui.customview.ClippingRelativeLayout;
import com.pririnor.payapp.feature.pay.ui.customview.CommonErrorView;
import com.pririnor.payapp.feature.pay.ui.customview.CommonPayLockedView;
import com.pririnor.payapp.feature.pay.ui.customview.CommonPayProcessingView;
import com.pririnor.payapp.feature.pay.ui.customview.MaintenanceView;
import com.pririnor.payapp.feature.pay.ui.customview.MstInternalErrorView;
import com.pririnor.payapp.feature.pay.ui.customview.NPayAgreementView;
import com.pririnor.payapp.feature.pay.ui.customview.NPayCardUnavailableView;
import com.pririnor.payapp.feature.pay.ui.customview.NPayOverseasCurrencyView;
import com.pririnor.payapp.feature.pay.ui.customview.NPayPointDrawView;
import com.pririnor.payapp.feature.pay.ui.customview.NPaySignatureView;
import com.pririnor.payapp.feature.pay.ui.customview.OpenBankingAgreementView;
import com.pririnor.payapp.feature.pay.ui.customview.PayNormalSummaryView;
import com.pririnor.payapp.feature.pay.ui.customview.PayRightAwayInfoView;
import com.pririnor.payapp.feature.pay.ui.customview.PaymentFinishView;
import com.pririnor.payapp.feature.pay.ui.customview.PaymentMotionLayout;
import com.pririnor.welritec.design.WelriTecTextView;

public final class PaymentScreenBinding implements ViewBinding {
    /**
     * The inflated layout root; getRoot returns it, and bind fills it by casting rootView.
     */
    @NonNull public final PaymentMotionLayout root;

    @NonNull public final NPayAgreementView agreementView;

    @NonNull public final NPayCardUnavailableView cardUnavailableView;

    @NonNull public final ImageView backImage;

    @NonNull public final CommonErrorView errorView;

    @NonNull public final PaymentFinishView finishView;

    @NonNull public final FrameLayout headerContainer;

    @NonNull public final FrameLayout bodyContainer;

    @NonNull public final FrameLayout footerContainer;

    @NonNull public final FrameLayout sheetContainer;

    @NonNull public final FrameLayout dialogContainer;

    @NonNull public final FrameLayout overlayContainer;

    @NonNull public final FrameLayout progressContainer;

    @NonNull public final ConstraintLayout contentLayout;

    @NonNull public final FrameLayout bannerContainer;

    @NonNull public final MaintenanceView maintenanceView;

    @NonNull public final View dividerView;

    /**
     * Holds the same object as root, because bind fills both from the cast rootView rather than
     * from a separate lookup.
     */
    @NonNull public final PaymentMotionLayout motionLayout;

    @NonNull public final FrameLayout lockContainer;

    @NonNull public final MstInternalErrorView internalErrorView;

    @NonNull public final LottieAnimationView loadingAnimation;

    @NonNull public final FrameLayout loadingContainer;

    @NonNull public final LottieAnimationView processingAnimation;

    @NonNull public final FrameLayout stepContainer;

    @NonNull public final LinearLayout summaryLayout;

    @NonNull public final PayNormalSummaryView normalSummaryView;

    @NonNull public final OpenBankingAgreementView openBankingAgreementView;

    /**
     * A nested binding over the payment_info sub-tree, whose own children are resolved by
     * BoxButtonMenuBinding.bind rather than by this class.
     */
    @NonNull public final BoxButtonMenuBinding paymentInfo;

    @NonNull public final ImageView iconImage;

    @NonNull public final ImageView logoImage;

    @NonNull public final WelriTecTextView titleText;

    @NonNull public final WelriTecTextView subtitleText;

    @NonNull public final ConstraintLayout infoLayout;

    @NonNull public final NPayOverseasCurrencyView overseasCurrencyView;

    @NonNull public final ImageView arrowImage;

    @NonNull public final ImageView checkImage;

    @NonNull public final ImageView helpImage;

    @NonNull public final ImageView closeImage;

    @NonNull public final CommonPayLockedView lockedView;

    @NonNull public final NPayPointDrawView pointDrawView;

    @NonNull public final CommonPayProcessingView processingView;

    @NonNull public final ImageFilterView filterImage;

    @NonNull public final ImageView noticeImage;

    @NonNull public final FrameLayout noticeContainer;

    @NonNull public final PayRightAwayInfoView rightAwayInfoView;

    @NonNull public final NPaySignatureView signatureView;

    @NonNull public final Space spacer;

    @NonNull public final View bottomDivider;

    @NonNull public final TabLayout tabLayout;

    @NonNull public final ClippingRelativeLayout clippingLayout;

    @NonNull public final View footerDivider;

    // The pay code, MST and overseas-code views the payment UI handler drives; set by bind.
    @NonNull public FrameLayout qrBg;

    /**
     * Like every field from qrBg on, it is not final and the constructor leaves it null. Only bind
     * assigns it, so a binding built directly through the constructor has these fields empty until
     * the caller sets them.
     */
    @NonNull public ImageView qrImage;

    @NonNull public FrameLayout frameQrAndLogo;

    @NonNull public ImageView overseasQrImage;

    @NonNull public ImageView overseasBarcodeImage;

    @NonNull public ImageView overseasQrLogo;

    @NonNull public ImageView overseasBarcodeLogo;

    @NonNull public ImageView overseasServiceLogo;

    @NonNull public TextView overseasBarcodeNumber;

    @NonNull public TextView overseasBottomDescriptionText;

    @NonNull public ImageView domesticHelpIcon;

    @NonNull public ImageView overseasHelpIcon;

    @NonNull public FrameLayout frameNudgeAd;

    @NonNull public FrameLayout frameNudgeLoading;

    @NonNull public FrameLayout fullscreenUi;

    @NonNull public FrameLayout mstView;

    @NonNull public FrameLayout mstLoadingView;

    @NonNull public LottieAnimationView mstReadyAnimView;

    @NonNull public LottieAnimationView mstLoadingAnimView;

    @NonNull public FrameLayout tabViewContainer;

    /**
     * Nested binding for the overseas_agree_view sub-tree; it is the last field bind sets before
     * returning.
     */
    @NonNull public SelbeLorAgreementBinding overseasAgreeViewBinding;

    public PaymentScreenBinding(@NonNull PaymentMotionLayout root,
        @NonNull NPayAgreementView agreementView,
        @NonNull NPayCardUnavailableView cardUnavailableView, @NonNull ImageView backImage,
        @NonNull CommonErrorView errorView, @NonNull PaymentFinishView finishView,
        @NonNull FrameLayout headerContainer, @NonNull FrameLayout bodyContainer,
        @NonNull FrameLayout footerContainer, @NonNull FrameLayout sheetContainer,
        @NonNull FrameLayout dialogContainer, @NonNull FrameLayout overlayContainer,
        @NonNull FrameLayout progressContainer, @NonNull ConstraintLayout contentLayout,
        @NonNull FrameLayout bannerContainer, @NonNull MaintenanceView maintenanceView,
        @NonNull View dividerView, @NonNull PaymentMotionLayout motionLayout,
        @NonNull FrameLayout lockContainer, @NonNull MstInternalErrorView internalErrorView,
        @NonNull LottieAnimationView loadingAnimation, @NonNull FrameLayout loadingContainer,
        @NonNull LottieAnimationView processingAnimation, @NonNull FrameLayout stepContainer,
        @NonNull LinearLayout summaryLayout, @NonNull PayNormalSummaryView normalSummaryView,
        @NonNull OpenBankingAgreementView openBankingAgreementView,
        @NonNull BoxButtonMenuBinding paymentInfo, @NonNull ImageView iconImage,
        @NonNull ImageView logoImage, @NonNull WelriTecTextView titleText,
        @NonNull WelriTecTextView subtitleText, @NonNull ConstraintLayout infoLayout,
        @NonNull NPayOverseasCurrencyView overseasCurrencyView, @NonNull ImageView arrowImage,
        @NonNull ImageView checkImage, @NonNull ImageView helpImage, @NonNull ImageView closeImage,
        @NonNull CommonPayLockedView lockedView, @NonNull NPayPointDrawView pointDrawView,
        @NonNull CommonPayProcessingView processingView, @NonNull ImageFilterView filterImage,
        @NonNull ImageView noticeImage, @NonNull FrameLayout noticeContainer,
        @NonNull PayRightAwayInfoView rightAwayInfoView, @NonNull NPaySignatureView signatureView,
        @NonNull Space spacer, @NonNull View bottomDivider, @NonNull TabLayout tabLayout,
        @NonNull ClippingRelativeLayout clippingLayout, @NonNull View footerDivider) {
        // Plain assignments with no ordering dependency; the constructor does no lookups of its
        // own.
        this.root = root;
        this.agreementView = agreementView;
        this.cardUnavailableView = cardUnavailableView;
        this.backImage = backImage;
        this.errorView = errorView;
        this.finishView = finishView;
        this.headerContainer = headerContainer;
        this.bodyContainer = bodyContainer;
        this.footerContainer = footerContainer;
        this.sheetContainer = sheetContainer;
        this.dialogContainer = dialogContainer;
        this.overlayContainer = overlayContainer;
        this.progressContainer = progressContainer;
        this.contentLayout = contentLayout;
        this.bannerContainer = bannerContainer;
        this.maintenanceView = maintenanceView;
        this.dividerView = dividerView;
        this.motionLayout = motionLayout;
        this.lockContainer = lockContainer;
        this.internalErrorView = internalErrorView;
        this.loadingAnimation = loadingAnimation;
        this.loadingContainer = loadingContainer;
        this.processingAnimation = processingAnimation;
        this.stepContainer = stepContainer;
        this.summaryLayout = summaryLayout;
        this.normalSummaryView = normalSummaryView;
        this.openBankingAgreementView = openBankingAgreementView;
        this.paymentInfo = paymentInfo;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoLayout = infoLayout;
        this.overseasCurrencyView = overseasCurrencyView;
        this.arrowImage = arrowImage;
        this.checkImage = checkImage;
        this.helpImage = helpImage;
        this.closeImage = closeImage;
        this.lockedView = lockedView;
        this.pointDrawView = pointDrawView;
        this.processingView = processingView;
        this.filterImage = filterImage;
        this.noticeImage = noticeImage;
        this.noticeContainer = noticeContainer;
        this.rightAwayInfoView = rightAwayInfoView;
        this.signatureView = signatureView;
        this.spacer = spacer;
        this.bottomDivider = bottomDivider;
        this.tabLayout = tabLayout;
        this.clippingLayout = clippingLayout;
        this.footerDivider = footerDivider;
    }

    /**
     * Narrows the ViewBinding return type to PaymentMotionLayout, so callers get the motion layout
     * without a cast.
     */
    @Override
    @NonNull
    public PaymentMotionLayout getRoot() {
        return root;
    }

    @NonNull
    public static PaymentScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attaching mean the root is inflated standalone, with no parent to
        // derive layout params from.
        return inflateWithParent(inflater, null, /* attachToParent= */ false);
    }

    @NonNull
    public static PaymentScreenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // An alternate name for inflateWithParent that gives the same result for the same
        // arguments.
        return inflateWithParent(inflater, parent, attachToParent);
    }

    @NonNull
    public static PaymentScreenBinding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, using parent only for layout params. The
        // addView below does the attaching and needs parent to be non-null when attachToParent is
        // true.
        View view = inflater.inflate(R.layout.payment_screen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after any addView, so if a child is missing the exception is thrown while the
        // view is already in the parent.
        return bind(view);
    }

    @NonNull
    public static PaymentScreenBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the code after it can name the id whose lookup broke
        // out.
        int id;
        // Leaving this block early means the view with the current id is missing.
        missingId: {
            id = R.id.agreement_view;
            // First lookup in the fixed order; when several ids are missing, only the earliest one
            // in this order is reported. The generic result is cast on assignment, so a view of
            // another class under this id throws ClassCastException instead.
            NPayAgreementView agreementView = ViewBindings.findChildViewById(rootView, id);
            if (agreementView == null) {
                break missingId;
            }

            id = R.id.card_unavailable_view;
            // Custom view classes resolve the same way as framework widgets: the id must exist
            // below the root, and the view must be of this class.
            NPayCardUnavailableView cardUnavailableView = ViewBindings.findChildViewById(rootView, id);
            if (cardUnavailableView == null) {
                break missingId;
            }

            id = R.id.back_image;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.error_view;
            CommonErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.finish_view;
            PaymentFinishView finishView = ViewBindings.findChildViewById(rootView, id);
            if (finishView == null) {
                break missingId;
            }

            id = R.id.header_container;
            // Each container from header_container through progress_container is only checked for
            // presence and type; bind puts nothing into them.
            FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.body_container;
            FrameLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
            if (bodyContainer == null) {
                break missingId;
            }

            id = R.id.footer_container;
            FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
            if (footerContainer == null) {
                break missingId;
            }

            id = R.id.sheet_container;
            FrameLayout sheetContainer = ViewBindings.findChildViewById(rootView, id);
            if (sheetContainer == null) {
                break missingId;
            }

            id = R.id.dialog_container;
            FrameLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
            if (dialogContainer == null) {
                break missingId;
            }

            id = R.id.overlay_container;
            FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
            if (overlayContainer == null) {
                break missingId;
            }

            id = R.id.progress_container;
            FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.banner_container;
            FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.maintenance_view;
            MaintenanceView maintenanceView = ViewBindings.findChildViewById(rootView, id);
            if (maintenanceView == null) {
                break missingId;
            }

            id = R.id.divider_view;
            // Typed as plain View, so any widget class under divider_view is accepted and only its
            // presence is checked. bottom_divider and footer_divider below are checked the same
            // way.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // There is no lookup here: the root itself is the motion layout. A root of any other
            // class fails this cast with ClassCastException before the remaining ids are checked.
            PaymentMotionLayout motionLayout = (PaymentMotionLayout) rootView;

            id = R.id.lock_container;
            FrameLayout lockContainer = ViewBindings.findChildViewById(rootView, id);
            if (lockContainer == null) {
                break missingId;
            }

            id = R.id.internal_error_view;
            MstInternalErrorView internalErrorView = ViewBindings.findChildViewById(rootView, id);
            if (internalErrorView == null) {
                break missingId;
            }

            id = R.id.loading_animation;
            // Both Lottie views, loading_animation and processing_animation, are only bound here;
            // nothing in bind starts or configures an animation.
            LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimation == null) {
                break missingId;
            }

            id = R.id.loading_container;
            FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }

            id = R.id.processing_animation;
            LottieAnimationView processingAnimation = ViewBindings.findChildViewById(rootView, id);
            if (processingAnimation == null) {
                break missingId;
            }

            id = R.id.step_container;
            FrameLayout stepContainer = ViewBindings.findChildViewById(rootView, id);
            if (stepContainer == null) {
                break missingId;
            }

            id = R.id.summary_layout;
            LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
            if (summaryLayout == null) {
                break missingId;
            }

            id = R.id.normal_summary_view;
            PayNormalSummaryView normalSummaryView = ViewBindings.findChildViewById(rootView, id);
            if (normalSummaryView == null) {
                break missingId;
            }

            id = R.id.open_banking_agreement_view;
            OpenBankingAgreementView openBankingAgreementView = ViewBindings.findChildViewById(rootView, id);
            if (openBankingAgreementView == null) {
                break missingId;
            }

            id = R.id.payment_info;
            // Fetched as a plain View because only its presence is checked here; the typed
            // children inside it are resolved by the nested bind on the next step.
            View paymentInfoView = ViewBindings.findChildViewById(rootView, id);
            if (paymentInfoView == null) {
                break missingId;
            }
            // Runs before icon_image is looked up, so anything it throws comes ahead of the checks
            // for later ids in this method.
            BoxButtonMenuBinding paymentInfo = BoxButtonMenuBinding.bind(paymentInfoView);

            id = R.id.icon_image;
            // The image fields from icon_image to close_image are plain ImageView lookups, and
            // each is bound without setting a drawable.
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.logo_image;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.title_text;
            // title_text and subtitle_text are WelriTecTextView, while the overseas text fields in
            // the second stage are plain TextView; each must match its declared class.
            WelriTecTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            WelriTecTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.info_layout;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.overseas_currency_view;
            NPayOverseasCurrencyView overseasCurrencyView = ViewBindings.findChildViewById(rootView, id);
            if (overseasCurrencyView == null) {
                break missingId;
            }

            id = R.id.arrow_image;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.check_image;
            ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
            if (checkImage == null) {
                break missingId;
            }

            id = R.id.help_image;
            ImageView helpImage = ViewBindings.findChildViewById(rootView, id);
            if (helpImage == null) {
                break missingId;
            }

            id = R.id.close_image;
            ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.locked_view;
            // locked_view, point_draw_view and processing_view are all required, and a layout
            // without any one of them cannot produce a binding at all.
            CommonPayLockedView lockedView = ViewBindings.findChildViewById(rootView, id);
            if (lockedView == null) {
                break missingId;
            }

            id = R.id.point_draw_view;
            NPayPointDrawView pointDrawView = ViewBindings.findChildViewById(rootView, id);
            if (pointDrawView == null) {
                break missingId;
            }

            id = R.id.processing_view;
            CommonPayProcessingView processingView = ViewBindings.findChildViewById(rootView, id);
            if (processingView == null) {
                break missingId;
            }

            id = R.id.filter_image;
            ImageFilterView filterImage = ViewBindings.findChildViewById(rootView, id);
            if (filterImage == null) {
                break missingId;
            }

            id = R.id.notice_image;
            ImageView noticeImage = ViewBindings.findChildViewById(rootView, id);
            if (noticeImage == null) {
                break missingId;
            }

            id = R.id.notice_container;
            FrameLayout noticeContainer = ViewBindings.findChildViewById(rootView, id);
            if (noticeContainer == null) {
                break missingId;
            }

            id = R.id.right_away_info_view;
            PayRightAwayInfoView rightAwayInfoView = ViewBindings.findChildViewById(rootView, id);
            if (rightAwayInfoView == null) {
                break missingId;
            }

            id = R.id.signature_view;
            NPaySignatureView signatureView = ViewBindings.findChildViewById(rootView, id);
            if (signatureView == null) {
                break missingId;
            }

            id = R.id.spacer;
            // Even a Space, which draws nothing, is required: its absence ends bind like any other
            // missing view.
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            // TabLayout comes from the Material library; only the view is bound, and no tabs are
            // added here.
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.clipping_layout;
            ClippingRelativeLayout clippingLayout = ViewBindings.findChildViewById(rootView, id);
            if (clippingLayout == null) {
                break missingId;
            }

            id = R.id.footer_divider;
            // Last first-stage lookup; after it all constructor arguments are known.
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }

            // All first-stage lookups have succeeded here. The root is cast a second time for the
            // root field, so root and motionLayout end up as the same object.
            PaymentScreenBinding binding = new PaymentScreenBinding((PaymentMotionLayout) rootView, agreementView,
                cardUnavailableView, backImage, errorView, finishView, headerContainer,
                bodyContainer, footerContainer, sheetContainer, dialogContainer, overlayContainer,
                progressContainer, contentLayout, bannerContainer, maintenanceView, dividerView,
                motionLayout, lockContainer, internalErrorView, loadingAnimation, loadingContainer,
                processingAnimation, stepContainer, summaryLayout, normalSummaryView,
                openBankingAgreementView, paymentInfo, iconImage, logoImage, titleText,
                subtitleText, infoLayout, overseasCurrencyView, arrowImage, checkImage, helpImage,
                closeImage, lockedView, pointDrawView, processingView, filterImage, noticeImage,
                noticeContainer, rightAwayInfoView, signatureView, spacer, bottomDivider, tabLayout,
                clippingLayout, footerDivider);

            // Second stage: lookups now write straight into the new binding. If one fails, the
            // exception below is thrown and the half-filled binding is dropped, since it has not
            // yet left this method.
            id = R.id.qr_bg;
            // For example, with every first-stage id present but qr_bg absent, this field is null,
            // the break leaves id at R.id.qr_bg, and that name is the one reported.
            binding.qrBg = ViewBindings.findChildViewById(rootView, id);
            if (binding.qrBg == null) {
                break missingId;
            }

            id = R.id.qr_image;
            binding.qrImage = ViewBindings.findChildViewById(rootView, id);
            if (binding.qrImage == null) {
                break missingId;
            }

            id = R.id.frame_qr_and_logo;
            // Checked after qr_bg and qr_image, so if both of those are present but this frame is
            // absent, frame_qr_and_logo is the id named.
            binding.frameQrAndLogo = ViewBindings.findChildViewById(rootView, id);
            if (binding.frameQrAndLogo == null) {
                break missingId;
            }

            id = R.id.overseas_qr_image;
            binding.overseasQrImage = ViewBindings.findChildViewById(rootView, id);
            if (binding.overseasQrImage == null) {
                break missingId;
            }

            id = R.id.overseas_barcode_image;
            binding.overseasBarcodeImage = ViewBindings.findChildViewById(rootView, id);
            if (binding.overseasBarcodeImage == null) {
                break missingId;
            }

            id = R.id.overseas_qr_logo;
            binding.overseasQrLogo = ViewBindings.findChildViewById(rootView, id);
            if (binding.overseasQrLogo == null) {
                break missingId;
            }

            id = R.id.overseas_barcode_logo;
            binding.overseasBarcodeLogo = ViewBindings.findChildViewById(rootView, id);
            if (binding.overseasBarcodeLogo == null) {
                break missingId;
            }

            id = R.id.overseas_service_logo;
            binding.overseasServiceLogo = ViewBindings.findChildViewById(rootView, id);
            if (binding.overseasServiceLogo == null) {
                break missingId;
            }

            id = R.id.overseas_barcode_number;
            binding.overseasBarcodeNumber = ViewBindings.findChildViewById(rootView, id);
            if (binding.overseasBarcodeNumber == null) {
                break missingId;
            }

            id = R.id.overseas_bottom_description_text;
            binding.overseasBottomDescriptionText = ViewBindings.findChildViewById(rootView, id);
            if (binding.overseasBottomDescriptionText == null) {
                break missingId;
            }

            id = R.id.domestic_help_icon;
            binding.domesticHelpIcon = ViewBindings.findChildViewById(rootView, id);
            if (binding.domesticHelpIcon == null) {
                break missingId;
            }

            id = R.id.overseas_help_icon;
            binding.overseasHelpIcon = ViewBindings.findChildViewById(rootView, id);
            if (binding.overseasHelpIcon == null) {
                break missingId;
            }

            id = R.id.frame_nudge_ad;
            // frame_nudge_ad and frame_nudge_loading are both required even though bind leaves
            // them empty; a layout lacking either cannot be bound.
            binding.frameNudgeAd = ViewBindings.findChildViewById(rootView, id);
            if (binding.frameNudgeAd == null) {
                break missingId;
            }

            id = R.id.frame_nudge_loading;
            binding.frameNudgeLoading = ViewBindings.findChildViewById(rootView, id);
            if (binding.frameNudgeLoading == null) {
                break missingId;
            }

            id = R.id.fullscreen_ui;
            // fullscreen_ui is looked up like the other FrameLayout containers, and bind attaches
            // nothing to it.
            binding.fullscreenUi = ViewBindings.findChildViewById(rootView, id);
            if (binding.fullscreenUi == null) {
                break missingId;
            }

            id = R.id.mst_view;
            binding.mstView = ViewBindings.findChildViewById(rootView, id);
            if (binding.mstView == null) {
                break missingId;
            }

            id = R.id.mst_loading_view;
            binding.mstLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (binding.mstLoadingView == null) {
                break missingId;
            }

            id = R.id.mst_ready_anim_view;
            // mst_ready_anim_view and mst_loading_anim_view are Lottie views like the first-stage
            // animations, and they are bound without starting playback.
            binding.mstReadyAnimView = ViewBindings.findChildViewById(rootView, id);
            if (binding.mstReadyAnimView == null) {
                break missingId;
            }

            id = R.id.mst_loading_anim_view;
            binding.mstLoadingAnimView = ViewBindings.findChildViewById(rootView, id);
            if (binding.mstLoadingAnimView == null) {
                break missingId;
            }

            id = R.id.tab_view_container;
            // tab_view_container is a FrameLayout distinct from the tab_layout field of the first
            // stage; both must be present.
            binding.tabViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (binding.tabViewContainer == null) {
                break missingId;
            }

            id = R.id.overseas_agree_view;
            // Fetched as a plain View like payment_info; SelbeLorAgreementBinding.bind then
            // resolves the children inside it.
            View overseasAgreeView = ViewBindings.findChildViewById(rootView, id);
            if (overseasAgreeView == null) {
                break missingId;
            }
            binding.overseasAgreeViewBinding = SelbeLorAgreementBinding.bind(overseasAgreeView);
            // Reached only when both stages succeed, so every final and mutable field of the
            // returned binding refers to a found view.
            return binding;
        }
        // id still holds the value from the failed step. For example, getResourceName turns
        // R.id.mst_view into its package:id/mst_view name, and the message ends with that name.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries only the first missing id; once that view is present, the next run
        // may report the next missing one in order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
