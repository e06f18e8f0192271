/*
 * Lists purchased coupons below one fixed header row in a RecyclerView. Adapter position 0 is the
 * header and positions 1 to n show items 0 to n-1, so getItemCount adds one and onBindViewHolder
 * subtracts one. Each coupon row shows the image, name, points, pay and expiry dates and pin
 * number, plus a shop button that opens the shop URL when both URL and label exist.
 */
package com.eltetec.offerwall.ui.ticket.base.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.util.DebouncedClickListener;
import com.eltetec.offerwall.util.cache.ImageLoader2;

import offerwall.OfferwallUtils;
import coupon.CouponInfo;
import userdata.UserInfo;

import java.util.List;

public class TicketListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<CouponInfo> items;

    private final ImageLoader2 imageLoader;

    private final UserInfo userInfo;

    private final Context context;

    public TicketListAdapter(Context context, UserInfo userInfo, List<CouponInfo> items) {
        this.context = context;
        this.userInfo = userInfo;
        this.items = items;
        this.imageLoader = new ImageLoader2(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The position is used as the view type; only type 0 gets the header layout, so every
        // other position gets a coupon layout and a holder is never reused at a different
        // position.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.eltetec_list_item_coupon_box_ticket_header_kt, parent, false);
            viewHolder = new TicketListAdapter.HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.eltetec_list_item_coupon_box_ticket_kt, parent, false);
            viewHolder = new TicketListAdapter.CouponBoxViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so 3 coupons give 4 rows.
        return items.size() + 1;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateItems(List<CouponInfo> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CouponBoxViewHolder) {
            CouponBoxViewHolder couponBoxViewHolder = (CouponBoxViewHolder) holder;
            // Position p reads index p - 1, which exists while p is at most the list size; for
            // example, size 3 and p 3 read index 2.
            if (items.size() >= position) {
                couponBoxViewHolder.bind(items.get(position - 1));
            }
        } else {
            // Only two holder types are created, so any holder that is not a coupon holder is the
            // header.
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.bind();
        }
    }

    public class CouponBoxViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView image;

        AppCompatTextView name;

        AppCompatTextView point;

        AppCompatTextView payDate;

        AppCompatTextView expireDate;

        AppCompatTextView couponNum;

        AppCompatTextView shopText;

        FrameLayout shop;

        public CouponBoxViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        @SuppressLint("SetTextI18n")
        public void bind(CouponInfo item) {
            imageLoader.load(item.getImageUrl(), image);
            name.setText(item.getName());
            // Points are formatted with separators and placed in the unit string; the dates are
            // formatted by OfferwallUtils before they are inserted into their resource strings.
            point.setText(context.getString(R.string.eltetec_offerwall_kt_ticket_point_unit, OfferwallUtils.formatNumber(item.getMinusPoint())));
            payDate.setText(context.getString(R.string.eltetec_offerwall_kt_ticket_coupon_box_pay, OfferwallUtils.formatDate(context, item.getPayDate())));
            expireDate.setText(context.getString(R.string.eltetec_offerwall_kt_ticket_coupon_box_expire, OfferwallUtils.formatDate(context, item.getExpireDate())));
            couponNum.setText(item.getPinNo());

            // The shop button appears only when both URL and label are non-empty; otherwise it is
            // removed from the layout.
            if (TextUtils.isEmpty(item.getShopUrl()) || TextUtils.isEmpty(item.getShopText())) {
                shop.setVisibility(View.GONE);
            } else {
                shop.setVisibility(View.VISIBLE);
                shopText.setText(item.getShopText());
            }

            // The pin number uses the same user-derived color as the points.
            int color = OfferwallUtils.getPointOrDefault(userInfo);
            point.setTextColor(color);
            couponNum.setTextColor(color);

            // The click listener is set again on every bind so a recycled holder opens the URL of
            // the item it now shows.
            bindShopClick(item);
        }

        public void bindShopClick(CouponInfo item) {
            shop.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    OfferwallUtils.openUrl(context, item.getShopUrl());
                }
            });
        }

        public void bindViews(View view) {
            image = view.findViewById(R.id.eltetec_image);
            name = view.findViewById(R.id.eltetec_name);
            point = view.findViewById(R.id.eltetec_point);
            payDate = view.findViewById(R.id.eltetec_pay_date);
            expireDate = view.findViewById(R.id.eltetec_expire_date);
            couponNum = view.findViewById(R.id.eltetec_coupon_num);
            shop = view.findViewById(R.id.eltetec_shop);
            shopText = view.findViewById(R.id.eltetec_shop_text);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * The header has no data to bind; its content comes from the layout.
         */
        public void bind() {

        }
    }
}
