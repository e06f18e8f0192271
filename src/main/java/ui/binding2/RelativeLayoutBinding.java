/*
 * Binds the relative_panels_layout layout to typed fields: a RelativeLayout root, a second
 * reference to that same root, and five LinearLayout panels found by id. inflate creates the tree
 * and hands it to bind, which can also be called on a root inflated elsewhere. bind returns a
 * binding only when all five panels exist and otherwise throws naming the first missing panel id.
 */
package ui.binding2;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.naver.android.techfinlib.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    /**
     * Points at the same RelativeLayout as root; bind sets it by casting rootView rather than
     * looking up a child.
     */
    @NonNull
    public final RelativeLayout rootCopy;

    @NonNull
    public final LinearLayout firstPanel;

    @NonNull
    public final LinearLayout secondPanel;

    @NonNull
    public final LinearLayout thirdPanel;

    @NonNull
    public final LinearLayout fourthPanel;

    @NonNull
    public final LinearLayout fifthPanel;

    public RelativeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootCopy,
            @NonNull LinearLayout firstPanel, @NonNull LinearLayout secondPanel,
            @NonNull LinearLayout thirdPanel, @NonNull LinearLayout fourthPanel,
            @NonNull LinearLayout fifthPanel) {
        this.root = rootView;
        this.rootCopy = rootCopy;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.fifthPanel = fifthPanel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RelativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root stays detached with no
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelativeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching happens below via addView and
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.relative_panels_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Panels are searched from first to fifth and the first null stops the search, so with
     * secondPanel and fourthPanel both absent only secondPanel is named.
     */
    @NonNull
    public static RelativeLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so that its id can be reported.
        int id;
        // A break leaves id holding the failing panel id and skips to the throw after the block;
        // finishing the block always returns.
        missingId: {
            // Cast happens before any panel lookup, so a root that is not a RelativeLayout throws
            // ClassCastException before any missing panel could be reported.
            RelativeLayout rootCopy = (RelativeLayout) rootView;

            id = R.id.firstPanel;
            // Each lookup is cast to LinearLayout, so a view with this id of another class throws
            // ClassCastException instead of the missing-view error.
            LinearLayout firstPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstPanel == null) {
                break missingId;
            }

            id = R.id.secondPanel;
            LinearLayout secondPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondPanel == null) {
                break missingId;
            }

            id = R.id.thirdPanel;
            LinearLayout thirdPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (thirdPanel == null) {
                break missingId;
            }

            id = R.id.fourthPanel;
            LinearLayout fourthPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (fourthPanel == null) {
                break missingId;
            }

            id = R.id.fifthPanel;
            LinearLayout fifthPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (fifthPanel == null) {
                break missingId;
            }

            // rootView is passed twice, once for root and once as rootCopy, so both fields end up
            // holding the same object.
            return new RelativeLayoutBinding((RelativeLayout) rootView, rootCopy, firstPanel, secondPanel, thirdPanel, fourthPanel, fifthPanel);
        }
        // Reached only after a break, so id is always a missing panel id, turned into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
