/*
 * Provides the app's clear-all drawable as a composable lambda, used as the icon button's content
 * in the history title bar.
 */
package io.legado.app.ui.ibrowser.historyAndBookMark

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import io.legado.app.R

val HistoryClearIconLambda = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_clear_all),
        contentDescription = "clear all",
    )
}
