/*
 * Binds the K-Pass registration sheet from fragment_k_pass_register: a close button, a
 * description, the card number text and three text buttons. Either inflate overload inflates the
 * layout and passes the root to bind. bind requires all six children and looks them up in a fixed
 * order. It throws the exception from missing at the first absent id, or else keeps the views as
 * public final fields beside the root that getRoot returns.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;

/**
 * View binding of the layout fragment_k_pass_register, the K-Pass registration sheet.
 */
public final class FragmentKPassRegisterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView cardNumberText;

    @NonNull
    public final TextView copyNumberButton;

    @NonNull
    public final TextView showDetailButton;

    @NonNull
    public final TextView registerButton;

    /**
     * Private, so a binding exists only after bind has found every view.
     */
    private FragmentKPassRegisterBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView descriptionText, @NonNull TextView cardNumberText, @NonNull TextView copyNumberButton, @NonNull TextView showDetailButton, @NonNull TextView registerButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.descriptionText = descriptionText;
        this.cardNumberText = cardNumberText;
        this.copyNumberButton = copyNumberButton;
        this.showDetailButton = showDetailButton;
        this.registerButton = registerButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKPassRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root's own layout_* attributes are ignored, and the caller
        // adds getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKPassRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False keeps the inflater from adding the root; a given parent still lets it create
        // layout params of the parent's type.
        View root = inflater.inflate(R.layout.fragment_k_pass_register, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentKPassRegisterBinding bind(@NonNull View rootView) {
        // Each result is cast to the variable's declared type by inference, so a view of another
        // class under this id throws ClassCastException before the null check.
        ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
        if (closeButton == null) {
            throw missing(rootView, R.id.close_button);
        }
        TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.description_text);
        if (descriptionText == null) {
            throw missing(rootView, R.id.description_text);
        }
        // Every view here is required: a layout without card_number_text makes bind throw instead
        // of returning a partial binding.
        TextView cardNumberText = ViewBindings.findChildViewById(rootView, R.id.card_number_text);
        if (cardNumberText == null) {
            throw missing(rootView, R.id.card_number_text);
        }
        TextView copyNumberButton = ViewBindings.findChildViewById(rootView, R.id.copy_number_button);
        if (copyNumberButton == null) {
            throw missing(rootView, R.id.copy_number_button);
        }
        TextView showDetailButton = ViewBindings.findChildViewById(rootView, R.id.show_detail_button);
        if (showDetailButton == null) {
            throw missing(rootView, R.id.show_detail_button);
        }
        TextView registerButton = ViewBindings.findChildViewById(rootView, R.id.register_button);
        if (registerButton == null) {
            throw missing(rootView, R.id.register_button);
        }
        // The cast requires the layout's root to be a LinearLayout.
        return new FragmentKPassRegisterBinding((LinearLayout) rootView, closeButton, descriptionText, cardNumberText, copyNumberButton, showDetailButton, registerButton);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName resolves the id through the root's Resources; an id those Resources do
        // not know throws Resources.NotFoundException instead of giving a message.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
