/*
 * Wraps an EditText's InputConnection so that each delete around the cursor is first offered to
 * CutoutHelper.deleteSpanRange, and the wrapped connection handles it only when that call returns
 * false. The constructor also writes a metadata version and a false replace-all flag into the
 * EditorInfo extras, but only when EmojiCompatState has an instance whose loadState() is 1.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import java.nio.ByteBuffer;

/**
 * EditText への入力接続のラッパー。
 * 特に文字の削除をハンドリングする。
 */
public final class EmojiInputConnection extends InputConnectionWrapper {
    public final EditText editText;
    public final CutoutHelper emojiHelper;

    public EmojiInputConnection(EditText editText, InputConnection target, EditorInfo outAttrs) {

        // With mutable set to false the wrapped target is fixed, so setTarget cannot swap it
        // afterwards.
        super(target, false);

        emojiHelper = new CutoutHelper(4);

        this.editText = editText;
        // 読み込みが完了しているなら、メタデータのバージョンを EditorInfo#extras に追加します。
        if (EmojiCompatState.instance != null) {
            EmojiCompatState s = EmojiCompatState.get();
            if (s.loadState() == 1) {
                // editText is already assigned, so this early return still leaves a usable
                // wrapper; only the extras are skipped.
                if (outAttrs == null) {
                    return;
                }
                if (outAttrs.extras == null) {
                    outAttrs.extras = new Bundle();
                }

                final CompatHelper emojiCompat = s.helper;

                BaseBundle extras = outAttrs.extras;
                FlatTable table = (MetadataTable) ((ProxyConfig) emojiCompat.config).metadataList;
                // A zero offset marks the version as absent and 0 is stored; otherwise the int is
                // read at offset plus the table's position, e.g. offset 8 and position 100 read
                // bytes 108 to 111.
                int offset = table.offset(4);
                extras.putInt(
                        "android.support.text.emoji.emojiCompat_metadataVersion",
                        offset != 0 ? ((ByteBuffer) table.buffer).getInt(offset + table.position) : 0);

                // replaceAll フラグは常に false を設定します。
                outAttrs.extras.putBoolean(
                        "android.support.text.emoji.emojiCompat_replaceAll",
                        false);
            }
        }
    }

    /**
     * 指定された文字数をカーソルの前／後から削除する。
     */
    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable editable = editText.getEditableText();
        // The last argument selects char units here and code points in the sibling method.
        return CutoutHelper.deleteSpanRange(this, editable, beforeLength, afterLength, false)
                || super.deleteSurroundingText(beforeLength, afterLength);

    }

    /**
     * 指定された文字数をカーソルの前／後からコードポイント単位で削除する。
     */
    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable editable = editText.getEditableText();
        return CutoutHelper.deleteSpanRange(this, editable, beforeLength, afterLength, true)
                || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
