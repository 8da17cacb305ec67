/*
 * Shows one function's detail: a name, a summary and a vertical list of images, all read from the
 * serialized function info in the arguments bundle. The adapter is built once in the constructor
 * over the list field. onViewCreated fills that list through loadImage before attaching the
 * adapter, so the adapter sees every entry at its first layout. Each image URL is preceded by an
 * empty string, which the bind callback turns into a spacer row, and each image is scaled to the
 * view's width once Glide delivers the bitmap.
 */
package com.car.lanrovia.cartech.module.flash.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.car.lanrovia.R;
import com.car.lanrovia.databinding.ItemCarTechMoreDetailImageBinding;
import com.car.lanrovia.module.adapter.UIModuleAdapter;
import com.lanrovia.interfaces.JHB.result.CarFuncListResult;
import com.talmedex.base.utils.ScreenUtils;

import app.log2.LogUtils;

import com.bumptech.glide.request.target.SimpleTarget;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.transition.Transition;

public class CarTechFuncMoreDetailFragment extends Fragment {
    private View view;
    /**
     * Backing list shared with the adapter; it holds spacer and URL entries in turn, so three URLs
     * give six rows.
     */
    private final List<String> list = new ArrayList<>();
    private CarFuncListResult.CommonHiddenFunctionInfo data;
    private final UIModuleAdapter<ItemCarTechMoreDetailImageBinding, String> adapter;
    private TextView mName;
    private TextView mContent;

    private float mDensity;
    private int IMAGE_PADDING;
    private RecyclerView recyclerView;

    public CarTechFuncMoreDetailFragment() {
        // Bind callback: spacer entries get a fixed height, and other entries get rounded corners
        // and an asynchronous bitmap load whose size is set in the callback below.
        adapter = new UIModuleAdapter<>(list, (parent, viewType) -> ItemCarTechMoreDetailImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), (holder, position, url) -> {
            // An empty entry is a fixed-height spacer between images
            if ("".equals(url)) {
                holder.getBinding().image.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPxInt(holder.getBinding().image.getContext(), 15f)));
                holder.getBinding().image.requestLayout();
                return null;
            }
            holder.getBinding().image.setCornerRadius(16f);

            Glide.with(holder.getBinding().image).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Scale the height to keep the bitmap's aspect ratio at the view's width, read
                    // once the view is laid out: a cached bitmap arrives during bind, before layout
                    holder.getBinding().image.post(() -> {
                        int width = holder.getBinding().image.getWidth();
                        // Multiplying before dividing keeps precision: a width of 1080 and an
                        // 800x600 bitmap give 1080*600/800 = 810, while dividing first (600/800 =
                        // 0 in integer arithmetic) would give zero height.
                        int height = width * resource.getHeight() / resource.getWidth();
                        holder.getBinding().image.setLayoutParams(new ConstraintLayout.LayoutParams(width, height));
                        holder.getBinding().image.requestLayout();
                        holder.getBinding().image.setImageBitmap(resource);
                    });
                }
            });
            return null;
        });
    }

    private void loadImage() {
        // Clearing first means a second call, such as when the cached view goes through
        // onViewCreated again, rebuilds the rows instead of adding them twice.
        list.clear();
        for (String url : data.desc) {
            list.add("");
            list.add(url);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in a field and returned again if the fragment's view is
        // recreated, so onViewCreated then runs on the same view and binds it again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_car_tech_more_detail, container, false);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.image_recycle);

        mName = view.findViewById(R.id.name_text);
        mContent = view.findViewById(R.id.content_text);

        mDensity = getResources().getDisplayMetrics().density;
        // One dp in whole pixels, truncated: a density of 2.75 gives 2.
        IMAGE_PADDING = (int) (1 * mDensity);

        try {
            // A missing arguments bundle or an object of another type throws here and is logged by
            // the catch below, so the views are not set; a null value returns before the views are
            // touched.
            data = (CarFuncListResult.CommonHiddenFunctionInfo) getArguments().getSerializable("KEY_FUNCTION_INFO");
            if (data == null) {
                return;
            }
            mName.setText(data.name);
            mContent.setText(data.summary);
            loadImage();
        } catch (Exception e) {
            LogUtils.error("Error", e);
        }
    }

}
