package com.audio.recorder;

import android.app.Activity;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the audio recorder library, which no registry here serves: records with
 * android.media.MediaRecorder into the app's cache folder, and reports the level every interval.
 */
public class Recorder {

    public interface Listener {
        void start();

        void onLevel(int level);

        void onText(String s);

        void onStatus(int i);

        void stop();
    }

    public static class Builder {
        private final Activity activity;
        private int audioSource;
        private int outputFormat;
        private int encoder;
        private int interval;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public void setAudioSource(int audioSource) {
            this.audioSource = audioSource;
        }

        public void setOutputFormat(int outputFormat) {
            this.outputFormat = outputFormat;
        }

        public void setEncoder(int encoder) {
            this.encoder = encoder;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public Recorder build() {
            return new Recorder(this);
        }
    }

    private final Builder settings;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private MediaRecorder mediaRecorder;

    private final Runnable level = new Runnable() {
        @Override
        public void run() {
            if (mediaRecorder != null) {
                listener.onLevel(mediaRecorder.getMaxAmplitude());
                handler.postDelayed(this, settings.interval);
            }
        }
    };

    private Recorder(Builder settings) {
        this.settings = settings;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isRecording() {
        return mediaRecorder != null;
    }

    public void start() {
        MediaRecorder media = new MediaRecorder();
        media.setAudioSource(settings.audioSource);
        media.setOutputFormat(settings.outputFormat);
        media.setAudioEncoder(settings.encoder);
        media.setOutputFile(new File(settings.activity.getCacheDir(), "record.m4a").getPath());
        try {
            media.prepare();
        } catch (IOException e) {
            media.release();
            listener.onText(e.getMessage());
            return;
        }
        media.start();
        mediaRecorder = media;
        listener.start();
        handler.postDelayed(level, settings.interval);
    }

    public void stop() {
        if (mediaRecorder == null) {
            return;
        }
        handler.removeCallbacks(level);
        mediaRecorder.stop();
        release();
        listener.stop();
    }

    public void release() {
        if (mediaRecorder != null) {
            handler.removeCallbacks(level);
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }
}
