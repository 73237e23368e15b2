/*
 * Drives the translator screen: the user picks cat or dog and taps a record button, and a second
 * tap stops recording and shows a random result after a three-second loading delay. Each record
 * tap sets mode and calls requestAction, inherited from AdFragment, and the work runs in the
 * onActionReady override. That override asks for storage and microphone permission and then
 * toggles the shared Recorder between start and stop. Mode 1 (human voice) picks a random bundled
 * animal clip that the play button plays through MediaPlayer, while modes 2 and 3 show a random
 * phrase. The recorder and player are created on first use and released in onDestroy.
 */
package cat.dog.tseven.fragment;

import android.Manifest;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cat.dog.tseven.R;
import cat.dog.tseven.ad.AdFragment;
import cat.dog.tseven.util.PermissionHelper;
import cat.dog.tseven.util.VoiceLibrary;

import com.audio.recorder.Recorder;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;
import java.util.Random;

public class HomeFrament extends AdFragment {


    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.cat)
    TextView cat;
    @BindView(R.id.dog)
    TextView dog;
    /**
     * The selected animal, cat by default. It decides the mode for pet recordings and which voice
     * list a human recording draws from.
     */
    private boolean isCat = true;
    /**
     * Stays -1 until a record button is tapped; 1 means human voice, 2 cat and 3 dog. The recorder
     * listener and the result step both switch on it, and -1 matches none of their cases.
     */
    private int mode = -1;
    private Recorder recorder;
    private boolean recording;
    /**
     * Result texts for pet recordings; one is chosen with random.nextInt(phrases.length), so
     * entries can be added with no other change.
     */
    private static String [] phrases = {
            "小样",
            "别歪头了",
            "来吧",
            "有同伴",
            "玩一玩",
            "生气",
            "打呼噜",
            "饿了",
            "可爱",
            "奔溃",
            "出去玩",
            "你懂的",
            "咆哮",
            "抢食物",
            "吓唬老鼠",
            "醉了",
            "装可爱",
            "找队友",
            "找东西",
            "长鸣",
            "慵懒",
            "异想天开",
            "小心翼翼",
            "小小世界",
            "小怒一下",
            "小可怜",
            "无精打采",
            "顽皮",
            "绅士",
            "上厕所",
            "伤心",
            "求搭讪",
            "抗议",
            "咕噜咕噜",
            "换主人",
            "不要靠近",
            "本性",
            "保卫地盘",
            "好奇",
            "撒娇"
    };
    @BindView(R.id.iv_pet)
    ImageView pet;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.tv_pet)
    TextView tvPet;
    @BindView(R.id.cl)
    ConstraintLayout cl;
    @BindView(R.id.bgry)
    ImageView bgry;
    @BindView(R.id.tvrfy)
    TextView tvrfy;
    @BindView(R.id.bgmy)
    ImageView bgmy;
    @BindView(R.id.tvmgfy)
    TextView tvmgfy;
    private MediaPlayer player;
    @BindView(R.id.qibmy)
    QMUIAlphaImageButton qibmy;
    /**
     * Play button state. It flips on each tap of qibmy and is reset when a clip ends and when a
     * new recording cycle begins.
     */
    private boolean playing;
    /**
     * Name of the clip chosen by the last human recording, without folder or extension; playVoice
     * turns it into voice/<name>.mp3 in assets. Only mode 1 results set it.
     */
    private String voiceName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {
        topbar.setTitle("猫狗翻译器");
    }

    @Override
    protected void onActionReady() {
        // Posting to the top bar's queue runs the permission request on the main thread, after
        // messages already queued there.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                PermissionHelper.request(requireActivity(), new PermissionHelper.Callback() {
                    @Override
                    public void onGranted() {
                        // Clears playing so the next tap on qibmy starts playback.
                        playing= false;
                        // Builds the recorder only on first use, so later taps reuse the same
                        // instance and its listener.
                        initRecorder();
                        // The same button both starts and stops: if a recording is running, this
                        // tap ends it and produces a result; otherwise it begins one.
                        if (recorder.isRecording()){
                            recorder.stop();
                            showLoading("请稍后...");
                            // The result appears after a fixed 3000 ms while the loading dialog is
                            // shown.
                            topbar.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Random random = new Random();
                                    // Reads mode when the delay ends, not when recording stopped,
                                    // so a record tap on the other button within the three seconds
                                    // changes which branch runs.
                                    switch (mode){
                                        case 1:
                                            // Mode 1 shows the play button and hides tvrfy;
                                            // playback waits for a tap on qibmy.
                                            qibmy.setVisibility(View.VISIBLE);
                                            tvrfy.setVisibility(View.INVISIBLE);
                                            // Picks a random clip name of the selected animal.
                                            voiceName = (isCat ? VoiceLibrary.getCatVoices() : VoiceLibrary.getDogVoices()).get(random.nextInt(VoiceLibrary.COUNT));
                                            break;
                                        case 2:
                                        // Cat and dog share one branch; both draw from the same
                                        // phrase list.
                                        case 3:
                                            tvmgfy.setText(phrases[random.nextInt(phrases.length)]);
                                            break;
                                    }
                                    hideLoading();
                                }
                            },3000);
                        }else {
                            // Not recording yet, so this tap begins capture; the listener's start
                            // callback then updates the label that matches mode.
                            recorder.start();
                        }
                    }
                },Manifest.permission.MANAGE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO);
            }
        });
    }

    /**
     * Routes every bound click. The cat and dog tabs only change the selection, while the two
     * record buttons set mode before requestAction, so mode is ready when onActionReady runs.
     */
    @OnClick({R.id.cat, R.id.dog, R.id.startMan, R.id.startPet,R.id.qibmy})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cat:
                cat.setBackgroundResource(R.mipmap.bg_check);
                // Clearing the other tab's background keeps exactly one tab highlighted.
                dog.setBackground(null);
                pet.setImageResource(R.mipmap.icon_cat);
                isCat = true;
                tvPet.setText("点击录猫语");
                break;
            case R.id.dog:
                dog.setBackgroundResource(R.mipmap.bg_check);
                cat.setBackground(null);
                pet.setImageResource(R.mipmap.icon_dog);
                isCat = false;
                tvPet.setText("点击录狗语");
                break;
            case R.id.startMan:
                mode = 1;
                requestAction();
                break;
            case R.id.startPet:
                // Pet mode follows the current tab. For example, tapping dog and then startPet
                // sets mode to 3, and the stop callback later restores the dog prompt.
                mode = isCat ? 2 : 3;
                requestAction();
                break;
            case R.id.qibmy:
                // Flips first, so playing holds the new state: true starts playback and false
                // stops it.
                playing = !playing;
                if (playing){
                    qibmy.setImageResource(R.mipmap.record_voice_pause);
                    playVoice(voiceName);
                }else {
                    qibmy.setImageResource(R.mipmap.record_voice_play);
                    // player stays null until the first playVoice call, so a stop tap before any
                    // playback must skip it.
                    if (player != null){
                        player.stop();
                    }
                }
                break;
        }
    }

    /**
     * Configures MIC input, an MPEG-4 container, HE-AAC encoding and an interval of 500. It then
     * attaches a listener that updates the label for the current mode and sets recording on start
     * and stop.
     */
    private void initRecorder() {
        if (recorder==null){
            Recorder.Builder builder = new Recorder.Builder(getActivity());
            builder.setAudioSource(MediaRecorder.AudioSource.MIC);
            builder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            builder.setEncoder(MediaRecorder.AudioEncoder.HE_AAC);
            builder.setInterval(500);
            recorder = builder.build();
            recorder.setListener(new Recorder.Listener() {
                @Override
                public void start() {
                    // Uses mode at the moment recording starts to pick which label shows the
                    // recording status.
                    switch (mode){
                        case 1:
                            tvMan.setText("正在录音");
                            break;
                        case 2:
                        case 3:
                            tvPet.setText("正在录音");
                            break;
                    }
                    recording = true;
                }

                @Override
                public void onLevel(int level) {

                }

                @Override
                public void onText(String s) {

                }

                @Override
                public void onStatus(int i) {

                }

                @Override
                public void stop() {
                    recording = false;
                    // Restores the idle prompt; for the pet modes the prompt names the animal
                    // recorded, the same text onClick sets when a tab is chosen.
                    switch (mode){
                        case 1:
                            tvMan.setText("点击录人声");
                            break;
                        case 2:
                            tvPet.setText("点击录猫语");
                            break;
                        case 3:
                            tvPet.setText("点击录狗语");
                            break;
                    }
                }
            });
        }
    }

    /**
     * Releases the recorder and the player when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either may still be null if the user never recorded or played, hence the checks.
        if (recorder != null){
            recorder.release();
        }
        if (player != null){
            player.release();
        }
    }

    /**
     * Reuses one MediaPlayer: it stops the player if it is busy, resets it and loads
     * voice/<name>.mp3 from assets through a file descriptor, so name "x" opens voice/x.mp3.
     * Playback starts in onPrepared, and on completion the button icon and playing revert. An
     * IOException, such as from a missing asset, is only printed, so nothing plays.
     */
    private void playVoice(String name){
        if (player == null){
            player = new MediaPlayer();
        }
        if (player.isPlaying()){
            player.stop();
        }
        try {
            // reset returns the player to the idle state, so setDataSource is allowed even after
            // earlier playback.
            player.reset();
            AssetFileDescriptor afd = getActivity().getAssets().openFd("voice/"+name+".mp3");
            // The offset and length select this asset's slice of the file behind the descriptor,
            // since openFd can point into a larger packaged file.
            player.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
            // The descriptor can be closed once setDataSource has returned.
            afd.close();
            // Prepares asynchronously; start happens in onPrepared, not here.
            player.prepareAsync();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    player.start();
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener(){

                @Override
                public void onCompletion(MediaPlayer mp) {
                    qibmy.setImageResource(R.mipmap.record_voice_play);
                    playing = false;
                }
            });
            player.setScreenOnWhilePlaying(true);
            player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener(){

                @Override
                public void onBufferingUpdate(MediaPlayer mp, int i) {

                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
