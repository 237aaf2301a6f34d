/*
 * Lays out a drawable icon button above a small caption, centred in a column.
 */
package io.legado.app.ui.ibrowser.bottom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

@Composable
fun IconButtonWithTextFromDrawable(onClick: ()->Unit,drawableId:Int,text:String) {
    // The painter is loaded here and passed to IconWithTextComposable inside the button.
    val painterMemo = painterResource(drawableId)
    Column (verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier) {
        IconButton(onClick){
                IconWithTextComposable(painterMemo,text)
            }
        // The same text also goes to the inner composable. Here it is shown below the button in
        // bodySmall style.
        Text(text, style = MaterialTheme.typography.bodySmall)
    }
}
