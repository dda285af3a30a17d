/*
 * Copies MyApplication's global fields into a saved-state Bundle and back. A version counter
 * decides whether the Bundle is newer than the live state; a restore that is applied also
 * reinitialises HttpClient.
 */
package com.jalnoria.attorneyuser.settings;

import android.content.Context;
import android.os.Bundle;

import com.jalnoria.attorneyuser.base.MyApplication;
import com.jalnoria.attorneyuser.https.HttpClient;

/**
 * 保存与恢复全局变量状态
 *
 */
public class GlobalInstanceStateHelper {
	/**
	 * 保存全局变量状态到Bundle
	 * 
	 * @param outState
	 *            Bundle
	 */
	static public void saveInstanceState(Bundle outState) {
		MyApplication global = MyApplication.getInstance();
    	// Pre-increment makes the live counter and the saved value equal, e.g. 3 becomes 4 in
    	// both, so a restore in the same process is skipped.
    	outState.putInt("m_nSaveInstanceStateVersion", ++global.m_nSaveInstanceStateVersion);
    	
    	outState.putInt("AUTH", global.iAuth);
	}

	/**
	 * 从Bundle恢复全局变量状态（仅当保存的版本更新时）
	 * 
	 * @param savedInstanceState
	 *            Bundle
	 */
	static public void restoreInstanceState(Context context,Bundle savedInstanceState) {
		MyApplication global = MyApplication.getInstance();
	        
        // savedInstanceState must be non-null. An absent key reads as 0, so only a Bundle from
        // save can pass; after the process restarts, a live counter below the saved 4 lets the
        // restore run.
        if (savedInstanceState.getInt("m_nSaveInstanceStateVersion") > global.m_nSaveInstanceStateVersion) {
        	global.m_nSaveInstanceStateVersion = savedInstanceState.getInt("m_nSaveInstanceStateVersion");        	
        	
        	global.iAuth = savedInstanceState.getInt("AUTH");
   		
            // 重新初始化网络客户端
            HttpClient.init(context.getApplicationContext(), true);
        }        
	}
	
	
}
