/*
 * Binds the image_text layout, a FrameLayout root with two images and two texts, each inside its
 * own FrameLayout container. bind checks eight child IDs in a fixed order, each image or text
 * before its container, and builds the binding only when all are found; the first missing one ends
 * the chain with an exception naming it. Both inflate overloads route through bind, so each
 * instance holds non-null views from one tree.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.feature.pay.ui.R;

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageView iconView;
    /**
     * frameFirst holds first_image_container, frameSecond first_text_container, frameThird
     * second_text_container and frameFourth second_image_container.
     */
    @NonNull
    public final FrameLayout frameFirst;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final FrameLayout frameSecond;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final FrameLayout frameThird;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final FrameLayout frameFourth;
    /**
     * Not a child: bind sets it to the root FrameLayout, so it is the same object as root.
     */
    @NonNull
    public final FrameLayout frameFifth;

    public ImageTextBinding(@NonNull FrameLayout root, @NonNull ImageView iconView, @NonNull FrameLayout frameFirst, @NonNull TextView textFirst, @NonNull FrameLayout frameSecond, @NonNull TextView textSecond, @NonNull FrameLayout frameThird, @NonNull ImageView iconSecond, @NonNull FrameLayout frameFourth, @NonNull FrameLayout frameFifth) {
        this.root = root;
        this.iconView = iconView;
        this.frameFirst = frameFirst;
        this.textFirst = textFirst;
        this.frameSecond = frameSecond;
        this.textSecond = textSecond;
        this.frameThird = frameThird;
        this.iconSecond = iconSecond;
        this.frameFourth = frameFourth;
        this.frameFifth = frameFifth;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View view) {
        // Tracks the ID of the current lookup; since it is set before every lookup, the throw
        // below describes the last one attempted.
        int id;
        id = R.id.first_image;
        ImageView iconView = ViewBindings.findChildViewById(view, id);
        if (iconView != null) {
            id = R.id.first_image_container;
            FrameLayout frameFirst = ViewBindings.findChildViewById(view, id);
            if (frameFirst != null) {
                id = R.id.first_text;
                TextView textFirst = ViewBindings.findChildViewById(view, id);
                if (textFirst != null) {
                    id = R.id.first_text_container;
                    FrameLayout frameSecond = ViewBindings.findChildViewById(view, id);
                    if (frameSecond != null) {
                        id = R.id.second_text;
                        TextView textSecond = ViewBindings.findChildViewById(view, id);
                        if (textSecond != null) {
                            id = R.id.second_text_container;
                            FrameLayout frameThird = ViewBindings.findChildViewById(view, id);
                            if (frameThird != null) {
                                id = R.id.second_image;
                                ImageView iconSecond = ViewBindings.findChildViewById(view, id);
                                if (iconSecond != null) {
                                    id = R.id.second_image_container;
                                    FrameLayout frameFourth = ViewBindings.findChildViewById(view, id);
                                    if (frameFourth != null) {
                                        // Taken from the root rather than looked up, so it cannot
                                        // fail and adds no check to the chain; the root cast
                                        // itself is unchecked and throws ClassCastException for
                                        // another root type.
                                        FrameLayout frameFifth = (FrameLayout) view;
                                        return new ImageTextBinding((FrameLayout) view, iconView, frameFirst, textFirst, frameSecond, textSecond, frameThird, iconSecond, frameFourth, frameFifth);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if first_text_container is absent, the first three lookups succeed, id holds
        // R.id.first_text_container, and the NullPointerException message ends with its resource
        // name.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params here; attachToParent true requires
        // parent to be non-null for addView.
        View view = inflater.inflate(R.layout.image_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
