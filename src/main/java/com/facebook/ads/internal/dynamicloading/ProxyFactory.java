package com.facebook.ads.internal.dynamicloading;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import unnamed.ProxyDispatcher;

public final class ProxyFactory {
    public final ProxyDispatcher handler;
    public Method targetMethod;

    public ProxyFactory() {
        super();
        this.handler = new ProxyDispatcher(this, 1);
    }

    public final Object createProxy(Class<?> type) {
        // type must be an interface, or Proxy.newProxyInstance throws IllegalArgumentException.
        // Every proxy shares the one handler.
        return type.cast(Proxy.newProxyInstance(DynamicLoaderFallback.class.getClassLoader(), new Class[]{type}, this.handler));
    }
}
