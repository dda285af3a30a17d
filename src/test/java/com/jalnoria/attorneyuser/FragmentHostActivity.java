package com.jalnoria.attorneyuser;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

/** Shows one page (extra "page", a Fragment class) as its screen, until LawsuitActivity hosts the pages. */
public class FragmentHostActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(android.view.View.generateViewId());
        setContentView(content);
        try {
            Fragment page = (Fragment) Class.forName(getIntent().getStringExtra("page")).newInstance();
            getSupportFragmentManager().beginTransaction().add(content.getId(), page).commitNow();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
