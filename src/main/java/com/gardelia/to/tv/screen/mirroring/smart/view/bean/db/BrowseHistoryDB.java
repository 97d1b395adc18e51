package com.gardelia.to.tv.screen.mirroring.smart.view.bean.db;

import org.litepal.crud.LitePalSupport;

/**
 * One visited page of the browser, stored through LitePal. The url is kept exactly as given.
 */
public class BrowseHistoryDB extends LitePalSupport {
    private String url;

    public BrowseHistoryDB(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
