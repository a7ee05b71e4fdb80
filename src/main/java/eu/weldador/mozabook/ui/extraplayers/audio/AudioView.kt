/*
 * Plays audio from a URI through a MediaPlayer inside a SurfaceView and exposes it to a media
 * controller through the MediaPlayerControl methods. setAudioPath and resume both go through
 * openAudio, which discards any earlier player, builds a new one and prepares it asynchronously;
 * the prepared callback then applies a pending seek and starts playback. mCurrentState records
 * what the player is doing and mTargetState what was last requested. A seek made before
 * preparation finishes is stored and applied later. Internal listeners update this state first and
 * then forward each event to the listener set from outside.
 */
package eu.weldador.mozabook.ui.extraplayers.audio

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.SurfaceView
import android.view.View
import java.io.IOException
import timber.log.Timber

class AudioView : SurfaceView, MediaController.MediaPlayerControl {
    private var mUri: Uri = Uri.parse("")
    /**
     * Cached duration in milliseconds; -1 means not yet known and is reset whenever no playable
     * player exists.
     */
    private var mDuration: Long = 0

    companion object {
        private const val TAG = "AudioView"
        private const val STATE_ERROR = -1
        private const val STATE_IDLE = 0
        private const val STATE_PREPARING = 1
        private const val STATE_PREPARED = 2
        private const val STATE_PLAYING = 3
        private const val STATE_PAUSED = 4
        private const val STATE_PLAYBACK_COMPLETED = 5
    }

    private var mCurrentState = STATE_IDLE
    /**
     * Requested state, which can run ahead of mCurrentState while the player is still preparing.
     */
    private var mTargetState = STATE_IDLE
    private var mCurrentBufferPercentage: Int = 0
    /**
     * Position in milliseconds stored by seekTo when no playable player exists; the prepared
     * callback applies it and seekTo then clears it to 0.
     */
    private var mSeekWhenPrepared: Long = 0

    private var mMediaPlayer: MediaPlayer? = null
    private var mContext: Context? = null
    private var mOnPreparedListener: MediaPlayer.OnPreparedListener? = null
    private var mOnCompletionListener: MediaPlayer.OnCompletionListener? = null
    private var mOnBufferingUpdateListener: MediaPlayer.OnBufferingUpdateListener? = null

    constructor(context: Context) : super(context) {
        initAudioView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initAudioView(context)
    }

    /**
     * getDefaultSize with a minimum of 0 takes the size the parent offers: EXACTLY or AT_MOST 300
     * gives 300, and UNSPECIFIED gives 0.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = View.getDefaultSize(0, widthMeasureSpec)
        val height = View.getDefaultSize(0, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    private fun initAudioView(ctx: Context) {
        mContext = ctx
        mCurrentState = STATE_IDLE
        mTargetState = STATE_IDLE

        // The volume stream can only be set on an Activity, so hardware volume keys control music
        // volume only there.
        if (ctx is Activity) {
            ctx.volumeControlStream = AudioManager.STREAM_MUSIC
        }
    }

    fun setAudioPath(path: String) {
        mUri = Uri.parse(path)
        // A new source drops any pending seek, so it starts from the beginning.
        mSeekWhenPrepared = 0
        openAudio()
        requestLayout()
        invalidate()
    }

    /**
     * Does nothing when no player exists; otherwise it stops the player before releasing it.
     */
    fun stopPlayback() {
        mMediaPlayer?.let {
            it.stop()
            it.release()
            mMediaPlayer = null
            mCurrentState = STATE_IDLE
            mTargetState = STATE_IDLE
        }
    }

    private fun openAudio() {
        // Drops any earlier player so only one MediaPlayer exists at a time.
        release() // reset the audio

        try {
            mDuration = -1
            mCurrentBufferPercentage = 0

            mMediaPlayer = MediaPlayer()
            mMediaPlayer!!.apply {
                setOnPreparedListener(mPreparedListener)
                setOnCompletionListener(mCompletionListener)
                setOnBufferingUpdateListener(mBufferingUpdateListener)
                setOnInfoListener(mInfoListener)
                // setDataSource can throw either exception caught below; both set the error state,
                // so isInPlaybackState stays false.
                setDataSource(mContext!!, mUri)
                prepareAsync()
            }

            // Remains PREPARING until mPreparedListener runs, so controls meanwhile only record
            // their requests.
            mCurrentState = STATE_PREPARING

        } catch (ex: IOException) {
            Timber.tag(TAG).e("Unable to open content: " + mUri + " " + ex)
            mCurrentState = STATE_ERROR
            mTargetState = STATE_ERROR
        } catch (ex: IllegalArgumentException) {
            Timber.tag(TAG).e("Unable to open content: " + mUri + " " + ex)
            mCurrentState = STATE_ERROR
            mTargetState = STATE_ERROR
        }

    }

    /**
     * The outside listener runs while the state is already PREPARED, before the pending seek and
     * start.
     */
    val mPreparedListener = MediaPlayer.OnPreparedListener {
        Timber.tag(TAG).d("onPrepared")
        mCurrentState = STATE_PREPARED
        mTargetState = STATE_PLAYING

        mOnPreparedListener?.onPrepared(mMediaPlayer)

        // The state is now PREPARED, so seekTo applies the position at once and clears
        // mSeekWhenPrepared.
        if (mSeekWhenPrepared != 0L) {
            seekTo(mSeekWhenPrepared)
        }

        start()
    }

    fun setOnPreparedListener(l: MediaPlayer.OnPreparedListener?) {
        mOnPreparedListener = l
    }

    private val mCompletionListener = MediaPlayer.OnCompletionListener {
        Timber.tag(TAG).d("onCompletion")
        // PLAYBACK_COMPLETED still counts as a playback state, so a later start() plays again
        // without reopening.
        mCurrentState = STATE_PLAYBACK_COMPLETED
        mTargetState = STATE_PLAYBACK_COMPLETED

        mOnCompletionListener?.onCompletion(mMediaPlayer)
    }

    fun setOnCompletionListener(l: MediaPlayer.OnCompletionListener?) {
        mOnCompletionListener = l
    }

    private val mBufferingUpdateListener = MediaPlayer.OnBufferingUpdateListener { mp, percent ->
        Timber.tag(TAG).d("buffering: " + percent + "%")
        // Kept for getBufferPercentage.
        mCurrentBufferPercentage = percent
        mOnBufferingUpdateListener?.onBufferingUpdate(mp, percent)
    }

    fun setOnBufferingUpdateListener(l: MediaPlayer.OnBufferingUpdateListener?) {
        mOnBufferingUpdateListener = l
    }

    /**
     * Resets before releasing and sets both states to idle; does nothing when no player exists.
     */
    private fun release() {
        mMediaPlayer?.let {
            it.reset()
            it.release()
            mMediaPlayer = null
            mCurrentState = STATE_IDLE
            mTargetState = STATE_IDLE
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Pauses the player while it buffers and restarts it afterwards, unless a pause was requested, without touching
     * mCurrentState. Returning true marks the event as handled.
     */
    private val mInfoListener = MediaPlayer.OnInfoListener { mp, what, extra ->
        Timber.tag(TAG).d("onInfo: (" + what + "," + extra + ")")
        mMediaPlayer?.let {
            when (what) {
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                    Timber.tag(TAG).d("buffering start - extra: %s", extra)
                    it.pause()
                }
                MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                    Timber.tag(TAG).d("buffering end - extra: %s", extra)
                    if (mTargetState == STATE_PLAYING) it.start()
                }
            }
        }

        true
    }

    /**
     * Before preparation this only records the request; the prepared callback calls start() again.
     */
    override fun start() {
        if (isInPlaybackState()) {
            mMediaPlayer!!.start()
            mCurrentState = STATE_PLAYING
        }
        mTargetState = STATE_PLAYING
    }

    override fun pause() {
        if (isInPlaybackState()) {
            // Pausing a player that is not playing leaves mCurrentState unchanged.
            if (mMediaPlayer!!.isPlaying) {
                mMediaPlayer!!.pause()
                mCurrentState = STATE_PAUSED
            }
        }
        mTargetState = STATE_PAUSED
    }

    /**
     * Builds and prepares a new player from mUri; mSeekWhenPrepared is kept because openAudio does
     * not clear it.
     */
    fun resume() {
        openAudio()
    }

    override fun getDuration(): Long {
        if (isInPlaybackState()) {
            // The first positive value read is cached: a 180000 ms track is read once and later
            // calls return 180000.
            if (mDuration > 0) {
                return mDuration
            }
            mDuration = mMediaPlayer!!.duration.toLong()
            return mDuration
        }

        mDuration = -1
        return mDuration
    }

    override fun getCurrentPosition(): Long {
        return if (isInPlaybackState()) {
            mMediaPlayer!!.currentPosition.toLong()
        } else 0
    }

    override fun seekTo(msec: Long) {
        if (isInPlaybackState()) {
            mMediaPlayer!!.seekTo(msec.toInt())
            mSeekWhenPrepared = 0
        } else {
            mSeekWhenPrepared = msec
        }
    }

    override fun isPlaying(): Boolean {
        return isInPlaybackState() && mMediaPlayer!!.isPlaying
    }

    /**
     * Reports 0 when no player exists; otherwise the last value from the buffering callback.
     */
    override fun getBufferPercentage(): Int {
        return if (mMediaPlayer != null) {
            mCurrentBufferPercentage
        } else 0
    }

    /**
     * True only in PREPARED, PLAYING, PAUSED or PLAYBACK_COMPLETED while a player exists.
     */
    fun isInPlaybackState(): Boolean {
        return mMediaPlayer != null && mCurrentState != STATE_ERROR && mCurrentState != STATE_IDLE && mCurrentState != STATE_PREPARING
    }

}
