/*
 * Feeds a ListView of categories and reuses row views through a holder kept in each view's tag.
 * Every row shows the category name. A row whose entry has a parent name also shows that name as a
 * title above it. The row at selectedPosition gets a red name and a visible indicator; all other
 * rows use the normal color and hide the indicator.
 */
package app.ui.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talletia.zmall.R;
import com.talletia.zmall.api.entity.CategoryInfo;

import java.util.List;

public class CategoryAdapter extends BaseAdapter {

    private List<CategoryInfo> items;
    private Context context;
    /**
     * Starts at the first row. The setter only changes the field, so the change shows when rows
     * are next drawn.
     */
    private int selectedPosition = 0;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public CategoryAdapter(Context context, List<CategoryInfo> items) {
        this.items = items;
        this.context = context;
    }

    public int getCount() {
        // Assumes a non-null list.
        return items.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryViewHolder holder;
        View view;
        // A new row is inflated only when no recycled view is given; its child views are looked up
        // once and kept in the holder tag.
        if (convertView == null) {
            holder = new CategoryViewHolder();
            view = View.inflate(context, R.layout.cate_item, null);
            holder.container = (LinearLayout) view.findViewById(R.id.layout_content);
            holder.titleText = (TextView) view.findViewById(R.id.title);
            holder.countText = (TextView) view.findViewById(R.id.cateText);
            holder.indicator = view.findViewById(R.id.cate_flag);
            view.setTag(holder);
        } else {
            holder = (CategoryViewHolder) convertView.getTag();
            view = convertView;
        }
        // Both branches set the color and the indicator, so a recycled row never keeps the
        // highlight of the row it showed before.
        if (position == selectedPosition) {
            holder.countText.setTextColor(0xffff4b50);
            holder.indicator.setVisibility(View.VISIBLE);
        } else {
            holder.countText.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.indicator.setVisibility(View.INVISIBLE);
        }
        // An empty or null parent name hides the whole title block with GONE, so it takes no
        // space.
        if (TextUtils.isEmpty(items.get(position).getParentCatName())) {
            holder.container.setVisibility(View.GONE);
        } else {
            holder.container.setVisibility(View.VISIBLE);
            holder.titleText.setText(items.get(position).getParentCatName());
        }
        holder.countText.setText(items.get(position).getCatName());
        return view;
    }

    static class CategoryViewHolder {
        private LinearLayout container;
        private TextView titleText;
        private TextView countText;
        private View indicator;
    }


}
