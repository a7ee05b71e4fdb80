/*
 * Runs the student side of a classwork session as an Android service. A discovery thread listens
 * for UDP announcements on port 51000, and a join over TCP hands over a non-blocking
 * SocketChannel. A read thread then parses newline-delimited JSON commands from the teacher, or
 * streams file bytes into the temp directory through a StreamReader. Received material is posted
 * on the RxEventBus when the UI observes the classwork subject, and otherwise opened in a player
 * activity directly. Replies, pings and vote answers go through ResponseSender into one Rx
 * pipeline that writes lines, retries, and closes the connection on final failure, while
 * closeConnection resets the shared socketChannel, streamReader, fileSendLock and interruption
 * flags and stops the service.
 */
package eu.weldador.mozabook.services.classwork;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.TrafficStats;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Base64;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.util.Pair;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.unity3d.player.UnityStarterActivity;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import dagger.android.DaggerService;

import eu.weldador.mozabook.R;
import eu.weldador.mozabook.data.classwork.ClassworkExtra;
import eu.weldador.mozabook.data.classwork.ClassworkImage;
import eu.weldador.mozabook.data.classwork.ClassworkServerPreferences;
import eu.weldador.mozabook.data.classwork.Solution;
import eu.weldador.mozabook.data.extraparams.Extra3DParams;
import eu.weldador.mozabook.data.login.LoginRepository;
import eu.weldador.mozabook.data.login.model.LoggedInUser;
import eu.weldador.mozabook.data.models.MbBooklet;
import eu.weldador.mozabook.data.models.Option;
import eu.weldador.mozabook.data.models.Publication;
import eu.weldador.mozabook.data.models.SelectOption;
import eu.weldador.mozabook.data.models.TextOption;
import eu.weldador.mozabook.data.models.TrueFalseOption;
import eu.weldador.mozabook.data.tools.ToolsRepository;
import eu.weldador.mozabook.database.ExtrasDao;
import eu.weldador.mozabook.database.entities.Extra;
import eu.weldador.mozabook.domain.publications.GetPublicationUseCase;
import eu.weldador.mozabook.managers.FileManager;
import eu.weldador.mozabook.managers.ToolManager;
import eu.weldador.mozabook.net.ApiConfig;
import eu.weldador.mozabook.net.ApiHelper;
import eu.weldador.mozabook.net.MozaWebApi;
import eu.weldador.mozabook.net.NetworkConnectivityPublisher;
import eu.weldador.mozabook.net.states.ClassworkConnectionState;
import eu.weldador.mozabook.net.tasks.TcpSocketJoinTask;
import eu.weldador.mozabook.rxbus.ClassworkData;
import eu.weldador.mozabook.rxbus.RxEventBus;
import eu.weldador.mozabook.rxbus.events.ClassworkEvent;
import eu.weldador.mozabook.rxbus.events.ClassworkVoteEvent;
import eu.weldador.mozabook.services.classwork.models.ClassworkCommandData;
import eu.weldador.mozabook.services.classwork.models.LogItem;
import eu.weldador.mozabook.services.classwork.models.SendResponseStatus;
import eu.weldador.mozabook.ui.AudioPlayerActivity;
import eu.weldador.mozabook.ui.booklet.BookletActivity;
import eu.weldador.mozabook.ui.dialogs.AlertDialogActivity;
import eu.weldador.mozabook.ui.extraplayers.ExtraPlayer;
import eu.weldador.mozabook.ui.extraplayers.video.VideoPlayerActivity;
import eu.weldador.mozabook.ui.pdfviewer.PdfViewerActivity;
import eu.weldador.mozabook.ui.publications.DocumentSelectorActivity;
import eu.weldador.mozabook.ui.toolplayer.ToolParams;
import eu.weldador.mozabook.ui.vote.VoteType;
import eu.weldador.mozabook.ui.webview.WebViewActivity;
import eu.weldador.mozabook.utils.ExtraUtils;
import eu.weldador.mozabook.utils.FileZipper;
import eu.weldador.mozabook.utils.Language;
import eu.weldador.mozabook.utils.MozaBookLogger;
import eu.weldador.mozabook.utils.NetworkUtils;
import eu.weldador.mozabook.utils.NotificationUtils;
import eu.weldador.mozabook.utils.analytics.MbAnalytics;
import eu.weldador.mozabook.utils.extra.ExtraPlayerFactory;
import eu.weldador.mozabook.utils.schedulers.BaseSchedulerProvider;
import eu.weldador.mozabook.webserver.EmbeddedServer;
import eu.weldador.mozabook.workers.DeleteExpiredExtrasWorker;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;
import javax.inject.Named;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ClassworkService extends DaggerService {

    @Inject LoginRepository loginRepository;
    @Inject BaseSchedulerProvider schedulers;
    @Inject RxEventBus eventBus;
    @Inject ToolsRepository toolsRepository;
    @Inject MbAnalytics analyticsUtil;
    @Inject ClassworkHelper classworkHelper;
    @Inject ToolManager toolManager;
    @Inject ClassworkCommandParser classworkCommandParser;
    @Inject ClassworkCommandExecutor classworkCommandExecutor;
    @Inject ApiHelper apiHelper;
    @Inject MozaWebApi mozaWebApi;
    @Inject Moshi moshi;
    @Inject CommandReader bufferCommandReader;
    @Inject ClassworkServerPreferences classworkServerPreferences;
    @Inject GetPublicationUseCase getPublicationUseCase;
    @Inject FileManager fileManager;
    @Inject MozaBookLogger mozaBookLogger;
    @Inject ExtraDownloader extraDownloader;
    @Inject ExtrasDao extrasDao;
    @Inject
    NetworkConnectivityPublisher networkConnectivityPublisher;
    @Inject @Named("mb_session_id") String mbSessionId;
    @Inject ExtraPlayerFactory extraPlayerFactory;
    @Inject ApiConfig apiConfig;
    @Inject FileZipper fileZipper;

    // marks an unset command id
    static final Integer INVALID_COMMAND_ID = -2;

    /**
     * Reply value for a command that has been handled, and for a streamed file once its last byte
     * arrives.
     */
    static final String STATUS_FINISHED = "finished";

    /**
     * Reply value sent with read_bytes while a file is still arriving, at most once per 2-second
     * window.
     */
    static final String STATUS_CONTINUE = "continue";

    /**
     * Pending UDP requests in send order; the discovery loop matches a response only against the
     * head, and RequestProcessTask removes its own request when it stops.
     */
    Queue<SocketRequest> clientRequestQueue = new LinkedBlockingQueue<>();

    /**
     * Bound to port 51000 by the discovery thread, which receives on it while RequestProcessTask
     * sends from it, both under broadcastLock; it is closed and nulled when the discovery loop
     * exits.
     */
    DatagramSocket broadcastSocket;
    Thread findServerThread;
    WifiManager wifi;

    CompositeDisposable disposables;
    Disposable downloadExtraDisposable;
    Disposable autoConnectSubscription;

    /**
     * While non-null, the read loop feeds every incoming byte to it instead of parsing commands
     * and queues no pings; send_extra sets it and the read loop clears it when the file is
     * complete.
     */
    StreamReader streamReader;

    /**
     * Serializes receive and send on broadcastSocket, and its close in the discovery loop's
     * finally block.
     */
    final Object broadcastLock = new Object();

    /**
     * Running sum of read_bytes over "continue" replies; any other reply resets it to 0.
     */
    long totalReadBytes = 0;

    ResponseSender responseSender;

    /**
     * Extras from send_extra, keyed by their classwork id; a repeated id replaces the earlier
     * entry.
     */
    Map<String, ClassworkExtra> receivedExtras;

    public static final String protocolVersion = "2.0";

    public static final String EXTRA_COMMAND = "command";

    /**
     * Values for EXTRA_COMMAND, dispatched in onStartCommand.
     */
    public static final int START_CLIENT_LOOP = 0;
    public static final int STOP_CLIENT_LOOP = 1;
    public static final int AUTO_JOIN_CLASSWORK = 2;

    /**
     * Source of ids for commands this device sends; incrementAndGet makes the first id 1 and keeps
     * ids unique across threads.
     */
    AtomicInteger commandId = new AtomicInteger();

    CompositeDisposable subscriptions;

    /**
     * Held from a join until its result, and from a file header until its raw bytes are written;
     * while set, pings are neither queued nor passed to the sender.
     */
    AtomicBoolean fileSendLock = new AtomicBoolean();
    /**
     * Updated on each chunk the read loop hands to streamReader.
     */
    AtomicLong elapsedTimeFromLastSend = new AtomicLong();
    AtomicBoolean shouldRetryResend = new AtomicBoolean();
    /**
     * A server reply carrying screenshotCommandId or solutionId triggers the raw upload prepared
     * for it; INVALID_COMMAND_ID marks that none is pending.
     */
    int connectionId = INVALID_COMMAND_ID;
    int screenshotCommandId = INVALID_COMMAND_ID;
    int solutionId = INVALID_COMMAND_ID;

    /**
     * Screenshot bytes waiting for the server's reply to their send_extra header; cleared once
     * written.
     */
    byte[] screenShotBytes = null;

    /**
     * Base64 solution bytes waiting for the server's reply to their send_solution header.
     */
    byte[] dataBytes = null;

    /**
     * Tag for TrafficStats, so traffic from the discovery thread is attributed to it.
     */
    private static final int THREAD_ID = 10000;

    /**
     * Multicast lock held while discovery runs; created once, reference counted, and released in
     * stopClientLoop or onDestroy.
     */
    WifiManager.MulticastLock lock = null;
    /**
     * Lexikon id of a 3D extra whose download is running; onDestroy deletes it if the download is
     * cut off.
     */
    private String downloadingExtra = null;

    /**
     * Pings in a row whose write failed; a successful ping resets it. The socket loop closes the
     * connection with PingFailed at 5.
     */
    volatile int failedPingAttempts = 0;
    /**
     * When the read loop last queued a ping; 0 means never, which makes the next pass send one at
     * once.
     */
    long lastPingTime = 0;

    /**
     * Milliseconds without any incoming data after which the read loop closes with
     * PingFailedFromTeacher.
     */
    private static final int PING_FROM_TEACHER_TIMEOUT = 60000;

    /**
     * Start of the current 2-second progress window during a file transfer; -1 means no window is
     * open.
     */
    private AtomicLong lastPacketReceivedAt = new AtomicLong(-1);
    /**
     * Last time any data or command arrived; -1 keeps the teacher timeout off until the first
     * read.
     */
    private AtomicLong lastPingReceivedAt = new AtomicLong(-1);

    /**
     * Each loop thread polls its own flag; closeConnection sets both.
     */
    private AtomicBoolean findServerInterruptionFlag = new AtomicBoolean(false);
    private AtomicBoolean classworkProcessInterruptionFlag = new AtomicBoolean(false);

    Thread processSocketThread;

    /**
     * Extra id of the last 3D extra, so close_extra can route its closing to the 3D viewer by
     * broadcast.
     */
    private String last3dClassworkId;

    /**
     * Id from the last request_screenshot, echoed in the next screenshot header and then cleared.
     */
    private String screenshotId = null;
    /**
     * Non-null from a successful join until classwork_info: command log items wait here and are
     * relogged under the id and name that classwork_info brings.
     */
    private List<LogItem> logBuffer = null;

    /**
     * Non-blocking channel to the teacher, set by the join task or setClassworkSocket and nulled
     * on close; the read loop, the sender pipeline and the upload methods all go through it.
     */
    private SocketChannel socketChannel;

    @Override
    public void onCreate() {
        // Must come first, as it injects the fields used below.
        super.onCreate();
        Timber.d("onCreate Service");
        subscriptions = new CompositeDisposable();

        // The sender is created here, but its Flowable is only subscribed in
        // startProcessingSocketData.
        responseSender = new ResponseSender();
        receivedExtras = new HashMap<>();

        disposables = new CompositeDisposable();

        // UI requests reach the service as ClassworkData on the event bus and are handled on an io
        // thread.
        Disposable eventBusDisposable = eventBus.filteredObservable(ClassworkData.class)
                .observeOn(schedulers.io())
                .subscribeOn(schedulers.io())
                .subscribe(classworkData -> {
                    Timber.d("on next classwork data");
                    switch (classworkData.getType()) {
                        case ClassworkData.TYPE_START_LISTENING:
                            Timber.d("start listening");
                            // setClassworkSocket opens the channel asynchronously; the read thread
                            // started next spins until that channel is connected.
                            setClassworkSocket((Socket) classworkData.getData());
                            startProcessingSocketData();
                            break;
                        case ClassworkData.TYPE_SEND_SCREENSHOT:
                            sendScreenshot((ClassworkImage) classworkData.getData());
                            break;
                        case ClassworkData.TYPE_LEAVE:
                            leaveClasswork();
                            break;
                        case ClassworkData.TYPE_REQUEST_AVATAR:
                            createClientSocketRequest(classworkData);
                            break;
                        case ClassworkData.TYPE_JOIN:
                            joinToClasswork(classworkData.getServerId());
                            break;
                        case ClassworkData.TYPE_SEND_SOLUTION:
                            Solution solution = (Solution) classworkData.getData();
                            sendSolutionXml(solution.getClassworkId(), solution.getStateXml());
                            break;
                        default:
                            break;
                    }
                }, Timber::e);
        disposables.add(eventBusDisposable);

        // Vote answers are queued on the same sender as pings and replies, so they share its retry
        // and failure handling.
        Disposable voteDisposable = eventBus.filteredObservable(ClassworkVoteEvent.class)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.io())
                .subscribe(classworkVoteEvent -> {
                            JSONObject json = createJsonVoteAnswer(classworkVoteEvent);
                            responseSender.send(new ClassworkResponse.JsonResponse(json));
                        },
                        Timber::e

                );
        disposables.add(voteDisposable);
    }

    /**
     * Builds one answer object per option, in option order, under a fresh command id. Select types
     * set is_selected from the option, TRUE_FALSE sets it only for a choice other than -1 (true
     * for 1, false otherwise), TEXT_FILL sets text, and any other type leaves the object empty.
     * Example: TRUE_FALSE options holding 1, -1 and 0 give
     * [{"is_selected":true},{},{"is_selected":false}].
     */
    JSONObject createJsonVoteAnswer(ClassworkVoteEvent event) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("command_id", commandId.incrementAndGet());
        json.put("command", "send_vote_answers");
        json.put("extra_id", event.getExtraId());
        json.put("page_num", event.getPage());

        JSONArray answers = new JSONArray();
        for (int i = 0; i < event.getOptions().size(); i++) {
            Option option = event.getOptions().get(i);
            JSONObject answer = new JSONObject();
            if (event.getType() == VoteType.SINGLE_SELECT || event.getType() == VoteType.MULTI_SELECT) {
                SelectOption selectOption = (SelectOption) option;
                answer.put("is_selected", selectOption.getSelected());
            } else if (event.getType() == VoteType.TRUE_FALSE) {
                TrueFalseOption trueFalseOption = (TrueFalseOption) option;
                if (trueFalseOption.getSelected() != -1) {
                    answer.put("is_selected", trueFalseOption.getSelected() == 1);
                }
            } else if (event.getType() == VoteType.TEXT_FILL) {
                TextOption textOption = (TextOption) option;
                answer.put("text", textOption.getText());
            }
            answers.put(answer);
        }
        json.put("answers", answers);

        return json;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing intent or extra gives -1 and no action; START_NOT_STICKY means a killed
        // service is not recreated just to rerun a command.
        if (intent != null && intent.hasExtra(EXTRA_COMMAND)) {
            int command = intent.getIntExtra(EXTRA_COMMAND, -1);
            switch (command) {
                case START_CLIENT_LOOP:
                    startClientLoop();
                    break;
                case STOP_CLIENT_LOOP:
                    stopClientLoop();
                    break;
                case AUTO_JOIN_CLASSWORK:
                    autoJoinToClasswork();
                    break;
                default:
                    break;
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // When closeConnection has already run, both flags are set and the channel is cleared, so
        // the connection is not closed a second time.
        if (socketChannel != null || (!findServerInterruptionFlag.get() && !classworkProcessInterruptionFlag.get())) {
            closeConnection(DisconnectReason.ServiceDestroyed);
        }

        // The lock is reference counted, so the single acquire in startClientLoop is matched by
        // this one release.
        if (lock != null) {
            lock.release();
            lock = null;
        }

        if (subscriptions != null && !subscriptions.isDisposed()) {
            subscriptions.dispose();
            subscriptions = null;
        }

        if (autoConnectSubscription != null && !autoConnectSubscription.isDisposed()) {
            autoConnectSubscription.dispose();
        }

        // A download cut off by destruction leaves a partial extra, which is deleted by its
        // lexikon id.
        if (downloadExtraDisposable != null && !downloadExtraDisposable.isDisposed()) {
            downloadExtraDisposable.dispose();
            if (downloadingExtra != null) {
                extraDownloader.deleteExtra(downloadingExtra);
            }
            downloadingExtra = null;
        }

        downloadExtraDisposable = null;

        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Reads the saved server on an io thread; a Single cannot emit null, so a missing server
     * becomes INVALID_SERVER_INFO and is skipped, and no join starts while another connect is in
     * progress.
     */
    private void autoJoinToClasswork() {
        Disposable autoConnectDisposable = Single.fromCallable(() -> {
            ServerInfo serverInfo = classworkServerPreferences.getServerInfo();
            return serverInfo == null ? ServerInfo.INVALID_SERVER_INFO : serverInfo;
        })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(serverInfo -> {
                    if (!serverInfo.equals(ServerInfo.INVALID_SERVER_INFO) && classworkHelper.isNotConnectingToClasswork()) {
                        joinToClasswork(serverInfo, true);
                    }
                }, Timber::e);

        disposables.add(autoConnectDisposable);
    }

    /**
     * Starts a new discovery thread that runs until findServerInterruptionFlag is set or an
     * exception ends it; each call makes a new thread, while the lock and socket are created only
     * when absent.
     */
    public void startClientLoop() {
        Timber.d("start client loop");

        findServerThread = new Thread(() -> {
            try {
                TrafficStats.setThreadStatsTag(THREAD_ID);
                wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                if (wifi != null && lock == null) {
                    lock = wifi.createMulticastLock("WiFi_Lock");
                    lock.setReferenceCounted(true);
                    lock.acquire();
                }

                // Address reuse lets the port be rebound right after an earlier loop closed it;
                // the 500 ms timeout makes receive return regularly, so the interruption flag gets
                // checked.
                if (broadcastSocket == null) {
                    broadcastSocket = new DatagramSocket(null);
                    broadcastSocket.setReuseAddress(true);
                    broadcastSocket.setBroadcast(true);
                    broadcastSocket.setSoTimeout(500);
                    broadcastSocket.bind(new InetSocketAddress(51000));
                }

                // One buffer serves every packet and is not cleared between them.
                int recvBufferSize = broadcastSocket.getReceiveBufferSize();
                byte[] recvBuffer = new byte[recvBufferSize];
                DatagramPacket datagramPacket = new DatagramPacket(recvBuffer, recvBufferSize);

                while (!findServerInterruptionFlag.get()) {
                    if (broadcastSocket == null) {
                        throw new IOException("broadcast socket is null");
                    }

                    // Holding the lock during receive makes a RequestProcessTask send wait at most
                    // the 500 ms timeout.
                    synchronized (broadcastLock) {
                        try {
                            broadcastSocket.receive(datagramPacket);
                        } catch (SocketTimeoutException e) {
                            Timber.e("find server time out; %s", e.getMessage());
                            continue;
                        }
                    }

                    InetSocketAddress socketAddress = (InetSocketAddress) datagramPacket.getSocketAddress();

                    // The whole buffer is decoded and only the text before the first newline is
                    // parsed, so the line break after the JSON marks where the packet's text ends.
                    String strBuff = new String(recvBuffer);
                    strBuff = strBuff.split("\n")[0];
                    JSONObject json = new JSONObject(strBuff);

                    Timber.d("json: %s", strBuff);

                    // Two kinds of packet arrive: create_classwork announcements from servers, and
                    // responses to the requests in clientRequestQueue.
                    if (!json.isNull("command")) {
                        if (json.getString("command").equals("create_classwork")) {
                            ServerInfo serverInfo = new ServerInfo();
                            serverInfo.id = json.optInt("classwork_id");
                            serverInfo.classWorkName = json.optString("classwork_name");
                            serverInfo.avatarWidth = json.optInt("avatar_width");
                            serverInfo.avatarHeight = json.optInt("avatar_height");
                            serverInfo.mozaBookVersion = json.optString("mozabook_version");
                            serverInfo.protocolVersion = json.optString("protocol_version");
                            serverInfo.socketAddress = socketAddress;
                            serverInfo.lastVisibleTimestamp = System.currentTimeMillis();
                            // A server is marked connected when the saved preference says
                            // connected and its id is the saved one.
                            if (classworkServerPreferences.getConnectedPreference().get() && serverInfo.id == classworkServerPreferences.getId().get()) {
                                serverInfo.connected = true;
                            }

                            serverInfo.avatarBitmap = classworkHelper.getBitmap(serverInfo.id);

                            // The SERVER_FOUND event and log entry go out only on the first
                            // sighting; later announcements of a present server send neither.
                            boolean isServerPresent = classworkHelper.addAndCheckServerPresence(serverInfo);

                            if (!isServerPresent) {
                                sendEvent(ClassworkEvent.Companion.SERVER_FOUND(socketAddress, serverInfo));

                                Map<String, String> data = new ArrayMap<>();
                                data.put("host name", socketAddress.getHostName());
                                data.put("classwork id", String.valueOf(serverInfo.id));
                                data.put("classwork name", serverInfo.classWorkName);
                                mozaBookLogger.logInfo("server_found", data);
                            }
                        }
                    } else if (!json.isNull("response")) {
                        Timber.d("response: %s", json.toString());
                        int id = json.getInt("id");
                        // Only the head of the queue can be answered; a response with any other id
                        // is ignored.
                        SocketRequest request = clientRequestQueue.peek();
                        if (request != null && id == request.id) {
                            if ("get_avatar_picture".equals(json.getString("response"))) {
                                // Flag 0 is Base64.DEFAULT.
                                byte[] imageBytes = Base64.decode(json.getString("image_data"), 0);
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                Bitmap decodedByte = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);
                                sendEvent(ClassworkEvent.Companion.AVATAR_PICTURE_RECEIVED(socketAddress, decodedByte, request.serverId));
                                classworkHelper.addBitmap(request.serverId, decodedByte);
                            }

                            // Marking the request COMPLETED stops its RequestProcessTask from
                            // resending.
                            SocketRequest prev = clientRequestQueue.poll();
                            if (prev != null) {
                                prev.status = SocketRequest.Status.COMPLETED;
                            }
                        }
                    }

                    // Unavailable servers are pruned after every received packet; a receive
                    // timeout skips this step.
                    boolean removed = classworkHelper.removeClassworkIfNotAvailable();
                    if (removed) {
                        sendEvent(ClassworkEvent.Companion.SERVER_REMOVED());
                    }

                    // find server every 300 ms
                    Thread.sleep(300);
                }
            } catch (IOException e) {
                Timber.d("io or json exception");
                Timber.e(e, "find_server");
            } catch (Exception e) {
                // A JSONException from a packet that is not JSON lands here and ends the loop just
                // as an I/O error does.
                Timber.d("exception");
                Timber.e(e);
            } finally {
                // Closing under the lock keeps a concurrent send off a closed socket, and nulling
                // it lets the next startClientLoop bind a fresh one.
                synchronized (broadcastLock) {
                    if (broadcastSocket != null) {
                        Timber.d("Broadcast socket closed");
                        broadcastSocket.close();
                        broadcastSocket = null;
                    } else {
                        Timber.e("Broadcast socket is null when trying to close");
                    }
                }
            }
        });
        Timber.d("Client loop starting");
        findServerInterruptionFlag.set(false);
        findServerThread.start();
    }

    /**
     * Stops discovery from any thread: the flag ends the loop at its next check, and closing the
     * socket makes a blocked receive throw, so the thread exits without waiting for the timeout.
     */
    public void stopClientLoop() {
        Timber.d("Client loop stopping");
        if (lock != null) {
            Timber.d("########## lock release ##########");
            lock.release();
            lock = null;
        }
        findServerInterruptionFlag.set(true);
        if (broadcastSocket != null) {
            if (broadcastSocket.isConnected()) {
                broadcastSocket.disconnect();
            }

            if (!broadcastSocket.isClosed()) {
                broadcastSocket.close();
            }
        }
    }

    /**
     * The socket read loop, run on processSocketThread until classworkProcessInterruptionFlag is
     * set. Each pass may queue a ping, checks both timeouts, reads more bytes only once the
     * previous read is used up, then hands the pending bytes to streamReader or, one line at a
     * time, to executeCommand.
     */
    Runnable processSocketRunnable = new Runnable() {

        @Override
        public void run() {
            // 256 KiB per read; bufferTemp wraps this same array, so it is cleared only once
            // bufferTemp has no bytes left.
            ByteBuffer buffer = ByteBuffer.allocate(256 * 1024);
            // The part of a read not yet handled: a pass takes one command line, or file bytes.
            ByteBuffer bufferTemp = ByteBuffer.allocate(0);

            while (!classworkProcessInterruptionFlag.get()) {
                // Busy waits until a channel exists, since setClassworkSocket and the join task
                // set it from other threads.
                if (socketChannel == null || !socketChannel.isConnected()) {
                    continue;
                }


                if (streamReader == null) {
                    // One ping every 2 s, and only while no file is arriving.
                    if (lastPingTime == 0 || System.currentTimeMillis() - lastPingTime > 2000) {
                        lastPingTime = System.currentTimeMillis();
                        sendPing();
                    }
                }

                // Example: with the last data at t = 0, a pass at t = 60001 ms closes the
                // connection.
                if (lastPingReceivedAt.get() != -1 && System.currentTimeMillis() - lastPingReceivedAt.get() > PING_FROM_TEACHER_TIMEOUT) {
                    closeConnection(DisconnectReason.PingFailedFromTeacher);
                    break;
                }

                // The sender pipeline counts failed pings; five in a row end the connection here.
                if (failedPingAttempts >= 5) {
                    closeConnection(DisconnectReason.PingFailed);
                    break;
                }

                try {
                    if (!bufferTemp.hasRemaining()) {
                        ((Buffer) buffer).clear();
                        // The channel is non-blocking, so read returns 0 when nothing has arrived
                        // and -1 at end of stream; both just start the next pass, where the
                        // timeouts can still end the loop.
                        int read = socketChannel.read(buffer);
                        if (!(read > 0)) {
                            continue;
                        }
                        bufferTemp = ByteBuffer.wrap(buffer.array(), 0, read);
                    }
                } catch (Exception e) {
                    // A failed read is logged and the loop carries on.
                    Timber.e(e, "socket processing");
                    continue;
                }

                // Any bytes count as a sign of life for the 60-second teacher timeout.
                lastPingReceivedAt.set(System.currentTimeMillis());


                if (streamReader != null) {
                    // The reader returns how many bytes it took, and the position below advances
                    // by that count, so any bytes it leaves stay in bufferTemp for the next pass.
                    int readBytes = streamReader.read(bufferTemp);
                    shouldRetryResend.set(true);
                    elapsedTimeFromLastSend.set(System.currentTimeMillis());

                    if (lastPacketReceivedAt.get() == -1) {
                        lastPacketReceivedAt.set(System.currentTimeMillis());
                    }

                    // The completed file is acknowledged with command id 1 and "finished".
                    if (streamReader.isFinished()) {
                        streamReader = null;
                        shouldRetryResend.set(false);
                        sendResponse(1, STATUS_FINISHED);

                    } else {
                        shouldRetryResend.set(true);
                        elapsedTimeFromLastSend.set(System.currentTimeMillis());

                        // Progress goes out at most once per 2-second window and reports only the
                        // current chunk's count. Example: chunks at t = 0, 1200 and 2100 ms open a
                        // window at 0 and send "continue" at 2100 with the third chunk's
                        // read_bytes; the next chunk opens a new window.
                        if ((System.currentTimeMillis() - lastPacketReceivedAt.get()) >= 2000) {
                            sendResponse(1, STATUS_CONTINUE, readBytes);
                            lastPacketReceivedAt.set(-1);
                        }
                    }

                    ((Buffer) bufferTemp).position(bufferTemp.position() + readBytes);
                } else {
                    // Only up to the first newline is text: file bytes follow a send_extra header.
                    int start = bufferTemp.position(), end = start;
                    while (end < bufferTemp.limit() && bufferTemp.get(end++) != '\n') ;
                    ((Buffer) bufferTemp).position(end);
                    // The decoded line keeps its trailing newline.
                    String data = new String(bufferTemp.array(), start, end - start, StandardCharsets.UTF_8);

                    Timber.d("buffer data: %s on thread: %s", data, Thread.currentThread().getName());

                    // The reader may return several commands or none for one line; each is parsed
                    // as JSON, and one that fails to parse is logged and skipped without stopping
                    // the rest.
                    List<String> commands = bufferCommandReader.getCommandFromBuffer(data);

                    if (commands.isEmpty()) {
                        Timber.d("command list is empty from buffer command reader");
                    }

                    for (String raw : commands) {
                        try {
                            Timber.d("command from buffer: %s", raw);
                            // When this installs a streamReader, the rest of the read after the
                            // header line is the first part of the file: the next pass hands it to
                            // the reader, which answers a complete file with "finished".
                            executeCommand(new JSONObject(raw));
                        } catch (JSONException e) {
                            Timber.e(e);
                        }
                    }
                }
            }
        }
    };

    /**
     * Starts the sender pipeline and the read thread once per connection: an existing
     * processSocketThread, cleared by closeConnection, makes this a no-op, and without a saved
     * server nothing starts.
     */
    public void startProcessingSocketData() {
        Timber.d("startProcessingSocketData");

        if (processSocketThread != null) {
            return;
        }

        ServerInfo serverInfo = classworkServerPreferences.getServerInfo();
        if (serverInfo == null) {
            return;
        }

        if (subscriptions == null) {
            subscriptions = new CompositeDisposable();
        }

        // Network changes are logged against the saved server for the rest of the session.
        Disposable connectivityDisposable = networkConnectivityPublisher.getSource().observeOn(schedulers.ui())
                .subscribeOn(schedulers.io())
                .subscribe(isConnected -> {
                            String message = String.format("connected to network: %b", isConnected);
                            mozaBookLogger.logClassworkEvent(new LogItem(serverInfo.id, serverInfo.classWorkName, message));
                        },

                        Timber::e
                );
        disposables.add(connectivityDisposable);

        // Every queued response is written by this one subscription; a response that still fails
        // after its retries ends it and closes the connection.
        subscriptions.add(
                responseSender.toFlowable()
                        .filter(this::shouldSkipMessage)
                        .flatMap(response -> {
                            String classworkName = classworkServerPreferences.getName().get();
                            int classworkId = classworkServerPreferences.getId().get();

                            JSONObject json;
                            if (response instanceof ClassworkResponse.JsonResponse) {
                                ClassworkResponse.JsonResponse jsonResponse = (ClassworkResponse.JsonResponse) response;
                                json = jsonResponse.getJson();
                            } else {
                                ClassworkResponse.Ping ping = (ClassworkResponse.Ping) response;
                                json = ping.json();
                            }

                            // defer makes each retry call sendResponseObservable again, so the
                            // line is written again.
                            return Single.defer(() -> sendResponseObservable(json))
                                    .doOnSuccess(status -> {
                                        if (response instanceof ClassworkResponse.Ping) {
                                            // A failed ping is counted rather than resent; the
                                            // next one follows in 2 s anyway.
                                            failedPingAttempts = status.getSuccess() ? 0 : failedPingAttempts + 1;
                                            if (!status.getSuccess()) {
                                                return;
                                            }
                                        }
                                        // A failed non-ping throws, which the retry below catches;
                                        // a failed ping already returned above without throwing.
                                        if (!status.getSuccess()) {
                                            Timber.d("resend message");
                                            LogItem logItem = new LogItem(classworkId, classworkName, json.toString() + " sent failed; resend");
                                            mozaBookLogger.logClassworkEvent(logItem);
                                            throw new Exception("resend message");
                                        } else {
                                            LogItem logItem = new LogItem(classworkId, classworkName, json.toString() + " sent");
                                            mozaBookLogger.logClassworkEvent(logItem);
                                        }
                                    })
                                    .retry((integer, throwable) -> integer < 3)
                                    .toFlowable();
                        })
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.io())
                        .subscribe(status -> {
                                    Timber.d("response sent: %s", status.getSuccess());
                                },

                                throwable -> {
                                    // Once the pipeline ends in error no further responses can be
                                    // written, so the connection is closed.
                                    Timber.e(throwable);
                                    String classworkName = classworkServerPreferences.getName().get();
                                    int classworkId = classworkServerPreferences.getId().get();
                                    LogItem logItem = new LogItem(classworkId, classworkName, throwable.getMessage());
                                    mozaBookLogger.logClassworkEvent(logItem);
                                    closeConnection(DisconnectReason.Undefined);
                                },

                                () -> {
                                    Timber.d("on completed called");
                                }
                        )
        );

        // Cleared before the thread starts, so a loop ended by an earlier closeConnection can run
        // again.
        classworkProcessInterruptionFlag.set(false);
        processSocketThread = new Thread(processSocketRunnable);
        Timber.d("Starting socket processing");
        processSocketThread.start();
    }

    /**
     * Used as a filter, so true keeps a response: Ignore is dropped, and a ping is dropped while
     * fileSendLock is held, so no line is written between a file header and its raw bytes.
     */
    boolean shouldSkipMessage(ClassworkResponse response) {
        if (response.equals(ClassworkResponse.Ignore.INSTANCE)) {
            return false;
        }

        if (response instanceof ClassworkResponse.Ping && fileSendLock.get()) {
            return false;
        }

        return true;
    }

    /**
     * Ends the session: both flags stop their loop threads, ping state is reset for the next
     * session, the channel is closed, listeners get DISCONNECTED, and the service leaves the
     * foreground and stops itself, which leads to onDestroy.
     */
    public void closeConnection(DisconnectReason disconnectReason) {
        findServerInterruptionFlag.set(true);
        classworkProcessInterruptionFlag.set(true);
        lastPingReceivedAt.set(-1);
        failedPingAttempts = 0;
        if (socketChannel != null) {
            try {
                socketChannel.close();
                socketChannel = null;
            } catch (IOException e) {
                Timber.e(e);
            }
        }

        eventBus.postClassworkEvent(ClassworkEvent.Companion.DISCONNECTED(disconnectReason));

        String disconnectReasonStr = disconnectReason.toString();

        mozaBookLogger.log("ClassworkService", "close_classwork", disconnectReasonStr);
        String classworkName = classworkServerPreferences.getName().get();
        int classworkId = classworkServerPreferences.getId().get();
        // The classwork log entry is written only when the stored id is not -1.
        if (classworkId != -1) {
            mozaBookLogger.logClassworkEvent(new LogItem(classworkId, classworkName, "classwork closed; reason: " + disconnectReasonStr));
        }

        classworkHelper.removeClassworkServer(classworkId);

        // When the teacher closes the session and no server is saved, a pending auto-connect is
        // dropped.
        if (disconnectReason == DisconnectReason.ServerClosed) {
            if (isAutoConnectDisabled()) {
                if (autoConnectSubscription != null && !autoConnectSubscription.isDisposed()) {
                    autoConnectSubscription.dispose();
                }
            }
        }

        // Clearing the thread references lets startProcessingSocketData start a new read thread
        // next time.
        socketChannel = null;
        processSocketThread = null;
        findServerThread = null;

        // Any reason except User keeps the connected preference set, which the discovery loop uses
        // to mark this server connected when it is announced again.
        setConnectedToClasswork(false, disconnectReason != DisconnectReason.User);

        stopForeground(true);
        stopSelf();
    }

    /**
     * Auto connect is disabled when no classwork server is saved.
     */
    private boolean isAutoConnectDisabled() {
        return !classworkServerPreferences.hasSavedServer();
    }

    /**
     * Pings are queued only with a channel and no pending upload; shouldSkipMessage checks the
     * lock again when the sender takes the ping.
     */
    private void sendPing() {
        if (socketChannel != null && !fileSendLock.get()) {
            responseSender.send(ClassworkResponse.Ping.INSTANCE);
        }
    }

    /**
     * A listener that runs action once the whole file has arrived. Progress needs no callback:
     * the read loop sends the "continue" replies itself.
     */
    private static StreamReaderFinishListener onFinish(Runnable action) {
        return new StreamReaderFinishListener() {
            @Override
            public void onFinish() {
                action.run();
            }

            @Override
            public void onRead(int bytesRead) {
            }
        };
    }

    /**
     * Handles one JSON message from the teacher: logs it, writes any upload whose header this id
     * answers, stops at replies, and dispatches commands by name. Most commands end with a
     * "finished" reply for their command_id; ping, classwork_info and unknown commands get none,
     * and a JSONException from a missing required field aborts with no reply.
     */
    private void executeCommand(JSONObject jsonData) {
        Timber.d("classwork command = %s", jsonData.toString());
        // Commands reset the teacher timeout as well as raw reads do.
        lastPingReceivedAt.set(System.currentTimeMillis());
        mozaBookLogger.log("classwork", "command", jsonData.toString());

        String classworkName = classworkServerPreferences.getName().get();
        int classworkId = classworkServerPreferences.getId().get();

        // Between join and classwork_info, log items wait in logBuffer.
        if (logBuffer == null) {
            mozaBookLogger.logClassworkEvent(new LogItem(classworkId, classworkName, "command: " + jsonData.toString()));
        } else {
            logBuffer.add(new LogItem(classworkId, classworkName, "command: " + jsonData.toString()));
        }

        int commandId;

        try {
            Handler handler = new Handler(getMainLooper());

            // Without command_id the id is -1, which never equals INVALID_COMMAND_ID (-2), so such
            // a message cannot trigger a pending upload.
            if (jsonData.has("command_id")) {
                commandId = jsonData.getInt("command_id");
            } else {
                commandId = -1;
            }

            Timber.d("command id: %d", commandId);

            // This id check runs before the reply check below, so the server's reply to a
            // screenshot or solution header is what sends the raw bytes.
            if (commandId == screenshotCommandId) {
                sendScreenShot();
            } else if (commandId == solutionId) {
                sendSolution();
            }

            // Replies carry "response" instead of "command" and need nothing further.
            if (jsonData.has("response")) {
                Timber.d("response: %s", jsonData.getString("response"));
                return;
            }

            String type = jsonData.getString("command");
            switch (type) {
                case "ping":
                    lastPingReceivedAt.set(System.currentTimeMillis());
                    break;
                case "close_classwork":
                    closeConnection(DisconnectReason.ServerClosed);
                    break;
                case "request_screenshot":
                    // getString throws when id is missing, and then no "finished" reply goes out.
                    screenshotId = jsonData.getString("id");
                    if (eventBus.classworkSubject().hasObservers()) {
                        sendEvent(ClassworkEvent.Companion.REQUEST_SCREENSHOT());
                    }
                    sendResponse(commandId, STATUS_FINISHED);
                    break;
                // send_extra carries the header for one extra; for file types the raw bytes follow
                // on the socket and a ReceiveDataStream is installed to take them, while the
                // header itself is answered with "finished" after the inner switch.
                case "send_extra":
                    String extraId = jsonData.optString("id");
                    String extraType = jsonData.optString("type");
                    String subtype = jsonData.optString("subtype");
                    String title = jsonData.optString("title");
                    JSONObject additionalParamsJson = jsonData.optJSONObject("additional_params");

                    mozaBookLogger.log("classwork", "received_json", jsonData.toString());

                    HashMap<String, String> additionalParams = null;

                    if (additionalParamsJson != null) {
                        additionalParams = new HashMap<>();

                        Iterator<String> keys = additionalParamsJson.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            String value = additionalParamsJson.getString(key);
                            additionalParams.put(key, value);
                        }
                    }

                    ClassworkExtra.Builder extraBuilder = new ClassworkExtra.Builder(extraId, title, 0, subtype);

                    switch (extraType) {
                        case "3d":
                            last3dClassworkId = extraId;
                            String lexikonId = jsonData.optString("lexikon_id");
                            extraBuilder.lexikonId(lexikonId);

                            // Without additional params the config is empty, and a missing
                            // "3dconfig" key gives null; downloadExtra treats both as no saved
                            // state.
                            String config = additionalParams != null ? additionalParams.get("3dconfig") : "";
                            downloadExtra(extraId, lexikonId, title, config);
                            break;
                        case "image":
                        case "content":
                            // optInt gives 0 when the size is missing.
                            int imageDataSize = jsonData.optInt("image_data_size");
                            String imageFileType = jsonData.optString("image_file_type");

                            // The file name is built from the teacher's id and file type, so the
                            // result must stay inside the temp directory; otherwise no reader is
                            // installed, but the header is still answered.
                            String path = fileManager.getTempDirectory().getPath() + "/" + extraId + "." + imageFileType;

                            if (!isInTempDirectory(path)) {
                                break;
                            }

                            streamReader = new ReceiveDataStream(
                                    path,
                                    imageDataSize,
                                    onFinish(() -> {
                                        if (eventBus.classworkSubject().hasObservers()) {
                                            ClassworkEvent event = ClassworkEvent.Companion.OPEN_EXTRA(ClassworkExtra.IMAGE(extraId, title, path, false));
                                            eventBus.postClassworkEvent(event);
                                        } else {
                                            startImagePlayer(extraId, title, path);
                                        }
                                    })
                            );

                            break;
                        case "tool":
                        case "game":
                            int toolDataSize = jsonData.optInt("tool_data_size");

                            // The alert is posted to the main looper; break leaves streamReader
                            // null, so an unsupported tool gets no data reader.
                            if (!toolsRepository.isToolSupported(subtype)) {
                                handler.post(() -> displayAlertDialog(
                                        Language.Companion.getLocalizedString("classwork.title"),
                                        Language.Companion.getLocalizedString("classwork.type.not.supported")
                                ));
                                break;
                            }

                            // A tool sent without data opens at once, with no assets directory or
                            // params.
                            if (toolDataSize == 0) {
                                if (eventBus.classworkSubject().hasObservers()) {
                                    ClassworkExtra extra = ClassworkExtra.TOOL(extraId, title, subtype, null, null);
                                    eventBus.postClassworkEvent(ClassworkEvent.Companion.OPEN_EXTRA(extra));
                                } else {
                                    startToolPlayer(extraId, title, subtype, null, null);
                                }
                                break;
                            }

                            if (additionalParams != null && additionalParams.containsKey("showResult")) {
                                String showResult = additionalParams.get("showResult");
                                // The test result is shown only when showResult is exactly "1" and
                                // a UI is observing.
                                if (showResult != null && showResult.equals("1") && eventBus.classworkSubject().hasObservers()) {
                                    sendEvent(ClassworkEvent.Companion.SHOW_TEST_RESULT(extraId));
                                }
                            }

                            // The archive goes to <id>.mstooldata and is extracted into a
                            // directory named by the id; both paths must stay in the temp
                            // directory.
                            String toolDataPath = new File(fileManager.getTempDirectory().getPath(), extraId + ".mstooldata").getPath();
                            String toolAssetsDir = new File(fileManager.getTempDirectory().getPath(), extraId).getPath();

                            if (!isInTempDirectory(toolDataPath) || !isInTempDirectory(toolAssetsDir)) {
                                break;
                            }

                            // Copied into an effectively final variable for use in the lambda.
                            HashMap<String, String> finalAdditionalParams = additionalParams;

                            streamReader = new ReceiveDataStream(
                                    toolDataPath,
                                    toolDataSize,
                                    onFinish(() -> {
                                        // When extraction fails, nothing is opened.
                                        boolean extracted = toolManager.extractMsToolData(toolDataPath, toolAssetsDir);

                                        if (extracted) {
                                            if (eventBus.classworkSubject().hasObservers()) {
                                                ClassworkExtra extraData = ClassworkExtra.TOOL(extraId, title, subtype, toolAssetsDir, finalAdditionalParams);
                                                eventBus.postClassworkEvent(ClassworkEvent.Companion.OPEN_EXTRA(extraData));
                                            } else {
                                                startToolPlayer(extraId, title, subtype, toolAssetsDir, finalAdditionalParams);
                                            }
                                        }
                                    })
                            );

                            break;
                        case "weblink":
                        case "youtube":
                            // Web links and youtube extras open the given URL, which is empty when
                            // absent.
                            String url = jsonData.optString("argument_url", "");
                            extraBuilder.argumentUrl(url);
                            openLink(extraId, url);
                            break;
                        case "sound":
                            // A sound with a lexikon_id needs no file transfer and opens by that
                            // id at once.
                            if (jsonData.has("lexikon_id")) {
                                String classworkLexikonId = jsonData.optString("lexikon_id");
                                extraBuilder.lexikonId(classworkLexikonId);

                                if (eventBus.classworkSubject().hasObservers()) {
                                    ClassworkEvent event = ClassworkEvent.Companion.OPEN_EXTRA(ClassworkExtra.SOUND(extraId, title, classworkLexikonId, null));
                                    eventBus.postClassworkEvent(event);
                                } else {
                                    startSoundPlayer(extraId, title, classworkLexikonId, null);
                                }

                                break;
                            }

                            String fExt = jsonData.optString("argument_file_ext", "");
                            extraBuilder.fileExtension(fExt);

                            // Size defaults to 0 when missing.
                            long fSize = jsonData.optLong("argument_file_size", 0);
                            String filePath = new File(fileManager.getTempDirectory().getPath(), extraId + "." + fExt).getPath();

                            if (!isInTempDirectory(filePath)) {
                                break;
                            }

                            streamReader = new ReceiveDataStream(
                                    filePath,
                                    fSize,
                                    onFinish(() -> {
                                        if (eventBus.classworkSubject().hasObservers()) {
                                            ClassworkEvent event = ClassworkEvent.Companion.OPEN_EXTRA(ClassworkExtra.SOUND(extraId, title, null, filePath));
                                            eventBus.postClassworkEvent(event);
                                        } else {
                                            startSoundPlayer(extraId, title, null, filePath);
                                        }
                                    })
                            );

                            break;
                        case "video":
                            // A video with a lexikon_id is likewise opened by id, with no file
                            // transfer.
                            if (jsonData.has("lexikon_id")) {
                                String classworkLexikonId = jsonData.optString("lexikon_id");

                                if (classworkLexikonId == null) {
                                    if (eventBus.classworkSubject().hasObservers()) {
                                        displayAlertDialog(
                                                Language.Companion.getLocalizedString("globals.error"),
                                                Language.Companion.getLocalizedString("extra.open.failed")
                                        );
                                    }
                                } else {
                                    extraBuilder.lexikonId(classworkLexikonId);

                                    if (eventBus.classworkSubject().hasObservers()) {
                                        ClassworkEvent event = ClassworkEvent.Companion.OPEN_EXTRA(ClassworkExtra.VIDEO(extraId, title, classworkLexikonId, null));
                                        eventBus.postClassworkEvent(event);
                                    } else {
                                        startVideoPlayer(extraId, title, classworkLexikonId, null);
                                    }
                                }

                                break;
                            }

                            String fileExt = jsonData.optString("argument_file_ext", "");
                            extraBuilder.fileExtension(fileExt);

                            long fileSize = jsonData.optLong("argument_file_size", 0);
                            String videoFilePath = new File(fileManager.getTempDirectory().getPath(), extraId + "." + fileExt).getPath();

                            if (!isInTempDirectory(videoFilePath)) {
                                break;
                            }

                            streamReader = new ReceiveDataStream(
                                    videoFilePath,
                                    fileSize,
                                    onFinish(() -> {
                                        // Also clears the resend flag that the read loop sets on
                                        // every chunk.
                                        shouldRetryResend.set(false);
                                        if (eventBus.classworkSubject().hasObservers()) {
                                            ClassworkEvent event = ClassworkEvent.Companion.OPEN_EXTRA(ClassworkExtra.VIDEO(extraId, title, null, videoFilePath));
                                            eventBus.postClassworkEvent(event);
                                        } else {
                                            startVideoPlayer(extraId, title, null, videoFilePath);
                                        }
                                    })
                            );

                            break;
                        case "pdf":
                            String pdfFileExt = jsonData.optString("argument_file_ext", "");
                            extraBuilder.fileExtension(pdfFileExt);

                            long pdfFileSize = jsonData.optLong("argument_file_size", 0);
                            String pdfPath = new File(fileManager.getTempDirectory().getPath(), extraId + "." + pdfFileExt).getPath();

                            if (!isInTempDirectory(pdfPath)) {
                                break;
                            }

                            streamReader = new ReceiveDataStream(
                                    pdfPath,
                                    pdfFileSize,
                                    onFinish(() -> {
                                        if (eventBus.classworkSubject().hasObservers()) {
                                            ClassworkEvent event = ClassworkEvent.Companion.OPEN_EXTRA(ClassworkExtra.PDF(extraId, title, null, pdfPath));
                                            eventBus.postClassworkEvent(event);
                                        } else {
                                            openPdf(extraId, pdfPath, title);
                                        }
                                    })
                            );

                            break;
                        case "microcurriculum":
                            String curriculumLexikonId = jsonData.optString("lexikon_id");
                            // Without an observing UI, the URL is localized to the current
                            // language and opened in the web view.
                            String curriculumUrl = jsonData.optString("argument_url");
                            if (eventBus.classworkSubject().hasObservers()) {
                                sendEvent(ClassworkEvent.Companion.OPEN_EXTRA(ClassworkExtra.MICRO_CURRICULUM(extraId, title, curriculumLexikonId, curriculumUrl)));
                            } else {
                                String language = Language.Companion.getInstance().getCurrentLocale().getLanguage();
                                String url2 = apiHelper.createLocalizedUrl(curriculumUrl, language);
                                startWebView(extraId, url2);
                            }
                            break;
                        default:
                            // Unknown types show an alert; the header is still answered and
                            // recorded below.
                            displayAlertDialog(
                                    Language.Companion.getLocalizedString("classwork.title"),
                                    Language.Companion.getLocalizedString("classwork.type.not.supported")
                            );
                            break;

                    }

                    // This reply acknowledges the header alone; a streamed file gets its own
                    // "finished" when its last byte arrives.
                    sendResponse(commandId, STATUS_FINISHED);

                    // Recorded for every extra type, unsupported ones included, under the
                    // classwork id the built extra reports.
                    ClassworkExtra extra = extraBuilder.build();
                    receivedExtras.put(extra.getClassworkId(), extra);
                    break;
                case "close_document":
                    // getString throws when doc_code is missing, ending the command without a
                    // reply.
                    String docCode = jsonData.getString("doc_code");

                    if (eventBus.classworkSubject().hasObservers()) {
                        sendEvent(ClassworkEvent.Companion.CLOSE_DOCUMENT(docCode));
                    }

                    sendResponse(commandId, STATUS_FINISHED);
                    break;
                case "goto_page":
                    // the response is sent even if the page data cannot be read
                    try {
                        String docCode1 = jsonData.getString("doc_code");
                        String pageUuid = jsonData.getString("page_uuid");

                        if (eventBus.classworkSubject().hasObservers()) {
                            ClassworkEvent event = ClassworkEvent.Companion.GOTO_PAGE(docCode1, pageUuid);
                            eventBus.postClassworkEvent(event);
                        } else {
                            openPublication(docCode1, pageUuid);
                        }
                    } catch (JSONException e) {
                        Timber.e(e);
                    }

                    sendResponse(commandId, STATUS_FINISHED);
                    break;
                case "classwork_info":
                    // classwork_info gets no reply; it renames the session and flushes the
                    // buffered log.
                    int serverId = jsonData.optInt("classwork_id");
                    String serverName = jsonData.optString("classwork_name");

                    updateClassworkData(serverId, serverName);
                    logConnectionInfo(serverId, serverName);
                    break;
                case "request_solution":
                    String uuid = jsonData.optString("id");
                    // Editing is disabled unless the teacher sends disable_edit false.
                    boolean disable = jsonData.optBoolean("disable_edit", true);

                    if (eventBus.classworkSubject().hasObservers()) {
                        sendEvent(ClassworkEvent.Companion.REQUEST_SOLUTION(uuid, disable));
                    }

                    sendResponse(commandId, STATUS_FINISHED);
                    break;
                case "show_test_result":
                    String extraIdForResult = jsonData.optString("id");
                    if (eventBus.classworkSubject().hasObservers()) {
                        sendEvent(ClassworkEvent.Companion.SHOW_TEST_RESULT(extraIdForResult));
                    }
                    sendResponse(commandId, STATUS_FINISHED);
                    break;
                case "send_possible_answers":
                    // The raw JSON is re-parsed into ClassworkCommandData; a null result skips
                    // execution but is still answered.
                    ClassworkCommandData commandData = classworkCommandParser.parseCommand(jsonData.toString());
                    if (commandData != null) {
                        classworkCommandExecutor.executeCommand(this, commandData);
                    }
                    sendResponse(commandId, STATUS_FINISHED);
                    break;
                case "close_extra":
                    String closedExtraId = jsonData.optString("id");
                    // The 3D viewer is closed by broadcast when the id matches the last 3D extra,
                    // which is then forgotten; any other extra closes through CLOSE_EXTRA.
                    if (last3dClassworkId != null && last3dClassworkId.equals(closedExtraId)) {
                        Intent closeIntent = new Intent("eu.weldador.mozabook.close_m3d_viewer");
                        closeIntent.putExtra("classwork_id", closedExtraId);
                        sendBroadcast(closeIntent);
                        last3dClassworkId = null;
                    } else {
                        ClassworkEvent event = ClassworkEvent.Companion.CLOSE_EXTRA(closedExtraId);
                        eventBus.postClassworkEvent(event);
                    }
                    sendResponse(commandId, STATUS_FINISHED);
                    break;
                case "close_all_extra":
                    classworkHelper.setShouldCloseClassworkExtraPlayer(true);
                    if (eventBus.classworkSubject().hasObservers()) {
                        sendEvent(ClassworkEvent.Companion.CLOSE_ALL_EXTRAS());
                    }
                    sendBroadcast(new Intent("eu.weldador.mozabook.close_all_m3d_extra"));
                    sendResponse(commandId, STATUS_FINISHED);
                    break;
                default:
                    // Unknown commands are ignored without a reply.
                    break;
            }
        } catch (JSONException e) {
            Timber.e(e);
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links before comparing, and the base gets a
     * trailing separator so a sibling sharing its prefix fails. Example: with base /a/tmp,
     * "/a/tmp/../x.png" becomes /a/x.png and fails, "/a/tmp2/x" fails on the separator, and
     * "/a/tmp/x.png" passes. An IOException counts as outside.
     */
    private boolean isInTempDirectory(String path) {
        try {
            String base = fileManager.getTempDirectory().getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return new File(path).getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            Timber.e(e);
            return false;
        }
    }

    /**
     * Moves the session to the id and name from classwork_info: the old helper entry is removed,
     * the preferences are rewritten, the cache is cleared before the server info is read back and
     * saved, and the foreground notification is posted again.
     */
    private void updateClassworkData(int newId, String newName) {
        int oldId = classworkServerPreferences.getId().get();
        classworkHelper.removeClassworkServer(oldId);

        classworkServerPreferences.getId().set(newId);
        classworkServerPreferences.getName().set(newName);

        classworkServerPreferences.clearCache();
        ServerInfo serverInfo = classworkServerPreferences.getServerInfo();
        if (serverInfo != null) {
            classworkServerPreferences.save(serverInfo);
        }

        classworkHelper.addClassworkServer(serverInfo);

        Notification notification = createForegroundNotification(serverInfo);
        // The classwork id doubles as the notification id.
        startForeground(newId, notification);
    }

    /**
     * Logs the connection under the new id, replays buffered items with that id and name, and
     * drops the buffer so later commands log directly.
     */
    private void logConnectionInfo(int serverId, String serverName) {
        String ip = NetworkUtils.Companion.getIPAddress(true);

        String message = String.format(
                Locale.getDefault(),
                "connected to classwork (id: %d, name: %s) from: %s",
                serverId,
                serverName,
                ip
        );

        mozaBookLogger.logClassworkEvent(new LogItem(serverId, serverName, message));

        if (logBuffer == null) {
            return;
        }

        for (LogItem item : logBuffer) {
            mozaBookLogger.logClassworkEvent(new LogItem(serverId, serverName, item.getMessage()));
        }

        logBuffer = null;
    }

    private void openLink(String extraId, String url) {
        if (eventBus.classworkSubject().hasObservers()) {
            ClassworkEvent event = ClassworkEvent.Companion.OPEN_EXTRA(ClassworkExtra.WEBLINK(extraId, url));
            eventBus.postClassworkEvent(event);
        } else {
            startWebView(extraId, url);
        }
    }

    /**
     * Called with the lexikon id as extraId and the classwork extra id as classworkId, which the
     * viewer receives as "classwork_id".
     */
    private void start3dPlayer(String extraId, String classworkId, @Nullable Extra3DParams params) {
        mozaBookLogger.log("open_3d_from_classwork", "lexikon_id", extraId);
        analyticsUtil.sendEvent("classwork_3D_open", Pair.create("lexikon_id", extraId));

        // A Single cannot emit null, so a missing download is mapped to Extra.Companion.getINVALID_EXTRA() and
        // ignored below.
        Disposable extra3Ddisposable = Single.fromCallable(() -> {
                    Extra e = extrasDao.getDownloadedExtra(extraId);
                    return e == null ? Extra.Companion.getINVALID_EXTRA() : e;
                })

                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                        extra -> {
                            if (extra == Extra.Companion.getINVALID_EXTRA()) {
                                return;
                            }

                            Intent intent = new Intent(this, UnityStarterActivity.class);

                            Uri intentUri;
                            // Without saved state the viewer gets the offline extra URI; with
                            // state, the params are rebuilt around the extra's folder and the
                            // embedded server port, serialized with Moshi, and passed
                            // base64-encoded after the URI's '#'.
                            if (params == null) {
                                intentUri = ExtraUtils.INSTANCE.getOffline3DExtraUri(
                                        fileManager,
                                        extraId,
                                        extra.getSubfolder(),
                                        Language.Companion.getInstance().getCurrentLocale().getLanguage(),
                                        "",
                                        false,
                                        false,
                                        false,
                                        mbSessionId);
                            } else {
                                String configPath = "file://" + fileManager.getExtraFolderPath(extraId) + "/" + extra.getSubfolder() + "/";
                                Extra3DParams extra3DParams = new Extra3DParams(
                                        configPath,
                                        mbSessionId,
                                        params.getAdditionalParams(),
                                        EmbeddedServer.INSTANCE.getPORT()
                                );

                                String json = moshi.adapter(Extra3DParams.class).toJson(extra3DParams);
                                Timber.d("json: %s", json);
                                String base64Json = Base64.encodeToString(json.getBytes(), Base64.DEFAULT);
                                intentUri = Uri.parse("m3d://mozaik3D////#" + base64Json);
                            }

                            intent.setData(intentUri);
                            intent.putExtra("classwork_id", classworkId);
                            startActivity(intent);
                        },

                        Timber::e
                );
        disposables.add(extra3Ddisposable);
    }

    /**
     * Only booklets are opened; INVALID_PUBLICATION and other publication types are ignored. The
     * disposable goes into subscriptions, which onDestroy disposes.
     */
    private void openPublication(String publicationId, String pageUuid) {

        Disposable publicationDisposable = getPublicationUseCase.getPublicationById(publicationId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                        publication -> {
                            if (publication == Publication.Companion.getINVALID_PUBLICATION()) {
                                return;
                            }

                            if (publication instanceof MbBooklet) {
                                Intent starterIntent = BookletActivity.Companion.getBookletStartIntent(this, publication.publicationId(), pageUuid);
                                // A service has no task of its own, so activities started from it
                                // need FLAG_ACTIVITY_NEW_TASK.
                                starterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(starterIntent);
                                mozaBookLogger.log("open_booklet", "booklet_id", publication.publicationId());
                            }
                        },

                        Timber::e
                );
        subscriptions.add(publicationDisposable);
    }

    /**
     * Opens the video either by lexikon id or by a received file path, whichever the caller
     * supplies.
     */
    private void startVideoPlayer(String extraId, String title, String classworkLexikonId, String path) {
        Intent starterIntent = VideoPlayerActivity.classworkIntent(ClassworkService.this, extraId, title, classworkLexikonId, path);
        starterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(starterIntent);

        analyticsUtil.sendEvent("classwork_video_open", Pair.create("title", title));
        Map<String, String> additionalData = new ArrayMap<>();
        additionalData.put("action", "open_video_from_classwork");
        additionalData.put("title", title);
        additionalData.put("lexikon_id", classworkLexikonId);
        mozaBookLogger.logInfo("classwork", additionalData);
    }

    /**
     * Takes either a lexikon id or a local file path, with the other one null, as in
     * executeCommand.
     */
    private void startSoundPlayer(String extraId, String title, String classworkLexikonId, String path) {
        mozaBookLogger.logAction(
                "open_audio_from_classwork",
                "lexikon_id::%s##title::%s",
                classworkLexikonId,
                title
        );

        analyticsUtil.sendEvent("classwork_audio_open", Pair.create("title", title));
        Intent starterIntent = AudioPlayerActivity.getStarterIntent(ClassworkService.this, extraId, classworkLexikonId, title, path);
        starterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(starterIntent);
    }

    /**
     * Opens a received PDF from its path in the temp directory.
     */
    private void openPdf(String extraId, String path, String title) {
        Intent starterIntent = PdfViewerActivity.Companion.starter(ClassworkService.this, path, title, extraId);
        starterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(starterIntent);
    }

    private void startToolPlayer(
            String toolUuid,
            String title,
            String toolName,
            @Nullable String path,
            @Nullable HashMap<String, String> additionalParams
    ) {
        String language = Language.Companion.getInstance().getCurrentLocale().getLanguage();
        // The tool named "kepgaleria" opens in the image gallery player over the temp directory;
        // every other tool opens as an offline tool.
        if (toolName.equals("kepgaleria")) {
            ExtraPlayer.INSTANCE.playImageGallery(ClassworkService.this, toolUuid, fileManager.getTempDirectory().getPath());
        } else {
            ExtraPlayer.INSTANCE.playOfflineTool(ClassworkService.this, new ToolParams(toolUuid, toolName, title, path, language, additionalParams, true));
        }

        analyticsUtil.sendEvent("classwork_tool_open", Pair.create("title", title));
        Map<String, String> map = new ArrayMap<>(3);
        map.put("id", toolUuid);
        map.put("title", title);
        map.put("tool_type", toolName);
        mozaBookLogger.log("open_tool_from_classwork", "title", title);
        mozaBookLogger.logInfo("tool", map);
    }

    /**
     * The image is shown from its path in the temp directory.
     */
    private void startImagePlayer(String extraId, String title, String path) {
        ExtraPlayer.INSTANCE.playImage(ClassworkService.this, extraId, title, path, true);
        analyticsUtil.sendEvent("classwork_image_open", Pair.create("title", title));
        mozaBookLogger.log("receive_image", "title", title);
    }

    private void startWebView(String extraId, String url) {
        analyticsUtil.sendEvent("classwork_webview_open", Pair.create("url", url));

        // classwork_id identifies the extra to the web view; home_url is the page it opens.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("classwork_id", extraId);
        intent.putExtra("home_url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Shows the message through the UI when it observes the classwork subject, otherwise in a
     * separate dialog activity.
     */
    private void displayAlertDialog(String title, String message) {
        if (eventBus.classworkSubject().hasObservers()) {
            sendEvent(ClassworkEvent.Companion.DISPLAY_MESSAGE(title, message));
        } else {
            Intent intent = AlertDialogActivity.Companion.getStarterIntent(this, title, message);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Queues the request for response matching in the discovery loop and starts a background task
     * that sends it until it completes or its retries run out; replies are only seen while the
     * discovery loop is receiving.
     */
    public void createClientSocketRequest(ClassworkData classworkData) {
        Timber.d("create client socket request");
        SocketRequest request = new SocketRequest(SocketRequest.nextId, classworkData.getRequestData(), classworkData.getServerAddress(), classworkData.getServerId());
        clientRequestQueue.add(request);
        new RequestProcessTask().execute(request);
    }

    /**
     * Writes the send_extra header for a screenshot and keeps the bytes, which sendScreenShot
     * writes once the server replies with screenshotCommandId; the lock set at the end keeps pings
     * out of that gap.
     */
    public void sendScreenshot(ClassworkImage screenshot) {
        screenShotBytes = screenshot.getImageBytes();

        JSONObject jsonObject = new JSONObject();
        try {
            screenshotCommandId = commandId.incrementAndGet();
            jsonObject.put("command_id", screenshotCommandId);
            jsonObject.put("command", "send_extra");
            jsonObject.put("type", "image");
            jsonObject.put("title", screenshot.getTitle());
            jsonObject.put("maximized", true);
            // image_data_size tells the teacher how many raw bytes follow the header.
            jsonObject.put("image_data_size", screenShotBytes.length);
            // screenshotId is the id of the request being answered and is cleared after this
            // header.
            jsonObject.put("id", screenshotId);
            jsonObject.put("is_screenshot", true);
        } catch (JSONException e) {
            Timber.e(e);
        }

        String jsonString = jsonObject.toString();
        Timber.d("json: %s", jsonString);

        try {
            writeLine(jsonString);
        } catch (IOException e) {
            Timber.e(e);
        }

        screenshotId = null;

        enableFileSendLock();
    }

    /**
     * Tapping the notification and its finish action open the same intent; the channel is created
     * only from Android O, and older versions take the empty channel id.
     */
    private Notification createForegroundNotification(ServerInfo serverInfo) {
        Intent notificationIntent = DocumentSelectorActivity.starterFromClassworkNotification(this);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntent(notificationIntent);
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId = "";

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = NotificationUtils.INSTANCE.createNotificationChannel(ClassworkService.this, 1);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setContentTitle(Language.Companion.getLocalizedString("classwork.progress"));
        builder.setContentText(serverInfo.id + " - " + serverInfo.classWorkName);
        builder.setSmallIcon(R.drawable.noti);
        builder.setLargeIcon(serverInfo.avatarBitmap);
        builder.setContentIntent(pendingIntent);
        builder.addAction(new NotificationCompat.Action(
                R.drawable.close,
                Language.Companion.getLocalizedString("classwork.progress.finish"),
                pendingIntent));

        return builder.build();
    }

    /**
     * Writes a send_solution header for the solution XML and holds the base64 bytes in dataBytes
     * until the server answers with solutionId. tool_data_size counts the encoded bytes, including
     * any line breaks the DEFAULT flag adds.
     */
    public void sendSolutionXml(String extraId, String solutionXml) {
        try {
            JSONObject jsonObject = new JSONObject();

            String dataString = Base64.encodeToString(solutionXml.getBytes(), Base64.DEFAULT);
            dataBytes = dataString.getBytes();

            solutionId = commandId.incrementAndGet();
            jsonObject.put("command_id", solutionId);
            jsonObject.put("command", "send_solution");
            jsonObject.put("id", extraId);
            jsonObject.put("tool_data_size", dataBytes.length);

            writeLine(jsonObject.toString());
            enableFileSendLock();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Writes the pending solution bytes on an io thread after the server replied to their header;
     * the lock is released and the pending state cleared even when the write fails, so pings
     * resume either way.
     */
    private void sendSolution() {
        Timber.d("sendSolution()");
        Completable.create(emitter -> {
            try {
                if (dataBytes == null) {
                    Timber.e("Failed compressing data");
                    return;
                }

                try {
                    ByteBuffer buffer = ByteBuffer.wrap(dataBytes);

                    while (buffer.hasRemaining()) {
                        socketChannel.write(buffer);
                    }
                } catch (IOException e) {
                    emitter.onError(e);
                }

                disableFileSendLock();
                dataBytes = null;
                solutionId = INVALID_COMMAND_ID;

                emitter.onComplete();
            } catch (Exception e) {
                Timber.e(e);
                emitter.onError(e);
            }
        })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        Timber.d("send answer completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }
                });
    }

    /**
     * -1 as readBytes leaves read_bytes out of the reply.
     */
    private void sendResponse(int commandId, String status) {
        sendResponse(commandId, status, -1);
    }

    /**
     * Example: "continue" replies with 4096 and 8192 bytes raise totalReadBytes to 12288; the
     * following "finished" resets it to 0.
     */
    private void sendResponse(int commandId, String status, long readBytes) {
        if (status.equals(STATUS_CONTINUE)) {
            totalReadBytes += readBytes;
        } else {
            totalReadBytes = 0;
        }

        try {
            JSONObject response = new JSONObject();
            response.put("command_id", commandId);
            response.put("response", status);

            if (readBytes != -1) {
                response.put("read_bytes", readBytes);
            }

            ClassworkResponse.JsonResponse jsonResponse = new ClassworkResponse.JsonResponse(response);
            responseSender.send(jsonResponse);
        } catch (JSONException e) {
            Timber.d("response not sent");
            Timber.e(e);
        }
    }

    /**
     * Returns success once the line is written and failure on any write error, which the pipeline
     * turns into a retry; a null channel closes the connection and yields an error, which passes
     * through the same retry.
     */
    Single<SendResponseStatus> sendResponseObservable(JSONObject jsonObject) {
        try {
            if (socketChannel == null) {
                closeConnection(DisconnectReason.Undefined);
                return Single.error(new NullPointerException("classworkSocket is null"));
            }

            Timber.d("response json: %s", jsonObject);
            writeLine(jsonObject.toString());

            // This reports success once the whole line has been written.
            return Single.just(new SendResponseStatus(true));

        } catch (Exception e) {
            Timber.e(e, "response_send");
        }

        return Single.just(new SendResponseStatus(false));
    }

    /**
     * Counterpart of sendSolution for the screenshot bytes; it runs on Schedulers.io() rather than
     * the injected provider.
     */
    private void sendScreenShot() {
        Timber.d("sendScreenShot()");

        Completable.create(emitter -> {
            try {
                if (screenShotBytes == null) {
                    Timber.e("Failed compressing screenshot bitmap");
                    return;
                }


                try {
                    ByteBuffer buffer = ByteBuffer.wrap(screenShotBytes);

                    while (buffer.hasRemaining()) {
                        Timber.d("bytes written: %d", socketChannel.write(buffer));
                    }
                } catch (IOException e) {
                    emitter.onError(e);
                }

                disableFileSendLock();
                screenShotBytes = null;
                screenshotCommandId = INVALID_COMMAND_ID;

                emitter.onComplete();
            } catch (Exception e) {
                Timber.e(e);
                emitter.onError(e);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        Timber.d("send screenshot onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }
                });
    }

    public void enableFileSendLock() {
        fileSendLock.set(true);
    }

    public void disableFileSendLock() {
        fileSendLock.set(false);
    }

    /**
     * Draws a fresh command id for a join request and remembers it as connectionId.
     */
    public int getConnectionRequestId() {
        return connectionId = commandId.incrementAndGet();
    }

    public void setConnectedToClasswork(boolean connected) {
        setConnectedToClasswork(connected, true);
    }

    /**
     * The helper flag follows connected, but the saved preference is set to shouldSave; only
     * shouldSave false clears it, as leaveClasswork does.
     */
    public void setConnectedToClasswork(boolean connected, boolean shouldSave) {
        classworkHelper.setConnectedToClasswork(connected);
        classworkServerPreferences.getConnectedPreference().set(shouldSave);
    }

    /**
     * Opens a separate SocketChannel to the host and port of the given socket on an io thread; the
     * read loop waits until it is connected.
     */
    public void setClassworkSocket(Socket socket) {
        Disposable disposable = Single.fromCallable(() -> {
            try {
                InetAddress address = socket.getInetAddress();
                socketChannel = SocketChannel.open(new InetSocketAddress(address.getHostName(), socket.getPort()));
                socketChannel.configureBlocking(false);
                socketChannel.socket().setSoTimeout(200);
                return true;

            } catch (IOException e) {
                Timber.e(e);
            }
            return false;
        })
                .observeOn(schedulers.io())
                .subscribeOn(schedulers.io())
                .subscribe(
                        created -> {
                            Timber.d("channel created: %b", created);
                        },

                        Timber::e
                );
        disposables.add(disposable);
    }

    private void sendEvent(ClassworkEvent event) {
        Timber.d("send event: %s", event);
        eventBus.postClassworkEvent(event);
    }

    /**
     * Looks up a discovered server by id; an id the helper does not know is ignored.
     */
    private void joinToClasswork(int serverId) {
        Timber.d("join server; id: %d", serverId);
        ServerInfo serverInfo = classworkHelper.getClassworkServer(serverId);
        if (serverInfo != null) {
            joinToClasswork(serverInfo, false);
        }
    }

    /**
     * Join to a classwork.
     * The result of the connection attempt is posted as a CONNECTED_TO_CLASSWORK event.
     */
    private void joinToClasswork(ServerInfo serverInfo, boolean isAutoConnect) {
        LoggedInUser logedInUser = loginRepository.getCurrentUser();
        // Without a logged-in user, no join is attempted, and neither flag below is set.
        if (logedInUser == null) {
            return;
        }

        // The lock keeps pings off the channel until the join has a result.
        classworkHelper.setConnectingToClasswork(true);
        enableFileSendLock();

        if (!isAutoConnect) {
            mozaBookLogger.logClassworkEvent(new LogItem(serverInfo.id, serverInfo.classWorkName, "connecting to classwork..."));
        }

        // getConnectionRequestId is evaluated here, so each join attempt uses a new command id.
        Disposable disposable = new TcpSocketJoinTask(
                this,
                getConnectionRequestId(),
                logedInUser.getFullName(),
                logedInUser.getUserSession(),
                apiConfig.getCurrentServerId(),
                logedInUser.getAvatar().isEmpty() ? "" : apiHelper.createUrl(logedInUser.getAvatar())).joinToClasswork(serverInfo)
                .doOnNext(state -> {
                    // The channel is taken over as soon as a connected state appears, before the
                    // subscriber starts the read thread.
                    if (state.isConnected()) {
                        socketChannel = state.getSocketChannel();
                    }
                })

                .onErrorReturn(error -> ClassworkConnectionState.Companion.ERROR(error.getMessage()))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.io())
                .subscribe(
                        connectionState -> {
                            // Errors were turned into an ERROR state above, so failures also reach
                            // this branch and clear the lock and post the result.
                            if (connectionState.isConnected()) {
                                // A new buffer holds log items until classwork_info supplies the
                                // session's own id and name.
                                logBuffer = new ArrayList<>();

                                if (isAutoConnect) {
                                    logBuffer.add(new LogItem(
                                                    serverInfo.id,
                                                    serverInfo.classWorkName,
                                                    "auto connect to classwork")
                                    );
                                }

                                classworkServerPreferences.save(serverInfo);
                                setConnectedToClasswork(true);
                                Timber.d("start processing socket data from join task");
                                startProcessingSocketData();
                            } else {
                                // Failed auto-connects are not logged.
                                if (!isAutoConnect) {
                                    Timber.e("error_classwork_connect::%s", connectionState.getError());
                                    String message = String.format(
                                            Locale.getDefault(),
                                            "join to classwork failed; error: %s",
                                            connectionState.getError()
                                    );
                                    mozaBookLogger.logClassworkEvent(new LogItem(
                                                    serverInfo.id,
                                                    serverInfo.classWorkName,
                                                    message)
                                    );
                                }
                            }

                            // Runs for success and failure alike: the lock is released,
                            // CONNECTED_TO_CLASSWORK carries the outcome and server info, and the
                            // connecting flag is cleared.
                            disableFileSendLock();
                            ClassworkEvent event = ClassworkEvent.Companion.CONNECTED_TO_CLASSWORK(connectionState.isConnected(), isAutoConnect);
                            event.setServerInfo(serverInfo);

                            eventBus.postClassworkEvent(event);
                            classworkHelper.setConnectingToClasswork(false);
                        },

                        throwable -> {
                            Timber.e(throwable);
                            classworkHelper.setConnectingToClasswork(false);
                        }
                );
        disposables.add(disposable);
    }

    /** Writes the line and its line break whole: one write may take only part of a buffer. */
    private void writeLine(String line) throws IOException {
        // The channel is non-blocking, so the loop may spin until the socket buffer accepts the
        // rest.
        ByteBuffer buffer = ByteBuffer.wrap((line + "\n").getBytes(StandardCharsets.UTF_8));
        while (buffer.hasRemaining()) {
            socketChannel.write(buffer);
        }
    }

    /**
     * Tells the teacher the student is leaving, waits 100 ms and clears the saved connected
     * preference, then closes the channel and the session with reason User on the UI thread. The
     * callable catches its own exceptions and returns normally, so the completion branch runs even
     * after a failed write; the error branch sees only exceptions not caught there.
     */
    private void leaveClasswork() {
        Disposable disposable = Completable.fromCallable(() -> {
            try {
                JSONObject json = new JSONObject();
                json.put("command", "leave_classwork");

                writeLine(json.toString());

                Thread.sleep(100);

                setConnectedToClasswork(false, false);

            } catch (IOException | JSONException | InterruptedException e) {
                Timber.e(e);
                return false;
            }
            return true;
        })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                        () -> {
                            try {
                                if (socketChannel.isConnected()) {
                                    socketChannel.close();
                                    socketChannel = null;
                                }
                            } catch (IOException e) {
                                Timber.e(e);
                            }

                            classworkProcessInterruptionFlag.set(true);
                            closeConnection(DisconnectReason.User);
                        },

                        throwable -> {
                            setConnectedToClasswork(false);
                            try {
                                if (socketChannel != null && socketChannel.isConnected()) {
                                    socketChannel.close();
                                }
                            } catch (IOException e) {
                                Timber.e(e);
                            }

                            Timber.e(throwable);
                        }
                );
        disposables.add(disposable);
    }

    /**
     * Fetches or downloads a 3D extra, then opens it through the event bus or the 3D player. A
     * non-empty config is parsed as Extra3DParams to restore saved state; a parse failure is
     * logged and the extra opens without it.
     */
    private void downloadExtra(String extraId, String lexikonId, String title, String config) {
        Extra3DParams params = null;

        if (config != null && !config.isEmpty()) {
            JsonAdapter<Extra3DParams> adapter = moshi.adapter(Extra3DParams.class);
            try {
                params = adapter.fromJson(config);
            } catch (IOException e) {
                Timber.e(e);
            }
        }

        Extra3DParams finalParams = params;
        // Remembered so onDestroy can delete a download that is cut off; both outcomes clear it.
        downloadingExtra = lexikonId;
        downloadExtraDisposable = extraDownloader.getOrDownloadExtra(lexikonId, title)
                .doOnSubscribe(disposable -> {
                    eventBus.postClassworkEvent(ClassworkEvent.Companion.DISPLAY_INFO(Language.Companion.getLocalizedString("classwork.3d.download.in.progress")));
                })

                .observeOn(schedulers.ui())
                .subscribeOn(schedulers.io())
                .subscribe(
                        state -> {
                            downloadingExtra = null;
                            if (eventBus.classworkSubject().hasObservers()) {
                                if (finalParams != null) {
                                    sendEvent(ClassworkEvent.Companion.OPEN_EXTRA(ClassworkExtra.EXTRA_3D_WITH_STATE(extraId, lexikonId, finalParams)));
                                } else {
                                    sendEvent(ClassworkEvent.Companion.OPEN_EXTRA(ClassworkExtra.EXTRA_3D(extraId, lexikonId)));
                                }
                            } else {
                                start3dPlayer(lexikonId, extraId, finalParams);
                            }
                            // Scheduled after each successful open; the unique name with KEEP
                            // leaves an existing schedule unchanged.
                            startDeleteExpiredExtrasWorker();
                        },

                        throwable -> {
                            downloadingExtra = null;
                            Timber.e(throwable);
                        }
                );
    }

    /**
     * Runs DeleteExpiredExtrasWorker once a day, only on an unmetered network and with the battery
     * not low.
     */
    private void startDeleteExpiredExtrasWorker() {
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.UNMETERED)
                .setRequiresBatteryNotLow(true)
                .build();

        PeriodicWorkRequest deleteExpiredExtrasRequest = new PeriodicWorkRequest.Builder(DeleteExpiredExtrasWorker.class, 1, TimeUnit.DAYS)
                .setConstraints(constraints)
                .build();

        WorkManager.getInstance(this)
                .enqueueUniquePeriodicWork(
                        "delete_expired_extras_worker",
                        ExistingPeriodicWorkPolicy.KEEP,
                        deleteExpiredExtrasRequest
                );
    }

    // sends a UDP request to a classwork server until it is completed or the retries run out
    public class RequestProcessTask extends AsyncTask<SocketRequest, Void, Void> {

        @Override
        protected Void doInBackground(SocketRequest... params) {
            try {
                SocketRequest request = params[0];
                byte[] dataBuffer = request.requestData.toString().getBytes("UTF-8");
                // The loop stops once the discovery loop marks the request COMPLETED, when it is
                // DISCONNECTED, or after retryCount passes maxRetryCount; because the test is <=,
                // a request whose count equals the maximum still sends once more.
                while (!(request.status == SocketRequest.Status.COMPLETED ||
                        request.status == SocketRequest.Status.DISCONNECTED) &&
                        (request.retryCount <= request.maxRetryCount)) {

                    Timber.d("send packet: %s", params[0]);
                    DatagramPacket dp = new DatagramPacket(dataBuffer, dataBuffer.length);

                    dp.setAddress(request.serverIp.getAddress());
                    dp.setPort(request.serverPort);

                    synchronized (broadcastLock) {
                        // Without a discovery socket nothing is sent, but the attempt still
                        // counts.
                        if (broadcastSocket != null) {
                            broadcastSocket.send(dp);
                        }
                    }

                    request.retryCount++;
                    Thread.sleep(request.retryTime);
                }
                // A completed request was already polled by the discovery loop; this removes one
                // that ran out of retries.
                clientRequestQueue.remove(request);
                Timber.d("status: " + request.status + ", retry count: " + request.retryCount);
            } catch (InterruptedException | IOException e) {
                Timber.e(e);
            }
            return null;
        }
    }

}
