/*
 * Binds notice_footer_item, a single-TextView layout whose root is the footer text itself. inflate
 * produces it, optionally adds it to a parent, and bind wraps it. Because there are no children to
 * find, a missing-view error cannot arise; only a null or non-TextView root fails.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pririnor.payapp.R;

/**
 * View binding of the layout notice_footer_item (one footer row of the system notice).
 */
public final class NoticeFooterItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView noticeFooterTextView;

    private NoticeFooterItemBinding(@NonNull TextView rootView, @NonNull TextView noticeFooterTextView) {
        this.rootView = rootView;
        this.noticeFooterTextView = noticeFooterTextView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static NoticeFooterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent for layout parameters, but attachment is done separately so
        // the returned view is the TextView and not the parent.
        View root = inflater.inflate(R.layout.notice_footer_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoticeFooterItemBinding bind(@NonNull View rootView) {
        // Fails with the message rootView for a null argument, before any cast is attempted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The same instance is stored twice, so noticeFooterTextView and getRoot() always refer to
        // one object.
        TextView noticeFooterTextView = (TextView) rootView;
        return new NoticeFooterItemBinding(noticeFooterTextView, noticeFooterTextView);
    }
}
