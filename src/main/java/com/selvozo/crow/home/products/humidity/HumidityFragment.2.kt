/*
 * Hilt-injected fragment whose HumidityViewModel is created lazily through viewModels().
 */
package com.selvozo.crow.home.products.humidity

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HumidityFragment : BaseComposeFragment() {

    val viewModel: HumidityViewModel by viewModels()

}
