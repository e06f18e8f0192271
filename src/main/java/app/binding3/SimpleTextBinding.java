package app.binding3;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pririnor.payapp.feature.webview.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 간단한 텍스트로 구성된 뷰
 */
public final class SimpleTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView messageText;

    /**
     * @param root 루트 뷰
     * @param messageText 메시지 텍스트
     */
    public SimpleTextBinding(@NonNull LinearLayout root, @NonNull TextView messageText) {
        this.root = root;
        this.messageText = messageText;
    }

    /**
     * @return 루트 뷰
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * LayoutInflater로 ViewBinding 객체를 생성 합니다.
     * @param inflater 레이아웃 Inflater
     * @return ViewBinding 객체
     */
    @NonNull
    public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static SimpleTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation never attaches here, so the returned view is always the layout's own root;
        // parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.simple_text, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; with a null parent this
            // line throws NullPointerException.
            parent.addView(root);
        }
        return SimpleTextBinding.bind(root);
    }

    /**
     * 루트뷰를 바인딩합니다.
     * @param rootView 바인딩할 루트 뷰
     * @return ViewBinding 객체
     */
    @NonNull
    public static SimpleTextBinding bind(@NonNull View rootView) {
        TextView messageText = ViewBindings.findChildViewById(rootView, R.id.simpleMessage);
        if (messageText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.simpleMessage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout; any other type throws ClassCastException, but only
        // after the message view is found.
        return new SimpleTextBinding((LinearLayout) rootView, messageText);
    }
}
