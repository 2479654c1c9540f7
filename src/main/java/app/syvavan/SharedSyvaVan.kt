/*
 * Stores panel data in SharedPreferences: the cached panel as Moshi JSON under one key and the
 * panel count as an int under another. cachePanel maps isTc to PanelType.TC, and false to SAS.
 * getCachedPanel returns null when nothing is stored.
 */
package app.syvavan

import android.content.SharedPreferences
import com.selvozo.datasource.panel.DataInfoPanelModel
import com.selvozo.datasource.panel.PanelType
import com.squareup.moshi.Moshi

class SharedSyvaVan(
    private val prefs: SharedPreferences,
    private val moshi: Moshi
) : SyvaVan {

    override fun getCachedPanel(): DataInfoPanelModel? {
        return prefs.getString("DEFAULT_CACHED_PANEL", null)?.let {
            val adapter = moshi.adapter(DataInfoPanelModel::class.java)
            return adapter.fromJson(it)
        }
    }

    override fun getPanelCount(): Int {
        // Returns 0 when no count has been saved.
        return prefs.getInt("NUMBER_OF_PANELS", 0)
    }

    override fun cachePanel(panelId: String, isTc: Boolean) {
        val app = DataInfoPanelModel(panelId, if (isTc) PanelType.TC else PanelType.SAS)
        val adapter = moshi.adapter(DataInfoPanelModel::class.java)
        val json: String = adapter.toJson(app)

        prefs.edit().putString("DEFAULT_CACHED_PANEL", json).apply()
    }

    /**
     * This removes every key in these preferences and writes synchronously with commit, whereas
     * the setters use apply.
     */
    override fun clear() {
        prefs.edit()
            .clear()
            .commit()
    }

    override fun setPanelCount(panelCount: Int) {
        prefs.edit()
            .putInt("NUMBER_OF_PANELS", panelCount)
            .apply()
    }
}
