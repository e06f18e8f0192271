/*
 * Holds typed references to the views of the bottom_button layout: a ConstraintLayout root with a
 * CommonBottomButton, an icon ImageView and a label TextView. Both inflate overloads build the
 * view tree and pass it to bind, which is the one place that finds the children and calls the
 * constructor, so every instance made through them has all four references set. bind fails fast
 * with a NullPointerException that names the first child it cannot find.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.common.app.widget.CommonBottomButton;
import com.pririnor.payapp.feature.pay.ui.R;

public final class BottomButtonBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonBottomButton bottomButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    public BottomButtonBinding2(@NonNull ConstraintLayout rootView,
            @NonNull CommonBottomButton bottomButton, @NonNull ImageView iconImage,
            @NonNull TextView labelText) {
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomButtonBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds
     * the root by hand when asked; parent must be non-null whenever attachToParent is true,
     * because it is dereferenced.
     */
    @NonNull
    public static BottomButtonBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(
                R.layout.bottom_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomButtonBinding2 bind(@NonNull View rootView) {
        // Looks up every required child; the first one missing is reported by its resource name.
        int id;
        // id always holds the last identifier tried, so after any break it names the view that was
        // missing; children are checked in the order button, icon, label.
        missingId: {
            id = R.id.common_bottom_button;
            CommonBottomButton bottomButton = ViewBindings.findChildViewById(rootView, id);
            if (bottomButton == null) {
                break missingId;
            }

            id = R.id.bottom_button_icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.bottom_button_label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view passed in is not a
            // ConstraintLayout, even when all three children were found.
            return new BottomButtonBinding2((ConstraintLayout) rootView, bottomButton, iconImage,
                    labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
