/*
 * Keeps the coin balance in row 1 of the coins table in coins.db, created at 0. Every read and
 * update addresses only that row, and changes are applied in SQL relative to the stored value.
 */
package com.app.vpnapplication.helpers

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The coin balance, one row in SQLite.
 */
class DBHelper(context: Context) : SQLiteOpenHelper(context, "coins.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE coins (id INTEGER PRIMARY KEY, coin INTEGER NOT NULL)")
        // Seeds the only row, so the UPDATE statements below have a row to change; without it,
        // addCoin and deductCoin would match nothing.
        db.execSQL("INSERT INTO coins (id, coin) VALUES (1, 0)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    fun getCoin(): Int = readableDatabase.rawQuery("SELECT coin FROM coins WHERE id = 1", null).use {
        // Returns 0 if the row is missing; use closes the cursor either way.
        if (it.moveToFirst()) it.getInt(0) else 0
    }

    fun addCoin(coins: Int) =
        writableDatabase.execSQL("UPDATE coins SET coin = coin + ? WHERE id = 1", arrayOf<Any>(coins))

    fun deductCoin(coins: Int) =
        writableDatabase.execSQL("UPDATE coins SET coin = coin - ? WHERE id = 1", arrayOf<Any>(coins))
}
