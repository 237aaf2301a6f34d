package io.legado.app.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A dictionary rule, listed by its name. */
@Entity(tableName = "dictRules")
data class DictRule(
    @PrimaryKey
    var name: String = "",
)

/** A rule that finds the chapters of a TXT book, listed by its name. */
@Entity(tableName = "txtTocRules")
data class TxtTocRule(
    @PrimaryKey
    var id: Long = 0,
    var name: String = "",
)

/** A text replace rule, listed by its name. */
@Entity(tableName = "replace_rules")
data class ReplaceRule(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var name: String = "",
)

/** How long a book has been read. */
@Entity(tableName = "readRecord")
data class ReadRecord(
    @PrimaryKey
    var bookName: String = "",
    var readTime: Long = 0,
)

/** A reading record as the records screen shows it. */
data class ReadRecordShow(
    var bookName: String = "",
    var readTime: Long = 0,
)
