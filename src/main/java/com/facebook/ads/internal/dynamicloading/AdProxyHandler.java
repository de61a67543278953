package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class AdProxyHandler implements InvocationHandler {
    public final ArrayList<Method> adMethods;
    /**
     * Maps a proxy, or the second argument of a load or show call, to the Ad it stands for;
     * reportError reads it when an error method is called.
     */
    public final HashMap<Object, Ad> adsByProxy;
    public final Method loadAdMethod;
    public final ArrayList<Method> listenerMethods;
    public final ArrayList<Method> proxyMethods;
    /**
     * Maps each proxy returned by a proxyMethods call to the proxy that returned it, so a listener
     * set later on the child is keyed by the parent.
     */
    public final HashMap<Object, Object> proxyToOwnerMap;
    public final Method showAdMethod;
    public final ArrayList<Method> voidErrorMethods;
    public final ArrayList<Method> voidListenerMethods;

    public AdProxyHandler(ArrayList<Method> voidErrorMethods, HashMap<Object, Ad> adsByProxy, ArrayList<Method> voidListenerMethods, ArrayList<Method> listenerMethods, HashMap<Object, Object> proxyToOwnerMap, ArrayList<Method> proxyMethods, ArrayList<Method> adMethods, Method loadAdMethod, Method showAdMethod) {
        this.voidErrorMethods = voidErrorMethods;
        this.adsByProxy = adsByProxy;
        this.voidListenerMethods = voidListenerMethods;
        this.listenerMethods = listenerMethods;
        this.proxyToOwnerMap = proxyToOwnerMap;
        this.proxyMethods = proxyMethods;
        this.adMethods = adMethods;
        this.loadAdMethod = loadAdMethod;
        this.showAdMethod = showAdMethod;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        if (!method.getReturnType().isPrimitive()) {
            if (method.getReturnType().equals(String.class)) {
                return "";
            }
            Object newProxyInstance;
            // A method that returns the proxy's own interface, as in a builder, gets the same
            // proxy back; proxies made here have one interface, so index 0 is that interface.
            if (method.getReturnType().equals(proxy.getClass().getInterfaces()[0])) {
                newProxyInstance = proxy;
            } else {
                // Other return types get a fresh proxy that shares this handler and its maps; a
                // return type that is not an interface, such as Object, makes newProxyInstance
                // throw IllegalArgumentException.
                newProxyInstance = Proxy.newProxyInstance(DynamicLoaderFallback.class.getClassLoader(), new Class[]{method.getReturnType()}, this);
            }
            Iterator it = this.listenerMethods.iterator();
            while (it.hasNext()) {
                if (DynamicLoaderFallback.equalsMethods(method, (Method) it.next())) {
                    // Argument 0 is taken as the AdListener, keyed by the owner of this proxy. If
                    // proxy is missing from proxyToOwnerMap, the key is null.
                    DynamicLoaderFallback.sApiProxyToAdListenersMap.put(this.proxyToOwnerMap.get(proxy), (AdListener) args[0]);
                    break;
                }
            }
            Iterator it2 = this.proxyMethods.iterator();
            while (it2.hasNext()) {
                if (DynamicLoaderFallback.equalsMethods(method, (Method) it2.next())) {
                    this.proxyToOwnerMap.put(newProxyInstance, proxy);
                }
            }
            it2 = this.adMethods.iterator();
            while (it2.hasNext()) {
                if (DynamicLoaderFallback.equalsMethods(method, (Method) it2.next())) {
                    // Matching methods must take arguments, because args is null for a
                    // no-argument call.
                    for (Object arg : args) {
                        if ((arg instanceof Ad)) {
                            this.adsByProxy.put(newProxyInstance, (Ad)arg);
                        }
                    }
                }
            }
            // Both load and show calls must take at least two arguments with the Ad first, and the
            // second argument becomes the key.
            if (DynamicLoaderFallback.equalsMethods(method, this.loadAdMethod)) {
                this.adsByProxy.put(args[1], (Ad)args[0]);
            }
            if (DynamicLoaderFallback.equalsMethods(method, this.showAdMethod)) {
                this.adsByProxy.put(args[1], (Ad)args[0]);
            }
            return newProxyInstance;
        } else if (method.getReturnType().equals(Void.TYPE)) {
            Iterator it3 = this.voidErrorMethods.iterator();
            while (it3.hasNext()) {
                // When reportError returns false, the scan goes on over the remaining error
                // methods.
                if (DynamicLoaderFallback.equalsMethods(method, (Method) it3.next()) && DynamicLoaderFallback.reportError(proxy, this.adsByProxy)) {
                    break;
                }
            }
            Iterator it4 = this.voidListenerMethods.iterator();
            while (it4.hasNext()) {
                if (DynamicLoaderFallback.equalsMethods(method, (Method) it4.next())) {
                    // Argument 0 is taken as the AdListener, keyed by the proxy it was set on.
                    DynamicLoaderFallback.sApiProxyToAdListenersMap.put(proxy, (AdListener) args[0]);
                    break;
                }
            }
            return null;
        } else {
            // Default value of the primitive return type
            return Array.get(Array.newInstance(method.getReturnType(), 1), 0);
        }
    }
}
