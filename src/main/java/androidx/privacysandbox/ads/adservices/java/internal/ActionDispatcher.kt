/*
 * A single class implements many unrelated callback interfaces. Each override casts the two values
 * captured at construction to the types that callback needs and forwards to them. Where one
 * interface serves several callers, the integer kind picks a branch, and any kind no branch names
 * falls to the else branch. The largest path turns a set of player event flags into session
 * bookkeeping and then into metrics reports, in a fixed order: timeline, DRM type, errors, track
 * formats, network type, playback state and finally a full session reset. Other paths prune or
 * load event-store rows in SQLite, launch or acknowledge billing flows, report ad revenue and
 * build track-selection candidates. The casts are unchecked, so an instance must only be
 * registered for the callback that matches the values it was built with, or a ClassCastException
 * follows.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import admob.AppOpenAdManager
import admob.InterstitialAdManager
import admob.RewardedAdManager
import analytics.AnalyticsCollector
import analytics.EventTime
import analytics.MediaMetricsListener
import analytics.MetricsEventBuilders
import analytics.SessionDescriptor
import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.graphics.Point
import android.media.DeniedByServerException
import android.media.MediaCodec
import android.media.MediaDrm
import android.media.MediaDrmResetException
import android.media.NotProvisionedException
import android.os.BaseBundle
import android.os.SystemClock
import android.system.ErrnoException
import android.system.OsConstants
import android.util.Log
import android.util.SparseArray
import androidx.concurrent.futures.CallbackToFutureAdapter
import audio.AudioSinkInitException
import audio.AudioSinkWriteException
import billing.AcknowledgeListener
import app.logging.BillingHelper as BillingClientWrapper
import app.logging.BillingResult as BillingResponse
import billing.ProStatus
import billing.PurchasesQueryListener
import billing.SkuDetailsQueryListener
import clientmetrics.DropReason
import collect.CollectPreconditions
import collect.ImmutableCollection
import collect.ImmutableCollectionBuilder
import collect.ImmutableList
import com.adcolony.sdk.x2
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter
import com.chartboost.sdk.impl.g0_2
import com.chartboost.sdk.impl.wb_2
import com.chartboost.sdk.impl.y1_2
import com.example.appboilerplate.activities.HomeDrawersActivity
import com.example.appboilerplate.activities.HomeDrawersPurchaseTask
import com.example.appboilerplate.activities.SubscriptionActivity
import com.example.appboilerplate.activities.TrialActivity
import com.example.appboilerplate.activities.updated.UpdatedSubscriptionActivity
import com.example.appboilerplate.utils.PermissionHelper
import com.example.appboilerplate.utils.PermissionRequest
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FetchedAppSettings
import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.sdk.InitializationListener
import com.dorberia.pentabitessentials.ads_manager.AdsInitCallback
import com.dorberia.pentabitessentials.ads_manager.IronSourceImpressionListener
import com.dorberia.pentabitessentials.logs_manager.AppsKitSDKLogType
import com.dorberia.pentabitessentials.logs_manager.AnalyticsLogger as LogsManager
import com.dorberia.pentabitessentials.utils.AppsKitSDKUtils
import com.dorberia.wallpaper.R
import common.TaggedHolder
import prefs.AppPreferences as RemoteConfigFlags
import coroutines.Deferred
import datasource.FileDataSourceException
import datasource.HttpDataSourceException
import datasource.InvalidContentTypeException
import datasource.InvalidResponseCodeException
import datasource.UdpDataSourceException
import drm.DrmSessionException
import drm.KeysExpiredException
import drm.MediaDrmCallbackException
import errorcodes.ErrorInfo
import eventstore.DatabaseFunction
import eventstore.EventMetadata
import eventstore.EventStore
import eventstore.PersistedEvent
import analytics.AdsSdkHelper as ImpressionEventFactory
import mediacodec.CodecDecoderException
import mediacodec.DecoderInitException
import mediautil.FlagSet
import mediautil.IterationFinishedListener
import mediautil.ListenerEvent
import mediautil.MediaUtil
import mediautil.NetworkTypeObserver
import permissions.PermissionResultListener
import player.DrmUuids
import player.Format
import player.ParserException
import player.Player
import player.PlayerImpl
import player.PlayerPlaybackException
import player.TrackGroupInfo
import runners.RunnableTask
import runtime.TransportContext
import scheduling.Uploader
import source.MediaLoadData
import source.TrackGroup
import synchronization.CriticalSection
import trackselection.LanguageTrackInfo
import trackselection.SelectionParameters
import trackselection.TrackInfoFactory
import trackselection.VideoTrackInfo
import transport.Priority
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Arrays
import java.util.Date

/**
 * Shared callback implementation; [kind] selects the behaviour for callbacks
 * that serve more than one caller, [firstArg] and [secondArg] hold the captured values.
 */
class ActionDispatcher(kind: Int, arg0: Any?, arg1: Any?) :
    CallbackToFutureAdapter.Resolver<Any?>, OnUserEarnedRewardListener, PurchasesQueryListener,
    SkuDetailsQueryListener, AcknowledgeListener, PermissionResultListener,
    ViewIndexingTrigger.OnShakeListener, Continuation<Any?, Any?>, InitializationListener,
    OnCompleteListener<Any?>, OnPaidEventListener, TrackInfoFactory, CriticalSection<Any?>,
    wb_2.b_2, FileDownloadTask.Callback, DatabaseFunction<Any?, Any?>,
    IterationFinishedListener<Any?>, ListenerEvent<Any?> {
    /**
     * Branch selector read only by apply, onSkuDetailsResponse, createCandidates, execute,
     * onPurchaseAcknowledged, onPaidEvent and then; every other override ignores it.
     */
    @JvmField
    val kind: Int
    /**
     * First captured value, typed Any? and cast by each override to what it needs, for example an
     * EventStore in apply, SelectionParameters in createCandidates and an EventTime in invoke.
     */
    @JvmField
    val firstArg: Any?
    @JvmField
    val secondArg: Any?

    init {
        // All three fields are vals assigned once here, so a dispatcher stays bound to one pairing
        // of values for its whole lifetime.
        this.kind = kind
        firstArg = arg0
        secondArg = arg1
    }

    /**
     * Forwards both captured values to the static g0_2.a; firstArg must be a g0_2 and secondArg a
     * y1_2.
     */
    override fun a() {
        g0_2.a(firstArg as g0_2, secondArg as y1_2)
    }

    /**
     * firstArg must be the Activity and secondArg the ReviewManager; the finished task is passed
     * on as received to AppsKitSDKUtils.completeReviewRequest.
     */
    override fun onComplete(task: Task<Any?>) {
        val key = secondArg as com.google.android.play.core.review.ReviewManager
        AppsKitSDKUtils.completeReviewRequest(firstArg as Activity, key, task)
    }

    /**
     * Handles one batch of player events for the MediaMetricsListener o. firstArg is the
     * AnalyticsCollector whose eventTimes supply an EventTime per flagged event, and secondArg is
     * the Player, which must be a PlayerImpl for the later casts. Session updates run per flag
     * first, then every metrics step below uses one shared timestamp. Flag 1028 is handled last.
     */
    override fun handleTracksChanged(o: Any?, flagSet: FlagSet) {
        val collector = firstArg as AnalyticsCollector
        val player = secondArg as Player
        val allEventTimes = collector.eventTimes
        // Copies only the EventTime of each set flag into a sparse array sized to the flag count.
        // A flag with no stored EventTime fails the non-null cast right away, before any session
        // is touched.
        val eventTimes = SparseArray<EventTime>(flagSet.flags.size())
        for (index in 0 until flagSet.flags.size()) {
            val event = flagSet.flagAt(index)
            val eventTime = allEventTimes.get(event) as EventTime
            eventTimes.append(event, eventTime)
        }
        val listener = o as MediaMetricsListener
        // With an empty flag set every step is skipped, including the network and playback-state
        // reports.
        if (flagSet.flags.size() != 0) {
            for (index in 0 until flagSet.flags.size()) {
                val event = flagSet.flagAt(index)
                // Every set flag was copied into eventTimes by the first loop, so this non-null
                // assertion holds for each flag visited here.
                val eventTime = eventTimes.get(event)!!
                // Flag 0: the manager adopts the event's timeline. A session is removed when it
                // cannot be remapped from the old timeline to the new one, or when it has already
                // finished at this event time. Only a session that remaps and is still running
                // survives.
                if (event == 0) {
                    val manager = listener.sessionManager
                    // Session map changes happen under the manager's monitor, the same lock taken
                    // in the flag 11 and flag 1028 branches.
                    synchronized(manager) {
                        checkNotNull(manager.listener)
                        // The old timeline must be read before the assignment so each descriptor
                        // can be remapped from it onto the new one.
                        val previousTimeline = manager.currentTimeline
                        manager.currentTimeline = eventTime.timeline
                        val iterator = manager.sessions.values.iterator()
                        while (iterator.hasNext()) {
                            val descriptor = iterator.next() as SessionDescriptor
                            if (descriptor.tryResolvingToNewTimeline(previousTimeline, manager.currentTimeline) &&
                                !descriptor.isFinishedAtEventTime(eventTime)
                            ) {
                                continue
                            }
                            // Removal goes through the iterator so the loop can keep walking the
                            // same values view.
                            iterator.remove()
                            // Only sessions that were created are announced. When the removed
                            // session is the current one, it is cleared before onSessionFinished
                            // is called.
                            if (descriptor.isCreated) {
                                if (descriptor.sessionId == manager.currentSessionId) {
                                    manager.clearCurrentSession(descriptor)
                                }
                                manager.listener.onSessionFinished(eventTime, descriptor.sessionId)
                            }
                        }
                        // Runs once after the loop, however many sessions were removed.
                        manager.updateCurrentSession(eventTime)
                    }
                } else if (event == 11) {
                    // Flag 11 leaves the timeline alone and removes only sessions already finished
                    // at this event time. discontinuityReason is read outside the lock.
                    val manager = listener.sessionManager
                    val reason = listener.discontinuityReason
                    synchronized(manager) {
                        checkNotNull(manager.listener)
                        val isAutoTransition = reason == 0
                        val iterator = manager.sessions.values.iterator()
                        while (iterator.hasNext()) {
                            val descriptor = iterator.next() as SessionDescriptor
                            if (descriptor.isFinishedAtEventTime(eventTime)) {
                                iterator.remove()
                                if (descriptor.isCreated) {
                                    val isCurrent = descriptor.sessionId == manager.currentSessionId
                                    if (isAutoTransition && isCurrent) {
                                        val isActive = descriptor.isActive
                                    }
                                    if (isCurrent) {
                                        manager.clearCurrentSession(descriptor)
                                    }
                                    manager.listener.onSessionFinished(eventTime, descriptor.sessionId)
                                }
                            }
                        }
                        manager.updateCurrentSession(eventTime)
                    }
                } else {
                    // Any flag other than 0 and 11 just lets the manager update its sessions for
                    // that event time.
                    listener.sessionManager.updateSessions(eventTime)
                }
            }
            // One elapsed-realtime reading serves the whole batch, so every report below measures
            // the same interval from listener.startTimeMs.
            val now = SystemClock.elapsedRealtime()
            if (flagSet.flags.get(0)) {
                // Flag 0 is set here, so the first loop stored its EventTime. Timeline metrics are
                // updated only while metricsBuilder is non-null.
                val eventTime = eventTimes.get(0)!!
                if (listener.metricsBuilder != null) {
                    listener.maybeUpdateTimelineMetrics(eventTime.timeline, eventTime.mediaPeriodId)
                }
            }
            // Flag 2 with a live metrics builder: find DRM init data among the selected tracks and
            // record its scheme type.
            if (flagSet.flags.get(2) && listener.metricsBuilder != null) {
                val playerImpl = player as PlayerImpl
                playerImpl.verifyApplicationThread()
                val groups = playerImpl.playbackInfo.trackSelectorResult.tracks.groups.listIterator(0)
                // DRM data of the first selected track that carries any
                var data: DrmInitData? = null
                // The labelled break ends both loops at the first selected track whose format
                // carries DrmInitData. Tracks that are not selected are never examined, even if
                // they carry DRM data.
                outer@ while (groups.hasNext()) {
                    val group = groups.next() as TrackGroupInfo
                    for (trackIndex in 0 until group.length) {
                        if (group.selected[trackIndex]) {
                            data = group.trackGroup.formats[trackIndex].drmInitData
                            if (data != null) {
                                break@outer
                            }
                        }
                    }
                }
                if (data != null) {
                    val builder = listener.metricsBuilder
                    // drmType starts at 1 and is replaced by the first scheme whose UUID matches:
                    // Widevine gives 3, PlayReady 2, ClearKey 6. For schemes [unknown, PlayReady,
                    // Widevine] the loop stops at index 1 with 2. When nothing matches, 1 is
                    // stored.
                    var drmType = 1
                    var schemeIndex = 0
                    while (schemeIndex < data.schemeDataCount) {
                        val uuid = data.get(schemeIndex).uuid
                        if (uuid == DrmUuids.widevineUuid) {
                            drmType = 3
                            break
                        } else if (uuid == DrmUuids.playReadyUuid) {
                            drmType = 2
                            break
                        } else if (uuid == DrmUuids.clearKeyUuid) {
                            drmType = 6
                            break
                        }
                        schemeIndex++
                    }
                    MetricsEventBuilders.setDrmType(builder, drmType)
                }
            }
            // underrunCount grows by one per batch that contains flag 1011.
            if (flagSet.flags.get(1011)) {
                listener.underrunCount++
            }
            // A pending player error is classified into an ErrorInfo pair (code, sub-code),
            // reported once, then cleared.
            val playerError = listener.pendingPlayerError
            if (playerError != null) {
                // ioErrorType 4 chooses between codes 10 and 11 for content-type and parser
                // failures further down.
                val isIoError = listener.ioErrorType == 4
                val errorCode = playerError.errorCode
                val errorInfo: ErrorInfo
                // errorCode 1001 maps to (20, 0) without the cause being examined.
                if (errorCode == 1001) {
                    errorInfo = ErrorInfo(20, 0)
                } else {
                    val isRendererError: Boolean
                    val rendererFormatSupport: Int
                    // Only a PlayerPlaybackException carries renderer details. Any other error
                    // counts as non-renderer with format support 0, so it skips the renderer
                    // branches.
                    if (playerError is PlayerPlaybackException) {
                        isRendererError = playerError.type == 1
                        rendererFormatSupport = playerError.rendererFormatSupport
                    } else {
                        rendererFormatSupport = 0
                        isRendererError = false
                    }
                    // Precondition: every other pending error has a cause; otherwise the non-null
                    // assertion throws NullPointerException.
                    val cause = playerError.cause!!
                    // IOException causes are split by subtype. An InvalidResponseCodeException
                    // keeps the HTTP status as sub-code, so responseCode 404 yields (5, 404).
                    errorInfo = if (cause is IOException) {
                        if (cause is InvalidResponseCodeException) {
                            ErrorInfo(5, cause.responseCode)
                        } else if (cause !is InvalidContentTypeException && cause !is ParserException) {
                            val isHttpError = cause is HttpDataSourceException
                            // Causes that are neither HTTP nor UDP data-source errors are decided
                            // by errorCode 1002, then DRM session failures, then file failures.
                            // Everything else in this group becomes (9, 0).
                            if (!isHttpError && cause !is UdpDataSourceException) {
                                if (errorCode == 1002) {
                                    ErrorInfo(21, 0)
                                } else if (cause is DrmSessionException) {
                                    // A DrmSessionException is likewise expected to have a cause;
                                    // the non-null assertion throws if it does not.
                                    val drmCause = cause.cause!!
                                    val sdkInt = MediaUtil.sdkInt
                                    // The DRM cause is tested in order, each check gated by the
                                    // SDK level at which the platform class exists:
                                    // MediaDrmStateException from 21, MediaDrmResetException from
                                    // 23, NotProvisionedException and DeniedByServerException from
                                    // 18.
                                    if (sdkInt >= 21 && drmCause is MediaDrm.MediaDrmStateException) {
                                        val subErrorCode =
                                            MediaUtil.errorCodeFromDiagnosticsInfo(drmCause.diagnosticInfo)
                                        // The sub-code parsed from diagnosticInfo is mapped by
                                        // errorCodeForMediaDrmErrorCode, and that result picks the
                                        // code: 6002 gives 24, 6003 gives 28, and any value
                                        // outside 6002 to 6005 gives 27. The raw parsed value
                                        // becomes the sub-code.
                                        val drmErrorCode =
                                            when (MediaUtil.errorCodeForMediaDrmErrorCode(subErrorCode)) {
                                                6002 -> 24
                                                6003 -> 28
                                                6004 -> 25
                                                6005 -> 26
                                                else -> 27
                                            }
                                        ErrorInfo(drmErrorCode, subErrorCode)
                                    } else if (sdkInt >= 23 && drmCause is MediaDrmResetException) {
                                        ErrorInfo(27, 0)
                                    } else if (sdkInt >= 18 && drmCause is NotProvisionedException) {
                                        ErrorInfo(24, 0)
                                    } else if (sdkInt >= 18 && drmCause is DeniedByServerException) {
                                        ErrorInfo(29, 0)
                                    } else if (drmCause is MediaDrmCallbackException) {
                                        ErrorInfo(23, 0)
                                    } else if (drmCause is KeysExpiredException) {
                                        ErrorInfo(28, 0)
                                    } else {
                                        ErrorInfo(30, 0)
                                    }
                                } else if (cause is FileDataSourceException && cause.cause is FileNotFoundException) {
                                    // A missing file whose inner cause is an ErrnoException with
                                    // errno EACCES gives (32, 0). Any other missing-file case
                                    // gives (31, 0).
                                    val notFound = cause.cause!!
                                    val cause3 = notFound.cause
                                    if (MediaUtil.sdkInt >= 21 && cause3 is ErrnoException &&
                                        cause3.errno == OsConstants.EACCES
                                    ) {
                                        ErrorInfo(32, 0)
                                    } else {
                                        ErrorInfo(31, 0)
                                    }
                                } else {
                                    ErrorInfo(9, 0)
                                }
                            } else if (NetworkTypeObserver.getInstance(listener.context).getNetworkType() == 1) {
                                // For HTTP and UDP failures, network type 1 from
                                // NetworkTypeObserver yields (3, 0) before the inner cause is
                                // looked at.
                                ErrorInfo(3, 0)
                            } else {
                                // Otherwise the inner cause decides: UnknownHostException gives 6,
                                // SocketTimeoutException gives 7, an HttpDataSourceException of
                                // type 1 gives 4, and anything else gives 8, all with sub-code 0.
                                val cause2 = cause.cause
                                if (cause2 is UnknownHostException) {
                                    ErrorInfo(6, 0)
                                } else if (cause2 is SocketTimeoutException) {
                                    ErrorInfo(7, 0)
                                } else if (isHttpError && (cause as HttpDataSourceException).type == 1) {
                                    ErrorInfo(4, 0)
                                } else {
                                    ErrorInfo(8, 0)
                                }
                            }
                        } else {
                            ErrorInfo(if (isIoError) 10 else 11, 0)
                        }
                    } else if (isRendererError && (rendererFormatSupport == 0 || rendererFormatSupport == 1)) {
                        // Non-IO renderer errors are split by rendererFormatSupport: 0 or 1 give
                        // 35, 3 gives 15, 2 gives 23. Other support values fall through to the
                        // cause checks below.
                        ErrorInfo(35, 0)
                    } else if (isRendererError && rendererFormatSupport == 3) {
                        ErrorInfo(15, 0)
                    } else if (isRendererError && rendererFormatSupport == 2) {
                        ErrorInfo(23, 0)
                    } else if (cause is DecoderInitException) {
                        // Decoder errors take their sub-code from diagnosticInfo. OutOfMemoryError
                        // shares code 14 with codec failures but always has sub-code 0.
                        ErrorInfo(13, MediaUtil.errorCodeFromDiagnosticsInfo(cause.diagnosticInfo))
                    } else if (cause is CodecDecoderException) {
                        ErrorInfo(14, MediaUtil.errorCodeFromDiagnosticsInfo(cause.diagnosticInfo))
                    } else if (cause is OutOfMemoryError) {
                        ErrorInfo(14, 0)
                    } else if (cause is AudioSinkInitException) {
                        // Audio sink failures keep their own numbers as sub-codes: audioTrackState
                        // on init failure, errorCode on write failure.
                        ErrorInfo(17, cause.audioTrackState)
                    } else if (cause is AudioSinkWriteException) {
                        ErrorInfo(18, cause.errorCode)
                    } else if (MediaUtil.sdkInt >= 16 && cause is MediaCodec.CryptoException) {
                        // Crypto exceptions go through the same 6002 to 6005 mapping as
                        // MediaDrmStateException, with the crypto errorCode kept as the raw
                        // sub-code.
                        val subErrorCode = cause.errorCode
                        val drmErrorCode = when (MediaUtil.errorCodeForMediaDrmErrorCode(subErrorCode)) {
                            6002 -> 24
                            6003 -> 28
                            6004 -> 25
                            6005 -> 26
                            else -> 27
                        }
                        ErrorInfo(drmErrorCode, subErrorCode)
                    } else {
                        // Any cause not matched above becomes (22, 0).
                        ErrorInfo(22, 0)
                    }
                }
                // The report carries the elapsed time since listener.startTimeMs, both codes and
                // the original exception.
                listener.playbackSession.reportPlaybackErrorEvent(
                    MetricsEventBuilders.newPlaybackErrorEventBuilder()
                        .setTimeSinceCreatedMillis(now - listener.startTimeMs)
                        .setErrorCode(errorInfo.errorCode)
                        .setSubErrorCode(errorInfo.subErrorCode)
                        .setException(playerError)
                        .build()
                )
                // Clearing pendingPlayerError after the report means a later batch sends the same
                // error again only if a new one is stored.
                listener.reportedEvents = true
                listener.pendingPlayerError = null
            }
            // Flag 2: if at least one of video, audio or text is selected, each type that is not
            // selected but still has a current format is reset to null and the change reported.
            // When none is selected, the current formats are kept. reportTrackChange numbers the
            // slots 1 video, 0 audio, 2 text, unlike the isTypeSelected arguments.
            if (flagSet.flags.get(2)) {
                val playerImpl = player as PlayerImpl
                playerImpl.verifyApplicationThread()
                val tracks = playerImpl.playbackInfo.trackSelectorResult.tracks
                val hasVideo = tracks.isTypeSelected(2)
                val hasAudio = tracks.isTypeSelected(1)
                val hasText = tracks.isTypeSelected(3)
                if (hasVideo || hasAudio || hasText) {
                    if (!hasVideo && !MediaUtil.areEqual(listener.currentVideoFormat, null)) {
                        // wasNull is computed before the field is overwritten, so it describes the
                        // previous format.
                        val wasNull = if (listener.currentVideoFormat == null) 1 else 0
                        listener.currentVideoFormat = null
                        listener.reportTrackChange(1, now, null, wasNull)
                    }
                    if (!hasAudio && !MediaUtil.areEqual(listener.currentAudioFormat, null)) {
                        val wasNull = if (listener.currentAudioFormat == null) 1 else 0
                        listener.currentAudioFormat = null
                        listener.reportTrackChange(0, now, null, wasNull)
                    }
                    if (!hasText && !MediaUtil.areEqual(listener.currentTextFormat, null)) {
                        val wasNull = if (listener.currentTextFormat == null) 1 else 0
                        listener.currentTextFormat = null
                        listener.reportTrackChange(2, now, null, wasNull)
                    }
                }
            }
            // Pending formats stored by invoke are promoted once canReportPendingFormatUpdate
            // allows it. A video format with height -1 stays pending until a later batch brings
            // one with a known height, while audio and text are always cleared once checked.
            if (listener.canReportPendingFormatUpdate(listener.pendingVideoFormat)) {
                val format = listener.pendingVideoFormat.value as Format
                if (format.height != -1) {
                    // A change is reported only when the format differs from the current one; the
                    // pending slot is cleared either way.
                    if (!MediaUtil.areEqual(listener.currentVideoFormat, format)) {
                        val wasNull = if (listener.currentVideoFormat == null) 1 else 0
                        listener.currentVideoFormat = format
                        listener.reportTrackChange(1, now, format, wasNull)
                    }
                    listener.pendingVideoFormat = null
                }
            }
            if (listener.canReportPendingFormatUpdate(listener.pendingAudioFormat)) {
                val format = listener.pendingAudioFormat.value as Format
                if (!MediaUtil.areEqual(listener.currentAudioFormat, format)) {
                    val wasNull = if (listener.currentAudioFormat == null) 1 else 0
                    listener.currentAudioFormat = format
                    listener.reportTrackChange(0, now, format, wasNull)
                }
                listener.pendingAudioFormat = null
            }
            if (listener.canReportPendingFormatUpdate(listener.pendingTextFormat)) {
                val format = listener.pendingTextFormat.value as Format
                if (!MediaUtil.areEqual(listener.currentTextFormat, format)) {
                    val wasNull = if (listener.currentTextFormat == null) 1 else 0
                    listener.currentTextFormat = format
                    listener.reportTrackChange(2, now, format, wasNull)
                }
                listener.pendingTextFormat = null
            }
            // Observer network types are renumbered for the metrics report: 1 becomes 9, 7 becomes
            // 3, 10 becomes 7, and unlisted values such as 6 or 8 become 1. A network event is
            // sent only when the mapped value differs from the last one sent.
            val networkType = when (NetworkTypeObserver.getInstance(listener.context).getNetworkType()) {
                0 -> 0
                1 -> 9
                2 -> 2
                3 -> 4
                4 -> 5
                5 -> 6
                7 -> 3
                9 -> 8
                10 -> 7
                else -> 1
            }
            if (networkType != listener.currentNetworkType) {
                listener.currentNetworkType = networkType
                listener.playbackSession.reportNetworkEvent(
                    MetricsEventBuilders.newNetworkEventBuilder().setNetworkType(networkType)
                        .setTimeSinceCreatedMillis(now - listener.startTimeMs)
                        .build()
                )
            }
            // isSeeking is cleared whenever the player is not in state 2. hasFatalError becomes
            // false once playbackInfo has no error, becomes true only in a batch with flag 10
            // while an error exists, and otherwise keeps its value.
            val playState = player as PlayerImpl
            if (playState.getPlaybackState() != 2) {
                listener.isSeeking = false
            }
            playState.verifyApplicationThread()
            if (playState.playbackInfo.playbackError == null) {
                listener.hasFatalError = false
            } else if (flagSet.flags.get(10)) {
                listener.hasFatalError = true
            }
            // The new state follows a fixed priority: seeking gives 5, then a fatal error gives
            // 13, then player states 4, 2, 3 and 1. Otherwise the previous state is kept. Example:
            // player state 3 with playWhenReady true gives 3 when suppressionReason is 0 and 9
            // when it is not; with playWhenReady false it gives 4.
            val playbackState = playState.getPlaybackState()
            val newState = if (listener.isSeeking) {
                5
            } else if (listener.hasFatalError) {
                13
            } else if (playbackState == 4) {
                11
            } else if (playbackState == 2) {
                // In player state 2, a listener still at 0 or 2 stays at 2. From any other state
                // it becomes 7 when playWhenReady is false, otherwise 6 or 10 depending on whether
                // suppressionReason is 0.
                if (listener.currentPlaybackState != 0 && listener.currentPlaybackState != 2) {
                    if (!playState.getPlayWhenReady()) {
                        7
                    } else {
                        playState.verifyApplicationThread()
                        if (playState.playbackInfo.suppressionReason == 0) 6 else 10
                    }
                } else {
                    2
                }
            } else if (playbackState == 3) {
                if (!playState.getPlayWhenReady()) {
                    4
                } else {
                    playState.verifyApplicationThread()
                    if (playState.playbackInfo.suppressionReason != 0) 9 else 3
                }
            } else if (playbackState == 1 && listener.currentPlaybackState != 0) {
                // Player state 1 gives 12 only after some state has been reported; while the
                // stored state is still 0, it stays 0.
                12
            } else {
                listener.currentPlaybackState
            }
            // Only an actual change is reported. The stored state is updated before the builder
            // reads it, and reportedEvents is set.
            if (listener.currentPlaybackState != newState) {
                listener.currentPlaybackState = newState
                listener.reportedEvents = true
                listener.playbackSession.reportPlaybackStateEvent(
                    com.google.android.gms.internal.ads.a_2.j()
                        .setState(listener.currentPlaybackState)
                        .setTimeSinceCreatedMillis(now - listener.startTimeMs)
                        .build()
                )
            }
            // Flag 1028 runs after every report. The current session is cleared, then every
            // session is removed and each created one is announced as finished, which leaves the
            // manager empty. Unlike the flag 0 and 11 branches, a null manager.listener is
            // tolerated here.
            if (flagSet.flags.get(1028)) {
                val manager = listener.sessionManager
                val eventTime = eventTimes.get(1028)!!
                synchronized(manager) {
                    val currentId = manager.currentSessionId
                    if (currentId != null) {
                        // Precondition: a set currentSessionId must be a key in sessions, or the
                        // cast of the missing entry throws.
                        val current = manager.sessions[currentId] as SessionDescriptor
                        manager.clearCurrentSession(current)
                    }
                    val iterator = manager.sessions.values.iterator()
                    while (iterator.hasNext()) {
                        val descriptor = iterator.next() as SessionDescriptor
                        iterator.remove()
                        if (descriptor.isCreated) {
                            val sessionListener = manager.listener
                            if (sessionListener != null) {
                                sessionListener.onSessionFinished(eventTime, descriptor.sessionId)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs when a file download finishes; the file is passed, together with the captured
     * TaskHandler and Model, to ModelManager.TaskHandler.a.
     */
    override fun onComplete(file: File) {
        ModelManager.TaskHandler.a(firstArg as ModelManager.TaskHandler, secondArg as Model, file)
    }

    /**
     * Receives the SQLiteDatabase as o, with firstArg as the EventStore. Kind 23 prunes events
     * that were retried too often; any other kind loads a batch of events with their metadata.
     */
    override fun apply(o: Any?): Any? {
        when (kind) {
            23 -> {
                val db = o as SQLiteDatabase
                val store = firstArg as EventStore
                // secondArg is a SQL statement executed first. Events with 16 or more attempts are
                // then counted per transport_name and recorded as dropped with
                // MAX_RETRIES_REACHED. Example: three such rows for transport A and one for B
                // record drops of 3 and 1.
                db.compileStatement(secondArg as String).execute()
                val cursor2 = db.rawQuery(
                    "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name",
                    null
                )
                // finally closes the cursor even if recordDroppedEvent throws.
                try {
                    while (cursor2.moveToNext()) {
                        val count = cursor2.getInt(0)
                        val transportName = cursor2.getString(1)
                        store.recordDroppedEvent(count.toLong(), DropReason.MAX_RETRIES_REACHED, transportName)
                    }
                } finally {
                    cursor2.close()
                }
                // The delete uses the same threshold as the count query and comes after it, so the
                // recorded drops cover exactly the rows removed.
                db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
                return null
            }

            else -> {
                val db = o as SQLiteDatabase
                val store = firstArg as EventStore
                val config = store.config
                // Up to loadBatchSize events for the requested context are loaded first. The batch
                // is then topped up from the other priorities in Priority.values() order. Example:
                // a batch size of 100 with 70 events at the requested priority leaves room for 30
                // from the next priority.
                val queryLimit = config.loadBatchSize
                val backendRequest = secondArg as TransportContext
                val events = store.loadEvents(db, backendRequest, queryLimit)
                // fill the remaining batch with events of the other priorities
                for (priority in Priority.values()) {
                    if (priority != backendRequest.priority) {
                        val size = events.size
                        val remaining = config.loadBatchSize - size
                        // The loop stops as soon as the batch has no room left, so later
                        // priorities are not queried.
                        if (remaining <= 0) {
                            break
                        }
                        events.addAll(store.loadEvents(db, backendRequest.withPriority(priority), remaining))
                    }
                }
                val metadataByEvent = HashMap<Long, MutableSet<EventMetadata>>()
                // Builds an IN clause from the loaded ids: ids 5, 8 and 9 give "event_id IN
                // (5,8,9)", with commas only between entries.
                val builder = StringBuilder("event_id IN (")
                for (index in 0 until events.size) {
                    builder.append((events[index] as PersistedEvent).id)
                    if (index < events.size - 1) {
                        builder.append(',')
                    }
                }
                builder.append(')')
                val cursor = db.query(
                    "event_metadata",
                    arrayOf("event_id", "name", "value"),
                    builder.toString(),
                    null,
                    null,
                    null,
                    null
                )
                try {
                    // Groups metadata rows by event id, creating the set the first time an id
                    // appears.
                    while (cursor.moveToNext()) {
                        val eventId = cursor.getLong(0)
                        var metadata = metadataByEvent[eventId]
                        if (metadata == null) {
                            metadata = HashSet()
                            metadataByEvent[eventId] = metadata
                        }
                        metadata.add(EventMetadata(cursor.getString(1), cursor.getString(2)))
                    }
                } finally {
                    cursor.close()
                }
                // Events that have metadata are rebuilt in place through the ListIterator, keeping
                // their id and transportContext. Events without metadata are left as they are, so
                // the returned list keeps the load order.
                val iterator = events.listIterator()
                while (iterator.hasNext()) {
                    val event = iterator.next() as PersistedEvent
                    if (!metadataByEvent.containsKey(event.id)) {
                        continue
                    }
                    val eventBuilder = event.event.toBuilder()
                    val eventId = event.id
                    for (metadata in metadataByEvent[eventId]!!) {
                        eventBuilder.addMetadata(metadata.key, metadata.value)
                    }
                    val updated = eventBuilder.build()
                    iterator.set(PersistedEvent(eventId, event.transportContext, updated))
                }
                return events
            }
        }
    }

    /**
     * Passes the Deferred, the value in secondArg and the completer to CoroutineAdapterKt.a, and
     * returns that call's result to CallbackToFutureAdapter.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return CoroutineAdapterKt.a(firstArg as Deferred, secondArg, completer)
    }

    /**
     * Restores pro status from a purchases query. Only purchases whose product list contains one
     * of the three pro_content ids count. A counted purchase with state 1 sets pro; any other
     * state clears it. The result therefore follows the last counted purchase: [state-1 weekly,
     * other-state yearly] ends with pro cleared and restored false.
     */
    override fun onProductDetailsResponse(billingResult: BillingResponse, purchases: List<*>) {
        val empty = purchases.isEmpty()
        val billingClient = secondArg as BillingClientWrapper
        val activity = firstArg as HomeDrawersActivity
        if (!empty) {
            var restored = false
            // Purchases without a pro_content id are skipped and leave both the flag and restored
            // unchanged.
            for (item in purchases) {
                val purchase = item as Purchase
                if (!purchase.e().contains("pro_content_weekly") &&
                    !purchase.e().contains("pro_content_subscription") &&
                    !purchase.e().contains("pro_content_yearly")
                ) {
                    continue
                }
                if (purchase.b() != 1) {
                    ProStatus.getInstance()
                    ProStatus.clearPro()
                    restored = false
                    continue
                }
                ProStatus.getInstance()
                ProStatus.setPro()
                restored = true
            }
            // A restored subscription shows a toast. Otherwise HomeDrawersPurchaseTask runs on the
            // UI thread with argument 0, or with argument 1 when the query returned no purchases
            // at all.
            if (restored) {
                AppsKitSDKUtils.makeToast(activity.getString(R.string.pro_subscription_restored_successfully))
            }
            if (!restored) {
                activity.runOnUiThread(HomeDrawersPurchaseTask(activity, billingClient, 0))
            }
        } else {
            ProStatus.getInstance()
            ProStatus.clearPro()
            activity.runOnUiThread(HomeDrawersPurchaseTask(activity, billingClient, 1))
        }
        // refreshUi runs on every path, after the pro flag has been updated.
        activity.refreshUi()
    }

    /**
     * Starts a billing flow for the first SkuDetails returned. kind selects the host activity in
     * firstArg: 3 is SubscriptionActivity, 6 is TrialActivity and any other value is
     * UpdatedSubscriptionActivity. secondArg is the product id, used only in the not-found log. A
     * non-zero response code, or a null or empty list, only logs.
     */
    override fun onSkuDetailsResponse(billingResult: BillingResponse, list: ArrayList<*>?) {
        val productId = secondArg
        val host = firstArg
        when (kind) {
            3 -> {
                val activity = host as SubscriptionActivity
                if (billingResult.responseCode == 0) {
                    if (list != null && !list.isEmpty()) {
                        // Only list[0] is used, even when several SkuDetails are returned.
                        val paramsBuilder = x2.l()
                        paramsBuilder.setSkuDetails(list[0] as SkuDetails)
                        val billingFlowParams = paramsBuilder.build()
                        Log.e("TAG_INAPP", "skuDetailsList : " + (list[0] as SkuDetails).a())
                        Log.e("TAG", "initiatePurchase:" + (list[0] as SkuDetails).a())
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams)
                    } else {
                        Log.e("Error ", "Subscribe Item " + productId as String? + " not Found")
                    }
                } else {
                    Log.e("Error ", billingResult.debugMessage)
                }
                return
            }

            6 -> {
                val activity = host as TrialActivity
                if (billingResult.responseCode == 0) {
                    if (list != null && !list.isEmpty()) {
                        val paramsBuilder = x2.l()
                        paramsBuilder.setSkuDetails(list[0] as SkuDetails)
                        val billingFlowParams = paramsBuilder.build()
                        Log.e("TAG_INAPP", "skuDetailsList : " + (list[0] as SkuDetails).a())
                        Log.e("TAG", "initiatePurchase:" + (list[0] as SkuDetails).a())
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams)
                    } else {
                        Log.e("Error ", "Subscribe Item " + productId as String? + " not Found")
                    }
                } else {
                    Log.e("Error ", billingResult.debugMessage)
                }
                return
            }

            else -> {
                val activity = host as UpdatedSubscriptionActivity
                if (billingResult.responseCode == 0) {
                    if (list != null && !list.isEmpty()) {
                        val paramsBuilder = x2.l()
                        paramsBuilder.setSkuDetails(list[0] as SkuDetails)
                        val billingFlowParams = paramsBuilder.build()
                        Log.e("TAG_INAPP", "skuDetailsList : " + (list[0] as SkuDetails).a())
                        Log.e("TAG", "initiatePurchase:" + (list[0] as SkuDetails).a())
                        activity.billingClient.launchBillingFlow(activity, billingFlowParams)
                    } else {
                        Log.e("Error ", "Subscribe Item " + productId as String? + " not Found")
                    }
                } else {
                    Log.e("Error ", billingResult.debugMessage)
                }
                return
            }
        }
    }

    /**
     * A denial shows the some_permission_denied toast using the helper's activity. A grant runs
     * the pending request: request.kind 0 goes through PermissionHelper.onGranted, any other kind
     * through proceed().
     */
    override fun onPermissionResult(z: Boolean) {
        if (!z) {
            AppsKitSDKUtils.makeToast(
                (firstArg as PermissionHelper).activity.getString(R.string.some_permission_denied)
            )
        } else {
            val request = secondArg as PermissionRequest
            when (request.kind) {
                0 -> PermissionHelper.onGranted(request.helper)
                else -> request.helper.proceed()
            }
        }
    }

    /**
     * Builds one candidate per track of trackGroup, in track order, as an immutable list. Kind 17
     * builds VideoTrackInfo from the SelectionParameters in firstArg and the mixed-support entry i
     * of the IntArray in secondArg. Any other kind builds LanguageTrackInfo with secondArg as the
     * language.
     */
    override fun createCandidates(i: Int, trackGroup: TrackGroup, formatSupports: IntArray): ImmutableCollection {
        when (kind) {
            17 -> {
                val mixedSupport = (secondArg as IntArray)[i]
                val parameters = firstArg as SelectionParameters
                val maxVideoWidth = parameters.maxVideoWidth
                var maxPixelCount: Int
                // When both max dimensions are bounded, maxPixelCount becomes the smallest pixel
                // count among tracks that nearly fill those bounds once scaled to their aspect
                // ratio. Otherwise it stays Int.MAX_VALUE and no track is filtered by size. Tracks
                // with a non-positive width or height are ignored.
                if (maxVideoWidth != Int.MAX_VALUE && parameters.maxVideoHeight != Int.MAX_VALUE) {
                    val maxVideoHeight = parameters.maxVideoHeight
                    maxPixelCount = Int.MAX_VALUE
                    for (index in 0 until trackGroup.length) {
                        val format = trackGroup.formats[index]
                        val width = format.width
                        if (width > 0) {
                            val height = format.height
                            if (height > 0) {
                                val viewportWidth: Int
                                val viewportHeight: Int
                                // the viewport may be rotated to match the video's orientation
                                if (parameters.viewportOrientationMayChange &&
                                    (width > height) != (maxVideoWidth > maxVideoHeight)
                                ) {
                                    // Example: a 1080x1920 track against 1920x1080 bounds, with
                                    // orientation allowed to change, is measured against a 1080
                                    // wide, 1920 high viewport.
                                    viewportHeight = maxVideoWidth
                                    viewportWidth = maxVideoHeight
                                } else {
                                    viewportWidth = maxVideoWidth
                                    viewportHeight = maxVideoHeight
                                }
                                // The video is fitted inside the viewport keeping its aspect
                                // ratio. Example: 1280x720 in 1920x1080 gives 1280*1080 = 1382400
                                // against 720*1920 = 1382400, so width limits and the point is
                                // (1920, ceil(1382400/1280) = 1080).
                                val scaledByHeight = width * viewportHeight
                                val scaledByWidth = height * viewportWidth
                                val point = if (scaledByHeight >= scaledByWidth) {
                                    Point(viewportWidth, MediaUtil.ceilDivide(scaledByWidth, width))
                                } else {
                                    Point(MediaUtil.ceilDivide(scaledByHeight, height), viewportHeight)
                                }
                                val formatWidth = format.width
                                val pixelCount = formatWidth * height
                                // A track qualifies when both sides are at least 98% of the fitted
                                // size, truncated to int, and it has fewer pixels than the best so
                                // far. Example: a fitted (1920, 1080) needs at least 1881x1058.
                                if (formatWidth >= (point.x * 0.98f).toInt() &&
                                    height >= (point.y * 0.98f).toInt() &&
                                    pixelCount < maxPixelCount
                                ) {
                                    maxPixelCount = pixelCount
                                }
                            }
                        }
                    }
                } else {
                    maxPixelCount = Int.MAX_VALUE
                }
                // The array starts at capacity 4 and grows through expandedCapacity when full. A
                // group of five tracks copies it once, before the fifth candidate is stored.
                CollectPreconditions.checkNonnegative(4, "initialCapacity")
                var os = arrayOfNulls<Any>(4)
                var index = 0
                var count = 0
                while (index < trackGroup.length) {
                    val pixelCount = trackGroup.formats[index].pixelCount()
                    // withinMaxConstraints is true for every track when no bound was computed.
                    // Otherwise a track whose pixelCount is -1 is marked as outside the
                    // constraints.
                    val withinMaxConstraints = maxPixelCount == Int.MAX_VALUE ||
                        pixelCount != -1 && pixelCount <= maxPixelCount
                    val support = formatSupports[index]
                    val candidate = VideoTrackInfo(
                        i, trackGroup, index, parameters, support, mixedSupport, withinMaxConstraints
                    )
                    val needed = count + 1
                    if (os.size < needed) {
                        os = Arrays.copyOf(os, ImmutableCollectionBuilder.expandedCapacity(os.size, needed))
                    }
                    os[count] = candidate
                    index++
                    count++
                }
                return ImmutableList.asImmutableList(count, os)
            }

            else -> {
                CollectPreconditions.checkNonnegative(4, "initialCapacity")
                var os = arrayOfNulls<Any>(4)
                var index = 0
                var count = 0
                while (index < trackGroup.length) {
                    val support = formatSupports[index]
                    // The casts run for every track but read the same captured values each time,
                    // so all candidates share one parameter set and one language.
                    val parameters = firstArg as SelectionParameters
                    val language = secondArg as String?
                    val candidate = LanguageTrackInfo(i, trackGroup, index, parameters, support, language)
                    val needed = count + 1
                    if (os.size < needed) {
                        os = Arrays.copyOf(os, ImmutableCollectionBuilder.expandedCapacity(os.size, needed))
                    }
                    os[count] = candidate
                    index++
                    count++
                }
                return ImmutableList.asImmutableList(count, os)
            }
        }
    }

    /**
     * Kind 19 deletes the events whose ids are in secondArg from the uploader's event store. Any
     * other kind records each entry of the secondArg map, transport name to count, as dropped with
     * INVALID_PAYLOD. Both return null.
     */
    override fun execute(): Any? {
        when (kind) {
            19 -> {
                val store = (firstArg as Uploader).eventStore as EventStore
                val ids = secondArg as Iterable<*>
                // An empty id collection skips the statement entirely, so no DELETE with an empty
                // id list is ever built.
                if (ids.iterator().hasNext()) {
                    val statement = "DELETE FROM events WHERE _id in " + EventStore.toIdList(ids)
                    store.getDatabase().compileStatement(statement).execute()
                }
                return null
            }

            else -> {
                // Each map value must be an Int and each key a String; the count is widened to
                // Long for recordDroppedEvent.
                val uploader = firstArg as Uploader
                for (entry in (secondArg as HashMap<*, *>).entries) {
                    val count = (entry.value as Int).toLong()
                    val reason = DropReason.INVALID_PAYLOD
                    val key = entry.key as String
                    (uploader.metricsCounter as EventStore).recordDroppedEvent(count, reason, key)
                }
                return null
            }
        }
    }

    /**
     * After a successful acknowledgement (response code 0), a purchase whose first product id
     * contains pro_content_weekly or pro_content_subscription posts a runnable to the host
     * activity's UI thread and sets pro. kind picks the host: 4 is SubscriptionActivity, 5 is
     * TrialActivity, any other value is UpdatedSubscriptionActivity. Other products and failed
     * acknowledgements change nothing.
     */
    override fun onPurchaseAcknowledged(billingResult: BillingResponse) {
        val purchaseArg = secondArg
        val host = firstArg
        when (kind) {
            4 -> {
                val activity = host as SubscriptionActivity
                if (billingResult.responseCode == 0) {
                    val purchase = purchaseArg as Purchase
                    if ((purchase.e()[0] as String).contains("pro_content_weekly") ||
                        (purchase.e()[0] as String).contains("pro_content_subscription")
                    ) {
                        Log.e("test ", "Subscribe:: " + purchase.a())
                        activity.runOnUiThread(androidx.constraintlayout.helper.widget.a_2(activity, 25))
                        activity.applicationContext
                        ProStatus.getInstance()
                        ProStatus.setPro()
                    }
                }
                return
            }

            5 -> {
                val activity = host as TrialActivity
                if (billingResult.responseCode == 0) {
                    val purchase = purchaseArg as Purchase
                    if ((purchase.e()[0] as String).contains("pro_content_weekly") ||
                        (purchase.e()[0] as String).contains("pro_content_subscription")
                    ) {
                        Log.e("test ", "Subscribe:: " + purchase.a())
                        activity.runOnUiThread(androidx.constraintlayout.helper.widget.a_2(activity, 26))
                        activity.applicationContext
                        ProStatus.getInstance()
                        ProStatus.setPro()
                    }
                }
                return
            }

            else -> {
                val activity = host as UpdatedSubscriptionActivity
                if (billingResult.responseCode == 0) {
                    val purchase = purchaseArg as Purchase
                    if ((purchase.e()[0] as String).contains("pro_content_weekly") ||
                        (purchase.e()[0] as String).contains("pro_content_subscription")
                    ) {
                        Log.e("test ", "Subscribe:: " + purchase.a())
                        activity.runOnUiThread(RunnableTask(activity, 6))
                        activity.applicationContext
                        ProStatus.getInstance()
                        ProStatus.setPro()
                    }
                }
                return
            }
        }
    }

    /**
     * Stores the format from a load event as a pending update for the next handleTracksChanged
     * batch. firstArg is the EventTime and secondArg the MediaLoadData. Events without a
     * mediaPeriodId are ignored.
     */
    override fun invoke(o: Any?) {
        val listener = o as MediaMetricsListener
        val eventTime = firstArg as EventTime
        val mediaPeriodId = eventTime.mediaPeriodId
        if (mediaPeriodId != null) {
            val loadData = secondArg as MediaLoadData
            val format = loadData.trackFormat
            // A load with a mediaPeriodId must carry a trackFormat; checkNotNull throws
            // IllegalStateException otherwise.
            checkNotNull(format)
            val timeline = eventTime.timeline
            // The holder pairs the format with the session id resolved against this event's
            // timeline and media period.
            val sessionId = listener.sessionManager.getSessionForMediaPeriodId(timeline, mediaPeriodId)
            val update = TaggedHolder(format, sessionId, false, 21)
            val trackType = loadData.trackType
            // Track type 0 or 2 fills the video slot, 1 the audio slot and 3 the text slot. Any
            // other type returns without storing. A newer load overwrites an update that has not
            // been reported yet.
            if (trackType != 0) {
                if (trackType == 1) {
                    listener.pendingAudioFormat = update
                    return
                }
                if (trackType != 2) {
                    if (trackType != 3) {
                        return
                    }
                    listener.pendingTextFormat = update
                    return
                }
            }
            listener.pendingVideoFormat = update
        }
    }

    /**
     * Logs success under PTB_LOG_ADS and registers the IronSourceImpressionListener from firstArg.
     * Only then does it tell the AdsInitCallback in secondArg that the network is initialized.
     */
    override fun onInitializationComplete() {
        val impressionListener = firstArg as IronSourceImpressionListener
        LogsManager.getInstance()
        LogsManager.logWithTag(
            "PTB_LOG_ADS",
            AppsKitSDKLogType.INFO,
            "Iron Source Initialized Successfully"
        )
        // Registration happens before the callback, so impressions reported once the callback has
        // run reach the listener.
        IronSource.addImpressionDataListener(impressionListener)
        (secondArg as AdsInitCallback).onNetworkInitialized()
    }

    /**
     * Reports one paid AdMob impression. kind 14 is an AppOpenAd, 15 an InterstitialAd and any
     * other value a RewardedAd. firstArg is the matching manager, which supplies placement and
     * adKey, and secondArg is the ad.
     */
    override fun onPaidEvent(adValue: AdValue) {
        when (kind) {
            14 -> {
                val ad = secondArg as AppOpenAd
                val context = firstArg as AppOpenAdManager
                try {
                    // Revenue is converted from micros, so 1500000 valueMicros becomes 1.5 in the
                    // ad's currency.
                    val revenue = adValue.valueMicros.toFloat() * Math.pow(10.0, -6.0)
                    val responseExtras: BaseBundle = ad.responseInfo.responseExtras
                    val abTestName = responseExtras.getString("mediation_ab_test_name")
                    val abTestVariant = responseExtras.getString("mediation_ab_test_variant")
                    // The per-impression revenue report depends on a remote flag that defaults to
                    // false. The impression bundle below is sent whether or not the flag is set.
                    if (RemoteConfigFlags.getBoolean("IS_IMP_LVL_REV_APPOPEN_ENABLED", false)) {
                        LogsManager.getInstance().reportAdRevenue(
                            "adMob", ad.adUnitId, context.placement, "appopen", revenue,
                            adValue.currencyCode, abTestName, abTestVariant
                        )
                    }
                    val logsManager = LogsManager.getInstance()
                    ImpressionEventFactory.getDefaultInstance()
                    val adKey = context.adKey
                    val placement = context.placement
                    val adUnitId = ad.adUnitId
                    val currencyCode = adValue.currencyCode
                    // The second argument of buildImpressionBundle is the format number: 4 here, 2
                    // for interstitial and 3 for rewarded.
                    logsManager.reportAdEvent(
                        ImpressionEventFactory.buildImpressionBundle(
                            adKey, 4, placement, "admob", adUnitId, currencyCode, revenue
                        )
                    )
                } catch (e: Exception) {
                    // Any exception while reporting is caught and logged at ERROR level under
                    // PTB_LOG_ADS, so it does not propagate into the ad SDK callback.
                    e.fillInStackTrace()
                    com.google.firebase.crashlytics.internal.model.ErrorLog.logWithTag(
                        "AdMob: Error in reporting impression for AppOpen as : ",
                        e, LogsManager.getInstance(), "PTB_LOG_ADS",
                        AppsKitSDKLogType.ERROR
                    )
                }
                return
            }

            15 -> {
                val ad2 = secondArg as InterstitialAd
                val context2 = firstArg as InterstitialAdManager
                try {
                    val revenue = adValue.valueMicros.toFloat() * Math.pow(10.0, -6.0)
                    val responseExtras: BaseBundle = ad2.responseInfo.responseExtras
                    val abTestName = responseExtras.getString("mediation_ab_test_name")
                    val abTestVariant = responseExtras.getString("mediation_ab_test_variant")
                    if (RemoteConfigFlags.getBoolean("IS_IMP_LVL_REV_INT_ENABLED", false)) {
                        LogsManager.getInstance().reportAdRevenue(
                            "adMob", ad2.adUnitId, context2.placement, "interstitial", revenue,
                            adValue.currencyCode, abTestName, abTestVariant
                        )
                    }
                    val logsManager = LogsManager.getInstance()
                    ImpressionEventFactory.getDefaultInstance()
                    val adKey = context2.adKey
                    val placement = context2.placement
                    val adUnitId = ad2.adUnitId
                    val currencyCode = adValue.currencyCode
                    logsManager.reportAdEvent(
                        ImpressionEventFactory.buildImpressionBundle(
                            adKey, 2, placement, "admob", adUnitId, currencyCode, revenue
                        )
                    )
                } catch (e: Exception) {
                    e.fillInStackTrace()
                    com.google.firebase.crashlytics.internal.model.ErrorLog.logWithTag(
                        "AdMob: Error in reporting interstitial impression as : ",
                        e, LogsManager.getInstance(), "PTB_LOG_ADS",
                        AppsKitSDKLogType.ERROR
                    )
                }
                return
            }

            else -> {
                val ad3 = secondArg as RewardedAd
                val context3 = firstArg as RewardedAdManager
                try {
                    val revenue = adValue.valueMicros.toFloat() * Math.pow(10.0, -6.0)
                    val responseExtras: BaseBundle = ad3.responseInfo.responseExtras
                    val abTestName = responseExtras.getString("mediation_ab_test_name")
                    val abTestVariant = responseExtras.getString("mediation_ab_test_variant")
                    if (RemoteConfigFlags.getBoolean("IS_IMP_LVL_REV_REW_ENABLED", false)) {
                        LogsManager.getInstance().reportAdRevenue(
                            "adMob", ad3.adUnitId, context3.placement, "rewarded", revenue,
                            adValue.currencyCode, abTestName, abTestVariant
                        )
                    }
                    val logsManager = LogsManager.getInstance()
                    ImpressionEventFactory.getDefaultInstance()
                    val adKey = context3.adKey
                    val placement = context3.placement
                    val adUnitId = ad3.adUnitId
                    val currencyCode = adValue.currencyCode
                    logsManager.reportAdEvent(
                        ImpressionEventFactory.buildImpressionBundle(
                            adKey, 3, placement, "admob", adUnitId, currencyCode, revenue
                        )
                    )
                } catch (e: Exception) {
                    e.fillInStackTrace()
                    com.google.firebase.crashlytics.internal.model.ErrorLog.logWithTag(
                        "AdMob: Error in reporting impression rewarded as : ",
                        e, LogsManager.getInstance(), "PTB_LOG_ADS",
                        AppsKitSDKLogType.ERROR
                    )
                }
                return
            }
        }
    }

    /**
     * Forwards to CodelessManager.b with the FetchedAppSettings in firstArg and the string in
     * secondArg.
     */
    override fun onShake() {
        CodelessManager.b(firstArg as FetchedAppSettings, secondArg as String)
    }

    /**
     * Passes the reward, together with the adapter and the string in secondArg, to the static
     * GoogleAdManagerMediationAdapter.a.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        GoogleAdManagerMediationAdapter.a(
            firstArg as GoogleAdManagerMediationAdapter,
            secondArg as String,
            rewardItem
        )
    }

    /**
     * Continuation for a Remote Config task. Kind 9 passes a Date and kind 10 a header map to the
     * matching ConfigFetchHandler helper. Any other kind hands the captured Task and this task to
     * ConfigRealtimeHttpClient.a. The helper's return value becomes the continuation's result.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            9 -> {
                val date = secondArg as Date
                ConfigFetchHandler.c(firstArg as ConfigFetchHandler, date, task)
            }

            10 -> {
                val headers = secondArg as HashMap<String, String>
                ConfigFetchHandler.d(firstArg as ConfigFetchHandler, headers, task)
            }

            else -> ConfigRealtimeHttpClient.a(firstArg as ConfigRealtimeHttpClient, secondArg as Task<*>, task)
        }
    }
}
