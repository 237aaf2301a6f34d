/*
 * Lays out the body of an update dialog in Compose: a title bar showing the version name, a
 * selectable log area that scrolls, and a row of buttons. The caller supplies the scroll position,
 * the log text and the forced flag as state objects, so this class holds no state of its own and
 * recomposes when they change. When the update is forced, only the update-now button is shown.
 */
package io.legado.app.ui.ibrowser.about.update

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme

/**
 * Colours, update details, state holders and callbacks are all passed in, so a new instance must
 * be built whenever the dialog should reflect different inputs.
 */
class UpdateDialogBody(private val dlgBackgroundColor: Color,
	private val titleBackgroundColor: Color,
	private val updateInfo: UpdateInfo,
	private val scrollState: ScrollState,
	private val updateLog: MutableState<String>,
	private val onDismiss: () -> Unit,
	private val isForced: MutableState<Boolean>,
	private val context: Context
) {
    /**
     * The operator lets an instance be called like a composable function, as
     * UpdateDialogBody(...)().
     */
    @Composable
    operator fun invoke() {

        // The zero padding on every side lets the dialog background colour fill right up to the
        // edges.
        Column(
        modifier = Modifier.wrapContentHeight().padding(start = Dp(value = 0.0F), top = Dp(value = 0.0F), end = Dp(value = 0.0F), bottom = Dp(value = 0.0F)).background(color = dlgBackgroundColor),
        verticalArrangement = Arrangement.Top /*如果不写，则可能垂直居中*/,
        horizontalAlignment = Alignment.Start /*如果不写，则可能水平居中*/
        ) {
            //标题
            Box(
                modifier = Modifier.padding(start = Dp(value = 0.0F), top = Dp(value = 0.0F), end = Dp(value = 0.0F), bottom = Dp(value = 0.0F)).fillMaxWidth().heightIn(min = 48.0.dp) /*最小高度，不然空字符串会被压扁*/.background(color = titleBackgroundColor),
                contentAlignment = Alignment.Center
            ) {
                // The title text takes the theme's onBackground colour whatever
                // titleBackgroundColor is, so that pair must stay readable together.
                Text(text = "${updateInfo.versionName}版本说明", color = MaterialTheme.colorScheme.onBackground)
            }

            // This box fills the width below the title, so the log and buttons line up with the
            // title bar's edges.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart /*内容对齐方式*/
            ){
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top /*如果不写，则可能垂直居中*/,
                    horizontalAlignment = Alignment.Start /*如果不写，则可能水平居中*/
                ){
                    //日志
                    SelectionContainer(modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min=100.dp, max=400.dp)
                        .verticalScroll(scrollState)
                        .padding(12.dp)
                    ) {
                        // The state holder itself is passed rather than its value, so the log text
                        // is read inside the called composable. Because of the 100 to 400 dp
                        // height limit set above, a long log scrolls within that area using the
                        // caller's scrollState.
                        UpdateLogText(updateLog)()
                    }
                    //尾部按钮
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // isForced is read while composing, so setting it to true recomposes the
                        // row without this button.
                        if (!isForced.value) {
                            // Each button has weight 1f, so two buttons split the row equally.
                            Button(
                                onClick = onDismiss, //下次再说
                                modifier = Modifier.weight(1f).padding(end = 8.dp), //按钮宽度平分对话框
                                shape = RectangleShape, //按钮的形状 如果不写默认带圆角
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = MaterialTheme.colorScheme.secondary, // 自定义底色
                                    contentColor = MaterialTheme.colorScheme.onSecondary   // 自定义文字颜色
                                )
                            ) {
                                // Button text comes from shared composables rather than being
                                // written inline here.
                                UpdateComposables.laterButtonText()
                            }
                        }
                        // A StartDownloadAction built from the update info, context, dismiss
                        // callback and forced flag is passed as the click handler, so it must be
                        // callable with no arguments. The start padding is 8 dp only beside the
                        // later button; when forced, it drops to 0 and this button alone fills the
                        // row.
                        Button(
                            onClick = StartDownloadAction(updateInfo, context, onDismiss, isForced),
                            modifier = Modifier.weight(1f).padding(start = if(!isForced.value) 8.dp else 0.dp ), //按钮宽度平分对话框
                            shape = RectangleShape, //按钮的形状 如果不写默认带圆角
                            colors = ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.primary, // 自定义底色
                                contentColor = MaterialTheme.colorScheme.onPrimary   // 自定义文字颜色
                            )
                        ) {
                            UpdateComposables.updateNowButtonText()
                        }
                    }
                }
            }
        }
    }

}
