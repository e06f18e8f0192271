/*
 * Binds notice_content_item, a layout whose root is itself the TextView. The root therefore serves
 * as both getRoot and noticeContentTextView, with no child lookup. Only the three-argument inflate
 * exists, so callers always state a parent and whether to attach.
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
 * View binding of the layout notice_content_item (one content row of the system notice).
 */
public final class NoticeContentItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView noticeContentTextView;

    private NoticeContentItemBinding(@NonNull TextView rootView, @NonNull TextView noticeContentTextView) {
        this.rootView = rootView;
        this.noticeContentTextView = noticeContentTextView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Passing a parent with attachToParent false yields a row that has layout parameters but is
     * still unattached. This suits adapters or callers that add the row themselves.
     */
    @NonNull
    public static NoticeContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notice_content_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoticeContentItemBinding bind(@NonNull View rootView) {
        // This explicit check covers a null passed in despite the annotation, failing with the
        // parameter name instead of at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the root is not a TextView. Both constructor
        // arguments then receive this same object.
        TextView noticeContentTextView = (TextView) rootView;
        return new NoticeContentItemBinding(noticeContentTextView, noticeContentTextView);
    }
}
