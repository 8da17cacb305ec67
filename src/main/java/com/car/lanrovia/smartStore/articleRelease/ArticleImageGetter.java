/*
 * Supplies images for HTML text by returning an empty LevelListDrawable at once and filling it
 * when Glide finishes loading the URL. It then re-sets the TextView's text so the image takes up
 * space.
 */
package com.car.lanrovia.smartStore.articleRelease;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class ArticleImageGetter implements Html.ImageGetter {
    private Context context;
    private TextView textView;


    public ArticleImageGetter(TextView textView, Context context) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String key) {
        // The same instance returned below is filled later in the callback, which is how the
        // asynchronous image reaches the text.
        final LevelListDrawable levelDrawable = new LevelListDrawable();
        Glide.with(context).asDrawable().load(key).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                levelDrawable.addLevel(1, 1, drawable);
                // Bounds use the intrinsic width and the minimum height; the drawable shows
                // nothing until level 1 is selected on the next line.
                levelDrawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                levelDrawable.setLevel(1);
                // Re-set the text so the loaded image is laid out
                textView.invalidate();
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
        return levelDrawable;
    }
}
