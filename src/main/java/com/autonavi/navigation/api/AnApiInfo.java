package com.autonavi.navigation.api;

import com.autonavi.xm.navigation.engine.MidMain;
import com.autonavi.xm.navigation.server.GStatus;
import com.autonavi.xm.navigation.server.GVersion;

/**
 * The map data's publication details, read from the engine's record of the data source: words
 * such as "ISBN978-7-..." and "GS(2010)...".
 */
public final class AnApiInfo {
    public AnApiInfo() {
    }

    /**
     * @return the map's ISBN, or null when the engine does not know it
     */
    public String getMapIsbn() {
        final String isbn = findWord("ISBN");
        return isbn == null ? null : isbn.substring("ISBN".length());
    }

    /**
     * @return the map's review number (GS...), or null when the engine does not know it
     */
    public String getMapReviewNum() {
        return findWord("GS");
    }

    private static String findWord(String prefix) {
        final GVersion[] version = {null};
        if (MidMain.getResourceVersion(AnApi.getInstance().getDataSource(), version) != GStatus.GD_ERR_OK
                || version[0] == null || version[0].szVersion == null) {
            return null;
        }
        for (String word : version[0].szVersion.split("\\s+")) {
            if (word.startsWith(prefix)) {
                return word;
            }
        }
        return null;
    }
}
