/*
 * Binds the app_info_content layout. inflate inflates it without attaching, adds it to the parent
 * on request and passes the root to bind. bind casts the root to LinearLayout and uses the generic
 * require helper to fetch five required children. Each child is typed by the constructor parameter
 * it fills.
 */
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.R;
import com.pririnor.payapp.common.app.setting.appinfo.AppInfoItemView;

/**
 * View binding of the layout app_info_content (the content of the app info dialog).
 */
public final class AppInfoFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView versionView;
    @NonNull
    public final AppInfoItemView updateItemView;
    @NonNull
    public final AppInfoItemView termsItemView;
    @NonNull
    public final AppInfoItemView openSourceItemView;
    @NonNull
    public final AppInfoItemView supportIdItemView;

    private AppInfoFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView versionView,
            @NonNull AppInfoItemView updateItemView, @NonNull AppInfoItemView termsItemView,
            @NonNull AppInfoItemView openSourceItemView, @NonNull AppInfoItemView supportIdItemView) {
        this.rootView = rootView;
        this.versionView = versionView;
        this.updateItemView = updateItemView;
        this.termsItemView = termsItemView;
        this.openSourceItemView = openSourceItemView;
        this.supportIdItemView = supportIdItemView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the root take layout params from the parent,
        // while the call still returns the root itself.
        View root = inflater.inflate(R.layout.app_info_content, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppInfoFragmentBinding bind(@NonNull View rootView) {
        // Argument order matters here. Each require call takes its view type from the constructor
        // parameter it fills. Swapping two ids of different view types would compile but fail with
        // a ClassCastException at run time.
        return new AppInfoFragmentBinding((LinearLayout) rootView,
                require(rootView, R.id.version_view),
                require(rootView, R.id.update_item_view),
                require(rootView, R.id.terms_item_view),
                require(rootView, R.id.open_source_item_view),
                require(rootView, R.id.support_id_item_view));
    }

    private static <T extends View> T require(View rootView, int id) {
        // findChildViewById searches the root's descendants but not the root itself, and returns
        // null when the root is not a ViewGroup.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message names the missing resource, so a mismatch between layout and binding
            // shows at once.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
