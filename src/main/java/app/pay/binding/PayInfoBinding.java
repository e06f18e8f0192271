/*
 * Binds the pay_info layout: several nested ConstraintLayouts, a divider, three images and five
 * WelriTecTextViews. inflate creates the tree from R.layout.pay_info and passes it to bind. bind
 * resolves the twelve children by id in constructor order, then either returns a binding holding
 * all of them plus the root or throws naming the first missing id. Every field is final and
 * assigned only in the constructor.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.design.WelriTecTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PayInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final WelriTecTextView caption;

    /**
     * divider is held as a plain View, so bind does no cast for it and accepts any view type under
     * pay_info_divider.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final WelriTecTextView title;

    @NonNull
    public final WelriTecTextView amount;

    @NonNull
    public final WelriTecTextView subtitle;

    @NonNull
    public final WelriTecTextView label;

    /**
     * Arguments are positional and several share a type (four ConstraintLayouts with the root,
     * five WelriTecTextViews, three ImageViews). A swapped pair still compiles, so this order must
     * match the call at the end of bind().
     */
    public PayInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ConstraintLayout container, @NonNull ImageView icon,
            @NonNull WelriTecTextView title, @NonNull ImageView arrow,
            @NonNull WelriTecTextView subtitle, @NonNull ConstraintLayout topLayout,
            @NonNull ConstraintLayout bottomLayout, @NonNull WelriTecTextView amount,
            @NonNull ImageView badge, @NonNull WelriTecTextView label,
            @NonNull WelriTecTextView caption) {
        this.rootView = rootView;
        this.divider = divider;
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.arrow = arrow;
        this.subtitle = subtitle;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.amount = amount;
        this.badge = badge;
        this.label = label;
        this.caption = caption;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayInfoBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. When attachToParent is true, the root is then added
        // to parent, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.pay_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayInfoBinding bind(@NonNull View rootView) {
        // id is declared before the labeled block so that the failure path after it can read
        // whichever id was being tried.
        int id;
        // There are twelve lookups, and each one sets id first; the first null breaks out. For
        // example, if the divider, container and icon are found but the title is missing, id is
        // R.id.pay_info_title, the exception names it, and no later lookup runs.
        missingId: {
            id = R.id.pay_info_divider;
            View divider;
            // No cast is needed here because findChildViewById already returns a View. The casts
            // below throw ClassCastException if their id belongs to a view of another type.
            divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.pay_info_container;
            ConstraintLayout container;
            container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.pay_info_icon;
            ImageView icon;
            icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.pay_info_title;
            WelriTecTextView title;
            title = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.pay_info_arrow;
            ImageView arrow;
            arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.pay_info_subtitle;
            WelriTecTextView subtitle;
            subtitle = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.pay_info_top_layout;
            ConstraintLayout topLayout;
            topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.pay_info_bottom_layout;
            ConstraintLayout bottomLayout;
            bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.pay_info_amount;
            WelriTecTextView amount;
            amount = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.pay_info_badge;
            ImageView badge;
            badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.pay_info_label;
            WelriTecTextView label;
            label = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.pay_info_caption;
            WelriTecTextView caption;
            caption = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            // Casting rootView throws ClassCastException if the top view of pay_info is not a
            // ConstraintLayout. This check happens only after all twelve lookups succeed.
            return new PayInfoBinding((ConstraintLayout) rootView, divider, container, icon, title, arrow, subtitle, topLayout, bottomLayout, amount, badge, label, caption);
        }
        // getResourceName gives the full resource name of the failing id, so the message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
