/*
 * Shows a list of user comments in a RecyclerView. Each row has an avatar, a grade logo, the user
 * name, a formatted timestamp and the text. When a comment has rating pictures, the row also shows
 * a horizontal strip driven by a nested ThumbnailAdapter. setComments stores the list and gathers
 * the rating picture URLs of the comments into one shared imageUrls list. Every row hands that
 * same list to its thumbnail adapter as the preview set, so the full-screen viewer can page
 * through pictures across comments. setComments does not notify, so callers refresh the adapter
 * after calling it.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.R;

import com.talletia.zmall.api.entity.CommentItem;

import java.util.ArrayList;

import app.redirect.EdgeSpacingItemDecoration;
import image.ImageLoader;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
    /**
     * Comments shown one per row. setComments may replace this list or set it to null, and
     * getItemCount treats null as empty.
     */
    private ArrayList<CommentItem> comments;

    /**
     * Rating picture URLs gathered by setComments. The same list object is passed to each row's
     * ThumbnailAdapter as its preview list.
     */
    private ArrayList<String> imageUrls;

    private Context context;

    public CommentAdapter(Context context) {
        this.comments = new ArrayList<>();
        this.imageUrls = new ArrayList<>();
        this.context = context;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131493044, parent, false);
        CommentViewHolder holder = new CommentViewHolder(view);
        return holder;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(final CommentViewHolder holder, final int position) {
        if (comments == null || comments.get(position) == null) {
            return;
        }
        CommentItem item = comments.get(position);
        ImageLoader.with(context)
                .asBitmap()
                .load(item.getPortraitUrl())
                .into(holder.avatar);

        ImageLoader.with(context).load(item.getGradeLogo()).into(holder.image);
        holder.title.setText(item.getUserName());
        // createdTime is taken as seconds and multiplied by 1000 because formatDateTime expects
        // milliseconds; for example, 1600000000 becomes 1600000000000. The long literal keeps the
        // product from overflowing int, and the flags request the date, year and time with
        // abbreviated names.
        holder.timeText.setText(DateUtils.formatDateTime(context, item.getCreatedTime() * 1000L, DateUtils.FORMAT_SHOW_TIME
                | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_ALL));
        holder.contentText.setText(item.getContent());
        // Rows are recycled, so the strip is hidden explicitly for a comment without pictures.
        // Otherwise the pictures of the row's previous comment would stay visible.
        if (item.getRatePic() != null && item.getRatePic().size() > 0) {
            holder.imageList.setVisibility(View.VISIBLE);
            // The comment's own pictures decide which thumbnails appear, while the shared
            // imageUrls list is what the preview pages through.
            holder.imageAdapter.setData(item.getRatePic(), imageUrls);
            holder.imageAdapter.notifyDataSetChanged();
        } else {
            holder.imageList.setVisibility(View.GONE);
        }
    }

    public void setComments(ArrayList<CommentItem> comments) {
        this.comments = comments;
        if (comments == null) {
            return;
        }

        // Pictures are appended in comment order. ThumbnailAdapter later finds a thumbnail's
        // preview index by looking up its URL in this list.
        for (CommentItem temp : comments) {
            if (temp.getRatePic() != null && temp.getRatePic().size() > 0) {
                imageUrls.addAll(temp.getRatePic());
            }
        }
    }

    @Override
    public int getItemCount() {
        if (comments != null) {
            return comments.size();
        }
        return 0;
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        ImageView image;
        TextView title;
        TextView timeText;
        TextView contentText;
        RecyclerView imageList;

        /**
         * Created once per holder and reused across binds; onBindViewHolder swaps its data through
         * setData.
         */
        ThumbnailAdapter imageAdapter;

        LinearLayoutManager layoutManager;

        public CommentViewHolder(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(2131296843);
            image = (ImageView) itemView.findViewById(2131296446);
            title = (TextView) itemView.findViewById(2131297104);
            timeText = (TextView) itemView.findViewById(R.id.time);
            contentText = (TextView) itemView.findViewById(com.talletia.zmall.R.id.content);
            imageList = (RecyclerView) itemView.findViewById(2131297237);
            imageAdapter = new ThumbnailAdapter(context);
            imageList.setAdapter(imageAdapter);
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            imageList.setLayoutManager(layoutManager);
            // The decoration is added only in the holder constructor, so rebinding a row never
            // stacks spacing.
            imageList.addItemDecoration(new EdgeSpacingItemDecoration(6, context));
            layoutManager.setSmoothScrollbarEnabled(true);
            // Nested scrolling is turned off so the inner horizontal list does not join the outer
            // list's nested scrolling.
            imageList.setNestedScrollingEnabled(false);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
