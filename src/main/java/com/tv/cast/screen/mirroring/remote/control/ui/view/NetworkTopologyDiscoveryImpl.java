package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * The default NetworkTopologyDiscovery.
 */
public class NetworkTopologyDiscoveryImpl implements NetworkTopologyDiscovery {
}
