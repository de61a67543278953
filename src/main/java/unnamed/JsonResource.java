/*
 * A configuration item read from JSON that adds a label, a second text, a flag and a file-scheme
 * path. It also derives a file name from the inherited checksum string by keeping the text after
 * the last separator.
 */
package unnamed;

import org.json.JSONObject;

public class JsonResource extends ConfigItem {
   public String label;
   public String subtitle2;
   public boolean flagged;
   public String decoded;
   public String fileName;

   public JsonResource() {
      this.label = Strings.decode("", "");
      this.subtitle2 = Strings.decode("", "");
      this.flagged = false;
      this.decoded = "";
   }

   public JsonResource(JSONObject var1) {
      super(var1);
      this.label = Strings.decode("", "");
      this.subtitle2 = Strings.decode("", "");
      this.flagged = false;
      this.decoded = "";
      // Items built from JSON get priority 5, replacing whatever the base constructor set.
      this.priority = 5;
      this.label = var1.optString(Strings.decode("", ""));
      this.subtitle2 = var1.optString(Strings.decode("", ""));
      String var2 = this.checksum;
      if (var2 != null) {
         int var3 = var2.lastIndexOf(Strings.decode("", ""));
         // When the separator is absent, lastIndexOf returns -1, so substring(0) keeps the whole
         // checksum.
         this.fileName = this.checksum.substring(var3 + 1);
      }

      // decoded stays empty unless the JSON has this key; otherwise its value is passed through
      // withFileScheme.
      if (var1.has(Strings.decode("", ""))) {
         this.decoded = FeedbackUtils.withFileScheme(var1.optString(Strings.decode("", "")));
      }

   }

   public final String getFileName() {
      // Derives and caches the name on first call for items built without JSON; it stays null
      // while checksum is null.
      if (this.fileName == null) {
         String var1 = this.checksum;
         if (var1 != null) {
            this.fileName = var1.substring(var1.lastIndexOf(Strings.decode("", "")) + 1);
         }
      }

      return this.fileName;
   }
}
