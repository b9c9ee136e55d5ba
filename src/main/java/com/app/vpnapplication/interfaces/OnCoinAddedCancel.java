/*
 * Single-method callback for cancelling a dialog; it takes no arguments and returns nothing.
 */
package com.app.vpnapplication.interfaces;

public abstract interface OnCoinAddedCancel {

    public abstract void cancelDialog();
}
