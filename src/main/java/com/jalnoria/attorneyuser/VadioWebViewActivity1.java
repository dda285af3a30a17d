package com.jalnoria.attorneyuser;

/** A video, course or discussion page: the web page its caller passes, as WebViewActivity shows it. */
public class VadioWebViewActivity1 extends WebViewActivity {
}
