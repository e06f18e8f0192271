/*
 * Binds one_btn_toast, a LinearLayout root with a message text and an action text, without an
 * image. inflate builds the layout and hands it to bind, attaching it to the parent only when
 * asked. bind resolves message then action inside a labeled block, and throws a
 * NullPointerException carrying the resource name of the first absent one.
 */
package databinding;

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
 * View binding of the layout one_btn_toast, one of the stackable toast views.
 */
public final class OneBtnToastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView messageTextView;
    @NonNull
    public final TextView actionTextView;

    private OneBtnToastBinding(@NonNull LinearLayout rootView, @NonNull TextView messageTextView, @NonNull TextView actionTextView) {
        this.rootView = rootView;
        this.messageTextView = messageTextView;
        this.actionTextView = actionTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OneBtnToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OneBtnToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Root inflated against the parent but not attached, so it keeps parent-derived layout
        // parameters and remains the view bind receives.
        View root = inflater.inflate(R.layout.one_btn_toast, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OneBtnToastBinding bind(@NonNull View rootView) {
        int id;
        // If message_text_view is missing, the block is left before action_text_view is looked up,
        // so id still names the message view at the throw.
        missingId: {
            id = R.id.message_text_view;
            TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) {
                break missingId;
            }
            id = R.id.action_text_view;
            TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
            if (actionTextView == null) {
                break missingId;
            }
            return new OneBtnToastBinding((LinearLayout) rootView, messageTextView, actionTextView);
        }
        // Runs only after a break; a successful bind has already returned the new binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
