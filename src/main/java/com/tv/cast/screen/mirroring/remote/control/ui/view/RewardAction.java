package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A reward action: id, name, quantity and token.
 */
public class RewardAction extends ActionJsonParser {
    public RewardAction(String id, String name, int quantity, String token) {
    }
}
