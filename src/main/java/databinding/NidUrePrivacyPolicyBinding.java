/*
 * Binds the privacy-policy layout: one root LinearLayout holding a logo, an exit image, a title
 * and three description texts, each exposed as a final field. inflate builds
 * R.layout.nid_ure_privacy_policy and forwards it to bind, and bind resolves the six children in
 * declaration order. The first child that cannot be found aborts with a NullPointerException
 * naming its resource, so no partly filled binding is ever returned.
 */
package databinding;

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

import com.navercorp.nid.login.R;

/**
 * View binding of the layout nid_ure_privacy_policy.
 */
public final class NidUrePrivacyPolicyBinding implements ViewBinding {
    /**
     * Held privately; callers reach it only through getRoot, which narrows the ViewBinding return
     * type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final ImageView exit;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView description1;
    @NonNull
    public final TextView description2;
    @NonNull
    public final TextView description3;

    private NidUrePrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo, @NonNull ImageView exit, @NonNull TextView title, @NonNull TextView description1, @NonNull TextView description2, @NonNull TextView description3) {
        this.rootView = rootView;
        this.logo = logo;
        this.exit = exit;
        this.title = title;
        this.description1 = description1;
        this.description2 = description2;
        this.description3 = description3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NidUrePrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached inflation: no parent supplies layout parameters and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NidUrePrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so that the inflater returns the layout root itself,
        // which bind needs in order to find children and cast to LinearLayout. The parent still
        // shapes the root's layout parameters.
        View root = inflater.inflate(R.layout.nid_ure_privacy_policy, parent, false);
        if (attachToParent) {
            // Adding happens only after inflation. A caller passing true must also pass a non-null
            // parent, or addView is invoked on null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NidUrePrivacyPolicyBinding bind(@NonNull View rootView) {
        // One id variable serves every lookup. Whatever it holds when a check fails is the id
        // reported, so the message always names the child that was looked up last.
        int id;
        id = R.id.logo;
        ImageView logo = ViewBindings.findChildViewById(rootView, id);
        if (logo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.exit;
        ImageView exit = ViewBindings.findChildViewById(rootView, id);
        if (exit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The three description texts are checked one after another, in order 1, 2, 3. If
        // description2 is absent, description3 is never looked up, and the error names
        // description2.
        id = R.id.description1;
        TextView description1 = ViewBindings.findChildViewById(rootView, id);
        if (description1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.description2;
        TextView description2 = ViewBindings.findChildViewById(rootView, id);
        if (description2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.description3;
        TextView description3 = ViewBindings.findChildViewById(rootView, id);
        if (description3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Reached only when all six lookups succeeded. The root cast requires the given view to be
        // a LinearLayout.
        return new NidUrePrivacyPolicyBinding((LinearLayout) rootView, logo, exit, title, description1, description2, description3);
    }
}
