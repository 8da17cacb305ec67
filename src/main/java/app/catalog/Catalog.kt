/*
 * Plain mutable holder for a title, paging counters and an item list.
 */
package app.catalog

import java.util.ArrayList

class Catalog {
    var title: String = ""
    var totalPages: Int = 0
    var pageIndex: Int = 0
    var pageSize: Int = 0
    /**
     * Null until assigned; no empty list is created by default.
     */
    var items: ArrayList<Item>? = null
}
