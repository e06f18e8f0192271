/*
 * Binds the text-and-image layout, whose ConstraintLayout root holds a label TextView and an icon
 * ImageView, to typed final fields. inflate and inflateAndAttach inflate the layout and pass the
 * root to bind. bind finds both children by ID and throws a NullPointerException naming the first
 * one it cannot find.
 */
package app.ui.binding3;

import androidx.annotation.Nullable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import payments.transport.res.R2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import payments.transport.res.R;

/**
 * <p>'텍스트 + 이미지' 조합 뷰를 구성하는 레이아웃(ConstraintLayout)의 ViewBinding</p>
 *
 * <p><b>주요 뷰</b></p>
 * <ul>
 *   <li>{@code label} : 라벨 텍스트</li>
 *   <li>{@code icon}  : 아이콘 이미지</li>
 * </ul>
 */
public final class TextImageBinding implements ViewBinding {

    /** 루트 ConstraintLayout */
    @NonNull
    public final ConstraintLayout rootLayout;

    /** 라벨(텍스트) */
    @NonNull
    public final TextView label;

    /** 아이콘(이미지) */
    @NonNull
    public final ImageView icon;

    // ─────────────────────────────────────────────────────────
    // Constructor
    // ─────────────────────────────────────────────────────────

    public TextImageBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView label,
            @NonNull ImageView icon
    ) {
        this.rootLayout = rootLayout;
        this.label = label;
        this.icon = icon;
    }

    // ─────────────────────────────────────────────────────────
    // Implements ViewBinding
    // ─────────────────────────────────────────────────────────

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    // ─────────────────────────────────────────────────────────
    // Inflate / Bind
    // ─────────────────────────────────────────────────────────

    @NonNull
    public static TextImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
        // view is added to a parent.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static TextImageBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is always false, so inflate returns the layout root. When attachToParent is true,
        // parent must be non-null, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.text_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextImageBinding bind(@NonNull View view) {
        // label is checked before icon, so if both are missing, only label's ID appears in the
        // error.
        int id;

        // ── label ──────────────────────────────────────────────
        id = R.id.label;
        TextView label = (TextView) ViewBindings.findChildViewById(view, id);
        if (label == null) {
            throw missingView(view, id);
        }

        // ── icon ───────────────────────────────────────────────
        id = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (icon == null) {
            throw missingView(view, id);
        }

        // The root is cast, not looked up, so bind must receive the layout's ConstraintLayout root
        // itself; any other view type throws ClassCastException.
        return new TextImageBinding((ConstraintLayout) view, label, icon);
    }

    @NonNull
    private static NullPointerException missingView(@NonNull View view, int id) {
        // getResourceName yields the full package:id/name form, so the message points to the exact
        // missing layout ID.
        return new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id)
        );
    }
}
