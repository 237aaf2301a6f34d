package patterns

/** The names of a book's web files: a book file (primary), or an archive that holds one (secondary). */
object NamePatterns {
    val primary = Regex(".*\\.(txt|epub|umd|pdf|mobi|azw3?)", RegexOption.IGNORE_CASE)
    val secondary = Regex(".*\\.(zip|rar|7z)", RegexOption.IGNORE_CASE)
}
