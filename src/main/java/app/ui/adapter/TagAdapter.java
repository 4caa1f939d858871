package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talletia.zmall.ui.activity.TagModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The spec values of one spec group in a FlowTagLayout (the package page): one text view a value, selected when its
 * state is 1, disabled when it is 2 (no sku has it with the values chosen in the other groups); the selected value.
 */
public class TagAdapter extends BaseAdapter {
    private final Context context;
    private final List<TagModel.TagGroup.Tag> tags = new ArrayList<>();
    private TagModel.TagGroup.Tag selectedTag;

    public TagAdapter(Context context) {
        this.context = context;
    }

    public List<TagModel.TagGroup.Tag> getTags() {
        return tags;
    }

    public List<TagModel.TagGroup.Tag> getItems() {
        return tags;
    }

    public void setItems(List<TagModel.TagGroup.Tag> items) {
        tags.clear();
        tags.addAll(items);
        notifyDataSetChanged();
    }

    public TagModel.TagGroup.Tag getSelectedTag() {
        return selectedTag;
    }

    public void setSelectedTag(TagModel.TagGroup.Tag tag) {
        selectedTag = tag;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        TagModel.TagGroup.Tag tag = tags.get(position);
        view.setText(tag.getLabel());
        view.setSelected(tag.getState() == 1);
        view.setEnabled(tag.getState() != 2);
        return view;
    }
}
