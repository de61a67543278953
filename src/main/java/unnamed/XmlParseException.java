/*
 * SAXException subclass with message-only and message-plus-cause constructors.
 */
package unnamed;

import org.xml.sax.SAXException;

public final class XmlParseException extends SAXException {
    public XmlParseException(String msg) {
        super(msg);
    }

    public XmlParseException(String msg, Exception inner) {
        super(msg, inner);
    }
}
