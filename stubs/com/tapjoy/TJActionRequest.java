// Stands in for the Tapjoy SDK's com.tapjoy.TJActionRequest (not served here): an action request of an ad.
package com.tapjoy;

/**
 * An action request of a Tapjoy ad.
 */
public interface TJActionRequest {
}
