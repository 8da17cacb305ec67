/*
 * Sorts backup rows by their order's create_time, with larger values first and equal values kept
 * as ties. Both arguments are cast to BackupOrderItem, so this only works on lists holding nothing
 * but BackupOrderItem.
 */
package com.car.lanrovia.cartech.module.backup;

import java.util.Comparator;

import entity.BackupOrderItem;

import base.ListItem;

// Orders backups newest first.
class CreateTimeComparator implements Comparator<ListItem> {
    final BackupListCallback listCallback;

    CreateTimeComparator(BackupListCallback listCallback) {
        this.listCallback = listCallback;
    }

    @Override
    public int compare(ListItem item1, ListItem item2) {
        BackupOrderItem bo1 = (BackupOrderItem) item1;
        BackupOrderItem bo2 = (BackupOrderItem) item2;
        // Example: create_time 200 against 100 returns -1, so the 200 row sorts ahead of the 100
        // row.
        if(bo1.getOrderInfo().create_time > bo2.getOrderInfo().create_time) {
            return -1;
        } else if(bo1.getOrderInfo().create_time < bo2.getOrderInfo().create_time) {
            return 1;
        } else {
            return 0;
        }
    }
}
