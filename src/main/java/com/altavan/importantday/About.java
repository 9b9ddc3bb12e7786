/*
 * Shows one text view with the build's version code and a few lines of info; MainActivity opens it
 * on the first launch and on a long press of the "添加" entry.
 */
package com.altavan.importantday;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 表示关于界面 也是 长按添加 进入的界面
 */
public class About extends Activity {
    TextView textView;
    public int version=BuildConfig.VERSION_CODE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        textView=findViewById(R.id.about_ALTAVAN);

        String mainText=
                "当前版本:" + version
                + "\n作者QQ:10000000"
                + "\n作者:示例作者"
                + "\n欢迎反馈问题"
                + "\n长按'添加'进入本页面"
                ;
        textView.setText(mainText);
        // Lets the "\n" separators in mainText show as separate lines.
        textView.setSingleLine(false);
    }
}
