package unnamed;

import photoeditor.ai.photo.editor.photoeditorpro.activity.ContentActivity;

public abstract class BaseEditorActivity extends ContentActivity {}
