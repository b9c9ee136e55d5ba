/*
 * Enumerates eight named server endpoints, from LOGIN to SETTINGS_NEW.
 */
package com.app.vpnapplication.data

enum class EndPoints {
    LOGIN, SETTINGS, BALANCE, ADD_COIN, LEADERBOARD, APP_OFFER, MAKE_REQUEST, SETTINGS_NEW
}
