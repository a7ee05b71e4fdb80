/*
 * Plays a single audio extra, from a local file, a server URL or a classwork share, in a
 * full-screen view with a pulsing image, a seek bar and swipe controls for volume and brightness.
 * onCreate reads the intent extras through initParams, inflates the layout, and then starts
 * playback either at once through initMediaPlayer or after requestPermission has fetched a
 * playable URL. An Rx interval keeps the seek bar and time label in step with the player, and the
 * user's seek-bar drags write back to the player. Swipes go through MyGestureListener to
 * onVolumeSlide or onBrightnessSlide, and endGesture hides the overlay after a delay. onDestroy
 * restores any muted system volume and disposes both subscriptions.
 */
package eu.weldador.mozabook.ui.extraplayers.audio

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Point
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import eu.weldador.mozabook.R
import eu.weldador.mozabook.databinding.AudioviewBinding
import eu.weldador.mozabook.net.entities.ExtraFiles
import eu.weldador.mozabook.ui.ExtraPlayerActivity
import eu.weldador.mozabook.utils.Language
import eu.weldador.mozabook.utils.Utils

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Activity that is also the player's completion and buffering listener; subclasses can replace
 * initParams and togglePlay.
 */
open class MediaPlayerActivity : ExtraPlayerActivity(), MediaPlayer.OnCompletionListener,
    MediaPlayer.OnBufferingUpdateListener {

  protected lateinit var binding: AudioviewBinding

  protected var mGestureDetector: GestureDetector? = null
  protected var mMediaController: MediaController? = null
  /**
   * Start offset in ms used by initMediaPlayer; it is reset to 0 when it lies within 200 ms of the
   * end.
   */
  protected var currentMediaPosition: Long = 0
  protected var isOnline: Boolean = false
  protected var mAudioManager: AudioManager? = null


  protected var mDismissHandler: DismissHandler? = null
  /**
   * Volume at the start of the current swipe; -1 means no swipe is in progress, so the next
   * onVolumeSlide reads the stream volume again.
   */
  protected var mVolume = -1
  protected var mMaxVolume: Int = 0
  /**
   * Brightness at the start of the current swipe; -1f has the same role for onBrightnessSlide.
   */
  protected var mBrightness = -1f

  /**
   * Music volume saved before classwork playback mutes the stream; -1 means nothing was saved, and
   * onDestroy restores it only when it is 0 or more.
   */
  protected var systemVolume = -1

  protected var fromClasswork: Boolean = false
  /**
   * Length in ms, set when the player is prepared; buffering progress and the seek bar maximum are
   * both based on it.
   */
  protected var duration: Long = 0
  protected var paused:Boolean = false
  protected var lexikonId: String = ""
  protected var title: String? = ""
  protected var url: String? = ""
  protected var path: String = ""
  protected var disposable: Disposable? = Disposables.empty()
  private var permissionDisposable: Disposable? = Disposables.empty()

  /**
   * True only while the user holds the seek-bar thumb, so progress set by the polling loop never
   * triggers a seek.
   */
  protected var isMoveingSeekBar:Boolean = false

  var animator: ValueAnimator? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    val extras = intent.extras
    // With no extras the activity finishes before the layout is inflated, which is why onDestroy
    // checks whether binding is initialized.
    if (extras == null) {
      Toast.makeText(this, Language.getLocalizedString("extra.open.failed"), Toast.LENGTH_SHORT).show()
      finish()
      return
    }

    initParams(extras)

    binding = AudioviewBinding.inflate(layoutInflater)
    val root = binding.root
    setContentView(root)

    mDismissHandler = DismissHandler(binding.operationVolumeBrightness)
    binding.titleText.text = title

    mAudioManager = getSystemService(AUDIO_SERVICE) as AudioManager
    mMaxVolume = mAudioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)


    // Classwork audio without a path has no playable source yet, so playback waits for
    // requestPermission to supply one.
    if (fromClasswork) {
      if(path.isNotEmpty()) {
        initMediaPlayer()
      }
      else {
        requestPermission()
      }
    } else {
      initMediaPlayer()
    }


    binding.surfaceView.setOnCompletionListener(this)
    // Seek-bar units are milliseconds, because its max is the player duration.
    binding.surfaceView.setOnPreparedListener { mp ->
      duration = binding.surfaceView.duration.toLong()
      binding.durationTime.text = Utils.generateTime(duration)
      Timber.i("******** Audio: %s", Utils.generateTime(duration))
      binding.seekMedia.max = duration.toInt()
    }

    binding.seekMedia.setOnSeekBarChangeListener(seekBarChanged)

    binding.playPauseButton.setImageResource(android.R.drawable.ic_media_pause)
    binding.playPauseButton.setOnClickListener { togglePlay() }

    binding.surfaceView.setOnBufferingUpdateListener(this)
    updatePosition()

    window.setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN)

    enableImmersiveMode()

    binding.surfaceView.setBackgroundColor(ContextCompat.getColor(this, R.color.background))

    binding.audioImageView.visibility = View.VISIBLE
    startZoomAnimation(binding.audioImageView)

    binding.backButton.setOnClickListener { onBackButtonClick() }
    binding.soundButton.setOnClickListener { onSoundControlButtonClick() }
  }

  /**
   * Fills the playback fields from the intent; for online audio the URL is made absolute with
   * apiHelper.createUrl when it does not start with "http".
   */
  protected open fun initParams(extras:Bundle) {
    fromClasswork = extras.getBoolean(EXTRA_MEDIA_FROM_CLASSWORK, false)
    classworkExtraId = extras.getString(EXTRA_CLASSWORK_ID, "")
    lexikonId = extras.getString("extra_id", "")
    title = extras.getString(EXTRA_TITLE)
    path = extras.getString(EXTRA_PATH, "")
    isOnline = extras.getBoolean("is_online", false)
    if (isOnline) {
      url = extras.getString("url", "")
      if (!url!!.startsWith("http")) {
        url = apiHelper.createUrl(url!!)
      }
      // The session id is appended as a query parameter when SID does not already appear.
      if (!url!!.contains("SID")) {
        // A URL that already has a query gets "&SID=…" and one without a query gets "?SID=…".
        url += (if (url!!.contains("?")) "&" else "?") + "SID=${loginRepository.phpSessionId}"
      }
    }
  }

  override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {
    // Turns the buffered percentage into a seek-bar position; for example, a 200000 ms track at 25
    // percent gives 200000 / 100 * 25 = 50000.
    val progress = duration / 100f * percent
    Timber.d("progress: %s", progress.toInt())
    binding.seekMedia.secondaryProgress = progress.toInt()
  }

  override fun onCompletion(mp: MediaPlayer) {
    binding.surfaceView.seekTo(0)
    // Playback is still marked as running at this point, so togglePlay switches to paused with the
    // play icon, waiting at the start.
    togglePlay()
  }




  /**
   * Chooses the source in this order: the online url, an http path with SID added if it is
   * missing, a file inside the extra folder for lexikonId, and otherwise the raw path.
   */
  protected fun initMediaPlayer() {

    if (isOnline && url != null) {
      binding.surfaceView.setAudioPath(Uri.parse(url).toString())
    } else {

      if (isOnline && !path.startsWith("http")) {
        path = apiHelper.createUrl(path)
      }

      if(path.startsWith("http")){
        val uriBuilder = Uri.parse(path).buildUpon()
        if (!uriBuilder.toString().contains("SID")) {
          uriBuilder.appendQueryParameter("SID", loginRepository.phpSessionId)
        }
        val url = uriBuilder.build()
        binding.surfaceView.setAudioPath(url.toString())
      }
      else if(lexikonId.isNotEmpty()) {
        val folder = fileManager.getExtraFolderPath(lexikonId)
          val file = File(folder, path)
          binding.surfaceView.setAudioPath(file.path)
      }
      else {
        binding.surfaceView.setAudioPath(path)
      }

      if (fromClasswork) {
        // The volume is saved only once, so a second call cannot overwrite the user's level with
        // the muted value 0.
        if (systemVolume == -1) systemVolume = mAudioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
        mAudioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        binding.operationBg.setImageResource(R.drawable.media_volume_mute)
      }
    }

    val media = MediaController(this)
    mMediaController = media
    mMediaController!!.setFileName(title)

    mGestureDetector = GestureDetector(this, MyGestureListener())

    // Playback restarts from the beginning when the saved position lies within 200 ms of the end;
    // for a 60000 ms track, 59850 >= 59800 resets it to 0.
    if (currentMediaPosition >= binding.surfaceView.duration - 200) {
      currentMediaPosition = 0
    }

    binding.surfaceView.seekTo(currentMediaPosition)
    binding.surfaceView.start()
    binding.playPauseButton.setImageResource(android.R.drawable.ic_media_pause)
    paused = false
  }

  /**
   * Switches to another extra; if the current one is playing, it is stopped and polling is
   * restarted, because stopPlay disposes the polling subscription.
   */
  override fun onOpenMediaExtra(id:String?, lexikonId:String?, title:String?, path:String?, isAudio: Boolean) {

    this.lexikonId = lexikonId?:""
    classworkExtraId = id!!
    this.title = title
    runOnUiThread {
      if (isPlaying()) {
        stopPlay()
        updatePosition()
      }
      binding.titleText.text = title
    }

    // A null path means the source must be fetched first, in the same way as classwork audio in
    // onCreate.
    if(path!=null){
      this.path = path
      initMediaPlayer()
    }
    else{
        requestPermission()
    }

  }

  override fun getScreenName(): String = "MediaPlayerActivity"

  /**
   * Scales the image between 1.0 and 1.2 and back, once a second in each direction, without end;
   * togglePlay pauses and resumes it, so it must have run before togglePlay.
   */
  private fun startZoomAnimation(imageView: ImageView?) {
    animator = ValueAnimator.ofFloat(1f, 1.2f)
    animator?.duration = 1000
    animator?.repeatCount = ValueAnimator.INFINITE
    animator?.repeatMode = ValueAnimator.REVERSE
    animator?.addUpdateListener { animation ->
      val scaleValue = animation.animatedValue as Float
      imageView?.scaleX = scaleValue
      imageView?.scaleY = scaleValue
    }
    animator?.start()
  }


  /**
   * The animator and the player follow the paused flag together, and the flag is flipped only
   * after both have changed.
   */
  open fun togglePlay() {
    if (paused) animator!!.start() else animator!!.pause()
    if (paused) {
      binding.surfaceView.start()
      binding.playPauseButton.setImageResource(android.R.drawable.ic_media_pause)
    } else {
      binding.surfaceView.pause()
      binding.playPauseButton.setImageResource(android.R.drawable.ic_media_play)
    }
    paused = !paused
  }



  override fun onPause() {
    super.onPause()
    binding.surfaceView.pause()
  }

  /**
   * Leaves the player paused with the progress display reset and polling stopped; a caller must
   * call updatePosition to restart polling.
   */
  protected fun stopPlay() {
      binding.surfaceView.pause()
      binding.playPauseButton.setImageResource(android.R.drawable.ic_media_play)
      binding.seekMedia.progress = 0
      binding.currentTime.text = "00:00/00:00"
      if(disposable != null && !disposable!!.isDisposed) {
          disposable!!.dispose()
      }
  }

  /**
   * This polls the position every UPDATE_FREQUENCY ms (50) on the UI scheduler, and
   * onBackpressureDrop skips ticks while the UI is busy. This field holds only the polling
   * subscription.
   */
  protected fun updatePosition(){
      disposable = Flowable.interval(UPDATE_FREQUENCY.toLong(), TimeUnit.MILLISECONDS)
          .onBackpressureDrop()
          .retry()
          .subscribeOn(schedulerProvider.ui())
          .observeOn(schedulerProvider.ui())
          .subscribe({
              // The label shows only the current time followed by "/"; the total appears in
              // durationTime.
              val currentPosition = binding.surfaceView.currentPosition.toLong()
              binding.currentTime.text = Utils.generateTime(currentPosition) + "/"
              binding.seekMedia.progress = currentPosition.toInt()
          }) { error: Throwable -> Timber.e(error) }
  }

  /**
   * Seeks only while the thumb is being dragged; each move also restarts the control count-downs.
   */
  protected val seekBarChanged = object :  SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
      if (isMoveingSeekBar!!) {
        resetTimer()
        binding.surfaceView.seekTo(progress.toLong())
        val currentPosition = binding.surfaceView.currentPosition.toLong()
        binding.currentTime.text = Utils.generateTime(currentPosition) + "/"
      }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
      isMoveingSeekBar = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
      isMoveingSeekBar = false
    }
  }

  /**
   * Cancels and then starts both count-downs, so each one begins again from its full length.
   */
  protected fun resetTimer() {
    binding.controlLayout.countDownBottom.cancel()
    binding.controlLayoutTop.countDownTop.cancel()
    binding.controlLayout.countDownBottom.start()
    binding.controlLayoutTop.countDownTop.start()
  }


  override fun onResume() {
    super.onResume()
    if (binding.surfaceView != null) {
      binding.surfaceView.resume()

    } else {
      finish()
    }
    Handler().postDelayed({ runOnUiThread { } }, 5000)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Returns early when onCreate finished before inflating the layout, since every step below
    // needs binding.
    if (!::binding.isInitialized) return

    if (systemVolume > -1) {
      mAudioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, systemVolume, 0)
    }
    if (binding.surfaceView != null) {
      binding.surfaceView.stopPlayback()
      binding.surfaceView.setOnBufferingUpdateListener(null)
    }
    if (binding.seekMedia != null) {
      binding.seekMedia.setOnSeekBarChangeListener(null)
    }
    binding.controlLayout.countDownBottom.cancel()
    binding.controlLayoutTop.countDownTop.cancel()

    if (disposable != null && !disposable!!.isDisposed) {
      disposable!!.dispose()
    }

    if (permissionDisposable != null && !permissionDisposable!!.isDisposed) {
      permissionDisposable!!.dispose()
    }
  }



  /**
   * The gesture detector sees every event first; ACTION_UP events that it does not consume end the
   * swipe.
   */
  override fun onTouchEvent(event: MotionEvent): Boolean {
    if (mGestureDetector != null) {
      if (mGestureDetector!!.onTouchEvent(event)) return true
    }
    // 处理手势结束
    when (event.action and MotionEvent.ACTION_MASK) {
      MotionEvent.ACTION_UP -> endGesture()
    }
    return super.onTouchEvent(event)
  }

  /**
   * 手势结束
   */
  protected fun endGesture() {
    mVolume = -1
    mBrightness = -1f
    // 隐藏
    mDismissHandler!!.removeMessages(0)
    mDismissHandler!!.sendEmptyMessageDelayed(0, 500)
  }


  /**
   * Fetches the classwork extra for lexikonId on the io scheduler and plays the first returned
   * file; an error text, an empty file list or a failed request all show the failure dialog.
   */
  protected fun requestPermission() {
    permissionDisposable = api.requestPermissionForClassworkExtra(lexikonId)
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.ui())
        .subscribe({ extraFiles: ExtraFiles ->
          val error = extraFiles.error
          Timber.d("error: %s", error)
          if (error == null || error.isEmpty()) {
            val files = extraFiles.extraFiles
            if (files != null && files.size > 0) {
              val file = files[0]
              val url = file.extraUrl
              // The SID is already in this path, so initMediaPlayer takes the http branch without
              // adding it again.
              path = apiHelper.createUrl(url) +
                  "?SID=" +
                  loginRepository.phpSessionId +
                  "&classroomShareID=classroom&mobile_demo=1"
              initMediaPlayer()
            } else {
              Timber.d("you don't have permission to watch this audio. reason: %s", extraFiles.error)
              showPlayFailed()
            }
          } else {
            showPlayFailed()
          }
        }) { error ->
          Timber.e(error)
          showPlayFailed()
        }
  }

  /**
   * The dialog cannot be cancelled, so the user leaves only through OK, which finishes the
   * activity.
   */
  private fun showPlayFailed() {
    AlertDialog.Builder(this)
        .setMessage(Language.getLocalizedString("error.audio.classwork.play"))
        .setPositiveButton(Language.getLocalizedString("globals.ok")) { dialog: DialogInterface?, which: Int -> finish() }
        .setCancelable(false)
        .show()
  }

  /**
   * Only a close request for the extra being shown finishes the activity.
   */
  override fun onCloseExtra(id:String?) {
    if(classworkExtraId == id) {
      finish()
    }
  }

  inner class MyGestureListener : SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
      return true
    }

    /**
     * Swipes that start in the right 30 percent of the display change the volume and those in the
     * left 30 percent change the brightness; the fraction passed on is the vertical distance
     * divided by the display height, which is positive for an upward swipe.
     */
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
      if (e1 == null) return super.onScroll(e1, e2, distanceX, distanceY)
      val mOldX = e1.x
      val mOldY = e1.y
      val y = e2.rawY.toInt()
      val x = e2.rawX
      val windowManager = this@MediaPlayerActivity.windowManager
      val display = windowManager.defaultDisplay
      val screenWidth = Point()
      display.getSize(screenWidth)
      if (mOldX > screenWidth.x * 0.7f) {
        // 右边滑动
        this@MediaPlayerActivity.onVolumeSlide((mOldY - y) / screenWidth.y)
      } else if (mOldX < screenWidth.x * 0.3f) {
        // 左边滑动
        this@MediaPlayerActivity.onBrightnessSlide((mOldY - y) / screenWidth.y)
      }
      return super.onScroll(e1, e2, distanceX, distanceY)
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
      return true
    }
  }

  fun onBackButtonClick() {
    finish()
  }

  fun onSoundControlButtonClick() {
    // Sets the current volume again with flag 1, AudioManager.FLAG_SHOW_UI, so the system volume
    // panel is shown without a change in level.
    mVolume = mAudioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
    mAudioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, mVolume, 1)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
  }

  protected fun isPlaying(): Boolean {
    return binding.surfaceView != null && binding.surfaceView.isPlaying
  }

  /**
   * Adds percent of the maximum to the volume at the start of the swipe and clamps it to 0..max;
   * for example, max 15, start 6 and percent 0.3 give 4 + 6 = 10.
   */
  protected fun onVolumeSlide(percent: Float) {
    if (mVolume == -1) {
      mVolume = mAudioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
      if (mVolume < 0) mVolume = 0
      // 显示
      binding.operationBg.setImageResource(R.drawable.video_volumn_bg)
      binding.operationVolumeBrightness.visibility = View.VISIBLE
    }
    var index = (percent * mMaxVolume).toInt() + mVolume
    if (index > mMaxVolume) index = mMaxVolume else if (index < 0) index = 0

    // 变更声音
    if (index == 0) {
      binding.operationBg.setImageResource(R.drawable.media_volume_mute)
    } else if (index >= 1 && index < (mMaxVolume * 0.4).toInt()) {
      binding.operationBg.setImageResource(R.drawable.media_volume_low)
    } else if (index >= (mMaxVolume * 0.4).toInt() && index < (mMaxVolume * 0.8).toInt()) {
      binding.operationBg.setImageResource(R.drawable.media_volume_medium)
    } else {
      binding.operationBg.setImageResource(R.drawable.media_volume_high)
    }
    mAudioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0)
    // 变更进度条
    val lp = binding.operationPercent.layoutParams
    // The fill bar width is the full bar width scaled by index / max.
    lp.width = (findViewById<View>(R.id.operation_full)!!.layoutParams.width * index / mMaxVolume)
    binding.operationPercent.layoutParams = lp
  }

  /**
   * 滑动改变视频亮度
   */
  protected fun onBrightnessSlide(percent: Float) {
    // A negative window brightness means no override is set, so the swipe starts from 0.5.
    if (mBrightness < 0) {
      mBrightness = window.attributes.screenBrightness
      if (mBrightness <= 0.00f) mBrightness = 0.50f
      if (mBrightness < 0.01f) mBrightness = 0.01f

      // 显示
      binding.operationBg.setImageResource(R.drawable.media_feedback_brightness)
      binding.operationVolumeBrightness.visibility = View.VISIBLE
    }
    val lpa = window.attributes
    lpa.screenBrightness = mBrightness + percent
    // Clamps to 0.01..1.0; starting at 0.5, a swipe of 0.2 gives 0.7.
    if (lpa.screenBrightness > 1.0f) lpa.screenBrightness = 1.0f else if (lpa.screenBrightness < 0.01f) lpa.screenBrightness = 0.01f
    window.attributes = lpa

    // 变更进度条
    val lp = binding.operationPercent.layoutParams
    val i = (findViewById<View>(R.id.operation_full)!!.layoutParams.width * lpa.screenBrightness).toInt()
    lp.width = i
    binding.operationPercent.layoutParams = lp
  }


  /**
   * Hides the volume and brightness overlay on any message it receives; the view is held through a
   * WeakReference so that a queued message does not keep the view alive.
   */
  protected class DismissHandler(view: View) : Handler() {
    val viewWeakReference: WeakReference<View>

    override fun handleMessage(msg: Message) {
      val view = viewWeakReference.get()!!
      view.visibility = View.GONE
    }

    init {
      viewWeakReference = WeakReference(view)
    }
  }

  /**
   * Intent extra keys read by initParams, and the polling interval in milliseconds.
   */
  companion object {
    val EXTRA_MEDIA_FROM_CLASSWORK = "from_classwork"
    val EXTRA_CLASSWORK_ID = "classwork_id"
    val EXTRA_TITLE = "title"
    val EXTRA_PATH = "path"

    val UPDATE_FREQUENCY = 50
  }
}
