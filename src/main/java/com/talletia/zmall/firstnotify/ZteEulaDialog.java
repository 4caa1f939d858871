/*
 * Shows a non-cancellable agreement dialog anchored to the bottom of the screen and records the
 * user's choice in the "zte_eula" preferences file. onCreate inflates the layout, and initView
 * hides empty text blocks, bolds the tail of the second block, and turns a flag substring in three
 * blocks into a colored link that opens PolicyWebViewActivity. show() relies on onCreate having
 * run, which super.show() triggers on first display, because it resizes the window and styles
 * mMainLayout, which initView assigns. Either button saves the checkbox state through SP, writes
 * isEulaAgreed and notShowNextTime, reports the choice to the EulaResult listener and dismisses.
 * The static helpers read the same preferences, so callers can decide whether to show the dialog
 * before building it.
 */
package com.talletia.zmall.firstnotify;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talletia.zmall.PolicyWebViewActivity;
import com.talletia.zmall.R;
import com.talletia.zmall.module.util.SP;

import java.util.Locale;

public class ZteEulaDialog extends Dialog implements View.OnClickListener {

    /**
     * The constructor's context, used for resources, preferences and for starting the policy
     * activity from a link tap.
     */
    private Context context;

    private CheckBox eulaChk;
    private ImageView checkIv;

    private ImageView mBigAImage;

    private boolean eulaChecked;

    /**
     * Must be non-null by the time a button is clicked, otherwise agreeEula throws after the
     * checkbox state has already been saved.
     */
    private EulaResult retListener;

    /**
     * SharedPreferences file that holds both the isEulaAgreed and notShowNextTime flags.
     */
    private static final String EULA_PREFERENCE_NAME = "zte_eula";

    private LinearLayout mMainLayout;

    public ZteEulaDialog(Context context, int themeResId, EulaResult listener) {
        super(context, themeResId);
        this.context = context;
        this.retListener = listener;
    }


    public ZteEulaDialog(Context context, EulaResult listener) {
        super(context);
        this.context = context;
        this.retListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zte_eula_dialog);
        initView();


        // Together with setCancelable(false), this leaves the agree and reject buttons as the only
        // ways to close the dialog, and both of them dismiss it.
        setCanceledOnTouchOutside(false);
        setCancelable(false); // 禁止点击back键消失
    }

    // 根据手机的分辨率从 dp 的单位 转成为 px(像素)
    public int dip2px(int dip) {
        // Scales by screen density and rounds half up, e.g. 16dp at density 2.75 gives 44.0 + 0.5
        // = 44.5, truncated to 44 px.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f); // +0.5是为了4舍5入
    }

    @Override
    public void show() {
        // Must come first: super.show() runs onCreate on first display, and onCreate assigns
        // mMainLayout, which is used at the end of this method.
        super.show();
        // 设置参数
        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int height = dm.heightPixels;
        int width = dm.widthPixels;
        // Portrait width is the screen width less 16dp, e.g. 1080 px at density 3 gives 1080 - 48
        // = 1032 px.
        params.width = width - dip2px(16);

        // Landscape overrides the width with three quarters of the screen, e.g. 2340 px wide gives
        // 1755 px, and uses the full screen height.
        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            params.height = height;
            params.width = width * 3 / 4;
        }else{
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        // Top padding is a quarter of the screen height, e.g. 2340 px tall gives 585 px, and
        // bottom padding is 24dp.
        getWindow().getDecorView().setPadding(0, height / 4, 0, dip2px(24)); // 设置窗口内容的上下内间距
        getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
        getWindow().setGravity(Gravity.BOTTOM);

        mMainLayout.setBackgroundResource(R.drawable.dialog_drawable_framework_zte);

    }


    private void initView() {

        // Kept in a field because show() sets this layout's background every time the dialog is
        // shown.
        mMainLayout = (LinearLayout) findViewById(R.id.main_layout);

        // Both buttons route to onClick, which tells them apart by view id.
        findViewById(R.id.eula_agree).setOnClickListener(this);
        findViewById(R.id.eula_reject).setOnClickListener(this);

        eulaChk = (CheckBox) findViewById(R.id.eula_chk);

        TextView eulaContent1 = (TextView) findViewById(R.id.eula_content_1);
        TextView eulaContent2 = (TextView) findViewById(R.id.eula_content_2);
        TextView eulaContent3 = (TextView) findViewById(R.id.eula_content_3);
        TextView eulaContent4 = (TextView) findViewById(R.id.eula_content_4);
        TextView eulaContent5 = (TextView) findViewById(R.id.eula_content_5);
        TextView eulaContent6 = (TextView) findViewById(R.id.eula_content_6);
        TextView eulaContent7 = (TextView) findViewById(R.id.eula_content_7);

        // If the layout gives block 2 no text, it is hidden. Otherwise its text is replaced with
        // zte_eula_content_2, bolded from the end of the permission prefix onward, e.g. a prefix
        // of 10 chars in a 50-char string bolds chars 10 to 49. If the prefix is longer than the
        // full string, setSpan throws, the exception is swallowed and the layout text stays.
        if (eulaContent2 != null) {
            if (TextUtils.isEmpty(eulaContent2.getText())) {
                eulaContent2.setVisibility(View.GONE);
            }
            else {
                try {
                    String preStr = getContext().getResources().getString(R.string.zte_eula_content_permission);
                    int preStrLength = preStr.length();
                    String fullStr = getContext().getResources().getString(R.string.zte_eula_content_2);
                    SpannableStringBuilder fullStyle = new SpannableStringBuilder(fullStr);
                    fullStyle.setSpan(new StyleSpan(Typeface.BOLD), preStrLength, fullStyle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    eulaContent2.setText(fullStyle);
                }
                catch (Exception e) {
                    // 抓点异常，没所谓.
                }
            }
        }


        // Visibility is decided from the layout's own text before the spans below replace the text
        // of blocks 3, 4 and 7, so a block hidden here stays hidden even when it receives text
        // later.
        if (eulaContent2 != null && TextUtils.isEmpty(eulaContent2.getText())) {
            eulaContent2.setVisibility(View.GONE);
        }
        if (eulaContent3 != null && TextUtils.isEmpty(eulaContent3.getText())) {
            eulaContent3.setVisibility(View.GONE);
        }
        if (eulaContent4 != null && TextUtils.isEmpty(eulaContent4.getText())) {
            eulaContent4.setVisibility(View.GONE);
        }
        if (eulaContent5 != null && TextUtils.isEmpty(eulaContent5.getText())) {
            eulaContent5.setVisibility(View.GONE);
        }
        if (eulaContent6 != null && TextUtils.isEmpty(eulaContent6.getText())) {
            eulaContent6.setVisibility(View.GONE);
        }
        if (eulaContent7 != null && TextUtils.isEmpty(eulaContent7.getText())) {
            eulaContent7.setVisibility(View.GONE);
        }

        // For block 7 this is replaced by LinkMovementMethod below whenever its link text is built
        // successfully.
        if(eulaContent7 != null){
            eulaContent7.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

        // A null result means the flag substring is missing from the string, and block 3 then
        // keeps its layout text.
        SpannableStringBuilder eula_4 = getStringStyle(context.getResources().getString(R.string.zte_eula_content_4));
        if (eula_4 != null && eulaContent3 != null) {
            eulaContent3.setMovementMethod(LinkMovementMethod.getInstance());
            // A highlight color of 0 is transparent, so tapping the link leaves no highlight
            // behind.
            eulaContent3.setHighlightColor(0);
            eulaContent3.setText(eula_4);
        }

        SpannableStringBuilder eula_5 = getStringStyle(context.getResources().getString(R.string.zte_eula_content_5));
        if (eula_5 != null && eulaContent4 != null) {
            eulaContent4.setMovementMethod(LinkMovementMethod.getInstance());
            eulaContent4.setHighlightColor(0);
            eulaContent4.setText(eula_5);
        }

        SpannableStringBuilder eula_7 = getStringStyle(context.getResources().getString(R.string.zte_eula_content_7));
        if (eula_7 != null && eulaContent7 != null) {
            eulaContent7.setMovementMethod(LinkMovementMethod.getInstance());
            eulaContent7.setHighlightColor(0);
            eulaContent7.setText(eula_7);
        }

    }

    /**
     * Marks only the last occurrence of the zte_eula_flage string, e.g. a 4-char flag found at
     * index 20 spans chars 20 to 24, and gives it a click handler and a color. If the flag is
     * absent, lastIndexOf returns -1, setSpan throws, and the method returns null.
     */
    private SpannableStringBuilder getStringStyle(String str) {
        SpannableStringBuilder stringStyle = new SpannableStringBuilder();
        stringStyle.append(str);
        String flagStr = context.getResources().getString(R.string.zte_eula_flage);
        final int changeStart = str.lastIndexOf(flagStr);
        int changeEnd = changeStart + flagStr.length();
        try {
            stringStyle.setSpan(new ClickableSpan() { // 可点击的方法
                @Override
                public void onClick(View widget) {
                    // Opens PolicyWebViewActivity with no extras, from the dialog's context.
                    Intent intent = new Intent(context, PolicyWebViewActivity.class);
                    context.startActivity(intent);
                }

            }, changeStart, changeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置文字样式
            stringStyle.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.mf_5_0_bg_color)), changeStart, changeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return stringStyle;
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns true when the current locale's language code ends with "zh", e.g. "zh" gives true
     * and "en" gives false.
     */
    public static boolean isZh(Context ctx) {
        Locale locale = ctx.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.endsWith("zh")) {
            return true;
        }
        else {
            return false;
        }
    }


    /**
     * Called once per button click, true for agree and false for reject, after both preference
     * flags have been committed.
     */
    public interface EulaResult {
        void onResult(boolean isAgree);
    }

    @Override
    public void onClick(View view) {

        // Runs for either button and before the branch below, so the checkbox state is saved
        // whether the user agrees or rejects.
        if (eulaChk.isChecked()) {
            SP.put(context, "is_user_experience_checked", true);
        }
        else {
            SP.put(context, "is_user_experience_checked", false);
        }

        switch (view.getId()) {
            case R.id.eula_reject:
                agreeEula(false);
                dismiss();
                break;
            case R.id.eula_agree:
                agreeEula(true);
                dismiss();
                break;
        }
    }

    /**
     * Order matters: both flags are committed synchronously before onResult runs, so the listener
     * can already read them. notShowNextTime is set to true on both agree and reject.
     */
    private void agreeEula(boolean agree) {

        if (retListener != null) {
            agreeEulaInternal(agree);
            setNotShowNextTime(context, true);
            retListener.onResult(agree);
        }
        else {
            throw new NullPointerException("EulaResult for ZteEulaDialog is null");
        }
    }

    /**
     * 获得本地是否存在不再显示的属性项
     *
     * @return true 默认.
     */
    public static boolean isNotShowNextTime(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. When the key is absent, the default of true is returned,
        // even if the dialog has never been answered.
        SharedPreferences uniPref = context.getSharedPreferences(EULA_PREFERENCE_NAME, 0);
        return uniPref.getBoolean("notShowNextTime", true);
    }

    /**
     * 根据类型设置不再弹出提示
     */
    private void setNotShowNextTime(Context context, boolean b) {
        SharedPreferences uniPref = context.getSharedPreferences(EULA_PREFERENCE_NAME, 0);
        SharedPreferences.Editor editor = uniPref.edit();
        editor.putBoolean("notShowNextTime", b);
        // commit() writes synchronously, so the value is stored before retListener.onResult is
        // called.
        editor.commit();
    }

    public static boolean isEulaAgreed(Context context) {
        SharedPreferences uniPref = context.getSharedPreferences(EULA_PREFERENCE_NAME, 0);
        // Defaults to false, so a fresh install reads as not agreed.
        return uniPref.getBoolean("isEulaAgreed", false);
    }

    private void agreeEulaInternal(boolean isAgreed) {
        SharedPreferences uniPref = context.getSharedPreferences(EULA_PREFERENCE_NAME, 0);
        SharedPreferences.Editor editor = uniPref.edit();
        // Rejecting stores false here, which overwrites any earlier agreement.
        editor.putBoolean("isEulaAgreed", isAgreed);
        editor.commit();
    }

    /**
     * 判断是否应该弹出dialog
     *
     * @return true 需要弹出，false 不需要弹出
     */
    public static boolean isShowZteEulaDialog(Context context) {
        // The decision depends only on isEulaAgreed and not on notShowNextTime, so after a
        // rejection this keeps returning true. A null context returns false.
        if (context == null) {
            return false;
        }
        if (isEulaAgreed(context)) {
            return false; // 如果为已经同意的，则不弹出
        }
        else {
            return true; // 如果没同意，则继续弹出对话框.
        }
    }

}
