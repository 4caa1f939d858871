/*
 * Drives the goods details RecyclerView from one mixed list of objects and picks a holder by each
 * element's runtime class. An optional header view can sit before the list. When a header is set,
 * both getItemViewType and onBindViewHolder subtract one from the position, so adapter positions
 * and list indexes differ by one only then. onCreateViewHolder builds the holder for each type,
 * and onBindViewHolder casts the element to match the holder's class.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.api.entity.CommentInfo;
import com.talletia.zmall.api.entity.GoodsDetailsPic;
import com.talletia.zmall.ui.holder.homeview.DefaultHolder;

import java.util.ArrayList;

import ui.holder.CommentHolder;
import ui.holder.ExpandableHolder;
import ui.holder.GoodsImageHolder;
import base.BaseViewHolder;

//商品详情 Adapter
// view types: 0 default, 1 comment, 2 parameter list, 3 image, 4 header
public class GoodsDetailsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private View headerView;
    public Context context;
    /**
     * Public and shared by reference with the creator. Elements may be CommentInfo, ArrayList,
     * GoodsDetailsPic or any other class.
     */
    public ArrayList<Object> items;
    /**
     * Only passed on to CommentHolder.
     */
    private int spanCount;

    public GoodsDetailsAdapter(Context context, ArrayList<Object> list, int spanCount) {
        this.context = context;
        this.spanCount = spanCount;
        this.items = list;
    }

    public boolean hasHeader() {
        return headerView != null;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        // The header row has no data element to bind.
        if (getItemViewType(position) == 4) {
            return;
        }

        // For example, with a header and three items, adapter position 2 maps to items index 1.
        if (headerView != null) {
            position = position - 1;
        }

        if (holder instanceof GoodsImageHolder) {
            //商品图片
            GoodsDetailsPic pic = (GoodsDetailsPic) items.get(position);
            GoodsImageHolder h = (GoodsImageHolder) holder;
            // The image holder also receives the whole items list, not just its own picture.
            h.bind(pic, items);
        } else if (holder instanceof ExpandableHolder) {
            //商品详情 参数
            ArrayList list = (ArrayList) items.get(position);
            ExpandableHolder h = (ExpandableHolder) holder;
            h.bindGroups(list);

        } else if (holder instanceof CommentHolder) {
            //商品评论
            CommentInfo comment = (CommentInfo) items.get(position);
            CommentHolder h = (CommentHolder) holder;
            h.bind(comment);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (headerView != null && viewType == 4) {
            return new HeaderViewHolder(context, headerView);
        }

        if (viewType == 1) {
            return new CommentHolder(context, parent, spanCount);
        }

        if (viewType == 2) {
            return new ExpandableHolder(context, parent);
        }
        if (viewType == 3) {
            return new GoodsImageHolder(context, parent);
        }
        // Type 0, meaning an element of any other class, gets a DefaultHolder.
        return new DefaultHolder(context, parent);
    }

    class HeaderViewHolder extends BaseViewHolder {
        public HeaderViewHolder(Context context, View view) {
            super(context, view);
            if (headerView == null) {
                return;
            }
        }
    }

    public void setHeaderView(View view) {
        headerView = view;
        // Tells the RecyclerView that a row appeared at position 0; getItemCount now counts the
        // header as well.
        notifyItemInserted(0);
    }

    @Override
    public int getItemCount() {
        // A null items list gives zero rows even when a header is set.
        return items == null ? 0 : headerView == null ? items.size() : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return 4;
        }
        if (headerView != null) {
            position = position - 1;
        }
        // The check is on ArrayList itself, so an element of another List type falls through to
        // type 0.
        Object o = items.get(position);
        if (o instanceof CommentInfo) {
            return 1;
        } else if (o instanceof ArrayList) {
            return 2;
        } else if (o instanceof GoodsDetailsPic) {
            return 3;
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
