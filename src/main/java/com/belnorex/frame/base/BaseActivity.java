/*
 * Base for the app's activities. Each created instance is recorded in one static list shared by
 * all subclasses, and the latest screen metrics are kept in static fields. Each activity can show
 * one progress dialog and one loading dialog, and lifecycle events are forwarded to TCAgent and
 * Glide. Instances join the list in onCreate and leave it in onDestroy when control is true;
 * getActivity, clearAll and clearAllExcept work over that list. Login and VIP outcomes return
 * through setResult in the child and onActivityResult in the parent, which then calls whichever
 * callback the parent has set.
 */
package com.belnorex.frame.base;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.tendcloud.tenddata.TCAgent;
import com.belnorex.frame.Constant;
import com.belnorex.frame.R;
import com.belnorex.frame.dialog.CustomProgressDlg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * BaseActivity基础activity
 */
public abstract class BaseActivity extends CheckPermissionsActivity {

    protected BaseActivity mBaseContext;
    /**
     * Read in both onCreate and onDestroy. A subclass that opts out must set it to false before
     * BaseActivity.onCreate runs, for example in a field initializer, and must keep it unchanged
     * so the add and remove stay paired.
     */
    protected boolean control = true;// 控制是否要纳入activity列表
    public final static String packageName = Constant.PACKAGE;
    /**
     * Shared across every subclass with no locking; the lifecycle methods that change it run on
     * the main thread.
     */
    public final static List<BaseActivity> activityCache = new ArrayList<BaseActivity>();
    private ProgressDialog progressDialog = null;
    private CustomProgressDlg dialog = null;

    /**
     * Overwritten by every onCreate, so these hold the metrics seen by the most recently created
     * activity.
     */
    public static float mDensity;
    public static int mScreenWidth;
    public static int mScreenHeight;

    /**
     * Matched against resultCode, not requestCode, in onActivityResult. A child that finishes with
     * 1001 fires loginCallBack, and one that finishes with 2001 fires vipCallBack, whatever
     * request started it.
     */
    public final int Login_RESULT_OK = 1001;
    public final String LOGIN_OK_TAG = "LOGIN_OK_TAG";
    public final int VIP_RESULT_OK = 2001;
    public final String VIP_OK_TAG = "VIP_OK_TAG";

    public LoginCallBack loginCallBack = null;
    public VipCallBack vipCallBack = null;

    public interface LoginCallBack {
        void loginSuccess();
    }

    public interface VipCallBack {
        void vipSuccess();
    }

    protected void showShortToast(int resId) {
        Toast.makeText(this, getString(resId), Toast.LENGTH_SHORT).show();
    }

    public void showShortToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    protected void showLongToast(int resId) {
        Toast.makeText(this, getString(resId), Toast.LENGTH_LONG).show();
    }

    protected void showLongToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Builds an implicit intent from the action alone and copies the extras in only when bundle is
     * non-null. Android throws ActivityNotFoundException if no activity handles the action.
     */
    protected void startActivity(String action, Bundle bundle) {
        Intent intent = new Intent();
        intent.setAction(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Any dialog already showing is dismissed before the new one replaces it, so only one progress
     * dialog is tracked. The dialog is built on the given context, which may differ from this
     * activity.
     */
    public void showProgressDialog(String content, Context activity, boolean onTouchOutside) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(content);
        progressDialog.setCanceledOnTouchOutside(onTouchOutside);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        // Does nothing once this activity is finishing, which leaves progressDialog set; onDestroy
        // dismisses it later.
        if (progressDialog != null && mBaseContext != null && !mBaseContext.isFinishing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void showLoadingDialog(Context context) {
        // Created lazily on first use. The context matters only on that first call, and later
        // calls reuse the same dialog.
        if (dialog == null) {
            dialog = new CustomProgressDlg(context, R.style.DialogStyle);
        }
        if (dialog != null) {
            if (!dialog.isShowing()) {
                try {
                    // Failures while showing are printed and swallowed, so callers get no signal
                    // when the dialog did not appear.
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void dismissLoadingDialog() {
        if (dialog != null) {
            // The reference is cleared only when the dialog was showing. A hidden dialog is kept
            // and reused by the next showLoadingDialog.
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                    dialog = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Scans the cache in insertion order and returns the first activity whose class is clazz or a
     * subclass of it, or null when none matches; the cast is unchecked.
     */
    public static <T> T getActivity(Class<T> clazz) {
        BaseActivity activity = null;
        Iterator<BaseActivity> itor = activityCache.iterator();
        while (itor.hasNext()) {
            activity = itor.next();
            if (clazz.isAssignableFrom(activity.getClass()))
                return (T) activity;
        }
        return null;

    }

    public static void clearAll() {
        if (activityCache == null || activityCache.size() <= 0) {
            return;
        }
        // Removing through the iterator avoids ConcurrentModificationException. When each finished
        // activity later reaches onDestroy, it is already out of the list, so its remove does
        // nothing.
        Iterator<BaseActivity> itor = activityCache.iterator();
        while (itor.hasNext()) {
            BaseActivity activity = itor.next();
            activity.finish();
            itor.remove();
        }
    }

    public static void clearAllExcept(BaseActivity except) {
        if (activityCache == null || activityCache.size() <= 0) {
            return;
        }
        Log.d("baseActivity", "before clear alive:" + activityCache.size());
        Iterator<BaseActivity> itor = activityCache.iterator();
        while (itor.hasNext()) {
            BaseActivity activity = itor.next();
            // Compared by identity; passing null finishes every cached activity, just as clearAll
            // does.
            if (activity != except) {
                activity.finish();
                itor.remove();
            }
        }
        Log.d("baseActivity", "after clear alive:" + activityCache.size());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first because onStop and dismissProgressDialog both read mBaseContext.
        mBaseContext = this;

        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        mScreenWidth = metric.widthPixels;
        mScreenHeight = metric.heightPixels;
        mDensity = metric.density;

        // Added only after super.onCreate and the metrics, so getActivity cannot find this
        // instance until creation reaches here.
        if (control) {
            activityCache.add(this);
        }
    }

    @Override
    protected void onStart() {
        Log.d("baseActivity", this + " start");
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("baseActivity", this + " resume");
        TCAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        Log.d("baseActivity", this + " pause");
        TCAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        Log.d("baseActivity", this + " stop");
        // Tells Glide that this activity stopped, so its image requests for this context pause.
        Glide.with(mBaseContext).onStop();
        if (!isRunningForeground()){
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.d("baseActivity",this + "destory remove this from broadcast");

        // Dismissed here whether or not the activity is finishing, which covers the case that
        // dismissProgressDialog skips.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        dismissLoadingDialog();
        if (control) {
            activityCache.remove(this);
        }
        System.gc();
        super.onDestroy();
    }

    /**
     * True only when a process with foreground importance has the same name as this app's process;
     * any other importance counts as false.
     */
    public boolean isRunningForeground() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos) {
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcessInfo.processName.equals(getApplicationInfo().processName)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 多页面onActivityResult回调：登录成功或开通VIP后通知对应回调
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // VIP success needs no extras, while login success also needs the LOGIN_OK_TAG flag in the
        // returned extras to be true.
        switch (resultCode) {
            case VIP_RESULT_OK:
                if(vipCallBack!=null){
                    vipCallBack.vipSuccess();
                }
                break;
            case Login_RESULT_OK:
                // Assumes data and its extras are non-null whenever resultCode is 1001; a child
                // that returns that code without an intent makes this line throw
                // NullPointerException.
                boolean isLoggedIn = data.getExtras().getBoolean(LOGIN_OK_TAG);
                if (loginCallBack != null && isLoggedIn) {
                    loginCallBack.loginSuccess();
                }
                break;

            default:
                break;
        }
    }


    /** 多页面使用，Finish自身，同时告知父页面刷新 */
    public void goBackResultFinish() {
        // Example: a login page calls this, and its parent receives resultCode 1001 with
        // LOGIN_OK_TAG true; the parent's onActivityResult then calls loginCallBack.loginSuccess
        // if a callback is set.
        Intent it = new Intent();
        it.putExtra(LOGIN_OK_TAG, true);
        this.setResult(Login_RESULT_OK, it);
        finish();
    }
}
