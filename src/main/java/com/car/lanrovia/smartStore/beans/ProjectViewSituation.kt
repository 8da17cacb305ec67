/*
 * Record of a customer viewing a project, with name, avatar URL, view time and project name.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2

@Keep2
class ProjectViewSituation {
    var customerName = ""
    var customerHeadImgUrl = ""
    var viewTime = ""
    var projectName = ""
}
