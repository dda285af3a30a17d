/*
 * Wires AskLawyerActivity's views to their fields and click handlers through the ButterKnife
 * Unbinder contract, then undoes that wiring. The constructor looks up each view by id under a
 * root view, assigns fourteen of them to fields on the activity, and gives thirteen a debounced
 * click listener that forwards to the activity's onViewClick. The views that carry listeners are
 * also kept in private fields so that unbind can detach them later. Construction must come before
 * unbind, and unbind may run only once.
 */
package com.jalnoria.attorneyuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The type parameter accepts AskLawyerActivity or any subclass, so one binding serves a subclass
 * whose own fields are declared on this base activity.
 */
public class AskLawyerActivity_ViewBinding<T extends AskLawyerActivity> implements Unbinder
{
    /**
     * Set in the constructor and cleared as the last step of unbind; a null here is what marks the
     * bindings as already released.
     */
    protected T target;
    /**
     * Each of these views holds a listener that was set in the constructor, and unbind needs the
     * reference to remove it. Four of them (tv_more, btn_ok, img_help, iv_iv_isfress) are kept
     * only here and are never assigned to the activity.
     */
    private View view2131558586;
    private View view2131558587;
    private View view2131558588;
    private View view2131558589;
    private View view2131558590;
    private View view2131558591;
    private View view2131558597;
    private View view2131558599;
    private View view2131558601;
    private View view2131558593;
    private View view2131558368;
    private View view2131558396;
    private View view2131558602;

    /**
     * Runs on the UI thread with the root view of the inflated layout as source; any id missing
     * from that layout makes a required lookup fail at once, instead of leaving a null field on
     * the activity.
     */
    @UiThread
    public AskLawyerActivity_ViewBinding(final T target, View source)
    {
        this.target = target;

        View view;
        // This looks up and casts in one call; the quoted description is text used only in the
        // error raised when the view is absent or of the wrong class.
        target.m_tvLawyerNum = Utils.findRequiredViewAsType(source, R.id.tv_lawyer_number, "field 'm_tvLawyerNum'", TextView.class);
        // Lookup and cast are split here because the same view must both fill the field and
        // receive a listener; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.tv_hyjs, "field 'm_tvHyjs' and method 'onViewClick'");
        target.m_tvHyjs = Utils.castView(view, R.id.tv_hyjs, "field 'm_tvHyjs'", CheckBox.class);
        view2131558586 = view;
        // The anonymous listener captures the final target parameter, so the view keeps a
        // reference to the activity until unbind clears the listener. Debouncing drops a click
        // that arrives before the previous one has finished being handled.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // All thirteen listeners call the same onViewClick, so the activity has to tell
                // the sources apart by the passed view, for example by its id.
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mjjd, "field 'm_tvMjjd' and method 'onViewClick'");
        target.m_tvMjjd = Utils.castView(view, R.id.tv_mjjd, "field 'm_tvMjjd'", CheckBox.class);
        view2131558587 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fcjf, "field 'm_tvFcjf' and method 'onViewClick'");
        target.m_tvFcjf = Utils.castView(view, R.id.tv_fcjf, "field 'm_tvFcjf'", CheckBox.class);
        view2131558588 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jtsg, "field 'm_tvJtsg' and method 'onViewClick'");
        target.m_tvJtsg = Utils.castView(view, R.id.tv_jtsg, "field 'm_tvJtsg'", CheckBox.class);
        view2131558589 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ldzc, "field 'm_tvLdzc' and method 'onViewClick'");
        target.m_tvLdzc = Utils.castView(view, R.id.tv_ldzc, "field 'm_tvLdzc'", CheckBox.class);
        view2131558590 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_htjf, "field 'm_tvHtjf' and method 'onViewClick'");
        target.m_tvHtjf = Utils.castView(view, R.id.tv_htjf, "field 'm_tvHtjf'", CheckBox.class);
        view2131558591 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClick(v);
            }
        });
        // These four views only fill fields and get no listener, so unbind nulls them on the
        // activity but has no private reference to clear for them.
        target.m_llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'm_llSelect'", LinearLayout.class);
        target.m_tvSet1 = Utils.findRequiredViewAsType(source, R.id.tv_set1, "field 'm_tvSet1'", TextView.class);
        target.m_tvSet2 = Utils.findRequiredViewAsType(source, R.id.tv_set2, "field 'm_tvSet2'", TextView.class);
        target.m_tvSet3 = Utils.findRequiredViewAsType(source, R.id.tv_set3, "field 'm_tvSet3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.one_layout, "field 'oneStarLlayout' and method 'onViewClick'");
        target.oneStarLlayout = Utils.castView(view, R.id.one_layout, "field 'oneStarLlayout'", LinearLayout.class);
        view2131558597 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.two_layout, "field 'twoStarLlayout' and method 'onViewClick'");
        target.twoStarLlayout = Utils.castView(view, R.id.two_layout, "field 'twoStarLlayout'", LinearLayout.class);
        view2131558599 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.three_layout, "field 'threeStarLlayout' and method 'onViewClick'");
        target.threeStarLlayout = Utils.castView(view, R.id.three_layout, "field 'threeStarLlayout'", LinearLayout.class);
        view2131558601 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClick(v);
            }
        });
        // tv_more is bound only for its click, so nothing is written to the activity, and the view
        // survives only in the private field used by unbind.
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClick'");
        view2131558593 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClick'");
        view2131558368 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_help, "method 'onViewClick'");
        view2131558396 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_iv_isfress, "method 'onViewClick'");
        view2131558602 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClick(v);
            }
        });
    }

    /**
     * Subclass bindings that override this must call super, or the activity's fields and these
     * listeners stay attached.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // A second call, or a call after the target was released, throws here instead of failing
        // later on already-nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to views of the layout being torn
        // down, so they cannot be used after unbind.
        target.m_tvLawyerNum = null;
        target.m_tvHyjs = null;
        target.m_tvMjjd = null;
        target.m_tvFcjf = null;
        target.m_tvJtsg = null;
        target.m_tvLdzc = null;
        target.m_tvHtjf = null;
        target.m_llSelect = null;
        target.m_tvSet1 = null;
        target.m_tvSet2 = null;
        target.m_tvSet3 = null;
        target.oneStarLlayout = null;
        target.twoStarLlayout = null;
        target.threeStarLlayout = null;

        // Setting each listener to null breaks the link from the view back to the activity
        // captured by the listener; each field is then nulled so that this binding no longer holds
        // the view either.
        view2131558586.setOnClickListener(null);
        view2131558586 = null;
        view2131558587.setOnClickListener(null);
        view2131558587 = null;
        view2131558588.setOnClickListener(null);
        view2131558588 = null;
        view2131558589.setOnClickListener(null);
        view2131558589 = null;
        view2131558590.setOnClickListener(null);
        view2131558590 = null;
        view2131558591.setOnClickListener(null);
        view2131558591 = null;
        view2131558597.setOnClickListener(null);
        view2131558597 = null;
        view2131558599.setOnClickListener(null);
        view2131558599 = null;
        view2131558601.setOnClickListener(null);
        view2131558601 = null;
        view2131558593.setOnClickListener(null);
        view2131558593 = null;
        view2131558368.setOnClickListener(null);
        view2131558368 = null;
        view2131558396.setOnClickListener(null);
        view2131558396 = null;
        view2131558602.setOnClickListener(null);
        view2131558602 = null;

        // Done last, after every field is cleared, so that the null check above correctly rejects
        // any later call.
        this.target = null;
    }
}
