package io.legado.app.model.analyzeRule

import java.util.regex.Pattern

object AnalyzeUrl {
    /** Where a rule URL's JSON options start: the comma before "{" in "url,{json}". */
    @JvmField
    val paramPattern: Pattern = Pattern.compile("\\s*,\\s*(?=\\{)")
}
