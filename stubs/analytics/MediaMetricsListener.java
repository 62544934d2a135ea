// Stand-in for ExoPlayer internals (not served under this name): only what the app calls.
package analytics;

import android.content.Context;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.TrackChangeEvent;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

import common.TaggedHolder;
import player.Format;

/** Reports a player's sessions, errors, formats, network and state to the platform's media metrics. */
public final class MediaMetricsListener implements PlaybackSessionManager.Listener {
    public final Context context;
    public final PlaybackSessionManager sessionManager = new PlaybackSessionManager();
    public final PlaybackSession playbackSession;
    public final long startTimeMs;
    public PlaybackMetrics.Builder metricsBuilder;
    public String activeSessionId;
    public int discontinuityReason;
    public int underrunCount;
    public PlaybackException pendingPlayerError;
    public int ioErrorType;
    public Format currentVideoFormat;
    public Format currentAudioFormat;
    public Format currentTextFormat;
    public TaggedHolder pendingVideoFormat;
    public TaggedHolder pendingAudioFormat;
    public TaggedHolder pendingTextFormat;
    public boolean reportedEvents;
    public boolean isSeeking;
    public boolean hasFatalError;
    public int currentNetworkType;
    public int currentPlaybackState;

    public MediaMetricsListener(Context context, PlaybackSession playbackSession, long startTimeMs) {
        this.context = context.getApplicationContext();
        this.playbackSession = playbackSession;
        this.startTimeMs = startTimeMs;
        sessionManager.listener = this;
    }

    @Override
    public void onSessionCreated(EventTime eventTime, String sessionId) {
    }

    @Override
    public void onSessionActive(EventTime eventTime, String sessionId) {
        activeSessionId = sessionId;
        metricsBuilder = new PlaybackMetrics.Builder();
        maybeUpdateTimelineMetrics(eventTime.timeline, eventTime.mediaPeriodId);
    }

    @Override
    public void onSessionFinished(EventTime eventTime, String sessionId) {
        if (sessionId.equals(activeSessionId) && metricsBuilder != null) {
            metricsBuilder.setVideoFramesDropped(0);
            // Dropped frames and bytes read are always reported as zero in this stub, whereas
            // ExoPlayer's listener reports the counts it gathered during the session.
            playbackSession.reportPlaybackMetrics(metricsBuilder.setNetworkBytesRead(0).build());
            metricsBuilder = null;
            activeSessionId = null;
        }
    }

    /** Sets duration and stream kind of the period's window into the current metrics. */
    public void maybeUpdateTimelineMetrics(Timeline timeline, MediaSource.MediaPeriodId mediaPeriodId) {
        if (metricsBuilder == null || mediaPeriodId == null) {
            return;
        }
        int periodIndex = timeline.getIndexOfPeriod(mediaPeriodId.periodUid);
        if (periodIndex == C.INDEX_UNSET) {
            return;
        }
        Timeline.Period period = timeline.getPeriod(periodIndex, new Timeline.Period());
        Timeline.Window window = timeline.getWindow(period.windowIndex, new Timeline.Window());
        // Unlike ExoPlayer's listener, this stub sets no stream type and does not skip placeholder
        // or dynamic windows before setting the duration.
        if (window.durationUs != C.TIME_UNSET && !window.isLive()) {
            metricsBuilder.setMediaDurationMillis(window.getDurationMs());
        }
        metricsBuilder.setPlaybackType(window.isLive() ? PlaybackMetrics.PLAYBACK_TYPE_LIVE : PlaybackMetrics.PLAYBACK_TYPE_VOD);
    }

    /** Reports that the track of a type (0 audio, 1 video, 2 text) changed to format (null: off). */
    public void reportTrackChange(int type, long nowMs, Format format, int reason) {
        TrackChangeEvent.Builder builder = new TrackChangeEvent.Builder(type)
                .setTimeSinceCreatedMillis(nowMs - startTimeMs);
        // Only width and height come from the format in this stub; ExoPlayer's listener also
        // reports bitrate, codecs and sample rate when they are known.
        if (format != null) {
            builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
            builder.setTrackChangeReason(reason);
            if (format.width != -1) {
                builder.setWidth(format.width);
            }
            if (format.height != -1) {
                builder.setHeight(format.height);
            }
        } else {
            builder.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
        }
        reportedEvents = true;
        playbackSession.reportTrackChangeEvent(builder.build());
    }

    /** A pending format is reported when it belongs to the current session (or to none). */
    public boolean canReportPendingFormatUpdate(TaggedHolder update) {
        return update != null && (update.tag == null || update.tag.equals(sessionManager.currentSessionId));
    }
}
