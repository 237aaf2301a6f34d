/*
 * Holds two process-wide statics built once at class load: a FileCache in the app's files
 * directory under shareJs, and an empty in-memory HashMap.
 */
package io.legado.app.model;

import java.io.File;
import java.util.HashMap;

import app.util.EpubUtils;
import io.legado.app.utils.FileCache;

public abstract class ShareJsCache {
    public static final FileCache shareJsCache;
    public static final HashMap cacheMap;

    static {
        File file = new File(EpubUtils.requireAppContext().getFilesDir(), "shareJs");
        shareJsCache = FileCache.Companion.get(file, Integer.MAX_VALUE, 50000000L);
        cacheMap = new HashMap();
    }
}
