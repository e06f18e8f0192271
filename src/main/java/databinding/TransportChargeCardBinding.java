/*
 * Turns the inflated card layout into sixteen typed view fields plus its root. Both inflate
 * variants build the tree and pass it to bind. bind fetches each view by id in a fixed order,
 * throws on the first absent one and only then calls the constructor. missing builds the exception
 * so each check stays a single throw statement. All fields are final and assigned once, so a
 * binding always refers to the tree it was made from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;

/**
 * View binding of the layout transport_charge_card, the transit card (balance, number, banners) on the transport home.
 */
public final class TransportChargeCardBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout only after all sixteen lookups succeed, so a wrong
     * root class shows up as ClassCastException only when every child is present.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameTopNotificationView;

    @NonNull
    public final LinearLayout setHceDefaultView;

    @NonNull
    public final TextView hceConfigRemain;

    @NonNull
    public final LinearLayout setPowerOptimizationSettingView;

    @NonNull
    public final TextView powerOptimizationContent;

    @NonNull
    public final LinearLayout kPassRegisterGuideContainerView;

    @NonNull
    public final LinearLayout kPassRefundGuideContainerView;

    @NonNull
    public final LinearLayout cardContainerView;

    @NonNull
    public final TextView cardName;

    @NonNull
    public final TextView cardRealOwner;

    @NonNull
    public final TextView cardRealOwnerUnit;

    @NonNull
    public final TextView cardNumber;

    @NonNull
    public final ImageView cardNumberCopyButton;

    @NonNull
    public final TextView chargeButton;

    @NonNull
    public final TextView buttonManage;

    /**
     * Typed as a plain View, so any view class under card_divider_view passes the lookup.
     */
    @NonNull
    public final View cardDividerView;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null.
     */
    private TransportChargeCardBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameTopNotificationView, @NonNull LinearLayout setHceDefaultView, @NonNull TextView hceConfigRemain, @NonNull LinearLayout setPowerOptimizationSettingView, @NonNull TextView powerOptimizationContent, @NonNull LinearLayout kPassRegisterGuideContainerView, @NonNull LinearLayout kPassRefundGuideContainerView, @NonNull LinearLayout cardContainerView, @NonNull TextView cardName, @NonNull TextView cardRealOwner, @NonNull TextView cardRealOwnerUnit, @NonNull TextView cardNumber, @NonNull ImageView cardNumberCopyButton, @NonNull TextView chargeButton, @NonNull TextView buttonManage, @NonNull View cardDividerView) {
        this.rootView = rootView;
        this.frameTopNotificationView = frameTopNotificationView;
        this.setHceDefaultView = setHceDefaultView;
        this.hceConfigRemain = hceConfigRemain;
        this.setPowerOptimizationSettingView = setPowerOptimizationSettingView;
        this.powerOptimizationContent = powerOptimizationContent;
        this.kPassRegisterGuideContainerView = kPassRegisterGuideContainerView;
        this.kPassRefundGuideContainerView = kPassRefundGuideContainerView;
        this.cardContainerView = cardContainerView;
        this.cardName = cardName;
        this.cardRealOwner = cardRealOwner;
        this.cardRealOwnerUnit = cardRealOwnerUnit;
        this.cardNumber = cardNumber;
        this.cardNumberCopyButton = cardNumberCopyButton;
        this.chargeButton = chargeButton;
        this.buttonManage = buttonManage;
        this.cardDividerView = cardDividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransportChargeCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays detached;
        // the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransportChargeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when a parent is given: the parent only supplies layout
        // params, and attaching is done explicitly below.
        View root = inflater.inflate(R.layout.transport_charge_card, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; the single-argument
            // inflate never gets here because it passes false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransportChargeCardBinding bind(@NonNull View rootView) {
        // findChildViewById searches only below rootView and returns null when no descendant has
        // the id; the assignment casts to the declared type, so a view of another class throws
        // ClassCastException here instead of reaching the null check.
        FrameLayout frameTopNotificationView = ViewBindings.findChildViewById(rootView, R.id.frame_top_notification_view);
        if (frameTopNotificationView == null) {
            // The checks run top to bottom in field order, so only the first missing id is
            // reported; if both card_name and charge_button are absent, the error names card_name.
            throw missing(rootView, R.id.frame_top_notification_view);
        }
        LinearLayout setHceDefaultView = ViewBindings.findChildViewById(rootView, R.id.set_hce_default_view);
        if (setHceDefaultView == null) {
            throw missing(rootView, R.id.set_hce_default_view);
        }
        TextView hceConfigRemain = ViewBindings.findChildViewById(rootView, R.id.hce_config_remain);
        if (hceConfigRemain == null) {
            throw missing(rootView, R.id.hce_config_remain);
        }
        LinearLayout setPowerOptimizationSettingView = ViewBindings.findChildViewById(rootView, R.id.set_power_optimization_setting_view);
        if (setPowerOptimizationSettingView == null) {
            throw missing(rootView, R.id.set_power_optimization_setting_view);
        }
        TextView powerOptimizationContent = ViewBindings.findChildViewById(rootView, R.id.power_optimization_content);
        if (powerOptimizationContent == null) {
            throw missing(rootView, R.id.power_optimization_content);
        }
        LinearLayout kPassRegisterGuideContainerView = ViewBindings.findChildViewById(rootView, R.id.k_pass_register_guide_container_view);
        if (kPassRegisterGuideContainerView == null) {
            throw missing(rootView, R.id.k_pass_register_guide_container_view);
        }
        LinearLayout kPassRefundGuideContainerView = ViewBindings.findChildViewById(rootView, R.id.k_pass_refund_guide_container_view);
        if (kPassRefundGuideContainerView == null) {
            throw missing(rootView, R.id.k_pass_refund_guide_container_view);
        }
        LinearLayout cardContainerView = ViewBindings.findChildViewById(rootView, R.id.card_container_view);
        if (cardContainerView == null) {
            throw missing(rootView, R.id.card_container_view);
        }
        TextView cardName = ViewBindings.findChildViewById(rootView, R.id.card_name);
        if (cardName == null) {
            throw missing(rootView, R.id.card_name);
        }
        TextView cardRealOwner = ViewBindings.findChildViewById(rootView, R.id.card_real_owner);
        if (cardRealOwner == null) {
            throw missing(rootView, R.id.card_real_owner);
        }
        TextView cardRealOwnerUnit = ViewBindings.findChildViewById(rootView, R.id.card_real_owner_unit);
        if (cardRealOwnerUnit == null) {
            throw missing(rootView, R.id.card_real_owner_unit);
        }
        TextView cardNumber = ViewBindings.findChildViewById(rootView, R.id.card_number);
        if (cardNumber == null) {
            throw missing(rootView, R.id.card_number);
        }
        ImageView cardNumberCopyButton = ViewBindings.findChildViewById(rootView, R.id.card_number_copy_button);
        if (cardNumberCopyButton == null) {
            throw missing(rootView, R.id.card_number_copy_button);
        }
        TextView chargeButton = ViewBindings.findChildViewById(rootView, R.id.charge_button);
        if (chargeButton == null) {
            throw missing(rootView, R.id.charge_button);
        }
        TextView buttonManage = ViewBindings.findChildViewById(rootView, R.id.button_manage);
        if (buttonManage == null) {
            throw missing(rootView, R.id.button_manage);
        }
        View cardDividerView = ViewBindings.findChildViewById(rootView, R.id.card_divider_view);
        if (cardDividerView == null) {
            throw missing(rootView, R.id.card_divider_view);
        }
        // Every lookup has passed by now, so the constructor gets non-null views in its own
        // parameter order.
        return new TransportChargeCardBinding((ConstraintLayout) rootView, frameTopNotificationView, setHceDefaultView, hceConfigRemain, setPowerOptimizationSettingView, powerOptimizationContent, kPassRegisterGuideContainerView, kPassRefundGuideContainerView, cardContainerView, cardName, cardRealOwner, cardRealOwnerUnit, cardNumber, cardNumberCopyButton, chargeButton, buttonManage, cardDividerView);
    }

    /**
     * Returns the exception instead of throwing it, so each caller writes throw missing(...) and
     * the compiler treats that branch as ending there.
     */
    private static NullPointerException missing(View rootView, int id) {
        // getResourceName gives the full name ending in id/ and the entry, for example
        // id/card_number, which is easier to trace than the integer; an id unknown to the
        // resources makes that call throw first.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
