package ui.status.config;

import android.graphics.Color;
import android.view.View;

/**
 * App-wide look of the status views (StatusViewConfigurer). Nothing in the app configures it, so
 * every status keeps the look of its layout: no status has a style, and text sizes and image sizes
 * of 0 leave the layout's own.
 */
public class StatusLayoutSettings {
    private static final StatusLayoutSettings INSTANCE = new StatusLayoutSettings();

    private Status loadingStatus;
    private Status noDataStatus;
    private Status noNetStatus;
    private Status noLoginStatus;
    private int textSize;
    private int textColor = Color.GRAY;
    private int imageWidth;
    private int imageHeight;

    public static StatusLayoutSettings getInstance() {
        return INSTANCE;
    }

    public Status getLoadingStatus() {
        return loadingStatus;
    }

    public Status getNoDataStatus() {
        return noDataStatus;
    }

    public Status getNoNetStatus() {
        return noNetStatus;
    }

    public Status getNoLoginStatus() {
        return noLoginStatus;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    /** One status (loading, no data, no net, no login) and its style. */
    public static class Status {
        private Style style;

        public Style getStyle() {
            return style;
        }
    }

    /** Image, text and button of a status. */
    public static class Style {
        private int imageRes;
        private CharSequence text;
        private CharSequence buttonText;
        private int buttonTextSize;
        private int buttonTextColor = Color.BLACK;
        private int buttonVisibility = View.VISIBLE;
        private View.OnClickListener buttonClickListener;

        public int getImageRes() {
            return imageRes;
        }

        public CharSequence getText() {
            return text;
        }

        public CharSequence getButtonText() {
            return buttonText;
        }

        public int getButtonTextSize() {
            return buttonTextSize;
        }

        public int getButtonTextColor() {
            return buttonTextColor;
        }

        public int getButtonVisibility() {
            return buttonVisibility;
        }

        public View.OnClickListener getButtonClickListener() {
            return buttonClickListener;
        }
    }
}
