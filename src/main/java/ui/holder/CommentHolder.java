/*
 * Holds a comment section: a horizontal list of comments, a count label, an empty-state label and
 * a tappable entry row. bind fills the adapter from a CommentInfo and shows either the list with
 * its total or the empty label. Tapping the entry routes to "/all/comment" with the item id given
 * at construction.
 */
package ui.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talletia.zmall.R;
import com.talletia.zmall.api.entity.CommentInfo;

import app.redirect.EdgeSpacingItemDecoration;

import base.BaseViewHolder;

import app.ui.adapter.CommentAdapter;

import router.Router;

public class CommentHolder extends BaseViewHolder {

    private RecyclerView recyclerView;
    private LinearLayout entryLayout;
    private CommentAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Sent as the "item_id" int when navigating to the full comment page.
     */
    private int itemId;
    private TextView countView;
    private TextView emptyView;

    public CommentHolder(Context context, ViewGroup parent, int itemId) {
        super(context, LayoutInflater.from(context).inflate(R.layout.ui_comment, parent, false));
        this.itemId = itemId;
        initViews();
    }

    private void initViews() {
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false);
        adapter = new CommentAdapter(getContext());
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.addItemDecoration(new EdgeSpacingItemDecoration(6, getContext()));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        entryLayout = (LinearLayout) findView(R.id.entry);
        // Routing reads itemId at click time, so the id passed to the constructor is the one used
        // for navigation.
        entryLayout.setOnClickListener(view -> onEntryClick(view));
        countView = (TextView) findView(R.id.count);
        emptyView = (TextView) findView(R.id.empty);
    }

    private void onEntryClick(View view) {
        Router.getInstance()
                .build("/all/comment")
                .withInt("item_id",itemId)
                .navigate();
    }

    public void bind(CommentInfo info) {
        adapter.setComments(info.getList());
        adapter.notifyDataSetChanged();
        // The shown count is the pager's total, not the size of the list: a null pager gives 0 and
        // the empty state, even when comments were passed to the adapter. A total of 12 shows
        // "(12)".
        int count = info.getPagers() == null ? 0 : info.getPagers().getTotal();
        if (count > 0) {
            countView.setText("(" + count + ")");
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            countView.setText("");
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

}
