/*
 * Binds the power saving settings layout to typed final fields, so callers reach its
 * ConstraintLayout root and nine child views without repeated lookups. inflate and
 * inflateAndAttach inflate the layout and pass the new root to bind, and a view already inflated
 * from that layout can also go straight to bind. bind finds each child by resource ID in a fixed
 * order. It throws a NullPointerException naming the first ID it cannot find, so a binding it
 * builds always holds all ten views.
 */
package app.ui.binding3;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsRollingUpTextView;
import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsRoundedRectGreenButton;
import com.pririnor.welritec.payments.transport.ui.widget.WelriTecPaymentsPowerOptimizationSettingBannerView;

import payments.transport.res.R2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import payments.transport.res.R;

/**
 * <p>전력 최적화 설정 화면 레이아웃(ConstraintLayout)의 ViewBinding</p>
 */
public final class PowerSavingSettingsBinding implements ViewBinding {

    /** 루트 ConstraintLayout */
    @NonNull
    public final ConstraintLayout rootLayout;

    /** 로고 이미지 */
    @NonNull
    public final ImageView logoImage;

    /** 확인 버튼 */
    @NonNull
    public final WelriTecPaymentsRoundedRectGreenButton confirmButton;

    /** 콘텐츠 ConstraintLayout */
    @NonNull
    public final ConstraintLayout contentLayout;

    /** 헤더 ConstraintLayout */
    @NonNull
    public final ConstraintLayout frameRefund;

    /** 화살표 이미지 */
    @NonNull
    public final ImageView arrowImage;

    /** 배너 뷰 */
    @NonNull
    public final WelriTecPaymentsPowerOptimizationSettingBannerView powerOptimizationSettingBanner;

    /** 롤링 텍스트 */
    @NonNull
    public final WelriTecPaymentsRollingUpTextView refundAmountWon;

    /** 푸터 ConstraintLayout */
    @NonNull
    public final ConstraintLayout frameWithdrawal;

    /** 제목 텍스트 */
    @NonNull
    public final TextView titleText;

    // ─────────────────────────────────────────────────────────
    // Constructor
    // ─────────────────────────────────────────────────────────

    public PowerSavingSettingsBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ImageView logoImage,
            @NonNull WelriTecPaymentsRoundedRectGreenButton confirmButton,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout frameRefund,
            @NonNull ImageView arrowImage,
            @NonNull WelriTecPaymentsPowerOptimizationSettingBannerView powerOptimizationSettingBanner,
            @NonNull WelriTecPaymentsRollingUpTextView refundAmountWon,
            @NonNull ConstraintLayout frameWithdrawal,
            @NonNull TextView titleText
    ) {
        // Stores the references as given; bind passes a non-null view for every slot, so bindings
        // built through it have no null fields.
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.frameRefund = frameRefund;
        this.arrowImage = arrowImage;
        this.powerOptimizationSettingBanner = powerOptimizationSettingBanner;
        this.refundAmountWon = refundAmountWon;
        this.frameWithdrawal = frameWithdrawal;
        this.titleText = titleText;
    }

    // ─────────────────────────────────────────────────────────
    // Implements ViewBinding
    // ─────────────────────────────────────────────────────────

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view bind received, which is the root of the inflated layout and the view to
        // hand to an activity or parent.
        return rootLayout;
    }

    // ─────────────────────────────────────────────────────────
    // Inflate / Bind
    // ─────────────────────────────────────────────────────────

    @NonNull
    public static PowerSavingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no parent LayoutParams are generated, so layout_ attributes on the
        // XML root take effect only once the caller adds the view to a parent.
        return inflateAndAttach(inflater, null, false);
    }

    /**
     * Passing the parent lets the root get LayoutParams matching that parent type, even when it is
     * not attached. If attachToParent is true, parent must be non-null, or addView is called on
     * null and throws a NullPointerException.
     */
    @NonNull
    public static PowerSavingSettingsBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is always false here, so inflate returns the layout's own root rather than the
        // parent, and that root is what bind needs.
        View root = inflater.inflate(R.layout.power_saving_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PowerSavingSettingsBinding bind(@NonNull View view) {
        // One id variable is reused for every lookup, so missingView always reports the ID of the
        // lookup that just failed; checks stop at the first missing view.
        int id;

        id = R.id.logo_image;
        // Each cast assumes the view with that ID has the declared type; a different type throws
        // ClassCastException instead of the missing-view error.
        ImageView logoImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (logoImage == null) {
            throw missingView(view, id);
        }

        id = R.id.confirm_button;
        WelriTecPaymentsRoundedRectGreenButton confirmButton =
                (WelriTecPaymentsRoundedRectGreenButton) ViewBindings.findChildViewById(view, id);
        if (confirmButton == null) {
            throw missingView(view, id);
        }

        id = R.id.content_layout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) {
            throw missingView(view, id);
        }

        // The header_layout ID fills the field frameRefund, just as rolling_text fills
        // refundAmountWon and footer_layout fills frameWithdrawal, so field names do not match the
        // IDs.
        id = R.id.header_layout;
        ConstraintLayout frameRefund = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (frameRefund == null) {
            throw missingView(view, id);
        }

        id = R.id.arrow_image;
        ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (arrowImage == null) {
            throw missingView(view, id);
        }

        id = R.id.banner_view;
        WelriTecPaymentsPowerOptimizationSettingBannerView powerOptimizationSettingBanner =
                (WelriTecPaymentsPowerOptimizationSettingBannerView) ViewBindings.findChildViewById(view, id);
        if (powerOptimizationSettingBanner == null) {
            throw missingView(view, id);
        }

        id = R.id.rolling_text;
        WelriTecPaymentsRollingUpTextView refundAmountWon =
                (WelriTecPaymentsRollingUpTextView) ViewBindings.findChildViewById(view, id);
        if (refundAmountWon == null) {
            throw missingView(view, id);
        }

        id = R.id.footer_layout;
        ConstraintLayout frameWithdrawal = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (frameWithdrawal == null) {
            throw missingView(view, id);
        }

        id = R.id.title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            throw missingView(view, id);
        }

        // The passed view itself becomes the root, so it must be a ConstraintLayout; any other
        // type throws ClassCastException here after all child lookups succeed.
        return new PowerSavingSettingsBinding(
                (ConstraintLayout) view,
                logoImage,
                confirmButton,
                contentLayout,
                frameRefund,
                arrowImage,
                powerOptimizationSettingBanner,
                refundAmountWon,
                frameWithdrawal,
                titleText
        );
    }

    @NonNull
    private static NullPointerException missingView(@NonNull View view, int id) {
        // Built and returned rather than thrown, so bind can write throw missingView(...) and the
        // compiler treats that branch as ending. getResourceName gives the package:type/name form
        // and throws Resources.NotFoundException for an ID unknown to the view's resources.
        return new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id)
        );
    }
}
