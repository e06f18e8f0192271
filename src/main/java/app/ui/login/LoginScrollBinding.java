/*
 * Binds the nid_one_time_number layout, rooted in a ScrollView, to thirteen child view references
 * held in final fields. inflate creates the tree and passes its root to bind. bind resolves eleven
 * required children in a fixed order, plus two optional panels, leftPanel and rightPanel, that may
 * be null. bind either returns a binding with every required field set or throws a
 * NullPointerException naming the first required child that is absent. The binding does not change
 * once built.
 */
package app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.navercorp.nid.login.widget.NidFooterView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginScrollBinding implements ViewBinding {
    /**
     * Not annotated, yet bind always sets it to the inflated view cast to ScrollView.
     */
    public final ScrollView root;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView message;

    /**
     * May be null.
     */
    @Nullable
    public final LinearLayout leftPanel;

    /**
     * May be null.
     */
    @Nullable
    public final LinearLayout rightPanel;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView hint;

    @NonNull
    public final NidFooterView footer;

    @NonNull
    public final LinearLayout bottomBar;

    /**
     * Assigns the root and all thirteen views as given. Only bind checks them, and leftPanel and
     * rightPanel may be null.
     */
    public LoginScrollBinding(
        ScrollView root,
        ImageView logo,
        ImageView icon,
        ImageView arrow,
        TextView title,
        TextView subtitle,
        ProgressBar progress,
        TextView message,
        LinearLayout leftPanel,
        LinearLayout rightPanel,
        TextView label,
        TextView hint,
        NidFooterView footer,
        LinearLayout bottomBar
    ) {
        this.root = root;
        this.logo = logo;
        this.icon = icon;
        this.arrow = arrow;
        this.title = title;
        this.subtitle = subtitle;
        this.progress = progress;
        this.message = message;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.label = label;
        this.hint = hint;
        this.footer = footer;
        this.bottomBar = bottomBar;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    /**
     * Inflate this binding from a layout inflater.
     *
     * @param inflater Layout inflater
     * @return New binding for the layout
     */
    @NonNull
    public static LoginScrollBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate this binding and optionally attach it to a parent.
     *
     * @param inflater Layout inflater
     * @param parent Parent view group
     * @param attachToParent Whether to attach to parent
     * @return New binding for the layout
     */
    @NonNull
    public static LoginScrollBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // parent supplies layout params only. When attachToParent is true it must be non-null, and
        // the root is added to it before bind can throw.
        View root = inflater.inflate(com.navercorp.nid.login.R.layout.nid_one_time_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The returned binding wraps the same root that may now be attached to parent.
        return bind(root);
    }

    /**
     * Bind the layout resource to a binding class.
     *
     * @param view Root view of the layout
     * @return New binding for the layout
     */
    @NonNull
    public static LoginScrollBinding bind(@NonNull View view) {
        // id is reassigned before each required lookup, so at the throw it names the first
        // required child that came back null.
        int id = com.navercorp.nid.login.R.id.logo;
        ImageView logo = (ImageView) ViewBindings.findChildViewById(view, id);
        if (logo != null) {
            id = com.navercorp.nid.login.R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (icon != null) {
                id = com.navercorp.nid.login.R.id.arrow;
                ImageView arrow = (ImageView) ViewBindings.findChildViewById(view, id);
                if (arrow != null) {
                    id = com.navercorp.nid.login.R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                    if (title != null) {
                        id = com.navercorp.nid.login.R.id.subtitle;
                        TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
                        if (subtitle != null) {
                            id = com.navercorp.nid.login.R.id.progress;
                            // The cast fails with ClassCastException if the view under this id is
                            // not a ProgressBar.
                            ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, id);
                            if (progress != null) {
                                id = com.navercorp.nid.login.R.id.message;
                                TextView message = (TextView) ViewBindings.findChildViewById(view, id);
                                if (message != null) {
                                    // Optional views: absent in some layout variants
                                    LinearLayout leftPanel = (LinearLayout) ViewBindings.findChildViewById(view,
                                            com.navercorp.nid.login.R.id.left_panel);
                                    // Both panel lookups pass their ids directly rather than
                                    // through id, so a missing panel neither ends the chain nor
                                    // shows up in the error. id still holds R.id.message at this
                                    // point.
                                    LinearLayout rightPanel = (LinearLayout) ViewBindings.findChildViewById(view,
                                            com.navercorp.nid.login.R.id.right_panel);
                                    // Checking resumes with label only after message was found, so
                                    // the panels are looked up only when all seven earlier
                                    // required views exist.
                                    id = com.navercorp.nid.login.R.id.label;
                                    TextView label = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (label != null) {
                                        id = com.navercorp.nid.login.R.id.hint;
                                        TextView hint = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (hint != null) {
                                            id = com.navercorp.nid.login.R.id.footer;
                                            // Casts to NidFooterView; a view of another type under
                                            // this id raises ClassCastException.
                                            NidFooterView footer = (NidFooterView) ViewBindings.findChildViewById(view, id);
                                            if (footer != null) {
                                                id = com.navercorp.nid.login.R.id.bottom_bar;
                                                // bottomBar is the last required lookup, and finding
                                                // it is the only path to a returned binding.
                                                LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (bottomBar != null) {
                                                    // The root is cast to ScrollView only here, after
                                                    // all eleven required children are found.
                                                    return new LoginScrollBinding(
                                                        (ScrollView) view,
                                                        logo,
                                                        icon,
                                                        arrow,
                                                        title,
                                                        subtitle,
                                                        progress,
                                                        message,
                                                        leftPanel,
                                                        rightPanel,
                                                        label,
                                                        hint,
                                                        footer,
                                                        bottomBar
                                                    );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view through hint is found but footer is not, id holds
        // R.id.footer, and its resource name goes into the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
