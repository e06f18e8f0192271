/*
 * Gives typed access to the pay_result layout: a ConstraintLayout root plus twelve required
 * children, including text views, image icons, a Lottie animation and two box buttons. The inflate
 * methods create the layout and hand it to bind; bind also works on a view inflated elsewhere.
 * bind resolves the children by id one after another. It only constructs the binding once all
 * twelve are found, and otherwise throws with the name of the first id that was missing. The
 * fields are final and set once, so a binding always refers to the views of the single layout it
 * was built from.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.design.button.WelriTecBoxButton;

/**
 * View binding for the pay result layout.
 */
public final class PayResultBinding implements ViewBinding {
    /**
     * Taken from the view passed to bind rather than found by id; getRoot returns this same view.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final AppCompatImageView arrowIcon;
    @NonNull
    public final RelativeLayout rowLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final WelriTecBoxButton primaryButton;
    @NonNull
    public final WelriTecBoxButton secondaryButton;

    public PayResultBinding(
        @NonNull ConstraintLayout rootLayout,
        @NonNull ImageView iconImage,
        @NonNull AppCompatImageView arrowIcon,
        @NonNull RelativeLayout rowLayout,
        @NonNull TextView titleText,
        @NonNull ConstraintLayout contentLayout,
        @NonNull TextView subtitleText,
        @NonNull FrameLayout frameContainer,
        @NonNull ImageView closeIcon,
        @NonNull LottieAnimationView animationView,
        @NonNull TextView messageText,
        @NonNull WelriTecBoxButton primaryButton,
        @NonNull WelriTecBoxButton secondaryButton
    ) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.arrowIcon = arrowIcon;
        this.rowLayout = rowLayout;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.frameContainer = frameContainer;
        this.closeIcon = closeIcon;
        this.animationView = animationView;
        this.messageText = messageText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root, typed as ConstraintLayout instead of the plain View that the
        // ViewBinding interface declares.
        return rootLayout;
    }

    @NonNull
    public static PayResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching. The caller must add the returned root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root and not the
        // parent. The parent, when present, only supplies layout params.
        View view = inflater.inflate(R.layout.pay_result, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, because addView is
            // called on it directly.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PayResultBinding bind(@NonNull View rootView) {
        int id;

        // Each lookup is nested under the previous one, so the search stops at the first missing
        // view. id always holds the id being looked up, which the throw at the end relies on.
        id = R.id.result_icon_image;
        ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            id = R.id.result_arrow_icon;
            // The generic lookup casts to the declared type on assignment. A view with the right
            // id but a different class throws ClassCastException here instead of producing null.
            AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon != null) {
                id = R.id.result_row_layout;
                RelativeLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
                if (rowLayout != null) {
                    id = R.id.result_title_text;
                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = R.id.result_content_layout;
                        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                        if (contentLayout != null) {
                            id = R.id.result_subtitle_text;
                            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                id = R.id.result_frame_container;
                                FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
                                if (frameContainer != null) {
                                    id = R.id.result_close_icon;
                                    ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
                                    if (closeIcon != null) {
                                        id = R.id.result_animation_view;
                                        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
                                        if (animationView != null) {
                                            id = R.id.result_message_text;
                                            TextView messageText = ViewBindings.findChildViewById(rootView, id);
                                            if (messageText != null) {
                                                // The primary button is found under action_button,
                                                // the same id name that PaymentHistoryBinding uses
                                                // for its action button. Each lookup searches only
                                                // under the rootView given to bind.
                                                id = R.id.action_button;
                                                WelriTecBoxButton primaryButton = ViewBindings.findChildViewById(rootView, id);
                                                if (primaryButton != null) {
                                                    id = R.id.result_secondary_button;
                                                    WelriTecBoxButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
                                                    if (secondaryButton != null) {
                                                        // Reached only after all twelve lookups succeed. The
                                                        // root cast throws ClassCastException if the layout
                                                        // root is not a ConstraintLayout.
                                                        return new PayResultBinding(
                                                            (ConstraintLayout) rootView,
                                                            iconImage,
                                                            arrowIcon,
                                                            rowLayout,
                                                            titleText,
                                                            contentLayout,
                                                            subtitleText,
                                                            frameContainer,
                                                            closeIcon,
                                                            animationView,
                                                            messageText,
                                                            primaryButton,
                                                            secondaryButton
                                                        );
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if the first nine views are found and result_message_text is missing, the tenth
        // lookup returns null and id equals that id. getResourceName then turns it into a
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception is used, so callers of bind and inflate do not need to declare or
        // catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
