/*
 * Binds a toast view built from R.layout.no_btn_action_toast, exposing its card image and message
 * text. inflate creates the view without attaching it to the parent during inflation, optionally
 * adds it afterwards, and then calls bind. bind checks the two children inside a labeled block:
 * success returns from inside the block, and any miss jumps past it to a single throw site.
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
 * View binding of the layout no_btn_action_toast, one of the stackable toast views.
 */
public final class NoBtnActionToastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView cardImageView;
    @NonNull
    public final TextView messageTextView;

    private NoBtnActionToastBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardImageView, @NonNull TextView messageTextView) {
        this.rootView = rootView;
        this.cardImageView = cardImageView;
        this.messageTextView = messageTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoBtnActionToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoBtnActionToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent with attach off gives the root proper layout parameters
        // while keeping it as the returned view.
        View root = inflater.inflate(R.layout.no_btn_action_toast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoBtnActionToastBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves the block with id still set to the lookup that failed. For example,
        // when card_image_view resolves but message_text_view does not, id equals
        // R.id.message_text_view at the throw below.
        missingId: {
            id = R.id.card_image_view;
            ImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
            if (cardImageView == null) {
                break missingId;
            }
            id = R.id.message_text_view;
            TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) {
                break missingId;
            }
            return new NoBtnActionToastBinding((LinearLayout) rootView, cardImageView, messageTextView);
        }
        // Only reachable through a break, because the success path returns inside the block. The
        // resource name is looked up only when a failure occurs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
