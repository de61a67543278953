/*
 * Maps protobuf FieldType ordinals to case numbers 1 to 4 for the message and group kinds, so that
 * a switch can branch on them. Every other type keeps 0.
 */
package unnamed;

import com.google.protobuf.FieldType;

public abstract class FieldTypeSwitchMap {
   static final int[] $SwitchMap$com$google$protobuf$FieldType = new int[FieldType.values().length];

   static {
      // Each entry is guarded on its own, so a FieldType constant that is missing at run time only
      // leaves its slot at 0 and doesn't stop class setup.
      try {
         $SwitchMap$com$google$protobuf$FieldType[FieldType.MESSAGE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$google$protobuf$FieldType[FieldType.GROUP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$google$protobuf$FieldType[FieldType.MESSAGE_LIST.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$com$google$protobuf$FieldType[FieldType.GROUP_LIST.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
   }
}
