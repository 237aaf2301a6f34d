package io.legado.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** A row of small labels, such as a book's kinds. */
class LabelsBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    fun setLabels(labels: List<String>) {
        removeAllViews()
        labels.forEach { addView(TextView(context).apply { text = it; setPadding(0, 0, 24, 0) }) }
    }
}
