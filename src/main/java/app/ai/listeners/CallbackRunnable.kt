/*
 * Runs one of four jobs chosen by caseId, and casts the untyped first and second arguments to
 * whatever that case needs. Case 0 shows a loading AnimationFragment in an AIStickerActivity. Case
 * 1 dismisses a dialog, then saves and finishes an AIWaterMarkActivity. Case 2 copies timeline and
 * duration data into a MediaPlaybackHolder and notifies its listener. Any other id attaches a DRM
 * session to a request. Passing arguments of the wrong type makes run fail with a cast exception.
 */
package app.ai.listeners

import android.app.AlertDialog
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import app.ui.AnimationFragment
import com.example.appboilerplate.ai_module.AIStickerActivity
import com.example.appboilerplate.ai_module.AIWaterMarkActivity
import com.google.android.exoplayer2.drm.b_2
import com.dorberia.wallpaper.R
import drmsession.DrmSessionRequest
import media.BufferProvider
import playback.MediaPlaybackHolder
import timeline.SeekableTimeline
import timeline.UnknownDurationTimeline

class CallbackRunnable(private val caseId: Int, private val first: Any?, private val second: Any?): Runnable {
    override fun run() {
        when(caseId){
            0 -> {
                AIStickerActivity.DEFAULT_FLAG_VALUE

                    val fragment: Fragment = AnimationFragment()
                    val bundle = Bundle()
                    // The fragment reads the animation resource under "indicator" and the message
                    // under "info_text". A null second simply stores a null string.
                    bundle.putInt("indicator", R.raw.loder_animation)
                    bundle.putString("info_text", second as String?)
                    fragment.arguments = bundle
                    (first as AIStickerActivity).showFragment(
                        fragment,
                        R.id.frag_container_frame
                    )

            }
            1 -> {
                val alertDialog: AlertDialog? = first as AlertDialog?
                val activity: AIWaterMarkActivity? = second as AIWaterMarkActivity?
                AIWaterMarkActivity.DEFAULT_FLAG_VALUE

                    try {
                        // The dismiss runs first; an exception from it, including a null hitting
                        // !!, skips saveAndFinish and is only printed.
                        alertDialog!!.dismiss()
                        activity!!.saveAndFinish()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
            }
            2 -> {

                    val t: MediaPlaybackHolder = first as MediaPlaybackHolder
                    // When icyHeaders is set, the stored timeline becomes an
                    // UnknownDurationTimeline built with -9223372036854775807 (Long.MIN_VALUE +
                    // 1). Duration, seekability and the flag below are still read from second.
                    val timeline : SeekableTimeline = if (t.icyHeaders ==null) second as SeekableTimeline else UnknownDurationTimeline(-9223372036854775807L)
                    t.timeline = timeline
                    t.durationUs = (second as SeekableTimeline).durationUs
                    // For example, a non-live holder whose timeline duration equals that sentinel
                    // gets isUnknownDuration true, which sets playbackState 7. A live holder, or
                    // any other duration, gets 1.
                    t.isUnknownDuration = !t.isLive && (second as SeekableTimeline).durationUs == -9223372036854775807L
                    t.playbackState = if (t.isUnknownDuration) 7 else 1
                    // The listener is told on every run, but notifyPrepared is called only while
                    // isPrepared is false.
                    t.sourceInfoListener.onSourceInfoRefreshed(t.durationUs, (second as SeekableTimeline).isSeekable(), t.isUnknownDuration)
                    if (!t.isPrepared) t.notifyPrepared()

            }
            else -> {
                val request : DrmSessionRequest = first as DrmSessionRequest
                    val sessionHandler : b_2 = request.sessionManager

                    // The session is created and the request added to n only when p is nonzero and
                    // the request was not released. Otherwise the run changes nothing.
                    if (sessionHandler.p !=0 && !request.released){
                        val looper: Looper = sessionHandler.t
                        request.session = sessionHandler.e(looper,request.mediaPeriodId,second as BufferProvider?,false)
                        sessionHandler.n.add(request)
                    }
            }
        }
    }
}
