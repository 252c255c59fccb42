package com.belnorex.frame.base;

import android.app.Activity;

/**
 * CheckPermissionsActivity，BaseActivity的父类
 */
public abstract class CheckPermissionsActivity extends Activity {
}
