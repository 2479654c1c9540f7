/*
 * One class serving two unrelated callbacks, with its three Object fields cast differently in
 * each. As a slider listener, source is the events adapter, target the slider and holder the event
 * setting: a toggle launches a coroutine in the settings view model to save that event type on the
 * adapter's channel, then observes the outcome on the fragment's view lifecycle. As an event-store
 * function, source is the store, target a map from log source name to dropped-event lists and
 * holder a ClientMetrics builder: dropped-event rows from the cursor are grouped by source, and
 * the builder is filled with the last-upload window, storage size and namespace before
 * ClientMetrics is built.
 */
package app.notifications;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.P_2;
import androidx.lifecycle.ViewModelKt;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.selvozo.data.settings.model.ChannelSettingDto;
import com.selvozo.data.settings.model.EventSettingDto;
import com.selvozo.tc.ui.controls.Slider;
import com.selvozo.tc.ui.settings.notifications.NotificationsFragment;

import coroutines.CoroutineBuilders;

import eventstore.EventLimiter;
import eventstore.EventStore;
import eventstore.TimeWindowReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.Logging;

import metrics.ClientMetrics;
import metrics.GlobalMetrics;
import metrics.LogSourceMetrics;
import metrics.StorageMetrics;
import metrics.TimeWindow;

import app.settings.ui.SetNotificationSettingsContinuation;
import settings.SettingsViewModel;

/**
 * Shared callback: saves a notification event setting when its slider changes, and
 * builds client metrics from the dropped-event rows of the event store.
 */
public final class NotificationSettingsCallbacks implements Slider.OnStateChangeListener, EventStore.Function {
    /**
     * The meaning of these three fields depends on which callback is used; constructing with the
     * wrong types fails with ClassCastException when that callback runs.
     */
    public final Object source;
    public final Object target;
    public final Object holder;

    public NotificationSettingsCallbacks(Object source, Object target, Object holder) {
        this.source = source;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public void onStateChanged(boolean enabled) {
        EventSettingsAdapter adapter = (EventSettingsAdapter) source;
        Slider slider = (Slider) target;
        EventSettingDto eventSetting = (EventSettingDto) holder;
        NotificationsFragment fragment = adapter.fragment;
        ChannelSettingDto channelSetting = adapter.channel;
        SettingsViewModel value = (SettingsViewModel) fragment.viewModel.getValue();
        String eventType = eventSetting.getEventType();
        String channel = channelSetting.getChannel();
        // The same p_2 object goes to the save coroutine and is then observed with an
        // EventSettingResultHandler that receives the slider and the requested state.
        P_2 p_2 = new P_2();
        // Launched in the view model's scope, so the save is not bound to the fragment's view.
        CoroutineBuilders.launchWithDefaults(ViewModelKt.getViewModelScope(value), null, null, new SetNotificationSettingsContinuation(p_2, value, eventType, channel, enabled, null), 3);
        p_2.e(fragment.getViewLifecycleOwner(), new NotificationsFragment.ObserverAdapter(new EventSettingResultHandler(fragment, slider, enabled)));
    }

    @Override
    public Object apply(Object obj) {
        EventStore eventStore = (EventStore) source;
        Cursor cursor = (Cursor) obj;
        HashMap<String, List<LogEventDropped>> hashMap = (HashMap<String, List<LogEventDropped>>) target;
        // Each row holds the log source name, the reason code and the dropped count in columns 0,
        // 1 and 2.
        while (cursor.moveToNext()) {
            String string = cursor.getString(0);
            int reasonCode = cursor.getInt(1);
            LogEventDropped.Reason reason = LogEventDropped.Reason.REASON_UNKNOWN;
            // The code is compared with each known reason in turn; a code matching none of them is
            // logged and recorded as REASON_UNKNOWN rather than rejected.
            if (reasonCode != reason.getNumber()) {
                if (reasonCode != LogEventDropped.Reason.MESSAGE_TOO_OLD.getNumber()) {
                    if (reasonCode != LogEventDropped.Reason.CACHE_FULL.getNumber()) {
                        if (reasonCode != LogEventDropped.Reason.PAYLOAD_TOO_BIG.getNumber()) {
                            if (reasonCode != LogEventDropped.Reason.MAX_RETRIES_REACHED.getNumber()) {
                                if (reasonCode != LogEventDropped.Reason.INVALID_PAYLOD.getNumber()) {
                                    if (reasonCode != LogEventDropped.Reason.SERVER_ERROR.getNumber()) {
                                        Logging.debug("SQLiteEventStore", "%d is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", Integer.valueOf(reasonCode));
                                        reason = LogEventDropped.Reason.REASON_UNKNOWN;
                                    } else {
                                        reason = LogEventDropped.Reason.SERVER_ERROR;
                                    }
                                } else {
                                    reason = LogEventDropped.Reason.INVALID_PAYLOD;
                                }
                            } else {
                                reason = LogEventDropped.Reason.MAX_RETRIES_REACHED;
                            }
                        } else {
                            reason = LogEventDropped.Reason.PAYLOAD_TOO_BIG;
                        }
                    } else {
                        reason = LogEventDropped.Reason.CACHE_FULL;
                    }
                } else {
                    reason = LogEventDropped.Reason.MESSAGE_TOO_OLD;
                }
            }
            long count = cursor.getLong(2);
            // Rows for the same source append to one list, so two rows for source A give A a
            // two-element list.
            if (!hashMap.containsKey(string)) {
                hashMap.put(string, new ArrayList<>());
            }
            hashMap.get(string).add(new LogEventDropped(count, reason));
        }
        ClientMetrics.Builder builder = (ClientMetrics.Builder) holder;
        // One LogSourceMetrics per distinct source, each holding a read-only view of that source's
        // list.
        for (Map.Entry<String, List<LogEventDropped>> entry : hashMap.entrySet()) {
            int marker = LogSourceMetrics.MARKER;
            new ArrayList<>();
            builder.logSourceMetrics.add(new LogSourceMetrics(entry.getKey(), Collections.unmodifiableList(entry.getValue())));
        }
        long now = eventStore.clock.getTime();
        SQLiteDatabase database = eventStore.getDatabase();
        // The last-upload read runs in its own transaction; endTransaction in finally closes it
        // even if the query throws, and then nothing below runs.
        database.beginTransaction();
        TimeWindow lastMetricsUpload;
        try {
            lastMetricsUpload = (TimeWindow) EventStore.withCursor(database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new TimeWindowReader(now));
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        builder.window = lastMetricsUpload;
        long pageCount = eventStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
        // Database size in bytes is page_size times page_count, e.g. 4096-byte pages times 250
        // pages gives 1,024,000.
        long databaseSize = eventStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
        // The reported limit is the default limiter's maximum, not a value read from this store.
        long maxStorageBytes = EventLimiter.DEFAULT.maxStorageBytes;
        builder.globalMetrics = new GlobalMetrics(new StorageMetrics(databaseSize, maxStorageBytes));
        builder.namespace = eventStore.namespaceProvider.get();
        // The source list is wrapped unmodifiable before the finished metrics are returned.
        return new ClientMetrics(builder.window, Collections.unmodifiableList(builder.logSourceMetrics), builder.globalMetrics, builder.namespace);
    }
}
