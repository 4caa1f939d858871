/*
 * Lists product properties, with each row showing an image, the property name and its value. The
 * image is the item's nature image URL, or its local image when that is empty. Tapping the last
 * row posts a MoreEvent on the default event bus; tapping any other row does nothing. When a row
 * is recycled, its pending image load is cleared.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.R;
import com.talletia.zmall.api.entity.PropInfo;

import java.util.ArrayList;

import bus.EventBus;
import image.ImageLoader;
import event.MoreEvent;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageViewHolder> {
    private ArrayList<PropInfo> items;

    private Context context;

    public ImageListAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131493061, parent, false);
        ImageViewHolder holder = new ImageViewHolder(view);
        return holder;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(final ImageViewHolder holder, final int position) {
        if (items == null || items.get(position) == null) {
            return;
        }

        PropInfo item = items.get(position);
        // TextUtils.isEmpty treats both null and an empty string as empty, so either case falls
        // back to the local image.
        ImageLoader.with(context)
                .load((Object) (TextUtils.isEmpty(item.getNatureImage()) ? item.getLocalImage() : item.getNatureImage()))
                .into(holder.image);
        holder.title.setText(item.getPropName());
        holder.subtitle.setText(item.getPropValue());
        // The bound position is passed along so onMoreClick can tell whether this row is the last
        // one.
        holder.container.setOnClickListener((v) -> onMoreClick(position, v));
    }

    private void onMoreClick(int position, View v) {
        // Only the last row acts; for example, with 4 items only position 3 posts the event.
        if (position == items.size() - 1) {
            EventBus.getDefault().post(new MoreEvent());
        }
    }

    @Override
    public void onViewRecycled(@NonNull ImageViewHolder holder) {
        super.onViewRecycled(holder);
        ImageView imageView = holder.image;
        if (imageView != null) {
            try {
                // Clearing cancels any pending load for this view, so a late result cannot land in
                // the recycled row. Any exception is printed and swallowed so recycling still
                // completes.
                Glide.with(context).clear(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setItems(ArrayList<PropInfo> items) {
        // Does not notify; after replacing the list, callers need to refresh the adapter.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        ImageView image;
        TextView title;
        TextView subtitle;

        public ImageViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.layout);
            image = (ImageView) itemView.findViewById(cn.jzvd.R.id.icon);
            title = (TextView) itemView.findViewById(R.id.title);
            subtitle = (TextView) itemView.findViewById(2131297818);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
