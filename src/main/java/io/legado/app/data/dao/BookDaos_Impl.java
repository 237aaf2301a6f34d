/*
 * Maps books, chapters and search results to and from SQLite rows through Room's low-level API,
 * using one set of static helpers that the three nested DAO classes and the browser DAOs share.
 * Reads go through query, which binds arguments, turns each cursor row into an object with a
 * RowReader and releases the statement. Writes go through execute, which runs one compiled
 * statement once per argument row inside a single transaction. Book rows are written in
 * BOOK_COLUMNS order by values and read back by column name in readBook, so both must stay aligned
 * with that column list. The public factory methods at the end hand out the DAOs.
 */
package io.legado.app.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.legado.app.data.entities.Book;
import io.legado.app.data.entities.BookChapter;
import io.legado.app.data.entities.SearchBook;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAOs of books, chapters and search results, written by hand in the style of
 * BookSourceSiteDao_Impl. Values are always bound as parameters.
 */
public final class BookDaos_Impl {
  /**
   * Everything here is static helpers or nested DAO classes, so no instance is ever made.
   */
  private BookDaos_Impl() {}

  /**
   * Shared by insert and update: their placeholder lists and the array built by values must have
   * the same 21 entries in this order. group and order are SQL keywords, so they need the
   * backticks.
   */
  static final String BOOK_COLUMNS = "`bookUrl`,`tocUrl`,`origin`,`originName`,`name`,`author`,`kind`,"
      + "`coverUrl`,`customCoverUrl`,`intro`,`latestChapterTitle`,`latestChapterTime`,`lastCheckTime`,`group`,"
      + "`type`,`durChapterIndex`,`durChapterPos`,`durChapterTitle`,`durChapterTime`,`totalChapterNum`,`order`";

  /**
   * Maps the cursor's current row to one object; query moves the cursor, so a reader only reads
   * columns.
   */
  interface RowReader<T> {
    T read(Cursor cursor);
  }

  /** Binds [values] to the statement's placeholders in order. */
  private static void bindAll(final SupportSQLiteProgram statement, final Object... values) {
    // Placeholders are 1-based, so value i goes to position i + 1. A Long, Integer or Short is
    // bound as a long, while any type other than null, String or Number throws ClassCastException
    // at the cast.
    for (int i = 0; i < values.length; i++) {
      final Object value = values[i];
      if (value == null) {
        statement.bindNull(i + 1);
      } else if (value instanceof String) {
        statement.bindString(i + 1, (String) value);
      } else {
        statement.bindLong(i + 1, ((Number) value).longValue());
      }
    }
  }

  /**
   * Collects every row through row in cursor order, and no rows gives an empty list. The statement
   * comes from Room's pool sized to args.length, and the cursor and statement are freed in finally
   * even when a reader throws. This helper does not check the transaction state; the blocking
   * callers do that before calling it.
   */
  static <T> List<T> query(final RoomDatabase db, final String sql, final RowReader<T> row,
      final Object... args) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, args.length);
    bindAll(statement, args);
    final Cursor cursor = DBUtil.query(db, statement, false, null);
    try {
      final List<T> result = new ArrayList<T>(cursor.getCount());
      while (cursor.moveToNext()) {
        result.add(row.read(cursor));
      }
      return result;
    } finally {
      cursor.close();
      statement.release();
    }
  }

  /**
   * Each element of rows is one full argument set for sql, and all rows share one compiled
   * statement and one transaction. If any execution throws, setTransactionSuccessful is skipped
   * and endTransaction rolls back the rows already run. Java wraps a single Object[] argument as
   * one row, and an empty rows array just commits an empty transaction.
   */
  static void execute(final RoomDatabase db, final String sql, final Object[]... rows) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement statement = db.compileStatement(sql);
    db.beginTransaction();
    try {
      for (Object[] row : rows) {
        // Binding replaces the previous row's values placeholder by placeholder, so each row must
        // supply a value for every placeholder.
        bindAll(statement, row);
        statement.executeUpdateDelete();
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Looks the column up by name, so the column order of SELECT * does not matter, and a missing
   * column throws. SQL NULL comes back as null.
   */
  static String text(final Cursor c, final String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(c, column);
    return c.isNull(index) ? null : c.getString(index);
  }

  static long number(final Cursor c, final String column) {
    return c.getLong(CursorUtil.getColumnIndexOrThrow(c, column));
  }

  /**
   * Argument order follows the Book constructor, while column names must match BOOK_COLUMNS.
   * Counters such as type and durChapterIndex are read as long and narrowed with (int).
   */
  static Book readBook(final Cursor c) {
    return new Book(text(c, "bookUrl"), text(c, "tocUrl"), text(c, "origin"), text(c, "originName"),
        text(c, "name"), text(c, "author"), text(c, "kind"), text(c, "coverUrl"), text(c, "customCoverUrl"),
        text(c, "intro"), text(c, "latestChapterTitle"), number(c, "latestChapterTime"),
        number(c, "lastCheckTime"), number(c, "group"), (int) number(c, "type"),
        (int) number(c, "durChapterIndex"), (int) number(c, "durChapterPos"), text(c, "durChapterTitle"),
        number(c, "durChapterTime"), (int) number(c, "totalChapterNum"), (int) number(c, "order"));
  }

  /**
   * Gives the 21 bound values in exactly BOOK_COLUMNS order; boxed numbers take bindAll's Number
   * branch and null strings take bindNull.
   */
  private static Object[] values(final Book b) {
    return new Object[] {b.getBookUrl(), b.getTocUrl(), b.getOrigin(), b.getOriginName(), b.getName(),
        b.getAuthor(), b.getKind(), b.getCoverUrl(), b.getCustomCoverUrl(), b.getIntro(),
        b.getLatestChapterTitle(), b.getLatestChapterTime(), b.getLastCheckTime(), b.getGroup(), b.getType(),
        b.getDurChapterIndex(), b.getDurChapterPos(), b.getDurChapterTitle(), b.getDurChapterTime(),
        b.getTotalChapterNum(), b.getOrder()};
  }

  static final class Books implements BookDao {
    private final RoomDatabase __db;

    Books(@NonNull RoomDatabase __db) {
      this.__db = __db;
    }

    /**
     * Room re-runs the query whenever the books table is written, so collectors get a fresh list
     * after each insert, update or delete; args are captured and rebound on every run.
     */
    private Flow<List<Book>> flow(final String sql, final Object... args) {
      return CoroutinesRoom.createFlow(__db, false, new String[] {"books"},
          () -> query(__db, sql, BookDaos_Impl::readBook, args));
    }

    /**
     * Returns the first matching row, or null when nothing matches.
     */
    private Book first(final String sql, final Object... args) {
      __db.assertNotSuspendingTransaction();
      final List<Book> books = query(__db, sql, BookDaos_Impl::readBook, args);
      return books.isEmpty() ? null : books.get(0);
    }

    @Override
    public Flow<List<Book>> flowAll() {
      return flow("SELECT * FROM books ORDER BY durChapterTime DESC");
    }

    @Override
    public Flow<List<Book>> flowByGroup(final long groupId) {
      // groupId acts as a bit mask: negative selects every book, 0 selects books whose group is 0,
      // and any other value selects books sharing at least one bit. With groupId 6 (binary 110), a
      // book in group 2 matches because 2 & 6 = 2, while one in group 1 gives 1 & 6 = 0 and is
      // left out.
      return flow("SELECT * FROM books WHERE ? < 0 OR (? = 0 AND `group` = 0) OR (`group` & ?) > 0",
          groupId, groupId, groupId);
    }

    @Override
    public Book getBook(final String bookUrl) {
      return first("SELECT * FROM books WHERE bookUrl = ?", bookUrl);
    }

    @Override
    public Book getBook(final String name, final String author) {
      return first("SELECT * FROM books WHERE name = ? AND author = ?", name, author);
    }

    @Override
    public List<Book> findByName(final String name) {
      __db.assertNotSuspendingTransaction();
      return query(__db, "SELECT * FROM books WHERE name = ?", BookDaos_Impl::readBook, name);
    }

    @Override
    public Book getLastReadBook() {
      // Returns the book with the largest durChapterTime, or null on an empty table.
      return first("SELECT * FROM books ORDER BY durChapterTime DESC LIMIT 1");
    }

    @Override
    public void insert(final Book... books) {
      final Object[][] rows = new Object[books.length][];
      for (int i = 0; i < books.length; i++) {
        rows[i] = values(books[i]);
      }
      // A row that conflicts with a stored one on a unique key replaces it, and the whole batch
      // commits together.
      execute(__db, "INSERT OR REPLACE INTO `books` (" + BOOK_COLUMNS
          + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", rows);
    }

    @Override
    public void update(final Book... books) {
      // Each row is the 21 column values followed by bookUrl for the WHERE clause, 22 entries for
      // 22 placeholders. A book whose bookUrl is not stored updates nothing and raises no error.
      final Object[][] rows = new Object[books.length][];
      for (int i = 0; i < books.length; i++) {
        final Object[] v = values(books[i]);
        final Object[] row = new Object[v.length + 1];
        System.arraycopy(v, 0, row, 0, v.length);
        row[v.length] = books[i].getBookUrl();
        rows[i] = row;
      }
      // Row-value assignment sets every BOOK_COLUMNS entry in one SET clause, bookUrl included,
      // which keeps its value because the WHERE matches on it.
      execute(__db, "UPDATE `books` SET (" + BOOK_COLUMNS
          + ") = (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?) WHERE `bookUrl` = ?", rows);
    }

    @Override
    public void delete(final Book... books) {
      final Object[][] rows = new Object[books.length][];
      for (int i = 0; i < books.length; i++) {
        // Only bookUrl is read; the other fields of each book play no part.
        rows[i] = new Object[] {books[i].getBookUrl()};
      }
      execute(__db, "DELETE FROM `books` WHERE `bookUrl` = ?", rows);
    }
  }

  static final class Chapters implements BookChapterDao {
    private final RoomDatabase __db;

    Chapters(@NonNull RoomDatabase __db) {
      this.__db = __db;
    }

    @Override
    public List<BookChapter> getChapterList(final String bookUrl) {
      __db.assertNotSuspendingTransaction();
      // Reads one book's chapters in ascending index order through an inline RowReader; index is
      // backticked because it is an SQL keyword.
      return query(__db, "SELECT * FROM chapters WHERE bookUrl = ? ORDER BY `index`",
          c -> new BookChapter(text(c, "url"), text(c, "title"), text(c, "bookUrl"), (int) number(c, "index")),
          bookUrl);
    }

    @Override
    public void delByBook(final String bookUrl) {
      // The single Object[] becomes one argument row, so all of the book's chapters go in one
      // statement and one transaction.
      execute(__db, "DELETE FROM chapters WHERE bookUrl = ?", new Object[] {bookUrl});
    }

    @Override
    public void insert(final BookChapter... chapters) {
      final Object[][] rows = new Object[chapters.length][];
      for (int i = 0; i < chapters.length; i++) {
        final BookChapter c = chapters[i];
        rows[i] = new Object[] {c.getUrl(), c.getTitle(), c.getBookUrl(), c.getIndex()};
      }
      // A chapter that conflicts with a stored row on a unique key overwrites it instead of
      // failing the batch.
      execute(__db, "INSERT OR REPLACE INTO `chapters` (`url`,`title`,`bookUrl`,`index`) VALUES (?,?,?,?)", rows);
    }
  }

  static final class SearchBooks implements SearchBookDao {
    private final RoomDatabase __db;

    SearchBooks(@NonNull RoomDatabase __db) {
      this.__db = __db;
    }

    @Override
    public SearchBook getSearchBook(final String bookUrl) {
      __db.assertNotSuspendingTransaction();
      final List<SearchBook> books = query(__db, "SELECT * FROM searchBooks WHERE bookUrl = ?",
          c -> new SearchBook(text(c, "bookUrl"), text(c, "origin"), text(c, "originName"), text(c, "name"),
              text(c, "author"), text(c, "kind"), text(c, "coverUrl"), text(c, "intro"),
              text(c, "latestChapterTitle"), text(c, "tocUrl"), number(c, "time")), bookUrl);
      // Gives the first matching search result, or null when the url is not stored.
      return books.isEmpty() ? null : books.get(0);
    }

    @Override
    public void insert(final SearchBook... searchBooks) {
      final Object[][] rows = new Object[searchBooks.length][];
      for (int i = 0; i < searchBooks.length; i++) {
        final SearchBook b = searchBooks[i];
        // The values follow the column list of the INSERT below, 11 in all; time is the only
        // number and goes through bindAll's long branch.
        rows[i] = new Object[] {b.getBookUrl(), b.getOrigin(), b.getOriginName(), b.getName(), b.getAuthor(),
            b.getKind(), b.getCoverUrl(), b.getIntro(), b.getLatestChapterTitle(), b.getTocUrl(), b.getTime()};
      }
      execute(__db, "INSERT OR REPLACE INTO `searchBooks` (`bookUrl`,`origin`,`originName`,`name`,`author`,"
          + "`kind`,`coverUrl`,`intro`,`latestChapterTitle`,`tocUrl`,`time`) VALUES (?,?,?,?,?,?,?,?,?,?,?)", rows);
    }
  }

  /**
   * Each call builds a new DAO that holds nothing but the database reference.
   */
  public static BookDao book(RoomDatabase db) {
    return new Books(db);
  }

  public static BookChapterDao chapter(RoomDatabase db) {
    return new Chapters(db);
  }

  public static SearchBookDao searchBook(RoomDatabase db) {
    return new SearchBooks(db);
  }
}
