/*
 * Wraps a ConstraintLayout-rooted layout holding a green rounded button, a title text, an icon, a
 * RecyclerView and a divider view, and exposes each as a final field. Creation runs inflate, then
 * bind, then the constructor: inflate builds the tree, bind resolves five children by id in a
 * fixed order, and the constructor just stores them. The list is returned with no adapter or
 * layout manager set here, so the caller must configure it before it shows items.
 */
package app.payment.ui;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import appconfig.R;

import com.pririnor.welritec.payments.core.widget.WelriTecPaymentsRoundedRectGreenButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for R.layout.layout_h5_info_card_v2.
 */
public final class GreenButtonRecyclerBinding implements ViewBinding {

    @NonNull public final ConstraintLayout root;
    @NonNull public final WelriTecPaymentsRoundedRectGreenButton button;
    @NonNull public final TextView label;
    @NonNull public final ImageView icon;
    @NonNull public final RecyclerView list;
    /**
     * Typed as a plain View, so any view class under that id is accepted.
     */
    @NonNull public final View divider;

    public GreenButtonRecyclerBinding(@NonNull ConstraintLayout root,
                                      @NonNull WelriTecPaymentsRoundedRectGreenButton button,
                                      @NonNull TextView label,
                                      @NonNull ImageView icon,
                                      @NonNull RecyclerView list,
                                      @NonNull View divider) {
        this.root = root;
        this.button = button;
        this.label = label;
        this.icon = icon;
        this.list = list;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GreenButtonRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GreenButtonRecyclerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot stays false even when attaching, so inflate returns the layout root rather
        // than the parent. The root is then added with addView, which fails on a null parent.
        View root = inflater.inflate(R.layout.layout_h5_info_card_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GreenButtonRecyclerBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, and a null result breaks out of this block with id
        // still holding the missing view's id. The exception below turns that id into a resource
        // name. Example: if info_card_button and info_card_title resolve but icon does not, id is
        // R.id.icon and the later lookups never run.
        missingId: {
            id = R.id.info_card_button;
            WelriTecPaymentsRoundedRectGreenButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.info_card_title;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.h5_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            return new GreenButtonRecyclerBinding((ConstraintLayout) rootView, button, label, icon, list,
                    divider);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
