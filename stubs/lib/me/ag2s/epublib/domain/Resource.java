/* Stand-in for the epublib library (package me.ag2s.epublib, not served by a registry): the EPUB
   domain members that app/util/EpubUtils.kt calls. */
package me.ag2s.epublib.domain;

public class Resource {
    private final String id;
    private final byte[] data;
    private final String href;
    private final MediaType mediaType;

    public Resource(String id, byte[] data, String href, MediaType mediaType) {
        this.id = id;
        this.data = data;
        this.href = href;
        this.mediaType = mediaType;
    }

    public byte[] getData() { return data; }
    public String getHref() { return href; }
}
