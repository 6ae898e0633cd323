/*
 * Shows a full-screen splash, then branches on a saved consent flag. On first launch it shows a
 * privacy consent dialog; later launches fetch the app configuration directly. Agreeing in the
 * dialog saves the flag and starts the fetch, and declining closes the activity. A successful
 * fetch decrypts the key and IV, stores them and the WeChat app id in preferences, and replaces
 * the cached auth and map-key rows through RoomDB. It then opens MainActivity after one second.
 * The fetch callback moves to the UI thread before it touches storage or views.
 */
package com.torvalio.sdzh.act;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.common.http.HttpConfig;
import com.base.common.http.HttpUtils;
import com.base.common.http.back.CallBack;
import com.base.common.room.RoomDB;
import com.base.common.room.bean.AuthListDTO;
import com.base.common.room.bean.GdMapKeyDTO;
import com.base.common.sp.SpUtil;
import com.base.common.utils.ToastUtil;
import com.base.common.utils.encrypt.EncryptRSAUtil;
import com.base.hilog.HiLog;
import com.torvalio.sdzh.R;
import com.torvalio.sdzh.bean.BeanAppConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>启动界面展示  <p/>
 */
public class IMSplashActivity extends AppCompatActivity {
    /** 隐藏状态栏 */
    private void hideStatusBar() {
        // Only the fullscreen flag is set, so the status bar hides while the navigation bar stays
        // visible.
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(option);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //启用内容过渡
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        // Window features must be requested before content is added, or Android throws, so
        // requestFeature has to stay above this line.
        setContentView(R.layout.activity_imsplash);
        hideStatusBar();
        // The flag is written only by the agree button in the consent dialog, so the dialog keeps
        // appearing until the user has agreed once.
        if(SpUtil.getSecondLogin()){
            getAppConfig();
        }else{
            showPageDialog();
        }
    }

    private void showMain(){
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Finishing the splash means back from MainActivity does not return here.
        finish();
    }

    /**
     * Requests /common/getAppConfig with the current authId, and the response is parsed into
     * BeanAppConfig. It is called both from onCreate and from the agree button.
     */
    public void getAppConfig(){
        final Map<String,Object> map = new HashMap<>();
        map.put("authId", HttpConfig.authId());
        HttpUtils.get().params(map).method("/common/getAppConfig").build().enqueue(BeanAppConfig.class, new CallBack<BeanAppConfig>(){
            @Override
            public void onResponse(final BeanAppConfig beanGetAppConfig, String msg) throws Exception {
                // All handling is posted to the UI thread, because it shows toasts and creates a
                // Handler on the main looper.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the first authList entry is used. Its key and IV arrive
                        // RSA-encrypted and are decrypted with the app private key. An empty list,
                        // a null field or a failed decryption ends in the catch, which says so in
                        // a toast, and the splash stays open.
                        try {
                            //解密
                            String aesKey= EncryptRSAUtil.decrypt(beanGetAppConfig.getAuthList().get(0).getAesKey(), HttpConfig.PRIVATEKEY());
                            String aesIv = EncryptRSAUtil.decrypt(beanGetAppConfig.getAuthList().get(0).getAesIv(), HttpConfig.PRIVATEKEY());
                            //存
                            SpUtil.setAesKey(aesKey);
                            SpUtil.setAesIv(aesIv);
                            // A null WeChat applet object also lands in the catch, after the key
                            // and IV have already been saved to preferences.
                            SpUtil.setWechatAppid(beanGetAppConfig.getWeChatApplet().getAppId());

                            // The decrypted values replace the encrypted ones on the first entry,
                            // so the rows saved below hold the plain key and IV.
                            beanGetAppConfig.getAuthList().get(0).setAesKey(aesKey);
                            beanGetAppConfig.getAuthList().get(0).setAesIv(aesIv);

                            GdMapKeyDTO dtoMap = new GdMapKeyDTO();
                            dtoMap = beanGetAppConfig.getGdMapKey();
                            // The map-key row is tagged with the top-level auth name before it is
                            // saved.
                            dtoMap.setAuthName(beanGetAppConfig.getAuthName());
                            //清空数据库
                            RoomDB.getInstance().getAuthListDTODbDao().delete();
                            RoomDB.getInstance().getGdMapKeyDTODbDao().delete();
                            // Both tables are emptied first, so each successful fetch leaves only
                            // this response's rows, and all of this runs on the UI thread.
                            RoomDB.getInstance().getAuthListDTODbDao().addAll(beanGetAppConfig.getAuthList());
                            RoomDB.getInstance().getGdMapKeyDTODbDao().add(dtoMap); // 插入地图数据

                            // This Handler binds to the main looper because it runs inside
                            // runOnUiThread, and the one-second delay keeps the splash visible
                            // before MainActivity opens.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showMain();
                                }
                            }, 1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                            HiLog.d(e.getMessage());
                            ToastUtil.show("获取配置失败");
                        }
                    }
                });
            }

            // A failed request only shows the message; the splash stays open and nothing retries.
            @Override
            public void onError(int code, String msg, String errMsg) {
                ToastUtil.show(msg);
            }

            // Re-login requests are ignored on this screen.
            @Override
            public void reLogin() throws Exception {

            }
        });
    }

    /**
     * The dialog cannot be dismissed with back or an outside tap, so the user has to choose agree
     * or disagree.
     */
    private void showPageDialog(){
        // 隐私政策弹窗
        View view=LayoutInflater.from(this).inflate(R.layout.layout_privacy_top,null);
        TextView mTvPrivacyPolicy = view.findViewById(R.id.tv_body);
        Button mTextSubmit = view.findViewById(R.id.btn_agree);
        TextView mTvNegative = view.findViewById(R.id.tv_unagree);
        setTvLoginPrivacyPolicySpecialText(mTvPrivacyPolicy);

        AlertDialog dialog=new AlertDialog.Builder(this).setCancelable(false).setView(view).show();

        mTextSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fetch starts before the flag is saved, and the dialog closes while the
                // request is still running.
                getAppConfig();
                SpUtil.setSecondLogin(true);
                dialog.dismiss();
            }
        });
        mTvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disagreeing closes the splash without fetching config or saving consent.
                dialog.dismiss();
                finish();
            }
        });

    }


    /**
     * Builds the dialog body by appending plain text and two clickable spans, each covering its
     * whole string from 0 to its length. The privacy-policy string opens /blog/user_agreement with
     * a privacy extra, and the terms string opens the same route without one.
     */
    private void setTvLoginPrivacyPolicySpecialText(TextView textView) {
        SpannableString spannableString;
        textView.append("\t\t" + "感谢您使用示例App！");
        textView.append("\n");
        textView.append("\t\t" + "我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在使用我们的产品前，请您务必审慎阅读、充分理解");
        spannableString = new SpannableString(getString(R.string.PrivacyPolicy));
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build("/blog/user_agreement").withString("privacy", "https://privacy-host.example/h5/privacy.html").navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Both links are drawn in the green colour resource, and super keeps
                // ClickableSpan's default underline.
                ds.setColor(getResources().getColor(R.color.green));
            }
        }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.append(spannableString);
        textView.append("与");
        spannableString = new SpannableString(getString(R.string.TermsAndConditions));
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build("/blog/user_agreement").navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.green));
            }
        }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(spannableString);
        textView.append("各条款，这会帮助您了解我们为您提供的服务，及收集、处理个人信息的方式。");
        textView.append("\n");
        textView.append("\t\t" + "如您同意，请点击“同意”开始接受我们的服务。");
        // The transparent highlight removes the tap flash on links, and LinkMovementMethod is what
        // makes the ClickableSpans respond to taps.
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
