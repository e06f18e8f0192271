/*
 * Binds the profile_card layout in two stages. bind confirms nine required children of a
 * ConstraintLayout root in a fixed order and stops with an exception naming the first one absent.
 * If all nine are found, it passes them to the constructor. The constructor then fills nine more
 * fields by searching the root's subtree with findViewById. bind does not check that second group,
 * so its values depend only on what the inflated tree contains. All fields are assigned once, in
 * the constructor, and never reassigned.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.common.app.widget.RoundedImageView;
import com.pririnor.payapp.feature.pay.ui.R;

public final class ProfileCardBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final RoundedImageView avatar;
    @NonNull public final TextView title;
    @NonNull public final ImageView icon;
    @NonNull public final View divider;
    @NonNull public final ImageView badge;
    @NonNull public final TextView subtitle;
    @NonNull public final FrameLayout container;
    @NonNull public final TextView amount;
    @NonNull public final LinearLayout footer;
    // The flex widget's selected-card view reads these views too; they are looked up under the root.
    @NonNull public final TextView titleText;
    @NonNull public final View titleFrame;
    @NonNull public final TextView descText;
    @NonNull public final RoundedImageView cardImageView;
    @NonNull public final ImageView payPointErrorIcon;
    @NonNull public final View seperatingBar;
    @NonNull public final View subTitleFrame;
    @NonNull public final TextView subTitle;
    @NonNull public final ImageView signatureImageView;

    /**
     * Only the first ten parameters come from the caller. The remaining fields are derived from
     * root, so any root passed here must be the layout's own root for those lookups to find
     * anything.
     */
    public ProfileCardBinding(@NonNull ConstraintLayout root, @NonNull RoundedImageView avatar, @NonNull TextView title, @NonNull ImageView icon, @NonNull View divider, @NonNull ImageView badge, @NonNull TextView subtitle, @NonNull FrameLayout container, @NonNull TextView amount, @NonNull LinearLayout footer) {
        this.root = root;
        this.avatar = avatar;
        this.title = title;
        this.icon = icon;
        this.divider = divider;
        this.badge = badge;
        this.subtitle = subtitle;
        this.container = container;
        this.amount = amount;
        this.footer = footer;
        // These lookups run on every construction, including direct constructor calls that bypass
        // bind, because they rely only on root and not on the parameters.
        this.titleText = root.findViewById(R.id.title_text);
        this.titleFrame = root.findViewById(R.id.title_frame);
        this.descText = root.findViewById(R.id.desc_text);
        this.cardImageView = root.findViewById(R.id.card_image_view);
        this.payPointErrorIcon = root.findViewById(R.id.pay_point_error_icon);
        // The id is spelled this way in the layout resources, and the lookup must use that exact
        // spelling to match.
        this.seperatingBar = root.findViewById(R.id.seperating_bar);
        this.subTitleFrame = root.findViewById(R.id.sub_title_frame);
        this.subTitle = root.findViewById(R.id.sub_title);
        this.signatureImageView = root.findViewById(R.id.signature_image_view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the view is added on the next line when
        // requested, and parent must be non-null then.
        View view = inflater.inflate(R.layout.profile_card, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static ProfileCardBinding bind(@NonNull View view) {
        // Set before each search, so the exception after the block names the exact view that was
        // missing.
        int id;
        // Leaves the block with the id of the first required view that is missing
        missing: {
            // Order matters for the error message. If the avatar and the footer are both absent,
            // the loop stops at the avatar and reports only that id.
            id = R.id.profile_card_avatar;
            RoundedImageView avatar = ViewBindings.findChildViewById(view, id);
            if (avatar == null) break missing;
            id = R.id.profile_card_title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) break missing;
            id = R.id.profile_card_icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) break missing;
            id = R.id.profile_card_divider;
            // divider is kept as a plain View, so any view class under this id is accepted without
            // a cast failure.
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) break missing;
            id = R.id.profile_card_badge;
            ImageView badge = ViewBindings.findChildViewById(view, id);
            if (badge == null) break missing;
            id = R.id.profile_card_subtitle;
            TextView subtitle = ViewBindings.findChildViewById(view, id);
            if (subtitle == null) break missing;
            id = R.id.profile_card_container;
            FrameLayout container = ViewBindings.findChildViewById(view, id);
            if (container == null) break missing;
            id = R.id.profile_card_amount;
            TextView amount = ViewBindings.findChildViewById(view, id);
            if (amount == null) break missing;
            id = R.id.profile_card_footer;
            LinearLayout footer = ViewBindings.findChildViewById(view, id);
            if (footer == null) break missing;
            // The root is cast, not searched for; a non-ConstraintLayout root throws a
            // ClassCastException before the constructor's extra lookups run.
            return new ProfileCardBinding((ConstraintLayout) view, avatar, title, icon, divider, badge, subtitle, container, amount, footer);
        }
        // The numeric id is turned back into its package-qualified resource name for the exception
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
