/*
 * Binds the progress_layout tree: a ConstraintLayout root holding a FrameLayout content area and a
 * loading progress view. Inflate parses the layout and may add it to a parent before bind checks
 * for both children, throwing at the first one missing.
 */
package ui.binding2;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.naver.android.techfinlib.common.NaverSqureLoadingProgress;
import com.naver.android.techfinlib.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressLayoutBinding implements ViewBinding {

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final NaverSqureLoadingProgress progress;

    @NonNull
    public final ConstraintLayout root;

    public ProgressLayoutBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout content, @NonNull NaverSqureLoadingProgress progress) {
        this.root = root;
        this.content = content;
        this.progress = progress;
    }

    @NonNull
    public static ProgressLayoutBinding bind(@NonNull View view) {
        // id is updated before each lookup. If content is found but progressLayoutProgress is not,
        // the exception names progressLayoutProgress.
        int id = R.id.progressLayoutContent;
        FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (content != null) {
            id = R.id.progressLayoutProgress;
            NaverSqureLoadingProgress progress = (NaverSqureLoadingProgress) ViewBindings.findChildViewById(view, id);
            if (progress != null) {
                // view becomes root by cast, so any root class other than ConstraintLayout throws
                // ClassCastException after both children were found.
                return new ProgressLayoutBinding((ConstraintLayout) view, content, progress);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the layout's own root comes back for bind. viewGroup must be
        // non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.progress_layout, viewGroup, false);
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
