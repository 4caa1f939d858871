/*
 * Shows a list of sell packages. Each row has the package name, a fixed label, the formatted cut
 * total price, and a detail button that routes to the package detail screen. It also has a
 * horizontal list of the package's goods, rendered by a GoodsImageAdapter. Each newly inflated row
 * gets its own GoodsImageAdapter and layout manager. Every bind reads that adapter back from the
 * row's list and gives it the package's goods.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talletia.zmall.api.entity.PackageSell;
import com.talletia.zmall.ui.wight.MyRecyclerView;

import java.util.List;

import app.redirect.LinkRouter;
import router.Router;

public class PackageAdapter extends BaseAdapter {
    private List<PackageSell> items;

    private Context context;

    /**
     * Holds whichever nested adapter was created or read most recently. Each row keeps its own
     * adapter through its list view.
     */
    private GoodsImageAdapter imageAdapter;

    /**
     * The layout manager created most recently; each row's list keeps its own.
     */
    private LinearLayoutManager layoutManager;

    public PackageAdapter(Context context, List<PackageSell> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<PackageSell> items) {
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
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final PackageSell item = items.get(position);

        PackageViewHolder holder;
        // Inflation happens only when there is no view to reuse. This is also the only place where
        // the nested adapter and layout manager are created, so a reused row keeps its nested list
        // already set up.
        if (view == null) {
            view = View.inflate(context, 2131493048, null);
            holder = new PackageViewHolder();
            holder.nameText = (TextView) view.findViewById(2131297107);
            holder.label = (TextView) view.findViewById(2131296596);
            holder.priceText = (TextView) view.findViewById(2131297334);
            holder.detailButton = (TextView) view.findViewById(2131297779);
            holder.imageList = (MyRecyclerView) view.findViewById(2131297187);
            holder.divider = view.findViewById(2131297835);
            imageAdapter = new GoodsImageAdapter(context);
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.imageList.setLayoutManager(layoutManager);
            holder.imageList.setAdapter(imageAdapter);
            view.setTag(holder);
        } else {
            holder = (PackageViewHolder) view.getTag();
        }

        holder.nameText.setText(item.getPackage_name());
        // A string resource id, so setText(int) shows that same text for every package.
        holder.label.setText(2131820785);
        holder.priceText.setText(LinkRouter.formatPriceAuto(item.getCut_total_price()));
        holder.detailButton.setOnClickListener((v) -> openPackageDetail(item, v));
        // The last row hides its divider. Other rows set it back to visible because rows are
        // reused.
        if (position == items.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        // each row has its own image adapter
        imageAdapter = (GoodsImageAdapter) holder.imageList.getAdapter();
        imageAdapter.setItems(item.getItems());
        // GoodsImageAdapter.setItems does not notify, so this call is what makes the nested list
        // show the new package's goods.
        imageAdapter.notifyDataSetChanged();
        return view;
    }

    private static void openPackageDetail(PackageSell item, View v) {
        // Routes by package id only; the rest of the package is not passed on.
        Router.getInstance().build("/detail/package")
                .withValue("package_id", item.getPackage_id())
                .navigation();
    }

    private static class PackageViewHolder {
        private TextView nameText;
        private TextView label;
        private TextView priceText;
        private TextView detailButton;
        private MyRecyclerView imageList;
        private View divider;
    }
}
