/*
 * Builds one list section of colour and gradient items from a JSON object. The constructor reads
 * the section's header, lock and pro flags and its tag, then walks a JSON array. Each object in
 * that array becomes a GradientItem that inherits the section's pro and locked flags and takes its
 * colour stops from ColorSpec.fromJson. For a spec that is not type 0 or 1, the spec's source
 * string is recorded in item.value and passed to Analytics2.track. When headers are requested, two
 * header items of kinds 1 and 2 are put in front, and the section always reports item type 2 to
 * the multi-type adapter.
 */
package unnamed;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import android.graphics.drawable.GradientDrawable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

public final class JsonGradientSection extends ConfigItem implements MultiItemEntity {
   /**
    * Entries are in JSON order. With headers on, indices 0 and 1 hold the headers and JSON entry i
    * sits at index i + 2.
    */
   public final ArrayList items = new ArrayList<>();
   public final boolean isPro;
   public final boolean isLocked;
   public final int itemType;
   public final boolean hasHeaders;

   public JsonGradientSection(JSONObject obj) {

      super(obj);
      String optString = Strings.get("", "");

      obj.optInt(optString);
      // visible is forced to true, whatever the JSON holds.
      this.visible = true;

      optString = Strings.get("", "");

      this.hasHeaders = obj.optBoolean(optString);

      optString = Strings.get("", "");

      this.isLocked = obj.optBoolean(optString);

      optString = Strings.get("", "");

      this.isPro = obj.optBoolean(optString);

      optString = Strings.get("", "");

      obj.optBoolean(optString);

      optString = Strings.get("", "");

      obj.optBoolean(optString);

      optString = Strings.get("", "");

      obj.optInt(optString);

      optString = Strings.get("", "");

      obj.optDouble(optString);

      optString = Strings.get("", "");

      obj.optDouble(optString, 1.0D);

      optString = Strings.get("", "");

      obj.optInt(optString);

      optString = Strings.get("", "");

      obj.optInt(optString);

      optString = Strings.get("", "");

      obj.optInt(optString);

      optString = Strings.get("", "");

      // The tag is the JSON string passed through FeedbackUtils.withFileScheme.
      this.tag = FeedbackUtils.withFileScheme(obj.optString(optString));

      this.itemType = 2;

      // Only a section of type 0 has any entry stored under its key removed from NetworkUtils, and
      // this happens each time such a section is parsed.
      if (this.type == 0) {
         AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;

         if (NetworkUtils.hasEntry(TransitionUtils.getAppContext(), this.key)) {
            NetworkUtils.removeEntry(TransitionUtils.getAppContext(), this.key);
         }
      }

      optString = Strings.get("", "");

      JSONArray optJSONArray = obj.optJSONArray(optString);

      // A missing value, or one that is not an array, leaves items empty. No headers are added in
      // that case either, because the header step sits inside this block.
      if (optJSONArray != null) {

         int counter = optJSONArray.length();

         for (int loopCounter = 0; loopCounter < counter; loopCounter++) {

            JSONObject optJSONObject = optJSONArray.optJSONObject(loopCounter);

            boolean pro = this.isPro;
            boolean locked = this.isLocked;
            GradientItem item;

            if (optJSONObject == null) {
               item = null;
            } else {
               // Each new item starts as kind 0 and copies the section's pro and locked flags, so
               // every item in a section shares them.
               item = new GradientItem();

               item.kind = 0;
               item.pro = pro;
               item.locked = locked;

               FeedbackUtils.withFileScheme(optJSONObject.optString(Strings.get("", "")));

               JSONArray optJSONArray2 = optJSONObject.optJSONArray(Strings.get("", ""));

               // Without a colour array the item keeps only its kind and flags, and value stays
               // unset.
               if (optJSONArray2 != null) {
                  item.startRef = ColorSpec.fromJson(optJSONArray2.optJSONObject(0));

                  // Exactly two stops give a start and an end spec. Any other length uses only the
                  // first; for example, an array of three uses just element 0.
                  if (optJSONArray2.length() == 2) {
                     item.endRef = ColorSpec.fromJson(optJSONArray2.optJSONObject(1));

                     // The getClass calls dereference the specs, so in pro or locked items a null
                     // spec from fromJson throws NullPointerException here.
                     if (item.pro) {
                        item.startRef.getClass();
                        item.endRef.getClass();
                     } else if (item.locked) {
                        item.startRef.getClass();
                        item.endRef.getClass();
                     }

                     ColorSpec start = item.startRef;

                     // The start spec wins. The end spec's source is used only when the start is
                     // not type 2; for example, start type 1 and end type 2 take the end's source.
                     if (start.type == 2) {
                        item.value = (String) start.source;
                        // Analytics2 object access (decompiler residue), nothing to run
                        Analytics2.track(item.value);
                     } else {
                        ColorSpec end = item.endRef;

                        if (end.type == 2) {
                           item.value = (String) end.source;
                           // Analytics2 object access (decompiler residue), nothing to run
                           Analytics2.track(item.value);
                        }
                     }

                  } else {
                     if (item.pro) {
                        item.startRef.getClass();
                     } else if (item.locked) {
                        item.startRef.getClass();
                     }

                     ColorSpec start = item.startRef;
                     int specType = start.type;

                     // With a single stop, type 0 does nothing, type 1 builds a GradientDrawable
                     // only when it has an orientation and at least one colour, and every other
                     // type records its source like type 2.
                     if (specType != 0) {
                        if (specType == 1) {
                           // These casts assume a type-1 spec holds a GradientDrawable.Orientation
                           // and an int[]; anything else throws ClassCastException.
                           GradientDrawable.Orientation orientation = (GradientDrawable.Orientation) start.orientation;
                           int[] colorValues = (int[]) start.colors;
                           if (orientation != null && colorValues != null && colorValues.length > 0) {
                              new GradientDrawable(orientation, colorValues);
                           }
                        } else {
                           item.value = (String) start.source;
                           // Analytics2 object access (decompiler residue), nothing to run
                           Analytics2.track(item.value);
                        }
                     }

                  }

               }

            }

            if (loopCounter == 0) {
               String firstValue = item.value;
            }

            items.add(item);
         }

         // The headers are inserted after all items are added, so they shift every item by two
         // places.
         if (hasHeaders) {
            GradientItem firstHeader = new GradientItem(1);
            GradientItem headerItem = new GradientItem(2);

            items.add(0, firstHeader);
            items.add(1, headerItem);
         }

      }
   }

   @Override
   public final int getItemType() {

      // Fixed at 2 in the constructor, whatever the JSON holds.
      return this.itemType;
   }
}
