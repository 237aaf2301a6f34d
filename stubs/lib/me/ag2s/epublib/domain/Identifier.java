/* Stand-in for the epublib library (package me.ag2s.epublib, not served by a registry): the EPUB
   domain members that app/util/EpubUtils.kt calls. */
package me.ag2s.epublib.domain;

public class Identifier {
    private final String scheme;
    private final String value;

    public Identifier(String scheme, String value) {
        this.scheme = scheme;
        this.value = value;
    }

    public String getScheme() { return scheme; }
    public String getValue() { return value; }
}
