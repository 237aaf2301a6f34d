/*
 * Draws one history entry as two lines in a padded column. The first is a row with an optional
 * favicon, decoded from Base64 text, and the title. The second comes after a 4dp gap and shows the
 * url in smaller gray text. Both texts are held to one line with an ellipsis. The drawing lives in
 * an invoke extension on ColumnScope, so it is called from inside a Column's content.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.legado.app.data.entities.BrowserHistory
import java.io.ByteArrayInputStream

class HistoryItemContent(private val history: BrowserHistory) {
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
                // Null or empty favicon text gives no icon without decoding. Bad Base64 throws and
                // is caught, returning null, and bytes BitmapFactory cannot read give a null
                // bitmap, so every failure just hides the icon.
                val imageBitmap = history.faviconBase64?.takeIf { it.isNotEmpty() }?.let {
                    try {
                        val imageBytes = Base64.decode(it, Base64.DEFAULT)
                        val inputStream = ByteArrayInputStream(imageBytes)
                        val bitmap = BitmapFactory.decodeStream(inputStream)
                        bitmap?.asImageBitmap()
                    } catch (e: Exception) {
                        null
                    }
                }
                // The 21dp size is set before the 8dp end padding, so the padding is taken from
                // inside it and leaves the picture 13dp wide.
                if (imageBitmap != null) {
                    Image(
                        bitmap = imageBitmap,
                        contentDescription = "Web Icon",
                        modifier = Modifier
                            .size(21.dp)
                            .padding(end = 8.dp)
                    )
                }
                // Unlike the bookmark row, this title has no weight. It sizes to its own text
                // within what the icon leaves and ellipsizes only when it runs past the row's end.
                Text(
                    fontSize = 12.sp,
                    text = history.title,
                    style = MaterialTheme.typography.bodyMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1 // ← 强制只显示一行
                )
            }
            Spacer(
                modifier = Modifier
                    .height(4.dp)
            )
            // The url line sits outside the row, so it starts at the column's left edge even when
            // a favicon is shown above the title.
            Text(
                fontSize = 10.sp,
                text = history.url,
                color = Color.Gray,
                style = MaterialTheme.typography.bodySmall,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1, // ← 强制只显示一行
            )
        }
    }
}
