/*
 * Binds the pay_frame2 layout to typed fields: a title, four nested frames, a second text and
 * three icons, with the FrameLayout root also exposed as contentFrame. inflateInto inflates the
 * layout, optionally attaches it and hands the root to bind. bind looks up nine children in order
 * and throws on the first absent one, then casts the root once and passes that reference twice to
 * the constructor. The child ids are the ones PayFrameSlimBinding also reads, plus frameFifthIcon,
 * which only this class looks up.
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
 * View binding for the {@code PayUiResources.LayoutResources.payFrame2} layout.
 */
public final class PayFrameBinding2 implements ViewBinding {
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
         * This is not a separate child: bind passes the root here, so contentFrame and rootLayout
         * are the same FrameLayout, and anything added to contentFrame becomes a direct child of
         * the root.
         */
        @NonNull
        public final FrameLayout contentFrame;

        @NonNull
        public final ImageView fifthIcon;

        /**
         * Stores the eleven given references without checks or lookups.
         */
        public PayFrameBinding2(
                        @NonNull FrameLayout rootLayout,
                        @NonNull TextView titleText,
                        @NonNull FrameLayout firstFrame,
                        @NonNull ImageView firstIcon,
                        @NonNull FrameLayout secondFrame,
                        @NonNull TextView secondText,
                        @NonNull FrameLayout thirdFrame,
                        @NonNull ImageView thirdIcon,
                        @NonNull FrameLayout fourthFrame,
                        @NonNull FrameLayout contentFrame,
                        @NonNull ImageView fifthIcon) {
                this.rootLayout = rootLayout;
                this.titleText = titleText;
                this.firstFrame = firstFrame;
                this.firstIcon = firstIcon;
                this.secondFrame = secondFrame;
                this.secondText = secondText;
                this.thirdFrame = thirdFrame;
                this.thirdIcon = thirdIcon;
                this.fourthFrame = fourthFrame;
                this.contentFrame = contentFrame;
                this.fifthIcon = fifthIcon;
        }

        /**
         * A null parent means no parent LayoutParams for the root and no attachment.
         */
        @NonNull
        public static PayFrameBinding2 inflate(@NonNull LayoutInflater inflater) {
                return inflateInto(inflater, null, false);
        }

        /**
         * The inflater never attaches; addView does so when asked, runs before bind, and needs a
         * non-null parent.
         */
        @NonNull
        public static PayFrameBinding2 inflateInto(
                        @NonNull LayoutInflater inflater,
                        @androidx.annotation.Nullable ViewGroup parent,
                        boolean attachToParent) {
                View root = inflater.inflate(R.layout.pay_frame2, parent, false);
                if (attachToParent) {
                        parent.addView(root);
                }
                return bind(root);
        }

        /**
         * Example: a layout missing only frameThirdIcon finds the first six children and throws at
         * the seventh lookup naming frameThirdIcon, and it never reaches the root cast or
         * frameFifthIcon.
         */
        @NonNull
        public static PayFrameBinding2 bind(@NonNull View root) {
                int id = R.id.frameTitleText;
                TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
                if (titleText == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                id = R.id.frameFirstContainer;
                // Casting before the null check is harmless, since null casts to any reference
                // type; only a present view of another type throws ClassCastException.
                FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(root, id);
                if (firstFrame == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                id = R.id.frameFirstIcon;
                ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(root, id);
                if (firstIcon == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                // Frames and their inner views are looked up independently by id; nothing checks
                // that an icon or text actually sits inside the frame listed next to it.
                id = R.id.frameSecondContainer;
                FrameLayout secondFrame = (FrameLayout) ViewBindings.findChildViewById(root, id);
                if (secondFrame == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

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

                id = R.id.frameFourthContainer;
                FrameLayout fourthFrame = (FrameLayout) ViewBindings.findChildViewById(root, id);
                if (fourthFrame == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                // The root is cast here, between the eighth and ninth lookups, so a root of
                // another ViewGroup type fails before frameFifthIcon is searched. This one cast
                // result serves as both rootLayout and contentFrame.
                FrameLayout rootLayout = (FrameLayout) root;
                id = R.id.frameFifthIcon;
                ImageView fifthIcon = (ImageView) ViewBindings.findChildViewById(root, id);
                if (fifthIcon == null) {
                        throw new NullPointerException(
                                        "Missing required view with ID: " + root.getResources().getResourceName(id));
                }

                // rootLayout appears twice in this argument list, in the first and tenth
                // positions, which is what makes contentFrame an alias of the root.
                return new PayFrameBinding2(
                                rootLayout,
                                titleText,
                                firstFrame,
                                firstIcon,
                                secondFrame,
                                secondText,
                                thirdFrame,
                                thirdIcon,
                                fourthFrame,
                                rootLayout,
                                fifthIcon);
        }

        @Override
        @NonNull
        public FrameLayout getRoot() {
                // The same object as contentFrame.
                return rootLayout;
        }

}
