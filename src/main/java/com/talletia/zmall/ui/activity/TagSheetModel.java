/*
 * Shared state for one spec-selection bottom sheet: one TagAdapter per group, the tags currently
 * selected across groups, and the key map that TagClickListener checks combinations against.
 * Getters return the live collections.
 */
package com.talletia.zmall.ui.activity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talletia.zmall.api.entity.SpecSkuItem;

import app.ui.adapter.TagAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TagSheetModel {
    BottomSheetDialog bottomSheet;
    List<TagAdapter> items = new ArrayList<>();
    /**
     * TagClickListener clears this list and refills it on every click, with at most one tag per
     * adapter.
     */
    List<TagModel.TagGroup.Tag> tags = new ArrayList<>();
    /**
     * Null until setTagMap is called.
     */
    Map<String, SpecSkuItem> tagMap;

    public List<TagAdapter> getItems() {
        return items;
    }

    public BottomSheetDialog getBottomSheet() {
        return bottomSheet;
    }

    public Map<String, SpecSkuItem> getTagMap() {
        return tagMap;
    }


    public List<TagModel.TagGroup.Tag> getTags() {
        return tags;
    }

    public void setBottomSheet(BottomSheetDialog bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    public void setTagMap(Map<String, SpecSkuItem> tagMap) {
        this.tagMap = tagMap;
    }

}
