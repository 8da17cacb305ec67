/*
 * Builds a title bar from a fixed layout holding a title text, a left text and a left image that
 * start hidden, a right text, and a container for action items added at runtime. ItemConfig is a
 * chainable description of one action item. addItem turns it into a TextView or ImageView, appends
 * it to actionContainer and records it in viewMap under config.id. Most setters ignore empty text,
 * non-positive resource ids and null views, and reveal a hidden element once it receives content.
 */
package com.car.lanrovia.base.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.ScreenUtils;

import java.util.HashMap;

public class TitleBar extends LinearLayout {
    private TextView titleText;
    private TextView leftText;
    private TextView rightText;
    private ImageView leftImage;
    private ViewGroup actionContainer;
    /**
     * Action views keyed by ItemConfig.id; a repeated id replaces the earlier map entry, while
     * both views stay in the container.
     */
    private HashMap<Integer, View> viewMap;

    public enum ItemType {
        TEXT, IMAGE
    }


    public static class ItemConfig {
        public Drawable drawable;
        public String text;
        public View.OnClickListener listener;
        /**
         * Right margin in dp, converted to pixels in addItem.
         */
        private float margin = 15;
        /**
         * -1 marks the color as unset, and addItem then uses a color resource.
         */
        public int color = -1;
        /**
         * Key under which the built view goes into viewMap; it defaults to 0 and has no setter, so
         * callers assign the field directly.
         */
        public int id;

        public Drawable getDrawable() {
            return drawable;
        }

        public ItemConfig setDrawable(Drawable drawable) {
            this.drawable = drawable;
            return this;
        }

        public View.OnClickListener getListener() {
            return listener;
        }

        public ItemConfig setListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public float getMargin() {
            return margin;
        }

        public ItemConfig setMargin(float margin) {
            this.margin = margin;
            return this;
        }

        public ItemConfig setText(String text) {
            this.text = text;
            return this;
        }

        public ItemConfig setColor(int color) {
            this.color = color;
            return this;
        }
    }


    public TitleBar(Context context) {
        this(context, null, 0);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        if (context == null) {
            return;
        }
        LayoutInflater.from(context).inflate(2131493655, this);
        titleText = findViewById(R.id.tv_title);
        leftText = findViewById(R.id.leftText);
        rightText = findViewById(R.id.rightText);
        actionContainer = findViewById(R.id.actionContainer);
        // The left text and left image stay hidden until a setter gives them content.
        leftText.setVisibility(GONE);
        viewMap = new HashMap<>();
        leftImage = findViewById(R.id.leftImage);
        leftImage.setVisibility(GONE);
    }

    public void setTitleBarBackgroundColor(int color) {
        View titlebarFixContainer = findViewById(R.id.titlebarFixContainer);
        titlebarFixContainer.setBackgroundColor(color);
    }

    public void hideLeftImage() {
        leftImage.setVisibility(GONE);
    }

    public void setTitle(int title) {
        // Resource ids of 0 or below are ignored.
        if (title > 0 && titleText != null) {
            titleText.setText(title);
        }
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title) && titleText != null) {
            titleText.setText(title);
        }
    }

    public void setTitleColor(int color) {
        // A value of zero is ignored; any other color is applied.
        if (color != 0 && titleText != null) {
            titleText.setTextColor(color);
        }
    }

    /**
     * The string is shown as given, despite the parameter name; null or empty text leaves the
     * current text in place.
     */
    public void setLeftText(String resId) {
        if (!TextUtils.isEmpty(resId) && leftText != null) {
            leftText.setText(resId);
            if (leftText.getVisibility() == GONE) {
                leftText.setVisibility(VISIBLE);
            }
        }
    }

    public void setLeftText(int stringId) {
        if (stringId > 0 && leftText != null) {
            leftText.setText(stringId);
            if (leftText.getVisibility() == GONE) {
                leftText.setVisibility(VISIBLE);
            }
        }
    }


    /**
     * TEXT items get wrap-content width, full height and centred 14 sp text. IMAGE items get a 45
     * dp square with the drawable centred and unscaled. Both take the config's right margin and
     * listener and are appended after earlier items.
     */
    public void addItem(ItemType type, ItemConfig config) {
        switch (type) {
            case TEXT:
                TextView textView = new TextView(getContext());
                LinearLayout.LayoutParams textViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                textViewParams.rightMargin = ScreenUtils.dpToPxInt(getContext(), config.getMargin());
                textView.setLayoutParams(textViewParams);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(14);
                // -1, which as an ARGB int is opaque white, counts as unset, so it falls back to
                // the color resource.
                if (config.color != -1) {
                    textView.setTextColor(config.color);
                } else {
                    textView.setTextColor(getResources().getColor(2131099769));
                }
                textView.setText(config.text);
                textView.setOnClickListener(config.getListener());
                viewMap.put(config.id, textView);
                actionContainer.addView(textView);
                break;
            case IMAGE:
                ImageView imageView = new ImageView(getContext());
                int size = ScreenUtils.dpToPxInt(getContext(), 45);
                LinearLayout.LayoutParams imageViewParams = new LayoutParams(size, size);
                imageViewParams.rightMargin = ScreenUtils.dpToPxInt(getContext(), config.getMargin());
                imageView.setLayoutParams(imageViewParams);
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                imageView.setImageDrawable(config.getDrawable());
                imageView.setOnClickListener(config.getListener());
                viewMap.put(config.id, imageView);
                actionContainer.addView(imageView);
                break;
        }

    }

    public void hideActionContainer() {
        // INVISIBLE hides the items but keeps the container's space in the layout.
        actionContainer.setVisibility(INVISIBLE);
    }

    public void showActionContainer() {
        actionContainer.setVisibility(VISIBLE);
    }

    public TextView getmRightText() {
        return rightText;
    }

    public void setRightText(String right) {
        // Null or empty text hides the right text; anything else sets it and shows it.
        if (TextUtils.isEmpty(right)) {
            rightText.setVisibility(GONE);
        } else {
            rightText.setText(right);
            rightText.setVisibility(VISIBLE);
        }
    }

    public void setRightText(int stringId) {
        // Resolved through the application's resources rather than this view's context; an unknown
        // id throws Resources.NotFoundException.
        Resources resources = ApplicationUtils.getInstance().getApplication().getResources();
        String text = resources.getString(stringId);
        setRightText(text);
    }

    public void setLeftImageRes(OnClickListener listener) {
        setLeftImage(2131231162, listener);
    }


    /**
     * Ignored unless resId is positive; a null listener keeps whatever listener was already set.
     */
    public void setLeftImage(int resId, OnClickListener listener) {
        if (resId > 0 && leftImage != null) {
            leftImage.setImageResource(resId);
            if (leftImage.getVisibility() == GONE) {
                leftImage.setVisibility(VISIBLE);
            }
            if (listener != null) {
                leftImage.setOnClickListener(listener);
            }
        }
    }

    /**
     * Shows the left image even when the listener is null, in which case the old listener stays.
     */
    public void setLeftImageListener(OnClickListener listener) {
        if (leftImage == null) {
            return;
        }
        if (leftImage.getVisibility() == GONE) {
            leftImage.setVisibility(VISIBLE);
        }
        if (listener != null) {
            leftImage.setOnClickListener(listener);
        }
    }

    /**
     * Shows the right text even when the listener is null, keeping whatever text was set before.
     */
    public void setRightTextListener(OnClickListener listener) {
        if (rightText == null) {
            return;
        }
        if (rightText.getVisibility() == GONE) {
            rightText.setVisibility(VISIBLE);
        }
        if (listener != null) {
            rightText.setOnClickListener(listener);
        }
    }

    public void showLeftImage() {
        leftImage.setVisibility(VISIBLE);
    }

}
