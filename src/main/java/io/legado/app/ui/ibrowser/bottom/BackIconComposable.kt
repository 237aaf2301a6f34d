/*
 * Holds the back-arrow icon for the browser's bottom bar. It is a 28 dp icon drawn from a drawable
 * resource, with a text description.
 */
package io.legado.app.ui.ibrowser.bottom

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.legado.app.R

val BackIconComposable: @Composable () -> Unit = {
    Icon(
        painterResource(id = R.drawable.arrow_back_alt),
        "后退",
        modifier = Modifier
            .size(28.dp),
    )
}
