package com.autonavi.xm.navi.tmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TmcHttpTest {
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] out;
            try {
                out = new JSONObject().put("method", exchange.getRequestMethod())
                        .put("query", String.valueOf(exchange.getRequestURI().getRawQuery())).put("body", body)
                        .toString().getBytes(StandardCharsets.UTF_8);
            } catch (org.json.JSONException e) {
                throw new IOException(e);
            }
            exchange.sendResponseHeaders(200, out.length);
            OutputStream os = exchange.getResponseBody();
            os.write(out);
            os.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/r";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void theOtherCallsReachTheServerOrAnswerTheErrorJson() throws Exception {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("city", "110000");
        params.put("name", "a b");
        params.put("empty", "");

        JSONObject got = TmcHttp.doGet(base, params);
        assertEquals("GET", got.getString("method"));
        assertEquals("city=110000&name=a+b", got.getString("query"));

        JSONObject posted = TmcHttp.dopost(base, params);
        assertEquals("POST", posted.getString("method"));
        assertEquals("city=110000&name=a+b&empty=", posted.getString("body"));

        assertEquals("msg", new JSONObject(TmcHttp.postMessage(base, "msg")).getString("body"));

        String failed = TmcHttp.post("http://127.0.0.1:1/r", params);
        assertTrue(failed, failed.startsWith(TmcHttp.JSONERR) && failed.endsWith("IOException-post}"));
    }
}
