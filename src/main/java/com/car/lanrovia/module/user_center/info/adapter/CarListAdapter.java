/*
 * Backs a list of a user's cars, one row per car, showing the VIN with its middle hidden, the
 * connection count, and the first and last connection times. getView inflates item_car_list only
 * when it gets no recycled row. It keeps that row's four TextViews in a CarListViewHolder stored
 * as the view's tag, then fills them from the CarInfo at that position using format strings from
 * resources. The list given to the constructor is kept by reference, so the counts and rows follow
 * that list as it stands whenever the list view next asks.
 */
package com.car.lanrovia.module.user_center.info.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.lanrovia.interfaces.result.CarListResult;

import java.lang.ref.WeakReference;
import java.util.List;

public class CarListAdapter extends BaseAdapter {
    /**
     * Held weakly so the adapter does not keep the Context alive; getView reads it for the
     * inflater and for every format string, so it must still be present while rows are drawn.
     */
    private WeakReference<Context> contextRef;
    private List<CarListResult.CarInfo> cars;

    public CarListAdapter(Context context, List<CarListResult.CarInfo> cars) {
        this.contextRef = new WeakReference<>(context);
        this.cars = cars;
    }

    public class CarListViewHolder {
        public TextView vinView;
        public TextView connectCountView;
        public TextView firstConnectView;
        public TextView lastConnectView;

        public CarListViewHolder(View itemView) {
            vinView = itemView.findViewById(R.id.vin_holder);
            connectCountView = itemView.findViewById(R.id.count_holder);
            firstConnectView = itemView.findViewById(R.id.first_connect_holder);
            lastConnectView = itemView.findViewById(R.id.last_connect_holder);
        }
    }

    @Override
    public int getCount() {
        return cars.size();
    }

    @Override
    public CarListResult.CarInfo getItem(int position) {
        // Out-of-range positions return null instead of throwing; getView reads the list directly
        // and does not go through this check.
        if (position < 0 || position >= cars.size()) {
            return null;
        }
        return cars.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Keeps the first four and last four characters around a fixed four-star run, so a
     * 17-character VIN ABCD123456789WXYZ becomes ABCD****WXYZ; null or empty input gives an empty
     * string.
     */
    private String maskVin(String realVin) {
        if (TextUtils.isEmpty(realVin)) {
            return "";
        }
        return realVin.substring(0, 4) + "****" + realVin.substring(realVin.length() - 4);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater initer = LayoutInflater.from(contextRef.get());
        CarListViewHolder viewHolder;
        // The holder is set as the tag, so later calls with a recycled view reuse the same four
        // lookups instead of calling findViewById again.
        if (convertView == null) {
            convertView = initer.inflate(R.layout.item_car_list, parent, false);
            viewHolder = new CarListViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CarListViewHolder) convertView.getTag();
        }

        CarListResult.CarInfo carInfo = cars.get(position);
        // A null entry leaves the row's texts as the recycled view last had them.
        if (carInfo != null) {
            String realVin = maskVin(carInfo.car_vin);
            viewHolder.vinView.setText(String.format(contextRef.get().getResources().getString(R.string.string_car_vin), realVin));
            viewHolder.connectCountView.setText(String.format(contextRef.get().getResources().getString(R.string.string_connect_count), carInfo.connect_times));
            viewHolder.firstConnectView.setText(String.format(contextRef.get().getResources().getString(R.string.string_first_connect_time), carInfo.firstConnectTime));
            viewHolder.lastConnectView.setText(String.format(contextRef.get().getResources().getString(R.string.string_last_connect_time), carInfo.lastConnectTime));
        }

        return convertView;
    }
}
