/* Stand-in for the epublib library (package me.ag2s.epublib, not served by a registry): the EPUB
   domain members that app/util/EpubUtils.kt calls. */
package me.ag2s.epublib.domain;

public class MediaType {
    private final String name;
    private final String defaultExtension;

    public MediaType(String name, String defaultExtension) {
        this.name = name;
        this.defaultExtension = defaultExtension;
    }

}
