/*
 * Shows a list of search engines in which the user picks one, and stores the choice in
 * BrowserState. SearchEngineSelectorScreen reads the stored engine name once, walks
 * SearchEngines.getAllEngines() by index and hands each engine to SearchEngineItem, along with
 * whether its name matches. SearchEngineItem draws one row: the engine icon, its name and a check
 * mark when selected, with colors chosen by dark mode and selection. A click saves the engine's
 * name back to BrowserState and then hides the menu through searchVisibleState.
 */
package io.legado.app.ui.ibrowser.webEngine

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.legado.app.R
import io.legado.app.ui.ibrowser.global.BrowserState

/**
 * 搜索引擎项组件，用于显示单个搜索引擎的名称和图标
 * @param searchEngine 搜索引擎配置数据
 * @param selected 当前搜索引擎是否已被选中
 * @param onClick 点击时触发的回调函数
 */
@Composable
fun SearchEngineItem(searchEngine: SearchEngineModel,selected: Boolean,onClick: () -> Unit,) {
    // Dark mode is read on each composition. Together with selected it picks the background in
    // this order: dark and selected gives DarkGray, dark only gives Black, light and selected
    // gives LightGray, and anything else is Transparent.
    val isDarkMode = BrowserState.isDarkMode()
    // 容器
    val backgroundColor:Color= if(isDarkMode && selected) Color.DarkGray else if(isDarkMode) Color.Black else if(selected) Color.LightGray else Color.Transparent
    // Text color depends only on dark mode, so a selected row in light mode still has black text
    // on LightGray.
    val textColor: Color =if(isDarkMode) Color.White else Color.Black
    //选中图标
    val selectedIcon=painterResource(R.drawable.ic_check)
    // 列表项主容器，包含垂直居中布局
    Row(
        modifier = Modifier.fillMaxWidth().background(backgroundColor).clickable(onClick = onClick)
            .padding(6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        //搜索引擎图标
        Icon(
            painter = painterResource(searchEngine.icon),
            contentDescription = null,
            modifier = Modifier.size(40.dp).padding(end = 16.dp),
            tint = Color.Unspecified // 保持图标原始颜色
        )

        //搜索引擎名称
        Text(
            text = searchEngine.name,
            modifier = Modifier.weight(1f), // 让文本占满剩余空间
            style = MaterialTheme.typography.bodyLarge.copy(
                color = textColor
            )
        )
        //如果当前搜索引擎是被选中的,则显示选中图标
        if(selected) Image(
            painter = selectedIcon, // 对勾图标资源
            contentDescription = null, // 无障碍描述（根据实际需求设置）
            modifier = Modifier.padding(start = 16.dp), // 左侧留出空间
            colorFilter = if (selected) ColorFilter.tint(if (isDarkMode) Color.Cyan else Color.Blue) else ColorFilter.tint( Color.Gray),)
    }
}


/**
 *  显示可用的搜索引擎列表
 */
@Composable
fun SearchEngineSelectorScreen() {
    // remember keeps the name from the first composition across recompositions. Nothing below
    // writes to this state, so the check mark reflects the engine stored when the screen first
    // appeared.
    val searchEngine = remember{ mutableStateOf(BrowserState.getSearchEngine()) }
    // Read separately here because the title color follows the same dark-mode rule as the rows.
    val isDarkMode=BrowserState.isDarkMode()
    Column(
        modifier = Modifier.fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text("选择搜索引擎",
            modifier = Modifier.padding(top=22.dp,bottom = 25.dp).fillMaxWidth(),
            color = if (isDarkMode) Color.White else Color.Black,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = 16.sp
            )
        )
        //显示搜索引擎列表
        LazyColumn(Modifier.fillMaxSize()) {
            //默认搜索
            items(SearchEngines.getAllEngines().size) {
                //获取当前搜索引擎
                val searchEngineTemplate = SearchEngines.getAllEngines()[it]
                // This is non-null only when the remembered name equals this engine's name, so the
                // selected flag below comes down to name equality. Two engines sharing one name
                // would both show the check mark.
                val selectedEngine : SearchEngineModel? =if(searchEngine.value==searchEngineTemplate.name) searchEngineTemplate else null
                //如果当前搜索引擎是默认的搜索引擎,则将这个搜索引擎设置为默认的搜索模型
                SearchEngineItem(searchEngineTemplate, selectedEngine?.name.toString() == searchEngineTemplate.name) {
                    // The name is stored first and the menu is hidden second, so the choice is
                    // saved before the selector closes.
                    BrowserState.setSearchEngine(searchEngineTemplate.name)
                    //关闭搜索引擎选择菜单
                    BrowserState.searchVisibleState.value=false
                }
            }
        }
    }
}
