package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.io.IOException;

/**
 * Stand-in for android-pdf-viewer (not served; a PDF renderer is not rebuilt): it opens the PDF
 * named in the app's assets and shows the document's name in place of its pages.
 */
public class PDFView extends TextView {
    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public class Configurator {
        private final String assetName;

        Configurator(String assetName) {
            this.assetName = assetName;
        }

        /**
         * These options are ignored in this stub; the library applies them when load renders the
         * pages.
         */
        public Configurator defaultPage(int page) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public void load() {
            try {
                getContext().getAssets().open(assetName).close();
                setText(assetName);
            } catch (IOException e) {
                setText("无法打开 " + assetName);
            }
        }
    }
}
