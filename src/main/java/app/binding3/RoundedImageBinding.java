package app.binding3;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.pririnor.payapp.common.app.widget.RoundedImageView;
import com.pririnor.payapp.feature.webview.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Roundable ImageView 레이아웃 ViewBinding
 */
public final class RoundedImageBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RoundedImageView image;

    /**
     * @param root 루트 뷰
     * @param container 컨테이너
     * @param image 이미지
     */
    public RoundedImageBinding(
            @NonNull FrameLayout root,
            @NonNull FrameLayout container,
            @NonNull RoundedImageView image
    ) {
        this.root = root;
        this.container = container;
        this.image = image;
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
    public static RoundedImageBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static RoundedImageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflation never attaches here, so the returned view is always the layout's own root;
        // parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.rounded_image, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; with a null parent this
            // line throws NullPointerException.
            parent.addView(root);
        }
        return RoundedImageBinding.bind(root);
    }

    /**
     * 루트뷰를 바인딩합니다.
     * @param rootView 바인딩할 루트 뷰
     * @return ViewBinding 객체
     */
    @NonNull
    public static RoundedImageBinding bind(@NonNull View rootView) {
        // container below is this same FrameLayout, so both fields point to one view; a root of
        // any other type throws ClassCastException.
        FrameLayout root = (FrameLayout) rootView;
        FrameLayout container = root;
        RoundedImageView image = ViewBindings.findChildViewById(rootView, R.id.roundedImage);
        // Failing here keeps every field non-null; the message carries the resource name of the
        // missing id.
        if (image == null) {
            String missingId = rootView.getResources().getResourceName(R.id.roundedImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new RoundedImageBinding(
                root,
                container,
                image
        );
    }
}
