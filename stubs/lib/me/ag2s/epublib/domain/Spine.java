/* Stand-in for the epublib library (package me.ag2s.epublib, not served by a registry): the EPUB
   domain members that app/util/EpubUtils.kt calls. */
package me.ag2s.epublib.domain;

public class Spine {
    private Resource tocResource;

    public Resource getTocResource() { return tocResource; }
    public void setTocResource(Resource tocResource) { this.tocResource = tocResource; }
}
