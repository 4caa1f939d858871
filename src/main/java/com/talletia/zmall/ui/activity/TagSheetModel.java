package com.talletia.zmall.ui.activity;

import com.google.android.material.bottomsheet.a_2;
import com.talletia.zmall.api.entity.SpecSkuItem;

import app.ui.adapter.TagAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TagSheetModel {
    a_2 bottomSheet;
    List<TagAdapter> items = new ArrayList<>();
    List<TagModel.TagGroup.Tag> tags = new ArrayList<>();
    Map<String, SpecSkuItem> tagMap;

    public List<TagAdapter> getItems() {
        return items;
    }

    public a_2 getBottomSheet() {
        return bottomSheet;
    }

    public Map<String, SpecSkuItem> getTagMap() {
        return tagMap;
    }


    public List<TagModel.TagGroup.Tag> getTags() {
        return tags;
    }

    public void setBottomSheet(a_2 bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    public void setTagMap(Map<String, SpecSkuItem> tagMap) {
        this.tagMap = tagMap;
    }

}
