package com.base.common;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

/**
 * Registers the route tables that arouter-compiler generated for a module by class name.
 * ARouter.init would otherwise look for them by scanning the installed dex files.
 */
final class RouterRegistry {
    private RouterRegistry() {
    }

    static void registerModule(String moduleName) {
        String prefix = "com.alibaba.android.arouter.routes.ARouter$$";
        for (String kind : new String[]{"Root", "Providers", "Interceptors"}) {
            String className = prefix + kind + "$$" + moduleName;
            try {
                Class.forName(className);
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
                register.setAccessible(true);
                register.invoke(null, className);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("ARouter registration failed for " + className, e);
            }
        }
    }
}
