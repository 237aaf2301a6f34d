/*
 * Decides whether the installed app is outdated by comparing dotted version strings with its
 * cleaned-up version name, and starts the update check as a coroutine that times out after 30
 * seconds.
 */
package io.legado.app.ui.ibrowser.about.update

import androidx.annotation.Keep
import appinfo.AppInfoStore
import io.legado.app.data.appDb
import io.legado.app.help.coroutine.Coroutine
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

@Keep
object MyAppUpdateGitHub: UpdateChecker {

    /**
     * Forced when the stored config's minversion is at or above the local version, e.g. "3.2"
     * against "3.2" gives 0 and so true; a missing config, bad JSON or missing key gives false.
     */
    fun NeedForcedUpdate(): Boolean {
        try {
            val valueByItemName =
                appDb.userConfigDao.getValueByItemName("remoteConfig")
            val jo = JSONObject(valueByItemName)
            val remoteMinVersion = jo.getString("minversion")
            val localVersion = getPackageVersion()
            return compareVersion(remoteMinVersion, localVersion) >= 0
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * 检测是否需要更新
     *
     * @param tagName 远端tag
     * @return true 需要更新
     */
    fun NeedUpdate(tagName: String): Boolean {
        return try {
            val localVersion = getPackageVersion()
            // Strictly greater, so a tag equal to the local version means no update.
            compareVersion(tagName, localVersion) > 0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun check(scope: CoroutineScope): Coroutine<UpdateInfo> {
        val coroutine = Coroutine.async(scope) { checkForUpdate() }
        coroutine.timeoutMillis = 30000L
        return coroutine
    }

    /**
     * Missing or non-numeric segments count as 0, so "1.2" equals "1.2.0" and "1.10" beats "1.9";
     * returns the sign of the first differing segment.
     */
    fun compareVersion(version1: String, version2: String): Int {
        val arr1 = version1.split(".")
        val arr2 = version2.split(".")

        val maxLength = maxOf(arr1.size, arr2.size)

        for (i in 0 until maxLength) {
            val value1 = arr1.getOrNull(i)?.toIntOrNull() ?: 0
            val value2 = arr2.getOrNull(i)?.toIntOrNull() ?: 0

            if (value1 != value2) {
                return value1.compareTo(value2);
            }
        }
        return 0;
    }

    /**
     * 获取本地版本号
     * @return 版本号
     */
    fun getPackageVersion(): String {
        // Lowercasing first lets "Release" and "Debug" suffixes be stripped too.
        return AppInfoStore.getAppInfo()
            .versionName
            .lowercase()
            .replace("release", "")
            .replace("debug", "")
    }

}
