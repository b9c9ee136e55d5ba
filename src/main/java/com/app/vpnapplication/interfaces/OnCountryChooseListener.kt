/*
 * Delivers the picked country's name, its server price and its server number.
 */
package com.app.vpnapplication.interfaces

interface OnCountryChooseListener {
    fun onCountryChoose(countryName: String, serverPrice: Int, serverNumber: Int)
}
