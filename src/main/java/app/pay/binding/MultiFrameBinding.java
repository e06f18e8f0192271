/*
 * Binds the multi_frame layout, a FrameLayout root holding a title, a subtitle and three images,
 * most wrapped in their own FrameLayout containers. bind resolves nine child IDs in sequence and
 * passes them with the root to the constructor, which only assigns fields. A missing ID stops the
 * sequence and raises an exception naming it, so no partial binding is returned. inflate is the
 * usual entry, creating the tree from the layout resource before calling bind.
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

public final class MultiFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    /**
     * titleView comes from title_text and subtitleView from first_text, so the subtitle is the
     * layout's first text view.
     */
    @NonNull
    public final TextView titleView;
    /**
     * frameFirst holds title_container, frameSecond first_image_container, frameThird
     * first_text_container and frameFourth second_image_container.
     */
    @NonNull
    public final FrameLayout frameFirst;
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final FrameLayout frameSecond;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final FrameLayout frameThird;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final FrameLayout frameFourth;
    /**
     * Not looked up: bind assigns the root here, making this field and root the same object.
     */
    @NonNull
    public final FrameLayout frameFifth;
    @NonNull
    public final ImageView imageThird;

    public MultiFrameBinding(@NonNull FrameLayout root, @NonNull TextView titleView, @NonNull FrameLayout frameFirst, @NonNull ImageView imageFirst, @NonNull FrameLayout frameSecond, @NonNull TextView subtitleView, @NonNull FrameLayout frameThird, @NonNull ImageView imageSecond, @NonNull FrameLayout frameFourth, @NonNull FrameLayout frameFifth, @NonNull ImageView imageThird) {
        this.root = root;
        this.titleView = titleView;
        this.frameFirst = frameFirst;
        this.imageFirst = imageFirst;
        this.frameSecond = frameSecond;
        this.subtitleView = subtitleView;
        this.frameThird = frameThird;
        this.imageSecond = imageSecond;
        this.frameFourth = frameFourth;
        this.frameFifth = frameFifth;
        this.imageThird = imageThird;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static MultiFrameBinding bind(@NonNull View view) {
        // Set before each lookup so the shared throw at the end names the ID that was not found.
        int id;
        id = R.id.title_text;
        TextView titleView = ViewBindings.findChildViewById(view, id);
        if (titleView != null) {
            id = R.id.title_container;
            FrameLayout frameFirst = ViewBindings.findChildViewById(view, id);
            if (frameFirst != null) {
                id = R.id.first_image;
                ImageView imageFirst = ViewBindings.findChildViewById(view, id);
                if (imageFirst != null) {
                    id = R.id.first_image_container;
                    FrameLayout frameSecond = ViewBindings.findChildViewById(view, id);
                    if (frameSecond != null) {
                        id = R.id.first_text;
                        TextView subtitleView = ViewBindings.findChildViewById(view, id);
                        if (subtitleView != null) {
                            id = R.id.first_text_container;
                            FrameLayout frameThird = ViewBindings.findChildViewById(view, id);
                            if (frameThird != null) {
                                id = R.id.second_image;
                                ImageView imageSecond = ViewBindings.findChildViewById(view, id);
                                if (imageSecond != null) {
                                    id = R.id.second_image_container;
                                    FrameLayout frameFourth = ViewBindings.findChildViewById(view, id);
                                    if (frameFourth != null) {
                                        // Comes from the root between the second_image_container
                                        // and third_image checks, so it cannot be the failing
                                        // step.
                                        FrameLayout frameFifth = (FrameLayout) view;
                                        id = R.id.third_image;
                                        ImageView imageThird = ViewBindings.findChildViewById(view, id);
                                        if (imageThird != null) {
                                            // The root cast is unchecked; a root that is not a
                                            // FrameLayout throws ClassCastException.
                                            return new MultiFrameBinding((FrameLayout) view, titleView, frameFirst, imageFirst, frameSecond, subtitleView, frameThird, imageSecond, frameFourth, frameFifth, imageThird);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a tree missing only third_image passes eight checks, id is R.id.third_image,
        // and the exception message ends with that resource name.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static MultiFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the inflater has no container to build layout params for, so the root's
        // XML layout attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultiFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; attaching is left to addView, which needs a non-null parent
        // when attachToParent is true.
        View view = inflater.inflate(R.layout.multi_frame, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
