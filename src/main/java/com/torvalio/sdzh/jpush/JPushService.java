/*
 * Empty subclass of the push SDK's common service that inherits all of its behaviour.
 */
package com.torvalio.sdzh.jpush;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
