/* Stand-in for the epublib library (package me.ag2s.epublib, not served by a registry): the EPUB
   domain members that app/util/EpubUtils.kt calls. */
package me.ag2s.epublib.domain;

public class Author {
    private final String firstname;
    private final String lastname;

    public Author(String firstname, String lastname) {
        this.firstname = firstname;
        this.lastname = lastname;
    }

    public String getFirstname() { return firstname; }
    public String getLastname() { return lastname; }
}
