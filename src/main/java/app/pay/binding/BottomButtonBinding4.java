/*
 * Binds the three required child views of the bottom-button layout to final fields, either by
 * inflating that layout or by taking a root inflated elsewhere. Both inflate overloads end in
 * bind. bind looks each view up by id and builds the binding only when all three are found;
 * otherwise it throws a NullPointerException that names the first missing id.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import com.pririnor.payapp.common.app.widget.CommonBottomButton;
import com.pririnor.payapp.feature.pay.ui.R;

public final class BottomButtonBinding4 implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CommonBottomButton bottomButton;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView messageText;

    public BottomButtonBinding4(@NonNull ConstraintLayout root,
            @NonNull CommonBottomButton bottomButton, @NonNull ImageView iconView,
            @NonNull TextView messageText) {
        this.root = root;
        this.bottomButton = bottomButton;
        this.iconView = iconView;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BottomButtonBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomButtonBinding4 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only so it can build layout params for the new root, and
        // attachToRoot stays false so the call returns that root and not the parent. Attaching is
        // left to addView below, so attachToParent true with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.layout_bottom_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomButtonBinding4 bind(@NonNull View rootView) {
        // After each step, id holds the id of the latest lookup. A break therefore leaves it
        // naming the first view missing in the order actionButton, messageIcon, messageText.
        int id;
        missingId: {
            id = R.id.actionButton;
            // The layout's actionButton id fills the bottomButton field, and messageIcon below
            // fills iconView, so a renamed id in the layout must be changed here as well.
            CommonBottomButton bottomButton = (CommonBottomButton) ViewBindings.findChildViewById(rootView, id);
            if (bottomButton == null) {
                break missingId;
            }

            id = R.id.messageIcon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new BottomButtonBinding4((ConstraintLayout) rootView, bottomButton, iconView,
                    messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
