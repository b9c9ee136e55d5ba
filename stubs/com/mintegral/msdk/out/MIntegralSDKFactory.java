// Stand-in for the Mintegral ad SDK (ad services are not rebuilt): it never has an ad.
package com.mintegral.msdk.out;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class MIntegralSDKFactory {
    private static final MIntegralSDK SDK = new MIntegralSDK();

    public static MIntegralSDK getMIntegralSDK() {
        return SDK;
    }

    public static final class MIntegralSDK {
        public Map<String, String> configuration;

        public Map<String, String> getMTGConfigurationMap(String appId, String appKey) {
            Map<String, String> map = new HashMap<>();
            map.put("appId", appId);
            map.put("appKey", appKey);
            return map;
        }

        public void init(Map<String, String> configurationMap, Context context) {
            configuration = configurationMap;
        }
    }
}
