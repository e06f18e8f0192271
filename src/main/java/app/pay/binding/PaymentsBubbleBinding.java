/*
 * Binds the payments_bubble layout, whose children include two bubble text views, a rolling-up
 * amount view, an animation view and six box buttons. inflate() builds the tree, and bind() finds
 * each child by id in a fixed order, jumping to a NullPointerException that names the first id not
 * found. Several ids are generic (first_button through fourth_button, rolling_text,
 * payments_bubble_icon), so the field a view lands in is fixed only by the order of the
 * constructor arguments. The binding's final fields then point at that one tree.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.design.button.WelriTecBoxButton;
import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsBubbleTextView;
import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsRollingUpTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the payments_bubble layout, whose root must be a ConstraintLayout. All seventeen children
 * are required, including the Guideline and the Space, even though neither draws anything.
 */
public final class PaymentsBubbleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final WelriTecPaymentsBubbleTextView firstBubbleText;

    /**
     * Found under the id first_button.
     */
    @NonNull
    public final WelriTecBoxButton completeDrawBtn;

    @NonNull
    public final TextView footnoteText;

    /**
     * Found under the id fourth_button.
     */
    @NonNull
    public final WelriTecBoxButton pointResultBtn;

    @NonNull
    public final WelriTecBoxButton confirmBtn;

    @NonNull
    public final WelriTecBoxButton stopDrawBtn;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final ImageView badgeImage;

    /**
     * Found under the id rolling_text.
     */
    @NonNull
    public final WelriTecPaymentsRollingUpTextView pointAmountRollingText;

    /**
     * Found under the id second_button.
     */
    @NonNull
    public final WelriTecBoxButton oneMoreDrawWebLinkBtn;

    @NonNull
    public final WelriTecPaymentsBubbleTextView secondBubbleText;

    @NonNull
    public final Space spacer;

    /**
     * Found under the id payments_bubble_icon.
     */
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Found under the id third_button.
     */
    @NonNull
    public final WelriTecBoxButton pointOneMoreBtn;

    /**
     * The parameter order differs from the field order. The call in bind() must follow this order.
     * The six WelriTecBoxButton parameters, the two bubble text views and the two ImageView
     * parameters could be swapped without a compile error.
     */
    public PaymentsBubbleBinding(
        @NonNull ConstraintLayout root,
        @NonNull WelriTecPaymentsBubbleTextView firstBubbleText,
        @NonNull WelriTecPaymentsBubbleTextView secondBubbleText,
        @NonNull ImageView iconImage,
        @NonNull WelriTecBoxButton completeDrawBtn,
        @NonNull Guideline guideline,
        @NonNull WelriTecBoxButton oneMoreDrawWebLinkBtn,
        @NonNull Space spacer,
        @NonNull WelriTecPaymentsRollingUpTextView pointAmountRollingText,
        @NonNull TextView captionText,
        @NonNull LottieAnimationView animationView,
        @NonNull TextView footnoteText,
        @NonNull WelriTecBoxButton pointOneMoreBtn,
        @NonNull AppCompatTextView labelText,
        @NonNull WelriTecBoxButton pointResultBtn,
        @NonNull ImageView badgeImage,
        @NonNull WelriTecBoxButton confirmBtn,
        @NonNull WelriTecBoxButton stopDrawBtn
    ) {
        this.rootLayout = root;
        this.firstBubbleText = firstBubbleText;
        this.secondBubbleText = secondBubbleText;
        this.iconImage = iconImage;
        this.completeDrawBtn = completeDrawBtn;
        this.guideline = guideline;
        this.oneMoreDrawWebLinkBtn = oneMoreDrawWebLinkBtn;
        this.spacer = spacer;
        this.pointAmountRollingText = pointAmountRollingText;
        this.captionText = captionText;
        this.animationView = animationView;
        this.footnoteText = footnoteText;
        this.pointOneMoreBtn = pointOneMoreBtn;
        this.labelText = labelText;
        this.pointResultBtn = pointResultBtn;
        this.badgeImage = badgeImage;
        this.confirmBtn = confirmBtn;
        this.stopDrawBtn = stopDrawBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PaymentsBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentsBubbleBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // attachToRoot is false so that inflate returns the ConstraintLayout root, which bind()
        // needs, while the parent still supplies fitting layout params.
        View root = inflater.inflate(R.layout.payments_bubble, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it;
        // bind() then runs with the root already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentsBubbleBinding bind(@NonNull View rootView) {
        // id is kept outside the block so that the throw below can report the lookup that ran
        // last.
        int id;
        // Each null result breaks straight to the throw. For example, if the two bubble text views
        // and the icon are found but first_button is not, id equals R.id.first_button there and
        // the remaining thirteen lookups never run.
        missingId: {
            id = R.id.first_bubble_text;
            WelriTecPaymentsBubbleTextView firstBubbleText =
                (WelriTecPaymentsBubbleTextView) ViewBindings.findChildViewById(rootView, id);
            if (firstBubbleText == null) {
                break missingId;
            }

            id = R.id.second_bubble_text;
            WelriTecPaymentsBubbleTextView secondBubbleText =
                (WelriTecPaymentsBubbleTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondBubbleText == null) {
                break missingId;
            }

            id = R.id.payments_bubble_icon;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // All six buttons share one class, so a layout that swaps two button ids still binds
            // without error, with each field pointing at the other button.
            id = R.id.first_button;
            WelriTecBoxButton completeDrawBtn = (WelriTecBoxButton) ViewBindings.findChildViewById(rootView, id);
            if (completeDrawBtn == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.second_button;
            WelriTecBoxButton oneMoreDrawWebLinkBtn = (WelriTecBoxButton) ViewBindings.findChildViewById(rootView, id);
            if (oneMoreDrawWebLinkBtn == null) {
                break missingId;
            }

            id = R.id.spacer;
            Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            // The cast fixes the exact type; a plain text view under rolling_text fails with
            // ClassCastException, not with the missing-view error.
            id = R.id.rolling_text;
            WelriTecPaymentsRollingUpTextView pointAmountRollingText =
                (WelriTecPaymentsRollingUpTextView) ViewBindings.findChildViewById(rootView, id);
            if (pointAmountRollingText == null) {
                break missingId;
            }

            id = R.id.caption_text;
            TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.animation_view;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.footnote_text;
            TextView footnoteText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footnoteText == null) {
                break missingId;
            }

            id = R.id.third_button;
            WelriTecBoxButton pointOneMoreBtn = (WelriTecBoxButton) ViewBindings.findChildViewById(rootView, id);
            if (pointOneMoreBtn == null) {
                break missingId;
            }

            id = R.id.label_text;
            AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.fourth_button;
            WelriTecBoxButton pointResultBtn = (WelriTecBoxButton) ViewBindings.findChildViewById(rootView, id);
            if (pointResultBtn == null) {
                break missingId;
            }

            id = R.id.badge_image;
            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            WelriTecBoxButton confirmBtn = (WelriTecBoxButton) ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }

            id = R.id.stop_draw_button;
            WelriTecBoxButton stopDrawBtn = (WelriTecBoxButton) ViewBindings.findChildViewById(rootView, id);
            if (stopDrawBtn == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which here matches the lookup
            // order above. The root cast runs only once all seventeen children were found, so a
            // root of another type surfaces as ClassCastException, not as a missing-view error.
            return new PaymentsBubbleBinding(
                (ConstraintLayout) rootView, firstBubbleText,
                secondBubbleText, iconImage, completeDrawBtn, guideline, oneMoreDrawWebLinkBtn, spacer,
                pointAmountRollingText, captionText, animationView, footnoteText, pointOneMoreBtn,
                labelText, pointResultBtn, badgeImage, confirmBtn, stopDrawBtn);
        }

        // Reached only through a break. getResourceName gives the full name of the missing id, and
        // throws Resources.NotFoundException itself if that id has no name.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
