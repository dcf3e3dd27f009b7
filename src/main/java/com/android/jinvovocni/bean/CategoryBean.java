/*
 * Serializable module holding a title and a list of DataBean entries, each with a title text and a
 * "more" text; all state is private behind getters and setters.
 */
package com.android.jinvovocni.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryBean implements Serializable {

    private String moduleTitle;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }
    public String getModuleTitle() {
        return moduleTitle;
    }

    public void setModuleTitle(String moduleTitle) {
        this.moduleTitle = moduleTitle;
    }

    /**
     * Static nested, so entries can be built without a CategoryBean instance.
     */
    public static class DataBean implements Serializable {
        private String commoditetitle;
        private String moreText;


        public void setCommoditetitle(String commoditetitle) {
            this.commoditetitle = commoditetitle;
        }

        public String getCommoditetitle() {
            return commoditetitle;
        }

        public void setMoreText(String moreText) {
            this.moreText = moreText;
        }

        public String getMoreText() {
            return moreText;
        }
    }
}
