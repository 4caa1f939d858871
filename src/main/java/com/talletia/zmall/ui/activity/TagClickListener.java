/*
 * Reacts to a click on a spec tag in one group. It toggles a single selection within that group
 * and collects every group's selected tag into the shared sheet model. It then re-marks each tag
 * in every group as selected (1), free (0) or unavailable (2), depending on whether its rank
 * combined with the current selections forms a key in the model's tag map. Each group's adapter is
 * refreshed after its tags are re-marked.
 */
package com.talletia.zmall.ui.activity;

import android.util.Log;
import android.view.View;

import app.ui.adapter.TagAdapter;

import listener.OnTagClickListener;

import com.talletia.zmall.ui.wight.FlowTagLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TagClickListener implements OnTagClickListener {
    TagSheetModel model;
    TagAdapter adapter;

    /**
     * adapter is the group that owns the clicked layout, and model is shared by the listeners of
     * all groups. The model's tag map must be set before any click, because every pass reads it.
     */
    public TagClickListener(TagSheetModel model, TagAdapter adapter) {
        this.model = model;
        this.adapter = adapter;
    }

    @Override
    public void onTagClick(FlowTagLayout parent, View view, int position) {

        // A tag in state 2 ignores clicks and leaves every state unchanged.
        if (adapter.getTags().get(position).getState()==2)return;
        // Single choice per group: clicking the selected tag clears it, clicking another tag
        // selects it, and every other tag drops to 0 unless it is 2.
        for (TagModel.TagGroup.Tag tag : adapter.getTags()) {
            if (tag.equals(adapter.getTags().get(position))) {
                if (tag.getState() == 1) {
                    tag.setState(0);
                    adapter.setSelectedTag(null);
                } else {
                    tag.setState(1);
                    adapter.setSelectedTag(tag);

                }

            } else {
                tag.setState(tag.getState() == 2 ? 2 : 0);

            }

        }

        // Rebuilt after the clicked group changes and before the pass below, which reads these
        // selections.
        model.getTags().clear();
        for (int i = 0; i < model.getItems().size(); i++) {
            if (model.getItems().get(i).getSelectedTag() != null) {
                model.getTags().add(model.getItems().get(i).getSelectedTag());
            }
        }
        for (int k = 0; k < model.getItems().size(); k++) {
            for (TagModel.TagGroup.Tag tag : model.getItems().get(k).getTags()) {
                // This is a first guess from the tag's rank alone; the combined-key check at the
                // end decides the final state.
                if (model.getTagMap().get("" + tag.getRank()) == null) {
                    tag.setState(2);
                } else if (tag.equals(model.getItems().get(k).getSelectedTag())) {
                    tag.setState(1);
                } else
                    tag.setState(0);
                // Combine this tag with the selected ones, sorted by id with one tag per id,
                // and check whether the resulting key exists in the tag map
                List<TagModel.TagGroup.Tag> list = new ArrayList<>();
                list.add(tag);
                list.addAll(model.getTags());
                // The bubble sort by id only swaps on a strictly greater id, so the tag under test
                // stays ahead of a selected tag with the same id and survives the removal below.
                for (int m = 0; m < list.size() - 1; m++) {
                    for (int h = 0; h < list.size() - 1 - m; h++) {
                        if (list.get(h).getId() > list.get(h + 1).getId()) {
                            TagModel.TagGroup.Tag tag1 = list.get(h);
                            list.set(h, list.get(h + 1));
                            list.set(h + 1, tag1);
                        }
                    }
                }
                // Example: selected ids 1 and 3 with ranks 10 and 30. Testing id 1 with rank 11
                // sorts to ranks 11, 10, 30; dropping the later id-1 entry leaves the key 11_30.
                for (int m = 0; m < list.size() - 1; m++) {
                    for (int h = 0; h < list.size() - 1 - m; h++) {
                        if (list.get(h).getId() == list.get(h + 1).getId()) {
                            list.remove((h + 1));
                        }
                    }
                }

                StringBuffer stringBuffer = new StringBuffer();
                Iterator<TagModel.TagGroup.Tag> iterator = list.iterator();
                while (iterator.hasNext()) {
                    TagModel.TagGroup.Tag tag1 = iterator.next();
                    stringBuffer.append(tag1.getRank() + "_");
                }
                // The list always holds the tested tag, so trimming the last character only
                // removes the trailing underscore.
                Log.e("ContentValues", "key = " + stringBuffer.substring(0, stringBuffer.length() - 1));
                // A known combination keeps a selection and otherwise frees the tag, even one
                // marked 2 by the rank-only check.
                if (model.getTagMap().get(stringBuffer.substring(0, stringBuffer.length() - 1)) != null) {
                    tag.setState(tag.getState() == 1 ? 1: 0);
                } else
                    tag.setState(2);
            }

            model.getItems().get(k).notifyDataSetChanged();
        }
    }
}
