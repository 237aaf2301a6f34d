/*
 * Packs a selector and up to three objects into a Runnable, so that many unrelated callers can
 * defer work through one class. run switches on the selector, casts the stored objects to the
 * types that branch expects, and then either passes them to a static helper or does the work
 * inline. The inline branches refill list adapters from a new list, wrap metric payloads in a
 * fresh entry before dispatch, complete a pending-result source from a callable, and log a
 * personalization choice as two analytics events, once per key and choice. The objects are fixed
 * at construction, and a task acts on whatever state they hold when run executes.
 */
package androidx.camera.core.processing;

import android.content.Context;
import android.os.Bundle;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.Format;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.recyclerview.widget.DiffUtil;
import androidx.room.QueryInterceptorDatabase;
import androidx.work.WorkRequest;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.utils.futures.SettableFuture;

import analytics.AnalyticsLogger;
import analytics.AnalyticsLoggerImpl;

import callbacks.ResultForwarder;

import cn.hutool.core.io.watch.watchers.DelayWatcher;

import com.google.android.gms.measurement.internal.p1_2;
import com.google.common.util.concurrent.a0_2;
import com.google.common.util.concurrent.g0;
import com.google.common.util.concurrent.q;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;

import config.ConfigSnapshot;
import config.PersonalizationLogger;

import core.Result;
import core.UnitValue;

import dispatch.MetricDispatcher;

import history.MergeHistoryAndBookmarkKt;

import inject.Provider;

import io.legado.app.base.adapter.RecyclerAdapter;
import io.legado.app.ui.ibrowser.reader.explorer.MyRecyclerAdapter;

import j$.nio.file.Path;
import j$.nio.file.WatchEvent;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import metrics.GaugeEntry;
import metrics.MetricEntry;
import metrics.MetricEntryBuilder;
import metrics.NetworkEntry;
import metrics.ProcessState;
import metrics.TraceEntry;

import org.json.JSONObject;

import pending.PendingResult;
import pending.PendingResultSource;

import personalization.PersonalizationListener;

/**
 * Runnable that dispatches to one of several callbacks, selected by {@link #a}.
 */
public final class e implements Runnable {
    /**
     * Selector for the switch in run. The three-argument request constructor always sets it to 1.
     */
    public final int a;
    /**
     * Every branch casts this object first, and it is usually the object being acted on.
     */
    public final Object c;
    /**
     * Second argument. In the request constructor it holds the completer, not the request.
     */
    public final Object b;
    /**
     * First argument. The general constructor takes it before b, so constructor order and field
     * order differ.
     */
    public final Object d;

    /**
     * Puts the request in d and the completer in b, which is the layout case 1 reads.
     */
    public e(ImageProcessor.Request request, InternalImageProcessor processor, CallbackToFutureAdapter.Completer completer) {
        this.a = 1;
        this.c = processor;
        this.b = completer;
        this.d = request;
    }

    /**
     * target goes to c, first to d and second to b. classId must match the types passed, or run
     * fails with ClassCastException when it executes rather than here.
     */
    public e(Object target, int classId, Object first, Object second) {
        this.a = classId;
        this.c = target;
        this.d = first;
        this.b = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int classId = this.a;
        Object second = this.b;
        Object first = this.d;
        switch (classId) {
            case 0:
                DefaultSurfaceProcessor.c((DefaultSurfaceProcessor) this.c, (ShaderProvider) first, (CallbackToFutureAdapter.Completer) second);
                break;
            case 1:
                InternalImageProcessor.a((ImageProcessor.Request) first, (InternalImageProcessor) this.c, (CallbackToFutureAdapter.Completer) second);
                break;
            case 2:
                Util.c((a0_2) this.c, (g0) first, (q) second);
                break;
            case 3:
                Util.a((g0) this.c, (Runnable) first, second);
                break;
            case 4:
                AudioRendererEventListener.EventDispatcher.h((AudioRendererEventListener.EventDispatcher) this.c, (Format) first, (DecoderReuseEvaluation) second);
                break;
            case 5:
                DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher) this.c, (DrmSessionEventListener) first, (Exception) second);
                break;
            case 6:
                MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) this.c, (MediaSourceEventListener) first, (MediaLoadData) second);
                break;
            case 7:
                QueryInterceptorDatabase.g((QueryInterceptorDatabase) this.c, (String) first, (Object[]) second);
                break;
            case 8:
                QueryInterceptorDatabase.d((QueryInterceptorDatabase) this.c, (String) first, (List) second);
                break;
            case 9:
                Processor.c((Processor) this.c, (a0_2) first, (WorkerWrapper) second);
                break;
            case 10:
                WorkerUpdater.b((SettableFuture) this.c, (WorkManagerImpl) first, (WorkRequest) second);
                break;
            case 11:
                DiffUtil.DiffResult diffResult = (DiffUtil.DiffResult) this.c;
                RecyclerAdapter recyclerAdapter = (RecyclerAdapter) first;
                List list = (List) second;
                // With no diff result, setItems replaces the list outright. Otherwise the backing
                // list is swapped first, so the adapter already holds the new items when
                // dispatchUpdatesTo sends its notifications.
                if (diffResult == null) {
                    recyclerAdapter.setItems(list);
                    break;
                } else {
                    // Clearing before addAll replaces the contents instead of appending to them. A
                    // null list leaves the adapter empty.
                    if (!recyclerAdapter.itemList.isEmpty()) {
                        recyclerAdapter.itemList.clear();
                    }
                    if (list != null) {
                        recyclerAdapter.itemList.addAll((Collection) list);
                    }
                    diffResult.dispatchUpdatesTo(recyclerAdapter);
                    recyclerAdapter.onItemsChanged();
                    break;
                }
            case 12:
                a();
                break;
            case 13:
                p1_2 source = (p1_2) this.c;
                ExecutorService executorService = (ExecutorService) first;
                PendingResultSource resultSource = (PendingResultSource) second;
                // If source.call() throws, the exception is set on the result source's future, so
                // the failure is reported there instead of escaping run.
                try {
                    PendingResult pendingResult = (PendingResult) source.call();
                    // Registers a listener built around resultSource, to run on executorService
                    // once the pending result is ready.
                    pendingResult.addListener(executorService, new ResultForwarder(resultSource, 2));
                    break;
                } catch (Exception ex) {
                    resultSource.result.setException(ex);
                    break;
                }
            case 14:
                SessionManager.d((SessionManager) this.c, (Context) first, (PerfSession) second);
                break;
            case 15:
                MetricDispatcher traceDispatcher = (MetricDispatcher) this.c;
                // copyOnWrite runs before the builder's instance is written, so the new entry is
                // modified in a writable state before being dispatched with the process state.
                MetricEntryBuilder traceBuilder = MetricEntry.newBuilder();
                traceBuilder.copyOnWrite();
                MetricEntry.setTrace((MetricEntry) traceBuilder.instance, (TraceEntry) first);
                traceDispatcher.dispatch(traceBuilder, (ProcessState) second);
                break;
            case 16:
                MetricDispatcher networkDispatcher = (MetricDispatcher) this.c;
                // Same sequence as the trace branch, but with a network payload.
                MetricEntryBuilder networkBuilder = MetricEntry.newBuilder();
                networkBuilder.copyOnWrite();
                MetricEntry.setNetwork((MetricEntry) networkBuilder.instance, (NetworkEntry) first);
                networkDispatcher.dispatch(networkBuilder, (ProcessState) second);
                break;
            case 17:
                MetricDispatcher gaugeDispatcher = (MetricDispatcher) this.c;
                // Same sequence again, with a gauge payload.
                MetricEntryBuilder gaugeBuilder = MetricEntry.newBuilder();
                gaugeBuilder.copyOnWrite();
                MetricEntry.setGauge((MetricEntry) gaugeBuilder.instance, (GaugeEntry) first);
                gaugeDispatcher.dispatch(gaugeBuilder, (ProcessState) second);
                break;
            case 18:
                DelayWatcher.a((DelayWatcher) this.c, (Path) first, (WatchEvent) second);
                break;
            default:
                // Logs only if a logger is available, the snapshot has both metadata and values,
                // the key has a metadata entry, and that entry has a non-empty choiceId.
                PersonalizationListener listener = (PersonalizationListener) this.c;
                String key = (String) first;
                ConfigSnapshot snapshot = (ConfigSnapshot) second;
                PersonalizationLogger logger = listener.logger;
                // The provider may return null, and then nothing is logged.
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) ((Provider) logger.analyticsProvider).get();
                if (analyticsLogger != null) {
                    JSONObject metadata = snapshot.personalizationMetadata;
                    // length counts JSON keys, so an empty metadata or values object skips
                    // logging.
                    if (metadata.length() >= 1) {
                        JSONObject values = snapshot.values;
                        if (values.length() >= 1) {
                            JSONObject choice = metadata.optJSONObject(key);
                            if (choice != null) {
                                String choiceId = choice.optString("choiceId");
                                if (!choiceId.isEmpty()) {
                                    Map loggedChoices = (Map) logger.loggedChoices;
                                    // Log each choice only once per key.
                                    synchronized (loggedChoices) {
                                        // The check and the put share one lock, so concurrent runs
                                        // log a given key and choice once. For example, key k
                                        // already logged with c1 returns here on c1, but with c2
                                        // it stores c2 and logs again.
                                        if (choiceId.equals(((Map) logger.loggedChoices).get(key))) {
                                            return;
                                        }
                                        ((Map) logger.loggedChoices).put(key, choiceId);
                                    }
                                    // Fields missing from the choice become empty strings through
                                    // optString, and a missing armIndex becomes -1.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("arm_key", key);
                                    bundle.putString("arm_value", values.optString(key));
                                    bundle.putString("personalization_id", choice.optString("personalizationId"));
                                    bundle.putInt("arm_index", choice.optInt("armIndex", -1));
                                    bundle.putString("group", choice.optString("group"));
                                    // The cast requires the provider's logger to be an
                                    // AnalyticsLoggerImpl. Both events use the same origin string.
                                    AnalyticsLoggerImpl loggerImpl = (AnalyticsLoggerImpl) analyticsLogger;
                                    loggerImpl.logEvent("fp", "personalization_assignment", bundle);
                                    // A second event carries only the choice id.
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("_fpid", choiceId);
                                    loggerImpl.logEvent("fp", "_fpc", bundle2);
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Refills the other adapter type. Without a diff result, the list swap and full refresh run
     * while holding the adapter's monitor, and a throwable is captured into a Result instead of
     * propagating. With a diff result, the list is swapped without that lock and the diff drives
     * the notifications.
     */
    private final void a() {
        DiffUtil.DiffResult diffResult = (DiffUtil.DiffResult) this.c;
        MyRecyclerAdapter myRecyclerAdapter = (MyRecyclerAdapter) this.d;
        List list = (List) this.b;
        if (diffResult == null) {
            synchronized (myRecyclerAdapter) {
                try {
                    if (!myRecyclerAdapter.items.isEmpty()) {
                        myRecyclerAdapter.items.clear();
                    }
                    if (list != null) {
                        myRecyclerAdapter.items.addAll((Collection) list);
                    }
                    myRecyclerAdapter.notifyDataSetChanged();
                    Result.constructor_impl(UnitValue.INSTANCE);
                } catch (Throwable th) {
                    Result.constructor_impl(MergeHistoryAndBookmarkKt.createFailure(th));
                }
            }
            return;
        }
        // The new list is in place before the diff is dispatched, so the notified positions refer
        // to the new contents.
        if (!myRecyclerAdapter.items.isEmpty()) {
            myRecyclerAdapter.items.clear();
        }
        if (list != null) {
            myRecyclerAdapter.items.addAll((Collection) list);
        }
        diffResult.dispatchUpdatesTo(myRecyclerAdapter);
    }
}
