/*
 * Draws the forward arrow from the arrow_forward_alt drawable at 28 dp, labelled with a fixed
 * Chinese description, as a parameterless composable object.
 */
package io.legado.app.ui.ibrowser.bottom

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.legado.app.R

object ForwardIconContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // painterResource must be called during composition, which is why the icon is built inside
        // this @Composable invoke.
        Icon(
            painter = painterResource(R.drawable.arrow_forward_alt),
            contentDescription = "前进",
            modifier = Modifier.size(28.dp)
        )
    }
}
