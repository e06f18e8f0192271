/*
 * Binds the lottie_button layout, a ConstraintLayout root with a WelriTecBoxButton, a
 * CheckedTextView, a LottieAnimationView and a label TextView. bind looks them up by ID in that
 * order and builds the binding only when all four exist; otherwise it throws with the name of the
 * first absent ID. The inflate overloads create the view tree and then delegate to bind.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.design.button.WelriTecBoxButton;

public final class LottieButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * From R.id.box_button; checkedText, animationView and labelView come from checked_text,
     * lottie_animation and label_text.
     */
    @NonNull
    public final WelriTecBoxButton button;
    @NonNull
    public final CheckedTextView checkedText;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView labelView;

    public LottieButtonBinding(@NonNull ConstraintLayout root, @NonNull WelriTecBoxButton button, @NonNull CheckedTextView checkedText, @NonNull LottieAnimationView animationView, @NonNull TextView labelView) {
        this.root = root;
        this.button = button;
        this.checkedText = checkedText;
        this.animationView = animationView;
        this.labelView = labelView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LottieButtonBinding bind(@NonNull View view) {
        // Holds the ID of the latest lookup so the error path can name it.
        int id;
        id = R.id.box_button;
        WelriTecBoxButton button = ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.checked_text;
            CheckedTextView checkedText = ViewBindings.findChildViewById(view, id);
            if (checkedText != null) {
                id = R.id.lottie_animation;
                LottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
                if (animationView != null) {
                    id = R.id.label_text;
                    TextView labelView = ViewBindings.findChildViewById(view, id);
                    if (labelView != null) {
                        // The root is cast without a check; a root other than ConstraintLayout
                        // raises ClassCastException instead of reaching the throw below.
                        return new LottieButtonBinding((ConstraintLayout) view, button, checkedText, animationView, labelView);
                    }
                }
            }
        }
        // Example: a layout with box_button and checked_text but no lottie_animation leaves id at
        // R.id.lottie_animation, which the message then names.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static LottieButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for that
        // container without adding the view; addView below does the attaching and needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.lottie_button, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
