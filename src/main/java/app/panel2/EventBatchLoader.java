/*
 * Loads one batch of stored events together with their metadata, and separately reloads the panel
 * list on pull-to-refresh. apply fills the batch from the requested priority first, then from the
 * other priorities. It then fetches every metadata row for the loaded ids in one query. Each event
 * that has rows is swapped for a PersistedEvent whose metadata includes them.
 */
package app.panel2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.datatransport.Priority;
import com.selvozo.tc.ui.home.ValdelixActivity;

import app.binding.ActivePanelBinding;
import events.EventCode;
import events.EventMetadata;
import events.EventRequest;
import eventstore.EventLimiter;
import eventstore.EventStore;
import eventstore.PersistedEvent;
import eventstore.StoredEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Set;

/**
 * Two uses share this class: as a DatabaseFunction, first is the EventStore and second the
 * EventRequest; as a refresh listener, first is the ActivePanelBinding and second the
 * ValdelixActivity.
 */
public final class EventBatchLoader implements SwipeRefreshLayout.OnRefreshListener, EventStore.DatabaseFunction {
	public final Object first;
	public final Object second;

	public EventBatchLoader(Object first, Object second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public Object apply(Object input) {
		SQLiteDatabase db = (SQLiteDatabase) input;
		EventStore store = (EventStore) this.first;
		EventLimiter limiter = store.limiter;
		int limit = limiter.getLoadBatchSize();
		EventRequest request = (EventRequest) this.second;
		ArrayList events = store.loadEvents(db, request, limit);

		// fill the remaining batch room with events of the other priorities
		for (Priority priority : Priority.values()) {
			if (priority == request.priority) {
				continue;
			}

			// The remaining room is recomputed on each pass. With a batch size of 50 and 30 events
			// loaded, the next priority may add at most 20, and the loop stops once no room is
			// left.
			int remaining = limiter.getLoadBatchSize() - events.size();
			if (remaining <= 0) {
				break;
			}

			events.addAll(store.loadEvents(db, request.withPriority(priority), remaining));
		}

		HashMap metadataById = new HashMap<>();
		// The ids are joined into a single IN list, so all metadata comes back in one query. For
		// example, ids 4, 7 and 9 give "event_id IN (4,7,9)".
		StringBuilder sb = new StringBuilder("event_id IN (");

		for (int i = 0; i < events.size(); ++i) {
			sb.append(((StoredEvent) events.get(i)).getId());
			if (i < events.size() - 1) {
				sb.append(',');
			}
		}

		sb.append(')');
		Cursor c = db.query("event_metadata",
			new String[]{"event_id", "name", "value"}, sb.toString(), null, null, null, null);

		try {
			while (c.moveToNext()) {
				long eventId = c.getLong(0);
				// Rows are grouped by event id. The boxed Long key read from the cursor must match
				// the boxed id used in the later lookups.
				Set entries = (Set) metadataById.get(eventId);
				if (entries == null) {
					entries = new HashSet<>();
					metadataById.put(eventId, entries);
				}

				entries.add(new EventStore.MetadataEntry(c.getString(1), c.getString(2)));
			}
		} finally {
			// Closing in finally means a failure while reading rows does not leak the cursor.
			c.close();
		}

		ListIterator iterator = events.listIterator();
		while (iterator.hasNext()) {
			StoredEvent event = (StoredEvent) iterator.next();
			// Events with no metadata rows keep their loaded form unchanged.
			if (!metadataById.containsKey(event.getId())) {
				continue;
			}

			EventMetadata.Builder builder = event.getMetadata()
				.toBuilder();
			for (EventStore.MetadataEntry entry : (Set<EventStore.MetadataEntry>) metadataById.get(event.getId())) {
				builder.add(entry.name, entry.value);
			}

			long eventId = event.getId();
			EventCode eventCode = event.getCode();
			EventMetadata metadata = builder.build();
			// iterator.set replaces the element in place, so the batch order is kept.
			iterator.set(new PersistedEvent(eventId, eventCode, metadata));
		}

		return events;
	}

	@Override
	public void onRefresh() {
		ActivePanelBinding binding = (ActivePanelBinding)this.first;
		ValdelixActivity activity = (ValdelixActivity)this.second;
		// Pull-to-refresh only stops the spinner and requests the panel list; nothing waits for
		// the fetch to finish.
		binding.swipeRefreshLayout.setRefreshing(false);
		int zero = ValdelixActivity.zero;
		activity.getViewModel()
			.fetchPanelList(true);
	}
}
