package app.binding3;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.pririnor.payapp.feature.webview.R;

import androidx.viewbinding.ViewBinding;

/**
 * 프레임 레이아웃 ViewBinding
 */
public final class FrameBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    /**
     * @param root 루트 뷰
     */
    public FrameBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    /**
     * @return 루트 뷰
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * LayoutInflater로 ViewBinding 객체를 생성 합니다.
     * @param inflater 레이아웃 Inflater
     * @return ViewBinding 객체
     */
    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * LayoutInflater로 ViewBinding 객체를 생성 합니다.
     * @param inflater 레이아웃 Inflater
     * @param parent 상위 View Group
     * @param attachToParent Parent ViewGroup에 등록 여부
     * @return ViewBinding 객체
     */
    @NonNull
    public static FrameBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation never attaches here; parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.frame, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return FrameBinding.bind(root);
    }

    /**
     * 루트뷰를 바인딩합니다.
     * @param rootView 바인딩할 루트 뷰
     * @return ViewBinding 객체
     */
    @NonNull
    public static FrameBinding bind(@NonNull View rootView) {
        // A null passes the cast below without error, so without this check it would be stored in
        // the @NonNull field.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There are no child lookups, so any FrameLayout root binds; any other type throws
        // ClassCastException.
        return new FrameBinding((FrameLayout) rootView);
    }
}
