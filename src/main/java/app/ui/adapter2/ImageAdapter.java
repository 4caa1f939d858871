/*
 * Backs an image picker grid with one cell per stored path plus a trailing add cell, limited by
 * maxCount. Image cells load the file through Glide and show a delete button. That button removes
 * the path and redraws the grid.
 */
package app.ui.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.talletia.zmall.R;

import java.io.File;
import java.util.List;

import image.ImageLoader;

//图片选择 Adapter
public class ImageAdapter extends BaseAdapter {

    private List<String> paths;
    private Context context;
    /**
     * Caps the number of cells, the add cell included.
     */
    private int maxCount = 5;
    private LayoutInflater inflater;

    public ImageAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
        this.inflater = LayoutInflater.from(this.context);
    }

    public List<String> getPaths() {
        return paths;
    }

    public void setPaths(List<String> paths) {
        this.paths = paths;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public int getCount() {
        // With maxCount 5, three paths give 4 cells: three images and the add cell. Five paths
        // give 6, which is over the cap, so the grid shows 5 image cells and no add cell.
        int count = paths != null ? 1 + paths.size() : 1;
        if (count > maxCount) {
            return paths.size();
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        return paths.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call; the recycled view passed in is not used.
        View layout = this.inflater.inflate(R.layout.item_long_imgs_layout, viewGroup, false);
        ImageView imageView = (ImageView) layout.findViewById(R.id.image);
        ImageView deleteImage = (ImageView) layout.findViewById(R.id.item_delete_btn);
        int listSize = paths == null ? 0 : paths.size();
        if (i < listSize) {
            final String path = paths.get(i);
            // An empty path in the list shows the add icon instead of an image and gets no delete
            // button.
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                long fileLastModifiedTime = file.lastModified();
                // The signature includes the file's last-modified time, so a file changed at the
                // same path gets a new cache key. File.lastModified returns 0 for a missing file.
                com.bumptech.glide.Glide.with(context).load(path).signature(new com.bumptech.glide.signature.MediaStoreSignature("image/jpeg", fileLastModifiedTime, 0)).centerCrop().into(imageView);
                deleteImage.setVisibility(View.VISIBLE);
                deleteImage.setOnClickListener(v -> removePath(path, v));
            } else {
                imageView.setImageResource(R.drawable.icon_add);
                deleteImage.setVisibility(View.GONE);
            }
        } else {
            // Any position past the end of the list is the add cell.
            imageView.setImageResource(R.drawable.icon_add);
            deleteImage.setVisibility(View.GONE);
        }
        return layout;
    }

    private void removePath(String path, View v) {
        // List.remove(Object) drops only the first equal path, so of two equal entries one stays.
        paths.remove(path);
        notifyDataSetChanged();
    }
}
