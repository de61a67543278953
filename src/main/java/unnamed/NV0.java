/*
 * Abstract base giving empty bodies to five CV0 callbacks, so subclasses override only those they
 * need.
 */
package unnamed;

public abstract class NV0 implements CV0 {
    @Override
    public void a(EV0 ev) {
    }

    @Override
    public void b(EV0 ev) {
    }

    @Override
    public void c(EV0 ev) {
    }

    @Override
    public void f(EV0 ev) {
    }

    @Override
    public void g(EV0 ev) {
    }
}
