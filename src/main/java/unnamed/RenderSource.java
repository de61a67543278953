/*
 * Pairs a document with filter settings and a source-type code. toString prints the document, then
 * labels code 1 as Document, code 2 as RenderOptions and any other code as null.
 */
package unnamed;

public final class RenderSource {
  public Document document;
  
  public FilterSettings options;
  
  public int sourceType;
  
  @Override
  public final String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(String.valueOf(this.document));
    stringBuilder.append(" {...} (src=");
    int i = this.sourceType;
    String str = "null";
    if (i != 1) {
      if (i == 2)
        str = "RenderOptions"; 
    } else {
      str = "Document";
    } 
    stringBuilder.append(str);
    stringBuilder.append(")");
    return stringBuilder.toString();
  }
}
