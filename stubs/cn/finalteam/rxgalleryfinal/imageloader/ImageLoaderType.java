package cn.finalteam.rxgalleryfinal.imageloader;

/** Stand-in for RxGalleryFinal's image loader choice (not served); the stand-in gallery loads no thumbnails. */
public enum ImageLoaderType {
    PICASSO, GLIDE, FRESCO, UNIVERSAL
}
