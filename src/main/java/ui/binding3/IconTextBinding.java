/*
 * Binds the icon_text layout: a ConstraintLayout root with an ImageView icon and a
 * WelriTecTextView title. inflateInto inflates the layout and routes its root through bind. bind
 * resolves both children by id, casts them and builds the binding; any absent child ends in a
 * NullPointerException naming its id.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnor.welritec.design.WelriTecTextView;

import app.welritec.res.ResourceIds;
import com.pririnor.payapp.R;

public final class IconTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final WelriTecTextView title;

    public IconTextBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
                           @NonNull WelriTecTextView title) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }

    @NonNull public static IconTextBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as an early exit: each failed lookup breaks out with id still set
        // to the missing view, so with both absent the message names iconTextIcon, the first one
        // looked up.
        missingId: {
            id = R.id.iconTextIcon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.iconTextTitle;
            WelriTecTextView title = (WelriTecTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new IconTextBinding((ConstraintLayout) rootView, icon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull public static IconTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    @NonNull public static IconTextBinding inflateInto(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent shape the root's layout
        // params; attachment, when asked, happens through addView, so bind still gets the inflated
        // root rather than the parent.
        View root = inflater.inflate(R.layout.icon_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull @Override public ConstraintLayout getRoot() { return root; }
}
