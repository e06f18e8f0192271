/*
 * Holds typed references to the views of the pay_bubble_buttons layout, plus six extra buttons and
 * two alias fields that point at the same rolling text and animation views. inflate hands off to
 * inflateInto, which inflates the layout, optionally attaches it and passes the root to bind. bind
 * looks up fourteen required children in a fixed order and throws on the first one absent. It then
 * passes them, with the root cast to ConstraintLayout, into the constructor, which copies the
 * references and searches the root tree again for the six extra buttons.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.design.button.WelriTecBoxButton;
import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsBubbleTextView;
import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsRollingUpTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code PayUiResources.LayoutResources.payBubbleButtons} layout.
 */
public final class PayBubbleButtonsBinding implements ViewBinding {
        /**
         * The layout's root view, cast from the View given to bind; getRoot returns this field.
         */
        @NonNull
        public final ConstraintLayout rootLayout;

        @NonNull
        public final WelriTecPaymentsBubbleTextView bubbleOne;

        @NonNull
        public final WelriTecPaymentsBubbleTextView bubbleTwo;

        @NonNull
        public final ImageView iconOne;

        @NonNull
        public final WelriTecBoxButton buttonOne;

        @NonNull
        public final WelriTecBoxButton buttonTwo;

        @NonNull
        public final Space spacer;

        @NonNull
        public final WelriTecPaymentsRollingUpTextView rollingText;

        @NonNull
        public final TextView labelText;

        @NonNull
        public final LottieAnimationView animationView;

        @NonNull
        public final ImageView iconTwo;

        @NonNull
        public final WelriTecBoxButton buttonThree;

        @NonNull
        public final ImageView iconThree;

        @NonNull
        public final WelriTecBoxButton buttonFour;

        @NonNull
        public final ImageView iconFour;

        // The flex widget's point-draw view reads the rolling amount and the coin animation under
        // these names, and six buttons of its own, looked up under the root.
        @NonNull
        public final WelriTecPaymentsRollingUpTextView pointAmountRollingText;

        /**
         * The same object as animationView, assigned from the same constructor argument, so a
         * change made through either field reaches the one view.
         */
        @NonNull
        public final LottieAnimationView pointDrawFlyingCoinView;

        /**
         * This and the next five button fields are not constructor parameters; the constructor
         * fills them from the root tree, so they are filled even when the constructor is called
         * directly rather than through bind.
         */
        @NonNull
        public final WelriTecBoxButton pointOneMoreBtn;

        @NonNull
        public final WelriTecBoxButton oneMoreDrawBtn;

        @NonNull
        public final WelriTecBoxButton stopDrawBtn;

        @NonNull
        public final WelriTecBoxButton completeDrawBtn;

        @NonNull
        public final WelriTecBoxButton confirmBtn;

        @NonNull
        public final WelriTecBoxButton pointResultBtn;

        /**
         * Stores the fifteen given views, then makes two alias assignments and six findViewById
         * searches; it has no null checks of its own, so the annotations are the only guard on its
         * arguments.
         */
        public PayBubbleButtonsBinding(
                        @NonNull ConstraintLayout rootLayout,
                        @NonNull WelriTecPaymentsBubbleTextView bubbleOne,
                        @NonNull WelriTecPaymentsBubbleTextView bubbleTwo,
                        @NonNull ImageView iconOne,
                        @NonNull WelriTecBoxButton buttonOne,
                        @NonNull WelriTecBoxButton buttonTwo,
                        @NonNull Space spacer,
                        @NonNull WelriTecPaymentsRollingUpTextView rollingText,
                        @NonNull TextView labelText,
                        @NonNull LottieAnimationView animationView,
                        @NonNull ImageView iconTwo,
                        @NonNull WelriTecBoxButton buttonThree,
                        @NonNull ImageView iconThree,
                        @NonNull WelriTecBoxButton buttonFour,
                        @NonNull ImageView iconFour) {
                this.rootLayout = rootLayout;
                this.bubbleOne = bubbleOne;
                this.bubbleTwo = bubbleTwo;
                this.iconOne = iconOne;
                this.buttonOne = buttonOne;
                this.buttonTwo = buttonTwo;
                this.spacer = spacer;
                this.rollingText = rollingText;
                this.labelText = labelText;
                this.animationView = animationView;
                this.iconTwo = iconTwo;
                this.buttonThree = buttonThree;
                this.iconThree = iconThree;
                this.buttonFour = buttonFour;
                this.iconFour = iconFour;
                // These get the very objects passed as rollingText and animationView rather than
                // separate lookups, so the two names for each view always refer to one instance.
                this.pointAmountRollingText = rollingText;
                this.pointDrawFlyingCoinView = animationView;
                // findViewById checks rootLayout itself and then its descendants, returning the
                // first view carrying the id, or null if none has it. The assignment casts the
                // result to WelriTecBoxButton, so a view of another type under one of these ids
                // throws ClassCastException here.
                this.pointOneMoreBtn = rootLayout.findViewById(R.id.pointOneMoreBtn);
                this.oneMoreDrawBtn = rootLayout.findViewById(R.id.oneMoreDrawBtn);
                this.stopDrawBtn = rootLayout.findViewById(R.id.stopDrawBtn);
                this.completeDrawBtn = rootLayout.findViewById(R.id.completeDrawBtn);
                this.confirmBtn = rootLayout.findViewById(R.id.confirmBtn);
                this.pointResultBtn = rootLayout.findViewById(R.id.pointResultBtn);
        }

        /**
         * Inflates with no parent and no attachment, so the root gets no LayoutParams from a
         * parent; inflateInto with a parent is the way to have the layout's own size attributes
         * applied.
         */
        @NonNull
        public static PayBubbleButtonsBinding inflate(@NonNull LayoutInflater inflater) {
                return inflateInto(inflater, null, false);
        }

        /**
         * The inflater is always called with attachToRoot false, so parent only supplies
         * LayoutParams for the root, and attachment is a separate addView; attachToParent true
         * with a null parent throws NullPointerException at addView.
         */
        @NonNull
        public static PayBubbleButtonsBinding inflateInto(
                        @NonNull LayoutInflater inflater,
                        @androidx.annotation.Nullable ViewGroup parent,
                        boolean attachToParent) {
                View root = inflater.inflate(R.layout.pay_bubble_buttons, parent, false);
                if (attachToParent) {
                        parent.addView(root);
                }
                // bind runs after any addView, so a failed lookup leaves the new root already
                // added to parent.
                return bind(root);
        }

        /**
         * Each lookup first stores its id in the shared id variable, so the exception message
         * names exactly the resource that was absent. findChildViewById searches the subtrees of
         * root's direct children in order and returns the first match; for a root that is not a
         * ViewGroup it returns null, so the bubbleOne check throws.
         */
        @NonNull
        public static PayBubbleButtonsBinding bind(@NonNull View root) {
                int id = R.id.bubbleOne;
                // The cast runs before the null check, which is harmless because null casts to any
                // reference type; only a present view of the wrong type throws, as
                // ClassCastException.
                WelriTecPaymentsBubbleTextView bubbleOne = (WelriTecPaymentsBubbleTextView) ViewBindings.findChildViewById(root, id);
                if (bubbleOne == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                // Example: a layout with everything except bubbleTwo passes the bubbleOne check
                // and fails here with a message naming bubbleTwo, and the remaining twelve lookups
                // never run.
                id = R.id.bubbleTwo;
                WelriTecPaymentsBubbleTextView bubbleTwo = (WelriTecPaymentsBubbleTextView) ViewBindings.findChildViewById(root, id);
                if (bubbleTwo == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                id = R.id.bubbleIconOne;
                ImageView iconOne = (ImageView) ViewBindings.findChildViewById(root, id);
                if (iconOne == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                // The four buttons share the WelriTecBoxButton type, so swapping their ids in the
                // layout passes every cast and only changes which field gets which button.
                id = R.id.bubbleButtonOne;
                WelriTecBoxButton buttonOne = (WelriTecBoxButton) ViewBindings.findChildViewById(root, id);
                if (buttonOne == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                id = R.id.bubbleButtonTwo;
                WelriTecBoxButton buttonTwo = (WelriTecBoxButton) ViewBindings.findChildViewById(root, id);
                if (buttonTwo == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                // A Space draws nothing, but it is still a required child, so removing it from the
                // layout makes bind throw.
                id = R.id.bubbleSpacer;
                Space spacer = (Space) ViewBindings.findChildViewById(root, id);
                if (spacer == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                // Must be a WelriTecPaymentsRollingUpTextView; a plain TextView under this id fails
                // the cast.
                id = R.id.bubbleRollingText;
                WelriTecPaymentsRollingUpTextView rollingText = (WelriTecPaymentsRollingUpTextView) ViewBindings.findChildViewById(root, id);
                if (rollingText == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                // Any TextView subclass satisfies this cast, unlike the rollingText lookup above,
                // which needs its specific widget type.
                id = R.id.bubbleLabelText;
                TextView labelText = (TextView) ViewBindings.findChildViewById(root, id);
                if (labelText == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                // The view found here also becomes pointDrawFlyingCoinView in the constructor, so
                // replacing it in the layout changes both fields.
                id = R.id.bubbleAnimation;
                LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
                if (animationView == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                id = R.id.bubbleIconTwo;
                ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(root, id);
                if (iconTwo == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                id = R.id.bubbleButtonThree;
                WelriTecBoxButton buttonThree = (WelriTecBoxButton) ViewBindings.findChildViewById(root, id);
                if (buttonThree == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                id = R.id.bubbleIconThree;
                ImageView iconThree = (ImageView) ViewBindings.findChildViewById(root, id);
                if (iconThree == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                id = R.id.bubbleButtonFour;
                WelriTecBoxButton buttonFour = (WelriTecBoxButton) ViewBindings.findChildViewById(root, id);
                if (buttonFour == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                // This is the last required child; only after it is found is the root cast and the
                // binding built.
                id = R.id.bubbleIconFour;
                ImageView iconFour = (ImageView) ViewBindings.findChildViewById(root, id);
                if (iconFour == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                // Argument order must match the constructor's parameter order. The two bubbles,
                // four buttons and four icons share types, so swapping two of them still compiles
                // and binds the wrong views. The root cast throws ClassCastException for a
                // ViewGroup of another type, and it runs only after all fourteen lookups succeed.
                return new PayBubbleButtonsBinding(
                                (ConstraintLayout) root,
                                bubbleOne,
                                bubbleTwo,
                                iconOne,
                                buttonOne,
                                buttonTwo,
                                spacer,
                                rollingText,
                                labelText,
                                animationView,
                                iconTwo,
                                buttonThree,
                                iconThree,
                                buttonFour,
                                iconFour);
        }

        @Override
        @NonNull
        public ConstraintLayout getRoot() {
                // Returns the ConstraintLayout given to the constructor, which is the view
                // inflateInto inflated or the caller passed to bind.
                return rootLayout;
        }

}
