/*
 * Declares the app's own subclass of the JPush JCommonService without adding any behaviour.
 */
package com.car.lanrovia.push.jgPush;

import cn.jpush.android.service.JCommonService;

public class JGService extends JCommonService {
}
