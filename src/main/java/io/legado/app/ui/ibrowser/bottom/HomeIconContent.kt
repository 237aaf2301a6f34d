/*
 * Draws the home drawable as a 28 dp icon with a fixed Chinese content description, as a
 * parameterless composable object.
 */
package io.legado.app.ui.ibrowser.bottom

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.legado.app.R

object HomeIconContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Loads the drawable with painterResource instead of a vector, so the icon follows the
        // resource file.
        Icon(
            painter = painterResource(R.drawable.home),
            contentDescription = "主页",
            modifier = Modifier.size(28.dp)
        )
    }
}
