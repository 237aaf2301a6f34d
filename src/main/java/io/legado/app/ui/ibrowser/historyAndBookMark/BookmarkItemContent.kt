/*
 * Draws one bookmark row in a padded column: an optional favicon decoded from the bookmark's
 * Base64 text, the title cut to one line, and a small close button when showCloseButton is set.
 * The object holds the bookmark and the flag. Its invoke is an extension on ColumnScope, so it can
 * only be called from inside a Column's content. All decoding and layout happen inside that single
 * call.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import io.legado.app.ui.ibrowser.historyAndBookMark.HistorySheetComposables.clearIcon
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.legado.app.data.entities.BrowserBookmark
import java.io.ByteArrayInputStream

class BookmarkItemContent(
    private val bookmark: BrowserBookmark,
    private val showCloseButton: Boolean
) {
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.padding(5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 0.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null or empty faviconBase64 skips decoding and yields null. Otherwise the text
                // is Base64-decoded and the bytes go to BitmapFactory. Malformed Base64 throws and
                // is caught below, and bytes that are not an image make decodeStream return null,
                // so any failure ends as no icon.
                val imageBitmap = bookmark.faviconBase64
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        try {
                            val imageBytes = Base64.decode(it, Base64.DEFAULT)
                            val inputStream = ByteArrayInputStream(imageBytes)
                            val bitmap = BitmapFactory.decodeStream(inputStream)
                            bitmap?.asImageBitmap()
                        } catch (e: Exception) {
                            null
                        }
                    }
                // With no icon the title starts at the row's left edge. The 8dp end padding is
                // applied after the 21dp size, so the picture itself gets 13dp by 21dp.
                if (imageBitmap != null) {
                    Image(
                        bitmap = imageBitmap,
                        contentDescription = "Web Icon",
                        modifier = Modifier
                            .size(21.dp)
                            .padding(end = 8.dp)
                    )
                }
                // weight(1f) gives the title all the width left after the icon and close button.
                // This keeps the button at the right end, and long titles end in an ellipsis.
                Text(
                    bookmark.title,
                    modifier = Modifier.weight(1f),
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1, // ← 强制只显示一行
                    style = MaterialTheme.typography.bodyMedium)
                // The close button's click handler is built from this bookmark, and its content
                // comes from clearIcon.
                if (showCloseButton) {
                    IconButton(
                        onClick = DeleteBookmarkAction(bookmark),
                        modifier = Modifier
                            .size(24.dp)
                            .padding(all = 0.dp),
                        content = { clearIcon() },
                    )
                }
            }
        }
    }

}
