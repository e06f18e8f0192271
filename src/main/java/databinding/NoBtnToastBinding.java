/*
 * Binds the no_btn_toast layout, a LinearLayout root with a single message text. inflate and bind
 * follow the same sequence as the other toast bindings: inflate without attaching, optionally add
 * to the parent, then bind. bind fails with a NullPointerException naming the id when the message
 * view is absent.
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
 * View binding of the layout no_btn_toast, one of the stackable toast views.
 */
public final class NoBtnToastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView messageTextView;

    private NoBtnToastBinding(@NonNull LinearLayout rootView, @NonNull TextView messageTextView) {
        this.rootView = rootView;
        this.messageTextView = messageTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoBtnToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoBtnToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent informs layout parameters only. Attachment, when requested, happens in the
        // next step and requires parent to be non-null.
        View root = inflater.inflate(R.layout.no_btn_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoBtnToastBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block keeps a single exit for the failure case. With just one child, id can
        // only be R.id.message_text_view when the block is left by break.
        missingId: {
            id = R.id.message_text_view;
            TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) {
                break missingId;
            }
            return new NoBtnToastBinding((LinearLayout) rootView, messageTextView);
        }
        // The resource name is resolved from the root's Resources, so the message shows the
        // package-qualified name instead of the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
