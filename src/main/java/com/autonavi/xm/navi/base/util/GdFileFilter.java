/*
 * File filter that accepts a file whose name, lowercased, ends with the given suffix. The suffix
 * is compared exactly as given, so an uppercase suffix never matches.
 */
package com.autonavi.xm.navi.base.util;

import java.io.File;
import java.io.FileFilter;

class GdFileFilter implements FileFilter {

    private String mFilter = null;

    public GdFileFilter(String filter) {
        super();
        this.mFilter = filter;
    }

    @Override
    public boolean accept(File pathname) {
        String t = pathname.getName().toLowerCase();
        if (t.endsWith(mFilter)) {
            return true;
        }
        return false;
    }

}
