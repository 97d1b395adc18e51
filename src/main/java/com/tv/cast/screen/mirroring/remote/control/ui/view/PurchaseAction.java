package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A purchase action: campaign and product.
 */
public class PurchaseAction extends ActionJsonParser {
    public PurchaseAction(String campaignId, String productId) {
    }
}
