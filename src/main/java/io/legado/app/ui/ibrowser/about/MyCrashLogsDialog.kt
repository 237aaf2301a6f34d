/*
 * Lists the app's crash log files and shows one when it is tapped. The view model lists the crash
 * folder, drops directories, sorts the files, and posts the list to its LiveData. The dialog
 * observes that LiveData through its view lifecycle and hands each list on. A tap asks the view
 * model to read the file, and on success the text goes to an action bound to this dialog and that
 * log. The adapter is created lazily and kept by the fragment, so a recreated view gets the same
 * adapter back.
 */
package io.legado.app.ui.ibrowser.about

import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.EpubUtils
import io.legado.app.R
import io.legado.app.base.BaseViewModel
import io.legado.app.databinding.DialogFontSelectBinding
import io.legado.app.help.CrashHandler
import io.legado.app.utils.FileDoc
import kotlinx.coroutines.CoroutineScope

/** The crash logs of the app, newest first; a tap shows one. */
class MyCrashLogsDialog : DialogFragment(R.layout.dialog_recycler_view) {
    private val binding get() = FragmentBindingFactory()(this) as DialogFontSelectBinding
    private val viewModel by viewModels<CrashViewModel>()
    /**
     * Created on the first read of value in onViewCreated. From then on it lives with the fragment
     * instance, not with its view.
     */
    val adapter = lazy(LogAdapterFactory(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolBar.setTitle(R.string.crash_log)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter.value
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed, and a
        // recreated view does not pile up observers.
        viewModel.logLiveData.observe(viewLifecycleOwner) { LogListObserver(this)(it) }
        // Each view creation lists the folder again. The observer is already registered, so the
        // result is delivered.
        viewModel.initData()
    }

    inner class LogAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var logs: List<FileDoc> = emptyList()

        fun setData(list: List<FileDoc>) {
            logs = list
            // Replaces the whole list and rebinds every row, with no per-item diff.
            notifyDataSetChanged()
        }

        override fun getItemCount() = logs.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val log = logs[position]
            (holder.itemView as TextView).text = log.name
            holder.itemView.setOnClickListener { viewModel.readFile(log, ShowLogFileDialogAction(this@MyCrashLogsDialog, log)) }
        }
    }

    /** The crash logs, and the text of one. */
    class CrashViewModel(application: Application) : BaseViewModel(application) {
        val logLiveData = MutableLiveData<List<FileDoc>>()

        /** Lists the crash folder off the main thread. */
        fun initData() {
            execute {
                // Sorted by name in reverse, so for example "b.txt" comes before "a.txt".
                FileDoc.fromFile(CrashHandler.crashDir(EpubUtils.requireAppContext())).list()
                    .filter { !it.isDir }.sortedByDescending { it.name }
            }.onSuccess { logLiveData.value = it }
        }

        /** Reads [log] and hands its text to [success]; a failure is shown as a toast. */
        fun readFile(log: FileDoc, success: (String) -> Unit) {
            @Suppress("UNCHECKED_CAST")
            val onError = CrashErrorToastHandler(this, null) as suspend CoroutineScope.(Throwable) -> Unit
            // Reads the whole file as one string from the path given by log.toString(). The text
            // goes to success, and any failure goes to onError.
            execute { java.io.File(log.toString()).readText() }
                .onSuccess { success(it) }
                .onError(block = onError)
        }
    }
}
