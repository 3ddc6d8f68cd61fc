/*
 * Stand-in for the native engine behind MidTmc (not here: the engine libraries).
 *
 * It keeps the traffic events of the last downloaded traffic data in memory. The data it parses is
 * UTF-8 text, one traffic event a line, fields separated by tabs:
 *
 *     eventId  lon  lat  type  [description]
 *
 * eventId, lon, lat (millionths of a degree) and type are integers; the description is optional.
 * Empty lines and lines starting with '#' are skipped. Event ids up to 7 are the engine's own and
 * are left out by the SDK. A parse replaces the events held: the data is a full snapshot. A data
 * set with a malformed line is refused whole (GD_ERR_INVALID_PARAM); one without any event answers
 * GD_ERR_NO_DATA. reset() forgets the events (call it when the engine is cleaned up).
 */
package stubs.engine;

import com.autonavi.xm.navigation.engine.MidTmc;
import com.autonavi.xm.navigation.server.GCoord;
import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.tmc.GEventInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@Implements(MidTmc.class)
public class ShadowMidTmc {

    /** One traffic event as parsed. */
    static final class Event {
        int id, lon, lat, type;
        String description;
        long time;
    }

    private static final List<Event> EVENTS = new ArrayList<Event>();

    /** Forgets the traffic events; called when the engine is cleaned up. */
    public static void reset() {
        synchronized (EVENTS) {
            EVENTS.clear();
        }
    }

    /** The events held now. */
    static List<Event> events() {
        synchronized (EVENTS) {
            return new ArrayList<Event>(EVENTS);
        }
    }

    @Implementation
    protected static int native_GDMID_TMC_ParseDownloadedData(byte[] data, int size) {
        if (data == null || size <= 0 || size > data.length) {
            return GStatus.GD_ERR_INVALID_PARAM.nativeValue;
        }
        List<Event> parsed = new ArrayList<Event>();
        long now = System.currentTimeMillis();
        for (String line : new String(data, 0, size, StandardCharsets.UTF_8).split("\r?\n")) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\t");
            if (f.length < 4) {
                return GStatus.GD_ERR_INVALID_PARAM.nativeValue;
            }
            Event e = new Event();
            try {
                e.id = Integer.parseInt(f[0].trim());
                e.lon = Integer.parseInt(f[1].trim());
                e.lat = Integer.parseInt(f[2].trim());
                e.type = Integer.parseInt(f[3].trim());
            } catch (NumberFormatException ex) {
                return GStatus.GD_ERR_INVALID_PARAM.nativeValue;
            }
            e.description = f.length > 4 ? f[4] : "";
            e.time = now;
            parsed.add(e);
        }
        if (parsed.isEmpty()) {
            return GStatus.GD_ERR_NO_DATA.nativeValue;
        }
        synchronized (EVENTS) {
            EVENTS.clear();
            EVENTS.addAll(parsed);
        }
        return GStatus.GD_ERR_OK.nativeValue;
    }

    /**
     * The events that pass the map's traffic filter (ShadowMidMap.native_GDMID_FilterTMCEvent),
     * each with its distance to the car and the road it lies on.
     */
    @Implementation
    protected static int native_GDMID_GetEventInfo(GEventInfo[][] zone, int[] count) {
        if (zone == null || zone.length == 0 || count == null || count.length == 0) {
            return GStatus.GD_ERR_INVALID_PARAM.nativeValue;
        }
        List<GEventInfo> out = new ArrayList<GEventInfo>();
        for (Event e : events()) {
            if (!ShadowMidMap.showsEvent(e.id, e.lon, e.lat)) {
                continue;
            }
            World.Road road = World.roadAt(e.lon, e.lat, ShadowMidMap.ROAD_RADIUS, null);
            out.add(new GEventInfo(e.id, e.type, new GCoord(e.lon, e.lat), 0, road == null ? 0 : road.id, 0,
                    e.time, 0L, 0, road == null ? "" : road.name, "", "", e.description,
                    World.distance(World.carLon, World.carLat, e.lon, e.lat)));
        }
        zone[0] = out.toArray(new GEventInfo[0]);
        count[0] = out.size();
        return GStatus.GD_ERR_OK.nativeValue;
    }
}
