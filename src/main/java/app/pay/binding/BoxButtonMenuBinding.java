/*
 * Creates a binding for box_button_menu from either a LayoutInflater or an existing view, and
 * hands callers typed references to the root and its eleven children. Both inflate overloads
 * inflate the layout detached, optionally add it to the parent, and then call bind, so every
 * instance built through this class has passed the same lookup. bind searches for the children in
 * declaration order and stops at the first missing one. That makes the error message name the
 * earliest absent id, not every absent id.
 */
package app.pay.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.payapp.feature.pay.ui.R;
import com.pririnor.welritec.design.button.WelriTecBoxButton;

/**
 * Binds box_button_menu: eight LinearLayout sections in fixed order, a WelriTecBoxButton, an icon
 * and a title, all required.
 */
public final class BoxButtonMenuBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final LinearLayout section1;
    @NonNull public final LinearLayout section2;
    @NonNull public final LinearLayout section3;
    @NonNull public final LinearLayout section4;
    @NonNull public final LinearLayout section5;
    @NonNull public final LinearLayout section6;
    @NonNull public final LinearLayout section7;
    @NonNull public final LinearLayout section8;
    @NonNull public final WelriTecBoxButton button;
    @NonNull public final ImageView icon;
    @NonNull public final TextView title;

    /**
     * Assigns the references without any lookup or check. Code calling this directly must supply
     * views from a matching tree, because nothing here confirms that they belong together.
     */
    public BoxButtonMenuBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout section1, @NonNull LinearLayout section2, @NonNull LinearLayout section3, @NonNull LinearLayout section4, @NonNull LinearLayout section5, @NonNull LinearLayout section6, @NonNull LinearLayout section7, @NonNull LinearLayout section8, @NonNull WelriTecBoxButton button, @NonNull ImageView icon, @NonNull TextView title) {
        this.root = root;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.section4 = section4;
        this.section5 = section5;
        this.section6 = section6;
        this.section7 = section7;
        this.section8 = section8;
        this.button = button;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BoxButtonMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching. The caller receives a detached
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoxButtonMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater size the root for that
        // container. The add is then done explicitly so that bind always receives the layout's own
        // root, not the parent.
        View view = inflater.inflate(R.layout.box_button_menu, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static BoxButtonMenuBinding bind(@NonNull View view) {
        // Holds the id currently being searched for, so the code after the labelled block can
        // report it.
        int id;
        // Leaves the block with the id of the first required view that is missing
        missing: {
            // Lookups follow a fixed order. If, for example, section3 and the icon are both
            // missing, the loop breaks at section3 and only that id appears in the exception.
            id = R.id.box_button_menu_section1;
            LinearLayout section1 = ViewBindings.findChildViewById(view, id);
            if (section1 == null) break missing;
            id = R.id.box_button_menu_section2;
            LinearLayout section2 = ViewBindings.findChildViewById(view, id);
            if (section2 == null) break missing;
            id = R.id.box_button_menu_section3;
            LinearLayout section3 = ViewBindings.findChildViewById(view, id);
            if (section3 == null) break missing;
            id = R.id.box_button_menu_section4;
            LinearLayout section4 = ViewBindings.findChildViewById(view, id);
            if (section4 == null) break missing;
            id = R.id.box_button_menu_section5;
            LinearLayout section5 = ViewBindings.findChildViewById(view, id);
            if (section5 == null) break missing;
            id = R.id.box_button_menu_section6;
            LinearLayout section6 = ViewBindings.findChildViewById(view, id);
            if (section6 == null) break missing;
            id = R.id.box_button_menu_section7;
            LinearLayout section7 = ViewBindings.findChildViewById(view, id);
            if (section7 == null) break missing;
            id = R.id.box_button_menu_section8;
            LinearLayout section8 = ViewBindings.findChildViewById(view, id);
            if (section8 == null) break missing;
            id = R.id.box_button_menu_button;
            // A view under this id that is not a WelriTecBoxButton fails here with a
            // ClassCastException rather than the missing-view error.
            WelriTecBoxButton button = ViewBindings.findChildViewById(view, id);
            if (button == null) break missing;
            id = R.id.box_button_menu_icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) break missing;
            id = R.id.box_button_menu_title;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) break missing;
            // The root itself is not searched for; the view passed in is cast and used as the
            // root. A non-ConstraintLayout root throws a ClassCastException here.
            return new BoxButtonMenuBinding((ConstraintLayout) view, section1, section2, section3, section4, section5, section6, section7, section8, button, icon, title);
        }
        // getResourceName turns the numeric id back into its package-qualified name for the
        // message.
        String missingId = view.getResources().getResourceName(id);
        // Throws NullPointerException, not a custom type, so callers that catch it see the same
        // exception type as any other null failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
