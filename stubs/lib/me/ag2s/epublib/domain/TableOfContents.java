/* Stand-in for the epublib library (package me.ag2s.epublib, not served by a registry): the EPUB
   domain members that app/util/EpubUtils.kt calls. */
package me.ag2s.epublib.domain;

import java.util.List;

public class TableOfContents {
    private final List<TOCReference> tocReferences;

    public TableOfContents(List<TOCReference> tocReferences) { this.tocReferences = tocReferences; }

    public List<TOCReference> getTocReferences() { return tocReferences; }

    /** The number of levels of the tree of references (0 when empty). */
    public int calculateDepth() { return depth(tocReferences); }

    private static int depth(List<TOCReference> references) {
        int max = 0;
        for (TOCReference reference : references) max = Math.max(max, 1 + depth(reference.getChildren()));
        return max;
    }
}
