/*
 * Binds the pay_frame_slim layout, which uses the same eight child ids as pay_frame2 in
 * PayFrameBinding2 but has no fifth icon. inflateInto inflates the layout, optionally attaches it
 * and calls bind. bind looks up the eight children in order and throws on the first absent one. It
 * then casts the root twice, once for rootLayout and once for fifthFrame, so both fields refer to
 * the root itself.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pririnor.payapp.feature.pay.ui.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code PayUiResources.LayoutResources.payFrameSlim} layout.
 */
public final class PayFrameSlimBinding implements ViewBinding {
        @NonNull
        public final FrameLayout rootLayout;

        @NonNull
        public final TextView titleText;

        @NonNull
        public final FrameLayout firstFrame;

        @NonNull
        public final ImageView firstIcon;

        @NonNull
        public final FrameLayout secondFrame;

        @NonNull
        public final TextView secondText;

        @NonNull
        public final FrameLayout thirdFrame;

        @NonNull
        public final ImageView thirdIcon;

        @NonNull
        public final FrameLayout fourthFrame;

        /**
         * This is not looked up by id: it is the root FrameLayout, identical to rootLayout and to
         * what getRoot returns.
         */
        @NonNull
        public final FrameLayout fifthFrame;

        /**
         * Takes ten references and stores them unchecked; bind passes the root for both rootLayout
         * and fifthFrame, but a direct caller can pass two different views.
         */
        public PayFrameSlimBinding(
                        @NonNull FrameLayout rootLayout,
                        @NonNull TextView titleText,
                        @NonNull FrameLayout firstFrame,
                        @NonNull ImageView firstIcon,
                        @NonNull FrameLayout secondFrame,
                        @NonNull TextView secondText,
                        @NonNull FrameLayout thirdFrame,
                        @NonNull ImageView thirdIcon,
                        @NonNull FrameLayout fourthFrame,
                        @NonNull FrameLayout fifthFrame) {
                this.rootLayout = rootLayout;
                this.titleText = titleText;
                this.firstFrame = firstFrame;
                this.firstIcon = firstIcon;
                this.secondFrame = secondFrame;
                this.secondText = secondText;
                this.thirdFrame = thirdFrame;
                this.thirdIcon = thirdIcon;
                this.fourthFrame = fourthFrame;
                this.fifthFrame = fifthFrame;
        }

        /**
         * With no parent, the root gets no parent LayoutParams and stays detached.
         */
        @NonNull
        public static PayFrameSlimBinding inflate(@NonNull LayoutInflater inflater) {
                return inflateInto(inflater, null, false);
        }

        /**
         * Attachment comes from addView before bind, so a bind failure leaves the root in parent;
         * true with a null parent throws NullPointerException.
         */
        @NonNull
        public static PayFrameSlimBinding inflateInto(
                        @NonNull LayoutInflater inflater,
                        @androidx.annotation.Nullable ViewGroup parent,
                        boolean attachToParent) {
                View root = inflater.inflate(R.layout.pay_frame_slim, parent, false);
                if (attachToParent) {
                        parent.addView(root);
                }
                return bind(root);
        }

        /**
         * The lookups depend only on ids and view types, not on which layout the root came from,
         * so any FrameLayout tree holding these eight ids with matching types binds.
         */
        @NonNull
        public static PayFrameSlimBinding bind(@NonNull View root) {
                int id = R.id.frameTitleText;
                TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
                if (titleText == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                id = R.id.frameFirstContainer;
                FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(root, id);
                if (firstFrame == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                // Example: if frameFirstIcon is present but is a TextView, the cast throws
                // ClassCastException here rather than the NullPointerException below, and the
                // error names the classes rather than the resource id.
                id = R.id.frameFirstIcon;
                ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(root, id);
                if (firstIcon == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                id = R.id.frameSecondContainer;
                FrameLayout secondFrame = (FrameLayout) ViewBindings.findChildViewById(root, id);
                if (secondFrame == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                // secondText is the only TextView besides the title, and any TextView subclass
                // under this id also passes.
                id = R.id.frameSecondText;
                TextView secondText = (TextView) ViewBindings.findChildViewById(root, id);
                if (secondText == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                id = R.id.frameThirdContainer;
                FrameLayout thirdFrame = (FrameLayout) ViewBindings.findChildViewById(root, id);
                if (thirdFrame == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                id = R.id.frameThirdIcon;
                ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(root, id);
                if (thirdIcon == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                // This is the last lookup; after it every child is known to exist, and only the
                // root casts remain.
                id = R.id.frameFourthContainer;
                FrameLayout fourthFrame = (FrameLayout) ViewBindings.findChildViewById(root, id);
                if (fourthFrame == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                // This cast and the one in the argument list both act on root, so they succeed or
                // fail together with ClassCastException, and fifthFrame ends up the same object as
                // rootLayout.
                FrameLayout fifthFrame = (FrameLayout) root;

                return new PayFrameSlimBinding(
                                (FrameLayout) root,
                                titleText,
                                firstFrame,
                                firstIcon,
                                secondFrame,
                                secondText,
                                thirdFrame,
                                thirdIcon,
                                fourthFrame,
                                fifthFrame);
        }

        @Override
        @NonNull
        public FrameLayout getRoot() {
                // The same object as fifthFrame.
                return rootLayout;
        }

}
