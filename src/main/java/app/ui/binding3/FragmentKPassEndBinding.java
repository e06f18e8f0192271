/*
 * Binds the K-Pass end sheet's close button, description text and visit button from
 * fragment_k_pass_end. inflate reads the layout and calls bind, which looks up each required child
 * and stops at the first one missing. That failure is a NullPointerException, built by missing,
 * that names the absent view. Callers then reach the views through the fields and the root through
 * getRoot.
 */
package app.ui.binding3;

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
 * View binding of the layout fragment_k_pass_end, the K-Pass end notice sheet.
 */
public final class FragmentKPassEndBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView visitButton;

    private FragmentKPassEndBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView descriptionText, @NonNull TextView visitButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.descriptionText = descriptionText;
        this.visitButton = visitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentKPassEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentKPassEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A parent, if given, only supplies matching layout params; the root is added below, and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_k_pass_end, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentKPassEndBinding bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById searches the root's descendants, not the root itself.
        ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
        if (closeButton == null) {
            // Lookups run in field order, so when several views are absent only the first is
            // reported.
            throw missing(rootView, R.id.close_button);
        }
        TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.description_text);
        if (descriptionText == null) {
            throw missing(rootView, R.id.description_text);
        }
        TextView visitButton = ViewBindings.findChildViewById(rootView, R.id.visit_button);
        if (visitButton == null) {
            throw missing(rootView, R.id.visit_button);
        }
        // The layout's root must be a LinearLayout for this cast to succeed.
        return new FragmentKPassEndBinding((LinearLayout) rootView, closeButton, descriptionText, visitButton);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName turns the int id into its package:type/entry form, so the message names
        // the view, for example an entry of close_button.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
