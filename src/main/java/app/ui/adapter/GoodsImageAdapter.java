/*
 * Shows the goods of one package as a horizontal row of images. Each image stores its goods id in
 * its view tag and, when tapped, routes to the goods detail screen with that id. PackageAdapter
 * owns one of these per row and calls setItems followed by notifyDataSetChanged, because setItems
 * does not notify on its own.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.api.entity.PackageSellItem;

import java.util.ArrayList;

import image.ImageLoader;
import router.Router;

public class GoodsImageAdapter extends RecyclerView.Adapter<GoodsImageAdapter.GoodsImageViewHolder> {

    private ArrayList<PackageSellItem> items;

    private Context context;

    public GoodsImageAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
    }

    @Override
    public GoodsImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131493047, parent, false);
        GoodsImageViewHolder holder = new GoodsImageViewHolder(view);
        return holder;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(final GoodsImageViewHolder holder, final int position) {
        if (items == null || items.get(position) == null) {
            return;
        }

        PackageSellItem item = items.get(position);
        ImageLoader.with(context).load(item.getImageDefaultId()).into(holder.image);
        // The id travels in the view tag so the static click handler needs no reference to the
        // list. The tag is rewritten on every bind, so a recycled view opens the item it currently
        // shows.
        holder.image.setTag(item.getItemId());
        holder.image.setOnClickListener((v) -> openGoodsDetails(holder, v));
        // The divider after the last image is hidden. It is set back to visible on other rows
        // because views are recycled.
        if (position == items.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    private static void openGoodsDetails(GoodsImageViewHolder holder, View v) {
        // This is an unboxing cast, so the tag must hold an Integer, as onBindViewHolder stores
        // it.
        int itemId = (int) holder.image.getTag();
        Router.getInstance().build("/goods/details")
                .withValue("item_id", itemId)
                .navigation();
    }

    @Override
    public void onViewRecycled(@NonNull GoodsImageViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setItems(ArrayList<PackageSellItem> items) {
        // Only swaps the reference; a null list makes getItemCount return 0.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    class GoodsImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView divider;

        public GoodsImageViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(2131296950);
            divider = (TextView) itemView.findViewById(2131297775);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id follows the slot rather than the goods item.
        return position;
    }
}
