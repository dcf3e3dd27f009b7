package com.android.jinvovocni.bean;

import java.io.Serializable;

/**
 * One channel of the shop index answer (SHOP_INDEX): a channel icon with its link; PagesItem is a
 * page tab, InfoItem an advert picture.
 */
public class PingdaoItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public String name;
    public String link_url;
    public String icon;

    public void setName(String name) {
        this.name = name;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * One page tab of the index answer: title and link.
     */
    public static class PagesItem implements Serializable {

        private static final long serialVersionUID = 1L;

        public String name;
        public String link_url;

        public void setName(String name) {
            this.name = name;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public String getName() {
            return name;
        }

        public String getLink_url() {
            return link_url;
        }
    }

    /**
     * One advert of the index or tab answer (info[]): picture, link and how to open it.
     */
    public static class InfoItem implements Serializable {

        private static final long serialVersionUID = 1L;

        public String img;
        public String url;
        public String opentype;

        public void setImg(String img) {
            this.img = img;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setOpentype(String opentype) {
            this.opentype = opentype;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public String getOpentype() {
            return opentype;
        }
    }
}
