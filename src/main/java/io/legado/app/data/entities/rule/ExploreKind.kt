package io.legado.app.data.entities.rule

import com.google.android.flexbox.AlignSelf

/** One entry of a source's explore page: its title, the URL of its book list, and how its button is laid out. */
data class ExploreKind(
    val title: String = "",
    val url: String? = null,
    val style: Style? = null,
) {
    fun style(): Style = style ?: Style()

    /** The button's flexbox layout parameters. */
    data class Style(
        val layout_flexGrow: Float = 0F,
        val layout_flexShrink: Float = 1F,
        val layout_alignSelf: String = "auto",
        val layout_flexBasisPercent: Float = -1F,
        val layout_wrapBefore: Boolean = false,
    ) {
        fun alignSelf(): Int = when (layout_alignSelf) {
            "flex_start" -> AlignSelf.FLEX_START
            "flex_end" -> AlignSelf.FLEX_END
            "center" -> AlignSelf.CENTER
            "baseline" -> AlignSelf.BASELINE
            "stretch" -> AlignSelf.STRETCH
            else -> AlignSelf.AUTO
        }
    }
}
