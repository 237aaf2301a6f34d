package io.legado.app.help.source

import io.legado.app.utils.GSON
import io.legado.app.data.entities.BookSourcePart
import io.legado.app.data.entities.rule.ExploreKind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The kinds of the source's explore URL: a JSON array of kinds, or lines "title::url" parted by
 * new lines or "&&"; a line without "::" is a title alone.
 */
suspend fun BookSourcePart.exploreKinds(): List<ExploreKind> = withContext(Dispatchers.IO) {
    val exploreUrl = bookSource?.exploreUrl?.trim().orEmpty()
    if (exploreUrl.startsWith("[")) {
        GSON.fromJson(exploreUrl, Array<ExploreKind>::class.java).toList()
    } else {
        exploreUrl.split("&&", "\n").filter { it.isNotBlank() }.map {
            ExploreKind(it.substringBefore("::").trim(), it.substringAfter("::", "").trim().ifEmpty { null })
        }
    }
}

/** Saves the part's columns into its source's row. */
class BookSourcePartSaver(private val part: BookSourcePart) {
    operator fun invoke() {
        part.bookSource?.copy(
            bookSourceName = part.bookSourceName,
            bookSourceGroup = part.bookSourceGroup,
            customOrder = part.customOrder,
            enabledExplore = part.enabledExplore
        )?.let { io.legado.app.data.appDb.bookSourceDao.insert(it) }
    }
}
