/*
 * Adapts the current element's attributes on an XmlPullParser to the SAX Attributes interface.
 * Only the index-based accessors read the parser. Every name-based lookup returns -1 or null,
 * every type is null, and parser must be set before any index-based call.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xmlpull.v1.XmlPullParser;

public final class XmlPullAttributes implements Attributes {
    public XmlPullParser parser;

    @Override
    public int getIndex(String uri, String localName) {
        return -1;
    }

    @Override
    public String getType(int index) {
        return null;
    }

    @Override
    public String getValue(int index) {
        return this.parser.getAttributeValue(index);
    }

    @Override
    public int getIndex(String qName) {
        return -1;
    }

    @Override
    public String getType(String uri, String localName) {
        return null;
    }

    @Override
    public String getValue(String uri, String localName) {
        return null;
    }

    @Override
    public String getType(String qName) {
        return null;
    }

    @Override
    public String getValue(String qName) {
        return null;
    }

    @Override
    public int getLength() {
        return this.parser.getAttributeCount();
    }

    @Override
    public String getLocalName(int index) {
        return this.parser.getAttributeName(index);
    }

    @Override
    public String getQName(int index) {
        XmlPullParser xmlPullParser = this.parser;
        String attributeName = xmlPullParser.getAttributeName(index);
        // A prefixed attribute gets a qualified name, so prefix p and name x give p:x; otherwise
        // the plain name is returned.
        if (xmlPullParser.getAttributePrefix(index) != null) {
            return xmlPullParser.getAttributePrefix(index) + ":" + attributeName;
        }
        return attributeName;
    }

    @Override
    public String getURI(int index) {
        return this.parser.getAttributeNamespace(index);
    }
}
