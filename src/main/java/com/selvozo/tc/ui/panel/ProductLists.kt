/*
 * A vertical panel view with expandable locks, plugs, temperature and status sections, each filled
 * when it is opened or when loadOpenLists runs. Locks and plugs load by launching
 * LockStatusContinuation and PlugStatusContinuation on a main-thread scope whose children are
 * cancelled on detach. Temperatures depend on onlineStatus, which stays null until setStatus is
 * called. A request made before then is remembered in pendingTempLoad and carried out by
 * setStatus, either as a fetch or as an offline placeholder. setStatus also adds one offline row
 * to the status section and passes the status to every StatusItem.
 */
package com.selvozo.tc.ui.panel

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import com.selvozo.models.Login
import com.selvozo.models.PanelStatus
import com.selvozo.models.commands.CodeCommand
import com.selvozo.models.error.ApiError
import com.selvozo.tc.R
import app.binding.ProductItemBinding
import app.binding.ProductListsBinding
import extensions.hide
import app.ui4.BaseItemView
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import app.legacy.panel.LegacyPanelRepository
import locks.OfflineItem
import logging.AppLogger
import panelviews.PanelBaseView
import ui.products.LockItemView
import ui.products.PlaceholderItem
import products.StatusItem
import ui.products.TemperatureItem
import app.repository.PanelService
import result.ApiResult
import app.resources.ResourceProvider
import domain.core.GetLocksStatusUseCase
import domain.core.GetPanelModelUseCase
import app.panel3.LockStatusContinuation
import app.panel3.PlugStatusContinuation

class ProductLists(context: Context, attrs: AttributeSet) : PanelBaseView(context, attrs) {

    /**
     * Uses the main dispatcher, so launched work can update views directly. Only its children are
     * cancelled on detach, so the scope can still launch work if the view is attached again.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    val binding = ProductListsBinding.inflate(LayoutInflater.from(context), this, true)

    @Inject
    lateinit var translationService: ResourceProvider

    @Inject
    lateinit var panelRepository: PanelService

    @Inject
    lateinit var legacyPanelRepository: LegacyPanelRepository

    @Inject
    lateinit var panelModelUseCase: GetPanelModelUseCase

    @Inject
    lateinit var locksStatusUseCase: GetLocksStatusUseCase

    @Inject
    lateinit var login: Login

    init {
        orientation = VERTICAL
        // Opening a section shows its loading state at once, then runs the continuation in a
        // coroutine. loadOpenLists repeats these same two steps.
        binding.locksPanel.setOnOpenListener {
            binding.locksPanel.showLoading()
            scope.launch {
                LockStatusContinuation(binding, this@ProductLists)
            }
        }
        binding.plugsPanel.setOnOpenListener {
            binding.plugsPanel.showLoading()
            scope.launch {
                PlugStatusContinuation(this@ProductLists, binding)
            }
        }
        // Temperatures go through loadTempsWhenPossible because they depend on the online state,
        // which may not be known yet.
        binding.temperaturePanel.setOnOpenListener {
            loadTempsWhenPossible()
        }
        binding.refreshButton.setOnClickListener {
            itemClickListener?.onRefresh()
        }
    }

    /**
     * Read by the refresh button and by CommandClickHandler. While it is null, both do nothing.
     */
    var itemClickListener: ItemClickListener? = null

    override fun onDetachedFromWindow() {
        // Cancels running loads before the view leaves the window, so no continuation or fetch
        // updates a detached view.
        scope.coroutineContext.cancelChildren()
        super.onDetachedFromWindow()
    }

    /**
     * Reloads only the sections that are expanded. Collapsed sections load when they are opened.
     */
    fun loadOpenLists() {
        AppLogger.info("loadOpenLists")
        if (binding.locksPanel.isExpanded) {
            binding.locksPanel.showLoading()
            scope.launch {
                LockStatusContinuation(binding, this@ProductLists)
            }
        }
        if (binding.plugsPanel.isExpanded) {
            binding.plugsPanel.showLoading()
            scope.launch {
                PlugStatusContinuation(this@ProductLists, binding)
            }
        }
        if (binding.temperaturePanel.isExpanded) {
            loadTempsWhenPossible()
        }
    }

    fun loadTempStatus(){
        AppLogger.debug("loadTempStatus() onlineStatus=$onlineStatus")
        // Does nothing unless onlineStatus is exactly true; null and false skip both the loading
        // state and the request.
        if (onlineStatus == true) {
            with(binding) {
                temperaturePanel.showLoading()
                scope.launch {
                    val apiResultHolder = panelRepository.fetchTemperatures()
                    if (this@ProductLists.context == null) {
                        return@launch
                    }

                    // Items are read after the fetch returns, so only the TemperatureItem rows
                    // present at that moment are updated. Other types, such as the placeholder,
                    // are skipped.
                    val list = temperaturePanel.getItems().filterIsInstance<TemperatureItem>()

                    when(apiResultHolder) {
                        is ApiResult.Success -> {
                            val data = apiResultHolder.value
                            for (item: TemperatureItem in list) {
                                item.setStatus(data)
                            }
                        }

                        is ApiResult.Failure -> {
                            val error: ApiError = apiResultHolder.error
                            // On failure, every TemperatureItem is put into its error state
                            // through its own binding.
                            for(item: TemperatureItem in list) {
                                item.setError(item.binding)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stays null until the first setStatus call. loadTempsWhenPossible treats null as "not yet
     * known" rather than offline.
     */
    var onlineStatus: Boolean? = null
    /**
     * Set when temperatures are requested before the online state is known. Nothing here clears
     * it, so every later setStatus call repeats the temperature load or the offline message.
     */
    var pendingTempLoad = false

    fun loadTempsWhenPossible(){
        AppLogger.debug("loadTempsWhenPossible")
        // Example: a section opened before any status arrives sets pendingTempLoad. A section
        // opened after an offline status shows the placeholder at once.
        when(onlineStatus){
            null -> {
                AppLogger.debug("onlineStatus == null")
                pendingTempLoad = true
            }
            true -> {
                AppLogger.debug("onlineStatus == true")
                loadTempStatus()
            }
            false -> {
                AppLogger.debug("onlineStatus == false")
                showInternetMessage()
            }
        }
    }

    fun showInternetMessage() {
        AppLogger.debug("showInternetMessage()")
        val panel = binding.temperaturePanel
        for (item in panel.getItems().filterIsInstance<BaseItemView>()) {
            item.setLoading(false)
        }
        // Adds at most one placeholder: later calls find the existing PlaceholderItem and skip
        // this block.
        if (panel.getItems().filterIsInstance(PlaceholderItem::class.java).isEmpty()) {
            val item: BaseItemView = PlaceholderItem(context)
            val itemBinding = ProductItemBinding.inflate(LayoutInflater.from(context), item)
            itemBinding.statusIcon.hide()
            val text = item.getString(R.string.tc_offline)
            val statusText = itemBinding.statusText
            statusText.text = text
            // getDimension returns pixels and the unit here is sp, so dividing by scaledDensity
            // converts it. For example, 28px at scaledDensity 2.0 gives 14sp.
            statusText.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                context.resources.getDimension(R.dimen.offline_text_size)
                        / context.resources.displayMetrics.scaledDensity
            )
            panel.addItem(item)
        }
    }

    fun setStatus(status: PanelStatus){
        onlineStatus = status.isOnline
        AppLogger.debug("loadWhenGetStatus=$pendingTempLoad")
        if(pendingTempLoad) {
            // onlineStatus was just set from a non-null isOnline, so else here means offline.
            when(onlineStatus) {
                true -> {
                    loadTempStatus()
                }
                else -> {
                    showInternetMessage()
                }
            }
        }
        // The offline row is only added while offline and only if none exists yet. Nothing in this
        // class removes it once the panel is back online.
        if (!status.isOnline &&
            binding.statusPanel.getItems().filterIsInstance(OfflineItem::class.java).isEmpty()) {
            val panel = binding.statusPanel
            val item: BaseItemView = OfflineItem(context)
            val itemBinding = ProductItemBinding.inflate(LayoutInflater.from(context), item)
            itemBinding.statusIcon.hide()
            val text = item.getString(R.string.lock_offline)
            val statusText = itemBinding.statusText
            statusText.text = text
            statusText.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                context.resources.getDimension(R.dimen.offline_text_size)
                        / context.resources.displayMetrics.scaledDensity
            )
            panel.addItem(item)
        }
        // Collected after the possible offline row is added, then every StatusItem gets the same
        // status.
        val updatedItems = binding.statusPanel.getItems().filterIsInstance(StatusItem::class.java)
        for (item: StatusItem in updatedItems) {
            item.setStatus(status)
        }
    }

    /**
     * onCommandSelected is reached through CommandClickHandler, and onRefresh is reached through
     * the refresh button.
     */
    interface ItemClickListener {
        fun onCommandSelected(lock: LockItemView, code: CodeCommand)
        fun onRefresh()
    }
}
