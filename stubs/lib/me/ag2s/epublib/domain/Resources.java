/* Stand-in for the epublib library (package me.ag2s.epublib, not served by a registry): the EPUB
   domain members that app/util/EpubUtils.kt calls. */
package me.ag2s.epublib.domain;

import java.util.LinkedHashMap;
import java.util.Map;

public class Resources {
    private final Map<String, Resource> byHref = new LinkedHashMap<>();

    public Resource add(Resource resource) {
        byHref.put(resource.getHref(), resource);
        return resource;
    }

    public Resource getByHref(String href) { return href == null ? null : byHref.get(href); }
}
