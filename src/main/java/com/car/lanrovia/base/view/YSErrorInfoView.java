/*
 * Shows an error placeholder made of an image and a text, chosen by a status code. setErrorStatus
 * picks normal and night image resources plus a default text for codes 1 and 0, and hides the
 * whole view for any other code. The combined setters apply the status first, then override the
 * text or attach a click listener.
 */
package com.car.lanrovia.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightImageView;
import com.talmedex.base.widget.nightmode.NightTextView;

/**
 * 通用的无网络等页面
 */
public class YSErrorInfoView extends LinearLayout {

    private NightTextView errorText;
    private NightImageView errorImage;


    public YSErrorInfoView(Context context) {
        super(context);
        initView(context);
    }

    public YSErrorInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(2131493135, this, true);
        errorText = (NightTextView) findViewById(R.id.error_text);
        errorImage = (NightImageView) findViewById(R.id.error_image);
    }

    public void setErrorStatusAndText(int errorStatus, int stringRes) {
        setErrorStatus(errorStatus);
        setErrorText(stringRes);
    }

    public void setErrorStatusAndListener(int errorStatus, OnClickListener listener) {
        setErrorStatus(errorStatus);
        setOnClickListener(listener);
    }

    public void setErrorStatus(int errorStatus) {
        // The listener is cleared here, so setErrorStatusAndListener sets its listener after this
        // call.
        setOnClickListener(null);
        switch (errorStatus) {
            case 1:
                errorImage.setNormalImageResource(2131231255);
                errorImage.setNightImageResource(2131231256);
                errorText.setText(2131755992);
                setVisibility(VISIBLE);
                break;
            case 0:
                errorImage.setNormalImageResource(2131231574);
                errorImage.setNightImageResource(2131231575);
                errorText.setText(2131755994);
                // Only status 0 also forces the image and text visible; status 1 leaves their
                // visibility as it was.
                errorImage.setVisibility(VISIBLE);
                errorText.setVisibility(VISIBLE);
                setVisibility(VISIBLE);
                break;
            default:
                // Any other code hides the whole view and leaves the image and text as they were.
                setVisibility(GONE);
        }
    }

    public void setErrorText(String text) {
        errorText.setText(text);
    }

    public void setErrorText(int text) {
        errorText.setText(text);
    }


}
