/*
 * Gives typed access to R.layout.two_button_bar, a LinearLayout root holding a left and a right
 * button. The inflate methods create the tree and pass its root to bind. bind looks up both
 * buttons by id and casts the root before building the binding.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.design.button.WelriTecBoxButton;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TwoButtonBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final WelriTecBoxButton leftButton;

    @NonNull
    public final WelriTecBoxButton rightButton;

    /**
     * Both buttons share a type and are passed by position, so swapping leftButton and rightButton
     * compiles but reverses them.
     */
    public TwoButtonBarBinding(@NonNull LinearLayout rootView,
            @NonNull WelriTecBoxButton leftButton, @NonNull WelriTecBoxButton rightButton) {
        this.rootView = rootView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TwoButtonBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is not delegated to the inflater. The addView below does it, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.two_button_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoButtonBarBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported in the exception below.
        int id;
        missingId: {
            id = R.id.two_button_bar_left;
            // The left button is looked up first. If both buttons are missing, the message names
            // id/two_button_bar_left.
            WelriTecBoxButton leftButton = (WelriTecBoxButton) ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.two_button_bar_right;
            WelriTecBoxButton rightButton = (WelriTecBoxButton) ViewBindings.findChildViewById(rootView, id);
            if (rightButton == null) {
                break missingId;
            }

            // The root is cast only after both buttons are found. A root other than a LinearLayout
            // fails here with ClassCastException.
            return new TwoButtonBarBinding((LinearLayout) rootView, leftButton, rightButton);
        }
        // getResourceName turns the failing int id into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
