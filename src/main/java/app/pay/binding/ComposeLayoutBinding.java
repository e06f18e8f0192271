/*
 * Wraps the inflated compose layout in a holder that exposes, as non-null public fields, its
 * header and body containers, its button row, an embedded ComposeView, the icon and badge images,
 * and the title, subtitle, amount and footer text views. inflate delegates to inflateAndAttach,
 * which inflates the layout, optionally adds it to a parent, and hands the root to bind. bind
 * resolves the ten children in one fixed nested chain. It then either constructs the holder or
 * throws for the first id it did not find. The binding only collects references; it sets no text,
 * images or Compose content.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.design.WelriTecTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComposeLayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Hosts Compose UI inside this view tree; nothing here sets content on it, so it stays empty
     * until a caller supplies some.
     */
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final WelriTecTextView textTitle;

    /**
     * A child container of the same type as the root but a separate view; the root itself is held
     * only in root.
     */
    @NonNull
    public final ConstraintLayout layoutHeader;

    @NonNull
    public final ConstraintLayout layoutBody;

    @NonNull
    public final LinearLayout layoutButtons;

    @NonNull
    public final WelriTecTextView textSubtitle;

    @NonNull
    public final ImageView imageBadge;

    @NonNull
    public final WelriTecTextView textAmount;

    @NonNull
    public final WelriTecTextView textFooter;

    public ComposeLayoutBinding(
            @NonNull ConstraintLayout root,
            @NonNull ComposeView composeView,
            @NonNull ImageView imageIcon,
            @NonNull WelriTecTextView textTitle,
            @NonNull ConstraintLayout layoutHeader,
            @NonNull ConstraintLayout layoutBody,
            @NonNull LinearLayout layoutButtons,
            @NonNull WelriTecTextView textSubtitle,
            @NonNull ImageView imageBadge,
            @NonNull WelriTecTextView textAmount,
            @NonNull WelriTecTextView textFooter) {
        this.root = root;
        this.composeView = composeView;
        this.imageIcon = imageIcon;
        this.textTitle = textTitle;
        this.layoutHeader = layoutHeader;
        this.layoutBody = layoutBody;
        this.layoutButtons = layoutButtons;
        this.textSubtitle = textSubtitle;
        this.imageBadge = imageBadge;
        this.textAmount = textAmount;
        this.textFooter = textFooter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ComposeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root carries no parent-derived layout params and is
        // not added anywhere.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static ComposeLayoutBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater size the root for that
        // container, while adding it is left to the explicit step below.
        View root = inflater.inflate(R.layout.compose_layout, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so if bind then throws for a missing child, the root
            // has already been added to the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComposeLayoutBinding bind(@NonNull View rootView) {
        // Each lookup is nested inside the previous success, and the first null ends the chain.
        // Because id is reassigned just before each search, it holds the resource id of the view
        // that was not found when control falls through to the throw.
        int id = R.id.compose_compose_view;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
        if (composeView != null) {
            id = R.id.compose_image_icon;
            ImageView imageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageIcon != null) {
                id = R.id.compose_text_title;
                WelriTecTextView textTitle = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
                if (textTitle != null) {
                    id = R.id.compose_layout_header;
                    ConstraintLayout layoutHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (layoutHeader != null) {
                        id = R.id.compose_layout_body;
                        ConstraintLayout layoutBody = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (layoutBody != null) {
                            id = R.id.compose_layout_buttons;
                            LinearLayout layoutButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (layoutButtons != null) {
                                id = R.id.compose_text_subtitle;
                                WelriTecTextView textSubtitle = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
                                if (textSubtitle != null) {
                                    id = R.id.compose_image_badge;
                                    ImageView imageBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (imageBadge != null) {
                                        id = R.id.compose_text_amount;
                                        WelriTecTextView textAmount = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textAmount != null) {
                                            id = R.id.compose_text_footer;
                                            WelriTecTextView textFooter = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textFooter != null) {
                                                // rootView is cast to ConstraintLayout only here,
                                                // after all ten lookups succeed. A root of another
                                                // type therefore passes every child check and fails
                                                // with a ClassCastException instead of the
                                                // missing-view message.
                                                return new ComposeLayoutBinding((ConstraintLayout) rootView, composeView, imageIcon, textTitle, layoutHeader, layoutBody, layoutButtons, textSubtitle, imageBadge, textAmount, textFooter);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full package:type/entry form, so the
        // message names the layout id. For example, if only the footer is missing, the name ends
        // in compose_text_footer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
