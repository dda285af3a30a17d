package cn.finalteam.rxgalleryfinal;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

/**
 * Stand-in for RxGalleryFinal (not served): a gallery without a screen. openGallery takes the jpg
 * and png files of the device's Pictures folder, newest first (one for radio, up to maxSize for
 * multiple), and hands them to the receiver on the main thread; with no picture there it answers
 * nothing, as when the user leaves the gallery.
 */
public class RxGalleryFinal {
    private boolean radio = true;
    private int maxSize = 9;
    private RxBusResultDisposable<?> receiver;

    private RxGalleryFinal() {
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal();
    }

    /** The folder the stand-in takes pictures from. */
    public static File picturesFolder() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    public RxGalleryFinal image() {
        return this;
    }

    public RxGalleryFinal radio() {
        radio = true;
        return this;
    }

    public RxGalleryFinal multiple() {
        radio = false;
        return this;
    }

    public RxGalleryFinal maxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    /** The earlier choice; the stand-in picks afresh from the folder. */
    public RxGalleryFinal selected(List<MediaBean> selected) {
        return this;
    }

    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<?> receiver) {
        this.receiver = receiver;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void openGallery() {
        File[] files = picturesFolder().listFiles((dir, name) -> name.toLowerCase().matches(".*\\.(jpe?g|png)"));
        if (files == null || files.length == 0 || receiver == null) {
            return;
        }
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<MediaBean> picked = new ArrayList<>();
        for (int i = 0; i < Math.min(files.length, radio ? 1 : maxSize); i++) {
            picked.add(new MediaBean(files[i].getAbsolutePath()));
        }
        Object event = radio ? new ImageRadioResultEvent(picked.get(0)) : new ImageMultipleResultEvent(picked);
        new Handler(Looper.getMainLooper()).post(() -> ((RxBusResultDisposable<Object>) receiver).deliver(event));
    }
}
