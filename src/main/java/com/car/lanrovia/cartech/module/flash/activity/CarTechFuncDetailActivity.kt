package com.car.lanrovia.cartech.module.flash.activity

import com.car.lanrovia.cartech.module.main.CarTeachJLRDetailActivity

/**
 * The detail of a function from the programming function list (CarTechFlashListActivity, platform and
 * year flows): the same screen as the Land Rover/Jaguar function detail (the function's name, summary,
 * description images, purchase bar and start), which logs under this screen's name. DialogUtils tells
 * the two apart only to answer a purchase request with the same notice.
 */
class CarTechFuncDetailActivity : CarTeachJLRDetailActivity()
