/*
 * Lists the explore sources of one domain and rebuilds the group menu whenever the stored groups
 * change. Once the view exists, three coroutines run in the view lifecycle scope. One copies the
 * groups into groupTexts and the submenu, one feeds each list of sources for
 * BrowserState.cachedUrl into the adapter through a DiffUtil pass, and one refreshes the domain's
 * rules and reports failures. Picking a group cancels the list feed held in job and starts
 * ExploreSourcesLoader in its place.
 */
package io.legado.app.ui.ibrowser.reader.explorer

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.SubMenu
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.legado.app.R
import io.legado.app.base.VMBaseFragment
import io.legado.app.data.appDb
import io.legado.app.databinding.IbrowserFragmentExploreBinding
import io.legado.app.ui.ibrowser.global.BrowserState
import io.legado.app.ui.main.MainFragmentInterface
import io.legado.app.utils.FlexboxViewUtils
import io.legado.app.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import theme.ThemeUtils

/**
 * Explore
 */
class MyExploreFragment() : VMBaseFragment<MyExploreViewModel>(R.layout.ibrowser_fragment_explore),
    MainFragmentInterface,
    ExplorerCallback {

    /**
     * The coroutine that now fills the list; it is cancelled before another takes over, so the old
     * feed stops writing the items.
     */
    var job: Job? = null
    private var textSubMenu: SubMenu? = null
    override val viewModel by viewModels<MyExploreViewModel>()
    /**
     * Returns null when there are no arguments; a bundle that lacks the key gives 0.
     */
    override fun getPosition(): Int? {
        return arguments?.getInt("position")
    }

    private val binding by viewBinding(IbrowserFragmentExploreBinding::bind)
    /**
     * Created on first use, which needs the fragment to be attached for requireContext.
     */
    val adapter by lazy {
        MyExploreAdapter(requireContext(), this)
    }
    val diffCallBack = MyExploreDiffItemCallBack()
    /** The explore groups of the sources, without duplicates; each change of them replaces the set. */
    private val groupTexts = linkedSetOf<String>()

    override fun onCreateMenu(menu: Menu) {
        menuInflater.inflate(R.menu.main_explore, menu)
        // Null when the menu has no group entry, which makes refreshMenuTexts do nothing.
        textSubMenu = menu.findItem(R.id.menu_group)?.subMenu
        // The groups may arrive before or after the menu is made, so both paths rebuild the
        // submenu.
        refreshMenuTexts()
    }

    private val layoutManager by lazy {
        LinearLayoutManager(requireContext())
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        FlexboxViewUtils.setEdgeEffectColor(binding.recyclerView, ThemeUtils.primaryColor(this))
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // Rows inserted at the top are scrolled into view; inserts further down leave the
                // scroll alone.
                if (positionStart == 0) {
                    binding.recyclerView.scrollToPosition(0)
                }
            }
        })
        viewLifecycleOwner.lifecycleScope.launch {
            appDb.bookSourceDao.flowExploreGroups()
                .collectLatest {
                    groupTexts.clear()
                    groupTexts.addAll(it)
                    refreshMenuTexts()
                }
        }
        // The domain of the route is the one shown, and the one the refresh below works on.
        BrowserState.cachedUrl = arguments?.getString("bookSourceDomain") ?: BrowserState.cachedUrl
        val url = BrowserState.cachedUrl
        job = viewLifecycleOwner.lifecycleScope.launch {
            appDb.bookSourceDao.flowExploreByDomain("$url%")
                .collectLatest { list ->
                    val callback = SetItemsDiffCallback(
                        adapter,
                        ArrayList<Any>(list),
                        ArrayList<Any>(adapter.items),
                        diffCallBack
                    )
                    // The diff runs before the items are cleared, because SetItemsDiffCallback
                    // reads the old size from the adapter's current count.
                    val diffResult = DiffUtil.calculateDiff(callback)
                    adapter.items.clear()
                    adapter.items.addAll(list)
                    diffResult.dispatchUpdatesTo(adapter)
                }
        }
        // The site's rules are downloaded again, then the list follows them; a failure is reported.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching { RefreshExploreLambda(this@MyExploreFragment, url)() }
                .onFailure { ExploreUpdateErrorLambda(url)(it) }
        }
    }

    /** A group of the menu shows that group's sources, through the loader's "group:" key. */
    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        if (item.groupId != R.id.menu_group_text) return false
        // Stops the domain feed, or an earlier group load, so it no longer replaces the list.
        job?.cancel()
        job = viewLifecycleOwner.lifecycleScope.launch {
            ExploreSourcesLoader("group:${item.title}", this@MyExploreFragment, BrowserState.cachedUrl).load()
        }
        // The item is consumed here; other items return false above and are left to other
        // handlers.
        return true
    }

    fun scrollToPosition(index: Int) {
        (binding.recyclerView.layoutManager as LinearLayoutManager).run {
            // Puts the row at the list's top edge.
            scrollToPositionWithOffset(index, 0)
        }
    }

    private fun refreshMenuTexts() {
        // The old group entries are removed first so a rebuild does not duplicate them; the names
        // are then added in plain string order, where case affects the sort.
        textSubMenu?.let { menu ->
            menu.removeGroup(R.id.menu_group_text)
            groupTexts.sortedBy {
                it
            }.forEach {
                menu.add(R.id.menu_group_text, Menu.NONE, Menu.NONE, it)
            }
        }
    }

    companion object {
        fun newInstance(position: Int, bookSourceDomain: String) = MyExploreFragment().apply {
            // getPosition and onFragmentCreated read these keys back.
            arguments = Bundle().apply {
                putInt("position", position)
                putString("bookSourceDomain", bookSourceDomain)
            }
        }
    }
}
