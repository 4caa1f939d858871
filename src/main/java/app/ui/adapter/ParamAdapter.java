/*
 * Lists coupons on the goods detail screen. Each row shows the spending limit and the deduction
 * amount, each placed after a fixed string resource and formatted by
 * LinkRouter.formatDoubleTrimmed. Tapping any row calls contactService on the owning
 * GoodsDetailsActivity. That activity is also the context used to inflate rows and read strings.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.redirect.LinkRouter;

import com.talletia.zmall.api.entity.CouponItem;
import com.talletia.zmall.ui.activity.GoodsDetailsActivity;

import java.util.ArrayList;

public class ParamAdapter extends RecyclerView.Adapter<ParamAdapter.ParamViewHolder> {
    private ArrayList<CouponItem> specs;

    /**
     * Held for the adapter's whole life. It serves as the inflation context, the source of strings
     * and the target of row taps.
     */
    private GoodsDetailsActivity activity;

    public ParamAdapter(GoodsDetailsActivity activity) {
        this.specs = new ArrayList<>();
        this.activity = activity;
    }

    @Override
    public ParamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(2131493057, parent, false);
        ParamViewHolder holder = new ParamViewHolder(view);
        return holder;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(final ParamViewHolder holder, final int position) {
        if (specs == null || specs.get(position) == null) {
            return;
        }

        CouponItem item = specs.get(position);
        // The resource text comes first and the formatted limit money is appended directly, with
        // no separator added here.
        holder.titleText.setText(activity.getString(2131820766) + LinkRouter.formatDoubleTrimmed(item.getLimitMoney()));
        holder.valueText.setText(activity.getString(2131820763) + LinkRouter.formatDoubleTrimmed(item.getDeductMoney()));
        // Every row triggers the same action, whichever coupon it shows.
        holder.container.setOnClickListener(view -> onServiceClick(view));
    }

    private void onServiceClick(View view) {
        activity.contactService();
    }

    @Override
    public void onViewRecycled(@NonNull ParamViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setSpecs(ArrayList<CouponItem> specs) {
        // Does not notify, so callers refresh the adapter after replacing the list. A null list
        // shows zero rows.
        this.specs = specs;
    }

    @Override
    public int getItemCount() {
        if (specs != null) {
            return specs.size();
        }
        return 0;
    }

    class ParamViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;

        TextView valueText;
        LinearLayout container;

        public ParamViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(2131296982);
            valueText = (TextView) itemView.findViewById(2131296640);
            container = (LinearLayout) itemView.findViewById(2131296600);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they follow the slot rather than the coupon.
        return position;
    }
}
