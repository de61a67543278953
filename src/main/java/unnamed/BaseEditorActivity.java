package unnamed;

import photoeditor.ai.photo.editor.photoeditorpro.activity.ContentActivity;

public abstract class BaseEditorActivity extends ContentActivity implements LimitHost {
    /** The editor was opened with photos shared from another app. */
    public final boolean isFromShare() {
        return getIntent() != null && getIntent().getBooleanExtra(Strings.decode("", ""), false);
    }

    /** The editor was reopened by one of its own pages (stickers, cutout) with its photos and stickers kept. */
    public final boolean isFromParticles() {
        return getIntent() != null && getIntent().getBooleanExtra(Strings.decode("", ""), false);
    }

    /** The free uses of a pro tool left: nothing grants any, so the Pro checks stay in force. */
    @Override
    public int getLimitCount() {
        return 0;
    }
}
