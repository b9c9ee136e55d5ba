/*
 * Robolectric tests for helper classes, each hosted in a SpinActivity. They check the error dialog
 * shown two ways, and resource reading through TypedArrayWrapper, including a font that fails.
 * They also check ToolbarIcon bitmap caching and scaling, and that ResponseParcelCreator reads
 * fields by their id. Last, they check that PriorityRunnable sets its thread priority and how
 * Event prints itself.
 */
package com.app.vpnapplication

import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.ErrorDialogFragment
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.Event
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.ParcelableResponse
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.PriorityRunnable
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.ResponseParcelCreator
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.ToolbarIcon
import abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v.TypedArrayWrapper
import android.graphics.Typeface
import android.os.Binder
import android.os.Parcel
import android.os.Process
import android.widget.Button
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.app.vpnapplication.activities.SpinActivity
import com.app.vpnapplication.helpers.DialogManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.vpn.proxy.secure.server.ipchanger.appz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SupportClassesTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own freshly set up activity,
     * which gives a context and a fragment manager.
     */
    private val activity = Robolectric.buildActivity(SpinActivity::class.java).setup().get()

    @Test
    fun errorDialogShowsItsMessageAndCancelCloses() {
        // idle() lets the dialog finish showing before the latest dialog is looked up.
        DialogManager().showErrorDialog(activity, "Try again")
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Try again", dialog.findViewById<TextView>(R.id.lbl_error_message).text.toString())
        dialog.findViewById<Button>(R.id.btn_cancel).performClick()
        assertFalse(dialog.isShowing)

        // With no message given, the fragment falls back to the text checked below; idle() runs
        // the fragment transaction that shows it.
        ErrorDialogFragment().show(activity.supportFragmentManager, "plain")
        idle()
        assertEquals("Could not perform action.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.lbl_error_message).text.toString())
    }

    @Test
    fun typedArrayWrapperResolvesResourcesAndReportsFontFailures() {
        // fontFamily points at a string rather than a font, and src gets no value, so there is
        // both a failing case and an empty one.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.background, "@drawable/rounded_darkblue_view")
            .addAttribute(android.R.attr.textColor, "@color/colorAccent")
            .addAttribute(android.R.attr.fontFamily, "@string/app_name")
            .build()
        // The wrapper's indices follow this array: 0 is background, 1 textColor, 2 fontFamily and
        // 3 src, the last one having no value.
        val ids = intArrayOf(android.R.attr.background, android.R.attr.textColor, android.R.attr.fontFamily, android.R.attr.src)
        val wrapper = TypedArrayWrapper.obtain(activity, attrs, ids)
        assertNotNull(wrapper.getDrawable(0))
        assertNotNull(wrapper.getDrawableIfResource(0))
        // For the index with no value, the result is null rather than an exception.
        assertNull(wrapper.getDrawableIfResource(3))
        assertEquals(activity.getColor(R.color.colorAccent), wrapper.getColorStateList(1).defaultColor)
        assertNull(wrapper.loadFont(3, Typeface.NORMAL, null))

        var failure = 0
        val callback = object : ResourcesCompat.FontCallback() {
            override fun onFontRetrieved(typeface: Typeface) = Unit
            override fun onFontRetrievalFailed(reason: Int) { failure = reason }
        }
        // The failure is reported through the callback while the call itself returns null; idle()
        // is needed because the reason only arrives after the main looper runs.
        assertNull(wrapper.loadFont(2, Typeface.NORMAL, callback))
        idle()
        assertEquals(-3, failure)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun toolbarIconsDecodeOnceAtTheGivenDensity() {
        for (icon in ToolbarIcon.values()) {
            val bitmap = icon.loadBitmap()
            assertNotNull(bitmap)
            // assertSame shows that the first decode is cached and returned again.
            assertSame(bitmap, icon.loadBitmap())
        }
        val metrics = activity.resources.displayMetrics
        // The density is xdpi times density, rounded by adding 0.5 before truncating; for example,
        // 160 and 1.0 give 160.5, which becomes 160, and toDrawable must scale with this same
        // value.
        val density = (metrics.xdpi * metrics.density + 0.5f).toInt()
        val drawable = ToolbarIcon.CLOSE.toDrawable(activity)
        assertEquals(ToolbarIcon.CLOSE.bitmap.getScaledWidth(density), drawable.intrinsicWidth)
    }

    @Test
    fun parcelCreatorReadsTaggedFieldsInAnyOrder() {
        // Fields are written out of id order (5, 9, 3, 1, 2), and id 9 is an extra field, so the
        // creator must match fields by id and skip the unknown one.
        val parcel = Parcel.obtain()
        val binder = Binder()
        // beginObjectHeader reserves the header whose length finishObjectHeader fills in; the
        // position is then rewound to 0 so the creator reads from the start.
        val start = SafeParcelWriter.beginObjectHeader(parcel)
        SafeParcelWriter.writeBoolean(parcel, 5, true)
        SafeParcelWriter.writeString(parcel, 9, "unknown", false)
        SafeParcelWriter.writeParcelable(parcel, 3, ConnectionResult(ConnectionResult.NETWORK_ERROR), 0, false)
        SafeParcelWriter.writeInt(parcel, 1, 7)
        SafeParcelWriter.writeIBinder(parcel, 2, binder, false)
        SafeParcelWriter.finishObjectHeader(parcel, start)
        parcel.setDataPosition(0)
        val response = ResponseParcelCreator().createFromParcel(parcel) as ParcelableResponse
        assertEquals(7, response.version)
        assertSame(binder, response.iBinder)
        assertEquals(ConnectionResult.NETWORK_ERROR, response.status.errorCode)
        // No field is written for firstFlag, so it keeps its default of false, while id 5 sets
        // secondFlag.
        assertFalse(response.firstFlag)
        assertTrue(response.secondFlag)
        assertEquals(3, ResponseParcelCreator().newArray(3).size)
    }

    @Test
    fun priorityRunnableRunsAtItsPriorityAndEventPrintsItself() {
        var seen = 0
        // The lambda reads the priority of the thread it runs on; join() ensures that seen has
        // been written before the assertion.
        val thread = Thread(PriorityRunnable({ seen = Process.getThreadPriority(Process.myTid()) }, Process.THREAD_PRIORITY_BACKGROUND))
        thread.start()
        thread.join()
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, seen)

        val event = Event<String>()
        // Both fields are unset, so both print as null; a set type prints through Class.toString,
        // as class java.lang.String.
        assertEquals("Event{type: null, payload: null}", event.toString())
        event.type = String::class.java
        event.payload = "connected"
        assertEquals("Event{type: class java.lang.String, payload: connected}", event.toString())
    }
}
