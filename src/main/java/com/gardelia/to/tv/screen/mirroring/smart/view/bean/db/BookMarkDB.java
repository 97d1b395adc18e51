/*
 * A LitePal model for a saved bookmark. Its favicon and url strings are the persisted fields, and
 * saving, querying and deleting come from LitePalSupport.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.bean.db;

import org.litepal.crud.LitePalSupport;

public class BookMarkDB extends LitePalSupport {
    private String favicon;
    private String url;

    public BookMarkDB(String favicon, String url) {
        this.favicon = favicon;
        this.url = url;
    }

    public String getFavicon() {
        return favicon;
    }

    public String getUrl() {
        return url;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
