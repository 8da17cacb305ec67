/*
 * Backs a device list with one header row at position 0 followed by one row per ToolDeviceItem.
 * The owning activity pushes a list, a mode and the connected device name through updateItems.
 * getView labels the header by mode and fills each device row with either its test status or its
 * uuid. In the two test modes only the row whose name equals the selected name shows an action
 * button, and tapping it calls ActionListener.onAction without saying which row was tapped.
 */
package com.car.lanrovia.test.tool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.car.lanrovia.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends BaseAdapter {
    /**
     * Caches a row's four text views in the row's tag so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        public TextView indexView;
        public TextView nameView;
        public TextView serialView;
        public TextView actionView;
    }

    private Context context;
    private int sortType = 0; // 0 can  1: doip 2 : save
    /**
     * The adapter's own list: updateItems copies element references into it, so field changes on a
     * ToolDeviceItem show after notifyDataSetChanged, but adding items to the caller's list does
     * not.
     */
    private List<ToolDeviceItem> items = new ArrayList<>();
    private ActionListener actionListener;
    private String selectedName = "";

    public DeviceListAdapter(Context context, ActionListener actionListener) {
        this.context = context;
        this.actionListener = actionListener;
    }

    public void setSelectedName(String name) {
        selectedName = name;
    }

    /**
     * Clears and refills the held list instead of keeping the caller's list object, sets mode and
     * selected name together, then asks the view to redraw.
     */
    public void updateItems(List<ToolDeviceItem> list, int type, String name) {
        items.clear();
        items.addAll(list);
        sortType = type;
        selectedName = name;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The extra one is the header row, so an empty list still yields a count of 1.
        return items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        if (position == 0)
            return null;
        // Positions are shifted by the header: position 3 maps to items index 2.
        return items.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tool_device, parent, false);
            holder = new ViewHolder();
            holder.indexView = (TextView) convertView.findViewById(R.id.tv_index);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.serialView = (TextView) convertView.findViewById(R.id.tv_serial);
            holder.actionView = (TextView) convertView.findViewById(R.id.tv_action);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (position == 0) {
            //设置标题
            switch (sortType) {
                case 0:
                case 1:
                    holder.indexView.setText("序号");
                    holder.nameView.setText("蓝牙名称");
                    holder.serialView.setText("测试状态");
                    break;
                case 2:
                    holder.indexView.setText("序号");
                    holder.nameView.setText("蓝牙名称");
                    holder.serialView.setText("序列号");
                    break;

                default:
                    break;
            }

            // The header never offers an action; the view is hidden but keeps its space.
            holder.actionView.setVisibility(View.INVISIBLE);
        } else {
            ToolDeviceItem item = items.get(position - 1);
            // The shown index is the list position itself, which already counts from 1 because the
            // header takes 0.
            holder.indexView.setText("" + position);
            holder.nameView.setText(item.name);
            switch (sortType) {
                case 0:
                case 1:
                    holder.serialView.setText(item.getStatusText());
                    //只有当前连接的蓝牙设备才支持测试
                    if (!item.name.equals(selectedName)) {
                        holder.actionView.setVisibility(View.INVISIBLE);
                    } else {
                        holder.actionView.setVisibility(View.VISIBLE);
                        holder.actionView.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (actionListener != null) {
                                    actionListener.onAction();
                                }
                            }
                        });
                    }

                    break;
                case 2:
                    holder.serialView.setText(item.uuid);
                    holder.actionView.setVisibility(View.INVISIBLE);
                    break;

                default:
                    break;
            }
        }
        // In save mode the action view is removed from layout entirely, overriding the INVISIBLE
        // set above for both header and rows.
        if (sortType == 2) {
            holder.actionView.setVisibility(View.GONE);
        }

        return convertView;
    }

    public interface ActionListener {
        public void onAction();
    }
}
