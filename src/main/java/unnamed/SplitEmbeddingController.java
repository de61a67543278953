/*
 * Connects app windows to the platform's activity embedding extension and picks how to register
 * callbacks from the level held in state. Level 1 registers through reflection, levels 2 to 4 set
 * a split info callback directly, and level 5 and above also register an activity stack callback;
 * any other level registers nothing. applyEmbeddingRules filters a rule set through RuleSet with
 * the context before handing it to the component.
 */
package unnamed;
import kotlin.reflect.KClass;

import android.content.Context;

import androidx.window.extensions.core.util.function.Consumer;
import androidx.window.extensions.embedding.ActivityEmbeddingComponent;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Set;

public final class SplitEmbeddingController {
    public final ActivityEmbeddingComponent embeddingComponent;
    public final RuleSet rules;
    public final Registry classLoaderHolder;
    public final Context context;
    public final ExtensionVersion state;

    public SplitEmbeddingController(ActivityEmbeddingComponent component, RuleSet ruleSet, Registry classLoaderHolder, Context context) {
        this.embeddingComponent = component;
        this.rules = ruleSet;
        this.classLoaderHolder = classLoaderHolder;
        this.context = context;
        this.state = new ExtensionVersion();
    }

    public final void registerSplitInfoCallback(WindowHost host) {
        SplitInfoConsumer consumer = new SplitInfoConsumer(host, this);
        embeddingComponent.setSplitInfoCallback((Consumer) consumer);
    }

    public final void registerCallbacks(WindowHost host) {
        try {
            int level = state.level;
            if (level == 1) {
                ActivityEmbeddingComponent component = embeddingComponent;
                // At level 1, setSplitInfoCallback is looked up with a java.util.function.Consumer
                // parameter, and a dynamic proxy is passed in; its ProxyHandler pairs the List
                // class with the SplitInfoCallback.
                Object[] args = new Object[1];
                KClass consumerModel = ReflectionUtils.forClass(List.class);
                SplitInfoCallback func = new SplitInfoCallback(host, this);
                Class[] proxyInterfaces = new Class[1];
                Class[] parameterTypes = new Class[1];
                Registry holder = classLoaderHolder;
                Class<?> currentClass = ((Object) component).getClass();
                ClassLoader loader = (ClassLoader) holder.classLoader;
                // Loading by name binds the parameter type to the holder's class loader, and the
                // proxy below implements that same loaded interface.
                parameterTypes[0] = loader.loadClass("java.util.function.Consumer");
                Preconditions3.checkValue(parameterTypes[0], "loadClass(...)");
                Method method = currentClass.getMethod("setSplitInfoCallback", parameterTypes);
                ProxyHandler handler = new ProxyHandler(consumerModel, func);
                proxyInterfaces[0] = loader.loadClass("java.util.function.Consumer");
                Preconditions3.checkValue(proxyInterfaces[0], "loadClass(...)");
                args[0] = Proxy.newProxyInstance(loader, proxyInterfaces, handler);
                Preconditions3.checkValue(args[0], "newProxyInstance(...)");
                method.invoke(component, args);
                return;
            }
            // Example: level 3 takes this path; level 0 or a negative level matches no branch, so
            // nothing is registered.
            if (2 <= level && level < 5) {
                registerSplitInfoCallback(host);
                return;
            }
            if (5 <= level && level <= Integer.MAX_VALUE) {
                registerSplitInfoCallback(host);
                // The stack callback runs on an AppExecutor built with 2 and receives the rules
                // along with the host.
                this.embeddingComponent.registerActivityStackCallback(new AppExecutor(2), (Consumer) new ActivityStackCallback(host, this.rules));
            }
        } catch (Throwable thrown) {
            // Any Throwable, including checked reflection exceptions, is rethrown as is rather
            // than wrapped.
            throw rethrow(thrown);
        }
    }

    public final void applyEmbeddingRules(Set effectiveRules) {
        // casts every element, so a foreign entry fails here
        for (RuleEntry rule : (Set<RuleEntry>) effectiveRules) {
        }

        // Only the filtered result reaches the component.
        Set filteredRules = rules.filter(context, effectiveRules);
        embeddingComponent.setEmbeddingRules(filteredRules);
    }

    // lets checked reflection exceptions pass through unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable, checked or not, is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
