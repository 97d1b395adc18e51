/*
 * Supplies one process-wide NetworkTopologyDiscovery, created lazily on the first getInstance
 * call. A factory placed in factoryRef before that call decides the implementation. With no
 * factory, or a factory that returns null, NetworkTopologyDiscoveryImpl is used. Once the instance
 * exists, later changes to factoryRef have no effect.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.util.concurrent.atomic.AtomicReference;

public interface NetworkTopologyDiscovery {

    final class Provider {
        public static volatile NetworkTopologyDiscovery instance;
        public static final AtomicReference<Provider.NetworkTopologyDiscoveryFactory>
                factoryRef = new AtomicReference<>();

        public static NetworkTopologyDiscovery getInstance() {
            // Uses double-checked locking: the volatile field lets later calls skip the lock, and
            // the second check inside the lock stops two racing threads from both creating an
            // instance.
            if (instance == null) {
                synchronized (Provider.class) {
                    if (instance == null) {
                        NetworkTopologyDiscoveryFactory factory = factoryRef.get();
                        NetworkTopologyDiscovery discovery = null;
                        if (factory != null) {
                            discovery = factory.newNetworkTopologyDiscovery();
                        }

                        if (discovery == null) {
                            discovery = new NetworkTopologyDiscoveryImpl();
                        }

                        instance = discovery;
                    }
                }
            }
            return instance;
        }

        public interface NetworkTopologyDiscoveryFactory {
            NetworkTopologyDiscovery newNetworkTopologyDiscovery();
        }
    }
}
