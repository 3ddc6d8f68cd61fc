/*
 * Stand-in for the native engine's map data and vehicle state (not here: the engine libraries).
 * It loads the small data set in stubs/engine/data and keeps the car's position in memory; the
 * Shadow* classes beside it answer the Mid* natives from it. Coordinates are the engine's
 * integers: millionths of a degree, x (longitude) before y (latitude).
 */
package stubs.engine;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class World {

    /** An administrative area: a province (code % 10000 == 0), a city or a district. */
    public static final class Area {
        public int code, parent, tel, lon, lat;
        public String name;
        public boolean hasData;
    }

    /** A POI category; each level of the tree starts with "全部", whose id is the parent's. */
    public static final class Category {
        public int id, parent;
        public String name;
    }

    /** A POI. */
    public static final class Place {
        public int id, category, adminCode, lon, lat;
        public String name, address, tel;
    }

    /** A car dealer (4S shop). */
    public static final class Dealer {
        public int id, dealerType, motorType, adminCode, lon, lat;
        public String name, address, tel, fax;
    }

    /** A road: a polyline of lon, lat pairs. */
    public static final class Road {
        public int id;
        public String name;
        public int[] points;
    }

    private static final List<Area> AREAS = new ArrayList<Area>();
    private static final List<Category> CATEGORIES = new ArrayList<Category>();
    private static final List<Place> PLACES = new ArrayList<Place>();
    private static final List<Dealer> DEALERS = new ArrayList<Dealer>();
    private static final List<Road> ROADS = new ArrayList<Road>();

    /** Where the car stands when the engine starts: Tiananmen, Beijing. */
    public static final int HOME_LON = 116397428, HOME_LAT = 39909230;

    /** The car: position, heading in degrees, speed in km/h. */
    public static int carLon = HOME_LON, carLat = HOME_LAT, carAzimuth, carSpeed;

    static {
        for (String[] f : rows("areas.tsv")) {
            Area a = new Area();
            a.code = i(f[0]);
            a.parent = i(f[1]);
            a.name = f[2];
            a.tel = i(f[3]);
            a.lon = i(f[4]);
            a.lat = i(f[5]);
            a.hasData = "1".equals(f[6]);
            AREAS.add(a);
        }
        for (String[] f : rows("categories.tsv")) {
            Category c = new Category();
            c.id = i(f[0]);
            c.parent = i(f[1]);
            c.name = f[2];
            CATEGORIES.add(c);
        }
        for (String[] f : rows("pois.tsv")) {
            Place p = new Place();
            p.id = i(f[0]);
            p.name = f[1];
            p.address = f[2];
            p.tel = f[3];
            p.category = i(f[4]);
            p.adminCode = i(f[5]);
            p.lon = i(f[6]);
            p.lat = i(f[7]);
            PLACES.add(p);
        }
        for (String[] f : rows("dealers.tsv")) {
            Dealer d = new Dealer();
            d.id = i(f[0]);
            d.name = f[1];
            d.address = f[2];
            d.tel = f[3];
            d.fax = f[4];
            d.dealerType = i(f[5]);
            d.motorType = i(f[6]);
            d.adminCode = i(f[7]);
            d.lon = i(f[8]);
            d.lat = i(f[9]);
            DEALERS.add(d);
        }
        for (String[] f : rows("roads.tsv")) {
            Road r = new Road();
            r.id = i(f[0]);
            r.name = f[1];
            r.points = new int[f.length - 2];
            for (int k = 2; k < f.length; k++) {
                r.points[k - 2] = i(f[k]);
            }
            ROADS.add(r);
        }
    }

    private World() {
    }

    public static List<Area> areas() {
        return Collections.unmodifiableList(AREAS);
    }

    public static List<Category> categories() {
        return Collections.unmodifiableList(CATEGORIES);
    }

    public static List<Place> places() {
        return Collections.unmodifiableList(PLACES);
    }

    public static List<Dealer> dealers() {
        return Collections.unmodifiableList(DEALERS);
    }

    public static List<Road> roads() {
        return Collections.unmodifiableList(ROADS);
    }

    /** The area with this code, or null. */
    public static Area area(int code) {
        for (Area a : AREAS) {
            if (a.code == code) {
                return a;
            }
        }
        return null;
    }

    /** The city or district whose centre is nearest to the point; null when there is none. */
    public static Area areaAt(int lon, int lat) {
        Area best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (Area a : AREAS) {
            if (a.code % 10000 == 0 && hasChildren(a.code)) {
                continue;
            }
            int d = distance(lon, lat, a.lon, a.lat);
            if (d < bestDistance) {
                best = a;
                bestDistance = d;
            }
        }
        return best;
    }

    private static boolean hasChildren(int code) {
        for (Area a : AREAS) {
            if (a.parent == code) {
                return true;
            }
        }
        return false;
    }

    /**
     * The road nearest to the point, or null when no road is within maxDistance metres. The point
     * on the road goes to onRoad[0..1] (lon, lat) and its distance to onRoad[2], when onRoad is
     * not null.
     */
    public static Road roadAt(int lon, int lat, int maxDistance, int[] onRoad) {
        Road best = null;
        int bestDistance = Integer.MAX_VALUE;
        int[] p = new int[2];
        for (Road r : ROADS) {
            for (int k = 0; k + 3 < r.points.length; k += 2) {
                nearestOnSegment(lon, lat, r.points[k], r.points[k + 1], r.points[k + 2], r.points[k + 3], p);
                int d = distance(lon, lat, p[0], p[1]);
                if (d < bestDistance) {
                    best = r;
                    bestDistance = d;
                    if (onRoad != null) {
                        onRoad[0] = p[0];
                        onRoad[1] = p[1];
                        onRoad[2] = d;
                    }
                }
            }
        }
        return bestDistance <= maxDistance ? best : null;
    }

    private static void nearestOnSegment(int x, int y, int x1, int y1, int x2, int y2, int[] out) {
        double dx = x2 - x1, dy = y2 - y1;
        double t = (dx == 0 && dy == 0) ? 0 : ((x - x1) * dx + (y - y1) * dy) / (dx * dx + dy * dy);
        t = Math.max(0, Math.min(1, t));
        out[0] = (int) Math.round(x1 + t * dx);
        out[1] = (int) Math.round(y1 + t * dy);
    }

    /** Great-circle distance in metres. */
    public static int distance(int lon1, int lat1, int lon2, int lat2) {
        double p1 = Math.toRadians(lat1 / 1e6), p2 = Math.toRadians(lat2 / 1e6);
        double dp = p2 - p1, dl = Math.toRadians((lon2 - lon1) / 1e6);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h))));
    }

    /** Heading from the first point to the second, in degrees clockwise from north. */
    public static int bearing(int lon1, int lat1, int lon2, int lat2) {
        double p1 = Math.toRadians(lat1 / 1e6), p2 = Math.toRadians(lat2 / 1e6);
        double dl = Math.toRadians((lon2 - lon1) / 1e6);
        double y = Math.sin(dl) * Math.cos(p2);
        double x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl);
        return ((int) Math.round(Math.toDegrees(Math.atan2(y, x))) + 360) % 360;
    }

    /** Puts the car back where the engine starts it. */
    public static void resetCar() {
        carLon = HOME_LON;
        carLat = HOME_LAT;
        carAzimuth = 0;
        carSpeed = 0;
    }

    private static int i(String s) {
        return Integer.parseInt(s.trim());
    }

    private static List<String[]> rows(String name) {
        List<String[]> rows = new ArrayList<String[]>();
        InputStream in = World.class.getResourceAsStream(name);
        if (in == null) {
            throw new IllegalStateException("engine data missing: " + name);
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    rows.add(line.split("\t", -1));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }
}
