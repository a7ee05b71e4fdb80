/*
 * Plays one audio extra with Android's MediaPlayer, and picks its source in onResume: a URL built
 * from the cached extra files for the lexikon id, else the online URL prepared from the launch
 * extras, else a local path, else a permission request whose reply supplies the URL. onStart
 * creates a new player and onStop stops, resets and releases it, so each visible period gets its
 * own player. playAudio and destroyMediaPlayer share the destroyCalled flag, so a player is
 * stopped and reset at most once between playbacks. Playback completion, the exit button and the
 * back key all go through onBackPressed, which drops the cached entry and closes the screen.
 */
package eu.weldador.mozabook.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.PowerManager;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.net.cache.PermissionsCache;
import eu.weldador.mozabook.net.entities.ExtraFiles;
import eu.weldador.mozabook.utils.Language;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import timber.log.Timber;

public class AudioPlayerActivity extends ExtraPlayerActivity implements
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener {

    /**
     * These keys are used both in the starter intent and in saved state, but onSaveInstanceState
     * never writes EXTRA_PATH, so after recreation path stays empty.
     */
    private static final String EXTRA_ID = "extra_id";
    private static final String EXTRA_LEXIKON_ID = "lexikon_id";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_PATH = "path";

    @BindView(R.id.sound_play_pause) ToggleButton playButton;
    @BindView(R.id.sound_title) TextView title;

    /**
     * Created in onStart, replaced by the prepared instance in onPrepared, and set to null in
     * onDestroy.
     */
    MediaPlayer mediaPlayer;
    /**
     * Singleton that holds ExtraFiles by lexikon id; a cache hit lets onResume and
     * onOpenSoundExtra play without asking the API.
     */
    PermissionsCache cache;

    String lexikonId = "";
    String audioTitle = "";
    String audioUrl = "";
    String path = "";
    /**
     * Read from the "is_online" extra, which getStarterIntent never puts; when it is true,
     * initParams has already filled audioUrl.
     */
    boolean isOnline = false;

    // set after the player was stopped and reset, cleared when new playback starts
    boolean destroyCalled = false;

    public static Intent getStarterIntent(Context context, String id, String lexikonId, String title, String path){
        Intent intent = new Intent(context, AudioPlayerActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_LEXIKON_ID, lexikonId);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_PATH, path);

        return intent;
    }

    public static void start(Context context, String id, String lexikonId, String title, String path){
        context.startActivity(getStarterIntent(context, id, lexikonId, title, path));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio_player);

        ButterKnife.bind(this);

        // A first launch reads the intent extras; a recreated screen reads the saved bundle, which
        // holds only the id, the lexikon id and the title.
        if(savedInstanceState == null) {
            initParams(getIntent().getExtras());
        } else {
            initParams(savedInstanceState);
        }

        title.setText(audioTitle);
        cache = PermissionsCache.getInstance();
    }

    @Override
    protected void onStart() {
        super.onStart();

        Timber.d("onStart() called with: title: " + audioTitle + ", lexikon id: " + lexikonId);

        // A new player is needed on every start because onStop released the previous one; the
        // partial wake lock keeps the CPU awake while audio plays.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Sources are tried in priority order, cache, online URL, local path, then the API. For
        // example, with a cache miss, isOnline false and path "", this calls requestPermission.
        // Because playAudio resets first, each return to the foreground starts the audio from the
        // beginning.
        if(cache.hasExtraFiles(lexikonId)) {
            audioUrl = getUrlFromExtraFiles(cache.getExtraFiles(lexikonId));
            playAudio(audioUrl);
        } else {
            if(isOnline) {
                playAudio(audioUrl);
            } else {
                if (!path.isEmpty()) {
                    playAudio(path);
                } else {
                    requestPermission(lexikonId);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The player is stopped and reset before it is released; after release it is unusable
        // until the next onStart.
        destroyMediaPlayer();
        release();
    }

    @Override
    protected void onDestroy() {
        mediaPlayer = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // With the entry removed, the next open of the same lexikon id goes back through
        // requestPermission.
        cache.remove(lexikonId);
        destroyMediaPlayer();
        release();
        finish();
    }

    @Override
    protected String getScreenName() {
        return "AudioPlayer";
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(EXTRA_ID, getClassworkExtraId());
        outState.putString(EXTRA_LEXIKON_ID, lexikonId);
        outState.putString(EXTRA_TITLE, audioTitle);
        super.onSaveInstanceState(outState);
    }

    private void initParams(Bundle data){
        if (data != null) {
            setClassworkExtraId(data.getString(EXTRA_ID, ""));
            lexikonId = data.getString(EXTRA_LEXIKON_ID, "");
            audioTitle = data.getString(EXTRA_TITLE, "");
            path = data.getString(EXTRA_PATH, "");

            // A relative URL is made absolute through apiHelper.createUrl, and the token is
            // appended when it is missing. For example, "files/a.mp3" becomes
            // createUrl("files/a.mp3") + "?login_token=T".
            isOnline = data.getBoolean("is_online", false);
            if(isOnline){
                audioUrl = data.getString("url", "");
                if(!audioUrl.startsWith("http")){
                    audioUrl = apiHelper.createUrl(audioUrl);
                }
                if(!audioUrl.contains("login_token")){
                    audioUrl = audioUrl + "?login_token=" + loginRepository.getAuthToken();
                }
            }
        }
    }

    private void requestPermission(String lexikonId) {
        // The request runs on the io scheduler and its result is handled on the ui scheduler, so
        // the player and the views are touched only on the main thread.
        getDisposables().add(api.requestPermissionForClassworkExtra(lexikonId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(extraFiles -> {
                    // A null or empty error counts as success.
                    if (extraFiles.getError() == null || extraFiles.getError().isEmpty()) {
                        audioUrl = getUrlFromExtraFiles(extraFiles);
                        // When a classwork extra id is set, the URL is only stored, and playback
                        // waits for the play button, which reads audioUrl.
                        destroyMediaPlayer();

                        // play right away only when no classwork extra id is set
                        if(getClassworkExtraId().isEmpty())
                            playAudio(audioUrl);
                    } else {
                        // Any non-empty error, and any thrown failure below, shows the same
                        // localized toast and closes the screen.
                        Toast.makeText(this, Language.getLocalizedString("extra.open.failed"), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    Toast.makeText(this, Language.getLocalizedString("extra.open.failed"), Toast.LENGTH_SHORT).show();
                    finish();
                })
        );
    }

    private String getUrlFromExtraFiles(ExtraFiles extraFiles) {
        // Only the first extra file is used; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        ExtraFiles.ExtraFile extra = extraFiles.getExtraFiles().get(0);
        // For example, ".../audio/my song.mp3" becomes
        // ".../audio/my%20song.mp3?login_token=T&classroomShareID=classroom&mobile_demo=1".
        String url = encodeAudioUrl(apiHelper.createUrl(extra.getExtraUrl())) + "?login_token=" + loginRepository.getAuthToken();
        return url + "&classroomShareID=classroom&mobile_demo=1";
    }

    // encode only name of audio file
    private String encodeAudioUrl(String url) {
        // Only the last path segment is encoded. URLEncoder turns a space into "+", and replacing
        // it with "%20" gives path-style escaping; for example, "a b+c.mp3" becomes
        // "a%20b%2Bc.mp3".
        String[] parts = url.split("/");
        String fileName = parts[parts.length - 1];
        try {
            fileName = URLEncoder.encode(fileName, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            Timber.e(e);
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length - 1; i++) {
            sb.append(parts[i]).append("/");
        }

        sb.append(fileName);

        return sb.toString();
    }

    private void playAudio(String audioUrl) {

        // MediaPlayer accepts setDataSource only in the Idle state, and reset returns it there;
        // clearing the flag right after lets the next destroyMediaPlayer reset this playback
        // again.
        destroyMediaPlayer();

        destroyCalled = false;

        try {
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setDataSource(audioUrl);
            // prepareAsync returns at once and the actual start happens in onPrepared; the toggle
            // shows checked even before the audio starts, and it stays checked if an exception is
            // only logged.
            mediaPlayer.prepareAsync();
            playButton.setChecked(true);
        } catch (IllegalArgumentException | SecurityException | IOException | IllegalStateException e) {
            Timber.e(e);
        }
    }

    public void destroyMediaPlayer() {
        // The flag is set even when the player is null, so the next call does nothing until
        // playAudio clears it.
        if (mediaPlayer != null && !destroyCalled) {

            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }

                mediaPlayer.reset();
            } catch (IllegalStateException e) {
                Timber.e(e);
            }
        }

        destroyCalled = true;
    }

    public void release() {
        // The field is not cleared here, so later calls must not use this player until onStart
        // makes a new one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @OnClick(R.id.sound_play_pause)
    public void onPlayButtonClick() {
        // A paused player is not resumed; playAudio resets it, so playback restarts from the
        // beginning, and audioUrl is preferred over path.
        if(mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else if(!audioUrl.isEmpty()) {
            playAudio(audioUrl);
        } else if(!path.isEmpty()) {
            playAudio(path);
        }
    }

    @OnClick(R.id.sound_exit)
    public void onCloseButtonClick() {
        onBackPressed();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Reaching the end of the audio closes the screen the same way the back key does.
        onBackPressed();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        Timber.d("mpe error " + i + "," + i1);
        // Returning false makes MediaPlayer call the OnCompletionListener, so an error also closes
        // the screen.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
        this.mediaPlayer.start();
    }

    /**
     * Switches this screen to another sound extra without restarting it. A cache hit plays at
     * once; a miss stops the current audio, flips the toggle and asks the API, and since the id
     * was just set, a non-empty id makes the reply only store the URL.
     */
    public void onOpenSoundExtra(String id, String lexikonId, String audioTitle, String audioPath) {

        setClassworkExtraId(id);
        this.lexikonId = lexikonId;
        this.audioTitle = audioTitle;

        ExtraFiles extraFiles = cache.getExtraFiles(lexikonId);

        if(extraFiles != null) {
            audioUrl = getUrlFromExtraFiles(extraFiles);
            playAudio(audioUrl);
        } else {
            destroyMediaPlayer();
            // toggle flips the current checked state instead of setting a fixed one.
            playButton.toggle();

            // ask for permission
            requestPermission(lexikonId);
        }

        title.setText(this.audioTitle);

        mozaBookLogger.logAction("open_audio_from_classwork", "lexikon_id::%s##title::%s", lexikonId, audioTitle);
        analyticsUtil.sendEvent("classwork_audio_open", Pair.create("title", audioTitle));
    }
}
