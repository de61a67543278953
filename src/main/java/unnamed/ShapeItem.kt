package unnamed

/**
 * One body-shape tool of the body reshape screen's list (BodyShapeEditFragment): its label, analytics key, icon,
 * the reshape mode it selects (itemType), the seek bar range it uses (minValue..maxValue), whether it can be adjusted,
 * whether its adjustment works both ways from the centre, and its slot in the manual body parameters (index).
 * sourceType 1 marks the automatic preset items that are not logged when picked.
 */
class ShapeItem(
  val title: String,
  val key: String,
  val iconRes: Int,
  val itemType: Int,
  val maxValue: Int = 50,
  val minValue: Int = -50,
  val adjustable: Boolean = false,
  val bidirectional: Boolean = true,
  val index: Int = 0,
) {
  var sourceType: Int = 0
}
