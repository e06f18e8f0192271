/*
 * Binds an ID and password form layout: two frame containers, two delete icons, a divider, two
 * auto-complete text fields, two text input layouts and a toggle icon. inflate creates the
 * LinearLayout root and passes it to bind. bind resolves the ten children in field order and
 * throws at the first one missing. The private constructor only stores references, so each field
 * of a returned binding points at a view found under the given root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.login.R;

/**
 * View binding of the layout nid_login_form_view.
 */
public final class NidLoginFormViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FrameLayout containerId;
    @NonNull
    public final FrameLayout containerPassword;
    @NonNull
    public final ImageView deleteId;
    @NonNull
    public final ImageView deletePassword;
    /**
     * divider is typed as plain View, so a view of any class declared under that ID passes the
     * lookup.
     */
    @NonNull
    public final View divider;
    /**
     * idText and passwordText are both AutoCompleteTextView. If the layout uses another widget
     * class for either one, binding fails with ClassCastException.
     */
    @NonNull
    public final AutoCompleteTextView idText;
    @NonNull
    public final TextInputLayout inputLayoutId;
    @NonNull
    public final TextInputLayout inputLayoutPassword;
    @NonNull
    public final AutoCompleteTextView passwordText;
    @NonNull
    public final ImageView toggleIcon;

    private NidLoginFormViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout containerId, @NonNull FrameLayout containerPassword, @NonNull ImageView deleteId, @NonNull ImageView deletePassword, @NonNull View divider, @NonNull AutoCompleteTextView idText, @NonNull TextInputLayout inputLayoutId, @NonNull TextInputLayout inputLayoutPassword, @NonNull AutoCompleteTextView passwordText, @NonNull ImageView toggleIcon) {
        this.rootView = rootView;
        this.containerId = containerId;
        this.containerPassword = containerPassword;
        this.deleteId = deleteId;
        this.deletePassword = deletePassword;
        this.divider = divider;
        this.idText = idText;
        this.inputLayoutId = inputLayoutId;
        this.inputLayoutPassword = inputLayoutPassword;
        this.passwordText = passwordText;
        this.toggleIcon = toggleIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NidLoginFormViewBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflate has no parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NidLoginFormViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach the root. Attaching happens below only for a true
        // attachToParent, which needs a non-null parent.
        View root = inflater.inflate(R.layout.nid_login_form_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NidLoginFormViewBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress and feeds the exception message, so the first absent
        // view in this sequence is the one reported. If delete_id and toggle_icon are both
        // missing, the message names delete_id.
        int id;
        id = R.id.container_id;
        FrameLayout containerId = ViewBindings.findChildViewById(rootView, id);
        if (containerId == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.container_password;
        FrameLayout containerPassword = ViewBindings.findChildViewById(rootView, id);
        if (containerPassword == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.delete_id;
        ImageView deleteId = ViewBindings.findChildViewById(rootView, id);
        if (deleteId == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.delete_password;
        ImageView deletePassword = ViewBindings.findChildViewById(rootView, id);
        if (deletePassword == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.id_text;
        // ItemSimpleLoginBinding also binds an ID named id_text. findChildViewById only searches
        // below this root, so each binding gets the view from its own layout.
        AutoCompleteTextView idText = ViewBindings.findChildViewById(rootView, id);
        if (idText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.input_layout_id;
        // The two TextInputLayout fields come from the Material components library. They are
        // resolved by their own IDs, separately from idText and passwordText.
        TextInputLayout inputLayoutId = ViewBindings.findChildViewById(rootView, id);
        if (inputLayoutId == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.input_layout_password;
        TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
        if (inputLayoutPassword == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.password_text;
        AutoCompleteTextView passwordText = ViewBindings.findChildViewById(rootView, id);
        if (passwordText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.toggle_icon;
        ImageView toggleIcon = ViewBindings.findChildViewById(rootView, id);
        if (toggleIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root is cast without a check, so bind needs a LinearLayout root, or a subclass, even
        // after every child was found.
        return new NidLoginFormViewBinding((LinearLayout) rootView, containerId, containerPassword, deleteId, deletePassword, divider, idText, inputLayoutId, inputLayoutPassword, passwordText, toggleIcon);
    }
}
