/*
 * Drives the in-app upgrade flow. isNeedUpdateApp compares version strings and a stored ignored
 * version to decide whether to prompt. The six-argument showUpdateVersionDialog asks the user, and
 * showDownloadingDialog fetches the package through HttpClient.download with a progress bar;
 * installApk then hands the saved file to the system installer. A forced update leaves only two
 * choices, upgrade or quit, and quitting finishes the activity. The two-argument
 * showUpdateVersionDialog skips the prompt and downloads at once, finishing the activity after the
 * installer is launched.
 */
package com.jalnoria.attorneyuser.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tamic.novate.download.DownLoadCallBack;
import com.jalnoria.attorneyuser.R;
import com.jalnoria.attorneyuser.https.HttpClient;
import com.jalnoria.attorneyuser.settings.GlobalVariables;

import java.io.File;
import java.util.List;

/**
 * @Description: APP版本更新工具类
 */
public class AppUpdateHelper {

    /**
     * 提示用户APP版本过低，需要升级使用的对话框
     *
     * @param activity 需要显示的Activity
     * @param strUrl   APP新版本下载地址
     */
    public static void showUpdateVersionDialog(Activity activity,
                                               String strUrl) {

        // Listener handed to the error dialog below; its click finishes the activity.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        };

        HttpClient.download(strUrl, new DownLoadCallBack() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                Utils.showConfirmDialog(activity, "版本升级", "下载升级文件失败，请稍后重试", onClickListener, false);
            }

            @Override
            public void onSucess(String url, String saveDircetory, String newFileName, long currentSize) {
                // Directory and file name are joined by plain concatenation, so saveDircetory must
                // end with a path separator.
                installApk(activity, saveDircetory + newFileName);
                activity.finish();
            }
        });
    }

    /**
     * 当接口返回可以升级时显示对话框
     *
     * @param activity
     * @param strVersionCode
     * @param strUrl
     * @param bIsForceUpdate 是否强制更新
     */
    public static void showUpdateVersionDialog(final Activity activity, final boolean bIsCanIgnore, final String strVersionCode, final String updateContent, final String strUrl, final boolean bIsForceUpdate
    ) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null);
        final Dialog dlg = new Dialog(activity, R.style.common_dialog);
        dlg.setContentView(view);
        // Outside taps never close this dialog; for a forced update the back key is disabled too,
        // so only the buttons can close it.
        dlg.setCanceledOnTouchOutside(false);
        if (bIsForceUpdate) {
            dlg.setCancelable(false);
        }

        // 控制手机对话框的大小
        WindowManager.LayoutParams layoutParams = dlg.getWindow()
                .getAttributes();
        // getDimension returns pixels as a float, and the cast truncates it.
        layoutParams.width = (int) activity.getResources().getDimension(
                R.dimen.dialog_width);
        dlg.getWindow().setAttributes(layoutParams);

        TextView tvTitle = view.findViewById(R.id.tv_title);

        TextView tvMsg = view.findViewById(R.id.tv_msg);
        String title, msg;
        if (bIsForceUpdate) {
            title = "版本升级";
            msg = "当前版本太旧已无法使用，请升级到最新版本";
        } else {
            title = "发现新版本,是否升级？";
            msg = updateContent;
        }
        tvTitle.setText(title);
        // The leading spaces indent the first line of the message.
        tvMsg.setText("        " + msg);

        // The ignore button and its divider are made visible only for optional updates.
        if (!bIsForceUpdate) {
            Button ignoreBtn = view.findViewById(R.id.btn_ignore);
            ignoreBtn.setVisibility(View.VISIBLE);
            view.findViewById(R.id.iv_ignore_spliter).setVisibility(View.VISIBLE);
            // Storing this version code makes isNeedUpdateApp stay quiet until the server reports
            // a higher version.
            ignoreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //忽略版本
                    GlobalVariables.setIgnoreVersion(strVersionCode);
                    dlg.dismiss();
                }
            });
        }

        Button okBtn = view.findViewById(R.id.btn_ok);
        if (bIsForceUpdate) {
            okBtn.setText("升级");
        }
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The prompt is closed before the download dialog opens, so only one dialog is on
                // screen.
                dlg.dismiss();
                showDownloadingDialog(activity, strUrl, bIsForceUpdate);
            }
        });

        Button cancelBtn = view.findViewById(R.id.btn_cancel);
        if (bIsForceUpdate) {
            cancelBtn.setText("退出");
        }
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg.dismiss();
                // Cancelling an optional update only closes the dialog; cancelling a forced one,
                // labelled quit, finishes the activity.
                if (bIsForceUpdate) {
                    activity.finish();
                }
            }
        });
        dlg.show();
    }


    /**
     * 判断是否有必要自动升级
     *
     * @param curVersion   当前版本
     * @param strVersionCode 接口返回的版本
     * @param bForceUpdate 是否强制更新
     * @return true 是需要更新
     */
    public static boolean isNeedUpdateApp(String curVersion, String strVersionCode, boolean bForceUpdate) {
        boolean bRet = false;
        // Only a result of exactly 1, server version newer than current, can lead to true.
        // Example: server 2.1.0 against current 2.0.5 with 2.1.0 stored as ignored compares equal
        // in the second check, giving false; a later server 2.2.0 would prompt again.
        int result = VersionUtils.compareVersion(strVersionCode, curVersion);
        if (1 == result) {// 服务器版本已更新
            if (bForceUpdate) {//直接更新
                bRet = true;
            } else {//忽略版本判断
                // An empty stored value means no version has been ignored yet.
                if ("".equals(GlobalVariables.getIgnoreVersion())) {
                    // 如果没有忽略该版本，则需要提示更新
                    bRet = true;
                } else {
                    //如果版本高于已忽略的版本，则继续提示用户更新
                    int ignore = VersionUtils.compareVersion(strVersionCode, GlobalVariables.getIgnoreVersion());
                    if (1 == ignore) {
                        bRet = true;
                    } else {
                        bRet = false;
                    }
                }
            }
        }
        return bRet;
    }

    /**
     * 显示下载对话框
     *
     * @param activity
     * @param url
     * @param bisForceUpdate
     */
    public static void showDownloadingDialog(final Activity activity, final String url, final boolean bisForceUpdate) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_downloading, null);
        final Dialog dlg = new Dialog(activity, R.style.common_dialog);
        dlg.setContentView(view);
        dlg.setCanceledOnTouchOutside(false);
        // Neither the back key nor outside taps close this dialog; only the cancel button or the
        // end of the download does.
        dlg.setCancelable(false);
        // 控制手机对话框的大小
        WindowManager.LayoutParams layoutParams = dlg.getWindow()
                .getAttributes();
        layoutParams.width = (int) activity.getResources().getDimension(
                R.dimen.dialog_width);
        dlg.getWindow().setAttributes(layoutParams);
        // Set by cancel: the download still ends, but its file is then deleted and not installed.
        final boolean[] bIsCanceled = {false};
        Button cancelBtn = view.findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bIsCanceled[0] = true;
                //删除文件
                String downloadPath = activity.getExternalFilesDir(null) + "/DownLoads/" + url.substring(url.lastIndexOf('/') + 1);
                if (FileUtil.isFileExist(downloadPath)) {
                    FileUtil.deleteFiles(new File(downloadPath));
                }
                dlg.dismiss();
                if (bisForceUpdate) {
                    activity.finish();
                }
            }
        });
        dlg.show();
        final ProgressBar pb = view.findViewById(R.id.pb_download);
        //设置进度条
        pb.setProgress(0);
        // The bar shows a percentage from 0 to 100.
        pb.setMax(100);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bisForceUpdate) {
                    activity.finish();
                }
            }
        };

        HttpClient.download(url, new DownLoadCallBack() {
            @Override
            public void onError(com.tamic.novate.Throwable e) {
                // After cancel, the dialog is already gone and the user chose to stop, so errors
                // are not shown.
                if (bIsCanceled[0]) {
                    return;
                }
                Utils.showConfirmDialog(activity, "版本升级", "下载升级文件失败，请稍后重试", onClickListener, false);
            }

            @Override
            public void onSucess(String url, String saveDircetory, String newFileName, long currentSize) {
                // A download that finishes after cancel is deleted rather than installed.
                if (bIsCanceled[0]) {
                    FileUtil.deleteFiles(new File(saveDircetory + newFileName));
                    return;
                }
                dlg.dismiss();
                installApk(activity, saveDircetory + newFileName);
                if (bisForceUpdate) {
                    activity.finish();
                }
            }

            @Override
            public void onProgress(String url, int progress, long currentSize, long totalSize) {
                super.onProgress(url, progress, currentSize, totalSize);
                // A zero total, meaning an unknown size, shows 0 instead of dividing by zero.
                if(totalSize != 0){
                    // currentSize * 100 is computed as a long, so large files don't overflow
                    // before the division; 3,000,000 of 12,000,000 bytes gives 25.
                    int percent = (int) (currentSize * 100 / totalSize);
                    pb.setProgress(percent);
                }else{
                    pb.setProgress(0);
                }

            }
        });
    }

    /**
     * 安装apk
     *
     * @param activity
     * @param path
     */
    private static void installApk(Activity activity, String path) {
        File file = new File(path);

        Intent intent = new Intent();
        //开启安装界面
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        //在新任务中启动
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //7.0及以上需通过FileProvider提供文件
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            Uri uri = FileProvider.getUriForFile(activity.getApplicationContext(), "com.jalnoria.attorneyuser.fileProvider", file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // The installer starts only if some activity can handle the intent; otherwise nothing
        // happens and no error is shown.
        List list = activity.getPackageManager().queryIntentActivities(intent, 0);
        if (list.size() > 0) {
            activity.startActivity(intent);
        }
    }
}
