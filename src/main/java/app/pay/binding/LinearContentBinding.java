/*
 * Binds the linear_content layout, a FrameLayout root holding three images, two texts, a
 * LinearLayout and several FrameLayout containers. bind resolves ten child IDs one after another,
 * then the constructor stores them along with the root, which fills two fields. The nested checks
 * mean a binding exists only when the whole set is present; a gap aborts with an exception naming
 * the first missing ID. Callers normally reach bind through inflate, which creates the tree from
 * the layout resource first.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.feature.pay.ui.R;

public final class LinearContentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final FrameLayout frameFirst;
    /**
     * Resolved from R.id.content_layout, checked between first_image_container and first_text.
     */
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final TextView textFirst;
    /**
     * Holds content_container; frameThird holds second_text_container and frameFourth
     * second_image_container.
     */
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
     * Set to the root itself in bind, so it and root are one object.
     */
    @NonNull
    public final FrameLayout frameFifth;
    @NonNull
    public final ImageView iconThird;

    public LinearContentBinding(@NonNull FrameLayout root, @NonNull ImageView iconView, @NonNull FrameLayout frameFirst, @NonNull LinearLayout linearContainer, @NonNull TextView textFirst, @NonNull FrameLayout frameSecond, @NonNull TextView textSecond, @NonNull FrameLayout frameThird, @NonNull ImageView iconSecond, @NonNull FrameLayout frameFourth, @NonNull FrameLayout frameFifth, @NonNull ImageView iconThird) {
        this.root = root;
        this.iconView = iconView;
        this.frameFirst = frameFirst;
        this.linearContainer = linearContainer;
        this.textFirst = textFirst;
        this.frameSecond = frameSecond;
        this.textSecond = textSecond;
        this.frameThird = frameThird;
        this.iconSecond = iconSecond;
        this.frameFourth = frameFourth;
        this.frameFifth = frameFifth;
        this.iconThird = iconThird;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static LinearContentBinding bind(@NonNull View view) {
        // Reassigned before every lookup so that the throw at the end can report which ID failed.
        int id;
        id = R.id.first_image;
        ImageView iconView = ViewBindings.findChildViewById(view, id);
        if (iconView != null) {
            id = R.id.first_image_container;
            FrameLayout frameFirst = ViewBindings.findChildViewById(view, id);
            if (frameFirst != null) {
                id = R.id.content_layout;
                LinearLayout linearContainer = ViewBindings.findChildViewById(view, id);
                if (linearContainer != null) {
                    id = R.id.first_text;
                    TextView textFirst = ViewBindings.findChildViewById(view, id);
                    if (textFirst != null) {
                        id = R.id.content_container;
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
                                            // Assigned from the root between the
                                            // second_image_container and third_image checks; it
                                            // needs no lookup and cannot be the failing step.
                                            FrameLayout frameFifth = (FrameLayout) view;
                                            // third_image is checked last, so a layout missing
                                            // only this view still fails after the other nine
                                            // lookups succeed.
                                            id = R.id.third_image;
                                            ImageView iconThird = ViewBindings.findChildViewById(view, id);
                                            if (iconThird != null) {
                                                return new LinearContentBinding((FrameLayout) view, iconView, frameFirst, linearContainer, textFirst, frameSecond, textSecond, frameThird, iconSecond, frameFourth, frameFifth, iconThird);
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
        // Example: with content_layout absent, the checks stop after first_image and
        // first_image_container, id is R.id.content_layout, and the message carries that resource
        // name.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static LinearContentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's own layout params from XML are not applied; set them
        // when adding the view elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, then adds to parent only if attachToParent is true, which needs
        // parent non-null, before binding.
        View view = inflater.inflate(R.layout.linear_content, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
