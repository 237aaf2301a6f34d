/*
 * Draws the search page header, with a faded, rounded logo image and a gray caption centered in
 * the same box. The caption starts as a fixed phrase held in remembered state. A one-time launched
 * effect runs LoadInspireWordsJob, which replaces the phrase with a loaded one, and the Text
 * recomposes when that state changes.
 */
package io.legado.app.ui.ibrowser.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun SearchLogo(painter: Painter) {
    // The initial text equals the job's fallback, so the caption stays the same when loading
    // returns an empty string.
    val inspireWords = remember { mutableStateOf("通向网络世界的另一条高速公路") }
    // Keyed on Unit, the effect runs once when SearchLogo enters composition and is cancelled when
    // it leaves. A new painter does not restart it.
    LaunchedEffect(Unit) { LoadInspireWordsJob(inspireWords)() }
    Box(modifier = Modifier
        .padding(horizontal = 16.dp, vertical = 30.dp)
        .fillMaxWidth()
        .wrapContentHeight(),
        contentAlignment = Alignment.Center
    ) {
        // The padding applies inside the 100dp size, leaving the image a 100x70dp area before
        // clipping, drawn at 70% opacity.
        Image(
            painter = painter,
            contentDescription = "iBrowser",
            modifier = Modifier
                .size(100.dp)
                .padding(top = 15.dp, bottom = 15.dp)
                .clip(RoundedCornerShape(16.dp))
                .alpha(0.7f),
            alignment = Alignment.Center
        )
        // Both children are centered in the Box. The 60dp offset pushes the caption below the logo
        // when drawn, without changing the Box's measured size.
        Text(
            text = inspireWords.value,
            modifier = Modifier
                .offset(0.dp, 60.dp)
                .padding(horizontal = 10.dp, vertical = 30.dp)
                .alpha(0.8f)
                .background(Color.Transparent)
                .wrapContentSize(align = Alignment.Center),
            style = TextStyle(
                color = Color.Gray,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.Center
            )
        )
    }
}
