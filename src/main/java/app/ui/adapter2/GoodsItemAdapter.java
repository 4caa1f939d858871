/*
 * Fills an inner grid with the entries of one category group. Each cell shows the entry's text,
 * loads an image from its link, and on tap opens the goods details screen for the id held in the
 * entry's link target. Cells are recycled through a holder stored in the view tag.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talletia.zmall.R;
import com.talletia.zmall.api.entity.AdverListInfo;

import java.util.List;

import image.ImageLoader;
import router.Router;

public class GoodsItemAdapter extends BaseAdapter {
    private Context context;
    private List<AdverListInfo> items;

    public GoodsItemAdapter(Context context, List<AdverListInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsItemViewHolder holder;
        View view;
        final AdverListInfo item = items.get(position);
        if (convertView == null) {
            view = View.inflate(context, R.layout.cate_group_item_item, null);
            holder = new GoodsItemViewHolder();
            holder.container = (LinearLayout) view.findViewById(R.id.layout);
            holder.nameText = (TextView) view.findViewById(R.id.cate_item_title_txt);
            holder.image = (ImageView) view.findViewById(R.id.cate_item_pic);
            view.setTag(holder);
        } else {
            holder = (GoodsItemViewHolder) convertView.getTag();
            view = convertView;
        }
        // The text comes from getLinkinfo and the image URL from getLink.
        holder.nameText.setText(item.getLinkinfo());
        ImageLoader.with(context).load(item.getLink()).into(holder.image);
        // Set again on each bind, so a recycled cell always opens its current entry.
        holder.container.setOnClickListener(v -> openGoodsDetails(item, v));
        return view;
    }

    private static void openGoodsDetails(AdverListInfo item, View v) {
        // The link target is parsed with Integer.valueOf, so a non-numeric or null target throws
        // NumberFormatException when tapped; a target of "1024" routes with item_id 1024.
        Router.getInstance().build("/goods/details").withExtra("item_id", Integer.valueOf(item.getLinktarget())).navigate();
    }

    private static class GoodsItemViewHolder {

        private TextView nameText;

        private ImageView image;

        private LinearLayout container;
    }
}
