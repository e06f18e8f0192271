/*
 * Binds a layout rooted in a FrameLayout, not a ConstraintLayout, that contains four
 * AppCompatTextViews. bind looks them up in a fixed order and builds the binding only when all
 * four are present. inflate creates the view, optionally attaches it, and then calls bind. getRoot
 * narrows its return type to FrameLayout.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.Nullable;
import com.navercorp.nid.login.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuadTextBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView fourthView;
    @NonNull
    public final AppCompatTextView firstView;
    public final FrameLayout rootView;
    @NonNull
    public final AppCompatTextView secondView;
    @NonNull
    public final AppCompatTextView typeView;

    /**
     * All four text parameters have the same type, so argument order alone decides which field
     * each view goes to. The views found under R.id.n0, q0, d1 and t1 go to firstView, secondView,
     * typeView and fourthView.
     */
    public QuadTextBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView firstView, @NonNull AppCompatTextView secondView, @NonNull AppCompatTextView typeView, @NonNull AppCompatTextView fourthView) {
        this.rootView = rootView;
        this.fourthView = fourthView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.typeView = typeView;
    }

    @NonNull
    public static QuadTextBinding bind(@NonNull View rootView) {
        // i holds the ID being resolved, so a null result leaves it set to that ID for the message
        // below; for example, it is R.id.d1 if the third lookup fails.
        int i = R.id.n0;
        AppCompatTextView firstView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
        if (firstView != null) {
            i = R.id.q0;
            AppCompatTextView secondView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
            if (secondView != null) {
                i = R.id.d1;
                AppCompatTextView typeView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                if (typeView != null) {
                    i = R.id.t1;
                    AppCompatTextView fourthView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                    if (fourthView != null) {
                        // The root is cast only after all four children exist, so a root of
                        // another type throws ClassCastException rather than the missing-view
                        // exception.
                        return new QuadTextBinding((FrameLayout)rootView, firstView, secondView, typeView, fourthView);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static QuadTextBinding inflate(@NonNull LayoutInflater inflater) {
        return QuadTextBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static QuadTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        final View view = inflater.inflate(R.layout.g, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return QuadTextBinding.bind(view);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
