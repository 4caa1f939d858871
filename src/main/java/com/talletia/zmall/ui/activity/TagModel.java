/*
 * Data holder for spec options: lists of TagGroup, each a named list of Tag values, plus a map
 * from string keys to SpecSkuItem. The getters return the live lists, so callers change their
 * contents in place. Only the map and a group's name can be replaced. A Tag carries an id, rank,
 * label, value, an optional kind and a mutable state that selection code writes.
 */
package com.talletia.zmall.ui.activity;

import com.talletia.zmall.api.entity.SpecSkuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TagModel {
    private List<TagGroup> groups = new ArrayList<>();
    /**
     * Starts empty rather than null; setTagMap swaps in another map, and after that the model no
     * longer refers to the old one.
     */
    private Map<String, SpecSkuItem> tagMap = new HashMap<>();

    private List<TagGroup> tags = new ArrayList<>();
    private List<TagGroup> options = new ArrayList<>();

    public List<TagGroup> getGroups() {
        return groups;
    }

    public List<TagGroup> getOptions() {
        return options;
    }

    public Map<String, SpecSkuItem> getTagMap() {
        return tagMap;
    }

    public List<TagGroup> getTags() {
        return tags;
    }

    public void setTagMap(Map<String, SpecSkuItem> tagMap) {
        this.tagMap = tagMap;
    }

    public static class TagGroup {

        public List<Tag> getValues() {
            return values;
        }

        private List<Tag> values = new ArrayList<>();

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String name;

        public static class Tag {

            private int id;
            /**
             * TagClickListener joins rank values with underscores to build tag-map keys.
             */
            private int rank;
            private String label;
            private String value;

            public int getId() {
                return id;
            }

            public int getRank() {
                return rank;
            }
            public int getKind() {
                return kind;
            }
            public String getValue() {
                return value;
            }

            public String getLabel() {
                return label;
            }

            /** The spec's image: what the five-argument form (the package page's) takes as its value. */
            public String getImage_url() {
                return value;
            }

            /**
             * Starts at 0; TagClickListener uses 1 for selected and 2 for unavailable.
             */
            private int state;

            public Tag(int id,int rank, String label, String value) {
                this.id = id;
                this.rank = rank;
                this.label = label;
                this.value = value;
            }

            /**
             * The four-argument constructor leaves this at 0; only the five-argument constructor
             * sets it.
             */
            private int kind;
            /**
             * Equality compares label, id and rank and ignores value, kind and state, so a tag
             * still matches itself after its state changes.
             */
            @Override
            public boolean equals(Object obj) {
                if (!(obj instanceof Tag)) return false;
                Tag tag = (Tag) obj;
                return tag.getLabel().equals(this.label)&&tag.getId()==this.id&&tag.getRank()==this.rank ;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public Tag(int kind, int id, int rank, String label, String value){

                this.kind = kind;
                this.id = id;
                this.rank = rank;
                this.label = label;
                this.value = value;
            }
        }

    }

}
