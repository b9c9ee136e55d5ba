/*
 * Click callback whose only input is an int position chosen by the caller.
 */
package com.app.vpnapplication.interfaces;

public abstract interface OnOfferInstallClick {

    public abstract void onClick(int position);
}
