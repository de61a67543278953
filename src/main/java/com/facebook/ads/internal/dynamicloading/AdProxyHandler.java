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

/**
 * Every call on a proxy gets a harmless answer. Non-primitive results are "" or another proxy,
 * void calls may report an error, and primitive results are zero or false.
 */
public final class AdProxyHandler implements InvocationHandler {
    public final ArrayList<Method> adMethods;
    public final HashMap<Object, Ad> adsByProxy;
    public final Method loadAdMethod;
    public final ArrayList<Method> listenerMethods;
    public final ArrayList<Method> proxyMethods;
    public final HashMap<Object, Object> proxyToOwnerMap;
    public final Method showAdMethod;
    public final ArrayList<Method> voidErrorMethods;
    public final ArrayList<Method> voidListenerMethods;

    public AdProxyHandler(ArrayList<Method> arrayList, HashMap<Object, Ad> hashMap, ArrayList<Method> arrayList2, ArrayList<Method> arrayList3, HashMap<Object, Object> hashMap2, ArrayList<Method> arrayList4, ArrayList<Method> arrayList5, Method method, Method method2) {
        this.voidErrorMethods = arrayList;
        this.adsByProxy = hashMap;
        this.voidListenerMethods = arrayList2;
        this.listenerMethods = arrayList3;
        this.proxyToOwnerMap = hashMap2;
        this.proxyMethods = arrayList4;
        this.adMethods = arrayList5;
        this.loadAdMethod = method;
        this.showAdMethod = method2;
    }

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) {
        // Strings return "" instead of null. A method returning the proxy's own interface returns
        // the same proxy, so chained calls keep working. Other types get a new proxy backed by
        // this handler.
        if (!method.getReturnType().isPrimitive()) {
            if (method.getReturnType().equals(String.class)) {
                return "";
            }
            Object newProxyInstance;
            // Assumes each proxy implements exactly one interface, as the proxies built in this
            // handler do.
            if (method.getReturnType().equals(obj.getClass().getInterfaces()[0])) {
                newProxyInstance = obj;
            } else {
                newProxyInstance = Proxy.newProxyInstance(DynamicLoaderFallback.class.getClassLoader(), new Class[]{method.getReturnType()}, this);
            }
            Iterator it = this.listenerMethods.iterator();
            while (it.hasNext()) {
                if (DynamicLoaderFallback.equalsMethods(method, (Method) it.next())) {
                    // Argument 0 is taken as the AdListener, keyed by the owner of this proxy. If
                    // obj is missing from proxyToOwnerMap, the key is null.
                    DynamicLoaderFallback.sApiProxyToAdListenersMap.put(this.proxyToOwnerMap.get(obj), (AdListener) objArr[0]);
                    break;
                }
            }
            Iterator it2 = this.proxyMethods.iterator();
            while (it2.hasNext()) {
                if (DynamicLoaderFallback.equalsMethods(method, (Method) it2.next())) {
                    // Records which proxy produced the new one, so listener calls on it can find
                    // their owner.
                    this.proxyToOwnerMap.put(newProxyInstance, obj);
                }
            }
            it2 = this.adMethods.iterator();
            while (it2.hasNext()) {
                if (DynamicLoaderFallback.equalsMethods(method, (Method) it2.next())) {
                    // Matching methods must take arguments, because objArr is null for a
                    // no-argument call.
                    for (Object obj2 : objArr) {
                        if ((obj2 instanceof Ad)) {
                            this.adsByProxy.put(newProxyInstance, (Ad)obj2);
                        }
                    }
                }
            }
            if (DynamicLoaderFallback.equalsMethods(method, this.loadAdMethod)) {
                // For load and show, argument 1 is the key and argument 0 the Ad.
                this.adsByProxy.put(objArr[1], (Ad)objArr[0]);
            }
            if (DynamicLoaderFallback.equalsMethods(method, this.showAdMethod)) {
                this.adsByProxy.put(objArr[1], (Ad)objArr[0]);
            }
            return newProxyInstance;
        } else if (method.getReturnType().equals(Void.TYPE)) {
            Iterator it3 = this.voidErrorMethods.iterator();
            while (it3.hasNext()) {
                // A true result from reportError ends the scan, so each call is reported at most
                // once per list.
                if (DynamicLoaderFallback.equalsMethods(method, (Method) it3.next()) && DynamicLoaderFallback.reportError(obj, this.adsByProxy)) {
                    break;
                }
            }
            Iterator it4 = this.voidListenerMethods.iterator();
            while (it4.hasNext()) {
                if (DynamicLoaderFallback.equalsMethods(method, (Method) it4.next())) {
                    // Argument 0 is taken as the AdListener, keyed by the proxy it was set on.
                    DynamicLoaderFallback.sApiProxyToAdListenersMap.put(obj, (AdListener) objArr[0]);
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
