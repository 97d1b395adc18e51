// Stands in for ConnectSDK's ServiceCommandError (com.connectsdk.service.command): why a TV refused a
// command or a connection.
package com.connectsdk.service.command;

/**
 * Why a TV refused a command or a connection: a code (401 pairing refused, 500 not now, 503 not
 * supported by the TV's service) and a message.
 */
public class ServiceCommandError extends Exception {
    private final int code;

    public ServiceCommandError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
