package io.legado.app.ui.ibrowser.bottom

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable

object BadgedBoxContent : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(
        boxScope:  BoxScope
    ) {
        // Draws a Badge whose content is the shared BottomNavComposables.bookBadgeText.
        Badge(
            content = BottomNavComposables.bookBadgeText,

            )
    }
}
