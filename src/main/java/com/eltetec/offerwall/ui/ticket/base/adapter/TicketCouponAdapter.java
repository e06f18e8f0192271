/*
 * Binds coupon items into a RecyclerView as large or small square cards and forwards taps to an
 * optional CouponActionListener. The adapter holds the item list, user data and one image loader,
 * and each view holder reads them when it is bound. In large layout with showHeader set, row 0
 * acts as a header: it shows the item's icon resource and its stored point text, then replaces
 * that text on the item with a title from OfferwallUtils. Card width and height come from half the
 * screen width less a padding, with fixed fallback sizes.
 */
package com.eltetec.offerwall.ui.ticket.base.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.util.DebouncedClickListener;
import com.eltetec.offerwall.util.cache.ImageLoader2;

import listener.CouponActionListener;
import ticket.CouponItem;
import offerwall.OfferwallUtils;
import userdata.UserInfo;

import java.util.List;

public class TicketCouponAdapter extends RecyclerView.Adapter<TicketCouponAdapter.CouponViewHolder> {
    private final List<CouponItem> items;

    private final UserInfo userInfo;

    private final ImageLoader2 imageLoader;

    private final Context context;

    private final boolean largeLayout;

    private final boolean showHeader;

    private final CouponActionListener listener;

    public TicketCouponAdapter(Context context, UserInfo userInfo, List<CouponItem> items,
                               boolean largeLayout, boolean showHeader, CouponActionListener listener) {
        this.context = context;
        this.userInfo = userInfo;
        // The list is kept by reference, so updateItems changes the caller's list as well.
        this.items = items;
        this.largeLayout = largeLayout;
        this.listener = listener;
        this.imageLoader = new ImageLoader2(context);
        this.showHeader = showHeader;
    }

    @NonNull
    @Override
    public TicketCouponAdapter.CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // A listener may supply its own row view; when there is no listener or it returns null,
        // the default coupon layout is inflated.
        if (listener != null && listener.inflateCouponItem(parent) != null) view = listener.inflateCouponItem(parent);
        else view = LayoutInflater.from(parent.getContext()).inflate(R.layout.eltetec_list_item_ticket_coupon, parent, false);
        return new TicketCouponAdapter.CouponViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateItems(List<CouponItem> newItems) {
        // Clears and refills the same list in place, then redraws every row; passing the adapter's
        // own list as newItems would leave it empty, because clear runs before addAll.
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder holder, int position) {
        // A position past the end of the list leaves the row unbound instead of throwing.
        if (items.size() > position) {
            holder.bind(items.get(position), position);
        }
    }

    public class CouponViewHolder extends RecyclerView.ViewHolder {
        private CardView container;

        private CardView card;

        private AppCompatImageView image;

        private AppCompatTextView brand;

        private AppCompatTextView name;

        private AppCompatTextView point;

        public CouponViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        public void bind(final CouponItem item, final int position) {
            if (largeLayout) {
                // Clears any icon background left on a recycled holder before this row's image is
                // chosen; only the header branch sets one again.
                image.setBackgroundResource(0);
                if (position == 0 && showHeader) {
                    imageLoader.load(null, image);
                    // The header shows a local icon resource as the background instead of a
                    // downloaded image.
                    image.setBackgroundResource(item.getIconRes());
                    point.setText(item.getPointText());

                    // The text shown above is the value stored before this call; the title is
                    // written onto the item afterwards, so a later rebind of row 0 shows the
                    // title.
                    item.setPointText(OfferwallUtils.getTitle(context, userInfo));
                } else {
                    imageLoader.load(item.getImageUrl(), image);
                    point.setText(OfferwallUtils.formatPointWithUnit(item.getMinusPoint(), userInfo));
                }

                if (card != null) {
                    // In large layout the card is a square of half the screen width less 42dp, for
                    // example 1080px wide at density 3 gives 540 - 126 = 414px.
                    card.getLayoutParams().width = getCardSize(42);
                    card.getLayoutParams().height = getCardSize(42);
                }
            } else {
                imageLoader.load(item.getImageUrl(), image);
                point.setText(OfferwallUtils.formatPointWithUnit(item.getMinusPoint(), userInfo));

                if (card != null) {
                    card.getLayoutParams().width = getCardSize(28);
                    card.getLayoutParams().height = getCardSize(28);
                }
            }

            // The point text color comes from the user data, with OfferwallUtils choosing the
            // color when none applies.
            int color = OfferwallUtils.getPointOrDefault(userInfo);
            point.setTextColor(color);

            if (brand != null) brand.setText(item.getBrand());
            name.setText(item.getName());

            // A new listener is set on every bind so the callbacks receive the item and position
            // currently shown by this holder.
            container.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // Clicks are ignored when there is no listener. In large layout, a header row 0
                    // fires both header callbacks in this order.
                    if (listener == null) return;
                    if (largeLayout) {
                        if (position == 0 && showHeader) {
                            listener.onMoreClick();
                            listener.onCouponSelected(item);
                        } else {
                            listener.onCouponClick(item);
                        }
                    } else {
                        listener.onCouponClick(item);
                    }
                }
            });
        }

        /**
         * Converts dp to pixels and subtracts it from half the screen width; a zero or negative
         * result, or any exception while measuring, returns the fixed fallback size.
         */
        public int getCardSize(int dp) {
            try {
                int screenWidth = OfferwallUtils.getScreenWidth(context);
                int paddingPx = OfferwallUtils.dpToPxInt(context, dp);
                int cardSize = (screenWidth / 2) - paddingPx;
                return (cardSize > 0) ? cardSize : defaultCardSize();
            } catch (Exception e) {
                return defaultCardSize();
            }
        }

        public int defaultCardSize() {
            // Fallback sizes: 144 in large layout and 156 in small layout.
            return largeLayout ?  144 : 156;
        }

        /**
         * bind checks card and brand for null, so a listener-supplied row view may omit them; the
         * other four views are expected to exist in any layout.
         */
        public void bindViews(View view) {
            container = view.findViewById(R.id.eltetec_container);
            card = view.findViewById(R.id.eltetec_card);
            image = view.findViewById(R.id.eltetec_image);
            brand = view.findViewById(R.id.eltetec_brand);
            name = view.findViewById(R.id.eltetec_name);
            point = view.findViewById(R.id.eltetec_point);
        }
    }
}
