/*
 * Suspending wrapper that stores one UserConfig row through the user config DAO.
 */
package io.legado.app.ui.ibrowser.global

import io.legado.app.data.appDb
import io.legado.app.data.entities.UserConfig

suspend fun insertUpdateUrlCoroutine(userConfig: UserConfig){
    appDb.userConfigDao.insert(userConfig)
}
