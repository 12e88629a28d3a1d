/*
 * Uploads locally stored usage statistics for each past day that has no sent rows yet, then marks
 * that day's rows as sent. doWork runs the StatisticsReportBlock body straight through on the
 * worker thread. The body first handles STATISTICS_SETUP: it groups rows by category code into
 * four name-to-text maps and hands them to StatisticsReporter. It then handles STATISTICS_VIDEO:
 * it sums counts per display label and passes one map, with a device key and version string, to
 * every registered EventListener. Both halves read the global DaoSession from AppState, and the
 * video half also needs the application context from AppUtilities.
 */
package com.obvador.framework.worker;

import android.content.Context;
import android.database.Cursor;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.obvador.framework.R;
import com.obvador.framework.db.StatisticsSetupDao;
import com.obvador.framework.db.StatisticsVideoDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import timber.log.Timber;

import org.greenrobot.greendao.AbstractDaoSession;
import unnamed.AppState;
import unnamed.AppUtilities;
import unnamed.AppUtils;
import unnamed.ChannelHelper;
import unnamed.CloseableUtils;
import unnamed.ConfigHolder;
import kotlin.coroutines.Continuation;
import unnamed.CoroutineHelper;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import unnamed.DaoSession;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import unnamed.DeviceIdentity;
import unnamed.EventListener;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ListenerRegistry;
import unnamed.PackageNameHelper;
import org.greenrobot.greendao.query.QueryBuilder;
import kotlin.ResultKt;
import unnamed.PreferenceStore;
import unnamed.StatisticsReporter;
import unnamed.StatisticsSetup;
import unnamed.StatisticsVideo;
import kotlin.text.StringsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import unnamed.VersionHelper;

/**
 * Holds no fields. Each run reads the database, context and listeners from global singletons and
 * keeps its working data in local variables.
 */
public final class MetaInfoWorker extends Worker {

    /**
     * The Kotlin null checks throw if a null context or null parameters are passed; the superclass
     * keeps both.
     */
    public MetaInfoWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParams, "workerParams");
    }

    @Override
    public final ListenableWorker.Result doWork() {
        Objects.requireNonNull(Timber.Forest);
        try {
            // The statistics pass runs on the worker thread, and this method returns only after
            // it has finished.
            new StatisticsReportBlock(null).invokeSuspend(Unit.INSTANCE);
            return new ListenableWorker.Result.Success();
        } catch (Exception unused) {
            Objects.requireNonNull(Timber.Forest);
            return ListenableWorker.Result.retry();
        }
    }

    @DebugMetadata(c = "com.obvador.framework.worker.MetaInfoWorker$doWork$1", f = "MetaInfoWorker.kt", l = {}, m = "invokeSuspend")
    final class StatisticsReportBlock extends SuspendLambda implements Function2<Object, Object, Object> {
        public StatisticsReportBlock(Continuation<? super StatisticsReportBlock> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the value passed in is a failed Result; doWork passes Unit, so nothing
            // is thrown from here.
            ResultKt.throwOnFailure(obj);
            // Days with setup statistics that have not been uploaded yet
            ArrayList arrayList = new ArrayList();
            try {
                // Selects each day that has no row with FStatus 1 at all. For example, a day whose
                // rows are at status 0 and 0 is returned, while a day with rows at status 0 and 1
                // is skipped entirely.
                String stringPlus = "SELECT DISTINCT " + StatisticsSetupDao.Properties.Day.columnName + " FROM " + "STATISTICS_SETUP" + " WHERE " + StatisticsSetupDao.Properties.Day.columnName + " NOT IN ( SELECT " + StatisticsSetupDao.Properties.Day.columnName + " FROM " + "STATISTICS_SETUP" + " WHERE " + StatisticsSetupDao.Properties.FStatus.columnName + " = 1)";
                Objects.requireNonNull(Timber.Forest);
                AppState appState = AppState.instance;
                AbstractDaoSession daoSession = AppState.daoSession;
                Intrinsics.checkNotNull(daoSession);
                // If the session is null or the query fails, the outer catch only logs. The day
                // list is then empty or partly filled, and the setup half handles only those days.
                Cursor cursor = daoSession.getDatabase().rawQuery(stringPlus, null);
                Intrinsics.checkNotNullExpressionValue(cursor, "AppData.getDaoSession().\u2026abase.rawQuery(sql, null)");
                try {
                    // moveToFirst returns false on an empty result, which skips the loop; column 0
                    // of each row is the day string.
                    if (cursor.moveToFirst()) {
                        do {
                            String string = cursor.getString(0);
                            Intrinsics.checkNotNullExpressionValue(string, "c.getString(0)");
                            arrayList.add(string);
                        } while (cursor.moveToNext());
                    }
                } catch (Throwable th) {
                    // Closes the cursor while keeping the original exception as the primary one,
                    // then rethrows so the outer catch sees it.
                    CloseableUtils.closeFinally(cursor, th);
                    throw th;
                }
                // Normal-path close, so the cursor is closed once on either path.
                CloseableUtils.closeFinally(cursor, null);
            } catch (Exception unused) {
                Objects.requireNonNull(Timber.Forest);
            }
            Timber.Forest forest = Timber.Forest;
            String.valueOf(arrayList);
            Objects.requireNonNull(forest);
            if (!arrayList.isEmpty()) {
                // Drops today's date, formatted as yyyy-MM-dd, so the current day is handled on a
                // later run. The removal only matches when the Day column stores dates in this
                // same pattern, and DISTINCT allows at most one match.
                String format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
                Intrinsics.checkNotNullExpressionValue(format, "formatter.format(currentTime)");
                arrayList.remove(format);
            }
            String.valueOf(arrayList);
            // Four reusable name-to-text maps, one for each category code 1 to 4, plus the list of
            // rows to write back. All are cleared at the start of each day so nothing carries over
            // between days.
            HashMap hashMap = new HashMap();
            HashMap hashMap2 = new HashMap();
            HashMap hashMap3 = new HashMap();
            HashMap hashMap4 = new HashMap();
            ArrayList arrayList3 = new ArrayList();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                String date = (String) it.next();
                hashMap.clear();
                hashMap2.clear();
                hashMap3.clear();
                hashMap4.clear();
                arrayList3.clear();
                Intrinsics.checkNotNullParameter(date, "day");
                List list;
                try {
                    AppState appState2 = AppState.instance;
                    DaoSession daoSession2 = AppState.daoSession;
                    Intrinsics.checkNotNull(daoSession2);
                    QueryBuilder<StatisticsSetup> queryBuilder = daoSession2.getStatisticsSetupDao().queryBuilder();
                    // Fetches only this day's unsent rows. Ordering by Id fixes the order in which
                    // appendChildEntry concatenates child entries.
                    queryBuilder.where(StatisticsSetupDao.Properties.Day.eq(date), StatisticsSetupDao.Properties.FStatus.eq(0));
                    queryBuilder.orderAsc(StatisticsSetupDao.Properties.Id);
                    list = queryBuilder.list();
                    Intrinsics.checkNotNullExpressionValue(list, "AppData\n                \u2026)\n                .list()");
                } catch (Exception unused2) {
                    // On a query failure the day continues with the list that AppUtils.newTreeList
                    // returns instead of database rows.
                    list = AppUtils.newTreeList(Timber.Forest);
                }
                List<StatisticsSetup> newTreeList = list;
                for (StatisticsSetup statisticsSetup : newTreeList) {
                    // Marks the row as sent only in memory; the change reaches the database
                    // through updateInTx after reporting. A row whose category code is none of 1
                    // to 4 is still marked and saved, but it is not reported.
                    statisticsSetup.setFStatus(1);
                    AppState appState3 = AppState.instance;
                    // getCategoryCode can be called up to four times per row, and the first code
                    // that matches picks the map.
                    if (Intrinsics.areEqual(appState3.getCategoryCode(statisticsSetup.getName()), "1")) {
                        MetaInfoWorker.appendChildEntry(MetaInfoWorker.this, hashMap, statisticsSetup);
                    } else if (Intrinsics.areEqual(appState3.getCategoryCode(statisticsSetup.getName()), "2")) {
                        MetaInfoWorker.appendChildEntry(MetaInfoWorker.this, hashMap2, statisticsSetup);
                    } else if (Intrinsics.areEqual(appState3.getCategoryCode(statisticsSetup.getName()), "3")) {
                        MetaInfoWorker.appendChildEntry(MetaInfoWorker.this, hashMap3, statisticsSetup);
                    } else if (Intrinsics.areEqual(appState3.getCategoryCode(statisticsSetup.getName()), "4")) {
                        MetaInfoWorker.appendChildEntry(MetaInfoWorker.this, hashMap4, statisticsSetup);
                    }
                    arrayList3.add(statisticsSetup);
                }
                if (!hashMap.isEmpty()) {
                    // Each category is reported only when it collected at least one row, together
                    // with its code and the day. If report throws, the exception leaves the pass
                    // before updateInTx, so these rows stay at status 0 and doWork returns retry.
                    StatisticsReporter.report("1", date, hashMap);
                    Timber.Forest forest2 = Timber.Forest;
                    hashMap.size();
                    hashMap.toString();
                    Objects.requireNonNull(forest2);
                }
                if (!hashMap2.isEmpty()) {
                    StatisticsReporter.report("2", date, hashMap2);
                    Timber.Forest forest3 = Timber.Forest;
                    hashMap2.size();
                    hashMap2.toString();
                    Objects.requireNonNull(forest3);
                }
                if (!hashMap3.isEmpty()) {
                    StatisticsReporter.report("3", date, hashMap3);
                    Timber.Forest forest4 = Timber.Forest;
                    hashMap3.size();
                    hashMap3.toString();
                    Objects.requireNonNull(forest4);
                }
                if (!hashMap4.isEmpty()) {
                    StatisticsReporter.report("4", date, hashMap4);
                    Timber.Forest forest5 = Timber.Forest;
                    hashMap4.size();
                    hashMap4.toString();
                    Objects.requireNonNull(forest5);
                }
                // Writes the status change for every fetched row of the day in one transaction. A
                // failure here is only logged, so rows that were already reported stay at status 0
                // and are selected again on a later run.
                if (!arrayList3.isEmpty()) {
                    try {
                        AppState appState4 = AppState.instance;
                        DaoSession daoSession4 = AppState.daoSession;
                        Intrinsics.checkNotNull(daoSession4);
                        daoSession4.getStatisticsSetupDao().updateInTx(arrayList3);
                    } catch (Exception unused3) {
                        Objects.requireNonNull(Timber.Forest);
                    }
                }
            }
            // Days with video statistics that have not been uploaded yet
            ArrayList arrayList4 = new ArrayList();
            try {
                // Selects days the same way as for setup rows, but against STATISTICS_VIDEO;
                // today's date is again removed below.
                String stringPlus2 = "SELECT DISTINCT " + StatisticsVideoDao.Properties.Day.columnName + " FROM " + "STATISTICS_VIDEO" + " WHERE " + StatisticsVideoDao.Properties.Day.columnName + " NOT IN ( SELECT " + StatisticsVideoDao.Properties.Day.columnName + " FROM " + "STATISTICS_VIDEO" + " WHERE " + StatisticsVideoDao.Properties.FStatus.columnName + " = 1)";
                Objects.requireNonNull(Timber.Forest);
                AppState appState5 = AppState.instance;
                AbstractDaoSession daoSession5 = AppState.daoSession;
                Intrinsics.checkNotNull(daoSession5);
                Cursor cursor2 = daoSession5.getDatabase().rawQuery(stringPlus2, null);
                Intrinsics.checkNotNullExpressionValue(cursor2, "AppData.getDaoSession().\u2026abase.rawQuery(sql, null)");
                try {
                    if (cursor2.moveToFirst()) {
                        do {
                            String string2 = cursor2.getString(0);
                            Intrinsics.checkNotNullExpressionValue(string2, "c.getString(0)");
                            arrayList4.add(string2);
                        } while (cursor2.moveToNext());
                    }
                } catch (Throwable th) {
                    CloseableUtils.closeFinally(cursor2, th);
                    throw th;
                }
                CloseableUtils.closeFinally(cursor2, null);
            } catch (Exception unused4) {
                Objects.requireNonNull(Timber.Forest);
            }
            Timber.Forest forest6 = Timber.Forest;
            String.valueOf(arrayList4);
            Objects.requireNonNull(forest6);
            if (!arrayList4.isEmpty()) {
                String format2 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
                Intrinsics.checkNotNullExpressionValue(format2, "formatter.format(currentTime)");
                arrayList4.remove(format2);
            }
            String.valueOf(arrayList4);
            // Label-to-count map and write-back list, reused and cleared for each day like the
            // setup maps.
            HashMap hashMap5 = new HashMap();
            ArrayList arrayList5 = new ArrayList();
            Iterator it2 = arrayList4.iterator();
            while (it2.hasNext()) {
                String date2 = (String) it2.next();
                hashMap5.clear();
                arrayList5.clear();
                Intrinsics.checkNotNullParameter(date2, "day");
                List<StatisticsVideo> newTreeList2;
                try {
                    AppState appState6 = AppState.instance;
                    DaoSession daoSession6 = AppState.daoSession;
                    Intrinsics.checkNotNull(daoSession6);
                    QueryBuilder<StatisticsVideo> queryBuilder2 = daoSession6.getStatisticsVideoDao().queryBuilder();
                    // No ordering is applied here; order has no effect on the result because the
                    // counts are summed.
                    queryBuilder2.where(StatisticsVideoDao.Properties.Day.eq(date2), StatisticsVideoDao.Properties.FStatus.eq(0));
                    newTreeList2 = queryBuilder2.build().list();
                    Intrinsics.checkNotNullExpressionValue(newTreeList2, "{\n            AppData.ge\u2026        .list()\n        }");
                } catch (Exception unused5) {
                    newTreeList2 = AppUtils.newTreeList(Timber.Forest);
                }
                Timber.Forest forest7 = Timber.Forest;
                newTreeList2.size();
                Objects.requireNonNull(forest7);
                for (StatisticsVideo statisticsVideo : newTreeList2) {
                    // Marks every fetched row and queues it for write-back before its label is
                    // resolved, so a row counts as sent even when its label falls back to a
                    // generic text.
                    statisticsVideo.setFStatus(1);
                    arrayList5.add(statisticsVideo);
                    AppState appState8 = AppState.instance;
                    // A null source id fails the not-null check. That check sits outside the label
                    // try block, so the exception ends the run with retry.
                    Number sourceId = statisticsVideo.getSourceId();
                    Intrinsics.checkNotNullExpressionValue(sourceId, "v.sourceId");
                    long longValue = sourceId.longValue();
                    // Display name of the source the video was watched from
                    String sourceFrom;
                    try {
                        // Maps the source id to a display label from resources. Fixed ids pick a
                        // set entry of source_from_string or source_from_sh: id 8 takes index 4 of
                        // source_from_string, and id 16 takes index 0 of source_from_sh. Some ids
                        // share a label, such as 12 and 19, or 14 and 15, and their counts are
                        // then merged under it.
                        if (longValue == 8L) {
                            Context context = AppUtilities.appContext;
                            if (context == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                            sourceFrom = context.getResources().getStringArray(R.array.source_from_string)[4];
                            Intrinsics.checkNotNullExpressionValue(sourceFrom, "FrameworkData.context.re\u2026ay.source_from_string)[4]");
                        } else if (longValue == 10L) {
                            Context context = AppUtilities.appContext;
                            if (context == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                            sourceFrom = context.getResources().getStringArray(R.array.source_from_string)[5];
                            Intrinsics.checkNotNullExpressionValue(sourceFrom, "FrameworkData.context.re\u2026ay.source_from_string)[5]");
                        } else if (longValue == 9L) {
                            Context context = AppUtilities.appContext;
                            if (context == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                            sourceFrom = context.getResources().getStringArray(R.array.source_from_string)[1];
                            Intrinsics.checkNotNullExpressionValue(sourceFrom, "FrameworkData.context.re\u2026ay.source_from_string)[1]");
                        } else if (longValue == 5L) {
                            Context context = AppUtilities.appContext;
                            if (context == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                            sourceFrom = context.getResources().getStringArray(R.array.source_from_string)[3];
                            Intrinsics.checkNotNullExpressionValue(sourceFrom, "FrameworkData.context.re\u2026ay.source_from_string)[3]");
                        } else if (longValue == 12L || longValue == 19L) {
                            Context context = AppUtilities.appContext;
                            if (context == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                            sourceFrom = context.getResources().getStringArray(R.array.source_from_string)[7];
                            Intrinsics.checkNotNullExpressionValue(sourceFrom, "FrameworkData.context.re\u2026ring\n                )[7]");
                        } else if (longValue == 13L) {
                            Context context = AppUtilities.appContext;
                            if (context == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                            sourceFrom = context.getResources().getStringArray(R.array.source_from_string)[8];
                            Intrinsics.checkNotNullExpressionValue(sourceFrom, "FrameworkData.context.re\u2026ay.source_from_string)[8]");
                        } else if (longValue == 16L) {
                            Context context = AppUtilities.appContext;
                            if (context == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                            sourceFrom = context.getResources().getStringArray(R.array.source_from_sh)[0];
                            Intrinsics.checkNotNullExpressionValue(sourceFrom, "FrameworkData.context.re\u2026.array.source_from_sh)[0]");
                        } else if (longValue == 17L) {
                            Context context = AppUtilities.appContext;
                            if (context == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                            sourceFrom = context.getResources().getStringArray(R.array.source_from_sh)[1];
                            Intrinsics.checkNotNullExpressionValue(sourceFrom, "FrameworkData.context.re\u2026.array.source_from_sh)[1]");
                        } else if (longValue == 18L) {
                            Context context = AppUtilities.appContext;
                            if (context == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                            sourceFrom = context.getResources().getStringArray(R.array.source_from_sh)[2];
                            Intrinsics.checkNotNullExpressionValue(sourceFrom, "FrameworkData.context.re\u2026.array.source_from_sh)[2]");
                        } else if (longValue == 20L) {
                            Context context = AppUtilities.appContext;
                            if (context == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                            sourceFrom = context.getResources().getStringArray(R.array.source_from_string)[9];
                            Intrinsics.checkNotNullExpressionValue(sourceFrom, "FrameworkData.context.re\u2026ay.source_from_string)[9]");
                        } else if (longValue == 21L) {
                            Context context = AppUtilities.appContext;
                            if (context == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                            sourceFrom = context.getResources().getStringArray(R.array.source_from_string)[10];
                            Intrinsics.checkNotNullExpressionValue(sourceFrom, "FrameworkData.context.re\u2026y.source_from_string)[10]");
                        } else if (longValue == 9000L) {
                            Context context = AppUtilities.appContext;
                            if (context == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                            sourceFrom = context.getResources().getString(R.string.source_from);
                            Intrinsics.checkNotNullExpressionValue(sourceFrom, "FrameworkData.context.re\u2026ing(R.string.source_from)");
                        } else if (longValue == 15L || longValue == 14L) {
                            Context context = AppUtilities.appContext;
                            if (context == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                            sourceFrom = context.getResources().getString(R.string.quick_see);
                            Intrinsics.checkNotNullExpressionValue(sourceFrom, "FrameworkData.context.re\u2026ick_see\n                )");
                        } else if (longValue == 101L || 1000L <= longValue && longValue < 10000L) {
                            Context context = AppUtilities.appContext;
                            if (context == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("context");
                                throw null;
                            }
                            sourceFrom = context.getResources().getStringArray(R.array.tabs)[2];
                            Intrinsics.checkNotNullExpressionValue(sourceFrom, "FrameworkData.context.re\u2026tabs\n                )[2]");
                        } else {
                            // Any other id is looked up in the shared AppState.sourceNameMap. If
                            // the key is present but maps to null, the not-null check throws, and
                            // the label becomes the source_from text followed by the id. For id 42
                            // that is the source_from text plus 42.
                            Long sourceKey = longValue;
                            if (AppState.sourceNameMap.containsKey(sourceKey)) {
                                try {
                                    Object sourceName = AppState.sourceNameMap.get(longValue);
                                    Intrinsics.checkNotNull(sourceName);
                                    sourceFrom = (String) sourceName;
                                } catch (Exception unused8) {
                                    StringBuilder builder = new StringBuilder();
                                    Context context = AppUtilities.appContext;
                                    if (context == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("context");
                                        throw null;
                                    }
                                    sourceFrom = builder.append(context.getString(R.string.source_from)).append(longValue).toString();
                                }
                            } else {
                                // Ids absent from the map all share the source_from_other label,
                                // so their counts merge.
                                Context context = AppUtilities.appContext;
                                if (context == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("context");
                                    throw null;
                                }
                                sourceFrom = context.getString(R.string.source_from_other);
                                Intrinsics.checkNotNullExpressionValue(sourceFrom, "FrameworkData.context.ge\u2026string.source_from_other)");
                            }
                        }
                    } catch (Exception unused9) {
                        // Fallback when a resource lookup fails, for example an index past the end
                        // of the array: the label is the source_from text with the id appended.
                        // The context is read again here, so an unset context throws from this
                        // catch and escapes to doWork.
                        StringBuilder builder = new StringBuilder();
                        Context context = AppUtilities.appContext;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        sourceFrom = builder.append(context.getString(R.string.source_from)).append(longValue).toString();
                    }
                    // Sums num per label. Two rows with source 8 and nums 2 and 3 give one entry,
                    // under entry 4 of source_from_string, holding 5. The first value is stored as
                    // the row's own Number and later sums as Long.
                    if (hashMap5.containsKey(sourceFrom)) {
                        Object obj2 = hashMap5.get(sourceFrom);
                        Intrinsics.checkNotNull(obj2);
                        hashMap5.put(sourceFrom, Long.valueOf(statisticsVideo.getNum().longValue() + ((Number) obj2).longValue()));
                    } else {
                        hashMap5.put(sourceFrom, statisticsVideo.getNum());
                    }
                }
                if (!hashMap5.isEmpty()) {
                    // Turns each summed count into its decimal string, so every count value passed
                    // to listeners is a string.
                    HashMap hashMap6 = new HashMap();
                    for (Map.Entry entry : (Set<Map.Entry>) hashMap5.entrySet()) {
                        hashMap6.put(entry.getKey(), String.valueOf(((Number) entry.getValue()).longValue()));
                    }
                    Timber.Forest forest8 = Timber.Forest;
                    hashMap6.size();
                    Objects.requireNonNull(forest8);
                    HashMap hashMap7 = new HashMap();
                    Context context = AppUtilities.appContext;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    // A null or blank channel becomes F; otherwise the channel is fetched a second
                    // time and used as it is.
                    String channel = ChannelHelper.getChannel(context);
                    boolean z = false;
                    if (channel == null || StringsKt.isBlank(channel)) {
                        z = true;
                    }
                    if (z) {
                        channel = "F";
                    } else {
                        Context context2 = AppUtilities.appContext;
                        if (context2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        channel = ChannelHelper.getChannel(context2);
                    }
                    Context context3 = AppUtilities.appContext;
                    if (context3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    // Version name, version code and package name make up the V entry below.
                    String versionName = VersionHelper.getVersionName(context3);
                    Context context4 = AppUtilities.appContext;
                    if (context4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    String valueOf = String.valueOf(VersionHelper.getVersionCode(context4));
                    String appPackageName = PackageNameHelper.getAppPackageName();
                    Intrinsics.checkNotNullExpressionValue(appPackageName, "getAppPackageName()");
                    // Cached device id, else the stored one, else a newly generated one
                    String deviceId;
                    // Double-checked locking. The read outside the lock skips locking once an id
                    // is cached, and the second read inside the lock keeps two threads from both
                    // loading or generating an id.
                    if (DeviceIdentity.udid == null) {
                        synchronized (DeviceIdentity.class) {
                            if (DeviceIdentity.udid == null) {
                                // An id stored under KEY_UDID is cached in DeviceIdentity.udid; if
                                // none is stored, generateUniqueDeviceId supplies the id.
                                String savedId = PreferenceStore.getInstance().preferences.getString("KEY_UDID", null);
                                if (savedId != null) {
                                    DeviceIdentity.udid = savedId;
                                    deviceId = DeviceIdentity.udid;
                                } else {
                                    deviceId = DeviceIdentity.generateUniqueDeviceId();
                                }
                            } else {
                                deviceId = DeviceIdentity.udid;
                            }
                        }
                    } else {
                        deviceId = DeviceIdentity.udid;
                    }
                    Intrinsics.checkNotNullExpressionValue(deviceId, "getUniqueDeviceId()");
                    // Key joins the device id and the day with a hyphen. V joins its parts with no
                    // separator: version 1.2, channel F, code 12 and package p give 1.2F12p.
                    hashMap7.put("Key", deviceId + '-' + date2);
                    hashMap7.put("V", versionName + channel + valueOf + appPackageName);
                    // All per-label counts go into the same map after Key and V.
                    hashMap7.putAll(hashMap6);
                    // Every registered listener receives the same map under the event name
                    // USER_SEE_VIDEOS. A listener's exception is swallowed so the others still
                    // run. With no listener list, nothing is delivered, but the rows below are
                    // still marked sent.
                    List list2 = ListenerRegistry.listeners;
                    if (list2 != null) {
                        for (EventListener eventListener : (List<EventListener>) list2) {
                            try {
                                eventListener.onEvent("USER_SEE_VIDEOS", hashMap7);
                            } catch (Exception unused6) {
                            }
                        }
                    }
                    Timber.Forest forest9 = Timber.Forest;
                    hashMap5.size();
                    String.valueOf(hashMap5);
                    Objects.requireNonNull(forest9);
                }
                // Saves status 1 for the day's video rows only after the listeners have run. A
                // failed update is only logged, and the rows are selected again on a later run.
                if (!arrayList5.isEmpty()) {
                    try {
                        AppState appState7 = AppState.instance;
                        DaoSession daoSession7 = AppState.daoSession;
                        Intrinsics.checkNotNull(daoSession7);
                        daoSession7.getStatisticsVideoDao().updateInTx(arrayList5);
                    } catch (Exception unused7) {
                        Objects.requireNonNull(Timber.Forest);
                    }
                }
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new StatisticsReportBlock((Continuation) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((StatisticsReportBlock) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Appends one fragment of the form childName(num)| to the entry for the row's name. Rows (A,
     * x, 3) and then (A, y, 5) leave A mapped to x(3)|y(5)|. The worker argument is only
     * null-checked.
     */
    public static final void appendChildEntry(MetaInfoWorker metaInfoWorker, HashMap hashMap, StatisticsSetup statisticsSetup) {
        Objects.requireNonNull(metaInfoWorker);
        String stringPlus2 = statisticsSetup.getChildName() + "(" + statisticsSetup.getNum() + ")|";
        if (hashMap.containsKey(statisticsSetup.getName())) {
            String name = statisticsSetup.getName();
            Intrinsics.checkNotNullExpressionValue(name, "item.name");
            Object str = hashMap.get(statisticsSetup.getName());
            Intrinsics.checkNotNull(str);
            hashMap.put(name, (String) str + stringPlus2);
            return;
        }
        String name2 = statisticsSetup.getName();
        Intrinsics.checkNotNullExpressionValue(name2, "item.name");
        hashMap.put(name2, stringPlus2);
    }
}
