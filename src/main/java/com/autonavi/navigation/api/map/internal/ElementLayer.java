package com.autonavi.navigation.api.map.internal;

import java.util.List;

/**
 * Custom elements drawn by the engine over the map.
 */
public class ElementLayer {

    /**
     * Hands its pending elements to the engine; the list is emptied once they are taken.
     */
    public interface ElementSource {
        List getElements();
    }

    public static class Element {
        /** A native bitmap (GBitmap), as BitmapUtils.toNativeBitmap gives it. */
        public Object bitmap;
        public int position;
        public int type;

        public Element(Object bitmap, int position, int type) {
            this.bitmap = bitmap;
            this.position = position;
            this.type = type;
        }
    }
}
