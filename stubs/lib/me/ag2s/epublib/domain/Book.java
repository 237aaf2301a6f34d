/* Stand-in for the epublib library (package me.ag2s.epublib, not served by a registry): the EPUB
   domain members that app/util/EpubUtils.kt calls. */
package me.ag2s.epublib.domain;

public class Book {
    private final Spine spine = new Spine();
    private final Resources resources = new Resources();
    private final Metadata metadata = new Metadata();
    private TableOfContents tableOfContents = new TableOfContents(new java.util.ArrayList<>());

    public Spine getSpine() { return spine; }
    public Resources getResources() { return resources; }
    public Metadata getMetadata() { return metadata; }
    public String getTitle() { return metadata.getTitles().isEmpty() ? null : metadata.getTitles().get(0); }
    public TableOfContents getTableOfContents() { return tableOfContents; }
    public void setTableOfContents(TableOfContents tableOfContents) { this.tableOfContents = tableOfContents; }
}
