package io.legado.app.data.entities.rule

/*
 * The rules of a book source. A rule is a CSS selector, then "@" and what to take of the element
 * it finds: "text", "html", or an attribute such as "href"; "@text" alone takes the element's own
 * text. A list rule is a selector alone.
 */

/** The book list of an explore page, and each book's fields within one of its elements. */
data class ExploreRule(
    var bookList: String? = null,
    var name: String? = null,
    var author: String? = null,
    var bookUrl: String? = null,
    var coverUrl: String? = null,
    var intro: String? = null,
    var kind: String? = null,
    var lastChapter: String? = null,
)

/** The fields of a book's page. */
data class BookInfoRule(
    var name: String? = null,
    var author: String? = null,
    var intro: String? = null,
    var kind: String? = null,
    var coverUrl: String? = null,
    var lastChapter: String? = null,
    /** Where the table of contents is; without it, it is on the book's page. */
    var tocUrl: String? = null,
)

/** The chapters of a table of contents. */
data class TocRule(
    var chapterList: String? = null,
    var chapterName: String? = null,
    var chapterUrl: String? = null,
)

/** The text of a chapter's page. */
data class ContentRule(
    var content: String? = null,
)
