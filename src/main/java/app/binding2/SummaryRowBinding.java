/*
 * Binds the summary_row layout: a LinearLayout root, a TextView stored as tvMsg and two plain
 * Views found by the rootView and viewBottomDivide ids. bind checks the three ids in that order
 * and throws an exception naming the first one it cannot find.
 */
package app.binding2;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pririnor.payapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SummaryRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Not the root: it is a descendant found by the rootView id, separate from root, because
     * findChildViewById searches only below the given view.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final View viewBottomDivide;

    public SummaryRowBinding(@NonNull LinearLayout linearLayout, @NonNull View view, @NonNull TextView textView, @NonNull View view2) {
        this.root = linearLayout;
        this.rootView = view;
        this.tvMsg = textView;
        this.viewBottomDivide = view2;
    }

    @NonNull
    public static SummaryRowBinding bind(@NonNull View view) {
        int i = R.id.rootView;
        // Looked up as a plain View, so any view class with this id is accepted; only tvMsg is
        // type-checked by a cast.
        View innerRootView = ViewBindings.findChildViewById(view, i);
        if (innerRootView != null) {
            i = R.id.tvMsg;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.viewBottomDivide;
                View divideView = ViewBindings.findChildViewById(view, i);
                if (divideView != null) {
                    // root comes from casting the argument, so binding a view that is not a
                    // LinearLayout throws ClassCastException after all three lookups succeed.
                    return new SummaryRowBinding((LinearLayout) view, innerRootView, textView, divideView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static SummaryRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public static SummaryRowBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.summary_row, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }
}
