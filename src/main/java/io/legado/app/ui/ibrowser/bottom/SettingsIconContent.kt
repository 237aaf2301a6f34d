/*
 * Draws the view_stream drawable as a 28 dp settings icon with a fixed Chinese content
 * description, as a parameterless composable object.
 */
package io.legado.app.ui.ibrowser.bottom

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.legado.app.R

object SettingsIconContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // All three navigation icons share this 28 dp size, so a change here should match the
        // others.
        Icon(
            painter = painterResource(R.drawable.view_stream),
            contentDescription = "设置",
            modifier = Modifier.size(28.dp)
        )
    }
}
