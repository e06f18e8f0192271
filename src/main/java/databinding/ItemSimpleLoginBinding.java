/*
 * Wraps the root FrameLayout of the item layout together with six children found under it. inflate
 * creates the root and passes it to bind. bind looks the children up in field order and either
 * returns a binding with all of them or throws for the first one absent. Every field is final and
 * set once in the private constructor, so a binding always reflects the views found when bind ran.
 */
package databinding;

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

import com.navercorp.nid.login.R;

/**
 * View binding of the layout item_simple_login.
 */
public final class ItemSimpleLoginBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final ImageView currentLoginIndicator;
    @NonNull
    public final TextView idText;
    @NonNull
    public final FrameLayout buttonLayout;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final ImageView deleteIcon;

    private ItemSimpleLoginBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout itemLayout, @NonNull ImageView currentLoginIndicator, @NonNull TextView idText, @NonNull FrameLayout buttonLayout, @NonNull ImageView moreIcon, @NonNull ImageView deleteIcon) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.currentLoginIndicator = currentLoginIndicator;
        this.idText = idText;
        this.buttonLayout = buttonLayout;
        this.moreIcon = moreIcon;
        this.deleteIcon = deleteIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSimpleLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimpleLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false and attaching is handled separately below. That step
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_simple_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimpleLoginBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and read again in the matching throw, so the message
        // names the ID that was being searched for.
        int id;
        id = R.id.item_layout;
        // findChildViewById searches only below this root. An ID such as id_text, which
        // NidLoginFormViewBinding also binds, therefore resolves to this row's own view.
        LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
        if (itemLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.current_login_indicator;
        ImageView currentLoginIndicator = ViewBindings.findChildViewById(rootView, id);
        if (currentLoginIndicator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.id_text;
        TextView idText = ViewBindings.findChildViewById(rootView, id);
        if (idText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.button_layout;
        // buttonLayout has the same type as the root but is a distinct child, found by its own ID.
        FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
        if (buttonLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.more_icon;
        ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
        if (moreIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.delete_icon;
        ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
        if (deleteIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The root cast and each typed assignment above are unchecked. A view of another class
        // under a matching ID fails with ClassCastException rather than NullPointerException.
        return new ItemSimpleLoginBinding((FrameLayout) rootView, itemLayout, currentLoginIndicator, idText, buttonLayout, moreIcon, deleteIcon);
    }
}
