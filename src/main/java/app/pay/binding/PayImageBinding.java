/*
 * Wraps the pay_image layout, whose root is a FrameLayout, and keeps a nested ConstraintLayout,
 * two ImageViews and a WelriTecTextView as final fields. The inflate overloads create the view
 * tree and hand it to bind. bind finds the four children by ID in order and returns a binding only
 * when none is missing; otherwise it throws a NullPointerException that names the first ID not
 * found.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.design.WelriTecTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PayImageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final WelriTecTextView labelText;

    public PayImageBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout layoutContent,
            @NonNull ImageView leftImage, @NonNull ImageView rightImage,
            @NonNull WelriTecTextView labelText) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayImageBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false and calling addView afterwards means the returned binding is built from
        // the inflated layout whether or not it was attached. Attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.pay_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The content layout is checked first, so if it and later views are all absent the
            // error reports image_content_layout.
            id = R.id.image_content_layout;
            ConstraintLayout layoutContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.image_left_image;
            ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.image_right_image;
            ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.image_label_text;
            WelriTecTextView labelText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // Casting the root to FrameLayout assumes bind was given a view whose root has that
            // type; any other root type raises ClassCastException.
            return new PayImageBinding((FrameLayout) rootView, layoutContent, leftImage, rightImage,
                labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
