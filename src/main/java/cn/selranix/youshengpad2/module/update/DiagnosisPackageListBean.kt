/*
 * Wraps a mutable list of package records, empty by default.
 */
package cn.selranix.youshengpad2.module.update

class DiagnosisPackageListBean {
    var list : MutableList<DiagnosisPackageBean> = mutableListOf()
}
