package unnamed;

import com.facebook.ads.internal.dynamicloading.ProxyFactory;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/** Handler of the proxies a ProxyFactory makes: it records the method called on them and answers a default value. */
public final class ProxyDispatcher implements InvocationHandler {
    public final ProxyFactory factory;
    public final int kind;

    public ProxyDispatcher(ProxyFactory factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        this.factory.targetMethod = method;
        Class<?> type = method.getReturnType();
        if (type.isPrimitive() && type != Void.TYPE) {
            return Array.get(Array.newInstance(type, 1), 0);
        }
        return null;
    }
}
