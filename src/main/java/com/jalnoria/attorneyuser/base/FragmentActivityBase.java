package com.jalnoria.attorneyuser.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/** A screen of pages: shows the layout that setLayoutResourceId names, then runs init and setUpView. */
public abstract class FragmentActivityBase extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutResourceId());
        // init runs after the layout is set and before setUpView, so it can find views and prepare
        // what setUpView uses.
        init();
        setUpView();
    }

    protected abstract int setLayoutResourceId();

    protected void init() {
    }

    protected abstract void setUpView();
}
