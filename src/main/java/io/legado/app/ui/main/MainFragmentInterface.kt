package io.legado.app.ui.main

/** A page of the main screen, at its position among the pages. */
interface MainFragmentInterface {
    fun getPosition(): Int?
}
