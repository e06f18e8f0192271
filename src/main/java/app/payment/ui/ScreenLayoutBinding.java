/*
 * Binds the screen_layout view tree, whose root is a FrameLayout, to seven typed child views,
 * among them a ConstraintLayout container, two plain dividers and two custom text views. The
 * inflate methods build the tree unattached, add it to a parent when asked, and hand it to bind.
 * bind resolves the seven children by id and only then builds the binding, while getRoot returns
 * the FrameLayout rather than the container.
 */
package app.payment.ui;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.payment.R;
import com.pririnor.welritec.design.WelriTecTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScreenLayoutBinding implements ViewBinding  {

/**
 * The outermost view and the one getRoot returns; bind casts its argument to FrameLayout.
 */
@NonNull public final FrameLayout rootFrame;

/**
 * Looked up as a child under R.id.container; it is a separate view from rootFrame.
 */
@NonNull public final ConstraintLayout container;
@NonNull public final ImageView image;
@NonNull public final TextView text;
/**
 * Both dividers are typed as plain View, so bind needs no cast for them.
 */
@NonNull public final View topDivider;
@NonNull public final View bottomDivider;
/**
 * Bound from R.id.screenTitleText, while subtitleText uses an id of its own name.
 */
@NonNull public final WelriTecTextView titleText;
@NonNull public final WelriTecTextView subtitleText;

public ScreenLayoutBinding(@NonNull FrameLayout rootFrame,
@NonNull ConstraintLayout container,
@NonNull ImageView image,
@NonNull TextView text,
@NonNull View topDivider,
@NonNull View bottomDivider,
@NonNull WelriTecTextView titleText,
@NonNull WelriTecTextView subtitleText) {
            this.rootFrame = rootFrame;
            this.container = container;
            this.image = image;
            this.text = text;
            this.topDivider = topDivider;
            this.bottomDivider = bottomDivider;
            this.titleText = titleText;
            this.subtitleText = subtitleText;
            }

            @Override
            @NonNull
            public FrameLayout getRoot() {
            return rootFrame;
            }

            @NonNull
            public static ScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, null, false);
            }

            @NonNull
            public static ScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
            // Inflating against parent without attaching gives the root layout parameters from
            // that parent; the addView below attaches it only on request and needs a non-null
            // parent then.
            View root = inflater.inflate(R.layout.screen_layout, parent, false);
            if (attachToParent) {
            parent.addView(root);
            }
            return bind(root);
            }

            @NonNull
            public static ScreenLayoutBinding bind(@NonNull View rootView) {
            // Looks up each required child view; the first missing one is reported by resource name.
            int id;
            // Seven lookups in a fixed order; the first null one breaks out with its id kept in
            // id, so for example a missing topDivider, after container, image and text were found,
            // is the one reported.
            missingId: {
            id = R.id.container;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
            break missingId;
            }

            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
            break missingId;
            }

            id = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
            break missingId;
            }

            id = R.id.topDivider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
            break missingId;
            }

            id = R.id.bottomDivider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
            break missingId;
            }

            id = R.id.screenTitleText;
            WelriTecTextView titleText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
            break missingId;
            }

            id = R.id.subtitleText;
            WelriTecTextView subtitleText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
            break missingId;
            }

            return new ScreenLayoutBinding((FrameLayout) rootView, container, image, text, topDivider,
            bottomDivider, titleText, subtitleText);
            }
            // Only reached through a break, because the block ends in a return; the id is turned
            // into its resource name for the message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            }
