package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.activity.PolicyActivity;

/**
 * A link in the legal text of the pro pages (terms of use, privacy policy): drawn in the link colour, a tap opens
 * the policy page {@code kind} with the link text as its title.
 */
public final class LinkSpan extends ClickableSpan {
    public final Object host;
    public final String text;
    public final int color;
    public final int kind;

    public LinkSpan(Object host, String text, int color, int kind) {
        this.host = host;
        this.text = text;
        this.color = color;
        this.kind = kind;
    }

    @Override
    public void onClick(View widget) {
        Context context = widget.getContext();
        Intent intent = new Intent(context, PolicyActivity.class);
        intent.putExtra(Strings.resolve("", ""), kind);
        intent.putExtra(Strings.resolve("", ""), text);
        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(color);
        paint.setUnderlineText(true);
    }
}
