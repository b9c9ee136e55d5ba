// Stand-in for the VPN SDK's Hydra transport configuration (the SDK can't be had).
package com.anchorfree.sdk;

public final class HydraTransportConfig extends TransportConfig {
    public static HydraTransportConfig create() {
        return new HydraTransportConfig();
    }
}
