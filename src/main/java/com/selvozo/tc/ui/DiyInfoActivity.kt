package com.selvozo.tc.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.branding.Branding
import app.inject.InjectableActivity
import app.inject.diyActivateVideoCoroutine
import com.selvozo.crow.R
import kotlinx.coroutines.launch
import sector.api.PanelService

/**
 * The page of a self-installed (DIY) system after the terms: the button activates the panel's
 * video service, and the flow goes back to the caller once that succeeded.
 */
class DiyInfoActivity : InjectableActivity(R.string.video_app_title, 0) {

    lateinit var panelService: PanelService

    lateinit var branding: Branding

    inner class Views {
        val playStore: View = requireViewById(R.id.diy_activate)
        val diyLoader: View = requireViewById(R.id.diy_loader)
    }

    val binding by lazy(LazyThreadSafetyMode.NONE) { Views() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.diy_info_activity)
        binding.playStore.setOnClickListener { lifecycleScope.launch { binding.diyActivateVideoCoroutine(this@DiyInfoActivity) } }
    }

    fun continueFlow() {
        setResult(RESULT_OK)
        finish()
    }
}
