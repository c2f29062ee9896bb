/*
 * Registers JPush's common service under this app's own service class.
 */
package com.dorrivik.bdshshop.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
