/*
 * Collects Catalog rows that carry only a title. addDiagnosisRow appends them in call order and
 * does not check for repeated names.
 */
package com.car.lanrovia.module.funcEngine.diagnosis

import app.catalog.Catalog
import com.car.lanrovia.module.funcEngine.FuncEngineBaseDelegate

class DiagnosisPreDelegate: FuncEngineBaseDelegate() {
    companion object {
        private const val TAG = "DiagnosisPreDelegate"
    }

    var mData = mutableListOf<Catalog>()

    fun addDiagnosisRow(
        name: String
    ) {
        mData.add(Catalog().apply {
            this.title = name
        })
    }
}
