/*
 * Gives typed access to the icon_label layout: a ConstraintLayout root with an ImageView stored as
 * ivCross and a TextView stored as label1. Inflation goes through bind, which looks the two
 * children up in order and throws NullPointerException naming the first id not found.
 */
package app.binding2;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.payapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconLabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivCross;

    @NonNull
    public final TextView label1;

    public IconLabelBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.root = constraintLayout;
        this.ivCross = imageView;
        this.label1 = textView;
    }

    @NonNull
    public static IconLabelBinding bind(@NonNull View view) {
        // i is reassigned before each lookup; if ivCross is missing the label1 lookup never runs
        // and the message names ivCross.
        int i = R.id.ivCross;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.label1;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                // The casts mean a child with a matching id but another view type, or a root that
                // is not a ConstraintLayout, fails with ClassCastException instead.
                return new IconLabelBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static IconLabelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public static IconLabelBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // A null viewGroup with attachToParent true throws at addView, and the view is added
        // before bind, so a bind failure leaves it attached.
        View view = layoutInflater.inflate(R.layout.icon_label, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
