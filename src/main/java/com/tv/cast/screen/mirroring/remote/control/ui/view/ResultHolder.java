/*
 * Holds one MediaItemData result, set at construction and reassignable through the public field.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.util.LinkedList;

public final class ResultHolder {

    public MediaItemData result;

    public ResultHolder(MediaItemData mediaItem, LinkedList list) {
        super();
        this.result = mediaItem;
    }
}
