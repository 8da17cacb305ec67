/*
 * Keeps its own copy of the ticket's photos in mPhotos and rebuilds the whole adapter list from it
 * after every change. When editing leaves room, it appends the add cell to that list. Taps on
 * cells come back through the TicketPhotoActionListener methods: the add cell asks the listener
 * for a new photo, and other cells open the detail or delete the photo locally. Additions and
 * deletions stay inside the view until the save press hands a copy of the list to
 * PictureManagerListener.
 */
package com.car.cartechpro.saas.picture.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.car.lanrovia.databinding.SaasPictureManageViewBinding;
import com.car.lanrovia.saas.adapter.SaasAdapter;
import com.lanrovia.interfaces.saas.struct.TicketPhoto;

import java.util.ArrayList;
import java.util.List;

import app.workshop.list.TicketPhotoItem;
import base.ListItem;

/**
 * Photo grid of a ticket (saas_picture_manage_view). The edit button switches to edit mode, which
 * shows the "add photo" cell (type 2) while fewer than MAX_COUNT photos are held; pressing it
 * again saves the list through the listener.
 */
public class SsPictureManagerView extends RelativeLayout implements TicketPhotoItem.TicketPhotoActionListener {

    public interface PictureManagerListener {
        void pictureManagerDidAddPhoto();

        void pictureManagerDidCheckDetail(TicketPhoto photo);

        void pictureManagerDidSavePhotos(List<TicketPhoto> photoList);
    }

    /** Told whether the "no data" text should show, after every change of the list. */
    public interface DataTextListener {
        void onDataTextChange(boolean isShow);
    }

    /**
     * Cap shared by addPhoto and the add cell. At 30 photos the add cell disappears and further
     * photos are dropped silently.
     */
    private static final int MAX_COUNT = 30;

    private final SaasPictureManageViewBinding mBinding;
    private final SaasAdapter mAdapter = new SaasAdapter();
    private final List<TicketPhoto> mPhotos = new ArrayList<>();
    private PictureManagerListener mListener;
    private DataTextListener mDataTextListener;
    private boolean mEditing;

    public SsPictureManagerView(Context context) {
        this(context, null);
    }

    public SsPictureManagerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToParent true, so the layout's views become children of this
        // RelativeLayout.
        mBinding = SaasPictureManageViewBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.editView.setText("编辑");
        // The save callback fires on the press that leaves edit mode, before the flag flips. It
        // gets a new list, so later changes here do not alter what the listener holds.
        mBinding.editView.setOnClickListener(v -> {
            if (mEditing && mListener != null) {
                mListener.pictureManagerDidSavePhotos(new ArrayList<>(mPhotos));
            }
            mEditing = !mEditing;
            mBinding.editView.setText(mEditing ? "保存" : "编辑");
            refresh();
        });
    }

    public void setListener(PictureManagerListener listener) {
        mListener = listener;
    }

    public void setDataTextListener(DataTextListener listener) {
        mDataTextListener = listener;
    }

    public void setActionVisible(boolean visible) {
        mBinding.editView.setVisibility(visible ? VISIBLE : GONE);
        // Hiding the button leaves edit mode without calling pictureManagerDidSavePhotos.
        if (!visible) {
            mEditing = false;
            mBinding.editView.setText("编辑");
        }
        refresh();
    }

    public void setPhotos(List<TicketPhoto> photos) {
        // A null list just clears the grid.
        mPhotos.clear();
        if (photos != null) {
            mPhotos.addAll(photos);
        }
        refresh();
    }

    /** A null photo (a failed upload) is not added. */
    public void addPhoto(TicketPhoto photo) {
        if (photo != null && mPhotos.size() < MAX_COUNT) {
            mPhotos.add(photo);
            refresh();
        }
    }

    private void refresh() {
        List<ListItem> items = new ArrayList<>();
        for (TicketPhoto photo : mPhotos) {
            items.add(new TicketPhotoItem(photo).setListener(this));
        }
        // The add cell is a TicketPhoto of type 2, which onPhotoView tells apart from real photos.
        if (mEditing && mPhotos.size() < MAX_COUNT) {
            items.add(new TicketPhotoItem(new TicketPhoto(2)).setListener(this));
        }
        mAdapter.setNewData(items);
        // With 0 photos in edit mode, the add cell alone makes items non-empty, so isShow is
        // false.
        if (mDataTextListener != null) {
            mDataTextListener.onDataTextChange(items.isEmpty());
        }
    }

    @Override
    public void onPhotoDelete(int position, TicketPhoto photo) {
        // Removes the first photo equal to the one given. The position argument is not used.
        mPhotos.remove(photo);
        refresh();
    }

    @Override
    public void onPhotoView(int position, TicketPhoto photo) {
        if (mListener == null) {
            return;
        }
        if (photo.type == 2) {
            mListener.pictureManagerDidAddPhoto();
        } else {
            mListener.pictureManagerDidCheckDetail(photo);
        }
    }
}
