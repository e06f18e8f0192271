/*
 * Gives typed access to a terms row of transport_terms_item under a LinearLayout root: a CheckBox,
 * a TextView and an ImageView. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds the three views among the root's descendants and throws a NullPointerException
 * naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pririnor.payapp.R;

/**
 * View binding of the layout transport_terms_item, one terms row of the transport card issue screen.
 */
public final class TransportTermsItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView termsTextView;

    @NonNull
    public final ImageView viewTermsButton;

    /**
     * Private, so rows exist only through bind, with all three views present.
     */
    private TransportTermsItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox, @NonNull TextView termsTextView, @NonNull ImageView viewTermsButton) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.termsTextView = termsTextView;
        this.viewTermsButton = viewTermsButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransportTermsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unresolved, and the view unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransportTermsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns the row root rather than parent. In a
        // RecyclerView item, parent gives layout params while attachToParent is false.
        View root = inflater.inflate(R.layout.transport_terms_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransportTermsItemBinding bind(@NonNull View rootView) {
        // Lookups go check_box, terms_text_view, view_terms_button. The first one missing in that
        // order is reported, and a wrong widget class throws ClassCastException on assignment.
        CheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.check_box);
        if (checkBox == null) {
            throw missing(rootView, R.id.check_box);
        }
        TextView termsTextView = ViewBindings.findChildViewById(rootView, R.id.terms_text_view);
        if (termsTextView == null) {
            throw missing(rootView, R.id.terms_text_view);
        }
        ImageView viewTermsButton = ViewBindings.findChildViewById(rootView, R.id.view_terms_button);
        if (viewTermsButton == null) {
            throw missing(rootView, R.id.view_terms_button);
        }
        // Throws ClassCastException if the row's root is not a LinearLayout.
        return new TransportTermsItemBinding((LinearLayout) rootView, checkBox, termsTextView, viewTermsButton);
    }

    /**
     * Returns the exception for throw missing(...) at the call sites. The message carries the full
     * resource name.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
