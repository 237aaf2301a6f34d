/* Stand-in for the epublib library (package me.ag2s.epublib, not served by a registry): the EPUB
   domain members that app/util/EpubUtils.kt calls. */
package me.ag2s.epublib.domain;

import java.util.ArrayList;
import java.util.List;

public class TOCReference {
    private final String title;
    private final Resource resource;
    private final String fragmentId;
    private List<TOCReference> children = new ArrayList<>();

    public TOCReference(String title, Resource resource, String fragmentId) {
        this.title = title;
        this.resource = resource;
        this.fragmentId = fragmentId;
    }

    public String getTitle() { return title; }
    public Resource getResource() { return resource; }
    public List<TOCReference> getChildren() { return children; }
    public void setChildren(List<TOCReference> children) { this.children = children; }

    /** The resource's href, with "#fragment" when there is one. */
    public String getCompleteHref() {
        String href = resource == null ? "" : resource.getHref();
        return fragmentId == null || fragmentId.isEmpty() ? href : href + "#" + fragmentId;
    }
}
