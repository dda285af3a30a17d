package com.jalnoria.attorneyuser;

/** A law book's page: the web page its caller passes, as WebViewActivity shows it. */
public class VadioWebViewActivity2 extends WebViewActivity {
}
