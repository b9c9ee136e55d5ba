// Stand-in for the VPN SDK's transport configuration (the SDK can't be had).
package com.anchorfree.sdk;

public class TransportConfig {
}
