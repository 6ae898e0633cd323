package com.base.common.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the index-th type argument of an object's generic superclass with its no-arg
 * constructor, e.g. the presenter and model of class X extends BaseActivity&lt;P, M&gt;.
 */
public class TUtil {
    /**
     * Returns null when the superclass is raw, the index is out of range, or the type cannot be
     * instantiated (an interface, or no accessible no-arg constructor).
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int index) {
        Type superclass = o.getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            return null;
        }
        Type[] args = ((ParameterizedType) superclass).getActualTypeArguments();
        if (index < 0 || index >= args.length || !(args[index] instanceof Class)) {
            return null;
        }
        try {
            return ((Class<T>) args[index]).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
