/*
 * Adds no members to Contract and serves only as a narrower type.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public interface ServiceContract extends Contract {
}
