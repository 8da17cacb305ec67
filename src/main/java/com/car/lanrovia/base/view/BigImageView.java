/*
 * Hosts a RecyclerView inside a FrameLayout and keeps an index list, an input stream, an output
 * stream and a long-click listener as fields. Both constructors go through init, which creates the
 * list and the RecyclerView and adds the RecyclerView as a child. closeStreams closes whichever
 * streams are set.
 */
package com.car.lanrovia.base.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.log2.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class BigImageView extends FrameLayout {

    private RecyclerView recyclerView;
    private ArrayList<Integer> itemIndexes;
    private Context context;
    private ByteArrayOutputStream outputStream;
    private InputStream inputStream;

    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BigImageView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        recyclerView = new RecyclerView(context);
        itemIndexes = new ArrayList<>();

        addView(recyclerView);
    }

    /**
     * Each stream is closed in its own try block, so a failure closing the input stream is only
     * logged and the output stream is still closed; a null stream is skipped.
     */
    public void closeStreams() {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception e) {
                LogUtils.error("Error", e);
            }
        }

        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (Exception e) {
                LogUtils.error("Error", e);
            }
        }
    }



    private static Handler mainHandler = new Handler(Looper.getMainLooper());



    private View.OnLongClickListener longClickListener;

    /**
     * Keeps the listener in this field instead of passing it on to the superclass.
     */
    @Override
    public void setOnLongClickListener(View.OnLongClickListener l) {
        this.longClickListener = l;
    }
}
