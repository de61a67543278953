/*
 * SAX event handler that forwards parse events to a TreeBuilder. Document start, element start and
 * end, and character data each go to the matching builder call, so the builder receives the
 * document in parse order.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.ext.DefaultHandler2;

public final class XmlParserHandler extends DefaultHandler2 {
   public final TreeBuilder builder;

   public XmlParserHandler(TreeBuilder builder) {
      this.builder = builder;
   }

   @Override
   public final void characters(char[] chars, int start, int length) throws XmlParseException {
      // SAX may split one text run across several characters calls. Each piece is copied into its
      // own String and appended separately.
      String text = new String(chars, start, length);
      this.builder.appendText(text);
   }

   @Override
   public final void endDocument() {
      this.builder.getClass();
   }

   @Override
   public final void endElement(String uri, String localName, String qName) {
      this.builder.endTag(uri, localName, qName);
   }

   @Override
   public final void processingInstruction(String target, String data) {
      // The instruction data is wrapped and passed to TreeBuilder's static handler.
      InstructionData instruction = new InstructionData(data);
      this.builder.getClass();
      TreeBuilder.handleInstruction(instruction);
      target.equals("xml-stylesheet");
   }

   @Override
   public final void startDocument() {
      this.builder.beginDocument();
   }

   @Override
   public final void startElement(String uri, String localName, String qName, Attributes attributes) throws XmlParseException {
      this.builder.beginTag(uri, localName, qName, attributes);
   }
}
