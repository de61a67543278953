/*
 * Base for coroutine dispatchers that also serve as the context's interceptor element; subclasses
 * supply dispatch, and the other methods build defaults around it. Context lookup and removal
 * accept either the interceptor key itself or a polymorphic key whose base is this element's key.
 * For a polymorphic key, that key's cast decides whether this dispatcher matches.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public abstract class CoroutineDispatcher extends AbstractContextElement implements ContextInterceptor {
    public static final PolymorphicContextKey Key = new PolymorphicContextKey(ResourceOptions.interceptorKey, new CacheConfig(2));

    public CoroutineDispatcher() {
        super(ResourceOptions.interceptorKey);
    }

    public abstract void dispatch(CoroutineContext context, Runnable block);

    public void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        CacheDirProvider.safeDispatch(this, coroutineContext, runnable);
    }

    public boolean isDispatchNeeded(CoroutineContext coroutineContext) {
        // Every dispatcher except UnconfinedDispatcher asks to be dispatched; the context argument
        // is not consulted.
        return !(this instanceof UnconfinedDispatcher);
    }

    public CoroutineDispatcher limitedParallelism(int parallelism) {
        ParallelismChecks.check(parallelism);
        return new LimitedParallelismDispatcher(this, parallelism);
    }

    @Override  // unnamed.AbstractContextElement
    public final CoroutineContext minusKey(ContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if(key instanceof PolymorphicContextKey) {
            if(this.key == key || ((PolymorphicContextKey)key).baseKey == this.key) {
                // If the key's cast accepts this dispatcher, the element is removed, leaving an
                // empty context; otherwise this element stays.
                return ((ContextElement)((PolymorphicContextKey)key).safeCast.invoke(this)) == null ? this : EmptyContext.INSTANCE;
            }
        }
        else if(ResourceOptions.interceptorKey == key) {
            return EmptyContext.INSTANCE;
        }
        return this;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "@" + Matrices.hexAddress(this);
    }

    @Override  // unnamed.AbstractContextElement
    public final ContextElement tryGetElement(ContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if(key instanceof PolymorphicContextKey) {
            if(this.key == key || ((PolymorphicContextKey)key).baseKey == this.key) {
                return (ContextElement)((PolymorphicContextKey)key).safeCast.invoke(this);
            }
        }
        else if(ResourceOptions.interceptorKey == key) {
            // A plain interceptor key always matches, with no cast involved.
            return this;
        }
        return null;
    }
}
