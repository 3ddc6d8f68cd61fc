/*
 * Stand-in for the traffic (TMC) provider's server that LeiTengTmc logs in to and downloads from
 * (not here: the provider's host). A small HTTP server (JDK com.sun.net.httpserver) on 127.0.0.1,
 * on a free port, that answers from its own small data in stubs/tmc/data:
 *
 * - GET /r/check?provider=&pwd=&pm=&serialNum=[&sim=][&mv=] logs a device in. providers.tsv lists
 *   the provider accounts (provider, pwd, pm, how many seconds a session lasts). The answer is
 *   {"rs":"<status>","rm":{"sessionid":<long>,"valid":<seconds>,"rsdesc":"...","remain":<days>}}
 *   with rs 0000 and a new session; or, without a session: 0111 unknown provider, 0100 wrong
 *   password, 0120 wrong manufacturer password, 0115 no serial number, 0114 a device that was
 *   deactivated (deactivate).
 * - GET /r/tmc?validateid=&citynum=&former_batchtime= answers the city's traffic. The body starts
 *   with the 3 bytes '#', 'T', status << 5 | '\n' (the client reads the status from bits 5-7 of
 *   byte 2): 0 ok, 1 no traffic data for the city, 2 unknown or expired session, 3 bad request. With
 *   status 0 the header is a comment line, and the city's events of traffic.tsv follow in the
 *   engine's traffic text format (ShadowMidTmc): "eventId\tlon\tlat\ttype\tdescription", one a line.
 *   The data is a full snapshot whatever the batch time.
 *
 * start() sets the system property tmc.host (read where LeiTengTmc builds its host) to this server;
 * stop() sets it back to what it was.
 */
package stubs.tmc;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class TmcServer {
    /** The system property that points the app's traffic client at a host. */
    public static final String HOST_PROPERTY = "tmc.host";

    public static final int OK = 0, NO_DATA = 1, SESSION_EXPIRED = 2, BAD_REQUEST = 3;

    private static final class Provider {
        String pwd, pm;
        long validSeconds;
    }

    private final Map<String, Provider> providers = new HashMap<String, Provider>();
    private final Map<Integer, StringBuilder> traffic = new HashMap<Integer, StringBuilder>();
    /** Session id to the time it ends (ms). */
    private final Map<Long, Long> sessions = new HashMap<Long, Long>();
    private final Set<String> deactivated = new HashSet<String>();
    private final List<String> requests = new ArrayList<String>();
    private final Random random = new Random();
    private HttpServer server;
    private String previousHost;

    private TmcServer() throws IOException {
        for (String[] f : rows("providers.tsv")) {
            Provider p = new Provider();
            p.pwd = f[1];
            p.pm = f[2];
            p.validSeconds = Long.parseLong(f[3]);
            providers.put(f[0], p);
        }
        for (String[] f : rows("traffic.tsv")) {
            int city = Integer.parseInt(f[0]);
            if (!traffic.containsKey(city)) {
                traffic.put(city, new StringBuilder());
            }
            traffic.get(city).append(f[1]).append('\t').append(f[2]).append('\t').append(f[3]).append('\t')
                    .append(f[4]).append('\t').append(f.length > 5 ? f[5] : "").append('\n');
        }
    }

    /** Starts a server on 127.0.0.1 and points the app at it. */
    public static TmcServer start() throws IOException {
        TmcServer s = new TmcServer();
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        s.server.createContext("/r/check", exchange -> s.answer(exchange, s.check(query(exchange))));
        s.server.createContext("/r/tmc", exchange -> s.answer(exchange, s.tmc(query(exchange))));
        s.server.start();
        s.previousHost = System.getProperty(HOST_PROPERTY);
        System.setProperty(HOST_PROPERTY, "http://127.0.0.1:" + s.server.getAddress().getPort() + "/");
        return s;
    }

    public void stop() {
        server.stop(0);
        if (previousHost == null) {
            System.clearProperty(HOST_PROPERTY);
        } else {
            System.setProperty(HOST_PROPERTY, previousHost);
        }
    }

    /** The server's operator takes a device out of service: its logins are refused (0114). */
    public synchronized void deactivate(String serialNum) {
        deactivated.add(serialNum);
    }

    /** Every session given so far ends now. */
    public synchronized void expireSessions() {
        sessions.clear();
    }

    /** The requests answered so far, as path?query, oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<String>(requests);
    }

    private synchronized byte[] check(Map<String, String> q) {
        Provider p = providers.get(q.get("provider"));
        String serial = q.get("serialNum");
        String rs;
        String desc;
        long session = -1;
        long valid = 0;
        if (p == null) {
            rs = "0111";
            desc = "服务商错误";
        } else if (!p.pwd.equals(q.get("pwd"))) {
            rs = "0100";
            desc = "密码错误";
        } else if (!p.pm.equals(q.get("pm"))) {
            rs = "0120";
            desc = "厂商密码错误";
        } else if (serial == null || serial.isEmpty() || "null".equals(serial)) {
            rs = "0115";
            desc = "终端未注册";
        } else if (deactivated.contains(serial)) {
            rs = "0114";
            desc = "终端未激活";
        } else {
            rs = "0000";
            desc = "认证成功";
            session = Math.abs(random.nextLong() % 1000000000L) + 1;
            valid = p.validSeconds;
            sessions.put(session, System.currentTimeMillis() + valid * 1000);
        }
        StringBuilder json = new StringBuilder("{\"rs\":\"").append(rs).append("\",\"rm\":{");
        if (session != -1) {
            json.append("\"sessionid\":").append(session).append(",\"valid\":").append(valid)
                    .append(",\"remain\":").append(valid / 86400).append(',');
        }
        json.append("\"rsdesc\":\"").append(desc).append("\"}}");
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    private synchronized byte[] tmc(Map<String, String> q) {
        int city;
        long session;
        try {
            city = Integer.parseInt(q.get("citynum"));
            session = Long.parseLong(q.get("validateid"));
        } catch (NumberFormatException e) {
            return "null".equals(q.get("validateid")) ? header(SESSION_EXPIRED) : header(BAD_REQUEST);
        }
        if (q.get("former_batchtime") == null) {
            return header(BAD_REQUEST);
        }
        Long end = sessions.get(session);
        if (end == null || end < System.currentTimeMillis()) {
            return header(SESSION_EXPIRED);
        }
        StringBuilder events = traffic.get(city);
        if (events == null) {
            return header(NO_DATA);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] head = header(OK);
        out.write(head, 0, head.length);
        byte[] body = events.toString().getBytes(StandardCharsets.UTF_8);
        out.write(body, 0, body.length);
        return out.toByteArray();
    }

    private static byte[] header(int status) {
        return new byte[] {'#', 'T', (byte) (status << 5 | '\n')};
    }

    private void answer(HttpExchange exchange, byte[] body) throws IOException {
        synchronized (this) {
            requests.add(exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getRawQuery());
        }
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> q = new LinkedHashMap<String, String>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    private static List<String[]> rows(String name) throws IOException {
        List<String[]> rows = new ArrayList<String[]>();
        InputStream in = TmcServer.class.getResourceAsStream(name);
        if (in == null) {
            throw new IOException("no data: stubs/tmc/" + name);
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty() && !line.startsWith("#")) {
                    rows.add(line.split("\t"));
                }
            }
        } finally {
            reader.close();
        }
        return rows;
    }
}
