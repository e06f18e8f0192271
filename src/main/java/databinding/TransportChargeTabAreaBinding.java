/*
 * Binds the close image, the tab strip and the pager of this layout to final fields over a
 * LinearLayout root. inflate builds the tree and delegates to bind, which resolves each id in
 * order, throws through missing on the first absent one and then constructs the binding. Nothing
 * here links the tabs to the pager.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.pririnor.payapp.R;

/**
 * View binding of the layout transport_charge_tab_area, the tabs (auto / one-time charge) of the transport charge screen.
 */
public final class TransportChargeTabAreaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnTabClose;

    @NonNull
    public final TabLayout chargeTabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private TransportChargeTabAreaBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnTabClose, @NonNull TabLayout chargeTabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnTabClose = btnTabClose;
        this.chargeTabLayout = chargeTabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransportChargeTabAreaBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree with no container layout params, so the caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransportChargeTabAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so a given parent only lends layout params; attaching is the
        // explicit addView below.
        View root = inflater.inflate(R.layout.transport_charge_tab_area, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransportChargeTabAreaBinding bind(@NonNull View rootView) {
        ImageView btnTabClose = ViewBindings.findChildViewById(rootView, R.id.btn_tab_close);
        if (btnTabClose == null) {
            throw missing(rootView, R.id.btn_tab_close);
        }
        TabLayout chargeTabLayout = ViewBindings.findChildViewById(rootView, R.id.charge_tab_layout);
        if (chargeTabLayout == null) {
            throw missing(rootView, R.id.charge_tab_layout);
        }
        // The assignment casts to ViewPager2, so another class under view_pager throws
        // ClassCastException here instead of returning null.
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
        if (viewPager == null) {
            throw missing(rootView, R.id.view_pager);
        }
        // Runs only after all three lookups succeed; the root must be a LinearLayout or the cast
        // throws.
        return new TransportChargeTabAreaBinding((LinearLayout) rootView, btnTabClose, chargeTabLayout, viewPager);
    }

    private static NullPointerException missing(View rootView, int id) {
        // The message carries the resource name, such as id/view_pager, instead of the integer id.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
