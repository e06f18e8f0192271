/*
 * Binds the card_row layout to typed fields. inflate builds the view tree and hands its root to
 * bind. bind looks up four child views by ID and throws a NullPointerException naming the first ID
 * it cannot find. It then packs those views and the root into a holder whose fields are all final.
 * Callers either inflate new views or call bind on a row that already exists, then read the fields
 * directly; getRoot returns the top view for attaching to a parent.
 */
package ui.binding3;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.welritec.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;

public final class CardRowBinding implements ViewBinding {

    /**
     * Holds the same view object as itemLayout, because bind passes the root view into both slots.
     */
    @NonNull public final ConstraintLayout root;
    @NonNull public final ConstraintLayout headerLayout;
    @NonNull public final ConstraintLayout itemLayout;
    /**
     * Filled from the cardRowTitleText ID. settingStateArrow is likewise filled from
     * cardRowIconImage, so match fields to the layout by these IDs.
     */
    @NonNull public final TextView settingDescText;
    @NonNull public final ImageView settingStateArrow;
    @NonNull public final TextView valueText;
    @NonNull public final TextView subtitleText;

    public CardRowBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout headerLayout,
            @NonNull ConstraintLayout itemLayout,
            @NonNull TextView settingDescText,
            @NonNull ImageView settingStateArrow,
            @NonNull TextView valueText,
            @NonNull TextView subtitleText) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.itemLayout = itemLayout;
        this.settingDescText = settingDescText;
        this.settingStateArrow = settingStateArrow;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static CardRowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater creates no container layout params and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while forcing attach to false still lets the inflater build layout params
        // from parent. The root view itself is what reaches bind, whereas attaching here would
        // make the inflater return the parent instead.
        View root = inflater.inflate(R.layout.card_row, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardRowBinding bind(@NonNull View rootView) {
        final int idHeaderLayout = R.id.cardRowHeaderLayout;
        // findChildViewById searches the views beneath rootView. A null result means the tree has
        // no such ID, and bind stops at the first one missing without looking up the rest.
        ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, idHeaderLayout);
        if (headerLayout == null) {
            throw missing(rootView, idHeaderLayout);
        }

        // This cast is unchecked: a root that is not a ConstraintLayout throws ClassCastException
        // here, after the header lookup has already passed.
        ConstraintLayout itemLayout = (ConstraintLayout) rootView;

        final int idTitleText = R.id.cardRowTitleText;
        TextView settingDescText = (TextView) ViewBindings.findChildViewById(rootView, idTitleText);
        if (settingDescText == null) {
            throw missing(rootView, idTitleText);
        }

        final int idIconImage = R.id.cardRowIconImage;
        ImageView settingStateArrow = (ImageView) ViewBindings.findChildViewById(rootView, idIconImage);
        if (settingStateArrow == null) {
            throw missing(rootView, idIconImage);
        }

        final int idValueText = R.id.cardRowValueText;
        TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, idValueText);
        if (valueText == null) {
            throw missing(rootView, idValueText);
        }

        final int idSubtitleText = R.id.cardRowSubtitleText;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, idSubtitleText);
        if (subtitleText == null) {
            throw missing(rootView, idSubtitleText);
        }

        // itemLayout is passed twice because it fills both the root slot and the itemLayout slot.
        return new CardRowBinding(
                itemLayout,
                headerLayout,
                itemLayout,
                settingDescText,
                settingStateArrow,
                valueText,
                subtitleText);
    }

    @NonNull
    private static NullPointerException missing(@NonNull View rootView, int id) {
        // getResourceName turns the int ID into a readable name of the form
        // package:id/cardRowTitleText. It throws Resources.NotFoundException if these resources do
        // not know the ID.
        String resourceName = rootView.getResources().getResourceName(id);
        // The exception is returned rather than thrown, so each call site writes throw and the
        // compiler treats that branch as ending.
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the view passed to bind, the same object as itemLayout.
        return root;
    }
}
