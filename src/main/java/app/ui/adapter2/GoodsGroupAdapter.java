/*
 * Lists category groups. Each row shows an optional banner image, the group name and an inner grid
 * of that group's entries. Rows are recycled through a holder in the view tag, but the inner grid
 * gets a new GoodsItemAdapter on every bind. Tapping a banner passes its link to LinkRouter.
 */
package app.ui.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.redirect.LinkRouter;

import com.talletia.zmall.R;
import com.talletia.zmall.api.entity.AdverListInfo;
import com.talletia.zmall.api.entity.CategoryInfo;
import com.talletia.zmall.ui.wight.GridViewForScrollView;
import com.talletia.zmall.ui.wight.RoundImageViewUtil;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

public class GoodsGroupAdapter extends BaseAdapter {

    private Context context;
    private List<CategoryInfo> groups;

    public GoodsGroupAdapter(Context context, List<CategoryInfo> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getCount() {
        return groups != null ? groups.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return groups.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsGroupViewHolder holder;
        View view;
        final CategoryInfo group = groups.get(position);
        if (convertView == null) {
            view = View.inflate(context, R.layout.cate_group_item, null);
            holder = new GoodsGroupViewHolder();
            holder.innerGrid = (GridViewForScrollView) view.findViewById(R.id.inner_grid);
            holder.groupTitle = (TextView) view.findViewById(R.id.cate_title_txt);
            holder.groupImage = (RoundImageViewUtil) view.findViewById(R.id.cate_image);
            view.setTag(holder);
        } else {
            holder = (GoodsGroupViewHolder) convertView.getTag();
            view = convertView;
        }
        // The banner shows only when the group has a non-empty banner URL. Its click listener is
        // set again on each bind, so a recycled row opens its current group's link.
        if (!TextUtils.isEmpty(group.getParentCatAdver())) {
            holder.groupImage.setVisibility(View.VISIBLE);
            ImageLoader.with(context).load(group.getParentCatAdver()).into(holder.groupImage);
            holder.groupImage.setOnClickListener(v -> openGroup(group, v));
        } else {
            // GONE removes the banner's space for groups that have none.
            holder.groupImage.setVisibility(View.GONE);
        }
        // The title and grid are made visible on every bind, whatever state a recycled row was
        // left in.
        holder.groupTitle.setVisibility(View.VISIBLE);
        holder.innerGrid.setVisibility(View.VISIBLE);

        ArrayList<AdverListInfo> item_adver = group.getAdverList();
        // Built on the group's own adver list, with no copy made.
        GoodsItemAdapter goodsItemAdapter = new GoodsItemAdapter(context, item_adver);
        holder.groupTitle.setText(group.getCatName());
        holder.innerGrid.setAdapter(goodsItemAdapter);
        return view;
    }

    private void openGroup(CategoryInfo group, View v) {
        // Opens the group's banner link, not the link of any entry in the inner grid.
        LinkRouter.openLink(group.getParentCatAdverlink(), context);
    }

    private static class GoodsGroupViewHolder {
        private RoundImageViewUtil groupImage;
        private TextView groupTitle;
        private GridViewForScrollView innerGrid;
    }
}
