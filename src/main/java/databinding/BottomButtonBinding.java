/*
 * Binds the bottom_button layout's ConstraintLayout root to a CommonBottomButton, two image views,
 * a label and a CheckedTextView, all taken from the pay UI module's resources. bind walks the ids
 * in a fixed order inside a labelled block. The first absent view ends the walk with a
 * NullPointerException that names it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.common.app.widget.CommonBottomButton;
import com.pririnor.payapp.feature.pay.ui.R;

/**
 * Binding for bottom_button as the flex right-away pay page reads it: its button, close icon,
 * image, label and check text.
 */
public final class BottomButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonBottomButton button;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView modalImage;

    @NonNull
    public final TextView label;

    @NonNull
    public final CheckedTextView modalCheckedText;

    private BottomButtonBinding(@NonNull ConstraintLayout rootView, @NonNull CommonBottomButton button,
            @NonNull ImageView icon, @NonNull ImageView modalImage, @NonNull TextView label,
            @NonNull CheckedTextView modalCheckedText) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon;
        this.modalImage = modalImage;
        this.label = label;
        this.modalCheckedText = modalCheckedText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // R here is the pay UI module's class, so bottom_button and the ids below resolve there.
        View root = inflater.inflate(R.layout.bottom_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomButtonBinding bind(@NonNull View rootView) {
        int id;
        // Each break missingId jumps past the return straight to the throw, with id still set to
        // the lookup that failed. Only a run that finds all five views returns.
        missingId: {
            // The action_button id fills the field named button.
            id = R.id.action_button;
            CommonBottomButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.modalImage;
            ImageView modalImage = ViewBindings.findChildViewById(rootView, id);
            if (modalImage == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.modalCheckedText;
            CheckedTextView modalCheckedText = ViewBindings.findChildViewById(rootView, id);
            if (modalCheckedText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast fails.
            return new BottomButtonBinding((ConstraintLayout) rootView, button, icon, modalImage, label,
                    modalCheckedText);
        }
        // For example, a layout that has action_button, icon and modalImage but no label stops at
        // the fourth check, and the message carries label's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
