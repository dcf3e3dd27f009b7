/*
 * Serializable category tree: each CatelistInfo keeps a list of Self records describing
 * categories, an int level, and a list of Child nodes, and each Child in turn holds a list of
 * CatelistInfo, so the nesting can go to any depth. Nothing here builds, walks or bounds the tree;
 * callers fill it through the setters or public fields. Lists are stored and returned as the same
 * references, so edits made through a getter change the held list.
 */
package com.android.jinvovocni.bean;

import java.io.Serializable;
import java.util.List;

public class CatelistInfo implements Serializable {

    public List<Self> selfList;
    public List<Child> childList;
    /**
     * Plain stored value; no code here sets it from the node's position in the tree.
     */
    public int level;

    public void setSelfList(List<Self> selfList) {
        this.selfList = selfList;
    }

    public void setChildList(List<Child> childList) {
        this.childList = childList;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<Self> getSelfList() {
        return selfList;
    }

    public List<Child> getChildList() {
        return childList;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Inner, not static: a Child can only be created from an existing CatelistInfo (outer.new
     * Child()), keeps a hidden reference to it, and serializing a Child also serializes that
     * enclosing object.
     */
    public class Child implements Serializable {
        public List<CatelistInfo> selfList;

        public void setSelfList(List<CatelistInfo> selfList) {
            this.selfList = selfList;
        }

        public List<CatelistInfo> getSelfList() {
            return selfList;
        }
    }

    /**
     * Static nested, so it can be created on its own; it carries one category's ids, sort order,
     * parent id and path, text timestamps and int state values.
     */
    public static class Self implements Serializable {

        public int id;
        public String category_title;
        public String category_icon;
        public String category_pic;
        public int category_sort;
        public int parent_id;
        public String parent_path;
        public String operator_name;
        public String created_at;
        public String updated_at;
        public int category_state;
        /**
         * A String field that shares its name with the Child inner class; Java keeps field and
         * type names apart, and setChild assigns it without this because the parameter name
         * differs in case.
         */
        public String Child;
        public int state;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getChild() {
            return Child;
        }

        public void setChild(String child) {
            Child = child;
        }


        public void setId(int id) {
            this.id = id;
        }

        public void setCategory_title(String category_title) {
            this.category_title = category_title;
        }

        public void setCategory_icon(String category_icon) {
            this.category_icon = category_icon;
        }

        public void setCategory_pic(String category_pic) {
            this.category_pic = category_pic;
        }

        public void setCategory_sort(int category_sort) {
            this.category_sort = category_sort;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public void setParent_path(String parent_path) {
            this.parent_path = parent_path;
        }

        public void setOperator_name(String operator_name) {
            this.operator_name = operator_name;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setCategory_state(int category_state) {
            this.category_state = category_state;
        }

        public int getId() {
            return id;
        }

        public String getCategory_title() {
            return category_title;
        }

        public String getCategory_icon() {
            return category_icon;
        }

        public String getCategory_pic() {
            return category_pic;
        }

        public int getCategory_sort() {
            return category_sort;
        }

        public int getParent_id() {
            return parent_id;
        }

        public String getParent_path() {
            return parent_path;
        }

        public String getOperator_name() {
            return operator_name;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public int getCategory_state() {
            return category_state;
        }
    }
}
