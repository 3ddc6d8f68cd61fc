package com.autonavi.xm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HttpHandlerTest {
    private HttpServer server;
    private int port;
    private final List<String> results = Collections.synchronizedList(new ArrayList<String>());

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String user = auth == null ? "" : " " + new String(Base64.getUrlDecoder().decode(auth.substring(6)), StandardCharsets.UTF_8);
            byte[] out = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + body + user)
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, out.length);
            OutputStream os = exchange.getResponseBody();
            os.write(out);
            os.close();
        });
        server.start();
        port = server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void getAndPostWithBasicAuthAnswerOrGiveTheErrorCode() throws Exception {
        HttpHandler http = new HttpHandler(new HttpHandler.Callback() {
            @Override
            public void onResponse(HttpHandler.HttpTask task, InputStream stm) {
                results.add(task.getRequestCode() + ": " + task.getString(stm));
            }

            @Override
            public void onError(HttpHandler.HttpTask task, int errCode) {
                results.add(task.getRequestCode() + " error: " + errCode);
            }
        });

        http.submit("http://driver:secret@127.0.0.1:" + port + "/get", 1);
        http.submit("http://127.0.0.1:" + port + "/post", "路况", 2);
        http.submit("http://127.0.0.1:" + port + "/missing", 3);
        http.submit("http://127.0.0.1:1/", 4);
        http.submit("no url", 5);
        waitFor(5);

        assertTrue(results.toString(), results.contains("1: GET /get  driver:secret"));
        assertTrue(results.toString(), results.contains("2: POST /post 路况"));
        assertTrue(results.toString(), results.contains("3 error: 404"));
        assertTrue(results.toString(), results.contains("4 error: " + HttpHandler.ERROR));
        assertTrue(results.toString(), results.contains("5 error: " + HttpHandler.ERROR_ILLEGAL_URL));
    }

    @Test
    public void udpRepliesAreReceivedUntilTheCallbackHasAllOrTheErrorCodeComes() throws Exception {
        DatagramSocket peer = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        Thread answer = new Thread(() -> {
            try {
                DatagramPacket in = new DatagramPacket(new byte[64], 64);
                peer.receive(in);
                String asked = new String(in.getData(), 0, in.getLength(), StandardCharsets.UTF_8);
                for (String part : new String[] {asked + " 1", asked + " 2"}) {
                    byte[] b = part.getBytes(StandardCharsets.UTF_8);
                    peer.send(new DatagramPacket(b, b.length, in.getSocketAddress()));
                }
            } catch (IOException e) {
                results.add("peer failed");
            }
        });
        answer.start();
        UdpHandler udp = new UdpHandler(new UdpHandler.Callback() {
            @Override
            public void onError(int requestCode, int errorCode) {
                results.add(requestCode + " error: " + errorCode);
            }

            @Override
            public boolean onReceive(int requestCode, byte[] data, int dataLen) {
                String part = new String(data, 0, dataLen, StandardCharsets.UTF_8);
                results.add(requestCode + ": " + part);
                return part.endsWith("2");
            }
        });

        // Before any send there is nothing to abort.
        udp.abortCurrentRequest();
        byte[] ask = "ping".getBytes(StandardCharsets.UTF_8);
        udp.send("127.0.0.1", peer.getLocalPort(), ask, ask.length, 7);
        waitFor(2);
        answer.join(1000);
        peer.close();
        udp.send("127.0.0.1", 1, ask, ask.length, 8);
        waitFor(3);

        assertEquals("[7: ping 1, 7: ping 2, 8 error: " + UdpHandler.ERROR_NETWORK_EXCEPTION + "]", results.toString());
    }

    /** Sleeps until that many results came (20 s at most). */
    private void waitFor(int count) throws InterruptedException {
        for (int i = 0; i < 1000 && results.size() < count; i++) {
            Thread.sleep(20);
        }
        assertEquals(results.toString(), count, results.size());
    }
}
