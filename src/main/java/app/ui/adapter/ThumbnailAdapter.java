/*
 * Shows up to three rounded picture thumbnails in a row. When there are more than three pictures,
 * the third thumbnail is marked with the total count. setData supplies two lists: urls holds the
 * pictures to show, and previewUrls holds the larger set the full-screen viewer pages through,
 * which CommentAdapter fills with pictures from all comments. A tap finds the tapped URL in
 * previewUrls and opens the viewer at that index.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.R;

import com.talletia.zmall.ui.activity.ScreenShootActivity;
import com.talletia.zmall.ui.wight.RoundImageViewUtil;

import java.util.ArrayList;

import image.ImageLoader;
import display.DisplayUtil;

public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder> {
    private ArrayList<String> urls;

    /**
     * Kept by reference from setData. CommentAdapter passes one shared list here and appends to it
     * in setComments.
     */
    private ArrayList<String> previewUrls;

    private Context context;

    public ThumbnailAdapter(Context context) {
        this.urls = new ArrayList<>();
        this.previewUrls = new ArrayList<>();
        this.context = context;
    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131493043, parent, false);
        ThumbnailViewHolder holder = new ThumbnailViewHolder(view);
        return holder;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(final ThumbnailViewHolder holder, final int position) {
        if (urls == null || urls.get(position) == null) {
            return;
        }

        holder.thumb.setRoundRadius(DisplayUtil.dpToPx(context, 4));

        String url = urls.get(position);
        ImageLoader.with(context).load(url).into(holder.thumb);
        // the last visible thumbnail shows the total image count
        if (position == 2 && urls.size() > 3) {
            holder.countText.setVisibility(View.VISIBLE);
            // The format string receives the full list size. For example, five URLs show 5 on the
            // third thumbnail even though only three thumbnails are displayed.
            holder.countText.setText(String.format(context.getResources().getString(2131820772), urls.size()));
        } else {
            holder.countText.setVisibility(View.GONE);
        }

        // 点击后打开大图预览
        holder.thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = urls.get(position);
                // indexOf returns the first match, so a URL that appears twice opens at its first
                // occurrence. A URL missing from previewUrls gives -1, and no viewer is opened.
                int index = previewUrls.indexOf(url);
                if (index >= 0) {
                    ScreenShootActivity.show(context, index, previewUrls);
                }

            }
        });
    }

    public void setData(ArrayList<String> urls, ArrayList<String> previewUrls) {
        // Does not notify; the caller is expected to refresh the adapter, as CommentAdapter does
        // right after calling this.
        this.urls = urls;
        this.previewUrls = previewUrls;
    }

    @Override
    public int getItemCount() {
        if (urls != null) {
            // Caps the row count at three; for example, five URLs give three items and two URLs
            // give two.
            return urls.size() > 3 ? 3 : urls.size();
        }
        return 0;
    }

    class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        RoundImageViewUtil thumb;
        TextView countText;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);
            thumb = (RoundImageViewUtil) itemView.findViewById(R.id.icon);
            countText = (TextView) itemView.findViewById(2131297426);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
