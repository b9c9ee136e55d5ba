/*
 * Extension helpers used across the app: a flag emoji for a locale's country, clickable white link
 * spans in a TextView, one-line map text, shuffled character strings, dp-to-pixel conversion and
 * toolbar setup. The helpers share no state; makeLinks reads the application instance for its
 * colour.
 */
package com.app.vpnapplication.helpers

import android.content.res.Resources
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.app.vpnapplication.app.VPNApplication
import java.util.Locale

// Maps the two-letter country code to regional indicator symbols, which render as a flag emoji
val Locale.countryFlag: String
    get() {
        // Each letter is shifted from 'A' into the indicator range; for "US", 'U' is 0x55, so 0x55
        // - 0x41 + 0x1F1E6 = 0x1F1FA. Country needs at least two characters.
        val first = Character.codePointAt(this.country, 0) - 0x41 + 0x1F1E6
        val second = Character.codePointAt(this.country, 1) - 0x41 + 0x1F1E6
        return String(Character.toChars(first)) + String(Character.toChars(second))
    }

fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(this.text)
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Resetting the selection to offset 0 clears the tapped span's highlight before
                // the caller's listener runs.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }
        }
        // Only the first occurrence of each link text gets the click and colour spans.
        val startIndexOfLink = this.text.toString().indexOf(link.first)
        spannableString.setSpan(
            clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    VPNApplication.mInstance, android.R.color.white
                )
            ), startIndexOfLink, startIndexOfLink + link.first.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // ClickableSpan receives taps only with this movement method set.
        this.movementMethod = LinkMovementMethod.getInstance()
        this.setText(spannableString, TextView.BufferType.SPANNABLE)
    }
}

fun Map<String, String>.mapToString(): String {
    val sb = StringBuilder()
    keys.forEach {
        // Produces key=value entries joined by "::" in key order; {a=1, b=2} gives "a=1::b=2".
        if(sb.isNotEmpty()) {
            sb.append("::")
        }
        val value = get(it) ?: ""
        sb.append(it).append("=").append(value)
    }
    return sb.toString()
}

/**
 * Keeps the first 16 shuffled characters (random20 keeps 20); a shorter receiver makes subList
 * throw.
 */
fun String.random() =
    this.toCharArray().toMutableList().apply { shuffle() }.subList(0, 16).joinToString("")
fun String.random20() =
    this.toCharArray().toMutableList().apply { shuffle() }.subList(0, 20).joinToString("")

public fun Int.toPx(): Int {
    // Truncates toward zero: 10 at density 2.75 gives 27.
    return (Resources.getSystem().displayMetrics.density*this).toInt()
}

/**
 * Makes the layout's toolbar the action bar with the given title; its back arrow closes the screen.
 */
fun AppCompatActivity.setUpToolbar(titleId: Int, showBack: Boolean = true) {
    val toolbar = findViewById<Toolbar>(com.app.vpnapplication.R.id.toolbar)
    setSupportActionBar(toolbar)
    supportActionBar!!.apply {
        title = getString(titleId)
        setDisplayHomeAsUpEnabled(showBack)
        setHomeAsUpIndicator(com.vpn.proxy.secure.server.ipchanger.appz.R.drawable.ic_back)
    }
    // The navigation click finishes the activity even when showBack is false.
    toolbar.setNavigationOnClickListener { finish() }
}
