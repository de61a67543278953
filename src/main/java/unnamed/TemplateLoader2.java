package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads a free-collage page template (res/xml: one {@code <slot id x y size angle/>} per photo, positions and sizes
 * in percent of the page) into its slots, in the order the photos take them.
 */
public final class TemplateLoader2 {
    /** The number of slots of the template read last. */
    public static int count;

    private TemplateLoader2() {
    }

    public static ArrayList<TemplateSlot> loadSlots(Context context, int resId) throws XmlPullParserException, IOException {
        ArrayList<TemplateSlot> slots = new ArrayList<>();
        XmlResourceParser parser = context.getResources().getXml(resId);
        try {
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && "slot".equals(parser.getName())) {
                    TemplateSlot slot = new TemplateSlot();
                    slot.id = (int) number(parser, "id", slots.size());
                    slot.x = number(parser, "x", 50.0f);
                    slot.y = number(parser, "y", 50.0f);
                    slot.size = number(parser, "size", 50.0f);
                    slot.angle = Math.round(number(parser, "angle", 0.0f));
                    slots.add(slot);
                }
                event = parser.next();
            }
        } finally {
            parser.close();
        }
        count = slots.size();
        return slots;
    }

    /** The attribute as a number (the values of res/xml attributes are kept as text), or the default. */
    private static float number(XmlResourceParser parser, String name, float defaultValue) {
        String value = parser.getAttributeValue(null, name);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
