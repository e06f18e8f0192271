/*
 * Binds item views that are inflated straight into a caller-supplied parent, not under a root of
 * their own. inflate adds the layout's contents to parent and then calls bind on parent itself, so
 * the bound root is the parent and every lookup searches within it. bind finds six views by id in
 * a fixed order and throws a NullPointerException naming the first one absent.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.naver.android.techfinlib.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBinding implements ViewBinding {
    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView titleText;

    /**
     * Holds the view bind was called on. When the binding comes from inflate, that is the parent
     * passed by the caller, not a view built from the layout.
     */
    @NonNull
    public final View rootView;

    public ItemBinding(@NonNull View rootView,
            @NonNull ImageView iconImage,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull LinearLayout infoLayout,
            @NonNull View dividerView,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoLayout = infoLayout;
        this.dividerView = dividerView;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at runtime, so this explicit check makes a null
        // parent fail at once with a message naming the argument.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent, because the parent is
        // non-null. bind then searches parent, so if parent already holds another child with one
        // of these ids, that child may be the one found.
        inflater.inflate(R.layout.layout_item, parent);
        return bind(parent);
    }

    @NonNull
    public static ItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block keeps id at the id last tried. If iconImage and item_title_text are
        // found but item_subtitle_text is not, the message reports item_subtitle_text.
        missingId: {
            id = R.id.iconImage;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                id = R.id.item_title_text;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = R.id.item_subtitle_text;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = R.id.infoLayout;
                        LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (infoLayout != null) {
                            id = R.id.dividerView;
                            View dividerView = ViewBindings.findChildViewById(rootView, id);
                            if (dividerView != null) {
                                id = R.id.footerText;
                                TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (footerText != null) {
                                    // rootView is stored as given with no cast, so any View type
                                    // works as the root here.
                                    return new ItemBinding(rootView, iconImage, titleText, subtitleText,
                                            infoLayout, dividerView, footerText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup in the block returned null. getResourceName turns that id
        // into its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
