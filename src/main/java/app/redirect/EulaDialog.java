/*
 * Shows a non-cancelable agreement dialog whose two buttons record the user's choice and report it
 * through EulaCallback. onCreate inflates the layout, and initViews wires the buttons and enlarges
 * text on tablets. It also picks title and summary strings by device brand or product, hides empty
 * text views, and turns the policy keyword in three texts into a link to PolicyWebViewActivity. On
 * a button press, onClick stores the checkbox state. finishWithResult then saves the choice and a
 * not-show-again flag before calling back, and the dialog is dismissed. show sizes and places the
 * window differently for tablets, landscape and portrait.
 */
package app.redirect;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.talletia.zmall.R;
import com.talletia.zmall.ZMallApplication;
import com.talletia.zmall.ui.activity.PolicyWebViewActivity;

import java.util.Objects;

public class EulaDialog extends Dialog implements View.OnClickListener {

    /**
     * Its state is read on every click and stored under is_user_experience_checked, and it is also
     * mirrored in a static field on the application class.
     */
    private CheckBox userExperienceCheckBox;

    public interface EulaCallback {
        void onResult(boolean agreed);
    }

    /**
     * The construction context, used for resources, both preference writes and starting the policy
     * screen; some lines use getContext() instead.
     */
    private Context context;
    private EulaCallback callback;

    public EulaDialog(Context context, int themeResId, EulaCallback callback) {
        super(context, themeResId);
        this.context = context;
        this.callback = callback;
    }

    private void finishWithResult(boolean agreed) {
        // Checked first so that a missing callback throws before anything is written.
        Objects.requireNonNull(callback, "EulaResult for ZteEulaDialog is null");
        saveAgreement(agreed);
        // Set to true whether the user agreed or declined.
        saveNotShowNextTime(context, true);
        callback.onResult(agreed);
    }

    private void saveAgreement(boolean isAgree) {
        SharedPreferences preferences = context.getSharedPreferences("zte_eula", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isEulaAgreed", isAgree);
        // commit writes synchronously, so the choice is stored before the callback runs.
        editor.commit();
    }

    private SpannableStringBuilder buildClickableText(String content){
        String policyName = context.getResources().getString(R.string.zte_eula_body_policy_keyword);
        // lastIndexOf links the final occurrence of the keyword. If the keyword is absent, start
        // is -1 and setSpan throws, so null is returned and the caller leaves the view's text as
        // it was.
        int start = content.lastIndexOf(policyName);
        int end = start + policyName.length();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(content);
        try {
            // Tapping the linked range opens PolicyWebViewActivity from the dialog's context.
            ClickableSpan span1 = new ClickableSpan() {
                @Override
                public void onClick(android.view.View view) {
                    Intent i = new Intent(context, PolicyWebViewActivity.class);
                    context.startActivity(i);
                }
            };
            ssb.setSpan(span1, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //set color
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.color_mint_green));
            ssb.setSpan(colorSpan,start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            return null;
        }
        return ssb;
    }

    private LinearLayout container;

    private void initViews(){

        container= (LinearLayout) findViewById(R.id.dialog_layout);
        Button b1 = (AppCompatButton) findViewById(R.id.bt_postive);
        Button b2 = (AppCompatButton) findViewById(R.id.bt_negative);
        b1.setOnClickListener(this);
        b2.setOnClickListener(this);
        userExperienceCheckBox = (CheckBox) findViewById(R.id.cb_user_experience);

        TextView title = (TextView) findViewById(R.id.dialog_title);
        TextView text1 = (TextView)findViewById(R.id.dialog_desc_simple);
        TextView text2 = (TextView)findViewById(R.id.dialog_desc_more);
        TextView text3 = (TextView)findViewById(R.id.dialog_desc_agree);
        TextView text4 = (TextView)findViewById(R.id.dialog_desc_agree_clickable);
        TextView text5 = (TextView)findViewById(R.id.dialog_desc_agree_policy_clickable);
        TextView text6 = (TextView)findViewById(R.id.dialog_desc_agree_android_update_desc);
        TextView text7 = (TextView)findViewById(R.id.dialog_desc_agree_prompt_desc);

        // On tablets every text is enlarged, in sp, and both buttons take the accent colour.
        if(LinkRouter.isPadDevice()){

            title.setTextSize(19);
            text1.setTextSize(16);
            text2.setTextSize(16);
            text3.setTextSize(16);
            text4.setTextSize(16);
            text5.setTextSize(16);
            text6.setTextSize(16);
            text7.setTextSize(16);
            b1.setTextSize(17);
            b1.setTextColor(context.getResources().getColor(R.color.color_mint_green));
            b2.setTextSize(17);
            b2.setTextColor(context.getResources().getColor(R.color.color_mint_green));
        }
        if (title != null) {
            // A brand or product match chooses alternative title and summary strings.
            if (isSpecialDevice()) {
                title.setText(getContext().getResources().getString(R.string.dialog_title_special));
            } else {
                title.setText(getContext().getResources().getString(R.string.dialog_title));
            }
        }


        if (text1 != null) {
            if (isSpecialDevice()) {
                text1.setText(getContext().getResources().getString(R.string.zte_eula_body_summary_part2));
            } else {
                text1.setText(getContext().getResources().getString(R.string.zte_eula_body_summary_part1_asus));
            }
        }


        if (text2 != null ) {
            // The layout's own text decides whether this view shows at all; only a non-empty view
            // gets the styled string.
            if(TextUtils.isEmpty(text2.getText())){
                text2.setVisibility(View.GONE);
            }else{
                try {
                    String str = getContext().getResources().getString(R.string.zte_eula_body_summary_more_part1_asus);
                    SpannableStringBuilder ssb = new SpannableStringBuilder(getContext().getResources().getString(R.string.zte_eula_body_summary_more_part2));
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    // Bold runs from the first string's length to the end of the second. If that
                    // start is past the second string's end, setSpan throws and the empty catch
                    // keeps the layout text.
                    ssb.setSpan(styleSpan, str.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    text2.setText(ssb);
                } catch (Exception e) {

                }
            }
        }

        // Each description view that is empty at this point is hidden. The link texts are set
        // further down, after these checks, so a view hidden here stays hidden even after it gets
        // text.
        if(text2 != null && TextUtils.isEmpty(text2.getText())){
            text2.setVisibility(View.GONE);
        }
        if(text3 != null && TextUtils.isEmpty(text3.getText())){
            text3.setVisibility(View.GONE);
        }

        if(text4 != null && TextUtils.isEmpty(text4.getText())){
            text4.setVisibility(View.GONE);
        }
        if(text5 != null && TextUtils.isEmpty(text5.getText())){
            text5.setVisibility(View.GONE);
        }
        if(text6 != null && TextUtils.isEmpty(text6.getText())){
            text6.setVisibility(View.GONE);
        }
        if(text7 != null && TextUtils.isEmpty(text7.getText())){
            text7.setVisibility(View.GONE);
        }
        if(text7 != null){
            // The link text set below replaces this with LinkMovementMethod, which also scrolls.
            text7.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

        SpannableStringBuilder spanStr;
        spanStr = buildClickableText(context.getResources().getString(R.string.zte_eula_body_desc_servie_agreement_zmall_asus_part1));
        if (spanStr != null && text4 != null) {
            text4.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight stops a coloured box from flashing over the link when it is
            // tapped.
            text4.setHighlightColor(Color.TRANSPARENT);
            text4.setText(spanStr);
        }

        spanStr = buildClickableText(context.getResources().getString(R.string.zte_eula_body_desc_privacy_policy_zmall_asus_part1));
        if (spanStr != null && text5 != null) {
            text5.setMovementMethod(LinkMovementMethod.getInstance());
            text5.setHighlightColor(Color.TRANSPARENT);
            text5.setText(spanStr);
        }

        spanStr = buildClickableText(context.getResources().getString(R.string.zte_wechat_pay_service_agreement));
        if (spanStr != null && text7 != null) {
            text7.setMovementMethod(LinkMovementMethod.getInstance());
            text7.setHighlightColor(Color.TRANSPARENT);
            text7.setText(spanStr);
        }
    }

    private boolean isSpecialDevice() {
        return "NUBIA".equalsIgnoreCase(Build.BRAND)
                || "CN_P898A11".equalsIgnoreCase(Build.PRODUCT);
    }

    private void saveNotShowNextTime(Context context, boolean isNotShow) {
        SharedPreferences preferences = context.getSharedPreferences("zte_eula", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("notShowNextTime", isNotShow);
        editor.commit();
    }

    public int dpToPx(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(dp * density + 0.5f);
    }

    @Override
    public void onClick(View v) {
        // The checkbox is saved before the button is identified, so every click routed here stores
        // it.
        if(userExperienceCheckBox.isChecked()) {
            PreferenceUtils.putBoolean2(context,"is_user_experience_checked",true);
            ZMallApplication.userExperienceChecked =true;
        } else {//默认false，没有选中
            PreferenceUtils.putBoolean2(context,"is_user_experience_checked",false);
            ZMallApplication.userExperienceChecked =false;
        }
        // Each of the two buttons records its result and then closes the dialog; any other id only
        // saves the checkbox.
        if(v.getId() == R.id.bt_negative){
            finishWithResult(false);
            dismiss();
        }else if(v.getId() == R.id.bt_postive){
            finishWithResult(true);
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zte_eula_dialog);
        initViews();
        // Neither outside taps nor back close the dialog, so it ends through the buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void show() {
        // The first show runs onCreate, which assigns container, so super.show() must come before
        // container is used below.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        // Full screen width is the default and is overridden for tablets and landscape.
        params.width = dm.widthPixels;


        if(LinkRouter.isPadDevice()){
            // Tablets get a fixed, centred 410 by 600 dp window, for example 1128 by 1650 px at
            // density 2.75, and return early.
            params.height = dpToPx(600);
            params.width= dpToPx(410);
            getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
            getWindow().setGravity(Gravity.CENTER);

            container.setBackgroundResource(R.drawable.bg_white_dialog);
            return;
        }

        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//层叠在中间
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Landscape uses half the screen width with wrapped height, centred.
            params.width = dm.widthPixels/2;
            getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
            getWindow().setGravity(Gravity.CENTER);

            container.setBackgroundResource(R.drawable.bg_white_dialog);

        } else {//摆在屏幕下方
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Portrait pins the window to the bottom and pads the decor view's top by a quarter of
            // the screen height, for example 600 px on a 2400 px screen.
            getWindow().getDecorView().setPadding(0, screenHeight / 4, 0, 0);
            getWindow().setAttributes((WindowManager.LayoutParams) params);
            getWindow().setGravity(Gravity.BOTTOM);

            container.setBackgroundResource(R.drawable.bg_white_dialog_top);

        }
    }
}
