/*
 * Suspending wrapper that writes one UserConfig row through the user config DAO.
 */
package io.legado.app.ui.ibrowser.global

import io.legado.app.data.appDb
import io.legado.app.data.entities.UserConfig

suspend fun insertUserConfigCoroutine(userConfig: UserConfig){
    appDb.userConfigDao.insert(userConfig)
}
