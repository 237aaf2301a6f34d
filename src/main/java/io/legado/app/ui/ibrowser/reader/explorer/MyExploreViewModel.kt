/*
 * Adds nothing to BaseViewModel; the fragment obtains it through viewModels.
 */
package io.legado.app.ui.ibrowser.reader.explorer

import android.app.Application
import io.legado.app.base.BaseViewModel

class MyExploreViewModel(application: Application) : BaseViewModel(application)
