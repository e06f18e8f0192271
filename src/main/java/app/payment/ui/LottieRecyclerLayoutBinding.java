/*
 * Gives typed access to ten child views of a ConstraintLayout-rooted layout: an icon, a divider, a
 * Lottie animation view, a badge image, three text views, two LinearLayout panels and a
 * RecyclerView. inflate creates the tree and passes it to bind. bind resolves every child by id
 * and constructs the binding only if all ten are present. Fields are final and set once, so a
 * binding stays tied to the views it was built with, and re-inflating yields a new binding.
 */
package app.payment.ui;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import appconfig.R;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for R.layout.layout_h5_lottie_v2.
 */
public final class LottieRecyclerLayoutBinding implements ViewBinding {

    @NonNull public final ConstraintLayout root;
    @NonNull public final ImageView icon;
    @NonNull public final View divider;
    @NonNull public final LottieAnimationView animation;
    @NonNull public final ImageView badge;
    @NonNull public final TextView title;
    @NonNull public final TextView subtitle;
    @NonNull public final TextView amount;
    @NonNull public final LinearLayout leftPanel;
    @NonNull public final LinearLayout rightPanel;
    @NonNull public final RecyclerView list;

    /**
     * Stores the views without checking them; callers going through bind get non-null views, while
     * direct callers must supply them.
     */
    public LottieRecyclerLayoutBinding(@NonNull ConstraintLayout root,
                                       @NonNull ImageView icon,
                                       @NonNull View divider,
                                       @NonNull LottieAnimationView animation,
                                       @NonNull ImageView badge,
                                       @NonNull TextView title,
                                       @NonNull TextView subtitle,
                                       @NonNull TextView amount,
                                       @NonNull LinearLayout leftPanel,
                                       @NonNull LinearLayout rightPanel,
                                       @NonNull RecyclerView list) {
        this.root = root;
        this.icon = icon;
        this.divider = divider;
        this.animation = animation;
        this.badge = badge;
        this.title = title;
        this.subtitle = subtitle;
        this.amount = amount;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LottieRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the three-argument inflate with no parent, so the root is neither attached
        // nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, which bind needs.
        // Attaching is done afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_h5_lottie_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieRecyclerLayoutBinding bind(@NonNull View rootView) {
        // Tracks the id of the view being searched for; the labeled block exits early on the first
        // null lookup with this still set.
        int id;
        missingId: {
            id = R.id.h5_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Lookups run in declaration order, so when several views are missing the exception
            // reports only the earliest one; this one is checked after icon and divider.
            id = R.id.redpack_animation;
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = R.id.redpack_badge;
            ImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.amount;
            TextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.left_panel;
            // findChildViewById is generic, so the returned view is cast to LinearLayout on
            // assignment. A view of another class under this id throws ClassCastException rather
            // than breaking out.
            LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
            if (leftPanel == null) {
                break missingId;
            }

            id = R.id.right_panel;
            LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
            if (rightPanel == null) {
                break missingId;
            }

            id = R.id.h5_recycler_view;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // All ten children resolved; the root must be a ConstraintLayout for this cast to
            // succeed.
            return new LottieRecyclerLayoutBinding((ConstraintLayout) rootView, icon, divider, animation,
                    badge, title, subtitle, amount, leftPanel, rightPanel, list);
        }
        // The message is the fixed prefix followed by the resource name of the missing id, in
        // package:type/entry form; for a missing redpack_badge, for example, it ends with that
        // id's name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
