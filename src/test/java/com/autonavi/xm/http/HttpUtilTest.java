package com.autonavi.xm.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.autonavi.xm.navi.Program;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
    private HttpServer server;
    private String base;
    private final List<String> results = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/slow")) {
                try {
                    Thread.sleep(800);
                } catch (InterruptedException e) {
                }
            }
            byte[] out = (exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, out.length);
            OutputStream os = exchange.getResponseBody();
            if (path.equals("/late")) {
                // The body follows the headers 800 ms later.
                os.flush();
                try {
                    Thread.sleep(800);
                } catch (InterruptedException e) {
                }
            }
            os.write(out);
            os.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void getAndPostAnswerBothCallbackKinds() throws Exception {
        HttpUtil http = callbacks(new HttpUtil());
        http.setCallbackType(HttpUtil.CallbackType.MainThreadCalled);

        http.doGet(base + "/a?x=1", 1, HttpUtil.PARAM_STRING);
        http.doPost(base + "/b", "路况", 2);
        http.doPost(base + "/c", new ByteArrayInputStream("raw".getBytes(StandardCharsets.UTF_8)), 3, HttpUtil.PARAM_STRING, "x");
        waitFor(3);

        assertTrue(results.toString(), results.contains("1 string: GET /a?x=1 "));
        assertTrue(results.toString(), results.contains("2 stream: POST /b 路况"));
        assertTrue(results.toString(), results.contains("3 string x: POST /c raw"));
    }

    @Test
    public void errorsReachTheCallbackAndACancelledRequestStaysSilent() throws Exception {
        HttpUtil http = callbacks(new HttpUtil());

        http.doGet(base + "/slow", 6);
        http.cancelRequest(6);
        http.doGet(base + "/missing", 4);
        http.doGet("http://127.0.0.1:1/", 5, "x");
        http.doGet("https://127.0.0.1:1/", 7);
        http.doPost(base + "/c", new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("unreadable body");
            }
        }, 3, HttpUtil.PARAM_STRING, "x");
        waitFor(4);
        Thread.sleep(1000);

        assertEquals(4, results.size());
        assertTrue(results.toString(), results.contains("4 error: 404"));
        assertTrue(results.toString(), results.contains("5 error x: " + HttpUtil.ERROR_NETWORK_ABNORMAL));
        assertTrue(results.toString(), results.contains("7 error: " + HttpUtil.ERROR_PROTOCOL_ERROR));
        assertTrue(results.toString(), results.contains("3 error x: " + HttpUtil.ERROR_GET_REQUEST_DATA));
    }

    @Test
    public void failedRepliesGiveBackTheirPooledConnections() throws Exception {
        HttpUtil http = callbacks(new HttpUtil());
        // One more than the pool holds.
        for (int i = 0; i < 21; i++) {
            http.doGet(base + "/missing", i);
        }
        waitFor(21);

        // None had to wait for a connection until it timed out.
        assertEquals(results.toString(), 21, results.stream().filter(r -> r.endsWith("error: 404")).count());
    }

    @Test
    public void mainThreadCallbacksNeverWaitForTheBody() throws Exception {
        HttpUtil http = callbacks(new HttpUtil());
        http.setCallbackType(HttpUtil.CallbackType.MainThreadCalled);
        http.doGet(base + "/late", 8, HttpUtil.PARAM_STRING);
        long longest = 0;
        for (int i = 0; i < 1000 && results.isEmpty(); i++) {
            long start = System.nanoTime();
            Program.idle();
            longest = Math.max(longest, System.nanoTime() - start);
            Thread.sleep(20);
        }

        assertEquals("[8 string: GET /late ]", results.toString());
        assertTrue("the main thread waited " + longest / 1000000 + " ms", longest < 400000000L);
    }

    private HttpUtil callbacks(HttpUtil http) {
        http.addHttpResponseCallback(new HttpUtil.HttpResponseCallback() {
            @Override
            public void onSuccess(int requestCode, String result) {
                results.add(requestCode + " string: " + result);
            }

            @Override
            public void onSuccess(int requestCode, InputStream result) {
                results.add(requestCode + " stream: " + read(result));
            }

            @Override
            public void onFailure(int requestCode, int errorCode) {
                results.add(requestCode + " error: " + errorCode);
            }
        });
        http.addHttpResponseCallback2(new HttpUtil.HttpResponseCallback2() {
            @Override
            public void onSuccess(int requestCode, String result, Object extra) {
                results.add(requestCode + " string " + extra + ": " + result);
            }

            @Override
            public void onSuccess(int requestCode, InputStream result, Object extra) {
                results.add(requestCode + " stream " + extra + ": " + read(result));
            }

            @Override
            public void onFailure(int requestCode, int errorCode, Object extra) {
                results.add(requestCode + " error " + extra + ": " + errorCode);
            }
        });
        return http;
    }

    private static String read(InputStream in) {
        try {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "unreadable";
        }
    }

    /** Idles the main looper between short sleeps until that many results came (20 s at most). */
    private void waitFor(int count) throws InterruptedException {
        for (int i = 0; i < 1000 && results.size() < count; i++) {
            Program.idle();
            Thread.sleep(20);
        }
        Program.idle();
        assertEquals(results.toString(), count, results.size());
    }
}
