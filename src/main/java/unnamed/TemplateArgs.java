/*
 * Pairs a Template with the argument array passed to it, stored as given without copying.
 */
package unnamed;

public final class TemplateArgs {

    public final Template template;
    public final Object[] args;

    public TemplateArgs(Template template, Object... args) {
        this.template = template;
        this.args = args;
    }
}
