/*
 * One country's server entry: code, VIP flag, optional price, flag, name and number.
 */
package com.app.vpnapplication.models

data class Countries(
    val countryCode: String,
    val isVip: Boolean,
    val price: Int?,
    val isSelected: Boolean,
    val flag: String?,
    val name: String,
    val serverNumber: Int
)
