/*
 * Gives HistoryPagingSource a fixed network data source and checks the Page produced by a refresh
 * load. The fake page holds four events: two known events forty seconds apart, one unknown type,
 * and a lock event a day earlier. The fake reports two pages in total and returns the same events
 * whatever page number is asked for. A +02:00 offset shows how times are moved into the panel's
 * zone.
 */
package app.history

import androidx.paging.PagingSource
import app.datetime.PanelStatus2
import com.selvozo.crow.history.data.model.EventDto
import com.selvozo.crow.history.data.model.HistoryPageDto
import com.selvozo.crow.history.data.network.HistoryNetworkDataSource
import com.selvozo.crow.history.ui.model.HistoryUiModel.HistoryEventItemModel.HistoryEventType
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import result.ApiResult
import java.time.ZoneOffset

/** A history page becomes list rows: known events only, in the panel's zone, joined on the timeline. */
class HistoryPagingSourceTest {

    /**
     * Only type, time and user vary; the remaining positions are fixed to "app" or null.
     */
    private fun event(type: String, time: String, user: String = "Anna") =
        EventDto(type, user, "app", null, time, null)

    private val source = object : HistoryNetworkDataSource {
        // Echoes the requested pageSize back, so the page reports the 40 asked for.
        override suspend fun getHistoryPage(panelId: String, pageSize: Int, pageNumber: Int) =
            ApiResult.Success(
                HistoryPageDto(
                    events = listOf(
                        event("armed", "2026-12-14T22:30:00Z"),
                        event("disarmed", "2026-12-14T22:30:40Z"),
                        event("no_such_type", "2026-12-14T20:00:00Z"),
                        event("lock", "2026-12-13T07:00:00Z"),
                    ),
                    totalEvents = 4, totalPages = 2, pageSize = pageSize,
                )
            )

        // The whole-history call just answers an empty list.
        override suspend fun getHistory(panelId: String): ApiResult<ApiError, List<EventDto>> =
            ApiResult.Success(emptyList())
    }

    @Test fun firstPageOfPanelHistory() = runBlocking {
        val zone = PanelStatus2.Offset(ZoneOffset.ofHours(2))
        val result = HistoryPagingSource(source, "panel-1", zone)
            .load(PagingSource.LoadParams.Refresh(null, 40, false))
        val page = result as PagingSource.LoadResult.Page
        // no_such_type is dropped, leaving three rows in input order; the lock event maps to
        // LOCK_LOCKED.
        assertEquals(listOf(HistoryEventType.ARMED, HistoryEventType.DISARMED, HistoryEventType.LOCK_LOCKED), page.data.map { it.eventType })
        assertNull(page.prevKey)
        // With two pages in total and the first one loaded, the next key is 2 and there is no
        // previous key.
        assertEquals(2, page.nextKey)
        // 22:30Z is 00:30 the next day at +02:00.
        assertEquals("00:30", page.data[0].panelTime.formatClock())
        // The rows forty seconds apart are joined: the first merges with the next and the second
        // with the previous.
        assertTrue(page.data[0].mergedWithNext)
        assertTrue(page.data[1].mergedWithPrevious)
    }

    @Test fun noPanelNoCall() = runBlocking {
        // With a null panel id the load returns MissingKeyError as an error result instead of a
        // page.
        val result = HistoryPagingSource(source, null, PanelStatus2.Default)
            .load(PagingSource.LoadParams.Refresh(null, 40, false))
        assertEquals(HistoryLoadError.MissingKeyError, (result as PagingSource.LoadResult.Error).throwable)
    }
}
