// Stand-in for the outside servers that can't be reached from here: ipapi's json/, the house-ads
// server (home_ads/) and the tracking server (track_app/other_app/), on loopback only.
// - GET  json/                 answers the caller's own address as its IP, with where that address is.
// - GET  home_ads/...          answers the house ads: at first those of home_ads.json beside this file,
//                              then the JSON list that a POST home_ads/ last sent.
// - POST track_app/other_app/  answers the tracking params it was sent.
// Start: java -cp target/classes localserver.StubServer [port]
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StubServer {
    private final HttpServer server;
    private volatile String ads = read(StubServer.class.getResourceAsStream("home_ads.json"));
    /** The tracking params received, in order. */
    public final List<String> tracked = new CopyOnWriteArrayList<>();

    public StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/json/", this::ipInfo);
        server.createContext("/home_ads/", this::homeAds);
        server.createContext("/track_app/other_app/", this::track);
        server.start();
    }

    /** The base address, e.g. http://127.0.0.1:8765/ */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Points the app's settings (ApiCaller's three addresses) at this server. */
    public StubServer pointAppHere() {
        System.setProperty("vpn.ip_url", url());
        System.setProperty("vpn.ad_url", url() + "home_ads/");
        System.setProperty("vpn.track_url", url() + "track_app/other_app/");
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void ipInfo(HttpExchange exchange) throws IOException {
        InetAddress caller = exchange.getRemoteAddress().getAddress();
        boolean local = caller.isLoopbackAddress();
        answer(exchange, 200, String.format("{\"ip\":\"%s\",\"city\":\"%s\",\"country_name\":\"%s\",\"org\":\"%s\"}",
                caller.getHostAddress(), local ? "Localhost" : "Unknown", local ? "Local network" : "Unknown",
                local ? "Loopback" : "Unknown"));
    }

    private void homeAds(HttpExchange exchange) throws IOException {
        if ("POST".equals(exchange.getRequestMethod())) {
            ads = read(exchange.getRequestBody());
        }
        answer(exchange, 200, ads);
    }

    private void track(HttpExchange exchange) throws IOException {
        String params = "";
        for (String field : read(exchange.getRequestBody()).split("&")) {
            if (field.startsWith("params=")) {
                params = URLDecoder.decode(field.substring(7), "UTF-8");
            }
        }
        if (!params.isEmpty()) {
            tracked.add(params);
        }
        answer(exchange, params.isEmpty() ? 400 : 200, params);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Stub server at " + stub.url());
    }
}
