/*
 * Test screen with two buttons: one decodes the store_info_icon drawable into a bitmap and passes
 * it to WeChatShareHelper.shareImageToWeChat, the other sends a fixed test string through
 * shareTextToWeChat.
 */
package com.car.lanrovia.test;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.car.lanrovia.R;
import com.car.lanrovia.utils.WeChatShareHelper;

public class WeChatTestActivity extends AppCompatActivity {

  private TextView mShareText;
  private TextView mShareText2;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_wechat_test);

    mShareText = findViewById(R.id.share_image_btn);
    mShareText.setOnClickListener(v -> {
      // The bitmap is decoded anew on every tap; nothing here keeps or recycles it.
      Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.store_info_icon);
      WeChatShareHelper.shareImageToWeChat(bitmap);
    });

    mShareText2 = findViewById(R.id.share_text_btn);
    mShareText2.setOnClickListener(v -> {
      WeChatShareHelper.shareTextToWeChat(WeChatTestActivity.this, "微信文本分享测试");
    });
  }
}
