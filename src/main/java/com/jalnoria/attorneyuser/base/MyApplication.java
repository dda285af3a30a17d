/*
 * Application subclass that stores itself in a static field during onCreate so that any code can
 * reach it through getInstance. It also offers exit, which ends the process, and init, which
 * resets its two int fields to zero.
 */
package com.jalnoria.attorneyuser.base;

import android.util.Log;

public class MyApplication extends MyTransApplication
{
    public int m_nSaveInstanceStateVersion = 0;
    public int iAuth = 0;
    private static MyApplication s_instance;
    private static final String LOG_TAG = "MyApplication";

    @Override
    public void onCreate()
    {
        super.onCreate();
        Log.d(LOG_TAG, "onCreate()");

        s_instance = this;

    }

    /**
     * Returns null until onCreate has run, because the static field starts out unset.
     */
    public static MyApplication getInstance() {
        return s_instance;
    }




    public void exit()
    {
        try
        {
            Thread.sleep(100);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
        System.exit(0);
    }

    public void init()
    {
        m_nSaveInstanceStateVersion = 0;
        iAuth = 0;
    }
}
