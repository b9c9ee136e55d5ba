/*
 * Runs the app's network paths against local servers: the IP lookup, the house ads loaded at
 * launch and their install tracking, the tracking callback, getData's callback, and the Encrypter.
 * Each test gets a fresh StubServer that pointAppHere() makes the app's target and that @After
 * stops. Failures are produced by stopping that server or by a MockWebServer with a chosen reply.
 * Answers arrive asynchronously, so each check follows idleUntil with the awaited condition.
 */
package com.app.vpnapplication

import android.content.Intent
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import com.app.vpnapplication.activities.CheckIPActivity
import com.app.vpnapplication.activities.OfferActivity
import com.app.vpnapplication.app.VPNApplication
import com.app.vpnapplication.data.ApiManager
import com.app.vpnapplication.data.Encrypter
import com.app.vpnapplication.data.ParameterManager
import com.app.vpnapplication.interfaces.IpInfoInterface
import com.app.vpnapplication.objects.ApiCaller
import com.app.vpnapplication.objects.HomeAds
import com.vpn.proxy.secure.server.ipchanger.appz.R
import localserver.StubServer
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import java.security.GeneralSecurityException

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private val server = StubServer(0).pointAppHere()

    @After
    fun stop() = server.stop()

    private fun checkIp(): CheckIPActivity = Robolectric.buildActivity(CheckIPActivity::class.java).setup().get()

    private fun CheckIPActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun checkIpShowsWhatTheServerAnswers() {
        val activity = checkIp()
        // The stub's answer fills IP, city, country and provider, in that order.
        idleUntil { activity.text(R.id.lblIp).isNotEmpty() }
        assertEquals(listOf("127.0.0.1", "Localhost", "Local network", "Loopback"),
            listOf(R.id.lblIp, R.id.lblCity, R.id.lblCountry, R.id.lblProvider).map { activity.text(it) })
    }

    @Test
    fun checkIpShowsTheFailure() {
        // With the stub stopped the lookup fails; the status names the unreachable address and the
        // IP label stays blank.
        server.stop()
        var activity = checkIp()
        idleUntil { activity.text(R.id.lblStatus).isNotEmpty() }
        assertTrue(activity.text(R.id.lblStatus).contains("127.0.0.1"))
        assertEquals("", activity.text(R.id.lblIp))

        val empty = MockWebServer()
        empty.enqueue(MockResponse().setBody(""))
        // vpn.ip_url sends the lookup to a server whose body is empty, which gives the generic
        // message rather than an exception text.
        System.setProperty("vpn.ip_url", empty.url("/").toString())
        activity = checkIp()
        idleUntil { activity.text(R.id.lblStatus).isNotEmpty() }
        assertEquals("Could not load data.", activity.text(R.id.lblStatus))
        empty.shutdown()
    }

    @Test
    fun houseAdsLoadAtLaunchAndAnInstallIsTrackedThenOpensTheStore() {
        val ads = """[{"name":"Photo Editor","package":"com.example.photo","code":"T42"}]"""
        // Posting to home_ads/ sets the list the stub will serve. onCreate is run again so the
        // launch loads that list into HomeAds.
        OkHttpClient().newCall(Request.Builder().url(server.url() + "home_ads/")
            .post(RequestBody.create(MediaType.get("application/json"), ads)).build()).execute().close()
        (RuntimeEnvironment.getApplication() as VPNApplication).onCreate()
        idleUntil { HomeAds.ads.isNotEmpty() }

        val offers = Robolectric.buildActivity(OfferActivity::class.java).setup().get()
        val list = offers.findViewById<ListView>(R.id.lstOffer)
        val row = list.adapter.getView(0, null, list)
        assertEquals("Photo Editor", row.findViewById<TextView>(R.id.lblOfferName).text.toString())
        row.findViewById<Button>(R.id.btnInstall).performClick()
        val store = shadowOf(offers).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // Install opens the store page for the ad's package.
        assertEquals("market://details?id=com.example.photo", store.dataString)

        idleUntil { server.tracked.isNotEmpty() }
        // The tracked request holds key=value pairs joined by ::, split here into a map.
        val params = server.tracked[0].split("::").associate { it.substringBefore("=") to it.substringAfter("=") }
        assertEquals("install", params["type"])
        assertEquals("T42", params["code"])
        assertEquals("com.example.photo", params["track"])
        assertEquals("com.vpn.proxy.secure.server.ipchanger.appz", params["package"])
        // tran_id must be 20 letters or digits.
        assertTrue(params["tran_id"]!!.matches(Regex("[a-zA-Z0-9]{20}")))
    }

    @Test
    fun trackingAnswerReachesTheHandlerAndAFailureGivesNull() {
        // unset marks that the callback has not run yet, since null is itself a valid answer.
        var answer: String? = "unset"
        ApiCaller.INSTANCE.callTrackApi(VPNApplication.mInstance, "install", "t", "c") { answer = it }
        idleUntil { answer != "unset" }
        assertTrue(answer!!.contains("type=install"))

        server.stop()
        answer = "unset"
        ApiCaller.INSTANCE.callTrackApi(VPNApplication.mInstance, "install", "t", "c") { answer = it }
        idleUntil { answer != "unset" }
        // With the server down, the handler receives null.
        assertNull(answer)
    }

    @Test
    fun getDataNeedsTheEncryptedBaseUrlAndItsCallbackHandsOnBodyOrFailure() {
        // The base URL's names stay encrypted under a placeholder key, so they can't be decrypted.
        assertThrows(GeneralSecurityException::class.java) {
            ApiCaller.INSTANCE.getData("x", "p", mapOf("session" to "0123456789abcdef")) { _, _ -> }
        }
        assertThrows(GeneralSecurityException::class.java) { ApiManager.INSTANCE.baseUrl }

        // Builds the service on a MockWebServer directly, bypassing the base URL, to drive
        // GetDataCallback through three outcomes.
        val mock = MockWebServer()
        val service = Retrofit.Builder().baseUrl(mock.url("/")).build().create(IpInfoInterface::class.java)
        val results = mutableListOf<Pair<String?, String?>>()
        val callback = ApiCaller.GetDataCallback { content: String?, message: String? -> results.add(content to message) }
        mock.enqueue(MockResponse().setBody("payload"))
        mock.enqueue(MockResponse().setBody(""))
        service.getData("api", "a=1", mapOf("session" to "s"), "info").enqueue(callback)
        idleUntil { results.size == 1 }
        val request = mock.takeRequest()
        assertEquals("s", request.getHeader("session"))
        // Fields are sent form-encoded in declared order, so a=1 becomes a%3D1; the session header
        // comes from the HeaderMap.
        assertEquals("params=a%3D1&d_info=info", request.body.readUtf8())
        service.getData("api", "", emptyMap(), "").enqueue(callback)
        idleUntil { results.size == 2 }
        mock.shutdown()
        service.getData("api", "", emptyMap(), "").enqueue(callback)
        idleUntil { results.size == 3 }
        // With a body present, the callback gets content and no message. With an empty body it
        // gets no content and the fixed message. With the server down it gets no content and a
        // non-empty error message.
        assertEquals("payload" to null, results[0])
        assertEquals(null to "Could not load data.", results[1])
        assertNull(results[2].first)
        assertTrue(results[2].second!!.isNotEmpty())
    }

    @Test
    fun encryptionRoundTripsAndResponsesCarryTheirKey() {
        val key = "0123456789abcdef"
        val encrypted = Encrypter.INSTANCE.stringToEncryption("version=3.7::udid=42", key)
        assertEquals("version=3.7::udid=42", Encrypter.INSTANCE.decryptToActualForm(encrypted, key))
        // getActualResponse reads the 16-character key off the front of the response and decrypts
        // the rest.
        assertEquals("version=3.7::udid=42", ParameterManager().getActualResponse(key + encrypted))
        assertThrows(GeneralSecurityException::class.java) {
            // A different key fails with GeneralSecurityException rather than returning other
            // text.
            Encrypter.INSTANCE.decryptToActualForm(encrypted, "fedcba9876543210")
        }
        // Null input is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { Encrypter.INSTANCE.stringToEncryption(null, key) }
    }
}
