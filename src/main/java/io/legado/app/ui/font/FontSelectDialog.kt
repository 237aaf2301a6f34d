/*
 * Builds a font picker. When the view is created, a coroutine scans the Fonts folder on the IO
 * dispatcher, keeps the files whose names fit the font pattern, sorts them, and only then sets the
 * list adapter, so the list stays empty until the scan ends. Each row shows a file name. A tap
 * runs a selection step for that file and then dismisses the dialog, in that order, in one
 * coroutine. The toolbar menu's default item opens an alert of system typefaces instead of the
 * file list.
 */
package io.legado.app.ui.font

import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dialogs.alert
import io.legado.app.R
import io.legado.app.databinding.DialogFontSelectBinding
import io.legado.app.utils.FileDoc
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The font files (ttf, otf) of the fonts folder SD/Fonts, by name: a tap makes one the font of the
 * host (a FontSelector); the menu offers the system typefaces instead.
 */
class FontSelectDialog : DialogFragment(R.layout.dialog_recycler_view), Toolbar.OnMenuItemClickListener {
    private val binding get() = FontSelectBindingFactory()(this) as DialogFontSelectBinding
    /**
     * Case-insensitive and matched against the whole name, so "A.TTF" and "b.otf" pass while
     * "c.ttf.bak" and "d.tf" do not.
     */
    private val fontRegex = Regex("(?i).*\\.[ot]tf")
    /**
     * Looked up on each access rather than stored. The parent fragment is tried before the
     * activity, and the result is null when neither one is a FontSelector.
     */
    val callback: FontSelector? get() = parentFragment as? FontSelector ?: activity as? FontSelector

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolBar.setTitle(R.string.select_font)
        binding.toolBar.inflateMenu(R.menu.font_select)
        binding.toolBar.setOnMenuItemClickListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Launched in the fragment's lifecycle scope, so the scan is cancelled along with the
        // fragment.
        lifecycleScope.launch {
            val fonts = withContext(IO) {
                FileDoc.fromFile(File(Environment.getExternalStorageDirectory(), "Fonts")).list()
                    .filter { !it.isDir && it.name.matches(fontRegex) }
                    .sortedWith(DocItemNameComparator)
            }
            binding.recyclerView.adapter = FontAdapter(fonts)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Returning false leaves any other menu item unhandled here.
        if (item.itemId != R.id.menu_default) return false
        requireContext().alert(R.string.system_typeface) { SystemTypefaceAlertLambda(requireContext(), this@FontSelectDialog)(this) }
        return true
    }

    private inner class FontAdapter(private val fonts: List<FileDoc>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = fonts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false)
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val font = fonts[position]
            (holder.itemView as TextView).text = font.name
            holder.itemView.setOnClickListener {
                // The dismissal starts only after the selection step returns, because both run in
                // sequence in the same coroutine.
                lifecycleScope.launch {
                    SelectDocItemSuspendLambda(this@FontSelectDialog, font).invoke(this)
                    DismissDialogSuspendLambda(this@FontSelectDialog).invoke(this, Unit)
                }
            }
        }
    }
}
