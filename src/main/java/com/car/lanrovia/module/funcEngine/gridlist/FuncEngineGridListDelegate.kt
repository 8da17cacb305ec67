/*
 * Keeps a header and a list of ScoreWeights rows for a grid, each row identified by its
 * selectedIndex. Rows are added, inserted at a position, refreshed or deleted by id, and each call
 * logs its arguments as JSON. setWeights stores a default weight list that new rows and the header
 * take when they get no weights of their own. It must therefore be called before setHeaderTitles
 * or addRow for that default to reach them.
 */
package com.car.lanrovia.module.funcEngine.gridlist

import app.log2.LogUtils
import com.car.lanrovia.module.funcEngine.FuncEngineBaseDelegate
import com.talmedex.base.extend.toJson
import pad.weights.ScoreWeights

class FuncEngineGridListDelegate: FuncEngineBaseDelegate() {

    companion object {
        private const val TAG = "FuncEngineGridListDelegate"
    }

    var headerBean: ScoreWeights = ScoreWeights()
    var gridList = mutableListOf<ScoreWeights>()

    /**
     * Upserts by id: an existing row gets new labels and keeps its old weights when weights is
     * null, while a new row is appended with the current default weights.
     */
    fun addRow(id: Int, args: List<String>, weights: List<Double>?) {
        LogUtils.info(TAG, "addRow ： id = $id addRow args = ${args.toJson()} weights = ${weights.toJson()}")
        try {
            gridList.first {
                it.selectedIndex == id
            }.apply {
                this.labels = args
                this.weights = weights?: this.weights
            }
        } catch (e: NoSuchElementException) {
            gridList.add(
                    ScoreWeights().apply {
                        selectedIndex = id
                        labels = args
                        this.weights = weights?: currentWeights
                    }
            )
        }
    }

    /**
     * Follows the same update rule as addRow, but places a new row at index, clamped to the list:
     * with 3 rows, index -1 inserts at the front and index 5 appends at the end.
     */
    fun needAddRow(index: Int, id: Int, args: List<String>, weights: List<Double>?) {
        LogUtils.info(TAG, "needAddRow ： id = $id addRow args = ${args.toJson()} weights = ${weights.toJson()}")
        try {
            gridList.first {
                it.selectedIndex == id
            }.apply {
                this.labels = args
                this.weights = weights?: this.weights
            }
        } catch (e: NoSuchElementException) {
            val bean = ScoreWeights().apply {
                selectedIndex = id
                labels = args
                this.weights = weights?: currentWeights
            }
            if (index < 0) {
                gridList.add(0, bean)
            } else if (index >= gridList.size) {
                gridList.add(bean)
            } else {
                gridList.add(index, bean)
            }
        }
    }

    /***删除行***/
    fun needDeleteRow(id: Int) {
        LogUtils.info(TAG, "needDeleteRow ： id = $id}")
        // A missing id is reported as an IllegalStateException rather than being ignored.
        try {
            gridList.remove(
                    gridList.first {
                        it.selectedIndex == id
                    }
            )
        } catch (e: NoSuchElementException) {
            throw IllegalStateException("没有找到Row -> id：$id")
        }
    }

    /***刷新行***/
    fun needRefreshRow(id: Int, args: List<String>, weights: List<Double>?) {
        LogUtils.info(TAG, "needRefreshRow ： id = $id addRow args = ${args.toJson()} weights = ${weights.toJson()}")
        try {
            // When no row has the id, first throws NoSuchElementException, which becomes an
            // IllegalStateException; only the first matching row is updated.
            gridList.filter {
                it.selectedIndex == id
            }.apply {
                this.first().apply {
                    this.labels = args
                    this.weights = weights?: this.weights
                }
            }
        } catch (e: NoSuchElementException) {
            throw IllegalStateException("没有找到Row -> id：$id")
        }
    }

    fun setHeaderTitles(titles: List<String>) {
        LogUtils.info(TAG, "setHeaderTitles ： titles = ${titles.toJson()}")
        // Reads currentWeights at call time, so a later setWeights does not change this header.
        headerBean = ScoreWeights().apply {
            labels = titles
            weights = currentWeights
        }
    }

    fun setWeights(args: List<Double>) {
        LogUtils.info(TAG, "setWeights ： args = ${args.toJson()}")
        // An empty list clears the default to null, so new rows given no weights of their own are
        // assigned null.
        currentWeights = if (args.isEmpty()) null else args
    }

    private var currentWeights: List<Double>? = null
}
