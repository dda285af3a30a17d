/*
 * Opens the RxGalleryFinal picker for choosing several images, preselecting earlier picks and
 * capping the count. The chosen MediaBean list is delivered to the callback once the picker
 * reports its result.
 */
package com.jalnoria.attorneyuser.utils;

import android.app.Activity;

import com.jalnoria.attorneyuser.backhandler.OnTaskSuccessComplete;

import java.util.List;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

/** Picking several pictures from the gallery. */
public class RadiosUtils {

    /** Opens the gallery with the earlier choice; hands back the List of MediaBean picked (at most maxSize). */
    public static void openRadios(Activity activity, List<MediaBean> selected, int maxSize, OnTaskSuccessComplete callback) {
        // Settings are chained onto the builder, and openGallery launches the picker last, after
        // the result listener is subscribed.
        RxGalleryFinal.with(activity)
                .image()
                .multiple()
                .maxSize(maxSize)
                .selected(selected)
                .imageLoader(ImageLoaderType.GLIDE)
                .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                    @Override
                    protected void onEvent(ImageMultipleResultEvent event) {
                        // Hands on the event's result list as it comes; it is not filtered or
                        // copied here.
                        callback.onSuccess(event.getResult());
                    }
                })
                .openGallery();
    }
}
