/*
 * Picks, by the integer kind fixed at construction, which models this loader takes and which
 * fetcher it builds. Kind 0 takes byte arrays, kind 1 takes strings that start with "data:image",
 * and any other kind takes files. The config object is cast to the options type that kind's
 * fetcher needs, so kind and config must be paired correctly when the factory is built.
 */
package unnamed;

import java.io.File;

public final class FetcherFactory implements ModelLoader {
    public final Object config;
    public final int kind;

    public FetcherFactory(Object config, int kind) {
        this.kind = kind;
        this.config = config;
    }

    @Override
    public final boolean handles(Object model) {
        // Kind 0 and the default kind accept any model whose cast succeeds. A model of another
        // type throws ClassCastException rather than returning false.
        switch (kind) {
            case 0: {
                byte[] bytes = (byte[]) model;
                return true;
            }
            case 1: {
                return model.toString().startsWith("data:image");
            }
            default: {
                File file = (File) model;
                return true;
            }
        }
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object model, int width, int height, LoadOptions options) {
        switch (kind) {
            case 0: {
                byte[] bytes = (byte[]) model;
                return new ModelLoader.LoadData(new ObjectKey(bytes), new ByteArrayFetcher(1, bytes, (MessageParser) this.config));
            }
            case 1: {
                return new ModelLoader.LoadData(new ObjectKey(model), new StreamFetcher(0, model.toString(), (ResourceOptions) this.config));
            }
            default: {
                File file = (File) model;
                return new ModelLoader.LoadData(new ObjectKey(file), new StreamFetcher(1, file, (FileOptions) this.config));
            }
        }
    }
}
