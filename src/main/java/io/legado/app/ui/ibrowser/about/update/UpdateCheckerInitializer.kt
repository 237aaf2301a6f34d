package io.legado.app.ui.ibrowser.about.update

/** Makes the app's update checker, once, for UpdateModule.lazyUpdateChecker. */
object UpdateCheckerInitializer : () -> UpdateChecker {
    override fun invoke(): UpdateChecker = MyAppUpdateGitHub
}
