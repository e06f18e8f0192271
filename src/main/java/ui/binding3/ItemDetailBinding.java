/*
 * Binds the item_detail layout: a ConstraintLayout root holding three WelriTecTextViews, three
 * ImageViews and two FrameLayouts. bind looks up all eight children in a fixed order and stops at
 * the first absent one. Otherwise it passes them by position to the constructor, which stores
 * three of the images under field names unlike their parameter and id names. inflate and
 * inflateInto feed a freshly inflated item_detail tree into bind, and getRoot returns the root
 * that was bound.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.welritec.design.WelriTecTextView;

import app.welritec.res.ResourceIds;
import com.pririnor.payapp.R;

public final class ItemDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Holds the view bound from id itemArrow, passed to the constructor as arrow.
     */
    @NonNull
    public final ImageView selectedBankAccountIcon;

    /**
     * Holds the view bound from id itemBadge, passed to the constructor as badge.
     */
    @NonNull
    public final ImageView inspectionIcon;

    @NonNull
    public final FrameLayout leftContainer;

    @NonNull
    public final WelriTecTextView primaryText;

    @NonNull
    public final WelriTecTextView secondaryText;

    @NonNull
    public final FrameLayout rightContainer;

    @NonNull
    public final WelriTecTextView tertiaryText;

    /**
     * Holds the view bound from id itemThumbnail, passed to the constructor as thumbnail.
     */
    @NonNull
    public final ImageView bankLogo;

    /**
     * Parameters follow lookup order, not field order. Three WelriTecTextViews, three ImageViews and
     * two FrameLayouts sit side by side, so swapping two of a kind compiles and binds the wrong
     * view.
     */
    public ItemDetailBinding(@NonNull ConstraintLayout root, @NonNull WelriTecTextView primaryText,
                             @NonNull WelriTecTextView secondaryText,
                             @NonNull WelriTecTextView tertiaryText, @NonNull ImageView thumbnail,
                             @NonNull FrameLayout leftContainer, @NonNull FrameLayout rightContainer,
                             @NonNull ImageView badge, @NonNull ImageView arrow) {
        this.root = root;
        // Three views are renamed on the way in: arrow becomes selectedBankAccountIcon, badge
        // becomes inspectionIcon and thumbnail becomes bankLogo; code that looks for a view by its
        // id name must use these fields.
        this.selectedBankAccountIcon = arrow;
        this.inspectionIcon = badge;
        this.leftContainer = leftContainer;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.rightContainer = rightContainer;
        this.tertiaryText = tertiaryText;
        this.bankLogo = thumbnail;
    }

    @NonNull public static ItemDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order is primary, secondary and tertiary text, thumbnail, left and right
            // containers, badge, arrow. If several are absent, the exception names the earliest;
            // for example, itemTertiaryText when both it and itemArrow are missing.
            id = R.id.itemPrimaryText;
            WelriTecTextView primaryText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.itemSecondaryText;
            WelriTecTextView secondaryText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.itemTertiaryText;
            WelriTecTextView tertiaryText = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (tertiaryText == null) {
                break missingId;
            }

            id = R.id.itemThumbnail;
            ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.itemLeftContainer;
            FrameLayout leftContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (leftContainer == null) {
                break missingId;
            }

            id = R.id.itemRightContainer;
            FrameLayout rightContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (rightContainer == null) {
                break missingId;
            }

            id = R.id.itemBadge;
            ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.itemArrow;
            ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            return new ItemDetailBinding((ConstraintLayout) rootView, primaryText, secondaryText,
                    tertiaryText, thumbnail, leftContainer, rightContainer, badge, arrow);
        }
        // getResourceName turns the int id into its full resource name for the message; for
        // example, a missing arrow yields text ending in id/itemArrow.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull public static ItemDetailBinding inflateInto(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Always inflated unattached, so the return value is the item root; the addView below does
        // any attaching.
        View root = inflater.inflate(R.layout.item_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull @Override public ConstraintLayout getRoot() { return root; }
}
