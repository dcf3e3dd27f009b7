/*
 * Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn.api), written for this project
 * from the app's callers; it is not the vendor's code. Where a consultation comes from: the page
 * address, its title and custom information.
 */
package com.qiyukf.unicorn.api;

public class ConsultSource {

    public String uri;
    public String title;
    public String custom;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }

    @Override
    public String toString() {
        return "ConsultSource{uri=" + uri + ", title=" + title + ", custom=" + custom + "}";
    }
}
