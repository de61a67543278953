/*
 * Creates a renderer by type: type 0 gives a ModelRenderer and any other value gives a
 * BitmapPoolKey, each built with this factory.
 */
package unnamed;

public final class ModelFactory extends ImageSource {
    public final int type;

    public ModelFactory(int i) {
        super(2);
        this.type = i;
    }

    public final PoolableKey createRenderer() {
        switch (this.type) {
            case 0:
                return new ModelRenderer(this);
            default:
                return new BitmapPoolKey(this);
        }
    }
}
