// Stands in for ConnectSDK's DeviceService (com.connectsdk.service): the service a TV is reached
// through ("Roku", "webOS TV", "DLNA", "Chromecast", ...) and the ways it asks for pairing.
package com.connectsdk.service;

/**
 * The service a stand-in TV is reached through, named by the setting (see DiscoveryManager). It is
 * handed to ConnectableDeviceListener.onPairingRequired along with the way the TV asks to pair.
 */
public class DeviceService {
    /**
     * How a TV asks to be paired on connect: not at all, a confirmation on the TV, a PIN shown on
     * the TV, or either.
     */
    public enum PairingType {
        NONE,
        FIRST_SCREEN,
        PIN_CODE,
        MIXED
    }

    private final String serviceId;

    public DeviceService(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceId() {
        return serviceId;
    }
}
