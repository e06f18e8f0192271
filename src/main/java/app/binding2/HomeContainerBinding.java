/*
 * Builds the binding for the home_container layout: a FrameLayout root holding two nested
 * sections, each wrapped in its own binding class rather than kept as a raw view. bind finds the
 * child with the mainTopBar id and binds it as a MainTabBarBinding2, stored as youthSection. It
 * then finds the tabBar child and binds it as a MainTabBarBinding, stored as adultSection. The
 * inflate methods create the layout and route through bind, so instances from inflate have passed
 * both lookups.
 */
package app.binding2;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.pririnor.payapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeContainerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final MainTabBarBinding2 youthSection;

    @NonNull
    public final MainTabBarBinding adultSection;

    public HomeContainerBinding(@NonNull FrameLayout frameLayout, @NonNull MainTabBarBinding2 mainTabBarBinding2, @NonNull MainTabBarBinding mainTabBarBinding) {
        this.root = frameLayout;
        this.youthSection = mainTabBarBinding2;
        this.adultSection = mainTabBarBinding;
    }

    @NonNull
    public static HomeContainerBinding bind(@NonNull View view) {
        // youthSection is looked up and passed to MainTabBarBinding2.bind before adultSection is searched, so
        // any exception from that call surfaces ahead of a missing-adultSection error.
        View topBarView = ViewBindings.findChildViewById(view, R.id.mainTopBar);
        if (topBarView != null) {
            MainTabBarBinding2 topBarBinding = MainTabBarBinding2.bind(topBarView);
            View tabBarView = ViewBindings.findChildViewById(view, R.id.tabBar);
            if (tabBarView != null) {
                // adultSection goes through MainTabBarBinding.bind, which also requires its own 23
                // children and a ConstraintLayout root.
                return new HomeContainerBinding((FrameLayout) view, topBarBinding, MainTabBarBinding.bind(tabBarView));
            }
            // Unlike the single id counter used by the other bindings, each missing id has its own
            // throw, so the message names tabBar here and mainTopBar below.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tabBar)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.mainTopBar)));
    }

    @NonNull
    public static HomeContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public static HomeContainerBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.home_container, viewGroup, false);
        // attachToParent true with a null viewGroup fails at addView, and the view is added before
        // bind, so a failed bind leaves it attached.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }
}
