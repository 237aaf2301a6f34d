/* Stand-in for the epublib library (package me.ag2s.epublib, not served by a registry): the EPUB
   domain members that app/util/EpubUtils.kt calls. */
package me.ag2s.epublib.domain;

public final class MediaTypes {
    public static final MediaType NCX = new MediaType("application/x-dtbncx+xml", ".ncx");

    private MediaTypes() {}
}
