/*
 * Result record for a project detail, holding ids, status, customer contact fields, car
 * information and a list of project items.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2
import com.car.lanrovia.smartStore.project.ProjectItem
import com.lanrovia.interfaces.IEntity

@Keep2
class ProjectDetailResultBean : IEntity {
    var id = 0
    var cid = 0
    var uid = 0
    var carId = 0

    //状态
    var status = 0
    var expectTime = ""

    //车辆信息
    var carInfo = FixCarInfoBean()

    //客户信息
    var mobile = ""
    var sex = 0
    var truename = ""

    //项目
    var projects = ArrayList<ProjectItem>()
}
