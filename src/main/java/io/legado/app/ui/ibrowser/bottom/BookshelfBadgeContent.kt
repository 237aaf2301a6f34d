/*
 * Draws the bookshelf icon inside a badged box, choosing a dark or light drawable from the
 * night-theme setting and turning it into a Compose painter.
 */
package io.legado.app.ui.ibrowser.bottom

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.google.accompanist.drawablepainter.DrawablePainter
import io.legado.app.R
import io.legado.app.help.config.AppConfig

/**
 * The badge from BottomNavComposables.bookBadge is drawn over the bookshelf icon.
 */
@Composable
fun BookshelfBadgeContent(context: Context) =
   BadgedBox(
        badge = BottomNavComposables.bookBadge
    ) {
        // The theme flag is read each time this content recomposes, so the resource is chosen
        // again then.
        val res = if (AppConfig.isNightTheme) R.drawable.ic_bottom_books_dark
        else R.drawable.ic_bottom_books_e
        // getDrawable may return null, and the painter choice below covers that case.
        val drawable = ContextCompat.getDrawable(context, res)
        // Keyed on the drawable instance, so the painter is rebuilt only when a different drawable
        // object comes back.
        val painter: Painter = remember(drawable) {
            // Bitmap and colour drawables map to native Compose painters. Any other kind is
            // wrapped after mutate(), so its state changes stay off the shared constant state.
            when (drawable) {
                // A missing drawable draws nothing instead of failing.
                null -> ColorPainter(Color.Transparent)
                is BitmapDrawable -> BitmapPainter(drawable.bitmap.asImageBitmap())
                is ColorDrawable -> ColorPainter(Color(drawable.color))
                else -> DrawablePainter(drawable.mutate())
            }
        }
        // The description is the shelf label that accessibility services read.
        Image(
            painter = painter,
            contentDescription = "书架",
            modifier = Modifier.size(21.dp)
        )
    }
