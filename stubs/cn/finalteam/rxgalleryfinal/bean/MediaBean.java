package cn.finalteam.rxgalleryfinal.bean;

/** Stand-in for RxGalleryFinal's picked media (not served): an image file on the device's storage. */
public class MediaBean {
    private final String originalPath;

    public MediaBean(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    /** The stand-in makes no thumbnails: the image itself. */
    public String getThumbnailBigPath() {
        return originalPath;
    }
}
