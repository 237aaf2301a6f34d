/* Stand-in for the epublib library (package me.ag2s.epublib, not served by a registry): the EPUB
   domain members that app/util/EpubUtils.kt calls. */
package me.ag2s.epublib.domain;

import java.util.ArrayList;
import java.util.List;

public class Metadata {
    private final List<Identifier> identifiers = new ArrayList<>();
    private final List<Author> authors = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public List<Identifier> getIdentifiers() { return identifiers; }
    public List<Author> getAuthors() { return authors; }
    public List<String> getTitles() { return titles; }
}
