/*
 * Immutable bundle of optional text, size, padding, colour and icon settings built from an
 * ImageConfigBuilder, where a null field means unset. The constructor copies the builder field by
 * field, first filling in whichever of singleLine, maxLines and alignment can be derived from the
 * others. toBuilder goes the other way. Passing its result back to the constructor gives an equal
 * config, because every derived value is already set and the derivation then leaves it as is.
 * equals and hashCode compare the icon bytes by content and every other field by value.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class ImageConfig {

   /**
    * Config with every field null except constants, which holds ArrayValueList.EMPTY; it is built
    * in the static block.
    */
   public static final ImageConfig DEFAULT;
   public final CharSequence label;
   public final ValueList constants;

   public final CharSequence title;
   public final Integer lineSpacing;
   public final CharSequence tooltip;
   public final CharSequence contentDescription;
   public final Integer alignment;
   public final Integer maxHeight;
   public final Integer leftPadding;
   public final Integer textSize;
   public final Integer maxWidth;
   public final Integer textColor;
   public final Integer bottomPadding;
   public final Integer topPadding;
   public final Integer rightPadding;
   public final Integer minLinesAlt;
   public final Integer minWidth;
   public final Integer maxLines;
   public final Boolean singleLine;
   public final CharSequence subtitle;
   public final CharSequence summary;
   public final Integer minLines;
   public final CharSequence hint;
   public final CharSequence placeholder;

   public final CharSequence caption;
   public final CharSequence footer;
   /**
    * Held by reference: neither the constructor nor toBuilder copies the array, so writing into
    * the builder's array later changes this config's equality and hash.
    */
   public final byte[] iconData;

   /**
    * The builder is only read; the derived values are worked out in locals, so the builder's own
    * singleLine, maxLines and alignment stay as supplied.
    */
   public ImageConfig(ImageConfigBuilder builder) {
      Boolean singleLine = builder.singleLine;
      Integer maxLines = builder.maxLines;
      Integer alignment = builder.alignment;
      // mapped starts at 1 so that an alignment in 1-19 or 31-35 keeps it, and result starts at 0
      // for when alignment is null.
      int mapped = 1;
      int result = 0;
      // Whichever of singleLine/maxLines and alignment is missing is derived from the other.
      if (singleLine != null) {
         // An explicit false forces maxLines to -1 whatever the builder held.
         if (!singleLine) {
            maxLines = -1;
         } else if (maxLines == null || maxLines.intValue() == -1) {
            if (alignment != null) {
               // Alignments 21 to 25 map to maxLines 2 to 6, alignments 1-19 and 31-35 map to 1,
               // and everything else (20 and 26-30 included) maps to 0. For example, alignment 23
               // gives maxLines 4.
               switch (alignment) {
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                  case 5:
                  case 6:
                  case 7:
                  case 8:
                  case 9:
                  case 10:
                  case 11:
                  case 12:
                  case 13:
                  case 14:
                  case 15:
                  case 16:
                  case 17:
                  case 18:
                  case 19:
                  case 31:
                  case 32:
                  case 33:
                  case 34:
                  case 35:
                     break;
                  case 21:
                     mapped = 2;
                     break;
                  case 22:
                     mapped = 3;
                     break;
                  case 23:
                     mapped = 4;
                     break;
                  case 24:
                     mapped = 5;
                     break;
                  case 25:
                     mapped = 6;
                     break;
                  default:
                     mapped = 0;
                     break;
               }
               result = mapped;
            }
            // With alignment null, result is still 0, so singleLine true with no alignment yields
            // maxLines 0.
            maxLines = result;
         }
      } else if (maxLines != null) {
         // Only maxLines -1 counts as not single-line here; any other value, 0 included, makes
         // singleLine true.
         if (maxLines.intValue() == -1) {
            mapped = 0;
         }
         singleLine = mapped != 0;
         // An explicit alignment is never overwritten; it is derived only when singleLine came out
         // true.
         if (mapped != 0 && alignment == null) {
            // Inverse of the mapping above: maxLines 2 to 6 give alignment 21 to 25, maxLines 1
            // gives 0, and any other count gives 20. For example, maxLines 3 gives 22 and maxLines
            // 10 gives 20.
            switch (maxLines) {
               case 1:
                  break;
               case 2:
                  result = 21;
                  break;
               case 3:
                  result = 22;
                  break;
               case 4:
                  result = 23;
                  break;
               case 5:
                  result = 24;
                  break;
               case 6:
                  result = 25;
                  break;
               default:
                  result = 20;
                  break;
            }
            alignment = result;
         }
      }

      this.title = builder.title;
      this.subtitle = builder.subtitle;
      this.summary = builder.summary;
      this.caption = builder.caption;
      this.footer = builder.footer;
      this.iconData = builder.iconData;
      this.maxWidth = builder.maxWidth;
      this.maxHeight = builder.maxHeight;
      this.minWidth = builder.minWidth;
      this.maxLines = maxLines;
      this.singleLine = singleLine;
      // minLines and minLinesAlt both take builder.minLines; equals, hashCode and toBuilder read
      // only minLinesAlt.
      this.minLines = builder.minLines;
      this.minLinesAlt = builder.minLines;
      this.topPadding = builder.topPadding;
      this.bottomPadding = builder.bottomPadding;
      this.leftPadding = builder.leftPadding;
      this.rightPadding = builder.rightPadding;
      this.textColor = builder.textColor;
      this.label = builder.label;
      this.contentDescription = builder.contentDescription;
      this.tooltip = builder.tooltip;
      this.textSize = builder.textSize;
      this.lineSpacing = builder.lineSpacing;
      this.hint = builder.hint;
      this.placeholder = builder.placeholder;
      this.alignment = alignment;
      this.constants = builder.constants;
   }

   /**
    * Fields go back unchanged, so the builder carries the derived singleLine, maxLines and
    * alignment rather than what was first supplied. iconData and constants are shared with this
    * config, not copied.
    */
   public final ImageConfigBuilder toBuilder() {
      ImageConfigBuilder builder = new ImageConfigBuilder();
      builder.title = this.title;
      builder.subtitle = this.subtitle;
      builder.summary = this.summary;
      builder.caption = this.caption;
      builder.footer = this.footer;
      builder.iconData = this.iconData;
      builder.maxWidth = this.maxWidth;
      builder.maxHeight = this.maxHeight;
      builder.minWidth = this.minWidth;
      builder.maxLines = this.maxLines;
      builder.singleLine = this.singleLine;
      // Read from minLinesAlt, which holds the same value as minLines because the constructor sets
      // both from one builder field.
      builder.minLines = this.minLinesAlt;
      builder.topPadding = this.topPadding;
      builder.bottomPadding = this.bottomPadding;
      builder.leftPadding = this.leftPadding;
      builder.rightPadding = this.rightPadding;
      builder.textColor = this.textColor;
      builder.label = this.label;
      builder.contentDescription = this.contentDescription;
      builder.tooltip = this.tooltip;
      builder.textSize = this.textSize;
      builder.lineSpacing = this.lineSpacing;
      builder.hint = this.hint;
      builder.placeholder = this.placeholder;
      builder.alignment = this.alignment;
      builder.constants = this.constants;
      return builder;
   }

   /**
    * Only another object of exact class ImageConfig can match. Nulls in the same field compare
    * equal through Objects.equals and Arrays.equals, so two configs built from empty builders are
    * equal. The && chain stops at the first field that differs.
    */
   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other != null) {
            Class otherClass = other.getClass();
            if (ImageConfig.class == otherClass) {
               ImageConfig config = (ImageConfig) other;
               if (Objects.equals(this.title, config.title) && Objects.equals(this.subtitle, config.subtitle) && Objects.equals(this.summary, config.summary) && Objects.equals(this.caption, config.caption) && Objects.equals(this.footer, config.footer) && Arrays.equals(this.iconData, config.iconData) && Objects.equals(this.maxWidth, config.maxWidth) && Objects.equals(this.maxHeight, config.maxHeight) && Objects.equals(this.minWidth, config.minWidth) && Objects.equals(this.maxLines, config.maxLines) && Objects.equals(this.singleLine, config.singleLine) && Objects.equals(this.minLinesAlt, config.minLinesAlt) && Objects.equals(this.topPadding, config.topPadding) && Objects.equals(this.bottomPadding, config.bottomPadding) && Objects.equals(this.leftPadding, config.leftPadding) && Objects.equals(this.rightPadding, config.rightPadding) && Objects.equals(this.textColor, config.textColor) && Objects.equals(this.label, config.label) && Objects.equals(this.contentDescription, config.contentDescription) && Objects.equals(this.tooltip, config.tooltip) && Objects.equals(this.textSize, config.textSize) && Objects.equals(this.lineSpacing, config.lineSpacing) && Objects.equals(this.hint, config.hint) && Objects.equals(this.placeholder, config.placeholder) && Objects.equals(this.alignment, config.alignment) && Objects.equals(this.constants, config.constants)) {
                  return true;
               }
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Arrays.hashCode hashes the bytes, matching the content comparison in equals; an identity
      // hash of the array would give equal configs different hashes.
      Integer iconHash = Arrays.hashCode(this.iconData);
      Boolean flag = true;
      // The null slots and the constant true are the same for every instance, so they shift each
      // field's weight in the hash but never make two equal configs hash differently.
      return Objects.hash(new Object[]{this.title, this.subtitle, this.summary, this.caption, null, null, this.footer, null, null, null, iconHash, this.maxWidth, null, this.maxHeight, this.minWidth, this.maxLines, this.singleLine, null, this.minLinesAlt, this.topPadding, this.bottomPadding, this.leftPadding, this.rightPadding, this.textColor, this.label, this.contentDescription, this.tooltip, this.textSize, this.lineSpacing, this.hint, null, this.placeholder, this.alignment, flag, this.constants});
   }

   static {
      // Builds DEFAULT from an empty builder: with singleLine, maxLines and alignment all null,
      // the constructor derives nothing.
      ImageConfigBuilder builder = new ImageConfigBuilder();
      ValueListIterator emptyIterator = ValueList.EMPTY_ITERATOR;
      builder.constants = ArrayValueList.EMPTY;
      DEFAULT = new ImageConfig(builder);
      SetFactory.of(0, 1, 2, 3, 4);
      SetFactory.of(5, 6, 8, 9, 10);
      SetFactory.of(11, 12, 13, 14, 15);
      SetFactory.of(16, 17, 18, 19, 20);
      SetFactory.of(21, 22, 23, 24, 25);
      SetFactory.of(26, 27, 28, 29, 30);
      SetFactory.of(31, 32, 33, 34, 1000);
   }
}
