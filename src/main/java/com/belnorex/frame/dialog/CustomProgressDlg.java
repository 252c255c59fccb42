/*
 * A dialog whose only content is a spinning ProgressBar, styled by the theme passed in.
 */
package com.belnorex.frame.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * CustomProgressDlg加载中对话框：一个转圈的进度条
 */
public class CustomProgressDlg extends Dialog {

    public CustomProgressDlg(Context context, int theme) {
        super(context, theme);
        setContentView(new ProgressBar(context));
    }
}
