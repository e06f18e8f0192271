/*
 * Wraps one card row holding a logo image, a name text and a selection image, all resolved from
 * the root by bind. Only the three-argument inflate exists. It hands the inflated root to bind,
 * which either returns a complete binding or throws naming the first absent child.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;

/**
 * View binding of the layout membership_widget_card, one row of the membership widget config list:
 * the membership's logo, its custom name when it has no logo, and the selection mark.
 */
public final class MembershipWidgetCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView membershipLogo;
    @NonNull
    public final TextView customNameText;
    @NonNull
    public final ImageView selectedIndicator;

    private MembershipWidgetCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView membershipLogo,
            @NonNull TextView customNameText, @NonNull ImageView selectedIndicator) {
        this.rootView = rootView;
        this.membershipLogo = membershipLogo;
        this.customNameText = customNameText;
        this.selectedIndicator = selectedIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MembershipWidgetCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and attaching afterwards gives the root the parent's layout params
        // while leaving attachment to the flag. A true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.membership_widget_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MembershipWidgetCardBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is a shared failure exit: each break skips the return and lands on the
        // throw, with id still holding the ID whose lookup failed. If the logo is found but
        // customNameText is missing, the message names customNameText.
        missingId: {
            id = R.id.membershipLogo;
            ImageView membershipLogo = ViewBindings.findChildViewById(rootView, id);
            if (membershipLogo == null) {
                break missingId;
            }
            id = R.id.customNameText;
            TextView customNameText = ViewBindings.findChildViewById(rootView, id);
            if (customNameText == null) {
                break missingId;
            }
            id = R.id.selectedIndicator;
            ImageView selectedIndicator = ViewBindings.findChildViewById(rootView, id);
            if (selectedIndicator == null) {
                break missingId;
            }
            return new MembershipWidgetCardBinding((ConstraintLayout) rootView, membershipLogo, customNameText,
                    selectedIndicator);
        }
        // This local variable reuses the label's name without a clash, because Java keeps labels
        // and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
