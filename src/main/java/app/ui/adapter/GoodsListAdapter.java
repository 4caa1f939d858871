/*
 * Feeds a BaseAdapter-backed list with gift items. Each row shows a title, a quantity label and an
 * icon, and tapping its container opens the goods detail screen for that item. Row views are
 * reused through a holder kept in the view tag, so the child views are looked up only when a new
 * row is inflated.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.R;
import com.talletia.zmall.api.entity.GiftTagItem;

import java.util.List;

import image.ImageLoader;
import router.Router;

public class GoodsListAdapter extends BaseAdapter {
    private List<GiftTagItem> items;

    private Context context;

    public GoodsListAdapter(Context context, List<GiftTagItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<GiftTagItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Expects a non-null list and a position below getCount.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final GiftTagItem item = items.get(position);

        GoodsViewHolder holder;
        // A null view means there is no row to reuse, so one is inflated and its child views are
        // cached in a holder. Otherwise, the cached holder is read back from the tag.
        if (view == null) {
            view = View.inflate(context, 2131493046, null);
            holder = new GoodsViewHolder();
            holder.container = (RelativeLayout) view.findViewById(R.id.layout);
            holder.nameText = (TextView) view.findViewById(2131297107);
            holder.countText = (TextView) view.findViewById(2131296596);
            holder.priceText = (TextView) view.findViewById(2131296561);
            holder.icon = (ImageView) view.findViewById(cn.jzvd.R.id.icon);
            view.setTag(holder);
        } else {
            holder = (GoodsViewHolder) view.getTag();
        }

        holder.nameText.setText(item.getTitle());
        // The quantity is prefixed with X; for example, a gift count of 3 shows "X3".
        holder.countText.setText("X" + item.getGiftNum());
        ImageLoader.with(context).load(item.getImageDefaultId()).into(holder.icon);
        // The listener is set on every call, so a reused row opens the item now bound to it rather
        // than the one it first showed.
        holder.container.setOnClickListener((v) -> openGoodsDetails(item, v));
        return view;
    }

    private static void openGoodsDetails(GiftTagItem item, View v) {
        Router.getInstance().build("/goods/details")
                .withValue("item_id", item.getItemId())
                .navigation();
    }

    private static class GoodsViewHolder {
        private RelativeLayout container;

        private TextView nameText;
        private TextView countText;
        private ImageView icon;
        private TextView priceText;
    }
}
