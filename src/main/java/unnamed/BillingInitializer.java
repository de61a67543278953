/*
 * Links the application to a listener holder when built: it creates a TypedHolder2 of kind 23
 * bound to this initializer and installs it as the holder's listener.
 */
package unnamed;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

public final class BillingInitializer {
    public final AiPhotoEditorApplication application;
    public final ListenerHolder2 listenerHolder;

    public BillingInitializer(AiPhotoEditorApplication application, ListenerHolder2 listenerHolder) {
        TypedHolder2 listener = new TypedHolder2(this, 23);
        this.application = application;
        this.listenerHolder = listenerHolder;
        listenerHolder.listener = listener;
    }
}
