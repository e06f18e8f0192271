/*
 * Inflates or wraps the toolbar layout and exposes a confirm button, eleven
 * ImageButtonFixedIconSize buttons, an action bar and the root. bind looks up the thirteen
 * children in a fixed order and throws for the first that is missing. contentLayout gets no lookup
 * of its own and refers to the root. CheckableItemBinding and ContainerBinding call bind on their
 * toolbar child, so those subtrees must carry all thirteen ids.
 */
package app.binding4;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnor.welritec.common.widget.ImageButtonFixedIconSize;

import com.pririnor.payapp.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat actionBar;
    /**
     * One of eleven ImageButtonFixedIconSize fields; bind casts each, so the view under each id
     * must be of that type.
     */
    @NonNull
    public final ImageButtonFixedIconSize backButton;
    @NonNull
    public final ImageButtonFixedIconSize closeButton;
    /**
     * The only AppCompatButton here and the first id bind checks.
     */
    @NonNull
    public final AppCompatButton confirmButton;
    /**
     * Holds the same object as root, so the layout needs no separate child for it and changes made
     * through either field reach one view.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageButtonFixedIconSize copyButton;
    @NonNull
    public final ImageButtonFixedIconSize helpButton;
    @NonNull
    public final ImageButtonFixedIconSize homeButton;
    @NonNull
    public final ImageButtonFixedIconSize infoButton;
    @NonNull
    public final ImageButtonFixedIconSize menuButton;
    @NonNull
    public final ImageButtonFixedIconSize refreshButton;
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns this field.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageButtonFixedIconSize searchButton;
    @NonNull
    public final ImageButtonFixedIconSize settingsButton;
    @NonNull
    public final ImageButtonFixedIconSize shareButton;

    /**
     * Takes root and contentLayout as separate parameters even though bind passes the same view
     * for both; nothing here requires them to match.
     */
    public ToolbarBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton confirmButton, @NonNull ImageButtonFixedIconSize backButton, @NonNull ImageButtonFixedIconSize homeButton, @NonNull ImageButtonFixedIconSize closeButton, @NonNull ImageButtonFixedIconSize shareButton, @NonNull ImageButtonFixedIconSize copyButton, @NonNull ImageButtonFixedIconSize refreshButton, @NonNull ImageButtonFixedIconSize searchButton, @NonNull ImageButtonFixedIconSize menuButton, @NonNull ImageButtonFixedIconSize settingsButton, @NonNull ImageButtonFixedIconSize helpButton, @NonNull ImageButtonFixedIconSize infoButton, @NonNull LinearLayoutCompat actionBar, @NonNull ConstraintLayout contentLayout) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.backButton = backButton;
        this.homeButton = homeButton;
        this.closeButton = closeButton;
        this.shareButton = shareButton;
        this.copyButton = copyButton;
        this.refreshButton = refreshButton;
        this.searchButton = searchButton;
        this.menuButton = menuButton;
        this.settingsButton = settingsButton;
        this.helpButton = helpButton;
        this.infoButton = infoButton;
        this.actionBar = actionBar;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and leaves the root detached, so layout attributes on the
        // layout's top view are not turned into params.
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root passed to bind; the
        // parent only shapes layout params.
        View root = layoutInflater.inflate(R.layout.toolbar, parent, false);
        if (attachToParent) {
            // parent must be non-null here; addView on a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when a check fails it still names the view that
        // was not found.
        int id = R.id.confirmButton;
        AppCompatButton confirmButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
        if (confirmButton != null) {
            id = R.id.backButton;
            // Each ImageButtonFixedIconSize lookup is cast first; a present view of another type
            // throws ClassCastException rather than the missing-view error.
            ImageButtonFixedIconSize backButton = (ImageButtonFixedIconSize) ViewBindings.findChildViewById(rootView, id);
            if (backButton != null) {
                id = R.id.homeButton;
                ImageButtonFixedIconSize homeButton = (ImageButtonFixedIconSize) ViewBindings.findChildViewById(rootView, id);
                if (homeButton != null) {
                    id = R.id.closeButton;
                    ImageButtonFixedIconSize closeButton = (ImageButtonFixedIconSize) ViewBindings.findChildViewById(rootView, id);
                    if (closeButton != null) {
                        id = R.id.shareButton;
                        ImageButtonFixedIconSize shareButton = (ImageButtonFixedIconSize) ViewBindings.findChildViewById(rootView, id);
                        if (shareButton != null) {
                            id = R.id.copyButton;
                            ImageButtonFixedIconSize copyButton = (ImageButtonFixedIconSize) ViewBindings.findChildViewById(rootView, id);
                            if (copyButton != null) {
                                id = R.id.refreshButton;
                                ImageButtonFixedIconSize refreshButton = (ImageButtonFixedIconSize) ViewBindings.findChildViewById(rootView, id);
                                if (refreshButton != null) {
                                    id = R.id.searchButton;
                                    ImageButtonFixedIconSize searchButton = (ImageButtonFixedIconSize) ViewBindings.findChildViewById(rootView, id);
                                    if (searchButton != null) {
                                        id = R.id.menuButton;
                                        ImageButtonFixedIconSize menuButton = (ImageButtonFixedIconSize) ViewBindings.findChildViewById(rootView, id);
                                        if (menuButton != null) {
                                            id = R.id.settingsButton;
                                            ImageButtonFixedIconSize settingsButton = (ImageButtonFixedIconSize) ViewBindings.findChildViewById(rootView, id);
                                            if (settingsButton != null) {
                                                id = R.id.helpButton;
                                                ImageButtonFixedIconSize helpButton = (ImageButtonFixedIconSize) ViewBindings.findChildViewById(rootView, id);
                                                if (helpButton != null) {
                                                    id = R.id.infoButton;
                                                    ImageButtonFixedIconSize infoButton = (ImageButtonFixedIconSize) ViewBindings.findChildViewById(rootView, id);
                                                    if (infoButton != null) {
                                                        id = R.id.actionBar;
                                                        // Last lookup; no id is checked for contentLayout
                                                        // afterwards because the root fills that slot.
                                                        LinearLayoutCompat actionBar = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                                                        if (actionBar != null) {
                                                            // The root view also serves as the content layout.
                                                            return new ToolbarBinding((ConstraintLayout) rootView, confirmButton, backButton, homeButton, closeButton, shareButton, copyButton, refreshButton, searchButton, menuButton, settingsButton, helpButton, infoButton, actionBar, (ConstraintLayout) rootView);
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
            }
        }
        // Example: if every button through refreshButton is found but searchButton is absent, id
        // is R.id.searchButton and the message ends with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
