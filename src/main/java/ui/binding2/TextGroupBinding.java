/*
 * Binds six views of the text_group layout, four TextViews and two plain Views, under a
 * ConstraintLayout root. Bind looks them up in a fixed order and throws at the first missing id;
 * inflate produces the tree and routes it through bind.
 */
package ui.binding2;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.naver.android.techfinlib.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextGroupBinding implements ViewBinding {
    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView caption;

    @NonNull
    public final View divider;

    @NonNull
    public final View separator;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Swapping title with subtitle, or divider with separator, compiles and silently crosses
     * fields. Bind passes the views in exactly this order.
     */
    public TextGroupBinding(@NonNull ConstraintLayout root, @NonNull TextView title, @NonNull View divider, @NonNull TextView subtitle, @NonNull View separator, @NonNull TextView caption, @NonNull TextView actionText) {
        this.root = root;
        this.title = title;
        this.divider = divider;
        this.subtitle = subtitle;
        this.separator = separator;
        this.caption = caption;
        this.actionText = actionText;
    }

    @NonNull
    public static TextGroupBinding bind(@NonNull View view) {
        // id names the view being sought, so the throw reports the first one absent. With title
        // and divider present but textGroupSubtitle missing, the message names textGroupSubtitle
        // and the caption and action text are never looked up.
        int id = R.id.textGroupTitle;
        TextView title = (TextView) ViewBindings.findChildViewById(view, id);
        if (title != null) {
            id = R.id.textGroupDivider;
            // divider and separator need no cast, so any view class under these ids is accepted;
            // only absence fails.
            View divider = ViewBindings.findChildViewById(view, id);
            if (divider != null) {
                id = R.id.textGroupSubtitle;
                TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (subtitle != null) {
                    id = R.id.textGroupSeparator;
                    View separator = ViewBindings.findChildViewById(view, id);
                    if (separator != null) {
                        id = R.id.textGroupCaption;
                        TextView caption = (TextView) ViewBindings.findChildViewById(view, id);
                        if (caption != null) {
                            id = R.id.textGroupActionText;
                            TextView actionText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (actionText != null) {
                                // Reached only when all six lookups succeed. Casting view to
                                // ConstraintLayout fails with ClassCastException for any other
                                // root class.
                                return new TextGroupBinding((ConstraintLayout) view, title, divider, subtitle, separator, caption, actionText);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static TextGroupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TextGroupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup only lends layout parameters here. Attaching happens through addView, which
        // needs a non-null viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.text_group, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
