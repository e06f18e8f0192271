/*
 * Holder for a list header whose look depends on a type fixed at construction. The constructor
 * looks up the container, title and image views, and the caller then calls applyHeaderStyle to set
 * the colour, text and icon. Type 6 gets the simple-payment style and type 5 the game style. Any
 * other type hides the whole container, so that header takes no space.
 */
package com.eltetec.offerwall.ui.custom.naverPay;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetec.offerwall.R;

import androidx.core.content.ContextCompat;

public class NaverPayHeaderViewHolder extends RecyclerView.ViewHolder {

    private final Context context;
    private final int headerType;

    private RelativeLayout container;
    private AppCompatTextView title;
    private AppCompatImageView image;

    public NaverPayHeaderViewHolder(@NonNull View itemView, int headerType) {
        super(itemView);
        this.context = itemView.getContext();
        this.headerType = headerType;
        // Called in the constructor so the view fields are set before applyHeaderStyle can use
        // them.
        bindViews(itemView);
    }

    public void bindViews(View itemView) {
        container = itemView.findViewById(R.id.eltetec_header_container);
        title = itemView.findViewById(R.id.eltetec_header_title);
        image = itemView.findViewById(R.id.eltetec_header_image);
    }

    public void applyHeaderStyle() {
        // 6: simple payment header, 5: game header
        if (headerType == 6) {
            container.setBackgroundColor(ContextCompat.getColor(context, R.color.eltetec_offerwall_naver_simple_header_bg));
            title.setText(R.string.eltetec_offerwall_naver_title_simple);
            image.setImageResource(R.drawable.ic_eltetec_header_naverpay_simple);
        } else if (headerType == 5) {
            container.setBackgroundColor(ContextCompat.getColor(context, R.color.eltetec_offerwall_naver_game_header_bg));
            title.setText(R.string.eltetec_offerwall_naver_title_game);
            image.setImageResource(R.drawable.ic_eltetec_header_naverpay_game);
        } else {
            // GONE rather than INVISIBLE, so an unknown type leaves no empty gap. The title and
            // image are not set in this case.
            container.setVisibility(View.GONE);
        }
    }
}
