// Stand-in for the VPN SDK's completion callback (the SDK can't be had).
package com.anchorfree.vpnsdk.callbacks;

public interface CompletableCallback {
    CompletableCallback EMPTY = new CompletableCallback() {
        @Override
        public void complete() {
        }

        @Override
        public void error(Exception e) {
        }
    };

    void complete();

    void error(Exception e);
}
